package app.crypto;

// The same arithmetic as QuadMix.apply, under the name its callers use
public final class IndexMixer {
    private IndexMixer() {
    }

    public static int mix(int a, int b, int c, int d) {
        return QuadMix.apply(a, b, c, d);
    }
}
