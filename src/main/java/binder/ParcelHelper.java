package binder;

public final class ParcelHelper {
    public static int flag;

    private ParcelHelper() {
    }
}
