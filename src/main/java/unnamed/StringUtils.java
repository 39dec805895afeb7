package unnamed;

/**
 * Stand-in for a helper that reveals the program's hidden strings: it leaves the hidden text as it
 * is.
 */
public class StringUtils {
    public static String generate(String text, int key) {
        return text;
    }
}
