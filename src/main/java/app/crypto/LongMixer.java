package app.crypto;

// The same arithmetic as LongSum.add, under the name its callers use
public final class LongMixer {
    private LongMixer() {
    }

    public static long mix(long a, long b, long c, long d) {
        return LongSum.add(a, b, c, d);
    }
}
