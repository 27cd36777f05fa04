package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.JumpEmptyActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.TbsClickListenerActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.controller.ConversationListFragment;
import com.tencent.wework.msg.controller.ConversationListFragmentV2;
import com.tencent.wework.msg.controller.CustomCameraActivity;
import com.tencent.wework.msg.controller.HelpBarSettingActivity;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.AddMemberShareMessageHelper;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.GroupNotificationCardMessageItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.wework.msg.model.WechatImageMessageItem;
import com.tencent.wework.msg.model.WechatVideoMessageItem;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.weworklocal.foundation.callback.GetSdkVerifyInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.msg.api.AddMemberShareMessageHelperDefine$SelectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CustomerServiceProvider;
import unnamed.ConversationItem2;
import unnamed.MessageListAdapter;
import unnamed.DimenRes2;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.WSNewCorpAppDetailCallback;
import unnamed.AlbumEngine;
import unnamed.OpenApiEngine;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.CollectionCardHelper;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.StorageCleanMockProgressEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.AlbumBucketLoader;
import unnamed.FileCheckManager;
import unnamed.ConversationRouter;
import unnamed.DefaultGroupNoticeSplitter;
import unnamed.GroupSettingEngine;
import unnamed.MessageManager;
import unnamed.GroupNotificationCardDrawHelper;
import unnamed.SessionKey;
import unnamed.SafeCastKt;
import unnamed.MessageManager2;
import unnamed.MessageCheckUtil;
import unnamed.AccountProvider;
import unnamed.ConversationEncryptHelper;
import unnamed.MailCardMessageUtil;
import unnamed.FeatureFlags4;
import unnamed.ClipboardHelper2;

/**
 * Adapter that exposes the message module through IMsg. Most methods forward to one helper. Many
 * accessors cast the IMsgItem without checking its type, so callers must pass the matching item
 * class or get a ClassCastException.
 */
public class MsgApiImpl implements IMsg {

