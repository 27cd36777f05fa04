package com.tencent.wework.msg.model;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.common.primitives.Longs;
import com.google.protobuf.nano.MessageNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WeDriveCtrlMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import unnamed.ColorRes3;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.MessageBuilderRegistry;
import unnamed.CustomMessageBuilder;
import unnamed.CardActionInfo;
import unnamed.MessageBuildContext;
import unnamed.ContactBase;
import unnamed.EmergencyMainPicText;
import unnamed.StringUtils3;
import unnamed.HorizontalContentItem;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.NotificationPayload;
import unnamed.JumpItem;
import unnamed.RecordPayload;
import unnamed.RichElement;
import unnamed.EnterpriseMgrProvider;
import unnamed.AppConfig;
import unnamed.SaasLoginManager;
import unnamed.MessageManager2;
import unnamed.AccountProvider;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    public static boolean sGlobalFlag;
    public static boolean sGlobalFlagExtra;
    public static final MessageBuilderRegistry builderRegistry = new MessageBuilderRegistry();

    // Registers the item builders for the message content types listed after each builder
    static {
        MessageItem.builderRegistry.register(new CustomMessageBuilder() {
            @Override
            public MessageItem build(final MessageBuildContext messageBuildContext, final CustomMessageBuilder.BuildArgs customMessageBuildArgs) {
                if (customMessageBuildArgs.item == null) {
                    customMessageBuildArgs.item = new ImageMessageItem();
                }
                return createItem(customMessageBuildArgs.item, customMessageBuildArgs.conversation, customMessageBuildArgs.message);
            }
        }, 7, 14, 19, 48);
        MessageItem.builderRegistry.register(new CustomMessageBuilder() {
            @Override
            public MessageItem build(final MessageBuildContext messageBuildContext, final CustomMessageBuilder.BuildArgs customMessageBuildArgs) {
                if (customMessageBuildArgs.item == null) {
                    customMessageBuildArgs.item = new VideoMessageItem();
                }
                return createItem(customMessageBuildArgs.item, customMessageBuildArgs.conversation, customMessageBuildArgs.message);
            }
        }, 5, 17, 23, 22, 51);
        MessageItem.builderRegistry.register(new CustomMessageBuilder() {
            @Override
            public MessageItem build(final MessageBuildContext messageBuildContext, final CustomMessageBuilder.BuildArgs customMessageBuildArgs) {
                if (customMessageBuildArgs.item == null) {
                    customMessageBuildArgs.item = new VoiceMessageItem();
                }
                return createItem(customMessageBuildArgs.item, customMessageBuildArgs.conversation, customMessageBuildArgs.message);
            }
        }, 9, 16, 21, 50);
        MessageItem.builderRegistry.register(new CustomMessageBuilder() {
            @Override
            public MessageItem build(final MessageBuildContext messageBuildContext, final CustomMessageBuilder.BuildArgs customMessageBuildArgs) {
                MessageItem createItem = null;
                try {
                    if (customMessageBuildArgs.item == null) {
                        customMessageBuildArgs.item = new LinkMessageItem();
                    }
                    createItem = createItem(customMessageBuildArgs.item, customMessageBuildArgs.conversation, customMessageBuildArgs.message);
                }
                catch (Exception ex) {
                    Logger3.E("MessageItem", "build", 13, ex);
                }
                return createItem;
            }
        }, 13, 78);
        MessageItem.builderRegistry.register(new CustomMessageBuilder() {
            @Override
            public MessageItem build(final MessageBuildContext messageBuildContext, final CustomMessageBuilder.BuildArgs customMessageBuildArgs) {
                MessageItem item = null;
                try {
                    final boolean isNewItem = customMessageBuildArgs.item == null;
                    if (isNewItem) {
                        customMessageBuildArgs.item = new ForwardMessageItem();
                    } item = createItem(customMessageBuildArgs.item, customMessageBuildArgs.conversation, customMessageBuildArgs.message);
                    // Mixed forward messages are shown as a multiple message item
                    if (isNewItem && item instanceof ForwardMessageItem && item.getMessageEntity() instanceof ForwardMessageProto.ForwardMessages && ((ForwardMessageProto.ForwardMessages) item.getMessageEntity()).isMixedMessage) {
                        item = createItem(new MultipleMessageItem(), customMessageBuildArgs.conversation, customMessageBuildArgs.message);
                    }
                }
                catch (Exception ex) {
                    Logger3.E("MessageItem", "build", 4, ex);
                }
                return item;
            }
        }, 4, 36);
    }

    public String fileId;
    public EmergencyMainPicText emergencyMainPicTxt;
    public ArrayList<NameInfo> articleList;
    public List<RichElement> richElements;
    public String fileId100;
    public String fileId50;
    public byte[] fileRSAKey;
    public NotificationPayload imageTextArea;
    public String from;
    public CardActionInfo cardAction;
    public int messageType;
    public CharSequence title;
    public String photoUrl;
    public int photoDefaultResId;
    public long lastTime;
    public String conversationIdText;
    public String linkUrl;
    public Point picSize;
    public String description;
    public CharSequence clockDesc;
    public boolean complex;
    public int videoDuration;
    public long timeStamp;
    public String durationString;
    public int clockState;
    public long sendErrorCode;
    public byte[] appInfo;
    public int decryptRet;
    public WwRichmessageBase.RichMessage richMessage;
    public WwRichmessage.FileMessage fileMessage;
    public ForwardMessageProto.ForwardMessages forwardMessages;
    public WwRichmessage.LocationMessage locationMessage;
    public LocationDataItem locationDataItem;
    public LinkMessageProto.LinkMessage linkMessage;
    public WwRichmessage.VideoMessage videoMessage;
    public AdminMessageProto.AdminMessage adminMessage;
    public WwMail.NewMailTips newMailTips;
    public WwRichmessage.ModifyEmailMessage modifyEmailMessage;
    public WwRichmessage.Card card;
    public TeamCommon.ApplicationRecord applicationRecord;
    public WwRichmessage.ApplyMessage applyMessage;
    public WwRichmessage.AppMessage appMessage;
    public MessageNano messageEntity;
    public byte[] rawContent;
    public int atMeCount;
    public long[] forbidVids;
    public int atAllCount;
    public User senderUser;
    public boolean isSaas;
    public boolean isReceiptionEnabled;
    public boolean isReceiptionAcked;
    public boolean voiceUnread;
    public long[] memberIds;
    public int memberCount;
    public int atPosition;
    public List<Long> atUserIds;
    public List<Long> mentionedIds;
    public long extraTimestamp;
    public List<CharSequence> forwardContents;
    public int lastIndex;
    public int autoLinkMask;
    public WwRedenvelopes.HongBaoMsgContent msgContent;
    public WwRedenvelopes.HongBaoAckedMsgContent ackedMsgContent;
    public WwRedenvelopes.LiShiMsgContent liShiMsgContent;
    public String senderName;
    public long cacheTimestamp;
    public WwMessage.ExtraSourceApp sourceApp;
    public WwMessage.ExtraInviteRoomMessage extraInviteRoomMessage;
    public int extraFlag;
    public int inviteType;
    public int contentFlags;
    public int memberTotal;
    public int displayStyle;
    public String appCardMessageIconUrl;
    public String extraText;
    public int cardStyle;
    public int cardType;
    public CharSequence description2;
    public int extraState;
    public CharSequence buttonText;
    public String h5LinkSource;
    public int announcementAttachmentCount;
    public CharSequence localMeetingId;
    public int meetingAction;
    public CharSequence meetingCode;
    public CharSequence docAuthor;
    public boolean emojiFromSaas;
    public boolean hadReadBurn;
    public boolean silentPlay;
    public WwRichmessage.CheckinPushMessage checkinPushMessage;
    public Random randomGenerator;
    public long extraReceiverId;
    public int videoHeight;
    public int videoWidth;
    public boolean isRecalled;
    public boolean isDeleted;
    public boolean encryptFile;
    public boolean encryptVideo;
    public boolean hasPlayed;
    public long fileSize;
    public long hostVid;
    public long msgSourceId;
    public byte[] fileEncryptKey;
    public byte[] thumbEncryptKey;
    public byte[] fileMd5;
    public byte[] sessionId;
    public EmojiInfo emojiInfo;
    public WwRichmessage.EmotionMessage emotionMessage;
    public WwRichmessage.PersonalCard personalCard;
    public RecordPayload recordPayload;
    public WwRichmessage.ChatApplicationMsg chatApplicationMsg;
    public WwRichmessage.BurnMessage burnMessage;
    public WwRichmessage.OutFileSendFailMsg outFileSendFailMsg;
    public WwRichmessage.CloudServiceOpenTips cloudServiceOpenTips;
    public WwLocalRichMesage.TemplateCard templateCard;
    public WeDriveCtrlMessageProto.WeDriveCtrlMessage weDriveCtrlMessage;
    public CharSequence customName;
    public boolean customNameSet;
    public int msgSource;
    @FileState
    public int fileState;
    public List<HorizontalContentItem> horizontalContentList;
    public List<JumpItem> jumpItems;

    public MessageItem() {
        this.emergencyMainPicTxt = new EmergencyMainPicText();
        this.imageTextArea = new NotificationPayload();
        this.cardAction = new CardActionInfo();
        this.messageType = 0;
        this.title = null;
        this.photoUrl = null;
        this.photoDefaultResId = 0;
        this.lastTime = 0L;
        this.conversationIdText = null;
        this.linkUrl = null;
        this.picSize = null;
        this.description = null;
        this.clockDesc = null;
        this.complex = false;
        this.videoDuration = 0;
        this.timeStamp = 0L;
        this.durationString = null;
        this.clockState = 0;
        this.sendErrorCode = 0L;
        this.appInfo = null;
        this.richMessage = null;
        this.fileMessage = null;
        this.forwardMessages = null;
        this.locationMessage = null;
        this.locationDataItem = null;
        this.linkMessage = null;
        this.videoMessage = null;
        this.adminMessage = null;
        this.newMailTips = null;
        this.modifyEmailMessage = null;
        this.card = null;
        this.applicationRecord = null;
        this.applyMessage = null;
        this.appMessage = null;
        this.messageEntity = null;
        this.rawContent = null;
        this.atMeCount = 0;
        this.atAllCount = 0;
        this.senderUser = null;
        this.isReceiptionEnabled = false;
        this.isReceiptionAcked = false;
        this.voiceUnread = false;
        this.memberIds = null;
        this.forbidVids = null;
        this.memberCount = 0;
        // atPosition, lastIndex, cardType and extraReceiverId start at -1, unlike the other
        // numeric fields, which start at 0.
        this.atPosition = -1;
        this.extraTimestamp = 0L;
        this.lastIndex = -1;
        this.autoLinkMask = 0;
        this.msgContent = null;
        this.ackedMsgContent = null;
        this.liShiMsgContent = null;
        this.senderName = null;
        this.cacheTimestamp = 0L;
        this.sourceApp = null;
        this.extraInviteRoomMessage = null;
        this.extraFlag = 0;
        this.inviteType = 0;
        this.contentFlags = 0;
        this.memberTotal = 0;
        this.displayStyle = 0;
        this.appCardMessageIconUrl = null;
        this.extraText = null;
        this.cardStyle = 0;
        this.cardType = -1;
        this.description2 = null;
        this.extraState = 0;
        this.buttonText = null;
        this.h5LinkSource = null;
        this.announcementAttachmentCount = 0;
        this.localMeetingId = null;
        this.meetingAction = 0;
        this.meetingCode = null;
        this.docAuthor = null;
        this.emojiFromSaas = false;
        this.hadReadBurn = false;
        this.isSaas = false;
        this.silentPlay = false;
        this.checkinPushMessage = null;
        this.randomGenerator = null;
        this.extraReceiverId = -1L;
        // The lists start empty rather than null, so callers can add to them without a null check.
        this.atUserIds = new ArrayList<Long>();
        this.mentionedIds = new ArrayList<Long>();
        this.forwardContents = new ArrayList<CharSequence>();
        this.articleList = new ArrayList<NameInfo>();
        this.richElements = new ArrayList<RichElement>();
        this.horizontalContentList = new ArrayList<HorizontalContentItem>();
        this.jumpItems = new ArrayList<JumpItem>();
    }

    /**
     * Builds a conversation from the id and type. Remote id and fwId come from the message info
     * when present, and in that case extras is non-null afterwards. A null item is passed on, so
     * the registered builder chooses the subclass.
     */
    public static List<MessageItem> build(final long conversationId, final int conversationType, final Message message) {
        final WwConversation.Conversation conversation = new WwConversation.Conversation();
        conversation.id = conversationId;
        conversation.type = conversationType;
        if (message != null && message.getInfo() != null) {
            conversation.remoteId = message.getInfo().conversationId;
            if (conversation.extras == null) {
                conversation.extras = new WwConversation.Extras();
            }
            conversation.fwId = message.getInfo().asId;
        }
        return build(null, conversation, message);
    }

    /**
     * Returns null when no conversation is known for remoteId. That conversation's remote id is
     * used as conversation id, remote conversation id and sender id. Send time is the current time
     * in seconds, cast to int.
     */
    public static MessageItem buildMessageItemForCollection(final long remoteId, final MessageNano messageNano) {
        final ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(remoteId);
        if (conversationItem == null) {
            return null;
        }
        final MessageItem<MessageNano> messageItem = new MessageItem<MessageNano>();
        messageItem.setConversationId(conversationItem.getRemoteId());
        messageItem.setRemoteConversationId(conversationItem.getRemoteId());
        messageItem.setSendTime((int)(System.currentTimeMillis() / 1000L));
        messageItem.setSenderId(conversationItem.getRemoteId());
        messageItem.setMessageType(conversationItem.getConversationType());
        // Content type 13 is also a type the link builder above is registered for. Other
        // MessageNano types leave content type and content unset.
        if (messageNano instanceof LinkMessageProto.LinkMessage) {
            messageItem.setContentType(13);
            messageItem.setLinkMessages((LinkMessageProto.LinkMessage)messageNano);
        }
        else if (messageNano instanceof WwRichmessageBase.RichMessage) {
            messageItem.setContentType(0);
            messageItem.setRichMessage((WwRichmessageBase.RichMessage)messageNano);
        }
        return messageItem;
    }

    public static MessageItem buildTemp(final int contentType, final byte[] content) {
        return buildTemp(null, contentType, content);
    }

    /**
     * Returns null when the message or its info is null. A passed item is reused, so a caller can
     * fill a subclass instance; otherwise a plain MessageItem is created.
     */
    public static MessageItem createBaseItem(final MessageItem messageItem, @Nullable final WwConversation.Conversation conversation, final Message message, final int subId) {
        if (message == null) {
            return null;
        }
        if (message.getInfo() == null) {
            return null;
        }
        MessageItem item = messageItem;
        if (item == null) {
            item = new MessageItem();
        }
        item.setSubId(subId);
        item.setFromConversation(conversation);
        item.setOriginalMessage(message);
        return item;
    }

    /**
     * Overwrites content type, file content, sender, send time and app info on the instance from
     * getSharedMessageItem and returns that same reference. Fields not set here keep whatever that
     * instance already held.
     */
    public static MessageItem createCloudDiskMessageItem(final WwRichmessage.FileMessage fileMessage, final int contentType) {
        final MessageItem sharedMessageItem = MessageManager2.getSharedMessageItem();
        sharedMessageItem.setContentType(contentType);
        sharedMessageItem.setFileContent(fileMessage);
        sharedMessageItem.setSenderId(AccountProvider.getInstance().getLoginUserId());
        sharedMessageItem.setSendTime(System.currentTimeMillis() / 1000000L);
        sharedMessageItem.setAppInfo(fileMessage.extra);
        return sharedMessageItem;
    }

    public static MessageItem createCloudDiskMessageItemNew(final WwRichmessage.FileMessage fileMessage, final int contentType) {
        return buildTemp(contentType, fileMessage);
    }

    /**
     * A reused item keeps a non-empty sender name. Sender id and send time fall back to the given
     * defaults when the message has 0. The decrypt result is copied only when extras is present.
     */
    public static MessageItem createCollectionMessageItem(final MessageItem messageItem, final long conversationId, final WwMessage.Message message, final int subId, final long defaultSenderId, final long defaultSendTime) {
        if (message == null) {
            return null;
        }
        if (message == null) {
            return null;
        }
        MessageItem item = messageItem;
        if (messageItem == null) {
            item = new MessageItem();
        }
        final Message newMessage = Message.NewMessage();
        newMessage.setInfo(message);
        item.setMessage(newMessage);
        item.setDevInfo(message.devinfo);
        item.setLocalId(message.id);
        item.setSubId(subId);
        item.setRemoteId(message.remoteId);
        item.setConversationType(message.convType);
        item.setRemoteConversationId(message.conversationId);
        item.setConversationId(conversationId);
        item.setSequence(message.seq);
        if (message.sender != 0L) {
            item.setSenderId(message.sender);
        }
        else {
            item.setSenderId(defaultSenderId);
        }
        if (TextUtils.isEmpty(item.getSenderName())) {
            final WwMessage.MessageExtras extras = message.extras;
            // Missing extras give an empty sender name rather than null.
            item.setSenderName((extras == null) ? "" : extras.sendername);
        }
        item.setContentType(message.contentType);
        final int sendTime = message.sendTime;
        item.setSendTime((sendTime != 0) ? sendTime : defaultSendTime);
        item.setFileUrl(message.url);
        item.setAppInfo(message.appinfo);
        item.setStauts(message.state);
        item.updateTimeDesc(0L, false, true);
        item.setFlag(message.flag);
        final WwMessage.MessageExtras extras2 = message.extras;
        if (extras2 != null) {
            item.setDecryptRet(extras2.decryptRet);
        }
        return item;
    }

    public static MessageItem createEmotionMessageItem(final WwRichmessage.EmotionMessage emotionMessage) {
        final MessageItem item = new MessageItem();
        // Content type 29 is the type used here for emotion messages.
        item.setContentType(29);
        item.setEmojiContent(emotionMessage, false, true);
        return item;
    }

    public static MessageItem createItem(final MessageItem messageItem, final WwConversation.Conversation conversation, final Message message, final byte[] content) {
        return createItem(messageItem, conversation, message, 0, content);
    }

    /**
     * Returns null for a null location. The location is also serialised into a content-type-6
     * message, so the item carries raw content as well as the parsed message before refreshContent
     * runs.
     */
    public static MessageItem createLocationMessageBaseItemForForward(final WwRichmessage.LocationMessage locationMessage) {
        if (locationMessage == null) {
            return null;
        }
        final Message newMessage = Message.NewMessage();
        final WwMessage.Message info = new WwMessage.Message();
        info.contentType = 6;
        info.content = MessageNano.toByteArray(locationMessage);
        newMessage.setInfo(info);
        final MessageItem item = createBaseItem(0L, 0, newMessage);
        item.setLocationMessages(locationMessage);
        item.refreshContent();
        return item;
    }

    private static CharSequence formatConvergeSummary(final long conversationId, final WwMessage.Message message, final String displayName, final CharSequence summary) {
        CharSequence result;
        // Local conversation types get only a sender prefix; a message sent by self uses the self
        // sender name instead of displayName.
        if (ConversationItem.isLocalConversationType(message.convType)) {
            result = formatLocalMessageSummary(summary, isSelfSend(message) ? WwUtil.getString(ResourceIds11.selfSenderName) : displayName);
        }
        else {
            final WwConversation.Conversation conversationInfo = ConversationEngine.getInstance().getConversationInfo(message.conversationId);
            String senderPersonName;
            if (isSelfSend(message)) {
                senderPersonName = WwUtil.getString(ResourceIds11.selfSenderName);
            }
            else {
                // Looks the title up under the id of the conversation found by
                // message.conversationId, and falls back to the conversationId argument when none
                // is found.
                if (conversationInfo != null) {
                    senderPersonName = ConversationEngine.getInstance().getConversationTitle(message.sender, conversationInfo.id);
                }
                else {
                    senderPersonName = ConversationEngine.getInstance().getConversationTitle(message.sender, conversationId);
                }
                Log.d("MessageItem", "formatExternalConvergeSummary, senderPersonName: " + senderPersonName + ", msg.sender: " + message.sender + ", conversationId: " + conversationId);
            }
            String name = displayName;
            // displayName is kept only when it is non-empty and the conversation is unknown or has
            // a non-empty name. Otherwise the default conversation name is used.
            if ((conversationInfo == null || !TextUtils.isEmpty((CharSequence)conversationInfo.name)) && !TextUtils.isEmpty((CharSequence)displayName)) {
                name = displayName;
            }
            else {
                name = WwUtil.getString(ResourceIds11.defaultConversationName);
            }
            // System items get a format with the conversation name only, others a format with both
            // the conversation name and the sender.
            if (isSystemItem(message)) {
                result = SpannableStringBuilder.valueOf(WwUtil.formatString(ResourceIds11.convergeSystemSummaryFormat, name)).append(summary);
            }
            else {
                result = SpannableStringBuilder.valueOf(WwUtil.formatString(ResourceIds11.convergeSummaryFormat, name, senderPersonName)).append(summary);
            }
        }
        return result;
    }
    
    private static CharSequence formatExternalConvergeSummary(final long conversationId, final WwMessage.Message message, final String displayName, final CharSequence summary) {
        // A SaaS real login gets the full converge summary with names. Otherwise a fixed text is
        // returned, and the customer service text is never used in a private deployment.
        if (SaasLoginManager.getInstance().isSaasRealLogin()) {
            return formatConvergeSummary(conversationId, message, displayName, summary);
        }
        if (!AppConfig.isPrivateDeployment() && ConfigManager2.getInstance().canStartCustomerService()) {
            return WwUtil.getString(ResourceIds11.externalCustomerServiceSummary);
        }
        return WwUtil.getString(ResourceIds11.externalConvergeSummary);
    }
    
    private static CharSequence formatExternalUserCorpNames(final Set<Long> corpIds, final boolean appendCount, final int maxNames) {
        final SpannableStringBuilder builder = SpannableStringBuilder.valueOf((CharSequence)"");
        final int total = WwUtil.sizeOf(corpIds);
        int remaining = maxNames;
        if (!WwUtil.isEmpty(corpIds)) {
            // Passes all ids in one call before the loop reads each id's brief info. An id whose
            // info is still null or has an empty name is skipped and does not use up the name
            // limit.
            EnterpriseMgrProvider.getInstance().updateBriefCorpInfo(Longs.toArray(corpIds), null);
            for (final long longValue : corpIds) {
                final GrandLogin.CorpBriefInfo briefCorpInfo = EnterpriseMgrProvider.getInstance().getBriefCorpInfo(longValue, null);
                if (briefCorpInfo == null || TextUtils.isEmpty((CharSequence)briefCorpInfo.corpName)) {
                    continue;
                }
                // Stops once the text is too long or the name limit is used up
                if (builder.length() <= 1000 && remaining-- > 0) {
                    if (builder.length() > 0) {
                        builder.append((CharSequence)WwUtil.getString(ResourceIds11.corpNameSeparator));
                    }
                    builder.append((CharSequence)briefCorpInfo.corpName);
                    continue;
                }
                break;
            }
        }
        if (!TextUtils.isEmpty((CharSequence)builder)) {
            // Colour is applied before the separator and count text are appended, so only the corp
            // names are coloured. Nothing is coloured or appended when no corp had a non-empty
            // name.
            StringUtils3.setForegroundColor(builder, 0, builder.length(), WwUtil.getColor(ColorRes3.externalCorpNameColor));
            if (appendCount) {
                builder.append((CharSequence)WwUtil.getString(ResourceIds11.separatorSpace));
                // total counts every id in the set, including ids skipped for having no brief info
                // or an empty name, while remaining is the counter left by the loop above.
                if (total > remaining) {
                    builder.append((CharSequence)WwUtil.getString(ResourceIds11.corpNamesEllipsis)).append((CharSequence)WwUtil.formatString(ResourceIds11.corpCountFormat, total));
                }
                else {
                    builder.append((CharSequence)WwUtil.getString(ResourceIds11.corpNamesSuffix));
                }
            }
        }
        return (CharSequence)builder;
    }
    
    private static CharSequence formatExternalUserInfo(final CharSequence corpInfo, final String userName, final long conversationId) {
        final CharSequence safe = StringUtils3.toSafeCharSequence(corpInfo);
        final CharSequence nameText = StringUtils3.toStringSafe(userName);
        final ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        // Info is shown when no conversation matches conversationId; it is hidden only when a
        // found conversation asks for it.
        final boolean hideInfo = conversationItem != null && conversationItem.shouldHideExternalUserInfo();
        // With no corp info, or when hidden, only the user name is returned.
        if (TextUtils.isEmpty((CharSequence)safe) || hideInfo) {
            return nameText;
        }
        // Produces prefix, space, corp info, middle text, space, user name and a trailing space,
        // in that order.
        return (CharSequence)TextUtils.concat(new CharSequence[] { WwUtil.getString(ResourceIds11.externalUserInfoPrefix), WwUtil.getString(ResourceIds11.separatorSpace), safe, WwUtil.getString(ResourceIds11.externalUserInfoMiddle), WwUtil.getString(ResourceIds11.separatorSpace), nameText, WwUtil.getString(ResourceIds11.separatorSpace) });
    }
    
    public static CharSequence formatLocalMessageSummary(final CharSequence summary, final String senderName) {
        // With an empty senderName, the summary is returned unchanged.
        if (!TextUtils.isEmpty((CharSequence)senderName)) {
            return SpannableStringBuilder.valueOf(WwUtil.formatString(ResourceIds11.localMessageSummaryFormat, senderName)).append(summary);
        }
        return summary;
    }
    
    private static CharSequence formatMessageSummary(final long conversationId, final WwMessage.Message message, final String displayName, final CharSequence summary) {
        final ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        // External converge is tested before plain converge, so a conversation for which both
        // report true gets the external format.
        if (conversationItem != null && conversationItem.isExternalConverge()) {
            return formatExternalConvergeSummary(conversationId, message, displayName, summary);
        }
        if (conversationItem != null && conversationItem.isConverge()) {
            return formatConvergeSummary(conversationId, message, displayName, summary);
        }
        // An empty summary is returned as it is, with no sender prefix.
        if (!TextUtils.isEmpty((CharSequence)summary)) {
            return formatLocalMessageSummary(summary, displayName);
        }
        return summary;
    }
    
    public static CharSequence formatMessageTitle(final CharSequence title, final long userId, final long corpId, final String defaultCorpName, final int textAppearance, final int flags) {
        // The title is returned unchanged when it is empty, belongs to the own corp, no user is
        // found, or the masked corp name is empty.
        if (!TextUtils.isEmpty((CharSequence)title) && !EnterpriseMgrProvider.getInstance().isSelfCorp(corpId)) {
            final UserItem userItem = ConversationEngine.getInstance().getUserItem(userId);
            if (userItem != null && userItem.getUser() != null) {
                final String maskedCorpName = EnterpriseMgrProvider.getInstance().getMaskedCorpName(userItem.getUser(), false, defaultCorpName);
                if (!TextUtils.isEmpty((CharSequence)maskedCorpName)) {
                    // With a positive textAppearance, only the "@corp" part is styled; otherwise
                    // plain text is used with a single space before "@".
                    if (textAppearance > 0) {
                        return TextUtils.concat(new CharSequence[] { title, " ", StringUtils3.withTextAppearance(TextUtils.concat(new CharSequence[] { "@", maskedCorpName }), textAppearance) });
                    }
                    return TextUtils.concat(new CharSequence[] { title, " @", maskedCorpName });
                }
            }
        }
        return title;
    }
    
    public static String formatSystemMessageDescription(final long conversationId, final long senderId) {
        final StringBuilder sb = new StringBuilder();
        final WeworkMember member = ConversationManager2.getInstance().getUser(senderId);
        if (member != null) {
            final String msgSendName = getMsgSendName(conversationId, senderId);
            // Checks run in the order self, removable, external, so a member that is both
            // removable and external gets the other-corp label. Returns an empty string when no
            // member is found for senderId.
            if (member.isSelf()) {
                sb.append(WwUtil.getString(ResourceIds11.systemSelfDescription));
            }
            else if (member.isRemovable()) {
                sb.append(WwUtil.formatString(ResourceIds11.corpNameFormat, WwUtil.getString(ResourceIds11.otherCorpLabel)));
                sb.append(WwUtil.formatString(ResourceIds11.senderNameFormat, "", ""));
                sb.append(msgSendName);
            }
            else if (member.isExternal()) {
                sb.append(WwUtil.formatString(ResourceIds11.corpNameFormat, EnterpriseMgrProvider.getInstance().getExternalCorpShortName(member.getUser(), member.getCorpId())));
                sb.append(WwUtil.formatString(ResourceIds11.senderNameFormat, "", ""));
                sb.append(msgSendName);
            }
            else {
                sb.append(msgSendName);
            }
        }
        return sb.toString();
    }
    
    private static CharSequence generateAppAdminSummary(final AdminMessageProto.AdminMessage adminMessage) {
        // A null admin message gives an empty summary.
        if (adminMessage == null) {
            return "";
        }
        return adminMessage.contentType != 1001 ? StringUtils3.nullToEmptyText(adminMessage.title) : StringUtils3.nullToEmptyText(adminMessage.title);
    }
    
    private static CharSequence generateAppCardMessageTitle(final WwRichmessage.AppCardMessage appCardMessage) {
        if (appCardMessage != null) {
            return StringUtils3.nullToEmptyText(appCardMessage.title);
        }
        return "";
    }
    
    /**
     * A title with two URLs; it is the element type of articleList.
     */
    public static class NameInfo
    {
        public String title;
        public String url;
        public String url2;
    }
    
    /**
     * Values allowed in fileState, from 0 to 3.
     */
    public @interface FileState {
        int ENABLE_DOWNLOAD = 0;
        int IN_TRANSMITTING = 1;
        int ERROR = 2;
        int EXCEED_IDC_FILE_SIZE_LIMIT = 3;
    }
}
