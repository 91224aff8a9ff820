/*
 * Returns c plus d minus the product of a and b, with int wrap-around.
 */
package app.crypto;

public final class IndexMix {
    private IndexMix() {
    }

    public static int apply(int a, int b, int c, int d) {
        return c + d - a * b;
    }
}
