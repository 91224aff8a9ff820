/*
 * Keeps one string, which may be null, in a final public field.
 */
package app.crypto;

/**
 * Keeps one string.
 */
public class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
