package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant$ForwardParam;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.AddMemberShareMessageHelper;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.model.ToolPanelFloatingHelper;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.weworklocal.foundation.callback.Function2;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import rx.Observable;
import unnamed.ConversationItem2;
import unnamed.ShowImageData;
import unnamed.NetStatusManager;
import unnamed.UserManagerProvider;
import unnamed.KeyWordsFilterHelper;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.MediaItemManager;
import unnamed.FeatureSwitch;
import unnamed.ForwardCallback;
import unnamed.ForwardMessageHolder;
import unnamed.ConversationStateManager;
import unnamed.MessageFileCheckKt;
import unnamed.CrossNetworkLimitCallback;
import unnamed.ExpressionManager;
import unnamed.DialogUtil;
import unnamed.HistoryResult;
import unnamed.CollectionEntity;
import unnamed.HistoryCallback;
import unnamed.GroupSettingEngine;
import unnamed.ToastUtil2;
import unnamed.DrawerManager;
import unnamed.MessageManager2;
import unnamed.HandlerManager;
import unnamed.MessageConvertUtil;
import unnamed.GlideImageLoader;
import unnamed.CollectionUtil;
import unnamed.BuildFlags;
import unnamed.MessageFilter5;

/**
 * IMsg implementation that mostly forwards to message-module helpers. Only the forward
 * confirmation, conversation typing, the create-external-group check and the forward-message
 * conversion hold their own logic.
 */
public class MsgApiImpl implements IMsg {

    @Override
    public void checkAndInjectCloseButtonOnTopBar_ToolPanel(Activity activity) {
        ToolPanelFloatingHelper.Companion.getInstanceLazy().applyTopBarTint(activity);
    }

    @Override
    public void checkAndInjectCloseButtonOnTopBar_ToolPanelFloatingHelper(Activity activity) {
        ToolPanelFloatingHelper.Companion.getInstanceLazy().applyTopBarTint(activity);
    }

    @Override
    public void checkAndInjectCloseButtonWithTopBar_ToolPanel(Activity activity, TopBarView topBarView) {
        ToolPanelFloatingHelper.Companion.getInstanceLazy().applyTopBarTintTo(activity, topBarView);

    }

    @Override
    public void checkAndRecordDrawerActivity_DrawerManager(@androidx.annotation.NonNull Class<? extends Activity> clazz, int requestCode) {
        DrawerManager.Companion.checkAndRecordDrawerActivity(clazz, requestCode);
    }

