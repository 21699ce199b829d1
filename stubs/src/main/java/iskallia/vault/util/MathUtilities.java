// Stand-in for Vault Hunters' MathUtilities.
package iskallia.vault.util;

import java.util.Random;

public class MathUtilities {
    private static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int getRandomInt(int min, int max) { return min + RANDOM.nextInt(max - min + 1); }
}
