/*
 * Unchecked exception with no members beyond the implicit no-argument constructor.
 */
package unnamed;

public class FileOpException extends RuntimeException {
}
