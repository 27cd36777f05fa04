/*
 * Button that switches local video on or off through the model inherited from ClickableIconView.
 * Its VoipButtonConstraints register five codes, four mapped to GONE and one to DISABLE. isEnabled
 * is false when the constraints resolve to DISABLE or capability bit 8 is missing, and otherwise
 * defers to the parent. The on state comes from FeatureFlags3 rather than the model, and only
 * local-video switch and member-change events ask for a refresh.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.viewmodel.VoipButtonConstraints;

public class VoipVideoButton2 extends ClickableIconView {
    public final VoipButtonConstraints buttonConstraints;

    public VoipVideoButton2(Context context, MeetingApi meetingApi) {
        super(context, meetingApi, ResourceIds30.videoButtonIcon, StringRes2.videoButtonTitle, StringRes2.videoButtonHint);
        this.buttonConstraints = new VoipButtonConstraints();
        VoipButtonConstraints.UIState goneState = VoipButtonConstraints.UIState.GONE;
        this.buttonConstraints.addConstraint(0x1000000, goneState);
        this.buttonConstraints.addConstraint(0x20000, goneState);
        this.buttonConstraints.addConstraint(2, goneState);
        this.buttonConstraints.addConstraint(4, goneState);
        this.buttonConstraints.addConstraint(0x200000, VoipButtonConstraints.UIState.DISABLE);
    }

    @Override
    public boolean isEnabled() {
        return this.buttonConstraints.resolve(super.model) == VoipButtonConstraints.UIState.DISABLE ? false : BitFlags.hasFlag(super.model.getCapabilities(), 8) && super.isEnabled();
    }

    @Override
    public boolean isOn() {
        return FeatureFlags3.isVideoEnabled();
    }

    @Override
    public int getButtonType() {
        return 8;
    }

    @Override
    public void setOn(boolean value) {
        // Only asks the model to change video, while isOn reads FeatureFlags3, so the shown state
        // follows that flag.
        if(value) {
            super.model.enableLocalVideo();
            return;
        }

        super.model.disableLocalVideo();
    }

    @Override
    public boolean shouldRefresh(VoipEvent event) {
        return VoipEvent.ACTION_LOCAL_VIDEO_SWITCH == event ? true : VoipEvent.STATE_MEMBER_CHANGE == event;
    }
}
