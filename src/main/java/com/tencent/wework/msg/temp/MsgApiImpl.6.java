package com.tencent.wework.msg.temp;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.controller.MessageListFragment;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.FileMessageItem;
import com.tencent.wework.msg.model.ForwardMessageItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.QuoteTextMessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;
import com.tencent.wework.msg.model.WechatImageMessageItem;
import com.tencent.wework.msg.model.WechatVideoMessageItem;
import com.tencent.wework.msg.views.MessageListAppAdminIncomingItemView;
import com.tencent.wework.msg.views.MessageListDynamicExpressionContentView;
import com.tencent.wework.msg.views.MessageListFileView;
import com.tencent.wework.msg.views.MessageListIncomingTextItemView;
import com.tencent.wework.msg.views.MessageListLinkContentItemView;
import com.tencent.wework.msg.views.MessageListReferenceContentView;
import com.tencent.wework.msg.views.MessageListVideoContentView;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import unnamed.ConversationItem2;
import unnamed.MeetingCardSendingHelper;
import unnamed.TencentMeetingManager;
import unnamed.StringUtil;
import unnamed.CollectionCardHelper;
import unnamed.Logger5;
import unnamed.StringRes3;
import unnamed.ForwardMessageUtil;
import unnamed.CorpManager;
import unnamed.FileCheckController;
import unnamed.GroupSettingEngine;
import unnamed.FileCheckTask;
import unnamed.MessageManager;
import unnamed.AccountHolder;
import unnamed.EncryptUtil;
import unnamed.MailCardMessageUtil;
import unnamed.BuildFlags;
import unnamed.AppServiceProvider;
import unnamed.MessageLimitManager;
import unnamed.ConversationManager;

/**
 * Implements IMsg almost entirely by forwarding to MessageItem statics and to singleton managers.
 * The few methods with logic of their own are the markdown, mini-program, HD and red-envelope
 * checks and the forward-dialog builders.
 */
public class MsgApiImpl implements IMsg {
    @Override
    public boolean isEncryptMessage(IMsgItem item) {
        // Casts without checking the type, so item must be a MessageItem; any other IMsgItem
        // throws ClassCastException. Unlike isMarkDownMessage, this does not fall back to false.
        return ((MessageItem) item).isEncryptMessage();
    }

    @Override
    public boolean isExpired(long expiredTime) {
        return MessageItem.isExpired(expiredTime);
    }

    @Override
    public boolean isExpiredImageUrl(String url) {
        return BuildFlags.isExpiredUrl(url);
    }

    @Override
    public boolean isFileIdModePic(int messageType) {
        return MessageItem.isFileIdModePic(messageType);
    }

    @Override
    public boolean isFileIdModeVideoThumbnailPic(int messageType) {
        return MessageItem.isFileIdModeVideoThumbnailPic(messageType);
    }

    @Override
    public boolean isFileMessage(int messageType) {
        return MessageItem.isFileMessage(messageType);
    }

    @Override
    public Observable<Boolean> isFileMessageInValid_MessageManager(IMsgItem item) {
        // Goes through safeCast instead of a plain cast, so this path does not throw
        // ClassCastException the way the plain casts in this class do.
        MessageItem messageItem = MessageItem.safeCast(item);
        return MessageManager.observeFileExpired(messageItem);
    }

    @Override
    public boolean isFileViewType(IMsgItem item) {
        // Plain cast, so item must be a MessageItem.
        return ((MessageItem) item).isFileViewType();
    }

    @Override
    public boolean isForwardMessage(int messageType) {
        return MessageItem.isForwardMessage(messageType);
    }

    @Override
    public boolean isFromColleagueBbs(LinkMessageProto.LinkMessage msg) {
        return MessageItem.isFromColleagueBbs(msg);
    }

    @Override
    public boolean isFtnPic(int messageType) {
        return MessageItem.isFtnPic(messageType);
    }

    @Override
    public boolean isFtnVideoThumbnailPic(int messageType) {
        return MessageItem.isFtnVideoThumbnailPic(messageType);
    }

    @Override
    public boolean isGroupAdmin() {
        return GroupSettingEngine.getInstance().isManager();
    }

    @Override
    public boolean isGroupNotice(WwMessage.Message message) {
        return MessageItem.isGroupNotice(message);
    }

    @Override
    public boolean isGroupSubAdmin(long vid) {
        return GroupSettingEngine.getInstance().isSubAdminOf(vid);
    }

