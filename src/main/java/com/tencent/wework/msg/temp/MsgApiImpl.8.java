package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import com.tencent.mm.api.AppBrandVisitScene;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.mail.api.AttachInfo;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.api.model.IConversation;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.controller.AvatarSelectAlbumActivity;
import com.tencent.wework.msg.controller.CustomCameraActivity;
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity;
import com.tencent.wework.msg.controller.MultipleMessageExpressionPreviewAcitivty;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.controller.funview.FunViewDataAnalysis;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.msg.views.MessageListDynamicExpressionBaseItemView;
import com.tencent.wework.msg.views.MessageListLinkBaseItemView;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.ChatTimeRecognizer;
import unnamed.AppletNavigator;
import unnamed.CollectionCardHelper;
import unnamed.ContactSelectRouter;
import unnamed.ConversationItem2;
import unnamed.DrawerManagerHolder;
import unnamed.ExtraInfo2;
import unnamed.FavoriteManager;
import unnamed.FileCheckBuilder;
import unnamed.FileCheckManager;
import unnamed.FileCheckUtil;
import unnamed.ForwardSendListener;
import unnamed.GroupSettingEngine;
import unnamed.LocationRouter;
import unnamed.MailAttachmentItem;
import unnamed.MediaItemManager;
import unnamed.MessageCheckUtil;
import unnamed.MessageManager2;
import unnamed.RecordPayload;
import unnamed.SendOptions;
import unnamed.SessionKey;
import unnamed.ShowImageData;
import unnamed.StringUtil;
import unnamed.TuringOaidManager;
import unnamed.VideoCollectionItem;

/**
 * IMsg implementation with no fields of its own. Nearly every method forwards its arguments to
 * MessageItem, MessageManager2, FileCheckUtil or another component, so behavior on null or bad
 * input is the callee's.
 */
public class MsgApiImpl implements IMsg {

    /**
     * Builds, but does not start, an explicit intent for ShowImageController. It carries the image
     * id, launch and source types, and the top bar flag.
     */
    @Override
    public Intent obtainShowImageIntent(Activity activity, String imageId, int launchActionType, int imageFromType, boolean hasTopBar, boolean newTask, boolean useShowImageAction) {
        Intent intent = new Intent(activity, ShowImageController.class);
        intent.putExtra("image_id", imageId);
        intent.putExtra("launch_action_type", launchActionType);
        intent.putExtra("image_message_from_type", imageFromType);
        intent.putExtra("has_top_bar", hasTopBar);
        // Added only when newTask is true; otherwise the intent carries no flags.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Without useShowImageAction the intent stays explicit, targeting ShowImageController with
        // no action set.
        if (useShowImageAction) {
            intent.setAction("com.tencent.wework.showImage");
        }
        return intent;
    }

    @Override
    public Intent obtainUpLoadIdIntent_AvatarSelectAlbumActivity(Context context) {
        return AvatarSelectAlbumActivity.createPickIntent(context);
    }

    @Override
    public Intent obtainVideoIntent_ShowImageController(
            Context context,
            String imagePath,
            String videoPath,
            String imageUrl,
            String videoUrl,
            long size,
            long encryptSize,
            byte[] thumbData,
            int launchActionType,
            int imageFromType,
            byte[] encryptKey,
            byte[] randomKey,
            byte[] sessionId) {
        // The trailing false is the same value both video preview methods below pass.
        return ShowImageController.createShowImageIntent(
                context,
                imagePath,
                videoPath,
                imageUrl,
                videoUrl,
                size,
                encryptSize,
                thumbData,
                launchActionType,
                imageFromType,
                encryptKey,
                randomKey,
                sessionId,
                false);
    }

    @Override
    public Intent obtainWxappIntent_CustomCameraActivity(Context context, CustomCameraActivity_Param customCameraActivity_Param) {
        return CustomCameraActivity.createParamIntent(context, customCameraActivity_Param);
    }

