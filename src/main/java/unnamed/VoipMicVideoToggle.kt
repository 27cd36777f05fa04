/*
 * Drives a meeting's toggle button and, for one meeting type, sends control requests when it is
 * pressed. onViewUpdated binds the view and installs a click handler that calls switchState with
 * the opposite of isOn. refresh then derives visibility, enabled state and the on/off look from
 * the call flags and the local mute state. switchState never changes isOn itself; the shown state
 * only moves when refresh runs, which onVoipEvent triggers for mic, local video, phone call and
 * member events.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopActivity
import com.tencent.wework.multitalk.data.VoipEvent
import unnamed.StringFormatter as VoipWordingUtil

/**
 * Handles the mic/video toggle view of a meeting and the control requests sent when it is switched.
 */
class VoipMicVideoToggle(context: Context, api: MeetingApi) : ViewEventListener<View?> {
    /**
     * Both casts throw at construction if the context or API is of another class.
     */
    private val activity: VoipCallActivity = context as VoipCallActivity
    private val voipApi: AbstractVoipSdkApi = api as AbstractVoipSdkApi
    private var rootView: View? = null

    private var labelView: TextView? = null
    private var iconView: ImageView? = null
    /** Whether switch is checked */
    private var isOn: Boolean = true

    /**
     * Read once here and again in onViewUpdated, so it reflects the meeting at the last bind.
     */
    private var isVideoCall = voipApi.isVideoMeeting()

    /**
     * whether has permission
     */
    val isControlEnabled: Boolean
        get() {
            val callFlags: Int = voipApi.getCallFlags()
            // Enabled only when BitFlags.hasFlag reports no match for mask 48 in the current call
            // flags.
            return !BitFlags.hasFlag(callFlags, 48)
        }

    /** Visibility of the toggle view */
    val controlVisibility: Int
        get() {
            val callFlags: Int = voipApi.getCallFlags()
            // Video calls hide the view entirely and skip the flag check. Otherwise flag 32 makes
            // the view INVISIBLE, which keeps its space in the layout.
            if (isVideoCall) return View.GONE
            val hideControl: Boolean =
                BitFlags.hasFlag(callFlags, 32)
            if (hideControl) return View.INVISIBLE
            return View.VISIBLE
        }

    /**
     * Update control state according to data
     */
    fun updateState(isOn: Boolean) {
        // The icon is forced visible on every update, and isOn is stored last, after the views
        // change.
        iconView?.let {
            it.setImageResource(if (isOn) ResourceIds30.toggle_on_icon else ResourceIds30.toggle_off_icon)
            it.visibility = View.VISIBLE
        }
        labelView?.text = getStringRes(if (isOn) StringRes2.toggle_on_label else StringRes2.toggle_off_label)
        this.isOn = isOn
    }

