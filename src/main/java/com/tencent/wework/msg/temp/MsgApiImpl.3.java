package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.launch.CustomPicCorp_Param;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.Team;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.controller.AlbumPreviewActivity;
import com.tencent.wework.msg.controller.AvatarSelectAlbumActivity;
import com.tencent.wework.msg.controller.CustomAlbumActivity;
import com.tencent.wework.msg.controller.CustomPicCropActivity;
import com.tencent.wework.msg.model.AddMemberShareMessageHelper;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.wework.msg.views.CollectionMultipleMessageView;
import com.tencent.wework.msg.views.floatwindow.floatwindow.EmergencyNotifyLayout;
import com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wxfun.business.configuration.FontOffset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import unnamed.ConversationItem2;
import unnamed.DocTypeManager;
import unnamed.CorpAppDetailListCallback;
import unnamed.UserItem;
import unnamed.NetStatusManager;
import unnamed.OpenApiEngine;
import unnamed.AppItemListener;
import unnamed.ResourceIds6;
import unnamed.ConversationListAdapter;
import unnamed.CollectionCardHelper;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.MediaItemManager;
import unnamed.VideoCompressor;
import unnamed.CorpAppGroupCallback;
import unnamed.ForwardCallback;
import unnamed.ExpressionTextFormatter;
import unnamed.TextFormatConfig;
import unnamed.WeworkStringFormatter;
import unnamed.ForwardMessageHolder;
import unnamed.ExpressionManager;
import unnamed.FileCheckManager;
import unnamed.ConvMemberList;
import unnamed.FileCheckUtil;
import unnamed.GroupSettingEngine;
import unnamed.TextSource;
import unnamed.GroupNotificationCardDrawHelper;
import unnamed.MediaPathUtil;
import unnamed.ShareMessageParams;
import unnamed.SessionKey;
import unnamed.MessageManager2;
import unnamed.MessageCheckUtil;
import unnamed.BaseMessageManager;
import unnamed.AccountProvider;
import unnamed.ExpressionSpan;
import unnamed.SendOptions;
import unnamed.ShareItemHandler;
import unnamed.BuildFlags;
import unnamed.Pair2;
import unnamed.ClipboardHelper2;
import unnamed.FontEngine;
import unnamed.ValueConverterRegistry;

/**
 * 消息会话模块的Module API的实现类
 *
 */
