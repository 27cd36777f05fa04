/*
 * Message row for a meeting card that shows a title, detail and status. On tap it either opens the
 * meeting's detail or joins the meeting, depending on the action the message carries. bindData
 * hands the message's content, extra content, meeting id, action and code to
 * setMessageListMeetingCardContent. That method keeps the id, action and code in fields and
 * forwards the texts to the card view. onClick reads those fields later, and findViews must have
 * run first so the card is set and carries the id that both click handlers compare against. A long
 * press on the card shows a text menu with a delete item when deletion is allowed.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.MeetingManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;

public class MessageListMeetingCardItemView extends MessageListBaseItemView implements View.OnClickListener {
    /**
     * 0 when the message carried no meeting id.
     */
    public long meetingId;
    public String meetingCode;
    /**
     * 1 opens the detail screen and 2 enters the meeting; any other value only logs a warning.
     */
    public int meetingAction;
    public MessageListMeetingCardView cardView;

    public MessageListMeetingCardItemView(Context context) {
        super(context);
    }

    @Override
    public void initClickListener() {
        // super.initClickListener is not called; the card itself receives this row's taps and long
        // presses.
        cardView.setOnClickListener(this);
        cardView.setOnLongClickListener(this);
    }

    @Override
    public int getType() {
        return 243;
    }

    @Override
    public int getPrimaryLayoutId() {
        return ResourceIds6.message_list_meeting_card_frame;
    }

    @Override
    public int getSecondaryLayoutId() {
        return ResourceIds6.message_list_meeting_card_content;
    }

    @Override
    public void showMenu() {
        super.showLongClickMenu();

        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();

        if (canDelete()) {
            // Plain text items with no icons; delete is the only candidate.
            itemList.addTextItem(WwUtil.getString(ResourceIds11.menu_delete), new Runnable() {
                @Override
                public void run() {
                    deleteMessage();
                }
            });
        }
        DialogUtil.showItemsDialog(getContext(), null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped position, and runItem runs the runnable added at that
                // position.
                itemList.runItem(which);
            }
        });
    }

    public MessageListMeetingCardView getMeetingCardView() {
        return cardView;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        setMessageListMeetingCardContent(messageItem.getContent(), messageItem.getExtraContent(),messageItem.getmLocalMeetingId(),messageItem.getMeetingAction(),messageItem.getMeetingCode());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Logger7.info("MessageListMeetingCardItemView","onclick",v.getId());
        if (v.getId() == ViewIds4.meeting_card_view) {
            // Called with 0 before either action runs.
            MeetingManager.get().setEnterMeetingConversation(0);
            switch (meetingAction) {
                case 1: {
                    MeetingInfoDetailActivity_Param param = new MeetingInfoDetailActivity_Param();
                    param.meetingId = meetingId;
                    param.fromWhere = 0;
                    MeetingManager.get().startMeetingDetailActivity(param);
                    break;
                }
                case 2: {
                    // Joining needs both the code and the numeric id kept by the last bind.
                    MeetingManager.get().enterMeeting(getContext(), meetingCode, meetingId);
                    break;
                }
                default:
                    Logger7.warn("MessageListMeetingCardItemView","meeting action not defined : ",meetingAction);
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean ret = false;
        if (v.getId() == ViewIds4.meeting_card_view) {
            showMenu();
            ret = true;
        }
        // A long press on the card is consumed; other views go to the base.
        return ret || super.onLongClick(v);
    }

    public void setMessageListMeetingCardContent(CharSequence title, CharSequence content,CharSequence localMeetingId,int meetingAction,CharSequence code) {
        StringUtils3.toStringSafe(title);
        StringUtils3.toStringSafe(content);
        // Parsed as an unsigned decimal, so "18446744073709551615" is stored as -1. Text that is
        // not a number throws NumberFormatException out of bindData.
        this.meetingId = (localMeetingId == null || localMeetingId.toString().isEmpty()) ? 0 : Long.parseUnsignedLong(localMeetingId.toString());
        this.meetingAction = meetingAction;
        // The code is kept as a string for enterMeeting.
        this.meetingCode = StringUtils3.toStringSafe(code);
        // The action is passed to the card view along with the texts.
        getMeetingCardView().setMessageListMeetingCardContent(title,content,meetingAction);
    }

    @Override
    public void findViews() {
        super.findViews();
        cardView = (MessageListMeetingCardView) getContentView();
        // The card is looked up as the row's content view; from here on it carries the id that
        // onClick and onLongClick tell it by.
        cardView.setId(ViewIds4.meeting_card_view);
    }
}
