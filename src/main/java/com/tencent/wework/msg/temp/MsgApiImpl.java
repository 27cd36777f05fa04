package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.api.AppBrandVisitScene;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.controller.CommonImagePagerActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.VoteProtocol;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.MsgEncryptPack;
import com.tencent.wework.msg.controller.ExpressionPreviewAcitivty;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.controller.funview.interaction.FunViewHandlerHelper;
import com.tencent.wework.msg.model.ChatRecordSaveChatEnterCheckModel;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.MessageEditBarHelper;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.ToolPanelFloatingHelper;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.msg.views.MessageListAnnouncementItemView;
import com.tencent.wework.msg.views.MessageListIncomingTextItemView;
import com.tencent.wework.msg.views.MessageListSimpleAppAdminIncomingItemView;
import com.tencent.wework.setting.api.IAnnounceItem;
import com.tencent.weworklocal.foundation.callback.CaptchaCallback;
import com.tencent.weworklocal.foundation.callback.DecryptMsgCallback;
import com.tencent.weworklocal.foundation.callback.GetAppDetailListCallback;
import com.tencent.weworklocal.foundation.callback.ICancelMessageAlertCallback;
import com.tencent.weworklocal.foundation.callback.SendCaptchaCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.HomeSchoolService;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IConversationListObserver;
import com.tencent.wxfun.business.BusinessTreeListener;
import com.tencent.wxfun.business.interaction.IInteractionDataHelper;
import com.tencent.wxfun.json.JSONObject;
import com.tencent.wxfun.platform.view.BaseFunView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import unnamed.ConversationItem2;
import unnamed.ShowImageData;
import unnamed.StringUtil;
import unnamed.DimenRes2;
import unnamed.ActivityStackManager2;
import unnamed.DrawableRes2;
import unnamed.OpenApiEngine;
import unnamed.SightVideoRemuxer;
import unnamed.StringUtils3;
import unnamed.ForwardSendListener;
import unnamed.CollectionCardHelper;
import unnamed.Logger3;
import unnamed.PendingSend;
import unnamed.MediaItemManager;
import unnamed.ForwardMessageHolder;
import unnamed.FileCheckBuilder;
import unnamed.ConversationStateManager;
import unnamed.ContactNavigator;
import unnamed.ListenerRegistry3;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageMediaItem;
import unnamed.FileCheckManager;
import unnamed.CloudFileInfo;
import unnamed.GroupSettingEngine;
import unnamed.NewMailTipsCallback;
import unnamed.SessionKey;
import unnamed.VideoMediaItem;
import unnamed.VoiceTransCallback;
import unnamed.SafeCastKt;
import unnamed.MessageManager2;
import unnamed.HandlerManager;
import unnamed.WebAppConversationItem;
import unnamed.ConversationEncryptHelper;
import unnamed.AppletNavigator;
import unnamed.ChatTimeRecognizer;
import unnamed.TuringOaidManager;

public class MsgApiImpl implements IMsg {
    private long getConvNewFlag(ConversationItem2 conversationItem2) {
         // This returns 0 when any link in the chain (item, info, inner info or extras) is null. A
         // result of 0 therefore cannot tell "no flag" apart from "no data".
         return (conversationItem2 == null || conversationItem2.getConversationInfo() == null || conversationItem2.getConversationInfo().getInfo() == null || conversationItem2.getConversationInfo().getInfo().extras == null) ? 0L : conversationItem2.getConversationInfo().getInfo().extras.newFlag;
    }

    private List<Extension> getForwardMessageExtensions() {
        // The capacity matches the nine extensions added below. Grow both together when a forward
        // payload type is added.
        List<Extension> arrayList = new ArrayList<>(9);
        arrayList.add(ForwardMessageProto.rICHMESSAGE);
        arrayList.add(ForwardMessageProto.vIDEOMESSAGE);
        arrayList.add(ForwardMessageProto.fILEMESSAGE);
        arrayList.add(ForwardMessageProto.lOCATIONMESSAGE);
        arrayList.add(ForwardMessageProto.lINKMESSAGE);
        arrayList.add(ForwardMessageProto.eMOTIONMESSAGE);
        arrayList.add(ForwardMessageProto.fORWARDMESSAGES);
        arrayList.add(ForwardMessageProto.bYTEMESSAGES);
        arrayList.add(ForwardMessageProto.sIGNALE2EMESSAGES);
        return arrayList;
    }

