package com.tencent.wework.msg.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.regex.Matcher;
import unnamed.StringUtil;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.ContactBase;
import unnamed.StringHelper;
import unnamed.StringIds;
import unnamed.FeatureSwitch;
import unnamed.AppConfig;
import unnamed.ColleagueServiceProvider;
import unnamed.MessageManager;
import unnamed.AccountProvider;
import unnamed.Logger;
import unnamed.MeetingPatterns;
import unnamed.ConfigManager;
import unnamed.SystemMessageChecker;
import unnamed.UserManager;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    /**
     * Starts at -1 and is returned as is by getSentReceiptionUnreadCount.
     */
    public int atPosition = -1;

    public long fromCorp = 0;
    public WwRedenvelopes.HongBaoAckedMsgContent hongBaoAckedContent = null;

    public WwMessage.ExtraInviteRoomMessage extraInviteRoomMessage = null;

    public WwRichmessageBase.RichMessage richMessage = null;

    /**
     * Static, so the value is shared by every MessageItem.
     */
    public static boolean ignoreUnnecessaryOperation;

    public CharSequence contentText;

    public byte[] md5;

    public static class Counters {
        public int count = 0;

        public int endIndex = 0;
    }

    /**
     * Returns "" unless this is a system red-envelope ack with parsed ack content. Both names are
     * cast to String, so the name getters must return a String here or the cast throws. Each name
     * is cut by StringUtil.truncate to 34.
     */
    private CharSequence getRedEnvelopeAckSysMessageContent(long receiverVid) {
        if (!isSystemRedEnvelopeAckMessage() || hongBaoAckedContent == null) {
            return "";
        }

        final CharSequence sender = getRedEnvelopeAckMsgSenderName(message.getInfo(), receiverVid);
        final CharSequence receiver = getRedEnvelopeAckMsgReceiverName(message.getInfo(), receiverVid);
        // The link text carries the conversation id and the local id of this item.
        final CharSequence femeToKen = TextUtils.concat("", WwUtil.formatString(StringIds.red_envelope_ack_link, WwUtil.SCHEME, getConversationId(), getLocalId()));
        SpannableStringBuilder builder = new SpannableStringBuilder(WwUtil.formatString(StringIds.red_envelope_ack_format,
                StringUtil.truncate((String) receiver, 34),
                StringUtil.truncate((String) sender, 34),
                femeToKen));
        // The extra tail is added only for subtype 3 when subhongbaotype is not 3.
        if (hongBaoAckedContent.subtype == 3 && hongBaoAckedContent.subhongbaotype != 3) {
            builder.append(", ");
            builder.append(WwUtil.getString(StringIds.red_envelope_ack_extra));
        }
        return builder;
    }

    /**
     * Static summary form that works on the raw proto and requires contentType 1013. Names are not
     * truncated, and the link is replaced by a fixed tail string, so the result is plain text.
     */
    private static CharSequence getRedEnvelopeAckSysMessageSummary(WwMessage.Message msg, long receiverVid) {
        if (msg == null || msg.contentType != 1013) {
            return "";
        }
        final CharSequence sender = getRedEnvelopeAckMsgSenderName(msg, receiverVid);
        final CharSequence receiver = getRedEnvelopeAckMsgReceiverName(msg, receiverVid);
        return WwUtil.formatString(StringIds.red_envelope_ack_format, receiver, sender, WwUtil.getString(StringIds.red_envelope_ack_summary_tail));
    }

    public static int getSendTime(WwMessage.Message msg) {
        return msg != null ? msg.sendTime : -1;
    }

    public static long getSenderId(Message message) {
        return message != null ? getSenderId(message.getInfo()) : 0;
    }

    /**
     * Scans entries in order and returns for the first entry whose type is 0, 1, 2, 3, 5 or 64.
     * Entries of other types are passed over. Returns null when richMessage is null or empty, or
     * when no entry matches.
     */
    private String getRichMessageH5String() {

        if (richMessage != null && richMessage.messages.length > 0) {
            for (int i = 0; i < richMessage.messages.length; i++) {
                final WwRichmessageBase.Message richMessageType = richMessage.messages[i];
                switch (richMessageType.contentType) {
                    case 1: {
                        // The image branch passes 0, while the file branch passes the entry's own
                        // content type, which is always 2 there.
                        return getImageMessageH5Str(0);
                    }

                    case 2: {
                        return getFileMessageH5Str(richMessageType.contentType);
                    }

                    case 0:
                    case 3:
                    case 5:
                    case 64: {
                        return getTextMessageH5Str();
                    }
                }
            }
        }

        return null;
    }

    private int getSentReceiptionUnreadCount() {
        return atPosition;
    }

    private CharSequence getRoomDismissMessageContent() {
        if (!isSystemRoomDismissMessage()) {
            return "";
        }

        return generateRoomDismissMsg(message.getInfo());
    }

    /**
     * Uses the engine's error text when it is non-empty. Otherwise it uses the generic tip, and
     * outside release builds the type number is appended with no separator, as in tip text
     * followed by "57".
     */
    public static String getUnsupportMessageTip(int messageContentType) {
        final String tip = ConversationEngine.getErrorMessage(messageContentType);
        return TextUtils.isEmpty(tip) ? TextUtils.concat(WwUtil.getString(StringIds.unsupported_message_tip), AppConfig.isRelease ? "" : String.valueOf(messageContentType)).toString() : tip;
    }

    /**
     * The name comes from the disk-cache hash of the URL, so the same URL always maps to the same
     * file name. ".mp4" is appended whatever the real format is.
     */
    public static String getVideoName(String url) {
        return String.format("%s.mp4", ImageCache.hashKeyForDisk(url));
    }

    /**
     * Forced receipt is flag bit 131072, that is 1 << 17.
     */
    public static boolean hasForceReceipt(int flags) {
        return WwUtil.hasFlag(flags, 131072);
    }

    public static boolean isAnnounce(Message message) {
        if (message == null) {
            return false;
        }

        return isAnnounce(message.getInfo());
    }

    /**
     * A message is anonymous if flag bit 2048 (1 << 11) is set, or if UserItem treats the
     * conversation id as anonymous.
     */
    private static boolean isAnonymousMessage(int messageFlags, long converSationId) {
        return WwUtil.hasFlag(messageFlags, 2048) || UserItem.isAnonymous(converSationId);
    }

    public static boolean isAppAdmin(Message message) {
        if (message == null) {
            return false;
        }

        return isAppAdmin(message.getInfo());
    }

    public static boolean isApply(Message message) {
        if (message == null) {
            return false;
        }

        return isApply(message.getInfo());
    }

    public static boolean isApplyComm(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        // Matches only convType 3 with conversation id 10040.
        return message.convType == 3 && message.conversationId == 10040;
    }

    public static boolean isAtMeIncentiveRedEnvelope(WwRedenvelopes.HongBaoMsgContent hongBaoMsgContent) {
        // Only hongbaotype 3 counts, and only when the current account's vid appears in tovidlist.
        // A null list or another type gives false.
        if (hongBaoMsgContent != null && hongBaoMsgContent.tovidlist != null && hongBaoMsgContent.hongbaotype == 3) {
            for (int i = 0; i < hongBaoMsgContent.tovidlist.length; i++) {
                if (hongBaoMsgContent.tovidlist[i] == AccountProvider.getInstance().getVid()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isAtMeIncentiveRedEnvelopeMsg(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        if (message.contentType != 26) {
            return false;
        }

        // Types other than 26 give false. A parse failure is logged at verbose level and also
        // gives false.
        WwRedenvelopes.HongBaoMsgContent hongBaoMsgContent = null;
        try {
            hongBaoMsgContent = WwRedenvelopes.HongBaoMsgContent.parseFrom(message.content);
        } catch (Exception e) {
            Logger.v("MessageItem", "generateRedEnvelopeSummary error", e.getMessage());
        }

        if (hongBaoMsgContent == null) {
            return false;
        }

        return isAtMeIncentiveRedEnvelope(hongBaoMsgContent);
    }

    public static boolean isAvailable(int messageFlags) {
        // Available means flag bit 1 is clear.
        return !WwUtil.hasFlag(messageFlags, 1);
    }

    public static boolean isBizMail(Message message) {
        if (message == null) {
            return false;
        }

        return isBizMail(message.getInfo());
    }

    public static boolean isCalendarSchedule(Message message) {
        if (message == null) {
            return false;
        }

        return isCalendarSchedule(message.getInfo());
    }

    public static boolean isCard(Message message) {
        if (message == null) {
            return false;
        }
        // Unlike isContentType, a null getInfo() throws here. Card types are 31, 32 and 33.
        return message.getInfo().contentType == 33 || message.getInfo().contentType == 32 || message.getInfo().contentType == 31;
    }

    public static boolean isClockReminder(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isClockReminder(message.contentType);
    }

    public static boolean isCodeMessage(WwRichmessageBase.Message inMsg) {
        if (inMsg == null) {
            return false;
        }

        if (inMsg.contentType == 0) {
            WwRichmessage.TextMessage text = null;
            try {
                text = WwRichmessage.TextMessage.parseFrom(inMsg.data);
            } catch (Exception e) {
                Logger.d("MessageItem", "parseAsTextMessageForMessageContent", inMsg.contentType, e);
            }

        }
        return false;
    }

    public static boolean isColleagueBBS(Message message) {
        if (message == null) {
            return false;
        }

        return isColleagueBBS(message.getInfo());
    }

    public static boolean isContainsTencentMeetingCode(CharSequence charSequence) {

        // Null or empty text gives false. Any exception from the matcher is treated as no match.
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }

        try {
            Matcher matcher = MeetingPatterns.MEETING_CODE_PATTERN.matcher(charSequence);
            if (matcher.find()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * A null message, a null info or any exception gives false instead of throwing.
     */
    public static boolean isContentType(Message message, int contentType) {
        try {
            if (message.getInfo().contentType == contentType) {
                return true;
            }
        } catch (Exception ex) {

        }

        return false;
    }

    public static boolean isCustomExpression(WwRichmessage.EmotionMessage inMsg) {
        return inMsg != null && 2 == inMsg.sourceType;
    }

    public static boolean isExpired(WwMessage.Message msg) {
        if (msg != null && msg.extras != null) {
            return isExpired(msg.extras.sendErrorCode);
        }

        return false;
    }

    private static boolean isExternal(long userVid) {
        final WeworkMember user = UserManager.getInstance().getUser(userVid);
        return user != null ? user.isExternal() : false;
    }

    /**
     * True only for type 1006 with a parsed invite of inviteType 4.
     */
    private boolean isExternalCreateSys() {
        return this.contentType == 1006
                && extraInviteRoomMessage != null
                && extraInviteRoomMessage.inviteType == 4;
    }

    public static boolean isFileIdModePic(int contentType) {
        return contentType == 14 || isFtnPic(contentType);
    }

    public static boolean isFileIdModeVideoThumbnailPic(int contentType) {
        return contentType == 23 || isFtnVideoThumbnailPic(contentType);
    }

    public static boolean isFromColleagueBbs(LinkMessageProto.LinkMessage linkMessage) {
        return linkMessage != null && ColleagueServiceProvider.getColleagueService().getPostIdFromLinkMessage(linkMessage) != null;
    }

    public static boolean isHadBurn(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isHadBurn(message.flag);
    }

    /**
     * 是否是历史转发消息
     */
    public static boolean isHistoryForwardMessages(WwMessage.Message message) {

        ForwardMessageProto.ForwardMessages forwardMessages = parseAsForwardMessages(message);
        if (forwardMessages == null) {
            return false;
        }

        return forwardMessages.isHistoryForward;
    }

    public static boolean isIgnoreUnnecessaryOperation() {
        return ignoreUnnecessaryOperation;
    }

    public static boolean isInstanceOfWechatFileMessageItem(MessageItem messageItem) {
        return (messageItem instanceof WechatFileMessageItem);
    }

    public static boolean isLoginUser(long senderId) {
        // Matching either the account's login user id or FeatureSwitch's current user id is
        // enough.
        return (AccountProvider.getInstance().getLoginUserId() == senderId || FeatureSwitch.getCurrentUserId() == senderId);
    }

    public static boolean isMail(Message message) {
        if (message == null) {
            return false;
        }

        return isMail(message.getInfo());
    }

    /**
     * Like isContentType, this returns false instead of throwing for a null message or a null
     * info.
     */
    public static boolean isMeetingMissCall(Message message) {
        try {
            return message.getInfo().contentType == 96;
        } catch (Exception ex) {

        }

        return false;
    }

    public static boolean isMeetingSysHeadNotify(Message message) {
        if (message == null) {
            return false;
        }

        return isMeetingSysHeadNotify(message.getInfo());
    }

    public static boolean isMultiPVMergeMsg(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return message.contentType == 1018 ||
                message.contentType == 1015;
    }

    /**
     * An observer is needed for user-item messages and for type 1029.
     */
    private boolean isNeedObserver(Message inMsg) {
        final int messageContentType = getMessageType(inMsg);

        return (isUserItem(inMsg)) ||
                (1029 == messageContentType);
    }

    public static boolean isOtherCorpMsg(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        // Matches only convType 3 with conversation id 10090.
        return message.convType == 3 && message.conversationId == 10090;
    }

    public static boolean isOutFileSendFail(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isOutFileSendFail(message.contentType);
    }

    /**
     * Outgoing is decided only by whether the sender is the login user.
     */
    public static boolean isOutgoing(long senderId) {
        return isLoginUser(senderId);
    }

    public static boolean isPVMergeReminder(Message message) {
        if (message == null)
            return false;
        return isPVMergeReminder(message.getInfo());
    }

    private static boolean isPersonConversation(long conversationId) {

        // A conversation the engine cannot find counts as not personal. Personal means
        // conversation type 0.
        final ConversationItem currentConversation = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        return currentConversation != null ? currentConversation.getConversationType() == 0 : false;
    }

    public static boolean isPersonalCard(Message message) {
        if (message == null) {
            return false;
        }
        return message.getInfo().contentType == 41;
    }

    public static boolean isPstn(Message message) {
        if (message == null) {
            return false;
        }

        return isPstn(message.getInfo());
    }

    private boolean isRTXTeam() {
        // The same fixed conversation id is tested in isTextMessageSupportIntentSpan, so keep both
        // literals equal.
        return this.conversationId == 1688852792312821l;
    }

    public static boolean isReadBurnReading(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isReadBurnReading(message.flag);
    }

    public static boolean isReceiptionAcked(Message message) {
        if (message == null) {
            return false;
        }

        return isReceiptionAcked(message.getInfo());
    }

    /**
     * There is no null check, so a null msg throws NullPointerException.
     */
    public static boolean isRedEnvelopeMsg(Message msg) {
        return isRedEnvelopeMsg(msg.getInfo());
    }

    public static boolean isRevokeNotrace(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isRevokeNotrace(message.flag);
    }

    public static boolean isRevoked(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isRevoked(message.flag);
    }

    public static boolean isRevokedByAck(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return isRevokedByAck(message.flag);
    }

    public static boolean isRoomApplyMessage(WwMessage.Message message) {
        return message != null ? isRoomApplyMessage(message.contentType) : false;
    }

    public static boolean isRoomChangeTips(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isRoomChangeTips(message.contentType);
    }

    public static boolean isRoomNoticeTips(WwMessage.Message message) {
        return message != null ? isRoomNoticeTips(message.contentType) : false;
    }

    /**
     * Returns true if any message was sent by the login user. A null array or an empty array gives
     * false. Entries with a null info are skipped, but a null element throws.
     */
    public static boolean isSelfMessage(Message[] messages) {
        if (messages == null || messages.length < 1) {
            return false;
        }

        for (Message message : messages) {
            if (message.getInfo() == null) {
                continue;
            }
            long senderId = message.getInfo().sender;
            if (isLoginUser(senderId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSetTopRoomMsg(WwMessage.Message message) {
        return message != null ? isSetTopRoomMsg(message.contentType) : false;
    }

    public static boolean isSupportOneByOneForward(MessageItem msg) {
        if (msg == null) {
            return false;
        }

        // Today only isSupportOriginalForward decides this, apart from the null check.
        if (!msg.isSupportOriginalForward()) {
            return false;
        }

        return true;
    }

    public static boolean isSupportUserItem(int contentType) {

        // Logs at debug level on every call.
        Logger.d("MessageItem", "isSupportUserItem(): type=", contentType);

        // Supporting a new type means adding it here. Some types are delegated to
        // isSupportAppCardMsg, isSupportPvMergeMsg and SystemMessageChecker.
        return contentType == 0 || contentType == 1 || contentType == 2 || contentType == 3 || contentType == 8
                || contentType == 7 || contentType == 4 || contentType == 36 || contentType == 9
                || contentType == 5 || contentType == 6 || contentType == 13 || contentType == 14
                || contentType == 15 || contentType == 34 || contentType == 16 || contentType == 17
                || contentType == 23 || contentType == 19 || contentType == 20 || contentType == 49
                || contentType == 21 || contentType == 50 || contentType == 22 || contentType == 51
                || contentType == 48 || contentType == 221 || contentType == 512 || contentType == 520
                || contentType == 501 || contentType == 502 || contentType == 10 || contentType == 18
                || contentType == 56 || isSupportAppCardMsg(contentType) || contentType == 28 || contentType == 29
                || contentType == 104 || contentType == 26 || contentType == 33
                || contentType == 31 || contentType == 32 || contentType == 35 || contentType == 46
                || contentType == 38 || contentType == 37 || contentType == 41 || contentType == 42
                || contentType == 43 || contentType == 45 || isSupportPvMergeMsg(contentType)
                || contentType == 52 || contentType == 54 || contentType == 55 || contentType == 61
                || contentType == 62 || contentType == 63 || contentType == 64 || contentType == 202
                || SystemMessageChecker.isSupported(contentType) || contentType == 78 || contentType == 79
                || contentType == 97 || contentType == 98 || contentType == 99 || contentType == 100
                || contentType == 600 || contentType == 601 || contentType == 515 || contentType == 10004
                || contentType == 93;
    }

    public static boolean isTextControl(WwMessage.Message message) {
        return message != null ? isTextControl(message.contentType) : false;
    }

    /**
     * Checks run in order: the fixed conversation, app-user senders when convType is 1, types 43
     * and 45, then text messages whose conversation type supports intent spans.
     */
    public static boolean isTextMessageSupportIntentSpan(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        if (message.conversationId == 1688852792312821l) {
            return true;
        }

        if (message.convType == 1 && BaseUser.isAppUser(message.sender)) {
            return true;
        }

        if (message.contentType == 43 || message.contentType == 45) {
            return true;
        }

        return isTextMessage(message) && ConversationItem.isSupportIntentSpan(message.convType);
    }

    public static boolean isTransferMoneyMsg(WwMessage.Message message) {
        if (message == null) {
            return false;
        }

        return message.contentType == 574
                || message.contentType == 575;
    }

    public static boolean isWechatAppMessage(int contentType) {
        return isWechatFile(contentType) || isWechatImage(contentType) || isWechatVideo(contentType);
    }

    public static boolean isWeiXinAppMsg(LinkMessageProto.LinkMessage linkMessage) {
        return linkMessage != null && linkMessage.hasExtension(LinkMessageProto.wEAPPMESSAGE);
    }

    public static boolean isWxTimeLine(Message message) {
        if (message == null) {
            return false;
        }

        return isWxTimeLine(message.getInfo());
    }

    /**
     * Only type 78 can be blocked. It is blocked when the link message or its WeApp extension has
     * disallowForward set. A missing link message, a missing extension or any Throwable counts as
     * allowed.
     */
    private boolean isWxaMessageSupportMergeForward() {
        if (contentType != 78) {
            return true;
        }

        try {
            final LinkMessageProto.LinkMessage linkMessage = getLinkMessage();
            if (linkMessage == null) {
                return true;
            }

            if (linkMessage.disallowForward) {
                return false;
            }

            final WeAppMessageProto.WeAppMessage weAppMessage = linkMessage.getExtension(LinkMessageProto.wEAPPMESSAGE);
            if (weAppMessage == null) {
                return true;
            }

            return !weAppMessage.disallowForward;
        } catch (Throwable t) {
        }

        return true;
    }

    public static FileMessageItem newFileMessageItem() {
        return new FileMessageItem();
    }

    public static ImageMessageItem newImageMessageItem() {
        return new ImageMessageItem();
    }

    public static VideoMessageItem newVideoMessageItem() {
        return new VideoMessageItem();
    }

    public static VoiceMessageItem newVoiceMessageItem() {
        return new VoiceMessageItem();
    }

    /**
     * Returns a new RichMessage whose array is as long as the input. @ entries (type 5) become
     * plain text entries (type 0); other entries are kept by reference. A null input or an empty
     * list gives an empty RichMessage, never null.
     */
    public static WwRichmessageBase.RichMessage normalizeMessage(WwRichmessageBase.RichMessage message) {
        final WwRichmessageBase.RichMessage outMessage = new WwRichmessageBase.RichMessage();
        if (message == null || WwUtil.isEmpty(message.messages)) {
            return outMessage;
        }

        final int count = message.messages.length;
        final WwRichmessageBase.Message[] normalizedMessages = new WwRichmessageBase.Message[count];
        WwRichmessageBase.Message normalizedMessage;
        for (int i = 0; i < count; i++) {
            final WwRichmessageBase.Message tmpMessage = message.messages[i];
            // A null entry is skipped and its slot stays null, so result slots line up with the
            // input but may hold nulls.
            if (tmpMessage == null) {
                continue;
            }

            switch (tmpMessage.contentType) {
                // @ messages are turned into plain text messages
                case 5: {
                    try {
                        normalizedMessage = new WwRichmessageBase.Message();
                        normalizedMessage.contentType = 0;
                        // The @ entry is parsed, rendered to text with a null second argument,
                        // made null-safe, wrapped as a text message and serialized into data.
                        normalizedMessage.data = MessageNano.toByteArray(MessageManager.buildTextMessage(StringHelper.toStringSafe(parseAtMessage(parseAsAtMessage(tmpMessage), null))));
                        normalizedMessages[i] = normalizedMessage;
                    } catch (Exception e) {
                        Logger.v("MessageItem", "normalizeMessage", e);
                        // If conversion fails, the original @ entry is kept so no slot is lost.
                        normalizedMessages[i] = tmpMessage;
                    }
                }
                break;
                default: {
                    normalizedMessages[i] = tmpMessage;
                }
                break;
            }
        }

        outMessage.messages = normalizedMessages;

        return outMessage;
    }

    /**
     * Parses two levels: the UrgentMsgCard first, then its content as an EmergencyMsg. A null
     * message or any Throwable gives null.
     */
    private static WwEmergency.EmergencyMsg pareAsEmergencyMsg(WwMessage.Message msg) {

        if (msg != null) {
            try {
                final WwEmergency.UrgentMsgCard card = WwEmergency.UrgentMsgCard.parseFrom(msg.content);
                return WwEmergency.EmergencyMsg.parseFrom(card.content);
            } catch (Throwable e) {

            }
        }

        return null;
    }

    /**
     * Builds "sender:[保密]subject". The secret marker is a fixed literal, not from StringIds. The
     * colon is added only when a sender was found, so a blank sender and a blank title with a
     * secret announcement give "[保密]" plus the subject.
     */
    private static String parseAnnounceDataMessage(WwMessage.Message msg) {
        if (msg == null) {
            return "";
        }

        WwAnnouncement.AnnounceInfo announceInfo = null;
        try {
            // A parse failure is logged and the method returns "".
            announceInfo = WwAnnouncement.AnnounceInfo.parseFrom(msg.content);
        } catch (Exception e) {
            Logger.warn("MessageItem", "parseAnnounceDataMessage", e.getMessage());
        }

        if (announceInfo == null) {
            return "";
        }

        StringBuilder text = new StringBuilder();

        String sender = StringHelper.bytesToString(announceInfo.sendername);
        if (StringHelper.isBlankString(sender)) {
            // If the announcement has no sender name, the conversation title for the sender is
            // used instead.
            sender = ConversationEngine.getInstance().getTitle(msg.sender, msg.conversationId);
        }
        if (!StringHelper.isBlankString(sender)) {
            text.append(sender);
        }

        if (text.length() > 0) {
            text.append(":");
        }

        if (ConfigManager.getInstance().isSecret_AnnouncementDataManager(announceInfo.issecret)) {
            text.append("[保密]");
        }

        String subject = StringHelper.bytesToString(announceInfo.subject);
        if (StringHelper.isBlankString(subject)) {
            // If the subject is blank, the default subject string is used.
            subject = WwUtil.getString(StringIds.default_announcement_subject);
        }
        if (!StringHelper.isBlankString(subject)) {
            text.append(subject);
        }

        return text.toString();
    }
}
