/*
 * Declares an unchecked exception with no fields or constructors of its own.
 */
package unnamed;

public class FormatStepException extends RuntimeException {

}
