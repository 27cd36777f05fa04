/*
 * Turns a parsed WwRichmessage.Card into a chat card. parseMessage decodes the raw bytes, and
 * doRefreshContent stores the entity in card2 before the two private helpers read it. The content
 * type chooses both the view type and which card field becomes the summary, so every method here
 * switches on the same values 31, 32 and 33.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.MLog;
import unnamed.StringUtils;

public class AppCardMessageWithHeadItem extends MessageItem<WwRichmessage.Card> {

    private static final String TAG = "AppCardMessageWithHeadItem";

    public WwRichmessage.Card card2 = null;

    @Override
    public int getViewType(boolean isSender) {
        int contentType = getContentType();
        switch (contentType) {
            case 31:
            case 33:
                if (isSender) {
                    return 106;
                } else {
                    return 105;
                }
            case 32:
                if (isSender) {
                    return 0;
                }
                return 5;
        }
        return 5;
    }

    private void generateCardMsgContent() {

        if (card2 == null) {
            MLog.log(TAG, "generateCardMsgContent", "arg is null");
            return;
        }

        // Reads the viewType field already held by the item; nothing in this class sets it.
        if (this.viewType == 5) {
            this.title = StringUtils.bytesToString(card2.text);
        }
    }

    private CharSequence generateCardSummary() {

        if (this.card2 == null) {
            return "";
        }

        String result = "";
        int cType = getContentType();
        if (cType == 32) {
            result = StringUtils.bytesToString(card2.text);
        } else if (cType == 31
                || cType == 33) {
            // items may be missing or empty, so the length is checked before taking the first
            // entry. With no items the summary stays empty.
            if (WwUtil.arrayLength(card2.items) > 0) {
                result = StringUtils.bytesToString(card2.items[0].title);
            }
        }

        return result;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.Card.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();

        // card2 must be assigned first because both helpers read it and return early when it is
        // null.
        card2 = getMessageEntity();
        generateCardMsgContent();
        result.setSummary(generateCardSummary());

        return result;
    }
}
