package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import com.tencent.wework.common.controller.CommonAppConvMenuActivity;
import com.tencent.wework.common.controller.CommonAppConvMenuHideEnterAppActivity;
import com.tencent.wework.common.controller.CommonImagePagerActivity;
import com.tencent.wework.common.controller.MeetingAppIntroActivity;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.codeview.CodeLanguage;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.Params;
import com.tencent.wework.msg.controller.AvatarSelectAlbumActivity;
import com.tencent.wework.msg.controller.ChooseFileFragment;
import com.tencent.wework.msg.controller.CustomCameraActivity;
import com.tencent.wework.msg.controller.CustomCameraActivity2;
import com.tencent.wework.msg.controller.CustomerMemberDeDuplicationGroupDetailActivity;
import com.tencent.wework.msg.controller.CutVideoActivity;
import com.tencent.wework.msg.controller.ExternalGroupManagerActivity;
import com.tencent.wework.msg.controller.ExternalGroupManagerDistributeFragment;
import com.tencent.wework.msg.controller.ExternalGroupManagerEntranceNotEditSettingActivity;
import com.tencent.wework.msg.controller.ExternalGroupManagerEntranceSettingActivity;
import com.tencent.wework.msg.controller.GroupMemberActivity;
import com.tencent.wework.msg.controller.GroupSavedListActivity;
import com.tencent.wework.msg.controller.GroupSettingActivity;
import com.tencent.wework.msg.controller.MessageListAddMemberShareMessageSelectActivity;
import com.tencent.wework.msg.controller.MultiCorpNotificationActivity;
import com.tencent.wework.msg.controller.MultiCorpNotificationActivityV2;
import com.tencent.wework.msg.controller.NoNetworkTipsActivity;
import com.tencent.wework.msg.controller.SensitiveWordsConfigGuideActivity;
import com.tencent.wework.msg.controller.ShowHighLightCodeActivity;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.controller.ShowMultiHeadActivity;
import com.tencent.wework.msg.groupnotification.RichGrpNotificationPreviewActivity;
import com.tencent.wework.msg.model.FileMessageItem;
import com.tencent.wework.msg.model.ForwardMessageItem;
import com.tencent.wework.msg.model.GroupNotificationCardMessageItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.model.ToolPanelFloatingHelper;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.msg.model.VoiceMessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;
import com.tencent.wework.msg.model.WechatImageMessageItem;
import com.tencent.wework.msg.model.WechatVideoMessageItem;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.wework.msg.views.MessageCombinationListFooterView;
import com.tencent.wework.msg.views.MessageCombinationListHeaderView;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import java.util.Collection;
import java.util.List;
import unnamed.CallbackHolder;
import unnamed.ConversationItem2;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags4;
import unnamed.GroupSettingEngine;
import unnamed.IListViewSnapshotHelper;
import unnamed.ListViewSnapshotHelper;
import unnamed.MediaItemManager;
import unnamed.MediaPathUtil;
import unnamed.MessageManager2;
import unnamed.NetStatusManager;
import unnamed.ResourceIds11;
import unnamed.ShowImageData;
import unnamed.ShowImageParam;
import unnamed.ShowMultiHeadParams;
import unnamed.StringUtils3;

/**
 * Implements IMsg by handing each call to the msg-module class that does the work, so callers need
 * only the IMsg interface. Most methods add nothing beyond the delegated call.
 */
public class MsgApiImpl implements IMsg {
    /**
     * Forward dialog whose text line is selPercent. It differs from the face-record variant only
     * in taking its title from resources and its description from appName.
     */
    @Override
    public Parcelable makeFowardParam_AppStore(List<String> forwardRemoteIdList, int businessId, String appName, String selPercent) {
        CommonDialogUtil.Param infoParam = new CommonDialogUtil.Param();
        infoParam.setTitle(WwUtil.getString(
                ResourceIds11.forwardDialogTitle));
        CommonDialogUtil.Param.PhotoImageKeys photoKey = new CommonDialogUtil.Param.PhotoImageKeys(forwardRemoteIdList, false, businessId);
        photoKey.setDesc(appName);
        infoParam.addPhotoImage(photoKey);
        infoParam.setTextInfo(selPercent);
        // Appended text is enabled here and in the face-record variant, but disabled in the chat
        // and link variants below.
        infoParam.setNeedAppendText(true);
        infoParam.setOkText(WwUtil.getString(
                ResourceIds11.confirmText));
        infoParam.setCancelText(WwUtil.getString(ResourceIds11.cancelText));
        return infoParam;
    }