    /**
     * Builds and shows the multi-target forward confirmation. It returns false only when no
     * conversation or user target was collected. The confirm dialog itself appears asynchronously,
     * and only after the forward check succeeds, so true does not mean it was shown.
     */
    @Override
    public boolean checkAndShowMsgForwardMultiConfirm(Activity context, Intent intent,
                                                      boolean singleTarget, List<? extends Object> selectedObjects,
                                                      String title, boolean showSender,
                                                      boolean setRes,
                                                      com.tencent.weworklocal.foundation.callback.Function2<List<User>, List<Conversation>, Boolean> filter,
                                                      ForwardCallback callback) {
        com.tencent.wework.common.model.ResourceKey summaryKey = null;
        java.lang.CharSequence tips = intent.getCharSequenceExtra("extra_key_select_tips");

        String imageUrl = intent.getStringExtra("select_extra_key_forward_single_pic_msg_url");
        long imageSize = intent.getLongExtra("select_extra_key_forward_single_pic_msg_size", 0);
        byte[] encryptkey = intent.getByteArrayExtra("select_extra_key_forward_single_pic_encrypt_enkey");
        byte[] randomkey = intent.getByteArrayExtra("select_extra_key_forward_single_pic_encrypt_randomkey");
        byte[] sessionId = intent.getByteArrayExtra("select_extra_key_forward_single_pic_encrypt_sessionid");
        java.lang.String wxaTitle = intent.getStringExtra("select_extra_key_forward_wxa_title");
        java.lang.String wxaThumbUrl = intent.getStringExtra("select_extra_key_forward_wxa_thumb_url");
        java.lang.String wxaThumbFileId = intent.getStringExtra("select_extra_key_forward_wxa_thumb_file_id");
        long wxaThumbSize = intent.getLongExtra("select_extra_key_forward_wxa_thumb_size", 0);
        byte[] wxaThumbAesKey = intent.getByteArrayExtra("select_extra_key_forward_wxa_thumb_aes_key");
        boolean isWxa = intent.getBooleanExtra("select_extra_key_forward_is_wxa", false);
        boolean isSaas = intent.getBooleanExtra("select_extra_key_forward_is_saas", false);
        boolean isDocPermission = intent.getBooleanExtra("select_extra_key_forward_is_doc_permission", false);
        boolean showTipsForwardToExternal = intent.getBooleanExtra("select_extra_key_show_tips_forward_to_external_folder", false);
        DocForwardParams docForwardParams = intent.getParcelableExtra("select_extra_key_forward_doc_permission_msg");

        // Summary priority: a ResourceKey payload, then the media param extra, then a
        // ResourceBaseKey payload. The media param wins even when the payload is a
        // ResourceBaseKey.
        Parcelable payload = intent.getParcelableExtra("select_extra_key_forward_summary");
        if (payload instanceof ResourceKey) {
            summaryKey = (ResourceKey) payload;
        } else if (intent.getParcelableExtra("select_extra_key_media_param") instanceof CommonSelectFragment_CommonSelectParams.CommonMediaParam) {
            summaryKey = new ResourceKey((CommonSelectFragment_CommonSelectParams.CommonMediaParam) intent.getParcelableExtra("select_extra_key_media_param"));
        } else if (payload instanceof ResourceBaseKey) {
            // Only the message type and path are carried over from the base key. Every other
            // ResourceKey field keeps its default.
            ResourceBaseKey baseKey = (ResourceBaseKey)payload;
            summaryKey = new ResourceKey();
            ((ResourceKey)summaryKey).mMessageType = baseKey.mMessageType;
            ((ResourceKey)summaryKey).mPath = baseKey.mPath;
        }
        // An image summary overrides all the single-pic extras read above. Any other type replaces
        // the tips with its value.
        if (summaryKey != null) {
            if (MessageItem.isImageMessage(summaryKey.mMessageType)) {
                imageUrl = summaryKey.mValue;
                imageSize = summaryKey.mSize;
                encryptkey = summaryKey.mEncryptKey;
                randomkey = summaryKey.mRandomKey;
                sessionId = summaryKey.mSessionId;
            } else {
                tips = StringUtils3.toStringSafe(summaryKey.mValue);
            }
        }

        // Empty tips fall back to the title, so the dialog text is never left blank while a title
        // exists.
        if (TextUtils.isEmpty(tips)) {
            tips = StringUtils3.toStringSafe(title);
        }

        final int DEFAULT_TITLE_MULTI_PIC_ID = ResourceIds11.forward_title_multi;
        final int DEFAULT_TITLE_ONE_PIC_ID = ResourceIds11.forward_title_single;

        final CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        final List<Conversation> conversations = new ArrayList<>();
        final List<User> users = new ArrayList<>();
        boolean saasUser = false;

        List<CommonDialogUtil.Param.PhotoImageKeys> photoImageKeysList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Items that are not IContactItem, and types other than 3 and 1, are ignored.
        for (Object obj : selectedObjects) {
            if (obj instanceof IContactItem) {
                IContactItem item = (IContactItem) obj;
                switch (item.getType()) {
                    case 3: {
                        if (!(item.getPayload() instanceof ConversationItem2)) {
                            continue;
                        }

                        ConversationItem2 conversationItem = (ConversationItem2) item.getPayload();
                        if (conversationItem == null) {
                            conversationItem = ConversationEngine.getInstance().findItemByRemoteId(((IContactItem) obj).getItemId());
                        }
                        if (conversationItem != null) {
                            CommonDialogUtil.Param.PhotoImageKeys photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys(conversationItem.getPhotoUrl(), conversationItem.getMemberPhotoUrls(), conversationItem.getPhotoKeys());
                            photoImageKeys.setConversationId(conversationItem.getConversationId());
                            photoImageKeys.setDesc(conversationItem.getName());
                            param.addPhotoImage(photoImageKeys);
                            conversations.add(conversationItem.getConversation());
                            // Once any target reports a SaaS user, the flag stays true for the
                            // rest of the loop.
                            if (!saasUser) {
                                saasUser = conversationItem.hasSaasUser();
                            }
                        }
                        break;
                    }
                    case 1: {
                        String name = item.getUser().getDisplayName();
                        if (!TextUtils.isEmpty(name)) {
                            // The separator goes only between names. A user with an empty display
                            // name is still added as a target.
                            if (sb.length() > 0) {
                                sb.append(WwUtil.getString(ResourceIds11.name_separator));
                            }
                            sb.append(name);
                        }
                        CommonDialogUtil.Param.PhotoImageKeys photoImageKeys;
                        // With setRes, every user shares the first PhotoImageKeys in the list, so
                        // all users together count as one dialog target. Without it, each user
                        // gets an entry of its own.
                        if (setRes) {
                            photoImageKeys = WwUtil.getFirst(photoImageKeysList);
                            if (photoImageKeys == null) {
                                photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys();
                                photoImageKeysList.add(photoImageKeys);
                            }
                        } else {
                            photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys();
                            photoImageKeysList.add(photoImageKeys);
                        }
                        photoImageKeys.addKey(new ResourceKey(7, item.getUser().getHeadUrl(),
                                        item.getUser().getRemoteId(), item.getUser().getCorpId()),
                                setRes);
                        // The description is the running name list, not just this user's name. For
                        // users A and B without setRes, the entries read "A" and "A<separator>B".
                        // With setRes, the one shared entry ends as the full list.
                        photoImageKeys.setDesc(sb.toString());
                        users.add(item.getUser());
                        if (!saasUser) {
                            saasUser = item.getUser().hasSaasUser();
                        }
                        break;
                    }
                }
            }
        }
        // User entries are added after all conversation entries, so conversations come first in
        // the dialog.
        if (photoImageKeysList.size() > 0) {
            param.addPhotoImages(photoImageKeysList);
        }
        // Nothing is shown when there is no target.
        if (param.getPhotoImageCount() < 1) {
            return false;
        }
        String cancel = WwUtil.getString(ResourceIds11.cancel);
        String ok;
        if (singleTarget) {
            ok = WwUtil.getString(ResourceIds11.send);
        } else {
            // The count is of photo entries, not people. Two conversations plus three users with
            // setRes give 3. The same three users without setRes give 5.
            ok = String.format(WwUtil.getString(ResourceIds11.send_with_count), String.valueOf(param.getPhotoImageCount()));
        }
        // The multi-target title is used only for more than one photo entry.
        param.setTitle(WwUtil.getString(param.getPhotoImageCount() > 1 ? DEFAULT_TITLE_MULTI_PIC_ID : DEFAULT_TITLE_ONE_PIC_ID));
        param.setTextInfo(tips);
        param.setOkText(ok);
        param.setCancelText(cancel);
        param.setWxaThumbUrl(wxaThumbUrl);
        param.setWxaThumbFileId(wxaThumbFileId);
        param.setWxaThumbSize(wxaThumbSize);
        // A null or zero-length AES key is left unset rather than passed on.
        if (wxaThumbAesKey != null && wxaThumbAesKey.length > 0) {
            param.setWxaThumbAesKey(wxaThumbAesKey);
        }
        param.setWxa(isWxa);
        param.setSaas(isSaas);
        param.setWxaTitle(wxaTitle);
        // With no summary from the extras, one is built from the single-pic image fields,
        // including its encryption keys and size.
        if (summaryKey == null) {
            summaryKey = new ResourceKey(7, imageUrl);
            summaryKey.mEncryptKey = encryptkey;
            summaryKey.mRandomKey = randomkey;
            summaryKey.mSessionId = sessionId;
            summaryKey.mSize = imageSize;
        }
        param.setContent(summaryKey);
        param.setDocPermissionMsg(isDocPermission);
        param.setDocForwardParams(docForwardParams);
        // The multi-user tip takes precedence over the external tip. Both alerts replace the
        // forward flow entirely, yet the method still returns true.
        if (users.size() > 1 && showSender) {
            DialogUtil.showAlert(context, WwUtil.getString(ResourceIds11.multi_user_forward_tip), null, WwUtil.getString(ResourceIds11.multi_user_forward_tip_confirm), null, null);
        } else if (saasUser && showTipsForwardToExternal) {
            DialogUtil.showAlert(context, null, WwUtil.getString(ResourceIds11.external_forward_tip), WwUtil.getString(ResourceIds11.external_forward_tip_confirm), null, null);
        } else {
            // The suffix settings apply only on the path that can reach the confirm dialog.
            final SelectFactoryConstant$ForwardParam forwardParam = intent.getParcelableExtra("select_extra_key_forward_param");
            if (forwardParam != null) {
                param.setTextInfoSuffixResId(forwardParam.textInfoSuffix);
                param.setUserNameSuffixString(forwardParam.userNameSuffix);
                param.setUserNameSuffixStringColor(forwardParam.userNameSuffixColor);
            }
            ForwardMessageHolder.getInstance().check(context, users, conversations, false, new HistoryCallback() {

                @Override
                public void onResult(int i, HistoryResult historyResult) {
                    // A nonzero result shows nothing and never invokes callback.
                    if (i == 0) {
                        // The filter is evaluated only after the check succeeds, using the final
                        // target lists.
                        param.setShowExternalShareTips(filter.apply(users, conversations));
                        Activity activity = context;
                        List selected = ForwardMessageHolder.getInstance().getForwardMessages();
                        WwUtil.checkNotNull(selected);
                        // When the large-file warning is shown, it replaces the confirm dialog.
                        if (MessageFileCheckKt.showLargeFileWarningDefault(activity, selected, conversations)) {
                            return;
                        }
                        ForwardDialogUtil.showForwardConfirmDialog(context, param, callback);
                    }
                }
            });
        }
        return true;
    }

