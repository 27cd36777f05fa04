package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import com.tencent.wework.common.controller.CommonImagePagerActivity;
import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.MessageListActivity_LocatePositionAction;
import com.tencent.wework.msg.api.WechatImageData;
import com.tencent.wework.msg.api.WechatVideoData;
import com.tencent.wework.msg.controller.CustomCameraActivity;
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.controller.WechatFileDownloadPreviewActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import java.util.List;
import unnamed.ActivityResultCallback;
import unnamed.ConversationInfo;
import unnamed.FileCheckUtil;
import unnamed.ImageRequest;
import unnamed.LogUtil;
import unnamed.MediaItemManager;
import unnamed.MessageManager;
import unnamed.NetStatusManager;
import unnamed.ExpressionManager;
import unnamed.ProcessTask;
import unnamed.StringResources;
import unnamed.SendOptions;
import unnamed.ShowImageData;
import unnamed.SystemMessageChecker;
import unnamed.WeworkMember;

/**
 * Implements IMsg by forwarding each call to the message module's own classes, such as
 * MessageItem, MessageManager, ShowImageController and MessageListActivity. It holds no fields, so
 * one instance can serve every caller. Where an IMsgItem is passed on, it is first turned into a
 * MessageItem with MessageItem.safeCast. The exceptions are forwardMessage, which casts directly,
 * and the methods that test with instanceof.
 */
public class MsgApiImpl implements IMsg {

    @Override
    public byte[] getOriginalContent(Message coreMessage) {
        return MessageItem.getOriginalContent(coreMessage);
    }

    @Override
    public String getPathFromGlideCache(String url) {
        return MessageItem.getPathFromGlideCache(url);
    }

    @Override
    public long getSenderId(WwMessage.Message item) {
        return MessageItem.getSenderId(item);
    }

    @Override
    public int getSendTime(WwMessage.Message message) {
        return MessageItem.getSendTime(message);
    }

    @Override
    public WeworkMember getUser(long userId, long conversationId, boolean refresh, final IGetUserByIdCallback callback) {
        return ConversationEngine.getInstance().getUserById(userId, conversationId, refresh, callback );
    }

    @Override
    public WeAppMessageProto.WeAppMessage getWeAppMessage(IMsgItem item) {
        // Only a MessageItem whose entity is a LinkMessageProto.LinkMessage is handled. Every
        // other item, including null, and every other entity type yields null.
        if (item instanceof MessageItem) {
            MessageItem messageItem = (MessageItem) item;
            if (messageItem.getMessageEntity() instanceof LinkMessageProto.LinkMessage) {
                return getWeAppMessage((LinkMessageProto.LinkMessage) messageItem.getMessageEntity());
            }
        }
        return null;
    }

    @Override
    public boolean hasClock(WwMessage.Message message) {
        return MessageItem.hasClock(message);
    }

    @Override
    public boolean hasForceReceipt(WwMessage.Message item) {
        return MessageItem.hasForceReceipt(item);
    }

    @Override
    public boolean hasReceiption(int flag) {
        return MessageItem.hasReceiption(flag);
    }

    @Override
    public ResourceBaseKey initResourceKey(Mail mail, int type) {
        // A new ResourceKey is created on every call, and no instance is reused between calls.
        return new ResourceKey(mail, type);
    }

    @Override
    public boolean isAnnounce(WwMessage.Message item) {
        return MessageItem.isAnnounce(item);
    }

    @Override
    public boolean isAnonymousMessage(WwMessage.Message item) {
        return MessageItem.isAnonymousMessage(item);
    }

    @Override
    public boolean isAppAdmin(WwMessage.Message item) {
        return MessageItem.isAppAdmin(item);
    }

    @Override
    public boolean isAppConversation(Message item) {
        return MessageItem.isAppConversation(item);
    }

    @Override
    public boolean isApply(WwMessage.Message item) {
        return MessageItem.isApply(item);
    }

