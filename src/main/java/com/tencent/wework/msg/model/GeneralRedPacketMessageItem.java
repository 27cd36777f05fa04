/*
 * Decodes a red-packet message from the raw message content and picks one of four view types from
 * the packet type and the message direction. It also builds the list summary from the message info
 * and, for quotes, uses the wishing text, falling back to a generic red-packet string.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.ContentResult;
import unnamed.IntentFactory;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;

public class GeneralRedPacketMessageItem extends MessageItem {
    /**
     * hongbaotype 2 maps to view type 34 (outgoing) or 35 (incoming); any other type maps to 32 or
     * 33. If parsing fails, it is logged and viewType keeps its earlier value.
     */
    private void generateRedEnvelopeMsgContent() {
        try {
            redEnvelopeContent = WwRedenvelopes.HongBaoMsgContent.parseFrom(this.message.getInfo().content);

            if (redEnvelopeContent.hongbaotype == 2) {
                if (isOutgoing()) {
                    viewType = 34;
                } else {
                    viewType = 35;
                }
            } else {
                if (isOutgoing()) {
                    viewType = 32;
                } else {
                    viewType = 33;
                }
            }
            if (isOutgoing()) {
                // Every refresh of an outgoing packet sets the pay status to true.
                IntentFactory.getInstance().updatePayStatus(true);
            }
        } catch (Exception e) {
            Logger3.warn("GeneralRedPacketMessageItem", "generateRedEnvelopeMsgContent error", e.getMessage());
        }
        // Sits outside the try, so contentText gets the generic red-packet text even when parsing
        // failed.
        contentText = WwUtil.getString(ResourceIds11.chat_message_red_packet_text);
    }

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        generateRedEnvelopeMsgContent();
        CharSequence summary = MessageItem.generateRedEnvelopeSummary(getMessageInfo());
        // A blank generated summary is ignored, and the item keeps whatever summary it had; the
        // summary goes onto the item, not onto the returned result.
        if(!StringUtils3.isBlankSequence(summary)) setSummary(summary);
        return result;
    }

    @Override
    public CharSequence getQuoteSummary() {
        WwRedenvelopes.HongBaoMsgContent bean = getRedEnvelopeMsg();
        // Falls back to the generic text when no packet is decoded or its wishing is blank.
        String summary = bean != null ? StringUtils3.bytesToUtf8(bean.wishing) : null;
        if (StringUtils3.isBlankString(summary)) {
            return WwUtil.getString(ResourceIds11.chat_message_red_packet_text);
        }
        return summary;
    }

    @Override
    public CharSequence getReceiptDetailSummary() {
        return StringUtils3.toStringSafe(getContent());
    }

}