    @Override
    public Parcelable makeFowardParam_FaceRecord(List<String> forwardRemoteIdList, int businessId, String title, String content, String df) {
        CommonDialogUtil.Param infoParam = new CommonDialogUtil.Param();
        infoParam.setTitle(title);
        CommonDialogUtil.Param.PhotoImageKeys photoKey = new CommonDialogUtil.Param.PhotoImageKeys(forwardRemoteIdList, false, businessId);
        photoKey.setDesc(content);
        infoParam.addPhotoImage(photoKey);
        infoParam.setTextInfo(df);
        infoParam.setNeedAppendText(true);
        infoParam.setOkText(WwUtil.getString(
                ResourceIds11.confirmText));
        infoParam.setCancelText(WwUtil.getString(
                ResourceIds11.cancelText));
        return infoParam;
    }

    /**
     * Builds the confirm dialog for adding members. Both arrays must be non-null because their
     * lengths are read directly. The title count is the sum of both, so 2 new and 3 uni-added
     * members give a count of 5.
     */
    @Override
    public Parcelable makeFowardParam_JSUpdataChat(User[] newMembers, User[] uniAddedMembers, ConversationItem2 convItem) {
        CommonDialogUtil.Param infoParam = new CommonDialogUtil.Param();
        infoParam.setTitle(WwUtil.formatString(
                ResourceIds11.addMembersTitleFormat, newMembers.length + uniAddedMembers.length));
        List<User> members = WwUtil.arrayToList(newMembers);
        // The shown user list keeps all newMembers first, then uniAddedMembers, with no
        // de-duplication.
        members.addAll(WwUtil.arrayToList(uniAddedMembers));

        infoParam.users = members.toArray(new User[0]);
        if (convItem != null)
            infoParam.userTips = convItem.getMemberTips();
        // The default tip applies both when convItem is null and when its tips are empty. It is
        // chosen before formatting, so the format string always gets a non-empty tip.
        if (TextUtils.isEmpty(infoParam.userTips))
            infoParam.userTips = WwUtil.getString(ResourceIds11.defaultUserTips);
        // The chosen tip, custom or default, is always wrapped in userTipsFormat, so callers must
        // not pre-format it.
        infoParam.userTips = WwUtil.formatString(
                ResourceIds11.userTipsFormat, infoParam.userTips);
        infoParam.setNeedAppendText(false);
        infoParam.setOkText(WwUtil.getString(
                ResourceIds11.addMembersConfirmText));
        infoParam.setCancelText(WwUtil.getString(ResourceIds11.addMembersCancelText));
        return infoParam;
    }

    /**
     * Builds a fresh dialog param around one conversation's avatar and name. The link's thumbnail
     * and title are shown, with the wxa flag forced off and no appended text.
     */
    @Override
    public Parcelable makeParam_doSendMsgWithChatId_1(String tips, ConversationItem2 conversationItem, LinkMessageProto.LinkMessage linkMessage) {
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        CommonDialogUtil.Param.PhotoImageKeys photoImage = new CommonDialogUtil.Param.PhotoImageKeys(
                conversationItem.getPhotoImageKeys(),
                conversationItem.isPhotoImageFlag(),
                conversationItem.getPhotoImageType());
        photoImage.setConversationId(conversationItem.getConversationId());
        photoImage.setDesc(conversationItem.getName());
        param.addPhotoImage(photoImage);
        String canelMsg = WwUtil.getString(ResourceIds11.cancelText);
        String okMsg = WwUtil.getString(ResourceIds11.confirmText);
        param.setTitle(WwUtil.getString(ResourceIds11.forwardDialogTitle));
        param.setTextInfo(tips);
        param.setOkText(okMsg);
        param.setCancelText(canelMsg);
        param.setWxaThumbUrl(StringUtils3.bytesToUtf8(linkMessage.imageUrl));
        param.setWxa(false);
        param.setWxaTitle(StringUtils3.bytesToUtf8(linkMessage.title));
        param.setNeedAppendText(false);
        return param;
    }

