package unnamed;

/**
 * Stand-in for a helper that reveals the program's hidden strings: it leaves the hidden text as it
 * is, and takes its random key, 1 to 75, from StringDecoder.
 */
public class StringTable {
    public static int startsWith() {
        return StringDecoder.getChars();
    }

    public static String startsWith(int key, String text) {
        return text;
    }
}
