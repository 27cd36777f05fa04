/*
 * Call button model that switches a call to audio. It reacts only to ACTION_SWITCH_AUDIO and shows
 * or hides itself based on one call-flag bit. On a click it reports a count, accepts the call and
 * turns video off.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.statistics.SS;

public class VoipSwitchAudioAction extends BaseCallButtonModel<View> {
    public VoipSwitchAudioAction(AbstractVoipSdkApi sdkApi) {
        super(sdkApi);
    }

    @Override // unnamed.BaseCallButtonModel
    public boolean shouldHandleEvent(VoipEvent event) {
        return event == VoipEvent.ACTION_SWITCH_AUDIO;
    }

    @Override // unnamed.BaseCallButtonModel
    public int computeVisibility() {
        // Returns 0 when bit 268435456 is set in the call flags, and 4 otherwise.
        return BitFlags.hasFlag(session.getCallFlags(), 268435456) ? 0 : 4;
    }

    @Override // unnamed.BaseCallButtonModel
    public boolean isPstnEligible() {
        // Eligible only while flag 8 is clear in the call flags.
        return !BitFlags.hasFlag(session.getCallFlags(), 8);
    }

    @Override // unnamed.BaseCallButtonModel
    public void onButtonClick(AbstractVoipSdkApi sdkApi) {
        SS.reportCount(SS.EmCountReportItem.VIDEO_LD_CHANGE_VOIP, 1);
        // Both branches accept the call and switch video off; without Wi-Fi the only difference is
        // an extra error log.
        if (NetworkUtil.isWifiConnected()) {
            sdkApi.acceptCall(this.label.getContext(), true);
            sdkApi.switchVideo(false);
        } else {
            Logger3.E("CustomInputDialog", "onClick not wifi");
            sdkApi.acceptCall(this.label.getContext(), true);
            sdkApi.switchVideo(false);
        }
    }
}