    /**
     * A param of any other type is returned as is, with no fields set. A CommonDialogUtil.Param is
     * changed in place and the same instance is returned, so the caller's object carries the new
     * title, texts and link fields.
     */
    @Override
    public Parcelable makeParam_doSendMsgWithChatId_2(String tips, Parcelable param, LinkMessageProto.LinkMessage linkMessage) {
        if (!(param instanceof CommonDialogUtil.Param)) return param;
        CommonDialogUtil.Param temParam = (CommonDialogUtil.Param) param;
        String canelMsg = WwUtil.getString(ResourceIds11.cancelText);
        String okMsg = WwUtil.getString(ResourceIds11.confirmText);
        temParam.setTitle(WwUtil.getString(ResourceIds11.forwardDialogTitle));
        temParam.setTextInfo(tips);
        temParam.setOkText(okMsg);
        temParam.setCancelText(canelMsg);
        // linkMessage must be non-null, since its fields are read directly. The same applies to
        // conversationItem and linkMessage in the method above.
        temParam.setWxaThumbUrl(StringUtils3.bytesToUtf8(linkMessage.imageUrl));
        temParam.setWxa(false);
        temParam.setWxaTitle(StringUtils3.bytesToUtf8(linkMessage.title));
        temParam.setNeedAppendText(false);
        return temParam;
    }

    @Override
    public void markRead(long vid) {
        MessageManager2.getInstance().markConversationRead(vid);
    }

    @Override
    public void markVoiceMsgRead(long vid, long mid, int msgType) {
        MessageManager2.getInstance().markVoiceMessageRead(vid, mid, msgType);
    }

    @Override
    public void moveBindTaskToFront_ToolPanelFloatingHelper(Context context) {
        ToolPanelFloatingHelper.Companion.getInstanceLazy().moveBindTaskToFront(context);
    }

    /**
     * True when GroupSettingEngine reports cross-deploy users among userList for conversation vid.
     */
    @Override
    public boolean needCheckAndCreateCrossDeployConversation(long vid, Collection<User> userList) {
        return GroupSettingEngine.hasCrossDeployUser(vid, userList);
    }

    @Override
    public boolean needCreateExternalConversation(long vid, Collection<User> userList) {
        return GroupSettingEngine.isExternalConversationMember(vid, userList);
    }

    /**
     * Returns the invite-confirmation check for these users in vid, not a separate
     * new-conversation test.
     */
    @Override
    public boolean needCreateNewConversation(long vid, Collection<User> userList) {
        return GroupSettingEngine.needInviteConfirm(vid, userList);
    }

    @Override
    public boolean needLimit_CrossNetworkLimitManager(ForwardMessageProto.ForwardMessage forwardMessage) {
        return NetStatusManager.getInstance().needLimit(forwardMessage);
    }

    @Override
    public boolean needShowExternalShareTips(Collection<User> userList, Collection<Conversation> conversationList) {
        return ForwardDialogUtil.needShowExternalShareTips(userList, conversationList);
    }

    /**
     * Each factory below returns a new instance on every call; nothing is cached or shared between
     * callers.
     */
    @Override
    public IMsgItem newDocNoticeMessageItem() {
        return new GroupNotificationCardMessageItem();
    }

    @Override
    public IMsgItem newFileMessageItem() {
        return new FileMessageItem();
    }

    @Override
    public IMsgItem newForwardMessageItem() {
        return new ForwardMessageItem();
    }

