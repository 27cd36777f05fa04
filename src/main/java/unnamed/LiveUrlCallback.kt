/*
 * Stores the event's meeting_id and starts playing its live_url. It throws if setupPlayer has not
 * yet created the player.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant

class LiveUrlCallback: Service.OnEventCallback {
  override fun onEvent(params: Variant.Map) {
    val liveUrl = params.getString("live_url")
    LivePlayerManager.meetingId = params.getString("meeting_id")
    LivePlayerManager.player!!.startPlay(liveUrl, 1)
  }
}
