/*
 * Base for meeting controls tied to a VoipCallActivity: at construction it takes the activity's
 * SDK api, UI and checker, and it handles leaving a meeting. onExitRequested needs two presses
 * within 5 seconds. After that, a host who may transfer, in a meeting with more than one member,
 * hands the host role to another corp member and leaves only once the transfer succeeds; with no
 * such member the meeting is closed. Other members just exit. Subclasses supply the handling for
 * state, toggles, refresh, view teardown and commands.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.multitalk.controller.VoipCallActivity
import java.util.Collections

abstract class MeetingControl2(context: VoipCallActivity) {
    val logTag: String = "IRemoteControl"


    val activity: VoipCallActivity
    val voipSdkApi: AbstractVoipSdkApi
    val voipUI: VoipUI

    val fragmentFactory: CallStateChecker

    init {
        activity = context
        voipSdkApi = context.voipSdkApi
        voipUI = context.voipUI
        fragmentFactory = context.fragmentFactory
    } // end constructor

    /**
     * Time in milliseconds of the last exit tip; starting at 0 makes the first press show the tip.
     */
    var lastToastTime = 0L

    fun onExitRequested() {
        // 5 秒内再次点击才真正退出
        if (System.currentTimeMillis() - lastToastTime > 5000) {
            ToastUtil.showToast(WwUtil.getString(StringRes.exit_meeting_tip))
            lastToastTime = System.currentTimeMillis()
            return
        }

        onPrepare()
        if (!voipSdkApi.isHostTransferDisabled() && voipSdkApi.isHost()) {
            // 主持人如果在会议中, 则会议转移
            if (voipSdkApi.refList.size > 1) {
                val session = CallSessionManager.getCurrentSession()
                val refList = session.refList
                // The order decides who becomes host: the first corp member by pinyin name.
                Collections.sort(refList, MemberRef.sPinyinNameComparator)
                val candidates = ArrayList<MemberRef>()
                for (item in refList) {
                    // Skips non-corp members and the logged-in user, who is the one leaving.
                    if (item.isCorpMember && item.member.vid != AccountManager.getLoginVid()) {
                        candidates.add(item)
                    }
                }
                if (!candidates.isEmpty()) {
                    // onExitRequested returns before this result arrives, so leaving happens only
                    // inside the callback.
                    CallSessionManager.getCurrentSession().sendControl(
                        9, 0, 0,
                        longArrayOf(candidates[0].member.vid),
                        object : ICommonStringIntCallback {
                            override fun onResult(
                                errCode: Int, errorMsg: String, type: Int
                            ) {
                                // The host leaves only if the transfer succeeds. On a nonzero
                                // errCode the host stays in the meeting, and any exception thrown
                                // by exitMeeting is logged here.
                                if (errCode == 0) {
                                    try {
                                        exitMeeting()
                                    } catch (e: Throwable) {
                                        Logger3.log(logTag, "exitMeeting after host transfer failed ", e)
                                    }
                                }
                            }
                        })
                    return
                } else {
                    // No other corp member can take over, so the meeting is closed rather than
                    // left without a host.
                    closeMeeting()
                    return
                }
            } else {
                closeMeeting()
                return
            }
        } else {
            // 普通成员退出会议
            exitMeeting()
            return
        }
    }

    open fun onPrepare() {}

    fun closeMeeting() {
        // Only logs the result; unlike exitMeeting, it does not finish the activity.
        this.voipSdkApi.sendControl(6, 0, 0,
            longArrayOf(0), object : ICommonStringIntCallback {
                override fun onResult(ret: Int, errmsg: String?, type: Int) {
                    Logger3.log(logTag, "handleMeetingControl E_PVCT_CLOSE_MEETING ret=", ret)
                }
            });

    }

    fun exitMeeting() {
        voipSdkApi.exitMeeting()
        // When the sign bit (Int.MIN_VALUE) is set in the call flags, the finish is always
        // deferred; otherwise needsDelayedFinish(true) decides between deferFinish and finish.
        if (BitFlags.hasFlag(voipSdkApi.getCallFlags(), Int.MIN_VALUE)) {
            activity.deferFinish()
        } else {
            if (activity.needsDelayedFinish(true)) {
                activity.deferFinish()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * With forceToast the toast always shows; otherwise AppConfig.isToastSuppressed() can hide it.
     */
    fun showInfo(message: String, forceToast: Boolean = false) {
        if (forceToast) {
            ToastUtil.showToast(message)
        } else {
            if (!AppConfig.isToastSuppressed()) {
                ToastUtil.showToast(message)
            }
        }
    } // end func showInfo

    abstract fun onStateChanged(state: Int)

    abstract fun onVideoToggled(enable: Boolean)

    /** The mic was toggled: the desktop control shows it on its one toggle, as LogicControl passes the mic state to onVideoToggled. */
    fun onMicToggled(on: Boolean) {
        onVideoToggled(on)
    }

    abstract fun onRefresh()

    abstract fun onDestroyView()

    abstract fun handleCommand(cmd: Int): Boolean
}