    @Override
    public IMsgItem newImageMessageItem() {
        return new ImageMessageItem();
    }

    @Override
    public IMsgItem newLinkMessageItem() {
        return new LinkMessageItem();
    }

    @Override
    public IMsgItem newLocationMessageItem() {
        return new LocationMessageItem();
    }

    @Override
    public IMsgItem newMessageItem() {
        return new MessageItem();
    }

    @Override
    public IMsgItem newMultipleMessageItem() {
        return new MultipleMessageItem();
    }

    @Override
    public IMsgItem newRichTextMessageItem() {
        return new RichTextMessageItem();
    }

    @Override
    public IMsgItem newVideoMessageItem() {
        return new VideoMessageItem();
    }

    @Override
    public IMsgItem newVoiceMessageItem() {
        return new VoiceMessageItem();
    }

    @Override
    public IMsgItem newWechatFileMessageItem() {
        return new WechatFileMessageItem();
    }

    @Override
    public IMsgItem newWechatImageMessageItem() {
        return new WechatImageMessageItem();
    }

    @Override
    public IMsgItem newWechatVideoMessageItem() {
        return new WechatVideoMessageItem();
    }

    @Override
    public IListViewSnapshotHelper new_ListViewSnapshotHelper() {
        return new ListViewSnapshotHelper();
    }

    @Override
    public View new_MessageCombinationListFooterView(Activity activity) {
        return new MessageCombinationListFooterView(activity);
    }

    @Override
    public View new_MessageCombinationListHeaderView(Activity activity) {
        return new MessageCombinationListHeaderView(activity);
    }

    @Override
    public WwRichmessageBase.RichMessage normalizeMessage(WwRichmessageBase.RichMessage content) {
        return MessageItem.normalizeMessage(content);
    }

    @Override
    public Intent obtainCloudDiskImageFileIntent(Activity activity, String fileId, String fileName, String desc, long nameType,
                                                 int sec, int num, int testType, boolean disAbleFromSaveToAlbum) {
        return ShowImageController.obtainCloudDiskImageFileIntent(activity, fileId, fileName, desc, nameType,
                sec, num, testType, disAbleFromSaveToAlbum);
    }

    /**
     * The vid is wrapped in a ConversationID before it is stored, so the reader of
     * "conversation_id" must expect that type, not a long.
     */
    @Override
    public Intent obtainExternalGroupManagerActivityIntent(Activity activity, long vid) {
        Intent intent = new Intent();
        intent.setClass(activity, ExternalGroupManagerActivity.class);
        intent.putExtra("conversation_id", new ConversationID(vid));
        return intent;
    }

    @Override
    public Intent obtainFaceRecognitionIntent(Context context, boolean disAbleFromSaveToAlbum, long vid, long id, int num) {
        return CustomCameraActivity.obtainFaceRecognitionIntent(context, disAbleFromSaveToAlbum,
                vid, id, num);
    }

    @Override
    public Intent obtainGroupSettingActivityIntent(Context context, long vid) {
        return GroupSettingActivity.obtainIntent(context, vid);
    }

    @Override
    public Intent obtainIntentByImageFileIdData(List<ShowImageData> t, int code) {
        return ShowImageController.obtainIntentByImageFileIdData(t, code);
    }

    @Override
    public Intent obtainIntentByImageFileIds(String[] ids, int code, boolean disAbleFromSaveToAlbum) {
        return ShowImageController.obtainIntentByImageFileIds(ids, code, disAbleFromSaveToAlbum);
    }

    @Override
    public Intent obtainIntentByImageMsgId(long vid, long id, long nameType, long sec, int num) {
        return ShowImageController.obtainIntentByImageMsgId(vid, id,
                nameType, sec, num);
    }

    @Override
    public Intent obtainIntentByImagePath(String[] ids, int code, int mask) {
        return ShowImageController.obtainIntentByImagePaths(ids, code, mask);
    }

    @Override
    public Intent obtainIntentByImagePathOrVideoId(List<ShowImageData> path, int code, int mask) {
        return ShowImageController.obtainIntentByImagePathOrVideoId(path, code, mask);
    }