    private void handleGetMailCallback(final ICommonTypedResultCallback<WwMail.NewMailTips> iCommonTypedResultCallback) {
        final NewMailTipsCallback newMailTipsCallback = new NewMailTipsCallback() {
            @Override
            public void onTips(WwMail.NewMailTips newMailTips) {
                // Success is always reported with code 0 and a null message. Only the tips object
                // tells whether anything was found.
                iCommonTypedResultCallback.onResult(0, null, newMailTips);
            }
        };
        // Any failure while building the key list or querying still reaches the caller. It arrives
        // as onResult(0, null, null), so a zero code does not guarantee non-null tips.
        try {
            LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
            LocalJNI.ConversationKey[] conversationKeyArr = new LocalJNI.ConversationKey[1];
            conversationKeyList.converationKeyList = conversationKeyArr;
            // The query uses a one-element key list, so the callback sees at most that single
            // conversation.
            conversationKeyArr[0] = new ConversationID(3, 10004L).toBasicKey();
            ConversationService.getService().GetConversationListByKey(conversationKeyList, new ConversationListCallback(this, newMailTipsCallback));
        } catch (Exception e) {
            Logger3.error("MsgApiImpl", "handleGetMailCallback exception e is " + e);
            newMailTipsCallback.onTips(null);
        }
    }

    private String joinStrWithSpace(String str, String str2) {
        return str + " " + str2;
    }

    /**
     * This returns -1 when no activity of that class is on the stack. Otherwise it returns the
     * stack index of the instance that peekActivity picks.
     */
    private static <T extends Activity> int lastIndexOfTopActivity(Class<T> cls) {
        Activity peekActivity = ActivityStackManager2.getInstance().peekActivity(cls);
        if (peekActivity == null) {
            return -1;
        }
        return ActivityStackManager2.getInstance().indexOfActivity(peekActivity);
    }

    private void previewImage(final Context context, final ImageMessageItem imageMessageItem) {
        WwRichmessage.FileMessage messageEntity = imageMessageItem.getMessageEntity();
        // A missing file entity makes this a silent no-op.
        if (messageEntity == null) {
            return;
        }
        // Without a file id there is nothing to download or decrypt. The image is shown from its
        // URL instead, with no media list.
        if (StringUtils3.isBlankString(imageMessageItem.getFileId())) {
            ShowImageController.showImageByUrl(imageMessageItem.getUrl(), "", false);
            return;
        }
        List<ShowImageData> arrayList = new ArrayList<>();
        MsgEncryptPack msgEncryptPack = new MsgEncryptPack();
        // The same aesKey bytes are decoded as UTF-8 for both the encrypt pack and the intent, so
        // the two must stay in step.
        msgEncryptPack.mAesKey = StringUtil.bytesToUtf8(messageEntity.aesKey);
        msgEncryptPack.mEncryptKey = imageMessageItem.getFileEncryptKey();
        msgEncryptPack.mRandomKey = imageMessageItem.getFileRandomKey();
        msgEncryptPack.mSessionId = imageMessageItem.getFileSessionId();
        arrayList.add(new ImageMediaItem(imageMessageItem.getFileId(), imageMessageItem.getmMidThumbnailFileId(), imageMessageItem.getmThumbnailFileId(), messageEntity.size, MessageItem.getFileEncryptSize(messageEntity), messageEntity.isHd, 14, msgEncryptPack, imageMessageItem.getMd5(), 3));
        // The image list is registered before the viewer intent is started. Reordering these two
        // calls would launch the viewer before its items are set.
        MediaItemManager.getInstance().setItems(arrayList, 2);
        WwUtil.startIntent(context, ShowImageController.buildImageData(imageMessageItem.getFileId(), imageMessageItem.getmMidThumbnailFileId(), imageMessageItem.getmThumbnailFileId(), messageEntity.size, MessageItem.getFileEncryptSize(messageEntity), StringUtil.bytesToUtf8(messageEntity.aesKey), messageEntity.isHd, 0L, 0L, 0, 3, messageEntity.encryptKey, messageEntity.randomKey, messageEntity.sessionId, messageEntity.md5, 14, false));
    }

