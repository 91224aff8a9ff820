/*
 * Returns b plus four times a; e.g. a = 2, b = 1 gives 9.
 */
package app.crypto;

public final class PairSum {
    private PairSum() {
    }

    public static int apply(int a, int b) {
        return b + 4 * a;
    }
}