    /**
     * Copies ShowImageParam field by field into extras that ShowImageController reads by these
     * keys. Renaming a key here breaks that screen without any compile error.
     */
    @Override
    public Intent obtainIntentByParam(Context context, ShowImageParam param) {
        Intent intent = new Intent(context,
                ShowImageController.class);
        intent.putExtra("popupAnimation", param.popupAnimation);
        intent.putExtra("launch_action_type",
                param.launchActionType);
        intent.putExtra("image_message_from_type",
                param.imageMessageFromType);
        intent.putExtra("OFF_SCREEN_PAGE_LIMIT",
                param.offScreenPageLimit);
        intent.putExtra("original_file_name",
                param.originalFileName);
        intent.putExtra(
                "OFF_SCREEN_PAGE_LIMIT", param.offScreenPageLimit);
        intent.putExtra("has_top_bar",
                param.hasTopBar);
        intent.putExtra("animate_type", param.animateType);
        intent.putExtra("water_mask",
                param.waterMask);
        intent.putExtra("show_index", param.showIndex);
        intent.putExtra("video_show_delete_btn", param.videoShowDeleteBtn);
        intent.putExtra("video_show_delete_confirm_dialog", param.videoShowDeleteConfirmDialog);
        intent.putExtra("hide_cloud_disk_file_desc_tips", param.hideCloudDiskFileDescTips);
        intent.putExtra("bottom_btn_title", param.bottomBtnTitle);
        intent.putExtra("extra_show_long_click_menu", param.showLongClickMenu);
        // The callback is not placed in the intent as is; the value stored is whatever
        // CallbackHolder.wrap returns.
        intent.putExtra("bottom_btn_action_callback", CallbackHolder.wrap(param.bottomBtnActionCallback));
        intent.putExtra("extra_nav_to_edit", param.navToEdit);
        intent.putExtra("image_message_action_type", param.imageMessageActionType);
        intent.putExtra("image_url_array_init_index", param.urlArrayInitIndex);
        // The media items do not travel in the intent. They are handed to the MediaItemManager
        // singleton together with launchActionType, so calling this changes shared state even if
        // the intent is never started.
        MediaItemManager.getInstance().setItems(param.mediaItems, param.launchActionType);
        return intent;
    }

    /**
     * Every intent from this method carries the same fixed "key_camera_scenes" value. The
     * compression settings are passed through unchanged for CustomCameraActivity to read.
     */
    @Override
    public Intent obtainIntentCustomCameraActivity(Activity activity, CustomCameraActivity_Param param, boolean needCompress, String quality, int bitrate, int fps, float resolution) {
        Intent intent = new Intent(activity, CustomCameraActivity.class);
        intent.putExtra("key_camera_scenes", 2);
        intent.putExtra("key_camera_is_from_jsapi", param.isFromJsapi);
        intent.putExtra("param", param);
        intent.putExtra("key_video_need_compress", needCompress);
        intent.putExtra("key_video_compress_quality", quality);
        intent.putExtra("key_video_compress_bitrate", bitrate);
        intent.putExtra("key_video_compress_fps", fps);
        intent.putExtra("key_video_compress_resolution", resolution);
        return intent;
    }

    @Override
    public Intent obtainIntentForChatRecordDetailActivity(Activity activity) {
        return FavoriteManager.getInstance().obtainIntent_ChatRecordDetailActivity(activity);
    }

    @Override
    public Intent obtainIntentForConvData_CustomerMemberDeDuplicationGroupDetailActivity(Context context, Conversation item, String tips, WwCrmRoom.RoomData roomData) {
        return CustomerMemberDeDuplicationGroupDetailActivity.obtainIntent(context,
                item, tips, roomData);
    }

    /**
     * Despite the "obtain" name, this starts the screen itself and returns no intent.
     */
    @Override
    public void obtainIntentForConvData_ExternalGroupManagerDistributeActivity(Activity activity, Conversation c, String desc, byte[] bytes, String desc2, String msg, boolean refresh) {
        ExternalGroupManagerDistributeFragment.Companion.start(activity, c, desc, bytes, desc2, msg, refresh);
    }

