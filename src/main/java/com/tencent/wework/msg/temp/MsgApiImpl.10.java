package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.CommonAppConvMenuActivity;
import com.tencent.wework.common.controller.CommonImagePagerActivity;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.Sharecodeinfo;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.api.MessageListActivity_LocatePositionAction;
import com.tencent.wework.msg.api.MsgEncryptPack;
import com.tencent.wework.msg.api.WechatImageData;
import com.tencent.wework.msg.api.WechatVideoData;
import com.tencent.wework.msg.controller.AnnouncementSettingActivity;
import com.tencent.wework.msg.controller.CommonAppConversationDetailActivity;
import com.tencent.wework.msg.controller.ConversationListActivity;
import com.tencent.wework.msg.controller.CustomDynamicExpressionDisplayActivity;
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity;
import com.tencent.wework.msg.controller.GroupManagerActivity;
import com.tencent.wework.msg.controller.GroupRobotAssistantSettingTipsActivity;
import com.tencent.wework.msg.controller.HelpBarAddEditActivity;
import com.tencent.wework.msg.controller.MailMessageListActivity;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.controller.MessageListInputDialogHelperActivity;
import com.tencent.wework.msg.controller.QrScanResultActivity;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.controller.WechatFileDownloadPreviewActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.utils.IDialogDelegate;
import com.tencent.wework.msg.views.MessageListImageBaseItemView;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData;

import conv_proto.ConvProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.DocTypeManager;
import unnamed.ShowImageData;
import unnamed.NetStatusManager;
import unnamed.VideoData;
import unnamed.FileCheckDialogManager;
import unnamed.ViewUtil;
import unnamed.KeyWordsFilterHelper;
import unnamed.ActivityLaunchHelper;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.MediaItemManager;
import unnamed.ActivityResultCallback;
import unnamed.ForwardCallback;
import unnamed.VideoCompressHelper;
import unnamed.ExpressionTextFormatter;
import unnamed.WwlMessageUtils;
import unnamed.StorageCleanMockProgressEngine;
import unnamed.ImageData;
import unnamed.FileCheckManager;
import unnamed.DocPermissionDialogHelper;
import unnamed.ActionItem2;
import unnamed.GroupNotificationCardDrawHelper;
import unnamed.SessionKey;
import unnamed.MessageManager2;
import unnamed.MessageCheckUtil;
import unnamed.MediaItemInfo;
import unnamed.SendOptions;
import unnamed.BuildFlags;
import unnamed.MessageLimitListenerManager;
import unnamed.ClipboardHelper2;
import unnamed.MessageFilter5;

/**
 * Implements IMsg by handing each call to the message module's own classes. It keeps no fields, so
 * one instance can serve any caller.
 */
public class MsgApiImpl implements IMsg {
    @Override
    public IMsgItem createBaseItem(IMsgItem item) {
        return MessageItem.createBaseItem(MessageItem.safeCast(item));
    }


    @Override
    public Message buildFileMessage(String filePath) {
        return MessageManager2.buildFileMessage(filePath);
    }

    @Override
    public WwRichmessageBase.RichMessage buildTextualMessage(CharSequence text, SendOptions sendOptions) {
        return MessageManager2.buildTextualMessage(text, sendOptions);
    }

    @Override
    public boolean check_CrossNetworkLimitManager(Context context, IMsgItem msgItem) {
        return NetStatusManager.getInstance().check(context, MessageItem.safeCast(msgItem));
    }

    @Override
    public WwMessageLimit.MessageLimitResp doLimitMessageLimit_MessageLimitManager(long localId, IMsgItem msgItem,
            IMsgItem otherItem, boolean enable) {
        return MessageFilter5.getInstance().doLimitMessageLimit(localId, MessageItem.safeCast(msgItem), MessageItem.safeCast(otherItem), enable);
    }

    @Override
    public void formatExpressionText(Spannable spannable, float imageSize) {
        ExpressionTextFormatter.formatExpressionText(spannable, imageSize);
    }

    @Override
    public String getImageMessageMD5(Message msg) {
        return MessageItem.getImageMessageMD5(msg);
    }

