/*
 * Base for messages that can carry a quoted message. refreshQuoteInfo reads the ExtraQuoteMessage
 * extension from the wrapped message's extra content and rebuilds quoteItems from the forwarded
 * message inside it. The getters read extraQuoteMessage and return an empty string or 0 when it,
 * or its message, is absent. Quoted items are built by wrapping the forwarded payload in a fresh
 * Message and running it through MessageItem.build, copying over the device info, source network
 * and remote id of the quoting message. getPreviewQuoteContent and getPlainTextWithOrigin flatten
 * quoteItems into text, so refreshQuoteInfo must run before they can show the quote.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ConversationManager2;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.WeworkMember;

public abstract class QuotableMessageItem extends RevokableMessageItem {
    /**
     * Cleared and refilled by refreshQuoteInfo. The field is final, so views handed out by
     * getQuoteTextMessageList keep pointing at the same list.
     */
    public final List<MessageItem> quoteItems = new ArrayList<>();
    /**
     * Assigned only by refreshQuoteInfo, and only when the message has extra content.
     */
    public WwMessage.ExtraQuoteMessage extraQuoteMessage;

    public WwMessage.ExtraQuoteMessage getExtraQuoteMessage() {
        return this.extraQuoteMessage;
    }

    public final void refreshQuoteInfo() {
        WwMessage.Message wwmsg;
        // Cleared first, so an early return leaves no items from an earlier call.
        this.quoteItems.clear();
        if (getMessage() == null || (wwmsg = getMessage().getInfo()) == null) {
            return;
        }
        if (wwmsg.extraContent != null) {
            this.extraQuoteMessage = (WwMessage.ExtraQuoteMessage) wwmsg.extraContent.getExtension(WwMessage.qUOTEMESSAGE);
        }
        WwMessage.ExtraQuoteMessage eqm = this.extraQuoteMessage;
        if (eqm != null) {
            ForwardMessageProto.ForwardMessage message = eqm.message;
            if (message == null) {
                return;
            }
            // A quoted multi-message forward collapses into one rich text item built from the
            // summary of a temporary multiple-message item, not one item per forwarded message. If
            // the temporary item is not a MultipleMessageItem, or no rich message can be built,
            // nothing is added.
            if (MessageItem.isMultipleMessage(message.contenttype)) {
                ForwardMessageProto.ForwardMessages fms2 = message.getExtension(ForwardMessageProto.fORWARDMESSAGES);
                if (fms2 != null && !WwUtil.isEmpty(fms2.messages)) {
                    MessageItem temp = MessageItem.buildTemp(123, fms2);
                    if (temp instanceof MultipleMessageItem) {
                        WwRichmessageBase.RichMessage rm = MessageManager2.buildRichMessage(temp.getSummary());
                        if (rm != null) {
                            this.quoteItems.add(MessageItem.buildTemp(2, rm, message.extraDatas));
                        }
                    }
                }
            } else {
                // Other types go through buildMessageItem with this item's conversation and
                // message info, so the quoted items carry this message's device info, source
                // network and remote id.
                List<MessageItem> mits = buildMessageItem(message, getFromConversation(), getMessage().getInfo());
                this.quoteItems.addAll(mits);
            }
            Logger3.log("QuotableMessageItem", "refreshQuoteInfo ret size", WwUtil.sizeOf(this.quoteItems));
        }
    }

    public List<MessageItem> getQuoteTextMessageList() {
        // A read-only view over the live list, so it shows later refreshes without being fetched
        // again.
        return Collections.unmodifiableList(this.quoteItems);
    }

    public String getQuoteMessageAppInfo() {
        byte[] appinfo;
        WwMessage.ExtraQuoteMessage extraQuoteMessage = this.extraQuoteMessage;
        if (extraQuoteMessage == null || (appinfo = extraQuoteMessage.appinfo) == null) {
            return "";
        }
        return StringUtils3.bytesToString(appinfo);
    }

    public boolean isTextSubSelectQuoteMessage() {
        WwMessage.ExtraQuoteMessage extraQuoteMessage = this.extraQuoteMessage;
        // True only for a quote of selected text, where quoteRangeText holds at least one element.
        return extraQuoteMessage != null && extraQuoteMessage.quoteRangeText != null && extraQuoteMessage.quoteRangeText.length > 0;
    }

    public long getQuoteMessageSenderId() {
        ForwardMessageProto.ForwardMessage message;
        WwMessage.ExtraQuoteMessage extraQuoteMessage = this.extraQuoteMessage;
        if (extraQuoteMessage == null || (message = extraQuoteMessage.message) == null) {
            // 0 marks a missing sender; getQuoteMessageSenderName only looks up positive ids.
            return 0;
        }
        return message.uin;
    }

    public long getQuoteMessageSendTime() {
        ForwardMessageProto.ForwardMessage message;
        WwMessage.ExtraQuoteMessage extraQuoteMessage = this.extraQuoteMessage;
        if (extraQuoteMessage == null || (message = extraQuoteMessage.message) == null) {
            return 0;
        }
        return message.time;
    }

    public CharSequence getQuoteMessageSenderName() {
        return getQuoteMessageSenderName(getConversationID());
    }

    public CharSequence getQuoteMessageSenderName(ConversationID cid) {
        long senderId = getQuoteMessageSenderId();
        // Ids of zero or below, and senders with no local member, yield an empty string.
        if (senderId > 0) {
            WeworkMember quoteMember = ConversationManager2.getInstance().getUser(senderId);
            if (quoteMember != null) {
                return quoteMember.getConversationName(cid, true);
            }
        }
        return "";
    }

    /**
     * Joins one line per quoted item. A separator is added only after text that is already
     * non-empty, so an empty first item adds no blank line.
     */
    public CharSequence getPreviewQuoteContent() {
        CharSequence text = "";
        for (MessageItem msg : this.quoteItems) {
            if (!TextUtils.isEmpty(text)) {
                text = TextUtils.concat(text, StringUtils3.lineSeparator());
            }
            if (msg instanceof RichTextMessageItem) {
                text = TextUtils.concat(text, msg.getContent());
            } else if (MessageItem.isForwardMessage(msg.getContentType())) {
                if (!StringUtils3.isBlankSequence(msg.getExtraContent())) {
                    text = TextUtils.concat(text, WwUtil.formatString(ResourceIds11.quoteItemFormat, msg.getExtraContent()));
                } else {
                    text = TextUtils.concat(text, msg.getSummary());
                }
            } else if (MessageItem.isLocation(msg.getContentType())) {
                // Locations show the location label, followed by the quote summary when that is
                // not blank.
                text = TextUtils.concat(text, WwUtil.getString(ResourceIds11.locationLabel));
                CharSequence locationInfo = msg.getQuoteSummary();
                if (!StringUtils3.isBlankSequence(locationInfo)) {
                    text = String.format("%s%s", text, locationInfo);
                }
            } else if (msg.getEmojiInfo() != null) {
                // Emoji items use their name, or the default emoji name when it is empty, wrapped
                // in quoteItemFormat.
                String desc = msg.getEmojiInfo().field_name;
                if (TextUtils.isEmpty(desc)) {
                    desc = WwUtil.getString(ResourceIds11.emojiDefaultName);
                }
                text = TextUtils.concat(text, WwUtil.formatString(ResourceIds11.quoteItemFormat, desc));
            } else {
                text = TextUtils.concat(text, msg.getSummary());
            }
        }
        return text;
    }

    public CharSequence getPlainTextWithOrigin() {
        CharSequence metaInfo = "";
        // The sender line is added only when isConversationMuted2 is true for this conversation;
        // null is passed as the conversation id for the name lookup.
        if (ConversationEngine.getInstance().isConversationMuted2(getConversationId())) {
            CharSequence senderName = getQuoteMessageSenderName(null);
            if (!StringUtils3.isBlankSequence(senderName)) {
                metaInfo = TextUtils.concat(WwUtil.formatString(ResourceIds11.quoteSenderFormat, senderName, ""), StringUtils3.lineSeparator());
            }
        }
        CharSequence previewContent = getPreviewQuoteContent();
        // Layout: delimiter, optional sender line, quoted text, delimiter, newline, six dashes,
        // newline, this message's own content, newline. For example, quote "hi" and reply "ok"
        // give the delimited "hi", then a dash line, then "ok".
        return TextUtils.concat(WwUtil.getString(ResourceIds11.quoteDelimiter), metaInfo, previewContent, WwUtil.getString(ResourceIds11.quoteDelimiter), StringUtils3.lineSeparator(), "------", StringUtils3.lineSeparator(), getContent(), StringUtils3.lineSeparator());
    }

    /**
     * When the forward carries the bytes extension and the payload is a BytesMessage, its content
     * bytes are used directly; any other payload is serialized whole.
     */
    private static byte[] generateMsgContent(ForwardMessageProto.ForwardMessage msg, ExtendableMessageNano extMsg) {
        if (!msg.hasExtension(ForwardMessageProto.bYTEMESSAGES) || !(extMsg instanceof WwRichmessage.BytesMessage)) {
            return MessageNano.toByteArray(extMsg);
        }
        WwRichmessage.BytesMessage bytesMessage = (WwRichmessage.BytesMessage) extMsg;
        return bytesMessage.content;
    }

    /**
     * Chooses the payload extension by content type. Image, file and voice share the file
     * extension, mini-app messages use the link extension, picture-text tries forward messages and
     * then bytes, and unknown types use bytes. A null payload returns an empty list. The boolean
     * parameter is not read.
     */
    public static List<MessageItem> buildMessageItem(ForwardMessageProto.ForwardMessage msg, WwConversation.Conversation conversation, boolean reserved, WwMessage.Message orgMessage) {
        List<MessageItem> temp = new ArrayList<>();
        ExtendableMessageNano extMsg = null;
        if (MessageItem.isTextMessage(msg.contenttype)) {
            WwRichmessageBase.RichMessage richMessage = msg.getExtension(ForwardMessageProto.rICHMESSAGE);
            extMsg = richMessage;
            // quoted rich text keeps at most 50 segments
            if (richMessage != null && WwUtil.lengthOf(richMessage.messages) > 50) {
                // Truncates in place, so the rich message extension held by msg is changed too.
                richMessage.messages = Arrays.copyOf(richMessage.messages, 50);
            }
        } else if (MessageItem.isImageMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.fILEMESSAGE);
        } else if (MessageItem.isFileMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.fILEMESSAGE);
        } else if (MessageItem.isVoiceMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.fILEMESSAGE);
        } else if (MessageItem.isForwardMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.fORWARDMESSAGES);
        } else if (MessageItem.isPicTxtMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.fORWARDMESSAGES);
            if (extMsg == null) {
                extMsg = msg.getExtension(ForwardMessageProto.bYTEMESSAGES);
            }
        } else if (MessageItem.isLink(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.lINKMESSAGE);
        } else if (MessageItem.isLocation(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.lOCATIONMESSAGE);
        } else if (MessageItem.isDynamicExpression(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.eMOTIONMESSAGE);
        } else if (MessageItem.isVideoMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.vIDEOMESSAGE);
        } else if (MessageItem.isWeAppMessage(msg.contenttype)) {
            extMsg = msg.getExtension(ForwardMessageProto.lINKMESSAGE);
        } else {
            extMsg = msg.getExtension(ForwardMessageProto.bYTEMESSAGES);
        }
        if (extMsg != null) {
            Message wrapMsg = Message.NewMessage();
            WwMessage.Message info2 = new WwMessage.Message();
            info2.contentType = msg.contenttype;
            info2.content = generateMsgContent(msg, extMsg);
            info2.sender = msg.uin;
            try {
                // If the extra data fails to parse, the failure is logged and extraContent stays
                // null; it is recreated below when orgMessage is present.
                info2.extraContent = WwMessage.ExtraContent.parseFrom(msg.extraDatas);
            } catch (Exception e) {
                Logger7.d("QuotableMessageItem", "buildMessageItem", e.getMessage());
            }
            // With an original message, the wrapped copy takes its device info, source network and
            // remote id, creating extra content if needed to hold the source network.
            if (orgMessage != null) {
                info2.devinfo = orgMessage.devinfo;
                WwMessage.ExtraSourceNet sourceNet = MessageItem.getMessageSourceNet(orgMessage);
                if (info2.extraContent == null) {
                    info2.extraContent = new WwMessage.ExtraContent();
                }
                info2.extraContent.setExtension(WwMessage.sOURCENET, sourceNet);
                info2.remoteId = orgMessage.remoteId;
            }
            wrapMsg.setInfo(info2);
            // MessageItem.build may return several items, and all of them are kept.
            temp.addAll(MessageItem.build(null, conversation, wrapMsg));
        }
        return temp;
    }

    public static List<MessageItem> buildMessageItem(ForwardMessageProto.ForwardMessage msg, WwConversation.Conversation conversation, WwMessage.Message orgMessage) {
        return buildMessageItem(msg, conversation, false, orgMessage);
    }

    public boolean isEmptyReplyMsg() {
        WwMessage.ExtraQuoteMessage extraQuoteMessage = this.extraQuoteMessage;
        // An empty reply is either flagged in the quote extension or has blank content of its own.
        return (extraQuoteMessage != null && extraQuoteMessage.isEmptyReply) || StringUtils3.isBlankSequence(getContent());
    }

    // bit 512 of the message flag marks a quote message
    private static boolean isQuoteMessage(int flag) {
        return WwUtil.hasFlag(flag, 512L);
    }

    public static boolean isQuoteMessage(WwMessage.Message msg) {
        // A null message counts as not a quote.
        if (msg == null) {
            return false;
        }
        return isQuoteMessage(msg.flag);
    }
}
