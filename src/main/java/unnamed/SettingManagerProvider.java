/*
 * Static accessor that hands callers the ISettingManager returned by MK.service for that interface
 * class.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.api.ISettingManager;

public final class SettingManagerProvider {
    public static ISettingManager getSettingManager() {
        return MK.service(ISettingManager.class);
    }
}