    @Override
    public IMsgItem transformSaasMessage_WwlMessageUtils(IMsgItem msgItem) {
        // The same item is converted in place and returned. The caller's object is changed, not
        // copied.
        MessageItem messageItem = MessageItem.safeCast(msgItem);
        WwlMessageUtils.convertToLocalMessage(messageItem);
        return messageItem;
    }

    @Override
    public LinkMessageProto.LinkMessage[] transformMessage(WwRichmessage.NewsMsg newsMsg) {
        return MessageItem.transformMessage(newsMsg);
    }

    @Override
    public void trimForwardMessage_MessageManager(List<ForwardMessageProto.ForwardMessage> forwardlist, int msgCount, int appendLen) {
        MessageManager2.trimForwardMessageList(forwardlist, msgCount, appendLen);
    }

    @Override
    public List<IMsgItem> getMessageList(long localID) {
        // The model list is returned behind the IMsgItem interface so callers never depend on
        // MessageItem directly.
        return MessageItem.safeCastListInterface(MessageManager2.getInstance().getMessageList(localID));
    }

    @Override
    public IMsgItem getMessageItem(long localID, long msgLocalId, int messageIndex) {
        return MessageManager2.getInstance().getMessageItem(localID, msgLocalId, messageIndex);
    }

    @Override
    public CharSequence generateContent(RoomTipProto.RoomTipsList roomTipsList, long creatorId) {
        return MessageItem.generateContent(roomTipsList, creatorId);
    }

    /**
     * A null message counts as size 0 rather than throwing.
     */
    @Override
    public long getFileEncryptSize(WwRichmessage.VideoMessage videoMessage) {
        if (videoMessage == null) {
            return 0;
        }
        // The encrypted size wins whenever it is non-zero, and the plain size is the fallback. For
        // example, encryptSize 0 with size 2048 gives 2048, while encryptSize 4096 with size 2048
        // gives 4096.
        return videoMessage.encryptSize != 0 ? videoMessage.encryptSize : videoMessage.size;
    }

    @Override
    public CharSequence generateSummary(LinkMessageProto.LinkMessage linkMessage, boolean myself) {
        return MessageItem.generateSummary(linkMessage, myself);
    }

    @Override
    public void drawGroupNotificationCard(BaseLinearLayout container, ArrayList<RoomDocNoticeProto.RoomDocNoticeItem> noticeItems, Context context, boolean absorbWeixinGroup, Long roomId, boolean goEditPage) {
        // This is a blank stand-alone item, used only to carry context into the renderer. It
        // belongs to no conversation.
        MessageItem message = new MessageItem();

        // The remote id and flag are set only for the edit-page case. Otherwise the item reaches
        // the renderer with neither set.
        if (goEditPage) {
            message.setRemoteId(roomId);
            message.setFlag(1073741824);
        }

        // A fresh empty list and map are passed on every call, so nothing collected during one
        // render carries over to the next.
        GroupNotificationCardDrawHelper.INSTANCE.renderNoticeItems(container, noticeItems, context, new ArrayList<>(), new HashMap<>(), absorbWeixinGroup, message);
    }

    @Override
    public String getForwardMessageTitle(String myName, String creatorName) {
        return MessageItem.getForwardMessageTitle(myName, creatorName);
    }

    @Override
    public IMsgItem createItem(IMsgItem baseItem, WwConversation.Conversation c, Message message) {
        return MessageItem.createItem(MessageItem.safeCast(baseItem), c, message);
    }

    @Override
    public WwMessage.ExtraSourceNet getMessageSourceNet(WwMessage.Message message) {
        return MessageItem.getMessageSourceNet(message);
    }

    @Override
    public MessageID getMessageID(Message message) {
        return MessageItem.getMessageID(message);
    }

    @Override
    public long getMessageId(WwMessage.Message message) {
        return MessageItem.getMessageId(message);
    }

    @Override
    public int getMessageType(Message message) {
        return MessageItem.getMessageType(message);
    }

    @Override
    public long getMessageFlag(WwMessage.Message message) {
        return MessageItem.getMessageFlag(message);
    }

    @Override
    public int getMessageSourceNetStatus(WwMessage.Message message) {
        return MessageItem.getMessageSourceNetStatus(message);
    }

