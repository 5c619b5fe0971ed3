/*
 * Tests whether an int lies within 1 to 9 inclusive: 9 gives true, 10 false.
 */
package app.rewardad;

public class RangeChecker {
    public RangeChecker() {
    }

    public static boolean isInRange(int n) {
        return n >= 1 && n <= 9;
    }
}
