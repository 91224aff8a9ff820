/*
 * Adds four longs, wrapping on overflow as long arithmetic does.
 */
package app.crypto;

public final class LongSum {
    private LongSum() {
    }

    public static long add(long a, long b, long c, long d) {
        return a + b + c + d;
    }
}