    @Override
    public boolean isAvailable(WwMessage.Message item) {
        return MessageItem.isAvailable(item);
    }

    @Override
    public boolean isCalendarSchedule(WwMessage.Message item) {
        return MessageItem.isCalendarSchedule(item);
    }

    @Override
    public boolean isClockReminder(WwMessage.Message item) {
        return MessageItem.isClockReminder(item);
    }

    @Override
    public boolean isCloseCloudServiceOpenTips(WwMessage.Message item) {
        return MessageItem.isCloseCloudServiceOpenTips(item);
    }

    /**
     * Returns false for null, for any item that is not a RichTextMessageItem, and for a rich
     * message with zero or several parts. Only a message with exactly one part reaches
     * MessageItem.isCodeMessage, and only that part is checked.
     */
    @Override
    public boolean isCodeMessage(IMsgItem item) {
        if (item == null) {
            return false;
        }

        if(!(item instanceof RichTextMessageItem)){
            return false;
        }

        // The entity of a RichTextMessageItem is assumed to be a WwRichmessageBase.RichMessage.
        // Any other entity type makes the casts below throw ClassCastException instead of
        // returning false.
        RichTextMessageItem messageItem = (RichTextMessageItem)item;

        // only a rich message made of a single part can be a code message
        if(((WwRichmessageBase.RichMessage) messageItem.getMessageEntity()).messages.length == 1){
            return MessageItem.isCodeMessage(((WwRichmessageBase.RichMessage) messageItem.getMessageEntity()).messages[0]);
        }

        return false;
    }

    @Override
    public boolean isColleagueBBS(WwMessage.Message item) {
        return MessageItem.isColleagueBBS(item);
    }

    @Override
    public boolean isExpired(WwMessage.Message item) {
        return MessageItem.isExpired(item);
    }

    @Override
    public boolean isFileMessage(WwRichmessage.FileMessage fileMessage) {
        return MessageItem.isFileMessage(fileMessage);
    }

    @Override
    public boolean isHadBurn(int flag) {
        return MessageItem.isHadBurn(flag);
    }

    @Override
    public boolean isHistoryForwardMessages(ForwardMessageProto.ForwardMessages message) {
        return MessageItem.isHistoryForwardMessages(message);
    }

    @Override
    public boolean isImageMessage(WwRichmessage.FileMessage fileMessage) {
        return MessageItem.isImageMessage(fileMessage);
    }

    @Override
    public boolean isMail(WwMessage.Message item) {
        return MessageItem.isMail(item);
    }

    @Override
    public boolean isNewUserItem(WwMessage.Message item) {
        return MessageItem.isNewUserItem(item);
    }

    @Override
    public boolean isOutFileSendFail(int status) {
        return MessageItem.isOutFileSendFail(status);
    }

    @Override
    public boolean isOutgoing(WwMessage.Message message) {
        return MessageItem.isOutgoing(message);
    }

    @Override
    public boolean isPVMergeReminder(WwMessage.Message message) {
        return MessageItem.isPVMergeReminder(message);
    }

    @Override
    public boolean isPstn(WwMessage.Message item) {
        return MessageItem.isPstn(item);
    }

    @Override
    public boolean isReadBurnReading(int flag) {
        return MessageItem.isReadBurnReading(flag);
    }

    @Override
    public boolean isReceiptionAcked(WwMessage.Message item) {
        return MessageItem.isReceiptionAcked(item);
    }

    @Override
    public boolean isRedEnvelopeMsg(WwMessage.Message item) {
        return MessageItem.isRedEnvelopeMsg(item);
    }

    @Override
    public boolean isRevokeNotrace(Message item) {
        return MessageItem.isRevokeNotrace(item);
    }

    @Override
    public boolean isRevoked(Message item) {
        return MessageItem.isRevoked(item);
    }

    @Override
    public boolean isRevokedByAck(Message item) {
        return MessageItem.isRevokedByAck(item);
    }

    @Override
    public boolean isRoomApplyMessage(int oriMsgType) {
        return MessageItem.isRoomApplyMessage(oriMsgType);
    }

