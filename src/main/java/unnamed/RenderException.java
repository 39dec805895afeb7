/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package unnamed;

public class RenderException extends RuntimeException
{
}
