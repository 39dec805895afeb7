/*
 * Unchecked exception type carrying no fields, message or custom constructors.
 */
package unnamed;

public class RenderFault extends RuntimeException {
}