    @Override
    public boolean isRoomChangeTips(int oriMsgType) {
        return MessageItem.isRoomChangeTips(oriMsgType);
    }

    @Override
    public boolean isRoomNoticeTips(WwMessage.Message message) {
        return MessageItem.isRoomNoticeTips(message);
    }

    @Override
    public boolean isSetTopRoomMsg(int oriMsgType) {
        return MessageItem.isSetTopRoomMsg(oriMsgType);
    }

    @Override
    public boolean isTextControl(WwMessage.Message item) {
        return MessageItem.isTextControl(item);
    }

    @Override
    public boolean isTextMessage(WwMessage.Message item) {
        return MessageItem.isTextMessage(item);
    }

    @Override
    public boolean isUserItem(int oriMsgType) {
        return MessageItem.isUserItem(oriMsgType);
    }

    @Override
    public boolean isVoiceMessage(Message coreMessage) {
        return MessageItem.isVoiceMessage(coreMessage);
    }

    @Override
    public boolean isWechatVideo(int flag) {
        return MessageItem.isWechatVideo(flag);
    }

    @Override
    public boolean isWxTimeLine(WwMessage.Message item) {
        return MessageItem.isWxTimeLine(item);
    }

    /**
     * Builds the parameters for the forward confirmation dialog that shows a single conversation.
     * conversationInfo must be non-null, because its photo url, photo file id, photo key, id and
     * name are all read. The content section is always shown, and only the thumbnail is left to
     * the caller. The returned object is a CommonDialogUtil.Param, which the return type requires
     * to be Parcelable.
     */
    @Override
    public Parcelable makeForwardParam_SendMessageToConvIPC(ConversationInfo conversationInfo, String title, String text, long downloadId, boolean isShowThumb) {
        CommonDialogUtil.Param paraneter = new CommonDialogUtil.Param();
        // The title and the confirm and cancel labels always come from fixed string resources.
        // Only the content title, text, download id and thumbnail flag vary with the arguments.
        paraneter.setTitle(WwUtil.getString(StringResources.forwardTitle));
        CommonDialogUtil.Param.PhotoImageKeys photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys(conversationInfo.getPhotoUrl(), conversationInfo.getPhotoFileId(), conversationInfo.getPhotoKey());
        photoImageKeys.setId(conversationInfo.getId());
        photoImageKeys.setName(conversationInfo.getName());
        paraneter.setPhotoImageKeys(photoImageKeys);
        paraneter.setContentTitle(title);
        paraneter.setContentText(text);
        paraneter.setDownloadId(downloadId);
        paraneter.setShowContent(true);
        paraneter.setShowThumb(isShowThumb);
        paraneter.setConfirmText(WwUtil.getString(StringResources.confirmText));
        paraneter.setCancelText(WwUtil.getString(StringResources.cancelText));
        return paraneter;
    }

    @Override
    public IMsgItem newMessageItem(int oriMsgType) {
        return SystemMessageChecker.newMessageItem(oriMsgType);
    }

    @Override
    public Intent obtainFaceRecognitionIntent(Context context, boolean isCompareMode, boolean isH5Landscape) {
        return CustomCameraActivity.obtainFaceRecognitionIntent(context, isCompareMode, isH5Landscape);
    }

    @Override
    public Intent obtainIntentByImageFileIds(String[] exactFileIds, int index, String downloadUrl, ProcessTask<ShowImageData, Activity> processTask, boolean hasEditedFile) {
        return ShowImageController.obtainIntentByImageFileIds(exactFileIds, index, downloadUrl, processTask, hasEditedFile);
    }

    @Override
    public Intent obtainIntentByImageMsgId(IMsgItem imsg,int index) {
        // MessageItem.safeCast is called once for each field read. The conversation id, message id
        // and sub id all come from the same item, and index is passed through unchanged.
        return ShowImageController.obtainIntentByImageMsgId(MessageItem.safeCast(imsg).getConversationId(),
                MessageItem.safeCast(imsg).getId(),0,MessageItem.safeCast(imsg).getSubId(),index);
    }

