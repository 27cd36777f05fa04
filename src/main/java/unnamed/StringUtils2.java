/*
 * Null-tolerant helpers for CharSequence values.
 */
package unnamed;

public class StringUtils2 {
    /**
     * Null becomes an empty string, and any other input is converted with toString().
     */
    public static String nullToEmpty(CharSequence string) {
        if (string == null) {
            return "";
        }
        return string.toString();
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
}