    @Override
    public Intent obtainIntentForConvData_ExternalGroupManagerEntranceNotEditSettingActivity(Context context, Conversation convData, String name, byte[] conversationID) {
        return ExternalGroupManagerEntranceNotEditSettingActivity.obtainIntent(context,
                ExternalGroupManagerEntranceNotEditSettingActivity.class, convData, name, conversationID);
    }

    @Override
    public Intent obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(Context context, Conversation convData, String name, byte[] conversationID) {
        return ExternalGroupManagerEntranceSettingActivity.obtainIntent(context,
                ExternalGroupManagerEntranceSettingActivity.class, convData, name, conversationID);
    }

    /**
     * Despite the "obtain" name, this shows the image directly and returns nothing.
     */
    @Override
    public void obtainIntentForSetting_ShowImageController(Context context, String path, String text) {
        ShowImageController.showImageForSetting(context, path, text);
    }

    /**
     * This and the no-enter-app variant below store appId under the same key as a long. They
     * differ only in the target activity.
     */
    @Override
    public Intent obtainIntent_AppConversationMenuActivity(Context context, long appId) {
        Intent intent = new Intent(context, CommonAppConvMenuActivity.class);
        intent.putExtra("extra_common_app_businessid", appId);
        return intent;
    }

    @Override
    public Intent obtainIntent_AppConversationMenuNoEnterAppActivity(Context context, long appId) {
        Intent intent =  new Intent(context, CommonAppConvMenuHideEnterAppActivity.class);
        intent.putExtra("extra_common_app_businessid", appId);
        return intent;
    }

    @Override
    public Intent obtainIntent_AvatarSelectAlbumActivity(Context context) {
        return new Intent(context, AvatarSelectAlbumActivity.class);
    }

    @Override
    public Intent obtainIntent_ChooseFileFragment(Context context, Long convId, int selected) {
        return ChooseFileFragment.obtainIntent(context, convId, selected);
    }

    @Override
    public Intent obtainIntent_CustomCameraActivity(Context context, CustomCameraActivity_Param cameraActivityParam) {
        return CustomCameraActivity2.obtainIntent(context, cameraActivityParam);
    }

    @Override
    public Intent obtainIntent_CutVideoActivity(Context context, CustomCameraActivity_Param param) {
        return CutVideoActivity.Companion.obtainIntent(context, param) ;
    }

    @Override
    public Intent obtainIntent_GroupMemberActivity(Context context, long vid, int needApproveInvite) {
        return GroupMemberActivity.obtainIntent(context, vid, needApproveInvite);
    }

    @Override
    public Intent obtainIntent_GroupSavedListActivity(Activity activity) {
        return GroupSavedListActivity.obtainIntent(activity);
    }

    @Override
    public Intent obtainIntent_MeetingAppIntroActivity(Context context, long m_pvid) {
        return MeetingAppIntroActivity.obtainIntent(context, m_pvid);
    }

    @Override
    public Intent obtainIntent_MessageListAddMemberShareMessageActivity(Context context, ConversationID conversationID, Message msg) {
        return MessageListAddMemberShareMessageSelectActivity.Companion.obtainIntent(context, conversationID, msg);
    }

    /**
     * The feature flag is read on every call, so switching it changes which activity later intents
     * target without rebuilding anything.
     */
    @Override
    public Intent obtainIntent_MultiCorpNotificationActivity(Context context, Params params) {
        if (FeatureFlags4.MULTI_CORP_NOTIFICATION_V2.getValue()) {
            return MultiCorpNotificationActivityV2.Companion.obtainIntent(context, params);
        } else {
            return MultiCorpNotificationActivity.obtainIntent(context, params);
        }
    }

    @Override
    public Intent obtainIntent_NoNetworkTipsActivity(Context context) {
        return new Intent(context, NoNetworkTipsActivity.class);
    }