public class MsgApiImpl
implements IMsg {

    @Override
    public void doSelectToSend_WeDocListActivity(Activity activity, ConversationItem2 item, int docType, String title, String docId, String docKey, String url, Long vid, ForwardCallback callback) {
        final CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        // With a null item nothing is shown and the callback is never called; the only effect is
        // the error log below.
        if (null != item) {
            final CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys(item.getPhotoUrl(), item.getMemberPhotoUrls(), item.getPhotoFlag());
            photoKeys.setConversationId(item.getConversationId());
            photoKeys.setDesc(item.getName());
            param.addPhotoImage(photoKeys);

            final String okText = WwUtil.getResString(ResourceIds11.okText);
            final String cancelText = WwUtil.getResString(ResourceIds11.cancelText);
            final String dialogTitle = WwUtil.getResString(ResourceIds11.shareDocTitle);
            // The dialog text is the doc type description followed directly by the title, with no
            // separator. For example, description "D" and title "T" give "DT".
            final String message = (String) TextUtils.concat(DocTypeManager.getInstance().getDocTypeDesc(docType), title).toString();

            param.setOkText(okText);
            param.setCancelText(cancelText);
            param.setTitle(dialogTitle);
            param.setTextInfo(message);
            // 腾讯文档链接需要快速授权时，先获取分享链接再弹出转发框
            if ((DocTypeManager.getInstance().isTcnt2DocUrl(url) || DocTypeManager.getInstance().isTencentOfficeUrl(url))
                    && DocTypeManager.getInstance().shouldFastAuthorization(docType, url)) {
                // The first argument is true only when the document's vid equals the vid reported
                // by AccountProvider. The prepared param, activity and callback all go to
                // ShareUrlCallback, so in this branch no dialog is shown from this method itself.
                // The direct showForwardDialog call runs only in the else branch.
                DocTypeManager.getInstance().getShareUrl(vid == AccountProvider.getInstance().getVid(), docId, docKey, new ShareUrlCallback(this, docType, title, docId, vid, param, activity, callback));
            } else {
                // Documents that need no fast authorization, or whose url matches neither doc host
                // check, go straight to the forward dialog with the param built above.
                ForwardDialogUtil.showForwardDialog(activity, param, callback);
            }
        } else {
            Logger3.error("MsgApiImpl", "onItemClicked in select conversationItem == null");
        }
    }

    @Override
    public void doUsePicInAlbum(Activity activity, int requestCode) {
        // The extras below shape the album screen for scanning. They turn off the preview bottom
        // bar, expression preview, video and the camera entry, and turn on scan use.
        final Intent intent = MediaPathUtil.buildAlbumIntent(activity, WwUtil.getResString(ResourceIds11.albumTitle), "", 1, false, 1);
        intent.putExtra("extra_key_preview_has_bottom_bar", false);
        intent.putExtra("extra_key_is_preview_for_expression", false);
        intent.putExtra("extra_key_use_for_scan", true);
        intent.putExtra("extra_key_has_video", false);
        intent.putExtra("extra_key_has_camera", false);
        // The picked result comes back through the calling activity's onActivityResult under the
        // given requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void downloadWechatImage(int conversationType, String fileEncryId, String browseId, String fileAesKey, long fileMd5, String fileGetUrl, String httpSvrList,
    		IProgressCallback callback, ICommonResultCallback callback2) {
        BuildFlags.downloadWechatImage(conversationType, fileEncryId, browseId, fileAesKey, fileMd5, fileGetUrl, httpSvrList, callback, callback2);
    }

    @Override
    public void drawGroupNotificationCard(BaseLinearLayout container, ArrayList<RoomDocNoticeProto.RoomDocNoticeItem> items, Context context, boolean docKey) {
        // A fresh empty list, map and MessageItem are passed on every call, so no render shares
        // that state with another one.
        GroupNotificationCardDrawHelper.INSTANCE.renderNoticeItems(container, items, context, new ArrayList<>(), new HashMap<>(), docKey, new MessageItem<>());
    }

    @Override
    public boolean enableDownload(int type) {
        return MessageItem.enableDownload(type);
    }

    @Override
    public void fetchAllNewCorpAppDetailListFromDBToCache(CorpAppDetailListCallback callback) {
        OpenApiEngine.fetchAllNewCorpAppDetailListFromDBToCache(callback);
    }

    @Override
    public void fetchAppInfoByAppId(long appId, AppItemListener callback) {
        OpenApiEngine.fetchAppInfoByAppId(appId, callback);
    }

    @Override
    public Message fillConversationIdRealMessage(long conversationId, Message message) {
        // The caller gets back the very instance it passed in, not a new one. Whatever
        // MessageManager2 does to it is visible through both references.
        MessageManager2.fillConversationIdRealMessage(conversationId, message);
        return message;
    }

    @Override
    public void fillForwardMessage(ForwardMessageProto.ForwardMessage src, ForwardMessageProto.ForwardMessage dest) {
        MultipleMessageItem.fillForwardMessage(src, dest);
    }

    @Override
    public Message fillRealMessage(long conversationId, Message message) {
        // Same contract as fillConversationIdRealMessage: the passed message is returned as is.
        MessageManager2.fillRealMessage(conversationId, message);
        return message;
    }

    @Override
    public void fillShareItem(Object info) {
        // Any other type, including null, is ignored without error.
        if (!(info instanceof ShareMessageParams)) {
            return;
        }

        ShareMessageParams params = (ShareMessageParams)info;
        ShareItemHandler item = ValueConverterRegistry.DEFAULT.getHandler(params.mediaMessage);
        // When no handler is registered for the media message, the params stay unfilled.
        if (item != null) {
            item.fill(params);
        }
    }

    @Override
    public List<Crtxcgi.CheckFileStatus> filterCheckResult_FileCheckUtil(Crtxcgi.CheckFileStatus[] checkResult, ForwardMessageProto.ForwardMessage... messages) {
        return FileCheckUtil.filterCheckResult(checkResult, messages);
    }

    @Override
    public List<? extends ConversationItem2> filterFolder(List<ConversationItem2> list, ConversationID folderId) {
        // The returned list is this converted copy as filterFolder leaves it. It is not the
        // caller's list, and filterFolder's own return value, if any, is not used.
        List<ConversationItem> filteredConservation = ConversationItem.fromList(list);
        ConversationListAdapter.filterFolder(filteredConservation, folderId);
        return filteredConservation;
    }

    @Override
    public List<IMsgItem> filterOneByOneForwardMessageItem(Collection<IMsgItem> selectedSet) {
        // Both casts are unchecked and are erased at runtime, so nothing fails here. Every element
        // must still be a MessageItem, or a ClassCastException appears later where elements are
        // read as MessageItem.
        return (List<IMsgItem>) (List) MessageManager2.filterOneByOneForwardMessageItem((Collection<MessageItem>) (Collection) selectedSet);
    }

    @Override
    public void formatExpressionText(Spannable target, @NonNull ConfigurableTextView textView) {
        ExpressionTextFormatter.format(target, textView);
    }

    @Override
    public void formatExpressionText_WeworkStringUtil(Spannable target, float sizeScale, @NonNull TextFormatConfig textFormatConfig) {
        WeworkStringFormatter.formatExpressionText(target, sizeScale, textFormatConfig);
    }

    @Override
    public CharSequence formatLocalMessageSummary(CharSequence originalTitle, String highlightWords) {
        return MessageItem.formatLocalMessageSummary(originalTitle, highlightWords);
    }

    @Override
    public CharSequence formatMessageTitle(CharSequence originalTitle, long msgcode, long conversationRemoteId, String keyWord, int color, int searchMask) {
        return MessageItem.formatMessageTitle(originalTitle, msgcode, conversationRemoteId, keyWord, color, searchMask);
    }

    @Override
    public boolean forwardFileMessageByLocalPath(Context activity, User[] targets, List<String> filePaths, SendOptions options, ICommonConversationOperateCallback resultCallback) {
        return MessageManager2.forwardFileMessageByLocalPath(activity, targets, filePaths, options, resultCallback);
    }

    @Override
    public void forwardHelperReset() {
        // This resets the same shared holder that getForwardMessage, getForwardMessageItemList and
        // getForwardMessageList read from.
        ForwardMessageHolder.getInstance().reset();
    }

    @Override
    public boolean forwardImageMessageByLocalPath(Context activity, User[] targets, String imgPath, ICommonConversationOperateCallback resultCallback) {
        return MessageManager2.forwardImageMessageByLocalPath(activity, targets, imgPath, resultCallback);
    }

    @Override
    public boolean forwardMessage(Context activity, long conversationRemoteId, IMsgItem msg, long suffixFlagMask, SendOptions options, ISendMessageCallback sendingCallback) {
        // The item goes through MessageItem.safeCast before forwarding. The _MessageManager
        // variant below passes the IMsgItem unchanged to forwardMessageItem instead.
        return MessageManager2.getInstance().forwardMessage(activity, conversationRemoteId, MessageItem.safeCast(msg), suffixFlagMask, options, sendingCallback);
    }

    @Override
    public boolean forwardMessageSingle(Activity activity, Intent data, IMsgItem msg, boolean toSecretary, int redBagType) {
        return MessageManager2.forwardMessageSingle(activity, data, msg, toSecretary, redBagType);
    }

    @Override
    public boolean forwardMessage_MessageManager(Context activity, long conversationRemoteId, IMsgItem msg, long suffixFlagMask, SendOptions options, ISendMessageCallback sendingCallback) {
        // The item is passed unconverted, unlike forwardMessage above, which applies safeCast
        // first.
        return MessageManager2.getInstance().forwardMessageItem(activity, conversationRemoteId, msg, suffixFlagMask, options, sendingCallback);
    }

    @Override
    public CharSequence generateClockArriveMessageContent(long confirmTime) {
        return MessageItem.generateClockArriveMessageContent(confirmTime);
    }

    @Override
    public CharSequence generateContent(long conversationRemoteId, RoomTipProto.RoomTipsList tips) {
        return MessageItem.generateContent(conversationRemoteId, tips);
    }

    @Override
    public CharSequence generateConversationDraft(WwMessage.Message draft, Paint messageObj) {
        return MessageItem.generateConversationDraft(draft, messageObj);
    }

    @Override
    public WwMessage.ExtraQuoteMessage generateConversationDraftQuoteMsg(WwMessage.Message messageObj) {
        return MessageItem.generateConversationDraftQuoteMsg(messageObj); 
    }

    @Override
    public WwMessage.ExtraContent generateExtraContentFromMessage(IMsgItem msg) {
        return MessageItem.generateExtraContentFromMessage(MessageItem.safeCast(msg));
    }

    @Override
    public CharSequence generateForwardContent(long conversationRemoteId, ForwardMessageProto.ForwardMessage message, boolean isInGroup) {
        return MessageItem.generateForwardContent(conversationRemoteId, message, isInGroup);
    }

    @Override
    public CharSequence generateForwardMessageSummaryForMulti(List<IMsgItem> items, boolean isInGroup) {
        // This raw cast is unchecked. The elements are expected to be MessageItem instances when
        // MessageItem reads them.
        return MessageItem.generateForwardMessageSummaryForMulti((List)items, isInGroup);
    }

    @Override
    public CharSequence generateForwardSingleMessageSummaryForMulti(long conversationRemoteId, IMsgItem msg) {
        return MessageItem.generateForwardSingleMessageSummaryForMulti(conversationRemoteId, MessageItem.safeCast(msg));
    }

    @Override
    public CharSequence generateMessageContent(WwRichmessage.ClockMessage messageObj) {
        return MessageItem.generateMessageContent(messageObj);
    }

    @Override
    public CharSequence generateMessageSummary(long conversationRemoteId, WwMessage.Message info, boolean trimSpace, String messageObj) {
        return MessageItem.generateMessageSummary(conversationRemoteId, info, trimSpace, messageObj);
    }

    @Override
    public CharSequence generateRichMessageSummary(long conversationRemoteId, WwRichmessageBase.RichMessage message) {
        return MessageItem.generateRichMessageSummary(conversationRemoteId, message);
    }

    @Override
    public SendOptions generateSendExtraInfo(Intent data) {
        return MessageManager2.generateSendExtraInfo(data);
    }

    @Override
    public CharSequence generateSingleForwardMessageSummaryForMulti(IMsgItem msg) {
        return MessageItem.generateSingleForwardMessageSummaryForMulti(MessageItem.safeCast(msg));
    }

    @Override
    public CharSequence generateSummary(LinkMessageProto.LinkMessage link) {
        return MessageItem.generateSummary(link);
    }

    @Override
    public Class getAlbumPreviewActivityClass() {
        return AlbumPreviewActivity.class;
    }

    @Override
    public String getAnnouncePushTips(Message messageObj) {
        return MessageItem.getAnnouncePushTips(messageObj);
    }

    @Override
    public WwOpenapi.WSNewCorpAppDetail getAppDetailInfoFromCache(long remoteId) {
        return OpenApiEngine.getAppDetailInfoFromCache(remoteId);
    }

    @Override
    public byte[] getAppInfo(IMsgItem msg) {
        // This is a direct cast, so an IMsgItem that is not a MessageItem throws
        // ClassCastException. getEmotionMsg, getFakeCollectionMsgAppinfo, getFlag,
        // getForwardSummary and getFromCorp behave the same way. getForwardMessages instead
        // returns null for such items.
        return ((MessageItem)msg).getAppInfo();
    }

    @Override
    public void getAppInfoFromNative(long corpId, AppItemListener callback) {
        OpenApiEngine.getAppInfoFromNative(corpId, callback);
    }

    @Override
    public IMsgItem getAppointMessageItem(long rowId, Message messageObj) {
        Message msg = MessageManager2.getAppointMessage(messageObj);
        // This returns null when MessageManager2 finds no appointed message. rowId is used only to
        // build the temporary item.
        IMsgItem msgItem = msg != null ? MessageItem.buildTemp(rowId, msg.getInfo()) : null;
        return msgItem;
    }

    @Override
    public Class getAvatarSelectAlbumActivityClass() {
        return AvatarSelectAlbumActivity.class;
    }

    @Override
    public Intent getBackUpIntent_ShowImageEngine() {
        return MediaItemManager.getInstance().getIntent();
    }

    @Override
    public WwOpenapi.WSNewCorpAppDetail getCachedOneCorpAppDetail(long remoteId) {
        return OpenApiEngine.getCachedOneCorpAppDetail(remoteId);
    }

    @Override
    public int getCheckResultCode_FileCheckManager(SessionKey key) {
        return FileCheckManager.getInstance().getCheckResultCode(key);
    }

    @Override
    public Crtxcgi.CheckFileStatus[] getCheckResult_FileCheckManager(SessionKey sessionKey) {
        return FileCheckManager.getInstance().getCheckResult(sessionKey);
    }

    @Override
    public ClipData getClipData() {
        return ClipboardHelper2.getInstance().getClipData();
    }

    @Override
    public String getClipDisableWords() {
        return ClipboardHelper2.clipDisableWords;
    }

    @Override
    public int getCollectionCardIcon(String desc) {
        return CollectionCardHelper.getCollectionCardIcon(desc);
    }

    @Override
    public View getCollectionMultipleMessageView(Context context) {
        return new CollectionMultipleMessageView(context);
    }

    @Override
    public String getCompressVideoPath() {
        return VideoCompressor.getCompressVideoPath();
    }

    /**
     * Takes no conversation argument, so the answer depends on whatever conversation the
     * GroupSettingEngine singleton currently holds. The same applies to the member, user, admin
     * and owner getters below.
     */
    @Override
    public long getConversationId() { return GroupSettingEngine.getInstance().getConversationId(); }

    @Override
    public ConversationItem2 getConversationItem(int type, long remoteId) {
        return ConversationEngine.getInstance().getConversationItem(type, remoteId);
    }

    @Override
    public ConversationItem2 getConversationItemByRemoteId(long remoteId) {
        return ConversationEngine.getInstance().getConversationItemByRemoteId(remoteId);
    }

    @Override
    public int getConversationListFragmentLayoutId() {
        return ResourceIds6.conversationListFragmentLayout;
    }

    @Override
    public List<WwConversation.ConvMember> getConversationMembers() {
        return GroupSettingEngine.getInstance().getGroupMembers();
    }

    @Override
    public long getConversationRemoteId(WwMessage.Message message) {
        return MessageItem.getConversationRemoteId(message);
    }

    @Override
    public int getConversationType(Message message) {
        return MessageItem.getConversationType(message);
    }

    @Override
    public User getConversationUserById(long vid) {
        return GroupSettingEngine.getInstance().getUserById(vid);
    }

    @Override
    public void getCorpAppGroupList(CorpAppGroupCallback callback) {
        OpenApiEngine.getCorpAppGroupList(callback);
    }

    @Override
    public int getCount_AddMemberShareMessageHelper() {
        return AddMemberShareMessageHelper.Companion.getInstanceLazy().getItemCount();
    }

    @Override
    public int getCurrentNetType_CrossNetworkLimitManager() {
        return NetStatusManager.getInstance().getCurrentNetType();
    }

    @Override
    public long getCurrentViewForwardMessageId_FileCheckUtil() {
        return FileCheckUtil.getCurrentViewForwardMessageId();
    }

    @Override
    public Class getCustomAlbumActivityClass() {
        return CustomAlbumActivity.class;
    }

    @Override
    public Intent getCustomPicCropIntent(Context context, CustomPicCorp_Param param) {
        return CustomPicCropActivity.buildStartIntent(context, param);
    }

    @Override
    public Boolean getDebugForceReadState() {
        return BaseMessageManager.debugForceReadState;
    }

    @Override
    public Parcelable getDialogUtilParamsForCloudDisk(ConversationItem2 item, String okText, String cancelText, String title, String content, boolean isDefaultContent) {
        final CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        // A null item still returns a Param, but an empty one with no photo, texts or title,
        // rather than null.
        if (null != item) {
            final CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys(item.getPhotoUrl(), item.getMemberPhotoUrls(), item.getPhotoFlag());
            photoKeys.setConversationId(item.getConversationId());
            photoKeys.setDesc(item.getName());
            param.addPhotoImage(photoKeys);

            param.setOkText(okText);
            param.setCancelText(cancelText);
            param.setTitle(title);
            param.setTextInfo(content);
            // Only the cloud disk variant sets this flag; the doc variant below leaves it at the
            // Param default.
            param.setNeedAppendText(isDefaultContent);
        }
        return param;
    }

    @Override
    public Parcelable getDialogUtilParamsForDoc(ConversationItem2 item, String okText, String cancelText, String title, String content) {
        final CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        // As with the cloud disk variant, a null item yields an empty Param, not null.
        if (null != item) {
            final CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys(item.getPhotoUrl(), item.getMemberPhotoUrls(), item.getPhotoFlag());
            photoKeys.setConversationId(item.getConversationId());
            photoKeys.setDesc(item.getName());
            param.addPhotoImage(photoKeys);

            param.setOkText(okText);
            param.setCancelText(cancelText);
            param.setTitle(title);
            param.setTextInfo(content);
        }
        return param;
    }

    @Override
    public String getDisplayName_UserAbstract(User user) {
        return UserItem.from(user).getDisplayName();
    }

    @Override
    public TextSource getDocInfoFromSpan(CharSequence source) {
        return MessageCheckUtil.INSTANCE.getSpanInfo(source);
    }

    @Override
    public WwRichmessage.TcntDocumentMessage getDocMsg(LinkMessageProto.LinkMessage info) {
        return CollectionCardHelper.getDocMsg(info);
    }

    @Override
    public IEmergencyNotifyLayout getEmergencyNotifyLayout() {
        return EmergencyNotifyLayout.getInstance();
    }

    @Override
    public EmojiInfo getEmojiInfo(IMsgItem msg) {
        // This is the only getter here that calls through the interface instead of casting to
        // MessageItem, so any IMsgItem works.
        return msg.getEmojiInfo();
    }

    @Override
    public WwRichmessage.EmotionMessage getEmotionMsg(IMsgItem msg) {
        return ((MessageItem)msg).getEmotionMsg();
    }

    @Override
    @Nullable
    public ExpressionSpan getExpressionSpan(CharSequence expressionName, int expressionSizePix) {
        return ExpressionManager.getInstance().createExpressionSpan(expressionName, expressionSizePix);
    }

    @Override
    public byte[] getFakeCollectionMsgAppinfo(IMsgItem msg) {
        return ((MessageItem)msg).getFakeCollectionMsgAppinfo();
    }

    @Override
    public String getFeedUrl(Team.FeedInfo feed) {
        return MessageManager2.getFeedUrl(feed);
    }

    @Override
    public int getFileCheckTypeByMergeMessageLimit_FileCheckManager(int conversationType, boolean isLarge, boolean isRead) {
        return FileCheckManager.getInstance().getFileCheckTypeByMergeMessageLimit(conversationType, isLarge, isRead);
    }

    @Override
    public long getFileEncryptSize(WwRichmessage.FileMessage fileMessage) {
        return MessageItem.getFileEncryptSize(fileMessage);
    }

    @Override
    public Pair2<String, byte[]> getFileIdAndAesKey(String weDocUrl) {
        return ForwardDialogUtil.getFileIdAndAesKey(weDocUrl);
    }

    @Override
    public String getFileMsgLocalPath(WwRichmessage.FileMessage fileMessage, int conversationType, boolean isDisplayUseOrigin) {
        return MessageManager2.getFileMsgLocalPath(fileMessage, conversationType, isDisplayUseOrigin);
    }

    @Override
    public long getFileSize_FileCheckUtil(WwRichmessage.FileMessage file) {
        return FileCheckUtil.getFileSize(file);
    }

    @Override
    public String getFileTypeStr(IMsgItem msg) {
        return MessageItem.getFileTypeStr(MessageItem.safeCast(msg));
    }

    @Override
    public int getFlag(IMsgItem msg) {
        return ((MessageItem)msg).getFlag();
    }

    @Override
    public IMsgItem getForwardMessage() {
        return ForwardMessageHolder.getInstance().getForwardMessage();
    }

    @Override
    public List<IMsgItem> getForwardMessageItemList() {
        // This raw cast is unchecked, so the holder's list is handed out as IMsgItem without any
        // per-element conversion.
        return (List)ForwardMessageHolder.getInstance().getForwardMessageItemList();
    }

    /* (non-Javadoc)
     * @see com.tencent.wework.msg.api.IMsg#getForwardMessageList()
     */
    @Override
    public List<Message> getForwardMessageList() {
        return ForwardMessageHolder.getInstance().getForwardMessageList();
    }

    @Override
    public String getForwardMessageName(long conversationId, ForwardMessageProto.ForwardMessage message) {
        return MessageItem.getForwardMessageName(conversationId, message);
    }

    @Override
    public String getForwardMessageTitle(String fileName, boolean isImageLike) {
        return MessageItem.getForwardMessageTitle(fileName, isImageLike);
    }

    @Override
    public ForwardMessageProto.ForwardMessages getForwardMessages(IMsgItem msg) {
        // Items of any other type, including null, give null rather than a ClassCastException.
        if (msg instanceof MessageItem) {
            MessageItem msgItem = (MessageItem)msg;
            return msgItem.getForwardMessages();
        }
        return null;
    }

    @Override
    public ResourceBaseKey getForwardSummary(IMsgItem msg) {
        return ((MessageItem)msg).getForwardSummary();
    }

    @Override
    public long getFromCorp(IMsgItem msg) {
        return ((MessageItem)msg).getFromCorp();
    }

    @Override
    public String getFullInfoSummaryContent(IMsgItem msg) {
        // Items other than MultipleMessageItem, including null, give an empty string, never null.
        if (msg instanceof MultipleMessageItem) {
            MultipleMessageItem multipleItem = (MultipleMessageItem)msg;
            return multipleItem.getFullInfoSummaryContent();
        }
        return "";
    }

    @Override
    public int getFunviewFontShiftValue(int zoneIdx) {
        // Zone index 0 always maps to the AUTO_SYSTEM offset without consulting FontEngine. Every
        // other index, negative ones included, is passed to FontEngine.
        if (zoneIdx == 0) {
            return FontOffset.AUTO_SYSTEM.getValue();
        }

        return FontEngine.getFontShiftValue(zoneIdx);
    }

    @Override
    public int getGroupAdminCountLimit() {
        return GroupSettingEngine.getRoomAdminLimit();
    }

    @Override
    public ConvMemberList<WwConversation.ConvMember> getGroupAdminMembers() {
        return GroupSettingEngine.getInstance().getAdminMap();
    }

    @Override
    public long getGroupConversationCreatorId() {
        return GroupSettingEngine.getInstance().getOwnerVid();
    }

    @Override
    public int getGroupMemberMaxLimit() {
        return GroupSettingEngine.getInstance().getUnsetValue();
    }
    
}
