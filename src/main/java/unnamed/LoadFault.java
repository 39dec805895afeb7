/*
 * Unchecked exception whose only constructor is the implicit one, without a message.
 */
package unnamed;

public class LoadFault extends RuntimeException {

}
