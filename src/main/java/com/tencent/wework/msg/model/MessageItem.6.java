package com.tencent.wework.msg.model;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WwJournal;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.ContactBase;
import unnamed.ContentResult;
import unnamed.DimenRes2;
import unnamed.DocTypeManager;
import unnamed.ExpressionManager;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.MessageManager2;
import unnamed.RecordPayload;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;

/**
 * Message model whose static parseAs helpers turn payload bytes into protobuf nano types. They
 * return null, or an empty value, instead of throwing when the bytes do not parse.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem
        implements IMessageObserver, ContactBase {
    public byte[] rawBytes;

    public CharSequence box;

    public boolean needsRefresh;

    public long fromCorp = 0L;

    public int contentFlags = 0;

    /**
     * Any parse failure is logged and becomes a null return. A null message throws when
     * message.content is read inside the try, so it also yields null.
     */
    public static AdminMessageProto.AdminMessage parseAsAdminMessage(WwMessage.Message message) {
        AdminMessageProto.AdminMessage result;
        try {
            result = AdminMessageProto.AdminMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsAdminMessage", e);
            result = null;
        }
        return result;
    }

    public static WwRichmessage.AppCardMessage parseAsAppCardMessage(byte[] data) {
        WwRichmessage.AppCardMessage result;
        try {
            result = WwRichmessage.AppCardMessage.parseFrom(data);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsAppCardMessage", e);
            result = null;
        }
        return result;
    }

    /**
     * A null message returns null before parsing. A record that fails to parse also gives null.
     */
    public static TeamCommon.ApplicationRecord parseAsApplicationRecord(WwRichmessage.InviteMessage message) {
        TeamCommon.ApplicationRecord record = null;
        if (message == null) {
            return null;
        }
        try {
            record = TeamCommon.ApplicationRecord.parseFrom(message.record);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsApplicationRecord", e);
        }
        return record;
    }

    private static WwRichmessage.ApplyMessage parseAsApplyMessage(WwMessage.Message message) {
        WwRichmessage.ApplyMessage result;
        try {
            result = WwRichmessage.ApplyMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsAdminMessage", e);
            result = null;
        }
        return result;
    }

    public static WwRichmessage.AtMessage parseAsAtMessage(WwRichmessageBase.Message message) {
        WwRichmessage.AtMessage result;
        try {
            result = WwRichmessage.AtMessage.parseFrom(message.data);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsAtMessage", e);
            result = null;
        }
        return result;
    }

    private static WwRichmessage.CheckinPushMessage parseAsAttendanceSummaryMessage(WwMessage.Message message) {
        try {
            return WwRichmessage.CheckinPushMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsJournalSumNotifyContentMessage", e);
            return null;
        }
    }

    public static WwRichmessage.ClockArriveMessage parseAsClockArriveMessage(WwMessage.Message message) {
        WwRichmessage.ClockArriveMessage result;
        try {
            result = WwRichmessage.ClockArriveMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsClockArriveMessage", e);
            result = null;
        }
        return result;
    }

    public static WwRichmessage.ClockMessage parseAsClockMessage(WwRichmessageBase.Message message) {
        WwRichmessage.ClockMessage result;
        try {
            result = WwRichmessage.ClockMessage.parseFrom(message.data);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsClockMessage", e);
            result = null;
        }
        return result;
    }

    public static WwRichmessage.CloudServiceOpenTips parseAsCloudServiceOpenTips(WwMessage.Message message) {
        WwRichmessage.CloudServiceOpenTips tips;
        try {
            tips = WwRichmessage.CloudServiceOpenTips.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsCloudServiceOpenTips", e);
            tips = null;
        }
        return tips;
    }

    public static WwRichmessage.EmotionMessage parseAsEmojiMessage(WwMessage.Message message) {
        WwRichmessage.EmotionMessage result;
        try {
            result = WwRichmessage.EmotionMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsVideoMessage ", e);
            result = null;
        }
        return result;
    }

    /**
     * A null extraContent throws inside the try and yields null. The log records the message, not
     * the exception.
     */
    public static WwMessage.ExtraClockMessage parseAsExtraClockMessage(WwMessage.Message message) {
        WwMessage.ExtraClockMessage extension;
        try {
            extension = message.extraContent.getExtension(WwMessage.eXTRACLOCK);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsExtraClockMessage", message);
            extension = null;
        }
        return extension;
    }

    public static ExtraLinkProto.ExtraMessageLink parseAsExtraMessageLink(WwMessage.Message message) {
        ExtraLinkProto.ExtraMessageLink extension;
        try {
            extension = message.extraContent.getExtension(WwMessage.mESSAGELINK);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsExtraMessageLink", message);
            extension = null;
        }
        return extension;
    }

    /**
     * Checks extraContent explicitly, so a message without extras returns null without an
     * exception being raised.
     */
    public static WwMessage.ExtraQuoteMessage parseAsExtraQuoteMessage(WwMessage.Message message) {
        WwMessage.ExtraQuoteMessage result = null;
        try {
            ExtendableMessageNano extraContent = message.extraContent;
            if (extraContent != null) {
                result = (WwMessage.ExtraQuoteMessage) extraContent.getExtension(WwMessage.qUOTEMESSAGE);
            }
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsExtraQuoteMessage", message);
        }
        return result;
    }

    public static WwRichmessage.FileMessage parseAsFileMessage(WwMessage.Message message) {
        try {
            return WwRichmessage.FileMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "build", "kContentImage", e);
            return null;
        }
    }

    public static ForwardMessageProto.ForwardMessages parseAsForwardMessages(WwMessage.Message message) {
        ForwardMessageProto.ForwardMessages messages;
        try {
            messages = ForwardMessageProto.ForwardMessages.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsForwardMessages", e);
            messages = null;
        }
        return messages;
    }

    /**
     * A successful parse can still return null when notify is unset. The log line reports that
     * case together with the subtype.
     */
    private static WwJournal.JournalSumNotifyContent parseAsJournalSumNotifyContentMessage(WwMessage.Message message) {
        try {
            WwJournal.JournalAppMsgContent content = WwJournal.JournalAppMsgContent.parseFrom(message.content);
            Logger7.v("MessageItem", "parseAsJournalSumNotifyContentMessage subtype=", content.subtype, " content=[null]?",
                    content.notify == null);
            return content.notify;
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsJournalSumNotifyContentMessage", e);
            return null;
        }
    }

    private static LinkMessageProto.LinkMessage parseAsLinkMessages(WwMessage.Message message) {
        LinkMessageProto.LinkMessage result;
        try {
            result = LinkMessageProto.LinkMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsForwardMessages", e);
            result = null;
        }
        return result;
    }

    private static WwRedenvelopes.LiShiMsgContent parseAsLishiMessage(WwMessage.Message message) {
        WwRedenvelopes.LiShiMsgContent content;
        try {
            content = WwRedenvelopes.LiShiMsgContent.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsLishiMessage", e);
            content = null;
        }
        return content;
    }

    public static WwRichmessage.LocationMessage parseAsLocationMessages(WwMessage.Message message) {
        WwRichmessage.LocationMessage result;
        try {
            result = WwRichmessage.LocationMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsForwardMessages", e);
            result = null;
        }
        return result;
    }

    /**
     * Null data returns null without logging. Only a failed parse is logged.
     */
    public static WwRichmessage.API_MeetingCard parseAsMeetingCard(byte[] data) {
        if (data != null) {
            try {
                return WwRichmessage.API_MeetingCard.parseFrom(data);
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseAsMeetingCard", e);
            }
        }
        return null;
    }

    /**
     * A null message short-circuits to null before the byte overload is called.
     */
    public static WwRichmessage.NewsMsg parseAsNewsMsg(WwMessage.Message message) {
        return message != null ? parseAsNewsMsg(message.content) : null;
    }

    public static WwRichmessage.OutFileSendFailMsg parseAsOutFileSendFailMessage(WwMessage.Message message) {
        WwRichmessage.OutFileSendFailMsg msg;
        try {
            msg = WwRichmessage.OutFileSendFailMsg.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsClockArriveMessage", e);
            msg = null;
        }
        return msg;
    }

    /**
     * Null data returns null without logging. Only a failed parse is logged.
     */
    public static WwRichmessage.PersonalCard parseAsPersonalCardMessage(byte[] data) {
        if (data != null) {
            try {
                return WwRichmessage.PersonalCard.parseFrom(data);
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseAsRichMessage", e);
            }
        }
        return null;
    }

    public static WwRichmessage.RTXNotifyMessage parseAsRTXNotifyMessage(WwMessage.Message message) {
        WwRichmessage.RTXNotifyMessage result;
        try {
            result = WwRichmessage.RTXNotifyMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsAdminMessage", e);
            result = null;
        }
        return result;
    }

    /**
     * Null data returns null without logging. Only a failed parse is logged.
     */
    public static WwRichmessage.API_RichMsg parseAsRichMessage(byte[] data) {
        if (data != null) {
            try {
                return WwRichmessage.API_RichMsg.parseFrom(data);
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseAsRichMessage", e);
            }
        }
        return null;
    }

    public static RoomTipProto.RoomTipsList parseAsRoomChangeTipsMessage(WwMessage.Message message) {
        RoomTipProto.RoomTipsList list;
        try {
            list = RoomTipProto.RoomTipsList.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsRoomChangeTipsMessage", e);
            list = null;
        }
        return list;
    }

    /**
     * Never returns null. The ContentResult stays empty when the content fails to parse or renders
     * to empty text.
     */
    public static ContentResult parseAsRoomNoticeTipsMessage(WwMessage.Message message) {
        ContentResult result = new ContentResult();
        WwRichmessageBase.RichMessage richMessage;
        try {
            richMessage = WwRichmessageBase.RichMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsRoomNoticeTipsMessage", e);
            richMessage = null;
        }
        if (richMessage != null) {
            String text = StringUtils3.charSequenceToString(parseRichMessage(0L, richMessage, null, false));
            if (!TextUtils.isEmpty(text)) {
                result.append(text);
            }
        }
        return result;
    }

    /**
     * Null input gives "" rather than null, so callers can concatenate the result directly.
     */
    public static String parseAsStringMessage(byte[] data) {
        if (data == null) {
            return "";
        }
        return StringUtils3.bytesToString(data);
    }

    /**
     * Null data returns null without logging. Only a failed parse is logged.
     */
    public static WwRichmessage.API_TextCard parseAsTextCard(byte[] data) {
        if (data != null) {
            try {
                return WwRichmessage.API_TextCard.parseFrom(data);
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseAsTextCard", e);
            }
        }
        return null;
    }

    /**
     * Collects the searchable text of a user message; forwarded messages only contribute parts containing the keyword.
     */
    public static String parseAsTextMessageForHighLight(Message message, String keyword) {
        if (message == null) {
            return "";
        }
        WwMessage.Message info = message.getInfo();
        if (info == null) {
            return "";
        }
        // Only user items contribute. Every other content type yields "".
        if (!isUserItem(info.contentType)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Every branch leaves through this label and returns the builder as it stands. An
        // exception in the outer try keeps whatever text was already appended.
        done: {
            try {
                boolean newUserItem = isNewUserItem(info.contentType);
                WwRichmessage.FileMessage fileMessage = null;
                // Older user items carry a RichMessage whose parts are scanned. The loop exits
                // with break done, so these items never reach the per-type handling below.
                if (!newUserItem) {
                    WwRichmessageBase.RichMessage richMessage = WwRichmessageBase.RichMessage.parseFrom(info.content);
                    int i = 0;
                    while (true) {
                        WwRichmessageBase.Message[] messages = richMessage.messages;
                        // No keyword filtering here: all text and file names of the parts are
                        // collected.
                        if (i >= messages.length) {
                            break done;
                        }
                        WwRichmessageBase.Message item = messages[i];
                        next: {
                            if (item != null) {
                                int contentType = item.contentType;
                                // Part types 0 and 3 fall through to the text parse, and type 2
                                // contributes its file name. Any other part type is skipped.
                                if (contentType != 0) {
                                    if (contentType == 2) {
                                        WwRichmessage.FileMessage itemFile;
                                        // A part that fails to parse is skipped, and the remaining
                                        // parts are still scanned.
                                        try {
                                            itemFile = WwRichmessage.FileMessage.parseFrom(item.data);
                                        } catch (Exception e) {
                                            Logger7.d("MessageItem", "parseAsTextMessageForHighLight", item.contentType,
                                                    e);
                                            itemFile = null;
                                        }
                                        if (itemFile != null) {
                                            builder.append(StringUtils3.bytesToString(itemFile.fileName));
                                        }
                                        break next;
                                    }
                                    if (contentType != 3) {
                                        break next;
                                    }
                                }
                                WwRichmessage.TextMessage itemText;
                                try {
                                    itemText = WwRichmessage.TextMessage.parseFrom(item.data);
                                } catch (Exception e) {
                                    Logger7.d("MessageItem", "parseAsTextMessageForHighLight", item.contentType, e);
                                    itemText = null;
                                }
                                if (itemText != null) {
                                    builder.append(StringUtils3.bytesToString(itemText.content));
                                }
                            }
                        }
                        i++;
                    }
                }
                // Dispatch for newer user items: 4 and 36 go to the forward handling, and 8, 15,
                // 20, 34 and 49 contribute a file name. 10 is announce or mail, 13 is a link, and
                // any other type gets a generated summary.
                int contentType = info.contentType;
                forward: {
                    if (contentType != 4) {
                        if (contentType != 8) {
                            if (contentType == 10) {
                                // An item that is neither announce nor mail adds nothing.
                                if (isAnnounce(message)) {
                                    builder.append(parseAnnounceDataMessage(info));
                                    break done;
                                }
                                if (isMail(message)) {
                                    // A mail tip that fails to parse is only logged, and the
                                    // builder is left unchanged.
                                    try {
                                        builder.append(parseMailMessage(WwMail.NewMailTips.parseFrom(info.content)));
                                    } catch (Exception e) {
                                        Logger7.error("MessageItem", "parseAsTextMessageForHighLight MailMessage error",
                                                e.getMessage());
                                    }
                                }
                                break done;
                            }
                            if (contentType == 13) {
                                LinkMessageProto.LinkMessage linkMessage = LinkMessageProto.LinkMessage.parseFrom(info.content);
                                if (linkMessage != null) {
                                    String title = StringUtils3.bytesToText(linkMessage.title);
                                    // Document links are prefixed with their document type
                                    // description. Other links get the link prefix string.
                                    if (MessageManager.getInstance().isDocMsg(linkMessage)) {
                                        WwRichmessage.TcntDocumentMessage docMsg = MessageManager.getInstance().getDocMsg(linkMessage);
                                        builder.append(DocTypeManager.getInstance().getDocTypeDesc(docMsg.docType));
                                    } else {
                                        builder.append(WwUtil.getString(ResourceIds11.linkPrefix));
                                    }
                                    builder.append(title);
                                }
                                break done;
                            }
                            if (contentType != 15 && contentType != 20 && contentType != 34) {
                                if (contentType == 36) {
                                    break forward;
                                }
                                if (contentType != 49) {
                                    try {
                                        // A summary is added only when buildTemp returns non-null.
                                        // Throwable is caught, so even errors end with the builder
                                        // unchanged.
                                        if (buildTemp(info) != null) {
                                            builder.append(generateMessageSummary(0L, info, hasReceiption(info), ""));
                                        }
                                        break done;
                                    } catch (Throwable e) {
                                        Logger7.error("MessageItem", "parseAsTextMessageForHighLight err ", e);
                                        break done;
                                    }
                                }
                            }
                        }
                        // Reached by types 8, 15, 20, 34 and 49, which all store a FileMessage in
                        // the content.
                        try {
                            fileMessage = WwRichmessage.FileMessage.parseFrom(info.content);
                        } catch (Exception e) {
                            Logger7.d("MessageItem", "parseAsTextMessageForHighLight", "kContentFile", e);
                        }
                        if (fileMessage != null) {
                            builder.append(StringUtils3.bytesToString(fileMessage.fileName));
                        }
                        break done;
                    }
                }
                // Reached by types 4 and 36. Nothing has been appended yet, so a parse failure
                // here returns "".
                ForwardMessageProto.ForwardMessages forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(info.content);
                // The title is tested with the forward suffix already attached, so a keyword that
                // only matches across the join still counts.
                String title = StringUtils3.bytesToText(forwardMessages.messageTitle) + WwUtil.getString(ResourceIds11.forwardTitleSuffix);
                // keyword must not be null. String.contains(null) throws NullPointerException,
                // which the outer catch turns into an early return.
                if (title.contains(keyword)) {
                    builder.append(title);
                    builder.append(" ");
                }
                // Only forwarded rich messages (type 0) and links (type 13) contribute, and only
                // the pieces containing the keyword. Other forwarded types are ignored.
                for (ForwardMessageProto.ForwardMessage forwardMessage : forwardMessages.messages) {
                    int contenttype = forwardMessage.contenttype;
                    if (contenttype != 0) {
                        if (contenttype == 13) {
                            LinkMessageProto.LinkMessage extension = forwardMessage.getExtension(ForwardMessageProto.lINKMESSAGE);
                            if (extension != null) {
                                String linkTitle = StringUtils3.bytesToText(extension.title);
                                if (linkTitle.contains(keyword)) {
                                    if (MessageManager.getInstance().isDocMsg(extension)) {
                                        WwRichmessage.TcntDocumentMessage docMsg = MessageManager.getInstance().getDocMsg(extension);
                                        builder.append(DocTypeManager.getInstance().getDocTypeDesc(docMsg.docType));
                                    } else {
                                        builder.append(WwUtil.getString(ResourceIds11.linkPrefix));
                                    }
                                    builder.append(linkTitle);
                                }
                            }
                        }
                    } else {
                        WwRichmessageBase.Message[] parts = ((WwRichmessageBase.RichMessage) forwardMessage.getExtension(ForwardMessageProto.rICHMESSAGE)).messages;
                        for (WwRichmessageBase.Message part : parts) {
                            // The part's data bytes are decoded directly as text, with no
                            // TextMessage parse as in the older item path.
                            String text = StringUtils3.bytesToText(part.data);
                            if (text.contains(keyword)) {
                                builder.append(text.trim());
                                // The trailing space separates matches. For example, two matching
                                // parts "a" and "b" give "a b ".
                                builder.append(" ");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseAsTextMessageForHighLight", e);
            }
        }
        return builder.toString();
    }

    public static CharSequence parseAsTextMessageForMessageContent(WwRichmessageBase.Message message) {
        if (message == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int contentType = message.contentType;
        // Types 0, 3 and 64 are treated as text. Any other type returns the empty builder.
        if (contentType == 0 || contentType == 3 || contentType == 64) {
            WwRichmessage.TextMessage textMessage = null;
            try {
                textMessage = WwRichmessage.TextMessage.parseFrom(message.data);
            } catch (Exception e) {
                Logger7.d("MessageItem", "parseAsTextMessageForMessageContent", message.contentType, e);
            }
            // A parse failure returns the String "" rather than the builder.
            if (textMessage == null) {
                return "";
            }
            String text = StringUtils3.decodeBytes(textMessage.content, false);
            // Only type 3 runs expression parsing, sized to the emoji dimension. An empty parse
            // result falls back to the plain decoded text.
            if (3 == contentType) {
                CharSequence sequence = ExpressionManager.getInstance().parseExpression(text, WwUtil.getDimensionPixelSize(DimenRes2.emojiSize));
                if (TextUtils.isEmpty(sequence)) {
                    builder.append(text);
                } else {
                    builder.append(sequence);
                }
            } else {
                builder.append(text);
            }
        }
        return builder;
    }

    public static CharSequence parseAsTextMessageForMessageContentWithOrignalvalue(WwRichmessageBase.Message message,
            AtomicReference<String> reference, WwMessage.ExtraContent content) {
        // Delegates with null as the fourth argument.
        return parseAsTextMessageForMessageContentWithOrignalvalue(message, reference, content, null);
    }

    public static WwRichmessage.VideoMessage parseAsVideoMessage(WwMessage.Message message) {
        WwRichmessage.VideoMessage result;
        try {
            result = WwRichmessage.VideoMessage.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "parseAsVideoMessage ", e);
            result = null;
        }
        return result;
    }

    public static CharSequence parseAtMessage(ConversationID id, WwRichmessage.AtMessage message, Paint paint) {
        // A null message gives "" rather than null.
        if (message == null) {
            return "";
        }
        return MessageManager2.formatAtMessage(message.uin, id, paint);
    }

    /**
     * Catches Throwable and discards it without logging. The result is null for a null message or
     * any failure.
     */
    public static WwRichmessage.ChatApplicationMsg parseChatApplicationMsg(WwMessage.Message message) {
        if (message != null) {
            try {
                return WwRichmessage.ChatApplicationMsg.parseFrom(message.content);
            } catch (Throwable e) {}
        }
        return null;
    }

    /**
     * Null for a null message or when RecordPayload.parse throws an Exception.
     */
    public static RecordPayload parseCloudDiskHelperAppMsg(WwMessage.Message message) {
        if (message != null) {
            try {
                return RecordPayload.parse(message.content);
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseCloudDiskHelperAppMsg", e);
            }
        }
        return null;
    }
}