    @Override
    public void openPreviewByFileCheck_FileCheckUtil(long conversationId, IMsgItem pre, final IMsgItem cur, final Runnable runnable) {
        FileCheckUtil.openPreviewByFileCheck(conversationId, MessageItem.safeCast(pre), MessageItem.safeCast(cur), runnable);
    }

    @Override
    public WwRichmessage.AppCardMessage parseAsAppCardMessage(WwMessage.Message message) {
        return MessageItem.parseAsAppCardMessage(message);
    }

    @Override
    public ExtraLinkProto.ExtraMessageLink parseAsExtraMessageLink(Message coreMessage) {
        return MessageItem.parseAsExtraMessageLink(coreMessage);
    }

    @Override
    public WwRichmessage.API_MeetingCard parseAsMeetingCard(WwMessage.Message message) {
        return MessageItem.parseAsMeetingCard(message);
    }

    @Override
    public WwRichmessage.NewsMsg parseAsNewsMsg(byte[] bytes) {
        return MessageItem.parseAsNewsMsg(bytes);
    }

    @Override
    public WwRichmessage.API_RichMsg parseAsRichMessage(WwMessage.Message message) {
        return MessageItem.parseAsRichMessage(message);
    }

    @Override
    public String parseAsStringMessage(WwMessage.Message message) {
        return MessageItem.parseAsStringMessage(message);
    }

    @Override
    public WwRichmessage.API_TextCard parseAsTextCard(WwMessage.Message message) {
        return MessageItem.parseAsTextCard(message);
    }

    @Override
    public CharSequence parseAtMessage(ConversationID item, WwRichmessage.AtMessage atMessage, Paint paint) {
        return MessageItem.parseAtMessage(item, atMessage, paint);
    }

    @Override
    public CharSequence parseRichMessage(long conversationId, WwRichmessageBase.RichMessage message, Paint paint) {
        return MessageItem.parseRichMessage(conversationId, message, paint);
    }

    /**
     * This overload takes no SendOptions. Use the three-argument form to send with options.
     */
    @Override
    public boolean sendImageMessage(long convId, String imagePath) {
        return MessageManager.getInstance().sendImageMessage(convId, imagePath);
    }

    /**
     * Sends to an already resolved Conversation with no checks of its own. The Long-id overload
     * adds the null-message, self-exit and lookup checks before making the same call.
     */
    @Override
    public void sendMessage(Context context, Conversation conversation, Message coreMessage, SendOptions so, ISendMessageCallback cb) {
        MessageManager.sendMessage(context, conversation, coreMessage, so, cb);
    }

    @Override
    public boolean sendTextualMessage(Context context, long convId, WwRichmessageBase.RichMessage content, SendOptions so, ISendMessageCallback cb) {
        return MessageManager.sendTextualMessage(context, convId, content, so, cb);
    }

    @Override
    public void startActivityByConversation_MessageListActivity(long conversationId, int startType, boolean clearTop) {
        MessageListActivity.startActivityByConversation(conversationId, startType, clearTop);
    }

    @Override
    public void startActivityByIdWithoutClearTop_MessageListActivity(long conversationId, long messageId, long subId, int startType, boolean locate) {
        // Two overloads of MessageListActivity.startActivityByIdWithoutClearTop are exposed. This
        // one takes a start type and a locate flag, while
        // startMessageListActivityByIdWithoutClearTop takes a forward flag and a locate action.
        MessageListActivity.startActivityByIdWithoutClearTop(conversationId, messageId, subId, startType,locate);
    }

    @Override
    public void startActivityById_MessageListActivity(Context context, long cid, long mid, Message coremsg, boolean forward, boolean isAppconversation, boolean isG2WExternalLink, boolean isBusinessVitual, Integer listviewFirstVisablePos, Integer listviewOffSet) {
        MessageListActivity.startActivityById(context, cid, mid, coremsg, forward, isAppconversation, isG2WExternalLink, isBusinessVitual, listviewFirstVisablePos, listviewOffSet);
    }

