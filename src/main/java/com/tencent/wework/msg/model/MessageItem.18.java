package com.tencent.wework.msg.model;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.JumpEmptyActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import unnamed.CacheEntry;
import unnamed.UserItem;
import unnamed.DrawableRes2;
import unnamed.IntentExtrasReader;
import unnamed.ContactBase;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.ResourceIds11;
import unnamed.RecordPayload;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageLoader;
import unnamed.AppConfig;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ContentResult;
import unnamed.ConfigManager2;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    public CharSequence title = null; 
    public String linkUrl = null; 
    public String description = null; 
    
    public TeamCommon.ApplicationRecord applicationRecord = null; 
    public WwRichmessage.AppMessage appMessage = null; 
    
    public int autoLinkMask = 0; 

    public String appCardMessageIconUrl = null; 

    public boolean allReadFlag;
    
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

    /**
     * Copies only the local and remote ids, conversation type, default name and conversation id.
     * Content and sender fields keep their defaults.
     */
    public MessageItem(MessageItem basicItem) {
        setLocalId(basicItem.getLocalId());
        setRemoteId(basicItem.getRemoteId());
        conversationType = basicItem.conversationType;
        defaultName = basicItem.defaultName;
        setConversationId(basicItem.getConversationId());
    }

    public CharSequence contentText;

    public boolean needsRefresh; 

    public byte[] aesKey;

    public byte[] md5;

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

    /**
     * The Glide path is resolved through ImageLoader, then passed to getPathFromGlideCacheByPath.
     */
    public static String getPathFromGlideCache(CacheEntry entry) {
        return getPathFromGlideCacheByPath(ImageLoader.getInstance().getPath(entry));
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

    /**
     * localRemoteConversationId may be null, in which case -342354 is passed to build. Returns the
     * first built item, or null when build yields no items.
     */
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

    /**
     * Returns null when info is null. The info is wrapped in a new Message, which becomes the
     * item's original message.
     */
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

    /**
     * Returns null when msg or its info is null. Only the sub id, conversation id, conversation
     * type and original message are set; content fields keep what they had.
     */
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

    /**
     * Returns null when templateCard is null. Strings become bytes in the platform default
     * charset.
     */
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

    /**
     * The arrays are stored by reference, not copied, so later changes to them show in the result.
     */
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

    /**
     * Returns the article at index msgId. Returns null when msgId is outside 0 to size - 1 or
     * there are no articles. With three articles, msgId 2 gives the third and msgId 3 gives null.
     */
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

    /**
     * Uses the same index rule as the news overload. Items carry no description, and the jump URL
     * serves as the link.
     */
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

    /**
     * Returns null when card is null or has no items. Otherwise returns one link message per item,
     * in item order.
     */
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
        itemType = 243;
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
        itemType = 5;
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
        itemType = 43;
        content = StringUtils3.toDisplayText(card.title);
        // title is cut to at most 64 characters
        content = StringUtils3.truncate(content, 64);
        description2 = StringUtils3.toDisplayText(card.description);
        description2 = replaceSpecailHtmlLabel(description2);
    }

    /**
     * Unlike the other generateContent overloads, a null message returns without logging.
     */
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
            itemType = 22;

            title = StringUtils3.toDisplayText(msg.title);
            extraState = msg.corpVerifyStatus;
            wrapperContent.append(StringUtils3.toDisplayText(msg.content));
            break;
        }

        case 1002:
        {
            itemType = 5;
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
                itemType = 135;
                title = StringUtils3.toDisplayText(msg.title);
            } else {
                title = StringUtils3.toDisplayText(msg.content);
                itemType = 5;
            }
            wrapperContent.append(title);
            break;
        }
        case 1005:
        {
            itemType = 5;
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
            itemType = 5;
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
            itemType = 5;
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
            itemType = 61;
            break;
        case 1010:
        {
            itemType = 120;
            title = StringUtils3.toDisplayText(msg.content);
            // Cases 1010 and 1011 put a space between the text and the link; the other link cases
            // append the link directly.
            wrapperContent.append(title).append(" ");
            wrapperContent.append(IntentExtrasReader.createLink(
                    WwUtil.getString(ResourceIds11.rtx_notify_detail_link)));
            autoLinkMask = 256;
            break;
        }
        case 1011:
        {
            itemType = 169;
            title = StringUtils3.toDisplayText(msg.title);
            wrapperContent.append(StringUtils3.toDisplayText(msg.content)).append(" ");
            wrapperContent.append(IntentExtrasReader.createLink(
                    WwUtil.getString(ResourceIds11.rtx_notify_corp_link)));
            autoLinkMask = 256;
            break;
        }
        default:
        {
            itemType = 5;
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
            itemType = 19;
        } else {
            boolean hasIcon = !StringUtils3.isBlankString(icon);
            // For card type 1005, the current corp logo replaces the icon only when no H5 page is
            // needed and the given icon is blank. Every other type takes the icon as it is.
            appCardMessageIconUrl = !adminMessage.needH5 && !hasIcon ?
                EnterpriseMgrProvider.getInstance().getCurrentCorpLogoUrl() : icon;
            itemType = 20;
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
        itemType = 47;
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
            if (WwUtil.contains(extraItems, String.valueOf(AccountProvider.getInstance().getVid()))) {
                if (conv != null) {
                    Set<Long> s = conv.getMemberIdSet();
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
                ? WwUtil.normalizeText(WwUtil.formatString(ResourceIds11.emotion_summary_format,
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

}
