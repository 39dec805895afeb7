package unnamed;

import java.util.Random;

/**
 * StringDecoder provides utility methods for encoding/decoding strings.
 *
 * <p>
 * It implements a simple XOR cipher with a fixed XOR mask.
 * It is not secure and should not be used for sensitive data.
 * </p>
 */
public class StringDecoder {

    /**
     * Transforms the input {@code stringInput} using an XOR-based cipher.
     *
     * <p>
     * The key is first reduced by 15. Then each character in {@code stringInput}
     * is XORed with {@code (key & 0x5F)} and the key is decremented by 7
     * for the next character.
     * </p>
     *
     * @param stringInput the string to be transformed
     * @param key         the starting key
     * @return the transformed string
     */
    public static String getChars(String stringInput, int key) {
        int bits = 4;
        // (4 << 5) - 1 ^ 0x20 == 0x5F
        int mask = (bits << (bits + 1)) - 1 ^ 0x20;
        // The starting key is offset first. For example, key 20 masks the first character with 5.
        key -= 15;
        char[] chars = stringInput.toCharArray();
        int len = chars.length;
        for (int i = 0; i != len; ++i) {
            // The mask clears the sign and high bits, so the value applied is always 0 to 95. With
            // the key at -2, -2 & 0x5F gives 94.
            chars[i] ^= key & mask;
            key -= 7;
        }
        // The length is kept. Running the result again with the same key restores the input,
        // because XOR with the same sequence undoes itself.
        return String.valueOf(chars, 0, len);
    }

    /**
     * Generates a random integer between 1 and 75 (inclusive).
     *
     * <p>
     * If a {@link ParseFailureException} occurs, returns 0.
     * </p>
     *
     * @return a random integer between 1 and 75, or 0 if an error occurs
     */
    public static int getChars() {
        try {
            // nextInt(75) gives 0 to 74, and adding 1 shifts it to 1 to 75.
            return new Random().nextInt(75) + 1;
        } catch (ParseFailureException ignored) {
        }
        return 0;
    }
}
