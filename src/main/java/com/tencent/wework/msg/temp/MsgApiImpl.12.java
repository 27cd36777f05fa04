package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.view.View;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.CommonImagePagerActivity;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.SelectFactoryConstant$ForwardParam;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.MiniCustomerService;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.HelpBarParam;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.MsgEncryptPack;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.model.ConversationUtil;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.views.MessageListImageBaseItemView;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;

import java.util.ArrayList;
import java.util.List;
import unnamed.ConversationItem2;
import unnamed.ShowImageData;
import unnamed.CacheEntry;
import unnamed.UrlImageShowData;
import unnamed.StringUtil3;
import unnamed.MessageListOpenCallback;
import unnamed.MediaItemManager;
import unnamed.ActivityResultCallback;
import unnamed.TextFormatConfig;
import unnamed.EncryptImageShowData;
import unnamed.VideoShowData;
import unnamed.MessageManager2;
import unnamed.Logger7;
import unnamed.MediaItemInfo;
import unnamed.SendOptions;

/**
 * Implements IMsg mostly by handing each call to MessageListActivity, ShowImageController,
 * CommonImagePagerActivity, MessageItem, MessageManager2 or ConversationUtil. Members further down
 * that return a fixed value, null or false, or have an empty body, do nothing beyond that.
 */
public class MsgApiImpl implements IMsg {

    @Override
    public boolean sendTextualMessage(long vid, WwRichmessageBase.RichMessage msg,
                                      SendOptions sendOptions,
                                      ISendMessageCallback cb) {
        return MessageManager2.sendTextualMessage(vid, msg, sendOptions, cb);
    }

    @Override
    public void startActivityByConversation_MessageListActivity(long conversationId, boolean sync) {
        MessageListActivity.startActivityByConversation(conversationId, sync);
    }

    @Override
    public void startActivityById_MessageListActivity(Context context, long vid, long entityId, Message overdueMsg,
                                                      boolean needEnterFromContentOpenLink, boolean needEnterTopicSeccuss, boolean syncMask, boolean specifyToTop, boolean needOverdueBtnJump, Integer clearUnreadCloseTypeFilter, Integer clearUnreadCloseTypeSessionSource) {
        MessageListActivity.startActivityById(context, vid, entityId, overdueMsg, needEnterFromContentOpenLink, needEnterTopicSeccuss, syncMask, specifyToTop, needOverdueBtnJump, clearUnreadCloseTypeFilter, clearUnreadCloseTypeSessionSource);
    }

    @Override
    public boolean startActivityByImagePath(String[] paths, int clickedIndex) {
        return ShowImageController.startActivityByImagePath(paths, clickedIndex);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User user, ActivityResultCallback activityResultCallback, boolean syncMask, int from, boolean multiRequestActivity) {
        return MessageListActivity.startActivityByUser(user, activityResultCallback, syncMask, from, multiRequestActivity);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, ImageEncryptPack[] encryptPacks, int initIndex, boolean hasFace, boolean needOpBtn, boolean disableEdit, boolean forceShowOriginalImageBtn) {
        return CommonImagePagerActivity.startWithEncryptPacksFavorite(activity, requestCode, srcPaths, encryptPacks, initIndex, hasFace, needOpBtn, disableEdit, forceShowOriginalImageBtn);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwRichmessage.NewsMsg newsMsg, long msgId) {
        return MessageItem.transformMessage(newsMsg, msgId);
    }

    /**
     * The result is a new ArrayList holding the same item references. A caller can add to it or
     * remove from it without changing the list MessageItem.build returned.
     */
    @Override
    public List<IMsgItem> build(IMsgItem msgItem, WwConversation.Conversation convItem, Message message) {
        List<IMsgItem> result = new ArrayList<>();
        result.addAll(MessageItem.build(MessageItem.safeCast(msgItem), convItem, message));
        return result;
    }

    @Override
    public IMsgItem buildTemp(int type, byte[] data) {
        return MessageItem.buildTemp(type, data);
    }

