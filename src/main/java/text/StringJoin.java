/*
 * Joins two strings in order; a null part appears as the text null.
 */
package text;

public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
