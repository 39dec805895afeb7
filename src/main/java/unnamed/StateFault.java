/*
 * Unchecked exception holding no state; only the default constructor exists.
 */
package unnamed;

public class StateFault extends RuntimeException {
}
