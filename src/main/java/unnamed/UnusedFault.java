/*
 * Unchecked exception declaring no members, so its message is null.
 */
package unnamed;

public class UnusedFault extends RuntimeException {
}