    @Override
    public void startActivityByImagePath(String imagePath) {
        // The second and third arguments are fixed here, so callers of this method cannot choose
        // them.
        ShowImageController.startActivityByImagePath(imagePath,"",true);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User user, ActivityResultCallback cb, boolean clearStack, int forceStartType) {
        return MessageListActivity.startActivityByUser(user, cb, clearStack, forceStartType);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity2(User[] users, ActivityResultCallback cb, int forceStartType) {
        // The multi-user form takes no clearStack flag, unlike the single-user form above.
        return MessageListActivity.startActivityByUsers(users, cb, forceStartType);
    }

    @Override
    public void startActivityByVideoId_ShowImageController(String resourceId,
                                                           String thumbId,
                                                           String msgText,
                                                           long receiveTime,
                                                           long sendUserId,
                                                           byte[] fileKey,
                                                           int fileSize,
                                                           int height,
                                                           byte[] thumbKey,
                                                           byte[] rcFileKeys,
                                                           byte[] thumbRcFileKeys,
                                                           boolean isGifData,
                                                           boolean isBold) {
        ShowImageController.startActivityByVideoId(resourceId, thumbId, msgText, receiveTime, sendUserId, fileKey, fileSize, height, thumbKey, rcFileKeys, thumbRcFileKeys, isGifData, isBold);
    }

    @Override
    public void startActivityByVideoPath_ShowImageController(String videoPath, String thumbPath, long conversationId, long messageId, int duration, boolean autoPlay, long senderId, long sendTime, final PreviewFileParems.Param param) {
        ShowImageController.startActivityByVideoPath(videoPath, thumbPath, conversationId, messageId, duration, autoPlay, senderId, sendTime, param);
    }

    @Override
    public void startActivityByWechatData_ShowImageController(final WechatImageData imageData, final WechatVideoData videoData, String resourceId, String thumbId, String msgText, String filePath, long receiveTime, long sendUserId, byte[] fileKey, int fileSize, int height, byte[] thumbKey, byte[] rcFileKeys, byte[] thumbRcFileKeys, boolean isGifData) {
        ShowImageController.startActivityByWechatData(imageData, videoData, resourceId, thumbId, msgText, filePath, receiveTime, sendUserId, fileKey, fileSize, height, thumbKey, rcFileKeys, thumbRcFileKeys, isGifData);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int index, String[] originalPics, ImageEncryptPack[] packs, int msgId, boolean isIce, boolean clickToExit, boolean usePagerIndicator) {
        // The trailing true is always passed, so callers of this interface method cannot change
        // that flag.
        return CommonImagePagerActivity.start(activity, index, originalPics, packs, msgId, isIce, clickToExit, usePagerIndicator, true);
    }

    @Override
    public void startMessageListActivityByIdWithoutClearTop(long conversationId, long messageId, long subId, boolean forward, MessageListActivity_LocatePositionAction messageListActivity_LocatePositionAction) {
        MessageListActivity.startActivityByIdWithoutClearTop(conversationId, messageId, subId, forward, messageListActivity_LocatePositionAction);
    }

    @Override
    public void startWechatFileDownloadPreviewActivityFromCollection_WechatFileDownloadPreviewActivity(IMsgItem imsg, Activity activity, int requestCode, Intent intent) {
        WechatFileDownloadPreviewActivity.startFromCollection(MessageItem.safeCast(imsg), activity, requestCode, intent);
    }

    @Override
    public void start_FileDownloadPreviewActivity(Activity activity, long vid, long convId, long senderId, long timeStamp, int fileId, String fileName, long fileSize, long packageId, String packageType, int fileStatus, byte[] key, int duration, byte[] rckey, byte[] rcencrykey, byte[] rcdownloadkey, byte[] rcplaykey, boolean func, Intent intent) {
        FileDownloadPreviewActivity.start(activity,vid,convId,senderId,timeStamp,fileId,fileName,fileSize,packageId,packageType,fileStatus,key,duration,rckey,rcencrykey,rcdownloadkey,rcplaykey,func,intent);
    }

    @Override
    public LinkMessageProto.LinkMessage[] transformMessage(WwLocalRichMesage.TemplateCard templateCard) {
        return MessageItem.transformMessage(templateCard);
    }

    @Override
    public void trimForwardMessage(ForwardMessageProto.ForwardMessages forwardMessage, int relation) {
        MessageManager.trimForwardMessage(forwardMessage, relation);
    }

    @Override
    public void updateImageDataList(final List<ShowImageData> imageDataList, int size) {
        MediaItemManager.getInstance().updateImageDataList(imageDataList, size);
    }

    @Override
    public IMsgItem buildTemp(Long convId, WwMessage.Message msg) {
        return MessageItem.buildTemp(convId, msg);
    }

    @Override
    public boolean check_CrossNetworkLimitManager(Context context, ForwardMessageProto.ForwardMessage message) {
        return NetStatusManager.getInstance().check(context, message);
    }

    @Override
    public IMsgItem createBaseItem(IMsgItem src, long id, WwMessage.Message msg, int oriConvType, long peerId, long selfLastId) {
        // Only src goes through MessageItem.safeCast. The message, ids and conversation type are
        // passed on unchanged.
        return MessageItem.createBaseItem(MessageItem.safeCast(src), id, msg, oriConvType, peerId, selfLastId);
    }

    @Override
    public IMsgItem createItem(IMsgItem src, WwConversation.Conversation conv, Message msg, int readCount, byte[] draftData) {
        return MessageItem.createItem(MessageItem.safeCast(src), conv, msg, readCount, draftData);
    }

    @Override
    public CharSequence formatExpressionText(CharSequence source) {
        // source must be non-null. Only its characters reach ExpressionManager, so any spans
        // already set on source are dropped before formatting.
        return ExpressionManager.formatExpressionText(source.toString());
    }

    @Override
    public boolean forwardMessage(Context context, User[] users, IMsgItem item, SendOptions so, ISendMessageCallback cb) {
        // The item is cast directly, not through MessageItem.safeCast. Any IMsgItem that is not a
        // MessageItem therefore throws ClassCastException here, while a null item passes the cast
        // unchanged.
        return MessageManager.getInstance().forwardMessage(context, users, (MessageItem)item, so, cb);
    }

    @Override
    public CharSequence generateContent(WwRichmessage.ClockArriveMessage clockArriveMessage) {
        return MessageItem.generateContent(clockArriveMessage);
    }

    @Override
    public CharSequence generateSummary(WwRichmessage.ClockArriveMessage clockArriveMessage) {
        return MessageItem.generateSummary(clockArriveMessage);
    }

    @Override
    public int getFlag(Message coreMessage) {
        return MessageItem.getFlag(coreMessage);
    }

    @Override
    public IMsgItem getMessageItem(long conversationId, long oriConvId, long msgId, int priority) {
        return MessageManager.getInstance().getMessageItem(conversationId, oriConvId, msgId, priority);
    }

    @Override
    public WwMessage.ExtraSourceNet getMessageSourceNet(Message coreMessage) {
        return MessageItem.getMessageSourceNet(coreMessage);
    }

    @Override
    public int getMessageSourceNetStatus(ForwardMessageProto.ForwardMessage message) {
        return MessageItem.getMessageSourceNetStatus(message);
    }

    @Override
    public String getPathFromGlideCache(ImageRequest request) {
        return MessageItem.getPathFromGlideCache(request);
    }

    @Override
    public boolean hasReceiption(WwMessage.Message message) {
        return MessageItem.hasReceiption(message);
    }

    @Override
    public boolean isAnnounce(int oriMsgId, long oriConvId) {
        return MessageItem.isAnnounce(oriMsgId,oriConvId);
    }

    @Override
    public boolean isAppConversation(WwMessage.Message message) {
        return MessageItem.isAppConversation(message);
    }

    @Override
    public boolean isAvailable(Message coreMessage) {
        return MessageItem.isAvailable(coreMessage);
    }

    @Override
    public boolean isClockReminder(Message coreMessage) {
        return MessageItem.isClockReminder(coreMessage);
    }

    @Override
    public boolean isExpired(Message coreMessage) {
        return MessageItem.isExpired(coreMessage);
    }

    @Override
    public boolean isImageMessage(WwMessage.Message item) {
        return MessageItem.isImageMessage(item);
    }

    @Override
    public boolean isOutgoing(Message coreMessage) {
        return MessageItem.isOutgoing(coreMessage);
    }

    @Override
    public boolean isPVMergeReminder(int oriMsgType) {
        return MessageItem.isPVMergeReminder(oriMsgType);
    }

    @Override
    public boolean isReceiptionAcked(int oriMsgType) {
        return MessageItem.isReceiptionAcked(oriMsgType);
    }

    @Override
    public boolean isRedEnvelopeMsg(int oriMsgType) {
        return MessageItem.isRedEnvelopeMsg(oriMsgType);
    }

    @Override
    public boolean isRevokeNotrace(int flag) {
        return MessageItem.isRevokeNotrace(flag);
    }

    @Override
    public boolean isRevoked(int flag) {
        return MessageItem.isRevoked(flag);
    }

    @Override
    public boolean isRevokedByAck(int flag) {
        return MessageItem.isRevokedByAck(flag);
    }

    @Override
    public boolean isVoiceMessage(WwRichmessage.FileMessage fileMessage) {
        return MessageItem.isVoiceMessage(fileMessage);
    }

    @Override
    public IMsgItem newMessageItem(IMsgItem src) {
        // Builds a new MessageItem from src after MessageItem.safeCast. The int overload of
        // newMessageItem goes through SystemMessageChecker instead.
        return new MessageItem<>(MessageItem.safeCast(src));
    }

    @Override
    public WwRichmessageBase.RichMessage parseRichMessage(byte[] bytes) {
        return MessageManager.parseRichMessage(bytes);
    }

    @Override
    public boolean sendFileMessage(Context context, long conversationId, Message coreMessage, String path1, String path2, SendOptions so) {
        return MessageManager.getInstance().sendFileMessage(context, conversationId, coreMessage, path1, path2, so);
    }

    @Override
    public boolean sendImageMessage(long convId, String imagePath, SendOptions so) {
        return MessageManager.getInstance().sendImageMessage(convId, imagePath, so);
    }

    /**
     * Looks up the conversation by id and then hands off to MessageManager.sendMessage, the same
     * call the Conversation-based overload makes. A null context skips the self-exit check
     * entirely, so without a context the message is sent whether or not the user is still in the
     * conversation. On every path that does not send, cb is never invoked and only a log line is
     * written, so callers must not rely on cb to learn that nothing was sent.
     */
    @Override
    public void sendMessage(Context context, Long convId, Message coreMessage, SendOptions so, ISendMessageCallback cb) {
        // skip sending when there is no message or the current user has left the conversation
        if (coreMessage != null && (context == null || !checkSelfExit(context, convId))) {
            ConversationItem convItem = ConversationEngine.getInstance().getConversationItem(convId);
            // An unknown conversation id ends here: nothing is sent, cb is not called, and the
            // method returns normally.
            if (convItem == null) {
                LogUtil.error("MsgApiImpl", "sendMessage", "conversation is nul");
                return;
            }

            MessageManager.sendMessage(context, convItem.getConversation(), coreMessage, so, cb);
        } else {
            // Reached both for a null coreMessage and for a user who has left the conversation.
            // The two cases write the same "null" text, so the log alone cannot tell them apart.
            LogUtil.error("MsgApiImpl", "sendMessage", "null");
        }
    }
}
