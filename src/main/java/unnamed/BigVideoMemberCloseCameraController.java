/*
 * Meeting adapter that, after each base data update, may switch the host's video layout to type 1
 * and announce the change. closeBigVideoCamera edits the VideoLayoutInfo inside the host's meeting
 * info and pushes it with updateVideoLayout. It then dispatches a serialized notify request that
 * carries that same info object, so the event already holds the new layout.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;

public class BigVideoMemberCloseCameraController
        extends MeetingAdapter {

    public BigVideoMemberCloseCameraController(AbstractVoipSdkApi api) {
        super(api);
    }

    @Override
    public Class<? extends ItemLayoutProvider> chooseSceneClass() {
        return (MeetingAdapter.shouldUseTabletScene(host) ?
                GridItemsProvider.class :
                BigVideoPresenter.class);
    }

    public final void closeBigVideoCamera() {
        final HardwareMeeting.VoipMeetingInfo info = host.getVoipMeetingInfo();

        HardwareMeeting.VideoLayoutInfo videoLayoutInfo = info.videoLayoutInfo;
        videoLayoutInfo.videoLayoutType = 1;

        MemberRef primaryRef = host.getPrimaryMember();
        if(primaryRef != null && primaryRef.isFriendMarked) {
            videoLayoutInfo.meetingShowMember = MessageNano.toByteArray(primaryRef.member);
        } else {
            videoLayoutInfo.meetingShowMember = null;
        }
        host.updateVideoLayout(videoLayoutInfo);

        HardwareMeeting.HardwareMeetingNotifyChangeReq req = new HardwareMeeting.HardwareMeetingNotifyChangeReq();
        req.voipMeetingStatus = 0;
        req.voipMeetingInfo = info;
        BoxProvider.getInstance().dispatchEvent(0L, 10, 0, "big video member close camera", MessageNano.toByteArray(req));
    }

    @Override
    public void updateData() {
        super.updateData();

        final MemberRef selfRef = host.getSelfRef();
        // Returns early unless Config2.enabled is set, a self member exists, the layout type is 2,
        // and self is not both friend-marked and a corp member.
        if(!Config2.enabled || selfRef == null || host.getVideoLayoutType() != 2
                || (selfRef.isFriendMarked && selfRef.isCorpMember)) {
            return;
        }

        closeBigVideoCamera();
    }

    @Override
    public int getSpanCount() {
        return 48;
    }
}
