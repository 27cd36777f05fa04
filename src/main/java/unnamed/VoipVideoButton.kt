/*
 * Drives the video toggle button of a meeting call screen from the meeting's state. Once
 * onViewUpdated binds a view, a click calls onToggle with the opposite of videoOn, and onToggle
 * either switches the camera directly, applies for permission through applyControl, or turns video
 * off, reporting back through an optional listener. refresh derives visibility and enabled state
 * from the call flags and the on state from the camera, storing it in videoOn through updateState.
 * onVoipEvent re-runs refresh for mic, local video, phone call and member changes, and in desktop
 * mode the state is also pushed to the desktop activity's remote control.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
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

class VoipVideoButton(
    context: Context,
    api: MeetingApi
) : ViewEventListener<View> {

    var rootView: View? = null
    var labelView: TextView? = null
    var iconView: ImageView? = null
    /**
     * Last shown on state; the click handler toggles against it, so it must stay in step with
     * updateState.
     */
    var videoOn: Boolean = true
    val activity: VoipCallActivity
    val meeting: AbstractVoipSdkApi
    /**
     * Read at construction and again on every view bind; it decides visibility and which analytics
     * keys onToggle reports.
     */
    var videoSupported: Boolean

    /**
     * The context must be a VoipCallActivity and the api an AbstractVoipSdkApi; anything else
     * makes construction throw ClassCastException.
     */
    init {
        this.activity = context as VoipCallActivity
        this.meeting = api as AbstractVoipSdkApi
        this.videoSupported = this.meeting.isVideoMeeting()
    }

    /**
     * 8, 4 and 0 are View.GONE, INVISIBLE and VISIBLE: a non-video meeting removes the button,
     * call flag 32 hides it while keeping its space, and otherwise it shows.
     */
    val visibility: Int
        get() {
            if (!this.videoSupported) {
                return 8
            }
            return if (BitFlags.hasFlag(this.meeting.getCallFlags(), 32)) 4 else 0
        }

    /**
     * The button is disabled whenever BitFlags reports flag 48 on the call flags.
     */
    val allowed: Boolean
        get() {
            val isBlocked = BitFlags.hasFlag(this.meeting.getCallFlags(), 48)
            return !isBlocked
        }

    /**
     * Analytics are reported before the type check. Returns false, after reporting -1 to the
     * listener, only when the meeting type is not 5; otherwise returns true, even while a
     * permission request is still pending.
     */
    fun onToggle(isOn: Boolean, anchorView: View? = this.rootView, listener: PVControlListener? = null): Boolean {
        if (this.videoSupported) {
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
        val meeting = this.meeting
        if (meeting.getType() != 5) {
            listener?.onResult(-1, null)
            return false
        }
        if (isOn) {
            // Without permission the camera has to be requested first
            if (!meeting.isVideoAllowed() || (meeting.hasRecordFlag() && !meeting.isHost())) {
                // The last argument is 1 for the host and 2 for others. The camera is not switched
                // on in this path; the outcome is only shown to the user and forwarded to the
                // listener.
                meeting.applyControl(
                    3,
                    1,
                    0,
                    if (meeting.isHost()) 1 else 2,
                    object : ICommonStringIntCallback {
                        override fun onResult(code: Int, message: String, resultCode: Int) {
                            // Nothing is shown when code is nonzero. A nonzero resultCode other
                            // than 2, or any nonzero resultCode for the host, only toasts a tip in
                            // desktop mode; resultCode 2 for a non-host shows the application
                            // wording, preferring a non-empty server message.
                            if (code == 0) {
                                if (resultCode != 0) {
                                    if (resultCode != 2 || meeting.isHost()) {
                                        if (Config2.desktopMode) {
                                            this@VoipVideoButton.activity.showToast(WwUtil.getString(StringRes2.video_apply_result_tips), 3000)
                                        }
                                    } else {
                                        var displayText = WwUtil.getString(StringRes2.video_apply_wording)
                                        if (message.length > 0) {
                                            displayText = message
                                        }
                                        if (Config2.desktopMode) {
                                            this@VoipVideoButton.activity.showToast(displayText, 3000)
                                        } else {
                                            // The dialog uses the anchor view's context, which is
                                            // the clicked view when the toggle comes from a click.
                                            val context = anchorView?.context
                                            BaseDialogUtil.showMessageDialog(
                                                context,
                                                "",
                                                displayText,
                                                WwUtil.getString(StringRes2.apply_dialog_confirm),
                                                null,
                                                DismissClickListener
                                            )
                                        }
                                    }
                                } else {
                                    // A zero resultCode shows the limit wording for the host or
                                    // for others, again replaced by a non-empty server message, as
                                    // a toast in desktop mode or a dialog on the activity.
                                    val fallback = if (meeting.isHost()) {
                                        IdMapTables.getText(StringRes2.host_apply_limit_wording)
                                    } else {
                                        IdMapTables.getText(StringRes2.apply_open_limit_wording)
                                    }
                                    var displayText = fallback
                                    if (message.length > 0) {
                                        displayText = message
                                    }
                                    if (Config2.desktopMode) {
                                        this@VoipVideoButton.activity.showToast(displayText, 3000)
                                    } else {
                                        BaseDialogUtil.showSimpleMessageDialog(
                                            this@VoipVideoButton.activity,
                                            null,
                                            displayText,
                                            IdMapTables.getText(StringRes2.limit_dialog_confirm),
                                            null
                                        )
                                    }
                                }
                            }
                            // The listener gets the raw code together with the message bytes and
                            // resultCode, whichever branch ran above.
                            if (listener != null) {
                                val result = VoipConference.PVControlResp()
                                result.resultMsg = message.toByteArray()
                                result.resultType = resultCode
                                listener.onResult(code, result)
                            }
                        }
                    }
                )
            } else {
                // When video is allowed and no recording restriction applies, the camera turns on
                // at once and the listener gets 0.
                meeting.setCameraOn(true)
                listener?.onResult(0, null)
            }
        } else {
            // Turning off either stops the camera or, if it is already off, passes the mode read
            // by getMediaControlMode(4, 1) back through updateMediaControl.
            if (meeting.isCameraOn()) {
                meeting.setCameraOn(false)
            } else {
                val mode = meeting.getMediaControlMode(4, 1)
                meeting.updateMediaControl(4, mode, null)
            }
            if (Config2.desktopMode) {
                this.activity.showToast(WwUtil.getString(StringRes2.video_closed_tips), 3000)
            }
            listener?.onResult(0, null)
        }
        return true
    }

    /**
     * Order matters: updateState stores videoOn before syncDesktopVideo reads it. The on state
     * needs both camera on and video allowed, so a running camera without permission shows as off.
     */
    fun refresh() {
        val view = this.rootView
        @Suppress("SENSELESS_COMPARISON")
        if (view != null) {
            view.setVisibility(this.visibility)
        }
        val isAllowed = this.allowed
        val icon = this.iconView
        @Suppress("SENSELESS_COMPARISON")
        if (icon != null) {
            icon.setEnabled(isAllowed)
        }
        val label = this.labelView
        @Suppress("SENSELESS_COMPARISON")
        if (label != null) {
            label.setEnabled(isAllowed)
        }
        val isOn = this.meeting.isCameraOn() && this.meeting.isVideoAllowed()
        this.updateState(isOn)
        if (this.videoSupported) {
            this.syncDesktopVideo(this.videoOn)
        }
    }

    /**
     * Always makes the icon VISIBLE, whatever visibility refresh gave the root view, and records
     * isOn as videoOn for the next click.
     */
    fun updateState(isOn: Boolean) {
        val icon = this.iconView
        @Suppress("SENSELESS_COMPARISON")
        if (icon != null) {
            val iconRes = if (isOn) DrawableIds.ic_video_on else DrawableIds.ic_video_off
            icon.setImageResource(iconRes)
            icon.setVisibility(0)
        }
        val label = this.labelView
        @Suppress("SENSELESS_COMPARISON")
        if (label != null) {
            val labelRes = if (isOn) StringRes2.video_on_label else StringRes2.video_off_label
            label.setText(getStringRes(labelRes))
        }
        this.videoOn = isOn
    }

    /**
     * A null view is ignored and leaves any earlier binding in place. Each bind replaces the click
     * listener and refreshes at once, so the view shows the current state immediately.
     */
    override fun onViewUpdated(view: View?) {
        if (view == null) {
            return
        }
        this.videoSupported = this.meeting.isVideoMeeting()
        this.rootView = view
        this.labelView = view.findViewById(ViewIds17.video_label)
        this.iconView = view.findViewById(ViewIds17.video_icon)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(target: View) {
                this@VoipVideoButton.onToggle(!this@VoipVideoButton.videoOn, target)
            }
        })
        this.refresh()
    }

    /**
     * Does nothing outside desktop mode, when the activity is not a MeetingDesktopActivity, or
     * when it has no remote control.
     */
    fun syncDesktopVideo(isOn: Boolean) {
        if (!Config2.desktopMode) {
            return
        }
        val activity = this.activity
        if (activity !is MeetingDesktopActivity) {
            return
        }
        val remoteControl = activity.getRemoteControl()
        remoteControl?.onVideoToggled(isOn)
    }

    /**
     * Leaving the room forces the off state and disables icon and label without calling refresh,
     * so the root visibility stays as it was; the four listed change events refresh, and all other
     * events are ignored.
     */
    override fun onVoipEvent(event: VoipEvent) {
        if (VoipEvent.STATE_EXIT_ROOM == event) {
            this.updateState(false)
            this.iconView?.setEnabled(false)
            this.labelView?.setEnabled(false)
        } else if (VoipEvent.ACTION_MIC_SWITCH == event || VoipEvent.ACTION_LOCAL_VIDEO_SWITCH == event) {
            this.refresh()
        } else if (VoipEvent.STATE_PHONE_CALL_CHANGE == event) {
            this.refresh()
        } else if (VoipEvent.STATE_MEMBER_CHANGE == event) {
            this.refresh()
        }
    }

    // Dismisses the dialog when the positive button is pressed
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == -1) {
                dialog.dismiss()
            }
        }
    }

}
