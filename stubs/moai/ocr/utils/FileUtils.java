// Stand-in for the maker's OCR scanner library (moai.ocr): file helpers.
package moai.ocr.utils;

import android.os.Environment;

public final class FileUtils {
    private FileUtils() {
    }

    /** Whether external storage is mounted for writing. */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
