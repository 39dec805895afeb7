/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package unnamed;

public class ResourceException extends RuntimeException
{
}
