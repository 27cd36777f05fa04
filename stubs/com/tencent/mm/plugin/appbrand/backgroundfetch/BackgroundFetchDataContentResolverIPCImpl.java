// Stand-in for the mini-program host's background-fetch data resolver over IPC (com.tencent.mm.plugin.appbrand), a
// host that is not rebuilt: called members only, the shared instance.
package com.tencent.mm.plugin.appbrand.backgroundfetch;

public final class BackgroundFetchDataContentResolverIPCImpl implements IBackgroundFetchDataContentResolver {
    public static final BackgroundFetchDataContentResolverIPCImpl INSTANCE = new BackgroundFetchDataContentResolverIPCImpl();

    private BackgroundFetchDataContentResolverIPCImpl() {
    }
}
