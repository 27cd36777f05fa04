// Stand-in for the maker's crash report SDK (com.tencent.feedback), which no registry serves; a report service is not rebuilt:
// the ANR monitor switch; no monitor runs here.
package com.tencent.feedback.anr;

import android.content.Context;

public final class ANRReport {
    private static volatile boolean started;

    private ANRReport() {
    }

    public static void startANRMonitor() {
        started = true;
    }

    public static void startANRMonitor(Context context) {
        startANRMonitor();
    }
}
