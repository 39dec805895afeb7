/*
 * Unchecked exception with no members; ConnectionWrapper.readResponse turns it into null.
 */
package unnamed;

public class ResponseException extends RuntimeException
{
}
