/*
 * Forwards player callbacks to the meeting service. Network status bundles are converted whole,
 * while play events send only the event id and the current meetingId. Nothing is sent while the
 * service is null.
 */
package unnamed

import android.os.Bundle
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant

class PlayListener: ITXLivePlayListener {
  override fun onNetStatus(status: Bundle) {
    LivePlayerManager.service?.call(1088511058, status.toVariant())
  }

  override fun onPlayEvent(event: Int, param: Bundle) {
    val params = Variant.ofMap()
    params.set("EvtID", event)
    params.set("meeting_id", LivePlayerManager.meetingId)
    LivePlayerManager.service?.call(54155380, params)
  }
}
