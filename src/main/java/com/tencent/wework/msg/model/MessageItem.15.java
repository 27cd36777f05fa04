package com.tencent.wework.msg.model;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppConfig;
import unnamed.ClickListener;
import unnamed.ColorIds;
import unnamed.ContactBase;
import unnamed.ContentResult;
import unnamed.ContentStringUtil;
import unnamed.ConversationItemBase;
import unnamed.CustomerServiceProvider;
import unnamed.DimenIds;
import unnamed.ExpressionManager;
import unnamed.FileCheckManager;
import unnamed.LineEndingUtil;
import unnamed.MessageCheckUtil;
import unnamed.MessageFilter;
import unnamed.MessageManager2;
import unnamed.MsgLog;
import unnamed.NetStatusManager;
import unnamed.SafeCastKt;
import unnamed.StringIds;
import unnamed.SystemMessageChecker;
import unnamed.TimeFormatUtil;
import unnamed.TitleSuffixIds;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {

    public static boolean ignoreUnnecessaryOperationFlag;
    public static boolean ignoreUnnecessaryOperation;

    public byte[] originalContent;
    public boolean needsRefresh;
    public String timeDesc = null;
    public int clockState = 0;
    public MessageNano messageEntity = null;
    public long fromCorp = 0L;
    public int memberTotal = 0;
    public int memberUnRead = 0;
    public String appCardMessageIconUrl = null;
    public int cardStyle = 0;

    public static class StringTriple {
        public String first;
        public String second;
        public String third;
    }

    public static class InviteInfo {
        public int type;
        public CharSequence text;
        public long id;
        public WwMessage.ExtraInviteRoomMessage inviteRoomMessage;
        public boolean checked;

        public int getType() {
            return type;
        }

        public CharSequence getText() {
            return text;
        }

        public long getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public static class Counters {
        public int count = 0;
        public int endIndex = 0;
    }

    public static WwMessage.ExtraSourceNet getMessageSourceNet(MessageItem messageItem) {
        if (messageItem == null) {
            return null;
        }
        WwMessage.Message message = null;
        if (messageItem.getOriginalMessage() != null){
            message = messageItem.getOriginalMessage().getInfo();
        }
        if (message != null
            && message.extraContent != null
            && message.extraContent.hasExtension(WwMessage.sOURCENET)
        ) {
             return message.extraContent.getExtension(WwMessage.sOURCENET);
        } else {
             return null;
        }
    }

    /**
     * Any exception while reading the source extension is swallowed. Both a missing extension and
     * a failure return 0.
     */
    public static int getMessageSourceNetStatus(MessageItem messageItem){
        try {
            WwMessage.ExtraSourceNet extraSourceNet = getMessageSourceNet(messageItem);
            if (extraSourceNet != null) {
                return extraSourceNet.netStatus;
            }
        }catch (Exception ex){
        }
        return 0;
    }

    public static boolean isRevoked(Message message) {
        if (message == null) {
            return false;
        }
        return isRevoked(message.getInfo());
    }

    public static boolean isRevokedByAck(Message message) {
        if (message == null) {
            return false;
        }
        return isRevokedByAck(message.getInfo());
    }

    public static boolean isRevokeNotrace(Message message) {
        if (message == null) {
            return false;
        }
        return isRevokeNotrace(message.getInfo());
    }

    /**
     * Returns -1 for a null message, so callers can tell a missing message from content type 0.
     */
    public static int getMessageType(Message message) {
        return message != null ? getMessageType(message.getInfo()) : -1;
    }

    /**
     * The cast is unchecked. If T does not match the entity's actual class, the ClassCastException
     * surfaces where the caller uses the result, not here.
     */
    @Override
    public T getMessageEntity(){
        WwUtil.checkNotNull(messageEntity);
        return (T)messageEntity;
    }

    public static boolean isAnnounce(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isAnnounce(message.convType, message.conversationId);
    }

    public static boolean isAppConversation(WwMessage.Message message) {
        return message != null && 3 == message.convType;
    }

    public static boolean isAppConversation(Message message) {
        return message != null ? isAppConversation(message.getInfo()) : false;
    }

    public static boolean isAppAdmin(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        int contentType = message.contentType;
        return contentType == 501 || contentType == 0;
    }

    public static boolean isCloseCloudServiceOpenTips(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isCloseCloudServiceOpenTips(message.contentType);
    }

    public static boolean isNewUserItem(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isNewUserItem(message.contentType);
    }

    /**
     * Tests bit 16 (65536 = 1 << 16).
     */
    private static boolean isGroupNotice(int flag) {
        return WwUtil.hasBit(flag, 65536L);
    }

    @Override
    public boolean isSetTopRoomMsg() {
        return isSetTopRoomMsg(contentType);
    }

    @Override
    public boolean isRoomChangeTips() {
        return 1022 == contentType;
    }

    @Override
    public boolean isOutFileSendFail() {
        return 1500 == contentType;
    }

    private static boolean isChatApplyMessageItem(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isChatApplyMessageItem(message.contentType);
    }

    private static boolean isSystemItem(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isSystemItem(message.contentType);
    }

    /**
     * Asymmetric on null: a null wrapper counts as available, while a null inner message counts as
     * unavailable.
     */
    public static boolean isAvailable(Message message) {
        return message != null ? isAvailable(message.getInfo()) : true;
    }

    public static boolean isAvailable(WwMessage.Message message) {
        return message != null ? isAvailable(message.flag) : false;
    }

    public static boolean isAnonymousMessage(Message message) {
        return message != null ? isAnonymousMessage(message.getInfo()) : false;
    }

    public static boolean isAnonymousMessage(WwMessage.Message message) {
        return message != null ? isAnonymousMessage(message.flag, message.sender) : false;
    }

    public static boolean isOutgoing(WwMessage.Message message) {
        return message != null ? isOutgoing(message.sender) : false;
    }

    public static boolean isSelfSend(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isLoginUser(message.sender);
    }

    /**
     * Never returns null; a missing message or missing content yields a zero-length array.
     */
    public static byte[] getOriginalContent(Message message) {
        byte[] original = message != null ? getOriginalContent(message.getInfo()) : null;
        return original == null ? new byte[0] : original;
    }

    public static String parseAsStringMessage(WwMessage.Message message) {
        if (message == null) {
            return "";
        } else {
            return parseAsStringMessage(message.content);
        }
    }

    /**
     * Returns null both for null input and for bytes that fail to parse; the failure is logged.
     */
    public static WwRichmessage.NewsMsg parseAsNewsMsg(byte[] data) {
        WwRichmessage.NewsMsg msg = null;
        if (data == null) {
            return null;
        }
        try {
            msg = WwRichmessage.NewsMsg.parseFrom(data);
        } catch (Exception e) {
            MsgLog.error("MessageItem", "parseAsNewsMsg", e);
        }
        return msg;
    }

    public static CharSequence parseAtMessage(ConversationID conversationId, WwRichmessage.AtMessage message, Paint paint, ClickListener clickListener) {
        if (message == null) {
            return "";
        }
        return MessageManager2.buildAtText(message.uin, conversationId, paint, clickListener);
    }

    /**
     * Builds a one-line summary of a rich message. The result holds only the parts after the last
     * non-text part, or that part's own summary if it comes last. For example, [text "hi",
     * image(1)] gives the type-1 summary, while [image(1), text "hi"] gives "hi". An empty parts
     * array returns an empty builder.
     */
    public static CharSequence parseRichMessage(long conversationId, WwRichmessageBase.RichMessage message, Paint paint, boolean isForReply) {
        if (message == null) {
            return "";
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        // Text-like parts are joined together; any other part replaces what was built so far.
        boolean clearBeforeAppend = true;
        int i = 0;
        while (true) {
            WwRichmessageBase.Message[] messageArr = message.messages;
            if (i >= messageArr.length) {
                return s;
            }
            WwRichmessageBase.Message m = messageArr[i];
            // A non-text part, or a failed at-part, sets the flag so that the next part starts
            // from an empty builder. This drops an earlier summary as soon as more text follows.
            if (clearBeforeAppend) {
                s.clear();
            }
            switch (m.contentType) {
                case 0:
                case 64:
                    // For a reply, each text part is trimmed and turned into a plain String, so
                    // any spans it carried are lost. Type 3 below keeps its spans so that
                    // expression images survive.
                    if (isForReply) {
                        s.append(parseAsTextMessageForMessageContent(m).toString().trim());
                    } else {
                        s.append(parseAsTextMessageForMessageContent(m).toString());
                    }
                    clearBeforeAppend = false;
                    break;
                case 3:
                    s.append(parseAsTextMessageForMessageContent(m));
                    clearBeforeAppend = false;
                    break;
                case 1:
                    // This clears explicitly because a text part just before may have left the
                    // flag false. Without the clear, the summary would be appended after the text.
                    s.clear();
                    s.append(WwUtil.getString(StringIds.SUMMARY_TYPE_1));
                    clearBeforeAppend = true;
                    break;
                case 2:
                    try {
                        // The clear comes before the parse, so a file part that fails to parse
                        // leaves the builder empty rather than keeping the earlier text.
                        s.clear();
                        s.append(WwUtil.getFormattedString(StringIds.SUMMARY_FILE, parseFileMessage(WwRichmessage.FileMessage.parseFrom(m.data))));
                    } catch (Exception e) {
                        MsgLog.error("MessageItem", "generateRichMessageSummary", "CONTENT_FILE", e);
                    }
                    clearBeforeAppend = true;
                    break;
                case 5:
                    try {
                        WwRichmessage.AtMessage atMessage = WwRichmessage.AtMessage.parseFrom(m.data);
                        s.append(parseAtMessage(new ConversationID(conversationId), atMessage, paint));
                        clearBeforeAppend = false;
                    } catch (Exception e2) {
                        MsgLog.error("MessageItem", "generateRichMessageSummary", "CONTENT_AT", e2);
                        // On a parse failure nothing is appended, but the next part still starts
                        // fresh, as it would after any other non-text part.
                        clearBeforeAppend = true;
                    }
                    break;
                case 6:
                    s.clear();
                    s.append(parseVoiceSummary(null));
                    clearBeforeAppend = true;
                    break;
                case 7:
                    s.clear();
                    s.append(WwUtil.getString(StringIds.SUMMARY_TYPE_7));
                    clearBeforeAppend = true;
                    break;
                case 8:
                    // This part adds nothing itself, but it still resets the builder for whatever
                    // follows.
                    clearBeforeAppend = true;
                    break;
                default:
                    s.clear();
                    s.append(getUnsupportMessageTip(m.contentType));
                    clearBeforeAppend = true;
                    break;
            }
            i++;

        }
    }

    /**
     * Only content types 11, 0 and 3 produce text; any other type returns an empty builder. The
     * holder receives the decoded text before line endings are normalized, and only for types 0
     * and 3 once parsing succeeds. It must therefore be non-null for those types. A null message
     * or a failed parse returns "" and leaves the holder untouched.
     */
    public static CharSequence parseAsTextMessageForMessageContentWithOrignalvalue(WwRichmessageBase.Message message, AtomicReference<String> orignalValue, WwMessage.ExtraContent extraContent, ConversationID conversationID) {
        WwRichmessage.TextMessage txtMessage = null;
        String txtContent = null;
        SpannableStringBuilder result = new SpannableStringBuilder();
        if (message == null) {
            return "";
        }
        switch (message.contentType) {
            case 11:
                result.append(CustomerServiceProvider.getCustomerService().getNickNameSpan(null, WwUtil.getColor(ColorIds.NICKNAME_SPAN)));
                break;
            case 0:
            case 3:
                try {
                    txtMessage = WwRichmessage.TextMessage.parseFrom(message.data);
                } catch (Exception e) {
                    MsgLog.debug("MessageItem", "parseAsTextMessageForMessageContent", message.contentType, e);
                }
                if (txtMessage == null) {
                    return "";
                }
                int contentType = message.contentType;
                String decodedContent = ContentStringUtil.decodeContent(txtMessage.content);
                orignalValue.set(decodedContent);
                txtContent = LineEndingUtil.normalizeLineEndings(decodedContent, false);
                if (3 == contentType) {
                    CharSequence expression = ExpressionManager.getInstance().buildExpressionText(txtContent, WwUtil.getDimensionPixelSize(DimenIds.EMOJI_SIZE));
                    // If expression building yields nothing, the normalized plain text is used, so
                    // the summary is never blank just because no expression matched.
                    if (TextUtils.isEmpty(expression)) {
                        result.append(txtContent);
                    } else {
                        result.append(expression);
                    }
                } else if (contentType == 0) {
                    MessageCheckUtil util = MessageCheckUtil.INSTANCE;
                    result.append(util.buildDocShareText(txtContent, extraContent));
                } else {
                    result.append(txtContent);
                }
                break;
        }
        return result;
    }

    public static boolean hasClock(Message message) {
        if (message == null) {
            return false;
        }
        return hasClock(message.getInfo());
    }

    /**
     * True if either bit 6 (64) or bit 7 (128) is set in the flag.
     */
    public static boolean hasClock(WwMessage.Message message) {
        int flag = getFlag(message);
        return WwUtil.isFlagSet(flag, 64) || WwUtil.isFlagSet(flag, 128);
    }

    public static boolean hasForceReceipt(WwMessage.Message message) {
        return hasForceReceipt(getFlag(message));
    }

    public static boolean hasReceiption(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return hasReceiption(message.flag);
    }

    public static boolean isReceiptionAcked(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isReceiptionAcked(message.flag);
    }

    public static long getSenderId(WwMessage.Message message) {
        return message != null ? message.sender : 0;
    }

    public static boolean isUserItem(Message message) {
        if (message == null) {
            return false;
        }
        return isUserItem(message.getInfo());
    }

    public static boolean isBizMail(WwMessage.Message message) {
        boolean result = false;
        if (message == null) {
            return false;
        }
        if (message.convType == 3 && message.conversationId == 11008L) {
            result = true;
        }
        return result;
    }

    public static boolean isMail(WwMessage.Message message) {
        boolean result = false;
        if (message == null) {
            return false;
        }
        if (message.convType == 3 && message.conversationId == 10004L) {
            result = true;
        }
        return result;
    }

    public static boolean isColleagueBBS(WwMessage.Message message) {
        boolean result = false;
        if (message == null) {
            return false;
        }
        // The configuration gate takes priority: while it is off, no message matches, whatever its
        // conversation.
        if (!AppConfig.colleagueBbsEnabled) {
            return false;
        }
        if (message.convType == 3 && message.conversationId == 10034) {
            result = true;
        }
        return result;
    }

    public static boolean isApply(WwMessage.Message message) {
        return message != null && message.convType == 3 && message.conversationId == 10017L;
    }

    public static boolean isPstn(WwMessage.Message message) {
        return message == null ? false : message.contentType == 12;
    }

    public static boolean isWxTimeLine(WwMessage.Message message) {
        boolean result = false;
        if (message == null) {
            return false;
        }
        if (message.convType == 3 && message.conversationId == 10086) {
            result = true;
        }
        return result;
    }

    public static boolean isCalendarSchedule(WwMessage.Message message) {
        boolean result = false;
        if (message == null) {
            return false;
        }
        if (message.convType == 3 && message.conversationId == 10049) {
            result = true;
        }
        return result;
    }

    public static boolean isMeetingSysHeadNotify(WwMessage.Message message) {
        boolean result = false;
        if (message == null) {
            return false;
        }
        // All three of conversation type, conversation id and content type must match.
        if (message.convType == 105 && message.conversationId == 10193 && message.contentType == 584) {
            result = true;
        }
        return result;
    }

    public static boolean isTextMessage(WwMessage.Message message) {
        if (message != null) {
            return isTextMessage(message.contentType);
        }
        return false;
    }

    public static boolean isClockReminder(Message message) {
        if (message == null) {
            return false;
        }
        return isClockReminder(message.getInfo());
    }

    public static boolean isImageMessage(WwMessage.Message message) {
        if (message != null) {
            return isImageMessage(message.contentType);
        }
        return false;
    }

    /**
     * Any non-null file message that is neither voice nor image counts as a file.
     */
    public static boolean isFileMessage(WwRichmessage.FileMessage message) {
        return (message == null || isVoiceMessage(message) || isImageMessage(message)) ? false : true;
    }

    public static boolean isVoiceMessage(Message message) {
        return message != null ? isVoiceMessage(getMessageType(message)) : false;
    }

    public static boolean isPVMergeReminder(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return isPVMergeReminder(message.contentType);
    }

    /**
     * Tests bit 19 (524288 = 1 << 19).
     */
    public static boolean isHadBurn(int flag) {
        return WwUtil.isFlagSet(flag, 524288);
    }

    /**
     * Tests bit 20 (1048576 = 1 << 20).
     */
    public static boolean isReadBurnReading(int flag) {
        return WwUtil.isFlagSet(flag, 1048576);
    }

    /**
     * Video is never treated as secret file data; other types test bit 30 (1073741824 = 1 << 30).
     */
    public static boolean isSecretFileData(int type, int flag) {
        return !isVideoMessage(type) ? WwUtil.isFlagSet(flag, 1073741824) : false;
    }

    /**
     * A non-zero encrypted size wins; otherwise the plain size is used, and 0 is returned for
     * null.
     */
    public static long getFileEncryptSize(WwRichmessage.VideoMessage videoMessage) {
        if (videoMessage == null) {
            return 0;
        }
        if (videoMessage.encryptSize != 0) {
            return videoMessage.encryptSize;
        }
        return videoMessage.size;
    }

    /**
     * The item must be non-null. Cross items are never limited. Otherwise the mail filter is
     * consulted only when the file check is not skipped, and the network limit is checked if the
     * filter does not match.
     */
    public static boolean isCrossNetworkLimited(MessageItem item) {
        boolean isInMailFilter = !FileCheckManager.isCheckSkipped(item) && MessageFilter.getInstance().shouldFilter(item, false);
        return !item.isCross() && (isInMailFilter || NetStatusManager.getInstance().isLimited(item));
    }

    @Override
    public void updateTimeDesc(long lastSendTime, boolean longFormat, boolean relative) {
        // Send times are in seconds, hence the ×1000 when formatting. A time label is shown only
        // when this message is more than 300 s from the previous one, or when there is no previous
        // one (0). For example, previous 1000 and this 1200 gives a gap of 200, so the label is
        // cleared. A negative send time always clears it.
        if (getSendTime() >= 0L && (Math.abs(lastSendTime - getSendTime()) > 300L || 0L == lastSendTime)) {
            // An existing label is kept, so later calls with a different longFormat or relative
            // flag do not reformat it until a short gap has cleared it.
            if (TextUtils.isEmpty(timeDesc)) {
                timeDesc = TimeFormatUtil.formatTime(getSendTime() * 1000L, longFormat, relative);
            }
        } else {
            timeDesc = "";
        }
    }

    /**
     * createBaseItem may return null, and null is passed straight back. When an item is created,
     * the original bytes are attached even if decryption failed.
     */
    public static MessageItem createItem(MessageItem item, WwConversation.Conversation conversation, Message message,
            int type, byte[] data) {
        MessageItem newItem = createBaseItem(item, conversation, message, type);
        if (newItem != null) {
            if (newItem.isEncryptFail()) {
                if (newItem.isOutgoing()) {
                    newItem.setViewType(68);
                } else {
                    newItem.setViewType(67);
                }
            }
            newItem.setOriginalData(data);
        }
        return newItem;
    }

    /**
     * A null or empty list gives "". For a single forward, the title of the first item's
     * conversation follows the heading. When the first item is null, or the forward is not single,
     * the message count is used instead.
     */
    public static CharSequence generateForwardMessageSummaryForMulti(List<MessageItem> list, boolean isSingle) {
        if (WwUtil.isEmpty(list)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (isSingle) {
            stringBuilder.append(WwUtil.getString(StringIds.FORWARD_MULTI_TITLE));
        } else {
            stringBuilder.append(WwUtil.getString(StringIds.FORWARD_TITLE));
        }
        MessageItem conversationItem = (MessageItem) WwUtil.getFirst(list);
        if (!isSingle || conversationItem == null) {
            stringBuilder.append(WwUtil.getFormattedString(StringIds.FORWARD_COUNT, Integer.valueOf(WwUtil.sizeOf(list))));
        } else {
            if (ConversationItemBase.isSingleChat(conversationItem.getConversationType())) {
                stringBuilder.append(TextUtils.concat(WwUtil.getString(StringIds.SINGLE_GROUP_PREFIX), WwUtil.getString(StringIds.SINGLE_GROUP_SUFFIX)));
            } else {
                stringBuilder.append(getForwardMessageTitle(MessageManager2.getConversationTitle(conversationItem.getConversationId()), false));
            }
        }
        return stringBuilder;
    }

    public static String getForwardMessageTitle(String conversationTitle, boolean isShareType) {
        return getForwardMessageTitle(conversationTitle, WwUtil.getString(isShareType ? StringIds.FORWARD_TITLE_SHARE : StringIds.FORWARD_TITLE_DEFAULT));
    }

    /**
     * Returns false only when system-message generation fails; every other path returns true,
     * including the catch at the user-item branch. The view type is set first from direction so
     * that every later branch starts from a consistent value. A revoked item is marked and skips
     * content building unless only the status is being refreshed.
     */
    private final boolean refreshContent(boolean forStatusOnly) {
        setViewType(getViewType(isOutgoing()));
        boolean contentResultValid = true;
        ContentResult contentResult;
        if (forStatusOnly || !isRevoked()) {
            if (isSystemItem()) {
                contentResultValid = generateSystemMessage();
                // doRefreshContent runs for a system item only when system generation failed, the
                // content type is special, or the item was created externally. Otherwise the
                // generated system text stands as it is.
                if (!contentResultValid || SystemMessageChecker.isSpecialContent(getContentType()) || isExternalCreateSys()) {
                    contentResult = null;
                    try {
                        setViewType(getViewType(isOutgoing()));
                        // While the static skip flag is set, quote info is not refreshed, so a
                        // quoted preview may stay stale.
                        if(!ignoreUnnecessaryOperationFlag) {
                            refreshQuoteInfo();
                        }
                        contentResult = doRefreshContent();
                    } catch (Throwable e) {
                        Log.w("MessageItem", "refreshContent system item doRefreshContent", e);
                    }

                    // The summary is overwritten only by a non-empty result, so a failed or empty
                    // refresh keeps the previous summary.
                    if (contentResult != null && !TextUtils.isEmpty(contentResult.getSummary())) {
                        setSummary(contentResult.getSummary());
                    }
                    generateExtraContent(null);
                }
            } else if (isAnnounce()) {
                generateContent((WwAnnouncement.AnnounceInfo) messageEntity);
            } else {
                // The view types for failed decryption (68 outgoing, 67 incoming) must match those
                // set in createItem, or a refresh would switch the item's layout.
                if (isEncryptFail()) {
                    if (isOutgoing()) {
                        viewType = 68;
                    } else {
                        viewType = 67;
                    }
                    updateNameAndPhotoUrl();
                } else {
                    updateNameAndPhotoUrl();
                    if (isSupportUserItem()) {
                        try {
                            if(!ignoreUnnecessaryOperationFlag) {
                                refreshQuoteInfo();
                            }

                            contentResult = doRefreshContent();
                        } catch (Throwable e2) {
                            Log.w("MessageItem", "refreshContent user item doRefreshContent", e2);
                            return contentResultValid;
                        }
                        if (contentResult != null && !TextUtils.isEmpty(contentResult.getSummary())) {
                            setSummary(contentResult.getSummary());
                        }
                    } else {
                        MsgLog.debug("MessageItem", "MessageItem unsupport type :", contentType);
                        // An unsupported user content type is shown as a plain incoming (5) or
                        // outgoing (0) item, with a tip as its content.
                        viewType = isOutgoing() ? 0 : 5;

                        content = getUnsupportMessageTip(contentType);
                    }
                }
            }
        } else {
            markRevoked();
        }
        return contentResultValid;
    }

    public static IMsgItem safeCast(MessageItem obj) {
        return SafeCastKt.castSafely(obj, IMsgItem.class);
    }

    public static boolean isExpired(Message message) {
        if (message == null) {
            return false;
        }
        return isExpired(message.getInfo());
    }

    @Override
    public CharSequence getTitleWithCorpSuffix(String title) {
        return getTitleWithCorpSuffix(title, TitleSuffixIds.CORP_SUFFIX, -1);
    }

    /**
     * Decides whether an item can be merge-forwarded in its original form. Null or revoked items
     * never can. Types 0, 2, 4–8, 14, 15, 17, 19, 20, 22, 23, 29, 31–33, 35–38, 48, 49, 51, 80,
     * 101–104, 123, 213 and 221 always can. Types 78 and 13 ask the item itself. Any other type is
     * allowed only if the item is an announcement.
     */
    public static boolean isSupportOriginalMergeForward(MessageItem item) {
        if (item == null || item.isRevoked()) {
            return false;
        }
        int contentType = item.getContentType();
        if (contentType != 0 && contentType != 2 && contentType != 17 && contentType != 29 && contentType != 51) {
            if (contentType == 213 || contentType == 123 || contentType == 221 || contentType == 80) {
                return true;
            }
            if (contentType == 78) {
                return item.isWxaMessageSupportMergeForward();
            }
            if (contentType == 13) {
                return item.isLinkMessageSupportMergeForward();
            }
            switch (contentType) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    break;
                default:
                    switch (contentType) {
                        case 14:
                        case 15:
                            break;
                        default:
                            switch (contentType) {
                                case 19:
                                case 20:
                                case 22:
                                case 23:
                                    break;
                                default:
                                    switch (contentType) {
                                        case 31:
                                        case 32:
                                        case 33:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                            break;
                                        default:
                                            switch (contentType) {
                                                case 48:
                                                case 49:
                                                    break;
                                                default:
                                                    switch (contentType) {
                                                        case 101:
                                                        case 102:
                                                        case 103:
                                                        case 104:
                                                            break;
                                                        default:
                                                            return item.isAnnounce();
                                                    }
                                            }
                                    }
                            }
                    }
                    // Every listed group breaks here and reaches the final return true.
                    break;
            }
        }
        return true;
    }
}
