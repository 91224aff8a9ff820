/*
 * Returns x minus y, wrapping on int overflow; e.g. 3 and 5 give −2.
 */
package app.crypto;

public final class PairMix {
    private PairMix() {
    }

    public static int apply(int x, int y) {
        return x - y;
    }
}