    @Override
    public int checkConversationItemType(ConversationItem2 item) {
        int type = 0;
        if (item != null) {
            if (item.isServiceAccount()) {
                type = 1;
            } else if (item.isConferenceCall()) {
                type = 2;
            } else if (item.isSingleChat() && item.isWechatTeam()) {
                type = 3;
            } else if (item.isWechatPad()) {
                type = 4;
            }
        }
        return type;
    }

    @Override
    public boolean checkExternalFileMessageAvailable_MessageManager(Context context, long conversation, Object files) {
        return MessageManager2.checkMessageSizeLimit(context, conversation, (CollectionEntity) files);
    }

    @Override
    public void checkFileStatus(Activity activity, IMsgItem msg, ICommonResultCallback callback) {
        BuildFlags.checkFileStatus(activity, (MessageItem) msg, callback);
    }

    @Override
    public boolean checkInviteMemberForExternalConversation(Context context, long conversationId, Collection<User> invitedUsers, ICommonResultCallback callback) {
        return GroupSettingEngine.confirmExternalInvite(context, conversationId, invitedUsers, callback);
    }

    @Override
    public String checkMemberRestrictionForCreateWechatInterflowGroup(Context context, int count) {
        return BuildFlags.checkCreateGroupMemberRestriction(context, count);
    }

