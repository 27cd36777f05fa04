/*
 * Pairs a Locale with a display name that starts empty rather than null.
 */
package unnamed;

import java.util.Locale;

public class LocaleInfo {
    public String displayName = "";
    public Locale locale;
}
