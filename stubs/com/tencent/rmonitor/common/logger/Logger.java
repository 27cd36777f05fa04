// Stand-in for the logger of the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves:
// the shared instance f writes each line to android.util.Log under the caller's tag.
package com.tencent.rmonitor.common.logger;

import android.util.Log;

public final class Logger {
    public static final Logger f = new Logger();

    private Logger() {
    }

    public void d(String tag, String... msgs) {
        Log.d(tag, join(msgs));
    }

    public void i(String tag, String... msgs) {
        Log.i(tag, join(msgs));
    }

    public void e(String tag, String... msgs) {
        Log.e(tag, join(msgs));
    }

    public void c(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    private static String join(String[] msgs) {
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (String msg : msgs) {
                sb.append(msg);
            }
        }
        return sb.toString();
    }
}
