package com.tencent.wework.msg.model;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import unnamed.ConfigManager2;
import unnamed.AccountProvider;
import unnamed.AppConfig;
import unnamed.AttendanceManager;
import unnamed.ColorRes12;
import unnamed.ContactBase;
import unnamed.ConversationEncryptHelper;
import unnamed.ConversationManager2;
import unnamed.ConversationUtils;
import unnamed.EnterpriseMgrProvider;
import unnamed.JournalLinkChecker;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.NameCardManager;
import unnamed.PopupPstnManager;
import unnamed.ResourceIds11;
import unnamed.SaasLoginManager;
import unnamed.StringUtil;
import unnamed.StringUtils3;

/**
 * A displayable message wrapping a nano protobuf payload of type T. It also observes message
 * updates and acts as a contact source.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    /**
     * Shared by all instances and threads. It is set only around the temporary build in
     * generateMessageSummary.
     */
    public static boolean ignoreUnnecessaryOperationFlag;
    public static boolean ignoreUnnecessaryOperation;
    public WwRichmessage.EmotionMessage emotionMessage;
    public WwRichmessage.ChatApplicationMsg chatApplicationMsg;
    public byte[] md5;
    public int systemContentType;
    public CharSequence contentText;
    public WwRichmessage.ApplyMessage applyMessage = null;
    public long fromCorp = 0L;
    public int contentFlags = 0;
    public int replaceId = 0;
    public String appCardMessageIconUrl = null;
    public int cardStyle = 0;
    /**
     * Stays -1 until a database id is assigned.
     */
    public long mDBId = -1L;

    public static class NameInfo {
        public String title;
        public String url;
        public String url2;
    }

    /**
     * Invite details for system tips. inviteRoomMessage is filled from the invite-room extension
     * when a message carries one.
     */
    public static class InviteInfo {
        public int type;
        public CharSequence text;
        public long timestamp;
        public WwMessage.ExtraInviteRoomMessage inviteRoomMessage;
        public boolean enabled;

        public int getType() {
            return type;
        }

        public CharSequence getText() {
            return text;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean isEnabled() {
            return enabled;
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

    public static class Counters {
        public int count = 0;
        public int endIndex = 0;
    }

    /**
     * Reads the original content from origin and delegates to the full overload.
     */
    public static MessageItem createItem(MessageItem old, WwConversation.Conversation conversation, Message origin) {
        CharSequence originalContent = getOriginalContent(origin);
        return createItem(old, conversation, origin, 0, originalContent);
    }

    /**
     * Builds the one-line summary for a message. The temporary item's own summary wins if it is
     * non-empty. After that, encrypted messages, attendance, announcements and special content
     * types are tried in order, before the revoked, user and system branches. The checks are
     * order-sensitive: a message matching several predicates gets the first branch that returns.
     */
    public static CharSequence generateMessageSummary(final long conversationId, final WwMessage.Message msg, boolean filter, String name) {
        // may be cleared or replaced below before it is shown in front of the summary
        String displayName = name;
        if (null == msg) {
            return "";
        }

        // The flag is static and set only for the duration of buildTemp, so every reader of it
        // sees true only while this throwaway summary item is being built. It is cleared again
        // before the item is used.
        ignoreUnnecessaryOperationFlag = true;
        final MessageItem item = buildTemp(ConversationUtils.resolveConversationId(conversationId, msg), msg);
        ignoreUnnecessaryOperationFlag = false;
        if (null != item) {
            final CharSequence summary = item.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                // When the feature is enabled, content type 1043 is returned without the
                // sender-name formatting applied to other summaries.
                if (WwUtil.config.isFeatureEnabled() && item.getContentType() == 1043) {
                    return summary;
                } else {
                    return formatMessageSummary(conversationId, msg, name, summary);
                }
            }
        }

        // Computed once and reused by the checks that follow.
        final boolean systemItem = isSystemItem(msg);
        if (!systemItem && !isRevoked(msg)) {
            // Encrypted, non-system, non-revoked messages are never parsed for content. Only a
            // fixed tip for the sending direction is shown.
            if (ConversationEncryptHelper.isEncryptedMessage(msg)) {
                if (isOutgoing(msg)) { // 己方发送的
                    return WwUtil.getString(ResourceIds11.encryptedOutgoingTip);
                } else {
                    return WwUtil.getString(ResourceIds11.encryptedIncomingTip);
                }
            }
        }

        CharSequence result;
        if (!systemItem && AttendanceManager.getInstance().isAttendanceMessage(msg)) {
            // Any failure while parsing an attendance message yields "" rather than falling
            // through to the generic branches.
            try {
                int contentType = msg.contentType;
                if (contentType == 10) {
                    WwRichmessage.CheckinPushMessage checkinPushMessage = WwRichmessage.CheckinPushMessage.parseFrom(msg.content);
                    return StringUtils3.bytesToUtf8String(checkinPushMessage.title);
                } else if (contentType == 13) {
                    // Unlike the other attendance types, type 13 does not return here. Its
                    // summary, or "", stays in result and falls through, so later branches may
                    // still replace it or reuse it (content types 43 and 61 below).
                    LinkMessageProto.LinkMessage linkMessage = MessageItem.parseAsLinkMessages(msg);
                    if (AttendanceManager.getInstance().isCheckInResultShareLinkMessage(linkMessage)) {
                        result = generateSummary(linkMessage);
                    } else {
                        result = "";
                    }
                } else if (contentType == 55) {
                    return generateSummary(parseAsAttendanceSummaryMessage(msg));
                } else {
                    WwRichmessageBase.RichMessage richMessage = WwRichmessageBase.RichMessage.parseFrom(msg.content);
                    return parseRichMessage(conversationId, richMessage, new Paint());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return "";
            }
        } else {
            result = "";
        }

        if (!systemItem && MessageItem.isAnnounce(msg)) {
            try {
                result = parseAnnounceDataMessage(msg);
            } catch (Exception e) {
                Logger7.warn("MessageItem", "parse announcemsg error");
            }
            // The announcement branch always returns here, even when parsing fails. In that case
            // the caller gets whatever result already held, which is the attendance link summary
            // or "".
            return result;
        }

        if (msg.contentType == 12) {
            try {
                return PopupPstnManager.getInstance().getMessageSummary(msg, conversationId);
            } catch (Exception e) {
                Logger7.warn("MessageItem", "parse pstncallog error");
            }
        } else if (msg.contentType == 10 && (isMail(msg) || isBizMail(msg))) { // 邮件
            try {
                final WwMail.NewMailTips tips = WwMail.NewMailTips.parseFrom(msg.content);
                result = parseMailMessage(tips);
            } catch (Exception e) {
                Logger7.v("MessageItem", e);
            }
            // Mail, BBS and apply summaries return only when non-empty. An empty result falls
            // through to the generic handling below.
            if (!TextUtils.isEmpty(result)) {
                return formatLocalMessageSummary(result, name);
            }
        } else if (msg.contentType == 10
                && isColleagueBBS(msg) && AppConfig.colleagueBbsEnabled) {
            // A BBS message with no payload is summarised by the BBS name, or a default text when
            // no name is set.
            if (null == msg.content || msg.content.length == 0) {
                String text = AccountProvider.getInstance().getBbsName();
                if (StringUtil.isEmpty(text)) {
                    return WwUtil.getString(ResourceIds11.bbsDefaultSummary);
                }
                return WwUtil.formatString(ResourceIds11.bbsNamedSummary, text);
            }

            try {
                // The same span object is set twice. A second setSpan on an attached span moves
                // it, so after both tips the highlight runs from 0 to the end of the last tip.
                // INCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as the parsed BBS text,
                // outside the highlight.
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                final TextAppearanceSpan span = new TextAppearanceSpan(WwUtil.appContext, ColorRes12.highlightAppearance);
                if (AccountProvider.getInstance().isProfileExist()) {
                    ColleagueBbsProtocol.NoticeUnReadDigest noticeUnreadCount = ColleagueBbsService
                            .getService().getNoticeUnreadCount();
                    if (noticeUnreadCount.replyMeCount > 0L) { // 有未读回复
                        spannableStringBuilder.append(WwUtil.getString(
                                ResourceIds11.bbsUnreadReplyTip));
                        spannableStringBuilder.setSpan(span, 0,
                                spannableStringBuilder.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    if (noticeUnreadCount.commentMeCount > 0) { // 有未读评论
                        spannableStringBuilder.append(WwUtil.getString(
                                ResourceIds11.bbsUnreadCommentTip));
                        spannableStringBuilder.setSpan(span, 0,
                                spannableStringBuilder.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                final ColleagueBbsProtocol.ConvAbstractInfo convAbstractInfo = ColleagueBbsProtocol.ConvAbstractInfo
                        .parseFrom(msg.content);
                final CharSequence parseColleagueBBSMessage = parseColleagueBBSMessage(convAbstractInfo, conversationId);
                result = spannableStringBuilder.append(parseColleagueBBSMessage);
            } catch (Exception e) {
                Logger7.v("MessageItem", e);
            }

            if (!TextUtils.isEmpty(result)) {
                return formatLocalMessageSummary(result, name);
            }
        } else if (!systemItem && (isApply(msg) || isApplyComm(msg))) {
            try {
                final WwRichmessage.ApplyMessage applylMessage = MessageItem.parseAsApplyMessage(msg);
                result = generateApplySummary(applylMessage);
            } catch (Exception e) {
                Logger7.v("MessageItem", e);
            }

            if (!TextUtils.isEmpty(result)) {
                return formatLocalMessageSummary(result, name);
            }
        }

        // Revocation by acknowledgement is checked before plain revocation, so a message matching
        // both gets the acknowledgement wording.
        if (isRevokedByAck(msg)) {
            final CharSequence sender;
            if (isSelfSend(msg)) {
                sender = WwUtil.getString(ResourceIds11.selfDisplayName);
            } else {
                sender = ConversationEngine.getInstance().getConversationTitle(msg.sender, conversationId);
            }

            result = WwUtil.formatString(ResourceIds11.revokedByAckFormat, sender);
        } else if (isOtherCorpMsg(msg)) {
            try {
                result = generateOtherCorpMsgSummary(parseOtherCorpMessage(msg));
            } catch (Exception e) {
                Log.w("MessageItem", e);
            }
        } else if (isRevoked(msg)) {
            String originMsgName = getMsgSendName(conversationId, msg);
            // With no sender name, notify and emergency conversations use the conversation's
            // display name. Other conversations format with the empty name.
            if (TextUtils.isEmpty(originMsgName)) {
                final ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
                if (null != convItem && (convItem.isNotifyConversation() || convItem.isEmergencyNotify())) {
                    originMsgName = convItem.getDisplayName();
                }
            }

            result = WwUtil.formatString(ResourceIds11.revokedFormat, originMsgName);
        } else if (isSupportUserItem(msg)) {
            CharSequence content = "";
            if (isNewUserItem(msg) && !isChatApplyMessageItem(msg)) {
                final int contentType = msg.contentType;
                switch (contentType) {
                    case 4:
                    case 36:
                        if (isHistoryForwardMessages(msg)) {
                            content = WwUtil.getString(ResourceIds11.historyForwardSummary);
                        } else {
                            content = WwUtil.getString(ResourceIds11.forwardSummary);
                        }
                        break;
                    case 5:
                    case 17:
                    case 22:
                    case 23:
                    case 51:
                    case 103:
                        content = WwUtil.getString(ResourceIds11.imageSummary);
                        break;
                    case 6:
                        content = WwUtil.getString(ResourceIds11.contentType6Summary);
                        break;
                    case 7:
                    case 14:
                    case 19:
                    case 48:
                    case 101:
                        content = WwUtil.getString(ResourceIds11.videoSummary);
                        break;
                    case 8:
                    case 15:
                    case 20:
                    case 34:
                    case 49:
                        try {
                            content = WwUtil.formatString(ResourceIds11.fileSummaryFormat,
                                    parseFileMessage(WwRichmessage.FileMessage.parseFrom(msg.content)));
                        } catch (Exception e) {
                            Logger7.v("MessageItem", "generateMessageSummary", "kContentFile", e);
                            content = WwUtil.getString(ResourceIds11.fileSummary);
                        }
                        break;
                    case 9:
                    case 16:
                    case 21:
                    case 50:
                        content = parseVoiceSummary(msg);
                        break;
                    case 13: {
                        final LinkMessageProto.LinkMessage linkMessage = MessageItem.parseAsLinkMessages(msg);
                        if (NameCardManager.getInstance().isNameCardLinkMessage(linkMessage)) {
                            content = WwUtil.formatString(ResourceIds11.nameCardSummaryFormat, generateSummary(linkMessage));
                        } else if (AttendanceManager.getInstance().isCheckInResultShareLinkMessage(linkMessage)) {
                            content = generateSummary(linkMessage);
                        } else if (JournalLinkChecker.getInstance().isJournalLinkMessage(linkMessage)) {
                            content = generateSummary(linkMessage);
                        } else {
                            content = TextUtils.concat(WwUtil.getString(ResourceIds11.linkSummaryPrefix), generateSummary(linkMessage));
                        }
                        break;
                    }
                    case 25:
                        content = generateSummary(parseAsAppCardMessage(msg));
                        break;
                    case 26:
                        content = generateRedEnvelopeSummary(msg);
                        break;
                    case 28:
                        content = parseModifyMailMessage(msg);
                        break;
                    case 29:
                    case 104:
                        content = generateSummary(parseAsEmojiMessage(msg));
                        break;
                    case 31:
                    case 32:
                    case 33:
                        content = generateCardSummary(msg);
                        break;
                    case 35:
                        content = generateSummary(parseAsNewsMsg(msg));
                        break;
                    case 37:
                        content = generateSummary(parseAsRichMessage(msg));
                        break;
                    case 38:
                        content = generateSummary(parseAsTextCard(msg));
                        break;
                    case 41:
                        content = generateSummary(parsePersonalCardMessage(msg));
                        break;
                    case 42:
                        content = generateSummary(parseCloudDiskHelperAppMsg(msg));
                        break;
                    case 43:
                        try {
                            content = generateRichMessageSummary(conversationId,
                                    WwRichmessageBase.RichMessage.parseFrom(msg.content));
                        } catch (Exception e) {
                            // A parse failure falls back to the earlier result instead of an
                            // unsupported-type tip.
                            Logger7.v("MessageItem", "generateMessageSummary", e);
                            content = result;
                        }
                        break;
                    case 45:
                        content = generateSummary(parseAsLishiMessage(msg));
                        break;
                    case 46:
                        content = generateTaskSummary(msg);
                        break;
                    case 52:
                        content = generateSummary(parseRecommNewCorpMessage(msg));
                        break;
                    case 54:
                        content = generateSummary(parseAsJournalSumNotifyContentMessage(msg));
                        break;
                    case 56:
                        content = generateApplySummary(parseAsApplyMessage(msg));
                        break;
                    case 61:
                        content = result;
                        break;
                    case 62:
                        content = generateCalendarCardSummary(ConversationEngine.getInstance()
                                .getConversationTitle(msg.sender, msg.conversationId));
                        // The calendar text already embeds the sender's title, so the name passed
                        // to formatMessageSummary is cleared to avoid showing it twice.
                        displayName = "";
                        break;
                    case 63:
                        content = generateSummary(conversationId, parseChatApplicationMsg(msg));
                        break;
                    case 93:
                        content = generateSummary(pareAsEmergencyMsg(msg));
                        break;
                    // Types 97 and 99 deliberately keep an empty content.
                    case 97:
                    case 99:
                        break;
                    case 202:
                        content = WwUtil.getString(ResourceIds11.contentType202Summary);
                        break;
                    case 501:
                        content = generateAppAdminSummary(parseAsAdminMessage(msg));
                        break;
                    case 502:
                        content = generateSummary(parseAsRTXNotifyMessage(msg));
                        break;
                    case 600:
                        content = generateSummary(parseAsCloudServiceOpenTips(msg));
                        break;
                    case 10004:
                        content = generateSummary(parseAsMeetingCard(msg));
                        break;
                    default:
                        content = getUnsupportMessageTip(contentType);
                        break;
                }
            } else {
                try {
                    final WwRichmessageBase.RichMessage richMessage = WwRichmessageBase.RichMessage.parseFrom(msg.content);
                    // The receipt prefix is added only when all of these hold: continuous receipts
                    // are not forced, the caller asked for filtering, the message carries a
                    // receipt, it was sent by someone else, and the conversation is not a SaaS
                    // one. Otherwise result is still "" or the type-13 attendance text, and that
                    // becomes the prefix instead.
                    if (!EnterpriseMgrProvider.getInstance().isSupportForceContinuousReceipt()
                            && filter && hasReceiption(msg) && !isSelfSend(msg)
                            && !ConversationManager2.getInstance().isSaasConversation(conversationId)) {
                        result = WwUtil.getString(ResourceIds11.receiptPrefix);
                    }

                    content = TextUtils.concat(result,
                            generateRichMessageSummary(ConversationUtils.resolveConversationId(conversationId, msg), richMessage));

                    // A failure in the intent-span rewrite is swallowed, and the already
                    // concatenated content is kept unchanged.
                    try {
                        if (isTextMessageSupportIntentSpan(msg)) {
                            content = replaceLinkHtmlByIntentSpan(content, false);
                        }
                    } catch (Exception e) {
                        Logger7.v("MessageItem", "generateMessageSummary", e);
                    }
                } catch (Exception e) {
                    // If the rich message cannot be parsed, the summary falls back to the prefix
                    // alone (or "").
                    content = result;
                    Logger7.v("MessageItem", "generateMessageSummary", e);
                }
            }

            result = formatMessageSummary(conversationId, msg, displayName, content);
        } else if (isSystemItem(msg)) {
            if (isChatApplyMessage(msg.contentType)) {
                result = MessageManager2.getInstance().buildTipText(null, msg.contentType, 0L).toString();
            } else if (isRoomApplyMessage(msg.contentType)) {
                result = generateSystemRoomRuleMessage(msg.content, conversationId);
            } else {
                String systemTipText;
                if (isClockReminder(msg)) {
                    systemTipText = StringUtils3.toStringSafe(generateSummary(parseAsClockArriveMessage(msg)));
                } else if (isRoomChangeTips(msg)) {
                    systemTipText = StringUtils3.toStringSafe(generateSummary(parseAsRoomChangeTipsMessage(msg), conversationId));
                } else if (isOutFileSendFail(msg)) {
                    systemTipText = StringUtils3.toStringSafe(generateSummary(parseAsOutFileSendFailMessage(msg)));
                } else if (isCloseCloudServiceOpenTips(msg)) {
                    systemTipText = StringUtils3.toStringSafe(generateSummary(parseAsCloudServiceOpenTips(msg)));
                } else {
                    systemTipText = parseAsStringMessage(msg);
                }

                final ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
                // In a customer-service conversation without a SaaS login, a fixed start or
                // general tip replaces the parsed system text entirely.
                if ((convItem != null && convItem.isCustomerServiceConversation()) && !SaasLoginManager.getInstance().isSaasLogin()) {
                    if (!AppConfig.isCustomerServiceRestricted() && ConfigManager2.getInstance().canStartCustomerService()) {
                        result = WwUtil.getString(ResourceIds11.customerServiceStartTip);
                    } else {
                        result = WwUtil.getString(ResourceIds11.customerServiceTip);
                    }
                } else {
                    if (msg.contentType == 1013) {
                        result = getRedEnvelopeAckSysMessageSummary(msg, conversationId);
                    } else if (MessageItem.isMultiPVMergeMsg(msg)) {
                        result = generateSummary(parsePVMergeMultiConvMessage(msg));
                    } else if (msg.contentType == 1023) {
                        result = generateRoomDismissMsg(msg);
                    } else {
                        final InviteInfo inviteInfo = new InviteInfo();
                        final ExtendableMessageNano extraContent = msg.extraContent;
                        if (null != extraContent) {
                            // The invite-room extension is read only when extra content is
                            // present. Otherwise inviteRoomMessage stays null for
                            // generateSystemMessage.
                            inviteInfo.inviteRoomMessage = (WwMessage.ExtraInviteRoomMessage)
                                    extraContent.getExtension(WwMessage.eXTRAINVITEROOM);
                        }
                        result = generateSystemMessage(ConversationUtils.resolveConversationId(conversationId, msg), msg.sender, msg.contentType, systemTipText, true, inviteInfo);
                    }
                }
            }
        } else {
            result = getUnsupportMessageTip(getMessageType(msg));
        }

        // nonNullSequence guarantees a non-null result. HTML labels are rewritten only for text
        // messages that support intent spans.
        result = StringUtils3.nonNullSequence(isTextMessageSupportIntentSpan(msg) ?
                replaceSpecailHtmlLabel(result) : result);
        final ConversationItem item2 = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        // System messages in customer-service or service conversations are prefixed with a name.
        // When the conversation has no name, the default conversation name is used instead of the
        // caller's name.
        if (isSystemItem(msg) && (item2 != null && (item2.isCustomerServiceConversation() || item2.isServiceConversation()))) {
            final WwConversation.Conversation conv = ConversationEngine.getInstance().getConversationInfo(msg.conversationId);
            if (conv != null && TextUtils.isEmpty(conv.name)) {
                displayName = WwUtil.getString(ResourceIds11.defaultConversationName);
            }

            // Some conversation types return the summary without any name prefix.
            if (ConversationItem.shouldSkipNamePrefix(msg.convType)) {
                return result;
            }

            result = SpannableStringBuilder.valueOf(WwUtil.formatString(ResourceIds11.nameContentFormat, displayName, result));
        }

        return result;
    }

    public static String getAppInfo(Message message) {
        // Returns "" instead of null when the message or its info is missing.
        return null != message && null != message.getInfo() ? StringUtils3.bytesToUtf8(message.getInfo().appinfo) : "";
    }

    public static int getConversationType(WwMessage.Message msg) {
        // A null message maps to conversation type 0.
        return null != msg ? msg.convType : 0;
    }

    public static int getFlag(Message message) {
        // A null message yields flag 0.
        if (null == message) {
            return 0;
        }

        return getFlag(message.getInfo());
    }

    /**
     * -1 marks a null message. It is distinct from any flag read from a real message only when
     * that flag is never -1.
     */
    public static long getMessageFlag(WwMessage.Message msg) {
        if (null == msg) {
            return -1L;
        }

        return msg.flag;
    }

    /**
     * Pairs the local id with the remote id. Both are 0 for a null message.
     */
    public static MessageID getMessageID(Message originMessage) {
        return new MessageID(getMessageId(originMessage), getMessageRemoteId(originMessage));
    }

    public static long getMessageId(Message message) {
        // Returns 0 for a null message instead of throwing.
        if (null == message) {
            return 0L;
        }
        return getMessageId(message.getInfo());
    }

    public static long getMessageRemoteId(Message message) {
        // Returns 0 for a null message, matching getMessageId.
        if (null == message) {
            return 0L;
        }

        return getMessageRemoteId(message.getInfo());
    }
}
