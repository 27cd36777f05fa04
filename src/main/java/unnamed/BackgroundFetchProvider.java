/*
 * Hands callers the background-fetch data content resolver by returning the INSTANCE field of
 * BackgroundFetchDataContentResolverIPCImpl through the resolver interface.
 */
package unnamed;

import com.tencent.mm.plugin.appbrand.backgroundfetch.BackgroundFetchDataContentResolverIPCImpl;
import com.tencent.mm.plugin.appbrand.backgroundfetch.IBackgroundFetchDataContentResolver;

public final class BackgroundFetchProvider {
    public static IBackgroundFetchDataContentResolver get() {
        return BackgroundFetchDataContentResolverIPCImpl.INSTANCE;
    }
}
