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
import unnamed.MessageCheckUtil;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.MessageBuilderRegistry;
import unnamed.CustomMessageBuilder;
import unnamed.MessageBuildContext;
import unnamed.ContactBase;
import unnamed.StringUtils3;
import unnamed.HorizontalContentItem;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.NotificationPayload;
import unnamed.JumpItem;
import unnamed.RecordPayload;
import unnamed.EnterpriseMgrProvider;
import unnamed.AppConfig;
import unnamed.SaasLoginManager;
import unnamed.MessageManager2;
import unnamed.AccountProvider;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;
import android.graphics.Paint;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.msg.views.MessageListDynamicExpressionBaseItemView;
import com.tencent.wework.msg.views.SystemTextMessageItem;
import unnamed.CollectionCardHelper;
import unnamed.DateUtil2;
import unnamed.DocTypeManager;
import unnamed.EmojiInfoFactory;
import unnamed.Logger7;
import unnamed.TimeFormatUtil;
import android.text.Html;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.msg.api.ConversationID;
import unnamed.ActivityStackManager2;
import unnamed.ChatPermissionChecker;
import unnamed.ColorRes12;
import unnamed.EnterpriseEntity;
import unnamed.FeatureSwitch;
import android.util.Pair;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.wxapi.WXSDKEngine;
import unnamed.NameCardManager;
import unnamed.WwFileCrypto;
import unnamed.PstnMessageParser;
import unnamed.ImageLoader;
import unnamed.JournalLinkChecker;
import unnamed.MessageImageCache;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;
import java.util.regex.Matcher;
import unnamed.StringUtil;
import unnamed.StringHelper;
import unnamed.StringIds;
import unnamed.ColleagueServiceProvider;
import unnamed.MessageManager;
import unnamed.Logger;
import unnamed.MeetingPatterns;
import unnamed.ConfigManager;
import unnamed.SystemMessageChecker;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.WwJournal;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.ContentResult;
import unnamed.DimenRes2;
import unnamed.ExpressionManager;
import android.text.style.ForegroundColorSpan;
import com.google.protobuf.nano.Extension;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;
import unnamed.AccountHolder;
import unnamed.UserManagerProvider;
import unnamed.ConversationColorResources;
import unnamed.CorpManager;
import unnamed.IntentExtrasReader;
import unnamed.Logger5;
import unnamed.MailManager;
import unnamed.NetStatusManager;
import unnamed.SharedItemManager;
import unnamed.StringRes3;
import unnamed.StringUtil2;
import unnamed.TextUtil;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.Application;
import java.util.Collections;
import java.util.LinkedList;
import unnamed.DrawableRes2;
import unnamed.ConversationItemBase;
import unnamed.OpenApiEngine;
import unnamed.AttendanceManager;
import unnamed.GroupSettingEngine;
import unnamed.TaskExecutor2;
import unnamed.SafeCastKt;
import unnamed.OpenApiManager;
import android.net.Uri;
import com.tencent.wework.common.controller.FileDownloadEngine;
import unnamed.DownloadableItem;
import unnamed.FileDownloadHelper;
import unnamed.MessageFilter5;
import unnamed.ShareHelper2;
import unnamed.StringUtil3;
import unnamed.CardAction;
import unnamed.EmergencyMainPicTxt;
import unnamed.VoicePlayer;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import unnamed.ContactNavigator;
import unnamed.VerticalContentItem;
import unnamed.ConversationEncryptHelper;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.Base64Util;
import unnamed.EmojiDbHelper;
import unnamed.HandlerManager;
import unnamed.HashUtil;
import unnamed.MessageRevokeInfo;
import unnamed.TextTranslateHelper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;
import unnamed.ConversationUtils;
import unnamed.PopupPstnManager;
import unnamed.ClickListener;
import unnamed.ColorIds;
import unnamed.CustomerServiceProvider;
import unnamed.DimenIds;
import unnamed.FileCheckManager;
import unnamed.LineEndingUtil;


import unnamed.TitleSuffixIds;
import unnamed.ImageRequest;
import com.google.gson.Gson;
import com.tencent.wework.msg.api.IChatPermissionHelper;

