/*
 * Base for message items that contain an app card child view. bindData reads the card's title,
 * subject, description and icon from the message item and writes them into that child. A click on
 * the child opens the message's card link URL in a web activity. The child is looked up on first
 * use and gets this view as its click listener at that moment.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ViewIds4;
import unnamed.WebNavigator;

public abstract class MessageListAppCardBaseItemView extends MessageListBaseItemView {
    public MessageListAppCardItemView appCardItemView = null;

    public MessageListAppCardBaseItemView(Context context) {
        super(context);
    }

    /**
     * Caches the child on the first call. The click listener is set only then, so card clicks
     * reach onClick only after a bind or a setAppCardMessage call.
     */
    private MessageListAppCardItemView getAppCardItemView() {
        if (this.appCardItemView == null) {
            this.appCardItemView = ((MessageListAppCardItemView) findViewById(ViewIds.appCardViewId));
            this.appCardItemView.setOnClickListener(this);
        }
        return this.appCardItemView;
    }

    @Override
    public abstract int getType();

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        setAppCardMessage(messageItem.getAppCardMessageTitle(), messageItem.getAppCardMessageSubject(), messageItem.getAppCardMessageDescription(), messageItem.getAppCardMessageIconUrl(), messageItem.getDefaultIcon(), messageItem.getAppCardMessageLinkUrl());
    }

    @Override
    public void onClick(View view) {
        // The base click handling runs first for every view. The link opens only when a message
        // item is bound and the clicked view is the card, and the URL is read again from the
        // message item.
        super.onClick(view);
        MessageItem messageItem = getMessageItem();
        if (messageItem == null) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.appCardViewId) {
            WebNavigator.getInstance().startWebActivityForBBS_BbsWebActivity(messageItem.getAppCardMessageLinkUrl());
        }
    }

    public void setAppCardMessage(CharSequence title, CharSequence subject, CharSequence description, String iconUrl, int defaultIcon, String linkUrl) {
        getAppCardItemView().setTitle(title);
        getAppCardItemView().setImage(iconUrl, defaultIcon);
        getAppCardItemView().setSubject(subject);
        getAppCardItemView().setDescription(description);
    }

    public interface ViewIds extends MessageListBaseItemView.ResourceIds {
        int appCardViewId = ViewIds4.appCardView;
    }
}