    /**
     * Set switch on or off 设置开关打开或关闭
     */
    fun switchState(
        isOn: Boolean,
        rootView: View? = this.rootView,
        listener: PVControlListener? = null,
    ): Boolean {
        // The event is reported before the type check, so it is logged even when switchState then
        // returns false.
        if (isVideoCall) {
            if (isOn) {
                MeetingUtil.reportEvent("meeting_video_open")
            } else {
                MeetingUtil.reportEvent("meeting_video_close")
            }
        } else {
            if (isOn) {
                MeetingUtil.reportKv("meeting_unmute_oneself")
            } else {
                MeetingUtil.reportKv("meeting_mute_oneself")
            }
        }

        // Only API type 5 sends a control request; any other type gets -1 through the listener and
        // a false return.
        if (voipApi.getType() == 5) {
                if (isOn) {
                    // switch on
                    voipApi.applyControl(
                        1,
                        1,
                        0,
                        if (voipApi.isHost()) 1 else 2,
                        object : ICommonStringIntCallback {
                            override fun onResult(
                                errCode: Int,
                                errorMsg: String,
                                resultType: Int,
                            ) {
                                // Messages are shown only when errCode is 0. resultType 0 shows a
                                // limit message, and resultType 2 shows one only to non-hosts. Any
                                // other type shows an apply tip, and only when Config2.enabled is
                                // set.
                                if (errCode == 0) {
                                    if (resultType == 0) {
                                        var errMsg1 = if (voipApi.isHost()) {
                                            VoipWordingUtil.getText(StringRes2.open_audio_limit_wording)
                                        } else {
                                            VoipWordingUtil.getText(StringRes2.apply_open_limit_wording)
                                        }
                                        // A non-empty server message replaces the default wording.
                                        if (errorMsg.isNotEmpty()) {
                                            errMsg1 = errorMsg
                                        }
                                        // Config2.enabled chooses a 3000 ms toast; otherwise a
                                        // dialog with a confirm button is shown.
                                        if (Config2.enabled) {
                                            activity.showToast(errMsg1, 3000)
                                        } else {
                                            BaseDialogUtil.showSimpleMessageDialog(
                                                activity, null, errMsg1,
                                                VoipWordingUtil.getText(StringRes2.limit_dialog_confirm), null
                                            )
                                        }
                                    } else if (resultType == 2
                                        && !voipApi.isHost()
                                    ) {
                                        var errMsg1: String = WwUtil.getString(StringRes2.speak_limit_wording)
                                        if (errorMsg.isNotEmpty()) {
                                            errMsg1 = errorMsg
                                        }
                                        if (Config2.enabled) {
                                            activity.showToast(errMsg1, 3000)
                                        } else {
                                            BaseDialogUtil.showMessageDialog(
                                                rootView?.context,
                                                "",
                                                errMsg1,
                                                WwUtil.getString(StringRes2.speak_limit_confirm),
                                                null,
                                                DialogDismissListener
                                            )
                                        }
                                    } else {
                                        if (Config2.enabled) {
                                            activity.showToast(WwUtil.getString(StringRes2.speak_apply_tip), 3000)
                                        }
                                    }
                                }
                                // The listener is called for every outcome, including a non-zero
                                // errCode, with errorMsg encoded into the response as bytes.
                                if (listener != null) {
                                    val resp = VoipConference.PVControlResp()
                                    resp.resultMsg = errorMsg.toByteArray()
                                    resp.resultType = resultType
                                    listener.onResult(errCode, resp)
                                }
                            }
                        })
                } else {
                    // switch off
                    voipApi.sendControl(2, 1, null)
                    if (Config2.enabled) {
                        activity.showToast(WwUtil.getString(StringRes2.speak_closed_tip), 3000)
                    }
                    listener?.onResult(0, null)
                }
                // Returns true once the request is issued, whatever its later outcome.
                return true
        }

        listener?.onResult(-1, null)
        return false
    }

    /** Syncs the toggle state to the desktop meeting control */
    fun syncDesktopState(on: Boolean) {
        // Runs only when Config2.enabled is set and the host is a MeetingDesktopActivity; a null
        // remote control skips the sync.
        if (Config2.enabled && activity is MeetingDesktopActivity) {
            val desktopControl = activity.getRemoteControl() ?: return
            desktopControl.onMicToggled(on)
        }
    }

    /** Update UI according to its data 根据它的数据更新用户界面 */
    fun refresh() {
        // The order matters: updateState sets isOn from the local mute state before
        // syncDesktopState reads it, so the desktop gets the new value. For example, a muted local
        // user gives isOn false, and the desktop is told the mic is off.
        rootView?.visibility = controlVisibility
        val state = isControlEnabled
        iconView?.isEnabled = state
        labelView?.isEnabled = state
        updateState(!voipApi.isLocalMuted())
        if (!isVideoCall) syncDesktopState(isOn)
    }

    override fun onViewUpdated(view: View?) {
        // A null view is ignored, and the previous binding is kept.
        if (view == null) return
        isVideoCall = voipApi.isVideoMeeting()
        rootView = view
        labelView = view.findViewById(ViewIds17.toggle_label)
        iconView = view.findViewById(ViewIds17.toggle_icon)
        // The clicked view is passed as rootView, so the dialog shown for resultType 2 uses its
        // context.
        view.setOnClickListener(View.OnClickListener { v -> switchState(!isOn, v) })
        refresh()
    }

    override fun onVoipEvent(event: VoipEvent) {
        // Leaving the room shows the off state and disables the views without reading the call
        // flags. Events not listed here change nothing.
        if (event == VoipEvent.STATE_EXIT_ROOM) {
            updateState(false)
            iconView?.isEnabled = false
            labelView?.isEnabled = false
            return
        }
        if (event== VoipEvent.ACTION_MIC_SWITCH || event== VoipEvent.ACTION_LOCAL_VIDEO_SWITCH) {
            refresh()
            return
        }
        if (event== VoipEvent.STATE_PHONE_CALL_CHANGE) {
            refresh()
            return
        }
        if (event== VoipEvent.STATE_MEMBER_CHANGE) {
            refresh()
            return
        }
    }

}
