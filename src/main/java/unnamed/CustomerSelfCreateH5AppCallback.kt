package unnamed

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback

class CustomerSelfCreateH5AppCallback(private val corpAppId: Long) : ICommonBooleanCallback {
    /**
     * Reports 1 or 0 for self-created, tagged with the corp app id as text.
     */
    override fun onResult(isSelfCreate: Boolean) {
        StatReporter.report(
            79503294,
            "jsapi_h5_customer_mass_send_app",
            (if (isSelfCreate) 1 else 0).toLong(),
            corpAppId.toString() + ""
        )
    }
}