    @Override
    public boolean isHadBurn(WwMessage.Message msg) {
        return MessageItem.isHadBurn(msg);
    }

    @Override
    public boolean isHistoryForwarMessages(IMsgItem item) {
        // Plain cast, so item must be a MessageItem. The overload below takes the raw message
        // instead.
        return ((MessageItem) item).isHistoryForwarMessages();
    }

    @Override
    public boolean isHistoryForwardMessages(WwMessage.Message msg) {
        return MessageItem.isHistoryForwardMessages(msg);
    }

    @Override
    public boolean isHomePage(String url, String bizType) {
        return CollectionCardHelper.isHomePageUrl(url, bizType);
    }

    @Override
    public boolean isImageMessage(int messageType) {
        return MessageItem.isImageMessage(messageType);
    }

    @Override
    public boolean isImageViewType(IMsgItem item) {
        return ((MessageItem) item).isImageViewType();
    }

    /**
     * Tests for a dynamic expression by the presence of emoji info, not by class. Any IMsgItem
     * carrying emoji info counts.
     */
    @Override
    public boolean isInstanceOfDynamicExpressionMessageItem(IMsgItem item) {
        return item.getEmojiInfo() != null;
    }

    @Override
    public boolean isInstanceOfFileMessageItem(IMsgItem msgItem) {
        return msgItem instanceof FileMessageItem;
    }

    @Override
    public boolean isInstanceOfForwardMessage(IMsgItem msgItem) {
        return msgItem instanceof ForwardMessageItem;
    }

    @Override
    public boolean isInstanceOfImageItem(IMsgItem item) {
        return item instanceof ImageMessageItem;
    }

    @Override
    public boolean isInstanceOfLinkMessageItem(IMsgItem item) {
        return item instanceof LinkMessageItem;
    }

    @Override
    public boolean isInstanceOfLocationMessageIem(IMsgItem item) {
        return item instanceof LocationMessageItem;
    }

    @Override
    public boolean isInstanceOfMessageListDynamicExpressionContentView(View v) {
        return v instanceof MessageListDynamicExpressionContentView;
    }

    @Override
    public boolean isInstanceOfMessageListFileView(View v) {
        return v instanceof MessageListFileView;
    }

    @Override
    public boolean isInstanceOfMessageListLinkContentItemView(View v) {
        return v instanceof MessageListLinkContentItemView;
    }

    @Override
    public boolean isInstanceOfMessageListReferenceContentView(View v) {
        return v instanceof MessageListReferenceContentView;
    }

    @Override
    public boolean isInstanceOfMessageListVideContentView(View v) {
        return v instanceof MessageListVideoContentView;
    }

    @Override
    public boolean isInstanceOfQuoteTextMessageItem(IMsgItem item) {
        return item instanceof QuoteTextMessageItem;
    }

    @Override
    public boolean isInstanceOfRichTxtMessageItem(IMsgItem item) {
        return item instanceof RichTextMessageItem;
    }

    @Override
    public boolean isInstanceOfVideoMessageItem(IMsgItem item) {
        return item instanceof VideoMessageItem;
    }

    @Override
    public boolean isInstanceOfWechatFileMessageItem(IMsgItem item) {
        return item instanceof WechatFileMessageItem;
    }

    @Override
    public boolean isInstanceOfWechatImageMessageItem(IMsgItem item) {
        return item instanceof WechatImageMessageItem;
    }

    @Override
    public boolean isLimitActionByMessageLimit_MessageLimitManager(IMsgItem item, boolean isSend) {
        return MessageLimitManager.getInstance().isActionLimited(item, isSend);
    }

    @Override
    public boolean isLink(int messageType) {
        return MessageItem.isLink(messageType);
    }

    @Override
    public boolean isLocation(int messageType) {
        return MessageItem.isLocation(messageType);
    }

    @Override
    public boolean isLoginUser(long vidOrUin) {
        return MessageItem.isLoginUser(vidOrUin);
    }

    @Override
    public boolean isMail(Message message) {
        return MessageItem.isMail(message);
    }

