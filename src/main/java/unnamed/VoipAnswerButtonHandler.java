/*
 * Answer button model that accepts an incoming VoIP call, asking first before answering a video
 * call off Wi-Fi. A click passes the label's context and the API to answerCall; the button is
 * disabled while bit 8 of the session's call flags is set, and it handles no VoipEvent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.statistics.SS;

public class VoipAnswerButtonHandler extends BaseCallButtonModel<View> {
    public VoipAnswerButtonHandler(AbstractVoipSdkApi voipSdkApi) {
        super(voipSdkApi);
    }

    /**
     * On Wi-Fi the call is accepted at once; off Wi-Fi a voice call (flag 268435456 clear) or
     * config flag 1009 already false also accepts at once.
     */
    public static void answerCall(final Context context, final AbstractVoipSdkApi api) {
        if (NetworkUtil.isWifiConnected()) {
            api.acceptCall(context, false);
            return;
        }
        boolean isVideo = BitFlags.hasFlag(api.getCallFlags(), 268435456);
        Logger3.log("VoipAnswerCallViewModel", "onClick not wifi, isVideo=", Boolean.valueOf(isVideo));
        if (!isVideo || !VoipSdkStub.defaultStub.getConfigFlag(1009, true)) {
            api.acceptCall(context, false);
            return;
        }
        // Flag 1009 is cleared before the dialog shows, so later calls skip the prompt while it
        // stays false, even if this one is cancelled.
        VoipSdkStub.defaultStub.setConfigFlag(1009, false);
        SS.reportCount(SS.EmCountReportItem.INCALL_VIDEO_MOBILE_NETWORK_POP, 1);
        BaseDialogUtil.showDialog(context, null, WwUtil.getString(StringRes2.video_mobile_network_message), WwUtil.getString(StringRes2.dialog_confirm), WwUtil.getString(StringRes2.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button (-1) accepts; cancelling leaves the call unanswered.
                if (which == -1) {
                    SS.reportCount(SS.EmCountReportItem.INCALL_VIDEO_MOBILE_NETWORK_POP_SURE, 1);
                    api.acceptCall(context, false);
                }
            }
        });
    }

    @Override
    public boolean shouldHandleEvent(VoipEvent event) {
        return false;
    }

    @Override
    public void onButtonClick(AbstractVoipSdkApi voipSdkApi) {
        answerCall(label.getContext(), voipSdkApi);
    }

    @Override
    public boolean isEnabled() {
        return !BitFlags.hasFlag(this.session.getCallFlags(), 8);
    }
}
