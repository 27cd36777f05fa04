/*
 * Item view for an incoming file message of the WechatFileMessageItem kind, built on the incoming
 * file item view and reporting type 114. Opening the file first runs
 * FileCheckUtil.checkBeforeOpen, and the preview activity is opened only from that check's
 * callback. Opening a message item of any other kind does nothing.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;
import com.tencent.wework.msg.views.MessageListFileBaseItemView;
import com.tencent.wework.msg.views.MessageListIncomingFileItemView;

import unnamed.TpfEventHandler;
import unnamed.TPFEvent;
import unnamed.FileCheckUtil;

public class MessageListIncomingWechatFileItemView extends MessageListIncomingFileItemView {
    public MessageListIncomingWechatFileItemView(Context context) {
        super(context);
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public int getType() {
        return 114;
    }

    @Override
    public void openFileByDefault() {
        MessageItem mTmpInfo = this.getMessageItem();
        // instanceof is false for null, so a missing message item is rejected here as well.
        if (mTmpInfo instanceof WechatFileMessageItem) {
            WwUtil.checkNotNull(mTmpInfo);
            final WechatFileMessageItem tmpInfo = (WechatFileMessageItem)mTmpInfo;
            // The preview opens inside the Runnable, so it happens only if checkBeforeOpen runs
            // it. tmpInfo is final so that the anonymous class can capture it.
            FileCheckUtil.checkBeforeOpen(getContext(), mTmpInfo, new Runnable() {

                @Override
                public void run() {
                    // The outer-class this is needed because this inside the Runnable refers to
                    // the Runnable.
                    MessageListFileBaseItemView.openWechatFilePreview(MessageListIncomingWechatFileItemView.this.getActivity(), tmpInfo);
                }
            });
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