    @Override
    public boolean isMailDocumentMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isMailDocument(msg);
    }

    @Override
    public boolean isMarkDownMessage(IMsgItem msgItem) {
        // Items that are not MessageItem are reported as not markdown instead of failing.
        if (msgItem instanceof MessageItem) {
            return ((MessageItem) msgItem).isMarkDownMessage();
        }
        return false;
    }

    @Override
    public boolean isMeetingMissCall(Message message) {
        return MessageItem.isMeetingMissCall(message);
    }

    @Override
    public boolean isMeetingMsg(int contentType) {
        return MessageItem.isMeetingMsg(contentType);
    }

    @Override
    public boolean isMergeForwardMessagesNeedFilterOutContact(ForwardMessageProto.ForwardMessages forwardMessages) {
        // One list is shared by all three collectors, so anything added by an earlier pass is
        // still there for the later size checks.
        List<ForwardMessageProto.ForwardMessage> forwardMessageList = new LinkedList<>();
        // Checks run in order: doc messages, then collection messages, then typed messages. Each
        // later pass runs only if the earlier ones added nothing. The first non-empty result
        // returns true, and false means all three found nothing.
        ForwardMessageUtil.collectDocMessages(forwardMessages, forwardMessageList, 3);
        if (forwardMessageList.size() > 0) return true;
        ForwardMessageUtil.collectCollectionMessages(forwardMessages, forwardMessageList, 3);
        if (forwardMessageList.size() > 0) return true;
        ForwardMessageUtil.collectTypedMessages(forwardMessages, forwardMessageList, 3);
        if (forwardMessageList.size() > 0) return true;
        return false;
    }

    @Override
    public boolean isMergedDocumentMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isMergedDocument(msg);
    }

    @Override
    public boolean isMessageListActivity(Context context) {
        return context instanceof MessageListActivity;
    }

    @Override
    public boolean isMessageListAppAdminIncomingItemView(View v) {
        return v instanceof MessageListAppAdminIncomingItemView;
    }

    @Override
    public boolean isMessageListIncomingTextItemView(View v) {
        return v instanceof MessageListIncomingTextItemView;
    }

    @Override
    public boolean isMsgPanelHasRedEnvelopeEntry(ConversationItem2 conversationItem) {
        // Gates run cheapest first, and each one can only veto. A missing user or a blank nation
        // code passes this check; only a non-blank code other than "86" rejects.
        final UserInfo loginUserInfo = AccountHolder.getInstance().getLoginUserInfo();
        if (loginUserInfo != null && !StringUtil.isBlankString(loginUserInfo.getNationCode())
                && !"86".equals(loginUserInfo.getNationCode())) {
            return false;
        }
        // Tencent corps skip the hasHongbao test entirely. Other corps need current corp info that
        // is present and has hasHongbao set.
        if (!CorpManager.getInstance().isTencent() && (CorpManager.getInstance().getCurrentCorpInfo() == null || !CorpManager.getInstance().getCurrentCorpInfo().hasHongbao)) {
            return false;
        }
        // The option is read as a string. A missing or non-numeric value makes parseInt throw, the
        // exception is logged, and the value stays 0, which rejects. Any non-zero number, negative
        // included, passes.
        String result = AppServiceProvider.getInstance().getCorpConfigOption("enable_wwwx_hongbao");
        int enableWwwxHongbao = 0;
        try {
            enableWwwxHongbao = Integer.parseInt(result);
        } catch (Exception e) {
            Logger5.error("MsgApiImpl", "checkRedPackageInExternal", e.getMessage());
        }
        if (enableWwwxHongbao == 0) {
            return false;
        }
        // This corp flag is required even for Tencent corps that bypassed the hasHongbao test
        // above.
        if (!CorpManager.getInstance().getCurrentCorpInfo().bEnableWwwxHongbao) {
            return false;
        }

        // NOTE: 如果是群会话，再判断记录群会话标识位
        if (conversationItem != null && conversationItem.isGroupChat()) {
            // Only group chats need bit 4 in the conversation's new-flag value. A null
            // conversation or a single chat skips this test and returns true.
            if (!WwUtil.hasFlag(4L, getConvNewFlag(conversationItem))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isMultiPVMergeMsg(WwMessage.Message message) {
        return MessageItem.isMultiPVMergeMsg(message);
    }

    @Override
    public boolean isNewUserItem(int contentType) {
        return MessageItem.isNewUserItem(contentType);
    }

    @Override
    public boolean isOpenEncrypt() {
        return EncryptUtil.isEnabled();
    }

    @Override
    public boolean isOtherCorpMsg(WwMessage.Message msg) {
        return MessageItem.isOtherCorpMsg(msg);
    }

    @Override
    public boolean isOutFileSendFail(WwMessage.Message msg) {
        return MessageItem.isOutFileSendFail(msg);
    }

    @Override
    public boolean isOutgoing(long conversationId) {
        return MessageItem.isOutgoing(conversationId);
    }

    @Override
    public boolean isP2PImage(int messageType) {
        return MessageItem.isP2PImage(messageType);
    }

    @Override
    public boolean isPVMergeReminder(Message msg) {
        return MessageItem.isPVMergeReminder(msg);
    }

    @Override
    public boolean isPass_MessageLimitManager(FileCheckTask task) {
        return MessageLimitManager.getInstance().isPassed(task);
    }

    @Override
    public boolean isPersonalCard(Message message) {
        return MessageItem.isPersonalCard(message);
    }

    @Override
    public boolean isPersonalCardMessage(int messageType) {
        return MessageItem.isPersonalCardMessage(messageType);
    }

    @Override
    public boolean isPicTxtMessage(int messageType) {
        return MessageItem.isPicTxtMessage(messageType);
    }

    @Override
    public boolean isPstn(Message message) {
        return MessageItem.isPstn(message);
    }

    @Override
    public boolean isReadBurnReading(WwMessage.Message msg) {
        return MessageItem.isReadBurnReading(msg);
    }

    @Override
    public boolean isReceiptModeStartMessage(int messageType) {
        return MessageItem.isReceiptModeStartMessage(messageType);
    }

    @Override
    public boolean isReceiption(int messageType) {
        return MessageItem.isReceiption(messageType);
    }

    @Override
    public boolean isReceiptionAcked(Message msg) {
        return MessageItem.isReceiptionAcked(msg);
    }

    @Override
    public boolean isRedEnvelopeMsg(Message message) {
        return MessageItem.isRedEnvelopeMsg(message);
    }

    @Override
    public boolean isRevokeNotrace(WwMessage.Message msg) {
        return MessageItem.isRevokeNotrace(msg);
    }

    @Override
    public boolean isRevoked(WwMessage.Message msg) {
        return MessageItem.isRevoked(msg);
    }

    @Override
    public boolean isRevokedByAck(WwMessage.Message msg) {
        return MessageItem.isRevokedByAck(msg);
    }

    @Override
    public boolean isRoomApplyMessage(WwMessage.Message msg) {
        return MessageItem.isRoomApplyMessage(msg);
    }

    @Override
    public boolean isRoomChangeTips(WwMessage.Message msg) {
        return MessageItem.isRoomChangeTips(msg);
    }

    @Override
    public boolean isRoomNoticeTips(int messageType) {
        return MessageItem.isRoomNoticeTips(messageType);
    }

    @Override
    public boolean isSecretFileMessageItemByType(int messageType) {
        return MessageItem.isSecretFileMessageItemByType(messageType);
    }

    @Override
    public boolean isSecretFileType(int messageType) {
        return MessageItem.isSecretFileMessage(messageType);
    }

    @Override
    public boolean isSecretImageType(int messageType) {
        return MessageItem.isSecretImageMessage(messageType);
    }

    @Override
    public boolean isSecretVideoType(int messageType) {
        return MessageItem.isSecretVideoMessage(messageType);
    }

    @Override
    public boolean isSelfMessage(Message[] messages) {
        return MessageItem.isSelfMessage(messages);
    }

    @Override
    public boolean isSelfSend(WwMessage.Message msg) {
        return MessageItem.isSelfSend(msg);
    }

    @Override
    public boolean isSend_FileCheckManager(IMsgItem messageItem) {
        return FileCheckController.isSendAllowed(messageItem);
    }

    @Override
    public boolean isServiceNotification(int contentType, long vid) {
        return MessageItem.isServiceNotification(contentType, vid);
    }

    @Override
    public boolean isSetTopRoomMsg(WwMessage.Message msg) {
        return MessageItem.isSetTopRoomMsg(msg);
    }

    @Override
    public boolean isSpecialWechatGroupSupported() {
        return BuildFlags.isSpecialWechatGroup();
    }

    @Override
    public boolean isStudentGroupConversation(long cid) {
        // Returns whatever the conversation engine reports for ignoring this cid; no other
        // property of the conversation is checked.
        return ConversationEngine.getInstance().ignoreConversationItem(cid);
    }

    @Override
    public boolean isSupportMailCardStyle(WwRichmessage.FileMessage fileMessage) {
        return MailCardMessageUtil.isMailCardMessage(fileMessage);
    }

    @Override
    public boolean isSupportMergeForward(IMsgItem item) {
        // The item goes through safeCast before the static check, so any IMsgItem can be passed
        // here.
        return MessageItem.isSupportMergeForward(MessageItem.safeCast(item));
    }

    @Override
    public boolean isSupportOneByOneForward(IMsgItem item) {
        return MessageItem.isSupportOneByOneForward(MessageItem.safeCast(item));
    }

    @Override
    public boolean isSupportTencentMeeting() {
        return TencentMeetingManager.instance.isSupported();
    }

    @Override
    public boolean isSystemAddMemberMessage(int contentType) {
        return MessageItem.isSystemAddMemberMessage(contentType);
    }

    @Override
    public boolean isSystemItem(int contentType) {
        return MessageItem.isSystemItem(contentType);
    }

    @Override
    public boolean isTcnt2DocumentMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isTcnt2Document(msg);
    }

    @Override
    public boolean isTcntDocMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isTcntDoc(msg);
    }

    @Override
    public boolean isTcntDocumentMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isTcntDocument(msg);
    }

    @Override
    public boolean isTencentMeetingCardSendingStatus() {
        return MeetingCardSendingHelper.isSending();
    }

    @Override
    public boolean isTextControl(int messageType) {
        return MessageItem.isTextControl(messageType);
    }

    @Override
    public boolean isTextMessage(int messageType) {
        return MessageItem.isTextMessage(messageType);
    }

    @Override
    public boolean isTextMessageSupportIntentSpan(WwMessage.Message msg) {
        return MessageItem.isTextMessageSupportIntentSpan(msg);
    }

    @Override
    public boolean isUserItem(Message message) {
        return MessageItem.isUserItem(message);
    }

    @Override
    public boolean isVideoMessage(int messageType) {
        return MessageItem.isVideoMessage(messageType);
    }

    @Override
    public boolean isVoiceMessage(int messageType) {
        return MessageItem.isVoiceMessage(messageType);
    }

    @Override
    public boolean isWeAppMessage(IMsgItem msgItem) {
        // Items that are not MessageItem are false. For a MessageItem, any Throwable raised while
        // reading the message info is swallowed and also yields false. Only content type 78
        // counts.
        if (msgItem instanceof MessageItem) {
            try {
                return ((MessageItem) msgItem).getMessage() != null
                        && ((MessageItem) msgItem).getMessage().getInfo().contentType == 78;
            } catch (Throwable ex) {
                return false;
            }
        }
        return false;

    }

    @Override
    public boolean isWechatAddMemberV3Enable() {
        return BuildFlags.isWechatAddMemberV3();
    }

    @Override
    public boolean isWechatAppMessage(int messageType) {
        return MessageItem.isWechatAppMessage(messageType);
    }

    @Override
    public boolean isWechatFile(int messageType) {
        return MessageItem.isWechatFile(messageType);
    }

    @Override
    public boolean isWechatGroupSupported() {
        return BuildFlags.isWechatGroup();
    }

    @Override
    public boolean isWechatID(String text) {
        return BuildFlags.isWechatIdValid(text);
    }

    @Override
    public boolean isWechatImage(int messageType) {
        return MessageItem.isWechatImage(messageType);
    }

    @Override
    public boolean isWechatUrl(String url) {
        return BuildFlags.isWechatUrl(url);
    }

    public boolean isWechatVideo(IMsgItem msgItem) {
        return MessageItem.isWechatVideo(msgItem.getContentType())
                && msgItem instanceof WechatVideoMessageItem;
    }

    @Override
    public boolean isWeiXinAppMsg(LinkMessageProto.LinkMessage linkMessage) {
        return MessageItem.isWeiXinAppMsg(linkMessage);
    }

    @Override
    public boolean isWholeStaffConversationEnabled() {
        return ConversationEngine.getInstance().hasCorpConversationFlag();
    }

    @Override
    public boolean isWxTimeLine(Message message) {
        return MessageItem.isWxTimeLine(message);
    }

    @Override
    public boolean ismIsHasHd(IMsgItem item) {
        // Items that are not MessageItem report no HD version instead of failing.
        if (item instanceof MessageItem) {
            return ((MessageItem) item).ismIsHasHd();
        }
        return false;
    }

    @Override
    public Parcelable makeForwardParam(String title, ConversationID conversationId, String textInfo, String inputText, String inputHint, String okText, String cancelText) {
        // An unknown conversation id still returns a Param, but an empty one: no photo, title,
        // texts or buttons are set.
        ConversationItem2 ci = ConversationManager.getInstance().getConversationItem(conversationId);

        CommonDialogUtil.Param p = new CommonDialogUtil.Param();
        if (ci == null) {
            return p;
        }

        final CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys();
        // Adds one resource key per photo URL, each tagged with message type 1 and the group-chat
        // flag. toStringSafe is used so a null entry does not stop the loop.
        for (String photo : WwUtil.toStrings(ci.getPhotoUrls())) {
            final ResourceKey r = new ResourceKey();
            r.mValue = StringUtil.toStringSafe(photo);
            r.mMessageType = 1;
            keys.addKey(r, ci.isGroupChat());
        }
        // 显示名字
        keys.setDesc(ci.getName());
        p.addPhotoImage(keys);
        p.setTitle(title);
        p.setTextInfo(textInfo);
        p.setInputText(inputText);
        p.setInputHint(inputHint);
        p.setOkText(okText);
        p.setCancelText(cancelText);
        return p;
    }

    /**
     * Builds the forward dialog from a remote id. Title and button texts come from string
     * resources, not from the caller.
     */
    @Override
    public Parcelable makeForwardParam_RemotePullTask(long remoteId, String displayInfo) {
        final String okText = WwUtil.getString(StringRes3.OK_TEXT);
        final String cancelText = WwUtil.getString(StringRes3.CANCEL_TEXT);
        final String title = WwUtil.getString(StringRes3.FORWARD_TITLE);

        CommonDialogUtil.Param param = new CommonDialogUtil.Param();

        param.setTitle(title);

        // joinNames takes a list, so the single display string is wrapped in a one-element list.
        final ArrayList<String> remoteInfos = new ArrayList<>();
        remoteInfos.add(displayInfo);
        param.setTextInfo(MessageListFragment.joinNames(remoteInfos));

        param.setOkText(okText);
        param.setCancelText(cancelText);

        // If no conversation matches the remote id, the dialog still has its title, text and
        // buttons but shows no photo.
        ConversationItem findResult = ConversationEngine.getInstance().findItemByRemoteId(remoteId);
        if (findResult != null) {
            final CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys(findResult.getPhotoUrls(),
                    findResult.isGroupChat(), findResult.getCorpFlag());
            keys.setDesc(findResult.getName());
            param.addPhotoImage(keys);
        }
        return param;
    }

    @Override
    public Parcelable makeForwardParam_SendMessageToConvIPC(ConversationItem2 conversationItem, String textTip, String dialogTitle, long value) {
        // Convenience overload that passes false for the extra flag of the longer variant.
        return makeForwardParam_SendMessageToConvIPC(conversationItem, textTip, dialogTitle, value, false);
    }

    @Override
    public Parcelable makeForwardParam_openEnterpriseChatId(ConversationItem2 conversationItem, String wxId, String weixinImageUrl, boolean bShowKeyboard, String wxName) {
        // conversationItem is dereferenced without a check and must not be null.
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        final CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys(conversationItem.getPhotoUrls(),
                conversationItem.isGroupChat(), conversationItem.getCorpFlag());
        keys.setConversationId(conversationItem.getConversationId());
        keys.setDesc(conversationItem.getName());
        param.addPhotoImage(keys);
        final String wechatInfo;

        String wechat_prefix = WwUtil.getString(StringRes3.WECHAT_PREFIX);
        // Adds the prefix only when it is not already there, so calling this twice never doubles
        // it. With a prefix of "X", "abc" becomes "Xabc" and "Xabc" is kept as is. A null wxId
        // becomes the prefix followed by the text "null", per Java string concatenation.
        if (wxId == null || !wxId.startsWith(wechat_prefix)) {
            wechatInfo = wechat_prefix + wxId;
        } else {
            wechatInfo = wxId;
        }

        final String cancelText = WwUtil.getString(StringRes3.CANCEL_TEXT);
        final String okText = WwUtil.getString(StringRes3.OK_TEXT);
        final String title = WwUtil.getString(StringRes3.FORWARD_TITLE);

        param.setTitle(title);
        param.setTextInfo(wechatInfo);
        param.setOkText(okText);
        param.setCancelText(cancelText);
        // The thumbnail URL, keyboard flag and name go into the wxa fields, not into the photo
        // keys built above.
        param.setWxaThumbUrl(weixinImageUrl);
        param.setWxa(bShowKeyboard);
        param.setWxaTitle(wxName);
        // Explicitly turned off for this dialog, so the text info set above is the only text
        // shown.
        param.setNeedAppendText(false);
        return param;
    }


}
