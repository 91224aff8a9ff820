package app.crypto;

// The same arithmetic as PairSum.apply, under the name its callers use
public final class IntMixer {
    private IntMixer() {
    }

    public static int mix(int a, int b) {
        return PairSum.apply(a, b);
    }
}
