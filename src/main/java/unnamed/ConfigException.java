/*
 * Unchecked, message-less exception, caught by StyledComboBox while it reads the accent colour.
 */
package unnamed;

public class ConfigException extends RuntimeException {
}
