/*
 * Reports the self-created H5 app check for an app id as 1 or 0 under a fixed statistics event.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback

class SelfCreateH5AppCallback(private val appId: Long) : ICommonBooleanCallback {
    override fun onResult(result: Boolean) {
        ReportUtils.report(79503294, "jsapi_h5_group_mass_send_app", if (result) 1L else 0L, appId.toString())
    }
}
