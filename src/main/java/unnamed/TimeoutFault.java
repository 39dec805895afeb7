/*
 * Unchecked exception with only an implicit constructor and no message.
 */
package unnamed;

public class TimeoutFault extends RuntimeException {
}
