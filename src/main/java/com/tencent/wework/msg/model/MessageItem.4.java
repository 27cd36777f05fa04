package com.tencent.wework.msg.model;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import unnamed.DocTypeManager;
import unnamed.NameCardManager;
import unnamed.WwFileCrypto;
import unnamed.ContactBase;
import unnamed.StringUtils3;
import unnamed.PstnMessageParser;
import unnamed.CollectionCardHelper;
import unnamed.ResourceIds11;
import unnamed.FeatureSwitch;
import unnamed.ImageLoader;
import unnamed.JournalLinkChecker;
import unnamed.MessageImageCache;
import unnamed.AccountProvider;
import unnamed.Logger7;

public class MessageItem<T extends MessageNano> extends QuotableMessageItem implements IMessageObserver, ContactBase {

    public String fileId;
    public String midThumbnailFileId;
    public String thumbnailFileId;
    public byte[] md5;
    public LocationDataItem locationItem = null;
    public long fromCorp = 0L;
    public boolean needsRefresh;

    /**
     * Builds the HTML snippet for a link message, using the first matching category. The order of
     * the checks matters: a name-card link that also matches a later test is rendered as a name
     * card. This returns null when there is no link message, and "" for WeChat app messages, so
     * callers can tell the two apart.
     */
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
            if (CollectionCardHelper.isTextCollection(getLinkMessage())) {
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
                doc = CollectionCardHelper.getDocLinkDocument(getLinkMessage());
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

    /**
     * The subtitle is appended unless the title is non-empty and already ends with it. This avoids
     * repeating an address: with title "A Road 5" and subtitle "Road 5" only the title is shown.
     * Because endsWith("") is true, an empty subtitle is likewise left out when there is a title.
     */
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

    /**
     * This returns "" both for other message kinds and when the merge payload cannot be parsed.
     */
    private CharSequence getPVMergeMultiMessageContent() {
        if (!isSystemPVMergeMultiMessage()) {
            return "";
        }
        WwPvmerge.PVMergeMultiConvMsg multi = parsePVMergeMultiConvMessage(messageEntity.getInfo());
        if (multi == null) {
            return "";
        }
        return multi.recordwording;
    }

    /**
     * Builds the system text for room member changes, keyed by messageType (1002, 1006, 1095,
     * 1020, 1021, 1003, 1004). Other types give an empty result. As a side effect it may set type,
     * text, timestamp or enabled on inviteInfoToMarkSendMsg, which callers use to show a second,
     * separate notice.
     */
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
                                                  WwUtil.getVidSet(fromVid),
                                                  null);
        Logger7.log(3, "MessageItem",
                    "getModifyRoomMemberMessage "
                            + "contents: " + WwUtil.joinArray(userIDArray)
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
                && (conversation.isCustomerGroup() || conversation.getRemoteId() == 11002L)
                && null != userIDArray
                && userIDArray.length > 0) {
            String msg = ExternalGroupBaseMessageItem
                    .getExternalModifyRoomMemberMessage(messageType, inviteType, conversation.toConversation(),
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
                                                               WwUtil.getVidSet(fromVid),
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
                                                                                                          WwUtil.getVidSet(fromVid),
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
            if (WwUtil.containsString(userIDArray, String.valueOf(AccountProvider.getInstance().getCurrentVid()))) {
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
                                                             String.valueOf(AccountProvider.getInstance().getVid()));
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
                                                               WwUtil.getVidSet(fromVid),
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
                                                                                                      WwUtil.getVidSet(fromVid),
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

    /**
     * A mutable holder that getModifyRoomMemberMessage fills with an extra notice. The type codes
     * it sets are 103, 104, 106 and 107. The timestamp field may hold a vid rather than a time.
     */
    public static class InviteInfo {
        public int type;
        public CharSequence text;
        public long timestamp;
        public boolean enabled;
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

    /**
     * A null entity gives flag 0.
     */
    public static long getMessageFlag(Message messageEntity) {
        return null != messageEntity ? getMessageFlag(messageEntity.getInfo()) : 0;
    }

    /**
     * A message sent by the user themself shows the self display name. Any other sender is looked
     * up as a title within the conversation.
     */
    private static String getMsgSendName(long conversationRemoteID, WwMessage.Message message) {
        return isSelfSend(message) ?
                WwUtil.getString(ResourceIds11.selfDisplayName) :
                ConversationEngine.getInstance()
                        .getConversationTitle(message.sender, conversationRemoteID);
    }

    /**
     * 根据消息生成MessageID对象
     */
    public static MessageID getMessageID(WwMessage.Message message) {
        return new MessageID(getMessageId(message), getMessageRemoteId(message));
    }

    /**
     * -1 marks a null message for id, remote id and type alike, so it cannot be told apart from a
     * stored -1.
     */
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

    /**
     * Never returns null: a null message or null content gives an empty array.
     */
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

    /**
     * Glide is tried in the order primary, thumbnail, then mid-thumbnail. The first non-empty path
     * wins, and an empty result means none was cached.
     */
    public static String getPathFromGlideCache(String primaryUrl, String thumbnailPrimaryUrl, String midThumbnailPrimaryUrl) {
        String path = ImageLoader.getInstance().getGlidePath(primaryUrl);
        if (TextUtils.isEmpty(path)) {
            path = ImageLoader.getInstance().getGlidePath(thumbnailPrimaryUrl);
        }
        if (TextUtils.isEmpty(path)) {
            path = ImageLoader.getInstance().getGlidePath(midThumbnailPrimaryUrl);
        }
        return path;
    }

    /**
     * When the file at path has content, three decryptions run one after another. They use the
     * custom image directory, then "cps_video", then "voicemsg", each taking the previous output
     * as input. An empty or missing file returns path as given.
     */
    public static String getPathFromGlideCacheByPath(String path) {
        String output;
        long fileSize = FileUtil.getFileSize(path);
        if (fileSize > 0) {
            String customImagePath = FileUtil.getCustomImageDir();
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

    /**
     * Any exception from parsing, or from reaching card.description, is logged and gives "".
     * Non-PSTN or null messages also give "".
     */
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

    /**
     * Used for red-envelope ack messages (type 1013) only; any other type gives "". A message sent
     * by the current vid shows the self name. If parsing fails, hongBaoContent stays null and the
     * sender's title is returned.
     */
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

    /**
     * This is the counterpart of the receiver name. The current vid shows selfSenderDisplayName,
     * and subtype 1 shows the sender's title. Any other subtype, or a failed parse, shows the self
     * name.
     */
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

    /**
     * The image cache is tried in the order full, mid-thumbnail, then thumbnail. This is not the
     * same order as getPathFromGlideCache.
     */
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

    /**
     * Converts a link item's stored range into a UTF-16 range in text. endPos is inclusive, so one
     * is added, and the end is capped at limitEnd.
     */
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

}
