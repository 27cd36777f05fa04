package com.tencent.wework.msg.model;

import android.graphics.Point;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import unnamed.ActivityStackManager2;
import unnamed.ChatPermissionChecker;
import unnamed.ColorRes12;
import unnamed.ContactBase;
import unnamed.ConversationManager2;
import unnamed.DateUtil2;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.AccountProvider;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.WeworkMember;

/**
 * Builds the display text, layout viewType and file or transfer fields of one chat message from
 * its protobuf payload.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {

    public String linkUrl = null;
    public Point picSize = null;

    public int voiceTime;

    public String description = null;

    public CharSequence clockDesc = null;

    public String fileId;
    public String thumbnailFileId;
    public byte[] aesKey;
    public byte[] sessionId;
    public byte[] randomKey;
    public long encryptSize;
    public byte[] encryptKey;
    public byte[] md5;
    public long fileSize;
    public int videoDuration = 0;
    public String durationString = null;
    public int fileImageResource;
    public int fileBgResource;
    public boolean needsRefresh;

    public WwRichmessage.EmotionMessage emotionMessage;

    @FileState
    public int fileState;

    public WwRichmessageBase.RichMessage richMessage = null;
    public LocationDataItem locationItem = null;
    public WwMail.NewMailTips newMailTips = null;
    public int atMeCount = 0;
    public int atAllCount = 0;
    public int atPosition = -1;

    public int autoLinkMask = 0;

    public WwRedenvelopes.HongBaoMsgContent redEnvelopeContent = null;
    public WwRedenvelopes.LiShiMsgContent liShiContent = null;

    public long fromCorp = 0;
    public int inviteType = 0;
    public int contentFlags = 0;

    public int acceptOrRejectPlatform = 0;

    public String acceptOrRejectImei = null;

    public String appCardMessageIconUrl = null;

    public int cardStyle = 0;

    /**
     * viewType is set only when the payload parses. If parsing fails, the previous viewType stays
     * and content is still formatted from whatever liShiContent holds at that point.
     */
    private void generateLishiMsgContent() {
        try {
            liShiContent = WwRedenvelopes.LiShiMsgContent
                    .parseFrom(message.getInfo().content);
            viewType = 52;
        } catch (Exception e) {
            Logger7.error("MessageItem", "generateWrapLishiMsgContent error", e.getMessage());
        }
        this.content = MessageManager2.formatLiShiContent(liShiContent);
    }

    /**
     * A null location clears locationItem but leaves content as it was. A blank or whitespace-only
     * content is replaced by the generic location summary.
     */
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

    /**
     * newMailTips must be non-null. Each of the two times fills in for the other when it is not
     * positive. If both are 0, recvTime stays 0. The cast truncates sendTime to int.
     */
    private void generateMailContent() {
        WwMail.NewMailTips mail = newMailTips;
        if (mail.recvTime > 0 && sendTime <= 0) {
            sendTime = mail.recvTime;
        }

        if (mail.recvTime <= 0) {
            mail.recvTime = (int) sendTime;
        }
    }

    /**
     * clockTimeStamp is in seconds and is converted to milliseconds before formatting. A null
     * clock gives "".
     */
    public static CharSequence generateMessageContent(WwRichmessage.ClockMessage clockMessage) {
        return clockMessage != null ? DateUtil2.formatRelativeTime(
                DateUtil2.secondsToMillis(clockMessage.clockTimeStamp)) : "";
    }

    /**
     * An unknown corp vid gives "". A non-empty inner content selects the "with content" wording.
     */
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

    /**
     * Copies the record fields onto this item as a side effect. With a null input, no field is
     * touched.
     */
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

    /**
     * Type 2 selects the 34/35 layouts and every other type selects 32/33, each split by
     * direction. A parse failure leaves viewType unchanged, but content is always the fixed
     * summary string.
     */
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

    /**
     * Only contentType 1023 is handled; any other type, a null message or an unparsable payload
     * gives "".
     */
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
                if (item != null && item.isManagedRoom()) {
                    content = WwUtil.getString(ResourceIds11.room_dismiss_self_managed);
                } else {
                    content = WwUtil.getString(ResourceIds11.room_dismiss_self);
                }
            }
        }
        return content;
    }

    /**
     * Only location (content type 6), file and forward items produce text; any other item, or
     * null, gives an empty builder.
     */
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

    /**
     * Returns null, not "", when no vids need approval or are forbidden. The deny variant replaces
     * both the prefix and the suffix together.
     */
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

    /**
     * Returns null unless the message is an announcement with extras. If parsing fails, the tip is
     * still formatted with whichever of sendername and title were set before the exception.
     */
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

    /**
     * A null message maps to conversation id 0.
     */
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

    /**
     * A null item, or any item that is neither image nor video, is labelled as a file.
     */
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

    /**
     * A null message maps to flag 0.
     */
    public static int getFlag(WwMessage.Message message) {
        return (null == message) ? 0 : message.flag;
    }

    /**
     * 获取转发消息发送者的显示名称：优先取成员的显示名，其次取消息内的名称，最后用会话名称代替。
     *
     * @param conversationId 会话id
     * @param forwardMessage 消息体
     */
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
            name = forwardMessage.name;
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

    /**
     * Returns "" for a null or non-image message and when the payload does not parse.
     */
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

    /**
     * Plain mutable holder for an invite's type, enabled state, text, timestamp and room payload.
     */
    public static class InviteInfo {
        public int type;

        public boolean enabled;

        public CharSequence text;

        public long timestamp;

        public WwMessage.ExtraInviteRoomMessage inviteRoomMessage;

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

}
