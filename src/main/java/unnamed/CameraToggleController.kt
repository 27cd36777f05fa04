/*
 * Drives the camera button on a call screen. It binds to a view, shows the call's camera state as
 * an icon and label, and turns clicks into camera on/off requests to the meeting API.
 * onViewUpdated attaches the views and the click handler, then calls refresh, which recomputes
 * visibility, enabled state and the on/off look from the API. onVoipEvent calls refresh, or forces
 * the off state, as call events arrive. toggleCamera only sends requests and reports results;
 * cameraOn and the views change only through updateState.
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
import com.tencent.wework.multitalk.data.VoipEvent

class CameraToggleController(context: Context, api: MeetingApi) :
    ViewEventListener<View> {

    /**
     * The cast throws unless the context is a VoipCallActivity, so the controller can only be
     * built from that activity; the api cast likewise requires an AbstractVoipSdkApi.
     */
    private val activity: VoipCallActivity = context as VoipCallActivity
    private val api: AbstractVoipSdkApi = api as AbstractVoipSdkApi
    private var cameraToggleView: View? = null
    private var cameraLabel: TextView? = null
    private var cameraIcon: ImageView? = null
    /**
     * Holds the last state shown by updateState; a click requests the opposite of it.
     */
    private var cameraOn: Boolean = false
    /**
     * Read once at construction and again on each onViewUpdated.
     */
    private var cameraSupported: Boolean = this.api.isCameraSupported()

    /**
     * INVISIBLE when flag 32 is set keeps the button's layout space, while GONE for an unsupported
     * camera removes it.
     */
    fun getVisibility(): Int {
        val callFlags = api.getCallFlags()
        return if (!cameraSupported) View.GONE
        else if (BitFlags.hasFlag(callFlags, 32)) View.INVISIBLE
        else View.VISIBLE
    }

    /**
     * Returns true only when the api type is 5; otherwise nothing is switched, the listener gets
     * -1 and false is returned. Analytics fire first, with a different report call depending on
     * cameraSupported.
     */
    fun toggleCamera(isOn: Boolean, listener: PVControlListener? = null): Boolean {
        if (cameraSupported) {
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
        return if (api.getType() == 5) {
            if (isOn) {
                // The camera opens directly only inside a conference when video is not limited or
                // the user is host; otherwise applyControl asks for permission and the result
                // arrives asynchronously in the callback below.
                if (api.isInConference() && (!api.isVideoLimited() || api.isHost())) {
                    api.switchCamera(true)
                    listener?.onResult(0, null)
                } else {
                    api.applyControl(3, 2, 0,
                        if (api.isHost()) 1 else 2,
                        object : ICommonStringIntCallback {
                            override fun onResult(errorCode: Int, errorMsg: String, resultType: Int) {
                                // A non-zero errorCode shows nothing and is only passed on to the
                                // listener below.
                                if (errorCode == 0) {
                                    if (resultType == 0) {
                                        val text = if (api.isHost())
                                            StringFormatter.getString(StringIds6.host_apply_limit_wording)
                                        else
                                            StringFormatter.getString(StringIds6.apply_open_limit_wording)
                                        // A non-empty message from the server is shown in place of
                                        // the local wording.
                                        val displayMsg = if (errorMsg.isNotEmpty()) errorMsg else text
                                        // Config2.useToastTips chooses between a three-second
                                        // toast and a dialog.
                                        if (Config2.useToastTips)
                                            activity.showToast(displayMsg, 3000)
                                        else
                                            BaseDialogUtil.showSimpleMessageDialog(
                                                activity,
                                                null,
                                                displayMsg,
                                                StringFormatter.getString(
                                                    StringIds6.limit_dialog_button
                                                ),
                                                null
                                            )
                                    } else if (resultType == 4 && !api.isHost()) {
                                        val text = WwUtil.getString(StringIds6.camera_request_tips)
                                        val displayMsg = if (errorMsg.isNotEmpty()) errorMsg else text
                                        if (Config2.useToastTips)
                                            activity.showToast(displayMsg, 3000)
                                        else
                                            BaseDialogUtil.showMessageDialog(
                                                activity,
                                                "",
                                                displayMsg,
                                                WwUtil.getString(StringIds6.camera_request_button),
                                                null,
                                                PositiveDismissListener
                                            )
                                    } else {
                                        // In dialog mode this success case shows nothing.
                                        if (Config2.useToastTips)
                                            activity.showToast(WwUtil.getString(StringIds6.camera_opened_tips), 3000)
                                    }
                                }
                                // The listener gets the raw result whatever the errorCode, with
                                // errorMsg encoded as UTF-8 bytes in the response.
                                listener?.let {
                                    val resp = VoipConference.PVControlResp()
                                    resp.resultMsg = errorMsg.toByteArray()
                                    resp.resultType = resultType
                                    it.onResult(errorCode, resp)
                                }
                            }
                        })
                }
            } else {
                // Closing switches the camera directly when canSwitchCameraDirectly allows,
                // otherwise it sends a control state update; either way the listener gets 0 at
                // once, without waiting for any callback.
                if (api.canSwitchCameraDirectly()) {
                    api.switchCamera(false)
                } else {
                    api.updateControlState(4, api.buildControlState(4, 2), null)
                }
                if (Config2.useToastTips)
                    activity.showToast(WwUtil.getString(StringIds6.camera_closed_tips), 3000)
                listener?.onResult(0, null)
            }
            true
        } else {
            listener?.onResult(-1, null)
            false
        }
    }

    fun canToggle(): Boolean {
        // Used by refresh to enable or disable the icon and label.
        return !BitFlags.hasFlag(api.getCallFlags(), 48)
    }

    /**
     * The icon is forced visible on every update. For example, updateState(true) sets the on icon
     * and label and sets cameraOn, so the next click requests off.
     */
    fun updateState(on: Boolean) {
        cameraIcon?.let {
            it.setImageResource(if (on) ResourceIds30.camera_on_icon else ResourceIds30.camera_off_icon)
            it.setVisibility(View.VISIBLE)
        }
        cameraLabel?.setText(
            if (on) getStringRes(StringIds6.camera_label_on)
            else getStringRes(StringIds6.camera_label_off)
        )
        cameraOn = on
    }

    fun refresh() {
        cameraToggleView?.setVisibility(getVisibility())
        val canToggle = canToggle()
        cameraIcon?.setEnabled(canToggle)
        cameraLabel?.setEnabled(canToggle)
        // Shown as on only when in a conference with the camera on, so outside a conference it
        // always shows off.
        updateState(api.isInConference() && api.isCameraOn())
    }

    override fun onVoipEvent(voipEvent: VoipEvent) {
        // Leaving the room shows off and disables the icon and label; a later refresh sets them
        // enabled again according to canToggle.
        if (VoipEvent.STATE_EXIT_ROOM == voipEvent) {
            updateState(false)
            cameraIcon?.setEnabled(false)
            cameraLabel?.setEnabled(false)
        } else if (VoipEvent.ACTION_MIC_SWITCH == voipEvent ||
            VoipEvent.ACTION_LOCAL_VIDEO_SWITCH == voipEvent
        ) {
            // Mic, local video, phone call and member changes all lead to the same full refresh;
            // any other event is ignored.
            refresh()
        } else if (VoipEvent.STATE_PHONE_CALL_CHANGE == voipEvent) {
            refresh()
        } else if (VoipEvent.STATE_MEMBER_CHANGE == voipEvent) {
            refresh()
        }
    }

    override fun onViewUpdated(view: View?) {
        // A null view is ignored and any views bound earlier stay in place.
        if (view == null) return
        cameraSupported = api.isCameraSupported()
        cameraToggleView = view
        cameraLabel = view.findViewById(ViewIds17.camera_toggle_text)
        cameraIcon = view.findViewById(ViewIds17.camera_toggle_icon)
        // cameraOn is read when the click happens, so the request follows the latest updateState.
        view.setOnClickListener {
            toggleCamera(!cameraOn)
        }
        refresh()
    }
}
