/*
 * Shows a mute toast once when the call reports that the user has just been muted. onVoipEvent
 * sets muteRemindShown on STATE_RECV_MUTE_REMIND and then calls showMuteToast. That method shows
 * the toast only while the flag is set and clears it afterwards, so each mute event gives at most
 * one toast.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.data.VoipEvent

/**
 * 被静音时的提示
 */
class MuteRemindListener : ViewEventListener<ViewGroup?> {
    /**
     * 是否要显示被静音的提示
     */
    private var muteRemindShown = false

    /**
     * context must be a VoipCallActivity and api an AbstractVoipSdkApi, or these casts throw
     * ClassCastException.
     */
    constructor(context: Context, api: MeetingApi) {
        context as VoipCallActivity
        api as AbstractVoipSdkApi
    }

    override fun onViewUpdated(v: ViewGroup?) {

    }

    override fun onVoipEvent(event: VoipEvent?) {
        if (VoipEvent.STATE_RECV_MUTE_REMIND == event) {
            // 刚被静音
            muteRemindShown = true
            showMuteToast()
        } else if (VoipEvent.STATE_EXIT_ROOM == event) {
            // The flag is cleared before showMuteToast runs, so leaving the room shows no toast.
            muteRemindShown = false
            showMuteToast()
        }
    }

    fun showMuteToast() {
        if (muteRemindShown) {
            ToastUtil2.showToast(WwUtil.getString(MultitalkStrings.mute_remind_tip), MultitalkDrawables.mute_toast_icon)
            muteRemindShown = false
        }
    }
}
