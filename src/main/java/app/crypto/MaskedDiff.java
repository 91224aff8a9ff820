/*
 * Returns a minus the bitwise AND of b and c; e.g. 10 − (6 & 3) = 8.
 */
package app.crypto;

public final class MaskedDiff {
    private MaskedDiff() {
    }

    public static int apply(int a, int b, int c) {
        return a - (b & c);
    }
}