    /**
     * Handles the contact picker result for a collection preview. The file message for
     * collectionId is sent through sendCsvFile to each picked contact or conversation, together
     * with any text the user attached.
     */
    @Override
    public void onActivityResult_CollectionPreviewActivity(Activity activity, Intent data, int requestCode, WwRichmessage.FileMessage fileMessage, String collectionId) {
        // Only request code 102 is handled; any other result is ignored.
        if (requestCode == 102) {
            //转发
            List<User> userList = new ArrayList<>();
            IContactItem[] selectedItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);

            // The options wrap the rich message parsed from the result intent. When that message
            // is null, only the file is forwarded. One options object is shared by every target,
            // including sends made later from the callbacks.
            SendOptions options = new SendOptions(MessageManager2.parseRichFromIntent(data));
            options.applyIntentExtra(data, "select_extra_key_message_source_type");
            final WwRichmessageBase.RichMessage richMessage = options.getRichMessage();
            options.setSendCallback(null);//转发没有回调

            //发给个人或创建讨论组单独处理
            //将选择项归类，将用户加入到列表中
            for (IContactItem item : selectedItems) {
                // Type 1 items are users and are only collected here; conversations are created
                // for them after the loop. Type 3 items carry a conversation id and are sent to at
                // once. Any other type is ignored.
                switch (item.getType()) {
                    case 1:
                        userList.add(item.getUser());
                        break;
                    case 3:
                        long conversationId = item.getItemId();
                        // For every target the CSV file is sent first and the optional text
                        // message second. The callbacks below keep the same order.
                        sendCsvFile(activity, conversationId, fileMessage, collectionId);
                        if (richMessage != null) {
                            MessageManager2.sendTextualMessageWithCallback(activity, conversationId, richMessage, options, null);
                        }
                        break;
                }
            }

            // When forwardOpType is 0 or -1, all picked users go into one conversation created in
            // a single call. Any other value creates one conversation per user. Type 3 items were
            // already sent during the loop, whatever this value is.
            int forwardOpType = ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(data);
            if (!WwUtil.isListEmpty(userList)) {
                //逐人会话转发和分享
                if (forwardOpType != 0 && forwardOpType != -1) {
                    // Each user gets a separate createConversation call, so results arrive per
                    // user and one failure does not stop the others.
                    for (User user : userList) {
                        User[] users = new User[]{user};
                        ConversationEngine.getInstance().createConversation(users, new ICommonConversationOperateCallback() {
                            @Override
                            public void onResult(int errorCode, Conversation conversation, String errorMessage) {
                                // Error code 6 is handled like success, so a returned conversation
                                // still receives the file. Any other nonzero code shows the error,
                                // and nothing is sent to this user.
                                if (errorCode != 0 && errorCode != 6) {
                                    ConversationEngine.getInstance();
                                    ConversationEngine.handleConversationErrorWithoutCallback(activity, errorCode, errorMessage, true);
                                } else {
                                    if (conversation != null) {
                                        sendCsvFile(activity, ConversationItem.getConversationId(conversation), fileMessage, collectionId);
                                        if (richMessage != null) {
                                            MessageManager2.sendTextualMessageWithCallback(activity, ConversationItem.getConversationId(conversation), richMessage, options, null);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // A single call creates one conversation containing every collected user.
                    User[] users = userList.toArray(new User[userList.size()]);
                    ConversationEngine.getInstance().createConversation(users, new ICommonConversationOperateCallback() {
                        @Override
                        public void onResult(int errorCode, Conversation conversation, String errorMessage) {
                            // Same split as the per-user branch. Codes 0 and 6 send to the
                            // returned conversation. Any other code shows the error, and none of
                            // the picked users receive anything.
                            if (errorCode != 0 && errorCode != 6) {
                                ConversationEngine.getInstance();
                                ConversationEngine.handleConversationErrorWithoutCallback(activity, errorCode, errorMessage, true);
                            } else {
                                if (conversation != null) {
                                    sendCsvFile(activity, ConversationItem.getConversationId(conversation), fileMessage, collectionId);
                                    if (richMessage != null) {
                                        MessageManager2.sendTextualMessageWithCallback(activity, ConversationItem.getConversationId(conversation), richMessage, options, null);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAppEnterBackground() {
        // 应用切换到后台的时候重置各种埋点的数据
        FunViewDataAnalysis.companion.getInstanceLazy().resetLoadCounts();
    }

    @Override
    public void onForward(Activity activity, Object[] objects, int forwardOp, ICommonTypedResultCallback<IConversation> callback) {
        // The cast checks the array's runtime type, so objects must have been created as an
        // IContactItem[]. An Object[] that merely holds contacts throws ClassCastException.
        MessageManager2.forwardToContacts(activity, (IContactItem[]) objects, forwardOp, callback);
    }

    /**
     * Returns true whenever the item is an image, link or video, meaning the click was consumed.
     * This includes a link whose entity is null and which opens nothing. Any other item type
     * returns false.
     */
    @Override
    public boolean onclick_EnterpriseCustomerMassMessageDetialHeaderView(Context context, IMsgItem iMsgItem) {
        if (iMsgItem instanceof ImageMessageItem) {
            previewImage(context, (ImageMessageItem) iMsgItem);
            return true;
        } else if (iMsgItem instanceof LinkMessageItem) {
            LinkMessageItem linkItem = (LinkMessageItem) iMsgItem;
            LinkMessageProto.LinkMessage message = linkItem.getMessageEntity();
            if (message == null) {
                return true;
            }
            // Links that are WeiXin app messages open as mini programs; all others open as a URL
            // preview.
            if (MessageItem.isWeiXinAppMsg(message)) {
                previewWxapp(context, linkItem);
            } else {
                previewUrl(context, linkItem);
            }
            return true;
        } else if (iMsgItem instanceof VideoMessageItem) {
            previewVideo_CustomerServiceCreateGroupSendMsgActivity((VideoMessageItem) iMsgItem);
            return true;
        }
        return false;
    }

    @Override
    public void openH5Url(String url) {
        // A null or empty url is ignored. Otherwise a new ChatTimeRecognizer, built with a null
        // argument, opens it on every call.
        if (!TextUtils.isEmpty(url)) {
            new ChatTimeRecognizer(null).openWebUrl(url);
        }
    }

    @Override
    public void openPreviewByFileCheck_FileCheckUtil(long conversationId, IMsgItem iMsgItem, Runnable runnable) {
        FileCheckUtil.openPreviewByFileCheck(conversationId, MessageItem.safeCast(iMsgItem), runnable);
    }

    @Override
    public void openPreview_FileDownloadPreviewActivity(
            Activity activity,
            long conversationId,
            long messageId,
            long messageVid,
            long messageServerId,
            int bodyType,
            String md5,
            long size,
            long fileId,
            String fileName,
            int code,
            byte[] encryptKey,
            int fileQid,
            byte[] thumbKey,
            byte[] rawThumbKey,
            byte[] sessionId,
            WwRichmessage.FileMessage fileMessage,
            int openPreviewFromWhere,
            boolean c2cValid,
            boolean hasDownloadPrivilege) {
        FileDownloadPreviewActivity.openPreviewWithDefaults(
                activity,
                conversationId,
                messageId,
                messageVid,
                messageServerId,
                bodyType,
                md5,
                size,
                fileId,
                fileName,
                code,
                encryptKey,
                fileQid,
                thumbKey,
                rawThumbKey,
                sessionId,
                fileMessage,
                openPreviewFromWhere,
                c2cValid,
                hasDownloadPrivilege);
    }

    @Override
    public AdminMessageProto.AdminMessage parseAsAdminMessage(WwMessage.Message message) {
        return MessageItem.parseAsAdminMessage(message);
    }

    @Override
    public WwRichmessage.AppCardMessage parseAsAppCardMessage(byte[] appCardData) {
        return MessageItem.parseAsAppCardMessage(appCardData);
    }

    @Override
    public TeamCommon.ApplicationRecord parseAsApplicationRecord(WwRichmessage.InviteMessage inviteMessage) {
        return MessageItem.parseAsApplicationRecord(inviteMessage);
    }

    @Override
    public WwRichmessage.AtMessage parseAsAtMessage(WwRichmessageBase.Message message) {
        return MessageItem.parseAsAtMessage(message);
    }

    @Override
    public WwRichmessage.ClockArriveMessage parseAsClockArriveMessage(WwMessage.Message message) {
        return MessageItem.parseAsClockArriveMessage(message);
    }

    @Override
    public WwRichmessage.ClockMessage parseAsClockMessage(WwRichmessageBase.Message message) {
        return MessageItem.parseAsClockMessage(message);
    }

    @Override
    public WwRichmessage.CloudServiceOpenTips parseAsCloudServiceOpenTips(WwMessage.Message message) {
        return MessageItem.parseAsCloudServiceOpenTips(message);
    }

    @Override
    public WwRichmessage.EmotionMessage parseAsEmojiMessage(WwMessage.Message message) {
        return MessageItem.parseAsEmojiMessage(message);
    }

    @Override
    public WwMessage.ExtraClockMessage parseAsExtraClockMessage(WwMessage.Message message) {
        return MessageItem.parseAsExtraClockMessage(message);
    }

    @Override
    public ExtraLinkProto.ExtraMessageLink parseAsExtraMessageLink(WwMessage.Message message) {
        return MessageItem.parseAsExtraMessageLink(message);
    }

    @Override
    public WwMessage.ExtraQuoteMessage parseAsExtraQuoteMessage(WwMessage.Message message) {
        return MessageItem.parseAsExtraQuoteMessage(message);
    }

    @Override
    public WwRichmessage.FileMessage parseAsFileMessage(WwMessage.Message message) {
        return MessageItem.parseAsFileMessage(message);
    }

    @Override
    public ForwardMessageProto.ForwardMessages parseAsForwardMessages(WwMessage.Message message) {
        return MessageItem.parseAsForwardMessages(message);
    }

    @Override
    public WwRichmessage.LocationMessage parseAsLocationMessages(WwMessage.Message message) {
        return MessageItem.parseAsLocationMessages(message);
    }

    @Override
    public WwRichmessage.API_MeetingCard parseAsMeetingCard(byte[] meetingCardData) {
        return MessageItem.parseAsMeetingCard(meetingCardData);
    }

    @Override
    public WwRichmessage.NewsMsg parseAsNewsMsg(WwMessage.Message message) {
        return MessageItem.parseAsNewsMsg(message);
    }

    @Override
    public WwRichmessage.OutFileSendFailMsg parseAsOutFileSendFailMessage(WwMessage.Message message) {
        return MessageItem.parseAsOutFileSendFailMessage(message);
    }

    @Override
    public WwRichmessage.PersonalCard parseAsPersonalCardMessage(byte[] personalCardData) {
        return MessageItem.parseAsPersonalCardMessage(personalCardData);
    }

    @Override
    public WwRichmessage.RTXNotifyMessage parseAsRTXNotifyMessage(WwMessage.Message message) {
        return MessageItem.parseAsRTXNotifyMessage(message);
    }

    @Override
    public WwRichmessage.API_RichMsg parseAsRichMessage(byte[] richMsgData) {
        return MessageItem.parseAsRichMessage(richMsgData);
    }

    @Override
    public RoomTipProto.RoomTipsList parseAsRoomChangeTipsMessage(WwMessage.Message message) {
        return MessageItem.parseAsRoomChangeTipsMessage(message);
    }

    @Override
    public String parseAsStringMessage(byte[] text) {
        return MessageItem.parseAsStringMessage(text);
    }

    @Override
    public WwRichmessage.API_TextCard parseAsTextCard(byte[] textData) {
        return MessageItem.parseAsTextCard(textData);
    }

    @Override
    public String parseAsTextMessageForHighLight(Message message, String highLight) {
        return MessageItem.parseAsTextMessageForHighLight(message, highLight);
    }

    @Override
    public CharSequence parseAsTextMessageForMessageContent(WwRichmessageBase.Message message) {
        // toString drops any spans, so callers get a plain String despite the CharSequence return
        // type. The WithOrignalvalue variant below returns the parser's result unchanged.
        return MessageItem.parseAsTextMessageForMessageContent(message).toString();
    }

    @Override
    public CharSequence parseAsTextMessageForMessageContentWithOrignalvalue(WwRichmessageBase.Message message, AtomicReference<String> atomicReference, WwMessage.ExtraContent extraContent) {
        return MessageItem.parseAsTextMessageForMessageContentWithOrignalvalue(message, atomicReference, extraContent);
    }

    @Override
    public WwRichmessage.VideoMessage parseAsVideoMessage(WwMessage.Message message) {
        return MessageItem.parseAsVideoMessage(message);
    }

    @Override
    public CharSequence parseAtMessage(WwRichmessage.AtMessage atMessage, Paint paint) {
        return MessageItem.parseAtMessage(atMessage, paint);
    }

    @Override
    public WwRichmessage.ChatApplicationMsg parseChatApplicationMsg(WwMessage.Message message) {
        return MessageItem.parseChatApplicationMsg(message);
    }

    @Override
    public RecordPayload parseCloudDiskHelperAppMsg(WwMessage.Message message) {
        return MessageItem.parseCloudDiskHelperAppMsg(message);
    }

    @Override
    public String parseMultiRoomTipsToErrorMsg(RoomTipProto.MultiRoomTipsList multiRoomTipsList, long vid) {
        return GroupSettingEngine.buildRoomTipText(multiRoomTipsList, vid);
    }

    @Override
    public WwPvmerge.PVMergeMultiConvMsg parsePVMergeMultiConvMessage(WwMessage.Message message) {
        return MessageItem.parsePVMergeMultiConvMessage(message);
    }

    @Override
    public WwPvmerge.PVMergeSingleConvMsg parsePVMergeSingleConvMessage(WwMessage.Message message) {
        return MessageItem.parsePVMergeSingleConvMessage(message);
    }

    @Override
    public WwRichmessage.PersonalCard parsePersonalCardMessage(WwMessage.Message message) {
        return MessageItem.parsePersonalCardMessage(message);
    }

    @Override
    public String parsePhotoUrlFromIntent_CustomCameraActivity(Intent data) {
        return CustomCameraActivity.getPhotoUrl(data);
    }

    @Override
    public WwRichmessageBase.RichMessage parseRichMessage(Intent intent) {
        return MessageManager2.parseRichFromIntent(intent);
    }

    @Override
    public void pickFileMessageFromForward_FileCheckBuilder(ForwardMessageProto.ForwardMessages fwdMessages, List<ForwardMessageProto.ForwardMessage> getNeedCheckList, int level) {
        FileCheckBuilder.collectNeedCheckMessages(fwdMessages, getNeedCheckList, level);
    }

    @Override
    public void pickGroupNoticeMessageFromForward_FileCheckBuilder(ForwardMessageProto.ForwardMessages fwdMessages, List<ForwardMessageProto.ForwardMessage> getNeedCheckList, int level) {
        FileCheckBuilder.collectTypedMessages(fwdMessages, getNeedCheckList, level);
    }

    @Override
    public void pickMessage(long conversationId, long messageId, IPickMessageCallback pickMessageCallback) {
        MessageManager2.pickMessageForward(conversationId, messageId, pickMessageCallback);
    }

    @Override
    public void preRequestFileMessageList(long conversationId, Message message, int unitCount, boolean direcBefore, ExtraInfo2 extraInfo) {
        MessageManager2.getInstance().preRequestFileMessages(conversationId, message, unitCount, direcBefore, extraInfo);
    }

    @Override
    public void preTaskActivityBack_DrawerManager(Activity activity) {
        DrawerManagerHolder.instance.onBack(activity);
    }

    @Override
    public void previewCharRecordFromMixedView(Activity activity, IMsgItem iMsgItem) {
        FavoriteManager.getInstance().startChatRecordDetailActivity(activity, iMsgItem);
    }

    @Override
    public void previewDynamicExpressionFromMixedDetailView(Activity activity, IMsgItem iMsgItem) {
        MessageListDynamicExpressionBaseItemView.openPreview(activity, MultipleMessageExpressionPreviewAcitivty.class, MessageItem.safeCast(iMsgItem));
    }

    @Override
    public void previewLinkMessageFromMixedView(Activity activity, IMsgItem iMsgItem) {
        // A null item fails here. A non-null item of another class still fails the cast below with
        // ClassCastException.
        WwUtil.assertNotNull(iMsgItem);
        MessageListLinkBaseItemView.openLinkPreview(activity, (LinkMessageItem) iMsgItem, null);
    }

    @Override
    public void previewLocationFromMultiMessage(Activity cx, IMsgItem item) {
        // Same rule: the item must be a LocationMessageItem, and its own location data is passed
        // along with it.
        WwUtil.assertNotNull(item);
        LocationMessageItem locationMessageItem = (LocationMessageItem) item;
        LocationRouter.getInstance().startMultipleMessageShowLocationActivity(cx, locationMessageItem, 1, locationMessageItem.getLocationDataItem());
    }

    @Override
    public boolean previewMailAttachment(Activity activity, Mail email, int emailAttachmentPosition, String pagPath, boolean autoPreviewMail) {
        return FileDownloadEngine.openMailAttachment(activity, email, emailAttachmentPosition, pagPath, autoPreviewMail);
    }

    @Override
    public boolean previewMultiMessageImage(Context context, IMsgItem imageMessageItem, IMsgItem orgItem) {
        return MessageManager2.forwardImageFile(context, MessageItem.safeCast(imageMessageItem), MessageItem.safeCast(orgItem));
    }

    @Override
    public void previewVideoForCollection(Context activity, WwRichmessage.VideoMessage videoMessage,
                                          int sessionId, int sessionKey, boolean grayImageMessage,
                                          String path, String thumbUrl, String videoPath, String videoUrl, byte[] rawThumbKey) {
        // The viewer list holds exactly one item: the video wrapped with its session values and
        // the grayImageMessage flag.
        List<ShowImageData> list = new ArrayList<>();
        VideoCollectionItem collection = new VideoCollectionItem(videoMessage, sessionId, sessionKey);
        collection.setFlagged(grayImageMessage);
        list.add(collection);

        // The item list is handed to MediaItemManager before the intent is built and started, so
        // it is in place when the viewer opens.
        MediaItemManager.getInstance().setPrimaryItems(list);

        Intent intent = ShowImageController.createShowImageIntent(
                activity,
                path,
                thumbUrl,
                videoPath,
                videoUrl,
                videoMessage.size,
                MessageItem.getFileEncryptSize(videoMessage),
                rawThumbKey,
                sessionKey,
                sessionId,
                videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, false);

        WwUtil.startActivitySafely(activity, intent);
    }

    @Override
    public void previewVideoForMail(Activity activity, Object item) {
        // item must be an AttachInfo; anything else throws ClassCastException before
        // MediaItemManager is touched.
        AttachInfo attachInfo = (AttachInfo) item;
        List<ShowImageData> list = new ArrayList<>();

        MailAttachmentItem mailAttachmentItem = new MailAttachmentItem(attachInfo, 1);
        list.add(mailAttachmentItem);

        // Registered before the viewer starts, as in previewVideoForCollection. The list holds
        // only this one attachment.
        MediaItemManager.getInstance().setPrimaryItems(list);

        // Mail attachments supply only local paths. Both URL arguments are empty strings, and the
        // thumbnail is an empty array rather than null.
        Intent intent = ShowImageController.createShowImageIntent(
                activity,
                mailAttachmentItem.getPath(),
                "",
                mailAttachmentItem.getVideoPath(),
                "",
                mailAttachmentItem.getSize(),
                mailAttachmentItem.getEncryptSize(),
                new byte[0],
                mailAttachmentItem.getContentType(),
                4,
                mailAttachmentItem.getEncryptInfo().mEncryptKey,
                mailAttachmentItem.getEncryptInfo().mRandomKey,
                mailAttachmentItem.getEncryptInfo().mSessionId, false);

        WwUtil.startActivitySafely(activity, intent);
    }

    /**
     * A null message does nothing. The mini program opens at message.pagepath, with the scene
     * looked up from appid and pagepath. The url goes to the observer callback together with the
     * activity.
     */
    @Override
    public void previewWxApp(Context activity, WeAppMessageProto.WeAppMessage message, String url) {
        if (message != null) {
            // Any exception thrown while building or launching is swallowed, so a failed launch
            // gives no feedback. The cast of activity to Activity happens inside this block, so a
            // plain Context throws ClassCastException here and nothing launches.
            try {
                AppletNavigator.getInstance()
                        .obtain(message.username, message.appid)
                        .pkgType(message.pkginfoType)
                        .version(message.version)
                        .enterPath(message.pagepath)
                        .visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.getSceneId(message.appid, message.pagepath), 1123))
                        .fromScene(IdKey_78503230.FromScene.BIZ)
                        .observeOn(TuringOaidManager.getInstance().new_WebUrlFutureCallback((Activity) activity, url))
                        .launch(activity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void previewWxApp_CustomerServiceCreateGroupSendMsgActivity(Context context, LinkMessageProto.LinkMessage linkMessage) {
        WeAppMessageProto.WeAppMessage wxAppMessage = getWeAppMessage(linkMessage);
        if (wxAppMessage != null) {
            // Same rule as previewWxApp: the Activity cast and the launch share this try, so a
            // non-Activity context or any launch error ends silently. A null linkUrl reaches the
            // callback as an empty string.
            try {
                AppletNavigator.getInstance()
                        .obtain(wxAppMessage.username, wxAppMessage.appid)
                        .pkgType(wxAppMessage.pkginfoType)
                        .version(wxAppMessage.version)
                        .enterPath(wxAppMessage.pagepath)
                        .visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.getSceneId(wxAppMessage.appid, wxAppMessage.pagepath), 1123))
                        .fromScene(IdKey_78503230.FromScene.BIZ)
                        .observeOn(TuringOaidManager.getInstance().new_WebUrlFutureCallback((Activity) context, StringUtil.nullToEmpty(linkMessage.linkUrl)))
                        .launch(context);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String priseSpanToText(CharSequence charSequence) {
        // Spans are resolved first, then the result is reduced to plain text by toString.
        return MessageCheckUtil.INSTANCE.resolveEditSpans(charSequence).toString();
    }

    @Override
    public void queryCheckResult_FileCheckManager(SessionKey sessionKey, boolean paramofGetNeedCheckList, ForwardSendListener forwardSendListener) {
        FileCheckManager.getInstance().queryCheckResult(sessionKey, paramofGetNeedCheckList, forwardSendListener);
    }

    @Override
    public void queryMessageManagerTypeNeedParentMessage_FileCheckUtil(long conversationId, CommonResultCallBack callback, IMsgItem... items) {
        FileCheckUtil.queryMessageManagerTypeNeedParentMessage(conversationId, callback, MessageItem.safeCastArray(items));
    }

    @Override
    public void queryMessageManagerType_FileCheckUtil(long conversationId, CommonResultCallBack callback, IMsgItem... items) {
        FileCheckUtil.queryMessageManagerType(conversationId, callback, MessageItem.safeCastArray(items));
    }

    @Override
    public byte[] reBuildForwardMessageWithContent(IMsgItem mailDataItem, byte[] bytes, ConversationItem2 conversationItem2) {
        // The ConversationItem2 is converted to a ConversationItem, and the item is cast through
        // safeCast before the rebuild.
        return MessageItem.reBuildForwardMessageWithContent(MessageItem.safeCast(mailDataItem), bytes, ConversationItem.toConversationItem(conversationItem2));
    }

    @Override
    public void recordCurrentViewForwardMessageId_FileCheckUtil(long messageId) {
        FileCheckUtil.recordCurrentViewForwardMessageId(messageId);
    }

    @Override
    public void recordDrawerActivityReportId(long conversationId, int chatType) {
        DrawerManagerHolder.instance.setReportId(conversationId, chatType);
    }

    @Override
    public void recordMainTaskId_DrawerManager(int taskId) {
        DrawerManagerHolder.instance.setMainTaskId(taskId);
    }
}
