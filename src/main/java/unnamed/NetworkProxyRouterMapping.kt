/*
 * Registers a single route so the router opens NetworkProxyActivity for the network proxy settings
 * address. SCHEME_MAP holds that one entry.
 */
package unnamed

import com.tencent.wemeet.module.proxy.activity.NetworkProxyActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object NetworkProxyRouterMapping : RouterMapping() {
    override val SCHEME_MAP = mapOf<String, RouterTarget>(
        "wemeet://page/network_proxy_setting" to RouterActivityTarget(
            NetworkProxyActivity::class.java
        ),
    )
}
