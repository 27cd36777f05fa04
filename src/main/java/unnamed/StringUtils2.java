package unnamed;

public class StringUtils2 {
    /**
     * A null input gives "". Anything else gives its toString result.
     */
    public static String nullToEmpty(CharSequence string) {
        if (string == null) {
            return "";
        }
        return string.toString();
    }
}