    @Override
    public long getMessageRemoteId(WwMessage.Message message) {
        return MessageItem.getMessageRemoteId(message);
    }

    @Override
    public int getConversationType(WwMessage.Message message) {
        return MessageItem.getConversationType(message);
    }

    @Override
    public int getFlag(WwMessage.Message message) {
        return MessageItem.getFlag(message);
    }

    @Override
    public WwRichmessage.FileMessage buildQyDiskFileMessage(String downloadFileUrl, String Md5, String spaceId, long fileSize, byte[] itemKey) {
        return MessageManager2.buildQyDiskFileMessage(downloadFileUrl, Md5, spaceId, fileSize, itemKey);
    }

    @Override
    public int transformImageMessageType(WwRichmessage.FileMessage fileMessage) {
        return MessageManager2.transformImageMessageType(fileMessage);
    }

    @Override
    public IMsgItem buildTemp(int msgType, MessageNano message) {
        return MessageItem.buildTemp(msgType, message);
    }

    @Override
    public void startQrScanResultActivity(Context context, String qrCode) {
        QrScanResultActivity.start(context, qrCode);
    }

    /**
     * Builds the viewer's media list from app-store items, stores it in MediaItemManager, then
     * launches ShowImageController. The intent carries only display options and no media, so the
     * list must be stored before the launch.
     */
    @Override
    public void startShowImageControllerForAppstore(Context context, ArrayList<MediaItemInfo> mediaItemInfoList) {

        ArrayList<ShowImageData> showImageDataList = new ArrayList<ShowImageData>();
        // One counter is shared by images and videos. Ids run "1", "2", … in list order, whatever
        // the item type.
        int id = 1;
        // A null list throws here, before anything is stored or launched. An empty list still
        // opens the viewer, with nothing to show.
        for (MediaItemInfo itemInfo : mediaItemInfoList) {
            // Only type 0 becomes an image, carrying the item's aes key. Every other type value is
            // treated as a video.
            if (itemInfo.type == 0) {
                MsgEncryptPack msgEncryptPack = new MsgEncryptPack();
                msgEncryptPack.mAesKey = itemInfo.aesKey;


                final ImageData imageData = new ImageData(itemInfo.url, null, null, itemInfo.fileId, 0L, true, 14, msgEncryptPack, null, 11);
                imageData.setId("" + id++);
                showImageDataList.add(imageData);
            } else {
                final VideoData videoData = new VideoData(itemInfo.url, 0L, 0L, 0L, 0L, 11);
                showImageDataList.add(videoData);
                // The id is set after the add, which is fine because the list holds the same
                // object.
                videoData.setId("" + id++);
            }
        }

        MediaItemManager.getInstance().setDataList(showImageDataList, 1);

        Intent intent = new Intent(context, ShowImageController.class);
        intent.putExtra("launch_action_type", 1);
        intent.putExtra("has_top_bar", true); // 是否显示头部bar
        intent.putExtra("extra_show_long_click_menu", true); // 是否支持长按事件
        intent.putExtra("popupAnimation", true); // 是否启用popup动画
        intent.putExtra("image_has_hd", true); // 是否支持高清显示
        intent.putExtra("image_message_from_type", 11); // 图片消息来源类型
        // Needed because the context may not be an Activity. Android refuses to start an activity
        // from a non-Activity context without a new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.tencent.wework.showImage");
        context.startActivity(intent);
    }

