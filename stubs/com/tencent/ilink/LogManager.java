// Stand-in for the maker's network/sign-in SDK (not rebuilt): its log. The SDK's own code is not
// here, so nothing is written to the log folder and the callback gets no lines.
package com.tencent.ilink;

import com.tencent.ilink.base.Proto.IlinkLogConfig;
import com.tencent.ilink.network.Proto.IlinkLogLevel;

public class LogManager {
    public abstract static class Callback {
        public abstract void onLog(IlinkLogLevel level, String tag, String msg);
    }

    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void init(IlinkLogConfig config) {
    }

    public void setCallback(Callback callback) {
    }

    public void open(String dir, String key) {
    }
}
