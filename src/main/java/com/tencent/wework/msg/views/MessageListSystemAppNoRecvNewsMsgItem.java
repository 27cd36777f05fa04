/*
 * A system-info row, type 146, that registers itself as the click listener of its content item and
 * passes clicks with that view's ID to onNewsClicked after the parent handles them.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MessageListSystemAppNoRecvNewsMsgItem extends MessageListSystemInfoItemView {

    public MessageListSystemAppNoRecvNewsMsgItem(Context context) {
        super(context);
    }

    public MessageListSystemAppNoRecvNewsMsgItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the constructor with attributes sets content flags 256; the one-argument
        // constructor leaves them unset.
        setContentFlags(256);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The parent handles the click first; this check then matches only the content item's ID.
        if (v.getId() == MessageListSystemInfoItemView.ItemIds.contentItem) {
            onNewsClicked();// 消息点击事件
        }
    }

    @Override
    public void setupClickListeners() {
        super.setupClickListeners();
        // Without this registration, onClick would never receive clicks on the content item.
        getContentItemView().setOnClickListener(this);
    }

    @Override
    public int getType() {
        return 146;
    }

    public final void onNewsClicked() {
        getConversationItem();
    }
}
