/*
 * Shows an audience sign-in window during a live stream. It listens on the data bus for sign-in
 * info, dismissal and configuration changes, opens a countdown window for a valid active task, and
 * updates that window from a shared timer. handleSignInInfo stores the current info and
 * onTimerTick recomputes the countdown from it on each tick. releaseWindow clears the window, the
 * info and the timer registration together. Tapping sign in sends a request and, on success, saves
 * the task id so the same task is not offered again.
 */
package unnamed

import android.content.res.Configuration
import androidx.lifecycle.Observer
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.viewmodel.LiveSignInViewModel

class LiveSignInPresenter(id: Int) : BaseViewWrapper(id), LiveStateUtil.TimerListener {
    private val signInStateHelper = LiveStateUtil()
    private var signInWindow: AudienceSignWindow? = null
    private var signInInfo: GroupliveCgi.LiveSignInInfo? = null
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    override fun onViewBound() {
        super.onViewBound()

        getDataBus()?.channel(ConstKeys.SIGN_IN_INFO, GroupliveCgi.LiveSignInInfo::class.java)
            ?.observe(Observer { info ->
                if (info != null)
                    handleSignInInfo(info)
            })

        getDataBus()?.getObservable(ConstKeys.SIGN_DISMISS)?.observe(Observer {
            releaseWindow()
        })

        getDataBus()!!.channel(ConstKeys.CONFIGURATION_CHANGED, Configuration::class.java)
            ?.observe(Observer { configuration ->
                if (configuration != null)
                    setOrientation(configuration.orientation)
            })
    }

    override fun onTimerTick() {
        signInInfo?.let {
            // When the countdown reaches zero, the window shows a failed result and closes 400 ms
            // later.
            val countdown = computeRemainingSeconds(it.endSvrTime, it.beginSvrTime)
            if (countdown > 0) {
                signInWindow?.updateCountdown(countdown)
            } else {
                signInWindow?.showSignInResult(false)
                ThreadUtil.postDelayed({ releaseWindow() }, 400)
            }
        }
    }

    private fun handleSignInInfo(info: GroupliveCgi.LiveSignInInfo?) {
        if (activity == null) return
        if (info == null || info.taskId <= 0)
            return

        val liveEngine = LiveAudienceEngine.getInstance()
        // Only live state 0 lets a sign-in window open; any other state ignores the info.
        if (liveEngine.getLiveState() != 0)
            return

        // 已有进行中的签到且任务不同时，忽略新的签到信息
        val current = signInInfo
        if (current != null && current.taskId != 0L && current.svrStatus == 0) {
            if (current.taskId != info.taskId)
                return
        }

        signInInfo = info
        val countdown = computeRemainingSeconds(info.endSvrTime, info.beginSvrTime)
        if (countdown <= 0 || info.svrStatus != 0) {
            // 考勤已经失效，不显示
            releaseWindow()
            return
        }

        // An open window is kept as it is, but signInInfo has already been replaced, so later
        // ticks count down from the new info.
        if (signInWindow != null) return

        // A task already saved as signed in is not shown again.
        if (LiveSignInViewModel.obtain(activity!!).isCurrentSignInTask(info.taskId))
            return

        val window =
            AudienceSignWindow(activity!!)

        // Here the name activity refers to this presenter, so activity.activity below is the
        // presenter's own activity.
        val activity = this
        window.setupContent(countdown, (info.endSvrTime - info.beginSvrTime), object : AudienceSignWindow.SignInClickListener {
            override fun onSignIn(window: AudienceSignWindow) {
                val request = GroupliveCgi.StudentSignInReq()
                request.livingId = LiveAudienceEngine.getInstance().getLivingId()
                request.taskId = info.taskId

                LiveSignInViewModel.obtain(activity.activity!!).studentSignIn(request, object : GroupLiveService.StudentSignInCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, result: GroupliveCgi.StudentSignInRsp?) {
                        if (errorCode == 0 && result != null) {
                            LiveSignInViewModel.obtain(activity.activity!!).saveSignInTaskId(info.taskId)

                            activity.signInWindow?.showSignInResult(true)
                            // On success the result stays visible for 1000 ms before the window is
                            // released; on failure the window stays open so the user can retry.
                            ThreadUtil.postDelayed({ activity.releaseWindow() }, 1000)
                        } else {
                            if (errorMsg != null && errorMsg.isNotEmpty())
                                ToastUtil2.show(errorMsg, 0)
                            else
                                ToastUtil2.show(WwUtil.getString(StringRes6.live_sign_in_request_failed), 0)
                        }
                    }
                })
            }
        })
        signInWindow = window

        val teacherInfo = LiveAudienceEngine.getInstance().getLivingConfig()
        window.bindTeacherInfo(teacherInfo?.creatorInfo)
        window.setInteractive(false)
        window.setLayoutType(orientation)
        window.show()

        // Ticks begin only after the window is shown, so onTimerTick always has signInInfo set
        // while the window is open.
        signInStateHelper.addTimerListener(this, true)
    }

    /**
     * Example: end 1000, begin 940 (a 60 s task), local clock 900 gives 100, which is more than
     * 60, so the estimated server time is used instead; if that is 970, the result is 30.
     */
    private fun computeRemainingSeconds(endSvrTime: Long, beginSvrTime: Long): Long {
        val ret = (endSvrTime - System.currentTimeMillis() / 1000L)
        if (ret > (endSvrTime - beginSvrTime)) {
            // 本地剩余时间超过签到总时长时，改用估算的服务器时间计算
            return endSvrTime - ConversationService.getService().EstimateCurrentServerTime()
        }

        return ret
    }

    /**
     * Setting signInInfo to null also lifts the in-progress guard in handleSignInInfo, so a
     * different task can open a window afterwards.
     */
    private fun releaseWindow() {
        signInWindow?.applyToChild()
        signInWindow?.dismiss()
        signInWindow = null

        signInInfo = null

        signInStateHelper.removeTimerListener(this)
    }

    /**
     * The orientation is stored so that a window created later starts with the current layout.
     */
    private fun setOrientation(orientation: Int) {
        this.orientation = orientation
        signInWindow?.setLayoutType(orientation)
    }
}
