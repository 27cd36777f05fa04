/*
 * Builds the floating live window from parameters stored by setLiveParams, so setLiveParams must
 * run before create.
 */
package unnamed

import android.content.Context
import com.tencent.wework.audience.floating.FloatAudienceLiveView
import com.tencent.wework.trtc.widget.floating.FloatLiveView

class FloatLiveViewFactory : ViewFactory<FloatLiveView> {
    private var sessionId : Long = -1
    private var userId: String = ""
    private var hostLive: Boolean = false
    override fun create(context: Context): FloatLiveView {
        // If setLiveParams was never called, this builds an audience view with session -1 and an
        // empty user id.
        val liveWindow = if (hostLive) FloatLiveView(context, sessionId, userId) else FloatAudienceLiveView(context, sessionId, userId)
        // The window is attached before it is returned, so callers get a view already on screen.
        liveWindow.attachToWindow()
        return liveWindow
    }

    fun isHostLive() = hostLive
    fun setLiveParams(sessionId: Long, userId: String, hostLive: Boolean) {
        this.sessionId = sessionId
        this.userId = userId
        this.hostLive = hostLive
    }
}
