/*
 * Returns the IWxApp implementation that MK.service yields for that interface.
 */
package unnamed;

import com.tencent.mm.api.IWxApp;
import com.tencent.wecomponent.MK;

public final class WxAppProvider {

    public static IWxApp getWxApp() {

        return MK.service(IWxApp.class);
    }
}
