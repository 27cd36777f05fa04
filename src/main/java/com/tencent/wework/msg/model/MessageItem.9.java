package com.tencent.wework.msg.model;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WeDriveCtrlMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.AttendanceManager;
import unnamed.ColorRes12;
import unnamed.ColorRes3;
import unnamed.ContentResult;
import unnamed.DownloadableItem;
import unnamed.DrawableRes2;
import unnamed.FileDownloadHelper;
import unnamed.LinkHtmlBuilder;
import unnamed.Logger7;
import unnamed.MessageFilter5;
import unnamed.ResourceIds11;
import unnamed.ShareHelper2;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.StringUtils3;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, DownloadableItem {
    public String fileId;
    public byte[] aesKey;
    public long fileSize;
    public WwRichmessage.EmotionMessage emotionMessage;
    public long encryptSize;
    public byte[] sessionId;
    public byte[] encryptKey;
    public byte[] randomKey;
    public byte[] md5;
    public int fileImageResource;
    public int fileBgResource;
    public WeDriveCtrlMessageProto.WeDriveCtrlMessage weDriveCtrlMessage;
    public CharSequence summary;
    @FileState
    public int fileState;
    public boolean highlighted;
    public String linkUrl = null;
    public boolean complex = false;
    public WwRichmessage.FileMessage fileMessage = null;
    public ForwardMessageProto.ForwardMessages forwardMessages = null;
    public WwRichmessage.LocationMessage locationMessage = null;
    public WwRichmessage.VideoMessage videoMessage = null;
    public AdminMessageProto.AdminMessage adminMessage = null;
    public WwRichmessage.ModifyEmailMessage modifyEmailMessage = null;
    public WwRichmessage.ApplyMessage applyMessage = null;
    public MessageNano messageEntity = null;
    public User senderUser = null;
    public int autoLinkMask = 0;
    public long extraId = 0L;
    public int extraType = 0;
    public int extraCount = 0;
    public int cardType = -1;
    public CharSequence description2 = null;
    public CharSequence buttonText = null;

    public static class Counters {
        public int count = 0;
        public int endIndex = 0;
    }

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
                WwUtil.assertNotNull(messageNano);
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

    /**
     * Does nothing without a file id. Whichever path is taken, the download only starts when the
     * file is not already cached and the filter does not intercept the item.
     */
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

    /**
     * A null card leaves view type, content and links unchanged. Whitespace is trimmed before the
     * HTML labels are replaced, so tags in leading or trailing spaces are not kept.
     */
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

    /**
     * Turns the link ranges described in the message's extra data into links or styled text. A
     * null text means the current content. Empty text returns before the auto-link mask is set.
     * Any exception restores content to the text, after the null substitution.
     */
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
                        serviceStr = LinkHtmlBuilder.buildTextLink(service[count]);
                        realPos = getRealPos(extra.items[count], text, length);
                        spannableStringBuilder.replace(realPos.first.intValue(), realPos.second.intValue(), serviceStr);
                        this.content = spannableStringBuilder;
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().UpdateCorpConfig();
                        handled = true;
                    } else if (linkType == 21) {
                        spannableStringBuilder = new SpannableStringBuilder(StringUtil3.safeToString(text));
                        serviceStr = LinkHtmlBuilder.buildTextLink(service[count]);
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
                                String link = LinkHtmlBuilder.buildUrlLink("", formStr, 1, service[count]);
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
                                    String link = LinkHtmlBuilder.buildTextLink(service[count]);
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
                                    String link = LinkHtmlBuilder.buildTextLink(service[count]);
                                    msgProto = new StringBuilder(StringUtil3.safeToString(this.content));
                                    msgProto.replace(msgProto.lastIndexOf(orderForm[count]), msgProto.length(), link);
                                    this.content = msgProto.toString();
                                    handled = true;
                                } else {
                                    handled = false;
                                }
                            } else if (StringUtils3.startsWithIgnoreCase(serviceStr, "wwkefu")) {
                                this.cardType = 101;
                                String link = LinkHtmlBuilder.buildUrlLink("", formStr, 1, service[count]);
                                this.content = StringUtil.replace(this.content, orderForm[count], link);
                                handled = true;
                            } else if (!StringUtils3.startsWithIgnoreCase(serviceStr, "wxwork") || !StringUtils3.equalsNullable(uri.getHost(), "jump")) {
                                handled = false;
                            } else {
                                this.cardType = 113;
                                String link = LinkHtmlBuilder.buildUrlLink("", formStr, 0, service[count]);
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

    /**
     * Returns the file name, which also becomes content. A null message returns an empty string
     * and leaves every file field untouched.
     */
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
        this.complex = fileMessage.iscomplex;
        this.fileState = fileMessage.fileState;
        return this.content;
    }

}
