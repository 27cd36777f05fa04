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
import unnamed.ActivityLaunchHelper;
import unnamed.CloudDiskFileInfo;
import unnamed.ImageItem;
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
import unnamed.FileCheckManager;
import unnamed.GroupSettingEngine;
import unnamed.MailResultCallback;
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
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.msg.model.AddMemberShareMessageHelper;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.weworklocal.foundation.callback.Function2;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import java.util.Collections;
import java.util.HashSet;
import rx.Observable;
import unnamed.NetStatusManager;
import unnamed.UserManagerProvider;
import unnamed.KeyWordsFilterHelper;
import unnamed.ResourceIds11;
import unnamed.FeatureSwitch;
import unnamed.ForwardCallback;
import unnamed.MessageFileCheckKt;
import unnamed.CrossNetworkLimitCallback;
import unnamed.ExpressionManager;
import unnamed.DialogUtil;
import unnamed.HistoryResult;
import unnamed.CollectionEntity;
import unnamed.HistoryCallback;
import unnamed.ToastUtil2;
import unnamed.MessageConverter;
import unnamed.GlideImageLoader;
import unnamed.BuildFlags;
import unnamed.MessageFilter5;
import unnamed.MessageLimitChecker;
import android.content.ClipData;
import android.graphics.Paint;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.launch.CustomPicCorp_Param;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.Team;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.controller.AlbumPreviewActivity;
import com.tencent.wework.msg.controller.AvatarSelectAlbumActivity;
import com.tencent.wework.msg.controller.CustomAlbumActivity;
import com.tencent.wework.msg.controller.CustomPicCropActivity;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.wework.msg.views.CollectionMultipleMessageView;
import com.tencent.wework.msg.views.floatwindow.floatwindow.EmergencyNotifyLayout;
import com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.wxfun.business.configuration.FontOffset;
import unnamed.DocTypeManager;
import unnamed.CorpAppDetailListCallback;
import unnamed.UserItem;
import unnamed.AppItemListener;
import unnamed.ResourceIds6;
import unnamed.VideoCompressor;
import unnamed.CorpAppGroupCallback;
import unnamed.ExpressionTextFormatter;
import unnamed.TextFormatConfig;
import unnamed.WeworkStringFormatter;
import unnamed.ConvMemberList;
import unnamed.FileCheckUtil;
import unnamed.TextSource;
import unnamed.GroupNotificationCardDrawHelper;
import unnamed.MediaPathUtil;
import unnamed.ShareMessageParams;
import unnamed.MessageCheckUtil;
import unnamed.BaseMessageManager;
import unnamed.AccountProvider;
import unnamed.ExpressionSpan;
import unnamed.SendOptions;
import unnamed.Pair2;
import unnamed.ClipboardHelper2;
import unnamed.FontEngine;
import unnamed.ValueConverterRegistry;
import androidx.fragment.app.Fragment;
import com.tencent.wework.common.controller.JumpEmptyActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.TbsClickListenerActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.controller.ConversationListFragment;
import com.tencent.wework.msg.controller.ConversationListFragmentV2;
import com.tencent.wework.msg.controller.CustomCameraActivity;
import com.tencent.wework.msg.controller.HelpBarSettingActivity;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.GroupNotificationCardMessageItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.WechatImageMessageItem;
import com.tencent.wework.msg.model.WechatVideoMessageItem;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.weworklocal.foundation.callback.GetSdkVerifyInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.msg.api.AddMemberShareMessageHelperDefine;
import unnamed.CustomerServiceProvider;
import unnamed.MessageListAdapter;
import unnamed.WeworkMember;
import unnamed.WSNewCorpAppDetailCallback;
import unnamed.AlbumEngine;
import unnamed.MockProgressManager;
import unnamed.AlbumBucketLoader;
import unnamed.ConversationRouter;
import unnamed.MessageManager;
import unnamed.MailCardMessageUtil;
import unnamed.FeatureFlags4;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.drawer.controller.DrawerBottom;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.msg.controller.SettingFontSizeFragment;
import com.tencent.wework.msg.model.QuoteTextMessageItem;
import com.tencent.wework.msg.views.HScrollExpressionPanel;
import com.tencent.wework.msg.views.MessageListDynamicExpressionContentView;
import com.tencent.wework.msg.views.MessageListFileView;
import com.tencent.wework.msg.views.MessageListInfoItemView;
import com.tencent.wework.msg.views.MessageListLinkContentItemView;
import com.tencent.wework.msg.views.MessageListReferenceContentView;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import unnamed.ExpressionSelectedListener;
import unnamed.CommonMemberGridAdapter;
import unnamed.PathShowImageData;
import unnamed.BasePagerAdapter;
import unnamed.ForwardInfo;
import unnamed.FileInfo3;
import unnamed.KeyboardHeight;
import unnamed.SmileyCreator;
import unnamed.LegacyBaseAdapter;
import unnamed.MessageLinkClickListener;
import unnamed.TextInfo;
import unnamed.MailRecvAdapter;
import unnamed.MessageItemShowImageData;
import unnamed.LinkClickHandler;
import unnamed.FavoriteManager;
import unnamed.DrawerTaskManager;
import unnamed.ImageLoader3;
import unnamed.ListUtil;
import unnamed.ImageLoadCallback;
import unnamed.ShareItemBase;
import unnamed.ShareSelectCallback;
import unnamed.CommonMemberAdapter;
import unnamed.AlbumPagerAdapter;
import unnamed.MailRecvListAdapter;
import unnamed.ViewInjectorRegistry;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.controller.MessageListFragment;
import com.tencent.wework.msg.model.FileMessageItem;
import com.tencent.wework.msg.model.ForwardMessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;
import com.tencent.wework.msg.views.MessageListAppAdminIncomingItemView;
import com.tencent.wework.msg.views.MessageListVideoContentView;
import java.util.LinkedList;
import unnamed.MeetingCardSendingHelper;
import unnamed.Logger5;
import unnamed.StringRes3;
import unnamed.CorpManager;
import unnamed.AccountHolder;
import unnamed.AppServiceProvider;
import unnamed.ConversationManager;
import com.tencent.wework.common.controller.CommonAppConvMenuActivity;
import com.tencent.wework.common.controller.CommonAppConvMenuHideEnterAppActivity;
import com.tencent.wework.common.controller.MeetingAppIntroActivity;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.views.codeview.CodeLanguage;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.msg.api.Params;
import com.tencent.wework.msg.controller.ChooseFileFragment;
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
import com.tencent.wework.msg.controller.MultiCorpNotificationActivityV2;
import com.tencent.wework.msg.controller.NoNetworkTipsActivity;
import com.tencent.wework.msg.controller.SensitiveWordsConfigGuideActivity;
import com.tencent.wework.msg.controller.ShowHighLightCodeActivity;
import com.tencent.wework.msg.controller.ShowMultiHeadActivity;
import com.tencent.wework.msg.groupnotification.RichGrpNotificationPreviewActivity;
import com.tencent.wework.msg.model.VoiceMessageItem;
import com.tencent.wework.msg.views.MessageCombinationListFooterView;
import com.tencent.wework.msg.views.MessageCombinationListHeaderView;
import unnamed.CallbackHolder;
import unnamed.IListViewSnapshotHelper;
import unnamed.ListViewSnapshotHelper;
import unnamed.ShowImageParam;
import unnamed.ShowMultiHeadParams;
import com.tencent.qqmail.model.qmdomain.AttachInfo;
import com.tencent.wework.foundation.api.model.IConversation;
import com.tencent.wework.foundation.model.pb.AdminMessageProto;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity;
import com.tencent.wework.msg.controller.funview.FunViewDataAnalysis;
import com.tencent.wework.msg.views.MessageListDynamicExpressionBaseItemView;
import com.tencent.wework.msg.views.MessageListLinkBaseItemView;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.model.Mail;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.ContactSelectRouter;
import unnamed.ExtraInfo2;
import unnamed.MailAttachmentItem;
import unnamed.RecordPayload;
import unnamed.VideoCollectionItem;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.msg.views.MessageListImageBaseItemView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.SetConversationOpenCallback;
import java.util.Iterator;
import unnamed.ActionItem2;
import unnamed.ChatManager;
import unnamed.ConversationUpdater;
import unnamed.DebugHelper;
import unnamed.DocPermissionDialogHelper;
import unnamed.FileCheckDialogManager;
import unnamed.FunViewRefreshManager;
import unnamed.ImageProxyBuilderFactory;
import unnamed.Logger7;
import unnamed.MessageLimitListenerManager;
import unnamed.StringUtil3;
import unnamed.ViewUtil;
import android.text.SpannableStringBuilder;
import com.tencent.wework.foundation.model.pb.Sharecodeinfo;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.msg.api.MessageListActivity_LocatePositionAction;
import com.tencent.wework.msg.api.WechatImageData;
import com.tencent.wework.msg.api.WechatVideoData;
import com.tencent.wework.msg.controller.AnnouncementSettingActivity;
import com.tencent.wework.msg.controller.CommonAppConversationDetailActivity;
import com.tencent.wework.msg.controller.ConversationListActivity;
import com.tencent.wework.msg.controller.CustomDynamicExpressionDisplayActivity;
import com.tencent.wework.msg.controller.GroupManagerActivity;
import com.tencent.wework.msg.controller.GroupRobotAssistantSettingTipsActivity;
import com.tencent.wework.msg.controller.HelpBarAddEditActivity;
import com.tencent.wework.msg.controller.MessageListInputDialogHelperActivity;
import com.tencent.wework.msg.controller.QrScanResultActivity;
import com.tencent.wework.msg.controller.WechatFileDownloadPreviewActivity;
import com.tencent.wework.msg.utils.IDialogDelegate;
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData;
import conv_proto.ConvProto;
import unnamed.VideoData;
import unnamed.ActivityResultCallback;
import unnamed.WwlMessageUtils;
import unnamed.ImageData;
import unnamed.MediaItemInfo;
import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.weworklocal.foundation.model.pb.WwLocalRichMesage;
import unnamed.ConversationInfo;
import unnamed.ImageRequest;
import unnamed.LogUtil;
import unnamed.ProcessTask;
import unnamed.StringResources;
import unnamed.SystemMessageChecker;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.model.pb.MiniCustomerService;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.msg.api.HelpBarParam;
import com.tencent.wework.msg.model.ConversationUtil;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import unnamed.CacheEntry;
import unnamed.UrlImageShowData;

