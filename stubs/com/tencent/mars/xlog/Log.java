// Stand-in for the maker's log library (com.tencent.mars.xlog), which is not taken from the maker:
// the log front end: it hands each line to the implementation set by setLogImp.
package com.tencent.mars.xlog;

public final class Log {
    private static volatile LogImp logImp;

    private Log() {
    }

    public interface LogImp {
        void logWrite(int level, String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }
}
