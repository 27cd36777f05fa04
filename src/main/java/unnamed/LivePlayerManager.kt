/*
 * Holds one live player, its video view and the meeting service as shared mutable state.
 * initService fetches the service once and subscribes three callbacks: one for the licence, one
 * that starts playback from a live URL, and one that calls stopPlayer. setupPlayer has to run
 * before a live-URL event arrives, because LiveUrlCallback dereferences player with !!.
 */
package unnamed

import android.app.Activity
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wemeet.module.meetinglive.modules.MeetingLiveModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Service

object LivePlayerManager {
  /**
   * Set by LiveUrlCallback and sent back with every play event by PlayListener.
   */
  var meetingId = ""
  var player: TXLivePlayer? = null
  var cloudVideoView: TXCloudVideoView? = null
  var service: Service? = null

  fun setupPlayer(activity: Activity, videoView: TXCloudVideoView) {
    cloudVideoView = videoView
    player = TXLivePlayer(activity)
    player?.setPlayerView(cloudVideoView)
    player?.setRenderMode(270)
    player?.setRenderRotation(0)
    val config = TXLivePlayConfig().apply {
      setAutoAdjustCacheTime(false)
      setMinAutoAdjustCacheTime(5f)
      setMaxAutoAdjustCacheTime(5f)
    }
    player?.setConfig(config)
    player?.setPlayListener(PlayListener())
  }

  fun initService() {
    // Once service is set, later calls do nothing, so callbacks are never subscribed twice.
    service ?: run {
      service = MeetingLiveModuleRuntime.getService(1210956256)
      subscribeEvents()
    }
  }

  /**
   * References are released after stopping; a later setupPlayer creates new instances.
   */
  fun stopPlayer() {
    player?.stopPlay(true)
    cloudVideoView?.onDestroy()
    player = null
    cloudVideoView = null
  }

  fun subscribeEvents() {
    service?.subscribe(418814916, LicenceCallback())
    service?.subscribe(668434233, LiveUrlCallback())
    service?.subscribe(868580721, StopCallback())
  }
}
