package com.tencent.wework.msg.model;

import android.graphics.Paint;
import android.text.TextUtils;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwJournal;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import unnamed.ContactBase;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.OpenApiEngine;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements
        IMessageObserver,
        ContactBase {

    public byte[] md5;
    public boolean needsRefresh;

    public int messageType = 0;

    public long lastTime = 0L;
    public String conversationIdText = null;

    // 已确认接收
    public boolean isReceiptionAcked = false;

    public long fromCorp = 0L;

    public int extraFlag = 0;

    public static class IntPair {
        public int first = 0;
        public int second = 0;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public long getSenderId() {
        return senderId;
    }

    @Override
    public final boolean hasForceReceipt() {
        return hasForceReceipt(getFlag());
    }

    @Override
    public boolean isAnnounce() {
        return isAnnounce(getConversationType(), getRemoteConversationId());
    }

    @Override
    public boolean isClockReminder() {
        return 1010 == contentType;
    }

    @Override
    public boolean isReceiptionAcked() {
        return isReceiptionAcked;
    }

    public static boolean isGroupNotice(WwMessage.Message msg) {
        if (msg == null)
            return false;
        return isGroupNotice(msg.flag);
    }

    private static boolean isUserItem(WwMessage.Message msg) {
        if (msg == null)
            return false;
        else
            return isUserItem(msg.contentType);
    }

    private boolean isSupportUserItem() {
        return isSupportUserItem(contentType);
    }

    private static boolean isSupportUserItem(WwMessage.Message msg) {
        if (msg == null)
            return false;
        else
            return isSupportUserItem(msg.contentType);
    }

    @Override
    public boolean isReadBurnReading() {
        return isReadBurnReading(getFlag());
    }

    @Override
    public boolean isHadBurn() {
        return isHadBurn(getFlag());
    }

    public static boolean isRedEnvelopeMsg(WwMessage.Message message) {
        if (message == null) {
            return false;
        }
        return message.contentType == 26;
    }

    public static int getMessageSourceNetStatus(WwMessage.Message message) {
        // Any exception while reading the extension yields 0, the same result as a null message or
        // null extra content.
        try {
            if (message != null) {
                WwMessage.ExtraContent extraContent = message.extraContent;
                if (extraContent != null) {
                    return extraContent.getExtension(WwMessage.sOURCENET).netStatus;
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public static int getMessageSourceNetStatus(ForwardMessageProto.ForwardMessage fwMessage) {
        try {
            // hasExtension is checked before reading, and any exception still falls back to 0.
            if (fwMessage != null && fwMessage.hasExtension(ForwardMessageProto.fORWARDSOURCENET)) {
                WwRichmessage.MessageSourceNet sourceNet = fwMessage.getExtension(ForwardMessageProto.fORWARDSOURCENET);
                if (sourceNet != null) {
                    return sourceNet.netStatus;
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Returns null when the message, its extra content or the extension is absent. There is no
     * exception guard here, unlike the status getters.
     */
    public static WwMessage.ExtraSourceNet getMessageSourceNet(WwMessage.Message message) {
        if (message != null) {
            WwMessage.ExtraContent extraContent = message.extraContent;
            if (extraContent != null) {
                Extension<WwMessage.ExtraContent, WwMessage.ExtraSourceNet> sourceNetExtension = WwMessage.sOURCENET;
                if (extraContent.hasExtension(sourceNetExtension)) {
                    return extraContent.getExtension(sourceNetExtension);
                }
            }
        }
        return null;
    }

    public static WwMessage.ExtraSourceNet getMessageSourceNet(Message message) {
        if (message == null) {
            return null;
        }
        WwMessage.Message info = message.getInfo();
        if (info != null) {
            WwMessage.ExtraContent extraContent = info.extraContent;
            if (extraContent != null) {
                Extension<WwMessage.ExtraContent, WwMessage.ExtraSourceNet> sourceNetExtension = WwMessage.sOURCENET;
                if (extraContent.hasExtension(sourceNetExtension)) {
                    return extraContent.getExtension(sourceNetExtension);
                }
            }
        }
        return null;
    }

    public static boolean isRevokeNotrace(int flag) {
        return WwUtil.hasFlag(flag, 134217728L);
    }

    public static boolean isRevoked(int flag) {
        return WwUtil.hasFlag(flag, 32L);
    }

    public static boolean isRevokedByAck(int flag) {
        // 4128 is 4096 + 32, so this mask overlaps the bit isRevoked tests. How the two bits
        // combine depends on WwUtil.hasFlag.
        return WwUtil.hasFlag(flag, 4128L);
    }

    @Override
    public boolean isAnonymousMessage() {
        return isAnonymousMessage(conversationType, senderId);
    }

    @Override
    public boolean isAvailable() {
        return isAvailable(conversationType);
    }

    @Override
    public boolean isExpired() {
        return isExpired(getSendErrorCode());
    }

    /*
     * 是否是发出去的消息
     */
    public static boolean isOutgoing(Message message) {
        return message != null ? isOutgoing(message.getInfo()) : false;
    }

    @Override
    public boolean isOutgoing() {
        return isOutgoing(senderId);
    }

    /**
     * Checks run in this order: revoked first, then unsupported link messages (type 13), secret
     * files, and encrypted messages that failed to decrypt. Only after these does the content-type
     * whitelist apply, so a listed type can still be rejected. Any type not listed is rejected
     * unless isForwardMessage accepts it.
     */
    public static boolean isSupportMergeForward(MessageItem msg) {
        if (msg == null || msg.isRevoked()) {
            return false;
        }
        int type = msg.contentType;
        //合并转发消息中不支持的链接消息不插入
        if (type == 13 && !msg.isLinkMessageSupportMergeForward()) {
            return false;
        }

        // 密文文件消息不可添加到合并列表
        if (msg.isFileSecret()) {
            return false;
        }
        // 加密消息，如果没解密成功，不可添加到合并列表
        if (msg.isEncryptMessage() && !msg.isMessageDecryptSucc()) {
            return false;
        }

        return type == 0
                || type == 1
                || type == 2
                || type == 3
                || type == 8
                || type == 7
                || type == 5
                || type == 6
                || type == 13
                || type == 14
                || type == 15
                || type == 34
                || type == 17
                || type == 23
                || type == 19
                || type == 20
                || type == 49
                || type == 22
                || type == 51
                || type == 48
                || type == 221
                || type == 25
                || type == 29
                || type == 104
                || type == 26
                || type == 31
                || type == 33
                || type == 32
                || type == 35
                || type == 601
                || type == 38
                || type == 10004
                || type == 37
                || type == 45
                || type == 62
                || type == 64
                || type == 78
                || type == 102
                || type == 101
                || type == 103
                || type == 93
                || type == 123
                || isForwardMessage(type);
    }

    /**
     * A positive voice duration is what marks a file message as voice; 0 or negative counts as
     * non-voice.
     */
    public static boolean isVoiceMessage(WwRichmessage.FileMessage message) {
        return message != null && message.voiceTime > 0;
    }

    /**
     * Returns "" rather than null for a null message, so callers can use the result directly.
     */
    public static CharSequence parseAtMessage(WwRichmessage.AtMessage message, Paint paint) {
        if (message == null) {
            return "";
        }
        return MessageManager2.buildAtDisplayText(message.uin, null, paint);
    }

    private static String getMsgSendName(long conversationId, long senderId) {
        // Precedence: the login user always gets the self label, overriding the looked-up name.
        // The cross-deploy prefix is added only to a non-empty name. An app user's name is
        // replaced only when app details are found; otherwise the display name stays.
        String name = ConversationEngine.getInstance().getUserDisplayName(senderId, conversationId);
        if (isLoginUser(senderId)) {
            name = WwUtil.getString(ResourceIds11.msgSenderSelf);
        } else if (!TextUtils.isEmpty(name) && EnterpriseMgrProvider.getInstance().isOtherCrossDeploy(senderId, conversationId)) {
            name = TextUtils.concat(WwUtil.getString(ResourceIds11.msgSenderCrossDeployPrefix), name).toString();
        } else if (BaseUser.isAppUser(senderId)) {
            WwOpenapi.WSNewCorpAppDetail detail = OpenApiEngine.getAppDetail(senderId);
            if (detail != null) {
                name = StringUtils3.fromBytes(detail.name);
            }
        }
        return name;
    }

    public static boolean isAppBrandMessage(LinkMessageProto.LinkMessage message) {
        return message != null && message.hasExtension(LinkMessageProto.wEAPPMESSAGE);
    }

    public static boolean isImageMessage(WwRichmessage.FileMessage message) {
        // Multiplying by 1L makes the product long before it can overflow int. For example, 50000
        // x 50000 = 2500000000 would wrap negative in int and wrongly report "not an image". A
        // zero or single negative dimension gives false.
        return message != null && message.width * 1L * message.height > 0L;
    }

    private static CharSequence generateSummary(WwRedenvelopes.LiShiMsgContent content) {
        if (content != null) {
            return StringUtils3.fromBytes(content.wishing);
        }
        return "";
    }

    private static CharSequence generateSummary(GrandLogin.VirtualRecommCorpVidInfo info) {
        // With no info or no brief corp info, the summary is still formatted, using an empty corp
        // name.
        String corpFullName;
        if (info != null && info.corpBrifeInfo != null) {
            corpFullName = info.corpBrifeInfo.corpFullName;
        } else {
            corpFullName = "";
        }
        return WwUtil.formatString(ResourceIds11.virtualCorpRecommendSummary, corpFullName);
    }

    private static CharSequence generateSummary(WwJournal.JournalSumNotifyContent content) {
        if (content == null) {
            return "";
        }
        return content.title;
    }

    public static LinkMessageProto.LinkMessage[] transformMessage(WwLocalRichMesage.TemplateCard cardItem) {
        WwLocalRichMesage.TemplateCard mTemplateCard = cardItem;
        String titleString = "";
        String descString = "";
        String aimpUrl = "";
        String imageurl = "";

        if (mTemplateCard == null) {
            // The result always has length one; on null input its only element is null.
            return new LinkMessageProto.LinkMessage[1];
        }
        // card 标题
        if (mTemplateCard.mainTitle != null
                && !TextUtils.isEmpty(mTemplateCard.mainTitle.desc)) {
            descString = mTemplateCard.mainTitle.desc;
        }

        // Description fallback order: mainTitle.desc, then imageTextArea.desc, then the first
        // vertical entry's title, then its desc. Missing parts leave "".
        if (TextUtils.isEmpty(descString)) {
            // card内容区
            if (mTemplateCard.imageTextArea != null
                    && mTemplateCard.imageTextArea.desc != null) {
                descString = mTemplateCard.imageTextArea.desc;
            } else if (mTemplateCard.verticalContentList[0] != null) {
                // card 竖向内容
                if (mTemplateCard.verticalContentList[0].title != null) {
                    descString = mTemplateCard.verticalContentList[0].title;
                } else if (mTemplateCard.verticalContentList[0].desc != null) {
                    descString = mTemplateCard.verticalContentList[0].desc;
                }
            }
        }

        // card 点击处理
        if (mTemplateCard.cardAction != null
                && !TextUtils.isEmpty(mTemplateCard.cardAction.url)) {
            aimpUrl = mTemplateCard.cardAction.url;
        }

        // card 头像或海报
        if (mTemplateCard.cardImage != null
                && !TextUtils.isEmpty(mTemplateCard.cardImage.url)) {
            imageurl = mTemplateCard.cardImage.url;
        }
        // card 标题
        if (mTemplateCard.mainTitle != null
                && !TextUtils.isEmpty(mTemplateCard.mainTitle.title)) {
            titleString = mTemplateCard.mainTitle.title;
        }
        // String.getBytes() encodes with the platform default charset. Absent fields become empty
        // byte arrays, never null.
        return new LinkMessageProto.LinkMessage[]{
                transformMessage(titleString.getBytes(), descString.getBytes(), aimpUrl.getBytes(), imageurl.getBytes())
        };
    }

    /**
     * A null nano gives empty content rather than null. If extra fails to parse, the failure is
     * only logged and extraContent is left unset.
     */
    public static MessageItem buildTemp(int contentType, MessageNano nano, byte[] extra) {
        WwMessage.Message message = new WwMessage.Message();
        message.contentType = contentType;
        message.content = nano == null ? new byte[0] : MessageNano.toByteArray(nano);
        try {
            message.extraContent = WwMessage.ExtraContent.parseFrom(extra);
        } catch (Exception e) {
            Logger7.d("MessageItem", "buildTemp", e.getMessage());
        }
        return buildTemp(null, message);
    }

    private static MessageItem createBaseItem(long id, int type, Message message) {
        // Delegates with option 0.
        return createBaseItem(id, type, message, 0);
    }

    private static MessageItem createBaseItem(long id, int type, Message message, int option) {
        // A null message gives no item instead of a partly filled one.
        if (message == null) {
            return null;
        }
        return createBaseItem(null, type, id, message, option);
    }

    /**
     * Only the fields set below carry over. md5, needsRefresh, lastTime, fromCorp, extraFlag and
     * isReceiptionAcked keep their defaults in the copy.
     */
    public static MessageItem createBaseItem(MessageItem item) {
        if (item == null) {
            return null;
        }
        MessageItem copy = new MessageItem<>();
        copy.setLocalId(item.getLocalId());
        copy.setSubId(item.getSubId());
        copy.setRemoteId(item.getRemoteId());
        copy.setMessageType(item.getMessageType());
        copy.setConversationId(item.getConversationId());
        copy.setSequence(item.getSeqence());
        copy.setSenderId(item.getSenderId());
        copy.setContentType(item.getContentType());
        copy.setSendTime(item.getSendTime());
        copy.setFileUrl(item.getFileUrl());
        copy.setExtraState(item.hasExtraState());
        copy.setAppInfo(item.getAppInfo());
        copy.setStauts(item.getStatus());
        copy.conversationIdText = item.conversationIdText;
        // Runs after every id and type has been copied onto the new item.
        copy.updateMessageExtraReceiveId();
        return copy;
    }

    /**
     * If either title is empty, templTitle is returned unchanged, even when it is null or empty. A
     * title already ending with defTitle is kept as is, so defTitle is never appended twice. For
     * example, "Team Chat" with "Chat" stays "Team Chat", while "Team" with "Chat" goes through
     * the format string.
     */
    public static String getForwardMessageTitle(String templTitle, String defTitle) {
        if (TextUtils.isEmpty(templTitle) || TextUtils.isEmpty(defTitle))
            return templTitle;

        if (templTitle.endsWith(defTitle))
            return templTitle;
        return WwUtil.formatString(ResourceIds11.forwardMessageTitleFormat, templTitle, defTitle);
    }

    public static boolean isImageMessage(Message message) {
        return isImageMessage(message.getInfo());
    }

    /**
     * A null message gives "" rather than null.
     */
    public static String getImageMessageMD5(Message message) {
        return message != null ? getImageMessageMD5(message.getInfo()) : "";
    }

    public static String getPathFromGlideCache(ImageRequest request) {
        return getPathFromGlideCacheByPath(ImageLoader.getInstance().getCachePathForRequest(request));
    }

    public static String getPathFromGlideCache(String path) {
        return getPathFromGlideCacheByPath(ImageLoader.getInstance().getCachePath(path));
    }

    public static WwRichmessage.API_RichMsg parseAsRichMessage(WwMessage.Message msg) {
        return msg != null ? parseAsRichMessage(msg.content) : null;
    }

    public static WwRichmessage.API_TextCard parseAsTextCard(WwMessage.Message msg) {
        return msg != null ? parseAsTextCard(msg.content) : null;
    }

    public static WwRichmessage.API_MeetingCard parseAsMeetingCard(WwMessage.Message msg) {
        return msg != null ? parseAsMeetingCard(msg.content) : null;
    }

    public static ExtraLinkProto.ExtraMessageLink parseAsExtraMessageLink(Message msg) {
        return msg != null ? parseAsExtraMessageLink(msg.getInfo()) : null;
    }

    public static WwRichmessage.AppCardMessage parseAsAppCardMessage(WwMessage.Message msg) {
        return msg != null ? parseAsAppCardMessage(msg.content) : null;
    }

    public static boolean isHistoryForwardMessages(ForwardMessageProto.ForwardMessages forwardMessages) {
        if (forwardMessages == null) {
            return false;
        }
        return forwardMessages.isHistoryForward;
    }

    public boolean isTextMessageSupportIntentSpan() {
        return originalMessage != null && isTextMessageSupportIntentSpan(originalMessage.getInfo());
    }

    /**
     * A zero encryptSize means no encrypted size was recorded, so the plain size is used. A null
     * message gives 0.
     */
    public static long getFileEncryptSize(WwRichmessage.FileMessage f) {
        if (f == null)
            return 0;
        // 加密大小不为空,使用加密大小,否则使用本体大小
        long encryptSize = f.encryptSize;
        if (encryptSize != 0) {
            return encryptSize;
        }
        return f.size;
    }

    @Override
    public void updateTimeDesc() {
        updateTimeDesc(lastTime);
    }

    @Override
    public Message getOriginalMessage(boolean syncFileContent, boolean asDiskFile) {
        if (syncFileContent && originalMessage != null && getFileContent() != null && isFileMessage()) {
            WwMessage.Message info = originalMessage.getInfo();
            // For an ordinary file, content is replaced only when its type differs from the
            // current one. A disk file, or a request to treat it as one, is always rewritten as
            // type 15.
            if (!isFromQyDiskFileMessage() && !asDiskFile) {
                // 内容类型不一致时用当前文件内容覆盖
                if (info.contentType != getContentType()) {
                    info.contentType = getContentType();
                    info.content = MessageNano.toByteArray(getFileContent());
                    originalMessage.setInfo(info);
                }
            } else {
                info.contentType = 15;
                info.content = MessageNano.toByteArray(getFileContent());
                originalMessage.setInfo(info);
            }
        }
        return originalMessage;
    }
}
