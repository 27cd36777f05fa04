/*
 * Shows the system message that asks for confirmation of an added member. setupViews registers
 * this view as the content view's intent-span listener, and refreshContent puts the item's prefix
 * icon on the left. Any intent link tap opens AddMemberConfirmActivity for this message's ID.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.msg.controller.AddMemberConfirmActivity;
import com.tencent.wework.msg.model.SystemAddMemberConfirmMessageItem;

public class MessageListAddMemberConfirmItemView extends MessageListSystemInfoItemView<SystemAddMemberConfirmMessageItem> {

    public MessageListAddMemberConfirmItemView(Context context) {
        super(context);
    }

    // View type of the add-member confirmation item
    @Override
    public int getType() {
        return 104;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        getContentItemView().setMessageIntentSpanClickLisener(this);
    }

    @Override
    public void refreshContent() {
        super.refreshContent();

        if (getMessageItem() != null) {
            getContentItemView().setLeftInfoIcon(getMessageItem().getPrefixIcon());
        }
    }

    @Override
    public boolean onMessageIntentSpanClick(Intent intent, String str) {
        // The intent and span name are ignored; returning true stops the caller from starting the
        // intent itself.
        AddMemberConfirmActivity.Param param = new AddMemberConfirmActivity.Param();
        param.mMessageID = getMessageItem().getMessageID();
        AddMemberConfirmActivity.launch(getContext(), param);
        return true;
    }
}