    @Override
    public String checkMemberRestrictionForInviteWechatInterflowGroup(Context context, ConversationID conversationId, int candidateMemberCount) {
        return BuildFlags.checkInviteMemberRestriction(context, conversationId, candidateMemberCount);
    }

    @Override
    public String checkMemberRestrictionForWechatInterflowGroup(Context context, ConversationID conversationId, int candidateMemberCount) {
        return BuildFlags.checkGroupMemberRestriction(context, conversationId, candidateMemberCount);
    }

    @Override
    public boolean checkMessageSendValidity(Context context, long conversation) {
        return MessageManager2.checkMessageSendValidity(context, conversation);
    }

    @Override
    public boolean checkSelfExit(Context context, long conversation) {
        return MessageManager2.checkSelfExit(context, conversation);
    }

    @Override
    public boolean checkShareHistoryMessages(Context context, List<IMsgItem> messages, ICommonResultCallback callback) {
        return MessageManager2.checkMergeForwardable(context, MessageItem.safeCastList(messages), callback);
    }

    /**
     * Collects the current members of the source conversation, applies the WeChat interflow member
     * restriction if needed, and then runs the external invite check.
     */
    @Override
    public void checkUserForCreateExternalGroupOnClick(Context context, long sourceConversationId, Collection<User> usersForCreateExternalGroup, ICommonResultCallback resultCallback) {
        // If the source conversation is not found, the existing member set stays empty. Only the
        // new users then count.
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(sourceConversationId);
        Collection<Long> existingUsers = new HashSet<>();
        boolean hasLimit = true;
        if (conversationItem != null) {
            // A single chat adds the login user explicitly. The HashSet drops duplicates if the
            // member ids already contain it.
            if (conversationItem.isSingleChat()) {
                existingUsers.add(FeatureSwitch.getLoginUserId());
                existingUsers.addAll(conversationItem.getMemberIds());
            } else {
                existingUsers.addAll(conversationItem.getMemberIds());
            }

            Logger3.log("MsgApiImpl", "checkUserForCreateExternalGroupOnClick existMembers count", existingUsers.size());
        }
        // The member restriction is consulted only when a WeChat user is among the existing or the
        // new users.
        if (UserManagerProvider.getUserManager().hasWechat(existingUsers)
                || UserManagerProvider.getUserManager().hasWechat(WwUtil.toUserIds(usersForCreateExternalGroup))) {
            // Existing members are added to new users without removing overlap between the two.
            // Three members plus two new users check 5.
            String restrictionTip = checkMemberRestrictionForCreateWechatInterflowGroup(
                    context,
                    existingUsers.size() + WwUtil.sizeOf(usersForCreateExternalGroup)
            );
            // hasLimit is true when no restriction tip came back, and only then does the invite
            // check run.
            hasLimit = TextUtils.isEmpty(restrictionTip);
        }
        // The && skips the invite check when a restriction tip was returned. In that case
        // resultCallback is never called.
        boolean flag = hasLimit && checkInviteMemberForExternalConversation(context, sourceConversationId, usersForCreateExternalGroup, new ICommonResultCallback() {

            @Override
            public void onResult(int errCode) {
                if (errCode == 0) {
                    ToastUtil2.show(WwUtil.getString(ResourceIds11.invite_success_toast));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(errCode);
                }
            }
        });
        // A true return from the invite check reports 0 at once, without waiting for the inner
        // callback. That callback may still call resultCallback again later.
        if (flag && resultCallback != null) {
            resultCallback.onResult(0);
        }
    }