    private void previewUrl(Context context, LinkMessageItem linkMessageItem) {
        LinkMessageProto.LinkMessage messageEntity = linkMessageItem.getMessageEntity();
        if (messageEntity != null) {
            // A link item without an entity does nothing. Otherwise the link bytes are decoded as
            // UTF-8 and opened with an empty title.
            JsWebLauncher.launch(context, "", StringUtil.bytesToUtf8(messageEntity.linkUrl));
        }
    }

    private static void previewVideo_CustomerServiceCreateGroupSendMsgActivity(VideoMessageItem videoMessageItem) {
        WwRichmessage.VideoMessage videoMessage = videoMessageItem.getVideoMessage();
        if (videoMessage == null) {
            Logger3.warn("MsgApiImpl", "previewCollection videoMessage == null");
            return;
        }
        String bytesToString = StringUtils3.bytesToString(videoMessage.videoId);
        // Empty by default, so the viewer always receives a non-null key.
        byte[] bArr = new byte[0];
        int contentType = videoMessageItem.getContentType();
        // Only content types 17 and 23 pass the video's aesKey to the viewer. All other types send
        // an empty array, never null.
        if (contentType == 17 || contentType == 23) {
            bArr = videoMessage.aesKey;
        }
        String bytesToString2 = StringUtils3.bytesToString(videoMessage.previewImgUrl);
        List<ShowImageData> arrayList = new ArrayList<>();
        arrayList.add(new VideoMediaItem(videoMessage, 1, contentType));
        // The primary media list is set before startIntent. Keep that order so the list is already
        // in place when the viewer is launched.
        MediaItemManager.getInstance().setPrimaryItems(arrayList);
        // The application context is used here, not an activity, because this static helper has no
        // activity to start from.
        Context context = WwUtil.appContext;
        WwUtil.startIntent(context, ShowImageController.buildVideoData(context, bytesToString2, bytesToString, StringUtils3.bytesToString(videoMessage.url), StringUtils3.bytesToString(videoMessage.thumbnailFileId), videoMessage.size, MessageItem.getFileEncryptSize(videoMessage), bArr, contentType, 1, videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, false));
    }