    @Override
    public void startConversationListActivity(Context context, ConversationID conversationID) {
        ConversationListActivity.start(context, conversationID);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] imageUrls, int defIndex, boolean allowEdit, Bundle saveToBundleResult, boolean allowShowAlphaTip) {
        return CommonImagePagerActivity.startForResultWithSaveData(activity, requestCode, imageUrls, defIndex, allowEdit, saveToBundleResult, allowShowAlphaTip);
    }

    @Override
    public void startGroupRobotAssistantSettingTipsActivity(Context context) {
        GroupRobotAssistantSettingTipsActivity.launch(context);
    }

    @Override
    public String toFileidURI(String imageUrl) {
        return CommonImagePagerActivity.toFileIdUrl(imageUrl);
    }

    @Override
    public void startAnnouncementSettingActivity(Context context, long remoteID) {
        AnnouncementSettingActivity.start(context, remoteID);
    }

    @Override
    public void startActivityForResult_CommonAppConvMenuActivity(Activity activity, long conversationId, int requestCode) {
        CommonAppConvMenuActivity.startForResult(activity, conversationId, requestCode);
    }

    @Override
    public void startActivity_CommonAppConvMenuActivity(Activity activity, long conversationId) {
        CommonAppConvMenuActivity.start(activity, conversationId);
    }

    @Override
    public void startCommonAppConversationDetailActivity(Context context, long conversationId) {
        // No second argument is passed to buildIntent; only the conversation id identifies the
        // target.
        WwUtil.startActivity(context, CommonAppConversationDetailActivity.buildIntent(context, null, conversationId));
    }

    @Override
    public void startMailMessageListActivity() {
        MailMessageListActivity.start();
    }

    @Override
    public void startMessageListInputDialogHelperActivity(Context context, IDialogDelegate delegate) {
        MessageListInputDialogHelperActivity.Companion.start(context, delegate);
    }

    @Override
    public void startWechatFileDownloadPreviewActivityFromCollection_WechatFileDownloadPreviewActivity(IMsgItem item,
            Activity activity, int requestCode, int fromType, long localId) {
        WechatFileDownloadPreviewActivity.startFromCollection(MessageItem.safeCast(item), activity, requestCode, fromType, localId);
    }

    @Override
    public void start_FileDownloadPreviewActivity(Activity activity, long downloadAbstime, long docId, long lastModifyTime, long downloadAuthAbstime, int conversionFinished, String version, long fileSize, long vFileId, String itemKeyBase64String, int msgType, byte[] FileAesKey, int iMsgVer, byte[] m, byte[] m1, byte[] m2, int documentPermission) {
        FileDownloadPreviewActivity.openPreviewWithSaasCheck(activity, downloadAbstime, docId, lastModifyTime, downloadAuthAbstime, conversionFinished, version, fileSize, vFileId, itemKeyBase64String, msgType, FileAesKey, iMsgVer, m, m1, m2, documentPermission);
    }

    @Override
    public void startActivityByImageFileId_ShowImageController(String imageUrl, String bigUrl, String aesKey,
                                                                      long msgId, long convShareFileId, byte[] m,
                                                                      boolean isEnablePeek, long abstime, long vFileId, int accountId,
                                                                      int fromType, byte[] convShareBaseKey, byte[] convShareFileKey,
                                                                      byte[] msgAttachItemKey, int iMsgVer, boolean skipResendActivity) {
        ShowImageController.startActivityByImageFileId(imageUrl, bigUrl, aesKey, msgId, convShareFileId, m, isEnablePeek, abstime, vFileId, accountId, fromType, convShareBaseKey, convShareFileKey, msgAttachItemKey, iMsgVer, skipResendActivity);
    }

    @Override
    public void startActivityByImageMsgId_ShowImageController(long localConvID, long remoteConvID, long msgID, long convImageFileId, int fromType) {
        ShowImageController.startActivityByImageMsgId(localConvID, remoteConvID, msgID, convImageFileId, fromType);
    }

    @Override
    public void startActivityByImagePath(Context context, String localUrl, long sendTime, long localId, long remoteId, long msgId, int fromType, Intent intent) {
        ShowImageController.startActivityByImagePath(context, localUrl, sendTime, localId, remoteId, msgId, fromType, intent);
    }

    @Override
    public void startActivityByImagePath_ShowImageController(String localUrl, long sendTime, long localId, long remoteId, int fromType) {
        ShowImageController.startActivityByLocalImagePath(localUrl, sendTime, localId, remoteId, fromType);
    }

    @Override
    public void startActivityByVideoId_ShowImageController(String thumbBigUrl, String videoUrl, String mp4fileId, long localConvId, long videoId, byte[] m, int videoTime, int videoFlag, byte[] convShareFileKey, byte[] msgAttachItemKey, byte[] itemKeyBase64Decode) {
        ShowImageController.startActivityByVideoId(thumbBigUrl, videoUrl, mp4fileId, localConvId, videoId, m, videoTime, videoFlag, convShareFileKey, msgAttachItemKey, itemKeyBase64Decode);
    }

    @Override
    public void startActivityByVideoPath_ShowImageController(String localUrl, String previewUrl, long duration, long localId, int fromType) {
        ShowImageController.startActivityByVideoPath(localUrl, previewUrl, duration, localId, fromType);
    }

    @Override
    public void startActivityByWechatData_ShowImageController(long localConvID, long localMsgID, int msgPosition, WechatImageData wechatImageData, WechatVideoData videoData, int fromType, boolean allowSwitchFileType) {
        ShowImageController.startActivityByWechatData(localConvID, localMsgID, msgPosition, wechatImageData, videoData, fromType, allowSwitchFileType);
    }

    @Override
    public void startActivityFromJsApi_ShowImageController(String[] urls, String[] path, String thumbPath, int localId, int index, boolean needImagePager) {
        ShowImageController.startActivityFromJsApi(urls, path, thumbPath, localId, index, needImagePager);
    }

    @Override
    public void start_CustomDynamicExpressionDisplayActivity(Activity activity, int localId) {
        CustomDynamicExpressionDisplayActivity.start(activity, localId);
    }

    @Override
    public void startGroupManagerActivity(Context context, ConversationID conversationID, boolean streamAutoJoin) {
        Intent intent = GroupManagerActivity.obtainIntent(context);
        // These extra keys are what the launched screen is handed. Renaming either key changes
        // what it receives.
        intent.putExtra("conversation_id", conversationID);
        intent.putExtra("stream_auto_join", streamAutoJoin);
        WwUtil.startActivity(context, intent);
    }

    @Override
    public void startHelpBarAddEditActivityFromList(HelpBarAddEditLinkData data) {
        HelpBarAddEditActivity.launch(data);
    }

    @Override
    public String checkMemberRestrictionForWechatInterflowGroup(Context context, int conversationID) {
        return BuildFlags.checkMemberRestriction(context, conversationID);
    }

    @Override
    public boolean videoCompress_compressing(String localPath, String aesKey) {
        return VideoCompressHelper.isCompressing(localPath, aesKey);
    }

    @Override
    public String videoCompress_getCompressVideoPath(String fileMd5) {
        return VideoCompressHelper.getCompressVideoPath(fileMd5);
    }

    @Override
    public boolean videoCompress_needCompress(long gradeConf) {
        return VideoCompressHelper.needCompress(gradeConf);
    }

    @Override
    public void unregisterClipEvents() {
        ClipboardHelper2.getInstance().unregisterClipEvents();
    }


    @Override
    public void showMessageDeletedPrompt(Context context) {
        MessageManager2.showMessageDeletedPrompt(context);
    }

    @Override
    public void showMessageNotifation(Intent intent, String text, CharSequence time, CharSequence user, List<String> msgSummaryList,
                                             long convId, int unreadCount, long chatDataUnreadFlag, boolean sound, boolean vibrate) {
        ConversationEngine.getInstance().showMessageNotification(intent, text, time, user, msgSummaryList, convId, unreadCount, chatDataUnreadFlag, sound, vibrate);
    }

    @Override
    public void showNeedDownloadDialog_FileCheckDialogManager(String doc, Runnable run) {
        FileCheckDialogManager.showNeedDownloadDialog(doc, run);
    }

    /**
     * Shows the forward dialog for a shared doc to the conversation with this local id. If that
     * conversation is not found, it only logs, no dialog appears, and the callback is never passed
     * on.
     */
    @Override
    public void showSendDialog_PreviewMoreMenuHelper(long localId, Activity activity,
        boolean alreadyShowAllPerpleName, @Nullable String url, @Nullable String Md5,
        @Nullable Sharecodeinfo.ShareCodeInfo shareCodeInfo, @Nullable Tcntdoc.QQDocItem qqDocItem,
        String docName, ForwardCallback call) {

        CommonDialogUtil.Param shareParam = new CommonDialogUtil.Param();
        ConversationItem selectConversationItem = ConversationEngine.getInstance().getConversationItem(localId);
        if (selectConversationItem != null) {
            CommonDialogUtil.Param.PhotoImageKeys photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys(selectConversationItem.getPhotoUrl(), selectConversationItem.getMemberPhotoUrls(), selectConversationItem.getPhotoKey());
            photoImageKeys.setConversationType(selectConversationItem.getConversationType());
            photoImageKeys.setName(selectConversationItem.getName());
            shareParam.setPhotoImageKeys(photoImageKeys);

            String ok = WwUtil.getString(ResourceIds11.ok);
            String cancel = WwUtil.getString(ResourceIds11.cancel);
            String title = WwUtil.getString(ResourceIds11.title);

            // Doc type precedence is the share code info first, then the doc item, and 0 when both
            // are null.
            int docTypes = (shareCodeInfo != null) ? shareCodeInfo.docType
                : (qqDocItem != null) ? qqDocItem.doctype
                : 0;
            String docTypeDesc = DocTypeManager.getInstance().getDocTypeDesc(docTypes);

            // The type description is joined straight onto the doc name with no separator in
            // between.
            String displayName = TextUtils.concat(docTypeDesc, docName).toString();
            shareParam.setOkText(ok);
            shareParam.setCancelText(cancel);
            shareParam.setTitle(title);
            shareParam.setContent(displayName);
            showForwardDialogUtil(activity, shareParam, call);
        } else {
            Logger3.error("MsgApiImpl", "onItemClicked in select conversationItem == null");
        }
    }

    @Override
    public void startActivityByConversationNotClearTop_MessageListActivity(long conversationId, int forward, boolean sync, boolean disableSend) {
        MessageListActivity.startActivityByConversationNotClearTop(conversationId, forward, sync, disableSend);
    }

    @Override
    public void startActivityByConversation_MessageListActivity(Context context, long conversationId, boolean disableSend) {
        MessageListActivity.startActivityByConversation(context, conversationId, disableSend);
    }

    @Override
    public void startActivityByIdWithoutClearTop_MessageListActivity(long msgRemoteId, long conversationId, long authkey, boolean disableSend, MessageListActivity_LocatePositionAction positionAction) {
        MessageListActivity.startActivityByIdWithoutClearTop(msgRemoteId, conversationId, authkey, disableSend, positionAction);
    }

    @Override
    public void startActivityById_MessageListActivity(Context context, long localId, long remoteId, Message message, boolean disableSend) {
        MessageListActivity.startActivityById(context, localId, remoteId, message, disableSend);
    }

    @Override
    public void startActivityByUserFromSearch_MessageListActivity(User user, ActivityResultCallback call, boolean disableSend, int textContent) {
        MessageListActivity.startActivityByUserFromSearch(user, call, disableSend, textContent);
    }

    @Override
    public boolean startActivityByUserWithCalendarOrMeeting_MessageListActivity(
        Context context, User[] users, String groupName, String meetingRoomName, ConvProto.RoomExtInfo roomExtInfo,
        boolean isJsCallSdk, ActivityLaunchHelper activityLaunchHelper, int launchActivityKey) {
        // The target takes the group and meeting room names before the users, so the order here
        // differs from this method's parameters. The three fixed values are always passed as 0L,
        // null and 0.
        return MessageListActivity.startActivityByUserWithCalendarOrMeeting(context, groupName, meetingRoomName, users, 0L, null, 0, roomExtInfo, isJsCallSdk, activityLaunchHelper, launchActivityKey);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(Context context, String groupName, User[] users, long fromDocId, ActivityLaunchHelper activityLaunchHelper, int launchActivityKey) {
        return MessageListActivity.startActivityByUser(context, groupName, users, fromDocId, activityLaunchHelper, launchActivityKey);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity2(User user, ActivityResultCallback call, boolean disableSend, int textContent) {
        return MessageListActivity.tryStartActivityByUser(user, call, disableSend, textContent);
    }

    @Override
    public void startFeedbackConversation_MessageListActivity() {
        MessageListActivity.startFeedbackConversation();
    }

    @Override
    public void startMessageListActivityByIdWithoutClearTop(long msgRemoteId, long conversationId, long authkey, boolean disableSend) {
        MessageListActivity.startByIdWithoutClearTop(msgRemoteId, conversationId, authkey, disableSend);
    }

    @Override
    public void updateCheckState_FileCheckManager(SessionKey key, int key1, Crtxcgi.CheckFileStatus[] status, boolean fileCheck) {
        FileCheckManager.getInstance().updateCheckState(key, key1, status, fileCheck);
    }

    @Override
    public SpannableStringBuilder transShareDocInfoToSpan(String DefaultDocName, Sharecodeinfo.DocShareInfo[] shareInfos) {
        return MessageCheckUtil.INSTANCE.buildDocShareSpannable(DefaultDocName, shareInfos);
    }

    @Override
    public void trimForwardMessage(ForwardMessageProto.ForwardMessages messages) {
        // Always trims to 3 messages. The list overload above takes its count from the caller
        // instead.
        MessageManager2.trimForwardMessages(messages, 3);
    }

    @Override
    public void unRegisterListener_MessageLimitListenerManager(ActionItem2 messageLimitListener) {
        MessageLimitListenerManager.getInstance().unregisterListener(messageLimitListener);
    }

    @Override
    public String getAppInfo(Message msg) {

        return MessageItem.getAppInfo(msg);
    }

    @Override
    public void trigger_StorageCleanMockProgressEngine(long totalFileSize) {
        StorageCleanMockProgressEngine.getInstance().trigger(totalFileSize);
    }

    @Override
    public void updateDocThumb(String thumb) {
        DocPermissionDialogHelper.instance.updateDocThumb(thumb);
    }

    @Override
    public void updateImageDataList(List<ShowImageData> imageDataList) {
        MediaItemManager.getInstance().updateDataList(imageDataList);
    }

    @Override
    public void updateKeyWords_KeyWordsFilterHelper() {
        KeyWordsFilterHelper.getInstance().updateKeyWords();
    }

    /**
     * Sizes the image view for an image message. The view must be a PhotoImageView and the item an
     * ImageMessageItem. Null is rejected first, and then a wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public void updateScaledImageSize(View ret, IMsgItem item, int stretchSize) {
        WwUtil.checkNotNull(item);
        ImageMessageItem imageMessageItem = (ImageMessageItem) item;
        WwUtil.checkNotNull(ret);
        PhotoImageView pivPicShow = (PhotoImageView) ret;

        Point scaledPointSize = null;
        Point scaledBoundSize = null;

        // A positive stretch size first computes bounds from it. Zero or a negative value skips
        // straight to the default scaling.
        if (stretchSize > 0) {
            // This Point only holds the picture's original width and height for the calls below.
            scaledPointSize = new Point(imageMessageItem.getPicWidth(), imageMessageItem.getPicHeight());
            scaledBoundSize = calculateContentScalSize(scaledPointSize.x, scaledPointSize.y, stretchSize, true);
            // When no bounds come back, it falls back to the same default scaling used without a
            // stretch size.
            if (scaledBoundSize == null) {
                scaledBoundSize = MessageListImageBaseItemView.calculateScaledSize(scaledPointSize.x, scaledPointSize.y);
            } else {
                // Otherwise the picture is fitted inside the computed bounds.
                scaledBoundSize = MessageListImageBaseItemView.calculateScaledSizeInBounds(scaledPointSize.x, scaledPointSize.y, scaledBoundSize.x, scaledBoundSize.y);
            }
        } else {
            scaledBoundSize = MessageListImageBaseItemView.calculateScaledSize(imageMessageItem.getPicWidth(), imageMessageItem.getPicHeight());
        }

        // scaledBoundSize is assumed non-null here on every path.
        ViewUtil.setSize(pivPicShow, scaledBoundSize.x, scaledBoundSize.y);
    }


    @Override
    public void updateTimeDesc(IMsgItem item, long lastTime, boolean needReportAlert, boolean hideAfterTwoMins) {
        // The item must be a MessageItem, or this cast throws.
        MessageItem msgItem = (MessageItem) item;
        msgItem.updateTimeDesc(lastTime, needReportAlert, hideAfterTwoMins);
    }

}
