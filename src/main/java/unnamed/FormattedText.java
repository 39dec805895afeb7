/*
 * Holds a String.format pattern and optional arguments. toString formats only when arguments are
 * present, and format stores new arguments and renders in one call.
 */
package unnamed;

public class FormattedText {
    private final String pattern;
    private Object[] arguments;

    public FormattedText(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Changes this instance in place and returns it, so any later toString uses these arguments.
     */
    public FormattedText withArguments(Object... arguments) {
        try {
            this.arguments = arguments;
            return this;
        } catch (FormatStepException ignored) {
            return null;
        }
    }

    /**
     * This returns the base string as is if no arguments have been set.
     * @return String
     */
    @Override
    public String toString() {
        try {
            // Without arguments the pattern is returned unformatted, so "100%%" stays as written
            // rather than becoming "100%".
            if (arguments == null || arguments.length == 0) {
                return pattern;
            }
            return String.format(pattern, arguments);
        } catch (FormatStepException ignored) {
            return null;
        }
    }

    public String format(Object... arguments) {
        try {
            // With pattern "%d items", format(3) gives "3 items" and leaves 3 stored for later
            // toString calls.
            return withArguments(arguments).toString();
        } catch (FormatStepException ignored) {
            return null;
        }
    }
}
