package com.tencent.wework.msg.controller;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.IConversationOperateCallback2;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.AccountProvider;
import unnamed.ConversationManager2;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ToastUtil2;

/**
 * Result handler for setAddMemberConfirmation. On success it requests a server refresh only while
 * the local flag still differs from the target. In every other case it resets the switch to the
 * local flag.
 */
public class GroupManagerActivity$InviteConfirmCallback implements IConversationOperateCallback2 {
    public final GroupManagerActivity activity;
    public final long startTimeMillis;
    public final boolean targetChecked;
    public final ConversationItem item;

    public GroupManagerActivity$InviteConfirmCallback(GroupManagerActivity activity, long startTimeMillis, boolean targetChecked, ConversationItem item) {
        super();
        this.activity = activity;
        this.startTimeMillis = startTimeMillis;
        this.targetChecked = targetChecked;
        this.item = item;
    }

    @Override
    public void onResult(int errorCode, String errorInfo, Conversation conversation) {
        // Measured from the call in doInviteConfirmSwitch. For example, a start of 1000 and a
        // current time of 1350 give 350 ms.
        long costMillis = System.currentTimeMillis() - this.startTimeMillis;
        if (errorCode == 0 && this.targetChecked != this.item.isInviteRestricted()) {
            ConversationService.getService().UpdateConversationsFromSvr(conversation, new GroupManagerActivity$InviteConfirmCallback$InviteConfirmRefreshCallback(this, costMillis));
            return;
        }
        this.activity.mInviteConfirmSwitchItemView.setChecked(this.item.isInviteRestricted());
        Logger7.info("GroupManagerActivity", "doInviteConfirmSwitch errorCode: " + errorCode + " cost: " + costMillis + "ms");
        // 218 and 221 show limit dialogs with the server's errorInfo. 10506 opens token
        // verification. Other non-zero codes show a toast.
        if (errorCode == 218) {
            ConversationManager2.getInstance().showCrmRoomLimitDialog(this.activity, errorInfo);
        } else if (errorCode == 221) {
            ConversationManager2.getInstance().showCorpMaxExternalRoomLimitDialog(this.activity, errorInfo);
        } else if (errorCode == 10506) {
            AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(this.activity);
        } else if (errorCode != 0) {
            ToastUtil2.show(ResourceIds11.operation_failed, 2);
        }
    }
}
