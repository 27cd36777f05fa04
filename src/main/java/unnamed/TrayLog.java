/*
 * Writes log lines tagged "Tray", printing null messages as empty strings.
 */
package unnamed;

import android.util.Log;

public class TrayLog {
    public static String TAG = "Tray";
    /**
     * Evaluated once at class load, so later log-level changes or a new TAG do not affect it.
     */
    public static boolean vEnabled = Log.isLoggable("Tray", Log.VERBOSE);

    public static void logVerbose(String str) {
        if (vEnabled) {
            String str2 = "";
            if (str != null) {
                str2 = str;
            }
            Log.v(TAG, str2);
        }
    }

    public static void logWarn(String str) {
        String str2 = "";
        if (str != null) {
            str2 = str;
        }
        Log.w(TAG, str2);
    }
}
