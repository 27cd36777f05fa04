/*
 * Keeps one floating live-video window for either a host or an audience session. getInstance
 * lazily builds a single manager with its own factory. showView builds the view through that
 * factory only when none is held, and dismissView releases it. The manager registers itself as the
 * view's listener, so taps and closes come back into onTap and onClose. Those pick the host engine
 * or the audience engine by the factory's isHostLive.
 */
package unnamed

import com.tencent.wework.audience.LiveRoomAudienceResumeActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.trtc.LiveRoomResumeActivity
import com.tencent.wework.trtc.widget.floating.FloatLiveView

class FloatLiveWindowManager(factory: FloatLiveViewFactory) :
    FloatLiveView.Listener2 {

    private var mFactoryWr: FloatLiveViewFactory? = factory

    private var mFloatView: FloatWindowView? = null

    companion object {

        @Volatile
        private var instance: FloatLiveWindowManager? = null

        fun getInstance(): FloatLiveWindowManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = FloatLiveWindowManager(FloatLiveViewFactory())
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * The view is dismissed before the engine leaves the room, so hasView is already false during
     * exitRoom.
     */
    override fun onClose() {
        dismissView()
        if (mFactoryWr?.isHostLive() == true) {
            LiveVideoEngine.getInstance().exitRoom()
        } else {
            LiveAudienceEngine.getInstance().exitRoom()
        }
    }

    /**
     * 点击浮窗
     */
    override fun onTap() {
        if (mFactoryWr?.isHostLive() == true) {
            Logger3.info(
                "FloatLiveWindowManager",
                "onFloatDismiss isRole",
                LiveVideoEngine.getInstance().trtcParams, mFloatView
            )
            // Without trtcParams there is no room to go back to, so the tap ends the session
            // instead of opening the resume screen.
            if (LiveVideoEngine.getInstance().trtcParams != null) {
                WwUtil.APPLICATION_CONTEXT.startActivity(LiveRoomResumeActivity.createIntent(null))
            } else {
                Logger3.info("FloatLiveWindowManager", "LiveVideoEngine.getInstance().mTRTCParams == null")
                dismissView()
                LiveVideoEngine.getInstance().exitRoom()
            }
        } else {
            Logger3.info(
                "FloatLiveWindowManager",
                "onFloatDismiss notRole",
                LiveAudienceEngine.getInstance().trtcParams,
                mFloatView
            )
            if (LiveAudienceEngine.getInstance().trtcParams != null) {
                WwUtil.APPLICATION_CONTEXT.startActivity(LiveRoomAudienceResumeActivity.createIntent(null))
            } else {
                Logger3.info("FloatLiveWindowManager", "LiveAudienceRoomEngine.getInstance().mTRTCParams == null")
                dismissView()
                LiveAudienceEngine.getInstance().exitRoom()
            }
        }
    }

    /**
     * 关闭浮窗
     */
    fun dismissView() {
        mFloatView?.dismiss()
        mFloatView = null
    }

    fun hasView(): Boolean {
        return mFloatView != null
    }

    /**
     * 展示浮窗，按需创建
     *
     */
    fun showView(roomId: Long, userId: String, isHostLive: Boolean): FloatWindowView? {
        // Room parameters reach the factory only when a view is created. A later call with another
        // roomId reuses and re-shows the existing view unchanged.
        if (mFloatView == null) {
            mFactoryWr?.setLiveParams(roomId, userId, isHostLive)
            mFloatView = mFactoryWr?.create(WwUtil.APPLICATION_CONTEXT)
        }
        val floatLiveView = mFloatView
        // Only a FloatLiveView reports taps and closes back here; any other FloatWindowView is
        // shown without a listener.
        if (floatLiveView is FloatLiveView) {
            floatLiveView.setFloatVideoLayoutListener(this)
        }
        floatLiveView?.show()
        return floatLiveView
    }
}