    @Override
    public void check_CrossNetworkLimitManager(Context context, IMsgItem msg, int networkID, CrossNetworkLimitCallback callback) {
        NetStatusManager.getInstance().check(context, MessageItem.safeCast(msg), networkID, callback);
    }

    @Override
    public void check_KeyWordsFilterHelper(ConversationID conversationID,
                                           String text,
                                           int source,
                                           ICommonStringsCallback callback,
                                           String from, String to) {
        KeyWordsFilterHelper.getSharedInstance().checkKeyWordsIntercept(conversationID, text, source, callback, from, to);
    }

    @Override
    public void check_MessageForwardHelper(Context context, Collection<User> messageReceivers, Collection<Conversation> toConversations, boolean isPersonal, HistoryCallback callback) {
        ForwardMessageHolder.getInstance().check(context, messageReceivers, toConversations, isPersonal, callback);
    }

    /**
     * A non-empty remark always wins. Otherwise the name is used, and with both empty the result
     * is "", never null.
     */
    @Override
    public String chooseConvNameOrRemark(String conversationName, String conversationRemark) {
        boolean bNameEmpty = TextUtils.isEmpty(conversationName);
        boolean bRemarkEmpty = TextUtils.isEmpty(conversationRemark);
        String where = "";
        if (bNameEmpty && bRemarkEmpty) {
            where = "";
        } else if (!bNameEmpty && bRemarkEmpty) {
            where = conversationName;
        } else if (bNameEmpty && !bRemarkEmpty) {
            where = conversationRemark;
        } else if (!bNameEmpty && !bRemarkEmpty) {
            where = conversationRemark;
        }
        return where;
    }

