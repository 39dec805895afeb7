/*
 * Unchecked exception holding nothing beyond what RuntimeException provides.
 */
package unnamed;

public class ViewFault extends RuntimeException {
}