    @Override
    public IMsgItem createBaseItem(IMsgItem msgItem, int itemType, long vid, Message localMsg, int displayPlatform) {
        return MessageItem.createBaseItem(MessageItem.safeCast(msgItem), itemType, vid, localMsg, displayPlatform);
    }

    @Override
    public void formatExpressionText(TextFormatConfig textFormatConfig, Spannable spannable) {
        MessageManager2.formatExpressionText(textFormatConfig, spannable);
    }

    /**
     * The three trailing arguments of ConversationUtil.forwardMessage are always null here. The
     * ForwardParam overload below fills only the last of them.
     */
    @Override
    public void forwardMessage(Context context, Message msg, int type, String forwardTo) {
        ConversationUtil.forwardMessage(context, msg, type, forwardTo, null, null, null);
    }

    @Override
    public CharSequence generateSummary(RoomTipProto.RoomTipsList tip, long vid) {
        return MessageItem.generateSummary(tip, vid);
    }

    @Override
    public String getPathFromGlideCache(CacheEntry entry) {
        return MessageItem.getPathFromGlideCache(entry);
    }

    @Override
    public boolean isImageMessage(Message message) {
        return MessageItem.isImageMessage(message);
    }

    @Override
    public boolean isMarkDownMessage(int msgType) {
        return MessageItem.isMarkDownMessage(msgType);
    }

    @Override
    public boolean isWeAppMessage(int msgType) {
        return MessageItem.isWeAppMessage(msgType);
    }

    /**
     * The final true is fixed here and cannot be chosen by callers. The key, iv, sessionId and
     * offsets arrays are passed through unchanged.
     */
    @Override
    public Intent obtainIntent_ShowImageByImageFileId(String fileId, String filePath, String md5, long size, long fileReqExclude, String previewUrl, boolean needHandWriteText, long locf, long entityId, int type, int startAction, byte[] key, byte[] iv, byte[] sessionId, byte[] offsets, int encryptType) {
        return ShowImageController.obtainIntentByImageFileId(fileId, filePath, md5, size, fileReqExclude, previewUrl, needHandWriteText, locf, entityId, type, startAction, key, iv, sessionId, offsets, encryptType, true);
    }

    @Override
    public CharSequence parseRichMessage(long vid, WwRichmessageBase.RichMessage richMessage, Paint paint, boolean isTrace) {
        return MessageItem.parseRichMessage(vid, richMessage, paint, isTrace);
    }

    @Override
    public boolean startActivityByImagePath(String[] paths, String[] transitionNames, int clickedIndex, int operationBarVisibility, boolean hasBackPressedEffect) {
        return ShowImageController.startActivityByImagePathWithTransition(paths, transitionNames, clickedIndex, operationBarVisibility, hasBackPressedEffect);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User[] users, MessageListOpenCallback activityResultCallback, int from) {
        return MessageListActivity.startActivityByUsers(users, activityResultCallback, from);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, ImageEncryptPack[] encryptPacks, int initIndex, boolean needEdit, Bundle bundle) {
        return CommonImagePagerActivity.startWithEncryptPacks(activity, requestCode, srcPaths, encryptPacks, initIndex, needEdit, bundle);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwLocalRichMesage.TemplateCard tempCard, long msgId) {
        return MessageItem.transformMessage(tempCard, msgId);
    }

    @Override
    public IMsgItem buildTemp(Long vid, int type, byte[] data) {
        return MessageItem.buildTemp(vid, type, data);
    }

    @Override
    public void forwardMessage(Context context, Message message, int forwardType, String forwardSet, SelectFactoryConstant$ForwardParam param) {
        ConversationUtil.forwardMessage(context, message, forwardType, forwardSet, null, null, param);
    }

