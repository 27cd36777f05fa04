/*
 * Message list for app conversations whose detail entry, menu and bottom padding depend on whether
 * the conversation is app 10085.
 */
package com.tencent.wework.msg.controller;

import android.content.Intent;

import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;

import unnamed.DrawableIds;

public class CommonAppConversationMessageListFragment extends MessageListFragment {
    @Override
    public Intent prepareCameraIntent(Intent intent) {
        return CommonAppConversationDetailActivity.createDetailIntent(this.getContext(), null, this.conversationRemoteId);
    }

    @Override
    public boolean isDetailEntryEnabled() {
        // The detail entry and the menu are off only for app 10085; a conversation that is not
        // found keeps them on.
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.conversationId);
        boolean enabled;
        if(item != null && item.isApp(10085)) {
            enabled = false;
        } else {
            enabled = true;
        }

        return enabled;
    }

    @Override
    public boolean isMenuEnabled() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.conversationId);
        boolean enabled;
        if(item != null && item.isApp(10085)) {
            enabled = false;
        } else {
            enabled = true;
        }

        return enabled;
    }

    @Override
    public int getBottomPadding() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.conversationId);
        // Returns 0 for app 10085, otherwise the value of DrawableIds.top_bar_detail_icon.
        return item != null && item.isApp(10085)?0:DrawableIds.top_bar_detail_icon;
    }
}
