package unnamed;

/**
 * Stand-in for a helper that reveals the program's hidden strings: it leaves the hidden text as it
 * is.
 */
public class TextUtils {
    public static String getChars(String text, int key) {
        return text;
    }
}