    @Override
    public boolean sendFileMessage(Context context, long vid, byte[] fileId, byte[] filePath, long fileSize, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendFileMessageById(context, vid, fileId, filePath, fileSize, sendOptions);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User[] users, String topic, String from, MessageListOpenCallback activityResultCallback, int activityFrom) {
        return MessageListActivity.startActivityByUsersWithTopic(users, topic, from, activityResultCallback, activityFrom);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, ImageEncryptPack[] encryptPacks, int initIndex, boolean hasFace, boolean needOpBtn, Bundle bundle) {
        return CommonImagePagerActivity.startWithEncryptPacksOperate(activity, requestCode, srcPaths, encryptPacks, initIndex, hasFace, needOpBtn, bundle);
    }

    @Override
    public LinkMessageProto.LinkMessage[] transformMessage(WwRichmessage.Card card) {
        return MessageItem.transformMessage(card);
    }

    @Override
    public IMsgItem buildTemp(WwMessage.Message pbLocalMsg) {
        return MessageItem.buildTemp(pbLocalMsg);
    }

    /**
     * Hands off to the five-argument overload with null as its fourth argument.
     */
    @Override
    public boolean forwardMessage(Context context, User[] users, IMsgItem message, ISendMessageCallback callback) {
        return forwardMessage(context, users, message, null, callback);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(Context context, String topic, User[] users, long specifyEntryVid, ActivityResultCallback activityResultCallback, int activityFrom) {
        return MessageListActivity.startActivityByUsersWithEntry(topic, users, specifyEntryVid, activityResultCallback, activityFrom);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, int initIndex, boolean hasFace, boolean needOpBtn, boolean disableEdit) {
        return CommonImagePagerActivity.startForResult(activity, requestCode, srcPaths, initIndex, hasFace, needOpBtn, disableEdit);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwRichmessage.API_TextCard apiTextCard) {
        return MessageItem.transformMessage(apiTextCard);
    }

    /**
     * The raw cast passes the caller's list object itself. Unlike the other forward overloads, its
     * elements are not run through MessageItem.safeCast.
     */
    @Override
    public boolean forwardMessage(Context context, User[] toUsers, List<IMsgItem> msgItems, SendOptions sendOptions) {
        return MessageManager2.getInstance().forwardMessagesToUsers(context, toUsers, (List) msgItems, sendOptions);
    }

    @Override
    public boolean sendFileMessage(Context context, long vid, byte[] fileId, byte[] filePath, byte[] _fileThumbId, long fileSize, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendEncryptedFileMessage(context, vid, fileId, filePath, _fileThumbId, fileSize, sendOptions);
    }

    /**
     * Narrows IUser entries to the local User type before opening the message list. dest keeps the
     * caller's order and length. An entry that is not a User is logged and left as null at its
     * index, so the array passed on may hold null slots. A null users array throws before anything
     * is started.
     */
    @Override
    public boolean startActivityByUser_MessageListActivity(Context context, String topic, IUser[] users, long specifyEntryVid, MessageListOpenCallback activityResultCallback, int activityFrom) {
        User[] dest = new User[users.length];
        for (int i = 0; i < users.length; i++) {
            if (users[i] instanceof User) {
                dest[i] = (User) users[i];
            } else {
                Logger7.log("MsgApiImpl", "startActivityByUser_MessageListActivity cast IUser to local have saas data", users[i].getRemoteId());
            }
        }
        return MessageListActivity.startActivityByUsersInContext(context, topic, dest, specifyEntryVid, activityResultCallback, activityFrom);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, int initIndex, boolean hasFace, boolean needOpBtn, boolean disableEdit, boolean enableReloadFirstFrame) {
        return CommonImagePagerActivity.startForResultWithWaterMask(activity, requestCode, srcPaths, initIndex, hasFace, needOpBtn, disableEdit, enableReloadFirstFrame);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwRichmessage.Card card, long msgId) {
        return MessageItem.transformMessage(card, msgId);
    }

    /**
     * Each single-item forward overload converts the item with MessageItem.safeCast before handing
     * it to MessageManager2.
     */
    @Override
    public boolean forwardMessage(Activity activity, long conversationId, IMsgItem message, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendMessageItem(activity, conversationId, MessageItem.safeCast(message), sendOptions);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(byte[] contactId, byte[] timeStamp, byte[] html, byte[] botName) {
        return MessageItem.transformMessage(contactId, timeStamp, html, botName);
    }

    @Override
    public boolean forwardMessage(Activity activity, User[] toUsers, IMsgItem message, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendItemToUsersWithOptions(activity, toUsers, MessageItem.safeCast(message), sendOptions);
    }

    @Override
    public boolean sendFileMessage(long vid, String filePath, boolean isFav) {
        return MessageManager2.getInstance().sendFileMessage(vid, filePath, isFav);
    }

    @Override
    public void sendMessage(Context context, User[] users, MessageNano data, int type, SendOptions sendOptions, ISendMessageCallback cb) {
        MessageManager2.sendPersonalMessage(context, users, data, type, sendOptions, cb);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(String js, String desc, String needShow, String forwardcount) {
        return MessageItem.transformMessage(js, desc, needShow, forwardcount);
    }

    @Override
    public Point updateScaledImageSize(int originalWidth, int originalHeight) {
        return MessageListImageBaseItemView.updateScaledImageSize(originalWidth, originalHeight);
    }

    @Override
    public boolean forwardMessage(Activity activity, User[] toUsers, IMsgItem message) {
        return MessageManager2.getInstance().sendItemToUsers(activity, toUsers, MessageItem.safeCast(message));
    }

    /**
     * Previews one collected video. The one-item list is registered as primary items with
     * MediaItemManager before the intent is built and started.
     */
    @Override
    public void previewVideoForCollection(Context context, WwRichmessage.VideoMessage videoMessage, int bubbleInnerContentWidth, int bubbleInnerContentHeight, boolean correctRotation, String mediaId, String fileId, String fileReqExclude, String previewUrl, byte[] fileThumbId, boolean isPreview, int requestCode) {
        List<ShowImageData> itemsData = new ArrayList<>();
        VideoShowData data = new VideoShowData(videoMessage, bubbleInnerContentWidth, bubbleInnerContentHeight);
        data.setPreviewMode(correctRotation);
        itemsData.add(data);
        MediaItemManager.getInstance().setPrimaryItems(itemsData);
        // This call takes height before width, the reverse of the VideoShowData constructor above.
        // Keep each in its own order. The encrypt size comes from MessageItem.getFileEncryptSize,
        // not from videoMessage.size.
        Intent intent = ShowImageController.obtainVideoPreviewIntent(context, mediaId, fileId, fileReqExclude, previewUrl, videoMessage.size, MessageItem.getFileEncryptSize(videoMessage), fileThumbId, bubbleInnerContentHeight, bubbleInnerContentWidth, videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, isPreview);
        // A requestCode of zero or less starts the screen plainly. A positive one goes through
        // WwUtil for a result. The mask clears only the NEW_TASK bit and keeps any other flags
        // obtainVideoPreviewIntent set.
        if (requestCode <= 0) {
            context.startActivity(intent);
        } else {
            // started for a result, so it must not run as a new task
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            WwUtil.startActivityForResult(context, requestCode, intent);
        }
    }

    @Override
    public boolean sendFileMessage(long vid, byte[] fileId, byte[] filePath, long fileSize) {
        return MessageManager2.getInstance().sendFileMessageWithData(vid, fileId, filePath, fileSize);
    }

    @Override
    public void sendMessage(Conversation conversationItem, MessageNano data, int type, ISendMessageCallback cb) {
        MessageManager2.sendMessageToConversation(conversationItem, data, type, null, cb);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(byte[] gui, byte[] rjson, byte[] tempId) {
        return MessageItem.transformMessage(gui, rjson, tempId);
    }

    /**
     * A null messageItems becomes an empty list, so forwardToContacts always receives a non-null
     * list. The order of the items is kept.
     */
    @Override
    public boolean forwardMessage(Activity activity, Intent intent, List<IMsgItem> messageItems, boolean isFromApp, int fromSource) {
        List<MessageItem> messageItemList = new ArrayList<>();
        if (messageItems != null) {
            for (int i = 0; i < messageItems.size(); i++) {
                messageItemList.add(MessageItem.safeCast(messageItems.get(i)));
            }
        }
        // The returned instance is unused. Removing this line changes whether getInstance runs
        // before the static forwardToContacts call.
        MessageManager2.getInstance();
        return MessageManager2.forwardToContacts(activity, intent, messageItemList, isFromApp, fromSource);
    }

    @Override
    public void sendMessage(Conversation conversationItem, MessageNano data, int type, SendOptions sendOptions, ISendMessageCallback cb) {
        MessageManager2.sendMessageToConversation(conversationItem, data, type, sendOptions, cb);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(String topic, User[] users, long specifyEntryVid, ActivityResultCallback activityResultCallback, int activityFrom) {
        return MessageListActivity.startActivityByUsersWithEntry(topic, users, specifyEntryVid, activityResultCallback, activityFrom);
    }

    @Override
    public boolean forwardMessage(Activity activity, Intent intent, IMsgItem message) {
        return MessageManager2.forwardSingleItem(activity, intent, MessageItem.safeCast(message));
    }

    @Override
    public boolean forwardMessage(Activity activity, Intent intent) {
        return MessageManager2.forwardFromIntent(activity, intent);
    }

    /**
     * Builds one viewer list from itemInfos and starts ShowImageController as a new task. msgType
     * starts at 1. Any type 3, 2 or 5 item sets it to 5 and it is never set back, so one video
     * anywhere makes the whole launch use 5. Likewise any video sets "show_index" to false for
     * good. Only labelled items advance indexer, starting at 1. For types [4, 3, 1] the labels are
     * "1" and "2", the video gets none, msgType is 5 and show_index is false.
     */
    @Override
    public void startShowImageControllerForAppstore(Context context, ArrayList<MediaItemInfo> itemInfos, int initIndex, int streamType, boolean isPreview) {
        int MSG_TYPE_NORMAL = 1;
        int msgType = MSG_TYPE_NORMAL;
        List<ShowImageData> fetchSimpleList = new ArrayList<>();
        final Intent intent = new Intent(context, ShowImageController.class);
        intent.putExtra("show_index", true);//显示数量
        int indexer = 1;
        // A null itemInfos throws here before any extra is read. An empty one launches with an
        // empty list and msgType 1.
        for (MediaItemInfo data : itemInfos) {
            // Type 0 and type 4 both build encrypted image data that carries only the AES key in
            // its MsgEncryptPack. The md5 string is passed on as bytes.
            if (data.type == 0) {
                MsgEncryptPack encryptInfo = new MsgEncryptPack();
                encryptInfo.mAesKey = data.aesKey;
                EncryptImageShowData listData = new EncryptImageShowData(
                        data.source,
                        null,
                        null, data.size, 0, true,
                        14,
                        encryptInfo,
                        StringUtil3.toBytes(data.md5),
                        streamType);
                listData.setIndexLabel(String.valueOf(indexer));
                fetchSimpleList.add(listData);
                indexer++;
            }
            // This check starts a new if/else chain, separate from the type 0 test above. The
            // final else runs for every item whose type is not 4, 3, 2 or 5.
            if (data.type == 4) {
                MsgEncryptPack encryptInfo = new MsgEncryptPack();
                encryptInfo.mAesKey = data.aesKey;
                EncryptImageShowData listData = new EncryptImageShowData(
                        data.source,
                        null,
                        null,
                        data.size, 0, true,
                        19,
                        encryptInfo,
                        StringUtil3.toBytes(data.md5),
                        streamType);
                listData.setIndexLabel(String.valueOf(indexer));
                fetchSimpleList.add(listData);
                indexer++;
            } else if (data.type == 3) {
                intent.putExtra("video_id", data.source);
                intent.putExtra("show_index", false);

                WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
                videoMessage.videoId = StringUtil3.toBytes(data.source);
                videoMessage.md5 = StringUtil3.toBytes(data.md5);
                videoMessage.size = data.size;

                VideoShowData listData = new VideoShowData(videoMessage, streamType, 17);
                listData.setPreviewMode(isPreview);
                fetchSimpleList.add(listData);
                msgType = 5;

            } else if (data.type == 2) {
                intent.putExtra("video_path", data.source);
                intent.putExtra("image_message_local_url", data.source);
                intent.putExtra("show_index", false);

                WwRichmessage.VideoMessage videoMessage = MessageManager2.buildVideoMessage(data.source, data.md5);
                if (videoMessage != null) {
                    VideoShowData listData = new VideoShowData(videoMessage, streamType, 17);
                    listData.setPreviewMode(isPreview);
                    fetchSimpleList.add(listData);
                }
                msgType = 5;
            } else if (data.type == 5) {
                intent.putExtra("video_id", data.source);
                intent.putExtra("show_index", false);

                WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
                videoMessage.videoId = StringUtil3.toBytes(data.source);
                videoMessage.md5 = StringUtil3.toBytes(data.md5);
                videoMessage.size = data.size;

                VideoShowData listData = new VideoShowData(videoMessage, streamType, 5);
                listData.setPreviewMode(isPreview);
                fetchSimpleList.add(listData);
                msgType = 5;
            } else {
                // URL images are added with all four numeric arguments left at 0.
                UrlImageShowData listData = new UrlImageShowData(data.source, 0, 0, 0, 0, streamType);
                fetchSimpleList.add(listData);

                listData.setIndexLabel(String.valueOf(indexer));
                indexer++;
            }
        }

        // The built list reaches the viewer through the MediaItemManager singleton, not through
        // the intent. It is registered before startActivity.
        MediaItemManager.getInstance().setItems(fetchSimpleList, msgType);

        intent.putExtra("launch_action_type", msgType);
        intent.putExtra("has_top_bar", false);
        intent.putExtra("extra_show_long_click_menu", true);
        intent.putExtra("popupAnimation", true);
        intent.putExtra("image_has_hd", true);
        intent.putExtra("image_url_array_init_index", initIndex);
        intent.putExtra("image_message_from_type", streamType);
        // Starting an activity from a Context that is not an Activity requires this flag. The
        // method accepts any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.tencent.wework.showImage");
        context.startActivity(intent);
    }

    /**
     * Always returns null, so callers get no built Message from this implementation.
     */
    @Override
    public Message MessageManager_buildImageMessage(String imagePath) {
        return null;
    }

    /**
     * Fixed depth of 3, whatever the caller's state.
     */
    @Override
    public int get_FORWARD_DEEPTH() {
        return 3;
    }

    @Override
    public String get_TAG_FileMsgSizeAssigned() {
        return "FileMsgSizeAssigned";
    }

    /**
     * All three makeForwardParam_SendLocalImage overloads return null, whatever arguments they are
     * given.
     */
    @Override
    public Parcelable makeForwardParam_SendLocalImage(String encryptSessionKey, ConversationID currentConversationItem, String secretId, String mediaId, String sessionKey, String tmp, int type, String localPath, String path) {
        return null;
    }

    @Override
    public Parcelable makeForwardParam_SendLocalImage(String encryptSessionKey, List<ConversationItem2> currentConversationItems, String secretId, String mediaId, String sessionKey, String tmp, int type, String localPath, String path) {
        return null;
    }

    @Override
    public Parcelable makeForwardParam_SendLocalImage(String encryptSessionKey, Object[] currentConversationItems, String secretId, String mediaId, String sessionKey, String tmp, int type, String localPath, String path) {
        return null;
    }

    /**
     * Empty body. No screen is started and the arguments are ignored.
     */
    @Override
    public void startVipMemberInfoActivity(Activity activity, User user, long reqVid, UserSceneType sceneType) {

    }

    @Override
    public void startVipMemberInfoActivity(Context context, User user) {

    }

    @Override
    public void setDetial_EnterpriseCustomerMassMessageDetialHeaderView(IMsgItem msg, View extraInfoContainerLayout, View textViewRecipientsCount, View textViewPeerState, View textViewMsgTitle, int phoneDeliverCount, int clickCount, int partialDeliverCount) {

    }

    /**
     * Never treats an item as a secret image here.
     */
    @Override
    public boolean isSecretImageItem(IMsgItem message) {
        return false;
    }

    @Override
    public int getMsgContentType(LinkMessageProto.LinkMessage msg) {
        // Returns 13 for every LinkMessage, including null. The argument is not read.
        return 13;
    }

    @Override
    public int get_ToolPanelFloatingHelper_eventCodePreBackToMsg() {
        return 3;
    }

    @Override
    public String get_ToolPanelFloatingHelper_eventTopic() {
        return "MessageListToolPanel";
    }

    /**
     * Always null, whatever fileId is.
     */
    @Override
    public String toTrimFileidURI(String fileId) {
        return null;
    }

    /**
     * The two workbench type getters return 0 and 1. Callers compare against these exact values.
     */
    @Override
    public int getOpenApiReportUtil_WORKBENCH_TYPE_ORIGIN() {
        return 0;
    }

    @Override
    public int getOpenApiReportUtil_WORKBENCH_TYPE_H5() {
        return 1;
    }

    @Override
    public void startMyCustomerServiceConversation(int launchFrom) {

    }

    @Override
    public void fetchWxKfServiceHistory(MiniCustomerService.GetWxKfServiceHistoryReq req, ICommonPbParsedDataCallback<MiniCustomerService.GetWxKfServiceHistoryRsp> cb) {
        // 占位

    }

    @Override
    public void previewMessageItem_CustomerServiceCreateGroupSendMsgActivity(Context context, IMsgItem msgItem, boolean clearMsgId) {

    }

    @Override
    public String get_CustomCameraActivity_ResultExtra_EXTRA_PHOTO_URL() {
        return "extra_photo_url";
    }

    @Override
    public String get_EXTRA_KEY_ALBUM_SELECT_URI_AvatarSelectAlbumActivity() {
        return "extra_key_album_select_uri";
    }

    @Override
    public Intent obtainIntent_PreviewVideoActivity(Context context, CustomCameraActivity_Param customCameraActivityParam) {
        return null;
    }

    @Override
    public Intent getStartIntent_B2BHelpBarSettingActivity(Context context, int conversationType, HelpBarParam helpBarParam) {
        return null;
    }

    /**
     * Never sends anything and always reports false, so callers take their failure path.
     */
    @Override
    public boolean sendImageMessage(Context context, long conversationId, String imagePath, SendOptions sendOptions) {
        return false;
    }

    @Override
    public Intent generateWxKfQuickReplyForwardIntent(long vid, WwCustomer.AttachmentData attr, CharSequence tips) {
        return null;
    }

    @Override
    public Intent getStartIntent_CustomerServiceHelpBarSettingActivity(Context context, int conversationType, HelpBarParam helpBarParam) {
        return null;
    }

    @Override
    public void startGroupRobotAssistantSettingTipsActivity() {

    }

    @Override
    public boolean isMiniServiceManagableForMember() {
        return false;
    }

    /**
     * Always false with no callback invocation. A caller waiting on cb gets no call.
     */
    @Override
    public boolean forwardImageMessageByLocalPath(Context context, User[] toUsers, String path, SendOptions sendOptions, ICommonConversationOperateCallback cb) {
        return false;
    }

    @Override
    public boolean isSelfKf_MiniCustomerServiceManager() {
        return false;
    }

    @Override
    public void showCustomerAttributionBoardIntroducePage(Context context, long uid) {

    }

    @Override
    public boolean isSupportAddFromWechatEntry() {
        return false;
    }
}
