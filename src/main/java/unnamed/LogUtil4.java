/*
 * Static logging switches: each level writes to logcat when debugEnabled is set and to
 * FileLogWriter when fileLogEnabled is set, so a message goes to both, one or neither.
 */
package unnamed;

import android.util.Log;

public class LogUtil4 {
    public static volatile boolean debugEnabled = false;
    public static volatile boolean fileLogEnabled = false;

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
        if (fileLogEnabled) {
            FileLogWriter.write(tag, message);
        }
    }

    /**
     * The throwable goes only to logcat; the file copy gets the tag and message alone.
     */
    public static void error(String tag, String message, Throwable t) {
        if (debugEnabled) {
            Log.e(tag, message, t);
        }
        if (fileLogEnabled) {
            FileLogWriter.write(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
        if (fileLogEnabled) {
            FileLogWriter.write(tag, message);
        }
    }
}
