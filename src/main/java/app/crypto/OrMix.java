/*
 * Returns the plain sum of its four ints, wrapping on int overflow.
 */
package app.crypto;

public final class OrMix {
    private OrMix() {
    }

    public static int apply(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
