package unnamed

import com.tencent.weworklocal.commom.utils.SPDelegate

object AppBrandLaunchConfig2 {
    /**
     * Stored by SPDelegate under this key in "AppBrandLaunchConfig", and false when unset.
     */
    var closeCheckEnterpriseEntity by SPDelegate<Boolean>("closeCheckEnterpriseEntity", false, "AppBrandLaunchConfig")
}
