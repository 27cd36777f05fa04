/*
 * Default createInstanceId for an MPInstanceIdFactory: calls its overload with
 * Util.nowMilliSecond().
 */
package unnamed;

import com.tencent.luggage.sdk.config.MPInstanceIdFactory;
import com.tencent.mm.sdk.platformtools.Util;

public final class InstanceIdDefaults {
    public static String $default$createInstanceId(MPInstanceIdFactory _this) {
        return _this.createInstanceId(Util.nowMilliSecond());
    }
}
