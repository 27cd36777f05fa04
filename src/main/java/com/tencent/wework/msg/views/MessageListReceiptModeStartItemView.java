/*
 * Renders the system message that announces a receipt mode and, for the right messages, adds a
 * tappable hint link. The content, the mode flag with its start time, and the item flag arrive
 * separately through setContent, setExtraState and bindData. Each stores its part and calls
 * refreshContent, which rebuilds the text from whatever has arrived so far. Tapping the link tries
 * to delete the conversation, and the callback set up in init redraws the text when the result
 * comes back.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.IntentExtrasReader;
import unnamed.StringIds;
import unnamed.LogUtil;

/**
 * 已读模式系统消息
 */
public class MessageListReceiptModeStartItemView extends MessageListSystemInfoItemView {

    // 是否有开启模式
    public Boolean hasReceiptFlag;
    /**
     * Raw text last passed to setContent, kept so the hint can be added again or dropped without
     * stacking up.
     */
    public CharSequence contentText;
    public Boolean itemFlag;
    public ICommonResultCallback resultCallback;
    /**
     * Message time passed to setExtraState; only messages sent at or after it can show the hint.
     */
    public long startTime;

    public MessageListReceiptModeStartItemView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        resultCallback = new ICommonResultCallback() {
            @Override
            public void onResult(int result) {
                refreshContent();
            }
        };
    }

    public final boolean isReceiptHintVisible() {
        boolean isSender = getMessageContentType() == 105;
        // Example: startTime 1000, sendTime 1200, content type 105 and itemFlag false give true; a
        // null itemFlag, as before bindData, gives false.
        if(isSender && sendTime >= startTime) {
            if (itemFlag != null && !itemFlag) {
                return true;
            }
        }
        return false;
    }

    public final void refreshContent() {
        if (contentText != null && hasReceiptFlag != null && hasReceiptFlag) {
            CharSequence postfix = isReceiptHintVisible() ?
                    TextUtils.concat(" ", IntentExtrasReader.buildLinkText(WwUtil.getString(StringIds.receipt_mode_hint))) : "";
            // Calls super.setContent rather than this.setContent, which would call refreshContent
            // again and recurse.
            super.setContent(TextUtils.concat(contentText, postfix));
            return;
        }

        // Unless the mode flag is true, the stored text is shown unchanged, even when it is null.
        super.setContent(contentText);
    }

    @Override
    public boolean handleMessageIntentSpanClicked(Intent intent, String name) {
        LogUtil.d("MessageListReceiptModeStartItemView", "handleMessageIntentSpanClicked", "name", name);
        if (getMessageContentType() == 105) {
            // The progress text is shown only when tryDeleteConversation returns true, while the
            // method itself returns true in every case.
            if (ConversationEngine.getInstance().tryDeleteConversation(getContext(), getConversationItem(), resultCallback)) {
                showProgress(WwUtil.getString(StringIds.receipt_mode_processing));
            }
        }
        return true;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        itemFlag = conversationItem.hasItemFlag();
        refreshContent();
    }

    @Override
    public void setContent(CharSequence content) {
        super.setContent(content);

        contentText = content;
        refreshContent();
    }

    @Override
    public void setExtraState(int messageState, CharSequence extraRender, boolean isDelete, boolean updateStatus,
                                 CharSequence txtTalkEvent, int expiredAction, Message msg, boolean isDel, boolean hasReceiptMode,
                                 int expiredInterval, long msgTime, boolean muted, int sessionType, boolean reminded, @MessageItem.FileState int fileState,
                                 boolean a11yReplacedRead, boolean showRead) {
        super.setExtraState(messageState, extraRender, isDelete, updateStatus, txtTalkEvent, expiredAction, msg, isDel, hasReceiptMode, expiredInterval, msgTime, muted, sessionType, reminded, fileState, a11yReplacedRead, showRead);
        hasReceiptFlag = hasReceiptMode;
        startTime = msgTime;
        refreshContent();
    }
}
