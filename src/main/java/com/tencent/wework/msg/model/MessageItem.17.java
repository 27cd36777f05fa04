package com.tencent.wework.msg.model;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IChatPermissionHelper;
import com.tencent.wework.msg.views.SystemTextMessageItem;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;

import java.util.ArrayList;
import java.util.List;
import unnamed.ActivityStackManager2;
import unnamed.AttendanceManager;
import unnamed.ContactBase;
import unnamed.CustomMessageBuilder;
import unnamed.EncryptedRobotHelper;
import unnamed.Logger;
import unnamed.MessageBuildContext;
import unnamed.MessageBuilderRegistry;
import unnamed.RecordPayload;
import unnamed.SystemMessageChecker;

/**
 * build turns one Message into zero or more items. A prevItem, when given, is reused instead of
 * creating a new object.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem
        implements IMessageObserver, ContactBase {
    public byte[] md5;
    public CharSequence contentText;

    public int videoDuration = 0;
    /**
     * Set by build from room apply tips; null until then.
     */
    public long[] memberIds = null;
    public long[] forbidVids = null;
    public WwRedenvelopes.LiShiMsgContent liShiMsgContent = null;

    public long fromCorp = 0L;

    /**
     * One registry is shared by every caller. Builders registered here take priority over the
     * built-in switch for new user item types.
     */
    public static final MessageBuilderRegistry builderRegistry = new MessageBuilderRegistry();

    public static boolean ignoreUnnecessaryOperation;

    /**
     * 构造消息对象
     *
     * @param prevItem     复用的消息对象，可为空
     * @param conversation 会话
     * @param message      消息内容
     * @return 消息对象列表
     */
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

        long roomId = ConversationItem.getRoomId(conversation);
        int convType = ConversationItem.getConvType(conversation);
        MessageBuildContext messageBuildContext = new MessageBuildContext();
        CustomMessageBuilder.CustomMessageBuildArgs customMessageBuildArgs = new CustomMessageBuilder.CustomMessageBuildArgs();
        customMessageBuildArgs.prevItem = prevItem;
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
                    if (EncryptedRobotHelper.isEncrypted(info)) {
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

    public static class Counters {
        public int count = 0;
        public int endIndex = 0;
    }

    public static class NameInfo {
        public String url;
        public String url2;
        public String title;
    }
}
