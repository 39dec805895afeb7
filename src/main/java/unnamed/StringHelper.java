package unnamed;

/**
 * Stand-in for a helper that reveals the program's hidden strings: it leaves the hidden text as it
 * is, and takes its random key, 1 to 75, from StringDecoder.
 */
public class StringHelper {
    public static int replace() {
        return StringDecoder.getChars();
    }

    public static String replace(String text, int key) {
        return text;
    }
}
