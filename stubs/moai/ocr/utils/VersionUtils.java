// Stand-in for the outside OCR library's utilities (moai.ocr), which no registry serves: the Android
// version checks, read from the running system.
package moai.ocr.utils;

import android.os.Build;

public final class VersionUtils {
    private VersionUtils() {
    }

    /** Android 5.0 (Lollipop) or later. */
    public static boolean hasLolipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
