/*
 * Drives a trailer video's play button, cover, loading bar and overlay, and acts as the controller
 * view of a CommonVodPlayer. Setters hand in the views and the context. showTrailer stores the URL
 * and reveals the play button, whose click either creates a player and starts it or toggles pause
 * and resume on the existing one. Overlay clicks are forwarded to the play button. The player
 * reports side effects to onHandleUI, which swaps button, cover and loading visibility; on
 * completion or error it releases the player so the next click builds a fresh one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.IVodPlayerViewController
import com.tencent.wemeet.sdk.liteav.TXVodPlayerSideEffect
import com.tencent.wemeet.sdk.liteav.TXVodPlayerState
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

class TrailerPlayerViewController : IVodPlayerViewController {
    /**
     * Kept so that a click after the player was released can restart the same trailer.
     */
    private var playUrl: String? = null
    private var videoView: TXCloudVideoView? = null
    private var playButton: ImageView? = null
    private var loadingBar: ProgressBar? = null
    private var coverView: ImageView? = null
    private var overlayLayout: RelativeLayout? = null
    private var player: CommonVodPlayer? = null
    /**
     * Must be an Activity for getActivity to succeed.
     */
    private var context: Context? = null

    private fun togglePlayback(view: View) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_trace, click traile button", null,
            "unknown_file", "unknown_method", 0)
        val player = this.player
        // No player means nothing has started yet or the last one was released; a stored URL
        // restarts playback, otherwise the click does nothing.
        if (player == null) {
            val url = this.playUrl
            if (url != null) {
                startPlayback(url)
            }
            return
        }
        // A player that exists but reports not alive ignores the click.
        if (!player.isAlive) {
            return
        }
        // Only the started and paused states toggle; any other state just logs.
        when (player.stateMachine?.state) {
            is TXVodPlayerState.Started -> this.player?.pause()
            is TXVodPlayerState.Paused -> this.player?.resume()
            else -> LoggerHolder.log(6, LogTag.DEFAULT.name,
                "click onCurrent state is:${player.stateMachine?.state}", null,
                "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Makes a tap anywhere on the overlay act like a tap on the play button, including its toggle
     * logic; nothing happens if no button was set.
     */
    private fun forwardPlayClick(view: View) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_trace, 1111111", null,
            "unknown_file", "unknown_method", 0)
        playButton?.performClick()
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Stops playback and also hides the play button and overlay, unlike the release done on
     * completion or error.
     */
    fun closePlayer() {
        releasePlayer(true)
    }

    fun pausePlayback() {
        player?.pause()
    }

    fun dispose() {

    }

    fun setCoverView(coverView: ImageView?) {
        this.coverView = coverView
    }

    /**
     * Throws if setContext was never called or was given a context that is not an Activity.
     */
    override fun getActivity(): Activity {
        return context as Activity
    }

    override fun isLoop(): Boolean {
        return false
    }

    override fun onPlayEvent(event: Int, param: Bundle?) {

    }

    override fun onNetStatus(status: Bundle?) {
    }

    override fun getTXCloudVideoView(): TXCloudVideoView? {
        return videoView
    }

    /**
     * The bar starts hidden and appears only when loading begins.
     */
    fun setLoadingBar(loadingBar: ProgressBar) {
        this.loadingBar = loadingBar
        loadingBar.gone()
    }

    fun setLoadingVisibility(visibility: Int) {
        loadingBar?.visibility = visibility
    }

    override fun getRenderRotation(): Int {
        return 0
    }

    /**
     * Does not start playback; it only stores the URL and shows the button.
     */
    fun showTrailer(playUrl: String) {
        this.playUrl = playUrl
        playButton?.visible()
    }

    fun setVideoView(videoView: TXCloudVideoView?) {
        this.videoView = videoView
    }

    fun setPlayButton(playButton: ImageView?) {
        this.playButton = playButton
        // The click handler is registered here, so the button must be set before the user can
        // start the trailer.
        this.playButton?.setOnClickListener { togglePlayback(it) }
    }

    fun setOverlayLayout(overlayLayout: RelativeLayout?) {
        this.overlayLayout = overlayLayout
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_trace, 22222222 ， layout=$overlayLayout", null,
            "unknown_file", "unknown_method", 0)
        // The overlay forwards to whatever play button is set when it is clicked, so the two
        // setters can be called in either order.
        this.overlayLayout?.setOnClickListener { forwardPlayClick(it) }
    }

    /**
     * Prepared hides the cover, started or resumed hides the button, and paused shows the button.
     */
    override fun onHandleUI(sideEffect: TXVodPlayerSideEffect) {
        when (sideEffect) {
            TXVodPlayerSideEffect.OnInit, TXVodPlayerSideEffect.OnReset -> {

            }
            TXVodPlayerSideEffect.OnPrepared -> {
                coverView?.gone()
            }
            TXVodPlayerSideEffect.OnStarting -> {
            }
            TXVodPlayerSideEffect.OnStarted -> {
                setLoadingVisibility(View.GONE)
                playButton?.gone()
            }
            TXVodPlayerSideEffect.OnPause -> {
                playButton?.visible()
            }
            TXVodPlayerSideEffect.OnResume -> {
                playButton?.gone()
            }
            TXVodPlayerSideEffect.OnStop -> {
                playButton?.gone()
            }
            TXVodPlayerSideEffect.OnComplete -> {
                // Releasing without hiding controls leaves the button and cover shown for a
                // replay, and the stored URL lets the next click start a new player.
                releasePlayer(false)
                playButton?.visible()
                coverView?.visible()
            }
            TXVodPlayerSideEffect.OnError -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "TXVodPlayerSideEffect.OnError", null,
                    "unknown_file", "unknown_method", 0)
                // On error the loading bar is hidden too, and the button returns so the user can
                // try again.
                releasePlayer(false)
                onStopLoadingAnimation()
                playButton?.visible()
            }
            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "not support", null,
                    "unknown_file", "unknown_method", 0)
            }
        }
    }

    override fun onStartLoadingAnimation() {
        setLoadingVisibility(View.VISIBLE)
    }

    override fun onStopLoadingAnimation() {
        setLoadingVisibility(View.GONE)
    }

    /**
     * Hides the button and shows loading before starting. An existing player is reused with only
     * its URL replaced, and the method always returns true.
     */
    fun startPlayback(url: String): Boolean {
        playButton?.gone()
        onStartLoadingAnimation()
        if (player == null) {
            player = CommonVodPlayer()
            player?.setControllerView(this)
        }
        playUrl = url
        player?.playUrl = url
        player?.start()
        return true
    }

    /**
     * Stops and resets the player, then drops it so that togglePlayback will create a new one;
     * hideControls also hides the play button and overlay.
     */
    fun releasePlayer(hideControls: Boolean) {
        if (hideControls) {
            playButton?.gone()
            overlayLayout?.gone()
        }
        player?.stop()
        player?.reset()
        player = null
    }

    fun attachOverlay(layout: RelativeLayout?) {
    }
}
