/*
 * Shows a text-card message. A refresh fills contentText from the trimmed title and description2
 * from the description, both passed through replaceSpecailHtmlLabel, and also sets the button text
 * and link URL from the card. The summary is the item's content, or an empty string when there is
 * no entity. buildMockData makes a sample card with fixed text, colour, button settings and vids
 * from the sample accessor. The view type is 124 in both directions.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.RichMessageSamples;
import unnamed.StringUtils3;

public class LeaveInheritNotifyMessageItem extends MessageItem<WwRichmessage.API_TextCard> {

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        result.setSummary(getSummary());

        final WwRichmessage.API_TextCard message = getMessageEntity();
        // Whitespace is trimmed from the title before the HTML label replacement.
        contentText = StringUtils3.trimWhitespace(StringUtils3.bytesToString(message.title));
        contentText = replaceSpecailHtmlLabel(contentText);

        description2 = StringUtils3.bytesToString(message.description);
        description2 = replaceSpecailHtmlLabel(description2);

        buttonText = StringUtils3.bytesToString(message.btnTxt);
        linkUrl = StringUtils3.bytesToString(message.url);

        return result;
    }

    @Override
    public CharSequence getSummary() {
        if (getMessageEntity() == null) {
            // With no entity this logs an error and returns an empty string instead of reading
            // content.
            Logger3.error("LeaveInheritNotifyMessageItem", "getSummary null entity");
            return "";
        }

        return getContent();
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.API_TextCard.parseFrom(data);
    }

    @Override
    public WwRichmessage.API_TextCard buildMockData() {
        WwRichmessage.API_TextCard textCard = new WwRichmessage.API_TextCard();
        textCard.actionType = 1;
        textCard.btnPos = 2;
        textCard.btnTxt = "点击查看".getBytes();
        textCard.color = "#f5f5f5".getBytes();
        textCard.description = "这是一条离职继承提醒消息测试".getBytes();
        textCard.hideBtn = false;
        textCard.title = "离职继承提醒卡片".getBytes();
        textCard.vids = RichMessageSamples.accessor.getVidList();
        return textCard;
    }

    @Override
    public int getViewType(boolean outgoing) {
        return 124;
    }
}
