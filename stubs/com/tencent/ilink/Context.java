// Stand-in for the maker's network/sign-in SDK (not rebuilt): the SDK's one context, which makes
// the app sessions. Network and foreground changes change nothing: no server is reachable.
package com.tencent.ilink;

import com.tencent.ilink.network.Proto.IlinkStartConfig;

public class Context {
    private static final Context INSTANCE = new Context();

    public static Context getInstance() {
        return INSTANCE;
    }

    public void init(IlinkStartConfig config) {
    }

    public AppSession newAppSession(String appId) {
        return new AppSession(appId);
    }

    public void networkChanged() {
    }

    public void foregroundChanged(boolean isForeground) {
    }
}
