/*
 * System-info item for an external file that failed to send. bindData records the message's flag,
 * fail payload and remote id; updateContent appends either a clickable resend action or a grey
 * submitted note to the base text. A click on the content adds the remote id to a static pending
 * set, shows a toast and asks the conversation service to resend. Success refreshes the content,
 * and failure takes the id out of the set again.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;

import java.util.HashSet;

import unnamed.ColorRes12;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

public class MessageListOutFileFailItemView extends MessageListSystemInfoItemView {

    /**
     * Static, so it is shared by all instances and survives view reuse; ids leave it only when a
     * resend fails.
     */
    public static HashSet<Long>         pendingResendIds = new HashSet<Long>();
    public WwRichmessage.OutFileSendFailMsg outFileSendFailMsg;
    public boolean                      outFileFlagged;
    public long                         remoteId;

    public MessageListOutFileFailItemView(Context context) {
        this(context, null);
    }

    public MessageListOutFileFailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ConversationItem md, MessageItem ui) {
        // This flag alone is enough for updateContent to show the submitted note, whatever the
        // pending set holds.
        outFileFlagged = WwUtil.hasFlag(ui.getFlag(), 8388608);
        outFileSendFailMsg = ui.getOutFileSendFailMsg();
        remoteId = ui.getRemoteId();
        // The fields are set before the base bind so they are already current if that bind
        // refreshes the content.
        super.bindData(md, ui);
    }

    @Override
    public int getType() {
        return 134;
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        if (v.getId() == InfoIds.contentView) {

            // The id is copied so the callback removes the id that was sent even if the view is
            // rebound before it returns.
            final long resendId = remoteId;
            pendingResendIds.add(resendId);
            ToastUtil2.show(ResourceIds11.outFileResendToast);

            ConversationEngine.getConversationService().ResendOutFileMsg(resendId, outFileSendFailMsg, new ISuccessCallback() {

                @Override
                public void onResult(int errCode) {
                    // On success the id stays in the pending set, so this and any later rebinds of
                    // the message show the submitted note.
                    if (errCode == 0) {
                        updateContent();
                    } else {
                        // Removing the id lets the next updateContent show the resend action
                        // again; nothing is refreshed here.
                        pendingResendIds.remove(resendId);
                    }

                }
            });

        }

    }

    @Override
    public void updateContent() {

        super.updateContent();

        // Either case marks the resend as done: an id pending in this process or the flag read in
        // bindData.
        if (pendingResendIds.contains(remoteId) || outFileFlagged) {

            CharSequence other = StringUtils3.colorText(WwUtil.getString(ResourceIds11.outFileResendSubmitted), ColorRes12.inactiveText);
            SpannableStringBuilder ss_builder = new SpannableStringBuilder(getContent()).append("，").append(other);
            getContentItemView().setContent(ss_builder);
            // Clearing the listener stops a second resend from the same item.
            getContentItemView().setOnClickListener(null);

        } else {

            CharSequence other = StringUtils3.colorText(WwUtil.getString(ResourceIds11.outFileResendAction), ColorRes12.clickableText);
            SpannableStringBuilder ss_builder = new SpannableStringBuilder(getContent()).append("，").append(other);
            getContentItemView().setContent(ss_builder);
            // Restores this item as listener, since a reused view may have had it cleared in the
            // other branch.
            getContentItemView().setOnClickListener(this);
        }

    }

}
