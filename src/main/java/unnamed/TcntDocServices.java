/*
 * Returns whatever MK.service yields for the ITcntDocService2 interface, on every call.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.api.ITcntDocService2;

public final class TcntDocServices {
    public static ITcntDocService2 get() {
        return MK.service(ITcntDocService2.class);
    }
}