    @Override
    public void clearAllTransform_VoiceMessageTransformHelper() {
        HandlerManager.getInstance().clearAllTransform();
    }

    @Override
    public void clearCache() {
        MessageManager2.getInstance().clearCache();
    }

    @Override
    public void clearCacheConversation() {
        ConversationStateManager.getInstance().release();
    }

    @Override
    public void clearCache_ExpressionManager() {
        ExpressionManager.resetInstance();
    }

    @Override
    public void clearList_AddMemberShareMessageHelper() {
        AddMemberShareMessageHelper.Companion.getInstanceLazy().clearList();
    }

    @Override
    public void clear_AddMemberShareMessageHelper() {
        AddMemberShareMessageHelper.Companion.getInstanceLazy().clear();
    }

    @Override
    public List<ShowImageData> convertFileIdToShowImageData(List<String> fileIds, int startPosition, int timestamp, int showImageMode) {
        return MediaItemManager.fromFilePaths(fileIds, startPosition, timestamp, showImageMode);
    }

    @Override
    public List<ShowImageData> convertFileMessageToShowImageData(List<WwRichmessage.FileMessage> fileMessages, int startPosition, int timestamp, int showImageMode) {
        return MediaItemManager.fromFileMessages(fileMessages, startPosition, timestamp, showImageMode);
    }

    @Nullable
    @Override
    public WwMessage.Message convertForwardMessageToMessage(List<Extension> extensions, ForwardMessageProto.ForwardMessage forwardMsg) {
        // The first extension present on the message wins, so the order of extensions matters.
        // Null inputs or no match give null.
        if (extensions != null && forwardMsg != null) {
            for (Extension ext : extensions) {
                MessageNano msgAnyItem = (MessageNano) forwardMsg.getExtension(ext);
                if (msgAnyItem != null) {
                    WwMessage.Message message = new WwMessage.Message();
                    message.contentType = forwardMsg.contenttype;
                    // The content is the serialized extension message, paired with the forward
                    // message's content type.
                    message.content = MessageNano.toByteArray(msgAnyItem);
                    return message;
                }
            }
        }
        return null;
    }

    @androidx.annotation.NonNull
    @Override
    public List<WwMessage.Message> convertForwardMessagesToMessages(List<ForwardMessageProto.ForwardMessage> forwardMsgs) {
        // Null or empty input returns Collections.emptyList(), which is immutable, so callers must
        // not add to it.
        if (CollectionUtil.isEmpty(forwardMsgs)) {
            return Collections.emptyList();
        }

        List<WwMessage.Message> newMessages = new ArrayList<>(forwardMsgs.size());
        // Extensions are fetched once for the whole batch. Messages with no matching extension are
        // dropped, so the result may be shorter than the input.
        List<Extension> extensions = getForwardMessageExtensions();
        for (ForwardMessageProto.ForwardMessage forwardMsg : forwardMsgs) {
            WwMessage.Message msg = convertForwardMessageToMessage(extensions, forwardMsg);
            if (msg != null) {
                newMessages.add(msg);
            }
        }
        return newMessages;
    }

