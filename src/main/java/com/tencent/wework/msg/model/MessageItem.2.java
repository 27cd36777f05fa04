package com.tencent.wework.msg.model;

import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import com.google.protobuf.nano.MessageNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.views.MessageListDynamicExpressionBaseItemView;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.List;
import unnamed.ContactBase;
import unnamed.CollectionCardHelper;
import unnamed.DateUtil2;
import unnamed.DocTypeManager;
import unnamed.EmergencyPicText;
import unnamed.EmojiInfoFactory;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.ConversationManager2;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.TimeFormatUtil;

/**
 * Display model for one message; the generate methods below fill its title, summary, description
 * and media fields from protobuf payloads. The static generate methods build summary text without
 * touching an instance.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem
        implements IMessageObserver, ContactBase {
    public CharSequence title = null;

    public WwRichmessage.ChatApplicationMsg chatApplicationMsg;

    public byte[] rawContent = null;
    public String linkUrl = null;

    public Point picSize = null;
    public String fileId;
    public byte[] aesKey;
    public byte[] md5;

    public int fileImageResource;
    public long fileSize;

    public String description = null;
    public CharSequence description2 = null;
    public boolean needsRefresh;

    public CharSequence clockDesc = null;
    public long timeStamp = 0;

    public WwRichmessage.Card card = null;

    /**
     * Created with the item, so this field starts non-null.
     */
    public EmergencyPicText emergencyMainPicTxt = new EmergencyPicText();

    public TeamCommon.ApplicationRecord applicationRecord = null;

    public MessageNano messageEntity = null;

    public int autoLinkMask = 0;

    public long fromCorp = 0L;

    public int contentFlags = 0;

    public String appCardMessageIconUrl = null;
    public int cardStyle = 0;
    /**
     * -1 is the starting value, set apart from the 0 used by cardStyle.
     */
    public int cardType = -1;

    public boolean emojiFromSaas = false;
    public EmojiInfo emojiInfo;
    public WwRichmessage.CheckinPushMessage checkinPushMessage = null;

    @FileState
    public int fileState;

    /**
     * Plain holder for invite text; generateCommonExternalCorpInfo writes type 107 and the built
     * text into it.
     */
    public static class InviteInfo {
        public int type;
        public boolean enabled;
        public CharSequence text;
        public long timestamp;
        public WwMessage.ExtraInviteRoomMessage inviteRoomMessage;

        public int getType() {
            return this.type;
        }

        public CharSequence getText() {
            return this.text;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class NameInfo {
        public String title;
        public String url;
        public String url2;
    }

    public static class IntPair {
        public int first = 0;
        public int second = 0;
    }

    /**
     * Null input leaves the item unchanged. A non-real-comm apply type outside 1, 2 and
     * 101..9999999 also leaves messageType and title as they were.
     */
    private void generateApplyContent(WwRichmessage.ApplyMessage applyMessage) {
        if (applyMessage == null) {
            return;
        }

        if (!applyMessage.isRealComm) {

            int applyType = applyMessage.applyType;
            if (applyType == 1) {
                this.messageType = 24;
                this.title = StringUtils3.bytesToString(applyMessage.title);
            } else if (applyType == 2) {
                this.messageType = 25;
                this.title = StringUtils3.bytesToString(applyMessage.title);
            } else if (applyType > 100 && applyType < 10000000) {
                this.messageType = 62;
                WwRichmessage.ApplyMessage.CommMessage commMessage = applyMessage.commMsg;
                // With no commMsg, messageType still becomes 62 but title keeps its old value.
                if (commMessage != null) {
                    this.title = StringUtils3.bytesToString(commMessage.commTitle);
                }
            }
        } else {
            this.messageType = 62;
            WwRichmessage.ApplyMessage.CommMessage commMessage = applyMessage.commMsg;
            if (commMessage != null) {
                this.title = StringUtils3.bytesToString(commMessage.commTitle);
            }
        }
    }

    /**
     * Returns the same title text that generateApplyContent chooses. For types other than 1 and 2
     * it falls back to the plain title when commMsg is absent, where generateApplyContent leaves
     * title unset.
     */
    private static CharSequence generateApplySummary(WwRichmessage.ApplyMessage applyMessage) {
        String str;
        if (applyMessage == null) {
            return "";
        }
        if (applyMessage.isRealComm) {
            str = StringUtils3.bytesToString(applyMessage.commMsg.commTitle);
        } else {
            int curApplyType = applyMessage.applyType;
            if (curApplyType == 1 || curApplyType == 2) {
                str = StringUtils3.bytesToString(applyMessage.title);
            } else {
                WwRichmessage.ApplyMessage.CommMessage commMessage = applyMessage.commMsg;
                str = commMessage != null ? StringUtils3.bytesToString(commMessage.commTitle) : StringUtils3.bytesToString(applyMessage.title);
            }
        }
        return str;
    }

    private static CharSequence generateCalendarCardSummary(String str) {
        return String.format(WwUtil.getString(ResourceIds11.calendar_card_summary), str);
    }

    /**
     * Summary is set only for messageType 5; other types keep whatever summary they had.
     */
    private void generateCardMsgContent() {
        if (this.card == null) {
            Logger7.warn("MessageItem", "generateCardMsgContent",
                    "arg is null");
            return;
        }

        if (this.messageType == 5) {
            this.summary = StringUtils3.bytesToString(this.card.text);
        }
    }

    /**
     * A payload that fails to parse yields "" instead of an exception. Type 32 uses the card text,
     * 31 and 33 use the first item's title, and any other type gives "".
     */
    public static CharSequence generateCardSummary(WwMessage.Message message) {
        String str;
        WwRichmessage.Card parsePb = null;
        try {
            parsePb = WwRichmessage.Card.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.v("MessageItem", "generateSummary error",
                    e.getMessage());
        }
        if (parsePb == null) {
            return "";
        }
        int contentType = message.contentType;
        if (contentType == 32) {
            str = StringUtils3.bytesToString(parsePb.text);
        } else {
            if (!(contentType == 31 || contentType == 33)) {
                str = "";
            } else if (parsePb.items != null) {
                str = StringUtils3.bytesToString(parsePb.items[0].title);
            } else {
                str = "";
            }
        }
        return str;
    }

    /**
     * messageEntity must hold a RichMessage. The first part with contentType 0 becomes the
     * summary, and later text parts are ignored.
     */
    private void generateCheckInNotificationMessage() {
        if (this.messageEntity == null) {
            Logger7.d("MessageItem", "generateCheckInNotificationMessage",
                    "null == mMessageEntity");
            return;
        }
        WwRichmessageBase.RichMessage richMessage = (WwRichmessageBase.RichMessage) this.messageEntity;
        try {
            for (WwRichmessageBase.Message message : richMessage.messages) {
                if (message.contentType == 0) {
                    this.summary = parseAsTextMessageForMessageContent(message);
                    break;
                }
            }
            // If no text part was found, summary keeps its earlier value, and the suffix is added
            // only when that value is non-empty.
            if (!TextUtils.isEmpty(this.summary)) {
                this.summary = TextUtils.concat(this.summary, WwUtil.getFormattedString(ResourceIds11.checkin_notification_suffix, WwUtil.appName));
                // ORs in one link bit and keeps any bits set before.
                this.autoLinkMask |= 256;
            }
        } catch (Exception e) {
            Logger7.v("MessageItem", "generateCheckInNotificationMessage", e);
        }
    }

    /**
     * checkinPushMessage must be non-null here; it is read without a check.
     */
    private void generateCheckinPushContent() {
        this.title = StringUtils3.bytesToString(this.checkinPushMessage.title);
        this.summary = StringUtils3.bytesToString(this.checkinPushMessage.text);
        this.messageType = 23;
    }

    public static CharSequence generateClockArriveMessageContent(long messageTimestamp) {
        return TimeFormatUtil.formatTime(messageTimestamp, true, false, false, true, 2);
    }

    /**
     * Takes seconds; the value is stored in milliseconds, e.g. 1700000000 becomes 1700000000000.
     */
    private void generateClockContent(int secondsTime) {
        String str = "";
        // Set first because the description below formats this.timeStamp.
        setTimeStamp(DateUtil2.secondsToMillis(secondsTime));
        if (isPublicClock() || isPrivateClock()) {
            // Private is tested first, so a clock that reports both is treated as private (state
            // 1) and gets no prefix.
            if (isPrivateClock()) {
                setClockState(1);
            } else if (isPublicClock()) {
                setClockState(2);
                str = StringUtils3.toStringSafe(TextUtils.concat("", WwUtil.getString(ResourceIds11.public_clock_prefix)));
            }
        } else {
            setClockState(0);
        }
        // Result is the prefix (empty unless public), two separators, then the relative time.
        setClockDesc(StringUtils3.toStringSafe(TextUtils.concat(new CharSequence[]{
                str,
                WwUtil.getString(ResourceIds11.clock_desc_separator),
                WwUtil.getString(ResourceIds11.clock_desc_separator),
                DateUtil2.formatRelativeTimeFull(this.timeStamp, false, true)})));
    }

    /**
     * Empty text returns "" and leaves inviteInfo untouched.
     */
    private static CharSequence generateCommonExternalCorpInfo(InviteInfo inviteInfo,
                                                               CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return "";
        }
        // The marker is put into the prefix only when the text lacks it, so it never shows twice.
        String join = TextUtils.indexOf(charSequence, WwUtil.getString(ResourceIds11.external_corp_marker)) < 0 ? WwUtil.getFormattedString(ResourceIds11.external_corp_marker_format, "") : "";
        CharSequence concat = TextUtils.concat(new CharSequence[]{WwUtil.getFormattedString(ResourceIds11.external_corp_info_prefix, join),
                charSequence, WwUtil.getString(ResourceIds11.external_corp_info_suffix)});
        InviteInfo inviteInfo2 = inviteInfo;
        if (inviteInfo2 != null) {
            inviteInfo2.setType(107);
            inviteInfo2.setText(concat);
        }
        return concat;
    }

    /**
     * A body that fails to parse leaves an empty body, but the clock or receipt prefix is still
     * added. A clock takes precedence over a receipt.
     */
    public static CharSequence generateConversationDraft(WwMessage.Message message, Paint paint) {
        String str = "MessageItem";
        if (message == null) {
            return "";
        }
        CharSequence str2 = "";
        try {
            str2 = parseRichMessage(0L, WwRichmessageBase.RichMessage.parseFrom(message.content), paint);
        } catch (Exception e) {
            Logger7.v(str, "generateConversationDraft", e);
        }
        if (hasClock(message)) {
            WwMessage.ExtraClockMessage parseAsExtraClockMessage = parseAsExtraClockMessage(message);
            // Stays 0 when the clock extra cannot be parsed.
            long j = 0;
            if (parseAsExtraClockMessage != null) {
                j = parseAsExtraClockMessage.clockTimeStamp;
            }
            // clockTimeStamp is in seconds, hence the multiply by 1000.
            String clockPrefix = WwUtil.getFormattedString(ResourceIds11.draft_clock_prefix, DateUtil2.formatRelativeTimeWith(j * 1000, false));
            // Without a Paint the prefix is plain resource text. With one, MessageManager2
            // supplies the prefix.
            if (paint == null) {
                str2 = TextUtils.concat(clockPrefix, str2);
            } else {
                str2 = TextUtils.concat(MessageManager2.wrapConversationId(j), str2);
            }
        } else if (hasReceiption(message)) {
            String receiptText = WwUtil.getString(ResourceIds11.receipt_prefix);
            if (paint == null) {
                str2 = TextUtils.concat(receiptText, str2);
            } else {
                str2 = TextUtils.concat(MessageManager2.receiptDraftPrefix(), str2);
            }
        }
        return str2;
    }

    /**
     * Returns null for null input and for any message that is not a quote.
     */
    public static WwMessage.ExtraQuoteMessage generateConversationDraftQuoteMsg(WwMessage.Message message) {
        if (message == null) {
            return null;
        }
        if (QuotableMessageItem.isQuoteMessage(message)) {
            return parseAsExtraQuoteMessage(message);
        }
        return null;
    }

    /**
     * Fills the emoji fields from the payload and returns the summary, which falls back to the
     * bracketed default description when empty.
     */
    private CharSequence generateDynamicEmotionContent(WwRichmessage.EmotionMessage emotionMessage) {
        if (emotionMessage == null) {
            return "";
        }
        String bytesToString = StringUtils3.bytesToString(emotionMessage.url);
        // An empty URL keeps any earlier linkUrl.
        if (!TextUtils.isEmpty(bytesToString)) {
            this.linkUrl = bytesToString;
        }
        this.fileSize = emotionMessage.size;
        this.fileId = StringUtils3.bytesToString(emotionMessage.fileId);
        this.aesKey = emotionMessage.aesKey;
        this.summary = StringUtils3.bytesToString(emotionMessage.description);
        if (this.summary.equals("")) {
            this.summary = "[" + WwUtil.getString(ResourceIds11.emotion_default_desc) + "]";
        }

        this.description2 = StringUtils3.bytesToString(emotionMessage.md5);
        this.description = StringUtils3.bytesToUtf8String(emotionMessage.description);

        // Reuses the existing Point on refresh instead of allocating a new one.
        if (this.picSize == null) {
            this.picSize = new Point(emotionMessage.width, emotionMessage.height);
        } else {
            this.picSize.x = emotionMessage.width;
            this.picSize.y = emotionMessage.height;
        }
        // A zero or negative size from the payload is replaced by the large maximum so layout
        // never gets an empty box.
        if (this.picSize.x <= 0) {
            Logger7.v("MessageItem", "doRefreshContent mPicSize.x", this.picSize.x);
            this.picSize.x = MessageListDynamicExpressionBaseItemView.largeMaxWidth;
        }
        if (this.picSize.y <= 0) {
            Logger7.v("MessageItem", "doRefreshContent mPicSize.y", this.picSize.y);
            this.picSize.y = MessageListDynamicExpressionBaseItemView.largeMaxHeight;
        }

        // Created only once. isFromSaas is set only at creation and is not recomputed on later
        // refreshes.
        if (this.emojiInfo == null) {
            this.emojiInfo = EmojiInfoFactory.create(emotionMessage, this.emojiFromSaas);
            this.emojiInfo.isFromSaas = getMessage() != null && getMessage().isSaasMessage();
        }

        // These take the raw payload size, not the corrected picSize, so they may still be 0.
        this.emojiInfo.mWidth = emotionMessage.width;
        this.emojiInfo.mHeight = emotionMessage.height;
        // Chained assignment keeps the item's and the emoji's file state equal.
        this.fileState = this.emojiInfo.file_state = emotionMessage.fileState;
        Log.v("MessageItem", "generateDynamicEmotionContent, file_state:" + this.emojiInfo.file_state);
        return this.summary;
    }

    /**
     * The serialize-then-parse round trip returns a separate copy, so callers can change it
     * without touching this item's extra content. A failed parse returns null.
     */
    public static WwMessage.ExtraContent generateExtraContentFromMessage(MessageItem messageItem) {
        WwMessage.ExtraContent messageExtraContent = messageItem.getMessageExtraContent();
        if (messageExtraContent == null) {
            return null;
        }
        byte[] byteArray = MessageNano.toByteArray(messageExtraContent);
        try {
            return WwMessage.ExtraContent.parseFrom(byteArray);
        } catch (Exception e) {
            return null;
        }
    }

    public static CharSequence generateForwardContent(long conversationId, ForwardMessageProto.ForwardMessage message, boolean containDescription) {
        if (message == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        String forwardMessageName = MessageItem.getForwardMessageName(conversationId, message);
        // Falls back to the sender name when no forward name resolves; the "name: " prefix is
        // added only when some name exists.
        if (TextUtils.isEmpty(forwardMessageName)) {
            forwardMessageName = message.senderName;
        }

        if (!TextUtils.isEmpty(forwardMessageName)) {
            builder.append(forwardMessageName);
            builder.append(": ");
        }

        int contenttype = message.contenttype;
        String string;
        String str;
        // these content types carry a rich message and are summarized from it
        if (contenttype != 0 && contenttype != 1 && contenttype != 2 && contenttype != 3
                && contenttype != 26 && contenttype != 29 && contenttype != 104) {
            // Video types show only the label. For WeChat videos, a message missing the whole main
            // key set or the whole preview key set is only logged.
            if ((contenttype == 5 || contenttype == 17) || contenttype == 22 || contenttype == 23 || contenttype == 51 || contenttype == 103) {
                builder.append(WwUtil.getString(ResourceIds11.forward_video_label));
                if (MessageItem.isWechatVideo(message.contenttype)) {
                    WwRichmessage.VideoMessage videoMsg =
                            message.getExtension(ForwardMessageProto.vIDEOMESSAGE);
                    if (videoMsg != null) {
                        if ((WwUtil.isBytesEmpty(videoMsg.url)
                                && WwUtil.isBytesEmpty(videoMsg.aesKey)
                                && WwUtil.isBytesEmpty(videoMsg.wechatAuthKey))
                                || (WwUtil.isBytesEmpty(videoMsg.previewImgUrl)
                                && WwUtil.isBytesEmpty(videoMsg.previewImgAesKey)
                                && WwUtil.isBytesEmpty(videoMsg.wechatAuthKey))) {
                            Logger7.v("MessageItem", "generateForwardContent contenttype",
                                    message.contenttype,
                                    "url size",
                                    WwUtil.byteLength(videoMsg.url),
                                    "aeskey size",
                                    WwUtil.byteLength(videoMsg.aesKey),
                                    "auth key size",
                                    WwUtil.byteLength(videoMsg.wechatAuthKey),
                                    "size",
                                    videoMsg.size);
                            Logger7.v("MessageItem", "generateForwardContent preview url size",
                                    WwUtil.byteLength(videoMsg.previewImgUrl),
                                    "preview aeskey size",
                                    WwUtil.byteLength(videoMsg.previewImgAesKey),
                                    "previewImgSize",
                                    videoMsg.previewImgSize);
                        }
                    }
                }
                return builder;
            } else if (contenttype == 4 || contenttype == 36) {
                builder.append(WwUtil.getString(ResourceIds11.forward_type4_label));
                return builder;
            } else if (contenttype == 6) {
                builder.append(WwUtil.getString(ResourceIds11.forward_type6_label));
                return builder;
            } else if (contenttype == 7 || contenttype == 14 || contenttype == 19 || contenttype == 48 || contenttype == 101) {
                builder.append(WwUtil.getString(ResourceIds11.forward_image_label));
                if (MessageItem.isWechatImage(message.contenttype)) {
                    WwRichmessage.FileMessage fileMessage =
                            message.getExtension(ForwardMessageProto.fILEMESSAGE);
                    if (fileMessage != null && WwUtil.isBytesEmpty(fileMessage.url)
                            && WwUtil.isBytesEmpty(fileMessage.aesKey)
                            && WwUtil.isBytesEmpty(fileMessage.wechatAuthKey)) {
                        Logger7.v("MessageItem", "generateForwardContent contenttype",
                                message.contenttype,
                                "fileName",
                                StringUtils3.bytesToUtf8String(fileMessage.fileName),
                                "url size",
                                WwUtil.byteLength(fileMessage.url),
                                "aeskey size",
                                WwUtil.byteLength(fileMessage.aesKey),
                                "auth key size",
                                WwUtil.byteLength(fileMessage.wechatAuthKey),
                                "size",
                                fileMessage.size);
                    }
                }
                return builder;
            } else if (contenttype == 8 || contenttype == 15 || contenttype == 20 || contenttype == 34 || contenttype == 49 || contenttype == 102 || contenttype == 221) {
                WwRichmessage.FileMessage fileMessage =
                        message.getExtension(ForwardMessageProto.fILEMESSAGE);
                if (fileMessage != null) {
                    if (MessageItem.isWechatFile(message.contenttype)) {
                        if (!WwUtil.isBytesEmpty(fileMessage.url)
                                || !WwUtil.isBytesEmpty(fileMessage.aesKey)
                                || !WwUtil.isBytesEmpty(fileMessage.wechatAuthKey)) {
                            string = StringUtils3.bytesToString(fileMessage.fileName);
                        } else {
                            Logger7.v("MessageItem", "generateForwardContent contenttype",
                                    message.contenttype,
                                    "fileName",
                                    StringUtils3.bytesToUtf8String(fileMessage.fileName),
                                    "url size",
                                    WwUtil.byteLength(fileMessage.url),
                                    "aeskey size",
                                    WwUtil.byteLength(fileMessage.aesKey),
                                    "auth key size",
                                    WwUtil.byteLength(fileMessage.wechatAuthKey));
                            string = StringUtils3.bytesToString(fileMessage.fileName);
                        }
                    } else {
                        string = StringUtils3.bytesToString(fileMessage.fileName);
                    }
                    builder.append(WwUtil.getFormattedString(ResourceIds11.forward_file_format, string));
                }
                return builder;
            } else if (contenttype == 9) {
                builder.append(WwUtil.getString(ResourceIds11.forward_type9_label));
                return builder;
            } else if (contenttype == 202) {
                builder.append(WwUtil.getString(ResourceIds11.forward_type202_label));
                return builder;
            } else if (contenttype == 62) {
                builder.append(MessageItem.generateCalendarCardSummary(forwardMessageName));
                return builder;
            } else if (contenttype == 13) {
                LinkMessageProto.LinkMessage parseLinkMessageFromForwardMessage = message.getExtension(ForwardMessageProto.lINKMESSAGE);
                WwRichmessage.TcntDocumentMessage parseTcntDocumentMessage = null;
                if (parseLinkMessageFromForwardMessage != null) {
                    // Collection docs show mainidDesc, falling back to the title when it is blank.
                    if (CollectionCardHelper.isCollectionDocLink(parseLinkMessageFromForwardMessage)) {
                        parseTcntDocumentMessage = CollectionCardHelper.parseDocMessage(parseLinkMessageFromForwardMessage);
                        str = StringUtils3.bytesToString(parseTcntDocumentMessage.mainidDesc);
                        if (StringUtils3.isBlankString(str)) {
                            str = StringUtils3.bytesToString(parseTcntDocumentMessage.title);
                        }
                        builder.append(WwUtil.getString(ResourceIds11.forward_doc_prefix) + str);
                        return builder;
                    } else if (CollectionCardHelper.isSheetLink(parseLinkMessageFromForwardMessage) || CollectionCardHelper.isDocLink(parseLinkMessageFromForwardMessage) || CollectionCardHelper.isSlideLink(parseLinkMessageFromForwardMessage) || CollectionCardHelper.isFormLink(parseLinkMessageFromForwardMessage)) {
                        if (CollectionCardHelper.isSheetLink(parseLinkMessageFromForwardMessage)) {
                            parseTcntDocumentMessage = CollectionCardHelper.parseSheetMessage(parseLinkMessageFromForwardMessage);
                        } else if (CollectionCardHelper.isDocLink(parseLinkMessageFromForwardMessage)) {
                            parseTcntDocumentMessage = CollectionCardHelper.parseDocMessage(parseLinkMessageFromForwardMessage);
                        } else if (CollectionCardHelper.isSlideLink(parseLinkMessageFromForwardMessage)) {
                            parseTcntDocumentMessage = CollectionCardHelper.parseSlideMessage(parseLinkMessageFromForwardMessage);
                        } else {
                            parseTcntDocumentMessage = CollectionCardHelper.parseFormMessage(parseLinkMessageFromForwardMessage);
                        }
                        builder.append(WwUtil.formatText(DocTypeManager.getInstance().getDocTypeDesc(parseTcntDocumentMessage.docType) + StringUtils3.bytesToString(parseTcntDocumentMessage.title)));
                        return builder;
                    }
                    // containDescription picks the raw description; otherwise the title is shown
                    // after the link prefix.
                    builder.append(containDescription ? StringUtils3.bytesToString(parseLinkMessageFromForwardMessage.description) : TextUtils.concat(WwUtil.getString(ResourceIds11.forward_link_prefix), StringUtils3.bytesToString(parseLinkMessageFromForwardMessage.title)).toString());
                }
                return builder;
            } else if (contenttype == 16 || contenttype == 21 || contenttype == 50) {
                builder.append(WwUtil.getString(ResourceIds11.forward_type9_label));
                return builder;
            } else if (contenttype == 570 || contenttype == 656) {
                builder.append(WwUtil.getString(ResourceIds11.forward_type570_label));
                return builder;
            } else if (contenttype == 78) {
                builder.append(WwUtil.getString(ResourceIds11.forward_weapp_prefix));
                LinkMessageProto.LinkMessage parseAppMsgFromForwardMessage = message.getExtension(ForwardMessageProto.lINKMESSAGE);
                if (parseAppMsgFromForwardMessage != null) {
                    WeAppMessageProto.WeAppMessage weAppMessage = CollectionCardHelper.parseWeAppMessage(parseAppMsgFromForwardMessage);
                    if (weAppMessage != null) {
                        builder.append(weAppMessage.title);
                    }
                }
                return builder;
            } else if (contenttype == 123) {
                ForwardMessageProto.ForwardMessages forwardMessages =
                        message.getExtension(ForwardMessageProto.fORWARDMESSAGES);
                if (forwardMessages == null) {
                    builder.append(WwUtil.getString(ResourceIds11.forward_messages_fallback));
                    return builder;
                }
                MessageItem temp = MessageItem.buildTemp(message.contenttype, forwardMessages);
                if (temp == null) {
                    builder.append(WwUtil.getString(ResourceIds11.forward_messages_fallback));
                    return builder;
                }
                builder.append(temp.getSummary());
                return builder;
            } else {
                builder.append(WwUtil.getString(ResourceIds11.forward_default_label));
                return builder;
            }
        } else {
            WwRichmessageBase.RichMessage parseRichMessageFromForwardMessage = message.getExtension(ForwardMessageProto.rICHMESSAGE);
            // The receipt prefix is added only when forced continuous receipts are unsupported,
            // the message is a receipt and the conversation is not SaaS.
            if (!EnterpriseMgrProvider.getInstance().isSupportForceContinuousReceipt()
                    && message.isReceipt
                    && !ConversationManager2.getInstance().isSaasConversation(conversationId)) {
                builder.append(WwUtil.getString(ResourceIds11.receipt_prefix));
            }
            builder.append(MessageItem.generateRichMessageSummary(conversationId, parseRichMessageFromForwardMessage));
        }

        return builder;
    }

    /**
     * Always two entries: [0] is the title, [1] is the count text built from size.
     */
    public static CharSequence[] generateForwardMessageSummaryForMulti(int size) {
        CharSequence[] summary = new CharSequence[2];
        summary[0] = WwUtil.getString(ResourceIds11.multi_forward_title);
        summary[1] = WwUtil.getFormattedString(ResourceIds11.multi_forward_count, size);
        return summary;
    }

    /**
     * Prefers the item's own single-forward summary. Otherwise it uses the first built forward
     * message, read with conversation id 0, or else the general message summary.
     */
    public static CharSequence generateForwardSingleMessageSummaryForMulti(
            long conversationId, MessageItem message) {
        if (message == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(MessageItem.generateSingleForwardMessageSummaryForMulti(message));
        List<ForwardMessageProto.ForwardMessage> buildForwardMessages = MessageManager2.buildForwardMessages(message);
        if (!WwUtil.isEmpty(buildForwardMessages)) {
            if (sb.length() < 1)
                sb.append(MessageItem.generateForwardContent(0, buildForwardMessages.get(0), false));
        } else {
            try {
                if (sb.length() < 1) {
                    sb.append(MessageItem.generateMessageSummary(conversationId, message.getOriginalMessage().getInfo(), false, ""));
                }
            } catch (Throwable unused) {
            }
        }

        return sb;
    }

    /**
     * Null input leaves summary and description unchanged.
     */
    private void generateLinkMessageForColleagueBbs(LinkMessageProto.LinkMessage linkMessage) {
        if (linkMessage != null) {
            this.summary = StringUtils3.bytesToString(linkMessage.title);
            this.description = StringUtils3.bytesToString(linkMessage.description);
        }
    }
}