public class MsgApiImpl implements IMsg {
    private long getConvNewFlag(ConversationItem2 conversationItem2) {
         // This returns 0 when any link in the chain (item, info, inner info or extras) is null. A
         // result of 0 therefore cannot tell "no flag" apart from "no data".
         return (conversationItem2 == null || conversationItem2.getConversation() == null || conversationItem2.getConversation().getInfo() == null || conversationItem2.getConversation().getInfo().extras == null) ? 0L : conversationItem2.getConversation().getInfo().extras.newFlag;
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
        final MailResultCallback newMailTipsCallback = new MailResultCallback() {
            @Override
            public void onResult(WwMail.NewMailTips newMailTips) {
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
            newMailTipsCallback.onResult(null);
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
        arrayList.add(new ShowImageData(imageMessageItem.getFileId(), imageMessageItem.getmThumbnailFileId(), imageMessageItem.getmMidThumbnailFileId(), messageEntity.size, MessageItem.getFileEncryptSize(messageEntity), messageEntity.isHd, 14, msgEncryptPack, imageMessageItem.getMd5(), 3));
        // The image list is registered before the viewer intent is started. Reordering these two
        // calls would launch the viewer before its items are set.
        MediaItemManager.getInstance().setItems(arrayList, 2);
        WwUtil.startActivity(context, ShowImageController.buildImageData(imageMessageItem.getFileId(), imageMessageItem.getmMidThumbnailFileId(), imageMessageItem.getmThumbnailFileId(), messageEntity.size, MessageItem.getFileEncryptSize(messageEntity), StringUtil.bytesToUtf8(messageEntity.aesKey), messageEntity.isHd, 0L, 0L, 0, 3, messageEntity.encryptKey, messageEntity.randomKey, messageEntity.sessionId, messageEntity.md5, 14, false));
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
        WwUtil.startActivity(context, ShowImageController.buildVideoData(context, bytesToString2, bytesToString, StringUtils3.bytesToString(videoMessage.url), StringUtils3.bytesToString(videoMessage.thumbnailFileId), videoMessage.size, MessageItem.getFileEncryptSize(videoMessage), bArr, contentType, 1, videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, false));
    }

    private void previewWxapp(final Context context, LinkMessageItem linkMessageItem) {
        final LinkMessageProto.LinkMessage messageEntity = linkMessageItem.getMessageEntity();
        WeAppMessageProto.WeAppMessage parseWeAppMessage = CollectionCardHelper.parseWeAppMessage(messageEntity);
        // A link that does not parse as a mini-program message does nothing here.
        if (parseWeAppMessage != null) {
            try {
                // The context must be an Activity for the callback cast. Otherwise the cast throws
                // inside this try, the exception is swallowed and nothing opens.
                AppletNavigator.getInstance().obtain(parseWeAppMessage.username, parseWeAppMessage.appid).pkgType(parseWeAppMessage.pkginfoType).version(parseWeAppMessage.version).enterPath(parseWeAppMessage.pagepath).visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.buildSceneKey(parseWeAppMessage.appid, parseWeAppMessage.pagepath), 1123)).fromScene(IdKey_78503230.FromScene.BIZ).observeOn(TuringOaidManager.getInstance().new_WebUrlFutureCallback((Activity) context, StringUtil.bytesToUtf8(messageEntity.linkUrl))).launch(context);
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
        MessageManager2.getInstance().cancelClock(message, iCancelMessageAlertCallback);
    }

    @Override
    public void ChatRecordSaveChatEnterCheckModel_checkForScheme(Activity activity, String str, String str2, String str3) {
        ChatRecordSaveChatEnterCheckModel.INSTANCE.checkForScheme(activity, str, str2, str3);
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
        OpenApiEngine.fetchAllCorpAppDetailListFromDb(getAppDetailListCallback);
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
        return MessageEditBarHelper.Companion.escapeText(editable);
    }

    @Override
    public boolean MessageEditBarHelper_formatImage(Spannable spannable) {
        return MessageEditBarHelper.Companion.formatImageSpans(spannable);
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
        return CustomerServiceToolsPanelHelper.Companion.getAppIdForType(i);
    }

    @Override
    public int bannerTypeToListDefaultImage(int i) {
        int i2 = DrawableRes2.defaultImageRes;
        CustomerServiceToolsPanelHelper.Companion companion = CustomerServiceToolsPanelHelper.Companion;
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
            messageListAnnouncementItemView.setTime(iAnnounceItem.getTimeMillis());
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
    public WwRichmessage.FileMessage buildCloudDiskFileMessage(CloudDiskFileInfo cloudFileInfo, String str, long j) {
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
        return MessageManager2.buildQyDiskFileMessage(str, str2, str3, j, null);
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
        return OpenApiEngine.isEnterpriseMessageReceiveTypeSet();
    }

    @Override
    public void changeFloatingViewOnForegroundChanged_ToolPanelFloatingHelper(Activity activity, boolean z) {
        ToolPanelFloatingHelper.Companion.getInstance().updateForActivity(activity, z);
    }

    @Override
    public void checkAndInjectCloseButtonOnTopBar_ToolPanel(Activity activity) {
        ToolPanelFloatingHelper.Companion.getInstance().applyTopBarTint(activity);
    }

    @Override
    public void checkAndInjectCloseButtonOnTopBar_ToolPanelFloatingHelper(Activity activity) {
        ToolPanelFloatingHelper.Companion.getInstance().applyTopBarTint(activity);
    }

    @Override
    public void checkAndInjectCloseButtonWithTopBar_ToolPanel(Activity activity, TopBarView topBarView) {
        ToolPanelFloatingHelper.Companion.getInstance().applyTopBarTintTo(activity, topBarView);

    }

    @Override
    public void checkAndRecordDrawerActivity_DrawerManager(@androidx.annotation.NonNull Class<? extends Activity> clazz, int requestCode) {
        DrawerTaskManager.instance.checkAndRecordDrawerActivity(clazz, requestCode);
    }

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
                        if (item.getPayload() != null && !(item.getPayload() instanceof ConversationItem2)) {
                            continue;
                        }

                        ConversationItem2 conversationItem = (ConversationItem2) item.getPayload();
                        if (conversationItem == null) {
                            conversationItem = ConversationEngine.getInstance().findItemByRemoteId(((IContactItem) obj).getItemId());
                        }
                        if (conversationItem != null) {
                            CommonDialogUtil.Param.PhotoImageKeys photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys(conversationItem.getAvatarUrls(), conversationItem.isGroupChat(), 0);
                            photoImageKeys.setConversationId(conversationItem.getConversationID());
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
            final SelectFactoryConstant.ForwardParam forwardParam = intent.getParcelableExtra("select_extra_key_forward_param");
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
                        param.setShowExternalShareTips(filter.invoke(users, conversations));
                        Activity activity = context;
                        List selected = ForwardMessageHolder.getInstance().getMessages();
                        WwUtil.checkNotNull(selected);
                        // When the large-file warning is shown, it replaces the confirm dialog.
                        if (MessageFileCheckKt.showLargeFileWarning(activity, selected, conversations)) {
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
            if (item instanceof ConversationItem && ((ConversationItem) item).isServiceNotice()) {
                type = 1;
            } else if (ConversationItem.isMeetingConversation(item.getConversationType(), item.getRemoteId())) {
                type = 2;
            } else if (item.isSingleChat() && ConversationItem.isWeworkTeam(item.getRemoteId())) {
                type = 3;
            } else if (item.isWechatChat()) {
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
        FileCheckUtil.checkBeforeAction(msg.getConversationId(), callback::onResult, (MessageItem) msg);
    }

    @Override
    public boolean checkInviteMemberForExternalConversation(Context context, long conversationId, Collection<User> invitedUsers, ICommonResultCallback callback) {
        return GroupSettingEngine.checkInviteMemberLimit(context, conversationId, invitedUsers, callback);
    }

    @Override
    public String checkMemberRestrictionForCreateWechatInterflowGroup(Context context, int count) {
        return ConversationEngine.checkWechatGroupMemberLimit(null, count);
    }

    @Override
    public String checkMemberRestrictionForInviteWechatInterflowGroup(Context context, ConversationID conversationId, int candidateMemberCount) {
        return ConversationEngine.checkWechatGroupInviteLimit(conversationId, candidateMemberCount);
    }

    @Override
    public String checkMemberRestrictionForWechatInterflowGroup(Context context, ConversationID conversationId, int candidateMemberCount) {
        return ConversationEngine.checkWechatGroupInviteLimit(conversationId, candidateMemberCount);
    }

    @Override
    public boolean checkMessageSendValidity(Context context, long conversation) {
        return ConversationEngine.getInstance().canSendToConversation2(context, conversation);
    }

    @Override
    public boolean checkSelfExit(Context context, long conversation) {
        ConversationItem item = ConversationEngine.getInstance().getConversationItem(conversation);
        return item != null && item.isExited();
    }

    @Override
    public boolean checkShareHistoryMessages(Context context, List<IMsgItem> messages, ICommonResultCallback callback) {
        return MessageManager2.checkMergeForwardable(context, MessageItem.safeCastList(messages), callback);
    }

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
                existingUsers.addAll(WwUtil.toLongList(conversationItem.getMemberIds()));
            } else {
                existingUsers.addAll(WwUtil.toLongList(conversationItem.getMemberIds()));
            }

            Logger3.log("MsgApiImpl", "checkUserForCreateExternalGroupOnClick existMembers count", existingUsers.size());
        }
        // The member restriction is consulted only when a WeChat user is among the existing or the
        // new users.
        if (UserManagerProvider.getUserManager().hasWechat(existingUsers)
                || UserManagerProvider.getUserManager().hasWechat(UserManagerProvider.getUserManager().toUserIds(usersForCreateExternalGroup))) {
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
        KeyWordsFilterHelper.getInstance().checkKeyWordsIntercept(conversationID, text, source, callback, from, to);
    }

    @Override
    public void check_MessageForwardHelper(Context context, Collection<User> messageReceivers, Collection<Conversation> toConversations, boolean isPersonal, HistoryCallback callback) {
        ForwardMessageHolder.getInstance().check(context, messageReceivers, toConversations, isPersonal, callback);
    }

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
        if (ListUtil.isEmpty(forwardMsgs)) {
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
        return MessageConverter.loadImagePath(localBigImagePath);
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
        return MessageLimitChecker.getInstance().check((ConversationItem) conversation, MessageItem.safeCast(previousMsg), MessageItem.safeCast(msgItem), result);
    }

    @Override
    public void doSelectToSend_WeDocListActivity(Activity activity, ConversationItem2 item, int docType, String title, String docId, String docKey, String url, Long vid, ForwardCallback callback) {
        final CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        // With a null item nothing is shown and the callback is never called; the only effect is
        // the error log below.
        if (null != item) {
            final CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys(item.getAvatarUrls(), item.isGroupChat(), 0);
            photoKeys.setConversationId(item.getConversationID());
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
        OpenApiEngine.getAllCorpAppDetails(callback);
    }

    @Override
    public void fetchAppInfoByAppId(long appId, AppItemListener callback) {
        OpenApiEngine.fetchAppInfoSoft(appId, callback);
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
        MessageManager2.setMessageSender(conversationId, message);
        return message;
    }

    @Override
    public void fillShareItem(Object info) {
        // Any other type, including null, is ignored without error.
        if (!(info instanceof ShareMessageParams)) {
            return;
        }

        ShareMessageParams params = (ShareMessageParams)info;
        ShareItemBase<?> item = ValueConverterRegistry.Registry.findConverter(params.mediaMessage);
        // When no provider takes the media message, the params stay unfilled.
        if (item != null) {
            item.bindShareItem(params);
        }
    }

    @Override
    public List<Crtxcgi.CheckFileStatus> filterCheckResult_FileCheckUtil(Crtxcgi.CheckFileStatus[] checkResult, ForwardMessageProto.ForwardMessage... messages) {
        return FileCheckUtil.matchStatuses(checkResult, messages);
    }

    @Override
    public List<? extends ConversationItem2> filterFolder(List<ConversationItem2> list, ConversationID folderId) {
        // The returned list is a new one of the items in the folder (ConversationItem.isInFolder);
        // the caller's list is not changed.
        List<ConversationItem> filteredConservation = new ArrayList<>();
        for (ConversationItem2 item : list) {
            if (item instanceof ConversationItem && ((ConversationItem) item).isInFolder(folderId)) {
                filteredConservation.add((ConversationItem) item);
            }
        }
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
        WeworkStringFormatter.applySpans(target, textView);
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
        return MessageManager2.sendImageToUsers(activity, targets, imgPath, null);
    }

    @Override
    public boolean forwardMessage(Context activity, long conversationRemoteId, IMsgItem msg, long suffixFlagMask, SendOptions options, ISendMessageCallback sendingCallback) {
        // The item goes through MessageItem.safeCast before forwarding; the _MessageManager
        // variant below is the same call.
        return MessageManager2.getInstance().sendMessageToConversation(activity, conversationRemoteId, MessageItem.safeCast(msg), suffixFlagMask, options, sendingCallback);
    }

    @Override
    public boolean forwardMessageSingle(Activity activity, Intent data, IMsgItem msg, boolean toSecretary, int redBagType) {
        return MessageManager2.forwardMessages(activity, data, Collections.singletonList(MessageItem.safeCast(msg)), false, redBagType);
    }

    @Override
    public boolean forwardMessage_MessageManager(Context activity, long conversationRemoteId, IMsgItem msg, long suffixFlagMask, SendOptions options, ISendMessageCallback sendingCallback) {
        return forwardMessage(activity, conversationRemoteId, msg, suffixFlagMask, options, sendingCallback);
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
        return MessageManager2.getSendOptions(data);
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
        return OpenApiEngine.getCachedOneCorpAppDetail(remoteId);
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
        OpenApiEngine.getDistinctList(corpId, callback);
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
        return CollectionCardHelper.getIconBitmap(desc);
    }

    @Override
    public View getCollectionMultipleMessageView(Context context) {
        return new CollectionMultipleMessageView(context);
    }

    @Override
    public String getCompressVideoPath() {
        return AlbumEngine.getVideoDir();
    }

    @Override
    public long getConversationId() { return GroupSettingEngine.getInstance().getConversationId(); }

    @Override
    public ConversationItem2 getConversationItem(int type, long remoteId) {
        return ConversationEngine.getInstance().getConversationItem(type, 0L, remoteId);
    }

    @Override
    public ConversationItem2 getConversationItemByRemoteId(long remoteId) {
        return ConversationEngine.getInstance().getConversationByRemoteId(remoteId);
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
        OpenApiEngine.getCorpAppGroupList(callback == null ? null : callback::onResult);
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
        return FileCheckUtil.getSelectedMessageId();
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
            final CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys(item.getAvatarUrls(), item.isGroupChat(), 0);
            photoKeys.setConversationId(item.getConversationID());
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
            final CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys(item.getAvatarUrls(), item.isGroupChat(), 0);
            photoKeys.setConversationId(item.getConversationID());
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
        return CollectionCardHelper.getDocMessage(info);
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
        return FileCheckUtil.getFileSizeOf(file);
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
        return (List)ForwardMessageHolder.getInstance().getMessages();
    }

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
        return GroupSettingEngine.getInstance().getUnsetValueInt();
    }

    @Override
    public List<IMsgItem> getGroupNoticeSplitMessageItems(IMsgItem iMsgItem) {
        // Any other item type gets the shared immutable empty list. Adding to that result throws,
        // while a real result is a fresh ArrayList the caller may change.
        if (!(iMsgItem instanceof GroupNotificationCardMessageItem)) {
            return Collections.emptyList();
        }
        // Notices are split with the default splitter. The helper's result is copied into a new
        // ArrayList, so the returned list belongs to the caller.
        return new ArrayList<>(GroupNotificationCardDrawHelper.INSTANCE.buildTempMessageItems((GroupNotificationCardMessageItem) iMsgItem, iMsgItem.getLocalId()));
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
        return CollectionCardHelper.getFileMessage(linkMessage);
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
        return ConversationEngine.getInstance().getConversationDisplayName(id);
    }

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
        OpenApiEngine.getOneCorpAppDetailByAppId(appId, wSNewCorpAppDetailCallback);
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
    public AddMemberShareMessageHelperDefine.SelectType getSelectType_AddMemberShareMessageHelper() {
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
        return MessageListActivity.buildIntent(conversationId, messageId, sequence, message, isSearch, false, isHighlight).putExtra(MessageListActivity.EXTRA_LOCATE, isLocate);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Intent getStartIntent_HelpBarSettingActivity(int i) {
        return HelpBarSettingActivity.createIntent(i);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public Intent getStartIntent_MessageListActivity(long conversationId) {
        return MessageListActivity.buildIntent(conversationId, 0L, 0L, null, false, false);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getStatus(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getStatus();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public float getStorageCleanMockProgress_StorageCleanMockProgressEngine() {
        return MockProgressManager.getInstance().getProgress(MockProgressManager.STORAGE_CLEAN_ID);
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
        return CollectionCardHelper.parseTcntDocument(linkMessage);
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
        // The watermark's text: WaterMaskUtil's lines (the member's name, the number's tail), one a line.
        List<String> lines = new ArrayList<>();
        for (CharSequence[] line : unnamed.WaterMaskUtil.getWaterMask()) {
            lines.add(TextUtils.join(" ", line));
        }
        return TextUtils.join("\n", lines);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getTimeDesc(IMsgItem iMsgItem) {
        return ((MessageItem) iMsgItem).getTimeDesc();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public int getUnreadMsgCount() {
        return ConversationEngine.getInstance().getUnreadCount();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getUrlHost(String url) {
        return MessageCheckUtil.INSTANCE.getUrlHost(url);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public WeworkMember getUser(long userId, UserSceneType userSceneType, IGetUserByIdCallback iGetUserByIdCallback, boolean forceRefresh) {
        return ConversationEngine.getInstance().getUserByScene(userId, userSceneType, iGetUserByIdCallback, forceRefresh);
    }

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
        if (!(iMsgItem instanceof WechatImageMessageItem)) {
            return "";
        }
        return ((WechatImageMessageItem) iMsgItem).getWechatAuthKey();
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public byte[] getWechatVideoAuthKey(IMsgItem iMsgItem) {
        // There is no instanceof guard. Any item other than WechatVideoMessageItem throws
        // ClassCastException on the cast. A null passes the cast and ends in the null branch below.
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
        WechatVideoMessageItem wechatVideoMessageItem = (WechatVideoMessageItem) iMsgItem;
        if (wechatVideoMessageItem != null) {
            return wechatVideoMessageItem.getPreviewImgAesKey();
        }
        return null;
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatVideoPreviewMd5(IMsgItem iMsgItem) {
        // A null item gives "" here rather than null, unlike the two byte[] getters above.
        WechatVideoMessageItem wechatVideoMessageItem = (WechatVideoMessageItem) iMsgItem;
        if (wechatVideoMessageItem != null) {
            return wechatVideoMessageItem.getPreviewMd5();
        }
        return "";
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public String getWechatVideoUrl(IMsgItem iMsgItem) {
        // Unlike the other video getters, this has no null branch. A null item throws
        // NullPointerException on getPreviewUrl.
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
        ConversationRouter.openConversation(fragment, ConversationItem.toConversationItem(conversationItem2), message, flag);
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void handleEmergencyPrompt(ConversationItem2 conversationItem2) {
        // Converts to ConversationItem for the same reason as handleConvOpen.
        ConversationEngine.getInstance().showEmergencyPrompt(ConversationItem.toConversationItem(conversationItem2));
    }

    @Override // com.tencent.wework.msg.api.IMsg
    public void handleGoBackground_ClipboardHelper(boolean background) {
        ClipboardHelper2.getInstance().onGoBackground(background);
    }

    @Override
    public boolean handleThirdShareSelectConfirmNew(
            Activity activity, Object shareParamsObj,
            Object[] checkedIDArray, int apiMsgType, ShareSelectCallback callback
    ){
        // Both arguments are cast without a type check. A wrong type throws ClassCastException. A
        // null array or null params passes the casts and is rejected just below.
        ShareMessageParams params = (ShareMessageParams) shareParamsObj;
        IContactItem[] datas = (IContactItem[]) checkedIDArray;
        // An empty selection or missing params returns false before any dialog state is built.
        if (WwUtil.isEmptyArray(datas) || params == null) {
            return false;
        }
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        param.setTitle(WwUtil.getString(ResourceIds11.shareConfirmTitle));
        param.setOkText(WwUtil.getString(ResourceIds11.okButtonText));
        param.setCancelText(WwUtil.getString(ResourceIds11.cancelButtonText));
        List<CommonDialogUtil.Param.PhotoImageKeys> shareKeys = new ArrayList<>();
        CommonDialogUtil.Param.PhotoImageKeys mutiKeys = new CommonDialogUtil.Param.PhotoImageKeys();
        StringBuilder contentBuilder = new StringBuilder();
        // HashSet collapses a contact repeated in the selection, as far as User equality allows.
        // Iteration order is not the selection order, so the merged name list and the per-user
        // entries may come out in any order.
        Collection<User> shareToUsers = new HashSet<>();
        Collection<Conversation> shareToConversations = new HashSet<>();
        // Null entries in the selection are skipped rather than rejected.
        for (IContactItem item : datas) {
            if (item == null) {
                continue;
            }
            switch (item.getType()) {
                case 1: {
                    if (item.getUser() == null) {
                        break;
                    }
                    shareToUsers.add(item.getUser());
                    break;
                }
                case 3: {
                    // Type-3 items whose payload is not a ConversationItem2 are ignored and add
                    // nothing to the dialog.
                    if (item.getPayload() != null && item.getPayload() instanceof ConversationItem2) {
                        ConversationItem2 conv = (ConversationItem2) item.getPayload();
                        // The conversation entry is shown in the dialog even when
                        // getConversation() is null. In that case it is displayed but never added
                        // to shareToConversations, so nothing is forwarded to it.
                        CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys(conv.getPhotoImageKeys(), conv.isGroup(), conv.getPhotoImageType());
                        keys.setDesc(conv.getName());
                        shareKeys.add(keys);
                        if (conv.getConversation() != null) {
                            shareToConversations.add(conv.getConversation());
                        }
                    }
                    break;
                }
            }
        }
        if (!WwUtil.isCollectionEmpty(shareToUsers)) {
            // For apiMsgType 0 or -1 all selected users are folded into one merged entry whose
            // description lists their names. Any other value gives each user an entry of its own
            // with that user's name.
            if ((apiMsgType == 0) || (apiMsgType == -1)) {
                for (User user : shareToUsers) {
                    mutiKeys.addKey(new ResourceKey(7, user.getHeadUrl()), true);
                    // The separator goes in only when the builder already holds text and this name
                    // is non-empty. Names "A" then "B" give "A", separator, "B". An empty name
                    // adds nothing visible and no separator.
                    if (contentBuilder.length() <= 0 || TextUtils.isEmpty(user.getName())) {
                        contentBuilder.append(user.getName());
                    } else {
                        String stringSeparator = WwUtil.getString(ResourceIds11.separatorText);
                        contentBuilder.append(stringSeparator);
                        contentBuilder.append(user.getName());
                    }
                }
            } else {
                for (User user : shareToUsers) {
                    CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys();
                    keys.addKey(new ResourceKey(7, user.getHeadUrl()), false);
                    keys.setDesc(user.getName());
                    shareKeys.add(keys);
                }
            }
        }
        // The merged user entry is added only if at least one user was folded in. It always goes
        // after the conversation entries, so it is the last item in the dialog.
        if (mutiKeys.getKeyCount() > 0) {
            mutiKeys.setDesc(contentBuilder.toString());
            shareKeys.add(mutiKeys);
        }
        // Nothing to show means nothing to share. This happens when every item was null, had an
        // unhandled type, had no user, or had no ConversationItem2 payload. The method then
        // returns false before any dialog text is built or a forward starts.
        if (WwUtil.isCollectionEmpty(shareKeys)) {
            return false;
        }
        param.addPhotoImages(shareKeys);
        // extraData takes precedence over shareType and must be a ShareItemBase, or the cast
        // throws. When it is set, none of the shareType branches below run.
        if (params.extraData != null) {
            ((ShareItemBase) params.extraData).apply(param);
        } else {
            switch (params.shareType) {
                case 1:
                    TextInfo sharedTextInfo = new TextInfo();
                    sharedTextInfo.text = ExpressionManager.buildTextWithEmoticons(params.content);
                    param.setTextInfo(sharedTextInfo.text);
                    break;
                case 2:
                    TextInfo linkShowText = new TextInfo();
                    // An empty linkUrl falls back to the file name taken from path, so a local
                    // file still gets a label.
                    String linkUrl = TextUtils.isEmpty(params.linkUrl) ? FileUtil.getFileName(params.path) : params.linkUrl;
                    linkShowText.text = WwUtil.getString(ResourceIds11.fileTypePrefix);
                    // If the URL or file name already begins with the prefix, it is used as is so
                    // the prefix is not doubled. Otherwise the two are joined with a space. A null
                    // value also takes the joining path.
                    if (linkUrl != null && linkUrl.startsWith(linkShowText.text.toString())) {
                        linkShowText.text = linkUrl;
                    } else {
                        linkShowText.text = joinStrWithSpace(linkShowText.text.toString(), linkUrl);
                    }
                    param.setTextInfo(linkShowText.text);
                    break;
                case 3:
                    // The count in parentheses is added only when more than one user id is given.
                    StringBuilder sb = new StringBuilder("\u037c\u01ac");
                    // userIds must be non-null for shareType 3: size() is called on it here and
                    // again further down.
                    if (params.userIds.size() > 1) {
                        sb.append("(").append(params.userIds.size()).append(")");
                    }
                    FileInfo3 fileInfo3 = new FileInfo3();
                    fileInfo3.path = params.path;
                    fileInfo3.desc = params.desc;
                    String coverUrl = params.coverUrl;
                    fileInfo3.imgUrl = params.webpageUrl;
                    fileInfo3.fileSize = params.fileSize;
                    fileInfo3.duration = params.duration;
                    fileInfo3.rawThumb = params.rawThumb;
                    fileInfo3.rawImage = params.rawImage;
                    fileInfo3.rawData = params.rawData;
                    fileInfo3.rawExtra = params.rawExtra;
                    // A fileSize below 1 (zero or negative) is treated as unknown, and the size is
                    // read from the file at path instead.
                    String fize = FileUtil.formatSize(fileInfo3.fileSize < 1 ? FileUtil.getFileSize(fileInfo3.path) : fileInfo3.fileSize);
                    final String fiName = FileUtil.getFileName(params.path);
                    if (!TextUtils.isEmpty(fileInfo3.desc)) {
                        fileInfo3.sourceType = params.sourceType;
                    }
                    ResourceKey key = new ResourceKey();
                    key.mPath = fileInfo3.path;
                    key.mValue = fileInfo3.desc;
                    key.mSize = fileInfo3.duration;
                    key.mEncryptKey = fileInfo3.rawImage;
                    key.mRandomKey = fileInfo3.rawData;
                    key.mSessionId = fileInfo3.rawExtra;
                    // Without a description the key is given message type 7. With one, the
                    // caller's sourceType is used, matching the sourceType copied into fileInfo3
                    // above.
                    if (TextUtils.isEmpty(key.mValue)) {
                        key.mMessageType = 7;
                    } else {
                        key.mMessageType = params.sourceType;
                    }
                    param.setContent(key);
                    // The preview image is shown only when exactly one user id is targeted. Two or
                    // more ids show no image.
                    param.setShowImage(params.userIds.size() == 1);
                    break;
                case 4:
                    TextInfo h5ShowText = new TextInfo();
                    String h5LinkUrl = TextUtils.isEmpty(params.linkUrl) ? FileUtil.getFileName(params.path) : params.linkUrl;
                    h5ShowText.text = WwUtil.getString(ResourceIds11.linkPrefix);
                    if (h5LinkUrl != null && h5LinkUrl.startsWith(h5ShowText.text.toString())) {
                        h5ShowText.text = h5LinkUrl;
                    } else {
                        h5ShowText.text = joinStrWithSpace(h5ShowText.text.toString(), h5LinkUrl);
                    }
                    StringBuilder textCollector = new StringBuilder(h5ShowText.text);
                    // Appending the size is best-effort. Any Throwable, for example from reading
                    // the size of a missing file, is swallowed, and the dialog keeps only the link
                    // text.
                    try {
                        String filePrefix = WwUtil.getString(
                                ResourceIds11.fileSizeFormat,
                                FileUtil.formatSizeShort(FileUtil.getFileSize(params.path))
                        );
                        textCollector.append(filePrefix);
                    } catch (Throwable ignored) {
                    }
                    param.setTextInfo(textCollector.toString());
                    break;
                case 5:
                    TextInfo imgShowText = new TextInfo();
                    String imageUrl = params.imageUrl;
                    imgShowText.text = WwUtil.getString(ResourceIds11.imagePrefix);
                    if (imageUrl != null && imageUrl.startsWith(imgShowText.text.toString())) {
                        imgShowText.text = imageUrl;
                    } else {
                        imgShowText.text = joinStrWithSpace(imgShowText.text.toString(), imageUrl);
                    }
                    param.setTextInfo(imgShowText.text);
                    break;
                case 6:
                    ForwardInfo forwardInfo = new ForwardInfo();
                    String forwardLinkUrl = params.imageUrl;
                    String forwardTitle = WwUtil.getString(ResourceIds11.multiMessagePrefix);
                    // The prefix is joined with the URL unless the URL already starts with it. A
                    // null URL is always joined.
                    if (forwardLinkUrl == null || !forwardLinkUrl.startsWith(forwardTitle)) {
                        forwardTitle = joinStrWithSpace(forwardTitle, forwardLinkUrl);
                    }
                    int suffixId = ResourceIds11.multiMessageSuffix;
                    // The suffix is appended at most once. A title that already ends with it is
                    // left unchanged.
                    if (!forwardTitle.endsWith(WwUtil.getString(suffixId))) {
                        forwardTitle = forwardTitle + WwUtil.getString(suffixId);
                    }
                    // Only one of the two sources fills summaries. If neither branch applies,
                    // summaries stays null and the dialog text ends up empty.
                    if (!WwUtil.isEmpty(params.messages)) {
                        forwardInfo.summaries =
                                MessageItem.generateForwardMessageSummaryForMulti(params.messages.size());
                    } else if (params.forwardMessages != null) {
                        forwardInfo.summaries =
                                FavoriteManager
                                        .getInstance()
                                        .getChatBriefString(
                                                params.forwardMessages.toArray(new ForwardMessageProto.ForwardMessage[0]),
                                                null,
                                                forwardTitle,
                                                true
                                        );
                    }
                    CharSequence summaryText = "";
                    // A null summaries array runs zero iterations. Empty entries are skipped, and
                    // the rest are joined with a line separator, so "a", "", "b" gives "a",
                    // separator, "b", with no leading or trailing separator.
                    for (int i = 0; i < ((forwardInfo.summaries == null) ? 0 : forwardInfo.summaries.length); i++) {
                        CharSequence summary = forwardInfo.summaries[i];
                        if (TextUtils.isEmpty(summary)) {
                            continue;
                        }
                        if (TextUtils.isEmpty(summaryText)) {
                            summaryText = TextUtils.concat(summary);
                        } else {
                            summaryText =
                                    TextUtils.concat(summaryText, StringUtils3.lineSeparator(), summary);
                        }
                    }
                    param.setTextInfo(summaryText);
                    break;
                case 7:
                    TextInfo miniappShowText = new TextInfo();
                    String miniappLinkUrl = params.imageUrl;
                    miniappShowText.text = WwUtil.getString(ResourceIds11.emailPrefix);
                    if (miniappLinkUrl != null && miniappLinkUrl.startsWith(miniappShowText.text.toString())) {
                        miniappShowText.text = miniappLinkUrl;
                    } else {
                        miniappShowText.text = joinStrWithSpace(miniappShowText.text.toString(), miniappLinkUrl);
                    }
                    param.setTextInfo(miniappShowText.text);
                    break;
                default:
                    break;
            }
        }
        final Activity hostActivity = activity;
        final ShareMessageParams shareParams = params;
        // A failure here is only logged. The forward below still runs, so the share is not lost if
        // this step throws.
        try {
            ActivityStackManager2.getInstance().shareContent2Conversation(hostActivity, 0L, true);
        } catch (Throwable th) {
            Logger3.error("MsgApiImpl", "handleThirdShareSelectConfirmNew shareContent2Conversation", th);
        }
        // The handler receives the same user and conversation sets that are passed to forward, so
        // it works on exactly the recipients listed in the dialog.
        ForwardHandler forwardHandler = new ForwardHandler(
                this, param, shareToUsers, shareToConversations,
                hostActivity, shareParams, callback == null ? null : (confirmed, sendResult) -> {
                    if (confirmed) {
                        callback.onSuccess();
                    } else {
                        callback.onCancel();
                    }
                }
        );
        ForwardMessageHolder.getInstance().check(
                hostActivity, shareToUsers, shareToConversations, false,
                forwardHandler
        );
        // true means the forward was started, not that it finished. Any later outcome goes to the
        // handler, which holds the callback.
        return true;
    }

    @Override
    public boolean handleTouchEvent(View view, MotionEvent motionEvent) {
        return MessageCheckUtil.INSTANCE.onEditTextTouch(view, motionEvent);
    }

    @Override
    public boolean handleWechatChannels(Context context, LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.handleChannelMessage(context, linkMessage);
    }

    @Override
    public boolean hasChanged_AddMemberShareMessageHelper() {
        return AddMemberShareMessageHelper.Companion.getInstanceLazy().getEnabled();
    }

    @Override
    public boolean hasClock(Message message) {
        return MessageItem.hasClock(message);
    }

    @Override
    public boolean hasForceReceipt(int i) {
        return MessageItem.hasForceReceipt(i);
    }

    @Override
    public boolean hasReceiption(IMsgItem iMsgItem) {
        // The argument must be a MessageItem, or the cast throws ClassCastException.
        return ((MessageItem) iMsgItem).hasReceiption();
    }

    @Override
    public boolean hasWholeStaffConversation() {
        return ConversationEngine.getInstance().hasWholeStaffConversation();
    }

    @Override
    public void hideFloatingView_ToolPanelFloatingHelper(boolean z) {
        ToolPanelFloatingHelper.Companion.getInstance().setFloatingHidden(z);
    }

    @Override
    public void imageAsyncLoad(ImageView imageView, String str, ImageLoadCallback imageLoadCallback) {
        ImageLoader3.load(imageView, str, imageLoadCallback);
    }

    @Override
    public boolean inTaskList(int i) {
        return DrawerTaskManager.instance.isInTaskList(i);
    }

    @Override
    public BasePagerAdapter initAlbumViewPagerAdapter(Activity activity, ArrayList<ImageItem> arrayList) {
        return new AlbumPagerAdapter(activity, arrayList);
    }

    @Override
    public CommonMemberAdapter initCommonMemberGridAdapter(Activity activity) {
        return new CommonMemberGridAdapter(activity);
    }

    @Override
    public void initDocSpanEdit(EditText editText, int i) {
        MessageCheckUtil.INSTANCE.adjustEditText(editText, i);
    }

    @Override
    public void initExpressionPanel_CloudDiskCommentActivity(View view, Activity activity) {
        // If the view is not an HScrollExpressionPanel, or the activity does not implement
        // ExpressionSelectedListener, this does nothing.
        if ((view instanceof HScrollExpressionPanel) && (activity instanceof ExpressionSelectedListener)) {
            HScrollExpressionPanel hScrollExpressionPanel = (HScrollExpressionPanel) view;
            hScrollExpressionPanel.initByItemHeight(ExpressionManager.gridHeight, ExpressionManager.gridWidth, 100, KeyboardHeight.getHeight(), 0);
            SmileyCreator legacyBaseAdapter = new LegacyBaseAdapter();
            hScrollExpressionPanel.setSmileyCreator(legacyBaseAdapter);
            legacyBaseAdapter.load();
            hScrollExpressionPanel.setOnExpressionSelectedListener((ExpressionSelectedListener) activity);
        }
    }

    @Override
    public ShowImageData initFileIdShowImageData(WwRichmessage.FileMessage fileMessage, int i) {
        MsgEncryptPack encryptPack = new MsgEncryptPack();
        // The AES key and the file ids arrive as bytes and are converted to strings before they go
        // into the pack and the image data.
        encryptPack.mAesKey = StringUtil.bytesToString(fileMessage.aesKey);
        encryptPack.mEncryptKey = fileMessage.encryptKey;
        encryptPack.mRandomKey = fileMessage.randomKey;
        encryptPack.mSessionId = fileMessage.sessionId;

        return new ShowImageData(
                StringUtil.bytesToString(fileMessage.fileId),
                StringUtil.bytesToString(fileMessage.thumbnailFileId),
                StringUtil.bytesToString(fileMessage.midThumbnailFileId),
                fileMessage.size,
                MessageItem.getFileEncryptSize(fileMessage),
                fileMessage.isHd,
                i,
                encryptPack,
                fileMessage.md5, 13);
    }

    @Override
    public MailRecvAdapter initMailRecvListAdapter(Context context, long j) {
        return new MailRecvListAdapter(context, j);
    }

    @Override
    public ShowImageData initMessageItemShowImageData(IMsgItem iMsgItem, int i1, int i2) {
        return new MessageItemShowImageData((MessageItem) iMsgItem, i1, i2);
    }

    @Override
    public View initMessageListAnnouncementItemView(Context context) {
        return new MessageListAnnouncementItemView(context);
    }

    @Override
    public View initMessageListDynamicExpressionContentView(Context context) {
        return new MessageListDynamicExpressionContentView(context);
    }

    @Override
    public View initMessageListFileView(Context context) {
        return new MessageListFileView(context);
    }

    @Override
    public View initMessageListIncomingTextItemView(Context context) {
        return new MessageListIncomingTextItemView(context);
    }

    @Override
    public View initMessageListInfoItemView(Context context) {
        return new MessageListInfoItemView(context);
    }

    @Override
    public View initMessageListLinkContentItemView(Context context) {
        return new MessageListLinkContentItemView(context);
    }

    @Override
    public View initMessageListReferenceContentView(Context context) {
        return new MessageListReferenceContentView(context);
    }

    @Override
    public View initMessageListSimpleAppAdminIncomingItemView(Context context) {
        return new MessageListSimpleAppAdminIncomingItemView(context);
    }

    @Override
    public IMsgItem initMsgItem() {
        return new MessageItem<>();
    }

    @Override
    public ShowImageData initPathShowImageData(String str, long j, long j2, long j3, long j4, int i) {
        return new PathShowImageData(str, j, j2, j3, j4, i);
    }

    @Override
    public ResourceBaseKey initResourceKey(int i, CharSequence charSequence) {
        return new ResourceKey(i, charSequence);
    }

    @Override
    public SuperFragment initSettingFontSizeFragment() {
        return new SettingFontSizeFragment();
    }

    @Override
    public MessageLinkClickListener initSimpleOnMessageLinkClickListener(Activity activity) {
        return new LinkClickHandler(activity);
    }

    @Override
    public WeworkMember initUserAbstract() {
        return new UserItem(null);
    }

    @Override
    public ShowImageData initVideoMessageShowImageData(@NonNull WwRichmessage.VideoMessage videoMessage, int i1, int i2) {
        return new VideoMediaItem(videoMessage, i1, i2);
    }

    @Override
    public boolean initWXVideoSoLib() {
        return SightVideoRemuxer.isSoLoaded();
    }

    @Override
    public void init_AddMemberShareMessageHelper(ConversationID conversationID) {
        AddMemberShareMessageHelper.Companion.getInstanceLazy().loadIfNotEnabled(conversationID);
    }

    @Override
    public void injectMsgUI() {
        ViewInjectorRegistry.INSTANCE.registerViewInjectors();
    }

    @Override
    public boolean instanceofConversationListFragment(Fragment fragment) {
        // The feature flag decides which fragment class counts. With V2 on, a plain
        // ConversationListFragment returns false, and with it off, a V2 fragment returns false.
        return FeatureFlags4.conversationListV2.get()
                ? fragment instanceof ConversationListFragmentV2
                : fragment instanceof ConversationListFragment;
    }

    @Override
    public boolean isAnnounce(Message message) {
        return MessageItem.isAnnounce(message);
    }

    @Override
    public boolean isAnonymousMessage(Message message) {
        return MessageItem.isAnonymousMessage(message);
    }

    @Override
    public boolean isAppAdmin(Message message) {
        return MessageItem.isAppAdmin(message);
    }

    @Override
    public boolean isAppBrandMessage(LinkMessageProto.LinkMessage linkMessage) {
        return MessageItem.isAppBrandMessage(linkMessage);
    }

    @Override
    public boolean isAppBrandSubType(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.isWeAppLink(linkMessage);
    }

    @Override
    public boolean isAppConversation(int i) {
        return MessageItem.isAppConversation(i);
    }

    @Override
    public boolean isApply(Message message) {
        return MessageItem.isApply(message);
    }

    @Override
    public boolean isApplyComm(WwMessage.Message message) {
        return MessageItem.isApplyComm(message);
    }

    @Override
    public boolean isAtMeIncentiveRedEnvelope(WwRedenvelopes.HongBaoMsgContent hongBaoMsgContent) {
        return MessageItem.isAtMeIncentiveRedEnvelope(hongBaoMsgContent);
    }

    @Override
    public boolean isAtMeIncentiveRedEnvelopeMsg(WwMessage.Message message) {
        return MessageItem.isAtMeIncentiveRedEnvelopeMsg(message);
    }

    @Override
    public boolean isAvailable(int i) {
        return MessageItem.isAvailable(i);
    }

    @Override
    public boolean isB2BServiceToolPanelSurpport(long j, ICommonBooleanCallback iCommonBooleanCallback) {
        // The boolean returned here is the immediate result. The callback is handed on to
        // checkMessageEnabled along with it.
        return MessageManager2.getInstance().checkMessageEnabled(j, iCommonBooleanCallback);
    }

    @Override
    public boolean isCalendarSchedule(Message message) {
        return MessageItem.isCalendarSchedule(message);
    }

    @Override
    public boolean isCanGifPicEmojiSend(String str) {
        return MessageManager2.isSmallGifFile(str);
    }

    @Override
    public boolean isCard(Message message) {
        return MessageItem.isCard(message);
    }

    @Override
    public boolean isChatApplyMessage(int i) {
        return MessageItem.isChatApplyMessage(i);
    }

    @Override
    public boolean isChatDenyMessage(int i) {
        return MessageItem.isChatDenyMessage(i);
    }

    @Override
    public boolean isClockReminder(int i) {
        return MessageItem.isClockReminder(i);
    }

    @Override
    public boolean isCloseCloudServiceOpenTips(int i) {
        return MessageItem.isCloseCloudServiceOpenTips(i);
    }

    @Override
    public boolean isCodeMessage(WwRichmessageBase.Message message) {
        return MessageItem.isCodeMessage(message);
    }

    @Override
    public boolean isColleagueBBS(Message message) {
        return MessageItem.isColleagueBBS(message);
    }

    @Override
    public boolean isCollectionMsg(LinkMessageProto.LinkMessage message) {
        // A link counts as a collection message if it matches either the link form or the card
        // form.
        return CollectionCardHelper.isCollectionLink(message) || CollectionCardHelper.isCollectionCardLink(message);
    }

    @Override
    public boolean isContentType(Message message, int i) {
        return MessageItem.isContentType(message, i);
    }

    @Override
    public boolean isConversationInitializing() {
        return ConversationEngine.getInstance().isReady();
    }

    @Override
    public boolean isCrossNetworkLimited(IMsgItem iMsgItem) {
        // Unlike the direct casts in hasReceiption and isEncryptFail, this goes through
        // MessageItem.safeCast.
        return MessageItem.isCrossNetworkLimited(MessageItem.safeCast(iMsgItem));
    }

    @Override
    public boolean isCurrentDrawerTask_DrawerManager(int i) {
        return DrawerTaskManager.instance.isCurrentDrawerTask(i);
    }

    @Override
    public boolean isCustomExpression(WwRichmessage.EmotionMessage emotionMessage) {
        return MessageItem.isCustomExpression(emotionMessage);
    }

    @Override
    public boolean isDocMsg(LinkMessageProto.LinkMessage message) {
        // Checked in this order with short-circuiting, so later checks run only when the earlier
        // ones return false.
        return isTcnt2DocumentMessage(message) || isTcntDocMessage(message)
                || isMailDocumentMessage(message) || isMergedDocumentMessage(message);
    }

    @Override
    public boolean isDocument(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.isDocumentLink(linkMessage);
    }

    @Override
    public boolean isDocumentMessage(LinkMessageProto.LinkMessage linkMessage) {
        return CollectionCardHelper.isDocumentLink(linkMessage);
    }

    @Override
    public boolean isDrawerBottom(Object obj) {
        return obj instanceof DrawerBottom;
    }

    @Override
    public boolean isDynamicExpression(int i15) {
        return MessageItem.isDynamicExpression(i15);
    }

    @Override
    public boolean isEmptyExternalConversationItems() {
        // Only the conversations returned by getVisibleConversationItems are considered, not every
        // conversation the engine holds.
        return ListUtil.isEmpty(ConversationEngine.getInstance().getVisibleConversationItems());
    }

    @Override
    public boolean isEmptyReplyMsg(IMsgItem iMsgItem) {
        // The argument must be a QuoteTextMessageItem. Any other IMsgItem throws
        // ClassCastException.
        return ((QuoteTextMessageItem) iMsgItem).isEmptyReplyMsg();
    }

    @Override
    public boolean isEncryptFail(IMsgItem iMsgItem) {
        // The argument must be a MessageItem, or the cast throws ClassCastException.
        return ((MessageItem) iMsgItem).isEncryptFail();
    }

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
        MessageItem messageItem = MessageItem.safeCast(item);
        ConversationItem conversation = messageItem == null ? null : ConversationEngine.getInstance().findItemInList(messageItem.getConversationId());
        return com.tencent.weworklocal.foundation.logic.MessageLimitService.getService().isLimitOrDoubleConfig(
                MessageLimitChecker.getInstance().check(conversation, null, messageItem, isSend).code);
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
        return CollectionCardHelper.isMailDocLink(msg);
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
        FileCheckBuilder.collectDocMessages(forwardMessages, forwardMessageList, 3);
        if (forwardMessageList.size() > 0) return true;
        FileCheckBuilder.collectCollectionMessages(forwardMessages, forwardMessageList, 3);
        if (forwardMessageList.size() > 0) return true;
        FileCheckBuilder.collectTypedMessages(forwardMessages, forwardMessageList, 3);
        if (forwardMessageList.size() > 0) return true;
        return false;
    }

    @Override
    public boolean isMergedDocumentMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isFileLink(msg);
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
        final UserInfo loginUserInfo = AccountHolder.get().getLoginUserInfo();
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
        return ConversationEncryptHelper.isEncryptEnabled();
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
    public boolean isPass_MessageLimitManager(SessionKey task) {
        return FileCheckManager.getInstance().getCheckResultCode(task) == 0;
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
        return messageItem != null && messageItem.isOutgoing();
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
        return ConversationEngine.isSpecialWechatGroupSupported();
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
        return unnamed.ConfigManager.get().tencentMeetingEnable();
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
        return CollectionCardHelper.parseTcntDocument(msg) != null;
    }

    @Override
    public boolean isTcntDocMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isTcntDocLink(msg);
    }

    @Override
    public boolean isTcntDocumentMessage(LinkMessageProto.LinkMessage msg) {
        return CollectionCardHelper.isTcntDocumentLink(msg);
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
        return ConversationEngine.isWechatAddMemberV3Enabled();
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
        return ConversationEngine.isWechatGroupSupported();
    }

    @Override
    public boolean isWechatID(String text) {
        return ConversationEngine.isWechatId(text);
    }

    @Override
    public boolean isWechatImage(int messageType) {
        return MessageItem.isWechatImage(messageType);
    }

    @Override
    public boolean isWechatUrl(String url) {
        return ConversationEngine.isWechatUrl(url);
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
        for (String photo : ci.getPhotoUrls()) {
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
            final CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys(findResult.getAvatarUrls(),
                    findResult.isGroupChat(), 0);
            keys.setDesc(findResult.getName());
            param.addPhotoImage(keys);
        }
        return param;
    }

    @Override
    public Parcelable makeForwardParam_SendMessageToConvIPC(ConversationItem2 conversationItem, String textTip, String dialogTitle, long value) {
        // Convenience overload that passes false for the extra flag of the longer variant.
        return makeForwardParam_SendMessageToConvIPC(new ConversationInfo(conversationItem.getLocalId(), conversationItem.getName(),
                conversationItem.getPhotoUrl(), null, null), textTip, dialogTitle, value, false);
    }

    @Override
    public Parcelable makeForwardParam_openEnterpriseChatId(ConversationItem2 conversationItem, String wxId, String weixinImageUrl, boolean bShowKeyboard, String wxName) {
        // conversationItem is dereferenced without a check and must not be null.
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        final CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys(conversationItem.getAvatarUrls(),
                conversationItem.isGroupChat(), 0);
        keys.setConversationId(conversationItem.getConversationID());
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
            infoParam.userTips = convItem.getDisplayName();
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

    @Override
    public Parcelable makeParam_doSendMsgWithChatId_1(String tips, ConversationItem2 conversationItem, LinkMessageProto.LinkMessage linkMessage) {
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        CommonDialogUtil.Param.PhotoImageKeys photoImage = new CommonDialogUtil.Param.PhotoImageKeys(
                conversationItem.getPhotoImageKeys(),
                conversationItem.isPhotoImageFlag(),
                conversationItem.getPhotoImageType());
        photoImage.setConversationId(conversationItem.getConversationID());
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
    public List<unnamed.FileItemInfo> collectFileItems(long conversationId, long messageId, int messageSubId) {
        return MessageManager2.getInstance().collectVoiceFileItems(conversationId, messageId, messageSubId);
    }

    @Override
    public void releaseVoice(long conversationId, long messageId, int messageSubId) {
        if (unnamed.VoicePlayer.getInstance().isVoiceMsgPlaying(conversationId, messageId, messageSubId)) {
            unnamed.VoicePlayer.getInstance().stopPlay();
        }
    }

    @Override
    public void moveBindTaskToFront_ToolPanelFloatingHelper(Context context) {
        ToolPanelFloatingHelper.Companion.getInstance().moveBindTaskToFront(context);
    }

    @Override
    public boolean needCheckAndCreateCrossDeployConversation(long vid, Collection<User> userList) {
        return GroupSettingEngine.hasCrossDeployUser(vid, userList);
    }

    @Override
    public boolean needCreateExternalConversation(long vid, Collection<User> userList) {
        return GroupSettingEngine.isExternalConversationMember(vid, userList);
    }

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
        return unnamed.FileDownloadManager.get().obtainCloudDiskImageFileIntent(activity, fileId, fileName, desc, nameType,
                sec, num, testType, disAbleFromSaveToAlbum);
    }

    @Override
    public Intent obtainExternalGroupManagerActivityIntent(Activity activity, long vid) {
        Intent intent = new Intent();
        intent.setClass(activity, ExternalGroupManagerActivity.class);
        intent.putExtra("conversation_id", new ConversationID(vid));
        return intent;
    }

    @Override
    public Intent obtainFaceRecognitionIntent(Context context, boolean disAbleFromSaveToAlbum, long vid, long id, int num) {
        return CustomCameraActivity.createFaceTakeIntent(context, disAbleFromSaveToAlbum,
                vid, id, num);
    }

    @Override
    public Intent obtainGroupSettingActivityIntent(Context context, long vid) {
        return GroupSettingActivity.createIntent(context, vid);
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

    @Override
    public void obtainIntentForConvData_ExternalGroupManagerDistributeActivity(Activity activity, Conversation c, String desc, byte[] bytes, String desc2, String msg, boolean refresh) {
        ExternalGroupManagerDistributeFragment.Companion.start(activity, c, desc, bytes, desc2, msg, refresh);
    }

    @Override
    public Intent obtainIntentForConvData_ExternalGroupManagerEntranceNotEditSettingActivity(Context context, Conversation convData, String name, byte[] conversationID) {
        return ExternalGroupManagerEntranceNotEditSettingActivity.buildLaunchIntent(context,
                ExternalGroupManagerEntranceNotEditSettingActivity.class, convData, name, conversationID);
    }

    @Override
    public Intent obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(Context context, Conversation convData, String name, byte[] conversationID) {
        return ExternalGroupManagerEntranceSettingActivity.createIntent(context,
                ExternalGroupManagerEntranceSettingActivity.class, convData, name, conversationID);
    }

    @Override
    public void obtainIntentForSetting_ShowImageController(Context context, String path, String text) {
        ShowImageController.showImageForSetting(context, path, text);
    }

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
        return CustomCameraActivity2.createStartIntent(context, cameraActivityParam);
    }

    @Override
    public Intent obtainIntent_CutVideoActivity(Context context, CustomCameraActivity_Param param) {
        return CutVideoActivity.Companion.obtainIntent(context, param) ;
    }

    @Override
    public Intent obtainIntent_GroupMemberActivity(Context context, long vid, int needApproveInvite) {
        return GroupMemberActivity.createIntent(context, vid, needApproveInvite);
    }

    @Override
    public Intent obtainIntent_GroupSavedListActivity(Activity activity) {
        return GroupSavedListActivity.obtainIntent(activity);
    }

    @Override
    public Intent obtainIntent_MeetingAppIntroActivity(Context context, long m_pvid) {
        return MeetingAppIntroActivity.createIntent(context, m_pvid);
    }

    @Override
    public Intent obtainIntent_MessageListAddMemberShareMessageActivity(Context context, ConversationID conversationID, Message msg) {
        return MessageListAddMemberShareMessageSelectActivity.Companion.getStartIntent2(context, conversationID, msg);
    }

    @Override
    public Intent obtainIntent_MultiCorpNotificationActivity(Context context, Params params) {
        // One page stands for the corps' notifications (MultiCorpNotificationActivityV2), whichever
        // way the flag is set.
        return MultiCorpNotificationActivityV2.Companion.createIntent(context, params);
    }

    @Override
    public Intent obtainIntent_NoNetworkTipsActivity(Context context) {
        return new Intent(context, NoNetworkTipsActivity.class);
    }

    @Override
    public Intent obtainIntent_RichGrpNotificationPreviewActivity(Context context, Long bizReq, String id) {
        return RichGrpNotificationPreviewActivity.Companion.createIntent(context, bizReq, id);
    }

    @Override
    public Intent obtainIntent_SensitiveWordsConfigGuideActivity(Context context) {
        return new Intent(context, SensitiveWordsConfigGuideActivity.class);
    }

    @Override
    public Intent obtainIntent_ShowHighLightCodeActivity(Activity activity, String oldCode, int free) {
        ShowHighLightCodeActivity.IntentArgs args = new ShowHighLightCodeActivity.IntentArgs();
        args.code = oldCode;
        args.language = (CodeLanguage)
                CodeLanguage.getCodeLanguageMap().get(free);
        return ShowHighLightCodeActivity.createIntent(WwUtil.applicationContext, args);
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

    @Override
    public Intent obtainIntent_ShowImageByImageFileId2(String path, String text, String nameType, long id, long num, byte[] fileAesKey, boolean sec, long h, long w, int msgid, int msgType, byte[] fileUrl, byte[] localMsgId, byte[] webPMsgId, byte[] fileKey, int fileSize, boolean navToEdit, String imageUrl) {
        Intent intent = obtainIntent_ShowImageByImageFileId(path, text, nameType, id, num, "", sec, h, w, msgid, msgType, fileUrl, localMsgId,
                webPMsgId, fileKey, fileSize, navToEdit, imageUrl);
        intent.putExtra("file_aeskey", fileAesKey);
        return intent;
    }

    @Override
    public Intent obtainIntent_ShowImageByImagePath(Context context, String imagePath, long width, long flags, long conversationId, long sender, int msgId, boolean navToEdit) {
        Intent intent = ShowImageController.obtainIntentBySingleImagePath(context, imagePath, width,
                flags, conversationId, sender, msgId, null);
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
        FunViewDataAnalysis.Companion.getInstance().resetLoadCounts();
    }

    @Override
    public void onForward(Activity activity, Object[] objects, int forwardOp, ICommonTypedResultCallback<IConversation> callback) {
        // The cast checks the array's runtime type, so objects must have been created as an
        // IContactItem[]. An Object[] that merely holds contacts throws ClassCastException.
        MessageManager2.forwardToContacts(activity, (IContactItem[]) objects, forwardOp, callback);
    }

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
        FileCheckUtil.runFileCheckSimple(conversationId, MessageItem.safeCast(iMsgItem), runnable);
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
        return GroupSettingEngine.buildRoomTipsText(multiRoomTipsList, vid);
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
        DrawerTaskManager.instance.onBack(activity);
    }

    @Override
    public void previewCharRecordFromMixedView(Activity activity, IMsgItem iMsgItem) {
        FavoriteManager.getInstance().startChatRecordDetailActivity(activity, iMsgItem);
    }

    @Override
    public void previewDynamicExpressionFromMixedDetailView(Activity activity, IMsgItem iMsgItem) {
        MessageListDynamicExpressionBaseItemView.openPreview(activity, ExpressionPreviewAcitivty.class, MessageItem.safeCast(iMsgItem));
    }

    @Override
    public void previewLinkMessageFromMixedView(Activity activity, IMsgItem iMsgItem) {
        // A null item fails here. A non-null item of another class still fails the cast below with
        // ClassCastException.
        WwUtil.assertNotNull(iMsgItem);
        MessageListLinkBaseItemView.openLinkMessage(activity, (LinkMessageItem) iMsgItem, null);
    }

    @Override
    public void previewLocationFromMultiMessage(Activity cx, IMsgItem item) {
        // Same rule: the item must be a LocationMessageItem, and its own location data is passed
        // along with it.
        WwUtil.assertNotNull(item);
        LocationMessageItem locationMessageItem = (LocationMessageItem) item;
        unnamed.AttendanceManager.getInstance().startMultipleMessageShowLocationActivity(cx, locationMessageItem, 1, locationMessageItem.getLocationDataItem());
    }

    @Override
    public boolean previewMailAttachment(Activity activity, Mail email, int emailAttachmentPosition, String pagPath, boolean autoPreviewMail) {
        return FileDownloadEngine.openMailAttachment(activity, email, emailAttachmentPosition, pagPath, autoPreviewMail);
    }

    @Override
    public boolean previewMultiMessageImage(Context context, IMsgItem imageMessageItem, IMsgItem orgItem) {
        // The picture is previewed as any image message (previewImage); the merged message that holds it
        // adds nothing to the preview.
        MessageItem image = MessageItem.safeCast(imageMessageItem);
        if (!(image instanceof ImageMessageItem)) {
            return false;
        }
        previewImage(context, (ImageMessageItem) image);
        return true;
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
                        .visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.buildSceneKey(message.appid, message.pagepath), 1123))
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
                        .visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.buildSceneKey(wxAppMessage.appid, wxAppMessage.pagepath), 1123))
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
        FileCheckUtil.checkFileWithSelected(conversationId, callback, MessageItem.safeCastArray(items));
    }

    @Override
    public void queryMessageManagerType_FileCheckUtil(long conversationId, CommonResultCallBack callback, IMsgItem... items) {
        FileCheckUtil.checkFileArray(conversationId, callback, MessageItem.safeCastArray(items));
    }

    @Override
    public byte[] reBuildForwardMessageWithContent(IMsgItem mailDataItem, byte[] bytes, ConversationItem2 conversationItem2) {
        // The ConversationItem2 is converted to a ConversationItem, and the item is cast through
        // safeCast before the rebuild.
        return MessageItem.reBuildForwardMessageWithContent(MessageItem.safeCast(mailDataItem), bytes, ConversationItem.toConversationItem(conversationItem2));
    }

    @Override
    public void recordCurrentViewForwardMessageId_FileCheckUtil(long messageId) {
        FileCheckUtil.setSelectedMessageId(messageId);
    }

    @Override
    public void recordDrawerActivityReportId(long conversationId, int chatType) {
        DrawerTaskManager.instance.setReportId(conversationId, chatType);
    }

    @Override
    public void recordMainTaskId_DrawerManager(int taskId) {
        DrawerTaskManager.instance.setMainTaskId(taskId);
    }

    @Override
    public void refreshBadge() {
        ConversationEngine.getInstance().sendNotificationCount();
    }

    @Override
    public void refreshCachedMessage() {
        MessageManager2.getInstance().refreshCachedMessages();
    }

    @Override
    public void refreshFunViewTree(String s) {
        FunViewRefreshManager.INSTANCE.refreshFunView(s);
    }

    @Override
    public void refreshMessageContent(long messageId) {
        MessageManager2.getInstance().refreshMessageContent(messageId);
    }

    @Override
    public void refreshMessageItemContent(IMsgItem msgItem) {
        ((MessageItem)msgItem).refreshContent();
    }

    @Override
    public void refreshMultipleMessageItemInfo(IMsgItem msgItem) {
        ((MultipleMessageItem) msgItem).refreshContent();
    }

    @Override
    public void refreshSpecialUserByIdWithScene() {

        // Requests two fixed remote user ids. The callback does nothing unless errorCode is 0 and
        // at least one user came back.
        UserManagerProvider.getUserManager().refreshSpecialUserByIdWithScene(new long[]{1688850522843493L,1688852792312821L}, 11, 0L, new IGetUserByIdCallback() {
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0 && !WwUtil.isEmpty(users)) {
                    User[] userArray = users;
                    int count = users.length;

                    for(int index = 0; index < count; ++index) {
                        User user = userArray[index];
                        Logger7.log("MsgApiImpl", new Object[]{"refreshSpecialUsers errorCode", errorCode, "id", user.getRemoteId(), "name", user.getName(), "eng", user.getEnglishName(), "real", user.getRealName(), "remark", user.getColleagueRealRemark()});
                        // The user cache is updated for every returned user, even when no loaded
                        // conversation matches that user.
                        ConversationEngine.getInstance().updateUserCache(user, user.getRemoteId());
                        // Looks up the conversation keyed by the user's remote id. It is null when
                        // no such item is loaded, and then only the cache update above takes
                        // effect.
                        ConversationItem item = ConversationEngine.getInstance().findConversationItem2(ConversationID.obtain(0, 0L, user.getRemoteId()));
                        if (item != null) {
                            // Rebinds the item to its own conversation first, then sets the fresh
                            // user name. The name set last is what the item keeps.
                            item.updateConversation(item.getConversation());
                            item.setName(user.getName());
                        }
                    }
                }

            }
        });
    }

    @Override
    public void registerClipEvents_ClipboardHelper() {
        ClipboardHelper2.getInstance().registerClipEvents();
    }

    @Override
    public void registerListener_MessageLimitListenerManager(ActionItem2 listener) {
        MessageLimitListenerManager.getInstance().registerListener(listener);
    }

    @Override
    public long remoteIdToLocalId(long remoteId) {
        ConversationItem item = ConversationEngine.getInstance().getConversationByRemoteId(remoteId);
        return item == null ? 0L : item.getLocalId();
    }

    @Override
    public void removeConversationListObserver(IConversationListObserver observer) {
        ConversationEngine.getInstance().removeObserver(observer);
    }

    @Override
    public void removeFunViewDataObserver(String s) {
        FunViewRefreshManager.INSTANCE.removeRefreshListener(s);
    }

    @Override
    public void removeSendMessageDelegate(int key, PendingSend delegate) {
        MessageManager2.removeSendMessageDelegate(key, delegate);
    }

    @Override
    public void remove_StorageCleanMockProgressEngine() {
        MockProgressManager.getInstance().remove(MockProgressManager.STORAGE_CLEAN_ID);
    }

    @Override
    public CharSequence replaceLinkHtmlByIntentSpan(CharSequence sequence, boolean flag) {
        return MessageItem.replaceLinkHtmlByIntentSpan(sequence, flag);
    }

    @Override
    public void reportSendFileInMail_AuditManager(String s, List<String> list) {
        ConversationUpdater.reportSendFileInMail(s, list);
    }

    @Override
    public void reset() {
        ConversationEngine.getInstance().clearCache();
        MessageManager2.getInstance().clearCache();
        ConversationEngine.getInstance().initObservers();
    }

    @Override
    public List<ShowImageData> revertForwardMessageToShowImageDataFile(List<ForwardMessageProto.ForwardMessage> msgs, int convId) {
        MediaItemManager.getInstance();
        return MediaItemManager.downloadForwardedFiles(msgs, convId);
    }

    @Override
    public List<ShowImageData> revertForwardMessageToShowImageDataImage(List<ForwardMessageProto.ForwardMessage> msgs, int convId) {
        MediaItemManager.getInstance();
        return MediaItemManager.fromForwardedMessages(msgs, convId);
    }

    @Override
    public boolean sIsMixedMessageItem(IMsgItem msgItem) {
        return MessageItem.sIsMixedMessageItem((MessageItem) msgItem);
    }

    @Override
    public void saveLogPath() {
        FileCheckUtil.saveLogPath();
    }

    @Override
    public boolean sendChatApplyMessage2(long conversationId, CharSequence sequence) {
        return MessageManager2.getInstance().sendChatApplyMessage(conversationId, sequence);
    }

    @Override
    public boolean sendCollectionMessage(Context context, long conversationId, RTXReplaceProtocol.CollectDetail detail) {
        return MessageManager2.getInstance().sendCollectCardMessage(context, conversationId, detail);
    }

    @Override
    public boolean sendCollectionOpMessage(Context context, long conversationId, RTXReplaceProtocol.CollectDetail detail, long opId) {
        return MessageManager2.getInstance().sendCollectOpAckMessage(context, conversationId, detail, opId);
    }

    public void sendCsvFile(Activity activity, long conversationId, WwRichmessage.FileMessage fileMessage, String toastText) {
        final Message message = MessageManager2.buildMessageWithContent(15, fileMessage);
        final ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        if(item != null) {
            MessageManager2.sendMessage(activity, item.getConversation(), message, null, new ISendMessageCallback() {
                public void onResult(int errorCode, Conversation conversation, Message sentMessage) {
                    // The statistic and the toast fire only on errorCode 0.
                    if(errorCode == 0) {
                        SS.report(79503303, "form_forward", 1);
                        ToastUtil2.show(toastText, 0);
                    }
                }

                // Progress is ignored; only the final result matters here.
                public void onProgress(Message progressMessage, long current, long total) {
                }
            });
        }
    }

    @Override
    public boolean sendFileMessage(Context context, long conversationId, String path, boolean flag, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendFileMessage(conversationId, path, flag);
    }

    @Override
    public boolean sendImageMessage(long conversationId, String path, int type, SendOptions sendOptions, ISendMessageCallback callback) {
        return MessageManager2.getInstance().sendImageWithCallback(conversationId, path, type, callback);
    }

    @Override
    public boolean sendMeetingMessage(Context context, long conversationId, RTXReplaceProtocol.MeetingInfo info) {
        return MessageManager2.getInstance().sendMeetingInfoMessage(context, 87, conversationId, info);
    }

    @Override
    public void sendMessage(Context context, Conversation conversation, MessageNano nano, int contentType, SendOptions sendOptions, ISendMessageCallback callback) {
        MessageManager2.sendMessage(context, conversation, MessageManager2.createMessage(contentType, nano), sendOptions, callback);
    }

    @Override
    public void sendMessageSerial(Context context, Conversation conversation, Message message, ISendMessageCallback callback) {
        MessageManager2.sendMessage(context, conversation, message, null, callback);
    }

    @Override
    public void sendMsgByMailPlugin(final Context context, final String content) {
        if (context == null) {
            Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin context is null android return."});
        } else {
            Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin content is ", content});
            LocalJNI.ConversationKey conversationKey = (new ConversationID(3, Long.valueOf(10004L).longValue())).toBasicKey();
            LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
            conversationKeyList.converationKeyList = new LocalJNI.ConversationKey[]{conversationKey};

            // The lookup asks for exactly one key, so at most one conversation is used.
            ConversationService.getService().GetConversationListByKey(conversationKeyList, new IConversationListCallback() {
                public void onResult(int errorCode, Conversation[] conversations) {
                    Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin errorCode is ", errorCode});
                    // A failed or empty lookup is only logged, and no message is sent.
                    if (errorCode == 0 && conversations != null && conversations.length != 0) {
                        final Conversation mailConversation = conversations[0];
                        // The array may hold a null entry even on success, so the first element is
                        // checked separately.
                        if (mailConversation == null) {
                            Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin mailConversation return "});
                        } else {
                            WwMessage.Message msg = new WwMessage.Message();
                            // The plain content string is converted to bytes and stored on the
                            // protobuf message, which is then wrapped in a Message for sending.
                            msg.contentType = 2334;
                            msg.content = StringUtils3.toBytes(content);
                            Message message = Message.NewMessage();
                            message.setInfo(msg);

                            MsgApiImpl.this.sendMessage(context, mailConversation, message, null, new ISendMessageCallback() {
                                public void onProgress(Message message, long current, long total) {
                                    Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin onProgress "});
                                }

                                public void onResult(int errorCode, Conversation conversation, Message message) {
                                    Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin errorCode onResult is ", errorCode});
                                }
                            });
                        }
                    } else {
                        Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin conversations return "});
                    }
                }
            });
        }
    }

    @Override
    public boolean sendOnlineMeetingMessage(Context context, long conversationId, RTXReplaceProtocol.MeetingInfo info) {
        return MessageManager2.getInstance().sendMeetingInfoMessage(context, 124, conversationId, info);
    }

    @Override
    public boolean sendTextualMessage(Context context, long conversationId, CharSequence text, boolean flag) {
        SendOptions options = new SendOptions();
        options.setSendAsRich(flag);
        return MessageManager2.sendTextualMessageWithCallback(context, conversationId, MessageManager2.buildRichMessage(text), options, null);
    }

    @Override
    public boolean sendTextualMessageSerial(long conversationId, WwRichmessageBase.RichMessage richMessage, SendOptions sendOptions, ISendMessageCallback callback) {
        return MessageManager2.sendTextualMessage(conversationId, richMessage, sendOptions, callback);
    }

    @Override
    public void setConversation(long conversationId) {
        GroupSettingEngine.getInstance().loadConversation(conversationId);
    }

    @Override
    public void setConversationInitializing(boolean initializing) {
        ConversationEngine.getInstance().setUpdatePaused(initializing);
    }

    @Override
    public void setDataToCollectionMultipleMessageView(IMsgItem msgItem, int fromType, View view) {
        if(view instanceof CollectionMultipleMessageView) {
            Conversation tempConversation = Conversation.getTemp();
            WwConversation.Conversation conversationInfo = new WwConversation.Conversation();
            tempConversation.setInfo(conversationInfo);
            CollectionMultipleMessageView multipleView = (CollectionMultipleMessageView)view;
            multipleView.setFromType(fromType);
            multipleView.bindData(ConversationItem.fromConversation(tempConversation), MessageItem.safeCast(msgItem));
        }
    }

    @Override
    public void setDebugForceReadState(boolean enabled) {
        BaseMessageManager.debugForceReadState = enabled;
    }

    @Override
    public void setDebugVideoNotCompress(boolean enabled) {
        BaseMessageManager.debugVideoNotCompress = enabled;
    }

    @Override
    public void setDocThumb(PhotoImageView view, WwRichmessage.TcntDocumentMessage message) {
        DocPermissionDialogHelper.INSTANCE.loadDocThumb(view, message);

    }

    @Override
    public void setEncryptLocalSwitch(boolean enabled) {
        ConversationEncryptHelper.setEncryptLocalSwitch(enabled);
    }

    @Override
    public void setForceThirdEncryptFalied(boolean failed) {
        ConversationEncryptHelper.setForceThirdEncryptFailed(failed);
    }

    @Override
    public void setForwardMessage(IMsgItem msgItem) {
        ForwardMessageHolder.getInstance().setForwardMessage(MessageItem.safeCast(msgItem));
    }

    @Override
    public void setHeight_HScrollExpressionPanel(View view, int height) {
        if(view instanceof HScrollExpressionPanel) {
            HScrollExpressionPanel panel = (HScrollExpressionPanel)view;
            panel.setHeight(height);
        }

    }

    @Override
    public void setImageResource(View view, int resId) {
        if(view instanceof ImageView) {
            ((ImageView)view).setImageResource(resId);
        }

    }

    @Override
    public void setIsFromDebug_DebugHelper(boolean fromDebug) {
        // Static field, so the setting applies process-wide until it is set again.
        DebugHelper.isFromDebug = fromDebug;
    }

    @Override
    public void setIsSupportForwardMessageMergeForward(boolean supported) {
        // Static field on MessageManager2, so the setting affects every caller of that class.
        MessageManager2.SUPPORT_MERGE_FORWARD = supported;
    }

    @Override
    public void setMailFileCardViewData(View view, int type, WwRichmessage.FileMessage message) {
        MailCardMessageUtil.bindMailCard(view, type, message, null);
    }

    @Override
    public void setMessage(IMsgItem msgItem, Message message) {
        if(msgItem != null && message != null) {
            ((MessageItem)msgItem).setMessage(message);
        }
    }

    @Override
    public void setMessageCombinationListHeaderAndFooterStyle(IMsgItem msgItem, View headerView, View footerView, boolean showSubTitle, String title, String extra) {
        // Both views must have the expected types. If either one does not, nothing changes,
        // backgrounds included.
        if(headerView instanceof MessageCombinationListHeaderView && footerView instanceof MessageCombinationListFooterView) {
            MessageCombinationListFooterView footer = (MessageCombinationListFooterView)footerView;
            MessageCombinationListHeaderView header = (MessageCombinationListHeaderView)headerView;
            if(showSubTitle) {
                boolean historyForward = false;
                // A null item is treated as not being a history forward when the title is built.
                if(msgItem != null) {
                    historyForward = msgItem.isHistoryForwarMessages();
                }

                // The subtitle shows the current corp short name, and the footer switches to the
                // logo style. The branch below turns both off again, so the same views can be
                // reused in either mode.
                header.setTitle(ChatManager.getInstance().getForwardMessageTitle(title, historyForward), 5);
                header.setSubTitle(WwUtil.formatString(ResourceIds11.forwardMessageSubTitle, new Object[]{EnterpriseMgrProvider.getInstance().getCurrentCorpShortName()}));
                header.setSubTitleVisible(true);
                footer.setWeworkLogoStyle(true);
            } else {
                header.setSubTitleVisible(false);
                footer.setWeworkLogoStyle(false);
            }

            // Backgrounds are applied in both branches and only after the style flags are set.
            header.applyBackground();
            footer.applyBackground();
        }

    }

    @Override
    public void setMessageCombinationListHeaderViewContent(View view, String content) {
        if(view instanceof MessageCombinationListHeaderView) {
            ((MessageCombinationListHeaderView)view).setConent(content);
        }

    }

    @Override
    public void setMessageEntity(IMsgItem msgItem, MessageNano nano) {
        ((MessageItem)msgItem).setMessageEntity(nano);
    }

    @Override
    public void setMessageItemSenderName(IMsgItem msgItem, String senderName) {
        ((MessageItem)msgItem).setSenderName(senderName);
    }

    @Override
    public void setMessageListBaseItemViewImageContent(View view, IMsgItem msgItem, int maxSize) {
        WwUtil.checkNotNull(msgItem);
        MessageItem imageItem = (ImageMessageItem)msgItem;
        WwUtil.checkNotNull(view);
        PhotoImageView photoView = (PhotoImageView)view;
        int height;
        int width;
        Point size;
        // A positive maxSize bounds the display size. Zero or a negative value uses the default
        // display size for the picture's dimensions.
        if(maxSize > 0) {
            size = new Point(imageItem.getPicWidth(), imageItem.getPicHeight());
            Point scaledSize = this.calculateContentScalSize(size.x, size.y, maxSize, true);
            // When no scaled bound can be computed, this falls back to the same default size used
            // when maxSize is not positive.
            if(scaledSize == null) {
                size = MessageListImageBaseItemView.scaleImageSize(size.x, size.y);
                width = size.x;
                height = size.y;
            } else {
                size = MessageListImageBaseItemView.scaleImageSizeDefault(size.x, size.y, scaledSize.x, scaledSize.y);
                width = size.x;
                height = size.y;
            }
        } else {
            size = MessageListImageBaseItemView.scaleImageSize(imageItem.getPicWidth(), imageItem.getPicHeight());
            width = size.x;
            height = size.y;
        }

        // The view is sized before its content is set, and it always gets one of the computed
        // sizes.
        ViewUtil.setSize(photoView, width, height);
        MessageListImageBaseItemView.setImageContent(photoView, imageItem);
    }

    @Override
    public void setMessageListDynamicExpressionContentViewInfo(View view, IMsgItem msgItem) {
        // Without emoji info this returns early and leaves the view untouched, before view is
        // null-checked or cast.
        if(msgItem.getEmojiInfo() == null) return;
        WwUtil.checkNotNull(view);
        MessageListDynamicExpressionContentView contentView = (MessageListDynamicExpressionContentView)view;
        // Dimensions are applied before the emoji info is set.
        MessageListDynamicExpressionBaseItemView.applyDimensions(contentView, msgItem.getPicWidth(), msgItem.getPicHeight());
        MessageListDynamicExpressionBaseItemView.updatePlaying(contentView, 0L, 1L);
        contentView.setEmojiInfo(msgItem.getEmojiInfo(), msgItem.isOutgoing());
    }

    @Override
    public void setMessageListFileViewInfos(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(msgItem);
        // msgItem must be a FileMessageItem and view a MessageListFileView.
        FileMessageItem fileItem = (FileMessageItem)msgItem;
        MessageListFileView fileView = (MessageListFileView)view;
        fileView.setFileTypeImage(fileItem.getFileTypeImageId());
        fileView.setFileTitle(StringUtil3.toText(fileItem.getContent()));
        // The raw file size is shown through FileUtil.formatSize, not as a byte count.
        fileView.setFileDetail(FileUtil.formatSize(fileItem.getFileSize()));
    }

    @Override
    public void setMessageListImageBaseItemViewVideoContent(View view, IMsgItem msgItem) {
        // msgItem must be a VideoMessageItem and view a MessageListVideoContentView.
        WwUtil.checkNotNull(msgItem);
        VideoMessageItem videoItem = (VideoMessageItem)msgItem;
        WwUtil.checkNotNull(view);
        MessageListVideoContentView videoView = (MessageListVideoContentView)view;
        Point size = MessageListImageBaseItemView.scaleImageSize(videoItem.getPicWidth(), videoItem.getPicHeight());
        PhotoImageView photoView = videoView.getPhotoImageView();
        int width = size.x;
        int height = size.y;
        // Only the inner photo view is resized. The outer video view keeps its own size and just
        // gets the size and duration labels.
        ViewUtil.setSize(photoView, width, height);
        videoView.setSize(videoItem.getFileSizeDesc());
        videoView.setDuration(videoItem.getVideoDurationDesc());
        MessageListImageBaseItemView.setVideoContent(videoView.getPhotoImageView(), videoItem);
    }

    @Override
    public void setMessageListInfoItemViewContent(View view, String content) {
        if(view instanceof MessageListInfoItemView) {
            ((MessageListInfoItemView)view).setContent(content);
        }

    }

    @Override
    public void setMessageListLinkContentItemViewData(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(view);
        MessageListLinkContentItemView linkView = (MessageListLinkContentItemView)view;
        // msgItem must be a LinkMessageItem; only view is null-checked.
        linkView.setData(((LinkMessageItem)msgItem).getMessageEntity());
    }

    @Override
    public void setMessageListRefrenceContentViewInfos(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(view);
        MessageListReferenceContentView referenceView = (MessageListReferenceContentView)view;
        referenceView.setContent(msgItem.getContent());
        referenceView.setTitle(msgItem.getExtraContent());
    }

    @Override
    public void setRichTextMessageItemIsFromMyFavorite(IMsgItem msgItem) {
        // Items that are not RichTextMessageItem are ignored.
        if(msgItem instanceof RichTextMessageItem){
            try{
                ((RichTextMessageItem)msgItem).setIsFromFavorite(true);
            }catch (Exception e){
            }
        }

    }

    @Override
    public void setRichTextViewContent(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(msgItem);
        // msgItem must be a RichTextMessageItem and view a MessageItemTextView.
        MessageBaseItem richTextItem = (RichTextMessageItem)msgItem;
        WwUtil.checkNotNull(view);
        MessageItemTextView textView = (MessageItemTextView)view;
        textView.setText(formatExpressionText(richTextItem.getContent()));
    }

    @Override
    public void setShowMessageLimitDialogActivity_MessageLimitManager(Activity activity) {
        MessageFilter5.getInstance().setShowMessageLimitDialogActivity(activity);
    }

    @Override
    public void setTempImportantMsgUnreadCount(boolean flag) {
        ConversationEngine.getInstance().updateLoadMoreCount(flag);
    }

    @Override
    public void setTempMessageItem(IMsgItem msgItem) {
        MessageManager2.setCurrentMessageItem((MessageItem) msgItem);
    }

    @Override
    public void setUserCommonApp(int type, long[] appIds, ICommonResultDataISBsCallback callback) {
        OpenApiEngine.setUserCommonApp(type, appIds, callback);
    }

    @Override
    public void setVideoContent(IMsgItem msgItem, WwRichmessage.VideoMessage message) {
        ((MessageItem)msgItem).setVideoContent(message);
    }

    @Override
    public void setWholeStaffConversationEnabled(boolean enabled, SetConversationOpenCallback callback) {
        ConversationEngine.getInstance().setWholeStaffConversationEnabled(enabled, callback);
    }

    @Override
    public boolean shouldShowVerifyPage() {
        return ConversationEncryptHelper.shouldShowVerifyPage();
    }

    @Override
    public void showFileNotExistDialog_FileCheckDialogManager(String path) {
        FileCheckDialogManager.showFileNotExistDialog(path);
    }

    @Override
    public void showFloatingView_ToolPanelFloatingHelper(boolean show) {
        // The helper instance is obtained lazily through its companion, so the first call here may
        // create it.
        ToolPanelFloatingHelper.Companion.getInstance().showFloating(show);
    }

    @Override
    public void showForwardDialog(Activity activity, Parcelable parcelable, ForwardCallback callback) {
        // parcelable must be a CommonDialogUtil.Param, or the cast throws.
        ForwardDialogUtil.showForwardDialog(activity, (CommonDialogUtil.Param) parcelable, callback);
    }

    @Override
    public void showForwardDialogUtil(Context context, Parcelable parcelable, ForwardCallback callback) {
        // Same as showForwardDialog but takes a Context; parcelable must be a
        // CommonDialogUtil.Param.
        ForwardDialogUtil.showForwardDialog(context, (CommonDialogUtil.Param)parcelable, callback);
    }

    @Override
    public void showImageProxyFromCollection(Context context, long conversationId, long collectionId, long messageId, int position, boolean visible, List<IMsgItem> msgItems) {
        // Copies the caller's list so the builder works on its own list. msgItems must not be
        // null.
        List<IMsgItem> items = new ArrayList<>();
        Iterator<IMsgItem> iterator = msgItems.iterator();

        while(iterator.hasNext()) {
            IMsgItem item = iterator.next();
            items.add(item);
        }

        ImageProxyBuilderFactory.Builder builder = ImageProxyBuilderFactory.create(context);
        builder.mode = 1;
        // maxCount and mode are passed to fromMsgItems below, so the media list is built under the
        // same limits the builder uses.
        builder.maxCount = 5;
        builder.showBorder = false;
        builder.preloadValid = true;
        builder.selectStyle = 1;
        builder.conversationId = conversationId;
        builder.collectionId = collectionId;
        builder.messageId = messageId;
        builder.currentPosition = position;
        builder.currentVisible = visible;
        MediaItemManager.getInstance();
        // Assigned after all other builder fields, because it reads maxCount and mode.
        builder.items = MediaItemManager.fromMsgItems(items, builder.maxCount, builder.mode);
        // prepare must run before start.
        builder.prepare();
        builder.start();
    }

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
        return MessageLimitChecker.getInstance().check(ConversationEngine.getInstance().findItemByRemoteId(localId), MessageItem.safeCast(msgItem), MessageItem.safeCast(otherItem), enable);
    }

    @Override
    public void formatExpressionText(Spannable spannable, float imageSize) {
        WeworkStringFormatter.formatExpressionText(spannable, imageSize);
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

        MediaItemManager.getInstance().setItems(showImageDataList, 1);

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
        GroupRobotAssistantSettingTipsActivity.startTipsActivity(context);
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
        CommonAppConvMenuActivity.startForResultForBusiness(activity, conversationId, requestCode);
    }

    @Override
    public void startActivity_CommonAppConvMenuActivity(Activity activity, long conversationId) {
        CommonAppConvMenuActivity.start(activity, conversationId);
    }

    @Override
    public void startCommonAppConversationDetailActivity(Context context, long conversationId) {
        // No second argument is passed to buildIntent; only the conversation id identifies the
        // target.
        WwUtil.startActivity(context, CommonAppConversationDetailActivity.createDetailIntent(context, null, conversationId));
    }

    @Override
    public void startMailMessageListActivity() {
        com.tencent.wework.enterprise.mail.api.IMail.get().startMailRecvMsgListActivity();
    }

    @Override
    public void startMessageListInputDialogHelperActivity(Context context, IDialogDelegate delegate) {
        MessageListInputDialogHelperActivity.Companion.show(context, delegate);
    }

    @Override
    public void startWechatFileDownloadPreviewActivityFromCollection_WechatFileDownloadPreviewActivity(IMsgItem item,
            Activity activity, int requestCode, int fromType, long localId) {
        WechatFileDownloadPreviewActivity.startPreviewFromMessage(MessageItem.safeCast(item), activity, requestCode, fromType, localId);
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
        HelpBarAddEditActivity.start(data);
    }

    @Override
    public String checkMemberRestrictionForWechatInterflowGroup(Context context, int conversationID) {
        return ConversationEngine.checkWechatGroupMemberLimit(null, conversationID);
    }

    @Override
    public boolean videoCompress_compressing(String localPath, String aesKey) {
        return com.tencent.wework.foundation.logic.Application.videoCompress_compressing(localPath, aesKey);
    }

    @Override
    public String videoCompress_getCompressVideoPath(String fileMd5) {
        return com.tencent.wework.foundation.logic.Application.videoCompress_getCompressVideoPath(fileMd5);
    }

    @Override
    public boolean videoCompress_needCompress(long gradeConf) {
        return com.tencent.wework.foundation.logic.Application.videoCompress_needCompress(gradeConf);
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

    @Override
    public void showSendDialog_PreviewMoreMenuHelper(long localId, Activity activity,
        boolean alreadyShowAllPerpleName, @Nullable String url, @Nullable String Md5,
        @Nullable Sharecodeinfo.ShareCodeInfo shareCodeInfo, @Nullable Tcntdoc.QQDocItem qqDocItem,
        String docName, ForwardCallback call) {

        CommonDialogUtil.Param shareParam = new CommonDialogUtil.Param();
        ConversationItem selectConversationItem = ConversationEngine.getInstance().getConversationItem(localId);
        if (selectConversationItem != null) {
            CommonDialogUtil.Param.PhotoImageKeys photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys(selectConversationItem.getPhotoUrl(), selectConversationItem.getAvatarUrls(), selectConversationItem.getMemberIds());
            photoImageKeys.setConversationId(selectConversationItem.getConversationID());
            photoImageKeys.setDesc(selectConversationItem.getName());
            shareParam.addPhotoImage(photoImageKeys);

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
        MessageListActivity.startActivityByConversationNotClearTop(conversationId, forward != 0, sync, disableSend);
    }

    @Override
    public void startActivityByConversation_MessageListActivity(Context context, long conversationId, boolean disableSend) {
        MessageListActivity.startActivityByConversation(context, conversationId, disableSend);
    }

    @Override
    public void startActivityByIdWithoutClearTop_MessageListActivity(long msgRemoteId, long conversationId, long authkey, boolean disableSend, MessageListActivity_LocatePositionAction positionAction) {
        MessageListActivity.jumpToMessage(conversationId, 0L, msgRemoteId, false);
    }

    @Override
    public void startActivityById_MessageListActivity(Context context, long localId, long remoteId, Message message, boolean disableSend) {
        MessageListActivity.startActivityById(context, localId, remoteId, message, disableSend);
    }

    @Override
    public void startActivityByUserFromSearch_MessageListActivity(User user, ActivityResultCallback call, boolean disableSend, int textContent) {
        MessageListActivity.startActivityByUsers(null, new User[]{user}, call, textContent);
    }

    @Override
    public boolean startActivityByUserWithCalendarOrMeeting_MessageListActivity(
        Context context, User[] users, String groupName, String meetingRoomName, ConvProto.RoomExtInfo roomExtInfo,
        boolean isJsCallSdk, ActivityLaunchHelper activityLaunchHelper, int launchActivityKey) {
        // The target takes the group and meeting room names before the users, so the order here
        // differs from this method's parameters. The three fixed values are always passed as 0L,
        // null and 0.
        return MessageListActivity.startActivityByUsers(groupName, users, null, launchActivityKey);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(Context context, String groupName, User[] users, long fromDocId, ActivityLaunchHelper activityLaunchHelper, int launchActivityKey) {
        return MessageListActivity.startActivityByUsers(groupName, users, null, launchActivityKey);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity2(User user, ActivityResultCallback call, boolean disableSend, int textContent) {
        return MessageListActivity.startActivityByUsers(null, new User[]{user}, call, textContent);
    }

    @Override
    public void startFeedbackConversation_MessageListActivity() {
        MessageListActivity.startFeedbackConversation();
    }

    @Override
    public void startMessageListActivityByIdWithoutClearTop(long msgRemoteId, long conversationId, long authkey, boolean disableSend) {
        MessageListActivity.jumpToMessage(conversationId, 0L, msgRemoteId, false);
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
        MockProgressManager.getInstance().setTotalSize(MockProgressManager.STORAGE_CLEAN_ID, totalFileSize);
    }

    @Override
    public void updateDocThumb(String thumb) {
        DocPermissionDialogHelper.INSTANCE.updateDocThumb(thumb);
    }

    @Override
    public void updateImageDataList(List<ShowImageData> imageDataList) {
        MediaItemManager.getInstance().setPrimaryItems(imageDataList);
    }

    @Override
    public void updateKeyWords_KeyWordsFilterHelper() {
        KeyWordsFilterHelper.getInstance().doUpdateKeyWords();
    }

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
                scaledBoundSize = MessageListImageBaseItemView.scaleImageSize(scaledPointSize.x, scaledPointSize.y);
            } else {
                // Otherwise the picture is fitted inside the computed bounds.
                scaledBoundSize = MessageListImageBaseItemView.scaleImageSizeDefault(scaledPointSize.x, scaledPointSize.y, scaledBoundSize.x, scaledBoundSize.y);
            }
        } else {
            scaledBoundSize = MessageListImageBaseItemView.scaleImageSize(imageMessageItem.getPicWidth(), imageMessageItem.getPicHeight());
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
        return ConversationEngine.getInstance().getUserInternal(userId, conversationId, refresh, callback );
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

    @Override
    public Parcelable makeForwardParam_SendMessageToConvIPC(ConversationInfo conversationInfo, String title, String text, long downloadId, boolean isShowThumb) {
        CommonDialogUtil.Param paraneter = new CommonDialogUtil.Param();
        // The title and the confirm and cancel labels always come from fixed string resources.
        // Only the content title, text, download id and thumbnail flag vary with the arguments.
        paraneter.setTitle(WwUtil.getString(StringResources.forwardTitle));
        CommonDialogUtil.Param.PhotoImageKeys photoImageKeys = new CommonDialogUtil.Param.PhotoImageKeys(conversationInfo.getPhotoUrl(), null, null);
        photoImageKeys.setConversationId(new ConversationID(conversationInfo.getId()));
        photoImageKeys.setDesc(conversationInfo.getName());
        paraneter.addPhotoImage(photoImageKeys);
        paraneter.setContent(title);
        paraneter.setTextInfo(text);
        paraneter.setShowImage(isShowThumb);
        paraneter.setOkText(WwUtil.getString(StringResources.confirmText));
        paraneter.setCancelText(WwUtil.getString(StringResources.cancelText));
        return paraneter;
    }

    @Override
    public IMsgItem newMessageItem(int oriMsgType) {
        return MessageItem.buildTemp(oriMsgType, (MessageNano) null);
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
        FileCheckUtil.runFileCheck(conversationId, MessageItem.safeCast(pre), MessageItem.safeCast(cur), runnable);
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

    @Override
    public boolean sendImageMessage(long convId, String imagePath) {
        return MessageManager.getInstance().sendImageMessage(convId, imagePath);
    }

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
        MessageListActivity.startConversation(conversationId, clearTop);
    }

    @Override
    public void startActivityByIdWithoutClearTop_MessageListActivity(long conversationId, long messageId, long subId, int startType, boolean locate) {
        // Two overloads of MessageListActivity.startActivityByIdWithoutClearTop are exposed. This
        // one takes a start type and a locate flag, while
        // startMessageListActivityByIdWithoutClearTop takes a forward flag and a locate action.
        if (locate) { MessageListActivity.startAndLocate(conversationId, messageId, 0L, false); } else { MessageListActivity.startConversation(conversationId, messageId, null, false); }
    }

    @Override
    public void startActivityById_MessageListActivity(Context context, long cid, long mid, Message coremsg, boolean forward, boolean isAppconversation, boolean isG2WExternalLink, boolean isBusinessVitual, Integer listviewFirstVisablePos, Integer listviewOffSet) {
        MessageListActivity.start(context, cid, mid, coremsg, true);
    }

    @Override
    public void startActivityByImagePath(String imagePath) {
        // The second and third arguments are fixed here, so callers of this method cannot choose
        // them.
        ShowImageController.startActivityByImagePath(imagePath,"",true);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User user, ActivityResultCallback cb, boolean clearStack, int forceStartType) {
        return MessageListActivity.startActivityByUsers(null, new User[]{user}, cb, forceStartType);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity2(User[] users, ActivityResultCallback cb, int forceStartType) {
        // The multi-user form takes no clearStack flag, unlike the single-user form above.
        return MessageListActivity.startActivityByUsers(null, users, cb, forceStartType);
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
        return CommonImagePagerActivity.startWithEncryptPacksFavorite(activity, index, originalPics, packs, msgId, isIce, clickToExit, usePagerIndicator, true);
    }

    @Override
    public void startMessageListActivityByIdWithoutClearTop(long conversationId, long messageId, long subId, boolean forward, MessageListActivity_LocatePositionAction messageListActivity_LocatePositionAction) {
        MessageListActivity.startAndLocate(conversationId, messageId, 0L, false);
    }

    @Override
    public void startWechatFileDownloadPreviewActivityFromCollection_WechatFileDownloadPreviewActivity(IMsgItem imsg, Activity activity, int requestCode, Intent intent) {
        WechatFileDownloadPreviewActivity.startPreviewForItem(MessageItem.safeCast(imsg), activity, requestCode, intent);
    }

    @Override
    public void start_FileDownloadPreviewActivity(Activity activity, long vid, long convId, long senderId, long timeStamp, int fileId, String fileName, long fileSize, long packageId, String packageType, int fileStatus, byte[] key, int duration, byte[] rckey, byte[] rcencrykey, byte[] rcdownloadkey, byte[] rcplaykey, boolean func, Intent intent) {
        FileDownloadPreviewActivity.openFilePreviewFromIntent(activity,vid,convId,senderId,timeStamp,fileId,fileName,fileSize,packageId,packageType,fileStatus,key,duration,rckey,rcencrykey,rcdownloadkey,rcplaykey,func,intent);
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
        MediaItemManager.getInstance().setItems(imageDataList, size);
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
        return ExpressionManager.buildTextWithEmoticons(source.toString());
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

    @Override
    public boolean sendTextualMessage(long vid, WwRichmessageBase.RichMessage msg,
                                      SendOptions sendOptions,
                                      ISendMessageCallback cb) {
        return MessageManager2.sendTextualMessage(vid, msg, sendOptions, cb);
    }

    @Override
    public void startActivityByConversation_MessageListActivity(long conversationId, boolean sync) {
        MessageListActivity.startConversation(conversationId, true);
    }

    @Override
    public void startActivityById_MessageListActivity(Context context, long vid, long entityId, Message overdueMsg,
                                                      boolean needEnterFromContentOpenLink, boolean needEnterTopicSeccuss, boolean syncMask, boolean specifyToTop, boolean needOverdueBtnJump, Integer clearUnreadCloseTypeFilter, Integer clearUnreadCloseTypeSessionSource) {
        MessageListActivity.start(context, vid, entityId, overdueMsg, true);
    }

    @Override
    public boolean startActivityByImagePath(String[] paths, int clickedIndex) {
        return ShowImageController.startActivityByImagePath(paths, clickedIndex);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User user, ActivityResultCallback activityResultCallback, boolean syncMask, int from, boolean multiRequestActivity) {
        return MessageListActivity.startActivityByUsers(null, new User[]{user}, activityResultCallback, from);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, ImageEncryptPack[] encryptPacks, int initIndex, boolean hasFace, boolean needOpBtn, boolean disableEdit, boolean forceShowOriginalImageBtn) {
        return CommonImagePagerActivity.startWithEncryptPacksFavorite(activity, requestCode, srcPaths, encryptPacks, initIndex, hasFace, needOpBtn, disableEdit, forceShowOriginalImageBtn);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwRichmessage.NewsMsg newsMsg, long msgId) {
        return MessageItem.transformMessage(newsMsg, msgId);
    }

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
        WeworkStringFormatter.formatExpressionText(spannable, textFormatConfig.getDrawableSpanScalRate(), textFormatConfig);
    }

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
    public boolean startActivityByUser_MessageListActivity(User[] users, ActivityResultCallback activityResultCallback, int from) {
        return MessageListActivity.startActivityByUsers(null, users, activityResultCallback, from);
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
    public void forwardMessage(Context context, Message message, int forwardType, String forwardSet, SelectFactoryConstant.ForwardParam param) {
        ConversationUtil.forwardMessage(context, message, forwardType, forwardSet, null, null, param);
    }

    @Override
    public boolean sendFileMessage(Context context, long vid, byte[] fileId, byte[] filePath, long fileSize, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendUploadedFileMessage(context, vid, fileId, filePath, null, fileSize, sendOptions);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(User[] users, String topic, String from, ActivityResultCallback activityResultCallback, int activityFrom) {
        return MessageListActivity.startActivityByUsers(topic, users, activityResultCallback, activityFrom);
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

    @Override
    public boolean forwardMessage(Context context, User[] users, IMsgItem message, ISendMessageCallback callback) {
        return forwardMessage(context, users, message, null, callback);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(Context context, String topic, User[] users, long specifyEntryVid, ActivityResultCallback activityResultCallback, int activityFrom) {
        return MessageListActivity.startActivityByUsers(topic, users, activityResultCallback, activityFrom);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, int initIndex, boolean hasFace, boolean needOpBtn, boolean disableEdit) {
        return CommonImagePagerActivity.startForResult(activity, requestCode, srcPaths, initIndex, hasFace, needOpBtn, disableEdit);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwRichmessage.API_TextCard apiTextCard) {
        return MessageItem.transformMessage(apiTextCard);
    }

    @Override
    public boolean forwardMessage(Context context, User[] toUsers, List<IMsgItem> msgItems, SendOptions sendOptions) {
        boolean sent = false;
        for (IMsgItem item : msgItems) {
            sent |= MessageManager2.getInstance().sendMessageToUsers(context, toUsers, MessageItem.safeCast(item), sendOptions, null);
        }
        return sent;
    }

    @Override
    public boolean sendFileMessage(Context context, long vid, byte[] fileId, byte[] filePath, byte[] _fileThumbId, long fileSize, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendUploadedFileMessage(context, vid, fileId, filePath, _fileThumbId, fileSize, sendOptions);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(Context context, String topic, IUser[] users, long specifyEntryVid, ActivityResultCallback activityResultCallback, int activityFrom) {
        User[] dest = new User[users.length];
        for (int i = 0; i < users.length; i++) {
            if (users[i] instanceof User) {
                dest[i] = (User) users[i];
            } else {
                Logger7.log("MsgApiImpl", "startActivityByUser_MessageListActivity cast IUser to local have saas data", users[i].getRemoteId());
            }
        }
        return MessageListActivity.startActivityByUsers(topic, dest, activityResultCallback, activityFrom);
    }

    @Override
    public boolean startCommonImagePagerActivity(Activity activity, int requestCode, String[] srcPaths, int initIndex, boolean hasFace, boolean needOpBtn, boolean disableEdit, boolean enableReloadFirstFrame) {
        return CommonImagePagerActivity.startForResultWithWaterMask(activity, requestCode, srcPaths, initIndex, hasFace, needOpBtn, disableEdit, enableReloadFirstFrame);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(WwRichmessage.Card card, long msgId) {
        return MessageItem.transformMessage(card, msgId);
    }

    @Override
    public boolean forwardMessage(Activity activity, long conversationId, IMsgItem message, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendMessageToConversation(activity, conversationId, MessageItem.safeCast(message), 0L, sendOptions, null);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(byte[] contactId, byte[] timeStamp, byte[] html, byte[] botName) {
        return MessageItem.transformMessage(contactId, timeStamp, html, botName);
    }

    @Override
    public boolean forwardMessage(Activity activity, User[] toUsers, IMsgItem message, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendMessageToUsers(activity, toUsers, MessageItem.safeCast(message), sendOptions, null);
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
        return MessageListImageBaseItemView.scaleImageSize(originalWidth, originalHeight);
    }

    @Override
    public boolean forwardMessage(Activity activity, User[] toUsers, IMsgItem message) {
        return MessageManager2.getInstance().sendMessageToUsers(activity, toUsers, MessageItem.safeCast(message), null, null);
    }

    @Override
    public void previewVideoForCollection(Context context, WwRichmessage.VideoMessage videoMessage, int bubbleInnerContentWidth, int bubbleInnerContentHeight, boolean correctRotation, String mediaId, String fileId, String fileReqExclude, String previewUrl, byte[] fileThumbId, boolean isPreview, int requestCode) {
        List<ShowImageData> itemsData = new ArrayList<>();
        VideoMediaItem data = new VideoMediaItem(videoMessage, bubbleInnerContentWidth, bubbleInnerContentHeight);
        data.setPreviewMode(correctRotation);
        itemsData.add(data);
        MediaItemManager.getInstance().setPrimaryItems(itemsData);
        // This call takes height before width, the reverse of the VideoShowData constructor above.
        // Keep each in its own order. The encrypt size comes from MessageItem.getFileEncryptSize,
        // not from videoMessage.size.
        Intent intent = ShowImageController.buildVideoData(context, mediaId, fileId, fileReqExclude, previewUrl, videoMessage.size, MessageItem.getFileEncryptSize(videoMessage), fileThumbId, bubbleInnerContentHeight, bubbleInnerContentWidth, videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, isPreview);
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
        return MessageManager2.getInstance().sendUploadedFileMessage(null, vid, fileId, filePath, null, fileSize, null);
    }

    @Override
    public void sendMessage(Conversation conversationItem, MessageNano data, int type, ISendMessageCallback cb) {
        MessageManager2.sendMessage(null, conversationItem, MessageManager2.createMessage(type, data), null, cb);
    }

    @Override
    public LinkMessageProto.LinkMessage transformMessage(byte[] gui, byte[] rjson, byte[] tempId) {
        return MessageItem.transformMessage(gui, rjson, tempId);
    }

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
        return MessageManager2.forwardMessages(activity, intent, messageItemList, isFromApp, fromSource);
    }

    @Override
    public void sendMessage(Conversation conversationItem, MessageNano data, int type, SendOptions sendOptions, ISendMessageCallback cb) {
        MessageManager2.sendMessage(null, conversationItem, MessageManager2.createMessage(type, data), sendOptions, cb);
    }

    @Override
    public boolean startActivityByUser_MessageListActivity(String topic, User[] users, long specifyEntryVid, ActivityResultCallback activityResultCallback, int activityFrom) {
        return MessageListActivity.startActivityByUsers(topic, users, activityResultCallback, activityFrom);
    }

    @Override
    public boolean forwardMessage(Activity activity, Intent intent, IMsgItem message) {
        return MessageManager2.forwardMessages(activity, intent, Collections.singletonList(MessageItem.safeCast(message)), false,
                ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(intent));
    }

    @Override
    public boolean forwardMessage(Activity activity, Intent intent) {
        return MessageManager2.forwardToSelected(activity, intent, ForwardMessageHolder.getInstance().getMessages(), false);
    }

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
            // its MsgEncryptPack. The md5 string is passed on as bytes. One if/else chain covers
            // all types; the final else runs for every item whose type is not 0, 4, 3, 2 or 5.
            if (data.type == 0) {
                MsgEncryptPack encryptInfo = new MsgEncryptPack();
                encryptInfo.mAesKey = data.aesKey;
                ShowImageData listData = new ShowImageData(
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
            } else if (data.type == 4) {
                MsgEncryptPack encryptInfo = new MsgEncryptPack();
                encryptInfo.mAesKey = data.aesKey;
                ShowImageData listData = new ShowImageData(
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

                VideoMediaItem listData = new VideoMediaItem(videoMessage, streamType, 17);
                listData.setPreviewMode(isPreview);
                fetchSimpleList.add(listData);
                msgType = 5;

            } else if (data.type == 2) {
                intent.putExtra("video_path", data.source);
                intent.putExtra("image_message_local_url", data.source);
                intent.putExtra("show_index", false);

                WwRichmessage.VideoMessage videoMessage = MessageManager2.buildVideoMessage(data.source, data.md5);
                if (videoMessage != null) {
                    VideoMediaItem listData = new VideoMediaItem(videoMessage, streamType, 17);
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

                VideoMediaItem listData = new VideoMediaItem(videoMessage, streamType, 5);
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

    @Override
    public Message MessageManager_buildImageMessage(String imagePath) {
        return null;
    }

    @Override
    public int get_FORWARD_DEEPTH() {
        return 3;
    }

    @Override
    public String get_TAG_FileMsgSizeAssigned() {
        return "FileMsgSizeAssigned";
    }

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

    @Override
    public void startVipMemberInfoActivity(Activity activity, User user, long reqVid, UserSceneType sceneType) {

    }

    @Override
    public void startVipMemberInfoActivity(Context context, User user) {

    }

    @Override
    public void setDetial_EnterpriseCustomerMassMessageDetialHeaderView(IMsgItem msg, View extraInfoContainerLayout, View textViewRecipientsCount, View textViewPeerState, View textViewMsgTitle, int phoneDeliverCount, int clickCount, int partialDeliverCount) {

    }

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

    @Override
    public String toTrimFileidURI(String fileId) {
        return null;
    }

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
