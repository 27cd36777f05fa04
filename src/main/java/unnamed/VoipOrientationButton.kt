/*
 * Drives the orientation toggle button on a VoIP call screen. onViewUpdated finds the button in
 * the given root, attaches the click handler and sets the icon. onVoipEvent resets the icon when
 * the orientation-change event arrives. A click in portrait reports a key-value event unless
 * reporting is disabled. It then either shows a dialog on API 26 or asks the activity to toggle
 * orientation.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.statistics.SS

class VoipOrientationButton(context: Context, api: MeetingApi) : ViewEventListener<View?> {
    private val activity: VoipCallActivity
    /**
     * Stays null until onViewUpdated gets a non-null root, and the safe calls do nothing before
     * then.
     */
    private var orientationButton: ImageView? = null
    private var sdkApi = api
    private val voipSdkApi: AbstractVoipSdkApi

    private fun initClickListener() {
        orientationButton?.setOnClickListener { v: View? ->
            if (!voipSdkApi.isOrientationReportDisabled()) {
                val configuration = WwUtil.getResource().configuration
                // Reported only when the current orientation is portrait, so clicks made in
                // landscape send nothing.
                if (configuration != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    SS.keyValueReporter.report(
                        "meeting_docdemon_clickchange_tohorizon",
                        voipSdkApi.meetingId.toString()
                    )
                }
            }
            // Android 8.0 上不直接切换方向, 改为弹窗提示
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                // Only exactly API 26 takes this branch, so 8.1 and later toggle directly.
                BaseDialogUtil.showSimpleMessageDialog(
                    activity,
                    null,
                    WwUtil.getString(R.string.voip_orientation_dialog_message),
                    WwUtil.getString(R.string.voip_orientation_dialog_button),
                    null
                )
            } else {
                activity.toggleScreenOrientation()
            }
        }
    }

    private fun refreshOrientationIcon() {
        val configuration = WwUtil.getResource().configuration
        // The icon shows the orientation a click leads to. A null configuration or any
        // non-portrait orientation gets the to-portrait icon.
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationButton?.setImageResource(R.drawable.voip_orientation_to_landscape)
        } else {
            orientationButton?.setImageResource(R.drawable.voip_orientation_to_portrait)
        }
    }

    override fun onVoipEvent(voipEvent: VoipEvent?) {
        if (VoipEvent.STATE_ACTIVITY_ORIENTATION_CHANGE == voipEvent) {
            refreshOrientationIcon()
        }
    }

    override fun onViewUpdated(rootView: View?) {
        // A null root leaves the previously found button and listener untouched.
        if (rootView == null) return
        orientationButton = rootView.findViewById(R.id.voip_orientation_button)
        initClickListener()
        refreshOrientationIcon()
    }

    /**
     * Property initializers and init run in textual order, so sdkApi already holds api here. A
     * context that is not a VoipCallActivity, or an api that is not an AbstractVoipSdkApi, throws
     * ClassCastException at construction.
     */
    init {
        activity = context as VoipCallActivity
        voipSdkApi = sdkApi as AbstractVoipSdkApi
    }
}
