/*
 * Observer for PV merge events. It receives creation, member-add, merge, reject and accept
 * notices, missed calls and their data, and room status changes. It also receives the result of an
 * asynchronous active-room query with an error string, and meeting open, control, appointment and
 * apply messages. Payloads are raw byte arrays, and calls are keyed by exterm_call_id or room ids.
 */
package com.tencent.wework.foundation.observer;

public interface IPVMergeServiceObserver {
    void onRecvPVMergeCreateNotify(byte[] pvmerge, long new_roomid, int room_id, byte[] incoming_call_info, int outgoing_call_id, boolean freed);

    void onRecvPVMergeAddNotify(byte[] pvmerge, long new_roomid, int room_id, byte[] backreal_info, boolean freed);

    void onRecvMergeNotify(byte[] pvmerge);

    void onRecvPVMergeMissCallNotify(long exterm_call_id, int member_count, byte[] member_list, byte[] missedcall_info);

    void onRecvPVMergeRejectNotify(byte[] pvmerge);

    void onRecvPVMergeAcceptNotify(byte[] pvmerge);

    void onRecvPvMergeRoomStatusChangeNotify(long exterm_call_id);

    void onRecvPVMergeMissCallDataNotify(byte[] missedcall_data_info);

    void onAyncGetConvPvActiveRoomInfoCallback(long exterm_call_id, byte[] result, String error);

    void onRecvOpenThirdMeetingNotify(byte[] wemeettk);

    void onRecvMeetingControlMsgNotify(byte[] data);

    void onRecvMeetingAppointChangeMsgNotify(byte[] data);

    void onRecvMeetingControlApplyMsgNotify(byte[] data);


}
