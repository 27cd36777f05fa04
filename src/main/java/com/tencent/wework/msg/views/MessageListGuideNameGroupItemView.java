/*
 * Renders a notice message whose text ends with a tappable action label. Tapping the label opens
 * an input dialog, and a non-blank entry is sent to ConversationEngine as the new name of the
 * conversation bound to this row. initViews finds the text view, initListeners attaches the span
 * listener and bindData fills the text, so bindData depends on initViews having run first.
 * Forwarding, recalling and collecting are all turned off for this item.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.TextNotifyMessageItem;
import com.tencent.weworklocal.foundation.callback.IModifyConversationNameCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.DialogUtil;
import unnamed.IntentExtrasReader;
import unnamed.Logger3;
import unnamed.MessageIntentSpanListener;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;

public class MessageListGuideNameGroupItemView extends MessageListBaseItemView<TextNotifyMessageItem> implements MessageIntentSpanListener {
    /**
     * Holds the notice text and the appended action link. It stays null until initViews finds it,
     * which is why bindData checks it before use.
     */
    public MessageItemTextView messageTextView;

    @Override
    public void initListeners() {
        super.initListeners();

        // Routes clicks on intent spans in the message text, including the action label appended
        // in bindMessage, to onMessageIntentSpanClick.
        messageTextView.setOnMessageIntentSpanLisener(this);
    }

    @Override
    public boolean onMessageIntentSpanClick(Intent intent, String tag) {
        // The rename targets the conversation bound to this view. If there is none, the click is
        // logged with the message id and still reported as handled, so nothing else reacts to it.
        ConversationItem conversationItem = getConversationItem();

        if (conversationItem == null) {
            Logger3.error("GuideNameGroupItemView", "handleMessageIntentSpanClicked getMessageID", getMessageID());

            return true;
        }

        // Opens an empty input dialog with a title, confirm and cancel labels and a hint. The
        // numeric and boolean arguments are passed to DialogUtil as they stand.
        DialogUtil.showInputDialog(getContext(),
                WwUtil.getString(ResourceIds11.guide_name_group_dialog_title), "",
                WwUtil.getString(ResourceIds11.dialog_button_confirm), WwUtil.getString(ResourceIds11.dialog_button_cancel),
                WwUtil.getString(ResourceIds11.guide_name_group_input_hint), "",
                1, 3, 30,
                false,
                new CustomInputDialog.OnInputFinishListener() {
                    @Override
                    public boolean onInputFinish(boolean canceled, String text) {
                        // Cancelling does nothing. The input is converted null-safely and trimmed
                        // before the blank check, so "   " is ignored just like an empty entry.
                        // The same trimmed text is the name that gets saved.
                        if (!canceled) {
                            if (TextUtils.isEmpty(StringUtils3.toStringSafe(text).trim())) {
                                return true;
                            }

                            ConversationEngine.modifyConversationName(conversationItem.getConversation(), StringUtils3.toStringSafe(text).trim(), new IModifyConversationNameCallback() {
                                @Override
                                public void onResult(int errCode, Conversation conversation, String errMsg) {
                                    // Only failures are reported. The toast shows the returned
                                    // error message when there is one and the generic
                                    // operation-failed string otherwise; success shows nothing
                                    // here.
                                    if (errCode != 0) {
                                        ToastUtil2.show(TextUtils.isEmpty(errMsg) ? WwUtil.getString(ResourceIds11.operation_failed) : errMsg);
                                    }
                                }
                            });
                        }

                        // Returns true whether or not a rename request was sent.
                        return true;
                    }
                });

        // True marks the span click as consumed by this view.
        return true;
    }

    @Override
    public int getType() {
        return 174;
    }

    @Override
    public boolean canForward() {
        return false;
    }

    @Override
    public boolean canRecall() {
        return false;
    }

    @Override
    public boolean canCollect() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.NOTIFY;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.guide_name_group_item;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // Needs both the text view and a bound item; if either is missing, the text view keeps
        // whatever it showed before.
        if (messageTextView != null && getMessageItem() != null) {
            messageTextView.addAutoLinkMask(256);
            messageTextView.setCompoundDrawablesWithIntrinsicBounds(getMessageItem().getDefaultImage(), 0, 0, 0);
            // Joins the content, a space and the action label rendered as link text into one
            // CharSequence. For content "X" the row shows "X <label>", and only the label reaches
            // the span listener.
            messageTextView.setText(TextUtils.concat(getMessageItem().getContent(), " ",
                    IntentExtrasReader.toLinkText(WwUtil.getString(ResourceIds11.guide_name_group_action))));
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        messageTextView = (MessageItemTextView) findViewById(ViewIds4.guide_name_group_text);
    }

    public MessageListGuideNameGroupItemView(Context context) {
        super(context);
    }
}
