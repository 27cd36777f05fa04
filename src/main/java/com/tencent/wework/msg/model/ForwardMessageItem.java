/*
 * Builds the preview for a message that carries a bundle of forwarded messages. doRefreshContent
 * reads the decoded ForwardMessages entity and puts its title into description2. It joins up to
 * four forwarded entries into contentText, records each one in referenceContents, and stores the
 * conversation type of the last entry it processed in sourceConvType. The summary getters (search,
 * quote, reference, receipt, forward, source type) then read those fields, so they depend on a
 * refresh having run. transformInnerMixedMessages works on a serialized copy of the entity: it
 * flattens picture-text bundles and group-notification doc cards into their inner entries, then
 * rebuilds a temporary Message from the result; transformInnerMixedMessageItems wraps that Message
 * as a new ForwardMessageItem.
 */
package com.tencent.wework.msg.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ConversationItemBase;
import unnamed.GroupNotificationCardDrawHelper;
import unnamed.H5Context;
import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;

/**
 * Message item whose entity is a ForwardMessages list; the view types are 12 for outgoing and 13
 * for incoming.
 */
public class ForwardMessageItem
        extends MessageItem<ForwardMessageProto.ForwardMessages> {

    /**
     * Holds the convType of the last entry handled by doRefreshContent's loop; it stays null until
     * a refresh reaches an entry, and getSourceConversationType turns null into 0.
     */
    public Integer         sourceConvType;
    /**
     * Holds one entry per previewed forwarded message, in order, and is rebuilt on each refresh;
     * getReferenceContent returns this same list, not a copy.
     */
    public List<CharSequence> referenceContents = new ArrayList<>();

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        // With no entity, the empty result returns before contentText, description2 or
        // referenceContents are touched, so they keep the values from any earlier refresh.
        if (getMessageEntity() == null) {
            Logger7.warn("ForwardMessageItem", "message is null");
            return result;
        }

        // Cleared first so that repeated refreshes don't stack entries from earlier runs.
        referenceContents.clear();

        // Decodes and normalizes the title bytes; description2 becomes the forward title built
        // from it and the history flag.
        String title = StringUtil3.normalize(StringUtil3.bytesToString(getMessageEntity().messageTitle)).toString();
        setExtraState(getMessageEntity().isHistoryForward);
        description2 = MessageItem.getForwardMessageTitle(title, getMessageEntity().isHistoryForward);

        ForwardMessageProto.ForwardMessage[] msgs = getMessageEntity().messages;
        SpannableStringBuilder generatedContent = new SpannableStringBuilder();
        try {
            // only the first four forwarded messages are shown in the preview
            for (int i = 0; i < Math.min(msgs.length, 4); i++) {
                // Separators go only between entries: three entries get two separators and none at
                // the end.
                if (generatedContent.length() > 0) {
                    generatedContent.append(StringUtil3.lineSeparator());
                }

                ForwardMessageProto.ForwardMessage msg = msgs[i];
                // Overwritten on every pass, so after the loop it reflects only the last previewed
                // entry.
                sourceConvType = Integer.valueOf(msg.convType);
                CharSequence content = MessageItem.generateForwardContent(
                        getConversationId(), msg, false);

                // If extraDatas fails to parse, the exception jumps to the catch below and ends
                // the whole loop; contentText still receives what was appended up to that point.
                WwMessage.ExtraContent e = WwMessage.ExtraContent.parseFrom(msg.extraDatas);
                if (e.getExtension(WwMessage.textMsgDocShareCodeInfo) != null) {
                    // 分享邀请码消息
                    WwRichmessageBase.RichMessage richMessage = msg.getExtension(
                            ForwardMessageProto.rICHMESSAGE);
                    // The default text from generateForwardContent is replaced only when the rich
                    // message has at least one part.
                    if (richMessage != null && WwUtil.arrayLength(richMessage.messages) > 0) {
                        AtomicReference<String> url = new AtomicReference<>();
                        String senderName = MessageItem.getForwardMessageName(msg.conversationId, msg);
                        // Falls back to the raw senderName bytes when no name resolves from the
                        // conversation; if both are empty, no "name: " prefix is written.
                        if (TextUtils.isEmpty(senderName)) {
                            senderName = StringUtil3.bytesToString(msg.senderName);
                        }
                        if (!TextUtils.isEmpty(senderName)) {
                            // The prefix goes only into generatedContent, so the referenceContents
                            // entry holds the body without the sender name.
                            generatedContent.append(senderName).append(": ");
                        }
                        SpannableStringBuilder contentWithCodeShare = new SpannableStringBuilder();
                        for (WwRichmessageBase.Message richMessageMsg : richMessage.messages) {
                            // Appends each rich part in order; the same url holder goes to every
                            // part's call, and extraDatas is parsed again for each part.
                            contentWithCodeShare.append(MessageItem.parseAsTextMessageForMessageContentWithOrignalvalue(
                                    richMessageMsg,
                                    url,
                                    WwMessage.ExtraContent.parseFrom(msg.extraDatas)));
                        }
                        content = contentWithCodeShare;
                    }
                }
                referenceContents.add(content);
                generatedContent.append(content);
            }

        } catch (Exception e) {
            // Any failure stops processing of the remaining entries, but the partial preview is
            // still published below.
            Logger7.warn("ForwardMessageItem", "generateForwardContent", e);
        }
        contentText = generatedContent;
        // Picks the history-forward summary string or the plain forward summary string, based on
        // the entity.
        if (MessageItem.isHistoryForwardMessages(getMessageEntity())) {
            result.setSummary(WwUtil.getString(ResourceIds11.chat_forward_history_message));
        } else {
            result.setSummary(WwUtil.getString(ResourceIds11.chat_forward_message));
        }
        return result;
    }

    @Override
    public String getForwardMessageTitle() {
        if (getMessageEntity() == null) {
            return null;
        }
        return StringUtil3.bytesToString(getMessageEntity().messageTitle);
    }

    @Override
    public ForwardMessageProto.ForwardMessages getForwardMessages() {
        return (ForwardMessageProto.ForwardMessages) getMessageEntity();
    }

    @Override
    public ResourceKey getForwardSummary() {
        CharSequence content = getExtraContent();
        if (ConversationItemBase.isSingleChat(getSourceConversationType()) && getMessageEntity() != null) {
            content = MessageItem.getForwardMessageTitle(WwUtil.getString(ResourceIds11.chat_history_title), getMessageEntity().isHistoryForward);
        }
        CharSequence value = TextUtils.concat(WwUtil.getString(ResourceIds11.chat_forward_message), content);

        return new ResourceKey(getContentType(), value);
    }

    @Override
    public CharSequence getQuoteSummary() {
        return getExtraContent();
    }

    @Override
    public CharSequence getReceiptDetailSummary() {
        // Uses description2, which only doRefreshContent sets, so before a refresh only the
        // forward label plus the formatted empty or previous title is returned.
        return TextUtils.concat(WwUtil.getString(ResourceIds11.campaign_forward_title), StringUtil3.formatTitle(description2));
    }

    @Override
    public List<CharSequence> getReferenceContent() {
        return referenceContents;
    }

    @Override
    public CharSequence getSearchSummary() {
        // The search text is the normalized preview built in doRefreshContent.
        return StringUtil3.normalize(contentText);
    }

    @Override
    public int getSourceConversationType() {
        return sourceConvType == null ? 0 : sourceConvType;
    }

    @Override
    public MessageNano parseMessage(byte[] data) {
        ForwardMessageProto.ForwardMessages forwardMessages = null;
        try {
            forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(data);
        } catch (Exception e) {
            Logger7.warn("ForwardMessageItem", "parseMessage", e);
        }

        return forwardMessages;
    }

    /**
     * Returns null when the transformation fails, when there is no Message or info, or when
     * buildTemp produces a different item type; otherwise the new item goes through WwUtil.prepare
     * before it is returned.
     */
    public ForwardMessageItem transformInnerMixedMessageItems() {
        ForwardMessageItem messageItem = null;
        Message orgnMessage = transformInnerMixedMessages();
        if (orgnMessage != null && orgnMessage.getInfo() != null) {
            MessageItem orgnForwardMessageItem = MessageItem.buildTemp(getConversationId(), orgnMessage.getInfo());
            if (orgnForwardMessageItem instanceof ForwardMessageItem) {
                WwUtil.prepare(orgnForwardMessageItem);
                messageItem = (ForwardMessageItem) orgnForwardMessageItem;
            }
        }

        return messageItem;
    }

    public Message transformInnerMixedMessages() {
        if (getMessageEntity() != null) {
            // Serializing here and parsing below gives an independent copy, so the in-place
            // flattening never changes this item's own entity. The nesting budget starts at 3.
            byte[] data = MessageNano.toByteArray(getMessageEntity());
            try {
                ForwardMessageProto.ForwardMessages transformedMessage = transformInnerMixedMessages(ForwardMessageProto.ForwardMessages.parseFrom(data), 3);
                // Copies the message info the same way and swaps in the flattened list as content,
                // then rebuilds an item to get its Message; any exception is logged and ends in
                // null.
                com.tencent.wework.foundation.model.pb.WwMessage.Message message = com.tencent.wework.foundation.model.pb.WwMessage.Message.parseFrom(MessageNano.toByteArray(getMessageInfo()));
                message.content = MessageNano.toByteArray(transformedMessage);
                return MessageItem.buildTemp(getConversationId(), message).getMessage();
            } catch (Exception e) {
                Logger3.error("ForwardMessageItem", "transformInnerMixedMessages", e);
            }
        }
        return null;
    }

    /**
     * Recursive flattener that replaces message.messages in place and returns the same object;
     * null or an empty list comes back unchanged, and null entries are dropped.
     */
    private static ForwardMessageProto.ForwardMessages transformInnerMixedMessages(ForwardMessageProto.ForwardMessages message, int deepth) {
        if (message != null && !WwUtil.isEmpty(message.messages)) {
            List<ForwardMessageProto.ForwardMessage> transformedMessages = new ArrayList<ForwardMessageProto.ForwardMessage>();
            for (ForwardMessageProto.ForwardMessage forwardMessage : message.messages) {
                if (forwardMessage != null) {
                    Logger3.info("ForwardMessageItem", "transformInnerMixedMessages contenttype", forwardMessage.contenttype, "deepth", deepth);
                    // A picture-text entry with nested ForwardMessages is replaced by its inner
                    // entries, each first filled from the outer entry: [A, P(x, y), B] becomes [A,
                    // x, y, B].
                    if (MessageItem.isPicTxtMessage(forwardMessage.contenttype) && forwardMessage.hasExtension(ForwardMessageProto.fORWARDMESSAGES)) {
                        ForwardMessageProto.ForwardMessages forwardMultiMessage = forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES);
                        Collection<ForwardMessageProto.ForwardMessage> innerForwardItems = WwUtil.asList(forwardMultiMessage.messages);
                        for (ForwardMessageProto.ForwardMessage element : innerForwardItems) {
                            MultipleMessageItem.fillForwardMessage(forwardMessage, element);
                        }
                        transformedMessages.addAll(innerForwardItems);
                        continue;
                    } else if (MessageItem.isGroupNotificationDocMsg(forwardMessage.contenttype)) {
                        try {
                            // A group-notification doc card becomes its converted entries; if
                            // conversion throws, the card is dropped from the list entirely.
                            List<ForwardMessageProto.ForwardMessage> result = GroupNotificationCardDrawHelper.INSTANCE.convertToForwardMessages(forwardMessage);
                            transformedMessages.addAll(result);
                        } catch (Exception e) {
                            Logger3.error("ForwardMessageItem", e);
                        }
                        continue;
                    } else if (deepth > 0 && MessageItem.isForwardMessage(forwardMessage.contenttype)) {
                        transformedMessages.add(forwardMessage);
                        ForwardMessageProto.ForwardMessages forwardMultiMessage = forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES);
                        // the remaining depth is shared with the following sibling messages
                        deepth--;
                        transformInnerMixedMessages(forwardMultiMessage, deepth);
                        continue;
                    }
                    // All other content types, and nested forwards beyond the budget, are kept as
                    // they are.
                    transformedMessages.add(forwardMessage);
                }
            }
            message.messages = transformedMessages.toArray(new ForwardMessageProto.ForwardMessage[transformedMessages.size()]);
        }
        return message;
    }

    @Override
    public String getH5RepresentString(H5Context mContext, int index) {
        // The H5 output is a fixed "unsupported forward" string for every index.
        return WwUtil.getString(ResourceIds11.chat_unsupport_forward_message);
    }

    @Override
    public int getViewType(boolean outgoing) {
        return outgoing ? 12 : 13;
    }
}
