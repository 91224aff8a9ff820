package app.crypto;

// The same arithmetic as PairMix.apply, under the name its callers use
public final class IndexCombiner {
    private IndexCombiner() {
    }

    public static int combine(int x, int y) {
        return PairMix.apply(x, y);
    }
}