    @Override
    public Intent obtainIntent_RichGrpNotificationPreviewActivity(Context context, Long bizReq, String id) {
        return RichGrpNotificationPreviewActivity.Companion.obtainIntent(context, bizReq, id);
    }

    @Override
    public Intent obtainIntent_SensitiveWordsConfigGuideActivity(Context context) {
        return new Intent(context, SensitiveWordsConfigGuideActivity.class);
    }

    /**
     * The int argument selects the language by looking it up in CodeLanguage's map. The cast needs
     * the stored value to be a CodeLanguage. The activity argument is not used; the intent is
     * built from the application context.
     */
    @Override
    public Intent obtainIntent_ShowHighLightCodeActivity(Activity activity, String oldCode, int free) {
        ShowHighLightCodeActivity.IntentArgs args = new ShowHighLightCodeActivity.IntentArgs();
        args.code = oldCode;
        args.language = (CodeLanguage)
                CodeLanguage.getCodeLanguageMap().get(free);
        return ShowHighLightCodeActivity.obtainIntent(WwUtil.applicationContext, args);
    }

    @Override
    public Intent obtainIntent_ShowImageByImageFileId(String path, String text, String nameType, long id, long num,
                                                      String fileName, boolean sec, long h, long w, int msgid,
                                                      int msgType, byte[] fileUrl, byte[] localMsgId, byte[] webPMsgId,
                                                      byte[] fileKey, int fileSize, boolean navToEdit, String imageUrl) {

        // navToEdit is written as an extra after the controller builds the intent. Intent.putExtra
        // replaces any earlier value under the same key, so navToEdit decides "extra_nav_to_edit"
        // whatever the controller set.
        Intent intent = ShowImageController.obtainIntentByImageFileId(path, text, nameType, id, num,
                fileName, sec, h, w, msgid, msgType, fileUrl, localMsgId,
                webPMsgId, fileKey, fileSize, true);
        intent.putExtra("extra_nav_to_edit", navToEdit);
        intent.putExtra("image_url", imageUrl);
        return intent;
    }

    /**
     * Builds the same intent as the method above through that method, then adds the AES key under
     * "file_aeskey". The two builders therefore share every other extra.
     */
    @Override
    public Intent obtainIntent_ShowImageByImageFileId2(String path, String text, String nameType, long id, long num, byte[] fileAesKey, boolean sec, long h, long w, int msgid, int msgType, byte[] fileUrl, byte[] localMsgId, byte[] webPMsgId, byte[] fileKey, int fileSize, boolean navToEdit, String imageUrl) {
        Intent intent = obtainIntent_ShowImageByImageFileId(path, text, nameType, id, num, "", sec, h, w, msgid, msgType, fileUrl, localMsgId,
                webPMsgId, fileKey, fileSize, navToEdit, imageUrl);
        intent.putExtra("file_aeskey", fileAesKey);
        return intent;
    }

    /**
     * Like the file-id builder, navToEdit is applied after the controller call, so it overrides
     * any value the controller stored under that key.
     */
    @Override
    public Intent obtainIntent_ShowImageByImagePath(Context context, String imagePath, long width, long flags, long conversationId, long sender, int msgId, boolean navToEdit) {
        Intent intent = ShowImageController.obtainIntentBySingleImagePath(context, imagePath, width,
                flags, 0L, sender, msgId, null);
        intent.putExtra("extra_nav_to_edit", navToEdit);
        return intent;
    }

    @Override
    public Intent obtainIntent_ShowMultiHeadActivity(Context context, @NonNull ShowMultiHeadParams headParam) {
        return ShowMultiHeadActivity.obtainIntent(context, headParam);
    }

    @Override
    public String[] obtainPostEditImagePaths_CommonImagePagerActivity(Intent intent) {
        return CommonImagePagerActivity.obtainPostEditImagePaths(intent);
    }

    @Override
    public List<String> obtainSelectedImagePathList(Intent data) {
        return MediaPathUtil.getSelectedImagePathList(data);
    }
}
