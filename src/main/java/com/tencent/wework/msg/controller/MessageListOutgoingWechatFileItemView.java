/*
 * Item view for an outgoing file message of the WechatFileMessageItem kind, reporting type 115.
 * Unlike the incoming counterpart, opening the file goes straight to
 * MessageListFileBaseItemView.openWechatFilePreview without any check step first. Message items of
 * any other kind are ignored.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;
import com.tencent.wework.msg.views.MessageListFileBaseItemView;
import com.tencent.wework.msg.views.MessageListOutgoingFileItemView;

import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public class MessageListOutgoingWechatFileItemView extends MessageListOutgoingFileItemView {
    public MessageListOutgoingWechatFileItemView(Context context) {
        super(context);
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public int getType() {
        return 115;
    }

    @Override
    public void openFileByDefault() {
        MessageItem mTmpInfo = this.getMessageItem();
        // instanceof is false for null, so a missing message item is rejected here as well.
        if (mTmpInfo instanceof WechatFileMessageItem) {
            WwUtil.checkNotNull(mTmpInfo);
            WechatFileMessageItem tmpInfo = (WechatFileMessageItem)mTmpInfo;
            // The preview is started from the activity that hosts this item view.
            MessageListFileBaseItemView.openWechatFilePreview(this.getActivity(), tmpInfo);
        }
    }

    @Override
    public void bindData(ConversationItem item, MessageItem info) {
        super.bindData(item, info);
        MessageItem mTmpInfo = info;
        if (mTmpInfo instanceof WechatFileMessageItem) {
            WwUtil.checkNotNull(mTmpInfo);
            WechatFileMessageItem tmpInfo = (WechatFileMessageItem)mTmpInfo;
        }

    }
}
