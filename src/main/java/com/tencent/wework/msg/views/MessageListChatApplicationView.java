/*
 * Shows a chat application, a request from someone to start a chat, as a card with the applicant's
 * avatar, name, request text and two buttons: forward and approve. setChatApplicationMsg binds a
 * MessageItem and looks up the applicant asynchronously. It fills the fields and views only when
 * that lookup returns a user. The click handler then uses that shared state. Approve sends the
 * stored applicant id, text, time and scene id to the conversation service. Once the message or
 * this view is approved, the same button opens a single chat with the stored user instead.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ActivityResultCallback;
import unnamed.ContactNavigator;
import unnamed.ContactSelectRouter;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UserManagerProvider;
import unnamed.ViewIds;

public class MessageListChatApplicationView extends BaseLinearLayout implements View.OnClickListener {

    public PhotoImageView avatarView;
    public TextView nameTextView;
    public TextView contentTextView;
    public TextView forwardView;
    public TextView approveView;

    /**
     * These fields are filled by the lookup callback in setChatApplicationMsg. They stay at their
     * defaults until that callback returns a non-null user.
     */
    public User user;
    public long applicantVid;
    public String applicationContent;
    public int applicationTime;
    public MessageItem messageItem;
    public long requestSceneId;
    /**
     * Set only after a successful approve call. It is checked together with
     * messageItem.isApproved(), so the button switches to opening a chat without waiting for the
     * message item to be refreshed.
     */
    public boolean approved;
    /**
     * Read from the current profile when the view is constructed, so a current profile must exist
     * by then. It is used to mark the applicant as a favorite contact after approval.
     */
    public ProfileSettings profileSettings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
    public MessageListChatApplicationView(Context context) {
        super(context);
    }

    public MessageListChatApplicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void bindView() {
        this.avatarView = (PhotoImageView) this.findViewById(ViewIds.J7);
        this.nameTextView = (TextView) this.findViewById(ViewIds.b8);
        this.contentTextView = (TextView) this.findViewById(ViewIds.L7);
        this.forwardView = (TextView) this.findViewById(ViewIds.P7);
        this.approveView = (TextView) this.findViewById(ViewIds.U7);

        this.avatarView.setOnClickListener(this);
        this.nameTextView.setOnClickListener(this);
        this.forwardView.setOnClickListener(this);
        this.approveView.setOnClickListener(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(ResourceIds.K,this);
        this.setOrientation(VERTICAL);
        return view;
    }

    @Override
    public void onChildrenLayoutFinished() {
        super.onChildrenLayoutFinished();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.J7){
            ContactNavigator.getInstance().startContactDetailActivity(getContext(), this.user);
        }
        else if(id == ViewIds.P7){

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putLong("select_extra_key_select_sub_index", -1L);
            intent.putExtra("select_extra_key_key_saved_data", bundle);

            // Forward passes the bound message's conversation id, its message id and its sub id as
            // a string. It also passes the intent built above, which carries a saved-data bundle
            // with sub index -1.
            ContactSelectRouter.getInstance().openSelectForMsgForward((Activity) getContext(),
                    102,
                    1,
                    this.messageItem.getConversationId(),
                    this.messageItem.getId(), String.valueOf(this.messageItem.getSubId()),
                    "",
                    "",
                    intent,
                    0
                    );
            StatisticsUtil.report(78502618,"forward_press",1);
        }
        else if(id == ViewIds.U7){

            if(!this.approved && !messageItem.isApproved()) {
                // Disabling the button until the callback prevents a second approve request while
                // one is in flight. The callback re-enables it for every result code.
                approveView.setEnabled(false);
                ConversationService.getService().approveChatApplication(this.applicantVid, this.applicationContent, this.applicationTime, this.requestSceneId, new ISuccessCallback() {
                    @Override
                    public void onResult(int errorCode) {
                        approveView.setEnabled(true);
                        // On success (0) the applicant becomes a favorite contact, the button
                        // shows the approved label and the local flag is set. The next tap
                        // therefore takes the open-chat branch.
                        if (errorCode == 0) {
                            ToastUtil.showToast(StringIds.E0, 0);
                            profileSettings.setContactFavorite(applicantVid);
                            approveView.setText(StringIds.F0);
                            approved = true;
                        }
                        // Error -5116 shows its own toast. Any other nonzero code only re-enables
                        // the button.
                        if(errorCode == -5116){
                            ToastUtil.showToast(StringIds.p0, 0);
                        }
                    }
                });
            }
            else{

                // The last argument is true only when the message item itself is not yet approved,
                // that is, when approval is known only from the local flag.
                MessageListActivity.createSingleConversation(user, new ActivityResultCallback() {
                    @Override
                    public void onResult(int result, String data) {
                        // The user is read back through getUser because this code runs inside an
                        // anonymous callback.
                        ConversationEngine.handleCreateConversationResult(WwUtil.appContext, result, data, false, new User[]{getUser(MessageListChatApplicationView.this)});
                    }
                    },
                    true,1, !messageItem.isApproved());

            }
        }
    }

    public void setChatApplicationMsg(final MessageItem replyMsg, final long requestSceneId) {

        this.messageItem = replyMsg;
        final WwRichmessage.ChatApplicationMsg chatApplicationMsg = this.messageItem.getChatApplicationMsg();
        UserManagerProvider.getUserManager().getUserByIdWithScene(chatApplicationMsg.vid, 4, 0L, new IGetUserCallback() {
            @Override
            public void onResult(int result, User user) {
                // The lookup is asynchronous. If the view has since been rebound to another
                // message, messageItem no longer equals replyMsg, and the stale result is dropped
                // instead of overwriting the newer binding.
                if (user != null && messageItem == replyMsg) {
                    MessageListChatApplicationView.this.setUser(MessageListChatApplicationView.this,user);
                    applicantVid = chatApplicationMsg.vid;
                    // The content bytes are a serialized rich message. Only the text of its first
                    // part is kept, so approval sends plain text.
                    applicationContent = MessageListChatApplicationView.parseRichMessageText(chatApplicationMsg.content).toString();
                    applicationTime = (int) chatApplicationMsg.ctime;
                    MessageListChatApplicationView.this.requestSceneId = requestSceneId;
                    avatarView.setContact(user.getHeadUrl());
                    nameTextView.setText(String.format(WwUtil.getString(StringIds.C0), user.getDisplayName()));
                    contentTextView.setText(applicationContent);
                    forwardView.setText(StringIds.Jf);
                    approveView.setText(replyMsg.isApproved() ? StringIds.F0 : StringIds.D0);
                }
            }
        });

    }

    // Returns the text of the first part of a serialized rich message, or "" if there is none.
    public static CharSequence parseRichMessageText(byte[] data) {
        if (data == null) {
            return "";
        } else {
            WwRichmessageBase.RichMessage richMessage = null;

            // A parse failure is printed and leaves richMessage null. The next check turns that
            // into "".
            try {
                richMessage = WwRichmessageBase.RichMessage.parseFrom(data);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (richMessage == null || richMessage.messages.length == 0) {
                return "";
            } else {
                WwRichmessageBase.Message textMessageBase = richMessage.messages[0];
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                WwRichmessage.TextMessage textMessage = null;

                // Second stage: the first part's data is itself a serialized text message. A
                // failure here is swallowed and also yields "". Example: a rich message with two
                // text parts returns only the first part's content.
                try {
                    textMessage = WwRichmessage.TextMessage.parseFrom(textMessageBase.data);
                } catch (Exception e) {
                }
                if (textMessage == null) {
                    return "";
                }
                spanBuilder.append(StringUtils.bytesToNormalizedString(textMessage.content, false));
                return spanBuilder;
            }
        }
    }

    /**
     * These static accessors let anonymous callbacks read and write the user field through an
     * explicit view reference. setUser returns the user it stored.
     */
    public static User getUser(MessageListChatApplicationView view) {
        return view.user;
    }

    public static User setUser(MessageListChatApplicationView view, User user) {
        view.user = user;
        return user;
    }
}
