package app.crypto;

public final class Sentinel {
    public static int value;

    private Sentinel() {
    }
}
