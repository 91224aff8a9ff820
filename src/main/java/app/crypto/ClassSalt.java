package app.crypto;

public final class ClassSalt {
    private ClassSalt() {
    }

    // The value less the length of the class's qualified name
    public static int of(Class<?> c, int v) {
        return v - c.getName().length();
    }
}
