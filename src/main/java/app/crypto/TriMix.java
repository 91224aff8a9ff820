/*
 * Returns a times b plus c plus one; e.g. 2, 3, 4 gives 11.
 */
package app.crypto;

public final class TriMix {
    private TriMix() {
    }

    public static int apply(int a, int b, int c) {
        return a * b + c + 1;
    }
}
