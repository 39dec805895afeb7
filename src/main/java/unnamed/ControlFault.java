/*
 * Unchecked exception with only the default constructor, so its message stays null.
 */
package unnamed;

public class ControlFault extends RuntimeException {
}
