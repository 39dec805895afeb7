package unnamed;

import java.util.Random;

/**
 * Stand-in for a helper that reveals the program's hidden strings: it leaves the hidden text as it
 * is, and gives a random key from 1 to 75.
 */
public class StringHelper {
    public static int replace() {
        return new Random().nextInt(75) + 1;
    }

    public static String replace(String text, int key) {
        return text;
    }
}
