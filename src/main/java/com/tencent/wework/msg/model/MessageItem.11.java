package com.tencent.wework.msg.model;
import android.graphics.Point;
import android.text.TextUtils;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import unnamed.ContactBase;
import unnamed.ContactNavigator;
import unnamed.CollectionCardHelper;
import unnamed.HorizontalContentItem;
import unnamed.JumpItem;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.NotificationPayload;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.UserItem;

/**
 * Message item backed by a protobuf payload; fields are set from outside and most getters return
 * them directly, usually null when unset.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    public static class Counters {
        // running number of video attachments
        public int count = 0;
        // running number of voice attachments
        public int endIndex = 0;
    }

    public static class NameInfo {
        public String title = null;
        public String url = null;
        public String url2 = null;
    }

    public ArrayList<NameInfo> articleList;
    public byte[] aesKey;
    public int acceptOrRejectPlatform = 0;
    public CharSequence buttonText = null;

    public int contentFlags = 0;
    public CharSequence contentText;
    public WwRichmessage.PersonalCard personalCard;
    public byte[] md5;
    public WwRichmessage.BurnMessage burnMessage;

    public List<HorizontalContentItem> horizontalContentList;

    public NotificationPayload imageTextArea = new NotificationPayload();
    public List<JumpItem> jumpItems;


    public int memberTotal = 0;
    public WwLocalRichMesage.TemplateCard templateCard;

    public WwRichmessage.OutFileSendFailMsg outFileSendFailMsg;

    public String photoUrl = null;
    public int photoDefaultResId = 0;
    public String linkUrl = null;
    public Point picSize = null;
    public long sendErrorCode = 0L;
    public WwRichmessageBase.RichMessage richMessage = null;
    public WwRichmessage.LocationMessage locationMessage = null;
    public LocationDataItem locationItem = null;
    public LinkMessageProto.LinkMessage linkMessage = null;
    public WwMail.NewMailTips newMailTips = null;
    public WwRichmessage.ModifyEmailMessage modifyEmailMessage = null;
    public MessageNano messageEntity = null;
    public byte[] rawContent = null;
    public long[] memberIds = null;
    public long[] forbidVids = null;
    public int memberCount = 0;
    public List<Long> atUserIds = null;
    public List<Long> mentionedIds = null;
    public List<CharSequence> forwardContents = null;
    public WwRedenvelopes.HongBaoMsgContent redEnvelopeContent = null;
    public WwRedenvelopes.HongBaoAckedMsgContent hongBaoAckedContent = null;
    public WwRedenvelopes.LiShiMsgContent liShiContent = null;
    public String senderName = null;
    public long fromCorp = 0L;
    public WwMessage.ExtraSourceApp sourceApp = null;
    public WwMessage.ExtraInviteRoomMessage extraInviteRoomMessage = null;
    public int extraFlag = 0;
    public int inviteType = 0;
    public String acceptOrRejectImei = null;
    public String h5LinkSource = null;
    public int meetingAction = 0;
    public CharSequence meetingCode = null;
    /**
     * -1 until a receiver is assigned.
     */
    public long extraReceiverId = -1L;

    /**
     * A new key is built on each call.
     */
    @Override
    public ResourceKey getForwardSummary() {
        ResourceKey key = new ResourceKey();
        key.mValue = this.getBaseForwardSummary();
        return key;
    }

    @Override
    public long getFromCorp() {
        return this.fromCorp;
    }

    @Override
    public String getH5Link() {
        return StringUtils3.toStringSafe(this.h5LinkSource);
    }

    /**
     * The same Counters instance is meant to be passed for every message in one export, so videos
     * and voices are numbered in sequence across the whole mail.
     */
    public String getH5RepresentString(Counters counters, int imageIndex) {
        // Video types (5, 17, 22, 23, 51) and voice types (9, 16, 21, 50) bump separate counters,
        // and only when an attachment path exists. Blank paths get an unnumbered label and leave
        // the count unchanged.
        switch (this.getContentType()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return this.getRichMessageH5String();
            case 4:
                return "<div style=\"color:#262626;\">[聊天记录]</div>";
            case 5:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[视频]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[视频%d]%s</div>", new Object[]{Integer.valueOf(++counters.count), "可在邮件附件查看"});
            case 6:
                return this.getLocationMessageH5Str();
            case 7:
                return this.getImageMessageH5Str(imageIndex);
            case 8:
                return this.getFileMessageH5Str(this.getContentType());
            case 9:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[语音]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[语音%d]%s</div>", new Object[]{Integer.valueOf(++counters.endIndex), "可在邮件附件查看"});
            // Any content type not listed returns null, wherever the default label sits in the
            // switch.
            default:
                return null;
            case 13:
                return this.getLinkMessageH5String();
            case 14:
                return this.getImageMessageH5Str(imageIndex);
            case 15:
                return this.getFileMessageH5Str(this.getContentType());
            case 16:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[语音]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[语音%d]%s</div>", new Object[]{Integer.valueOf(++counters.endIndex), "可在邮件附件查看"});
            case 17:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[视频]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[视频%d]%s</div>", new Object[]{Integer.valueOf(++counters.count), "可在邮件附件查看"});
            case 19:
                return this.getImageMessageH5Str(imageIndex);
            case 20:
                return this.getFileMessageH5Str(this.getContentType());
            case 21:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[语音]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[语音%d]%s</div>", new Object[]{Integer.valueOf(++counters.endIndex), "可在邮件附件查看"});
            case 22:
            case 23:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[视频]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[视频%d]%s</div>", new Object[]{Integer.valueOf(++counters.count), "可在邮件附件查看"});
            case 26:
                return "<div style=\"color:#262626;\">[红包]</div>";
            case 29:
                return this.getEmotionTextMessageH5Str();
            case 34:
                return this.getFileMessageH5Str(this.getContentType());
            case 36:
                return "<div style=\"color:#262626;\">[聊天记录]</div>";
            case 45:
                return this.getTextMessageH5Str();
            case 48:
                return this.getImageMessageH5Str(imageIndex);
            case 49:
                return this.getFileMessageH5Str(this.getContentType());
            case 50:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[语音]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[语音%d]%s</div>", new Object[]{Integer.valueOf(++counters.endIndex), "可在邮件附件查看"});
            case 51:
                if (StringUtils3.isBlankString(this.getAttachPath())) {
                    return "<div style=\"color:#262626;\">[视频]</div>";
                }

                return String.format("<div style=\"color:#262626;\">[视频%d]%s</div>", new Object[]{Integer.valueOf(++counters.count), "可在邮件附件查看"});
            case 104:
                return this.getEmotionTextMessageH5Str();
            case 502:
                return "<div style=\"color:#262626;\">[特殊消息]</div>";
            case 601:
                // Both values pass through htmlEncode before going into the anchor, so markup in
                // the title or URL is escaped.
                return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a></div>", new Object[]{htmlEncode(this.templateCard.cardAction.url), htmlEncode(this.templateCard.mainTitle.title)});
        }
    }

    /**
     * String.valueOf turns a null argument into the text "null", so a null value is encoded as
     * that word, never as an empty string.
     */
    private static String htmlEncode(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public List<HorizontalContentItem> getHorizontalContentList() {
        return this.horizontalContentList;
    }

    /**
     * A link URL is used as is for types 14 and 48 but gets "/0" appended for other types; for
     * types 14 and 48, or when there is no link URL, a finished file is shown as a "view in mail
     * attachment" label instead of an inline image.
     */
    public String getImageMessageH5Str(int imageIndex) {
        String url = this.linkUrl;
        if (url == null || this.contentType == 14 || this.contentType == 48) {
            if (this.isFileMessageFinished()) {
                // A positive index gives a numbered label such as "[图片3]"; zero or a negative
                // index gives the plain label.
                return imageIndex > 0
                        ? String.format("<div style=\"color:#262626;\">[图片%1$s] 可在邮件附件查看</div>", new Object[]{Integer.valueOf(imageIndex)})
                        : String.format("<div style=\"color:#262626;\">[图片] 可在邮件附件查看</div>");
            }
        } else {
            // For example, "u" becomes "u/0"; this path is reached only when a link URL exists and
            // the type is neither 14 nor 48.
            url = String.format("%s/0", new Object[]{url});
        }

        // Types 14 and 48 with a link URL and an unfinished file still reach here with the URL
        // unchanged, so they render as an inline image without the "/0" suffix.
        return url == null
                ? String.format("<div style=\"color:#262626;\">[无效图片]</div>")
                : String.format("<div><a href=\"%s\"><img style=\"max-width:100%% !important;\" src=\"%s\"/></a></div>", new Object[]{htmlEncode(url), htmlEncode(url)});
    }

    /**
     * 0 for FTN pictures, 3 when an HD version exists, otherwise 2.
     */
    @Override
    public int getImageSizeType() {
        return isFtnPic(this.getContentType())
                ? 0
                : this.ismIsHasHd()
                ? 3
                : 2;
    }

    public NotificationPayload getImageTextArea() {
        return this.imageTextArea;
    }

    /**
     * Any failure while reading or parsing the first field of the message content, including a
     * missing message, yields -1.
     */
    @Override
    public long getInviteMemberId() {
        try {
            long memberId = Long.parseLong(splitMsgContent(parseAsStringMessage(this.message.getInfo()))[0]);
            return memberId;
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * The result is assigned only after every part converts, so any exception during parsing
     * returns the empty array and discards the partial list.
     */
    public long[] getInviteMemberIds() {
        long[] ids = new long[0];

        try {
            String[] parts = splitMsgContent(parseAsStringMessage(this.message.getInfo()));
            List<Long> idList = new ArrayList<>();
            int length = parts.length;

            for (int i = 0; i < length; ++i) {
                idList.add(Long.valueOf(WwUtil.toLong(parts[i])));
            }

            ids = WwUtil.toLongArray(idList);
        } catch (Throwable t) {
        }

        return ids;
    }

    public WwMessage.ExtraInviteRoomMessage getInviteRoomMsg() {
        return this.extraInviteRoomMessage;
    }

    public List<JumpItem> getJumpList() {
        return this.jumpItems;
    }

    /**
     * The entity is cached here the first time it is a LinkMessage; while it is some other type,
     * this returns null and checks again on the next call.
     */
    @Override
    public LinkMessageProto.LinkMessage getLinkMessage() {
        if (this.linkMessage == null && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
            this.linkMessage = (LinkMessageProto.LinkMessage) this.getMessageEntity();
        }

        return this.linkMessage;
    }


    @Override
    public WwRedenvelopes.LiShiMsgContent getLishiMsg() {
        return this.liShiContent;
    }

    @Override
    public LocationDataItem getLocationDataItem() {
        return this.locationItem;
    }

    @Override
    public WwRichmessage.LocationMessage getLocationMessage() {
        return this.locationMessage;
    }

    @Override
    public String getLoginType() {
        return StringUtils3.bytesToString(this.aesKey);
    }

    @Override
    public WwMail.NewMailTips getMail() {
        return this.newMailTips;
    }

    @Override
    public Common.GovUnitInfo getMainUnitInfo() {
        UserItem userItem = ConversationEngine.getInstance().getUserItem(this.getSenderId());
        return userItem != null && userItem.getUser() != null ? userItem.getUser().getMainUnitInfo() : null;
    }

    /**
     * Users who are SaaS-only get null even if a unit name exists.
     */
    public CharSequence getMainUnitName() {
        UserItem userItem = ConversationEngine.getInstance().getUserItem(this.getSenderId());
        return userItem != null && userItem.getUser() != null && !userItem.getUser().isOnlySaasUser() ? userItem.getUser().getMainUnitName() : null;
    }

    @Override
    public byte[] getMd5() {
        return this.md5;
    }

    @Override
    public final int getMeetingAction() {
        return this.meetingAction;
    }

    @Override
    public String getMeetingCode() {
        return StringUtils3.toStringSafe(this.meetingCode);
    }

    @Override
    public WwMessage.MessageExtras getMessageExtra() {
        return this.message != null && this.message.getInfo() != null ? this.message.getInfo().extras : null;
    }

    @Override
    public WwMessage.ExtraContent getMessageExtraContent() {
        return this.message != null && this.message.getInfo() != null ? this.message.getInfo().extraContent : null;
    }

    public List<NameInfo> getMessageItemInfoList() {
        return this.articleList;
    }

    @Override
    public long getMessageReceiver() {
        return this.extraReceiverId;
    }

    @Override
    public WwMessage.ExtraSourceNet getMessageSourceNet() {
        return getMessageSourceNet(this);
    }

    @Override
    public int getMessageSourceNetStatus() {
        return getMessageSourceNetStatus(this);
    }

    /**
     * Rule: the message entity must be non-null and an RTXNotifyMessage, since the cast is
     * unchecked.
     */
    @Override
    public WwRichmessage.RTXNotifyMessage getRtxMessage() {
        MessageNano nano = this.messageEntity;
        WwUtil.checkNotNull(nano);
        return (WwRichmessage.RTXNotifyMessage) nano;
    }

    @Override
    public WwRichmessage.API_TaskCard getTaskMsg() {
        MessageNano nano = this.messageEntity;
        return nano instanceof WwRichmessage.API_TaskCard ? (WwRichmessage.API_TaskCard) nano : null;
    }

    /**
     * Gives 0 unless the content type is 13 and the entity is a LinkMessage; it also gives 0 when
     * that link carries no document message.
     */
    @Override
    public int getTcntDocMessageType() {
        int docType = 0;
        if (this.contentType != 13 || this.getMessageEntity() == null || !(this.getMessageEntity() instanceof LinkMessageProto.LinkMessage)) {
            return docType;
        }
        WwRichmessage.TcntDocumentMessage message = CollectionCardHelper.getTcntDocumentMessage((LinkMessageProto.LinkMessage) this.getMessageEntity());
        return message == null ? 0 : message.docType;
    }

    @Override
    public WwRichmessage.ModifyEmailMessage getModMail() {
        return this.modifyEmailMessage;
    }

    /**
     * Image types (7, 14, 19, 48) get a fixed resource name; file types (8, 15, 20, 49) use the
     * display text; every other type, or empty display text, gives "".
     */
    @Override
    public String getName() {
        String name = "";
        switch (this.contentType) {
            case 7:
            case 14:
            case 19:
            case 48:
                name = WwUtil.getString(ResourceIds11.imageName);
                break;
            case 8:
            case 15:
            case 20:
            case 49:
                if (!TextUtils.isEmpty(this.displayText)) {
                    name = this.displayText.toString();
                }
        }

        Logger7.d("MessageItem", new Object[]{"NetSceneShareDoc getFileName name: ", name, " mContentType: ", this.contentType});
        return name;
    }

    /**
     * The extension is stripped only when the name ends with "." plus it: "a.pdf" with extension
     * "pdf" gives "a".
     */
    @Override
    public String getNameWithoutExt() {
        String name = this.getName();
        String ext = "." + this.getExtName();
        if (name != null && name.endsWith(ext)) {
            name = name.substring(0, name.length() - ext.length());
        }

        return name;
    }

    /**
     * Never returns null; a missing payload becomes an empty array.
     */
    @Override
    public final byte[] getOriginalData() {
        return this.rawContent == null ? new byte[0] : this.rawContent;
    }

    /**
     * When asked to sync and the stored info has a different content type, both the type and the
     * serialized file content are written back together, so the stored bytes always match the
     * stored type.
     */
    @Override
    public Message getOriginalMessage(boolean syncFileContent) {
        // Only file messages that have file content take part in the sync; all other cases return
        // the message unchanged.
        if (syncFileContent && this.message != null && this.getFileContent() != null && this.isFileMessage()) {
            WwMessage.Message info = this.message.getInfo();
            if (info.contentType != this.getContentType()) {
                info.contentType = this.getContentType();
                info.content = MessageNano.toByteArray(this.getFileContent());
                this.message.setInfo(info);
            }
        }

        return this.message;
    }

    @Override
    public WwRichmessage.OutFileSendFailMsg getOutFileSendFailMsg() {
        return this.outFileSendFailMsg;
    }

    @Override
    public String getPVMergeSingleConvImei() {
        return this.acceptOrRejectImei;
    }

    @Override
    public int getPVMergeSingleConvInviteType() {
        return this.inviteType;
    }

    @Override
    public int getPVMergeSingleConvPlatform() {
        return acceptOrRejectPlatform;
    }

    @Override
    public int getPVMergeSingleConvRecordType() {
        return contentFlags;
    }

    @Override
    public CharSequence getPVMergeSingleConvRecordWording() {
        return displayText;
    }

    @Override
    public int getPVMergeValidPlatform() {
        return memberTotal;
    }

    @Override
    public WwRichmessage.PersonalCard getPersonalCard() {
        return this.personalCard;
    }

    @Override
    public int getPhotoDefaultResId() {
        return this.photoDefaultResId;
    }

    @Override
    public String getPhotoUrl() {
        return this.photoUrl;
    }

    /**
     * 0 when no picture size is set; the same rule holds for the width.
     */
    @Override
    public int getPicHeight() {
        return this.picSize == null ? 0 : this.picSize.y;
    }

    public final Point getPicSize() {
        return this.picSize;
    }

    @Override
    public int getPicWidth() {
        return this.picSize == null ? 0 : this.picSize.x;
    }

    @Override
    public CharSequence getPreviewContent() {
        return this.getContent();
    }

    @Override
    public CharSequence getQuoteSummary() {
        CharSequence summary = StringUtil3.toDisplayText(this.displayText);
        if (StringUtils3.safeLength(summary) > 500) {
            summary = summary.subSequence(0, 500);
        }

        return summary;
    }

    /**
     * Returns null for non-file messages, for files not coming from the disk service, and when
     * either parse fails; failures are logged.
     */
    @Override
    public QyDiskProto.QyFileForwardInfo getQyFileForwardInfo() {
        if (!this.isFileMessage()) {
            return null;
        } else {
            try {
                WwRichmessage.FileMessage fileMessage = WwRichmessage.FileMessage.parseFrom(this.message.getInfo().content);
                if (this.isFromQyDiskFileMessage()) {
                    return QyDiskProto.QyFileForwardInfo.parseFrom(fileMessage.qyFileForwardInfo);
                }
            } catch (Exception e) {
                Logger3.error("MessageItem", "getQyFileForwardInfo() Exception. ", e);
            }

            return null;
        }
    }

    @Override
    public WwRichmessage.BurnMessage getReadBurnMsg() {
        return this.burnMessage;
    }

    @Override
    public CharSequence getReceiptDetailSummary() {
        return this.getSummary();
    }

    @Override
    public final int getReceiptEntryType() {
        return this.extraFlag;
    }

    @Override
    public final CharSequence getReceiptStatusInfo() {
        return StringUtils3.nonNullSequence(this.contentText);
    }

    @Override
    public int getReceiptionAckSendState() {
        return this.memberCount;
    }

    @Override
    public WwRedenvelopes.HongBaoAckedMsgContent getRedEnvAckMsg() {
        return this.hongBaoAckedContent;
    }

    @Override
    public WwRedenvelopes.HongBaoMsgContent getRedEnvelopeMsg() {
        return this.redEnvelopeContent;
    }

    @Override
    public List<CharSequence> getReferenceContent() {
        return this.forwardContents;
    }

    /**
     * 0 when the message or its extras are absent.
     */
    @Override
    public int getRevokTime() {
        WwMessage.MessageExtras extras = this.getMessageExtra();
        return extras != null ? extras.revokeTime : 0;
    }

    @Override
    public WwRichmessageBase.RichMessage getRichMessage() {
        return this.richMessage;
    }

    @Override
    public byte[] getRoomCode() {
        return this.extraInviteRoomMessage == null ? null : this.extraInviteRoomMessage.roomCode;
    }

    /**
     * A new object is built on each call, so changes to the result do not reach the cached link
     * message.
     */
    @Override
    public LinkMessageProto.LinkMessage getSaasLinkMessage() {
        LinkMessageProto.LinkMessage saasLinkMessage = new LinkMessageProto.LinkMessage();
        return ModelConverterUtil.mergeFrom(saasLinkMessage, this.getLinkMessage());
    }

    @Override
    public WwMessage.ExtraContent getSaasMessageExtraContent() {
        return this.message != null && this.message.hasSaasMessage() && this.message.getInfo() != null ? this.message.getInfo().extraContent : null;
    }

    @Override
    public CharSequence getSearchSummary() {
        CharSequence summary = StringUtil3.toDisplayText(parseAsTextMessageForHighLight(this.getOriginalMessage(), ContactNavigator.getInstance().getKeyword_GlobalSearchFragment()));
        return summary;
    }

    @Override
    public long getSendErrorCode() {
        return this.sendErrorCode;
    }

    @Override
    public String getSenderName() {
        return StringUtils3.toStringSafe(this.senderName);
    }

    /**
     * Counts mentionedIds, the same list returned as the read user ids; a null list is passed to
     * WwUtil.sizeOf.
     */
    @Override
    public int getSentReceiptionReadCount() {
        return WwUtil.sizeOf(this.mentionedIds);
    }

    @Override
    public List<Long> getSentReceiptionReadUserIdList() {
        return this.mentionedIds;
    }

    @Override
    public List<Long> getSentReceiptionUnreadUserIdList() {
        return this.atUserIds;
    }

    @Override
    public WwMessage.ExtraSourceApp getSourceApp() {
        return this.sourceApp;
    }

    /**
     * Always empty; Arrays.asList gives a fixed-size list, so adding to it throws.
     */
    @Override
    public List<IMsgItem> getSplitedMessageItemList() {
        return Arrays.asList();
    }

    @Override
    public CharSequence getSubDesc() {
        return this.buttonText;
    }

    @Override
    public CharSequence getSummary() {
        return StringUtil3.toDisplayText(this.summaryText);
    }

    @Override
    public long[] getSystemNeedAppluVids() {
        return this.memberIds;
    }

    @Override
    public long[] getSystemNeedForbidVids() {
        return this.forbidVids;
    }
}
