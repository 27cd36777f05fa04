package com.tencent.wework.msg.model;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.List;
import unnamed.AccountProvider;
import unnamed.Base64Util;
import unnamed.ColorRes3;
import unnamed.ContactBase;
import unnamed.DrawableRes2;
import unnamed.EmergencyPicText;
import unnamed.EmojiDbHelper;
import unnamed.EnterpriseMgrProvider;
import unnamed.HandlerManager;
import unnamed.HashUtil;
import unnamed.Logger7;
import unnamed.MessageRevokeInfo;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TextTranslateHelper;
import unnamed.WeworkStringFormatter;

/**
 * This is a chat message item whose parsed content is a protobuf nano message of type T. As an
 * observer it rebuilds itself whenever its message updates.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    /**
     * This flag is static and shared by all instances; setIgnoreUnnecessaryOperation keeps it
     * equal to ignoreUnnecessaryOperation.
     */
    public static boolean ignoreUnnecessaryOperationFlag;
    public static boolean ignoreUnnecessaryOperation;
    public String fileId;
    public byte[] aesKey;
    public EmojiInfo emojiInfo;
    public long fileSize;
    public WwRichmessage.EmotionMessage emotionMessage;
    public byte[] extraData;
    public CharSequence contentText;
    public boolean hasBackground;
    @FileState
    public int fileState;
    public boolean allReadFlag;
    public boolean isRecalled;
    public boolean isDeleted;
    public EmergencyPicText emergencyMainPicTxt = new EmergencyPicText();
    public int messageType = 0;
    public CharSequence title = null;
    public String photoUrl = null;
    public int photoDefaultResId = 0;
    public long lastTime = 0L;
    public String linkUrl = null;
    public Point picSize = null;
    public long timeStamp = 0L;
    public int clockState = 0;
    public long sendErrorCode = 0L;
    public byte[] appInfo = null;
    public WwRichmessageBase.RichMessage richMessage = null;
    public WwRichmessage.FileMessage fileMessage = null;
    public ForwardMessageProto.ForwardMessages forwardMessages = null;
    public WwRichmessage.LocationMessage locationMessage = null;
    public LinkMessageProto.LinkMessage linkMessage = null;
    public WwRichmessage.VideoMessage videoMessage = null;
    public AdminMessageProto.AdminMessage adminMessage = null;
    public WwMail.NewMailTips newMailTips = null;
    public MessageNano messageEntity = null;
    public byte[] rawContent = null;
    public boolean isReceiptionEnabled = false;
    public boolean isReceiptionAcked = false;
    public boolean voiceUnread = false;
    public long[] memberIds = null;
    public long[] forbidVids = null;
    public int atPosition = -1;
    public List<Long> atUserIds = null;
    public List<Long> mentionedIds = null;
    public long devInfo2 = 0L;
    public int autoLinkMask = 0;
    public String senderName = null;
    public long fromCorp = 0L;
    public WwMessage.ExtraSourceApp sourceApp = null;
    public WwMessage.ExtraInviteRoomMessage extraInviteRoomMessage = null;
    public int extraFlag = 0;
    public int contentFlags = 0;
    public int cardStyle = 0;
    public int extraState = 0;
    public int announcementAttachmentCount = 0;
    public CharSequence docAuthor = null;
    public boolean emojiFromSaas = false;
    public boolean hadReadBurn = false;
    public boolean isSaas = false;
    public boolean silentPlay = false;
    public WwRichmessage.CheckinPushMessage checkinPushMessage = null;

    public static class Counters {
        public int count;
        public int endIndex;
        public Counters() {
            this.count = 0;
            this.endIndex = 0;
        }
    }
    
    public static class NameInfo {
        public String title;
        public String url;
        public String url2;
    }

    @Override
    public void transferAesKeyToBase64(){
        if (this.fileMessage != null){
            // Only a raw 16-byte key is encoded. Base64 of 16 bytes is at least 22 characters, so
            // a second call leaves an already-encoded key untouched.
            if (this.fileMessage.aesKey.length == 16){
                this.fileMessage.aesKey = Base64Util.encode(this.fileMessage.aesKey, 2);
                // setFileContent re-runs setMessageEntity, so the content is refreshed with the
                // encoded key.
                setFileContent(this.fileMessage);
            }
        }
        if (this.rawMessage != null){
            WwMessage.Message wwMessage = this.rawMessage.getInfo();
            WwRichmessage.FileMessage fileMessage = null;
            try {
                // The raw message content is parsed and converted separately from the fileMessage
                // field, so both copies end up holding the encoded key.
                fileMessage = WwRichmessage.FileMessage.parseFrom(this.rawMessage.getInfo().content);
            } catch (InvalidProtocolBufferNanoException e) {
                Log.e("MessageItem", "Parse fileMessage error", e);
            }
            if (fileMessage != null && fileMessage.aesKey.length == 16){
                fileMessage.aesKey = Base64Util.encode(fileMessage.aesKey, 2);
            }

            wwMessage.content = MessageNano.toByteArray(fileMessage);
            // The re-serialized content is written back, so later reads of the raw message see the
            // encoded key.
            this.rawMessage.setInfo(wwMessage);
        }
    }

    @Override
    public void onMsgUpdate(Message newMessage) {
        // Updates without a message or without info are ignored.
        if (newMessage == null || newMessage.getInfo() == null) {
            Log.w("MessageItem", "onMsgUpdate message is null" + (newMessage != null));
            return;
        }
        // This change is only logged; the item is still rebuilt from newMessage.
        if (this.rawMessage != newMessage) {
            Log.w("MessageItem", "onMsgUpdate message changed");
        }
        // The clock state is captured before build runs, so that a clock being removed by this
        // update can still be detected below.
        boolean previousHasClock = this.hasClock();
        MessageItem.build(this, null, newMessage);
        HandlerManager.getInstance().notifyMessageUpdated(this.getConversationID(), newMessage);
        TextTranslateHelper.getInstance().onTranslateStateChanged(this.getConversationID(), newMessage);
        Log.d("MessageItem", "onMsgUpdate isAvailable:" + this.isAvailable() + ",isRevoked:" + this.isRevoked() + ",hasReceiption:" + this.hasReceiption()+ ",hasClock:" + this.hasClock());
        
        // setFlag also recomputes the receipt-enabled and acked state and the voice flag from the
        // new flag.
        this.setFlag(newMessage.getInfo().flag);
        WwUtil.getEventCenter().publish("topic_message_list_update", 116, 0, 0, this.getConversationId());
        // A revoked message announces its revoke details once and then stops observing, so it
        // receives no later updates.
        if (this.isRevoked()) {
            final MessageRevokeInfo revokeModel = new MessageRevokeInfo();
            revokeModel.setLocalId(this.getId());
            revokeModel.setSubId(this.getSubId());
            revokeModel.setSenderId(this.getSenderId());
            revokeModel.setRemoteId(this.getRemoteId());
            revokeModel.setSeqNo(this.seqNo);
            WwUtil.getEventCenter().publish("topic_message_list_message_revoke", 104, 0, 0, revokeModel);
            this.removeObserver();
        }
        if (this.hasReceiption()) {
            WwUtil.getEventCenter().publish("topic_message_list_message_receipted", 106,
                           0, 0, newMessage.getInfo().id);
        }
        // This publishes when the clock appears or disappears, and on every update while a clock
        // is present.
        if (previousHasClock != this.hasClock() || this.hasClock()) {
            WwUtil.getEventCenter().publish("topic_message_list_clock_changed", 109, 0, 0, null);
        }
    }
    
    @Override
    public final void setAutoLinkMask(int mask) {
        this.autoLinkMask = mask;
    }

    @Override
    public void setContent(CharSequence content) {
        this.content = StringUtils3.nonNullSequence(content);
    }
    
    @Override
    public void setFlag(int flag) {
        this.flag = flag;
        // Bit value 2 of the flag enables read receipts.
        this.isReceiptionEnabled = ((flag & 2) != 0);
        this.isReceiptionAcked = isReceiptionAcked(flag);
        this.updateVoiceFlag();
    }

    public void updataImageUrl(String url) {
        this.linkUrl = url;
    }

    @Override
    public void setOriginalMessage(Message originalMessage) {
        // A null message leaves every field unchanged.
        if (originalMessage == null) {
            return;
        }
        // The original message is stored first, because every setter below reads from
        // this.rawMessage.
        this.updateOriginalMessage(originalMessage);
        WwMessage.Message info = this.rawMessage.getInfo();
        if (info == null) {
            return;
        }
        this.setRemoteConversationId(info.conversationId);
        this.setLocalId(info.id);
        this.setRemoteId(info.remoteId);
        this.setMessageType(info.convType);
        this.setSequence(info.seq);
        this.setSenderId(info.sender);
        this.setDevInfo(info.devinfo);
        this.setContentType(info.contentType);
        this.setFlag(info.flag);
        this.setSendTime(info.sendTime);
        this.setFileUrl(info.url);
        this.setAppInfo(info.appinfo);
        this.setStauts(info.state);
        // updateMessageExtra must stay last, because it reads isReceiptionEnabled (set by setFlag
        // above) and the extras of the raw message just stored.
        this.setReceiptionAckState(info.ackSendState);
        this.updateMessageExtra();
    }
    
    @Override
    public final boolean resumeContent() {
        return this.refreshContent(true);
    }
    
    public final boolean setOriginalData(byte[] data) {
        // rawContent is stored before parsing, so the bytes are kept even when parsing fails.
        this.rawContent = data;
        MessageNano messageEntity = null;
        try {
            // Any parse failure is logged, and the entity falls back to null; setMessageEntity is
            // still called with it.
            MessageNano parsed = parseMessage(data);
            WwUtil.checkNotNull(parsed);
            messageEntity = parsed;
        } catch (Throwable e) {
            Log.w("MessageItem", "setOriginalDate parseMessage throwable", e);
        }
        // This returns false only when setMessageEntity throws; otherwise it returns the result of
        // the refresh.
        try {
            return this.setMessageEntity((T) messageEntity);
        } catch (Throwable e) {
            Log.w("MessageItem", "setOriginalDate setMessageEntity throwable", e);
            return false;
        }
    }

    @Override
    public void setExtraState(boolean setEditHistoryExtra) {
        this.extraState = (setEditHistoryExtra ? 1 : 0);
    }
    
    @Override
    public void setSummary(CharSequence summary) {
        this.summary = StringUtil3.formatSummary(summary);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is stored as "".
        this.title = (TextUtils.isEmpty(title) ? "" : title);
    }

    @Override
    public void setPhotoUrl(String url) {
        this.photoUrl = url;
    }

    @Override
    public void setPhotoDefaultResId(int id) {
        this.photoDefaultResId = id;
    }

    public final void setPicSize(Point picSize) {
        this.picSize = picSize;
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void setMessageType(int type) {
        this.messageType = type;
    }

    @Override
    public void setLastTime(long time) {
        this.lastTime = time;
    }

    @Override
    public void setClockState(int state) {
        this.clockState = state;
    }

    @Override
    public void setSenderName(String name) {
        this.senderName = name;
    }

    @Override
    public void setFromCorp(long fromCorp) {
        this.fromCorp = fromCorp;
    }

    @Override
    public void setDevInfo(long devinfo) {
        this.devInfo2 = devinfo;
    }

    @Override
    public void setAesKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }

    public void setDocAuthor(CharSequence author) {
        this.docAuthor = author;
    }

    @Override
    public void setIsHadReadBurn(boolean hadReadBurn) {
        this.hadReadBurn = hadReadBurn;
    }

    public final boolean setMessageEntity(T msg) {
        this.messageEntity = msg;
        // A failure in onSetMessageEntity is logged, and the content is refreshed anyway.
        try {
            this.onSetMessageEntity();
        } catch (Throwable e) {
            Log.w("MessageItem", "setMessageEntity throwable", e);
        }
        return this.refreshContent();
    }
    
    @Override
    public void setEmojiInfo(EmojiInfo emoji) {
        Logger7.debug("MessageItem", "setEmojiInfo", emoji.toString());
        this.emojiInfo = emoji;
        // isFromSaas is false when there is no current message.
        if (this.getMessage() != null && this.getMessage().isSaasMessage()) {
            this.emojiInfo.isFromSaas = true;
        }
        else {
            this.emojiInfo.isFromSaas = false;
        }
    }
    
    @Override
    public void setEmojiContent(final WwRichmessage.EmotionMessage emotion, final boolean shouldRefresh, final boolean isSaas) {
        // A null emotion is replaced by an empty message, so the field reads below always have an
        // object to work on.
        if (emotion == null) {
            this.emotionMessage = new WwRichmessage.EmotionMessage();
        }
        else {
            this.emotionMessage = emotion;
        }
        // Only type 2 is looked up in the emoji database; other types keep whatever emojiInfo was
        // set before.
        if (this.emotionMessage.type == 2) {
            this.emojiInfo = EmojiDbHelper.getInstance().findEmojiInfo(this.emotionMessage);
        }
        final EmojiInfo emojiInfo = this.emojiInfo;
        if (emojiInfo != null) {
            emojiInfo.mWidth = this.emotionMessage.width;
            emojiInfo.mHeight = this.emotionMessage.height;
            if (this.getMessage() != null && this.getMessage().isSaasMessage()) {
                emojiInfo.isFromSaas = true;
            }
            else {
                emojiInfo.isFromSaas = false;
            }
        }
        if (this.emojiInfo == null) {
            Logger7.log(5, "MessageItem", "setEmojiContent, " + this.emotionMessage.type + ", " + StringUtils3.bytesToString(this.emotionMessage.groupId) + ", " + StringUtils3.bytesToString(this.emotionMessage.md5) + ", " + this.emojiInfo + ", " + StringUtils3.bytesToString(this.emotionMessage.url) + ", " + isSaas);
        }
        // emojiFromSaas follows the caller's argument, while emojiInfo.isFromSaas above follows
        // the current message.
        this.emojiFromSaas = isSaas;
        if (shouldRefresh) {
            this.refreshContent();
        }
    }
    
    @Override
    public void markIsSaas(final boolean isSaas) {
        this.isSaas = isSaas;
    }

    @Override
    public boolean needAuth() {
        // Authorization is needed exactly when the announcement has at least one attachment.
        return this.announcementAttachmentCount > 0;
    }
    
    @Override
    public void setRtxNotifyMessage(final WwRichmessage.RTXNotifyMessage entity) {
        // The entity is assigned directly, so onSetMessageEntity does not run for this type.
        this.messageEntity = entity;
        this.refreshContent();
    }
    
    @Override
    @Deprecated
    public void setFileContent(final WwRichmessage.FileMessage entity) {
        // The fileMessage field is set even if setMessageEntity throws; the failure is only
        // logged.
        this.fileMessage = entity;
        try {
            this.setMessageEntity((T)entity);
        }
        catch (Exception ex) {
            Log.w("MessageItem", "setFileContent", ex);
        }
    }
    
    @Override
    @Deprecated
    public void setVideoContent(final WwRichmessage.VideoMessage entity) {
        this.videoMessage = entity;
        try {
            this.setMessageEntity((T)entity);
        }
        catch (Exception ex) {
            Log.w("MessageItem", "setVideoContent", ex);
        }
    }
    
    @Override
    public void setIgnoreUnnecessaryOperation(final boolean ignoreFlag) {
        // Both static flags always get the same value and are shared by every item.
        MessageItem.ignoreUnnecessaryOperation = ignoreFlag;
        MessageItem.ignoreUnnecessaryOperationFlag = ignoreFlag;
    }
    
    @Override
    public void setFileId(final String fileId) {
        this.fileId = fileId;
    }
    
    @Override
    public void setMail(final WwMail.NewMailTips tips) {
        this.newMailTips = tips;
        this.refreshContent();
    }
    
    @Override
    public void setImageContent(final WwRichmessage.FileMessage entity) {
        this.setFileContent(entity);
    }
    
    @Override
    public void setVoiceContent(final WwRichmessage.FileMessage entity) {
        // The voice file is downloaded only after the file content has been stored.
        this.setFileContent(entity);
        this.downloadVoiceFile();
    }
    
    @Override
    public void setForwardMessages(final ForwardMessageProto.ForwardMessages entity) {
        this.forwardMessages = entity;
        this.refreshContent();
    }
    
    @Override
    public void setLocationMessages(final WwRichmessage.LocationMessage entity) {
        this.locationMessage = entity;
        this.refreshContent();
    }

    @Override
    public void setLinkMessages(final LinkMessageProto.LinkMessage entity) {
        this.linkMessage = entity;
        this.refreshContent();
    }

    @Override
    public void setRichMessage(final WwRichmessageBase.RichMessage entity) {
        this.richMessage = entity;
        this.refreshContent();
    }

    @Override
    public void setSystemRoomRuleMessages(final long[] memberIds, final long[] forbidVids) {
        this.memberIds = memberIds;
        this.forbidVids = forbidVids;
    }

    @Override
    public void setCheckinPush(final WwRichmessage.CheckinPushMessage checkinPush) {
        this.checkinPushMessage = checkinPush;
        this.refreshContent();
    }

    @Override
    public void setPVMergeSingleConvMessage(final WwPvmerge.PVMergeSingleConvMsg entity) {
        this.refreshContent();
    }

    @Override
    public void setAdminMessage(final AdminMessageProto.AdminMessage entity) {
        this.adminMessage = entity;
        this.refreshContent();
    }
    
    public void setSilentPlay(final boolean isSilent) {
        this.silentPlay = isSilent;
    }
    
    @Override
    public void updateMessageExtra() {
        if (this.rawMessage == null) {
            return;
        }
        final WwMessage.Message info = this.rawMessage.getInfo();
        if (info == null) {
            return;
        }
        final WwMessage.MessageExtras extras = info.extras;
        if (extras == null) {
            return;
        }
        this.sendErrorCode = extras.sendErrorCode;
        this.setDecryptRet(extras.decryptRet);
        // The derived receipt fields are reset before they are recomputed, so values from an
        // earlier call cannot survive a change in read state.
        this.atPosition = -1;
        this.allReadFlag = false;
        this.isRecalled = false;
        this.cardStyle = 0;
        this.atUserIds.clear();
        this.mentionedIds.clear();
        // Receipt text is built only when receipts are enabled; otherwise contentText is emptied.
        if (this.isReceiptionEnabled) {
            int color = 0;
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            if (this.isOutgoing()) {
                final ConversationItem conversationItem = ConversationEngine.getInstance().findConversationItem2(this.getConversationID());
                // Only ids that are still members of the conversation are kept, and if the
                // conversation is not found both lists stay empty. For example, 5 unread ids with
                // 3 still members give atPosition 3.
                if (extras.unreaduins != null) {
                    for (long unread : extras.unreaduins) {
                        if (conversationItem != null && conversationItem.hasMember(unread)) {
                            this.atUserIds.add(unread);
                        }
                    }
                    // atPosition changes only when unreaduins is present; otherwise it keeps the
                    // -1 set above.
                    this.atPosition = WwUtil.sizeOf(this.atUserIds);
                }
                if (extras.readuins != null) {
                    for (long readed : extras.readuins) {
                        if (conversationItem != null && conversationItem.hasMember(readed)) {
                            this.mentionedIds.add(readed);
                        }
                    }
                }
                // Here isDeleted does not track deletion: it is true when this message has a
                // forced receipt or the enterprise supports either continuous-receipt mode, and
                // the branches below read it that way.
                this.isDeleted = (this.hasForceReceipt() || EnterpriseMgrProvider.get().isSupportForceContinuousReceipt() || EnterpriseMgrProvider.get().isSupportAttachmentContinuousReceipt());
                if (this.getSentReceiptionUnreadCount() > 0) {
                    // Nobody has read the message yet in a forced or continuous-receipt mode;
                    // isRecalled marks this state.
                    if (this.isDeleted && this.getSentReceiptionReadCount() == 0) {
                        if (EnterpriseMgrProvider.get().isSupportForceContinuousReceipt()) {
                            sb.append(WwUtil.getString(ResourceIds11.receiptForceUnread));
                            color = WwUtil.getColor(ColorRes3.receiptNormal);
                        }
                        else {
                            sb.append(WwUtil.getString(ResourceIds11.receiptUnread));
                            color = WwUtil.getColor(ColorRes3.receiptHighlight);
                            this.cardStyle = DrawableRes2.receiptIconHighlight;
                        }
                        this.isRecalled = true;
                    }
                    else {
                        color = WwUtil.getColor(ColorRes3.receiptNormal);
                        // Conversation type 0 shows a plain unread text, while type 1 shows the
                        // read count, or unread when that count is zero.
                        if (this.getConversationType() == 0) {
                            sb.append(WwUtil.getString(ResourceIds11.receiptUnread));
                            this.cardStyle = DrawableRes2.receiptIconNormal;
                            color = WwUtil.getColor(ColorRes3.receiptNormal);
                        }
                        else if (1 == this.getConversationType()) {
                            if (this.isDeleted) {
                                sb.append(WwUtil.getFormatString(ResourceIds11.receiptReadCount, this.getSentReceiptionReadCount()));
                                this.cardStyle = DrawableRes2.receiptIconNormal;
                            }
                            else if (this.getSentReceiptionReadCount() > 0) {
                                sb.append(WwUtil.getFormatString(ResourceIds11.receiptReadCount, this.getSentReceiptionReadCount()));
                                this.cardStyle = DrawableRes2.receiptIconNormal;
                                color = WwUtil.getColor(ColorRes3.receiptNormal);
                            }
                            else {
                                sb.append(WwUtil.getString(ResourceIds11.receiptUnread));
                                this.cardStyle = DrawableRes2.receiptIconNormal;
                                color = WwUtil.getColor(ColorRes3.receiptNormal);
                            }
                        }
                        // The enterprise continuous-receipt settings override the icon chosen
                        // above.
                        if (EnterpriseMgrProvider.get().isSupportForceContinuousReceipt()) {
                            this.cardStyle = DrawableRes2.receiptIconHighlight;
                        }
                        else if (EnterpriseMgrProvider.get().isSupportAttachmentContinuousReceipt()) {
                            this.cardStyle = DrawableRes2.receiptIconNormal;
                        }
                    }
                }
                else if (this.getSentReceiptionUnreadCount() == 0) {
                    if (this.getConversationType() == 0) {
                        sb.append(WwUtil.getString(ResourceIds11.receiptRead));
                        this.cardStyle = DrawableRes2.receiptIconNormal;
                    }
                    else if (1 == this.getConversationType()) {
                        sb.append(WwUtil.getString(ResourceIds11.receiptAllRead));
                        this.cardStyle = DrawableRes2.receiptIconNormal;
                    }
                    this.allReadFlag = true;
                    if (EnterpriseMgrProvider.get().isSupportForceContinuousReceipt()) {
                        this.cardStyle = DrawableRes2.receiptIconHighlight;
                        color = WwUtil.getColor(ColorRes3.receiptHighlight);
                    }
                    else if (EnterpriseMgrProvider.get().isSupportAttachmentContinuousReceipt()) {
                        this.cardStyle = DrawableRes2.receiptIconNormal;
                        color = WwUtil.getColor(ColorRes3.receiptHighlight);
                    }
                    else {
                        color = WwUtil.getColor(ColorRes3.receiptNormal);
                    }
                }
            }
            else {
                // Incoming messages with receipts always show the received text, highlighted.
                color = WwUtil.getColor(ColorRes3.receiptHighlight);
                sb.append(WwUtil.getString(ResourceIds11.receiptReceived));
                this.cardStyle = DrawableRes2.receiptIconHighlight;
            }
            // One colour is applied to the whole receipt text.
            this.contentText = SpannableStringBuilder.valueOf(WeworkStringFormatter.applyColor(sb, color));
        }
        else {
            this.contentText = "";
        }
        if (this.hasClock()) {
            this.generateContent(parseAsExtraClockMessage(info));
        }
        // Without extraContent, sourceApp and extraInviteRoomMessage keep their previous values.
        if (info.extraContent != null) {
            this.sourceApp = info.extraContent.getExtension(WwMessage.sOURCEAPP);
            this.extraInviteRoomMessage = info.extraContent.getExtension(WwMessage.eXTRAINVITEROOM);
        }
        // extraFlag is recomputed only for outgoing messages: 3 means receipt mode was entered, 2
        // means receipt mode is on, 1 means receipts are on, and 0 means neither. Incoming
        // messages keep their previous value.
        if (this.isOutgoing()) {
            if (ConversationEngine.isReceiptModeEnabled(this.getConversationType())) {
                if (extras.receiptModeEntry) {
                    this.extraFlag = 3;
                }
                else {
                    this.extraFlag = 2;
                }
            }
            else if (ConversationEngine.isReceiptEnabled()) {
                this.extraFlag = 1;
            }
            else {
                this.extraFlag = 0;
            }
        }
        // hasBackground is cleared first, so it stays false when there is no extra content.
        this.hasBackground = false;
        final ExtendableMessageNano msgExt = this.getMessageExtraContent();
        if (msgExt != null) {
            this.hasBackground = msgExt.hasExtension(WwMessage.roomhistorymsg);
        }
    }
    
    @Override
    public void updateTimeDesc(final long currentTime) {
        // Negative times are ignored.
        if (currentTime < 0L) {
            return;
        }
        this.updateTimeDesc(currentTime, true, false);
    }
    
    @Override
    public final boolean refreshContent() {
        return this.refreshContent(false);
    }
    
    public static MessageItem buildTemp(final int contentType, final MessageNano msg) {
        final WwMessage.Message messageTicket = new WwMessage.Message();
        messageTicket.contentType = contentType;
        // A null message becomes empty content bytes rather than a serialization call.
        messageTicket.content = ((msg == null) ? new byte[0] : MessageNano.toByteArray(msg));
        return buildTemp(messageTicket);
    }
    
    @Override
    public String toString_aboutSort() {
        return " senderId: " + this.getSenderId() + " contentType: " + this.getContentType() + " displaySequenceNo: " + this.getDisplaySeqenceNo() + " remoteId: " + this.getRemoteId() + " sendTime: " + this.getSendTime() + " localId: " + this.getLocalId() + " subId: " + this.getSubId() + " displayNo: " + this.getDisplaySeqenceNo();
    }
    
    @Override
    public String toString(final boolean needDetail) {
        return StringUtils3.logArgs(
				"ConversationId:" + this.getConversationId(),
				"\nRemoteConversationId:" + this.getRemoteConversationId(),
				"\nLocalId:" + this.getId(), 
				"\nRemoteId:" + this.getRemoteId(),
				"\nMessageSubId::" + this.getSubId(), 
				"\nSenderId:" + this.getSenderId(),
				"\nContentType:" + this.getContentType(), 
				"\nViewType:" + this.getViewType(),
				"\nmRefRemoteMsgId:" + this.refRemoteMsgId, 
				"\ngetFlag:" + Integer.toHexString(this.getFlag()), 
				"\nvid:" + AccountProvider.get().getLoginUserId(),
				"\nisOutgoing:" + this.isOutgoing(), 
				"\nSendTime:" + this.getSendTime(),
				"\nMessageState:" + this.getStatus(), 
				"\nPhotoUrl:" + this.getPhotoUrl(),
				"\nFileUrl:" + this.getFileUrl(), 
				"\nFileSize:" + this.getFileSize(), 
				"\nPicWidth:" + this.getPicWidth(),
				"\nPicHeight:" + this.getPicHeight(), 
				"\nVideoUrl:" + this.getVideoUrl(),
				"\nReceiptionAckSendState:" + this.getReceiptionAckSendState(),
				"\nhasReceiption:" + this.hasReceiption(),
				"\nisReceiptionAcked:" + this.isReceiptionAcked(),
				"\nIsVoiceUnread:" + this.voiceUnread, 
				"\nisRevoked:" + this.isRevoked(),
				"\ngetClockState:" + this.getClockState(),
				"\ngetClockDesc:" + this.getClockDesc(),
				"\ngetDisplaySeqenceNo:" + this.getDisplaySeqenceNo(),
				"\ncontent:" + StringUtils3.leftSubsequence(this.getContent(), 3),
				"\nmd5:" + HashUtil.bytesToHex(this.getMd5()), 
				"\nappInfo:" + StringUtils3.bytesToString(this.appInfo), 
				"\nmFileState:" + this.fileState,
				"\nThumbnailFileId:" + this.getmThumbnailFileId(),
				"\nFileId:" + this.getFileId()
        );
    }

}
