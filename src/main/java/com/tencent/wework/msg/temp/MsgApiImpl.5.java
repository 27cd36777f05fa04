package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.drawer.controller.DrawerBottom;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.MsgEncryptPack;
import com.tencent.wework.msg.controller.ConversationListFragment;
import com.tencent.wework.msg.controller.ConversationListFragmentV2;
import com.tencent.wework.msg.controller.SettingFontSizeFragment;
import com.tencent.wework.msg.model.AddMemberShareMessageHelper;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.QuoteTextMessageItem;
import com.tencent.wework.msg.model.ToolPanelFloatingHelper;
import com.tencent.wework.msg.views.HScrollExpressionPanel;
import com.tencent.wework.msg.views.MessageListAnnouncementItemView;
import com.tencent.wework.msg.views.MessageListDynamicExpressionContentView;
import com.tencent.wework.msg.views.MessageListFileView;
import com.tencent.wework.msg.views.MessageListIncomingTextItemView;
import com.tencent.wework.msg.views.MessageListInfoItemView;
import com.tencent.wework.msg.views.MessageListLinkContentItemView;
import com.tencent.wework.msg.views.MessageListReferenceContentView;
import com.tencent.wework.msg.views.MessageListSimpleAppAdminIncomingItemView;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import unnamed.ConversationItem2;
import unnamed.ShowImageData;
import unnamed.StringUtil;
import unnamed.WeworkMember;
import unnamed.ActivityStackManager2;
import unnamed.UserItem;
import unnamed.ExpressionSelectedListener;
import unnamed.CommonMemberGridAdapter;
import unnamed.PathShowImageData;
import unnamed.SightVideoRemuxer;
import unnamed.StringUtils3;
import unnamed.BasePagerAdapter;
import unnamed.CollectionCardHelper;
import unnamed.Logger3;
import unnamed.ForwardInfo;
import unnamed.ResourceIds11;
import unnamed.FileInfo3;
import unnamed.KeyboardHeight;
import unnamed.SmileyCreator;
import unnamed.LegacyBaseAdapter;
import unnamed.ForwardMessageHolder;
import unnamed.MessageLinkClickListener;
import unnamed.ExpressionManager;
import unnamed.TextInfo;
import unnamed.MailRecvAdapter;
import unnamed.FileShowImageData;
import unnamed.MessageItemShowImageData;
import unnamed.AlbumImage;
import unnamed.LinkClickHandler;
import unnamed.FavoriteManager;
import unnamed.DrawerTaskManager;
import unnamed.ImageLoader3;
import unnamed.VideoShowImageData;
import unnamed.ListUtil;
import unnamed.MessageManager2;
import unnamed.DocSpanEditHelper;
import unnamed.ImageLoadCallback;
import unnamed.ShareMessageParams;
import unnamed.ShareItemBase;
import unnamed.ShareSelectCallback;
import unnamed.ForwardMessageUtil;
import unnamed.FeatureFlags4;
import unnamed.CommonMemberAdapter;
import unnamed.AlbumPagerAdapter;
import unnamed.MailRecvListAdapter;
import unnamed.ViewInjectorRegistry;

public class MsgApiImpl implements IMsg {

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
                        CommonDialogUtil.Param.PhotoImageKeys keys = new CommonDialogUtil.Param.PhotoImageKeys(conv.getConversationId(), conv.isGroup(), conv.getFlags());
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
                        String filePrefix = WwUtil.getStringWithArgs(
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
                    if (!ForwardMessageUtil.hasMessages(params.messages)) {
                        forwardInfo.summaries =
                                MessageItem.generateForwardMessageSummaryForMulti(
                                        ForwardMessageUtil.toForwardMessageList(params.messages));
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
                hostActivity, shareParams, callback
        );
        ForwardMessageHolder.getInstance().forward(
                hostActivity, shareToUsers, shareToConversations, false,
                forwardHandler
        );
        // true means the forward was started, not that it finished. Any later outcome goes to the
        // handler, which holds the callback.
        return true;
    }

    @Override
    public boolean handleTouchEvent(View view, MotionEvent motionEvent) {
        return DocSpanEditHelper.instance.onEditTextTouch(view, motionEvent);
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
        ToolPanelFloatingHelper.Companion.getInstanceLazy().setFloatingHidden(z);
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
    public BasePagerAdapter initAlbumViewPagerAdapter(Activity activity, ArrayList<AlbumImage> arrayList) {
        return new AlbumPagerAdapter(activity, arrayList);
    }

    @Override
    public CommonMemberAdapter initCommonMemberGridAdapter(Activity activity) {
        return new CommonMemberGridAdapter(activity);
    }

    @Override
    public void initDocSpanEdit(EditText editText, int i) {
        DocSpanEditHelper.instance.adjustEditText(editText, i);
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

        return new FileShowImageData(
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
        return new UserItem();
    }

    @Override
    public ShowImageData initVideoMessageShowImageData(@NonNull WwRichmessage.VideoMessage videoMessage, int i1, int i2) {
        return new VideoShowImageData(videoMessage, i1, i2);
    }

    @Override
    public boolean initWXVideoSoLib() {
        return SightVideoRemuxer.isSoLoaded();
    }

    @Override
    public void init_AddMemberShareMessageHelper(ConversationID conversationID) {
        AddMemberShareMessageHelper.Companion.getInstanceLazy().loadIfEnabled(conversationID);
    }

    @Override
    public void injectMsgUI() {
        ViewInjectorRegistry.instance.registerViewInjectors();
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
        return CollectionCardHelper.isAppBrandSubTypeMessage(linkMessage);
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
        return CollectionCardHelper.isCollectionLinkMsg(message) || CollectionCardHelper.isCollectionCardMsg(message);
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
        return CollectionCardHelper.isDocumentLinkMessage(linkMessage);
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

}
