/*
 * Message row for a meeting card. bindData fills the topic, participants, time range, remarks and
 * address from the card's meeting info, and a tap opens the meeting's detail screen. onItemClick
 * passes the meeting info kept by bindData to the static openMeetingDetail, which picks the screen
 * by whether the current account created the meeting. Participant names arrive through a user
 * lookup callback that writes into the participants view. When a bind fails, every text is cleared
 * and the kept info is reset to null, so a later tap opens nothing. onTPFEvent rebinds the row
 * when an event names its message.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.meeting.api.ViewMeetingByCreatorActivity_Param;
import com.tencent.wework.meeting.api.ViewMeetingByUserActivity_Param;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MeetingCardMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.DateUtil2;
import unnamed.DateUtil3;
import unnamed.MeetingManager;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.TPFEventListener;
import unnamed.UserManagerProvider;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.ResourceIds11;

public class MessageListMeetingBaseItemView extends MessageListCommonItemView implements TPFEventListener {
    /**
     * Set by a successful bind and reset to null when a bind fails; openMeetingDetail ignores a
     * null value.
     */
    public RTXReplaceProtocol.MeetingInfo meetingInfo;
    public TextView topicView;
    public TextView participantsView;
    public TextView timeView;
    public TextView remarksView;
    public TextView addressView;
    /**
     * The constructor's context, kept for starting the detail activity from onItemClick.
     */
    public Context hostContext;

    public MessageListMeetingBaseItemView(Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onItemClick() {
        // Passes the conversation's local and remote ids along with the kept meeting info.
        openMeetingDetail(hostContext,
                meetingInfo,
                getConversationItem().getLocalId(),
                getConversationItem().getRemoteId());
    }

    public static void openMeetingDetail(Context hostContext,
                                         RTXReplaceProtocol.MeetingInfo meetingInfo,
                                         long localConvId, long remoteConvId) {
        if (meetingInfo != null) {

            final IAccount account = MK.service(IAccount.class);
            Intent intent = null;

            // If the meeting's creatorvid matches the logged-in account's vid, the creator screen
            // is used; everyone else gets the user screen.
            if (meetingInfo.creatorvid == account.getCurrentVid()) {

                final ViewMeetingByCreatorActivity_Param param = new ViewMeetingByCreatorActivity_Param();
                param.conversationId = localConvId;
                param.conversationRemoteId = remoteConvId;
                param.meetingId = meetingInfo.meetingid;
                // A non-empty tmMeetingInfo is copied into showMeetingAppointMsg.
                if (!WwUtil.isEmpty(meetingInfo.tmMeetingInfo)) {
                    param.showMeetingAppointMsg = meetingInfo.tmMeetingInfo;
                    intent = MeetingManager.get().obtainIntent_VoipMeetingByCreatorActivity(param, hostContext);
                } else {
                    intent = MeetingManager.get().obtainIntent_VoipMeetingByCreatorActivity(param, hostContext);
                }
            } else {
                final ViewMeetingByUserActivity_Param param = new ViewMeetingByUserActivity_Param();
                param.meetingId = meetingInfo.meetingid;
                param.conversationRemoteId = remoteConvId;
                param.conversationId = localConvId;
                // For other users, a non-empty tmMeetingInfo selects the voip user screen and an
                // empty one selects the plain view screen.
                if (!WwUtil.isEmpty(meetingInfo.tmMeetingInfo)) {
                    param.showMeetingAppointMsg = meetingInfo.tmMeetingInfo;
                    intent = MeetingManager.get().obtainIntent_VoipMeetingByUserActivity(param, hostContext);
                } else {
                    intent = MeetingManager.get().obtainIntent_ViewMeetingByUserActivity(param, hostContext);
                }
            }
            WwUtil.startActivitySafely(hostContext, intent);
        }
    }

    @Override
    public int[] getMoreOperationTypes() {
        // Every meeting card offers the same three operation types, whatever its state.
        return new int[]{
                109,
                108,
                105};
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        try {
            // The message must be a MeetingCardMessageItem. Any other type throws, the exception
            // is caught below, and the row's old content is cleared.
            RTXReplaceProtocol.WWMeetingCardMsg meetingCardMsg = ((MeetingCardMessageItem) messageItem).getMeetingCardMsg();
            // A card without info sets nothing, so every view keeps what the previous bind wrote.
            if (meetingCardMsg != null && meetingCardMsg.info != null) {
                meetingInfo = meetingCardMsg.info;
                topicView.setText(StringUtil3.fromBytes(meetingInfo.topic));

                // allmember == 1 shows a fixed all-members label instead of looking up names.
                if (meetingCardMsg.info.allmember == 1) {
                    participantsView.setText(getContext().getResources().getString(ResourceIds11.meeting_all_members));
                } else {
                    // Looks up the users for all vids. The callback writes only when the result
                    // code is 0 and a user array came back.
                    UserManagerProvider.getUserManager().getUserByIdWithScene(meetingCardMsg.info.vids, 4, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int i, User[] userArr) {
                            if (i == 0 && userArr != null) {
                                if (userArr.length == 1) {
                                    // With one user, the format gets that name and the total vid
                                    // count; for example, name "A" with 3 vids fills it with "A"
                                    // and 3.
                                    participantsView.setText(WwUtil.getFormattedString(ResourceIds11.meeting_participants_format, userArr[0].getDisplayName(), Integer.valueOf(meetingCardMsg.info.vids.length)));
                                } else if (userArr.length > 1) {
                                    // With two or more users, the first two names are joined by
                                    // "、" and the full vid count is kept, so 5 vids give "A、B" and
                                    // 5. An empty array writes nothing.
                                    participantsView.setText(WwUtil.getFormattedString(ResourceIds11.meeting_participants_format, userArr[0].getDisplayName() + "、" + userArr[1].getDisplayName(), Integer.valueOf(meetingCardMsg.info.vids.length)));
                                }
                            }
                        }
                    });
                }

                ViewUtil.setVisibleOrGone(participantsView, false);
                // The pattern is the date format followed by the time format.
                String dateStrGen0 = WwUtil
                        .getString(ResourceIds11.meeting_date_format)
                        + WwUtil
                        .getString(ResourceIds11.meeting_time_format);

                // starttime is scaled by 1000 to milliseconds for the formatter; for example,
                // 1700000000 becomes 1700000000000.
                String startTimeStr = DateUtil3.formatTime(dateStrGen0, Long.valueOf(meetingCardMsg.info.starttime) * 1000L);

                String endTimeStr = DateUtil3.formatTime(WwUtil
                                .getString(ResourceIds11.meeting_date_format)
                                + WwUtil
                                .getString(ResourceIds11.meeting_time_format),
                        Long.valueOf(meetingCardMsg.info.endtime) * 1000L);

                // Same day: show the date only once
                if (DateUtil2.isSameDay(Long.valueOf(meetingCardMsg.info.starttime) * 1000L,
                        Long.valueOf(meetingCardMsg.info.endtime) * 1000L)) {
                    startTimeStr = DateUtil3.formatTime(WwUtil.getString(ResourceIds11.meeting_date_format)
                                    + WwUtil.getString(ResourceIds11.meeting_time_format),
                            Long.valueOf(meetingCardMsg.info.starttime) * 1000L);
                    endTimeStr = DateUtil3.formatTime(WwUtil.getString(ResourceIds11.meeting_time_format),
                            Long.valueOf(meetingCardMsg.info.endtime) * 1000L);
                }

                // The two parts are joined with a plain hyphen and prefixed by the time label and
                // ": ".
                String timeStr = startTimeStr + "-" + endTimeStr;
                timeView.setText(WwUtil.getString(ResourceIds11.meeting_time_label) + ": " + timeStr);

                // Empty remarks hide the view; otherwise they are shown through the remarks
                // format.
                if (WwUtil.isEmpty(meetingCardMsg.info.remarks)) {
                    remarksView.setVisibility(View.GONE);
                } else {
                    remarksView.setVisibility(View.VISIBLE);
                    remarksView.setText(WwUtil.getFormattedString(ResourceIds11.meeting_remarks_format, StringUtil3.fromBytes(meetingCardMsg.info.remarks)));
                }

                // Visibility follows isBlank, while the placeholder below is chosen by
                // isNullOrEmpty on the same decoded address.
                ViewUtil.setVisibleOrGone(addressView, !StringUtil3.isBlank(StringUtil3.fromBytes(meetingCardMsg.info.address)));
                boolean isNullStr = StringUtils3.isNullOrEmpty(StringUtil3.fromBytes(meetingCardMsg.info.address));

                // A null or empty address falls back to the no-address string.
                String address = isNullStr ? WwUtil.getString(ResourceIds11.meeting_no_address) : StringUtil3.fromBytes(meetingCardMsg.info.address);
                addressView.setText(WwUtil.getString(ResourceIds11.meeting_address_label) + ": " + address);
            }
        } catch (Throwable thr0) {
            // Clearing here keeps a failed bind from showing the previous message's card in a
            // recycled row, and the null meetingInfo makes a tap do nothing.
            meetingInfo = null;
            topicView.setText("");
            participantsView.setText("");
            timeView.setText("");
            remarksView.setText("");
            addressView.setText("");
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        // All views are looked up under the content view. bindData uses them without null checks,
        // so findViews must run first.
        topicView = (TextView) getContentView().findViewById(ViewIds4.meeting_topic);
        participantsView = (TextView) getContentView().findViewById(ViewIds4.meeting_subtitle);
        participantsView = (TextView) getContentView().findViewById(ViewIds4.meeting_participants);
        timeView = (TextView) getContentView().findViewById(ViewIds4.meeting_time);
        remarksView = (TextView) getContentView().findViewById(ViewIds4.meeting_remarks);
        addressView = (TextView) getContentView().findViewById(ViewIds4.meeting_address);
    }

    /** An event about this row's message shows its meeting card again, as the document card rows do. */
    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
        // Any obj that is not a MessageID, including null, is ignored.
        if (obj instanceof MessageID && obj.equals(getMessageID())) {
            bindData(getConversationItem(), getMessageItem());
        }
    }
}