    private void previewWxapp(final Context context, LinkMessageItem linkMessageItem) {
        final LinkMessageProto.LinkMessage messageEntity = linkMessageItem.getMessageEntity();
        WeAppMessageProto.WeAppMessage parseWeAppMessage = CollectionCardHelper.parseWeAppMessage(messageEntity);
        // A link that does not parse as a mini-program message does nothing here.
        if (parseWeAppMessage != null) {
            try {
                // The context must be an Activity for the callback cast. Otherwise the cast throws
                // inside this try, the exception is swallowed and nothing opens.
                AppletNavigator.getInstance().obtain(parseWeAppMessage.username, parseWeAppMessage.appid).pkgType(parseWeAppMessage.pkginfoType).version(parseWeAppMessage.version).enterPath(parseWeAppMessage.pagepath).visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.resolveVisitScene(parseWeAppMessage.appid, parseWeAppMessage.pagepath), 1123)).fromScene(IdKey_78503230.FromScene.BIZ).observeOn(TuringOaidManager.getInstance().new_WebUrlFutureCallback((Activity) context, StringUtil.bytesToUtf8(messageEntity.linkUrl))).launch(context);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void AddMemebersMergeWxFriend(List<User> list, List<User> list2, String str, ConversationService.IConversationAddMemberOperateCallback iConversationAddMemberOperateCallback) {
        GroupSettingEngine.getInstance().addMembersMergeWxFriend(list, list2, str, null, iConversationAddMemberOperateCallback);
    }

    @Override
    public void CancelMessageAlert(Message message, ICancelMessageAlertCallback iCancelMessageAlertCallback) {
        MessageManager2.getInstance().cancelMessageAlert(message, iCancelMessageAlertCallback);
    }

    @Override
    public void ChatRecordSaveChatEnterCheckModel_checkForScheme(Activity activity, String str, String str2, String str3) {
        ChatRecordSaveChatEnterCheckModel.instance.checkForScheme(activity, str, str2, str3);
    }

    @Override
    public Intent CommonImagePagerActivity_obtainIntent(Activity activity, String str, boolean z) {
        // The single URL is wrapped in a one-element array and opened at index 0.
        return CommonImagePagerActivity.buildViewIntent(activity, new String[]{str}, null, 0, z, StringUtils3.startsWith(str, "http://", false), false, new Bundle());
    }

    @Override
    public void DecryptMessage(Message message, DecryptMsgCallback decryptMsgCallback) {
        ConversationEncryptHelper.decryptMessage(ConversationEncryptHelper.getSessionId(), message, decryptMsgCallback);
    }

    @Override
    public void DecryptMessage_MessageEncryptUtil(byte[] bArr, Message message, DecryptMsgCallback decryptMsgCallback) {
        ConversationEncryptHelper.decryptMessage(bArr, message, decryptMsgCallback);
    }

    @Override
    public void ExpressionPreviewAcitivty_start(Context context, int i, String str) {
        ExpressionPreviewAcitivty.start(context, i, str);
    }

    @Override
    public void FetchAllCorpAppDetailListFromDBToCache(GetAppDetailListCallback getAppDetailListCallback) {
        OpenApiEngine.fetchAllAppDetails(getAppDetailListCallback);
    }

    @Override
    public byte[] GetFavSessionId_MessageEncryptUtil() {
        return ConversationEncryptHelper.getSessionId();
    }

    @Override
    public boolean IsEncryptEnable() {
        return ConversationEncryptHelper.isEncryptEnabled();
    }

    @Override
    public boolean IsEncryptMessage(Message message) {
        return ConversationEncryptHelper.isEncrypted(message);
    }

    @Override
    public boolean IsMessageDecryptFail(WwMessage.Message message) {
        return ConversationEncryptHelper.isDecryptFailed(message);
    }

    @Override
    public boolean IsMessageDecryptSucc(Message message) {
        return ConversationEncryptHelper.isDecryptSucceeded(message);
    }

    @Override
    public boolean IsOver200Member() {
        int systemInfo = EnterpriseMgrProvider.getInstance().getSystemInfo("school_special_exceed_limit");
        Logger3.info("MsgApiImpl", "IsOver200Member()", Integer.valueOf(systemInfo));
        // Only a system-info value of 1 defers to the home-school service. Any other value,
        // including an unset one, reports more than 200 members.
        return systemInfo == 1 ? HomeSchoolService.getService().IsOver200Member() : true;
    }

    @Override
    public boolean MessageEditBarHelper_escapeText(Editable editable) {
        return MessageEditBarHelper.companion.escapeText(editable);
    }

    @Override
    public boolean MessageEditBarHelper_formatImage(Spannable spannable) {
        return MessageEditBarHelper.companion.formatImage(spannable);
    }

    @Override
    public void SendCaptcha(SendCaptchaCallback sendCaptchaCallback) {
        ConversationEncryptHelper.sendCaptcha(sendCaptchaCallback);
    }

    @Override
    public boolean SightVideoJava_isLoadedSo() {
        return SightVideoRemuxer.isSoLoaded();
    }

    @Override
    public void TranslateVoiceText(String str, byte[] bArr, long j, VoiceTransCallback voiceTransCallback) {
        HandlerManager.translateVoiceText(str, bArr, j, voiceTransCallback);
    }

    @Override
    public void VerifyCaptcha(String str, CaptchaCallback captchaCallback) {
        ConversationEncryptHelper.verifyCaptcha(str, captchaCallback);
    }

    @Override
    public void addAutoRecycleListener_FileCheckListenerManager(ForwardSendListener forwardSendListener) {
        ListenerRegistry3.getInstance().addWeakListener(forwardSendListener);
    }

    @Override
    public void addConversationListObserver(IConversationListObserver iConversationListObserver) {
        ConversationEngine.getInstance().addObserver(iConversationListObserver);
    }

    @Override
    public void addForwardMessage(Collection<IMsgItem> collection) {
        ForwardMessageHolder.getInstance().add((Collection) collection);
    }

    @Override
    public void addSendMessageDelegate(int i, PendingSend pendingSend) {
        MessageManager2.addSendMessageDelegate(i, pendingSend);
    }

    @Override
    public Intent adjustIntentForForward(Activity activity, Object obj, Intent intent, boolean z, boolean z2) {
        // Params of any other kind, including null, return the original intent unchanged.
        if (!(obj instanceof CommonSelectFragment_CommonSelectParams)) {
            return intent;
        }
        Intent buildSelectIntent = MessageManager2.buildSelectIntent(activity, (CommonSelectFragment_CommonSelectParams) obj, intent, z);
        // On API 26 and up, only FLAG_ACTIVITY_NEW_TASK (0x10000000) is removed and the other
        // flags stay. Intent.removeFlags does not exist below API 26, so older devices clear every
        // flag instead.
        if (z2) {
            Logger3.debug("MsgApiImpl", "adjustIntentForForward", Integer.toHexString(buildSelectIntent.getFlags()));
            if (Build.VERSION.SDK_INT >= 26) {
                buildSelectIntent.removeFlags(268435456);
            } else {
                buildSelectIntent.setFlags(0);
            }
        }
        return buildSelectIntent;
    }

    @Override
    public void backupIntent_ShowImageEngine(Intent intent) {
        MediaItemManager.getInstance().setIntent(intent);
    }

    @Override
    public long bannerTypeToBusinissIdOrAppId_CustomerServiceToolsPanelHelper(int i) {
        return CustomerServiceToolsPanelHelper.companion.getAppIdForType(i);
    }

    @Override
    public int bannerTypeToListDefaultImage(int i) {
        int i2 = DrawableRes2.defaultImageRes;
        CustomerServiceToolsPanelHelper.Companion companion = CustomerServiceToolsPanelHelper.companion;
        // Types missing from the icon map fall back to the default image resource instead of
        // failing on a null unboxing.
        return companion.getAppIdToIconResMap().containsKey(Integer.valueOf(i)) ? ((Integer) companion.getAppIdToIconResMap().get(Integer.valueOf(i))).intValue() : i2;
    }

    @Override
    public void bindMessageListAnnouncementItemView(View view, Object obj) {
        // A view or item of any other type is left untouched without error.
        if ((view instanceof MessageListAnnouncementItemView) && (obj instanceof IAnnounceItem)) {
            MessageListAnnouncementItemView messageListAnnouncementItemView = (MessageListAnnouncementItemView) view;
            IAnnounceItem iAnnounceItem = (IAnnounceItem) obj;
            messageListAnnouncementItemView.setAnnouncementInfo(iAnnounceItem);
            messageListAnnouncementItemView.setTime(iAnnounceItem.getTime());
        }
    }

    @Override
    public void bindMessageListIncomingTextItemView(View view, String str, String str2, int i, int i2) {
        // The view must be a MessageListIncomingTextItemView, or the cast throws. Unlike the
        // announcement binder, this one does not check the type first.
        MessageListIncomingTextItemView messageListIncomingTextItemView = (MessageListIncomingTextItemView) view;
        messageListIncomingTextItemView.setContent(str);
        messageListIncomingTextItemView.setImageResource(i);
        // The content text is disabled and loses its long-click listener, so this row offers no
        // text actions.
        messageListIncomingTextItemView.getMessageContentTV().setEnabled(false);
        messageListIncomingTextItemView.getMessageContentTV().setOnLongClickListener(null);
        // Only i2 == 0 gets the top padding. The bottom is always 17dp, converted with the system
        // display metrics: at density 2.0 that is 34px, and at 1.5 it is round(25.5) = 26px.
        if (i2 == 0) {
            view.setPadding(0, WwUtil.getDimensionPixelSize(DimenRes2.topPadding), 0, Math.round(TypedValue.applyDimension(1, 17.0f, Resources.getSystem().getDisplayMetrics())));
        } else {
            view.setPadding(0, 0, 0, Math.round(TypedValue.applyDimension(1, 17.0f, Resources.getSystem().getDisplayMetrics())));
        }
        messageListIncomingTextItemView.setTime(str2);
    }

    @Override
    public void bindMessageListSimpleAppAdminIncomingItemView(View view, String str, String str2, String str3, int i, String str4) {
        MessageListSimpleAppAdminIncomingItemView messageListSimpleAppAdminIncomingItemView = (MessageListSimpleAppAdminIncomingItemView) view;
        messageListSimpleAppAdminIncomingItemView.setTopic(str);
        messageListSimpleAppAdminIncomingItemView.setSubject(str2);
        messageListSimpleAppAdminIncomingItemView.setActionData(str3, i);
        messageListSimpleAppAdminIncomingItemView.setTime(str4);
    }

    @Override
    public List<IMsgItem> build(long j, int i, Message message) {
        // The items are placed in a fresh list typed as IMsgItem, so callers get a list of the
        // interface type.
        List<IMsgItem> arrayList = new ArrayList<>();
        arrayList.addAll(MessageItem.build(j, i, message));
        return arrayList;
    }

    @Override
    public WwRichmessage.AppCardMessage buildAppCardMessage(int i, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, String str) {
        return MessageManager2.buildAppCardMessage(i, charSequence, charSequence2, charSequence3, str);
    }

    @Override
    public WwRichmessage.FileMessage buildCloudDiskFileMessage(CloudFileInfo cloudFileInfo, String str, long j) {
        return MessageManager2.buildCloudFileMessage(cloudFileInfo, str, j);
    }

    @Override
    public LinkMessageProto.LinkMessage buildCollectionLinkMsg(VoteProtocol.WWVoteCardMsg wWVoteCardMsg, String str) {
        return MessageManager2.buildVoteLinkMessage(wWVoteCardMsg, str);
    }

    @Override
    public List<HashMap<String, String>> buildDoubtDialogContent_FileCheckBuilder(Crtxcgi.CheckFileStatus[] checkFileStatusArr) {
        return FileCheckBuilder.buildFileStatusMessages(checkFileStatusArr);
    }

    @Override
    public String buildDoubtTitle_FileCheckBuilder(Crtxcgi.CheckFileStatus[] checkFileStatusArr) {
        return FileCheckBuilder.getBlockedErrorMessage(checkFileStatusArr);
    }

    @Override
    public WwRichmessage.FileMessage buildFileMessage(String str, int i, int i2, int i3) {
        return MessageManager2.buildHdFileMessage(str, i, i2, i3);
    }

    @Override
    public HashMap<String, String> buildForbiddenDialogContent_FileCheckBuilder(Crtxcgi.CheckFileStatus[] checkFileStatusArr) {
        return FileCheckBuilder.buildStatusMap(checkFileStatusArr);
    }

    @Override
    public String buildForbiddenTitle_FileCheckBuilder(Crtxcgi.CheckFileStatus[] checkFileStatusArr) {
        return FileCheckBuilder.getVirusErrorMessage(checkFileStatusArr);
    }

    @Override
    public Message buildForwardMessage(List<ForwardMessageProto.ForwardMessage> list, String str, boolean z) {
        return MessageManager2.buildForwardMessage(list, str, z);
    }

    @Override
    public Message buildForwardMessageItem(List<IMsgItem> list, String str, boolean z, boolean z2) {
        return MessageManager2.buildForwardMessageDefault(SafeCastKt.castList(list, MessageItem.class), str);
    }

    @Override
    public LinkMessageProto.LinkMessage buildLinkMessage(String str, String str2, String str3, String str4, byte[] bArr) {
        return MessageManager2.buildLinkMessage(str, str2, str3, str4, bArr);
    }

    @Override
    public Message buildMessage(int i, MessageNano messageNano) {
        return MessageManager2.buildMessageWithContent(i, messageNano);
    }

    @Override
    public IMsgItem buildMessageItemForCollection(long j, MessageNano messageNano) {
        return MessageItem.buildMessageItemForCollection(j, messageNano);
    }

    @Override
    public WwRichmessage.FileMessage buildQyDiskFileMessage(String str, String str2, String str3, long j) {
        return MessageManager2.buildFileMessage(str, str2, str3, j, null);
    }

    @Override
    public BusinessTreeListener buildRobotMsgInteractionListener(final IInteractionDataHelper iInteractionDataHelper) {
        return new BusinessTreeListener() {
            @Override
            public void onActionClicked(@NotNull OnClickType onClickType, @NotNull JSONObject jSONObject, @NotNull BaseFunView baseFunView) {
                // Only payloads that carry interaction_type are dispatched. Its value is copied
                // into the caller's JSON under "type" and becomes -1 when it is not an integer.
                if (jSONObject.has("interaction_type")) {
                    jSONObject.put("type", jSONObject.optInt("interaction_type", -1));
                    FunViewHandlerHelper.instance.dispatchAction(null, jSONObject, baseFunView, null, iInteractionDataHelper, null);
                }
            }

            @Override
            public void onAtPersonClicked(@NotNull OnClickType onClickType, @NotNull String str, @NotNull BaseFunView baseFunView) {
                if (!TextUtils.isEmpty(str)) {
                    try {
                        // The clicked id must parse as a long. Non-numeric ids throw, and the
                        // exception is caught and ignored, so nothing opens.
                        ContactNavigator.getInstance().startContactDetailActivity(WwUtil.getCurrentContext(), 4, 0, Long.parseLong(str));
                    } catch (Exception unused) {
                    }
                }
            }

            @Override
            public void onLinkClicked(@NotNull OnClickType onClickType, @NotNull String str, @NotNull BaseFunView baseFunView) {
                // Empty links are ignored rather than opened.
                if (!TextUtils.isEmpty(str)) {
                    new ChatTimeRecognizer(null).openWebUrl(str);
                }
            }
        };
    }

    @Override
    public LinkMessageProto.LinkMessage buildSaasLinkMessage(String str, String str2, String str3, String str4, byte[] bArr) {
        return ModelConverterUtil.mergeFrom(new LinkMessageProto.LinkMessage(), MessageManager2.buildLinkMessage(str, str2, str3, str4, bArr));
    }

    @Override
    public IMsgItem buildTemp(Message message) {
        return MessageItem.buildTemp(message);
    }

    @Override
    public WwRichmessageBase.RichMessage buildTextualMessage(CharSequence charSequence) {
        return MessageManager2.buildRichMessage(charSequence);
    }

    @Override
    public WwRichmessage.VideoMessage buildVideoMessage(String str, String str2) {
        return MessageManager2.buildVideoMessage(str, str2);
    }

    @Override
    public ConversationItem2 buildWebAppConversationItem(long j, long j2, int i) {
        return new WebAppConversationItem(j, j2, i);
    }

    @Override
    public void cacheConversation(boolean z) {
        ConversationStateManager.getInstance().refreshUnreadState(z);
    }

    @Override
    public Point calculateContentScalSize(int i, int i2, int i3, boolean z) {
        // This returns a scaled size only when scaling is requested, both dimensions are positive
        // and the width is over the limit i3. In every other case it returns null, and the caller
        // must treat null as "keep the original size".
        if (z && i > 0 && i2 > 0 && i > i3) {
            Point point = new Point(i, i2);
            point.x = i3;
            // The scale is done in float before rounding so that integer division doesn't truncate
            // it. For 1200x800 with a 600 limit, the height is round(600 * 800 / 1200) = 400. For
            // 1000x333 with a 400 limit, it is round(133.2) = 133.
            point.y = Math.round((i3 * 1.0f) * i2 / i);
            return point;
        }
        return null;
    }

    @Override
    public boolean canAutoShowDialog_FileCheckManager(SessionKey sessionKey) {
        return FileCheckManager.getInstance().canAutoShow(sessionKey);
    }

    @Override
    public boolean canSetEnterpriseMessageReceiveType() {
        return OpenApiEngine.hasEnterpriseMessageSetting();
    }

    @Override
    public void changeFloatingViewOnForegroundChanged_ToolPanelFloatingHelper(Activity activity, boolean z) {
        ToolPanelFloatingHelper.companion.getInstanceLazy().updateForActivity(activity, z);
    }
}
