/*
 * Follows the same flow for a WwRichmessage.API_TextCard. parseMessage decodes the bytes, and
 * doRefreshContent keeps the entity in textCard and derives content and summary through inherited
 * helpers. The sender gets view type 108 and the receiver 107.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;

public class AppCardTextCardMessageWithHeadItem extends MessageItem<WwRichmessage.API_TextCard> {

    public WwRichmessage.API_TextCard textCard = null;

    @Override
    public int getViewType(boolean isSender) {
        if (isSender) {
            return 108;
        }

        return 107;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.API_TextCard.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();

        this.textCard = getMessageEntity();
        generateContent(this.textCard);

        result.setSummary(generateSummary(this.textCard));

        // Refresh also writes viewType from isOutgoing(), so later reads of the field match the
        // message direction.
        viewType = getViewType(isOutgoing());

        return result;
    }

}
