/*
 * Stops and releases the live player whenever the stop event arrives.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant

class StopCallback: Service.OnEventCallback {
  override fun onEvent(params: Variant.Map) {
    LivePlayerManager.stopPlayer()
  }
}
