/*
 * Renders the confirm button under an add-member confirmation message and sends the approval. A
 * click runs confirm, which reloads the message by the stored item's message ID and resolves the
 * sponsor and the invited users. It then shows progress and calls AllowAddMembers on the
 * conversation service; the callback dismisses progress and either refreshes or reports the error
 * code. refreshView derives the button state from the message flag or from conversation
 * membership, and it runs on setItem and on the message-list update event registered in initView.
 * The item field is the shared state that both paths read, so it must be set before a click or
 * event arrives.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.SystemAddMemberConfirmMessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.HashSet;
import java.util.Set;

import unnamed.AddMemberItem;
import unnamed.ConversationManager2;
import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.StringRes3;
import unnamed.ResourceIds6;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.WeworkMember;

public class AddMemberConfirmDetailFooterView extends BaseLinearLayout implements View.OnClickListener, TPFEventListener {
    /**
     * Supplies param.mMessageID to confirm and refreshView, and neither method checks it for null;
     * it stays null until setItem runs.
     */
    public AddMemberItem item;
    public TextView confirmButton;

    public AddMemberConfirmDetailFooterView(Context paramContext) {
        super(paramContext);
    }

    /**
     * Static accessors used by the anonymous Runnables in refreshView to reach the outer view's
     * fields.
     */
    public static AddMemberItem getItem(AddMemberConfirmDetailFooterView view) {
        return view.item;
    }

    public static TextView getConfirmButton(AddMemberConfirmDetailFooterView view) {
        return view.confirmButton;
    }

    @Override
    public void bindView() {
        super.bindView();
        // Must run before initView, which attaches the click listener to this button.
        this.confirmButton = (TextView) findViewById(ViewIds4.confirmButton);
    }

    public final void confirm() {
        Logger7.d("AddMemberConfirmDetailFooterView", "doConfirm");

        MessageBaseItem messageItem = MessageManager2.getInstance().getMessageItem(this.item.param.mMessageID);
        // A null result or any other message type fails this check, so confirm returns without
        // doing anything.
        if (messageItem instanceof SystemAddMemberConfirmMessageItem) {
            WwUtil.checkNotNull(messageItem);
            SystemAddMemberConfirmMessageItem msgItem = (SystemAddMemberConfirmMessageItem) messageItem;

            long[] invitedUserIds = msgItem.getInvitedUserIds();
            WeworkMember sponsorUser = ConversationManager2.getInstance().getUser(msgItem.getSponsorUserId());

            // Invited IDs that resolve to no member, or to a member without a User, are skipped.
            // The set also drops repeats by User equality, so IDs {5, 5, 9} with 9 unknown yield
            // one user.
            Set<User> memberUsers = new HashSet<>();
            for (long id : invitedUserIds) {
                WeworkMember otherUser = ConversationManager2.getInstance().getUser(id);
                if (otherUser != null && otherUser.getUser() != null) {
                    memberUsers.add(otherUser.getUser());
                }
            }

            ConversationItem conversationItem = ConversationEngine.getInstance().findConversationItem2(this.item.param.mMessageID.getConversationID());

            // Any missing piece returns silently, before the progress indicator is shown, so
            // nothing needs dismissing.
            if (sponsorUser == null || memberUsers.isEmpty() || conversationItem == null) {
                return;
            }

            // Shown before the asynchronous call; the callback dismisses it first thing, whatever
            // the error code.
            SuperActivity.showProgress(getContext(), "");
            ConversationEngine.getConversationService().AllowAddMembers(
                    conversationItem.getConversation(),
                    sponsorUser.getUser(),
                    memberUsers.toArray(new User[memberUsers.size()]),
                    messageItem.getMessage(),
                    new ICommonConversationOperateCallback() {
                        @Override
                        public void onResult(int errCode, Conversation conversation, String errMsg) {
                            SuperActivity.dismissProgress(AddMemberConfirmDetailFooterView.this.getContext());
                            switch (errCode) {
                                case 0: {
                                    // Success re-derives the button state, which disables the
                                    // button once the flag or membership shows the confirmation.
                                    AddMemberConfirmDetailFooterView.this.refreshView();
                                    return;
                                }
                                // Codes 231, 232 and 233 have empty bodies and fall through to
                                // 234, so all four show the returned errMsg in an alert whose
                                // single confirm button only closes it.
                                case 231: {
                                }
                                case 232: {
                                }
                                case 233: {
                                }
                                case 234: {
                                    DialogUtil.showAlertDialog(AddMemberConfirmDetailFooterView.this.getContext(), null, errMsg, WwUtil.getString(StringRes3.confirm), null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int satan) {
                                        }
                                    });
                                    return;
                                }
                                case 46: {
                                    ToastUtil2.showToast(StringRes3.operationFailed);
                                    return;
                                }
                                // The member-limit text is formatted with the sponsor's display
                                // name for this conversation.
                                case 10000: {
                                    ToastUtil2.showToast(WwUtil.formatString(StringRes3.memberLimitError, new Object[]{sponsorUser.getConversationName(AddMemberConfirmDetailFooterView.this.item.param.mMessageID.getConversationID(), false)}));
                                    return;
                                }
                                default: {
                                    // When the app config enables it and the shared handler
                                    // reports the error as handled, the view only refreshes;
                                    // otherwise control goes on to the generic alert.
                                    if (WwUtil.appConfig.isConversationErrorHandlerEnabled() && ConversationEngine.handleConversationErrorWithoutCallback(AddMemberConfirmDetailFooterView.this.getContext(), errCode, errMsg, Boolean.valueOf(false),
                                            memberUsers.toArray(new User[0]), conversationItem.getConversation())) {
                                        AddMemberConfirmDetailFooterView.this.refreshView();
                                        return;
                                    }

                                    String finalErrMsg = errMsg;
                                    // A null or empty errMsg is replaced by the unknown-error
                                    // string, so the alert is never blank.
                                    if (TextUtils.isEmpty(errMsg)) {
                                        finalErrMsg = WwUtil.getString(StringRes3.unknownError);
                                    }

                                    DialogUtil.showAlertDialog(AddMemberConfirmDetailFooterView.this.getContext(), null, finalErrMsg, WwUtil.getString(StringRes3.confirm), null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                }
                            }
                        }
                    });


        }
    }

    /**
     * Click entry point; all confirmation logic lives in confirm.
     */
    public final void onConfirmClick() {
        confirm();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.addMemberConfirmDetailFooterLayout, this);
    }

    @Override
    public void initView() {
        super.initView();
        this.confirmButton.setOnClickListener(this);
        // Subscribes to the message-list topic that onTPFEvent filters.
        WwUtil.getEventCenter().register(this, new String[]{"topic_message_list_update"});
    }

    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == ViewIds4.confirmButton) {
            onConfirmClick();
        }
    }

    @Override
    public void onTPFEvent(String topic, int what, int arg1, int arg2, Object extra) {
        // TextUtils.equals tolerates a null topic. Only what value 116 on this topic triggers a
        // refresh; other values are ignored.
        if (TextUtils.equals(topic, "topic_message_list_update") && what == 116) {
            refreshView();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Disabled with the confirmed text; uncommitStatus below is its enabled counterpart.
        Runnable confirmedStatus = new Runnable() {
            @Override
            public void run() {
                ViewUtil.setEnabledIfChanged(getConfirmButton(AddMemberConfirmDetailFooterView.this), false);
                getConfirmButton(AddMemberConfirmDetailFooterView.this).setText(StringRes3.confirmedText);
            }
        };
        Runnable uncommitStatus = new Runnable() {
            @Override
            public void run() {


                ViewUtil.setEnabledIfChanged(getConfirmButton(AddMemberConfirmDetailFooterView.this), true);
                getConfirmButton(AddMemberConfirmDetailFooterView.this).setText(StringRes3.confirmText);
            }
        };

        // The state is chosen in this order: no message gives enabled, flag bit 4 gives disabled,
        // a non-confirm message or an unknown conversation gives enabled, and otherwise membership
        // of every invited ID decides.
        MessageBaseItem messageItem = MessageManager2.getInstance().getMessageItem(this.item.param.mMessageID);
        if (messageItem != null) {
            if (WwUtil.hasFlag(messageItem.getFlag(), 4)) { // 消息已确认
                confirmedStatus.run();
            } else {
                ConversationItem conversationItem = ConversationEngine.getInstance().findConversationItem2(messageItem.getConversationID());
                if (!(messageItem instanceof SystemAddMemberConfirmMessageItem) || conversationItem == null) {
                    uncommitStatus.run();
                } else {
                    boolean confirmed = true; // 所有成员都在群里, 则status为已确认, 否则为待确认
                    // Stops at the first invited ID not in the conversation. With invited {3, 7}
                    // and only 3 a member, confirmed becomes false at 7 and the button stays
                    // enabled. An empty invited list leaves confirmed true.
                    for (Long memberId : WwUtil.toLongList(((SystemAddMemberConfirmMessageItem) messageItem).getInvitedUserIds())) {
                        if (!conversationItem.isMember(memberId)) {
                            confirmed = false;
                            break;
                        }
                    }

                    if (confirmed) {
                        confirmedStatus.run();
                    } else {
                        uncommitStatus.run();
                    }
                }
            }
        } else {
            uncommitStatus.run();
        }
    }

    public void setItem(AddMemberItem paramSmartAddItem) {
        this.item = paramSmartAddItem;

        // Refreshes at once so the button reflects the new item; refreshView dereferences item
        // without a null check, so the argument must not be null.
        refreshView();
    }

}
