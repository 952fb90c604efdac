/*
 * Wraps a string in a new StringBuilder so callers can keep appending to it.
 */
package app.text;

public final class StringBuilderUtil {
    public static StringBuilder asStringBuilder(String s) {
        return new StringBuilder().append(s);
    }
}
