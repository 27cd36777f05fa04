/*
 * Lets the user pick a group member and, after a confirm dialog, hand the group admin role to that
 * member. It builds on GroupMemberActivity's member list: shouldSkipMember hides the owner, and
 * shouldSkipSearchItem hides the logged-in user's contact from search. onPostInit first refreshes
 * every member's user data into the ConversationEngine cache and then refreshes the list. A tap
 * goes through showTransferDialog, transferAdmin and doTransferAdmin2, which raises a progress
 * dialog and starts the transfer. The callback built in the constructor clears the progress state
 * and either reports the error or sets the result, publishes an update and finishes.
 */
package com.tencent.wework.msg.controller;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import unnamed.ConversationItem2;
import unnamed.BaseDialogUtil;
import unnamed.UserItem;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.UserManagerProvider;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.ContactNavigator;
import unnamed.GroupSettingEngine;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.ConversationManager2;

public class GroupAdminTransformActivity extends GroupMemberActivity {

    private static final String TAG = "GroupAdminTransformActivity";
    /**
     * Set to TRUE only when the transfer callback reports error code 0, right before finish.
     */
    public Boolean mIsFinished;
    /**
     * TRUE from the moment a transfer is started until its callback answers, whatever the outcome.
     */
    public Boolean mTransferAdmining = Boolean.FALSE;
    private ICommonConversationOperateCallback mTransferAdminCallback;

    public GroupAdminTransformActivity() {
        this.mIsFinished = Boolean.FALSE;
        this.mTransferAdminCallback = new ICommonConversationOperateCallback() {

            @Override
            public void onResult(int errorCode, Conversation conversation, String view) {
                Logger3.info(TAG, "mTransferAdminCallback->onResult:", Integer.valueOf(errorCode), view);
                // Cleared and the progress dialog dismissed before any branch, so every result
                // ends the in-progress state.
                mTransferAdmining = Boolean.FALSE;
                BaseDialogUtil.dismissProgressDialog(GroupAdminTransformActivity.this);
                if (errorCode == 218) {
                    ConversationEngine.showErrorTips(GroupAdminTransformActivity.this, view);
                } else if (errorCode == 221) {
                    ConversationEngine.showErrorDialog(GroupAdminTransformActivity.this, view);
                } else if (errorCode == 0) {
                    mIsFinished = Boolean.TRUE;
                    Logger3.info(TAG, "mIsFinished is true");
                    ToastUtil2.show(getResultMessageId(true), 1);
                    GroupAdminTransformActivity.this.setResultOk();
                    // After success, listeners on CRM_ROOM_UPDATE are told with code 3, and the
                    // conversation item is refreshed before the screen closes.
                    WwUtil.getEventCenter().publish("CRM_ROOM_UPDATE", 3, 0, 0, null);
                    GroupSettingEngine.getInstance().refreshConversationItem();
                    GroupAdminTransformActivity.this.finish();
                } else if (!StringUtils3.isEmpty(view)) {
                    BaseDialogUtil.showMessageDialog(GroupAdminTransformActivity.this, null, view, WwUtil.getString(ResourceIds11.dialog_confirm), "");
                } else {
                    ToastUtil2.show(getResultMessageId(false), 2);
                }
            }
        };
    }

    /**
     * Static entry used by the dialog's click listener to reach the private doTransferAdmin2.
     */
    public static void transferAdmin(GroupAdminTransformActivity groupAdminTransformActivity,
                                 IContactItem iContactItem) {
        groupAdminTransformActivity.doTransferAdmin2(iContactItem);
    }

    private void doTransferAdmin2(IContactItem iContactItem) {
        Logger3.info(TAG, "doTransferAdmin()");
        // A null contact returns before the flag or progress dialog are set, so no dialog is left
        // open.
        if (iContactItem == null) {
            return;
        }
        this.mTransferAdmining = Boolean.TRUE;
        BaseDialogUtil.showProgressDialog(this, getTransferMessage());
        // Sends the chosen user's remoteId; the result arrives in mTransferAdminCallback.
        GroupSettingEngine.getInstance().transferGroupAdmin(iContactItem.getUser().getInfo().remoteId, this.mTransferAdminCallback);
    }


    @Override
    public void onMemberClicked(@NonNull IContactItem iContactItem) {
        // Always opens the dialog with an empty suffix.
        showTransferDialog(iContactItem, "");
    }

    @Override
    public void setResultOk() {
        // Result code 1 marks a completed transfer for the caller.
        setResult(1);
    }

