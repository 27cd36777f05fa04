package com.tencent.wework.msg.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;

import java.util.ArrayList;
import java.util.List;
import unnamed.AppConfig;
import unnamed.CardActionInfo;
import unnamed.ContactBase;
import unnamed.DateUtil;
import unnamed.DrawableIds;
import unnamed.HorizontalContentItem;
import unnamed.JumpItem;
import unnamed.Logger;
import unnamed.MainPicInfo;
import unnamed.NotificationPayload;
import unnamed.ResourceIds;
import unnamed.StringUtils;
import unnamed.UserItem;
import unnamed.VerticalContentItem;

/**
 * Holds the display fields for one message. The generateContent overloads fill them from protobuf
 * payloads, and a null payload leaves them unchanged.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {

    public byte[] rawData;
    public WwLocalRichMesage.TemplateCard templateCard;
    public CharSequence extraText;

    public MainPicInfo emergencyMainPicTxt = new MainPicInfo();
    public NotificationPayload imageTextArea = new NotificationPayload();

    public CardActionInfo cardAction = new CardActionInfo();
    public String linkUrl = null;
    public String description = null;

    public List<CharSequence> forwardContents = null;

    public WwRedenvelopes.HongBaoMsgContent hongBaoMsgContent = null;
    public WwRedenvelopes.HongBaoAckedMsgContent hongBaoAckedMsgContent = null;
    public WwRedenvelopes.LiShiMsgContent liShiMsgContent = null;
    public long extraLongValue = 0L;
    public WwMessage.ExtraInviteRoomMessage inviteRoomMessage = null;

    public String appCardMessageIconUrl = null;

    public int cardStyle = 0;
    public int cardType = -1;

    public CharSequence description2 = null;
    public CharSequence buttonText = null;

    public ArrayList<NameInfo> articleList;
    public List<VerticalContentItem> richElements;
    public List<HorizontalContentItem> horizontalContentList;
    public List<JumpItem> jumpItems;

    public static class Counters {
        public int endIndex = 0;
        public int count = 0;
    }

    /**
     * Transfer state of a file. Only the four values 0 to 3 are defined.
     */
    public @interface FileState {
        int ENABLE_DOWNLOAD = 0;
        int IN_TRANSMITTING = 1;
        int ERROR = 2;
        int EXCEED_IDC_FILE_SIZE_LIMIT = 3;
    }

    /**
     * Builds the display text of a system tip from its type; types with no branch fall through to
     * the unsupported-message tip. inviteInfo may be null and is filled only by some branches.
     */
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

    /**
     * Rebuilds the forward summary from scratch: the title goes to description2, each shown entry
     * goes to forwardContents, and the joined text goes to displayContent.
     */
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
        displayContent = builder;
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


    /**
     * Joins invitee names and each item's tips into one string. A null list yields an empty
     * buffer.
     */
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
                                final UserItem inviteItem = ConversationEngine.getInstance().getUserById(item.vid[i]);
                                if (inviteItem != null && inviteItem.getUser() != null
                                && inviteItem.getUser().isCrossDeployUser()) {
                                    sb.append(WwUtil.getString(ResourceIds.CROSS_DEPLOY_PREFIX));
                                    needToAddToDefaultCorpFlag = true;
                                }
                            }
                            if (i < item.vid.length - 1) {
                                sb.append(invitedName).append(WwUtil.getString(ResourceIds.NAME_SEPARATOR));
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

    /**
     * Same joining as the overload taking a user id, but it uses a fixed "、" separator, passes the
     * conversation id to the name lookup and never adds a cross-deploy prefix.
     */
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
            return generateClockArriveMessageContent(DateUtil.secondsToMillis(clockArriveMsg.timeStamp));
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
        displayContent = StringUtils.trimWhitespace(StringUtils.bytesToString(emergencyMsg.title));
        displayContent = replaceSpecailHtmlLabel(displayContent);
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
            displayContent = emergencyMainPicTxt.title = main_title.title;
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
                jumpItem.appid = item.appid;
                jumpItem.pagepath = item.pagepath;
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

    /**
     * 处理图文消息
     */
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
                displayContent = StringUtils.trimWhitespace(StringUtils.bytesToString(article.title));
                description2 = StringUtils.bytesToString(article.description);
                buttonText = StringUtils.bytesToString(article.btnTxt);
                linkUrl = StringUtils.bytesToString(article.url);
                appCardMessageIconUrl = StringUtils.bytesToString(article.picurl);
            } else {
                NameInfo nameInfo = new NameInfo();
                nameInfo.title = StringUtils.bytesToString(article.title);
                // Later articles decode picurl as GBK, while the first article decodes it with
                // bytesToString.
                nameInfo.url = StringUtils.bytesToGbkString(article.picurl);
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
            displayContent = generateAppCardMessageTitle(message);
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

    public static class NameInfo {
        public String title;
        public String url;
        public String url2;
    }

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

        public void setTimestamp(long time) {
            this.timestamp = time;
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

    /**
     * Types 40 and 30 match here and also in isSupportPvMergeMsg, while 1018 and 1015 match only
     * here.
     */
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

    /**
     * Bit 0x4 of extraState marks the voice as played. For example, 6 (0x4 set) is read and 2 (0x4
     * clear) is unread.
     */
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

    /**
     * Accepts 4 to 999 and 10000 to 11000, both inclusive. Unlike isUserItem, it excludes 0 to 3.
     */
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

    /**
     * The union of the secret image (653), secret video (652, 655) and secret file (651, 654)
     * types.
     */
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

    /**
     * Takes a long, unlike the other type checks, and matches only 15.
     */
    public static boolean isExpired(long messageType) {
        return 15L == messageType;
    }

    public static boolean isLink(int msgType) {
        return 13 == msgType;
    }

    public static boolean isFtnVideoThumbnailPic(int msgType) {
        return 51 == msgType;
    }

    //处理图片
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

    /**
     * Both the conversation type 3 and that exact remote id must match; isAnnounce uses the same
     * type with a different id.
     */
    public static boolean isServiceNotification(int convType, long remoteId) {
        return convType == 3 && remoteId == 10025L;
    }

    /**
     * Bit 0x2 of the flags marks a message that requests a receipt. For example, flags 0x12 pass
     * both this check and the acked check.
     */
    public static boolean hasReceiption(int flags) {
        return (flags & 2) != 0;
    }

    /**
     * Bit 0x10 marks the receipt as acknowledged; it is checked on its own, apart from bit 0x2.
     */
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

    @Override
    public void setRead(boolean isRead) {
    }

    public void onSetMessageEntity() {

    }

    public MessageNano parseMessage(final byte[] data) throws InvalidProtocolBufferNanoException {
        return null;
    }

    @Override
    public boolean isInvisible() {
        return false;
    }

    @Override
    public boolean isMarkDownMessage() {
        return false;
    }

    public static boolean isMarkDownMessage(final MessageItem messageItem) {
        return false;
    }

    @Override
    public boolean isAppNoRecvNewsControl(int textType) {
        return 1039 == textType;
    }

    @Override
    public String getCopyContent() {
        return "";
    }
}