    @Override
    public Observable<String> convertLocalUrlToSaasUrl(String localBigImagePath) {
        return MessageConvertUtil.loadImagePath(localBigImagePath);
    }

    @Override
    public String convertToCH_ExpressionManager(String expressionCode) {
        return ExpressionManager.replaceShortcuts(expressionCode);
    }

    @Override
    public List<ShowImageData> convertVideoToShowImageData(List<WwRichmessage.VideoMessage> videoMessages, int startPosition) {
        return MediaItemManager.fromVideoMessages(videoMessages, startPosition);
    }

    @Override
    public List<ShowImageData> convertWebUrlToShowImageData(List<String> webUrls, int startPosition, int jumpPosition) {
        return MediaItemManager.fromImagePaths(webUrls, startPosition, jumpPosition);
    }

    @Override
    public String copyFileToTempFileCache(String filePath) {
        return FileDownloadEngine.copyFileToTempFileCache(filePath);
    }

    @Override
    public IMsgItem createBaseItem(IMsgItem previousItem, @Nullable WwConversation.Conversation conversation, Message message, int source) {
        return MessageItem.createBaseItem(MessageItem.safeCast(previousItem), conversation, message, source);
    }

    @Override
    public IMsgItem createCloudDiskMessageItem(WwRichmessage.FileMessage fileMessage, int fileCategory) {
        return MessageItem.createCloudDiskMessageItem(fileMessage, fileCategory);
    }

    @Override
    public IMsgItem createCloudDiskMessageItemNew(WwRichmessage.FileMessage fileMessage, int fileCategory) {
        return MessageItem.createCloudDiskMessageItemNew(fileMessage, fileCategory);
    }

    @Override
    public IMsgItem createCollectionMessageItem(IMsgItem item, long id, WwMessage.Message msg, int index, long ids, long count) {
        return MessageItem.createCollectionMessageItem((MessageItem) item, id, msg, index, ids, count);
    }

    @Override
    public IMsgItem createEmotionMessageItem(WwRichmessage.EmotionMessage message) {
        return MessageItem.createEmotionMessageItem(message);
    }

    @Override
    public IMsgItem createItem(IMsgItem previousItem, WwConversation.Conversation conversation, Message message, byte[] key) {
        return MessageItem.createItem(MessageItem.safeCast(previousItem), conversation, message, key);
    }

    @Override
    public IMsgItem createLocationMessageBaseItemForForward(WwRichmessage.LocationMessage locationMessage) {
        return MessageItem.createLocationMessageBaseItemForForward(locationMessage);
    }

    @Override
    public IMsgItem createRichTextMessageItem(Message message) {
        return MessageItem.createItem(new RichTextMessageItem(), null, message);
    }

    @Override
    public void deleteGlideCacheByKey_GlideImgLoader(String key) {
        GlideImageLoader.deleteCacheByUrl(key);
    }

    @Override
    public boolean deleteMessage(Context context, Conversation conversation, Message message, ICommonResultCallback callback) {
        return MessageManager2.getInstance().deleteMessage(context, conversation, message, callback);
    }

    @Override
    public WwMessageLimit.MessageLimitResp doLimitMessageLimit_MessageLimitManager(ConversationItem2 conversation, IMsgItem previousMsg, IMsgItem msgItem, boolean result) {
        return MessageFilter5.getInstance().doLimit(ConversationItem.of(conversation), MessageItem.safeCast(previousMsg), MessageItem.safeCast(msgItem), result);
    }

}
