package com.tencent.wework.msg.controller;

import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.Logger7;

/**
 * Runs after the server refresh that follows a successful invite-confirm change.
 */
public class GroupManagerActivity$InviteConfirmCallback$InviteConfirmRefreshCallback implements ICoversationOperateCallback {
    public final GroupManagerActivity$InviteConfirmCallback callback;
    public final long costMillis;

    public GroupManagerActivity$InviteConfirmCallback$InviteConfirmRefreshCallback(GroupManagerActivity$InviteConfirmCallback callback,
                                                                                   long costMillis) {
        super();
        this.callback = callback;
        this.costMillis = costMillis;
    }

    @Override
    public void onResult(int resultCode, Conversation conversation) {
        // Syncs the switch from the item's flag whatever resultCode is. The logged cost covers
        // only the setting call, not this refresh.
        this.callback.activity.mInviteConfirmSwitchItemView.setChecked(this.callback.item.isInviteRestricted());
        Logger7.info("GroupManagerActivity", "doInviteConfirmSwitch UpdateConversationsFromSvr errorCode: " + resultCode + " cost: " + this.costMillis + "ms");
    }
}