import com.tencent.wework.common.controller.JumpEmptyActivity;
import java.util.TreeSet;
import unnamed.CacheEntry;
import unnamed.DateUtil;
import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.StringUtils;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase, DownloadableItem {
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
    /** The attached file's name, as the file-carrying items (voice, video) read it from their message. */
    public String fileName;
    public EmergencyMainPicTxt emergencyMainPicTxt;
    public ArrayList<NameInfo> articleList;
    public List<VerticalContentItem> richElements;
    public String fileId100;
    public String fileId50;
    public byte[] fileRSAKey;
    public NotificationPayload imageTextArea = new NotificationPayload();
    public String from;
    public String defaultName;
    public CardAction cardAction;
    public int messageType = 0;
    public CharSequence title = null;
    /** The subject of a shared calendar event, as the summary line shows it. */
    public String subject = "";
    public String photoUrl = null;
    public int photoDefaultResId = 0;
    public long lastTime = 0L;
    public String conversationIdText = null;
    public String linkUrl = null;
    public Point picSize = null;
    public String description = null;
    public CharSequence clockDesc = null;
    public boolean complex = false;
    public int videoDuration = 0;
    public long timeStamp = 0;
    public String durationString = null;
    public int clockState = 0;
    public long sendErrorCode = 0L;
    public byte[] appInfo = null;
    public int decryptRet;
    public WwRichmessageBase.RichMessage richMessage = null;
    public WwRichmessage.FileMessage fileMessage = null;
    public ForwardMessageProto.ForwardMessages forwardMessages = null;
    public WwRichmessage.LocationMessage locationMessage = null;
    public LocationDataItem locationDataItem;
    public LinkMessageProto.LinkMessage linkMessage = null;
    public WwRichmessage.VideoMessage videoMessage = null;
    public AdminMessageProto.AdminMessage adminMessage = null;
    public WwMail.NewMailTips newMailTips = null;
    public WwRichmessage.ModifyEmailMessage modifyEmailMessage = null;
    public WwRichmessage.Card card = null;
    public TeamCommon.ApplicationRecord applicationRecord = null;
    public WwRichmessage.ApplyMessage applyMessage = null;
    public WwRichmessage.AppMessage appMessage = null;
    public T messageEntity = null;
    public byte[] rawContent = null;
    public int atMeCount = 0;
    public long[] forbidVids = null;
    public int atAllCount = 0;
    public User senderUser = null;
    public boolean isSaas = false;
    public boolean isReceiptionEnabled = false;
    public boolean isReceiptionAcked = false;
    public boolean voiceUnread = false;
    public long[] memberIds = null;
    public int memberCount = 0;
    public int atPosition = -1;
    public List<Long> atUserIds = null;
    public List<Long> mentionedIds = null;
    public long extraTimestamp;
    public List<CharSequence> forwardContents = null;
    public int lastIndex = -1;
    public int autoLinkMask = 0;
    public WwRedenvelopes.HongBaoMsgContent msgContent;
    public WwRedenvelopes.HongBaoAckedMsgContent ackedMsgContent;
    public WwRedenvelopes.LiShiMsgContent liShiMsgContent = null;
    public String senderName = null;
    public long cacheTimestamp;
    public WwMessage.ExtraSourceApp sourceApp = null;
    public WwMessage.ExtraInviteRoomMessage extraInviteRoomMessage = null;
    public int extraFlag = 0;
    public int inviteType = 0;
    public int contentFlags = 0;
    public int memberTotal = 0;
    public int displayStyle;
    public String appCardMessageIconUrl = null;
    public String extraText;
    public int cardStyle = 0;
    public int cardType = -1;
    public CharSequence description2 = null;
    public int extraState = 0;
    public CharSequence buttonText = null;
    public String h5LinkSource = null;
    public int announcementAttachmentCount = 0;
    public CharSequence localMeetingId = null;
    public int meetingAction = 0;
    public CharSequence meetingCode = null;
    public CharSequence docAuthor = null;
    public boolean emojiFromSaas = false;
    public boolean hadReadBurn = false;
    public boolean silentPlay = false;
    public WwRichmessage.CheckinPushMessage checkinPushMessage = null;
    public Random randomGenerator = null;
    public long extraReceiverId = -1L;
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
        this.emergencyMainPicTxt = new EmergencyMainPicTxt();
        this.imageTextArea = new NotificationPayload();
        this.cardAction = new CardAction();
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
        this.richElements = new ArrayList<VerticalContentItem>();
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
        sharedMessageItem.setSendTime(System.currentTimeMillis() / 1000L);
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
                final GrandLogin.CorpBriefInfo briefCorpInfo = EnterpriseMgrProvider.getInstance().getBriefCorpInfo(longValue);
                if (briefCorpInfo == null || TextUtils.isEmpty(StringUtils3.bytesToString(briefCorpInfo.corpName))) {
                    continue;
                }
                // Stops once the text is too long or the name limit is used up
                if (builder.length() <= 1000 && remaining-- > 0) {
                    if (builder.length() > 0) {
                        builder.append((CharSequence)WwUtil.getString(ResourceIds11.corpNameSeparator));
                    }
                    builder.append(StringUtils3.bytesToString(briefCorpInfo.corpName));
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
        public String title = null;
        public String url = null;
        public String url2 = null;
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

    public byte[] aesKey;

    public byte[] md5;

    public int fileImageResource;

    public boolean needsRefresh;

    public long fromCorp = 0L;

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

        public long id;

        public boolean checked;

        public long getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public static class IntPair {
        public int first = 0;
        public int second = 0;
    }

    private void generateApplyContent(WwRichmessage.ApplyMessage applyMessage) {
        if (applyMessage == null) {
            return;
        }

        if (!applyMessage.isRealComm) {

            int applyType = applyMessage.applyType;
            if (applyType == 1) {
                this.viewType = this.messageType = 24;
                this.title = StringUtils3.bytesToString(applyMessage.title);
            } else if (applyType == 2) {
                this.viewType = this.messageType = 25;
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

    private void generateCheckinPushContent() {
        this.title = StringUtils3.bytesToString(this.checkinPushMessage.title);
        this.summary = StringUtils3.bytesToString(this.checkinPushMessage.text);
        this.messageType = 23;
    }

    public static CharSequence generateClockArriveMessageContent(long messageTimestamp) {
        return TimeFormatUtil.formatTime(messageTimestamp, true, false, false, true, 2);
    }

    private void generateClockContent(long secondsTime) {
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

    public static WwMessage.ExtraQuoteMessage generateConversationDraftQuoteMsg(WwMessage.Message message) {
        if (message == null) {
            return null;
        }
        if (QuotableMessageItem.isQuoteMessage(message)) {
            return parseAsExtraQuoteMessage(message);
        }
        return null;
    }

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
            forwardMessageName = StringUtils3.bytesToString(message.senderName);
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
                        parseTcntDocumentMessage = CollectionCardHelper.getDocMessage(parseLinkMessageFromForwardMessage);
                        str = StringUtils3.bytesToString(parseTcntDocumentMessage.mainidDesc);
                        if (StringUtils3.isBlankString(str)) {
                            str = StringUtils3.bytesToString(parseTcntDocumentMessage.title);
                        }
                        builder.append(WwUtil.getString(ResourceIds11.forward_doc_prefix) + str);
                        return builder;
                    } else if (CollectionCardHelper.isSheetLink(parseLinkMessageFromForwardMessage) || CollectionCardHelper.isDocLink(parseLinkMessageFromForwardMessage) || CollectionCardHelper.isSlideLink(parseLinkMessageFromForwardMessage) || CollectionCardHelper.isFormLink(parseLinkMessageFromForwardMessage)) {
                        if (CollectionCardHelper.isSheetLink(parseLinkMessageFromForwardMessage)) {
                            parseTcntDocumentMessage = CollectionCardHelper.getSheetLinkDocument(parseLinkMessageFromForwardMessage);
                        } else if (CollectionCardHelper.isDocLink(parseLinkMessageFromForwardMessage)) {
                            parseTcntDocumentMessage = CollectionCardHelper.getDocMessage(parseLinkMessageFromForwardMessage);
                        } else if (CollectionCardHelper.isSlideLink(parseLinkMessageFromForwardMessage)) {
                            parseTcntDocumentMessage = CollectionCardHelper.getSlideLinkDocument(parseLinkMessageFromForwardMessage);
                        } else {
                            parseTcntDocumentMessage = CollectionCardHelper.getFormLinkDocument(parseLinkMessageFromForwardMessage);
                        }
                        builder.append(StringUtils3.formatText(DocTypeManager.getInstance().getDocTypeDesc(parseTcntDocumentMessage.docType) + StringUtils3.bytesToString(parseTcntDocumentMessage.title)));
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

    public static CharSequence[] generateForwardMessageSummaryForMulti(int size) {
        CharSequence[] summary = new CharSequence[2];
        summary[0] = WwUtil.getString(ResourceIds11.multi_forward_title);
        summary[1] = WwUtil.getFormattedString(ResourceIds11.multi_forward_count, size);
        return summary;
    }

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

    private void generateLinkMessageForColleagueBbs(LinkMessageProto.LinkMessage linkMessage) {
        if (linkMessage != null) {
            this.summary = StringUtils3.bytesToString(linkMessage.title);
            this.description = StringUtils3.bytesToString(linkMessage.description);
        }
    }

    public int voiceTime;

    public String thumbnailFileId;

    public byte[] randomKey;

    public long encryptSize;

    public byte[] encryptKey;

    public int fileBgResource;

    public LocationDataItem locationItem = null;

    public WwRedenvelopes.HongBaoMsgContent redEnvelopeContent = null;

    public WwRedenvelopes.LiShiMsgContent liShiContent = null;

    public int acceptOrRejectPlatform = 0;

    public String acceptOrRejectImei = null;

    private void generateLishiMsgContent() {
        try {
            liShiContent = WwRedenvelopes.LiShiMsgContent
                    .parseFrom(message.getInfo().content);
            viewType = 52;
        } catch (Exception e) {
            Logger7.error("MessageItem", "generateWrapLishiMsgContent error", e.getMessage());
        }
        this.content = generateSummary(liShiContent);
    }

    private void generateLocationContent(WwRichmessage.LocationMessage locationMessage) {
        if (locationMessage == null) {
            this.locationItem = null;
            return;
        }

        this.locationItem = LocationDataItem.fromLocationMessage(locationMessage);
        if (this.content == null || this.content.toString().trim().equals("")) {
            this.content = WwUtil.getString(ResourceIds11.location_message_summary);
        }

    }

    private void generateMailContent() {
        WwMail.NewMailTips mail = newMailTips;
        if (mail.recvTime > 0 && sendTime <= 0) {
            sendTime = mail.recvTime;
        }

        if (mail.recvTime <= 0) {
            mail.recvTime = (int) sendTime;
        }
    }

    public static CharSequence generateMessageContent(WwRichmessage.ClockMessage clockMessage) {
        return clockMessage != null ? DateUtil2.formatRelativeTime(
                DateUtil2.secondsToMillis(clockMessage.clockTimeStamp)) : "";
    }

    private static CharSequence generateOtherCorpMsgSummary(WwRichmessage.OtherCorpMsg otherCorpMsg) {
        if (otherCorpMsg == null) {
            return "";
        }

        EnterpriseEntity corp = EnterpriseMgrProvider.getInstance().getEnterpriseByVid(otherCorpMsg.vid);

        String content = "";
        if (corp != null && otherCorpMsg.content != null
                && otherCorpMsg.content.length > 0) {
            content = WwUtil.formatString(ResourceIds11.other_corp_msg_with_content, corp.getCorpName());
        }
        else if (corp != null) {
            content = WwUtil.formatString(ResourceIds11.other_corp_msg, corp.getCorpName());
        }
        return content;
    }

    private CharSequence generatePVMergeSingleConvContent(WwPvmerge.PVMergeSingleConvMsg singleConvMsg) {
        if (null == singleConvMsg) {
            return "";
        }
        content = singleConvMsg.recordwording;
        inviteType = singleConvMsg.invitetype;
        contentFlags = singleConvMsg.recordtype;
        acceptOrRejectImei = singleConvMsg.acceptOrRejectImei;
        acceptOrRejectPlatform = singleConvMsg.acceptOrRejectPlatform;
        return content;
    }

    private void generateRedEnvelopeMsgContent() {
        try {
            redEnvelopeContent = WwRedenvelopes.HongBaoMsgContent
                    .parseFrom(message.getInfo().content);
            if (redEnvelopeContent.hongbaotype == 2) {
                viewType = isOutgoing() ? 34
                        : 35;

            }
            else {
                viewType = isOutgoing() ? 32
                        : 33;
            }
        } catch (Exception e) {
            Logger7.error("MessageItem", "generateRedEnvelopeMsgContent error", e.getMessage());
        }

        this.content = WwUtil.getString(ResourceIds11.red_envelope_summary);
    }

    public static CharSequence generateRedEnvelopeSummary(WwMessage.Message message) {
        WwRedenvelopes.HongBaoMsgContent redEnvelopeContent = null;
        try {
            redEnvelopeContent = WwRedenvelopes.HongBaoMsgContent
                    .parseFrom(message.content);
        } catch (Exception e) {
            Logger7.warn("MessageItem", "generateRedEnvelopeSummary error",
                    e.getMessage());
        }
        if (null == redEnvelopeContent) {
            return "";
        }

        String wishing = StringUtils3
                .bytesToString(redEnvelopeContent.wishing);
        String redEnvelopTypeStr = null;
        // Any type other than 1, 2 or 3 leaves the prefix null, so the summary is just the wishing
        // text.
        switch (redEnvelopeContent.hongbaotype) {
            case 1: {
                redEnvelopTypeStr = WwUtil.formatString(
                        ResourceIds11.red_envelope_type_format,
                        WwUtil.getString(ResourceIds11.red_envelope_type_single));
            }
            break;
            case 2: {
                redEnvelopTypeStr = WwUtil.formatString(
                        ResourceIds11.red_envelope_type_format,
                        WwUtil.getString(ResourceIds11.red_envelope_type_random));
            }
            break;
            case 3: {
                redEnvelopTypeStr = WwUtil.formatString(
                        ResourceIds11.red_envelope_type_format,
                        WwUtil.getString(ResourceIds11.red_envelope_type_equal));
            }
            break;
        }

        if (isAtMeIncentiveRedEnvelope(redEnvelopeContent)) {
            String currentSendName = ConversationEngine
                    .getInstance().getConversationTitle(message.sender, message.conversationId);
            if (currentSendName == null) {
                currentSendName = "";
            }
            return WwUtil.formatString(ResourceIds11.red_envelope_at_me,
                    currentSendName);
        }
        else {
            return StringUtils3.isBlankString(redEnvelopTypeStr) ? wishing
                    : String.format("%s%s", redEnvelopTypeStr, wishing);
        }
    }

    private void generateRichMessageContent() {
        if (richMessage == null) {
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Only the @me counter is reset here; parsing the same rich message again starts atMeCount
        // from zero.
        atMeCount = 0;

        if (!hasClock()) {
            this.setClockState(0);
        }

        WwRichmessage.FileMessage imageMsg = null, fileMsg = null;

        int pos = 0;
        int len = richMessage.messages.length;

        // stops after the first image or file part
        boolean hasWarpedContent = false;

        // viewType is overwritten by every part the loop reads, so the last part handled decides
        // the layout; with the stop flag below, an image or file part is always the last one read.
        while (pos < len && !hasWarpedContent) {

            WwRichmessageBase.Message mi = richMessage.messages[pos++];

            switch (mi.contentType) {
                case 8: {
                    // Clock parts are parsed only when the item has a clock. Otherwise the clock
                    // state was already reset to 0 above, and the part adds no text.
                    if (this.hasClock()) {
                        WwRichmessage.ClockMessage clockMessage = parseAsClockMessage(mi);
                        this.generateContent(clockMessage);
                    }
                }
                break;
                case 0:
                case 3:
                case 64: {
                    this.viewType = isOutgoing() ? 0 : 5;
                    CharSequence cs = parseAsTextMessageForMessageContent(mi);
                    ssb.append(cs);
                }
                break;
                case 5: {
                    this.viewType = isOutgoing() ? 0 : 5;

                    WwRichmessage.AtMessage atMsg = null;
                    try {
                        atMsg = WwRichmessage.AtMessage.parseFrom(mi.data);
                    } catch (Exception e) {
                        Logger7.warn("MessageItem", "generateRichMessageContent", "CONTENT_AT", e);
                    }
                    if (!isOutgoing() && atMsg != null) {
                        if (isLoginUser(atMsg.uin)) {
                            atMeCount++;
                        }
                        else if (0 == atMsg.uin) {
                            atAllCount++;
                        }
                    }

                    CharSequence cs = parseAtMessage(getConversationID(), atMsg, null);
                    ssb.append(cs);
                }
                break;
                case 1: {
                    this.viewType = isOutgoing() ? 1 : 6;

                    try {
                        imageMsg = WwRichmessage.FileMessage.parseFrom(mi.data);
                    } catch (Exception e) {
                        Logger7.warn("MessageItem", "generateRichMessageContent", mi.contentType, e);
                    }

                    generateImageContent(imageMsg);
                    ssb.append(
                            StringUtils3.logArgs(this.linkUrl, this.picSize));
                    hasWarpedContent = true;
                }
                break;
                case 2: {
                    this.viewType = isOutgoing() ? 2 : 7;

                    try {
                        fileMsg = WwRichmessage.FileMessage.parseFrom(mi.data);
                    } catch (Exception e) {
                        Logger7.warn("MessageItem", "generateRichMessageContent", mi.contentType, e);
                    }

                    CharSequence cs = generateFileContent(fileMsg);
                    ssb.append(cs);
                    hasWarpedContent = true;
                }
                break;
                default: {
                    this.viewType = isOutgoing() ? 0 : 5;

                    String unsupport = getUnsupportMessageTip(mi.contentType);
                    ssb.append(unsupport);
                }
                break;
            }
        }
        this.content = ssb;

        boolean hasLink = isTextMessage() && isTextMessageSupportIntentSpan();

        // The notice prefix is inserted before the link replacement below, so the prefix also
        // passes through replaceLinkHtmlByIntentSpan. That is why the HTML form of the prefix is
        // used when hasLink is true.
        if (isGroupNotice()) {
            if (hasLink) {
                this.content = ssb.insert(0,
                        Html.fromHtml(WwUtil.getString(ResourceIds11.group_notice_prefix_html)));
            } else {
                this.content = ssb.insert(
                        0, StringUtils3.withTextAppearance(
                                WwUtil.getString(ResourceIds11.group_notice_prefix),
                                ColorRes12.notice_prefix_color));
            }
        }

        if (hasLink) {
            this.content = replaceLinkHtmlByIntentSpan(this.content, true);
            // This sets one bit and keeps any bits already present in the mask.
            this.autoLinkMask |= 0x100;
        }
    }

    public static CharSequence generateRichMessageSummary(final long conversationRemoteId, WwRichmessageBase.RichMessage richMessage) {
        return parseRichMessage(conversationRemoteId, richMessage, null);
    }

    private static CharSequence generateRoomDismissMsg(WwMessage.Message mi) {
        if (mi == null || mi.contentType != 1023) {
            return "";
        }

        String content = "";
        WwRichmessage.DismissRoomContent roomContent = null;
        try {
            roomContent = WwRichmessage.DismissRoomContent.parseFrom(mi.content);
        } catch (Exception e) {
            Logger7.error("MessageItem", e.getMessage());
        }

        if (roomContent != null) {
            // The admin counts as the current user if it matches either the account vid or
            // FeatureSwitch's current vid; both must differ for the admin's name to be shown.
            if (roomContent.adminVid != AccountProvider.getInstance().getVid()
                    && roomContent.adminVid != FeatureSwitch.getCurrentVid()) {
                String name = ConversationEngine.getInstance()
                        .getConversationTitle(roomContent.adminVid, mi.conversationId);
                WeworkMember weworkMember =  ConversationManager2.getInstance().getUser(roomContent.adminVid, mi.conversationId);
                if (weworkMember != null && weworkMember.getUser() != null && weworkMember.getUser().isConversationApi()) {
                    content = WwUtil.formatString(ResourceIds11.room_dismiss_api_admin, name);
                } else {
                    content = WwUtil.formatString(ResourceIds11.room_dismiss_admin, name);
                }
            } else {
                ConversationItem item = ConversationEngine
                    .getInstance().findConversationItem2(ConversationID.fromPbMessage(mi));
                if (item != null && item.isManagedGroup()) {
                    content = WwUtil.getString(ResourceIds11.room_dismiss_self_managed);
                } else {
                    content = WwUtil.getString(ResourceIds11.room_dismiss_self);
                }
            }
        }
        return content;
    }

    public static CharSequence generateSingleForwardMessageSummaryForMulti(MessageItem item) {
        StringBuilder txt = new StringBuilder();
        if (null != item) {
            // A location message whose content type is not 6 falls through to the file and forward
            // checks.
            if (item.getLocationMessage() != null && item.getContentType() == 6) {
                txt.append(WwUtil
                        .formatString(ResourceIds11.bracket_format,
                                WwUtil.getString(ResourceIds11.location_label))
                        + StringUtils3.bytesToString(item
                        .getLocationMessage().title));
            } else if (item.isFileMessage()) {
                txt.append(WwUtil.formatString(ResourceIds11.bracket_format, WwUtil.getString(ResourceIds11.file_label)) + item.getContent());
            } else if (item.isForwardMessage()) {
                txt.append(WwUtil.getString(ResourceIds11.forward_message_label) + item.getExtraContent());
            }
        }
        return txt;
    }

    private static CharSequence generateSummary(WwRichmessage.RTXNotifyMessage msg) {
        if (msg == null) {
            return "";
        }
        String content;
        // 1001 shows the title and 1008 shows the formatted name; any other type shows the raw
        // content.
        switch (msg.type) {
            case 1001:
                content = StringUtils3.bytesToString(msg.title);
                break;
            case 1008:
                content = WwUtil.formatString(ResourceIds11.rtx_notify_name_format,
                        msg.name);
                break;
            default:
                content = StringUtils3.bytesToString(msg.content);
                break;
        }
        return content;
    }

    private static String generateSystemRoomRuleMessage(byte[] content, long meetingId)
    {
        // 分析内容
        WwRichmessage.CreateRoomNoChatRightNotify notify = ChatPermissionChecker.getInstance().analysisMsgContent(content);
        // 得到被限制的人
        long buffer[] = ChatPermissionChecker.getInstance().conactVids(notify.needApplyVids, notify.forbidVids);
        String limitedPeople = "";
        String sectionName = null;
        String backHint = null;
        if (buffer != null && buffer.length != 0) {
            String strings[] = ChatPermissionChecker.getInstance().longToString(buffer);
            limitedPeople = parseSystemMsgUserName(strings, meetingId, WwUtil.toLongList(0L), Boolean.TRUE);
            backHint = WwUtil.getString(ResourceIds11.room_rule_suffix);
            sectionName = WwUtil.getString(ResourceIds11.room_rule_prefix);

            if (ChatPermissionChecker.getInstance().checkShowDenyText(notify))
            {
                sectionName = WwUtil.getString(ResourceIds11.room_rule_deny_prefix);
                backHint = WwUtil.getString(ResourceIds11.room_rule_deny_suffix);
            }

            return sectionName + limitedPeople + backHint;
        }
        return null;
    }

    private static CharSequence generateTaskSummary(WwMessage.Message msg) {
        String content = "";
        WwRichmessage.API_TaskCard task = null;
        try {
            task = WwRichmessage.API_TaskCard.parseFrom(msg.content);
        } catch (Exception e) {
            Logger7.warn("MessageItem", "generateSummary error", e.getMessage());
        }
        if (task == null) {
            return content;
        }

        // Only content type 46 yields the task title. Other types, or a payload that does not
        // parse, give "".
        switch (msg.contentType) {
            case 46:
                if (task.title != null) {
                    content = StringUtils3.bytesToString(task.title);
                }
                break;
        }

        return content;
    }

    private void generateVideoContent(WwRichmessage.VideoMessage vmsg) {
        if (vmsg == null) {
            return;
        }

        String previewImgUrl = StringUtils3
                .bytesToString(vmsg.previewImgUrl);
        // The preview image and icon URL are updated only when non-empty, so previous values
        // survive an empty field.
        if (!TextUtils.isEmpty(previewImgUrl)) {
            this.updataImageUrl(previewImgUrl);
        }

        String url = StringUtils3.bytesToString(vmsg.url);
        if (!TextUtils.isEmpty(url)) {
            this.appCardMessageIconUrl = url;
        }

        this.thumbnailFileId = StringUtils3.bytesToString(vmsg.thumbnailFileId);
        // If there is no thumbnail file id, the preview image URL is used as the thumbnail id
        // instead.
        if (TextUtils.isEmpty(thumbnailFileId)) {
            this.thumbnailFileId = StringUtils3
                    .bytesToString(vmsg.previewImgUrl);
        }

        this.fileSize = vmsg.size;
        this.fileId = StringUtils3.bytesToString(vmsg.videoId);
        markIfSaasFile();
        Logger7.log(Log.INFO, "MessageItem", "generateVideoContent, mFileId: " + fileId);
        this.encryptSize = vmsg.encryptSize;
        this.encryptKey = vmsg.encryptKey;
        this.randomKey = vmsg.randomKey;
        this.sessionId = vmsg.sessionId;

        // The video name is derived from fileId, so fileId must be assigned above before this
        // line.
        this.content = getVideoName(fileId);
        this.aesKey = vmsg.aesKey;

        this.description = StringUtils3
                .formatFileSize(this.fileSize);

        // An existing Point is updated in place instead of being replaced, so any holder of the
        // same Point sees the new size.
        if (this.picSize == null) {
            this.picSize = new Point(vmsg.videoWidth, vmsg.videoHeight);
        }
        else {
            this.picSize.x = vmsg.videoWidth;
            this.picSize.y = vmsg.videoHeight;
        }

        this.videoDuration = vmsg.videoDuration;

        this.durationString = generateVideoDurationString(this.videoDuration);
        this.fileState = vmsg.fileState;
    }

    private String generateVideoDurationString(int profileLength) {
        StringBuilder sb = new StringBuilder();

        // Worked example: 3725 s gives h=1, m=2, s=5 and the text "1:02:05". 75 s gives "01:15",
        // because hours are left out when zero. Hours are not zero padded, but minutes and seconds
        // always have two digits.
        int len = (int) profileLength;
        int h = len / 3600;
        int m = (len - h * 3600) / 60;
        int s = len - h * 3600 - m * 60;

        // a zero duration is shown as one second
        if (profileLength == 0) {
            s = 1;
        }

        if (h > 0) {
            sb.append(String.format("%d:", h));
        }

        sb.append(String.format("%02d:", m));
        sb.append(String.format("%02d", s));

        return sb.toString();
    }

    private CharSequence generateVoiceContent(WwRichmessage.FileMessage fmsg) {
        if (fmsg == null) {
            return "";
        }

        String url = StringUtils3.bytesToString(fmsg.url);
        // An empty URL leaves linkUrl as it was, but the file-type icon and background below are
        // still looked up with the empty URL.
        if (!TextUtils.isEmpty(url)) {
            this.linkUrl = url;
        }

        this.fileSize = fmsg.size;
        this.fileId = StringUtils3.bytesToString(fmsg.fileId);
        markIfSaasFile();
        Logger7.log(Log.DEBUG, "MessageItem",
                "generateVoiceContent, mFileId: " + fileId
                        + ", mFileSize: " + fileSize);

        this.encryptSize = fmsg.encryptSize;
        this.encryptKey = fmsg.encryptKey;
        this.randomKey = fmsg.randomKey;
        this.sessionId = fmsg.sessionId;

        this.content = StringUtils3.bytesToString(fmsg.fileName);
        this.aesKey = fmsg.aesKey;

        this.fileImageResource = this
                .getFileTypeImageResource(url);
        this.fileBgResource = this.getFileTypeBgResource(url);

        // The voice length is capped at 60, so a voiceTime of 75 is stored as 60. Smaller and
        // negative values pass through unchanged.
        this.voiceTime = Math.min(fmsg.voiceTime, 60);
        this.md5 = fmsg.md5;
        this.fileState = fmsg.fileState;
        return this.content;
    }

    public static String getAnnouncePushTips(Message message) {
        String tips = null;
        String sendername = null;
        String title = null;
        WwAnnouncement.AnnounceInfo announceInfo;
        if (isAnnounce(message) && message.getInfo().extras != null) {
            try {
                announceInfo = WwAnnouncement.AnnounceInfo.parseFrom(message
                        .getInfo().content);
                title = StringUtils3
                        .bytesToString(announceInfo.subject);
                sendername = message.getInfo().extras.sendername;
            } catch (Exception e) {
                Logger7.error("MessageItem", "getAnnouncePushTips error", e);
            }
            tips = WwUtil.formatString(ResourceIds11.announce_push_tips, sendername,
                    title);
        }
        return tips;
    }

    private static String getAppUserModifiedName(long vid, long converstaionRemoteId, String vidName) {
        // The app-user prefix is added only when the sender is an app user sending in this room;
        // otherwise the name is returned as given.
        if (MessageBaseItem.isMessageItemAppUserSendInRoom(converstaionRemoteId, vid)) {
            WeworkMember weworkMember =  ConversationManager2.getInstance().getUser(vid, converstaionRemoteId);
            if (weworkMember != null && weworkMember.getUser().isConversationApi()) {
                return WwUtil.getString(ResourceIds11.app_user_prefix) + vidName;
            }
        }
        return vidName;
    }

    public static long getConversationRemoteId(WwMessage.Message info) {
        return (info == null) ? 0 : info.conversationId;
    }

    public static int getConversationType(Message message) {
        return message != null ? getConversationType(message.getInfo()) : 0;
    }

    private String getEmotionTextMessageH5Str() {
        if (emotionMessage != null) {
            // sourceType 1 shows the emotion's own description in brackets; every other source
            // shows the generic emotion label.
            if (emotionMessage.sourceType == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("<div style=\"color:#262626;\">")
                        .append(WwUtil.formatString(
                                ResourceIds11.bracket_format,
                                StringUtils3.bytesToString(emotionMessage.description)))
                        .append("</div>");
                return sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("<div style=\"color:#262626;\">")
                        .append(WwUtil.formatString(
                                ResourceIds11.bracket_format,
                                WwUtil.getString(ResourceIds11.emotion_label)))
                        .append("</div>");
                return sb.toString();
            }
        }
        return "";
    }

    private WwMessage.ExtraMsgImageName getExtraMsgImageName() {
        WwMessage.ExtraMsgImageName extraMsgImageName = null;
        // Errors while reading the extension are logged and give null, the same result as having
        // no extra content.
        try {
            if (message != null && message.getInfo().extraContent != null) {
                extraMsgImageName = message.getInfo().extraContent.getExtension(WwMessage.eXTRAMSGIMAGENAME);
            }
        } catch (Exception e) {
            Logger7.error("MessageItem", e);
        }
        return extraMsgImageName;
    }

    private int getFileTypeBgResource(String url) {
        return ActivityStackManager2.getInstance().getFileTypeBgResource(url);
    }

    private int getFileTypeImageResource(String url) {
        return ActivityStackManager2.getInstance().getFileTypeImageResource(url);
    }

    public static String getFileTypeStr(MessageItem item) {
        if (null != item) {
            if (item.isImageMessage()) {
                return WwUtil.getString(ResourceIds11.image_label);
            } else if (item.isVideoMessage()) {
                return WwUtil.getString(ResourceIds11.video_label);
            }
        }
        return WwUtil.getString(ResourceIds11.file_label);
    }

    public static int getFlag(WwMessage.Message message) {
        return (null == message) ? 0 : message.flag;
    }

    public static String getForwardMessageName(long conversationId, ForwardMessageProto.ForwardMessage forwardMessage) {
        if (null == forwardMessage) {
            return "";
        }
        WeworkMember weworkMember =  ConversationManager2.getInstance().getUser(forwardMessage.uin, conversationId);
        // 成员来自其它公司时记录日志
        if (forwardMessage.corpId != AccountProvider.getInstance().getCorpId() &&
                weworkMember != null) {
            Logger7.warn("MessageItem", "getForwardMessageName",
                     forwardMessage.conversationId,
                     forwardMessage.uin,
                     forwardMessage.corpId,
                     forwardMessage.wechatOpenid,
                     weworkMember.getDisplayName());
        }

        String name;
        if (weworkMember != null && !TextUtils.isEmpty(weworkMember.getDisplayName())) {
            name = weworkMember.getDisplayName();
        } else {
            name = StringUtils3.bytesToString(forwardMessage.name);
        }

        // The conversation name is used only when that conversation is valid and of the same type
        // as the forwarded one. Otherwise the result may still be empty or null.
        if (TextUtils.isEmpty(name)) {
            // 名称为空时用会话名称来代替
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemInList(forwardMessage.conversationId);
            if (conversationItem != null
                    && !conversationItem.isInvalid()
                    && conversationItem.getConversationType() == forwardMessage.convType) {
                name = conversationItem.getName();
            }
        }
        return name;
    }

    public static String getImageMessageMD5(WwMessage.Message message) {
        String md5 = "";
        if (null != message && isImageMessage(message)) {
            WwRichmessage.FileMessage imageMsg = null;
            try {
                imageMsg = WwRichmessage.FileMessage.parseFrom(message.content);
                md5 = StringUtils3
                        .bytesToString(imageMsg.md5);
            } catch (Exception e) {
                Logger7.warn("MessageItem", "getImageMessageMD5", e);
            }
        }
        return md5;
    }

    public String midThumbnailFileId;

    private String getLinkMessageH5String() {
        if (getLinkMessage() == null) {
            return null;
        }

        // 企业名片作为链接消息
        if (NameCardManager.getInstance().isNameCardLinkMessage(getLinkMessage())) {
            String title = StringUtils3.escapeHtml(getLinkMessage().title);
            return WwUtil.getFormattedString(ResourceIds11.nameCardLinkHtml, title);
        }
        // 日报
        else if (JournalLinkChecker.getInstance().isJournalLinkMessage(getLinkMessage())) {
            String title = StringUtils3.escapeHtml(getLinkMessage().title);
            return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a></div>",
                                 StringUtils3.escapeHtml(getLinkMessage().linkUrl), title);
        }
        // 微信应用消息不展示
        else if (isWeiXinAppMsg(getLinkMessage())) {
            return "";
        }
        // 收藏链接
        else if (CollectionCardHelper.isCollectionLink(getLinkMessage())) {
            String description = StringUtils3.escapeHtml(getLinkMessage().description);
            String title = StringUtils3.escapeHtml(getLinkMessage().title);
            String linkUrl = StringUtils3.escapeHtml(getLinkMessage().linkUrl);
            if (CollectionCardHelper.isTextCollectionLink(getLinkMessage())) {
                return String.format("<div style=\"color:#262626;\">[文本]<a href=\"%s\">%s</a><br/>%s</div>",
                                     linkUrl, title, description);
            } else {
                return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a><br/>%s</div>",
                                     linkUrl, title, description);
            }
        }
        // 文档链接
        else if (CollectionCardHelper.isDocLink(getLinkMessage()) ||
                CollectionCardHelper.isSheetLink(getLinkMessage()) ||
                CollectionCardHelper.isSlideLink(getLinkMessage()) || CollectionCardHelper.isFormLink(getLinkMessage())) {
            String description = StringUtils3.escapeHtml(getLinkMessage().description);
            String title = StringUtils3.escapeHtml(getLinkMessage().title);
            String linkUrl = StringUtils3.escapeHtml(getLinkMessage().linkUrl);
            WwRichmessage.TcntDocumentMessage doc = null;
            if (CollectionCardHelper.isDocLink(getLinkMessage())) {
                doc = CollectionCardHelper.getDocMessage(getLinkMessage());
            } else if (CollectionCardHelper.isSheetLink(getLinkMessage())) {
                doc = CollectionCardHelper.getSheetLinkDocument(getLinkMessage());
            } else if (CollectionCardHelper.isSlideLink(getLinkMessage())) {
                doc = CollectionCardHelper.getSlideLinkDocument(getLinkMessage());
            } else {
                doc = CollectionCardHelper.getFormLinkDocument(getLinkMessage());
            }

            if (null == doc) {
                return String.format("<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a><br/>%s</div>",
                                     linkUrl, title, description);
            } else {
                String docTypeDesc = DocTypeManager.getInstance().getDocTypeDesc(doc.docType);
                // For documents the description is dropped, and the type label from DocTypeManager
                // is placed before the link. The label is joined into the format string itself
                // rather than passed as an argument.
                return String.format("<div style=\"color:#262626;\">" + docTypeDesc + "<a href=\"%s\">%s</a><br/>%s</div>",
                                     linkUrl, title, "");
            }
        }
        // 普通链接
        else {
            String description = StringUtils3.escapeHtml(getLinkMessage().description);
            String title = StringUtils3.escapeHtml(getLinkMessage().title);
            return String.format(
                    "<div style=\"color:#262626;\">[链接]<a href=\"%s\">%s</a><br/>%s</div>",
                    StringUtils3.escapeHtml(getLinkMessage().linkUrl), title, description);
        }

    }

    private String getLocationMessageH5Str() {
        if (locationItem == null) {
            return null;
        }
        return String.format(
                "<div style=\"color:#262626;\">[位置信息]%s%s</div>",
                StringUtils3.escapeHtml(locationItem.getTitle()),
                TextUtils.isEmpty(locationItem.getTitle()) ||
                        !locationItem.getTitle().endsWith(locationItem.getSubtitle())
                        ? StringUtils3.escapeHtml(locationItem.getSubtitle())
                        : "");
    }

    private CharSequence getPVMergeMultiMessageContent() {
        if (!isSystemPVMergeMultiMessage()) {
            return "";
        }
        WwPvmerge.PVMergeMultiConvMsg multi = parsePVMergeMultiConvMessage(this.message.getInfo());
        if (multi == null) {
            return "";
        }
        return multi.recordwording;
    }

    private static CharSequence getModifyRoomMemberMessage(long conversationRemoteID,
                                                           long messageRemoteID,
                                                           int messageType,
                                                           String contents,
                                                           boolean canonical,
                                                           InviteInfo inviteInfoToMarkSendMsg,
                                                           String sender) {

        String[] userIDArray = splitMsgContent(contents);

        // 入群方式只在邀请类消息中有效
        int inviteType = 0;
        long fromVid = 0;
        // inviteType and fromVid stay 0 unless this is a 1002 or 1006 message carrying an
        // inviteRoomMessage. Every later inviteType check depends on that.
        if ((1002 == messageType || 1006 == messageType)
                && null != inviteInfoToMarkSendMsg && null != inviteInfoToMarkSendMsg.inviteRoomMessage) {
            inviteType = inviteInfoToMarkSendMsg.inviteRoomMessage.inviteType;
            fromVid = inviteInfoToMarkSendMsg.inviteRoomMessage.vid;
        }
        String userNames = parseSystemMsgUserName(userIDArray,
                                                  conversationRemoteID,
                                                  WwUtil.asList(fromVid),
                                                  null);
        Logger7.log(3, "MessageItem",
                    "getModifyRoomMemberMessage "
                            + "contents: " + WwUtil.arrayToString(userIDArray)
                            + " userNames: " + userNames);
        String joinWxNickname = "";
        if (null != inviteInfoToMarkSendMsg && null != inviteInfoToMarkSendMsg.inviteRoomMessage
                && inviteType == 1) {
            // 被邀请者的微信昵称
            joinWxNickname = inviteInfoToMarkSendMsg.inviteRoomMessage.wxNickName;

            // Type 103 is set only when the logged-in user is the one checked by isLoginUser and
            // WeChat is available. Otherwise only joinWxNickname is captured.
            if (isLoginUser(messageRemoteID) && WXSDKEngine.getInstance().isWxAvailable()) {
                inviteInfoToMarkSendMsg.setText(WwUtil.getString(ResourceIds11.inviteByWechatTip));
                inviteInfoToMarkSendMsg.setType(103);
            }

        } else if (null != inviteInfoToMarkSendMsg && inviteType == 2) {
            if (isLoginUser(messageRemoteID)) {
                ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationRemoteID);
                if (null != conversationItem &&
                        (conversationItem.containsMemberId(AccountProvider.getInstance().getLoginUserId())
                                || conversationItem.containsMemberId(FeatureSwitch.getSpecialUserId()))) {
                    inviteInfoToMarkSendMsg.setText(WwUtil.getString(ResourceIds11.inviteJoinedTip));
                } else {
                    inviteInfoToMarkSendMsg.setText("");
                }
                inviteInfoToMarkSendMsg.setType(104);
            }
        } else if (null != inviteInfoToMarkSendMsg && inviteType == 3) {
            if (isLoginUser(messageRemoteID)) {
                // For inviteType 3, the inviter's vid is kept in the timestamp field together with
                // type 106.
                inviteInfoToMarkSendMsg.setTimestamp(fromVid);
                inviteInfoToMarkSendMsg.setType(106);
            }
        }

        Logger7.debug("MessageItem", "getModifyRoomMemberMessage",
                      "inviteType", inviteType, "fromVid", fromVid, messageType);

        ConversationItem conversation = ConversationEngine.getInstance().findItemByRemoteId(conversationRemoteID);
        boolean isPublicGroup = false;
        if (conversation != null && conversation.isSharedGroup()) {
            isPublicGroup = true;
        }
        // For customer groups, or remote id 11002, a non-empty external text returns early. All
        // the generic formatting below and the canonical flag are skipped then. An empty external
        // text falls through to the normal path.
        if (WwUtil.config.isEnabled()
                && null != conversation
                && (conversation.isCrmGroup() || conversation.getRemoteId() == 11002L)
                && null != userIDArray
                && userIDArray.length > 0) {
            String msg = ExternalGroupBaseMessageItem
                    .getExternalModifyRoomMemberMessage(messageType, inviteType, conversation.getConversation(),
                                                        userIDArray, messageRemoteID);
            if (!TextUtils.isEmpty(msg)) {
                Logger7.debug("MessageItem", "externalMessage: " + msg);
                return msg;
            }
        }

        CharSequence result = "";
        if (messageType == 1006) {
            if (!TextUtils.isEmpty(userNames)) {
                if (inviteType == 1) {
                    if (isLoginUser(messageRemoteID) && !TextUtils.isEmpty(joinWxNickname)) {
                        result = WwUtil
                                .getFormattedString(ResourceIds11.inviteFormat, sender, WwUtil
                                                            .getFormattedString(ResourceIds11.wxNicknameFormat, userNames, joinWxNickname));
                    } else {
                        result = WwUtil
                                .getFormattedString(ResourceIds11.inviteFormat, sender, userNames);
                    }
                } else if (inviteType == 2) {
                    // This is a plain substring test on the raw contents, not a parsed id match.
                    if (null != contents
                            && (contents.contains("" + AccountProvider.getInstance().getLoginUserId())
                            || contents.contains("" + FeatureSwitch.getSpecialUserId()))) {
                        result = WwUtil.getString(ResourceIds11.myInviteAcceptedTip);
                    } else {
                        result = WwUtil
                                .getFormattedString(ResourceIds11.inviteConfirmedFormat, sender, userNames);
                    }
                } else {
                    result = "";
                    String names = WwUtil
                            .getFormattedString(ResourceIds11.inviteMembersFormat, sender, userNames);
                    // The fourth argument true gives a second name list that can differ from
                    // userNames. Only when it is non-empty does it replace the default names text.
                    String userNames2 = parseSystemMsgUserName(userIDArray,
                                                               conversationRemoteID,
                                                               WwUtil.asList(fromVid),
                                                               true);
                    if (!TextUtils.isEmpty(userNames2)) {
                        if (fromVid > 0) {
                            names = WwUtil.getFormattedString(ResourceIds11.inviteViaMemberFormat, sender, userNames2,
                                                              ConversationEngine.getInstance()
                                                                      .getConversationTitle(fromVid,
                                                                                            conversationRemoteID));
                        } else {
                            names = WwUtil
                                    .getFormattedString(ResourceIds11.inviteMembersFormat, sender, userNames2);
                        }
                        result = names;
                    }
                    if (null != inviteInfoToMarkSendMsg) {
                        CharSequence userIDs = formatExternalUserCorpNames(
                                conversationRemoteID, userIDArray, true, Short.MAX_VALUE);
                        if (!TextUtils.isEmpty(SpannableStringBuilder.valueOf(userIDs))) {
                            CharSequence externalUserInfo = formatExternalUserInfo(userIDs,
                                                                                   parseSystemMsgUserName(userIDArray, conversationRemoteID,
                                                                                                          WwUtil.asList(fromVid),
                                                                                                          false),
                                                                                   conversationRemoteID);
                            CharSequence externalText = TextUtils.concat(sender, WwUtil.getString(ResourceIds11.joinExternalInfix),
                                                                         externalUserInfo,
                                                                         WwUtil.getString(ResourceIds11.joinExternalSuffix));
                            if (!TextUtils.isEmpty(userIDs) && !isPublicGroup) {
                                externalText = TextUtils.concat(externalText, WwUtil.getString(ResourceIds11.externalMemberNotice));
                            }
                            // With no internal names, the external-user text becomes the main
                            // result. Otherwise the main result keeps the internal names, and the
                            // external text moves into inviteInfo as type 107.
                            if (TextUtils.isEmpty(result)) {
                                result = externalText;
                            } else {
                                inviteInfoToMarkSendMsg.setType(107);
                                inviteInfoToMarkSendMsg.setText(externalText);
                            }
                        }
                    }
                    // If nothing was chosen yet, this falls back to the inviteMembersFormat text
                    // built from userNames.
                    if (TextUtils.isEmpty(result)) {
                        result = names;
                    }
                }
            } else if (TextUtils.isEmpty(contents) && inviteType == 1 && isLoginUser(messageRemoteID)) {
                result = WwUtil.getString(ResourceIds11.selfJoinTip);
            } else {
                result = "";
            }
        } else if (messageType == 1095) {
            CharSequence userIDs = formatExternalUserCorpNames(
                    conversationRemoteID, userIDArray, false, Short.MAX_VALUE);
            String names = parseSystemMsgUserName(userIDArray, conversationRemoteID, null, null);
            result = TextUtils.concat(WwUtil.getString(ResourceIds11.externalJoinPrefix), userIDs,
                                      WwUtil.getString(ResourceIds11.externalJoinInfix), names,
                                      WwUtil.getString(ResourceIds11.externalJoinSuffix));
        } else if (messageType == 1020) {
            if (WwUtil.containsString(userIDArray, String.valueOf(AccountProvider.getInstance().getCurrentVid()), false)) {
                result = WwUtil.getString(ResourceIds11.selfInListTip);
            } else {
                result = WwUtil.getFormattedString(ResourceIds11.membersListFormat, userNames);
            }
        } else if (messageType == 1021) {
            result = WwUtil.getFormattedString(ResourceIds11.membersUpdateFormat, userNames);
        } else if (messageType == 1002) {
            // This is the self-join case: an open-join conversation whose only listed member is a
            // numeric id equal to messageRemoteID. A non-numeric single entry goes to the general
            // branch.
            if (ConversationEngine.getInstance().isOpenJoinConversation(conversationRemoteID)
                    && 1 == userIDArray.length
                    && StringUtils3.isNumeric(userIDArray[0])
                    && Long.valueOf(userIDArray[0]).longValue() == messageRemoteID) {
                // 唯一的成员就是发送者本人
                result = WwUtil.getFormattedString(ResourceIds11.selfJoinFormat, userNames);
                if (null != inviteInfoToMarkSendMsg) {
                    inviteInfoToMarkSendMsg.setEnabled(true);
                }
            } else {
                CharSequence userIDs = formatExternalUserCorpNames(
                        conversationRemoteID, userIDArray, true, Short.MAX_VALUE);
                // The same external-corp formatting is done with a limit of 3 instead of
                // Short.MAX_VALUE. Only this shorter form is passed to
                // generateCommonExternalCorpInfo.
                CharSequence shortUserIDs = formatExternalUserCorpNames(
                        conversationRemoteID, userIDArray, true, 3);
                // containsSelf is matched against getVid(), while the 1020 branch uses
                // getCurrentVid().
                boolean containsSelf = WwUtil.containsString(userIDArray,
                                                             String.valueOf(AccountProvider.getInstance().getVid()), false);
                if (inviteType == 1) {
                    boolean appendExternalInfo;
                    // The self-join tip is used only when contents is empty and the sender is the
                    // logged-in user. Every other case formats an invite line.
                    if (!TextUtils.isEmpty(contents) || !isLoginUser(messageRemoteID)) {
                        if (isLoginUser(messageRemoteID) && !TextUtils.isEmpty(joinWxNickname)) {
                            if (TextUtils.isEmpty(userIDs)) {
                                result = WwUtil
                                        .getFormattedString(ResourceIds11.inviteFormat, sender, WwUtil
                                                                    .getFormattedString(ResourceIds11.wxNicknameFormat, userNames, joinWxNickname));
                                appendExternalInfo = false;
                            } else {
                                result = "";
                                appendExternalInfo = true;
                            }
                        } else if (TextUtils.isEmpty(userIDs) || containsSelf) {
                            result = WwUtil
                                    .getFormattedString(ResourceIds11.inviteFormat, sender, userNames);
                            if (containsSelf) {
                                generateCommonExternalCorpInfo(inviteInfoToMarkSendMsg, shortUserIDs);
                            }
                            appendExternalInfo = false;
                        } else {
                            result = "";
                            appendExternalInfo = true;
                        }
                    } else {
                        result = WwUtil.getString(ResourceIds11.selfJoinTip);
                        appendExternalInfo = false;
                    }
                    // appendExternalInfo replaces any earlier result with the external-invite
                    // sentence. The external-member notice is left out for shared groups.
                    if (appendExternalInfo) {
                        result = TextUtils.concat(
                                sender,
                                WwUtil.getString(ResourceIds11.inviteExternalInfix),
                                formatExternalUserInfo(userIDs, userNames, conversationRemoteID),
                                WwUtil.getString(ResourceIds11.inviteExternalSuffix),
                                (isPublicGroup ? "" : WwUtil.getString(ResourceIds11.externalMemberNotice)));
                    }
                } else if (inviteType == 2) {
                    if (null != contents && containsSelf) {
                        result = WwUtil.getString(ResourceIds11.myInviteAcceptedTip);
                        if (!TextUtils.isEmpty(userIDs)) {
                            generateCommonExternalCorpInfo(inviteInfoToMarkSendMsg, shortUserIDs);
                        }
                    } else if (TextUtils.isEmpty(userIDs)) {
                        result = WwUtil
                                .getFormattedString(ResourceIds11.inviteConfirmedFormat, sender, userNames);
                    } else {
                        result = TextUtils.concat(WwUtil.getString(ResourceIds11.externalInvitePrefix), userIDs, userNames,
                                                  WwUtil.getFormattedString(ResourceIds11.inviteConfirmedFormat, sender, ", "),
                                                  WwUtil.getString(ResourceIds11.externalMemberNotice));
                    }
                } else if (containsSelf) {
                    result = WwUtil
                            .getFormattedString(ResourceIds11.inviteMembersFormat, sender, userNames);
                    generateCommonExternalCorpInfo(inviteInfoToMarkSendMsg, shortUserIDs);
                } else {
                    String userNames2 = parseSystemMsgUserName(userIDArray,
                                                               conversationRemoteID,
                                                               WwUtil.asList(fromVid),
                                                               true);
                    String names = WwUtil
                            .getFormattedString(ResourceIds11.inviteMembersFormat, sender, userNames2);
                    String namesResult = "";
                    if (!TextUtils.isEmpty(userNames2)) {
                        namesResult = names;
                    }
                    if (null != inviteInfoToMarkSendMsg && !TextUtils.isEmpty(SpannableStringBuilder.valueOf(userIDs))) {
                        CharSequence externalUserInfo = formatExternalUserInfo(userIDs,
                                                                               parseSystemMsgUserName(userIDArray, conversationRemoteID,
                                                                                                      WwUtil.asList(fromVid),
                                                                                                      false),
                                                                               conversationRemoteID);
                        result = TextUtils.concat(sender, WwUtil.getString(ResourceIds11.joinExternalInfix), externalUserInfo,
                                                  WwUtil.getString(ResourceIds11.joinExternalSuffix));
                        if (!TextUtils.isEmpty(userIDs) && !isPublicGroup) {
                            result = TextUtils.concat(result, WwUtil.getString(ResourceIds11.externalMemberNotice));
                        }
                        // When both internal names and external users exist, the external sentence
                        // goes to inviteInfo as type 107 and the visible result becomes the
                        // internal names. This mirrors the 1006 branch.
                        if (!TextUtils.isEmpty(namesResult)) {
                            inviteInfoToMarkSendMsg.setType(107);
                            inviteInfoToMarkSendMsg.setText(result);
                            result = namesResult;
                        }
                    } else {
                        result = namesResult;
                    }
                    if (TextUtils.isEmpty(result)) {
                        result = names;
                    }
                }
                // canonical is applied only here, to the 1002 non-self-join results.
                if (canonical) {
                    result = StringUtils3.canonicalize(result);
                }
            }
        } else if (messageType == 1003) {
            result = String.format(WwUtil.getString(ResourceIds11.roomMemberFormat), sender, userNames);
        } else if (messageType == 1004) {
            result = String.format(WwUtil.getString(ResourceIds11.roomMemberAltFormat), sender, userNames);
        }
        Logger7.debug("MessageItem", "getModifyRoomMemberMessage, ret: " + result);
        return result;
    }

    public static long getMessageFlag(Message messageEntity) {
        return null != messageEntity ? getMessageFlag(messageEntity.getInfo()) : 0;
    }

    private static String getMsgSendName(long conversationRemoteID, WwMessage.Message message) {
        return isSelfSend(message) ?
                WwUtil.getString(ResourceIds11.selfDisplayName) :
                ConversationEngine.getInstance()
                        .getConversationTitle(message.sender, conversationRemoteID);
    }

    public static MessageID getMessageID(WwMessage.Message message) {
        return new MessageID(getMessageId(message), getMessageRemoteId(message));
    }

    public static long getMessageId(WwMessage.Message message) {
        if (null == message) {
            return -1;
        }
        return message.id;
    }

    public static long getMessageRemoteId(WwMessage.Message message) {
        if (null == message) {
            return -1;
        }
        return message.remoteId;
    }

    public static int getMessageType(WwMessage.Message message) {
        if (null == message) {
            return -1;
        }
        return message.contentType;
    }

    public static byte[] getOriginalContent(WwMessage.Message message) {
        byte[] content = null;
        if (null != message) {
            content = message.content;
        }
        if (null == content) {
            content = new byte[0];
        }
        return content;
    }

    public static String getPathFromGlideCache(String primaryUrl, String thumbnailPrimaryUrl, String midThumbnailPrimaryUrl) {
        String path = ImageLoader.getInstance().toCacheKey(primaryUrl);
        if (TextUtils.isEmpty(path)) {
            path = ImageLoader.getInstance().toCacheKey(thumbnailPrimaryUrl);
        }
        if (TextUtils.isEmpty(path)) {
            path = ImageLoader.getInstance().toCacheKey(midThumbnailPrimaryUrl);
        }
        return path;
    }

    public static String getPathFromGlideCacheByPath(String path) {
        String output;
        long fileSize = FileUtil.getFileSize(path);
        if (fileSize > 0) {
            String customImagePath = FileUtil.getImageCacheDirName();
            String outputFile = WwFileCrypto.decryptFileWithDir(customImagePath, FileUtil.getFileName(path), path);
            String customVideoPath = "cps_video";
            output = WwFileCrypto.decryptFileWithDir(customVideoPath, FileUtil.getFileName(outputFile), outputFile);
            String customVoicePath = "voicemsg";
            output = WwFileCrypto.decryptFileWithDir(customVoicePath, FileUtil.getFileName(output), output);
        } else {
            output = path;
        }
        return output;
    }

    public static String getPstnCardNoticeDescription(WwMessage.Message info) {
        if (null != info && isPstn(info)) {
            try {
                return PstnMessageParser.parse(info.content).card.description;
            } catch (Exception e) {
                Logger7.warn("MessageItem", "getPstnCardNoticeDescription", e);
            }
        }
        return "";
    }

    private static CharSequence getRedEnvelopeAckMsgReceiverName(WwMessage.Message message,
                                                                 long conversationRemoteId) {
        CharSequence name = "";
        if (null == message || message.contentType != 1013) {
            return name;
        }
        if (message.sender == AccountProvider.getInstance().getVid()) {
            return WwUtil.getString(ResourceIds11.selfDisplayName);
        }
        WwRedenvelopes.HongBaoAckedMsgContent hongBaoContent = null;
        try {
            hongBaoContent = WwRedenvelopes.HongBaoAckedMsgContent.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.error("MessageItem", e.getMessage());
        }

        // The title falls back to extras.sendername when the conversation title is blank. Subtype
        // 1 still overrides it with the self name.
        String title = ConversationEngine.getInstance().getConversationTitle(message.sender,
                                                                             conversationRemoteId);
        if (StringUtils3.isBlankString(title) && null != message.extras) {
            title = message.extras.sendername;
        }
        if (hongBaoContent != null && hongBaoContent.subtype == 1) {
            return WwUtil.getString(ResourceIds11.selfDisplayName);
        }
        return title;
    }

    private static CharSequence getRedEnvelopeAckMsgSenderName(WwMessage.Message message,
                                                               long conversationRemoteId) {
        CharSequence name = "";
        if (null == message || message.contentType != 1013) {
            return name;
        }
        if (message.sender == AccountProvider.getInstance().getVid()) {
            return WwUtil.getString(ResourceIds11.selfSenderDisplayName);
        }
        WwRedenvelopes.HongBaoAckedMsgContent hongBaoContent = null;
        try {
            hongBaoContent = WwRedenvelopes.HongBaoAckedMsgContent.parseFrom(message.content);
        } catch (Exception e) {
            Logger7.error("MessageItem", e.getMessage());
        }

        if (hongBaoContent != null && hongBaoContent.subtype == 1) {
            String title = ConversationEngine.getInstance().getConversationTitle(message.sender,
                                                                                 conversationRemoteId);
            if (StringUtils3.isBlankString(title) && null != message.extras) {
                title = message.extras.sendername;
            }
            return title;
        } else {
            return WwUtil.getString(ResourceIds11.selfDisplayName);
        }
    }

    private String getPathFromImageCacheEngine() {
        String path = MessageImageCache.getInstance().getCachedImagePath(fileId, 0, true);
        if (TextUtils.isEmpty(path)) {
            path = MessageImageCache
                    .getInstance().getCachedImagePath(midThumbnailFileId, 0, true);
        }
        if (TextUtils.isEmpty(path)) {
           path = MessageImageCache
                    .getInstance().getCachedImagePath(thumbnailFileId, 0, true);
        }
        return path;
    }

    private Pair<Integer, Integer> getRealPos(ExtraLinkProto.ExtraMessageLink.Item item,
                                              String text,
                                              int limitEnd) {
        int start = item.startPos;
        int end = Math.min(item.endPos + 1, limitEnd);
        //开头结尾存在换行在移动位置
        if (start < end) {
            // offset is the number of code points in the first start chars. It is lower than
            // startPos only when surrogate pairs lie before start, and then both ends shift right
            // by the gap. For example, with one emoji before position 5, offset is 4 and start and
            // end each move by 1.
            int offset = text.codePointCount(0, start);
            if (item.startPos > offset) {
                start += (item.startPos - offset);
                end += (item.startPos - offset);
            }

            String str = TextUtils.substring(text, start, end);
            int length = str.length();
            int startString = 0;
            int endString = length - 1;
            // Leading and trailing newlines are stepped over, so the returned range starts and
            // ends on other characters. This only runs when start < end before the shift.
            while (startString < length && str.charAt(startString) == '\n') {
                startString++;
                start++;
            }
            while (endString >= 0 && str.charAt(endString) == '\n') {
                endString--;
                end--;
            }
        }
        return new Pair<>(start, end);
    }

    public WwRedenvelopes.HongBaoAckedMsgContent hongBaoAckedContent = null;

    public static boolean ignoreUnnecessaryOperation = false;

    public CharSequence contentText;
    /** The summary text an item builds once and keeps (a notice's title, an owner-change text). */
    public String summaryText = null;
    /** Extra text that an item formats after its content (a room-history card rebuilds it on each refresh). */
    public CharSequence formattedText = "";

    public static class Counters {
        public int count = 0;

        public int endIndex = 0;

        public Counters() {
            this.count = 0;
            this.endIndex = 0;
        }
    }

    private CharSequence getRedEnvelopeAckSysMessageContent(long receiverVid) {
        if (!isSystemRedEnvelopeAckMessage() || hongBaoAckedContent == null) {
            return "";
        }

        final CharSequence sender = getRedEnvelopeAckMsgSenderName(message.getInfo(), receiverVid);
        final CharSequence receiver = getRedEnvelopeAckMsgReceiverName(message.getInfo(), receiverVid);
        // The link text carries the conversation id and the local id of this item.
        final CharSequence femeToKen = TextUtils.concat("", WwUtil.formatString(StringIds.red_envelope_ack_link, WwUtil.getAppScheme(), getConversationId(), getLocalId()));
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

    public static String getUnsupportMessageTip(int messageContentType) {
        final String tip = ConversationEngine.getErrorMessage(messageContentType);
        return TextUtils.isEmpty(tip) ? TextUtils.concat(WwUtil.getString(StringIds.unsupported_message_tip), AppConfig.isRelease ? "" : String.valueOf(messageContentType)).toString() : tip;
    }

    public static String getVideoName(String url) {
        return String.format("%s.mp4", ImageCache.hashKeyForDisk(url));
    }

    public static boolean hasForceReceipt(int flags) {
        return WwUtil.hasFlag(flags, 131072);
    }

    public static boolean isAnnounce(Message message) {
        if (message == null) {
            return false;
        }

        return isAnnounce(message.getInfo());
    }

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
        final WeworkMember user = ConversationManager2.getInstance().getUser(userVid);
        return user != null ? user.isExternal() : false;
    }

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
        return getConversationId() == 1688852792312821l;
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

            return weAppMessage.disallowForward == 0;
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
            sender = ConversationEngine.getInstance().getConversationTitle(msg.sender, msg.conversationId);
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

    public byte[] rawBytes;

    public CharSequence box;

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

    public static String parseAsStringMessage(byte[] data) {
        if (data == null) {
            return "";
        }
        return StringUtils3.bytesToString(data);
    }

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
                CharSequence sequence = ExpressionManager.getInstance().buildExpressionText(text, WwUtil.getDimensionPixelSize(DimenRes2.emojiSize));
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

    public static WwRichmessage.ChatApplicationMsg parseChatApplicationMsg(WwMessage.Message message) {
        if (message != null) {
            try {
                return WwRichmessage.ChatApplicationMsg.parseFrom(message.content);
            } catch (Throwable e) {}
        }
        return null;
    }

    public static RecordPayload parseCloudDiskHelperAppMsg(WwMessage.Message message) {
        if (message != null) {
            try {
                return RecordPayload.parseFrom(message.content);
            } catch (Exception e) {
                Logger7.v("MessageItem", "parseCloudDiskHelperAppMsg", e);
            }
        }
        return null;
    }

    private static String parseColleagueBBSMessage(ColleagueBbsProtocol.ConvAbstractInfo info, final long fromConversationId)
    {
      String userName = "";
      if (info == null) {
        return "";
      }
      int noticeType = info.noticetype;
      ColleagueBbsProtocol.BBSUserInfo userInfo = info.userInfo;
      if (userInfo != null)
      {
        if (userInfo.isAnonymous)
        {
          userName = userInfo.name;
        }
        else
        {
          userName = ConversationEngine.getInstance().getConversationTitleByRemoteId(userInfo.userId, true);
          if (TextUtil.isEmpty(userName)) {
            // the user is not known locally yet: load it and refresh the conversation
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[] { userInfo.userId }, 4, 0L, new IGetUserByIdCallback()
            {
              @Override
              public void onResult(int errorCode, User[] users)
              {
                ConversationEngine.getInstance().updateUsers(users, fromConversationId, true);
              }
            });
          }
        }
      }
      String text;
      if (3 == noticeType)
      {
        text = info.title;
        // An untitled type-3 notice does not name the author; it only shows the board name, or a
        // generic text when that name is empty too.
        if (TextUtil.isEmpty(text))
        {
          String bbsName = AccountHolder.get().getBbsName();
          if (TextUtil.isEmpty(bbsName)) {
            return WwUtil.getString(StringRes3.bbsNoticeNoName);
          }
          return WwUtil.formatString(StringRes3.bbsNoticeWithName, new Object[] { bbsName });
        }
      }
      else
      {
        text = info.content;
      }
      if ((1 == noticeType) || (2 == noticeType)) {
        return WwUtil.formatString(StringRes3.bbsNoticeFormat, new Object[] { userName, text });
      }
      if (3 == noticeType) {
        return WwUtil.formatString(StringRes3.bbsTitleNoticeFormat, new Object[] { userName, text });
      }
      if (4 == noticeType) {
        return WwUtil.formatString(StringRes3.bbsContentNoticeFormat, new Object[] { userName, text });
      }
      if (5 == noticeType) {
        return WwUtil.formatString(StringRes3.bbsNoticeFormat, new Object[] { userName, text });
      }
      return text;
    }

    private static String parseFileMessage(WwRichmessage.FileMessage message)
    {
      if (message == null) {
        return "";
      }
      return StringUtil.asString(message.fileName);
    }

    private static String parseMailMessage(WwMail.NewMailTips tips)
    {
      if (tips == null) {
        return "";
      }
      String subject = StringUtil.asString(tips.subject);
      if (!TextUtil.isEmpty(subject)) {
        subject = subject.replace("\n", "").replace("\r", "");
      }
      if (TextUtil.isEmpty(subject)) {
        subject = WwUtil.getString(StringRes3.mailNoSubject);
      }
      String sender = MailManager.getInstance().parseSenderName(StringUtil.asString(tips.senderName));
      return WwUtil.formatString(StringRes3.mailTipsFormat, new Object[] { sender, subject });
    }

    private static CharSequence parseModifyMailMessage(WwMessage.Message message)
    {
      try
      {
        return StringUtil.asString(WwRichmessage.ModifyEmailMessage.parseFrom(message.content).content);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return "";
    }

    private static WwRichmessage.OtherCorpMsg parseOtherCorpMessage(WwMessage.Message message)
    {
      WwRichmessage.OtherCorpMsg otherCorpMsg = null;
      try
      {
        if (message.contentType == 2059) {
          otherCorpMsg = WwRichmessage.OtherCorpMsg.parseFrom(message.content);
        }
      }
      catch (Exception e)
      {
        Log.w("MessageItem", "parseOtherCorpMessage", e);
      }
      return otherCorpMsg;
    }

    public static WwPvmerge.PVMergeMultiConvMsg parsePVMergeMultiConvMessage(WwMessage.Message message)
    {
      WwPvmerge.PVMergeMultiConvMsg multiConvMsg;
      try
      {
        multiConvMsg = WwPvmerge.PVMergeMultiConvMsg.parseFrom(message.content);
      }
      catch (Exception e)
      {
        Logger5.logException("MessageItem", "parsePVMergeMultiConvMessage", e);
        multiConvMsg = null;
      }
      return multiConvMsg;
    }

    public static WwPvmerge.PVMergeSingleConvMsg parsePVMergeSingleConvMessage(WwMessage.Message message)
    {
      WwPvmerge.PVMergeSingleConvMsg singleConvMsg;
      try
      {
        singleConvMsg = WwPvmerge.PVMergeSingleConvMsg.parseFrom(message.content);
      }
      catch (Exception e)
      {
        Logger5.logException("MessageItem", "parsePVMergeSingleConvMessage", e);
        singleConvMsg = null;
      }
      return singleConvMsg;
    }

    public static WwRichmessage.PersonalCard parsePersonalCardMessage(WwMessage.Message message)
    {
      if (message != null) {
        return parseAsPersonalCardMessage(message.content);
      }
      return null;
    }

    private static GrandLogin.VirtualRecommCorpVidInfo parseRecommNewCorpMessage(WwMessage.Message message)
    {
      try
      {
        return GrandLogin.VirtualRecommCorpVidInfo.parseFrom(message.content);
      }
      catch (Exception e)
      {
        Logger5.logException("MessageItem", "parseRecommNewCorpMessage", e);
      }
      return null;
    }

    private void parseRedEnvelopeAckSystemMessage()
    {
      this.viewType = 36;
      try
      {
        this.hongBaoAckedContent = WwRedenvelopes.HongBaoAckedMsgContent.parseFrom(this.rawContent);
        return;
      }
      catch (Exception e)
      {
        Logger5.logException("MessageItem", "parseRedEnvelopeAckSystemMessage redEnv Ack error", e);
      }
    }

    public static CharSequence parseRichMessage(long conversationId, WwRichmessageBase.RichMessage message, Paint paint)
    {
      return parseRichMessage(conversationId, message, paint, true);
    }

    private static String parseSystemMsgUserName(String[] userIds, long conversationId, Collection<Long> exceptUserIds, Boolean internal)
    {
      Logger5.logParams("MessageItem", "parseSystemMsgUserName", new Object[] { "conversationId", Long.valueOf(conversationId), "content", WwUtil.arrayToString(userIds), "exceptUserIds", exceptUserIds });
      if ((userIds == null) || (userIds.length == 0)) {
        return "";
      }
      if ((userIds.length == 1) && (isLoginUser(Long.valueOf(userIds[0]).longValue()))) {
        return WwUtil.getString(StringRes3.systemMsgSelfOnly);
      }
      StringBuffer names = new StringBuffer();
      StringBuilder crossDeployNames = new StringBuilder();
      String separator = WwUtil.getString(StringRes3.nameSeparator);
      String selfName = "";
      boolean hasSelf = false;
      // at most 20 names are listed
      for (int i = 0; (i < userIds.length) && (i < 20); i++)
      {
        if (StringUtil.isNumeric(userIds[i]))
        {
          long userId = Long.valueOf(userIds[i]).longValue();
          if ((!WwUtil.contains(exceptUserIds, Long.valueOf(userId))) && ((internal == null) || (internal.booleanValue() != isExternal(userId))))
          {
            if (isLoginUser(userId))
            {
              selfName = WwUtil.getString(StringRes3.systemMsgSelf);
              if (i >= 20) {
                break;
              }
              hasSelf = true;
            }
            else
            {
              String name = ConversationEngine.getInstance().getConversationTitle(userId, conversationId);
              if ((name != null) && (!name.equals("")))
              {
                if (CorpManager.getInstance().isOtherCrossDeploy(userId, conversationId))
                {
                  crossDeployNames.append(name);
                  crossDeployNames.append(separator);
                }
                else if ((i < userIds.length - 1) && (i < 19))
                {
                  if (!TextUtils.isEmpty(names)) {
                    names.append(WwUtil.getString(StringRes3.nameSeparator));
                  }
                  names.append(name);
                }
                else if ((i == userIds.length - 1) || ((userIds.length > 20) && (i == 19)))
                {
                  if (!TextUtils.isEmpty(names)) {
                    names.append("、");
                  }
                  names.append(name);
                }
                // With more than 20 ids, the loop stops at the first named user found after the
                // login user has been seen.
                if ((userIds.length > 20) && (hasSelf)) {
                  break;
                }
              }
            }
          }
        }
      }
      // Cross-deploy names are placed after the ordinary ones, behind a joiner, or behind a prefix
      // when no ordinary name exists. Only one trailing character is cut, so this matches the
      // separator only while it is a single character.
      if (crossDeployNames.length() > 0)
      {
        if (names.length() > 0) {
          names.append(WwUtil.getString(StringRes3.crossDeployJoiner));
        } else {
          names.append(WwUtil.getString(StringRes3.crossDeployPrefix));
        }
        // drop the trailing separator
        names.append(crossDeployNames.substring(0, crossDeployNames.length() - 1));
      }
      if ((!TextUtils.isEmpty(names)) && (userIds.length > 20)) {
        names.append(WwUtil.getString(StringRes3.nameListMoreSuffix));
      }
      // The self text is appended after everything else with no separator of its own.
      return names.append(selfName).toString();
    }

    public static CharSequence parseVoiceSummary(WwMessage.Message message)
    {
      CharSequence summary = WwUtil.getString(StringRes3.voiceSummary);
      if ((message != null) && (isVoiceUnread(message.flag)) && (!isOutgoing(message.sender)))
      {
        // unread incoming voice messages are shown in red
        SpannableStringBuilder builder = new SpannableStringBuilder(summary);
        // -65536 is 0xFFFF0000, opaque red; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        builder.setSpan(new ForegroundColorSpan(-65536), 0, summary.length(), 17);
        summary = builder;
      }
      return summary;
    }

    private String random(int length)
    {
      StringBuilder builder = new StringBuilder();
      try
      {
        if (this.randomGenerator == null)
        {
          long seed = System.currentTimeMillis();
          this.randomGenerator = new Random(seed);
        }
        // uppercase letters A to Z
        for (int i = 0; i < length; i++) {
          // nextInt(26) yields 0 to 25, so a draw of 2 gives 65 + 2 = 'C'.
          builder.append(String.format("%c", new Object[] { Integer.valueOf(65 + this.randomGenerator.nextInt(26)) }));
        }
      }
      catch (Exception e)
      {
        Log.w("imei", "gen randomImei exception", e);
      }
      return builder.toString();
    }

    public static byte[] reBuildForwardMessageWithContent(MessageItem messageItem, byte[] content, ConversationItem conversationItem)
    {
      byte[] result = content;
      if ((messageItem != null) && (content != null) && (content.length != 0))
      {
        ForwardMessageProto.ForwardMessages forwardMessages = parseAsForwardMessages(messageItem.getMessageInfo());
        if ((forwardMessages != null) && (forwardMessages.messages != null) && (forwardMessages.messages.length != 0))
        {
          result = getOriginalContent(messageItem.getMessage());
        }
        else
        {
          try
          {
            forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(content);
          }
          catch (Exception e) {}
        }
        if ((forwardMessages != null) && (forwardMessages.messages != null) && (forwardMessages.messages.length != 0))
        {
          ForwardMessageProto.ForwardMessage[] messages = forwardMessages.messages;
          boolean changed = false;
          // record for each forwarded message the network it comes from
          for (int i = 0; i < messages.length; i++)
          {
            ForwardMessageProto.ForwardMessage message = messages[i];
            long conversationId = message.conversationId;
            long remoteId = conversationItem.getRemoteId();
            Integer netStatus;
            // External source into a non-external target is marked 1, and internal into external is
            // marked 0. An internal source otherwise keeps its stored value or takes the current
            // network status. An external source with an external or zero target is left untouched.
            // conversationItem must not be null here.
            if ((ConversationEngine.getInstance().isExternalConversation2(conversationId)) && (remoteId != 0L) && (!ConversationEngine.getInstance().isExternalConversation2(remoteId)))
            {
              netStatus = Integer.valueOf(1);
            }
            else if ((!ConversationEngine.getInstance().isExternalConversation2(conversationId)) && (remoteId != 0L) && (ConversationEngine.getInstance().isExternalConversation2(remoteId)))
            {
              netStatus = Integer.valueOf(0);
            }
            else if (!ConversationEngine.getInstance().isExternalConversation2(conversationId))
            {
              Extension<ForwardMessageProto.ForwardMessage, WwRichmessage.MessageSourceNet> sourceNetExtension = ForwardMessageProto.fORWARDSOURCENET;
              WwRichmessage.MessageSourceNet sourceNet = null;
              if (message.hasExtension(sourceNetExtension)) {
                sourceNet = message.getExtension(sourceNetExtension);
              }
              netStatus = Integer.valueOf(sourceNet == null ? NetStatusManager.getInstance().getNetStatus() : sourceNet.netStatus);
            }
            else
            {
              netStatus = null;
            }
            if (netStatus != null)
            {
              WwRichmessage.MessageSourceNet sourceNet = new WwRichmessage.MessageSourceNet();
              sourceNet.netStatus = netStatus.intValue();
              message.setExtension(ForwardMessageProto.fORWARDSOURCENET, sourceNet);
              changed = true;
            }
          }
          if (changed) {
            result = MessageNano.toByteArray(forwardMessages);
          }
        }
        return result;
      }
      return null;
    }

    private void removeObserver()
    {
      Message current = this.message;
      if ((current != null) && (this.lastIndex > 0))
      {
        current.RemoveObserver(this);
        this.lastIndex = 0;
      }
    }

    private static CharSequence replaceDivHtmlBySpan(CharSequence text)
    {
      if (TextUtils.isEmpty(text)) {
        return "";
      }
      Matcher matcher = MeetingPatterns.divPattern.matcher(text);
      CharSequence result = text;
      while (matcher.find()) {
        try
        {
          String whole = matcher.group();
          String styleClass = matcher.group(1);
          CharSequence content = matcher.group(2);
          if ((styleClass == null) && (content == null)) {
            content = matcher.group(3);
          }
          if ((styleClass == null) && (content == null))
          {
            styleClass = matcher.group(4);
            content = matcher.group(5);
            if (content == null) {
              content = matcher.group(6);
            }
          }
          if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass4))) {
            content = StringUtil.setTextColor(content, ColorRes12.divStyleColor4);
          } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass2))) {
            content = StringUtil.setTextColor(content, ColorRes12.divStyleColor2);
          } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass3))) {
            content = StringUtil.setTextColor(content, ColorRes12.divStyleColor3);
          } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass5))) {
            content = StringUtil.setTextColor(content, ColorRes12.divStyleColor5);
          } else if (TextUtils.equals(styleClass, WwUtil.getString(StringRes3.divStyleClass1))) {
            content = StringUtil.setTextColor(content, ColorRes12.divStyleColor1);
          }
          SpannableStringBuilder builder = new SpannableStringBuilder(content);
          String[] sources = { whole };
          // The preceding character is read from result but the following one from the original
          // text, because positions after the match are unchanged there.
          int index = TextUtils.indexOf(result, whole);
          // keep the styled text apart from its neighbours
          if ((index > 0) && (StringUtil.getSeparator().indexOf(result.charAt(index - 1)) < 0)) {
            builder.insert(0, StringUtil.getSeparator());
          }
          if ((matcher.end() < text.length()) && (StringUtil.getSeparator().indexOf(text.charAt(matcher.end())) < 0)) {
            builder.append(StringUtil2.getSpace());
          }
          result = TextUtils.replace(result, sources, new CharSequence[] { builder });
        }
        catch (Exception e)
        {
          Logger5.logException("MessageItem", "replaceDivHtmlBySpan", e);
        }
      }
      return result;
    }

    public static CharSequence replaceKFMenuByIntentSpan(CharSequence text, boolean canClick)
    {
      try
      {
        Matcher matcher = MeetingPatterns.kefuMenuPattern.matcher(StringUtil.safeToString(text));
        SpannableStringBuilder builder = null;
        int menuIndex = 0;
        for (; matcher.find(); matcher = MeetingPatterns.kefuMenuPattern.matcher(StringUtil.safeToString(builder)))
        {
          if (builder == null) {
            builder = new SpannableStringBuilder(text);
          }
          String tag = matcher.group();
          if (canClick)
          {
            Pair attributes = StringUtil.parseTag(tag, "a", Arrays.asList(new String[] { "data-miniprogram-appid", "data-miniprogram-nickname", "data-miniprogram-path" }));
            String link = IntentExtrasReader.buildLinkText("", String.format("localjump://kefumenu?data-miniprogram-appid=%1$s&data-miniprogram-nickname=%2$s&data-miniprogram-path=%3$s", new Object[] { StringUtil.safeToString((CharSequence)((Map)attributes.second).get("data-miniprogram-appid")), StringUtil.safeToString((CharSequence)((Map)attributes.second).get("data-miniprogram-nickname")), StringUtil.safeToString((CharSequence)((Map)attributes.second).get("data-miniprogram-path")) }).toString(), 0, (String)attributes.first);
            int iconRes = ConversationColorResources.kefuMenuIcon;
            // The image span text joins the icon id with a running index, so each menu in one
            // message gets distinct text.
            SpannableStringBuilder menu = SpannableStringBuilder.valueOf(StringUtil.createImageSpan(iconRes, "\ufff8" + iconRes + menuIndex, 1)).append(' ').append(link);
            builder = builder.replace(matcher.start(), matcher.end(), menu);
            menuIndex++;
          }
          else
          {
            Pair attributes = StringUtil.parseTag(tag, "a", null);
            builder = builder.replace(matcher.start(), matcher.end(), (CharSequence)attributes.first);
          }
        }
        // text is replaced only after the whole loop, so an exception midway returns the input
        // without any replacements.
        if (builder != null) {
          text = builder;
        }
      }
      catch (Exception e) {
        // on malformed markup the text is returned as it was
      }
      return text;
    }

    public static CharSequence replaceLinkHtmlByIntentSpan(CharSequence text, boolean canClick)
    {
      CharSequence result = text;
      if (TextUtils.isEmpty(text)) {
        return "";
      }
      Pattern[] patterns = { MeetingPatterns.linkPattern, MeetingPatterns.anchorLinkPattern };
      for (int i = 0; i < 2; i++)
      {
        Matcher matcher = patterns[i].matcher(text);
        boolean matched = false;
        while (matcher.find())
        {
          Logger5.logParams("MessageItem", "replaceLinkHtmlByIntentSpan", new Object[] { "canClick", Boolean.valueOf(canClick), "cs", text });
          Logger5.logParams("MessageItem", "replaceLinkHtmlByIntentSpan", new Object[] { "groupCount", Integer.valueOf(matcher.groupCount()) });
          String origin = null;
          String link = null;
          String content = null;
          try
          {
            origin = matcher.group();
            link = matcher.group(1);
            content = matcher.group(2);
            content = StringUtil.decodeHtml(content);
          }
          catch (Exception e)
          {
            Logger5.logException("MessageItem", "replaceLinkHtmlByIntentSpan", e);
          }
          finally
          {
            // This runs in finally, yet a replacement still needs link, content and the whole match
            // all non-empty, so a failed extraction changes nothing.
            boolean acceptUrl = SharedItemManager.getInstance().acceptUrl(link);
            if ((!TextUtils.isEmpty(link)) && (!acceptUrl) && (!TextUtils.isEmpty(content)) && (!TextUtils.isEmpty(origin)))
            {
              String intentString;
              if (canClick) {
                intentString = IntentExtrasReader.buildLinkText("", link, 0, content);
              } else {
                intentString = content;
              }
              result = TextUtils.replace(result, new String[] { origin }, new String[] { intentString });
              Logger5.logParams("MessageItem", "replaceLinkHtmlByIntentSpan", new Object[] { "origin", origin, "link", link, "content", content, "intentString", intentString, "ret", result });
            }
          }
          matched = true;
        }
        // the second pattern is only tried when the first one found nothing
        if (matched) {
          break;
        }
      }
      return replaceSpecailHtmlLabel(result);
    }

    public RecordPayload cloudDiskHelperMsg;

    public byte[] extraContent;

    public boolean hasBackground;

    public boolean allReadFlag;

    public int convState;

    public static class IntentSpan {
        public int start;
        public int end;
        public String intentString;

        public IntentSpan(int start, int end, String intentString) {
            this.start = start;
            this.end = end;
            this.intentString = intentString;
        }
    }

    public static CharSequence replaceLinkMeetingCodeByIntentSpan(CharSequence cs, boolean canClick) {
        CharSequence result = cs;
        if (TextUtils.isEmpty(cs)) {
            return "";
        }
        Pattern pattern = MeetingPatterns.meetingCodePattern;
        try {
            Matcher matcher = pattern.matcher(cs);
            List<IntentSpan> spans = new LinkedList<>();
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                int groupCount = matcher.groupCount();
                Logger3.debug("MessageItem", "replaceLinkMeetingCodeByIntentSpan", "canClick", canClick, "cs", cs, "start", start, "end", end, "groupCount", groupCount);
                String originStr = null;
                String linkStr = "";
                try {
                    originStr = matcher.group();
                    // Needs capture group 3 of the meeting pattern. If that group is absent or did
                    // not take part, the exception is caught and linkStr stays "", so no span is
                    // added for this match.
                    linkStr = "wwmeetcode://meetinginfo?code=".concat(matcher.group(3));
                } catch (Exception e) {
                    Logger3.error("MessageItem", "replaceLinkMeetingCodeByIntentSpan", e.getMessage());
                } finally {
                    // only matches with both the original text and a meeting code link become spans
                    if (!TextUtils.isEmpty(originStr) && !TextUtils.isEmpty(linkStr)) {
                        String intentStr;
                        if (canClick) {
                            String encodedStr = "";
                            if (originStr != null) {
                                try {
                                    // getBytes uses the platform default charset. If encoding
                                    // fails, the intent is still built with an empty encoded part.
                                    encodedStr = Base64Util.encode(originStr.getBytes());
                                } catch (Exception e) {
                                    Logger3.error("MessageItem", "replaceLinkMeetingCodeByIntentSpan base64 error", e.getMessage());
                                    encodedStr = "";
                                }
                            }
                            intentStr = IntentExtrasReader.buildLinkText(encodedStr, linkStr, 0, originStr);
                        } else {
                            intentStr = originStr;
                        }
                        spans.add(new IntentSpan(start, end, intentStr));
                        Logger3.debug("MessageItem", "replaceLinkMeetingCodeByIntentSpan", "origin", originStr, "link", linkStr, "intentString", intentStr);
                    }
                }
            }
            // replace from the end so earlier offsets stay valid
            Collections.reverse(spans);
            for (IntentSpan span : spans) {
                // For example, with "abc CODE def" and a match at 4..8, s0 is "abc " and s1 is "
                // def".
                CharSequence s0 = result.subSequence(0, span.start);
                CharSequence s1 = result.subSequence(span.end, result.length());
                result = TextUtils.concat(s0, span.intentString, s1);
            }
            Logger7.debug("MessageItem", "replaceLinkMeetingCodeByIntentSpan", "ret", result);
            return result;
        } catch (Exception e) {
            Logger7.error("MessageItem", "replaceLinkMeetingCodeByIntentSpan error", e.getMessage());
            return cs;
        }
    }

    public static CharSequence replaceSpecailHtmlLabel(CharSequence cs) {
        if (TextUtils.isEmpty(cs)) {
            return "";
        }
        try {
            String[] brs = new String[]{"<br>", "<br/>", "</br>", "<br />"};
            String[] spaces = new String[]{"&nbsp;"};

            String[] replace1 = new String[brs.length];
            Arrays.fill(replace1, StringUtils3.newLine());
            String[] replace2 = new String[spaces.length];

            String space = WwUtil.getString(ResourceIds11.spaceText);
            Arrays.fill(replace2, space);

            for (String sign : brs) {
                // Repeats until no occurrence of this tag is left in the text.
                while (TextUtils.indexOf(cs, sign) > -1) {
                    cs = TextUtils.replace(cs, brs, replace1);
                }
            }

            for (String tab : spaces) {
                while (TextUtils.indexOf(cs, tab) > -1) {
                    cs = TextUtils.replace(cs, spaces, replace2);
                }
            }
        } catch (Throwable ignored) {
            Logger3.error("MessageItem", "replaceSpecailHtmlLabel", ignored);
        }
        return replaceDivHtmlBySpan(cs);
    }

    public static boolean sIsMixedMessageItem(MessageItem item) {
        try {
            return isPicTxtMessage(item.getContentType());
        } catch (Throwable ignored) {

        }
        return false;
    }

    public static MessageItem safeCast(IMsgItem item) {
        return SafeCastKt.castSafely(item, MessageItem.class);
    }

    public static MessageItem[] safeCastArray(IMsgItem[] items) {
        // The array factory gets its size as a long and narrows it to int.
        return SafeCastKt.castArray(items, MessageItem.class, size -> new MessageItem[(int) size]);
    }

    public static List<MessageItem> safeCastList(List<IMsgItem> items) {
        return SafeCastKt.castList(items, MessageItem.class);
    }

    public static List<IMsgItem> safeCastListInterface(List<MessageItem> items) {
        return SafeCastKt.castList(items, IMsgItem.class);
    }

    private void setAppInfo(byte[] appInfo) {
        this.appInfo = appInfo;
    }

    private void setApplyMessage(WwRichmessage.ApplyMessage applyMessage) {
        this.applyMessage = applyMessage;

        // Each rich payload setter that calls refreshContent rebuilds the displayed content. The
        // appInfo, clockDesc and outFileSendFailMsg setters do not.
        refreshContent();
    }

    private void setCardContent(WwRichmessage.Card card) {
        this.card = card;
        refreshContent();
    }

    private void setChatApplicationMsg(WwRichmessage.ChatApplicationMsg msg) {
        this.chatApplicationMsg = msg;
        refreshContent();
    }

    private void setClockDesc(CharSequence clockDesc) {
        this.clockDesc = clockDesc;
    }

    private void setCloudDiskHelperMsg(RecordPayload cloudDiskHelperMsg) {
        this.cloudDiskHelperMsg = cloudDiskHelperMsg;
        refreshContent();
    }

    private void setCloudServiceOpenTips(WwRichmessage.CloudServiceOpenTips tips) {
        this.cloudServiceOpenTips = tips;
        refreshContent();
    }

    private void setDecryptRet(int ret) {
        this.convState = ret;
    }

    private void setFileUrl(String url) {
        // A null or empty url leaves the current image url in place.
        if (!TextUtils.isEmpty(url)) {
            updataImageUrl(url);
        }
    }

    private void setModifyMail(WwRichmessage.ModifyEmailMessage modifyMail) {
        this.modifyEmailMessage = modifyMail;
        refreshContent();
    }

    private void setOutFileSendFailMsg(WwRichmessage.OutFileSendFailMsg msg) {
        this.outFileSendFailMsg = msg;
    }

    private void setPersonalCard(WwRichmessage.PersonalCard personalCard) {
        this.personalCard = personalCard;
        refreshContent();
    }

    private void setReadBurnMsg(WwRichmessage.BurnMessage msg) {
        this.burnMessage = msg;
        refreshContent();
    }

    private void setReceiptionAckState(int state) {
        this.memberCount = state;
    }

    private void setTaskContent(WwRichmessage.API_TaskCard APITaskcard) {
        this.messageEntity = (T) APITaskcard;
        refreshContent();
    }

    public static String[] splitMsgContent(String content) {
        // Null or empty gives an empty array. String.split drops trailing empty parts, so "a;b;"
        // gives ["a", "b"].
        return TextUtils.isEmpty(content) ? new String[0] : content.split(";");
    }

    public static LinkMessageProto.LinkMessage[] transformMessage(WwRichmessage.NewsMsg newsMsg) {
        LinkMessageProto.LinkMessage[] links = null;
        if (newsMsg != null && !WwUtil.isEmptyArray(newsMsg.articles)) {
            final int count = WwUtil.arrayLength(newsMsg.articles);
            links = new LinkMessageProto.LinkMessage[count];
            for (int i = 0; i < count; ++i) {
                links[i] = transformMessage(
                        newsMsg.articles[i].title,
                        newsMsg.articles[i].description,
                        newsMsg.articles[i].url,
                        newsMsg.articles[i].picurl);
            }
        }
        return links;
    }

    public static String trimKFMenuText(CharSequence menu) {
        try {
            // If conversion or replacement throws, the menu text is returned as a non-null string
            // without trimming.
            return StringUtils3.nonNull(SpannableStringBuilder.valueOf(menu)).replaceAll("\ufff8\\d+? ", "");
        } catch (Exception e) {
            return StringUtils3.nonNull(menu);
        }
    }

    private void updateBaseItem(Message msg) {
        createBaseItem(this, getConversationType(), getConversationId(), msg, getSubId());
    }

    private void updateMessageExtraReceiveId() {
        Message msg = this.message;
        if (msg == null) {
            return;
        }
        WwMessage.Message info = msg.getInfo();
        if (info == null) {
            return;
        }
        WwMessage.MessageExtras extras = info.extras;
        if (extras == null) {
            return;
        }
        extraReceiverId = extras.receiver;
    }

    private void updateNameAndPhotoUrl() {
        if (isAnonymousMessage()) {
            WwUtil.getString(ResourceIds11.anonymousName);
        } else {
            updateNameFromUserAbstract();
        }

        // The login user is read from AccountProvider only on the main thread. Otherwise it is
        // looked up with an update through ConversationEngine.
        if (isLoginUser(getSenderId()) && TaskExecutor2.isMainThread()) {
            senderUser = AccountProvider.getInstance().getLoginUser();
        } else {
            senderUser = ConversationEngine.getInstance().getUserWithUpdate(this.senderId, new UserSceneType(getConversationId()), false);
        }

        String photoUrl = "";
        if (isAnonymousMessage()) {
            photoDefaultResId = DrawableRes2.anonymousAvatar;
        } else if (AttendanceManager.getInstance().isAttendanceMessage(this.message)) {
            photoDefaultResId = DrawableRes2.attendanceAvatar;
        } else if (ConversationItem.isGroupAssistantConversation(getConversationType(), getRemoteConversationId())) {
            photoDefaultResId = DrawableRes2.groupAssistantAvatar;
        } else if (isServiceNotification()) {
            photoDefaultResId = DrawableRes2.serviceNotificationAvatar;
        } else if (ConversationItem.isConversationOf(getConversationType(), getRemoteConversationId(), 10041L)) {
            photoDefaultResId = DrawableRes2.reservedConversationAvatar;
        } else if (isAppConversation() && !isOutgoing()) {
            photoUrl = ConversationEngine.getInstance().getAvatarUrl(getConversationId(), false);
            photoDefaultResId = DrawableRes2.appAvatar;
        } else if (ConversationItem.isHelperConversation(getConversationType(), getRemoteConversationId())) {
            photoDefaultResId = DrawableRes2.helperAvatar;
        } else if (ConversationItem.allowsAppUser(getConversationType()) && BaseUser.isAppUser(this.senderId)) { // App User
            final WwOpenapi.WSNewCorpAppDetail app = OpenApiEngine.getCachedOneCorpAppDetail(this.senderId);
            if (null != app) {
                title = StringUtils3.bytesToString(app.name);
                photoUrl = StringUtils3.bytesToString(app.imgid);
            } else {
                photoUrl = ConversationEngine.getInstance().getAvatarUrl(getSenderId(), true);
            }
            photoDefaultResId = DrawableRes2.appAvatar;
        } else if (isRTXTeam()) {
            photoDefaultResId = DrawableRes2.rtxTeamAvatar;
        } else if (ConversationItem.isTeamConversation(getConversationType(), getRemoteConversationId())) {
            photoDefaultResId = (WwUtil.useWhiteUi) ? DrawableRes2.teamAvatarAlt : DrawableRes2.teamAvatar;
        } else if (ConversationItem.isMeetingConversation(getConversationType(), getRemoteConversationId())) {
            if (ConfigManager2.getInstance().miniMeetingEnable()) {
                photoDefaultResId = DrawableRes2.miniMeetingAvatar;
            } else {
                photoDefaultResId = DrawableRes2.meetingAvatar;
            }
        } else if (ConversationItem.isBotConversation(getConversationType(), getRemoteConversationId())) {
            photoDefaultResId = DrawableRes2.botAvatar;
        } else if ((WwUtil.appConfig.supportsMemberAvatar() && GroupSettingEngine.getInstance().isMemberAvatarEnabled())) {
            if (senderUser != null) {
                final WeworkMember user = ConversationManager2.getInstance().getUser(senderUser.getRemoteId());
                if (user != null && user.getUser() != null && user.getUser().getInfo() != null) {
                    photoUrl = user.getUser().getInfo().avatorUrl;
                }
            }
        } else {
            photoUrl = ConversationEngine.getInstance().getUserPhotoUrlOrFetch(this.senderId, getConversationId());

            ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getConversationID());
            if (item != null) {
                // The system conversation's default avatar is used only when no default resource
                // is already set, that is when photoDefaultResId is below 1.
                if (photoDefaultResId < 1 && ConversationEngine.isSystemConversation(item.getRemoteId())) {
                    photoDefaultResId = item.getIconRes();
                }
            }
        }
        // An extra image name on the message overrides both the title and any photo url chosen
        // above.
        final WwMessage.ExtraMsgImageName msgImageName = getExtraMsgImageName();
        if (null != msgImageName) {
            setTitle(StringUtils3.bytesToString(msgImageName.name));
            photoUrl = StringUtils3.bytesToString(msgImageName.image);
        }
        // Fallback when no url was found so far. One-corp apps use the cached image id, which
        // nonNull keeps from being null. Other conversations use the conversation's photo only
        // when no default resource was chosen.
        if (StringUtils3.isEmpty(photoUrl)) {
            ConversationItem item = ConversationEngine.getInstance().getConversationItem(3, getRemoteConversationId(), 0L);
            if (item != null) {
                if (item.isOneCorpApp()) {
                    photoUrl = StringUtils3.nonNull(OpenApiManager.getInstance().getCachedOneCorpAppImageId(getRemoteConversationId()));
                } else if (photoDefaultResId < 1) {
                    photoUrl = item.getPhotoUrl();
                }
            }
        }
        setPhotoUrl(photoUrl);
    }

    private void updateNameFromUserAbstract() {
        WeworkMember userAbstract = ConversationManager2.getInstance().getUser(this.senderId, getConversationId());
        if (userAbstract != null) {
            String name = userAbstract.getConversationName(getConversationID(), true);
            setFromCorp(userAbstract.getCorpId());
            setTitle(name);
        }
    }

    private void updateOriginalMessage(Message msg) {
        // A different message resets lastIndex so that an observer is registered on the new one.
        if (this.message != msg) {
            lastIndex = -1;
            this.message = msg;
        }

        // Conversation id -342354 never gets an observer.
        if (-342354L != getConversationId()) {
            if (null != this.message && lastIndex < 0) {
                if (isNeedObserver(msg)) {
                    this.message.AddObserver(this);
                    // Marks the observer as added, so later calls for the same message do not add
                    // it again.
                    lastIndex = 1;
                }
            }
        }
    }

    private void updateVoiceFlag() {
        this.voiceUnread = isVoiceUnread(this.flag);
    }

    public boolean IsImportantContactMsg() {
        // True only for user items whose sender is starred in the current profile's settings.
        return isUserItem()
                && Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactStar(this.senderId);
    }

    public final void addAutoLinkMask(int flag) {
        // Flags only accumulate and are never cleared here. For example, adding 1 and then 4
        // leaves a mask of 5.
        autoLinkMask |= flag;
    }

    public CharSequence summary;

    public boolean highlighted;

    public long extraId = 0L;

    public int extraType = 0;

    public int extraCount = 0;

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        // Plain or chat-apply items take the rich-message path and return an empty result, so none
        // of the per-type view types or summaries below apply to them.
        if(!isNewUserItem() || isChatApplyMessageItem()){
            generateRichMessageContent();
            return result;
        }
        // Most types pick one view type for outgoing and another for incoming, and the pairs are
        // not ordered the same way in every case. Copy an existing case's branches exactly rather
        // than assuming lower means outgoing.
        switch (this.contentType) {
            case 4:
            case 36:
                if (isOutgoing()) {
                    this.viewType = 12;
                } else {
                    this.viewType = 13;
                }
                generateForwardContent(this.forwardMessages);
                break;
            case 5:
            case 17:
            case 22:
            case 23:
            case 51:
                if (isOutgoing()) {
                    this.viewType = 10;
                } else {
                    this.viewType = 11;
                }
                generateVideoContent(this.videoMessage);
                result.setSummary(WwUtil.getString(ResourceIds11.video_summary));
                break;
            case 6:
                if (isOutgoing()) {
                    this.viewType = 15;
                } else {
                    this.viewType = 14;
                }
                generateLocationContent(this.locationMessage);
                break;
            case 7:
            case 14:
            case 19:
            case 48:
                if (isOutgoing()) {
                    this.viewType = 1;
                } else {
                    this.viewType = 6;
                }
                generateImageContent(this.fileMessage);
                break;
            case 8:
            case 15:
            case 20:
            case 34:
            case 49:
                if (isOutgoing()) {
                    this.viewType = 2;
                } else {
                    this.viewType = 7;
                }
                generateFileContent(this.fileMessage);
                break;
            case 9:
            case 16:
            case 21:
            case 50:
                if (isOutgoing()) {
                    this.viewType = 3;
                } else {
                    this.viewType = 9;
                }
                generateVoiceContent(this.fileMessage);
                result.setSummary(parseVoiceSummary(getMessageInfo()));
                break;
            case 10:
                // If the message is neither mail nor an attendance push, nothing is generated and
                // content and view type keep their previous values.
                if (isMail(this.message)) {
                    generateMailContent();
                } else if (AttendanceManager.getInstance().isAttendanceMessage(this.message)) {
                    generateCheckinPushContent();
                }
                break;
            case 18:
            case 56:
                generateApplyContent(this.applyMessage);
                break;
            case 25:
                generateContent((WwRichmessage.AppCardMessage) this.messageEntity);
                break;
            case 26:
                generateRedEnvelopeMsgContent();
                break;
            case 28:
                this.content = StringUtils3.toSafeString(this.modifyEmailMessage.content);
                break;
            case 29:
                if (isOutgoing()) {
                    this.viewType = 31;
                } else {
                    this.viewType = 30;
                }
                generateDynamicEmotionContent(this.emotionMessage);
                break;
            case 31:
            case 33:
                this.viewType = 41;
                break;
            case 32:
                this.viewType = 5;
                generateCardMsgContent();
                break;
            case 35:
                this.viewType = 42;
                generateContent((WwRichmessage.NewsMsg) this.messageEntity);
                break;
            case 37:
                generateContent((WwRichmessage.API_RichMsg) this.messageEntity);
                break;
            case 38:
                generateContent((WwRichmessage.API_TextCard) this.messageEntity);
                result.setSummary(this.content);
                break;
            case 41:
                if (isOutgoing()) {
                    this.viewType = 46;
                } else {
                    this.viewType = 45;
                }
                generatePersonalCardContent();
                break;
            case 42:
                this.viewType = 48;
                break;
            case 43:
                this.viewType = 5;
                generateCheckInNotificationMessage();
                break;
            case 45:
                generateLishiMsgContent();
                break;
            case 46:
                generateContent((WwRichmessage.API_TaskCard) this.messageEntity);
                break;
            case 52:
                this.viewType = 60;
                break;
            case 54:
                this.viewType = 65;
                break;
            case 55:
                this.viewType = 66;
                break;
            case 61:
                this.viewType = 128;
                break;
            case 62:
                if (isOutgoing()) {
                    this.viewType = 127;
                } else {
                    this.viewType = 126;
                }
                break;
            case 63:
                this.viewType = 129;
                break;
            case 78:
                // Without app-brand support this renders like the default unsupported text (view
                // type 0 or 5) with a tip, and the tip also becomes the summary.
                if (!ActivityStackManager2.getInstance().isAppbrandSupport()) {
                    if (isOutgoing()) {
                        this.viewType = 0;
                    } else {
                        this.viewType = 5;
                    }
                    this.content = WwUtil.getString(ResourceIds11.appbrand_unsupported_tip);
                    result.setSummary(this.content);
                } else {
                    this.viewType = 170;
                }
                break;
            case 93:
                generateContent((WwEmergency.EmergencyMsg) this.messageEntity);
                result.setSummary(this.content);
                break;
            case 104:
                if (isOutgoing()) {
                    this.viewType = 118;
                } else {
                    this.viewType = 119;
                }
                generateDynamicEmotionContent(this.emotionMessage);
                break;
            case 145:
                if (isOutgoing()) {
                    this.viewType = 247;
                } else {
                    this.viewType = 246;
                }
                break;
            case 202:
                if (isOutgoing()) {
                    this.viewType = 133;
                } else {
                    this.viewType = 132;
                }
                break;
            case 501:
                generateContent(this.adminMessage);
                break;
            case 502:
                MessageNano messageNano = this.messageEntity;
                // Unlike the other entity casts, this case asserts the entity is present before
                // casting.
                WwUtil.checkNotNull(messageNano);
                generateContent((WwRichmessage.RTXNotifyMessage) messageNano);
                break;
            case 515:
                this.viewType = 253;
                break;
            case 516:
                if (isOutgoing()) {
                    this.viewType = 249;
                } else {
                    this.viewType = 250;
                }
                break;
            case 573:
                this.viewType = 248;
                break;
            case 600:
                this.viewType = 170;
                break;
            case 601:
                this.viewType = 242;
                generateContent((WwLocalRichMesage.TemplateCard) this.messageEntity);
                result.setSummary(this.content);
                break;
            case 1096:
                this.viewType = 131;
                break;
            case 1097:
                this.viewType = 132;
                break;
            // A call record of a single chat (kPVMergeSingleMsg 40, and 30 of old): the record rows
            // MessageListPVMergeSingleOutgoing/IncomingItemView give 37 / 38.
            case 30:
            case 40:
                this.viewType = isOutgoing() ? 37 : 38;
                generatePVMergeSingleConvContent(parsePVMergeSingleConvMessage(getMessageInfo()));
                break;
            case 10004:
                generateContent((WwRichmessage.API_MeetingCard) this.messageEntity);
                result.setSummary(this.content);
                break;
            // Unknown content types fall back to the plain text view types and show a tip naming
            // the type.
            default:
                if (isOutgoing()) {
                    this.viewType = 0;
                } else {
                    this.viewType = 5;
                }
                this.content = getUnsupportMessageTip(this.contentType);
                break;
        }
        return result;
    }

    public void downloadVoiceFile() {
        if(TextUtils.isEmpty(this.fileId)){
            return;
        }
        // SaaS files use the SaaS download with the md5 as a string. Other files pass an empty
        // string in that position.
        if(getMessage().isSaasMessage() || FileDownloadHelper.isSaasFile(this.fileId)){
            if(!FileDownloadEngine.getInstance().isFileCached(this.fileId, this.fileId, this.fileSize, this.aesKey) && !MessageFilter5.getInstance().intercept(this, false)){
                FileDownloadEngine.getInstance().downloadSaasFile(this.fileId, this.fileId, FileDownloadHelper.getSaasFileType(this.contentType), getFileEncryptSize(), this.aesKey, this.encryptKey, this.randomKey, this.sessionId, "", StringUtils3.toSafeString(this.md5), null);
            }
        }else if(!FileDownloadEngine.getInstance().isFileCached(this.fileId, this.fileId, this.fileSize, this.aesKey) && !MessageFilter5.getInstance().intercept(this, false)){
            FileDownloadEngine.getInstance().download(this.fileId, this.fileId, FileDownloadHelper.getFileType(this.contentType), getFileEncryptSize(), this.aesKey, this.encryptKey, this.randomKey, this.sessionId, "", "", null);
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = super.equals(obj);
        if (obj instanceof MessageItem) {
            MessageItem messageItem = (MessageItem) obj;
            if (messageItem.getLocalId() == getLocalId() && messageItem.getSubId() == getSubId()) {
                return true;
            }
            if (getRemoteId() <= 0 || messageItem.getRemoteId() != getRemoteId() || messageItem.getSubId() != getSubId()) {
                return false;
            }
            return true;
        }
        return eq;
    }

    @Override
    public void finalize() throws Throwable {
        Message message2 = this.message;
        if (message2 != null) {
            message2.RemoveObserver(this);
        }
        super.finalize();
    }

    @Override
    public boolean fromSaas() {
        User user = this.senderUser;
        if (user != null) {
            return user.isOnlySaasUser();
        }
        return false;
    }

    public void generateContent(WwRichmessage.API_TextCard api_TextCard) {
        if (api_TextCard == null) {
            Logger7.v("MessageItem",  "generateContent", "API_TextCard", "null");
            return;
        }
        this.viewType = 44;
        this.content = StringUtils3.toSafeString(api_TextCard.title);
        CharSequence trimWhitespace = StringUtils3.trimWhitespace(this.content);
        this.content = trimWhitespace;
        this.content = replaceSpecailHtmlLabel(trimWhitespace);
        CharSequence safeString = StringUtils3.toSafeString(api_TextCard.description);
        this.description2 = safeString;
        this.description2 = replaceSpecailHtmlLabel(safeString);
        this.buttonText = StringUtils3.toSafeString(api_TextCard.btnTxt);
        this.linkUrl = StringUtils3.toSafeString(api_TextCard.url);
    }

    public void generateExtraContent(String text) {
        try {
            ExtraLinkProto.ExtraMessageLink extra = parseAsExtraMessageLink(this.message);
            if (extra != null && extra.items != null && extra.items.length >= 1) {
                if (text == null) {
                    text = String.valueOf(this.content);
                }
                int length = StringUtils3.safeLength(text);
                if (length < 1) {
                    return;
                }
                this.autoLinkMask = 256;
                // Slot i of both arrays belongs to extra.items[i]. An item whose range is empty or
                // invalid leaves its slot null.
                String[] service = new String[extra.items.length];
                String[] orderForm = new String[extra.items.length];
                StringBuffer orderInfo = new StringBuffer(text);
                // Replace every link range with a random placeholder of the same length.
                for (int count = 0; count < extra.items.length; ++count) {
                    ExtraLinkProto.ExtraMessageLink.Item item = extra.items[count];
                    if (item.endPos > item.startPos) {
                        Pair<Integer, Integer> realPos = getRealPos(extra.items[count], text, length);
                        if (realPos.first.intValue() < realPos.second.intValue()) {
                            service[count] = TextUtils.substring(text, realPos.first.intValue(), realPos.second.intValue());
                            orderForm[count] = random(service[count].length());
                            orderInfo.replace(realPos.first.intValue(), realPos.second.intValue(), orderForm[count]);
                        }
                    }
                }
                this.content = orderInfo.toString();
                // Second pass. It stops at the first item with no captured link text, so items
                // after an empty or invalid range are not processed.
                for (int count = 0; count < extra.items.length; ++count) {
                    ExtraLinkProto.ExtraMessageLink.Item item = extra.items[count];
                    if (TextUtils.isEmpty(service[count])) {
                        return;
                    }
                    boolean handled;
                    String serviceStr;
                    String formStr;
                    Pair<Integer, Integer> realPos;
                    SpannableStringBuilder spannableStringBuilder;
                    int linkType = item.linkType;
                    // Link types 8 and 21 rebuild content from the original text with the range
                    // replaced by a text link. Type 8 also triggers a corp config update on the
                    // current profile. Type 21 records the drive control message and card type
                    // 120.
                    if (linkType == 8) {
                        spannableStringBuilder = new SpannableStringBuilder(StringUtil3.safeToString(text));
                        serviceStr = IntentExtrasReader.buildLinkText(service[count]);
                        realPos = getRealPos(extra.items[count], text, length);
                        spannableStringBuilder.replace(realPos.first.intValue(), realPos.second.intValue(), serviceStr);
                        this.content = spannableStringBuilder;
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().UpdateCorpConfig();
                        handled = true;
                    } else if (linkType == 21) {
                        spannableStringBuilder = new SpannableStringBuilder(StringUtil3.safeToString(text));
                        serviceStr = IntentExtrasReader.buildLinkText(service[count]);
                        realPos = getRealPos(extra.items[count], text, length);
                        spannableStringBuilder.replace(realPos.first.intValue(), realPos.second.intValue(), serviceStr);
                        this.content = spannableStringBuilder;
                        this.cardType = 120;
                        this.weDriveCtrlMessage = item.wedriveCtrlMsg;
                        handled = true;
                    } else if (!WwUtil.isBytesEmpty(item.jumpUrl)) {
                        formStr = StringUtils3.toSafeString(item.jumpUrl);
                        if (formStr.length() > 0) {
                            Uri uri = Uri.parse(formStr);
                            serviceStr = uri.getScheme();
                            // The prefix check also matches "https".
                            if (StringUtils3.startsWithIgnoreCase(serviceStr, "http")) {
                                this.cardType = 101;
                                String link = IntentExtrasReader.buildLinkText("", formStr, 1, service[count]);
                                this.content = StringUtil.replace(this.content, orderForm[count], link);
                                handled = true;
                            } else if (StringUtils3.startsWithIgnoreCase(serviceStr, "wework")) {
                                // For the "wework" scheme only the "notfriend" and "authorization"
                                // authorities are turned into links. Any other authority falls
                                // through to plain styling.
                                String host = uri.getAuthority();
                                StringBuilder msgProto;
                                if (StringUtils3.startsWithIgnoreCase(host, "notfriend")) {
                                    this.cardType = 102;
                                    String link = IntentExtrasReader.buildLinkText(service[count]);
                                    msgProto = new StringBuilder(StringUtil3.safeToString(this.content));
                                    msgProto.replace(msgProto.lastIndexOf(orderForm[count]), msgProto.length(), link);
                                    this.content = msgProto.toString();
                                    handled = true;
                                } else if (StringUtils3.startsWithIgnoreCase(host, "authorization")) {
                                    this.cardType = 109;
                                    // The visible link text is swapped for a localized string only
                                    // when both the config and the share helper allow it.
                                    if (AppConfig.isEnabled() && ShareHelper2.isSupported()) {
                                        service[count] = WwUtil.getString(ResourceIds11.authorization_link_text);
                                    }
                                    String link = IntentExtrasReader.buildLinkText(service[count]);
                                    msgProto = new StringBuilder(StringUtil3.safeToString(this.content));
                                    msgProto.replace(msgProto.lastIndexOf(orderForm[count]), msgProto.length(), link);
                                    this.content = msgProto.toString();
                                    handled = true;
                                } else {
                                    handled = false;
                                }
                            } else if (StringUtils3.startsWithIgnoreCase(serviceStr, "wwkefu")) {
                                this.cardType = 101;
                                String link = IntentExtrasReader.buildLinkText("", formStr, 1, service[count]);
                                this.content = StringUtil.replace(this.content, orderForm[count], link);
                                handled = true;
                            } else if (!StringUtils3.startsWithIgnoreCase(serviceStr, "wxwork") || !StringUtils3.equalsNullable(uri.getHost(), "jump")) {
                                handled = false;
                            } else {
                                this.cardType = 113;
                                String link = IntentExtrasReader.buildLinkText("", formStr, 0, service[count]);
                                StringBuilder msgProto = new StringBuilder(StringUtil3.safeToString(this.content));
                                msgProto.replace(msgProto.lastIndexOf(orderForm[count]), msgProto.length(), link);
                                this.content = msgProto.toString();
                                handled = true;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    // Links without a known target are only styled, not made clickable.
                    if (!handled) {
                        spannableStringBuilder = new SpannableStringBuilder(StringUtil3.safeToString(text));
                        CharSequence processedStr = getContentType() == 1039
                                ? StringUtils3.withTextAppearance(service[count], ColorRes12.live_link_text)
                                : StringUtils3.withTextAppearance(service[count], ColorRes12.link_text);
                        Pair<Integer, Integer> realPos2 = getRealPos(extra.items[count], text, length);
                        spannableStringBuilder.replace(realPos2.first.intValue(), realPos2.second.intValue(), processedStr);
                        SpannableStringBuilder appended = new SpannableStringBuilder();
                        appended.append(spannableStringBuilder);
                        this.content = appended;
                    }
                }
            }
            return;
        } catch (Throwable th) {
            Log.w("MessageItem", "generateExtraContent t", th);
            this.content = text;
        }
    }

    public CharSequence generateFileContent(WwRichmessage.FileMessage fileMessage) {
        if (fileMessage == null) {
            return "";
        }
        String safeURL = StringUtils3.toSafeString(fileMessage.url);
        // An empty URL keeps the previous linkUrl instead of clearing it.
        if (!TextUtils.isEmpty(safeURL)) {
            this.linkUrl = safeURL;
        }
        this.fileSize = fileMessage.size;
        // A size of zero is replaced by the local file's length only when linkUrl points to an
        // existing file.
        if (this.fileSize == 0 && !TextUtils.isEmpty(this.linkUrl) && FileUtil.isFileExists(this.linkUrl)) {
            this.fileSize = FileUtil.getFileLength(this.linkUrl);
        }
        this.fileId = StringUtils3.toSafeString(fileMessage.fileId);
        markIfSaasFile();
        Logger7.log(3, "MessageItem", "generateFileContent, mFileId: " + this.fileId + ", mFileSize: " + this.fileSize);
        this.encryptSize = fileMessage.encryptSize;
        this.encryptKey = fileMessage.encryptKey;
        this.randomKey = fileMessage.randomKey;
        this.sessionId = fileMessage.sessionId;
        this.aesKey = fileMessage.aesKey;
        this.content = StringUtils3.toSafeString(fileMessage.fileName);
        this.md5 = fileMessage.md5;
        // Flag bit 1 selects the flagged icon and background. Otherwise both are chosen from the
        // file name.
        if (WwUtil.hasFlag(fileMessage.flags, 1)) {
            this.fileImageResource = DrawableRes2.file_icon_flagged;
            this.fileBgResource = ColorRes3.file_bg_flagged;
        } else {
            this.fileImageResource = getFileTypeImageResource(StringUtils3.nonNullSequence(this.content).toString());
            this.fileBgResource = getFileTypeBgResource(StringUtils3.nonNullSequence(this.content).toString());
        }
        this.complex = fileMessage.iscomplex != 0;
        this.fileState = fileMessage.fileState;
        return this.content;
    }

    public long devInfo;

    public String emojiName;

    public boolean isHd;

    public Point imageSize = null;

    public long devInfo2 = 0L;

    public WwRedenvelopes.HongBaoMsgContent hongBaoMsgContent = null;

    public String extraStringValue = null;

    public long extraLongValue = 0L;

    public WwMessage.ExtraInviteRoomMessage inviteRoomMessage = null;

    public int extraIntValue = 0;

    public int secondaryIntValue = 0;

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

    public CharSequence generateMessageSummary(WwMessage.Message info,
                                               boolean hasReceipt, String callId, CharSequence contentText, long convId,
                                               WwConversation.Conversation convInfo) {
        CharSequence summary = generateMessageSummary(convId, info, hasReceipt, callId);
        return summary;
    }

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
                        this.refRemoteMsgId = Long.valueOf(msgIdString);
                    }
                    content = StringUtils3.toStringSafe(generateClockArriveMessageContent(DateUtil2.secondsToMillis(sendTime)));
                } else {
                    this.refRemoteMsgId = clockMessage.msgid;
                    content = StringUtils3.toStringSafe(generateContent(clockMessage));
                }
            }
        } else if (isReceiption()) {
            viewType = 8;
            String msgIdString = StringUtils3.bytesToString(rawContent);
            if (StringUtils3.isDigitsOnly(msgIdString)) {
                this.refRemoteMsgId = Long.valueOf(msgIdString);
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

    public CharSequence getAppAdminInviteButtonTitle() {
        return buttonText;
    }

    public CharSequence getAppCardMessageDescription() {
        return description;
    }

    public String getAppCardMessageIconUrl() {
        return appCardMessageIconUrl;
    }

    public String getAppCardMessageLinkUrl() {
        return linkUrl;
    }

    public CharSequence getAppCardMessageSubject() {
        return description2;
    }

    public CharSequence getAppCardMessageTitle() {
        return contentText;
    }

    public int getAppCardMessageType() {
        return cardType;
    }

    @Override
    public byte[] getAppInfo() {
        return appInfo;
    }

    public WwRichmessage.AppMessage getAppMessage() {
        return appMessage;
    }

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
                    fileUrl = ImageLoader.getInstance().toCacheKey(imageUrl);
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

    public int getAutoLinkMask() {
        return autoLinkMask;
    }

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

    public CardAction getCardAction() {
        return cardAction;
    }

    public WwRichmessage.Card getCardMsg() {
        return card;
    }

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

    public RecordPayload getCloudDiskHelperMsg() {
        return cloudDiskHelperMsg;
    }

    public WwRichmessage.CloudServiceOpenTips getCloudServiceOpenTips() {
        return cloudServiceOpenTips;
    }

    public int getDefaultIcon() {
        return cardStyle;
    }

    public String getDescription() {
        return getFileSizeDesc();
    }

    @Override
    public long getDevInfo() {
        return devInfo2;
    }

    public final String getDocAuthor() {
        return StringUtils3.toStringSafe(docAuthor);
    }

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

    public int getExtraContentType() {
        return cardType;
    }

    public int getExtraState() {
        return extraState;
    }

    public String getExtraUrl() {
        return StringUtils3.nonNullSequence(appCardMessageIconUrl).toString();
    }

    public long getExtraValue() {
        return devInfo;
    }

    public String getExtraValueStr() {
        return emojiName;
    }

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

    public String getFileSizeDesc() {
        return description;
    }

    @Override
    public int getFileState() {
        return fileState;
    }

    public int getFileTypeBgId() {
        return fileBgResource;
    }

    @Override
    public int getFileTypeImageId() {
        return fileImageResource;
    }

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

    public String getH5Link() {
        return StringUtils3.toStringSafe(this.h5LinkSource);
    }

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

    private static String htmlEncode(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public List<HorizontalContentItem> getHorizontalContentList() {
        return this.horizontalContentList;
    }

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

    public long getInviteMemberId() {
        try {
            long memberId = Long.parseLong(splitMsgContent(parseAsStringMessage(this.message.getInfo()))[0]);
            return memberId;
        } catch (Throwable t) {
            return -1;
        }
    }

    public long[] getInviteMemberIds() {
        long[] ids = new long[0];

        try {
            String[] parts = splitMsgContent(parseAsStringMessage(this.message.getInfo()));
            List<Long> idList = new ArrayList<>();
            int length = parts.length;

            for (int i = 0; i < length; ++i) {
                idList.add(Long.valueOf(WwUtil.parseLong(parts[i])));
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

    @Override
    public LinkMessageProto.LinkMessage getLinkMessage() {
        if (this.linkMessage == null && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
            this.linkMessage = (LinkMessageProto.LinkMessage) this.getMessageEntity();
        }

        return this.linkMessage;
    }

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

    public CharSequence getMainUnitName() {
        UserItem userItem = ConversationEngine.getInstance().getUserItem(this.getSenderId());
        return userItem != null && userItem.getUser() != null && !userItem.getUser().isOnlySaasUser() ? userItem.getUser().getMainUnitName() : null;
    }

    @Override
    public byte[] getMd5() {
        return this.md5;
    }

    public final int getMeetingAction() {
        return this.meetingAction;
    }

    public String getMeetingCode() {
        return StringUtils3.toStringSafe(this.meetingCode);
    }

    @Override
    public WwMessage.MessageExtras getMessageExtra() {
        return this.message != null && this.message.getInfo() != null ? this.message.getInfo().extras : null;
    }

    public WwMessage.ExtraContent getMessageExtraContent() {
        return this.message != null && this.message.getInfo() != null ? this.message.getInfo().extraContent : null;
    }

    public List<NameInfo> getMessageItemInfoList() {
        return this.articleList;
    }

    public long getMessageReceiver() {
        return this.extraReceiverId;
    }

    @Override
    public WwMessage.ExtraSourceNet getMessageSourceNet() {
        return getMessageSourceNet(this);
    }

    public int getMessageSourceNetStatus() {
        return getMessageSourceNetStatus(this);
    }

    public WwRichmessage.RTXNotifyMessage getRtxMessage() {
        MessageNano nano = this.messageEntity;
        WwUtil.checkNotNull(nano);
        return (WwRichmessage.RTXNotifyMessage) nano;
    }

    public WwRichmessage.API_TaskCard getTaskMsg() {
        MessageNano nano = this.messageEntity;
        return nano instanceof WwRichmessage.API_TaskCard ? (WwRichmessage.API_TaskCard) nano : null;
    }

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
                if (!TextUtils.isEmpty(this.content)) {
                    name = this.content.toString();
                }
        }

        Logger7.d("MessageItem", new Object[]{"NetSceneShareDoc getFileName name: ", name, " mContentType: ", this.contentType});
        return name;
    }

    @Override
    public String getNameWithoutExt() {
        String name = this.getName();
        String ext = "." + this.getExtName();
        if (name != null && name.endsWith(ext)) {
            name = name.substring(0, name.length() - ext.length());
        }

        return name;
    }

    public final byte[] getOriginalData() {
        return this.rawContent == null ? new byte[0] : this.rawContent;
    }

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

    public WwRichmessage.OutFileSendFailMsg getOutFileSendFailMsg() {
        return this.outFileSendFailMsg;
    }

    public String getPVMergeSingleConvImei() {
        return this.acceptOrRejectImei;
    }

    public int getPVMergeSingleConvInviteType() {
        return this.inviteType;
    }

    public int getPVMergeSingleConvPlatform() {
        return acceptOrRejectPlatform;
    }

    public int getPVMergeSingleConvRecordType() {
        return contentFlags;
    }

    public CharSequence getPVMergeSingleConvRecordWording() {
        return this.content;
    }

    public int getPVMergeValidPlatform() {
        return memberTotal;
    }

    @Override
    public WwRichmessage.PersonalCard getPersonalCard() {
        return this.personalCard;
    }

    public int getPhotoDefaultResId() {
        return this.photoDefaultResId;
    }

    @Override
    public String getPhotoUrl() {
        return this.photoUrl;
    }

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
        CharSequence summary = StringUtil3.toDisplayText(this.content);
        if (StringUtils3.safeLength(summary) > 500) {
            summary = summary.subSequence(0, 500);
        }

        return summary;
    }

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

    public WwRichmessage.BurnMessage getReadBurnMsg() {
        return this.burnMessage;
    }

    @Override
    public CharSequence getReceiptDetailSummary() {
        return this.getSummary();
    }

    public final int getReceiptEntryType() {
        return this.extraFlag;
    }

    public final CharSequence getReceiptStatusInfo() {
        return StringUtils3.nonNullSequence(this.contentText);
    }

    public int getReceiptionAckSendState() {
        return this.memberCount;
    }

    public WwRedenvelopes.HongBaoAckedMsgContent getRedEnvAckMsg() {
        return this.hongBaoAckedContent;
    }

    public WwRedenvelopes.HongBaoMsgContent getRedEnvelopeMsg() {
        return this.redEnvelopeContent;
    }

    @Override
    public List<CharSequence> getReferenceContent() {
        return this.forwardContents;
    }

    public int getRevokTime() {
        WwMessage.MessageExtras extras = this.getMessageExtra();
        return extras != null ? extras.revokeTime : 0;
    }

    @Override
    public WwRichmessageBase.RichMessage getRichMessage() {
        return this.richMessage;
    }

    public byte[] getRoomCode() {
        return this.extraInviteRoomMessage == null ? null : this.extraInviteRoomMessage.roomCode;
    }

    public LinkMessageProto.LinkMessage getSaasLinkMessage() {
        LinkMessageProto.LinkMessage saasLinkMessage = new LinkMessageProto.LinkMessage();
        return ModelConverterUtil.mergeFrom(saasLinkMessage, this.getLinkMessage());
    }

    public WwMessage.ExtraContent getSaasMessageExtraContent() {
        return this.message != null && this.message.hasSaasMessage() && this.message.getInfo() != null ? this.message.getInfo().extraContent : null;
    }

    @Override
    public CharSequence getSearchSummary() {
        CharSequence summary = StringUtil3.toDisplayText(parseAsTextMessageForHighLight(this.getOriginalMessage(), ContactNavigator.getInstance().getKeyword_GlobalSearchFragment()));
        return summary;
    }

    public long getSendErrorCode() {
        return this.sendErrorCode;
    }

    @Override
    public String getSenderName() {
        return StringUtils3.toStringSafe(this.senderName);
    }

    public int getSentReceiptionReadCount() {
        return WwUtil.sizeOf(this.mentionedIds);
    }

    public List<Long> getSentReceiptionReadUserIdList() {
        return this.mentionedIds;
    }

    public List<Long> getSentReceiptionUnreadUserIdList() {
        return this.atUserIds;
    }

    public WwMessage.ExtraSourceApp getSourceApp() {
        return this.sourceApp;
    }

    @Override
    public List<IMsgItem> getSplitedMessageItemList() {
        return Arrays.asList();
    }

    public CharSequence getSubDesc() {
        return this.buttonText;
    }

    @Override
    public CharSequence getSummary() {
        return StringUtil3.toDisplayText(this.summary);
    }

    public long[] getSystemNeedAppluVids() {
        return this.memberIds;
    }

    public long[] getSystemNeedForbidVids() {
        return this.forbidVids;
    }

    @Override
    public CharSequence getTitle()
    {
      // Null and empty titles both come back as "", so callers never see null.
      if (TextUtils.isEmpty(title))
        return "";

      return title;
    }

    @Override
    public String getTimeDesc()
    {
      // Never returns null; a null conversationIdText becomes an empty string.
      return StringUtils3.nonNullSequence(conversationIdText).toString();
    }

    @Override
    public String getUrl()
    {
      return linkUrl;
    }

    @Override
    public String getUrlOrFileId()
    {
      String res = "";
      // A non-empty fileId wins over linkUrl. An empty fileId falls back to linkUrl, and if both are
      // missing the result is "" rather than null.
      if (fileId != null && fileId.length() > 0)
        res = fileId;
      else
        res = linkUrl;

      if (res == null)
        res = "";

      Logger7.d("MessageItem", "NetSceneShareDoc getUrlOrFileId: ", res, " this.contentType: ", this.contentType);
      return res;
    }

    public boolean isComplex()
    {
      return complex;
    }

    public int getVideoDuration()
    {
      return videoDuration;
    }

    public String getVideoDurationDesc()
    {
      return durationString;
    }

    @Override
    public String getVideoUrl()
    {
      // The same appCardMessageIconUrl field is checked as a local file path in
      // isFileMessageFinished; null gives a safe string here.
      return StringUtils3.toStringSafe(this.appCardMessageIconUrl);
    }

    @Override
    public int getViewType(boolean weAppOrCloudSyncGroup)
    {
      return this.viewType;
    }

    /** The view type for this item's content type and direction; subclasses fix their own. */
    public int getViewTypeByContentType(int contentType)
    {
      return getViewType(isOutgoing());
    }

    public boolean isVideoViewType()
    {
      // View-type codes for video bubbles, both the plain and the higher-numbered variants. Keep
      // these sets in step with the image and file checks below.
      return (this.viewType == 10 || this.viewType == 11 || this.viewType == 117 || this.viewType == 116);
    }

    public boolean isImageViewType()
    {
      return (this.viewType == 1 || this.viewType == 6 || this.viewType == 112 || this.viewType == 113);
    }

    public boolean isFileViewType()
    {
      return (this.viewType == 2 || this.viewType == 7 || this.viewType == 115 || this.viewType == 114);
    }

    public String getTextMessageH5Str()
    {
      // Null content gives null, not an empty div.
      if (this.content == null)
        return null;

      // The receipt prefix is only added when the enterprise does not force continuous receipts.
      // Otherwise a receipt message renders like plain text.
      if(!EnterpriseMgrProvider.getInstance().isSupportForceContinuousReceipt()){
        if(hasReceiption()) {
            return String.format("<div style=\"color:#262626;\">[回执消息]%s</div>", this.content);
        }
      }

      return String.format("<div style=\"color:#262626;\">%s</div>", this.content);
    }

    public long getTimeStamp()
    {
      return timeStamp;
    }

    public WwRichmessage.VideoMessage getVideoContent()
    {
      return videoMessage;
    }

    @Override
    @Deprecated
    public WwRichmessage.VideoMessage getVideoMessage()
    {
      // Reads the parsed entity rather than the videoMessage field, and gives null when the entity
      // is of another type.
      return getMessageEntity() instanceof WwRichmessage.VideoMessage
          ? (WwRichmessage.VideoMessage) getMessageEntity() : null;
    }

    @Override
    public byte[] getmAesKey()
    {
      return aesKey;
    }

    @Override
    public String getmThumbnailFileId()
    {
      Logger7.trace("MessageItem", "getmThumbnailFileId", thumbnailFileId);
      return thumbnailFileId;
    }

    @Override
    public String getmMidThumbnailFileId()
    {
      return midThumbnailFileId;
    }

    public WeDriveCtrlMessageProto.WeDriveCtrlMessage getWeDriveCtrlMessage() {
      return weDriveCtrlMessage;
    }

    public WwRichmessage.ApplyMessage workFlowApplyInfo = null;

    public WwRichmessage.ApplyMessage getWorkFlowApplyInfo() {
      return workFlowApplyInfo;
    }

    public final String getmLocalMeetingId() {
      return StringUtils3.toStringSafe(localMeetingId);
    }

    public List<VerticalContentItem> verticalContentList;

    public List<VerticalContentItem> getVerticalContentList() {
      return richElements;
    }

    public boolean isSharedHistoryMessage() {
      return hasBackground;
    }

    public boolean hasExtraState()
    {
      // Only positive values count, so zero or a negative extraState means no extra state.
      return extraState > 0;
    }

    @Override
    public boolean isHistoryForwarMessages()
    {
      return hasExtraState();
    }

    public boolean hasHd;

    public boolean ismIsHasHd()
    {
      return hasHd;
    }

    public int getmVoiceTime()
    {
      return voiceTime;
    }

    public boolean ismIsVoiceUnread()
    {
      return voiceUnread;
    }

    @Override
    public boolean hasReceiption()
    {
      return isReceiptionEnabled;
    }

    @Override
    public User getUser()
    {
      return senderUser;
    }

    public CharSequence getTitleSuffix()
    {
      long senderId = getSenderId();
      final UserItem userItem = ConversationEngine.getInstance().getUserItem(senderId);

      // Gives an empty suffix when the sender is unknown or has no User attached.
      if ((userItem == null) || (userItem.getUser() == null))
      {
        return "";
      }

      // For a sender in our own corp, only cross-deployed users get a suffix: the prefix plus their
      // deploy corp name.
      CharSequence cardMsgTitle = userItem.isCrossDeployUser() ? TextUtils.concat(
              WwUtil.getString(ResourceIds11.crossDeployPrefix), userItem.getUser().getCrossDeployCorpName()) : "";

      // Order matters for senders from other corps. The WeChat-stranger check comes before the
      // WeChat-contact check, and the masked corp name is the last fallback.
      CharSequence suffix = EnterpriseMgrProvider.getInstance().isSelfCorp(getFromCorp())
          ? cardMsgTitle
          : userItem.getUser().isWechatStranger()
              ? WwUtil.getString(ResourceIds11.wechatStrangerSuffix)
              : UserItem.isWechatUser(userItem.getUser())
              ? ContactNavigator.getInstance().adaptWechatSuffix()
              : EnterpriseMgrProvider.getInstance().getMaskedCorpName(getFromCorp(), false, "");

      return StringUtils3.toStringSafe(suffix);
    }

    public int getTitleSuffixColorResId()
    {
      int res = ColorRes3.defaultSuffixColor;

      UserItem userItem = ConversationEngine.getInstance().getUserItem(getSenderId());
      // The default color applies when the sender is unknown. WeChat contacts are checked first, and
      // the cross-corp color is used only for non-external users.
      if(userItem != null) {
        if (UserItem.isWechatUser(userItem.getUser())) {
          res = ColorRes3.wechatSuffixColor;
        } else if (!userItem.isExternal() && userItem.isCrossDeployUser()) {
          res = ColorRes3.crossCorpSuffixColor;
        }
      }

      return res;
    }

    @Override
    public CharSequence getTitleWithCorpSuffix(String message, int startNumber, int endPosition)
    {
      return formatMessageTitle(this.getTitle(), this.getSenderId(), this.getFromCorp(),
          message, startNumber, endPosition);
    }

    public boolean isAtMeRedEnvelope()
    {
      // The null guards keep isAtMeIncentiveRedEnvelope from seeing a missing content or recipient
      // list.
      return (redEnvelopeContent != null && redEnvelopeContent.tovidlist != null)
              && isAtMeIncentiveRedEnvelope(redEnvelopeContent);
    }

    @Override
    public boolean isSaas()
    {
      // True if either the underlying message reports SaaS or the local flag was set.
      return getMessage().isSaasMessage() || isSaas;
    }

    public boolean isSilentPlay()
    {
      return silentPlay;
    }

    public boolean isRedEnvlopeMsg()
    {
      return this.getContentType() == 26;
    }

    public boolean isCalendarCardMessage()
    {
      return (this.getContentType() == 516)
              || (this.getContentType() == 515);
    }

    @Override
    public boolean isFromQyDiskFileMessage()
    {
      return (this.getContentType() == 221)
              || (this.getContentType() == 530)
              || (this.getContentType() == 531);
    }

    public boolean isQyDiskFile()
    {
      return (this.getContentType() == 221);
    }

    public boolean isMeetingMessage()
    {
      return this.getContentType() == 87;
    }

    public boolean isPersonalCardMsg()
    {
      return this.getContentType() == 41;
    }

    public boolean isAppBrandMessage() {
      // Only link messages (type 13) whose entity really is a LinkMessage are classified. Any other
      // combination gives false.
      if (this.contentType == 13 && this.getMessageEntity() != null
              && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
        return CollectionCardHelper.isWeAppLink(
                (LinkMessageProto.LinkMessage) this.getMessageEntity()
        );
      }
      return false;
    }

    public boolean isDocumentMessage() {
      if (this.contentType == 13 && this.getMessageEntity() != null
              && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
        return CollectionCardHelper.isDocumentLink(
                (LinkMessageProto.LinkMessage) this.getMessageEntity()
        );
      }
      return false;
    }

    public boolean isTcntOrMailDocDisscussMessage() {
      if (this.contentType == 13 && this.getMessageEntity() != null
              && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
        return CollectionCardHelper.isTcntOrMailDocDiscussLink(
                (LinkMessageProto.LinkMessage) this.getMessageEntity()
        );
      }
      return false;
    }

    public boolean isTcntOrMailDocMessage() {
      if (this.contentType == 13 && this.getMessageEntity() != null
              && this.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
        // True for any of the four Tencent or mail document link and share-link forms.
        return CollectionCardHelper.isTcntDocLink(
            (LinkMessageProto.LinkMessage) this.getMessageEntity()) || CollectionCardHelper.isTcntDocShareLink(
            (LinkMessageProto.LinkMessage) this.getMessageEntity()) || CollectionCardHelper.isMailDocLink(
            (LinkMessageProto.LinkMessage) this.getMessageEntity()) || CollectionCardHelper.isMailDocShareLink(
            (LinkMessageProto.LinkMessage) this.getMessageEntity());
      }
      return false;
    }

    public boolean isSupportForward()
    {
      // Revoked messages are never forwardable. This is checked first so that no later rule can
      // override it.
      if (isRevoked())
      {
        return false;
      }

      // Name-card links are forwardable even when they would fail the secret-file check below.
      if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return true;

      if (this.isFileSecret()) return false;

      return this.isSupportMergeForward() ||
          (
              (this.contentType == 13)
                  || (this.contentType == 4)
                  || (this.contentType == 36)
                  || (this.contentType == 41)
                  || (this.contentType == 63)
                  || (this.contentType == 145)
                  || (this.contentType == 516)
                  || (this.contentType == 579)
                  || (this.contentType == 581)
                  || (this.contentType == 78)
          );
    }

    public boolean isSupportMailForward() {
      return !isRevoked();
    }

    @Override
    public boolean isSupportMergeForward() {
      // Name-card links and read-and-burn messages are excluded from merge forwarding before the
      // shared rule runs.
      if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return false;
      if(isReadBurn()) return false;
      return isSupportMergeForward(this);
    }

    @Override
    public boolean isSupportOriginalForward()
    {
      final int contentType = getContentType();
      return
              contentType == 0
                      || contentType == 1
                      || contentType == 2
                      || contentType == 3
                      || contentType == 8
                      || contentType == 7
                      || contentType == 15
                      || contentType == 14
                      || contentType == 20
                      || contentType == 49
                      || contentType == 19
                      || contentType == 48
                      || contentType == 5
                      || contentType == 17
                      || contentType == 23
                      || contentType == 22
                      || contentType == 51
                      || contentType == 6
                      || MessageManager2.isOriginalForwardType(contentType)
                      || contentType == 13
                      || contentType == 29
                      || contentType == 104
                      || contentType == 35
                      || contentType == 601
                      || contentType == 33
                      || contentType == 31
                      || contentType == 32
                      || contentType == 38
                      || contentType == 10004
                      || contentType == 37
                      || contentType == 41
                      || contentType == 45
                      || contentType == 42
                      || contentType == 221
                      || contentType == 78
                      || isMultipleMessage()
                      || contentType == 579
                      || contentType == 581
                      || contentType == 516
                      || contentType == 570
                      || contentType == 656
                      || isAnnounce();
    }

    public boolean isSupportMultiSelect()
    {
      int messageType = getContentType();
      boolean result;
      // The listed types can always be multi-selected. Every other type follows the merge-forward
      // rule.
      switch (messageType)
      {
        case 16:
        case 18:
        case 40:
        case 54:
        case 62:
        case 89:
        case 213:
        case 501:
        case 516:
        case 579:
        case 581:
          result = true;
          break;
        default:
          result = isSupportMergeForward();
          break;
      }

      return result;
    }

    public boolean isSupportSendMail()
    {
      // Read-and-burn, name-card, secret-file and the listed content types can never be mailed,
      // whatever their view type.
      if(isReadBurn()) {
        return false;
      }

      if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return false;

      if (this.isFileSecret()) return false;

      if(this.contentType == 26
          || this.contentType == 34
          || this.contentType == 516
          || this.contentType == 515
          || this.contentType == 579
          || this.contentType == 145
          || this.contentType == 41)
        return false;

      int viewType = this.getViewType();

      // Attachment-style view types can only be mailed once a local attachment path exists.
      if (viewType == 2
              || viewType == 3
              || viewType == 6
              || viewType == 7
              || viewType == 9
              || viewType == 10
              || viewType == 11) {
        return !StringUtils3.isBlankString(getAttachPath());
      } else
        return viewType != 45 && viewType != 46 && viewType != 12 && viewType != 13;
    }

    public boolean isSupportOriginalMergeForward() {
      return isSupportOriginalMergeForward(this);
    }

    public boolean isInvitedBySelf() {
      return needsRefresh;
    }

    public boolean isLocation()
    {
      return isLocation(getContentType());
    }

    public boolean isLink()
    {
      return isLink(getContentType());
    }

    public boolean isDynamicExpression()
    {
      return isDynamicExpression(getContentType());
    }

    public boolean isTextMessage()
    {
      return isTextMessage(this.contentType);
    }

    public final boolean isReceiptReadPreferred()
    {
      return isDeleted;
    }

    public final boolean isReceiptAllRead()
    {
      return allReadFlag;
    }

    public final boolean isReceiptAllUnRead()
    {
      return isRecalled;
    }

    public boolean isReceiptModeStartMessage()
    {
      return isReceiptModeStartMessage(this.contentType);
    }

    public final boolean isFromReceiptMode()
    {
      // 16384 = 1 << 14, the receipt-mode bit of flag.
      return WwUtil.hasFlag(this.flag, 16384);
    }

    public boolean isReceiption()
    {
      return isReceiption(getContentType());
    }

    public boolean isVoiceMessage()
    {
      return isVoiceMessage(this.contentType);
    }

    @Override
    public boolean isImageMessage()
    {
      return isImageMessage(this.contentType);
    }

    @Override
    public boolean isFileMessage()
    {
      return isFileMessage(this.contentType);
    }

    public boolean isFileMessageFinished()
    {
      // An existing local file at appCardMessageIconUrl counts as finished before any download state
      // is checked.
      if (null != this.appCardMessageIconUrl
              && FileUtil.isFileExist(this.appCardMessageIconUrl))
      {
        return true;
      }
      // Types 7, 14, 19 and 48 skip the download-engine check even when they have a fileId.
      if (fileId != null
              && this.contentType != 7
              && this.contentType != 14
              && this.contentType != 19
              && this.contentType != 48)
      {
        return FileDownloadEngine.getInstance().isFileCached(this.fileId,
                this.content.toString(),
                this.fileSize, this.aesKey);
      }
      if (isFtnPic(this.contentType))
      {
        // Picture messages count as finished if any cached size exists, tried from the original down
        // to the thumbnail.
        if(MessageImageCache.getInstance().hasCachedImage(this.fileId, 0, true))
          return true;
        if(MessageImageCache.getInstance().hasCachedImage(this.midThumbnailFileId, 0, true))
          return true;
        if(MessageImageCache.getInstance().hasCachedImage(this.thumbnailFileId, 0, true))
          return true;
        return false;
      }
      else
      {
        // Type 7 is looked up by linkUrl, all other types by fileId.
        String path = (this.contentType == 7 ? this.linkUrl : fileId);
        return !TextUtils.isEmpty(MessageImageCache.getInstance().getImagePathByUrl(path, this.contentType != 7));
      }
    }

    public boolean isForwardMessage()
    {
      return isForwardMessage(this.contentType);
    }

    public boolean isGroupNotice() {
      return isGroupNotice(getFlag());
    }

    public boolean isReadBurn() {
      // 262144 = 1 << 18, the read-and-burn bit.
      return WwUtil.hasFlag(this.getFlag(), 262144);
    }

    @Override
    public boolean isFileSecret() {
      // Only file messages can be secret. A file message with no parsed fileMessage is treated as
      // not secret.
      if (!this.isFileMessage()) {
        return false;
      }

      if (this.fileMessage != null) {
        return fileMessage.safeflag == 1;
      }

      return false;
    }

    @Override
    public boolean isSecretFileData()
    {
      return isSecretFileData(this.contentType, getFlag());
    }

    public boolean isNewUserItem()
    {
      return isNewUserItem(this.contentType);
    }

    public boolean isUserItem()
    {
      return isUserItem(this.contentType);
    }

    @Override
    public boolean isVideoMessage()
    {
      return isVideoMessage(this.contentType);
    }

    public boolean isHadReadBurn()
    {
      return hadReadBurn;
    }

    public boolean isWeAppMessage() {
      return getContentType() == 78;
    }

    public boolean isWeworkNotifyMessage() {
      return 502 == this.contentType;
    }

    public int decryptState;

    public boolean isMessageDecryptSucc(){
      // A loaded Message is preferred. Without one, the cached decryptState decides.
      if(this.message!=null){
        return ConversationEncryptHelper.isDecryptSucc(this.message);
      }
      return ConversationEncryptHelper.isDecryptStateSucc(decryptState);
    }

    @Override
    public boolean isEncryptFail(){
      return isEncryptMessage() && !isMessageDecryptSucc();
    }

    @Override
    public boolean isEncryptFileMessage(){
      if(isEncryptMessage()){
        return true;
      }
        return false;
    }

    @Override
    public boolean isEncryptMessage(){
      // Same preference as above: the Message when present, otherwise the encrypt bit in flag.
      if(this.message!=null){
        return ConversationEncryptHelper.isEncryptMessage(this.message);
      }
      return ConversationEncryptHelper.isEncryptFlag(this.flag);
    }

    public boolean isEncryptMessageSendFail(){
      // Each step is null-guarded, so a missing message, info or extras gives false. Only send error
      // code 30 counts.
      return this.message!=null && this.message.getInfo()!=null && this.message.getInfo().extras!=null
              && this.message.getInfo().extras.sendErrorCode == 30L;
    }

    public boolean isLinkMessageSupportMergeForward(){
      // Always returns true. For link messages getLinkMessage is called and any exception is
      // discarded, so a bad link never blocks merge forwarding.
      if(this.contentType == 13){
        try{
          this.getLinkMessage();
        }catch(Exception ex){
        }
      }
      return true;
    }

    public boolean isCanBatchFavorite()
    {
      return isCanFavorite();
    }

    public boolean isEmergencyNotify() {
      int conversationType = getConversationType();
      int contentType = getContentType();
      // Only conversation type 6 qualifies, and only with content type 601 or 93.
      if(conversationType == 6 && contentType == 601) {
        return true;
      }else if(conversationType == 6 && contentType == 93) {
        return true;
      }else {
        return false;
      }
    }

    public boolean isCanFavorite() {
      int type = this.contentType;
      // Types 26 and 34 return true straight away, skipping the name-card, encryption, read-burn,
      // secret and sent-state checks below.
      if(type == 26 || type == 34) return true;
      if (type != 7
              && type != 5
              && type != 8
              && type != 0
              && type != 2
              && type != 9
              && type != 4
              && type != 36
              && type != 6
              && type != 13
              && type != 15
              && type != 16
              && type != 17
              && type != 23
              && type != 14
              && type != 20
              && type != 49
              && type != 21
              && type != 50
              && type != 22
              && type != 51
              && type != 19
              && type != 48
              && type != 33
              && type != 31
              && type != 32
              && type != 35
              && type != 601
              && type != 38
              && type != 10004
              && type != 37
              && type != 45
              && type != 570
              && type != 656
        && type != 64) {
        return false;
      }

      if(NameCardManager.getInstance().isNameCardLinkMessage(this)) return false;

      // Encrypted messages can only be favorited after they decrypt successfully.
      if (isEncryptMessage() && !isMessageDecryptSucc()){
        return false;
      }

      if (isReadBurn()) return false;
      if (isFileSecret()) return false;

      // Incoming messages pass. Outgoing ones only pass once the status is 2 (sent).
      return !isOutgoing() || this.status == 2;
    }

    public boolean isSystemItem()
    {
      return isSystemItem(this.contentType);
    }

    public boolean isSystemAddMemberMessage()
    {
      return isSystemAddMemberMessage(getContentType());
    }

    public boolean isSystemRedEnvelopeAckMessage()
    {
      return getContentType() == 1013;
    }

    public boolean isSystemRoomDismissMessage()
    {
      return 1023 == getContentType();
    }

    public boolean isUnreadMail()
    {
      // Any non-zero mail flag counts as unread.
      return getMail().flag != 0;
    }

    public boolean isNativeMessageAndSelf()
    {
      return isNativeMessage() && isSelfSend();
    }

    public boolean isNativeMessage()
    {
      WwMessage.MessageExtras extras = getMessageExtra();
      // Missing extras count as not native.
      return extras != null ? extras.isNativeSendMessage : false;
    }

    public boolean isSelfSend()
    {
      return isLoginUser(getSenderId());
    }

    public boolean isAppConversation()
    {
      return isAppConversation(getConversationType());
    }

    @Override
    public boolean isCrossNetworkLimited()
    {
      return isCrossNetworkLimited(this);
    }

    public boolean isCross(){
      // Gives false when no conversation matches the remote id.
      ConversationItem existingItem = ConversationEngine.getInstance().findItemByRemoteId(getConversationId());
      if(existingItem != null && existingItem.isCrossCorp()){
        return true;
      }
      return false;
    }

    public boolean isVipConv(){
      boolean isVip = false;
      long convId = getConversationId();
      ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(convId);
      if(conv != null){
        isVip = conv.isVipConversation();
      }
      return isVip;
    }

    public boolean isSystemPVMergeMultiMessage(){
      return 1018 == getContentType() || 1015 == getContentType();
    }

    public boolean isMultipleMessage()
    {
      // Type 123, or a forward bundle marked as mixed.
      return 123 == this.contentType || (getForwardMessages() != null
              && getForwardMessages().isMixedMessage);
    }

    public boolean isCloseCloudServiceOpenTips(){
      return 600 == this.contentType;
    }

    public boolean isFileP2PMsg() {
      return getContentType() == 34;
    }

    public boolean isPrivateClock()
    {
      return WwUtil.hasFlag(getFlag(), 64);
    }

    public boolean isPublicClock()
    {
      return WwUtil.hasFlag(getFlag(), 128);
    }

    public boolean isApproved()
    {
      // 16777216 = 1 << 24.
      return WwUtil.hasFlag(getFlag(), 16777216);
    }

    public boolean isColleagueBbs()
    {
      return isColleagueBBS(this.message);
    }

    public boolean isKFMenu()
    {
      // Gives false when the extra content is missing or lacks the KF-menu extension.
      if (getMessageExtraContent() != null && getMessageExtraContent().hasExtension(WwMessage.isKfMenuMsg))
      {
        return getMessageExtraContent().getExtension(WwMessage.isKfMenuMsg);
      }
      return false;
    }

    public boolean hasClock()
    {
      // Either clock bit, 64 (private) or 128 (public), is enough.
      return isPrivateClock() || isPublicClock();
    }

    public boolean isServiceNotification()
    {
      return isServiceNotification(getConversationType(), getRemoteConversationId());
    }

    public boolean isChatApplyMessageItem() {
      return isChatApplyMessageItem(this.contentType);
    }

    public static boolean ignoreUnnecessaryOperationFlag;

    public byte[] extraData;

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
        if (this.message != null){
            WwMessage.Message wwMessage = this.message.getInfo();
            WwRichmessage.FileMessage fileMessage = null;
            try {
                // The raw message content is parsed and converted separately from the fileMessage
                // field, so both copies end up holding the encoded key.
                fileMessage = WwRichmessage.FileMessage.parseFrom(this.message.getInfo().content);
            } catch (InvalidProtocolBufferNanoException e) {
                Log.e("MessageItem", "Parse fileMessage error", e);
            }
            if (fileMessage != null && fileMessage.aesKey.length == 16){
                fileMessage.aesKey = Base64Util.encode(fileMessage.aesKey, 2);
            }

            wwMessage.content = MessageNano.toByteArray(fileMessage);
            // The re-serialized content is written back, so later reads of the raw message see the
            // encoded key.
            this.message.setInfo(wwMessage);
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
        if (this.message != newMessage) {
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
            revokeModel.setSeqNo(this.getDisplaySeqenceNo());
            revokeModel.setFromConversationID(this.getConversationID());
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

    public void setOriginalMessage(Message originalMessage) {
        // A null message leaves every field unchanged.
        if (originalMessage == null) {
            return;
        }
        // The original message is stored first, because every setter below reads from
        // this.rawMessage.
        this.updateOriginalMessage(originalMessage);
        WwMessage.Message info = this.message.getInfo();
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

    public void setExtraState(boolean setEditHistoryExtra) {
        this.extraState = (setEditHistoryExtra ? 1 : 0);
    }

    @Override
    public void setSummary(CharSequence summary) {
        this.summary = StringUtil3.formatSummary(summary);
    }

    public void setTitle(CharSequence title) {
        // A null or empty title is stored as "".
        this.title = (TextUtils.isEmpty(title) ? "" : title);
    }

    public void setPhotoUrl(String url) {
        this.photoUrl = url;
    }

    public void setPhotoDefaultResId(int id) {
        this.photoDefaultResId = id;
    }

    public final void setPicSize(Point picSize) {
        this.picSize = picSize;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMessageType(int type) {
        this.messageType = type;
    }

    public void setLastTime(long time) {
        this.lastTime = time;
    }

    public void setClockState(int state) {
        this.clockState = state;
    }

    @Override
    public void setSenderName(String name) {
        this.senderName = name;
    }

    public void setFromCorp(long fromCorp) {
        this.fromCorp = fromCorp;
    }

    public void setDevInfo(long devinfo) {
        this.devInfo2 = devinfo;
    }

    public void setAesKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }

    public void setDocAuthor(CharSequence author) {
        this.docAuthor = author;
    }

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

    public boolean needAuth() {
        // Authorization is needed exactly when the announcement has at least one attachment.
        return this.announcementAttachmentCount > 0;
    }

    public void setRtxNotifyMessage(final WwRichmessage.RTXNotifyMessage entity) {
        // The entity is assigned directly, so onSetMessageEntity does not run for this type.
        this.messageEntity = (T) entity;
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

    public void setIgnoreUnnecessaryOperation(final boolean ignoreFlag) {
        // Both static flags always get the same value and are shared by every item.
        MessageItem.ignoreUnnecessaryOperation = ignoreFlag;
        MessageItem.ignoreUnnecessaryOperationFlag = ignoreFlag;
    }

    public void setFileId(final String fileId) {
        this.fileId = fileId;
    }

    /** The file id of a SaaS-side message is noted, so that the screens that have only the id know it (FileDownloadHelper.isSaasFileId). */
    private void markIfSaasFile() {
        if (getMessage() != null && getMessage().isSaasMessage()) {
            FileDownloadHelper.markSaasFile(this.fileId);
        }
    }

    public void setMail(final WwMail.NewMailTips tips) {
        this.newMailTips = tips;
        this.refreshContent();
    }

    @Override
    public void setImageContent(final WwRichmessage.FileMessage entity) {
        this.setFileContent(entity);
    }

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

    public void setRichMessage(final WwRichmessageBase.RichMessage entity) {
        this.richMessage = entity;
        this.refreshContent();
    }

    public void setSystemRoomRuleMessages(final long[] memberIds, final long[] forbidVids) {
        this.memberIds = memberIds;
        this.forbidVids = forbidVids;
    }

    public void setCheckinPush(final WwRichmessage.CheckinPushMessage checkinPush) {
        this.checkinPushMessage = checkinPush;
        this.refreshContent();
    }

    public void setPVMergeSingleConvMessage(final WwPvmerge.PVMergeSingleConvMsg entity) {
        this.refreshContent();
    }

    public void setAdminMessage(final AdminMessageProto.AdminMessage entity) {
        this.adminMessage = entity;
        this.refreshContent();
    }

    public void setSilentPlay(final boolean isSilent) {
        this.silentPlay = isSilent;
    }

    public void updateMessageExtra() {
        if (this.message == null) {
            return;
        }
        final WwMessage.Message info = this.message.getInfo();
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
            this.contentText = SpannableStringBuilder.valueOf(StringUtil.getColouredText(sb, color));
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

    public int systemContentType;

    public int replaceId = 0;

    public long mDBId = -1L;

    public static MessageItem createItem(MessageItem old, WwConversation.Conversation conversation, Message origin) {
        byte[] originalContent = getOriginalContent(origin);
        return createItem(old, conversation, origin, 0, originalContent);
    }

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
        if (isSystemItem(msg) && (item2 != null && (item2.isCustomerServiceConversation() || item2.isServiceGroup()))) {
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

    public static long getMessageFlag(WwMessage.Message msg) {
        if (null == msg) {
            return -1L;
        }

        return msg.flag;
    }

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

    public byte[] originalContent;

    public String timeDesc = null;

    public int memberUnRead = 0;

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

    public static int getMessageType(Message message) {
        return message != null ? getMessageType(message.getInfo()) : -1;
    }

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

    private static boolean isGroupNotice(int flag) {
        return WwUtil.hasFlag(flag, 65536L);
    }

    public boolean isSetTopRoomMsg() {
        return isSetTopRoomMsg(contentType);
    }

    public boolean isRoomChangeTips() {
        return 1022 == contentType;
    }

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

    public static WwRichmessage.NewsMsg parseAsNewsMsg(byte[] data) {
        WwRichmessage.NewsMsg msg = null;
        if (data == null) {
            return null;
        }
        try {
            msg = WwRichmessage.NewsMsg.parseFrom(data);
        } catch (Exception e) {
            Logger.error("MessageItem", "parseAsNewsMsg", e);
        }
        return msg;
    }

    public static CharSequence parseAtMessage(ConversationID conversationId, WwRichmessage.AtMessage message, Paint paint, ClickListener clickListener) {
        if (message == null) {
            return "";
        }
        return MessageManager2.buildAtText(message.uin, conversationId, paint, clickListener);
    }

    /** The rich message held as its encoded bytes (a group notice's content); "" when they do not parse. */
    public static CharSequence parseRichMessage(long conversationId, byte[] content, Paint paint, boolean isForReply) {
        try {
            return parseRichMessage(conversationId, WwRichmessageBase.RichMessage.parseFrom(content), paint, isForReply);
        } catch (Exception e) {
            return "";
        }
    }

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
                        Logger.error("MessageItem", "generateRichMessageSummary", "CONTENT_FILE", e);
                    }
                    clearBeforeAppend = true;
                    break;
                case 5:
                    try {
                        WwRichmessage.AtMessage atMessage = WwRichmessage.AtMessage.parseFrom(m.data);
                        s.append(parseAtMessage(new ConversationID(conversationId), atMessage, paint));
                        clearBeforeAppend = false;
                    } catch (Exception e2) {
                        Logger.error("MessageItem", "generateRichMessageSummary", "CONTENT_AT", e2);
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
                    Logger.debug("MessageItem", "parseAsTextMessageForMessageContent", message.contentType, e);
                }
                if (txtMessage == null) {
                    return "";
                }
                int contentType = message.contentType;
                String decodedContent = StringHelper.bytesToString(txtMessage.content);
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

    public static boolean isHadBurn(int flag) {
        return WwUtil.isFlagSet(flag, 524288);
    }

    public static boolean isReadBurnReading(int flag) {
        return WwUtil.isFlagSet(flag, 1048576);
    }

    public static boolean isSecretFileData(int type, int flag) {
        return !isVideoMessage(type) ? WwUtil.isFlagSet(flag, 1073741824) : false;
    }

    public static long getFileEncryptSize(WwRichmessage.VideoMessage videoMessage) {
        if (videoMessage == null) {
            return 0;
        }
        if (videoMessage.encryptSize != 0) {
            return videoMessage.encryptSize;
        }
        return videoMessage.size;
    }

    public static boolean isCrossNetworkLimited(MessageItem item) {
        boolean isInMailFilter = !FileCheckManager.isCheckSkipped(item) && MessageFilter5.getInstance().intercept(item, false);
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
                stringBuilder.append(getForwardMessageTitle(ConversationEngine.getInstance().getConversationDisplayName(conversationItem.getConversationId()), false));
            }
        }
        return stringBuilder;
    }

    public static String getForwardMessageTitle(String conversationTitle, boolean isShareType) {
        return getForwardMessageTitle(conversationTitle, WwUtil.getString(isShareType ? StringIds.FORWARD_TITLE_SHARE : StringIds.FORWARD_TITLE_DEFAULT));
    }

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
                        Logger.debug("MessageItem", "MessageItem unsupport type :", contentType);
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

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public long getSenderId() {
        return senderId;
    }

    public final boolean hasForceReceipt() {
        return hasForceReceipt(getFlag());
    }

    public boolean isAnnounce() {
        return isAnnounce(getConversationType(), getRemoteConversationId());
    }

    public boolean isClockReminder() {
        return 1010 == contentType;
    }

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

    public boolean isReadBurnReading() {
        return isReadBurnReading(getFlag());
    }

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
        return isAnonymousMessage(getConversationType(), senderId);
    }

    public boolean isAvailable() {
        return isAvailable(getConversationType());
    }

    public boolean isExpired() {
        return isExpired(getSendErrorCode());
    }

    public static boolean isOutgoing(Message message) {
        return message != null ? isOutgoing(message.getInfo()) : false;
    }

    @Override
    public boolean isOutgoing() {
        return isOutgoing(senderId);
    }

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

    public static boolean isVoiceMessage(WwRichmessage.FileMessage message) {
        return message != null && message.voiceTime > 0;
    }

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
        String name = ConversationEngine.getInstance().getMemberDisplayName(senderId, conversationId);
        if (isLoginUser(senderId)) {
            name = WwUtil.getString(ResourceIds11.msgSenderSelf);
        } else if (!TextUtils.isEmpty(name) && EnterpriseMgrProvider.getInstance().isOtherCrossDeploy(senderId, conversationId)) {
            name = TextUtils.concat(WwUtil.getString(ResourceIds11.msgSenderCrossDeployPrefix), name).toString();
        } else if (BaseUser.isAppUser(senderId)) {
            WwOpenapi.WSNewCorpAppDetail detail = OpenApiEngine.getCachedOneCorpAppDetail(senderId);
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
            corpFullName = StringUtils3.bytesToString(info.corpBrifeInfo.corpFullName);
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

    public static String getImageMessageMD5(Message message) {
        return message != null ? getImageMessageMD5(message.getInfo()) : "";
    }

    public static String getPathFromGlideCache(ImageRequest request) {
        return getPathFromGlideCacheByPath(ImageLoader.getInstance().getFileKey(request));
    }

    public static String getPathFromGlideCache(String path) {
        return getPathFromGlideCacheByPath(ImageLoader.getInstance().toCacheKey(path));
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
        return this.message != null && isTextMessageSupportIntentSpan(this.message.getInfo());
    }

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
        if (syncFileContent && this.message != null && getFileContent() != null && isFileMessage()) {
            WwMessage.Message info = this.message.getInfo();
            // For an ordinary file, content is replaced only when its type differs from the
            // current one. A disk file, or a request to treat it as one, is always rewritten as
            // type 15.
            if (!isFromQyDiskFileMessage() && !asDiskFile) {
                // 内容类型不一致时用当前文件内容覆盖
                if (info.contentType != getContentType()) {
                    info.contentType = getContentType();
                    info.content = MessageNano.toByteArray(getFileContent());
                    this.message.setInfo(info);
                }
            } else {
                info.contentType = 15;
                info.content = MessageNano.toByteArray(getFileContent());
                this.message.setInfo(info);
            }
        }
        return this.message;
    }

    public static List<MessageItem> build(MessageItem prevItem, WwConversation.Conversation conversation, Message message) {

        // Holds every item built from this message, since one rich message can split into several.
        // The list is empty when the message, its info or the branch produces nothing.
        List<MessageItem> result = new ArrayList<>(50);

        // A null message or null info gives an empty list, never null.
        if (message == null) {
            return result;
        }

        // item starts as prevItem. Branches that create a new item only when prevItem is null
        // therefore go on to update the reused object.
        MessageItem item = prevItem;
        WwMessage.Message info = message.getInfo();

        if (info == null) {
            return result;
        }

        long roomId = conversation == null ? 0 : conversation.remoteId;
        int convType = conversation == null ? ConversationItem.TYPE_UNKNOWN : conversation.type;
        MessageBuildContext messageBuildContext = new MessageBuildContext();
        CustomMessageBuilder.BuildArgs customMessageBuildArgs = new CustomMessageBuilder.BuildArgs();
        customMessageBuildArgs.prevItem = prevItem;
        customMessageBuildArgs.item = prevItem;
        customMessageBuildArgs.message = message;
        customMessageBuildArgs.conversation = conversation;
        if (isUserItem(info)) {
            // Chat-apply messages take this rich-text path even when they also count as new user
            // items.
            if (!isNewUserItem(info) || isChatApplyMessageItem(info)) {
                WwRichmessageBase.RichMessage richMessage = null;
                try {
                    richMessage = WwRichmessageBase.RichMessage.parseFrom(info.content);
                } catch (Exception e) {
                    Logger.log("MessageItem", "generate", e);
                }

                // Parsing failed. An encrypted message still gets a text item built from the raw
                // content. A plain message yields an item only when prevItem is reused; otherwise
                // the result stays empty.
                if (richMessage == null) {
                    if (ConversationEncryptHelper.isEncryptedMessage(info)) {
                        item = createItem(
                                prevItem == null ? QuotableMessageItem.isQuoteMessage(info) ? new QuoteTextMessageItem()
                                        : new RichTextMessageItem() : prevItem,
                                conversation, message, 0, info.content);
                        item.refreshContent();
                        result.add(item);
                    } else {
                        if (prevItem != null) {
                            item = createItem(prevItem, conversation, message, 0, info.content);
                            result.add(item);
                        }
                    }
                } else {
                    // index starts at -1 and goes up by one before each item made in the loop, so
                    // the first item gets 0. The trailing run below uses index + 1. For segments
                    // [text, text, X, text], the text run gets index 0, X gets 1 and the last text
                    // gets 2.
                    int index = -1;

                    WwRichmessageBase.RichMessage mergedMessage = new WwRichmessageBase.RichMessage();
                    ArrayList<WwRichmessageBase.Message> messages1 = new ArrayList<WwRichmessageBase.Message>();

                    for (int i = 0; i < richMessage.messages.length; i++) {
                        WwRichmessageBase.Message item_Message = richMessage.messages[i];
                        // Segments of these content types are gathered into one run in the order
                        // received. Any other type ends the current run.
                        switch (item_Message.contentType) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 8:
                            case 64:
                            case 10:
                            case 11: {
                                messages1.add(item_Message);
                            }
                            break;
                            default: {
                                // A segment outside the list first flushes the pending run as its
                                // own item, so items keep the same order as the segments.
                                if (messages1.size() > 0) {
                                    mergedMessage.messages = new WwRichmessageBase.Message[messages1.size()];
                                    mergedMessage.messages = messages1
                                            .toArray(new WwRichmessageBase.Message[mergedMessage.messages.length]);
                                    if (prevItem == null) {
                                        if (QuotableMessageItem.isQuoteMessage(info)) {
                                            item = new QuoteTextMessageItem();
                                        } else {
                                            item = new RichTextMessageItem();
                                        }
                                    } else {
                                        item = prevItem;
                                    }

                                    index++;
                                    MessageItem item2 = createItem(item, conversation, message, index,
                                            WwRichmessageBase.RichMessage.toByteArray(mergedMessage));
                                    // An invisible item is dropped, but it has already used up its
                                    // index, so later items keep their positions.
                                    if (item2 != null && !item2.isInvisible()) {
                                        result.add(item2);
                                    }
                                    messages1.clear();
                                }

                                // mergedMessage is reset here, so the item created next does not
                                // carry the run that was just flushed.
                                mergedMessage = new WwRichmessageBase.RichMessage();
                                if (prevItem == null) {
                                    if (QuotableMessageItem.isQuoteMessage(info)) {
                                        item = new QuoteTextMessageItem();
                                    } else {
                                        item = new RichTextMessageItem();
                                    }
                                } else {
                                    item = prevItem;
                                }

                                index++;
                                MessageItem item1 = createItem(item, conversation, message, index,
                                        WwRichmessageBase.RichMessage.toByteArray(mergedMessage));
                                if (item1 != null && !item1.isInvisible()) {
                                    result.add(item1);
                                }

                                // Reset again so the next run starts from an empty RichMessage.
                                mergedMessage = new WwRichmessageBase.RichMessage();
                            }
                        }
                    }

                    // A quoted message always gets a trailing item, even when the run is empty.
                    if (messages1.size() > 0 || QuotableMessageItem.isQuoteMessage(info)) {
                        mergedMessage.messages = new WwRichmessageBase.Message[messages1.size()];
                        mergedMessage.messages = messages1.toArray(new WwRichmessageBase.Message[mergedMessage.messages.length]);
                        if (prevItem == null) {
                            if (QuotableMessageItem.isQuoteMessage(info)) {
                                item = new QuoteTextMessageItem();
                            } else {
                                item = new RichTextMessageItem();
                            }
                        } else {
                            item = prevItem;
                        }

                        item = createItem(item, conversation, message, index + 1,
                                WwRichmessageBase.RichMessage.toByteArray(mergedMessage));
                        if (item != null) {
                            if (item.isInvisible()) {
                                item = null;
                            } else {
                                // Only the trailing item keeps its segments through
                                // setRichMessage. Items flushed in the loop get only the
                                // serialized bytes.
                                item.setRichMessage(mergedMessage);
                            }
                        }

                        if (item != null) {
                            result.add(item);
                        }
                    } else if (isRevoked(message)) {
                        if (prevItem != null) {
                            prevItem.updateBaseItem(message);
                            item = prevItem;
                        } else {
                            // A new revoked item takes the next free index and is marked revoked
                            // before its content is refreshed.
                            item = createBaseItem(roomId, convType, message, index + 1);
                            item.markRevoked();
                        }
                        item.refreshContent();
                        result.add(item);
                    }
                }
            } else {
                MessageItem item1 = null;
                // A registered builder for this content type wins. The switch below runs only when
                // no builder is registered, or when the builder returns null or an invisible item.
                CustomMessageBuilder builder = builderRegistry.builders.get(info.contentType);
                if (builder != null) {
                    item1 = builder.build(messageBuildContext, customMessageBuildArgs);
                }
                if (item1 == null || item1.isInvisible()) {
                    // 解析或创建失败时 item1 保持原值
                    switch (info.contentType) {
                        case 41: {
                            try {
                                WwRichmessage.PersonalCard personalCard = WwRichmessage.PersonalCard
                                        .parseFrom(info.content);
                                // Parsing runs before createItem, so a bad PersonalCard leaves
                                // item1 unchanged and no item is built.
                                if (prevItem == null) {
                                    item = new PersonalCardMessageItem();
                                }

                                item1 = createItem(item, conversation, message);
                                item1.setPersonalCard(personalCard);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kPersonalCard", e1);
                            }
                        }
                            break;
                        case 4:
                        case 36: {
                            try {
                                ForwardMessageProto.ForwardMessages forwardMessages = parseAsForwardMessages(info);
                                boolean wasNull = false;
                                if (prevItem == null) {
                                    wasNull = true;
                                    item = new ForwardMessageItem();
                                }
                                item1 = createItem(item, conversation, message);

                                // Only a freshly created item is swapped for a MultipleMessageItem
                                // when its entity is mixed. A reused prevItem keeps its own type.
                                if (wasNull && item1 instanceof ForwardMessageItem
                                        && item1.getMessageEntity() instanceof ForwardMessageProto.ForwardMessages) {
                                    ForwardMessageProto.ForwardMessages forwardMessages1 = (ForwardMessageProto.ForwardMessages) item1
                                            .getMessageEntity();
                                    if (forwardMessages1.isMixedMessage) {
                                        item1 = createItem(new MultipleMessageItem(), conversation, message);
                                    }
                                }

                                // This applies to whichever item survived the swap, using the
                                // value parsed before createItem ran.
                                item1.setForwardMessages(forwardMessages);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "build", 4, e1);
                            }
                        }
                            break;
                        case 6: {
                            try {
                                WwRichmessage.LocationMessage locationMessage = parseAsLocationMessages(info);

                                if (prevItem == null) {
                                    item = new LocationMessageItem();
                                }

                                item1 = createItem(item, conversation, message);
                                item1.setLocationMessages(locationMessage);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "build", 4, e1);
                            }
                        }
                            break;
                        case 13: {
                            try {
                                LinkMessageProto.LinkMessage linkMessage = parseAsLinkMessages(info);

                                if (prevItem == null) {
                                    item = new LinkMessageItem();
                                }
                                item1 = createItem(item, conversation, message);
                                item1.setLinkMessages(linkMessage);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "build", 4, e1);
                            }
                        }
                            break;
                        // Type 8 also appears in the segment list above. That list checks segment
                        // types inside a rich message; this switch checks the type of the whole
                        // message.
                        case 8:
                        case 15:
                        case 20:
                        case 34:
                        case 49:
                        case 221: {
                            try {
                                WwRichmessage.FileMessage fileMessage = parseAsFileMessage(info);
                                if (prevItem == null) {
                                    item = new FileMessageItem();
                                }
                                item1 = createItem(item, conversation, message);
                                item1.setFileContent(fileMessage);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "build", "kContentFile", e1);
                            }
                        }
                            break;
                        case 9:
                        case 16:
                        case 21:
                        case 50: {
                            // Most cases below follow this two-step pattern. If the first try
                            // fails to parse, it breaks out and item1 keeps its earlier value, so
                            // nothing new is added. If the second try fails, item1 is still set,
                            // so the item is added without its entity.
                            WwRichmessage.FileMessage voiceMessage;
                            try {
                                voiceMessage = parseAsFileMessage(info);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "build", "kVoice", e1);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setVoiceContent(voiceMessage);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "build", "kVoice", e1);
                            }
                            item1 = item;
                        }
                            break;
                        case 10: {
                            // Sub-kinds are checked in this order and the first match wins. If
                            // none match, item1 keeps its earlier value.
                            if (isMail(message)) {
                                WwMail.NewMailTips mailTips;
                                try {
                                    mailTips = WwMail.NewMailTips.parseFrom(info.content);

                                    if (prevItem == null) {
                                        item = createBaseItem(roomId, convType, message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                                try {
                                    if (prevItem != null) {
                                        prevItem.updateBaseItem(message);
                                    }

                                    item.setMail(mailTips);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item1 = item;
                            } else if (isBizMail(message)) {
                                WwMail.NewMailTips mailTips;
                                try {
                                    mailTips = WwMail.NewMailTips.parseFrom(info.content);

                                    if (prevItem == null) {
                                        item = createBaseItem(roomId, convType, message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                                try {
                                    if (prevItem != null) {
                                        prevItem.updateBaseItem(message);
                                    }

                                    item.setMail(mailTips);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item1 = item;
                            } else if (AttendanceManager.getInstance().isAttendanceMessage(message)) {
                                WwRichmessage.CheckinPushMessage checkinPushMessage;
                                try {
                                    checkinPushMessage = WwRichmessage.CheckinPushMessage.parseFrom(info.content);

                                    if (prevItem == null) {
                                        item = createBaseItem(roomId, convType, message);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    break;
                                }
                                try {
                                    if (prevItem != null) {
                                        prevItem.updateBaseItem(message);
                                    }

                                    item.setCheckinPush(checkinPushMessage);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                item1 = item;
                            } else if (isAnnounce(message)) {
                                WwAnnouncement.AnnounceInfo announceInfo;
                                try {
                                    announceInfo = WwAnnouncement.AnnounceInfo.parseFrom(info.content);

                                    if (prevItem == null) {
                                        item = createBaseItem(roomId, convType, message);
                                    }
                                } catch (Exception e) {
                                    Logger.log("MessageItem", "Announcement", e);
                                    break;
                                }
                                try {
                                    if (prevItem != null) {
                                        prevItem.updateBaseItem(message);
                                    }

                                    item.setMessageEntity(announceInfo);
                                } catch (Exception e) {
                                    Logger.log("MessageItem", "Announcement", e);
                                }
                                item1 = item;
                            }
                        }
                            break;
                        case 28: {
                            WwRichmessage.ModifyEmailMessage modifyEmailMessage;
                            try {
                                modifyEmailMessage = WwRichmessage.ModifyEmailMessage
                                        .parseFrom(info.content);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setModifyMail(modifyEmailMessage);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            item1 = item;
                        }
                            break;
                        case 29:
                        case 104: {
                            WwRichmessage.EmotionMessage emotion = parseAsEmojiMessage(info);

                            if (prevItem == null) {
                                item = createBaseItem(roomId, convType, message);
                            } else {
                                prevItem.updateBaseItem(message);
                            }

                            item.setEmojiContent(emotion, true, false);
                            item1 = item;
                        }
                            break;
                        case 46: {
                            WwRichmessage.API_TaskCard meeting;
                            try {
                                meeting = WwRichmessage.API_TaskCard.parseFrom(info.content);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kAppTaskCard", e1);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setTaskContent(meeting);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kAppTaskCard", e1);
                            }
                            item1 = item;
                        }
                            break;
                        case 31:
                        case 32:
                        case 33: {
                            WwRichmessage.Card card;
                            try {
                                // Cards sent by an app user in this room get a with-head item and
                                // skip parsing. The break inside the try leaves the switch.
                                boolean isAppUser = MessageBaseItem.isMessageItemAppUserSendInRoom(roomId,
                                        getSenderId(message));
                                if (isAppUser) {
                                    if (null == prevItem) {
                                        item = new AppCardMessageWithHeadItem();
                                    }
                                    item1 = createItem(item, conversation, message);
                                    break;
                                }

                                card = WwRichmessage.Card.parseFrom(info.content);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setCardContent(card);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            item1 = item;
                        }
                            break;
                        case 38: {
                            WwRichmessage.API_TextCard templateCard;
                            try {
                                // Same app-user shortcut as in the card case above.
                                boolean isAppUser = MessageBaseItem.isMessageItemAppUserSendInRoom(roomId,
                                        getSenderId(message));
                                if (isAppUser) {
                                    if (null == prevItem) {
                                        item = new AppCardTextCardMessageWithHeadItem();
                                    }
                                    item1 = createItem(item, conversation, message);
                                    break;
                                }
                                templateCard = WwRichmessage.API_TextCard.parseFrom(info.content);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kAppTextCard", e1);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setMessageEntity(templateCard);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kAppTextCard", e1);
                            }
                            item1 = item;
                        }
                            break;
                        case 37: {
                            WwRichmessage.API_RichMsg rich;
                            try {
                                rich = parseAsRichMessage(info.content);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kAppTextCard", e1);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setMessageEntity(rich);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "kAppTextCard", e1);
                            }
                            item1 = item;
                        }
                            break;
                        case 601: {
                            WwLocalRichMesage.TemplateCard complexCard;
                            try {
                                complexCard = WwLocalRichMesage.TemplateCard.parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kComplexTemplateCard", e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setMessageEntity(complexCard);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kComplexTemplateCard", e);
                            }
                            item1 = item;
                        }
                            break;

                        case 10004: {
                            WwRichmessage.API_MeetingCard meetingCard;
                            try {
                                // Same app-user shortcut as in the card case above.
                                boolean isAppUser = MessageBaseItem.isMessageItemAppUserSendInRoom(roomId,
                                        getSenderId(message));
                                if (isAppUser) {
                                    if (null == prevItem) {
                                        item = new AppCardTextCardMessageWithHeadItem();
                                    }
                                    item1 = createItem(item, conversation, message);
                                    break;
                                }
                                meetingCard = WwRichmessage.API_MeetingCard.parseFrom(info.content);

                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "E_CONTENT_APP_MeetingCard", e1);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }

                                item.setMessageEntity(meetingCard);
                            } catch (Exception e1) {
                                Logger.log("MessageItem", "E_CONTENT_APP_MeetingCard", e1);
                            }
                            item1 = item;
                        }
                            break;
                        case 25: {
                            if (prevItem == null) {
                                item = createBaseItem(roomId, convType, message);
                            } else {
                                prevItem.updateBaseItem(message);
                            }
                            item.setMessageEntity(parseAsAppCardMessage(info));
                            item1 = item;
                        }
                            break;
                        case 26:
                            try {
                                item1 = createItem(prevItem == null ? new GeneralRedPacketMessageItem() : prevItem,
                                        conversation, message);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "build contentType kHongBaoMsg", info.contentType, e);
                            }
                            break;
                        case 54: {
                            try {
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kLogReport", convType, e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setMessageEntity(parseAsJournalSumNotifyContentMessage(info));
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kLogReport", convType, e);
                            }
                            item1 = item;
                        }
                            break;
                        case 55: {
                            try {
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kLogReport", convType, e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setMessageEntity(parseAsAttendanceSummaryMessage(info));
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kLogReport", convType, e);
                            }
                            item1 = item;
                        }
                            break;
                        case 43: {
                            WwRichmessageBase.RichMessage richMessage;
                            try {
                                richMessage = WwRichmessageBase.RichMessage
                                        .parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kCheckinNotice", e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setMessageEntity(richMessage);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kCheckinNotice", e);
                            }
                            item1 = item;
                        }
                            break;
                        case 42: {
                            RecordPayload recordPayload;
                            try {
                                recordPayload = RecordPayload.parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kCloudDisk", e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setCloudDiskHelperMsg(recordPayload);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kCloudDisk", e);
                            }
                            item1 = item;
                        }
                            break;
                        case 52: {
                            GrandLogin.VirtualRecommCorpVidInfo virtualRecommCorpVidInfo;
                            try {
                                virtualRecommCorpVidInfo = GrandLogin.VirtualRecommCorpVidInfo
                                        .parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kRecommendNewCorpCard", e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setMessageEntity(virtualRecommCorpVidInfo);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kRecommendNewCorpCard", e);
                            }
                            item1 = item;
                        }
                            break;
                        case 35: {
                            WwRichmessage.NewsMsg newsMsg;
                            try {
                                // Same app-user shortcut as in the card case above.
                                boolean isAppUser = MessageBaseItem.isMessageItemAppUserSendInRoom(roomId,
                                        getSenderId(message));
                                if (isAppUser) {
                                    if (null == prevItem) {
                                        item = new AppCardNewsCardMessageWithHeadItem();
                                    }
                                    item1 = createItem(item, conversation, message);
                                    break;
                                }
                                newsMsg = WwRichmessage.NewsMsg.parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kAppNews", e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setMessageEntity(newsMsg);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kAppNews", e);
                            }
                            item1 = item;
                        }
                            break;
                        case 600: {
                            WwRichmessage.CloudServiceOpenTips tips;
                            try {
                                tips = WwRichmessage.CloudServiceOpenTips
                                        .parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setCloudServiceOpenTips(tips);
                            } catch (Exception e) {
                                // 忽略
                            }
                            item1 = item;
                        }
                            break;
                        // Unlike the other cases, a parse failure here still yields an item, only
                        // without the burn content.
                        case 202: {
                            try {
                                WwRichmessage.BurnMessage burnMsg = WwRichmessage.BurnMessage
                                        .parseFrom(info.content);
                                if (prevItem == null) {
                                    item1 = createBaseItem(roomId, convType, message);
                                } else {
                                    prevItem.updateBaseItem(message);
                                    item1 = item;
                                }
                                item1.setReadBurnMsg(burnMsg);
                            } catch (Exception e) {
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                } else {
                                    prevItem.updateBaseItem(message);
                                }
                                item1 = item;
                            }
                        }
                            break;
                        case 63: {
                            WwRichmessage.ChatApplicationMsg applyMsg;
                            try {
                                applyMsg = WwRichmessage.ChatApplicationMsg
                                        .parseFrom(info.content);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setChatApplicationMsg(applyMsg);
                            } catch (Exception e) {
                                // 忽略
                            }
                            item1 = item;
                        }
                            break;
                        case 78: {
                            try {
                                // Without appbrand support the message falls back to a plain base
                                // item with refreshed content.
                                if (ActivityStackManager2.getInstance().isAppbrandSupport()) {
                                    item = createItem(prevItem == null ? new LinkMessageItem() : prevItem, conversation,
                                            message);
                                    item1 = item;
                                } else {
                                    item1 = createBaseItem(roomId, convType, message);
                                    item1.refreshContent();
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "build", 13, e);
                            }
                        }
                            break;
                        case 79: {
                            // Same fallback as in the previous case when appbrand is not
                            // supported.
                            if (ActivityStackManager2.getInstance().isAppbrandSupport()) {
                                item1 = createItem(prevItem == null ? new WeAppTemplateCardMessageItem() : prevItem, conversation, message);
                            } else {
                                item1 = createBaseItem(roomId, convType, message);
                                item1.refreshContent();
                            }
                        }
                            break;
                        case 81:
                            item1 = createItem(prevItem == null ? new JobSummarySuperAdminMessageItem() : prevItem, conversation, message);
                            break;
                        case 93: {
                            WwEmergency.EmergencyMsg emergency;
                            try {
                                emergency = pareAsEmergencyMsg(info);
                                if (prevItem == null) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kEmergencyCard", e);
                                break;
                            }
                            try {
                                if (prevItem != null) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setMessageEntity(emergency);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kEmergencyCard", e);
                            }
                            item1 = item;
                        }
                            break;
                        case 18: {
                            try {
                                if (null == prevItem) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kApplyNotify", convType, e);
                                break;
                            }
                            try {
                                if (null != prevItem) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setApplyMessage(WwRichmessage.ApplyMessage.parseFrom(info.content));
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kApplyNotify", convType, e);
                            }
                            item1 = item;
                        }
                            break;
                        case 56: {
                            try {
                                if (null == prevItem) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kCommApplyNotify", convType, e);
                                break;
                            }
                            try {
                                if (null != prevItem) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setApplyMessage(WwRichmessage.ApplyMessage.parseFrom(info.content));
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kCommApplyNotify", convType, e);
                            }
                            item1 = item;
                        }
                            break;
                        case 502: {
                            try {
                                if (null == prevItem) {
                                    item = createBaseItem(roomId, convType, message);
                                }
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kRTXTeam", info.contentType, e);
                                break;
                            }
                            try {
                                if (null != prevItem) {
                                    prevItem.updateBaseItem(message);
                                }
                                item.setRtxNotifyMessage(parseAsRTXNotifyMessage(info));
                            } catch (Exception e) {
                                Logger.log("MessageItem", "kRTXTeam", info.contentType, e);
                            }
                            item1 = item;
                        }
                            break;
                        case 501: {
                            if (null == prevItem) {
                                item = createBaseItem(roomId, convType, message);
                            } else {
                                prevItem.updateBaseItem(message);
                            }
                            if (null != item) {
                                item.setAdminMessage(parseAsAdminMessage(info));
                            }
                            item1 = item;
                        }
                            break;
                        // These types produce nothing from the switch. item1 stays null or keeps
                        // whatever the builder returned.
                        case 61:
                        case 62:
                        case 1096:
                            break;
                        default: {
                            try {
                                // Only a new item is typed here; a reused prevItem goes to
                                // createItem unchanged. An unsupported type is logged and shown as
                                // an UnsupportMessageItem.
                                if (prevItem == null) {
                                    if (SystemMessageChecker.isSupported(info.contentType)) {
                                        item = SystemMessageChecker.createSystemItem(info, conversation);
                                    } else {
                                        Logger.log("MessageItem", "build, 不支持的消息", "contentType", info.contentType, "convType",
                                                info.convType);
                                        item = new UnsupportMessageItem();
                                    }
                                }
                                item1 = createItem(item, conversation, message);
                            } catch (Exception e) {
                                Logger.log("MessageItem", "other message", info.contentType, e);
                            }

                        }
                            break;
                    }
                }

                // Cases that break early leave item1 as the builder left it, so nothing new is
                // added for them.
                if (item1 != null) {
                    result.add(item1);
                }
            }
        } else if (isSystemItem(info)) {
            // These checks run in order, and the first match decides the item type.
            if (isTextControl(info)) {

                item = createItem(prevItem == null ? new SystemTextMessageItem() : prevItem, conversation, message,
                        info.content);
            } else if (isRoomChangeTips(info)) {
                item = createItem(prevItem == null ? new SystemRoomChangeInfoMessageItem() : prevItem, conversation,
                        message, info.content);
            } else if (isRoomNoticeTips(info)) {
                item = createItem(prevItem == null ? new SystemRoomNoticeInfoMessageItem() : prevItem, conversation,
                        message, info.content);
            } else if (isRoomApplyMessage(info)) {
                // Room apply tips always get a new base item; prevItem is not reused here.
                item = createBaseItem(roomId, convType, message);
                WwRichmessage.CreateRoomNoChatRightNotify notify;
                try {
                    // Protobuf is tried first. Only an InvalidProtocolBufferNanoException falls
                    // back to reading the content as JSON text.
                    notify = WwRichmessage.CreateRoomNoChatRightNotify.parseFrom(message.getInfo().content);
                    item.memberIds = notify.needApplyVids;
                    item.forbidVids = notify.forbidVids;
                } catch (InvalidProtocolBufferNanoException e) {
                    try {
                        // The bytes are decoded with the platform default charset. If this fails
                        // too, memberIds and forbidVids stay null on the new item.
                        IChatPermissionHelper.VidHolder vidHolder = new Gson().fromJson(new String(message.getInfo().content), IChatPermissionHelper.VidHolder.class);
                        item.memberIds = vidHolder.getFirstVids();
                        item.forbidVids = vidHolder.getSecondVids();
                    } catch (Exception ex) {
                        // ignore exception
                    }
                }
                if (item != null) {
                    item.contentType = info.contentType;
                    item.viewType = 131;
                    item.setOriginalData(info.content);
                    // An array's toString is never empty, so this item always passes the content
                    // check at the end.
                    item.setContent(info.content.toString());
                }
            } else {
                if (SystemMessageChecker.isSystemContent(info.contentType)) {
                    if (prevItem == null) {
                        item = SystemMessageChecker.createSystemItem(info, conversation);
                    }

                    // When prevItem was given, item still holds it, so createItem refreshes that
                    // same object.
                    item = createItem(item, conversation, message);
                } else {
                    // Other system types get only a base item, or the reused item is updated in
                    // place.
                    if (prevItem == null) {
                        item = createBaseItem(roomId, convType, message);
                    } else {
                        prevItem.updateBaseItem(message);
                    }
                }

                if (item != null) {
                    item.setOriginalData(info.content);
                }
            }

            // A system item with empty content is dropped, so a system message can yield an empty
            // list.
            if (item != null && !TextUtils.isEmpty(item.getContent())) {
                result.add(item);
            }
        }

        return result;
    }

    public MessageItem(MessageItem basicItem) {
        setLocalId(basicItem.getLocalId());
        setRemoteId(basicItem.getRemoteId());
        setConversationType(basicItem.getConversationType());
        defaultName = basicItem.defaultName;
        setConversationId(basicItem.getConversationId());
    }

    public static String getPathFromGlideCache(CacheEntry entry) {
        return getPathFromGlideCacheByPath(ImageLoader.getInstance().getUrlFor(entry));
    }

    public static MessageItem buildTemp(Message msg) {
        return msg != null ? buildTemp(msg.getInfo()) : null;
    }

    public static MessageItem buildTemp(WwMessage.Message info) {
        return buildTemp(null, info);
    }

    public static MessageItem buildTemp(Long localRemoteConversationId, int contentType, byte[] content) {
        WwMessage.Message msg = new WwMessage.Message();
        msg.contentType = contentType;
        msg.content = content;
        return buildTemp(localRemoteConversationId, msg);
    }

    public static MessageItem buildTemp(/*可能为null*/Long localRemoteConversationId, WwMessage.Message info) {
        MessageItem ret = null;
        Message msg = Message.NewMessage();
        msg.setInfo(info);
        List<MessageItem> list = build(
                localRemoteConversationId == null
                        ? -342354L
                        : localRemoteConversationId.longValue(),
                getConversationType(info),
                msg);
        if (!WwUtil.isListEmpty(list)) {
            ret = list.get(0);
        }
        return ret;
    }

    public static MessageItem createBaseItem(MessageItem dstItem, long conversationId, WwMessage.Message info,
                                             int subId, long defaultSenderId, long defaultSendTime) {
        if (info == null) {
            return null;
        }
        // When dstItem is given it is filled in place and returned; otherwise a new item is made.
        final MessageItem msgItem = dstItem != null
                ? dstItem
                : new MessageItem<>();
        final Message msg = Message.NewMessage();
        msg.setInfo(info);
        msgItem.setOriginalMessage(msg);
        msgItem.setDevInfo(info.devinfo);
        msgItem.setLocalId(info.id);
        msgItem.setSubId(subId);
        msgItem.setRemoteId(info.remoteId);
        msgItem.setMessageType(info.convType);
        msgItem.setRemoteConversationId(info.conversationId);
        // The conversation id comes from the parameter, while the remote conversation id above
        // comes from the message itself.
        msgItem.setConversationId(conversationId); 
        msgItem.setSequence(info.seq);
        final long sender = info.sender; 
        // A sender or send time of zero in the message falls back to the caller's default.
        msgItem.setSenderId(sender != 0 ? sender : defaultSenderId);
        msgItem.setContentType(info.contentType);
        final int sendTime = info.sendTime; 
        msgItem.setSendTime(sendTime != 0 ? sendTime : defaultSendTime);

        msgItem.setFileUrl(info.url);
        msgItem.setAppInfo(info.appinfo);
        msgItem.setStauts(info.state);
        msgItem.updateTimeDesc(0L, false, true);
        msgItem.setFlag(info.flag);

        final WwMessage.MessageExtras messageExtras = info.extras;
        // Without extras the decrypt result is left alone, so a reused dstItem keeps its earlier
        // value. The same holds for every field this method does not set.
        if (messageExtras != null) {
            msgItem.setDecryptRet(messageExtras.decryptRet);
        }

        return msgItem;
    }

    public static MessageItem createBaseItem(MessageItem dstItem, int conversationType, long conversationId,
                                             Message msg, int subId) {
        if (msg == null) {
            return null;
        }
        if (msg.getInfo() == null) {
            return null;
        }
        final MessageItem msgItem = dstItem != null
                ? dstItem
                : new MessageItem<>();
        msgItem.setSubId(subId);
        msgItem.setConversationId(conversationId);
        msgItem.setConversationType(conversationType);
        msgItem.setOriginalMessage(msg);
        return msgItem;
    }

    @Override
    public String toString() {
        // The detail flag follows AppConfig.DEBUG.
        return toString(AppConfig.DEBUG);
    }

    public static LinkMessageProto.LinkMessage transformMessage(final WwLocalRichMesage.TemplateCard templateCard, final long index) {

        LinkMessageProto.LinkMessage linkMessage = null;

        if (null != templateCard) {

            // The description comes from the main title. When that is empty, the image text area
            // title is used, then the first vertical content entry's description.
            String description = templateCard.mainTitle.desc;

            if (TextUtils.isEmpty(description)) {


                if (null != templateCard.imageTextArea && null != templateCard.imageTextArea.title) {

                    description = templateCard.imageTextArea.title;

                } else if (null != templateCard.verticalContentList[0] && null != templateCard.verticalContentList[0].desc) {

                    description = templateCard.verticalContentList[0].desc;
                }
            }

            linkMessage = transformMessage(
                templateCard.mainTitle.title.getBytes(),
                description.getBytes(),
                templateCard.cardAction.url.getBytes(),
                templateCard.cardImage.url.getBytes()
            );
        }

        return linkMessage;
    }

    public static LinkMessageProto.LinkMessage transformMessage(
            final String title,
            final String description,
            final String url,
            final String imageUrl) {
        return transformMessage(
                StringUtil3.safeBytes(title),
                StringUtil3.safeBytes(description),
                StringUtil3.safeBytes(url),
                StringUtil3.safeBytes(imageUrl)
        );
    }

    public static LinkMessageProto.LinkMessage transformMessage(
            final byte[] title,
            final byte[] description,
            final byte[] url,
            final byte[] imageUrl) {
        final LinkMessageProto.LinkMessage result = new LinkMessageProto.LinkMessage();
        result.title = title;
        result.description = description;
        result.linkUrl = url;
        result.imageUrl = imageUrl;
        return result;
    }

    public static LinkMessageProto.LinkMessage transformMessage(
            final byte[] title,
            final byte[] url,
            final byte[] imageUrl) {
        // The description is an empty array rather than null.
        return transformMessage(title, new byte[0], url, imageUrl);
    }

    public static LinkMessageProto.LinkMessage transformMessage(final WwRichmessage.API_TextCard textCard) {
        LinkMessageProto.LinkMessage linkMessage = null;

        if (null != textCard) {

            // The description is turned into display text and its special HTML labels are replaced
            // before conversion to bytes. No image URL is set.
            final CharSequence description = replaceSpecailHtmlLabel(StringUtils3.toDisplayText(textCard.description));

            linkMessage = transformMessage(
                textCard.title,
                String.valueOf(description).getBytes(),
                textCard.url,
                new byte[0]
            );
        }

        return linkMessage;
    }

    public static LinkMessageProto.LinkMessage transformMessage(final WwRichmessage.NewsMsg newsMsg, final long msgId) {
        if (newsMsg != null && !WwUtil.isArrayEmpty(newsMsg.articles)) {
            final int size = WwUtil.sizeOf(newsMsg.articles);
            for (int i = 0; i < size; i++) {
                if (i == msgId) {
                    return transformMessage(
                            newsMsg.articles[i].title,
                            newsMsg.articles[i].description,
                            newsMsg.articles[i].url,
                            newsMsg.articles[i].picurl
                    );
                }
            }
        }
        return null;
    }

    public static LinkMessageProto.LinkMessage transformMessage(final WwRichmessage.Card card, final long msgId) {
        if (card != null && !WwUtil.isArrayEmpty(card.items)) {
            final int size = WwUtil.sizeOf(card.items);
            for (int i = 0; i < size; i++) {
                if (i == msgId) {
                    return transformMessage(
                            card.items[i].title,
                            card.items[i].appJumpUrl,
                            card.items[i].picUrl
                    );
                }
            }
        }
        return null;
    }

    public static LinkMessageProto.LinkMessage[] transformMessage(final WwRichmessage.Card card) {
        LinkMessageProto.LinkMessage[] linkMessages = null;
        if (card != null && !WwUtil.isArrayEmpty(card.items)) {
            final int size = WwUtil.sizeOf(card.items);
            linkMessages = new LinkMessageProto.LinkMessage[size];
            for (int i = 0; i < size; i++) {
                linkMessages[i] = transformMessage(
                        card.items[i].title,
                        card.items[i].appJumpUrl,
                        card.items[i].picUrl
                );
            }
        }
        return linkMessages;
    }

    public void generateContent(WwRichmessage.API_MeetingCard card) {
        if (card == null) {
            Logger7.log("MessageItem",
                "generateContent", "API_MeetingCard", "null");
            return;
        }
        // The title is trimmed before its special HTML labels are replaced; the meeting id and
        // code are only trimmed. A null card only logs and leaves the fields unchanged.
        this.viewType = 243;
        content = StringUtils3.toDisplayText(card.title);
        content = replaceSpecailHtmlLabel(content = StringUtils3.trimWhitespace(content));
        description2 = StringUtils3.toDisplayText(card.description);
        description2 = replaceSpecailHtmlLabel(description2);
        localMeetingId = StringUtils3.toDisplayText(card.meetingId);
        localMeetingId = StringUtils3.trimWhitespace(localMeetingId);
        meetingAction = card.action;
        meetingCode = StringUtils3.toDisplayText(card.meetingCode);
        meetingCode = StringUtils3.trimWhitespace(meetingCode);
    }

    private void generateContent(WwRichmessage.API_RichMsg msg) {
        if (msg == null) {
            Logger7.log("MessageItem",
                "generateContent", "API_RichMsg", "null");
            return;
        }
        this.viewType = 5;
        // description2 keeps the display text, while content gets its link HTML turned into spans.
        description2 = StringUtils3.toDisplayText(msg.msg);
        content = replaceLinkHtmlByIntentSpan(description2, true);
        // The 0x100 bit is OR-ed in, so bits set earlier stay. The RTX notify cases instead assign
        // 256, the same bit, which drops any others.
        autoLinkMask |= 0x100;
    }

    private void generateContent(WwRichmessage.API_TaskCard card) {
        if (card == null) {
            Logger7.log("MessageItem",
                "generateContent", "API_TaskCard", "null");
            return;
        }
        this.viewType = 43;
        content = StringUtils3.toDisplayText(card.title);
        // title is cut to at most 64 characters
        content = StringUtils3.truncate(content, 64);
        description2 = StringUtils3.toDisplayText(card.description);
        description2 = replaceSpecailHtmlLabel(description2);
    }

    private void generateContent(WwRichmessage.RTXNotifyMessage msg) {
        if (msg == null) {
            return;
        }

        // cardType is set before the switch, so it holds even for unknown types that fall to the
        // default.
        cardType = msg.type;

        SpannableStringBuilder wrapperContent = new SpannableStringBuilder();

        switch (cardType) {
        case 1001:
        case 1003:
        {
            this.viewType = 22;

            title = StringUtils3.toDisplayText(msg.title);
            extraState = msg.corpVerifyStatus;
            wrapperContent.append(StringUtils3.toDisplayText(msg.content));
            break;
        }

        case 1002:
        {
            this.viewType = 5;
            title = StringUtils3.toDisplayText(msg.content);
            wrapperContent.append(title);
            wrapperContent.append(
                WwUtil.formatString(
                    ResourceIds11.rtx_notify_link, WwUtil.LINK_ARGUMENT));
            autoLinkMask = 256;
            break;
        }
        case 1004:
        {
            // With dev check info, the card shows the message title. Otherwise it shows the
            // message content as a plain item.
            if (null != msg.devCheckInfo) {
                this.viewType = 135;
                title = StringUtils3.toDisplayText(msg.title);
            } else {
                title = StringUtils3.toDisplayText(msg.content);
                this.viewType = 5;
            }
            wrapperContent.append(title);
            break;
        }
        case 1005:
        {
            this.viewType = 5;
            title = StringUtils3.toDisplayText(msg.content);
            wrapperContent.append(title);
            wrapperContent.append(
                WwUtil.formatString(
                    ResourceIds11.rtx_notify_alt_link, WwUtil.LINK_ARGUMENT));
            autoLinkMask = 256;
            break;
        }
        case 1006:
        {
            this.viewType = 5;
            title = StringUtils3.toDisplayText(msg.content);
            wrapperContent.append(title);
            wrapperContent.append(
                WwUtil.formatString(
                    ResourceIds11.rtx_notify_link, WwUtil.LINK_ARGUMENT));
            autoLinkMask = 256;
            break;
        }
        case 1007:
        {
            this.viewType = 5;
            title = StringUtils3.toDisplayText(msg.content);
            wrapperContent.append(title);
            wrapperContent.append(
                JumpEmptyActivity.buildJumpLink(
                    10001,
                    11,
                    WwUtil.getString(
                        ResourceIds11.rtx_notify_jump_text)));
            autoLinkMask = 256;
            break;
        }
        case 1008:
            this.viewType = 61;
            break;
        case 1010:
        {
            this.viewType = 120;
            title = StringUtils3.toDisplayText(msg.content);
            // Cases 1010 and 1011 put a space between the text and the link; the other link cases
            // append the link directly.
            wrapperContent.append(title).append(" ");
            wrapperContent.append(IntentExtrasReader.buildLinkText(
                    WwUtil.getString(ResourceIds11.rtx_notify_detail_link)));
            autoLinkMask = 256;
            break;
        }
        case 1011:
        {
            this.viewType = 169;
            title = StringUtils3.toDisplayText(msg.title);
            wrapperContent.append(StringUtils3.toDisplayText(msg.content)).append(" ");
            wrapperContent.append(IntentExtrasReader.buildLinkText(
                    WwUtil.getString(ResourceIds11.rtx_notify_corp_link)));
            autoLinkMask = 256;
            break;
        }
        default:
        {
            this.viewType = 5;
            break;
        }
        }
        // content is replaced in every case. For 1008 and unknown types the builder is empty, so
        // content becomes empty text and title keeps its earlier value.
        content = wrapperContent;

    }

    private void generateContent(AdminMessageProto.AdminMessage adminMessage) {
        if (adminMessage == null) {
            Logger7.log("MessageItem",
                "generateContent", AdminMessageProto.AdminMessage.class.getSimpleName(), "null");
            return;
        }
        cardType = adminMessage.contentType;
        String icon = StringUtils3.toDisplayText(adminMessage.avatarUrl);
        if (cardType != 1005) {
            appCardMessageIconUrl = icon;
            this.viewType = 19;
        } else {
            boolean hasIcon = !StringUtils3.isBlankString(icon);
            // For card type 1005, the current corp logo replaces the icon only when no H5 page is
            // needed and the given icon is blank. Every other type takes the icon as it is.
            appCardMessageIconUrl = !adminMessage.needH5 && !hasIcon ?
                EnterpriseMgrProvider.getInstance().getCurrentCorpLogoUrl() : icon;
            this.viewType = 20;
        }
        content = StringUtils3.toDisplayText(adminMessage.title);
        description2 = StringUtils3.toDisplayText(adminMessage.subject);
        description = StringUtils3.toDisplayText(adminMessage.description);
        linkUrl = StringUtils3.toDisplayText(adminMessage.link);
        buttonText = StringUtils3.toDisplayText(adminMessage.buttionTitle);
        // An empty button title falls back to the default button text.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = WwUtil.getString(
                ResourceIds11.admin_message_default_button);
        }

        aesKey = adminMessage.logintype;
        // The login type bytes count only when non-empty and not the text "none".
        // announcementAttachmentCount then carries this as 1 or 0, not as an attachment count.
        boolean waterMar = WwUtil.lengthOf(aesKey) != 0 && !TextUtils.equals("none", StringUtils3.toDisplayText(aesKey));
        announcementAttachmentCount = waterMar ? 1 : 0;
        // h5LinkSource is the empty string unless the message needs an H5 page.
        h5LinkSource = adminMessage.needH5 ? StringUtils3.toDisplayText(adminMessage.h5Link) : "";
        cardStyle = DrawableRes2.admin_message_card_style;
        // extraState is set true only when cardType is positive, is none of 1002, 1006, 1010,
        // 1011, 1012 or 1014, and, for 1007, the icon URL is non-empty. For example, 1005 gives
        // true, while 1007 with an empty icon gives false.
        setExtraState(cardType > 0 && cardType != 1006 &&
            cardType != 1002 && cardType != 1012 &&
            cardType != 1010 && cardType != 1011 && cardType != 1014
            && (cardType != 1007 || !TextUtils.isEmpty(appCardMessageIconUrl)));
        // Both extensions are read from the same admin message; the invite message one is parsed
        // into an application record.
        applicationRecord = parseAsApplicationRecord(
            adminMessage.getExtension(
                AdminMessageProto.iNVITEMESSAGE));
        appMessage = adminMessage.getExtension(AdminMessageProto.aPPMESSAGE); 

    }

    private void generateContent(WwAnnouncement.AnnounceInfo announceInfo) {
        if (announceInfo == null) {
            Logger7.log("MessageItem",
                "generateContent", "WwAnnouncement.AnnounceInfo null");
            return;
        }
        this.viewType = 47;
        content = StringUtils3.toDisplayText(announceInfo.subject);
        // Secret announcements get their subject wrapped in the secret title format.
        if (ConfigManager2.getInstance().
            isSecret_AnnouncementDataManager(announceInfo.issecret)) {
            content = WwUtil.formatString(
                ResourceIds11.secret_announcement_title, content);
        }
        description2 = StringUtils3.toDisplayText(announceInfo.sendername);
        description = StringUtils3.toDisplayText(
            announceInfo.abstract_);
        // linkUrl holds the picture URL, and appCardMessageIconUrl holds the announcement id as a
        // decimal string.
        linkUrl = StringUtils3.toDisplayText(announceInfo.picUrl); 
        appCardMessageIconUrl = String.valueOf(announceInfo.announceid);

        announcementAttachmentCount = WwUtil.sizeOf(
            announceInfo.attachments);
    }

    public static CharSequence generateSummary(LinkMessageProto.LinkMessage linkMessage) {
        return linkMessage != null ? StringUtils3.toDisplayText(linkMessage.title) : "";
    }

    public static CharSequence generateSummary(final LinkMessageProto.LinkMessage linkMessage, final boolean needDescription) {
        CharSequence title = "";
        if (linkMessage != null) {
            title = StringUtils3.toDisplayText(linkMessage.title);
            // The description is used only when needDescription is set and the title is empty.
            if (needDescription) {
                if (title.length() == 0) {
                    title = StringUtils3.toDisplayText(linkMessage.description);
                }
            }
        }
        return title;
    }

    public static CharSequence generateSummary(WwRichmessage.ClockArriveMessage message) {
        return generateContent(message);
    }

    public static CharSequence generateSummary(RoomTipProto.RoomTipsList msg, long serverConvId) {
        return generateContent(msg, serverConvId);
    }

    public static CharSequence generateSummary(ContentResult contentResult, long serverConvId) {
        return contentResult.getSummary();
    }

    private static CharSequence generateSummary(WwEmergency.EmergencyMsg msg) {
        if (msg!= null){
            return StringUtils3.toDisplayText(msg.title);
        }
        return "";
    }

    private static CharSequence formatExternalUserCorpNames(long remoteConversationId, String[] extraItems,
                                                            boolean fromTextType,
                                                            int maxCount) {

        SpannableStringBuilder inviteInfoText = SpannableStringBuilder.valueOf("");
        ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(remoteConversationId);
        // The TreeSet drops duplicate ids and keeps them in ascending order.
        Set<Long> names = new TreeSet<Long>();
        // With null extraItems the set stays empty.
        if (extraItems != null) {
            // When the current account's vid is in extraItems, ids come from the conversation's
            // member set with the account's corp id removed, and only if the conversation is
            // found. Otherwise each all-digit item is looked up as a user and the corp id of each
            // external user is collected; other items are skipped.
            if (WwUtil.containsString(extraItems, String.valueOf(AccountProvider.getInstance().getVid()), false)) {
                if (conv != null) {
                    Set<Long> s = new TreeSet<>(Longs.asList(conv.getMemberIds()));
                    names.addAll(s);
                    names.remove(AccountProvider.getInstance().getCorpId());
                }
            } else {
                for (String extraItem : extraItems) {
                    if (StringUtils3.isDigitsOnly(extraItem)) {
                        long vid = Long.valueOf(extraItem);
                        // The lookup is told whether the conversation is external, or false when
                        // the conversation is not found.
                        boolean waterMar = conv == null ? false : conv.isExternalConversation();
                        UserItem user = ConversationEngine.getInstance().getUserItemOrFetch(vid,waterMar);
                        if (user != null && user.isExternal()) {
                            names.add(user.getCorpId());
                        }
                    }
                }
            }
        }
        inviteInfoText.append(formatExternalUserCorpNames(names, fromTextType, maxCount));
        return inviteInfoText;
    }

    private static CharSequence generateSummary(long conversationId,
                                                WwRichmessage.ChatApplicationMsg chatApplicationMsg) {
        String title = "";
        if (chatApplicationMsg != null) {
            // The conversation title for the application's vid is placed into the summary format.
            title = ConversationEngine.getInstance().getConversationTitle(chatApplicationMsg.vid,
                conversationId);
            title = String.format(WwUtil.getString(
                ResourceIds11.chat_application_summary), title);
        }

        return title;
    }

    private static CharSequence generateSummary(WwRichmessage.AppCardMessage appcardmessage) {
        // The summary is a fixed string and does not depend on the card's contents.
        return appcardmessage != null ? WwUtil.getString(
            ResourceIds11.app_card_summary) : "";
    }

    private static CharSequence generateSummary(WwRichmessage.OutFileSendFailMsg outfilesendfailmsg) {
        CharSequence summary = "";
        if (outfilesendfailmsg != null) {
            summary = StringUtil3.safeText(outfilesendfailmsg.text);
        }
        return summary;
    }

    private static CharSequence generateSummary(WwRichmessage.CloudServiceOpenTips cloudServiceOpenTips) {
        CharSequence summary = "";
        if (cloudServiceOpenTips != null) {
            summary = StringUtil3.safeText(cloudServiceOpenTips.title);
        }
        return summary;

    }

    public static CharSequence generateSummary(WwRichmessage.NewsMsg newsMsg) {
        CharSequence summary = "";
        // Only the first article's title is used, trimmed.
        if (newsMsg != null && newsMsg.articles.length > 0) {
            summary = StringUtils3.trimWhitespace(
                StringUtils3.toDisplayText(
                    newsMsg.articles[0].title));
        }
        return summary;
    }

    public static CharSequence generateSummary(WwRichmessage.EmotionMessage emotionMessage) {
        String summary = "";
        if (emotionMessage != null) {
            String emotionDescription = StringUtils3.toPlainText(emotionMessage.description);
            // An empty description falls back to the default emotion name, and only that branch is
            // normalized.
            summary = TextUtils.isEmpty(emotionDescription)
                ? StringUtil3.normalizeText(WwUtil.formatString(ResourceIds11.emotion_summary_format,
                    WwUtil.getString(ResourceIds11.emotion_default_name)))
                : WwUtil.formatString(ResourceIds11.emotion_summary_format, emotionDescription);
        }
        return summary;
    }

    public static CharSequence generateSummary(WwRichmessage.API_TextCard textCard) {
        return textCard != null ? StringUtils3.trimWhitespace(StringUtils3.toPlainText(textCard.title)) : "";
    }

    public static CharSequence generateSummary(WwRichmessage.API_MeetingCard meetingCard) {
        return meetingCard != null ? StringUtils3.trimWhitespace(StringUtils3.toPlainText(meetingCard.title)) : "";
    }

    private static CharSequence generateSummary(WwRichmessage.API_RichMsg richMsg) {
        // The link flag is false here, while generateContent for the same message passes true.
        return richMsg != null ? replaceLinkHtmlByIntentSpan(StringUtils3.toPlainText(richMsg.msg), false) : "";
    }

    private static CharSequence generateSummary(WwRichmessage.CheckinPushMessage checkinpushmessage) {
        CharSequence summary = "";
        if (checkinpushmessage != null) {
            summary = StringUtils3.toDisplayText(checkinpushmessage.title);
        }
        return summary;
    }

    private static CharSequence generateSummary(WwRichmessage.PersonalCard personalcard) {
        String s = "";
        if (personalcard != null) {
            s = StringUtils3.toDisplayText(personalcard.name);
        }
        // A null card still yields the formatted text, with an empty name.
        return WwUtil.formatString(
            ResourceIds11.personal_card_summary, s);
    }

    private static CharSequence generateSummary(WwPvmerge.PVMergeSingleConvMsg pVMergeSingleConvMsg) {
        CharSequence summary = "";
        if (pVMergeSingleConvMsg != null) {
            // Types 7, 8 and 3 each have their own text, 5 and 6 share one, and every other type
            // gets the general text.
            if (7 == pVMergeSingleConvMsg.invitetype) {
                summary = WwUtil.getString(
                    ResourceIds11.pvmerge_single_type7_summary);
            } else if (8 == pVMergeSingleConvMsg.invitetype) {
                summary = WwUtil.getString(ResourceIds11.pvmerge_single_type8_summary);
            } else if (3 == pVMergeSingleConvMsg.invitetype) {
                summary = WwUtil.getString(
                    ResourceIds11.pvmerge_single_type3_summary);
            } else if(5 == pVMergeSingleConvMsg.invitetype
                ||  6 == pVMergeSingleConvMsg.invitetype) {
                summary = WwUtil.getString(
                    ResourceIds11.pvmerge_single_type5_summary);
                Log.i("kwalker", "inviteType " + pVMergeSingleConvMsg.invitetype);
            } else {
                summary = WwUtil.getString(
                    ResourceIds11.pvmerge_single_summary);
            }
        }
        return summary;
    }

    private static CharSequence generateSummary(WwPvmerge.PVMergeMultiConvMsg pVMergeMutilConvMsg) {
        CharSequence summary = "";
        if (pVMergeMutilConvMsg != null) {
            // Only invite type 3 has its own text.
            if (3 == pVMergeMutilConvMsg.invitetype) {
                summary = WwUtil.getString(
                    ResourceIds11.pvmerge_multi_type3_summary);
            } else {
                summary = WwUtil.getString(
                    ResourceIds11.pvmerge_multi_summary);
            }
        }
        return summary;
    }

    private static CharSequence generateSummary(RecordPayload recordPayload) {
        CharSequence summary = "";
        if (recordPayload != null) {
            summary = StringUtils3.toDisplayText(recordPayload.iconData);
        }
        return summary;
    }

    public byte[] rawData;

    public WwRedenvelopes.HongBaoAckedMsgContent hongBaoAckedMsgContent = null;

    private static CharSequence generateSystemMessage(long convId, long sender, int msgType, String content, boolean isOutgoing, InviteInfo inviteInfo) {
        // Room change tips (1022), outgoing file send failures (1500) and cloud service tips (600)
        // return content unchanged, before the sender check, so they still show when sender is
        // below 1.
        if (isRoomChangeTips(msgType)) {
            return content;
        }
        if (isOutFileSendFail(msgType)) {
            return content;
        }

        if (isCloseCloudServiceOpenTips(msgType)) {
            return content;
        }

        CharSequence text = "";
        // Every other system type needs a positive sender id; a sender of 0 or less yields an
        // empty string.
        if (sender < 1) {
            return "";
        }

        // Resolved once here because several branches below embed the sender's name.
        String senderName = getMsgSendName(convId, sender);
        // 1001 combines the formatted system description with content (null becomes a non-null
        // sequence), while 1005 shows only the sender name.
        if (1001 == msgType || 1005 == msgType) {
            if (1001 == msgType) {
                text = String.format(WwUtil.getString(ResourceIds.SYSTEM_NOTICE_FORMAT), formatSystemMessageDescription(convId, sender), StringUtils.nonNullSequence(content));
            } else {
                text = String.format(WwUtil.getString(ResourceIds.SENDER_NOTICE_FORMAT), senderName);
            }
        } else if (1002 == msgType ||
                1003 == msgType ||
                1004 == msgType ||
                1006 == msgType ||
                1020 == msgType ||
                1021 == msgType ||
                1095 == msgType
        ) {
            return getModifyRoomMemberMessage(convId, sender, msgType, content, isOutgoing, inviteInfo, senderName);
        } else if (isReceiption(msgType)) {
            CharSequence box;
            if (isOutgoing) {
                box = WwUtil.getString(ResourceIds.RECEIPT_SELF_HINT);
            } else {
                // Incoming receipts get a leading space plus a link built from the prefix, the
                // conversation id, content and "0". Outgoing ones get a fixed hint with no link.
                box = TextUtils.concat(" ", WwUtil.formatString(ResourceIds.RECEIPT_LINK_FORMAT, WwUtil.LINK_PREFIX, Long.valueOf(convId), content, String.valueOf(0)));
            }
            return new SpannableStringBuilder(WwUtil.formatString(ResourceIds.RECEIPT_MESSAGE_FORMAT, senderName, box));
        } else if (1008 == msgType) {
            return WwUtil.formatString(ResourceIds.SENDER_NAME_TIP, senderName);
        } else if (1010 == msgType) {
            return isOutgoing ? WwUtil.formatString(ResourceIds.CLOCK_REMINDER_FORMAT, content) : WwUtil.formatString(ResourceIds.CLOCK_REMINDER_FORMAT, content);
        } else if (1014 == msgType) {
            return WwUtil.getString(ResourceIds.FIXED_SYSTEM_TIP);
        } else if (1016 == msgType || 1017 == msgType) {
            CharSequence msg = StringUtils.removeWhitespaces(StringUtils.toStringSafe(content), "");
            // The format tip is attached only when tips are not hidden and the caller passed an
            // InviteInfo; the stripped content is returned either way.
            if (!AppConfig.hideFormatTips) {
                if (null != inviteInfo) {
                    inviteInfo.setType(100);
                    inviteInfo.setText(WwUtil.getString(ResourceIds.FORMAT_MESSAGE_TIP));
                }
            }
            return msg;
        } else if (1034 == msgType) {
            if (isOutgoing(sender)) {
                return WwUtil.getString(ResourceIds.STATUS_TIP_OUTGOING);
            } else {
                return WwUtil.getString(ResourceIds.STATUS_TIP_INCOMING);
            }
        } else if (1019 == msgType) {
            // If the conversation is not found locally, text stays "" and the method returns an
            // empty tip for this type.
            if (ConversationEngine.getInstance().findItemByRemoteId(convId) != null) {
                // An empty content or the literal "0" means no duration was given, so the default
                // text without minutes is used.
                if (TextUtils.isEmpty(content) || TextUtils.equals(content, "0")) {
                    text = WwUtil.getString(ResourceIds.RECEIPT_MODE_START_DEFAULT);
                } else {
                    // content holds the duration in seconds
                    int mins = (int) ((Integer.valueOf(content)) / 60);
                    if (isOutgoing(sender)) {
                        text = WwUtil.formatString(ResourceIds.RECEIPT_MODE_START_SELF, mins);
                        inviteInfo.setType(105);
                    } else {
                        text = WwUtil.formatString(ResourceIds.RECEIPT_MODE_START_OTHER, senderName, mins);
                    }
                }
            }
        } else {
            text = getUnsupportMessageTip(msgType);
        }
        return text;
    }

    private void generateForwardContent(ForwardMessageProto.ForwardMessages messages) {
        if (null == messages) {
            return;
        }
        // Cleared so that a repeated call does not append to the entries of an earlier call.
        forwardContents.clear();
        String title = StringUtils.nonNullSequence(StringUtils.bytesToString(messages.messageTitle)).toString();
        setExtraState(messages.isHistoryForward);
        description2 = getForwardMessageTitle(title, messages.isHistoryForward);
        ForwardMessageProto.ForwardMessage[] forwardMessages = messages.messages;
        int count = 0;
        StringBuilder builder = new StringBuilder();
        try {
            // at most four forwarded messages are shown in the summary
            for (ForwardMessageProto.ForwardMessage message : forwardMessages) {
                // The check runs before anything is appended, so exactly four entries are kept
                // when more exist; five messages give four lines.
                if (count >= 4) {
                    break;
                }
                // A separator goes only between entries, so the summary has no leading or trailing
                // line break.
                if (builder.length() > 0) {
                    builder.append(StringUtils.lineSeparator());
                }
                CharSequence result = generateForwardContent(getConversationId(), message, false);
                forwardContents.add(result);
                builder.append(result);
                count++;
            }

        } catch (Exception e) {
            Logger.v("MessageItem", "generateForwardContent", e);
        }
        // With an empty message array this assigns an empty builder, clearing any earlier display
        // text.
        this.content = builder;
    }

    private void generateContent(WwMessage.ExtraClockMessage extraClockMsg) {
        if (null == extraClockMsg) {
            return;
        }
        generateClockContent(extraClockMsg.clockTimeStamp);
    }

    private void generateContent(WwRichmessage.ClockMessage clockMsg) {
        if (null == clockMsg) {
            return;
        }
        generateClockContent(clockMsg.clockTimeStamp);
    }

    public static CharSequence generateContent(long userId, RoomTipProto.RoomTipsList tipsList) {
        StringBuffer sb = new StringBuffer();
        if (null != tipsList) {
            boolean needToAddToDefaultCorpFlag = false;
            for (RoomTipProto.RoomTips item : tipsList.tipslist) {
                if (null != item.vid && item.vid.length > 0) {
                    // 被邀请人展示姓名
                    for (int i = 0; i < item.vid.length; i++) {
                        String invitedName = ConversationEngine.getInstance().getDisplayNameAsync(item.vid[i], userId, false, ResourceIds.R_STRING_KNOWN_ENTRY_ROOM);
                        if (!StringUtils.isBlankString(invitedName)) {
                            // The cross-deploy prefix is added at most once per call, just before
                            // the first invitee whose user is cross-deploy.
                            if (needToAddToDefaultCorpFlag == false) {
                                final UserItem inviteItem = ConversationEngine.getInstance().getUserItem(item.vid[i]);
                                if (inviteItem != null && inviteItem.getUser() != null
                                && inviteItem.getUser().isCrossDeployUser()) {
                                    sb.append(WwUtil.getString(StringRes3.crossDeployPrefix));
                                    needToAddToDefaultCorpFlag = true;
                                }
                            }
                            if (i < item.vid.length - 1) {
                                sb.append(invitedName).append(WwUtil.getString(StringRes3.nameSeparator));
                            } else if (i == item.vid.length - 1) {
                                sb.append(invitedName);
                            }
                        }
                    }
                }
                // Tips follow the names directly, with no separator between them.
                if (!StringUtils.isBlankString(item.tips)) {
                    sb.append(item.tips);
                }
            }
        }
        return sb;
    }

    public static CharSequence generateContent(RoomTipProto.RoomTipsList tipsList, final long conversationId) {
        StringBuffer sb = new StringBuffer();
        if (null != tipsList) {
            for (RoomTipProto.RoomTips item : tipsList.tipslist) {
                if (null != item.vid && item.vid.length > 0) {
                    // 被邀请人展示姓名
                    for (int i = 0; i < item.vid.length; i++) {
                        final String invitedName = ConversationEngine.getInstance().
                                getDisplayNameAsync(item.vid[i], conversationId, false, ResourceIds.R_STRING_KNOWN_ENTRY_ROOM);
                        if (!StringUtils.isBlankString(invitedName)) {
                            if (i < item.vid.length - 1) {
                                sb.append(invitedName).append("、");
                            } else if (i == item.vid.length - 1) {
                                sb.append(invitedName);
                            }
                        }
                    }
                }
                if (!StringUtils.isBlankString(item.tips)) {
                    sb.append(item.tips);
                }
            }
        }
        return sb;
    }

    public static CharSequence generateContent(WwRichmessage.ClockArriveMessage clockArriveMsg) {
        if (null != clockArriveMsg){
            // The timestamp arrives in seconds and is converted to milliseconds first. A null
            // message gives "".
            return generateClockArriveMessageContent(DateUtil2.secondsToMillis(clockArriveMsg.timeStamp));
        }else {
            return "";
        }

    }

    public void generateContent(WwEmergency.EmergencyMsg emergencyMsg) {
        if (null == emergencyMsg) {
            return;
        }

        // Emergency content always switches the item to type 44, whatever type it had before.
        messageType = 44;
        // Only the title is whitespace-trimmed; both title and body go through the HTML label
        // replacement.
        this.content = StringUtils.trimWhitespace(StringUtils.bytesToString(emergencyMsg.title));
        this.content = replaceSpecailHtmlLabel(this.content);
        description2 = StringUtils.bytesToString(emergencyMsg.content);
        description2 = replaceSpecailHtmlLabel(description2);
    }

    public void generateContent(WwLocalRichMesage.TemplateCard card) {
        if (card == null) {
            return;
        }
        // The card is kept even when all of its sections below are absent.
        this.templateCard = card;
        //主标题结构
        WwLocalRichMesage.MainTitle main_title = card.mainTitle;
        if (main_title != null) {
            // The chained assignment puts the same title and description into the display fields
            // and into emergencyMainPicTxt.
            this.content = emergencyMainPicTxt.title = main_title.title;
            description2 = emergencyMainPicTxt.desc = main_title.desc;
        }

        //图片
        WwLocalRichMesage.CardImage card_image = card.cardImage;
        if (card_image != null) {
            emergencyMainPicTxt.url = card_image.url;
            emergencyMainPicTxt.aspectRatio = card_image.aspectRatio;
        }

        //卡片结构
        WwLocalRichMesage.ImageTextArea image_text_area = card.imageTextArea;
        if (image_text_area != null) {
            imageTextArea.subtitle = image_text_area.appid;
            imageTextArea.timestamp = image_text_area.type;
            imageTextArea.title = image_text_area.url;
            imageTextArea.category = image_text_area.imageUrl;
            imageTextArea.url = image_text_area.pagepath;
            imageTextArea.iconUrl = image_text_area.title;
            imageTextArea.description = image_text_area.desc;
        }


        WwLocalRichMesage.VerticalContentList[] vertical_content_list = card.verticalContentList;
        // Each list is cleared only when the card brings a non-empty replacement, so an absent or
        // empty section keeps the entries from an earlier card.
        if (!WwUtil.isEmpty(vertical_content_list)) {
            richElements.clear();
            for (WwLocalRichMesage.VerticalContentList item : vertical_content_list) {
                VerticalContentItem mContentItem = new VerticalContentItem();
                mContentItem.title = item.title;
                mContentItem.desc = item.desc;
                richElements.add(mContentItem);
            }
        }

        WwLocalRichMesage.HorizontalContentList[] horizontal_content_list = card.horizontalContentList;
        if (!WwUtil.isEmpty(horizontal_content_list)) {
            horizontalContentList.clear();
            for (WwLocalRichMesage.HorizontalContentList item : horizontal_content_list) {
                HorizontalContentItem mHorizontalItem = new HorizontalContentItem();
                mHorizontalItem.type = item.type;
                mHorizontalItem.keyName = item.keyname;
                mHorizontalItem.value = item.value;
                mHorizontalItem.url = item.url;
                mHorizontalItem.mediaId = item.mediaId;
                mHorizontalItem.mediaId = item.userid;
                horizontalContentList.add(mHorizontalItem);
            }
        }

        WwLocalRichMesage.JumpList[] jump_list = card.jumpList;
        if (!WwUtil.isEmpty(jump_list)) {
            jumpItems.clear();
            for (WwLocalRichMesage.JumpList item : jump_list) {
                JumpItem jumpItem = new JumpItem();
                jumpItem.type = item.type;
                jumpItem.title = item.title;
                jumpItem.url = item.url;
                jumpItem.appId = item.appid;
                jumpItem.pagePath = item.pagepath;
                jumpItems.add(jumpItem);
            }
        }

        WwLocalRichMesage.CardAction cardActionTmp = card.cardAction;
        // Action fields are overwritten only when the card has an action; otherwise earlier values
        // remain.
        if (cardActionTmp != null) {
            cardAction.type = cardActionTmp.type;
            cardAction.url = cardActionTmp.url;
            cardAction.appid = cardActionTmp.appid;
            cardAction.pagepath = cardActionTmp.pagepath;
        }
    }

    public void generateContent(WwRichmessage.NewsMsg newsMessage) {
        if (null == newsMessage) {
            return;
        }
        WwRichmessage.NewsMsg.Article[] articles = newsMessage.articles;
        // Without articles the method returns before clearing, so articleList and the headline
        // fields keep their previous values.
        if (WwUtil.isEmpty(articles)) {
            return;
        }
        articleList.clear();
        for (int index = 0; index < articles.length; index++) {
            WwRichmessage.NewsMsg.Article article = articles[index];
            // The first article fills the headline fields and every later one becomes a NameInfo.
            // For example, three articles leave two entries in articleList.
            if (0 == index) {
                this.content = StringUtils.trimWhitespace(StringUtils.bytesToString(article.title));
                description2 = StringUtils.bytesToString(article.description);
                buttonText = StringUtils.bytesToString(article.btnTxt);
                linkUrl = StringUtils.bytesToString(article.url);
                appCardMessageIconUrl = StringUtils.bytesToString(article.picurl);
            } else {
                NameInfo nameInfo = new NameInfo();
                nameInfo.title = StringUtils.bytesToString(article.title);
                nameInfo.url = StringUtils.bytesToString(article.picurl);
                Logger.d("MessageItem", "generateContent", "WwRichmessage.NewsMsg2", "mMainInfo", nameInfo.title, "mSubInfo", nameInfo.url);
                nameInfo.url2 = StringUtils.bytesToString(article.url);
                articleList.add(nameInfo);
            }
        }
    }

    private void generateContent(WwRichmessage.AppCardMessage message) {
        if (null == message) {
            return;
        } else {
            cardType = message.cardtype;
            // Both branches assign the same value: 28 for outgoing and 29 for incoming, whatever
            // the card type.
            if (1 != cardType) {
                messageType = isOutgoing() ? 28 : 29;
            } else {
                messageType = isOutgoing() ? 28 : 29;
            }
            this.content = generateAppCardMessageTitle(message);
            cardStyle = DrawableIds.APP_CARD;
            description2 = StringUtils.bytesToString(message.subject);
            description = StringUtils.bytesToString(message.description);
            appCardMessageIconUrl = StringUtils.bytesToString(message.iconUrl);
            linkUrl = StringUtils.bytesToString(message.cardinfo);
        }
    }

    private void generatePersonalCardContent() {

    }

    public static class TextEntry {
        public int type;
        public int value;
        public String text;

        public TextEntry(int type, int value, String text) {
            this.type = type;
            this.value = value;
            this.text = text;
        }
    }

    public static boolean enableDownload(@FileState int state) {
        return state == FileState.ENABLE_DOWNLOAD;
    }

    public static boolean enableMoreOperation(@FileState int state) {
        // Unlike enableDownload, this also allows more operations when the file exceeds the IDC
        // size limit.
        return state == FileState.ENABLE_DOWNLOAD || state == FileState.EXCEED_IDC_FILE_SIZE_LIMIT;
    }

    public static boolean isMultipleMessage(int messageType) {
        return 123 == messageType;
    }

    public static boolean isPVMergeReminder(final int messageType) {
        return (1018 == messageType
                || 1015 == messageType
                || 40 == messageType
                || 30 == messageType);
    }

    private static boolean isSupportPvMergeMsg(int messageType) {
        return (40 == messageType || 30 == messageType);
    }

    private static boolean isSupportAppCardMsg(int messageType) {
        return false;
    }

    public static boolean isForwardMessage(final int messageType) {
        return (4 == messageType || 36 == messageType);
    }

    public static boolean isFileMessage(final int messageType) {
        return (8 == messageType
                || 15 == messageType
                || 20 == messageType
                || 49 == messageType
                || 221 == messageType
                || 49 == messageType
                || 102 == messageType);
    }

    public static boolean isImageMessage(final int messageType) {
        return (1 == messageType
                || 7 == messageType
                || 14 == messageType
                || 19 == messageType
                || 48 == messageType
                || 101 == messageType);
    }

    public static boolean isP2PImage(int messageType) {
        return false;
    }

    public static boolean isPicTxtMessage(final int messageType) {
        return 123 == messageType;
    }

    public static boolean isVideoMessage(final int messageType) {
        return (5 == messageType
                || 17 == messageType
                || 23 == messageType
                || 22 == messageType
                || 51 == messageType
                || 103 == messageType);
    }

    private static boolean isVoiceUnread(int extraState) {
        // 0：未读；1：已读
        return ((extraState & 4) == 0);
    }

    public static boolean isDynamicExpression(int messageType) {
        return (29 == messageType || 104 == messageType);
    }

    public static boolean isTextControl(int messageType) {
        return 1011 == messageType;
    }

    public static boolean isRoomNoticeTips(int messageType) {
        return 1026 == messageType;
    }

    public static boolean isOutFileSendFail(int messageType) {
        return 1500 == messageType;
    }

    public static boolean isAppConversation(int convType) {
        return 6 == convType;
    }

    public static boolean isClockReminder(int messageType) {
        return 1010 == messageType;
    }

    public static boolean isPersonalCardMessage(int messageType) {
        return 41 == messageType;
    }

    public static boolean isCollectMessage(int messageType) {
        return 86 == messageType;
    }

    public static boolean isReceiptModeStartMessage(int messageType) {
        return 1019 == messageType;
    }

    public static boolean isNewUserItem(final int userType) {
        return (userType >= 4 && userType < 1000) || (userType > 9999 && userType <= 11000);
    }

    public static boolean isWechatImage(final int messageType) {
        return 101 == messageType;
    }

    public static boolean isWechatVideo(final int messageType) {
        return 103 == messageType;
    }

    public static boolean isWechatFile(final int messageType) {
        return 102 == messageType;
    }

    public static boolean isSecretImageMessage(int messageType) {
        return 653 == messageType;
    }

    public static boolean isSecretVideoMessage(int messageType) {
        return 652 == messageType || 655 == messageType;
    }

    public static boolean isSecretFileMessage(int messageType) {
        return 651 == messageType || 654 == messageType;
    }

    public static boolean isSecretFileMessageItemByType(int messageType) {
        return 651 == messageType
                || 652 == messageType
                || 653 == messageType
                || 655 == messageType
                || 654 == messageType;
    }

    public static boolean isRoomApplyMessage(final int messageType) {
        return 1096 == messageType;
    }

    public static boolean isChatApplyMessage(final int messageType) {
        // 1090 to 1094 inclusive plus 1097, so a deny message (1097) also counts as a chat apply
        // message.
        return (1090 <= messageType
                && 1094 >= messageType)
                || 1097 == messageType;
    }

    private static boolean isChatApplyMessageItem(final int messageType) {
        return 64 == messageType;
    }

    public static boolean isChatDenyMessage(int messageType) {
        return 1097 == messageType;
    }

    public static boolean isExpired(long messageType) {
        return 15L == messageType;
    }

    public static boolean isLink(int msgType) {
        return 13 == msgType;
    }

    public static boolean isFtnVideoThumbnailPic(int msgType) {
        return 51 == msgType;
    }

    public static boolean isFtnPic(int msgType) {
        return 19 == msgType || 48 == msgType;
    }

    public static boolean isInTransmitting(@FileState int state) {
        return state == FileState.IN_TRANSMITTING;
    }

    public static boolean isTransmittingError(@FileState int state) {
        return state == FileState.ERROR;
    }

    public static boolean isExceedIDCFileSizeLimit(@FileState int state) {
        return state == FileState.EXCEED_IDC_FILE_SIZE_LIMIT;
    }

    public static boolean isLocation(int msgType) {
        return 6 == msgType;
    }

    public static boolean isServiceNotification(int convType, long remoteId) {
        return convType == 3 && remoteId == 10025L;
    }

    public static boolean hasReceiption(int flags) {
        return (flags & 2) != 0;
    }

    public static boolean isReceiptionAcked(int flags) {
        return (flags & 0x10) != 0;
    }

    public static boolean isRedEnvelopeMsg(final int messageType) {
        return 26 == messageType;
    }

    public static boolean isReceiption(final int messageType) {
        return 1007 == messageType;
    }

    public static boolean isGroupNotificationDocMsg(final int messageType) {
        return messageType == 570 || messageType == 656;
    }

    public static boolean isMarkDownMessage(int msgType) {
        return false;
    }

    public static boolean isMeetingMsg(int msgType) {
        return 87 == msgType || 533 == msgType;
    }

    public static boolean isRoomChangeTips(int msgType) {
        return 1022 == msgType;
    }

    public static boolean isSystemItem(int convType) {
        // Both bounds are exclusive at the low end: 1000 and 1999 are not system items, but 11001
        // through 12000 are.
        return (convType > 1000 && convType < 1999) || (convType > 11000 && convType <= 12000);
    }

    public static boolean isUserItem(int convType) {
        // Covers 0 to 999 and 10000 to 11000, so 1000 to 9999 is neither a user item here nor
        // matched by isSystemItem below 1001.
        return (convType >= 0 && convType < 1000) || (convType > 9999 && convType <= 11000);
    }

    public static boolean isVoiceMessage(int messageType) {
        return (9 == messageType
                || 16 == messageType
                || 21 == messageType
                || 50 == messageType);
    }

    public static boolean isTextMessage(int messageType) {
        return 0 == messageType || 2 == messageType;
    }

    public static boolean isWeAppMessage(int messageType) {
        return 78 == messageType;
    }

    public static boolean isSystemAddMemberMessage(final int messageType) {
        return 1002 == messageType;
    }

    public static boolean isSetTopRoomMsg(final int messageType) {
        return 1052 == messageType;
    }

    public static boolean isAnnounce(final int convType, long remoteId) {
        return convType == 3 && remoteId == 10001L;
    }

    public static boolean isCloseCloudServiceOpenTips(final int type) {
        return 600 == type;
    }

    public T buildMockData() {
        return null;
    }

    @Override
    public void onMessageStateChange(final Message message, final int state) {
    }

    @Override
    public void onSendProgress(final Message message, final long totalSize, final long currentSize) {
    }

    public void setRead(boolean isRead) {
    }

    public void onSetMessageEntity() {

    }

    public MessageNano parseMessage(final byte[] data) throws InvalidProtocolBufferNanoException {
        return null;
    }

    public boolean isInvisible() {
        return false;
    }

    public boolean isMarkDownMessage() {
        return false;
    }

    public static boolean isMarkDownMessage(final MessageItem messageItem) {
        return false;
    }

    public boolean isAppNoRecvNewsControl(int textType) {
        return 1039 == textType;
    }

    public String getCopyContent() {
        return "";
    }
}
