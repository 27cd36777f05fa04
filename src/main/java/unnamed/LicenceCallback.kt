/*
 * Applies a licence to the live player SDK when the service sends this event, passing the event's
 * licence_url and licence_key with the application context.
 */
package unnamed

import com.tencent.rtmp.TXLiveBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant

class LicenceCallback: Service.OnEventCallback {
  override fun onEvent(params: Variant.Map) {
    val licenceUrl = params.getString("licence_url")
    val licenceKey = params.getString("licence_key")
    TXLiveBase.getInstance().setLicence(AppGlobals.application, licenceUrl, licenceKey)
  }
}
