package com.tencent.wework.msg.model;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import unnamed.WeworkMember;
import unnamed.DrawableRes2;
import unnamed.IntentExtrasReader;
import unnamed.ConversationItemBase;
import unnamed.OpenApiEngine;
import unnamed.ContactBase;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.RecordPayload;
import unnamed.AttendanceManager;
import unnamed.GroupSettingEngine;
import unnamed.TaskExecutor2;
import unnamed.Base64Utils;
import unnamed.SafeCastKt;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.MeetingPatterns;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

/**
 * A message list item built from a Message. It registers itself as that message's observer and
 * holds the rich payloads that feed its displayed content.
 */
public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {
    public static boolean ignoreUnnecessaryOperation;
    public WwRichmessage.PersonalCard personalCard;
    public RecordPayload cloudDiskHelperMsg;
    public WwRichmessage.ChatApplicationMsg chatApplicationMsg;
    public byte[] extraContent;
    public WwRichmessage.BurnMessage burnMessage;
    public WwRichmessage.OutFileSendFailMsg outFileSendFailMsg;
    public WwRichmessage.CloudServiceOpenTips cloudServiceOpenTips;
    public CharSequence contentText;
    public boolean hasBackground;
    public boolean allReadFlag;
    public boolean needsRefresh;
    public int convState;
    public CharSequence title = null;
    public int photoDefaultResId = 0;
    public CharSequence clockDesc = null;
    public byte[] appInfo = null;
    public WwRichmessage.ModifyEmailMessage modifyEmailMessage = null;
    public WwRichmessage.Card card = null;
    public WwRichmessage.ApplyMessage applyMessage = null;
    public MessageNano messageEntity = null;
    public User senderUser = null;
    public boolean voiceUnread = false;
    public int memberCount = 0;
    public int lastIndex = -1;
    public int autoLinkMask = 0;
    public long fromCorp = 0L;
    public long extraReceiverId = -1L;

    /**
     * One replacement to apply to the source text. start is inclusive and end is exclusive, as
     * Matcher reports them, and intentString replaces that range.
     */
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

    /**
     * Null or empty input returns "". If anything in the outer block throws, the input comes back
     * unchanged. When canClick is false a match is replaced by its own text, so the text reads the
     * same.
     */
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
                                    encodedStr = Base64Utils.encode(originStr.getBytes());
                                } catch (Exception e) {
                                    Logger3.error("MessageItem", "replaceLinkMeetingCodeByIntentSpan base64 error", e.getMessage());
                                    encodedStr = "";
                                }
                            }
                            intentStr = IntentExtrasReader.buildIntentString(encodedStr, linkStr, 0, originStr);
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

    /**
     * Turns the four line-break tag spellings into newlines and "&nbsp;" into the localized space
     * string, then applies div handling. Null or empty input returns "". If a replacement throws,
     * the text converted so far still goes on to div handling.
     */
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

    /**
     * Any throwable, including a null item, gives false.
     */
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
        this.messageEntity = APITaskcard;
        refreshContent();
    }

    public static String[] splitMsgContent(String content) {
        // Null or empty gives an empty array. String.split drops trailing empty parts, so "a;b;"
        // gives ["a", "b"].
        return TextUtils.isEmpty(content) ? new String[0] : content.split(";");
    }

    /**
     * Returns null, not an empty array, when newsMsg is null or has no articles. Otherwise there
     * is one LinkMessage per article, in the same order.
     */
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

    /**
     * If the message, its info or its extras are missing, extraReceiverId keeps its value, which
     * starts at -1.
     */
    private void updateMessageExtraReceiveId() {
        Message msg = originalMessage;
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

    /**
     * Branch order matters: the first matching conversation or sender kind decides the default
     * avatar, and later branches are not tried.
     */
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
            senderUser = ConversationEngine.getInstance().getUserWithUpdate(senderRemoteId, new UserSceneType(getConversationId()), false);
        }

        String photoUrl = "";
        if (isAnonymousMessage()) {
            photoDefaultResId = DrawableRes2.anonymousAvatar;
        } else if (AttendanceManager.getInstance().isAttendanceMessage(originalMessage)) {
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
        } else if (ConversationItemBase.allowsAppUser(getConversationType()) && BaseUser.isAppUser(senderRemoteId)) { // App User
            final WwOpenapi.WSNewCorpAppDetail app = OpenApiEngine.getCachedNewAppDetail(senderRemoteId);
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
            photoDefaultResId = (WwUtil.isAltStyle) ? DrawableRes2.teamAvatarAlt : DrawableRes2.teamAvatar;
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
            photoUrl = ConversationEngine.getInstance().getUserPhotoUrlOrFetch(senderRemoteId, getConversationId());

            ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getConversationID());
            if (item != null) {
                // The system conversation's default avatar is used only when no default resource
                // is already set, that is when photoDefaultResId is below 1.
                if (photoDefaultResId < 1 && ConversationEngine.isSystemConversation(item.getRemoteConversationId())) {
                    photoDefaultResId = item.getDefaultAvatarResId();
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
        WeworkMember userAbstract = ConversationManager2.getInstance().getUser(senderRemoteId, getConversationId());
        if (userAbstract != null) {
            String name = userAbstract.getConversationName(getConversationID(), true);
            setFromCorp(userAbstract.getCorpId());
            setTitle(name);
        }
    }

    private void updateOriginalMessage(Message msg) {
        // A different message resets lastIndex so that an observer is registered on the new one.
        if (originalMessage != msg) {
            lastIndex = -1;
            originalMessage = msg;
        }

        // Conversation id -342354 never gets an observer.
        if (-342354L != getConversationId()) {
            if (null != originalMessage && lastIndex < 0) {
                if (isNeedObserver(msg)) {
                    originalMessage.AddObserver(this);
                    // Marks the observer as added, so later calls for the same message do not add
                    // it again.
                    lastIndex = 1;
                }
            }
        }
    }

    private void updateVoiceFlag() {
        this.voiceUnread = isVoiceUnread(voiceState);
    }

    @Override
    public boolean IsImportantContactMsg() {
        // True only for user items whose sender is starred in the current profile's settings.
        return isUserItem()
                && Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().isContactStar(senderRemoteId);
    }

    @Override
    public final void addAutoLinkMask(int flag) {
        // Flags only accumulate and are never cleared here. For example, adding 1 and then 4
        // leaves a mask of 5.
        autoLinkMask |= flag;
    }
}
