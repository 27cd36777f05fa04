// Stand-in for the maker's browser base library (org.wwchromium.base), which no registry serves:
// runs work on the app's main (UI) thread.
package org.wwchromium.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static boolean runningOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable r) {
        if (runningOnUiThread()) {
            r.run();
        } else {
            UI_HANDLER.post(r);
        }
    }

    public static void postOnUiThread(Runnable r) {
        UI_HANDLER.post(r);
    }
}
