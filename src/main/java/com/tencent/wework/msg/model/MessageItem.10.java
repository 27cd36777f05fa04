package com.tencent.wework.msg.model;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import com.google.protobuf.nano.MessageNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import unnamed.CardAction;
import unnamed.ColorRes3;
import unnamed.ContactBase;
import unnamed.DateUtil2;
import unnamed.EmergencyMainPicTxt;
import unnamed.ImageLoader;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.RecordPayload;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.VoicePlayer;
import unnamed.WwFileCrypto;

/**
 * Many fields serve several message kinds and getter families. description2 is read as a file
 * name, card subject, announcement sender and extra content. appCardMessageIconUrl is read as an
 * icon URL, an announcement id, an extra URL and a local file path. Check every getter before
 * changing what a field holds.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    /**
     * Static, so setting it affects every instance at once, not just one message.
     */
    public static boolean ignoreUnnecessaryOperation;
    public String fileId;
    public String thumbnailFileId;
    public String midThumbnailFileId;
    public byte[] aesKey;
    public long devInfo;
    public String emojiName;
    public EmojiInfo emojiInfo;
    public long fileSize;
    public WwRichmessage.EmotionMessage emotionMessage;
    public long encryptSize;
    public RecordPayload cloudDiskHelperMsg;
    public byte[] sessionId;
    public byte[] encryptKey;
    public byte[] randomKey;
    public WwRichmessage.ChatApplicationMsg chatApplicationMsg;
    public byte[] md5;
    public boolean isHd;
    public WwRichmessage.CloudServiceOpenTips cloudServiceOpenTips;
    public int fileImageResource;
    public int fileBgResource;
    public CharSequence extraText;
    public boolean hasBackground;
    @FileState
    public int fileState;
    public boolean needsRefresh;
    public EmergencyMainPicTxt emergencyMainPicTxt = new EmergencyMainPicTxt();
    public CardAction cardAction = new CardAction();
    public String linkUrl = null;
    public Point imageSize = null;
    public String description = null;
    public CharSequence clockDesc = null;
    public int clockState = 0;
    public byte[] appInfo = null;
    public ForwardMessageProto.ForwardMessages forwardMessages = null;
    public WwRichmessage.Card card = null;
    public TeamCommon.ApplicationRecord applicationRecord = null;
    public WwRichmessage.AppMessage appMessage = null;
    public byte[] rawContent = null;
    public int atMeCount = 0;
    public int atAllCount = 0;
    public long devInfo2 = 0L;
    public int autoLinkMask = 0;
    public WwRedenvelopes.HongBaoMsgContent hongBaoMsgContent = null;
    public String extraStringValue = null;
    public long extraLongValue = 0L;
    public WwMessage.ExtraInviteRoomMessage inviteRoomMessage = null;
    public int extraIntValue = 0;
    public int secondaryIntValue = 0;
    public String appCardMessageIconUrl = null;
    public int cardStyle = 0;
    public int cardType = -1;
    public CharSequence description2 = null;
    public int extraState = 0;
    public CharSequence buttonText = null;
    public int announcementAttachmentCount = 0;
    public CharSequence docAuthor = null;

    /**
     * Fills the file and image fields from one FileMessage. A null message returns early and
     * leaves every field as it was.
     */
    public void generateImageContent(WwRichmessage.FileMessage message) {
        if (message == null) {
            return;
        }
        String url = StringUtils3.bytesToString(message.url);
        // An empty URL keeps the image URL already set instead of clearing it.
        if (!TextUtils.isEmpty(url)) {
            updataImageUrl(url);
        }
        isHd = message.isHd;
        fileId = StringUtils3.bytesToString(message.fileId);
        thumbnailFileId = StringUtils3.bytesToString(message.thumbnailFileId);
        midThumbnailFileId = StringUtils3.bytesToString(message.midThumbnailFileId);
        encryptSize = message.encryptSize;
        encryptKey = message.encryptKey;
        randomKey = message.randomKey;
        sessionId = message.sessionId;
        aesKey = message.aesKey;
        fileSize = message.size;
        Logger7.log(3, "MessageItem", "generateImageContent, mFileId: " + fileId + ", mFileSize: " + fileSize);
        md5 = message.md5;
        // An existing Point is changed in place, so any holder of the old reference also sees the
        // new width and height.
        Point point = imageSize;
        if (point == null) {
            imageSize = new Point(message.width, message.height);
        } else {
            point.x = message.width;
            point.y = message.height;
        }
        contentText = WwUtil.getString(ResourceIds11.imageMessageContent);
        description2 = StringUtils3.bytesToString(message.fileName);
        description = FileUtil.formatFileSize(message.size);
        fileState = message.fileState;
        if (!ignoreUnnecessaryOperation) {
            description = FileUtil.formatFileSize(message.size);
        }
    }

    /**
     * Uses only convId, info, hasReceipt and callId. The passed contentText and convInfo do not
     * affect the summary.
     */
    @Override
    public CharSequence generateMessageSummary(WwMessage.Message info,
                                               boolean hasReceipt, String callId, CharSequence contentText, long convId,
                                               WwConversation.Conversation convInfo) {
        CharSequence summary = generateMessageSummary(convId, info, hasReceipt, callId);
        return summary;
    }

    /**
     * Sets viewType, content and contentText for system messages. Returns false only when the
     * final fallback branch produces empty text; every other branch returns true.
     */
    public boolean generateSystemMessage() {
        boolean result = true;

        String content;
        WwRichmessage.OutFileSendFailMsg failMsg = null;
        WwRichmessage.CloudServiceOpenTips tips = null;
        if (isClockReminder()) {
            viewType = 26;
            WwRichmessage.ClockArriveMessage clockMessage = null;
            try {
                clockMessage = WwRichmessage.ClockArriveMessage.parseFrom(rawContent);
            } catch (Exception e) {
                Logger7.v("MessageItem", "generateSystemMessage", e);
            } finally {
                // This runs in finally, so content is always assigned even when parsing throws.
                if (clockMessage == null) {
                    // fall back to the message id stored as text
                    String msgIdString = StringUtils3.bytesToString(rawContent);
                    if (StringUtils3.isDigitsOnly(msgIdString)) {
                        refMessageId = Long.valueOf(msgIdString);
                    }
                    content = StringUtils3.toStringSafe(generateClockArriveMessageContent(DateUtil2.secondsToMillis(sendTime)));
                } else {
                    refMessageId = clockMessage.msgid;
                    content = StringUtils3.toStringSafe(generateContent(clockMessage));
                }
            }
        } else if (isReceiption()) {
            viewType = 8;
            String msgIdString = StringUtils3.bytesToString(rawContent);
            if (StringUtils3.isDigitsOnly(msgIdString)) {
                refMessageId = Long.valueOf(msgIdString);
            }
            content = parseAsStringMessage(rawContent);
        } else if (isSystemAddMemberMessage()) {
            viewType = 16;
            content = parseAsStringMessage(rawContent);
        } else if (isSystemRedEnvelopeAckMessage()) {
            // This branch leaves viewType unchanged, and its contentText is set in the second
            // chain below.
            parseRedEnvelopeAckSystemMessage();
            content = "";
        } else if (isRoomChangeTips()) {
            viewType = 4;
            RoomTipProto.RoomTipsList info = null;
            try {
                info = RoomTipProto.RoomTipsList.parseFrom(rawContent);
            } catch (Exception e) {
                Logger7.v("MessageItem", "generateSystemMessage RoomTipsList: ", e);
            } finally {
                // The RoomTipsList is null here when parsing failed, and generateContent receives
                // it anyway.
                content = StringUtils3.toStringSafe(generateContent(info, getConversationId()));
            }
        } else if (isReceiptModeStartMessage()) {
            viewType = 53;
            content = parseAsStringMessage(rawContent);
        } else if (isOutFileSendFail()) {
            viewType = 134;
            try {
                failMsg = WwRichmessage.OutFileSendFailMsg.parseFrom(rawContent);
                setOutFileSendFailMsg(failMsg);
            } catch (Exception e) {
                Logger7.v("MessageItem", "generateSystemMessage failMsg: ", e);
            } finally {
                // failMsg stays null when parsing threw, so the summary is built from null.
                content = StringUtils3.toStringSafe(generateSummary(failMsg));
            }
        } else if (isCloseCloudServiceOpenTips()) {
            viewType = 170;
            try {
                tips = WwRichmessage.CloudServiceOpenTips.parseFrom(rawContent);
                setCloudServiceOpenTips(tips);
            } catch (Exception e) {
                Logger7.v("MessageItem", "generateSystemMessage failMsg: ", e);
            } finally {
                // tips stays null when parsing threw, so the summary is built from null.
                content = StringUtils3.toStringSafe(generateSummary(tips));
            }
        } else {
            viewType = 4;
            content = parseAsStringMessage(rawContent);
        }

        if (isSystemRedEnvelopeAckMessage()) {
            contentText = getRedEnvelopeAckSysMessageContent(getConversationId());
        } else if (isSystemPVMergeMultiMessage()) {
            contentText = getPVMergeMultiMessageContent();
        } else if (isSystemRoomDismissMessage()) {
            contentText = getRoomDismissMessageContent();
        } else if (isChatApplyMessage(getContentType())) {
            viewType = 130;
            contentText = String.valueOf(getContentType());
        } else if (isRoomApplyMessage(getContentType())) {
            viewType = 131;
        } else if (isChatDenyMessage(getContentType())) {
            viewType = 132;
            contentText = content;
        } else {
            // The overload fills inviteInfo as an out parameter; its type, text, timestamp and
            // enabled flag are read right after.
            InviteInfo inviteInfo = new InviteInfo();
            inviteInfo.inviteRoomMessage = inviteRoomMessage;
            contentText = generateSystemMessage(getConversationId(), senderId, contentType, content, false, inviteInfo);

            needsRefresh = inviteInfo.isEnabled();
            switch (inviteInfo.getType()) {
                case 107:
                    // In VIP conversations, type 107 changes nothing.
                    if (!isVipConv()) {
                        cardType = inviteInfo.getType();
                        // A non-zero timestamp takes priority over the room-invite check below.
                        if (inviteInfo.getTimestamp() != 0) {
                            viewType = 16;
                            devInfo = inviteInfo.getTimestamp();
                        } else if (contentType == 1006) {
                            WwMessage.ExtraInviteRoomMessage roomMessage = inviteInfo.inviteRoomMessage;
                            // Only invite type 4 in content type 1006 switches to view 136, with
                            // the room id stored in devInfo.
                            if (roomMessage != null && roomMessage.inviteType == 4) {
                                viewType = 136;
                                devInfo = roomMessage.roomId;
                            }
                        }
                        description2 = inviteInfo.getText();
                    }
                    break;
                case 104:
                    String suffix = "";
                    // A full-width stop is added only if the text lacks one. "A joined" becomes "A
                    // joined。" plus the invite text, while "A joined。" gets no second stop.
                    if (!StringUtils3.toStringSafe(contentText).endsWith("。")) {
                        suffix = "。";
                    }
                    contentText = TextUtils.concat(contentText, suffix, inviteInfo.getText());
                    cardType = inviteInfo.getType();
                    break;
                case 105:
                    cardType = inviteInfo.getType();
                    autoLinkMask = 256;
                    break;
                case 106:
                    cardType = inviteInfo.getType();
                    devInfo = inviteInfo.getTimestamp();
                    viewType = 16;
                    break;
                case 100:
                    String suffix0 = "";
                    if (!StringUtils3.toStringSafe(contentText).endsWith("。")) {
                        suffix0 = "。";
                    }
                    contentText = TextUtils.concat(contentText, suffix0, inviteInfo.getText());
                    cardType = inviteInfo.getType();
                    break;
                default:
                    break;
            }

            // Only this fallback branch can make the method return false.
            result = (!TextUtils.isEmpty(contentText));
        }

        // Runs for every branch, including those that return true with empty text.
        generateExtraContent(null);
        return result;
    }

    @Override
    public String getAnnouncementAbstract() {
        return StringUtils3.toStringSafe(description);
    }

    @Override
    public int getAnnouncementAttachmentCount() {
        return announcementAttachmentCount;
    }

    @Override
    public String getAnnouncementID() {
        return StringUtils3.toStringSafe(appCardMessageIconUrl);
    }

    @Override
    public String getAnnouncementPicUrl() {
        return StringUtils3.toStringSafe(linkUrl);
    }

    @Override
    public String getAnnouncementSenderName() {
        return StringUtils3.toStringSafe(description2);
    }

    @Override
    public String getAnnouncementTitle() {
        return StringUtils3.toStringSafe(contentText);
    }

    @Override
    public CharSequence getAppAdminInviteButtonTitle() {
        return buttonText;
    }

    @Override
    public CharSequence getAppCardMessageDescription() {
        return description;
    }

    @Override
    public String getAppCardMessageIconUrl() {
        return appCardMessageIconUrl;
    }

    @Override
    public String getAppCardMessageLinkUrl() {
        return linkUrl;
    }

    @Override
    public CharSequence getAppCardMessageSubject() {
        return description2;
    }

    @Override
    public CharSequence getAppCardMessageTitle() {
        return contentText;
    }

    @Override
    public int getAppCardMessageType() {
        return cardType;
    }

    @Override
    public byte[] getAppInfo() {
        return appInfo;
    }

    @Override
    public WwRichmessage.AppMessage getAppMessage() {
        return appMessage;
    }

    @Override
    public TeamCommon.ApplicationRecord getApplicationRecord() {
        return applicationRecord;
    }

    @Override
    public int getAtAllCount() {
        return atAllCount;
    }

    @Override
    public int getAtMeCount() {
        return atMeCount;
    }

    /**
     * Returns null unless the file message is finished. Sources are tried in order: download path,
     * local icon path, image caches, video, then voice. The first existing file wins.
     */
    @Override
    public String getAttachPath() {
        if (!isFileMessageFinished()) {
            return null;
        }
        String fileUrl = null;

        if (isFileMessageFinished()) {
            if (null != fileId && null != contentText) {
                fileUrl = FileDownloadEngine.getDownloadPath(fileId, contentText.toString(), true);
                long fileSize = FileUtil.getFileSize(fileUrl);
                // A downloaded file with content is returned directly, without the decrypt steps
                // at the end.
                if (fileSize > 0) {
                    return fileUrl;
                }
            }

            if (null != appCardMessageIconUrl) {
                if (FileUtil.fileExists(appCardMessageIconUrl)) {
                    return appCardMessageIconUrl;
                }
            }

            if (isFtnPic(contentType)) {
                fileUrl = getPathFromGlideCache(fileId, midThumbnailFileId, thumbnailFileId);
                if (!FileUtil.fileExists(fileUrl)) {
                    fileUrl = getPathFromImageCacheEngine();
                }
            } else {
                // Type 7 looks up linkUrl, and all other types look up fileId. The flag is true
                // for every type except 7, so ImageLoader is consulted only for those.
                String imageUrl = (contentType == 7) ? linkUrl : fileId;
                boolean isExternalLink = contentType != 7;

                if (isExternalLink) {
                    fileUrl = ImageLoader.getInstance().getCachePath(imageUrl);
                }
                if (!FileUtil.fileExists(fileUrl)) {
                    fileUrl = MessageImageCache.getInstance().getImagePathByUrl(imageUrl, isExternalLink);
                }
            }
        }
        if (!FileUtil.fileExists(fileUrl)) {
            fileUrl = getVideoUrl();
        }
        if (!FileUtil.fileExists(fileUrl)) {
            if (null != contentText) {
                fileUrl = VoicePlayer.getInstance().getVoiceMsgFilePath(contentText.toString());
            }
        }

        // A missing or zero-length file gives null.
        long fileSize = FileUtil.getFileSize(fileUrl);
        if (fileSize > 0) {
            // The three decrypt calls are chained: each takes the previous path as input, in the
            // order image cache dir, then "cps_video", then "voicemsg".
            String decryptImgPath = WwFileCrypto.decryptFileWithDir(FileUtil.getImageCacheDirName(), FileUtil.getFileName(fileUrl), fileUrl);
            decryptImgPath = WwFileCrypto.decryptFileWithDir("cps_video", FileUtil.getFileName(decryptImgPath), decryptImgPath);
            decryptImgPath = WwFileCrypto.decryptFileWithDir("voicemsg", FileUtil.getFileName(decryptImgPath), decryptImgPath);
            return decryptImgPath;
        } else {
            return null;
        }
    }

    @Override
    public byte[] getAuthInfo() {
        return aesKey;
    }

    @Override
    public int getAutoLinkMask() {
        return autoLinkMask;
    }

    /**
     * Zero means no background.
     */
    public final int getBackgroundResource() {
        int backgroundResource = 0;
        if (hasBackground) {
            backgroundResource = ColorRes3.messageItemBackground;
        }
        return backgroundResource;
    }

    @Override
    public String getBaseForwardSummary() {
        // An empty cached summary is replaced by one generated with an empty callId.
        CharSequence summary = TextUtils.isEmpty(getSummary())
                ? generateMessageSummary(getConversationId(), message.getInfo(), hasReceiption(), "")
                : getSummary();

        return StringUtils3.toStringSafe(summary);
    }

    public static class StringTriple {
        public String first;
        public String second;
        public String third;
    }

    public static class Counters {
        public int count = 0;
        public int endIndex = 0;
    }

    public CardAction getCardAction() {
        return cardAction;
    }

    @Override
    public WwRichmessage.Card getCardMsg() {
        return card;
    }

    @Override
    public WwRichmessage.ChatApplicationMsg getChatApplicationMsg() {
        return chatApplicationMsg;
    }

    @Override
    public CharSequence getClockDesc() {
        return StringUtils3.nonNullSequence(clockDesc);
    }

    @Override
    public int getClockState() {
        return clockState;
    }

    @Override
    public RecordPayload getCloudDiskHelperMsg() {
        return cloudDiskHelperMsg;
    }

    @Override
    public WwRichmessage.CloudServiceOpenTips getCloudServiceOpenTips() {
        return cloudServiceOpenTips;
    }

    @Override
    public int getDefaultIcon() {
        return cardStyle;
    }

    @Override
    public String getDescription() {
        return getFileSizeDesc();
    }

    /**
     * Reads devInfo2, while getExtraValue reads devInfo. The two are separate fields.
     */
    @Override
    public long getDevInfo() {
        return devInfo2;
    }

    public final String getDocAuthor() {
        return StringUtils3.toStringSafe(docAuthor);
    }

    /**
     * Keeps the leading dot, and is empty when the name has no dot. For example, "a.tar.gz" gives
     * ".gz".
     */
    @Override
    public String getDotExtName() {
        String extName = "";
        switch (contentType) {
            case 7:
            case 14:
            case 19:
            case 48:
                extName = ".png";
                break;
            case 8:
            case 15:
            case 20:
            case 49:
                // For file types, the extension is taken from contentText, which holds the file
                // name.
                if (!TextUtils.isEmpty(contentText)) {
                    int dotIndex = contentText.toString().lastIndexOf(".");
                    if (dotIndex >= 0) {
                        extName = contentText.toString()
                                .substring(dotIndex, contentText.length());
                    }
                }
                break;

            default:
                break;
        }
        Logger7.d("MessageItem", "NetSceneShareDoc getDotExtName ext: ", extName, " mContentType: ", contentType);
        return extName;
    }

    public EmergencyMainPicTxt getEmergencyMainPicTxt() {
        return emergencyMainPicTxt;
    }

    @Override
    public EmojiInfo getEmojiInfo() {
        return emojiInfo;
    }

    @Override
    public WwRichmessage.EmotionMessage getEmotionMsg() {
        return emotionMessage;
    }

    /**
     * Drops the dot, and also covers type 102, which getDotExtName does not. With no dot,
     * lastIndexOf gives -1, so the substring starts at 0 and the whole name is returned.
     * "report.pdf" gives "pdf", and "README" gives "README".
     */
    @Override
    public String getExtName() {
        String extName = "";
        switch (contentType) {
            case 7:
            case 14:
            case 19:
            case 48:
                extName = "png";
                break;

            case 8:
            case 15:
            case 20:
            case 49:
            case 102:
                if (!TextUtils.isEmpty(contentText)) {
                    extName = contentText.toString()
                            .substring(contentText.toString().lastIndexOf(".") + 1, contentText.length());
                }
                break;
        }
        Logger7.d("MessageItem", "NetSceneShareDoc getExtName ext: ", extName, " mContentType: ", contentType);
        return extName;
    }

    @Override
    public CharSequence getExtraContent() {
        return StringUtils3.nonNullSequence(description2);
    }

    @Override
    public int getExtraContentType() {
        return cardType;
    }

    @Override
    public int getExtraState() {
        return extraState;
    }

    @Override
    public String getExtraUrl() {
        return StringUtils3.nonNullSequence(appCardMessageIconUrl).toString();
    }

    @Override
    public long getExtraValue() {
        return devInfo;
    }

    @Override
    public String getExtraValueStr() {
        return emojiName;
    }

    /**
     * Never returns null. A missing message, info or appinfo gives an empty array.
     */
    @Override
    public byte[] getFakeCollectionMsgAppinfo() {
        byte[] emptyArray = new byte[0];
        return (message != null && message.getInfo() != null && message.getInfo().fakeCollectionMsgAppinfo != null) ? message.getInfo().fakeCollectionMsgAppinfo : emptyArray;
    }

    @Override
    @Deprecated
    public WwRichmessage.FileMessage getFileContent() {
        // Never returns null. When the entity is not a FileMessage, a new empty one is returned,
        // and writes to it are not kept anywhere.
        WwRichmessage.FileMessage file;
        if (getMessageEntity() instanceof WwRichmessage.FileMessage) {
            file = (WwRichmessage.FileMessage) getMessageEntity();
        } else {
            Log.w("MessageItem", "getFileContent null");
            file = new WwRichmessage.FileMessage();
        }
        return file;
    }

    @Override
    public byte[] getFileEncryptKey() {
        return encryptKey;
    }

    @Override
    public long getFileEncryptSize() {
        // An encrypted size of 0 means none was recorded, so the plain file size is used instead.
        return encryptSize == 0 ? fileSize : encryptSize;
    }

    @Override
    public String getFileId() {
        return StringUtils3.nonNullSequence(fileId).toString();
    }

    /**
     * Type 8 gives 1, the image types 7, 14, 15, 19, 20, 48 and 49 give 3, and everything else
     * gives -1.
     */
    @Override
    public int getFileIdType() {
        int type = -1;
        switch (contentType) {
            case 7:
                type = 3;
                break;
            case 8:
                type = 1;
                break;

            case 14:
            case 15:
                type = 3;
                break;
            case 48:
            case 49:
                type = 3;
                break;
            case 19:
            case 20:
                type = 3;
                break;
        }
        Logger7.d("MessageItem", "NetSceneShareDoc getFileIdType: ", type, " mContentType: ", contentType);
        return type;
    }

    public String getFileMessageH5Str(int contentType) {
        // Type 34 and unfinished files show only the generic label, without a file name.
        if (contentType == 34 || !isFileMessageFinished()) {
            return "<div style=\"color:#262626;\">[文件]</div>";
        }
        return String.format("<div style=\"color:#262626;\">[文件: %s] 可在邮件附件查看</div>", contentText.toString());
    }

    @Override
    public byte[] getFileRandomKey() {
        return randomKey;
    }

    @Override
    public byte[] getFileSessionId() {
        return sessionId;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String getFileSizeDesc() {
        return description;
    }

    @Override
    public int getFileState() {
        return fileState;
    }

    @Override
    public int getFileTypeBgId() {
        return fileBgResource;
    }

    @Override
    public int getFileTypeImageId() {
        return fileImageResource;
    }

    /**
     * Never returns null. A null or empty link gives "".
     */
    @Override
    public String getFileUrl() {
        return TextUtils.isEmpty(linkUrl) ? "" : linkUrl;
    }

    @Override
    public String getForwardMessageTitle() {
        return forwardMessages == null ? null : StringUtils3.bytesToString(forwardMessages.messageTitle);
    }

    @Override
    public ForwardMessageProto.ForwardMessages getForwardMessages() {
        return forwardMessages;
    }

    /**
     * Out parameter for the generateSystemMessage overload. Types 100 and 104 to 107 are acted on
     * by the caller, and any other type is ignored.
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
            this.timestamp = (timestamp);
        }
    }
}
