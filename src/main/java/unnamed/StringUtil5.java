/*
 * Reports whether a character sequence is null or has zero length.
 */
package unnamed;

import androidx.annotation.Nullable;

public class StringUtil5 {
    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }
}
