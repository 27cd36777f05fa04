/*
 * System-area tip line whose text and optional link come from WwUtil.config on each bind, not from
 * the message. bindData hides the whole item when the configured text is empty; otherwise it shows
 * the text and, when a URL is configured, appends a link label. Tapping that link span reaches
 * handleMessageIntentSpanClicked, which opens the configured URL through WebNavigator.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.IntentExtrasReader;
import unnamed.Logger7;
import unnamed.MessageIntentSpanListener;
import unnamed.ResourceIds6;
import unnamed.ResourceIds11;
import unnamed.ViewIds4;
import unnamed.WebNavigator;

public class MessageListOutSafeTipsItemView extends MessageListBaseItemView<SystemTextMessageItem> implements MessageIntentSpanListener {

    /**
     * Assigned in initViews; setupViews registers the span listener on it, so initViews must run
     * first.
     */
    public MessageItemTextView tipsTextView;
    public String tipsText;
    public String tipsUrl;

    public MessageListOutSafeTipsItemView(Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Routes span clicks in the tip text to handleMessageIntentSpanClicked.
        tipsTextView.setOnMessageIntentSpanLisener(this);
    }

    @Override
    public boolean isAvatarVisible() {
        return false;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return false;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public boolean handleMessageIntentSpanClicked(Intent intent, String text) {
        // Every path returns true, so the span click counts as handled even when nothing opens.
        if (getConversationItem() == null) {
            Logger7.warn("MessageListOutSafeTipsItemView", "handleMessageIntentSpanClicked getMessageID", getMessageID());
            return true;
        }
        if (TextUtils.isEmpty(tipsUrl)) {
            Logger7.warn("MessageListOutSafeTipsItemView", "handleMessageIntentSpanClicked tipsUrl null");
            return true;
        }
        // Uses tipsUrl as stored by the latest bindData.
        WebNavigator.get().startWebActivityForAuth("", tipsUrl);
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.systemLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outSafeTipsLayout;
    }

    @Override
    public int getType() {
        return 241;
    }

    @Override
    public void bindData(ConversationItem md, MessageItem ui) {
        super.bindData(md, ui);
        // Both values are read again on every bind, so a changed config shows on the next rebind.
        tipsText = WwUtil.config.getOutSafeTipsText();
        tipsUrl = WwUtil.config.getOutSafeTipsUrl();
        Logger7.debug("MessageListOutSafeTipsItemView", "updateDataItem", tipsText, tipsUrl);
        // An empty tip hides the item and skips the text update; a later bind with text makes it
        // visible again.
        if (TextUtils.isEmpty(tipsText)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // The text is set only when the view was found and a message item is bound.
        if (tipsTextView != null && getMessageItem() != null) {
            if (TextUtils.isEmpty(tipsUrl)) {
                // The same span flags are set on both paths; only the appended link text differs.
                tipsTextView.setSpanFlags(256);
                tipsTextView.setText(tipsText);
            } else {
                tipsTextView.setSpanFlags(256);
                tipsTextView.setText(TextUtils.concat(tipsText, " ", IntentExtrasReader.buildLinkText(WwUtil.getString(ResourceIds11.outSafeTipsLink))));
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        tipsTextView = (MessageItemTextView) findViewById(ViewIds4.tipsText);
    }

}
