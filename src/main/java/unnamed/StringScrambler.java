/*
 * XORs each character with a rolling key; running it twice with the same key restores the input. A
 * second method returns a random key.
 */
package unnamed;

import java.util.Random;

/**
 * A utility class for bitwise-like string transformations.
 */

public class StringScrambler
{
    public static String replace(String content, int key)
    {
        int period = 4;
        // 4 shifted left by 5 gives 128.
        int bitRange = period << (period + 1);
        int stringLength = 0;

        key += 8;

        char[] array = content.toCharArray();
        stringLength = array.length;

        // 127 XOR 32 is 95, so only bits 0–4 and 6 of each character change.
        int mask = (bitRange - 1) ^ 0x20;

        // each character is XORed with a rolling key
        for (int x = 0; x != stringLength; x++) {
            // Key 1 starts at 9: first character XOR 9, second XOR 24.
            array[x] ^= key & mask;
            key += 15;
        }

        return String.valueOf(array, 0, stringLength);
    }

    public static int replace()
    {
        try
        {
            // nextInt(75) yields 0 to 74, so results run 1 to 75.
            return (new Random()).nextInt(75) + 1;
        }
        catch (RandomException e)
        {
            return 0;
        }
    }
}
