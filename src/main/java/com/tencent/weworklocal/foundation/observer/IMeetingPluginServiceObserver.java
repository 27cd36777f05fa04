/*
 * Callbacks for meeting list conversations being changed, read or entered, and for meeting card,
 * message and record updates delivered as raw bytes.
 */
package com.tencent.weworklocal.foundation.observer;

import com.tencent.weworklocal.foundation.model.Conversation;

public interface IMeetingPluginServiceObserver {
    void onMeetingListConversationMessageChanged(Conversation conversation);

    void onMeetingListConversationMessageReaded(Conversation conversation);

    void onTmMeetingCardUpdate(byte[] meetingCardUpdated);

    void onTmMeetingRecvUpdateMsg(byte[] meetingRecord);

    void onTmMeetingRecordUpdate(byte[] meetingRecord);

    void onMeetingListEnterConversationMessageBox(Conversation conversation);
}