    @Override
    public List<IMsgItem> getGroupNoticeSplitMessageItems(IMsgItem iMsgItem) {
        // Any other item type gets the shared immutable empty list. Adding to that result throws,
        // while a real result is a fresh ArrayList the caller may change.
        if (!(iMsgItem instanceof GroupNotificationCardMessageItem)) {
            return Collections.emptyList();
        }
        // Notices are split with the default splitter. The helper's result is copied into a new
        // ArrayList, so the returned list belongs to the caller.
        return new ArrayList<>(GroupNotificationCardDrawHelper.INSTANCE.buildTempMessageItems((GroupNotificationCardMessageItem) iMsgItem, DefaultGroupNoticeSplitter.INSTANCE));
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getImageMessageMD5(WwMessage.Message message) {
        return MessageItem.getImageMessageMD5(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public boolean getIsSupportForwardMessageMergeForward() {
        return MessageManager2.SUPPORT_MERGE_FORWARD;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Class getJumpEmptyActivityClass() {
        return JumpEmptyActivity.class;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public LocationDataItem getLocationDataItem(IMsgItem iMsgItem) {
        // Unchecked cast. A non-location item throws ClassCastException, and a null item throws
        // NullPointerException on the call. getLocationMessage below is the type-checked variant.
        return ((LocationMessageItem) iMsgItem).getLocationDataItem();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public LocationDataItem getLocationMessage(IMsgItem iMsgItem) {
        // Null and non-MessageItem inputs both give null, since instanceof is false for null.
        if (iMsgItem instanceof MessageItem) {
            return LocationDataItem.fromLocationMessage(((MessageItem) iMsgItem).getLocationMessage());
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwRichmessage.TcntDocumentMessage getMailDocumentMessage(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.getMailDocumentMessage(linkMessage);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getMailFileCardLayout() {
        return ResourceIds6.mail_file_card;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getMailFileCardSummary(WwRichmessage.FileMessage fileMessage) {
        return MailCardMessageUtil.getMailCardTitle(fileMessage, "");
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public SuperFragment getMedicalNewNotificationFragment() {
        return CustomerServiceProvider.getCustomerService().initMedicalNewNotificationFragment();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getMemberCount_ConversationItem(Conversation conversation) {
        return ConversationItem.getMemberCount(conversation);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getMemberNumber() {
        return GroupSettingEngine.getInstance().getMemberCount();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getMergeForwardMessageName(long id) {
        return MessageManager2.getConversationTitle(id);
    }

    /**
     * Unchecked cast, as in getMessageEntity, getMessageExtra, getSendTime, getSeqence, getStatus
     * and getTimeDesc. Only MessageItem instances may be passed.
     */
    @Override // com.tencent.wework.msg.api.IMsg
    public Message getMessage(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getMessage();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public MessageNano getMessageEntity(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getMessageEntity();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwMessage.MessageExtras getMessageExtra(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getMessageExtra();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public long getMessageFlag(Message message) {
        return MessageItem.getMessageFlag(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public MessageID getMessageID(WwMessage.Message message) {
        return MessageItem.getMessageID(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public long getMessageId(Message message) {
        return MessageItem.getMessageId(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwMessage.Message getMessageInfo(IMsgItem iMsgItem) {
        // Unlike the cast-based getters, this returns null for null or any other item type.
        if (iMsgItem instanceof MessageItem) {
            return ((MessageItem) iMsgItem).getMessageInfo();
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public IMsgItem getMessageItem(long conversationId, long messageId) {
        return MessageManager2.getInstance().getMessageItem(conversationId, messageId);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getMessageItemContentType(View view) {
        // Returns 0 for a null view, the same value as "nothing found". Callers cannot tell the
        // two cases apart.
        if (view == null) {
            return 0;
        }
        // Walk up the view hierarchy until the window's decor view is reached
        while (true) {
            // Stops at the window's decor view. It is matched by class name because that class is
            // internal to the platform and cannot be named in an instanceof check.
            if (!TextUtils.equals(view.getClass().getName(), "com.android.internal.policy.DecorView")) {
                Logger3.log("msgviewlog", "parentView:" + view.getClass().getSimpleName());
                if (view instanceof MessageListBaseItemView) {
                    MessageListBaseItemView messageListBaseItemView = (MessageListBaseItemView) view;
                    Logger3.log("msgviewlog", "itemView:" + messageListBaseItemView.getClass().getSimpleName());
                    MessageBaseItem messageItem2 = messageListBaseItemView.getMessageItem();
                    // Zero stands for "no answer here": no item is bound to the view, or the item
                    // has no message info.
                    int i = (messageItem2 == null || messageItem2.getMessageInfo() == null) ? 0 : messageItem2.getMessageInfo().contentType;
                    Logger3.log("msgviewlog", "contentType:" + i);
                    // Only a positive content type ends the walk. A zero or negative value keeps
                    // climbing, so an enclosing item view can still supply one.
                    if (i > 0) {
                        return i;
                    }
                }
                // The root view's parent is not a View, so the walk also ends there when no decor
                // view is met. Every path that finds nothing returns 0.
                if (!(view.getParent() instanceof View)) {
                    break;
                }
                view = (View) view.getParent();
            } else {
                break;
            }
        }
        return 0;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void getMessageItemList(IMsgItem iMsgItem, List<IMsgItem> list) {
        // Appends to the caller's list and never clears it. If the list is null or the item is not
        // a MultipleMessageItem, nothing happens and nothing is returned.
        if ((iMsgItem instanceof MultipleMessageItem) && list != null) {
            list.addAll(((MultipleMessageItem) iMsgItem).getMessageItemList());
        }
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getMessageItemName(View view) {
        String simpleName;
        // A null view yields "", the same value as when no ancestor holds a message item.
        if (view == null) {
            return "";
        }
        // Walk up the view hierarchy until the window's decor view is reached
        while (true) {
            if (!TextUtils.equals(view.getClass().getName(), "com.android.internal.policy.DecorView")) {
                if (view instanceof MessageListBaseItemView) {
                    MessageItem messageItem2 = ((MessageListBaseItemView) view).getMessageItem();
                    if (messageItem2 == null) {
                        simpleName = "";
                    } else {
                        simpleName = messageItem2.getClass().getSimpleName();
                    }
                    // A missing item gives a blank name, so the walk goes on to the ancestors
                    // rather than returning "".
                    if (!StringUtils3.isBlankString(simpleName)) {
                        return simpleName;
                    }
                }
                if (!(view.getParent() instanceof View)) {
                    break;
                }
                view = (View) view.getParent();
            } else {
                break;
            }
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void getMessageList(ICommonTypedResultCallback<WwMail.NewMailTips> iCommonTypedResultCallback) {
        handleGetMailCallback(iCommonTypedResultCallback);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Class getMessageListActivityClass() {
        return MessageListActivity.class;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public long getMessageRemoteId(Message message) {
        return MessageItem.getMessageRemoteId(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwMessage.ExtraSourceNet getMessageSourceNet(IMsgItem iMsgItem) {
        // Goes through safeCast instead of a plain cast, unlike the sibling getters that cast
        // directly.
        return MessageItem.getMessageSourceNet(MessageItem.safeCast(iMsgItem));
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getMessageSourceNetStatus(IMsgItem iMsgItem) {
        return MessageItem.getMessageSourceNetStatus(MessageItem.safeCast(iMsgItem));
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getMessageType(WwMessage.Message message) {
        return MessageItem.getMessageType(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Fragment getNewConversationListFragment() {
        // The flag is read on every call, and each call builds a new fragment. A flag change takes
        // effect for the next fragment requested.
        if (FeatureFlags4.CONVERSATION_LIST_V2.get().booleanValue()) {
            return new ConversationListFragmentV2();
        }
        return new ConversationListFragment();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void getOneCorpAppDetailByAppId(long appId, WSNewCorpAppDetailCallback wSNewCorpAppDetailCallback) {
        OpenApiEngine.getCorpAppDetail(appId, wSNewCorpAppDetailCallback);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public byte[] getOriginalContent(WwMessage.Message message) {
        return MessageItem.getOriginalContent(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getPathFromGlideCache(String url, String cacheKey, String fileName) {
        return MessageItem.getPathFromGlideCache(url, cacheKey, fileName);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getPathFromGlideCacheByPath(String path) {
        return MessageItem.getPathFromGlideCacheByPath(path);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwRichmessage.LocationMessage getPbLocationMessage(IMsgItem iMsgItem) {
        if (iMsgItem instanceof MessageItem) {
            return ((MessageItem) iMsgItem).getLocationMessage();
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwRichmessage.VideoMessage getPbVideoMessage(IMsgItem iMsgItem) {
        if (iMsgItem instanceof MessageItem) {
            return ((MessageItem) iMsgItem).getVideoMessage();
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getPhotoUrl_UserAbstract(User user) {
        return UserItem.from(user).getPhotoUrl();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getPstnCardNoticeDescription(WwMessage.Message message) {
        return MessageItem.getPstnCardNoticeDescription(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getResId_common_leave_message() {
        return ResourceIds11.common_leave_message;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getResourceId_message_att_video_live() {
        return ResourceIds11.message_att_video_live;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void getSdkVerifyInfo(GetSdkVerifyInfoCallback getSdkVerifyInfoCallback) {
        ConversationEncryptHelper.getSdkVerifyInfo(getSdkVerifyInfoCallback);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public AddMemberShareMessageHelperDefine$SelectType getSelectType_AddMemberShareMessageHelper() {
        // Null is passed as getSelectType's argument; the shared lazy helper instance supplies the
        // rest.
        return AddMemberShareMessageHelper.Companion.getInstanceLazy().getSelectType(null);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public long getSendTime(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getSendTime();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public long getSenderId(Message message) {
        return MessageItem.getSenderId(message);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public long getSeqence(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getSeqence();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public List<ConversationItem2> getSortedConversationList() {
        // Narrows the engine's list to ConversationItem2 elements through castList instead of an
        // unchecked cast.
        return SafeCastKt.castList(ConversationEngine.getInstance().getConversationItems2(), ConversationItem2.class);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public List<IMsgItem> getSortedList_AddMemberShareMessageHelper() {
        return SafeCastKt.castSafely(AddMemberShareMessageHelper.Companion.getInstanceLazy().getSortedItems(), List.class);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Intent getStartIntent(long conversationId, long messageId, long sequence, Message message, boolean isSearch, boolean isLocate, boolean isHighlight, int source, boolean isNewTask) {
        return MessageListActivity.createStartIntent(conversationId, messageId, sequence, message, isSearch, isLocate, isHighlight, source, isNewTask);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Intent getStartIntent_HelpBarSettingActivity(int i) {
        return HelpBarSettingActivity.createIntent(i);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Intent getStartIntent_MessageListActivity(long conversationId) {
        return MessageListActivity.createIntent(conversationId);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getStatus(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getStatus();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public float getStorageCleanMockProgress_StorageCleanMockProgressEngine() {
        return StorageCleanMockProgressEngine.getInstance().getProgress();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public IMsgItem getSubMessageItem(long conversationId, long messageId, long subMessageId) {
        return MultipleMessageItem.getSubMessageItem(conversationId, messageId, subMessageId);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public SessionKey getTaskKey_FileCheckManager(long id, String path, boolean check) {
        return FileCheckManager.getTaskKey(id, path, check);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Class<? extends Activity> getTbsClickListenerActivityClass() {
        return TbsClickListenerActivity.class;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwRichmessage.TcntDocumentMessage getTcnt2DocumentMessage(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.getTcnt2DocumentMessage(linkMessage);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WwRichmessage.TcntDocumentMessage getTcntDocumentMessage(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.getTcntDocumentMessage(linkMessage);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getTempCompressImg(String path, int size, boolean keepOriginal, int quality) {
        return AlbumEngine.compressImage(path, size, keepOriginal, quality);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getTempImagePath(String path) {
        return AlbumEngine.getTempPath(path);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getTempImagePathByName(String name) {
        return AlbumEngine.getCachePath(name);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public IMsgItem getTempMessageItem() {
        // Returns whatever item MessageManager2 holds as shared, with no new item built here.
        return MessageManager2.getSharedMessageItem();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getTextWatermark() {
        return EnterpriseMgrProvider.get().getTextWatermark();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getTimeDesc(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getTimeDesc();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getUnreadMsgCount() {
        return ConversationEngine.getInstance().getUnreadCount2();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getUrlHost(String url) {
        return MessageCheckUtil.INSTANCE.getUrlHost(url);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WeworkMember getUser(long userId, UserSceneType userSceneType, IGetUserByIdCallback iGetUserByIdCallback, boolean forceRefresh) {
        return ConversationEngine.getInstance().getUserByScene(userId, userSceneType, iGetUserByIdCallback, forceRefresh);
    }

    /**
     * A null or non-MessageItem input gives "" rather than null.
     */
    @Override // com.tencent.wework.msg.api.IMsg
    public String getVideoDurationDesc(IMsgItem iMsgItem) {
        if (iMsgItem instanceof MessageItem) {
            return ((MessageItem) iMsgItem).getVideoDurationDesc();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String[] getVideoMsgLocalPath(WwRichmessage.VideoMessage videoMessage, int i) {
        return MessageManager2.getVideoLocalPaths(videoMessage, i);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getVideoName(String path) {
        return MessageItem.getVideoName(path);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getVideoThumbnailPath(String path, String name) {
        // The thumbnail path also depends on the current account's vid. The same path and name can
        // therefore map to different thumbnails for different accounts.
        return AlbumBucketLoader.getVideoThumbnailPath(path, name, AccountProvider.get().getVid());
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WeAppMessageProto.WeAppMessage getWeAppMessage(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.getWeAppMessage(linkMessage);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatAuthKey(IMsgItem iMsgItem) {
        // Returns "" when the item is not a Wechat image item; the same holds for the three CDN
        // getters below.
        if (isInstanceOfWechatImageMessageItem(iMsgItem)) {
            return ((WechatImageMessageItem) iMsgItem).getWechatAuthKey();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatCdnLdPicAeskey(IMsgItem iMsgItem) {
        if (isInstanceOfWechatImageMessageItem(iMsgItem)) {
            return ((WechatImageMessageItem) iMsgItem).getWechatCdnLdPicAeskey();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatCdnLdPicMd5(IMsgItem iMsgItem) {
        if (isInstanceOfWechatImageMessageItem(iMsgItem)) {
            return ((WechatImageMessageItem) iMsgItem).getWechatCdnLdPicMd5();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatCdnLdPicUrl(IMsgItem iMsgItem) {
        if (isInstanceOfWechatImageMessageItem(iMsgItem)) {
            return ((WechatImageMessageItem) iMsgItem).getWechatCdnLdPicUrl();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatImageMessageItemAuthKey(IMsgItem iMsgItem) {
        // Returns "" before checkType is reached, so checkType only ever sees
        // WechatImageMessageItem instances here.
        if (!(iMsgItem instanceof WechatImageMessageItem)) {
            return "";
        }
        WwUtil.checkType(iMsgItem);
        return ((WechatImageMessageItem) iMsgItem).getWechatAuthKey();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public byte[] getWechatVideoAuthKey(IMsgItem iMsgItem) {
        // There is no instanceof guard. Any item other than WechatVideoMessageItem throws
        // ClassCastException on the cast. A null passes the cast and, if checkType lets it
        // through, ends in the null branch below.
        WwUtil.checkType(iMsgItem);
        WechatVideoMessageItem wechatVideoMessageItem = (WechatVideoMessageItem) iMsgItem;
        if (wechatVideoMessageItem != null) {
            return wechatVideoMessageItem.getWechatAuthKey();
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public byte[] getWechatVideoPreviewImgAesKey(IMsgItem iMsgItem) {
        // Same contract as getWechatVideoAuthKey: a wrong type throws on the cast, and a null item
        // gets null back.
        WwUtil.checkType(iMsgItem);
        WechatVideoMessageItem wechatVideoMessageItem = (WechatVideoMessageItem) iMsgItem;
        if (wechatVideoMessageItem != null) {
            return wechatVideoMessageItem.getPreviewImgAesKey();
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatVideoPreviewMd5(IMsgItem iMsgItem) {
        // A null item gives "" here rather than null, unlike the two byte[] getters above.
        WwUtil.checkType(iMsgItem);
        WechatVideoMessageItem wechatVideoMessageItem = (WechatVideoMessageItem) iMsgItem;
        if (wechatVideoMessageItem != null) {
            return wechatVideoMessageItem.getPreviewMd5();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatVideoUrl(IMsgItem iMsgItem) {
        // Unlike the other video getters, this has no null branch. A null item that passes
        // checkType throws NullPointerException on getPreviewUrl.
        WwUtil.checkType(iMsgItem);
        return ((WechatVideoMessageItem) iMsgItem).getPreviewUrl();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String get_CustomCameraActivity_ResultExtra_EXTRA_VIDEO_URL() {
        return CustomCameraActivity.ResultKeys.VIDEO_URL;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int get_LARGE_VERTIAL_MARGIIN() {
        return MessageListAdapter.LARGE_VERTICAL_MARGIN;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String get_TEMP_IMAGE_CACHE_ROOT_PATH_CustomAlbumEngine() {
        return AlbumEngine.cacheRoot;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int get_message_item_image_content_max_width_ResId() {
        return DimenRes2.message_item_image_content_max_width;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void globalUpdateImageDataList(List<ForwardMessageProto.ForwardMessage> list, int i) {
        // The file conversion and the image conversion each get their own copyList result rather
        // than the caller's list. Each is stored with its own second argument, 4 for the file form
        // and 2 for the image form, and that pairing must be kept if the calls are reordered.
        MessageManager.getInstance().updateImageDataList(MessageManager.getInstance().revertForwardMessageToShowImageDataFile(WwUtil.copyList(list), i), 4);
        MessageManager.getInstance().updateImageDataList(MessageManager.getInstance().revertForwardMessageToShowImageDataImage(WwUtil.copyList(list), i), 2);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void handleConvOpen(Fragment fragment, ConversationItem2 conversationItem2, Message message, boolean flag) {
        // The caller's ConversationItem2 is turned into a ConversationItem before routing, because
        // the router takes the message module's own type.
        ConversationRouter.openConversation(fragment, ConversationItem.from(conversationItem2), message, flag);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void handleEmergencyPrompt(ConversationItem2 conversationItem2) {
        // Converts to ConversationItem for the same reason as handleConvOpen.
        ConversationEngine.getInstance().showEmergencyPrompt(ConversationItem.from(conversationItem2));
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void handleGoBackground_ClipboardHelper(boolean background) {
        ClipboardHelper2.getInstance().onGoBackground(background);
    }
}
