/*
 * Observer for meeting call events: incoming, missed and multi-handled calls, state changes,
 * member exits, meeting recovery after a reconnect, personal settings changes, and room banner and
 * card updates. Meeting info arrives as raw byte arrays.
 */
package com.tencent.wework.foundation.observer;

public interface ILinkMtServiceObserver {
    void OnRcvIncomingCall(long meeting_id, byte[] pb_meeting_info);

    void OnRcvMissCall(byte[] pb_meeting_info);

    void OnRcvMultiHandled(byte[] pb_meeting_info, boolean isMultiLogin);

    void OnMeetingStateChanged(int mt_meettion_state);

    void OnRcvExitMeeting(long user_id, long meeting_id, String user_name);

    /**
     * 通知，重连接口回来以后，做匹配和判断是否有新单子
     */
    void OnRecoveryMeeting(byte[] pb_meeting_info, long meeting_id, boolean is_call_id_no_match);

    void OnPersonalMeetingSettingChange();



    void OnVoipRoomBannerUpdate(long room_id, byte[][] banner);

    void OnVoipCardUpdate(long card_id);
}
