/*
 * Decodes a WwRichmessage.NewsMsg, keeps it in newsMsg, and builds its content and summary through
 * the inherited generateContent and generateSummary. The view type depends only on direction: 110
 * for the sender and 109 otherwise.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;

public class AppCardNewsCardMessageWithHeadItem extends MessageItem<WwRichmessage.NewsMsg> {
    public WwRichmessage.NewsMsg newsMsg = null;

    @Override
    public int getViewType(boolean isSender) {
        if (isSender) {
            return 110;
        }

        return 109;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.NewsMsg.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();

        // Stored before use so that newsMsg holds the same object that the content and summary
        // were built from.
        this.newsMsg = getMessageEntity();
        generateContent(this.newsMsg);

        result.setSummary(generateSummary(this.newsMsg));

        return result;
    }

}