    @Override
    public void updateTopBarButtons() {
        // Slot 2 holds the title text and slot 16 an action icon.
        this.mTopBarView.setButton(2, 0, WwUtil.getString(ResourceIds11.transfer_admin_title));
        this.mTopBarView.setButton(16, DrawableRes2.ic_top_bar_action, 0);
    }

    @Override
    public void onPostInit() {
        ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItem(this.mConversationId);
        if (conversationItem2 == null) {
            return;
        }
        List<WwConversation.ConvMember> groupMembers = GroupSettingEngine.getInstance().getGroupMembers();
        ArrayList arrayList = new ArrayList();
        // Collects every member's remote id, including the owner, so all users are refreshed in
        // one request.
        for (WwConversation.ConvMember convMember : groupMembers) {
            arrayList.add(Long.valueOf(convMember.userRemoteId));
        }
        UserManagerProvider.getUserManager().refreshUserByIdWithScene(WwUtil.toLongArray(arrayList), 1, conversationItem2.getRemoteId(), new IGetUserByIdCallback() {

            @Override
            public void onResult(int errorCode, User[] users) {
                // The cache is updated only for returned non-null users, but refreshMemberList
                // runs whatever the error code, so the list is redrawn even after a failed fetch.
                if (!WwUtil.isEmpty(users)) {
                    for (User user : users) {
                        if (user != null) {
                            ConversationEngine.getInstance().updateUserCache(user, user.getRemoteId());
                        }
                    }
                }
                GroupAdminTransformActivity.this.refreshMemberList();
            }
        });
    }

    /**
     * True selects the success string, false the failure string; the callback uses these for its
     * toasts.
     */
    public int getResultMessageId(boolean z) {
        return z ? ResourceIds11.transfer_admin_success : ResourceIds11.transfer_admin_failed;
    }

    public String getTransferMessage() {
        return WwUtil.getString(ResourceIds11.transfer_admin_loading);
    }

    public final void showTransferDialog(
            final IContactItem iContactItem, String str) {
        ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItem(this.mConversationId);
        // Without a contact or a known conversation item, no dialog is shown.
        if (iContactItem == null || conversationItem2 == null) {
            return;
        }
        String str2 = "";
        // str2 was just set to "", so this branch is always taken.
        if (StringUtils3.isEmpty(str2)) {
            // When the logged-in user is the owner, the message's second argument is the
            // conversation name; otherwise it is the owner's display name. In both cases the
            // suffix str is appended, with null treated as empty.
            if (conversationItem2.getOwnerId() == AccountProvider.getInstance().getLoginUserId()) {
                str2 = WwUtil.formatString(ResourceIds11.transfer_admin_confirm_message, iContactItem.getDisplayNameInConversation(new ConversationID(this.mConversationId), UserInfo.fromUser(iContactItem.getUser()), true, false), GroupSettingEngine.getInstance().getConversationName()).concat(StringUtils3.nullToEmpty(str));
            } else {
                UserItem userById2 = ConversationEngine.getInstance().getUserById2(conversationItem2.getOwnerId());
                str2 = WwUtil.formatString(ResourceIds11.transfer_admin_confirm_message, iContactItem.getDisplayNameInConversation(new ConversationID(this.mConversationId), UserInfo.fromUser(iContactItem.getUser()), true, false), userById2.getDisplayName()).concat(StringUtils3.nullToEmpty(str));
            }
        }
        BaseDialogUtil.showConfirmDialog(this, null, str2, WwUtil.getString(ResourceIds11.dialog_confirm), WwUtil.getString(ResourceIds11.dialog_cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button starts the
                // transfer.
                if (i == -1) {
                    GroupAdminTransformActivity.transferAdmin(GroupAdminTransformActivity.this, iContactItem);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The page background is applied only when the layout has a list_container view.
        if (findViewById(ViewIds4.list_container) != null) {
            findViewById(ViewIds4.list_container).setBackgroundColor(WwUtil.getColor(this, ColorIds.page_background));
        }
    }

    @Override
    public boolean shouldSkipSearchItem(IContactItem iContactItem) {
        // The logged-in user's own contact is left out of search results.
        return ContactNavigator.getInstance().isLoginContact(iContactItem);
    }

    @Override
    public boolean shouldSkipMember(WwConversation.ConvMember convMember) {
        // A null member is handed to the superclass; any other member is skipped only when it is
        // the group owner.
        if (convMember == null) {
            return super.shouldSkipMember(convMember);
        }
        return convMember.userRemoteId == GroupSettingEngine.getInstance().getOwnerVid();
    }

    @Override
    public void onItemLongClick(View view, int i) {
    }
}
