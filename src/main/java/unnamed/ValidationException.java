/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package unnamed;

public class ValidationException extends RuntimeException
{
}
