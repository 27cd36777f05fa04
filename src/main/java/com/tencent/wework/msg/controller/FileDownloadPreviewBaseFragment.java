/*
 * Shows one downloadable file, taken from a chat message, a mail attachment or a QyDisk entry,
 * tracks its download and lets the user open, share, save, forward or favorite it. initData copies
 * the fragment arguments into public fields, bindView and initView wire the views and create the
 * DownloadController, and updateTransmitState then decides whether startDownloadFlow may download
 * or open the file on its own. downloadFile picks one transport per file, and each transport
 * reports back through callbackDownloadProgress and callbackCompletion, or through the mail
 * observer for attachments. Follow-up work is posted to a main-looper Handler with what codes 256
 * to 261 and runs in handleMessage, while refreshStateView redraws buttons, size text and progress
 * bar for the states 256 to 259. The fields are shared mutable state read by all these paths, so
 * handler must exist before any post and downloadController before the redraws that reach it.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.DownloadProgressBar;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.FileDownloadPreviewActivity_EditResult;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.qydisk.api.IQyDiskFile;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.MailService;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.observer.IMailObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

import unnamed.ActivityRef;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.ClickFilter;
import unnamed.CloudDiskCommentService;
import unnamed.CloudDiskFileInfo;
import unnamed.CollectionEntity;
import unnamed.ColorRes3;
import unnamed.ConfigCallback;
import unnamed.ContactSelectRouter;
import unnamed.ConversationUpdater;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.DiskMessageItemsCallback;
import unnamed.DlnaNavigator;
import unnamed.DownloadController;
import unnamed.DownloadControllerFactory;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.FavoriteAction;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags2;
import unnamed.FileDownloadHelper;
import unnamed.FileSaveProvider;
import unnamed.ForwardMessageHolder;
import unnamed.CollectionForwardService;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MailManager;
import unnamed.MenuItemFactory;
import unnamed.MessageManager;
import unnamed.MessageManager2;
import unnamed.OnlinePreviewHelper;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds6;
import unnamed.ResultCallback15;
import unnamed.SaveToDiskAction;
import unnamed.ShareAppMessageAction;
import unnamed.StringRes3;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TextStyles;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.WwFileCrypto;

/**
 * The class is its own top-bar, click, progress-bar and Handler listener, so button presses, the
 * stop button and posted messages all act on the same instance fields.
 */
public class FileDownloadPreviewBaseFragment extends SuperFragment implements TopBarView.OnButtonClickListener,
        View.OnClickListener, DownloadProgressBar.ProgressBarListener, Handler.Callback {
    /**
     * Registered with the event center in initData and unregistered in onDestroyView; onTPFEvent
     * returns early for the forward topic and reacts only to the update topic.
     */
    public static final String[] TPF_EVENTS = new String[] {
            "topic_message_list_message_forward",
            "topic_message_list_update"
    };
    /**
     * From extra_show_online_preview; when true, updateButtonStyle shows secondaryButton, whose
     * click runs previewKnownFile, and restyles the primary button for the two-button layout.
     */
    public boolean showOnlinePreview;
    public byte[] authKey;
    public DownloadController downloadController;
    /**
     * Guards callbackCompletion so one successful download is handled once; it is set on success
     * and cleared by the primary button and by every dropdown pick, which reopens the guard for
     * the next action.
     */
    public boolean callbackCompleted;
    /**
     * File state from extra_key_file_state, tested with MessageItem helpers such as enableDownload
     * and isInTransmitting; it is separate from the display state returned by getFileState, and
     * onTPFEvent can replace it.
     */
    public int fileState;
    public boolean openWatermark;
    public int senderDevType;
    public boolean isSecretFile;
    public String[] hidePreviewMenuList;
    public String[] showPreviewMenuList;
    /**
     * Preview status from FileDownloadEngine.getPreviewStatus, renewed by refreshFileStatus;
     * values 1 and 2 let startDownloadFlow act on its own, and 5 makes checkAndDownload open only
     * on a user request.
     */
    public int fileStatus = 3;
    /**
     * Written only by updateNetworkState: 0 when offline, 1 on Wi-Fi, 2 on any other connection.
     * Callers refresh it right before reading it.
     */
    public int networkState = 0;
    /**
     * Bit set filled by computePreviewFlags: 0x1 or 0x2 for within or above the Wi-Fi limit, 0x4
     * or 0x8 for within or above the mobile limit. The start value 10 is 0x2 | 0x8, the value kept
     * for mail, so autoDownloadIfNeeded never fires for mail.
     */
    public int previewFlags = 10;
    public TopBarView topBar = null;
    public ImageView iconView = null;
    public TextView nameView = null;
    public TextView sizeView = null;
    public TextView commentView = null;
    public TextView statusView = null;
    public View leftPanel = null;
    public View bottomPanel = null;
    public TextView primaryButton = null;
    public TextView secondaryButton = null;
    public TextView tipOneView = null;
    public TextView tipTwoView = null;
    public TextView transmitView = null;
    public DropdownMenu dropdownMenu = null;
    /**
     * These ids locate the message through MessageManager2.findMessageItem, which most checks call
     * afresh rather than caching the item; messageSubId is narrowed to int for those lookups.
     */
    public long conversationId = 0L;
    public long messageId = 0L;
    public long messageRemoteId = 0L;
    public long messageSubId = 0L;
    public long senderId = 0L;
    public long fileSize = 0L;
    /**
     * Size handed to the download engines; initData falls back to fileSize when the argument is
     * absent or 0.
     */
    public long encryptFileSize = 0L;
    public String fileSizeText = null;
    public String fileName = null;
    public int fileIconRes = 0;
    public String fileId = null;
    public String fileUrl = null;
    public String fileUrlReferer = null;
    public byte[] aesKey = null;
    public byte[] fileMd5 = null;
    public byte[] encryptKey = null;
    public byte[] randomBytes = null;
    public byte[] sessionId = null;
    public int msgType = 0;
    public DownloadProgressBar progressBar = null;
    public Handler handler = null;
    /**
     * When true, checkAndDownload refuses calls that are not user-triggered, and the automatic
     * paths leave launchForResult false.
     */
    public boolean disallowAutoPreview = false;
    /**
     * When set, openPreviewActivity and openMailAttachment start the viewer for result with
     * request code 260, and onActivityResult then finishes this fragment; it also stops
     * startDownloadFlow from redrawing.
     */
    public boolean launchForResult = false;
    /**
     * These three flags choose the follow-up after a successful download; callbackCompletion tests
     * openAfterDownload, then saveAfterDownload, then openByOtherAfterDownload, and acts on the
     * first one set. None is cleared there.
     */
    public boolean openAfterDownload = false;
    public boolean saveAfterDownload = false;
    public boolean openByOtherAfterDownload = false;
    public String placeholderText = "";
    /**
     * Id that callbackCompletion compares results against; it starts equal to fileId and is moved
     * by downloadCloudDiskFile, handleP2PProgress and onTPFEvent.
     */
    public String currentFileId = null;
    /**
     * From extra_key_file_action_type; the value 1 sets openAfterDownload in initData and makes
     * updateTransmitState go to showDownloadConfirm instead of startDownloadFlow.
     */
    public int actionType = 0;
    public Mail mail = null;
    /**
     * Index of the attachment inside the mail; the mail observer ignores progress and state events
     * for any other index.
     */
    public int attachmentIndex = 0;
    public IMailObserver mailObserver = null;
    /**
     * Source kind from image_message_from_type, default 1; forwarding, menu contents, favorites
     * and the QyDisk checks all branch on it.
     */
    public int fromType = 1;
    public String qyDiskObjectId = null;
    public int commentCount = 0;
    public CloudDiskFileInfo cloudObjectEntry = null;
    public String fileTips = "";
    public ClickFilter clickFilter = new ClickFilter();
    public IQyDiskFile qyDiskFile = null;
    public boolean allowEdit = false;
    /**
     * True when the hosting activity's intent flags are exactly 0; with fromType 13 and allowEdit
     * it turns top-bar button 8 into the delete action.
     */
    public boolean isTopLevel = true;
    public boolean isFavorited = false;
    /**
     * Counts P2P poll ticks in handleP2PProgress; reset when a P2P download starts and whenever
     * state 259 is drawn.
     */
    public int progressCounter = 0;
    /**
     * Interval and timeout feed the two derived fields below at construction only; changing them
     * later does not recompute those.
     */
    public int pollTimeoutMs = 60000;
    public int pollIntervalMs = 1000;
    /**
     * 60000 / 1000 * 10 = 600, the total handed to callbackDownloadProgress while polling.
     */
    public int totalProgress = pollTimeoutMs / pollIntervalMs * 10;
    /**
     * 600 / 10 = 60, the cap on progressCounter, so the polled bar stops at 60 / 600 = 0.1 of
     * full.
     */
    public int progressStep = totalProgress / 10;

    /**
     * Maps a file-type icon resource to its paired resource for shareToWeChatDirect by comparing
     * against sixteen fixed ids in turn; the first equal id wins, and any unmatched value falls
     * through to DrawableRes2.h8.
     */
    public static int iconResForType(final int typeRes) {
        final int wa = DrawableRes2.Wa;
        final int w7 = DrawableRes2.W7;
        if (typeRes == wa) {
            return w7;
        }
        final int xa = DrawableRes2.Xa;
        final int y7 = DrawableRes2.Y7;
        if (typeRes == xa) {
            return y7;
        }
        final int ya = DrawableRes2.Ya;
        final int z7 = DrawableRes2.Z7;
        if (typeRes == ya) {
            return z7;
        }
        final int za = DrawableRes2.Za;
        final int a8 = DrawableRes2.a8;
        if (typeRes == za) {
            return a8;
        }
        final int ab = DrawableRes2.ab;
        final int b8 = DrawableRes2.b8;
        if (typeRes == ab) {
            return b8;
        }
        final int bb = DrawableRes2.bb;
        final int d8 = DrawableRes2.d8;
        if (typeRes == bb) {
            return d8;
        }
        final int cb = DrawableRes2.cb;
        final int e8 = DrawableRes2.e8;
        if (typeRes == cb) {
            return e8;
        }
        final int db = DrawableRes2.db;
        final int f8 = DrawableRes2.f8;
        if (typeRes == db) {
            return f8;
        }
        final int eb = DrawableRes2.eb;
        final int g8 = DrawableRes2.g8;
        if (typeRes == eb) {
            return g8;
        }
        final int hb = DrawableRes2.hb;
        final int i8 = DrawableRes2.i8;
        if (typeRes == hb) {
            return i8;
        }
        final int ib = DrawableRes2.ib;
        final int j8 = DrawableRes2.j8;
        if (typeRes == ib) {
            return j8;
        }
        final int jb = DrawableRes2.jb;
        final int k8 = DrawableRes2.k8;
        if (typeRes == jb) {
            return k8;
        }
        final int kb = DrawableRes2.kb;
        final int l8 = DrawableRes2.l8;
        if (typeRes == kb) {
            return l8;
        }
        final int lb = DrawableRes2.lb;
        final int m8 = DrawableRes2.m8;
        if (typeRes == lb) {
            return m8;
        }
        final int mb = DrawableRes2.mb;
        final int n8 = DrawableRes2.n8;
        if (typeRes == mb) {
            return n8;
        }
        final int nb = DrawableRes2.nb;
        final int o8 = DrawableRes2.o8;
        return typeRes == nb ? o8 : DrawableRes2.h8;
    }

    /**
     * Passed to the DownloadController as its check callback: a user-triggered open that also
     * allows the fallback to another app.
     */
    private void checkDownloadAndShow() {
        this.checkAndDownload(true, true);
    }

    /**
     * Target of saveToLocal once resolveLocalFile has a path; the host activity must be a
     * SuperActivity or the cast throws.
     */
    private void saveFile(final String path) {
        FileSaveProvider.getInstance().handleSaveFile((SuperActivity) this.getActivity(), false, path);
    }

    /**
     * Opens a contact picker for forwarding, and the request code chosen here decides which
     * onActivityResult branch sends the forward: mail uses 262, fromType 3 uses 261, 2 uses 258, 4
     * uses 259, 7 uses 273, and every other case, including 17, uses 257.
     */
    public final void forwardMessage() {
        final CharSequence forwardDefaultText = this.buildForwardSummary();
        final Intent intent = new Intent();
        final IMsgItem messageItem = MessageManager.getInstance().getMessageItem(this.conversationId, this.messageId);
        // When the message is found, CollectionForwardService may adjust the picker intent for its
        // message type; without it the intent goes out unchanged.
        if (messageItem != null) {
            CollectionForwardService.getInstance().modifySelectIntentForMessageForward(this.conversationId, messageItem.getMessageType(), intent);
        }
        // QyDisk files, whether opened as a disk entry or from a message that came from the disk,
        // ask the picker to show the external-folder forwarding tip.
        if (this.isQyDiskFileEntry() || this.isFromQyDiskMessage()) {
            intent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
        }
        if (this.mail != null) {
            ContactSelectRouter.getInstance().openSelectForMsgForward(this.getActivity(), 262, this.conversationId, this.messageId, String.valueOf(this.messageSubId));
        } else {
            final int fromType = this.fromType;
            if (fromType == 3) {
                ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(this.getActivity(), 261, 1, 0L, this.messageId, null, "", forwardDefaultText, intent, 4);
            }
            else if (fromType == 2) {
                ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(this.getActivity(), 258, 1, 0L, this.messageId, null, "", forwardDefaultText, intent);
            }
            else if (fromType == 4) {
                ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(this.getActivity(), 259, 1, 0L, this.messageId, null, "", forwardDefaultText, intent);
            }
            else if (fromType == 7) {
                // The selected favorite item is stored in ForwardMessageHolder first, because
                // startSelectActivity reads ForwardMessageHolder.hasMessages when it builds the
                // intent.
                ForwardMessageHolder.getInstance().setForwardMessage((MessageItem) FavoriteManager.getInstance().getSelectedImageItem());
                this.forwardSelect(this.getActivity(), 273, 1, 0L, this.messageId, null, "", forwardDefaultText);
            }
            else if (fromType == 17 && this.qyDiskFile != null) {
                // fromType 17 builds the forward item asynchronously and opens the picker only in
                // the callback; link forwarding is enabled only when AppConfig allows it and
                // FeatureFlags2 is not limited.
                QyDiskProvider.getInstance().buildCloudDiskMessageItem(this.getActivity(), this.qyDiskFile, AppConfig.FORWARD_AS_LINK_ENABLED && !FeatureFlags2.isLimited(), new DiskMessageItemsCallback() {
                    @Override
                    public void onResult(final int errorCode, final String errorMessage, final List<IMsgItem> items) {
                        MessageItem item;
                        // With no built items the stored message is forwarded instead; in both
                        // cases the item is placed in ForwardMessageHolder before the picker opens
                        // with code 257.
                        if (WwUtil.isEmpty(items)) {
                            item = MessageManager2.getInstance().findMessageItem(FileDownloadPreviewBaseFragment.this.conversationId, FileDownloadPreviewBaseFragment.this.messageId, (int) FileDownloadPreviewBaseFragment.this.messageSubId);
                        }
                        else {
                            item = MessageItem.safeCast(items.get(0));
                        }
                        ForwardMessageHolder.getInstance().setForwardMessage(item);
                        ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(FileDownloadPreviewBaseFragment.this.getActivity(), 257, 1, FileDownloadPreviewBaseFragment.this.conversationId, FileDownloadPreviewBaseFragment.this.messageId, String.valueOf(FileDownloadPreviewBaseFragment.this.messageSubId), "", forwardDefaultText, intent);
                    }
                });
            }
            else {
                ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(this.getActivity(), 257, 1, this.conversationId, this.messageId, String.valueOf(this.messageSubId), "", forwardDefaultText, intent);
            }
        }
    }

    /**
     * For msgType 34 messages that are missing or not complex, replaces the status area with two
     * tip lines. The text depends on whether the message is outgoing and stays unchanged when the
     * message is not found, but the tips are shown either way.
     */
    public final void updateComplexTips() {
        final MessageItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
        if (this.isSpecialMsgType() && (item == null || !item.isComplex())) {
            if (item != null) {
                if (item.isOutgoing()) {
                    this.tipOneView.setText(WwUtil.getString(StringRes3.zf));
                    this.tipTwoView.setText(WwUtil.getString(StringRes3.Af));
                }
                else {
                    this.tipOneView.setText(WwUtil.getString(StringRes3.xf));
                    this.tipTwoView.setText(WwUtil.getString(StringRes3.yf));
                }
            }
            ViewUtil.show(this.tipOneView);
            ViewUtil.show(this.tipTwoView);
            ViewUtil.hide(this.leftPanel);
            ViewUtil.hide(this.statusView);
        }
    }

    /**
     * Opens the file in another app, downloading first when getFileState is not 257. A positive
     * answer starts the download and sets openByOtherAfterDownload, so callbackCompletion posts
     * what 261 and handleMessage ends in doOpenByOtherApp; offline, only a toast appears.
     */
    public final void openByOtherApp() {
        Logger7.info("FilePreviewFragment", "goOpenByOtherApp");
        if (this.getFileState() != 257) {
            DialogUtil.showConfirm(this.getActivity(), WwUtil.getString(StringRes3.Vu), null, WwUtil.getString(StringRes3.L8), WwUtil.getString(StringRes3.N2), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    // -1 is DialogInterface.BUTTON_POSITIVE; a negative answer or a cancel does
                    // nothing.
                    if (which == -1) {
                        FileDownloadPreviewBaseFragment.this.updateNetworkState();
                        if (FileDownloadPreviewBaseFragment.this.networkState != 0) {
                            FileDownloadPreviewBaseFragment.this.downloadFile();
                            FileDownloadPreviewBaseFragment.this.openByOtherAfterDownload = true;
                        }
                        else {
                            ToastUtil2.show(StringRes3.pf, 1);
                        }
                    }
                }
            });
            return;
        }
        this.doOpenByOtherApp();
    }

    /**
     * Redraws with progress -1, which the 258 branch never writes to the bar because it accepts
     * only 0 up to below 1.
     */
    public final void refreshViewForState(final int state) {
        this.refreshStateView(state, -1.0f);
    }

    /**
     * Request code 263 brings the comment screen back into onActivityResult, which refreshes the
     * count when it returns RESULT_OK with data.
     */
    public final void openCommentActivity() {
        final Intent commentIntent = CloudDiskCommentService.getInstance().obtainIntent_CloudDiskCommentActivity(this.getActivity(), this.qyDiskObjectId);
        WwUtil.startActivityForResult(this.getActivity(), 263, commentIntent);
    }

    /**
     * Redraws the file area for one display state. Download-limited files get a fixed notice and
     * nothing else; otherwise the status line is hidden, the menu and status line are updated, and
     * the switch sets the buttons for state 256, 257, 258 or 259, leaving the views alone for any
     * other value.
     */
    public final void refreshStateView(final int state, final float progress) {
        Log.v("FilePreviewFragment", "refreshView fileState: " + state + " progress: " + progress + " mProgress/mTotalProgress: " + (float) this.progressCounter / this.totalProgress + " isP2PNow: " + this.isP2PNow() + ", mIDCFileState: " + this.fileState);
        // Tested first so a restricted file never shows a download button or progress bar,
        // whatever state was asked for.
        if (this.isDownloadLimited()) {
            this.sizeView.setText(FileUtil.formatSize(this.fileSize));
            ViewUtil.hide(this.primaryButton);
            ViewUtil.hide(this.progressBar);
            ViewUtil.hide(this.tipOneView);
            ViewUtil.hide(this.tipTwoView);
            ViewUtil.hide(this.leftPanel);
            ViewUtil.show(this.statusView);
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.statusView.getLayoutParams();
            final int margin = DimenRes2.U;
            layoutParams.setMargins(WwUtil.getDimensionPixelSize(margin), WwUtil.getDimensionPixelSize(DimenRes2.W), WwUtil.getDimensionPixelSize(margin), 0);
            this.statusView.setText(StringRes3.xu);
            return;
        }
        ViewUtil.hide(this.statusView);
        // Reads the fileState field, not the state argument, so a file the MessageItem rules keep
        // from downloading keeps the transmit view set by updateTransmitState and no button is
        // redrawn.
        if (!MessageItem.enableDownload(this.fileState)) {
            return;
        }
        this.updateMenuButtons(state);
        // The controller may take over the view; the top-bar menu has already been updated by
        // then, but the status line and buttons are left untouched.
        if (this.downloadController.interceptRefresh()) {
            return;
        }
        this.updateMoreVisibility(state, this.fileStatus);
        switch (state) {
            case 256: {
                this.sizeView.setText(FileUtil.formatSize(this.fileSize));
                this.primaryButton.setText(StringRes3.tf);
                ViewUtil.show(this.primaryButton);
                ViewUtil.hide(this.progressBar);
                this.updateButtonStyle();
                break;
            }
            case 257: {
                this.sizeView.setText(FileUtil.formatSize(this.fileSize));
                final int fileStatus = this.fileStatus;
                // For preview status 1 or 2 the button is disabled when isLargeFileOnDisk holds,
                // so a file above 100 MiB of a type the engine does not auto-open offers no button
                // action.
                if (fileStatus == 1 || fileStatus == 2) {
                    this.primaryButton.setText(StringRes3.qf);
                    if (this.isLargeFileOnDisk()) {
                        this.primaryButton.setEnabled(false);
                    }
                    else {
                        this.primaryButton.setEnabled(true);
                    }
                }
                else if (fileStatus != 5) {
                    this.primaryButton.setText(StringRes3.sf);
                }
                else {
                    this.primaryButton.setText(StringRes3.el);
                }
                ViewUtil.show(this.primaryButton);
                this.updateButtonStyle();
                ViewUtil.hide(this.progressBar);
                break;
            }
            case 258: {
                // Shows bytes done against total; example: fileSize 2000000 and progress 0.25
                // format 500000 against 2000000.
                this.sizeView.setText(WwUtil.getFormattedString(StringRes3.if__2, FileUtil.formatSize(this.fileSize * progress), FileUtil.formatSize(this.fileSize)));
                ViewUtil.hide(this.primaryButton);
                ViewUtil.hide(this.secondaryButton);
                ViewUtil.show(this.progressBar);
                // The bar moves only for progress from 0 up to below 1 and, outside P2P, never
                // backwards; 1.0 is set only on the completion paths.
                if (progress >= 0.0f && progress < 1.0f && (this.isP2PNow() || progress >= this.progressBar.getProgress())) {
                    this.progressBar.setProgress(progress);
                }
                break;
            }
            case 259: {
                this.sizeView.setText(FileUtil.formatSize(this.fileSize));
                // Resetting the tick counter makes a later P2P poll start from zero; the button
                // text then depends on isP2PNow.
                this.progressCounter = 0;
                this.primaryButton.setText(this.isP2PNow() ? StringRes3.tf : StringRes3.We);
                ViewUtil.show(this.primaryButton);
                this.updateButtonStyle();
                ViewUtil.hide(this.progressBar);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Path behind menu item 260: limited files get an alert, files above 10485760 bytes (10 × 1024
     * × 1024) get a dialog and stop there, files not yet in state 257 ask to download first, and
     * downloaded files are shared at once. A confirmed download sets openAfterDownload, and
     * callbackCompletion then posts what 258, which handleMessage routes to shareToWeChatDirect.
     */
    public final void showDownloadConfirm() {
        if (this.isDownloadLimited()) {
            DialogUtil.showAlert(this.getContext(), null, WwUtil.getString(StringRes3.kf), WwUtil.getString(StringRes3.N2), null);
            return;
        }
        if (this.fileSize > 10485760L) {
            DialogUtil.showConfirm(this.getActivity(), WwUtil.getFormattedString(StringRes3.ef, 10L), null, WwUtil.getString(StringRes3.X3), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                }
            });
            return;
        }
        if (this.getFileState() != 257) {
            DialogUtil.showConfirm(this.getActivity(), WwUtil.getString(StringRes3.cf), null, WwUtil.getString(StringRes3.df), WwUtil.getString(StringRes3.N2), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    if (which == -1) {
                        FileDownloadPreviewBaseFragment.this.updateNetworkState();
                        if (FileDownloadPreviewBaseFragment.this.networkState != 0) {
                            FileDownloadPreviewBaseFragment.this.downloadFile();
                            FileDownloadPreviewBaseFragment.this.openAfterDownload = true;
                        }
                        else {
                            ToastUtil2.show(StringRes3.pf, 1);
                        }
                    }
                }
            });
            return;
        }
        this.shareToWeChatDirect();
    }

    /**
     * Decides statusView after refreshStateView hid it: in state 257 it shows the large-file
     * notice with the same margins as the limited notice, and in other states it is visible unless
     * the preview status is 1, 2 or 5.
     */
    public final void updateMoreVisibility(final int state, final int status) {
        if (state == 257) {
            if (this.isLargeFileOnDisk()) {
                ViewUtil.setVisibleOrGone(this.statusView, true);
                this.statusView.setText(StringRes3.Gu);
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.statusView.getLayoutParams();
                final int margin = DimenRes2.U;
                layoutParams.setMargins(WwUtil.getDimensionPixelSize(margin), WwUtil.getDimensionPixelSize(DimenRes2.W), WwUtil.getDimensionPixelSize(margin), 0);
            }
            else {
                ViewUtil.hide(this.statusView);
            }
            return;
        }
        if (status != 1 && status != 2 && status != 5) {
            ViewUtil.show(this.statusView);
        }
        else {
            ViewUtil.hide(this.statusView);
        }
    }

    /**
     * Top-bar button 8 is disabled while the state is 258; the controller can keep the menu state
     * to itself by intercepting.
     */
    public final void updateMenuButtons(final int state) {
        if (this.downloadController.interceptMenuState()) {
            return;
        }
        switch (state) {
            case 256:
            case 257:
                this.topBar.setButtonEnabled(8, true);
                break;
            case 258:
                this.topBar.setButtonEnabled(8, false);
                break;
            case 259:
                this.topBar.setButtonEnabled(8, true);
                break;
            default:
                break;
        }
        // Tested after the switch so msgType 34 always ends with the button disabled.
        if (this.isSpecialMsgType()) {
            this.topBar.setButtonEnabled(8, false);
        }
    }

    @Override
    public void onStopClicked() {
        this.interruptDownload(true);
    }

    /**
     * Records cloudFileId as currentFileId before starting, because callbackCompletion drops any
     * result whose id matches neither currentFileId nor fileUrl.
     */
    public final void downloadCloudDiskFile(final String cloudFileId) {
        Logger7.debug("FilePreviewFragment", "handleDowloadCloudDiskFile()", cloudFileId);
        this.currentFileId = cloudFileId;
        FileDownloadEngine.getInstance().downloadCloudDiskFile(cloudFileId, this.fileId, this.fileName, FileDownloadHelper.getDownloadType(this.msgType), this.encryptFileSize, this.aesKey, this.encryptKey, this.randomBytes, this.sessionId, new FileDownloadHelper.DownloadCallback() {
            @Override
            public void onResult(final String resultFileId, final int errorCode) {
                FileDownloadPreviewBaseFragment.this.callbackCompletion(resultFileId, errorCode);
                // callbackCompletion has already handled the failure; the extra warning is logged
                // only for fromType 3 and 4.
                if (errorCode != 0) {
                    final int fromType = FileDownloadPreviewBaseFragment.this.fromType;
                    if (fromType == 3 || fromType == 4) {
                        Logger7.warn("FilePreviewFragment", "FILE_LOAD_OR_DOWNLOAD File item error, callback null, and src key", resultFileId);
                    }
                }
            }

            @Override
            public void onProgress(final String progressFileId, final long progress, final long total) {
                FileDownloadPreviewBaseFragment.this.callbackDownloadProgress(progressFileId, progress, total);
            }
        });
    }

    /**
     * Stops the running download and draws state 259. Mail detaches its observer before stopping
     * so no late event redraws the view; other sources drop any pending P2P poll (what 259) and
     * cancel the engine. Only a user cancel from the stop button tells the controller;
     * onDestroyView passes false.
     */
    public final void interruptDownload(final boolean userCancelled) {
        Logger7.debug("FilePreviewFragment", "onDownloadInterupt onBackClick");
        if (this.mail != null) {
            this.mail.RemoveObserver(this.mailObserver);
            this.getMailService().StopDownloadingAttachment(this.attachmentIndex, this.mail, null);
            this.refreshViewForState(259);
        }
        else {
            this.handler.removeMessages(259);
            this.cancelDownloadEngine(userCancelled);
            if (userCancelled) {
                this.downloadController.onDownloadCanceled();
            }
            this.refreshViewForState(259);
        }
    }

    /**
     * Download behind the fromType 9 confirm in forwardFile; clearing openAfterDownload keeps
     * callbackCompletion from posting the share message for this download.
     */
    public final void retryOrWarn() {
        this.updateNetworkState();
        if (this.networkState != 0) {
            this.downloadFile();
            this.openAfterDownload = false;
        }
        else {
            ToastUtil2.show(StringRes3.pf, 1);
        }
    }

    /**
     * Restyles the primary button for the one-button or two-button layout chosen by
     * showOnlinePreview; a detached fragment has no context for setTextAppearance, so it only logs
     * and returns.
     */
    public final void updateButtonStyle() {
        final Context context = this.getContext();
        if (context == null) {
            Logger7.log(5, "FilePreviewFragment", "updateButton context is null");
            return;
        }
        if (this.showOnlinePreview) {
            ViewUtil.show(this.secondaryButton);
            this.primaryButton.setTextAppearance(context, TextStyles.s);
            this.primaryButton.setTextColor(this.getResources().getColor(ColorRes3.y));
            this.primaryButton.setBackgroundResource(DrawableRes2.Bd);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.primaryButton.getLayoutParams();
            layoutParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes2.V);
            this.primaryButton.setLayoutParams(layoutParams);
        }
        else {
            ViewUtil.hide(this.secondaryButton);
            this.primaryButton.setTextAppearance(context, TextStyles.b);
            this.primaryButton.setTextColor(this.getResources().getColor(ColorRes3.k));
            this.primaryButton.setBackgroundResource(DrawableRes2.u);
        }
    }

    public final void bindButtonClicks() {
        this.primaryButton.setOnClickListener(this);
        this.secondaryButton.setOnClickListener(this);
    }

    /**
     * Shows the comment count only for QyDisk files with the cloud disk enabled, preferring the
     * count cached by CloudDiskCommentService over the argument value, and makes the line
     * clickable for onClick. It runs at init, on resume and after the comment screen returns, so a
     * changed cache reaches the label.
     */
    public final void refreshCommentCount() {
        if (this.isQyDiskFile() && AppConfig.CLOUD_DISK_ENABLED) {
            this.commentView.setVisibility(View.VISIBLE);
            final long count = CloudDiskCommentService.getInstance().checkCommentCache(this.qyDiskObjectId) ? CloudDiskCommentService.getInstance().getCommentInCache(this.qyDiskObjectId) : this.commentCount;
            this.commentView.setText(String.format(WwUtil.getString(StringRes3.U1), Long.valueOf(count)));
            this.commentView.setOnClickListener(this);
        }
    }

    /**
     * Rebuilds the listener and items each time doMore opens the menu, so they follow the current
     * file state, favorite flag and enterprise settings; onItemClick acts on item ids, not
     * positions.
     */
    public final void showMenu() {
        this.dropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private void onForwardChecked(final Boolean restricted) {
                if (restricted) {
                    DialogUtil.showAlert(ActivityStackManager2.getInstance().getFirstActivity(), WwUtil.getString(StringRes3.Hd), null, WwUtil.getString(StringRes3.X3), null);
                }
                else {
                    FileDownloadPreviewBaseFragment.this.forwardMessage();
                }
            }

            private void onFavoriteChecked(final Boolean restricted) {
                if (restricted) {
                    DialogUtil.showAlert(ActivityStackManager2.getInstance().getFirstActivity(), WwUtil.getString(StringRes3.Gd), null, WwUtil.getString(StringRes3.X3), null);
                }
                else {
                    FileDownloadPreviewBaseFragment.this.collectOrFavorite();
                }
            }

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                Logger7.trace("FilePreviewFragment", "onItemClick", position);
                // Each pick reopens the completion guard so a download started by this action
                // reaches its follow-up.
                FileDownloadPreviewBaseFragment.this.callbackCompleted = false;
                MessageItem messageItem;
                // A message selected in FavoriteManager takes precedence over the one found by
                // conversation and message id; this item is what the restriction checks test.
                if (FavoriteManager.getInstance().getSelectedMessageEntity() != null) {
                    messageItem = MessageItem.safeCast(FavoriteManager.getInstance().getSelectedMessageEntity().getMessageItem());
                }
                else {
                    messageItem = MessageManager2.getInstance().findMessageItem(FileDownloadPreviewBaseFragment.this.conversationId, FileDownloadPreviewBaseFragment.this.messageId, (int) FileDownloadPreviewBaseFragment.this.messageSubId);
                }
                final int itemId = (int) id;
                // Id 22 hands the file id, key, size and name to DlnaNavigator, only while a
                // context exists; every other id goes through the switch, and unknown ids do
                // nothing.
                if (itemId != 22) {
                    switch (itemId) {
                        case 256: {
                            // Forward and favorite wait for
                            // MessageManager2.checkForwardRestricted; a restricted item shows an
                            // alert on the first activity of the stack instead of acting.
                            MessageManager2.checkForwardRestricted(messageItem).doOnNext(restricted -> onForwardChecked(restricted)).subscribe();
                            break;
                        }
                        case 257: {
                            FileDownloadPreviewBaseFragment.this.openMessageList();
                            break;
                        }
                        case 258: {
                            // Removing an existing favorite under fromType 3 skips the restriction
                            // check, which guards only adding.
                            if (FileDownloadPreviewBaseFragment.this.fromType == 3 && FileDownloadPreviewBaseFragment.this.isFavorited) {
                                FileDownloadPreviewBaseFragment.this.collectOrFavorite();
                                break;
                            }
                            MessageManager2.checkForwardRestricted(messageItem).doOnNext(restricted -> onFavoriteChecked(restricted)).subscribe();
                            break;
                        }
                        case 259: {
                            // Preview and share are refused with a toast when
                            // MessageItem.isExceedIDCFileSizeLimit holds for the file state.
                            if (MessageItem.isExceedIDCFileSizeLimit(FileDownloadPreviewBaseFragment.this.fileState)) {
                                ToastUtil2.show(StringRes3.ff, 1);
                                break;
                            }
                            FileDownloadPreviewBaseFragment.this.onPreviewClicked(true);
                            break;
                        }
                        case 260: {
                            if (MessageItem.isExceedIDCFileSizeLimit(FileDownloadPreviewBaseFragment.this.fileState)) {
                                ToastUtil2.show(StringRes3.gf, 1);
                                break;
                            }
                            FileDownloadPreviewBaseFragment.this.showDownloadConfirm();
                            break;
                        }
                        case 267: {
                            FileDownloadPreviewBaseFragment.this.forwardFile();
                            break;
                        }
                        case 268: {
                            FileDownloadPreviewBaseFragment.this.onGetShareUrl();
                            break;
                        }
                        case 269: {
                            FileDownloadPreviewBaseFragment.this.onFilePermissionManage();
                            break;
                        }
                        case 270: {
                            FileDownloadPreviewBaseFragment.this.confirmSaveToLocal();
                            break;
                        }
                        case 271: {
                            FileDownloadPreviewBaseFragment.this.openByOtherApp();
                            break;
                        }
                        default:
                            break;
                    }
                }
                else {
                    final Context context = FileDownloadPreviewBaseFragment.this.getContext();
                    if (context != null) {
                        final DlnaNavigator navigator = DlnaNavigator.INSTANCE;
                        final FileDownloadPreviewBaseFragment fragment = FileDownloadPreviewBaseFragment.this;
                        navigator.openWithDefaults(context, fragment.fileId, fragment.aesKey, fragment.fileSize, fragment.fileName);
                    }
                }
            }
        });
        final List<DropdownMenu.ItemData> list = new ArrayList<DropdownMenu.ItemData>();
        // Arrays.toString yields one string such as [a, b], or "null" for a missing array, and the
        // checks below look for keys as substrings of it.
        final String hiddenItems = Arrays.toString(this.hidePreviewMenuList);
        final String shownItems = Arrays.toString(this.showPreviewMenuList);
        // The forward item appears for non-mail files unless fromType is 6 or 11, and for mail
        // only once the attachment is in state 257; fromType 11 gets the share-app-message action
        // instead unless the hide list names it.
        if (this.mail == null || this.getFileState() != 257) {
            if (this.mail == null) {
                final int fromType = this.fromType;
                if (fromType != 6) {
                    if (fromType != 11) {
                        list.add(new DropdownMenu.ItemData(DrawableRes2.m1, WwUtil.getString(StringRes3.lf), 256));
                    }
                    else if (!hiddenItems.contains("previewMenuItem:share:appMessage")) {
                        list.add(MenuItemFactory.create(MenuItemFactory.SHARE_APP_MESSAGE, new ConfigCallback<ShareAppMessageAction.Builder>() {
                            @Override
                            public void configure(final ShareAppMessageAction.Builder builder) {
                                // Only error 404 reaches the user, as a toast with an icon.
                                builder.setCallback(new ResultCallback15<Void>() {
                                    @Override
                                    public void onError(final int errorCode, final Throwable throwable) {
                                        if (404 == errorCode) {
                                            ToastUtil2.showWithIcon(WwUtil.getString(StringRes3.mf), DrawableRes2.y6);
                                        }
                                    }
                                });
                                builder.activityRef = new ActivityRef<>((SuperActivity) FileDownloadPreviewBaseFragment.this.getActivity());
                                // 257 is also the request code onActivityResult reads for message
                                // forwards.
                                builder.requestCode = 257;
                                final FileDownloadPreviewBaseFragment fragment = FileDownloadPreviewBaseFragment.this;
                                builder.filePath = fragment.resolveLocalPath(fragment.fileId, fragment.fileName, fragment.fileSize);
                                builder.execute();
                            }
                        }));
                    }
                }
            }
        }
        else {
            list.add(new DropdownMenu.ItemData(DrawableRes2.m1, WwUtil.getString(StringRes3.lf), 256));
        }
        // Visibility comes from the hide and show lists with false as the second argument;
        // favorites are also refused for mail attachments of type 2 and for
        // SaasFileDownloadPreviewFragment.
        final boolean favoriteVisible = FileDownloadEngine.isMenuItemVisible(FileDownloadEngine.getMenuItemConfig(hiddenItems, shownItems, "previewMenuItem:favorite"), false);
        final Mail mail = this.mail;
        final boolean favoriteAllowed = (mail == null || mail.getInfo().attachList[this.attachmentIndex].type != 2) && !(this instanceof SaasFileDownloadPreviewFragment);
        if (favoriteAllowed && favoriteVisible) {
            final int fromType = this.fromType;
            if (fromType != 4) {
                // fromType 4 and 6 get no favorite item; fromType 3 with a favorited item gets the
                // remove variant, 11 a FavoriteAction that shows a progress dialog while it runs,
                // and the rest the plain favorite item with id 258.
                if (fromType == 3 && this.isFavorited) {
                    list.add(new DropdownMenu.ItemData(DrawableRes2.j1, WwUtil.getString(StringRes3.G1), 258));
                }
                else if (fromType != 6) {
                    if (fromType == 11) {
                        list.add(MenuItemFactory.create(MenuItemFactory.FAVORITE, new ConfigCallback<FavoriteAction.Builder>() {
                            @Override
                            public void configure(final FavoriteAction.Builder builder) {
                                builder.setCallback(new ResultCallback15<MessageItem>() {
                                    @Override
                                    public void onError(final int errorCode, final Throwable throwable) {
                                        FileDownloadPreviewBaseFragment.this.dismissProgress();
                                        if (404 == errorCode) {
                                            ToastUtil2.showWithIcon(WwUtil.getString(StringRes3.Ce), DrawableRes2.y6);
                                        }
                                        else {
                                            ToastUtil2.showWithIcon(WwUtil.getString(StringRes3.Be), DrawableRes2.y6);
                                        }
                                    }

                                    @Override
                                    public void onComplete(final MessageItem messageItem) {
                                        FileDownloadPreviewBaseFragment.this.dismissProgress();
                                        ToastUtil2.showWithIcon(WwUtil.getString(StringRes3.Ee), DrawableRes2.G6);
                                    }

                                    @Override
                                    public void onStart() {
                                        FileDownloadPreviewBaseFragment.this.showProgress(null);
                                    }
                                });
                                builder.activityRef = new WeakReference<>(FileDownloadPreviewBaseFragment.this.getActivity());
                                final FileDownloadPreviewBaseFragment fragment = FileDownloadPreviewBaseFragment.this;
                                builder.filePath = fragment.resolveLocalPath(fragment.fileId, fragment.fileName, fragment.fileSize);
                                builder.execute();
                            }
                        }));
                    }
                    else {
                        list.add(new DropdownMenu.ItemData(DrawableRes2.j1, WwUtil.getString(StringRes3.ym), 258));
                    }
                }
            }
        }
        // Saving the message to the disk is offered for fromType 1 and 2 when the cloud disk is on
        // and the file is not already a QyDisk file; the message is looked up when the action
        // runs, not when the menu is built.
        if (AppConfig.CLOUD_DISK_ENABLED && !this.isQyDiskFile()) {
            final int fromType = this.fromType;
            if (fromType == 2 || fromType == 1) {
                list.add(MenuItemFactory.create(MenuItemFactory.SAVE_MESSAGE_TO_DISK, new ConfigCallback<SaveToDiskAction.Builder>() {
                    @Override
                    public void configure(final SaveToDiskAction.Builder builder) {
                        builder.activityRef = new WeakReference<>(FileDownloadPreviewBaseFragment.this.getActivity());
                        builder.messageItem = MessageManager2.getInstance().findMessageItem(FileDownloadPreviewBaseFragment.this.conversationId, FileDownloadPreviewBaseFragment.this.messageId, (int) FileDownloadPreviewBaseFragment.this.messageSubId);
                        builder.execute();
                    }
                }));
            }
        }
        // The share item needs isWeChatInstalled and the menu config, with the enterprise share
        // permission as the second argument; its id 260 leads to showDownloadConfirm.
        if (WXSDKEngine.getInstance().isWeChatInstalled() && FileDownloadEngine.isMenuItemVisible(FileDownloadEngine.getMenuItemConfig(hiddenItems, shownItems, "previewMenuItem:share:wechat"), EnterpriseMgrProvider.getInstance().isSecureAllowShareToWx())) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.J1, WwUtil.getString(StringRes3.F4), 260));
        }
        // Share-link and permission items exist only for disk entries, where onGetShareUrl and
        // onFilePermissionManage use qyDiskFile.
        if (this.isQyDiskFileEntry()) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.p1, WwUtil.getString(StringRes3.Uc), 268));
        }
        if (this.isQyDiskFileEntry()) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.r1, WwUtil.getString(StringRes3.rd), 269));
        }
        if (this.fromType == 2) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.G1, WwUtil.getString(StringRes3.kl), 257));
        }
        if (FileDownloadEngine.isMenuItemVisible(FileDownloadEngine.getMenuItemConfig(hiddenItems, shownItems, "previewMenuItem:saveToLocal"), EnterpriseMgrProvider.getInstance().isSecureAllowToOtherAgent())) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.A1, WwUtil.getString(StringRes3.fx), 270));
        }
        // Save-to-disk is governed by canSaveToQyDisk and the hide list only; the show list is not
        // consulted here.
        if (this.canSaveToQyDisk() && !hiddenItems.contains("previewMenuItem:saveToQYDisk")) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.y1, QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(StringRes3.Kv)), 267));
        }
        // Offered only for names ending in .rar, compared case-sensitively, and only when sending
        // to other apps is allowed.
        if (EnterpriseMgrProvider.getInstance().isSecureAllowToOtherAgent() && !StringUtils3.isNullOrEmpty(this.fileName) && this.fileName.endsWith(".rar")) {
            list.add(new DropdownMenu.ItemData(DrawableRes2.w1, WwUtil.getString(StringRes3.uf), 271));
        }
        this.dropdownMenu.setItems(list);
    }

    /**
     * Created in initView after the views are bound; the three callbacks let the controller start
     * a user-triggered open, start a download or redraw. refreshStateView dereferences
     * downloadController, so redraws must not reach it before this runs.
     */
    public final void initDownloadController() {
        this.downloadController = DownloadControllerFactory.create(this.mRootView, this.conversationId, this.messageId, () -> this.checkDownloadAndShow(), () -> this.downloadFile(), this::refreshView);
    }

    /**
     * True only with a qyDiskFile plus either a QyDisk object id or fromType 11; it selects the
     * disk paths for downloading, opening, sharing and the local-path lookups.
     */
    public boolean isQyDiskFile() {
        return this.qyDiskFile != null && (!StringUtils3.isNullOrEmpty(this.qyDiskObjectId) || this.fromType == 11);
    }

    /**
     * True when the extension of the engine's cached path for qyDiskObjectId is a document type
     * per FileDownloadEngine.isDocumentExtension; openFileByType then routes to
     * openMailAttachment.
     */
    public final boolean isEncryptedMailDisabled() {
        return FileDownloadEngine.isDocumentExtension(FileUtil.getExtension(FileDownloadEngine.getCachedFilePath(this.qyDiskObjectId, this.fileName, this.fileSize)));
    }

    /**
     * msgType 34 disables the top-bar menu and triggers the tip lines in updateComplexTips.
     */
    public final boolean isSpecialMsgType() {
        return this.msgType == 34;
    }

    /**
     * Looks the message up again and compares its content type with 34; a missing message counts
     * as not P2P. downloadFile and the 258 and 259 redraws branch on it.
     */
    public final boolean isP2PNow() {
        final MessageBaseItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
        int contentType = -1;
        if (item != null) {
            contentType = item.getContentType();
        }
        Log.d("FilePreviewFragment", "isP2PNow type: " + contentType);
        return contentType == 34;
    }

    /**
     * Shared end point of every non-mail transport. Results for other files are dropped by the id
     * check, and after one success later calls return at once until callbackCompleted is cleared.
     */
    public void callbackCompletion(final String resultFileId, final int errorCode) {
        if (this.callbackCompleted) {
            return;
        }
        Logger7.info("FilePreviewFragment", "callbackCompletion fileId", resultFileId, " errorCode: ", errorCode);
        // A result may carry either the current id or the file URL.
        if (TextUtils.equals(resultFileId, this.currentFileId) || TextUtils.equals(resultFileId, this.fileUrl)) {
            // Success posts one follow-up: what 258 for openAfterDownload, 260 for
            // saveAfterDownload, 261 for openByOtherAfterDownload, or else an immediate 256 that
            // opens the file, which is skipped for large files the engine does not auto-open.
            if (errorCode == 0) {
                this.callbackCompleted = true;
                if (this.openAfterDownload) {
                    this.postDownloadMessage(true);
                }
                else if (this.saveAfterDownload) {
                    this.postSaveMessage();
                }
                else if (this.openByOtherAfterDownload) {
                    this.postOpenMessage();
                }
                else if (!this.isLargeFileOnDisk()) {
                    this.postRefreshMessage(true);
                }
                // The bar is filled now and state 257 drawn 500 ms later; postStateMessage drops
                // any older pending state message, so the 257 redraw comes after any progress
                // redraw that arrives in between.
                this.progressBar.setProgress(1.0f);
                this.postStateMessage(500L, 257);
                final MessageBaseItem message = MessageManager2.getInstance().findMessage(this.conversationId, this.messageId);
                if (message != null) {
                    ConversationUpdater.onFileDownloaded(this.fileName, this.senderId, this.messageRemoteId, message.getConversationType());
                }
                this.onDownloadDone();
            }
            else if (errorCode == -5103059 || 3000 == errorCode) {
                ToastUtil2.show(StringRes3.Ze, 1);
                this.refreshViewForState(259);
                ConversationService.getService().SetFileExpired(new String[] { resultFileId });
            }
            else {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(StringRes3.Xe, 1);
                }
                this.refreshViewForState(259);
            }
        }
    }

    public final boolean isQyDiskFileEntry() {
        return this.fromType == 17 && !StringUtils3.isNullOrEmpty(this.qyDiskObjectId) && this.qyDiskFile != null;
    }

    /**
     * Turns byte counts into a fraction for the 258 redraw, accepting only ids equal to fileId or
     * fileUrl.
     */
    public void callbackDownloadProgress(final String progressFileId, final long progress, long total) {
        if (TextUtils.equals(progressFileId, this.fileId) || TextUtils.equals(progressFileId, this.fileUrl)) {
            Log.v("FilePreviewFragment", "callbackDownloadProgress fileId: " + progressFileId + " progress: " + progress + " total: " + total);
            // A total of -1 falls back to fileSize, and a total of 0 or below is dropped so
            // nothing divides by it. Example: 512 of 2048 gives 0.25; during P2P polling 60 of 600
            // gives 0.1.
            if (total == -1L) {
                total = this.fileSize;
            }
            if (total > 0L) {
                this.refreshStateView(258, (float) progress / total);
            }
        }
    }

    public final boolean isFromQyDiskMessage() {
        final MessageItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
        if (item != null) {
            return item.isFromQyDiskFileMessage();
        }
        return false;
    }

    /**
     * Needs the cloud disk app enabled and a file not opened as a disk entry; messages whose
     * isSaasMessage is true are refused, and supportsSaveToQyDisk decides the rest by fromType.
     */
    public final boolean canSaveToQyDisk() {
        if (QyDiskProvider.getInstance().isCloudDiskAppEnabled() && !this.isQyDiskFileEntry()) {
            final MessageBaseItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
            if (item != null && item.getMessage().isSaasMessage()) {
                return false;
            }
            return this.supportsSaveToQyDisk();
        }
        return false;
    }

    /**
     * fromType 1, 2 and 7 qualify unless FeatureFlags2.isLimited; 3, 4, 9, 11 and 13 always
     * qualify; every other value is refused.
     */
    public final boolean supportsSaveToQyDisk() {
        final int fromType = this.fromType;
        if (fromType == 2 || fromType == 1 || fromType == 7) {
            return !FeatureFlags2.isLimited();
        }
        return fromType == 3 || fromType == 4 || fromType == 13 || fromType == 9 || fromType == 11;
    }

    /**
     * True for a non-empty fileId that StringUtils3.isInvalidId accepts; downloadFile uses
     * downloadFileFtn only when a fileUrl exists and this is false.
     */
    public final boolean hasHttpUrl() {
        return !TextUtils.isEmpty(this.fileId) && !StringUtils3.isInvalidId(this.fileId);
    }

    /**
     * 104857600 bytes is 100 × 1024 × 1024; above it, types that isNoAutoOpenType flags are not
     * auto-opened after download and get a disabled button in state 257.
     */
    public final boolean isLargeFileOnDisk() {
        return FileDownloadEngine.isNoAutoOpenType(this.fileName) && this.fileSize > 104857600L;
    }

    /**
     * Entry for automatic handling: renews preview status, network and size flags, then for
     * preview status 1 or 2 either auto-opens a downloaded file (fromType 12 and 14) or downloads
     * according to the network policy. The final redraw is skipped once either path has set
     * launchForResult.
     */
    public final void startDownloadFlow() {
        this.refreshFileStatus();
        this.updateNetworkState();
        this.computePreviewFlags();
        final int fileStatus = this.fileStatus;
        if (fileStatus == 1 || fileStatus == 2) {
            final int fromType = this.fromType;
            if (fromType != 12 && fromType != 14) {
                this.autoDownloadIfNeeded(this.networkState);
            }
            else {
                this.autoPreview();
            }
        }
        if (!this.launchForResult) {
            this.refreshView();
        }
    }

    /**
     * Overridable; the base derives the status from the file name alone.
     */
    public void refreshFileStatus() {
        this.fileStatus = FileDownloadEngine.getInstance().getPreviewStatus(this.fileName);
    }

    /**
     * Mail keeps 10, the value with both over-limit bits. Otherwise the size in MiB is compared
     * with the configured Wi-Fi and mobile limits. Example: 5242880 bytes is 5.0; with a Wi-Fi
     * limit of 10 and a mobile limit of 2 the flags become 0x1 | 0x8 = 9, so only Wi-Fi may
     * auto-download.
     */
    public final void computePreviewFlags() {
        if (this.mail != null) {
            this.previewFlags = 10;
        }
        else {
            final double sizeMb = this.fileSize / 1048576.0;
            this.previewFlags = 0;
            if (Double.compare(sizeMb, WwUtil.previewConfig.getWifiPreviewLimitMb() * 1.0) <= 0) {
                this.previewFlags |= 0x1;
            }
            else {
                this.previewFlags |= 0x2;
            }
            if (Double.compare(sizeMb, WwUtil.previewConfig.getMobilePreviewLimitMb() * 1.0) <= 0) {
                this.previewFlags |= 0x4;
            }
            else {
                this.previewFlags |= 0x8;
            }
        }
    }

    /**
     * Runs at init and after onTPFEvent changes the file. Downloadable files make the transmit
     * line invisible (4) and continue to the confirm dialog (actionType 1) or the automatic flow;
     * others make the primary button invisible and show the transmit line. Its text then reflects
     * transmitting, transmit error or the fileTips argument, checked in that order.
     */
    public final void updateTransmitState() {
        if (MessageItem.enableDownload(this.fileState)) {
            ViewUtil.setVisibility(this.transmitView, 4);
            if (this.actionType == 1) {
                this.showDownloadConfirm();
            }
            else {
                this.startDownloadFlow();
            }
        }
        else {
            ViewUtil.setVisibility(this.primaryButton, 4);
            ViewUtil.setVisibility(this.transmitView, 0);
        }
        if (MessageItem.isInTransmitting(this.fileState)) {
            this.transmitView.setText(this.getString(StringRes3.nf));
        }
        else if (MessageItem.isTransmittingError(this.fileState)) {
            this.transmitView.setText(this.getString(StringRes3.vf));
            this.transmitView.setTextColor(WwUtil.getColor(ColorRes3.G));
        }
        else if (!TextUtils.isEmpty(this.fileTips)) {
            this.transmitView.setText(this.fileTips);
            this.transmitView.setTextColor(WwUtil.getColor(ColorRes3.G));
        }
    }

    /**
     * isWifiConnected is asked only once a connection exists.
     */
    public final void updateNetworkState() {
        if (NetworkUtil.isNetworkConnected()) {
            if (NetworkUtil.isWifiConnected()) {
                this.networkState = 1;
            }
            else {
                this.networkState = 2;
            }
        }
        else {
            this.networkState = 0;
        }
    }

    /**
     * Created at most once, and only for a mail attachment found in initData; downloadFile
     * attaches it before loading, and interruptDownload and onDestroyView detach it.
     */
    public final void ensureMailObserver() {
        if (this.mailObserver == null) {
            this.mailObserver = new IMailObserver() {
                @Override
                public void onAttacheDownloadProgressChanged(final Mail changedMail, final int index) {
                    if (index != FileDownloadPreviewBaseFragment.this.attachmentIndex) {
                        return;
                    }
                    final WwMail.MailAttachment mailAttachment = changedMail.getInfo().attachList[index];
                    // now / total gives the fraction; refreshStateView moves the bar only for
                    // values from 0 up to below 1.
                    FileDownloadPreviewBaseFragment.this.refreshStateView(258, (float) mailAttachment.now / mailAttachment.total);
                }

                @Override
                public void onAttachmentDownloadStateChanged(final Mail changedMail, final int index) {
                    if (index != FileDownloadPreviewBaseFragment.this.attachmentIndex) {
                        return;
                    }
                    final WwMail.MailAttachment mailAttachment = changedMail.getInfo().attachList[index];
                    Logger7.warn("DEBUGTEST", "onAttachmentDownloadStateChanged, state = " + mailAttachment.downloadState);
                    final int downloadState = mailAttachment.downloadState;
                    // Download state 0 redraws progress now and again 500 ms later; 4 posts the
                    // share, save or open follow-up and draws 257; 3 shows a toast and draws 259;
                    // other states are ignored.
                    if (downloadState == 0) {
                        FileDownloadPreviewBaseFragment.this.refreshStateView(258, (float) mailAttachment.now / mailAttachment.total);
                        FileDownloadPreviewBaseFragment.this.postStateMessage(500L, 258);
                    }
                    else if (downloadState == 4) {
                        if (FileDownloadPreviewBaseFragment.this.openAfterDownload) {
                            FileDownloadPreviewBaseFragment.this.postDownloadMessage(true);
                        }
                        else if (FileDownloadPreviewBaseFragment.this.saveAfterDownload) {
                            FileDownloadPreviewBaseFragment.this.postSaveMessage();
                        }
                        else {
                            FileDownloadPreviewBaseFragment.this.postRefreshMessage(true);
                        }
                        FileDownloadPreviewBaseFragment.this.progressBar.setProgress(1.0f);
                        FileDownloadPreviewBaseFragment.this.postStateMessage(500L, 257);
                    }
                    else if (downloadState == 3) {
                        ToastUtil2.show(StringRes3.Xe, 1);
                        FileDownloadPreviewBaseFragment.this.refreshViewForState(259);
                    }
                }

                @Override
                public void onSendMailProgressChanged(final Mail changedMail) {
                }

                @Override
                public void onSendMailStateChanged(final Mail changedMail, final String first, final String second) {
                }
            };
        }
    }

    /**
     * Fills every view field the class uses; initView and all redraws depend on these being set.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.topBar = (TopBarView) this.mRootView.findViewById(ViewIds4.Jk);
        this.iconView = (ImageView) this.mRootView.findViewById(ViewIds4.K4);
        this.nameView = (TextView) this.mRootView.findViewById(ViewIds4.F4);
        this.sizeView = (TextView) this.mRootView.findViewById(ViewIds4.I4);
        this.commentView = (TextView) this.mRootView.findViewById(ViewIds4.H4);
        this.statusView = (TextView) this.mRootView.findViewById(ViewIds4.J4);
        this.leftPanel = this.mRootView.findViewById(ViewIds4.Ff);
        this.bottomPanel = this.mRootView.findViewById(ViewIds4.d2);
        this.primaryButton = (TextView) this.mRootView.findViewById(ViewIds4.D4);
        this.progressBar = (DownloadProgressBar) this.mRootView.findViewById(ViewIds4.E4);
        this.tipOneView = (TextView) this.mRootView.findViewById(ViewIds4.L4);
        this.tipTwoView = (TextView) this.mRootView.findViewById(ViewIds4.M4);
        this.transmitView = (TextView) this.mRootView.findViewById(ViewIds4.N4);
        this.secondaryButton = (TextView) this.mRootView.findViewById(ViewIds4.G4);
    }

    /**
     * Route for files with a fileUrl and no usable fileId; completion and int progress counts,
     * widened to long, go to the two shared callbacks.
     */
    public void downloadFileFtn() {
        FileDownloadEngine.getInstance().downloadFtnFile(this.fileId, this.fileName, this.fileUrl, null, this.fileUrlReferer, this.encryptFileSize, this.encryptKey, this.randomBytes, this.sessionId, "", null, new IFtnDownloadCallback() {
            @Override
            public void onResult(final int errorCode, final String resultFileId) {
                FileDownloadPreviewBaseFragment.this.callbackCompletion(resultFileId, errorCode);
            }
        }, new FileDownloadHelper.ProgressCallback() {
            @Override
            public void onProgress(final String progressFileId, final String path, final int progress, final int total) {
                FileDownloadPreviewBaseFragment.this.callbackDownloadProgress(progressFileId, progress, total);
            }
        });
    }

    /**
     * what 257 carries the state in arg1; removing pending 257 messages first keeps only the
     * newest state queued.
     */
    public final void postStateMessage(final long delayMillis, final int state) {
        final Message message = this.handler.obtainMessage();
        message.what = 257;
        message.arg1 = state;
        this.handler.removeMessages(257);
        this.handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Overridable hook after a successful download; onPreviewClicked also calls it when the
     * controller refuses preview of a downloaded file.
     */
    public void onDownloadDone() {
        this.downloadController.onDownloadComplete();
    }

    /**
     * Rebuilding right before showing keeps the items current.
     */
    public final void doMore(final View view) {
        this.showMenu();
        this.dropdownMenu.show(view);
    }

    /**
     * A revoked message closes the preview after the base handling.
     */
    @Override
    public void doWhenMessageRevoked(final long revokedMessageId) {
        super.doWhenMessageRevoked(revokedMessageId);
        this.finish();
    }

    /**
     * Default route for message files; failures for fromType 3 and 4 log a warning and return, and
     * every other outcome logs the success line.
     */
    public void downloadFileDefault() {
        FileDownloadEngine.getInstance().downloadFile(this.fileId, this.fileName, FileDownloadHelper.getDownloadType(this.msgType), this.encryptFileSize, this.aesKey, this.encryptKey, this.randomBytes, this.sessionId, "", "", new FileDownloadHelper.DownloadCallback() {
            @Override
            public void onResult(final String resultFileId, final int errorCode) {
                FileDownloadPreviewBaseFragment.this.callbackCompletion(resultFileId, errorCode);
                if (errorCode != 0) {
                    final int fromType = FileDownloadPreviewBaseFragment.this.fromType;
                    if (fromType == 3 || fromType == 4) {
                        Logger7.warn("FilePreviewFragment", "FILE_LOAD_OR_DOWNLOAD File item error, callback null, and src key", resultFileId);
                        return;
                    }
                }
                Logger7.warn("FilePreviewFragment", "FILE_LOAD_OR_DOWNLOAD File item success, callback null, and src key", resultFileId);
            }

            @Override
            public void onProgress(final String progressFileId, final long progress, final long total) {
                FileDownloadPreviewBaseFragment.this.callbackDownloadProgress(progressFileId, progress, total);
            }
        });
    }

    /**
     * what 260 runs saveToLocal after 500 ms; an earlier pending 260 is replaced.
     */
    public final void postSaveMessage() {
        final Message message = this.handler.obtainMessage();
        message.what = 260;
        this.handler.removeMessages(260);
        this.handler.sendMessageDelayed(message, 500L);
    }

    /**
     * QyDisk files are found by qyDiskObjectId and others by fileId, under the sized or plain
     * name, and the path is made external for the other app. A failed launch shows a toast; a
     * detached fragment does nothing.
     */
    public final void doOpenByOtherApp() {
        Logger7.info("FilePreviewFragment", "doOpenByOtherApp 1");
        final String externalPath = FileUtil.changeToExternalPath(this.resolveLocalPath(this.isQyDiskFile() ? this.qyDiskObjectId : this.fileId, this.fileName, this.fileSize));
        final FragmentActivity activity = this.getActivity();
        if (activity != null && !FileDownloadEngine.openByOtherApp(activity, externalPath, 0L, 0, 0L)) {
            Logger7.info("FilePreviewFragment", "doOpenByOtherApp externalPath=" + externalPath);
            ToastUtil2.show(StringRes3.of, 1);
        }
    }

    /**
     * what 256 reaches checkAndDownload with its first argument true only when arg1 is 1;
     * immediate posts run on the next loop pass, others after 500 ms, and an older pending 256 is
     * replaced.
     */
    public final void postRefreshMessage(final boolean immediate) {
        final Message message = this.handler.obtainMessage();
        message.what = 256;
        message.arg1 = (immediate ? 1 : 0);
        this.handler.removeMessages(256);
        final Handler handler = this.handler;
        long delayMillis;
        if (immediate) {
            delayMillis = 0L;
        }
        else {
            delayMillis = 500L;
        }
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Finds the local copy and opens it by type. The controller can veto any preview, and with
     * disallowAutoPreview only user-triggered calls pass. A progress dialog covers the async
     * lookup except for automatic calls at preview status 5, and at that status only a
     * user-triggered call opens the file.
     */
    public final void checkAndDownload(final boolean showUnsupportedToast, final boolean userTriggered) {
        if (!this.downloadController.canPreview()) {
            return;
        }
        if (this.disallowAutoPreview && !userTriggered) {
            return;
        }
        if (this.fileStatus != 5 || userTriggered) {
            this.showProgress(WwUtil.getString(StringRes3.Av));
        }
        this.resolveLocalFile(this.fileId, this.fileName, this.fileSize, new Action1<String>() {
            @Override
            public void call(final String path) {
                // The dialog is dismissed in the callback whether or not the file then opens.
                FileDownloadPreviewBaseFragment.this.dismissProgress();
                if (FileDownloadPreviewBaseFragment.this.fileStatus == 5) {
                    if (userTriggered) {
                        FileDownloadPreviewBaseFragment.this.openFileByType(path, showUnsupportedToast);
                    }
                }
                else {
                    FileDownloadPreviewBaseFragment.this.openFileByType(path, showUnsupportedToast);
                }
            }
        }, false);
    }

    /**
     * what 258 ends in shareToWeChatDirect through handleMessage; same delay and replacement rule
     * as postRefreshMessage.
     */
    public final void postDownloadMessage(final boolean immediate) {
        final Message message = this.handler.obtainMessage();
        message.what = 258;
        message.arg1 = (immediate ? 1 : 0);
        this.handler.removeMessages(258);
        final Handler handler = this.handler;
        long delayMillis;
        if (immediate) {
            delayMillis = 0L;
        }
        else {
            delayMillis = 500L;
        }
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Runs posted work on the main looper: 256 opens, 257 redraws a state, 258 shares, 259 polls
     * P2P, 260 saves, 261 opens in another app. Unknown codes return false, so the Handler falls
     * back to its own handleMessage.
     */
    @Override
    public boolean handleMessage(final Message message) {
        final int what = message.what;
        boolean handled = true;
        switch (what) {
            default: {
                handled = false;
                break;
            }
            case 261: {
                this.doOpenByOtherApp();
                break;
            }
            case 260: {
                this.saveToLocal();
                break;
            }
            case 259: {
                this.handleP2PProgress();
                break;
            }
            case 258: {
                this.shareToWeChatDirect();
                break;
            }
            case 257: {
                this.refreshViewForState(message.arg1);
                break;
            }
            case 256: {
                // handled is still true here, so the first argument follows arg1 > 0, which
                // postRefreshMessage sets only for immediate posts.
                this.checkAndDownload(message.arg1 > 0 && handled, false);
                break;
            }
        }
        return handled;
    }

    /**
     * Opens a local file through the first matching route: a document-type cached disk path via
     * openMailAttachment, then mail attachments, QyDisk files, files needing conversion, files
     * needing a preview copy, types the system should not open, and finally the system viewer.
     * Only when that route reports failure and fallbackToOtherApp is set does it try another app,
     * with a toast when no MIME type is known or the launch fails.
     */
    public final void openFileByType(final String path, final boolean fallbackToOtherApp) {
        final String extension = FileUtil.getExtension(path);
        boolean opened;
        if (this.isEncryptedMailDisabled()) {
            opened = this.openMailAttachment(this.mail, this.attachmentIndex, path);
        }
        else if (this.mail != null) {
            opened = FileDownloadEngine.openMailAttachment(this.getActivity(), this.mail, this.attachmentIndex, "", EnterpriseMgrProvider.getInstance().isMailboxWatermarkEnabled());
        }
        else if (this.isQyDiskFile()) {
            opened = this.previewCloudDiskFile(path);
        }
        else if (FileDownloadEngine.needsConversion(extension)) {
            FileDownloadEngine.convertForPreview(this.getActivity(), path).doOnNext(new Action1<String>() {
                @Override
                public void call(final String convertedPath) {
                    if (StringUtils3.isBlank(convertedPath)) {
                        ToastUtil2.show(StringRes3.wf, 1);
                        return;
                    }
                    FileDownloadPreviewBaseFragment.this.openPreviewActivity(convertedPath, path);
                }
            }).subscribe();
            // Conversion runs asynchronously, so this route counts as opened at once; a blank
            // converted path shows its own toast later.
            opened = true;
        }
        else if (FileDownloadEngine.needsPreviewCopy(extension)) {
            opened = this.openPreviewActivity(FileDownloadEngine.getPreviewCopyPath(path, extension), path);
        }
        else if (!FileDownloadEngine.isSystemOpenType(extension)) {
            opened = this.openWithPreviewFile(path);
        }
        else {
            WwUtil.openWithSystem(path);
            opened = true;
        }
        // Cleared after every attempt, so only this open could have been a for-result launch.
        this.launchForResult = false;
        if (!opened && fallbackToOtherApp) {
            if (FileDownloadEngine.getMimeType(FileUtil.getExtension(path)) != null) {
                final FragmentActivity activity = this.getActivity();
                if (activity != null && !FileDownloadEngine.openByOtherApp(activity, path, 0L, 0, 0L)) {
                    Logger7.verbose("FilePreviewFragment", "file_preview_none_support_toast 2", opened, fallbackToOtherApp);
                    ToastUtil2.show(StringRes3.of, 1);
                }
            }
            else {
                Logger7.verbose("FilePreviewFragment", "file_preview_none_support_toast 3", opened, fallbackToOtherApp);
                ToastUtil2.show(StringRes3.of, 1);
            }
        }
    }

    /**
     * Copies the fragment arguments into fields, then creates the main-looper handler, the
     * dropdown and the event registration that later steps need; without arguments only that
     * second part runs and the defaults stay.
     */
    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);
        boolean topLevel = false;
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.conversationId = arguments.getLong("extra_key_conversation_id", 0L);
            this.messageId = arguments.getLong("extra_key_message_id", 0L);
            this.messageRemoteId = arguments.getLong("extra_key_message_remote_id", 0L);
            this.messageSubId = arguments.getLong("extra_key_message_sub_id", 0L);
            this.senderId = arguments.getLong("extra_key_message_sender_id", 0L);
            this.fileName = arguments.getString("extra_key_file_name");
            this.fileSize = arguments.getLong("extra_key_file_size", 0L);
            this.encryptFileSize = arguments.getLong("extra_key_encrypt_file_size", 0L);
            // 0 counts as absent, so the encrypted size falls back to the plain size.
            if (this.encryptFileSize == 0L) {
                this.encryptFileSize = this.fileSize;
            }
            this.fileIconRes = arguments.getInt("extra_key_file_type_resource", 0);
            final String argumentFileId = arguments.getString("extra_key_file_id");
            this.fileId = argumentFileId;
            // currentFileId starts equal to fileId so callbackCompletion accepts results for it.
            this.currentFileId = argumentFileId;
            this.fromType = arguments.getInt("image_message_from_type", 1);
            this.fileUrl = arguments.getString("extra_key_file_url", null);
            this.fileUrlReferer = arguments.getString("extra_key_file_url_referer", null);
            this.aesKey = arguments.getByteArray("extra_key_file_aeskey");
            this.encryptKey = arguments.getByteArray("extra_key_file_encryptkey");
            this.randomBytes = arguments.getByteArray("extra_key_file_random");
            this.sessionId = arguments.getByteArray("extra_key_file_sessionid");
            this.msgType = arguments.getInt("extra_key_msg_type", 0);
            this.disallowAutoPreview = arguments.getBoolean("extra_key_disallow_auto_preview", this.disallowAutoPreview);
            this.allowEdit = arguments.getBoolean("extra_key_allow_edit", this.allowEdit);
            this.qyDiskObjectId = arguments.getString("extra_key_object_id");
            // Without an object id argument, the id is read from the message's forward info; any
            // failure, such as a missing message or unparsable bytes, is logged and leaves it
            // empty.
            if (StringUtils3.isNullOrEmpty(this.qyDiskObjectId)) {
                try {
                    this.qyDiskObjectId = StringUtils3.toSafeString(QyDiskProto.QyFileForwardInfo.parseFrom(MessageManager2.getInstance().findMessageByRemoteId(this.conversationId, this.messageRemoteId, this.messageId, (int) this.messageSubId).getFileContent().qyFileForwardInfo).storeInfo.fileId);
                }
                catch (Exception e) {
                    Log.e("FilePreviewFragment", "ParserFromFile error", e);
                }
            }
            this.commentCount = arguments.getInt("extra_key_comment_count", 0);
            this.fileState = arguments.getInt("extra_key_file_state", 0);
            this.fileTips = arguments.getString("extra_key_file_tips");
            this.openWatermark = arguments.getBoolean("open_water_mask", false);
            this.isSecretFile = arguments.getBoolean("is_secret_file", false);
            this.hidePreviewMenuList = arguments.getStringArray("extra_hide_preview_menu_list");
            this.showPreviewMenuList = arguments.getStringArray("extra_show_preview_menu_list");
            this.showOnlinePreview = arguments.getBoolean("extra_show_online_preview", false);
            this.fileMd5 = arguments.getByteArray("extra_key_file_md5");
            this.authKey = arguments.getByteArray("extra_key_auth_key");
            this.senderDevType = arguments.getInt("extra_key_sender_dev_type", 0);
            // A bad entry is only logged and leaves cloudObjectEntry null, which collectOrFavorite
            // still passes on for QyDisk files.
            if (arguments.containsKey("extra_key_file_entry")) {
                try {
                    this.cloudObjectEntry = CloudDiskFileInfo.parseFrom(arguments.getByteArray("extra_key_file_entry"));
                }
                catch (Exception e) {
                    Logger7.warn("FilePreviewFragment", "get CloudObjectEntry error");
                }
            }
            this.mail = (Mail) arguments.getParcelable("extra_key_mail");
            this.attachmentIndex = arguments.getInt("extra_key_attachment_index");
            // A valid attachment overrides the name and size from the arguments; a size of 0 or
            // less keeps the attachment's size text in fileSizeText, which initView and sharing
            // show instead of a formatted size. The observer is created only here.
            if (this.mail != null && this.mail.getInfo() != null && this.mail.getInfo().attachList != null && this.mail.getInfo().attachList.length > this.attachmentIndex) {
                final WwMail.MailAttachment mailAttachment = this.mail.getInfo().attachList[this.attachmentIndex];
                if (mailAttachment != null) {
                    this.fileName = StringUtils3.toSafeString(mailAttachment.name);
                    final long attachSize = mailAttachment.attachSize;
                    if (attachSize > 0L) {
                        this.fileSize = attachSize;
                    }
                    else {
                        this.fileSizeText = StringUtils3.toSafeString(mailAttachment.size);
                    }
                    this.ensureMailObserver();
                }
            }
            final int fromType = this.fromType;
            // Only fromType 1 and 2 register the relative message.
            if (1 == fromType || 2 == fromType) {
                this.setRelativeMessageID(this.messageId, (int) this.messageSubId);
            }
            this.actionType = arguments.getInt("extra_key_file_action_type", 0);
            if (this.actionType == 1) {
                this.openAfterDownload = true;
            }
            Logger7.log(3, "FilePreviewFragment", "FilePreviewFragmentinitData, mConversationId: " + this.conversationId + ", mMessageRemoteId: " + this.messageRemoteId + ", mFileId: " + this.fileId + ", " + this.msgType + ", " + this.fileSize + ", " + this.encryptFileSize + ", " + this.fromType + ", " + this.fileUrl + ", " + this.fileName + ", " + this.conversationId + ", " + this.fileState);
            // For fromType 17 the file is QyDiskProvider's current selection; a failure leaves
            // qyDiskFile null, which turns off both QyDisk checks.
            if (this.fromType == 17) {
                try {
                    this.qyDiskFile = QyDiskProvider.getInstance().getSelectCloudDiskFile();
                }
                catch (Exception e) {
                    Log.e("FilePreviewFragment", "get CloudObjectEntry error");
                }
            }
        }
        // Read once here; collectOrFavorite does not update it.
        this.isFavorited = FavoriteManager.getInstance().checkSelectMessageFavoriteState(this.messageId);
        // Bound to the main looper with this as callback, so every post method and the P2P poll
        // end in handleMessage on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.launchForResult = false;
        this.dropdownMenu = new DropdownMenu(this.getActivity(), WwUtil.dip2px(195.0f));
        WwUtil.getEventCenter().register(this, FileDownloadPreviewBaseFragment.TPF_EVENTS);
        // An intent with no flags at all counts as top level.
        if (this.myActivity().getIntent().getFlags() == 0) {
            topLevel = true;
        }
        this.isTopLevel = topLevel;
    }

    @Override
    public View initLayout(final LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.resIdK0, null);
    }

    /**
     * Button 1 is back and 2 the file name, ellipsized in the middle. Button 8 is the more menu
     * except for secret files, and for fromType 13 opened top level with allowEdit it becomes a
     * text button whose click offers deletion.
     */
    public final void initTopBar() {
        this.topBar.setButton(1, DrawableRes2.ic, null);
        this.topBar.setButton(2, 0, this.fileName);
        this.topBar.setButtonMiddleEllipsize(2);
        if (!this.isSecretFile) {
            this.topBar.setButton(8, DrawableRes2.Mc, 0);
        }
        if (this.fromType == 13 && this.allowEdit && this.isTopLevel) {
            this.topBar.setButton(8, 0, StringRes3.y8);
        }
        // Disabled up front for msgType 34 or when MessageItem forbids more operations.
        if (this.isSpecialMsgType() || !MessageItem.enableMoreOperation(this.fileState)) {
            this.topBar.setButtonEnabled(8, false);
        }
        this.topBar.setOnButtonClickedListener(this);
    }

    /**
     * Order matters: bound views are styled first, the controller must exist before
     * updateTransmitState and refreshView redraw, and the complex tips come last because they hide
     * parts of what refreshView showed.
     */
    @Override
    public void initView() {
        super.initView();
        this.initTopBar();
        this.bindButtonClicks();
        this.updateButtonStyle();
        this.nameView.setText(this.fileName);
        this.sizeView.setText((this.fileSizeText == null) ? FileUtil.formatSize(this.fileSize) : this.fileSizeText);
        this.refreshCommentCount();
        this.iconView.setImageResource(this.fileIconRes);
        this.progressBar.setProgressBarListener(this);
        this.initDownloadController();
        this.updateTransmitState();
        this.refreshView();
        this.updateComplexTips();
    }

    /**
     * what 261 opens the file in another app after 500 ms; an earlier pending 261 is replaced.
     */
    public final void postOpenMessage() {
        final Message message = this.handler.obtainMessage();
        message.what = 261;
        this.handler.removeMessages(261);
        this.handler.sendMessageDelayed(message, 500L);
    }

    /**
     * Shares the local file through WXSDKEngine.shareFile and records a successful share. Mail
     * attachments use their save path and measure the file for the size text; other files use the
     * resolved local path and fileSize. fileSizeText, set only for mail without a numeric size,
     * wins over both.
     */
    public final void shareToWeChatDirect() {
        boolean shared;
        if (this.mail != null) {
            final String sharePath = FileUtil.changeToExternalPath(FileDownloadEngine.getMailAttachmentPath(this.mail, this.attachmentIndex));
            final WXSDKEngine engine = WXSDKEngine.getInstance();
            final FragmentActivity activity = this.getActivity();
            shared = engine.shareFile(activity, sharePath, this.fileName, this.fileSizeText == null ? FileUtil.formatSize(FileUtil.getFileLength(sharePath)) : this.fileSizeText, iconResForType(this.fileIconRes), false, null);
        }
        else {
            StatisticsUtil.report(78502564, "share_file_wx");
            final String sharePath = FileUtil.changeToExternalPath(this.resolveLocalPath(this.isQyDiskFile() ? this.qyDiskObjectId : this.fileId, this.fileName, this.fileSize));
            final WXSDKEngine engine = WXSDKEngine.getInstance();
            final FragmentActivity activity = this.getActivity();
            shared = engine.shareFile(activity, sharePath, this.fileName, this.fileSizeText == null ? FileUtil.formatSize(this.fileSize) : this.fileSizeText, iconResForType(this.fileIconRes), false, null);
        }
        if (shared) {
            ConversationUpdater.onFileShared(this.fileName, this.messageRemoteId);
        }
    }

    /**
     * Mail attachments are saved from the mail service path at once, and a null attachment entry
     * saves nothing; other files first resolve the local copy with a progress dialog, then go to
     * saveFile.
     */
    public final void saveToLocal() {
        if (this.mail != null) {
            final WwMail.MailAttachment mailAttachment = this.mail.getInfo().attachList[this.attachmentIndex];
            if (mailAttachment != null) {
                final String savePath = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetMailAttachmentSavePath(mailAttachment);
                FileSaveProvider.getInstance().handleSaveFile((SuperActivity) this.getActivity(), false, savePath);
            }
        }
        else {
            this.resolveLocalFile(this.fileId, this.fileName, this.fileSize, path -> this.saveFile(path), true);
        }
    }

    /**
     * Overridable; the base cancels by fileId and download type.
     */
    public void cancelDownloadEngine(final boolean userCancelled) {
        FileDownloadEngine.getInstance().cancelDownload(this.fileId, "", FileDownloadHelper.getDownloadType(this.msgType));
    }

    /**
     * Disk entries pass the stored qyDiskFile and its create time; other files pass fileId with
     * create time 0 and no file object.
     */
    public final void onFilePermissionManage() {
        if (this.isQyDiskFileEntry()) {
            QyDiskProvider.getInstance().startQyDiskPermissionManagePage(this.getActivity(), this.qyDiskFile.getFileId(), this.qyDiskFile.getCreateTime(), 1, this.qyDiskFile);
        }
        else {
            Log.i("FilePreviewFragment", "onFilePermissionManage mFileId " + this.fileId + this.qyDiskObjectId);
            QyDiskProvider.getInstance().startQyDiskPermissionManagePage(this.getActivity(), this.fileId, 0L, 1, null);
        }
    }

    /**
     * Starts the one transport that fits the file, then draws state 258 with the current progress:
     * mail loads through the mail service, a fileUrl without a usable fileId goes to
     * downloadFileFtn, P2P messages start polling, QyDisk files report the click and download from
     * the disk, and the rest use downloadFileDefault.
     */
    public final void downloadFile() {
        Log.v("FilePreviewFragment", "downloadFile");
        if (this.isDownloadLimited()) {
            DialogUtil.showAlert(this.getContext(), null, WwUtil.getString(StringRes3.xu), WwUtil.getString(StringRes3.X3), null);
            return;
        }
        if (this.mail != null) {
            // Attached before loading so no early state change is missed.
            this.mail.AddObserver(this.mailObserver);
            this.getMailService().LoadMailAttachment(this.attachmentIndex, this.mail);
        }
        else if (!TextUtils.isEmpty(this.fileUrl) && !this.hasHttpUrl()) {
            this.downloadFileFtn();
        }
        else if (this.isP2PNow()) {
            this.progressCounter = 0;
            // The first tick runs after pollIntervalMs; handleP2PProgress reschedules itself until
            // the message turns into a file type or the network drops.
            this.handler.sendEmptyMessageDelayed(259, this.pollIntervalMs);
        }
        else if (this.isQyDiskFile()) {
            QyDiskService.getService().QyDiskReport(6, new String[] { this.qyDiskFile.getFileId() });
            SS.report(78502971, "file_download_clicked", 1);
            this.downloadCloudDiskFile(this.fileId);
        }
        else {
            this.downloadFileDefault();
        }
        // Reached by every route, so the bar appears at once.
        this.refreshStateView(258, this.getProgress());
    }

    /**
     * Disk entries are selected in QyDiskProvider before asking for their link; other files ask by
     * fileId with an empty store id.
     */
    public final void onGetShareUrl() {
        if (this.isQyDiskFileEntry()) {
            QyDiskProvider.getInstance().setSelectCloudDiskFile(this.qyDiskFile);
            QyDiskProvider.getInstance().getFileShareUrl(this.qyDiskFile);
        }
        else {
            Log.i("FilePreviewFragment", "onGetShareUrl mFileId " + this.fileId + this.qyDiskObjectId);
            QyDiskProvider.getInstance().getFileShareUrlByFileIdAndStoreId("", this.fileId);
        }
    }

    /**
     * Applies only when the enterprise limit is on: a sender device type argument with either of
     * the two low bits set limits at once, otherwise the stored message's file content is tested
     * the same way. A missing message or file content means no limit.
     */
    public final boolean isDownloadLimited() {
        final boolean fileDownloadLimitEnable = EnterpriseMgrProvider.getInstance().isFileDownloadLimitEnable();
        boolean limited = false;
        if (fileDownloadLimitEnable) {
            if ((this.senderDevType & 0x3) > 0) {
                return true;
            }
            final MessageItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
            if (item != null) {
                final WwRichmessage.FileMessage fileContent = item.getFileContent();
                if (fileContent != null && (fileContent.senderDevType & 0x3) > 0) {
                    limited = true;
                }
            }
        }
        return limited;
    }

    /**
     * Menu item 267. Files from a QyDisk message are forwarded as that message, with a toast if it
     * is gone; fromType 9 asks to download first when not in state 257; other files forward their
     * local path, and nothing happens when that path is empty.
     */
    public final void forwardFile() {
        if (this.isFromQyDiskMessage()) {
            final MessageItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
            if (item != null) {
                QyDiskProvider.getInstance().forwardToCloudDisk(this.getActivity(), item);
            }
            else {
                ToastUtil2.showText(WwUtil.getString(StringRes3.t3));
            }
        }
        else if (this.fromType == 9) {
            if (this.getFileState() != 257) {
                BaseDialogUtil.showConfirm(this.getActivity(), QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(StringRes3.bf)), null, WwUtil.getString(StringRes3.j3), WwUtil.getString(StringRes3.N2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        if (which == -1) {
                            FileDownloadPreviewBaseFragment.this.retryOrWarn();
                        }
                    }
                });
                return;
            }
            this.noopAction();
        }
        else if (!StringUtils3.isNullOrEmpty(this.getFileLocalPath())) {
            QyDiskProvider.getInstance().forwardToCloudDisk(this.getActivity(), this.getFileLocalPath(), "");
        }
    }

    /**
     * Synchronous lookup: the size-qualified name is preferred when that file exists, otherwise
     * the plain-name path is returned without checking it. The flag is true for non-QyDisk files.
     */
    @Deprecated
    public final String resolveLocalPath(final String id, final String name, final long size) {
        final String sizedPath = FileDownloadEngine.getLocalFilePath(id, FileDownloadEngine.getSizedFileName(name, size), !this.isQyDiskFile());
        if (FileUtil.isFileExist(sizedPath)) {
            return sizedPath;
        }
        return FileDownloadEngine.getLocalFilePath(id, name, !this.isQyDiskFile());
    }

    /**
     * Null id and name become empty strings; key, MD5 and size are passed as they are.
     */
    public final void previewKnownFile() {
        OnlinePreviewHelper.openOnlinePreview(StringUtil3.nullToEmpty(this.fileId), StringUtil3.nullToEmpty(this.fileName), this.aesKey, this.fileMd5, this.fileSize);
    }

    /**
     * Request 260 comes back from a for-result viewer and finishes the fragment whatever the
     * result; every other code acts only on RESULT_OK (-1), and super.onActivityResult runs only
     * for results that pass that test.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == 260) {
            Logger7.debug("FilePreviewFragment", "onActivityResult from previewKnownFileForResult");
            this.finish();
        }
        if (resultCode != -1) {
            return;
        }
        if (requestCode != 273) {
            switch (requestCode) {
                case 257: {
                    // A disk entry is forwarded through QyDiskProvider; other files send the
                    // picked forward through MessageManager2 with the op type read from the
                    // intent.
                    if (this.isQyDiskFileEntry()) {
                        QyDiskService.getService().QyDiskReport(4, new String[] { this.qyDiskFile.getFileId() });
                        QyDiskProvider.getInstance().forwardCloudDiskFile(this, this.qyDiskFile, intent, new IQyDiskFile.FileCallback() {
                            @Override
                            public void onResult(final int errorCode, final String errorMessage, final IQyDiskFile file) {
                                Logger3.info("FilePreviewFragment", "forwardCloudDiskFile()->onResult:", errorCode, errorMessage);
                                // Error -999 offers a download and, on confirm while online,
                                // starts downloadFile; other non-zero codes show the returned
                                // message.
                                if (errorCode == -999) {
                                    BaseDialogUtil.showConfirm(FileDownloadPreviewBaseFragment.this.getActivity(), WwUtil.getString(StringRes3.R1), null, WwUtil.getString(StringRes3.a2), WwUtil.getString(StringRes3.N2), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialogInterface, final int which) {
                                            if (which == -1) {
                                                FileDownloadPreviewBaseFragment.this.updateNetworkState();
                                                if (FileDownloadPreviewBaseFragment.this.networkState != 0) {
                                                    FileDownloadPreviewBaseFragment.this.downloadFile();
                                                }
                                                else {
                                                    ToastUtil2.show(StringRes3.pf, 1);
                                                }
                                            }
                                        }
                                    });
                                }
                                else if (errorCode != 0) {
                                    BaseDialogUtil.showAlert(FileDownloadPreviewBaseFragment.this.getActivity(), null, errorMessage, WwUtil.getString(StringRes3.X3), null);
                                }
                            }
                        });
                        break;
                    }
                    final int forwardOpTypeFromIntent = ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(intent);
                    MessageManager2.forwardMessages(this.getActivity(), intent, null, false, forwardOpTypeFromIntent);
                    break;
                }
                // 258 and 259 forward through FavoriteManager with the flag true, 261 without it;
                // all three need a result intent.
                case 258: {
                    if (intent == null) {
                        break;
                    }
                    FavoriteManager.getInstance().forwardMessage(intent, true);
                    break;
                }
                case 259: {
                    if (intent == null) {
                        break;
                    }
                    FavoriteManager.getInstance().forwardMessage(intent, true);
                    break;
                }
                case 261: {
                    if (intent == null) {
                        break;
                    }
                    FavoriteManager.getInstance().forwardMessage(intent);
                    break;
                }
                case 262: {
                    // Only the first picked contact receives the attachment, sent from its save
                    // path as a file message.
                    final IContactItem[] selectedResultFromIntent = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
                    if (selectedResultFromIntent != null && selectedResultFromIntent.length > 0) {
                        final String mailAttachmentSavePath = this.getMailService().GetMailAttachmentSavePath(this.mail.getInfo().attachList[this.attachmentIndex]);
                        MessageManager2.getInstance().sendFileMessage(selectedResultFromIntent[0].getItemId(), mailAttachmentSavePath, false);
                        ToastUtil2.showShort(StringRes3.Mk);
                    }
                    break;
                }
                case 263: {
                    if (intent == null) {
                        break;
                    }
                    this.refreshCommentCount();
                    break;
                }
                default:
                    break;
            }
        }
        else {
            if (resultCode != -1) {
                return;
            }
            // Code 273 comes from forwardSelect and forwards through FavoriteManager with the
            // activity.
            if (intent != null) {
                FavoriteManager.getInstance().forwardMessage(this.getActivity(), intent, true);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Primary button clears the for-result flag and the completion guard, then runs the
     * user-triggered preview; the comment line opens comments; the secondary button starts the
     * online preview, with repeated clicks rejected by clickFilter and only logged.
     */
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == ViewIds4.D4) {
            this.launchForResult = false;
            this.callbackCompleted = false;
            this.onPreviewClicked(true);
        }
        else if (id == ViewIds4.H4) {
            this.openCommentActivity();
        }
        else if (id == ViewIds4.G4) {
            if (this.clickFilter != null && !this.clickFilter.allowClick()) {
                Logger7.debug("FilePreviewFragment", "\u9884\u89c8\u6309\u94ae\u91cd\u590d\u70b9\u51fb");
            }
            else {
                this.previewKnownFile();
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        Logger7.debug("FilePreviewFragment", "onConfigurationChanged");
        super.onConfigurationChanged(configuration);
        final int orientation = configuration.orientation;
        // Orientation 2 is landscape and 1 portrait; margins change only for visible views, and
        // other values change nothing.
        if (orientation != 2) {
            if (orientation == 1) {
                if (ViewUtil.isVisible(this.iconView)) {
                    ((RelativeLayout.LayoutParams) this.iconView.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(DimenRes2.x);
                }
                if (ViewUtil.isVisible(this.bottomPanel)) {
                    ((RelativeLayout.LayoutParams) this.bottomPanel.getLayoutParams()).bottomMargin = WwUtil.getDimensionPixelSize(DimenRes2.x);
                }
            }
        }
        else {
            if (ViewUtil.isVisible(this.iconView)) {
                ((RelativeLayout.LayoutParams) this.iconView.getLayoutParams()).topMargin = WwUtil.getDimensionPixelSize(DimenRes2.A);
            }
            if (ViewUtil.isVisible(this.bottomPanel)) {
                ((RelativeLayout.LayoutParams) this.bottomPanel.getLayoutParams()).bottomMargin = WwUtil.getDimensionPixelSize(DimenRes2.A);
            }
        }
    }

    /**
     * A file not yet in state 257 has its download stopped with userCancelled false, so the
     * controller is not told of a cancel. The mail observer is then detached and nulled, and the
     * registration from initData removed.
     */
    @Override
    public void onDestroyView() {
        if (this.getFileState() != 257) {
            this.interruptDownload(false);
        }
        this.downloadController.onDestroyView();
        if (this.mailObserver != null && this.mail != null) {
            this.mail.RemoveObserver(this.mailObserver);
            this.mailObserver = null;
        }
        WwUtil.getEventCenter().unregister(FileDownloadPreviewBaseFragment.TPF_EVENTS, this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshCommentCount();
    }

    /**
     * Keeps the shown file in step with message list updates. For update events 100 and 116, an
     * item with the same remote id whose file state and file id both differ from the stored ones
     * replaces fileState, fileId and currentFileId, then the view is redrawn.
     */
    @Override
    public void onTPFEvent(final String topic, final int eventType, final int arg1, final int arg2, final Object data) {
        super.onTPFEvent(topic, eventType, arg1, arg2, data);
        if (TextUtils.equals(topic, "topic_message_list_message_forward")) {
            return;
        }
        if (TextUtils.equals(topic, "topic_message_list_update") && (eventType == 100 || eventType == 116)) {
            long eventConversationId = 0L;
            // data names the updated conversation when it is a Long; otherwise, or when it is 0,
            // the update is taken to concern this conversation.
            if (data instanceof Long) {
                eventConversationId = (Long) data;
            }
            if (eventConversationId > 0L && eventConversationId != this.conversationId) {
                Logger7.debug("FilePreviewFragment", "onTPFEvent", "Not current conversation");
                return;
            }
            for (final MessageItem messageItem : MessageManager2.getInstance().getMessageItems(this.conversationId)) {
                if (messageItem.getRemoteId() == this.messageRemoteId && messageItem.getFileState() != this.fileState && !messageItem.getFileId().equals(this.fileId)) {
                    this.fileState = messageItem.getFileState();
                    this.fileId = messageItem.getFileId();
                    this.currentFileId = this.fileId;
                    Logger7.log(4, "FilePreviewFragment", "update message file state: " + this.fileState + ", " + this.fileId);
                    this.refreshView();
                    this.updateTransmitState();
                }
            }
        }
    }

    /**
     * Button 1 sends TOPIC_STATIC_EVENT and closes; button 8 opens the menu, except for fromType
     * 13 opened top level with allowEdit, where it asks to confirm deletion.
     */
    @Override
    public void onTopBarViewButtonClicked(final View view, final int button) {
        if (button != 1) {
            if (button == 8) {
                if (this.fromType == 13 && this.isTopLevel) {
                    if (this.allowEdit) {
                        BaseDialogUtil.showMessageDialog(this.getActivity(), null, WwUtil.getString(StringRes3.J3), WwUtil.getString(StringRes3.X3), WwUtil.getString(StringRes3.N2), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {
                                // The result is set to RESULT_OK (-1) with an edit result marked
                                // deleted before finishing, so the caller receives it.
                                if (which == -1) {
                                    final Intent intent = new Intent();
                                    final FileDownloadPreviewActivity_EditResult editResult = new FileDownloadPreviewActivity_EditResult();
                                    editResult.deleted = true;
                                    intent.putExtra("result_key_edit_result", editResult);
                                    FileDownloadPreviewBaseFragment.this.getActivity().setResult(-1, intent);
                                    FileDownloadPreviewBaseFragment.this.finish();
                                }
                            }
                        });
                    }
                    else {
                        this.doMore(view);
                    }
                }
                else {
                    this.doMore(view);
                }
            }
        }
        else {
            WwUtil.getEventCenter().send("TOPIC_STATIC_EVENT", 1000, 0, 0, null);
            this.finish();
        }
    }

    /**
     * Async counterpart of resolveLocalPath: the sized name is tried first, and if that file is
     * missing the plain-name path goes to callback without a check. showProgress is passed to both
     * lookups.
     */
    public void resolveLocalFile(final String id, final String name, final long size, final Action1<String> callback, final boolean showProgress) {
        FileDownloadEngine.getLocalPathAsync(id, FileDownloadEngine.getSizedFileName(name, size), !this.isQyDiskFile(), new Action1<String>() {
            @Override
            public void call(final String path) {
                if (FileUtil.isFileExist(path)) {
                    callback.call(path);
                }
                else {
                    FileDownloadEngine.getLocalPathAsync(id, name, !FileDownloadPreviewBaseFragment.this.isQyDiskFile(), callback, showProgress);
                }
            }
        }, showProgress);
    }

    /**
     * Only a file in state 257 is opened, through an immediate what 256; launchForResult is set
     * unless auto preview is disallowed, so the viewer's result finishes this fragment.
     */
    public final void autoPreview() {
        if (this.getFileState() == 257) {
            this.launchForResult = !this.disallowAutoPreview;
            this.postRefreshMessage(true);
        }
    }

    /**
     * forwardFile treats an empty result as no local copy.
     */
    public String getFileLocalPath() {
        return FileDownloadEngine.getLocalFilePath(this.fileId, this.fileName, this.fileSize);
    }

    /**
     * Shared open-or-download step for the primary button, menu preview and auto download. States
     * 256 and 259 download when online unless the controller intercepts; state 257 opens the local
     * copy when user-triggered, or for automatic calls posts an immediate open unless the type is
     * not auto-opened; other states do nothing.
     */
    public final void onPreviewClicked(final boolean userTriggered) {
        if (this.isDownloadLimited()) {
            DialogUtil.showAlert(this.getContext(), null, WwUtil.getString(StringRes3.xu), WwUtil.getString(StringRes3.X3), null);
            return;
        }
        final int state = this.getFileState();
        if (state != 256) {
            if (state != 257) {
                if (state != 259) {
                    return;
                }
            }
            else {
                if (userTriggered) {
                    if (!this.downloadController.canPreview()) {
                        // When the controller refuses preview, the download-done hook runs
                        // instead, as after a fresh download.
                        this.onDownloadDone();
                        return;
                    }
                    this.checkAndDownload(true, true);
                    return;
                }
                if (!FileDownloadEngine.isNoAutoOpenType(this.fileName)) {
                    this.postRefreshMessage(true);
                }
                return;
            }
        }
        this.updateNetworkState();
        if (this.networkState != 0) {
            if (!this.downloadController.isDownloadIntercepted()) {
                this.downloadFile();
            }
        }
        else {
            ToastUtil2.show(StringRes3.pf, 1);
        }
    }

    /**
     * Auto-downloads only when the network allows this size: mobile (2) needs bit 0x4, Wi-Fi (1)
     * needs 0x1, and offline never. Example: flags 9 download on Wi-Fi but not on mobile. A
     * limited file clears launchForResult and is not started.
     */
    public final void autoDownloadIfNeeded(final int network) {
        if (((network == 2) ? ((this.previewFlags & 0x4) == 0x4) : (network == 1 && (this.previewFlags & 0x1) == 0x1)) == true) {
            this.launchForResult = !this.disallowAutoPreview;
            if (this.isDownloadLimited()) {
                this.launchForResult = false;
            }
            else {
                this.onPreviewClicked(false);
            }
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // A fragment that is not added is left alone, since the redraw reads views and resources.
        if (!this.isAdded()) {
            return;
        }
        final float progress = this.getProgress();
        this.refreshStateView(this.getFileState(), progress);
    }

    /**
     * Returns the display state used by refreshStateView. Mail derives it locally: no save path,
     * no file on disk or no attachment entry gives 256, download state 1 gives 259, 4 gives 257,
     * any other gives 256. Other files ask FileDownloadEngine.getDownloadState.
     */
    public int getFileState() {
        if (this.mail != null) {
            WwMail.MailAttachment mailAttachment = null;
            final WwMail.MailAttachment[] attachList = this.mail.getInfo().attachList;
            if (attachList != null && attachList.length > this.attachmentIndex) {
                mailAttachment = attachList[this.attachmentIndex];
            }
            final String mailAttachmentSavePath = this.getMailService().GetMailAttachmentSavePath(mailAttachment);
            int state;
            if (TextUtils.isEmpty(mailAttachmentSavePath) || !FileUtil.isFileExist(mailAttachmentSavePath) || mailAttachment == null) {
                state = 256;
            }
            else {
                final int downloadState = mailAttachment.downloadState;
                if (downloadState != 0) {
                    if (downloadState != 1) {
                        if (downloadState != 3 && downloadState == 4) {
                            state = 257;
                        }
                        else {
                            state = 256;
                        }
                    }
                    else {
                        state = 259;
                    }
                }
                else {
                    state = 256;
                }
            }
            return state;
        }
        if (this.isQyDiskFile()) {
            return FileDownloadEngine.getInstance().getDownloadState(this.fileId, this.fileId, this.fileName, this.fileSize, this.aesKey);
        }
        return FileDownloadEngine.getInstance().getDownloadState(this.fileId, this.fileId, this.fileName, this.fileSize, this.aesKey);
    }

    /**
     * Wraps startSelectActivity with source type -1.
     */
    public final void forwardSelect(final FragmentActivity activity, final int requestCode, final int selectType, final long selectConversationId, final long selectMessageId, final String selectSubId, final String extra, final CharSequence summary) {
        this.startSelectActivity(activity, requestCode, -1, selectType, selectConversationId, selectMessageId, selectSubId, summary);
    }

    /**
     * Fraction of the current download: mail uses the attachment's now / total, or 0 when total is
     * not positive; QyDisk files ask the engine by object id, others by fileId.
     */
    public final float getProgress() {
        if (this.mail != null) {
            final WwMail.MailAttachment mailAttachment = this.mail.getInfo().attachList[this.attachmentIndex];
            final long total = mailAttachment.total;
            if (total > 0L) {
                return (float) mailAttachment.now / total;
            }
            return 0.0f;
        }
        else {
            if (this.isQyDiskFile()) {
                return FileDownloadEngine.getInstance().getDownloadProgress(this.qyDiskObjectId, this.fileName, this.fileSize);
            }
            return FileDownloadEngine.getInstance().getDownloadProgress(this.fileId, this.fileName, this.fileSize);
        }
    }

    /**
     * Builds picker parameters for a multi-select picker in mode 4 with search and external
     * contacts off and recent and group lists on, then starts it for result. A null summary
     * becomes empty and selectSubId is parsed with WwUtil.parseLong.
     */
    public final void startSelectActivity(final Activity activity, final int requestCode, final int sourceType, final int selectType, final long selectConversationId, final long selectMessageId, final String selectSubId, final CharSequence summary) {
        final CommonSelectFragment_CommonSelectParams params = new CommonSelectFragment_CommonSelectParams();
        params.extraType = sourceType;
        params.enableSearch = false;
        params.scene = 102;
        params.title = WwUtil.getString(StringRes3.g5);
        if (summary == null) {
            params.summary = "";
        }
        else {
            params.summary = summary.toString();
        }
        params.conversationId = selectConversationId;
        params.messageId = selectMessageId;
        params.messageSubId = WwUtil.parseLong(selectSubId);
        params.selectCount = selectType;
        params.selectMode = 4;
        params.multiSelect = true;
        params.showExternal = false;
        params.showRecent = true;
        params.showGroup = true;
        // The intent is built from the fragment's context cast to Activity and told whether
        // ForwardMessageHolder already holds messages, as forwardMessage arranges for fromType 7.
        WwUtil.startActivityForResult(activity, requestCode, MessageManager2.buildSelectIntent((Activity) this.getContext(), params, null, ForwardMessageHolder.getInstance().hasMessages()));
    }

    public final MailService getMailService() {
        // Resolved through the current profile on each call rather than cached.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService();
    }

    /**
     * Decrypts the resolved local copy into the cache with WwFileCrypto and opens the decrypted
     * file in the preview; a decrypted path without an extension returns false.
     */
    public final boolean previewCloudDiskFile(final String path) {
        final String resolveLocalPath = this.resolveLocalPath(this.fileId, this.fileName, this.fileSize);
        final String decryptFileToCache = WwFileCrypto.decryptFileToCache(this.fileId, resolveLocalPath);
        final String extension = FileUtil.getExtension(decryptFileToCache);
        Logger7.info("FilePreviewFragment", "previewCloudDiskFile", resolveLocalPath, decryptFileToCache);
        return !TextUtils.isEmpty(extension) && this.openWithPreviewFile(decryptFileToCache);
    }

    public final CharSequence buildForwardSummary() {
        return MessageItem.generateSingleForwardMessageSummaryForMulti(MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId));
    }

    /**
     * Preview with an empty original path.
     */
    public final boolean openWithPreviewFile(final String path) {
        return this.openPreviewActivity(path, "");
    }

    /**
     * Mail attachments go to MailManager, fromType 3 toggles the selected favorite entity, QyDisk
     * files add cloudObjectEntry to the collection, and other messages are favorited by
     * conversation, message and sub id.
     */
    public final void collectOrFavorite() {
        if (this.mail != null) {
            MailManager.getInstance().collectMailAttach(this.getActivity(), this.mail, this.attachmentIndex);
        }
        else if (this.fromType == 3) {
            final CollectionEntity selectedMessageEntity = FavoriteManager.getInstance().getSelectedMessageEntity();
            if (selectedMessageEntity == null) {
                Logger7.verbose("FilePreviewFragment", "invalid entity!");
                return;
            }
            if (this.isFavorited) {
                // Removing the favorite here also finishes the activity.
                FavoriteManager.getInstance().cancelFavoriteByLocalId((int) selectedMessageEntity.getLocalId());
                if (this.fromType == 3) {
                    this.getActivity().finish();
                    return;
                }
            }
            else {
                FavoriteManager.getInstance().addSingleFavoriteItem(selectedMessageEntity, 1, this.getActivity());
            }
        }
        else if (this.isQyDiskFile()) {
            CloudDiskCommentService.getInstance().addCloudDiksFileToCollection(this.cloudObjectEntry);
        }
        else {
            FavoriteManager.getInstance().addSingleFavoriteItem(this.conversationId, this.messageId, (int) this.messageSubId, null);
        }
    }

    /**
     * Shown in the menu for fromType 2 with id 257.
     */
    public final void openMessageList() {
        MessageListActivity.jumpToMessage(this.conversationId, this.messageId, this.messageRemoteId, false);
    }

    /**
     * Packs message, watermark, secrecy and source data into the preview parameters and starts the
     * viewer; null menu lists become empty arrays and are stored back in the fields. Without an
     * activity it returns false, and with launchForResult it uses request code 260.
     */
    public final boolean openPreviewActivity(final String filePath, final String originalPath) {
        final PreviewFileParems.Param param = new PreviewFileParems.Param();
        param.filePath = filePath;
        param.originalPath = originalPath;
        param.messageId = this.messageId;
        param.messageRemoteId = this.messageRemoteId;
        param.messageSubId = this.messageSubId;
        param.conversationId = this.conversationId;
        param.openWaterMask = this.openWatermark;
        param.isSecretFile = this.isSecretFile;
        param.fromType = this.fromType;
        param.isQyCloudDiskFile = this.isQyDiskFile();
        param.imageId = this.fileId;
        if (this.hidePreviewMenuList == null) {
            this.hidePreviewMenuList = new String[0];
        }
        param.hidePreviewMenuList = this.hidePreviewMenuList;
        if (this.showPreviewMenuList == null) {
            this.showPreviewMenuList = new String[0];
        }
        param.showPreviewMenuList = this.showPreviewMenuList;
        if (this.getActivity() == null) {
            return false;
        }
        if (this.launchForResult) {
            return FileDownloadEngine.previewFileForResult(this.getActivity(), 260, param);
        }
        return FileDownloadEngine.previewFile(this.getActivity(), param);
    }

    /**
     * Chooses the path: the attachment save path when fileId is empty and a mail and index are
     * given, the engine path when fileId exists, else the given path. An empty path fails; types
     * the engine can open in app go there, for result with 260 when launchForResult is set, and
     * the rest go to the preview.
     */
    public final boolean openMailAttachment(final Mail targetMail, final int index, final String path) {
        boolean opened;
        final MailService service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService();
        String mailAttachmentSavePath = path;
        if (StringUtils3.isNullOrEmpty(this.fileId) && index >= 0 && targetMail != null) {
            mailAttachmentSavePath = service.GetMailAttachmentSavePath(targetMail.getInfo().attachList[index]);
        }
        else if (!StringUtils3.isNullOrEmpty(this.fileId)) {
            mailAttachmentSavePath = FileDownloadEngine.getLocalFilePath(this.fileId, this.fileName, this.fileSize);
        }
        if (StringUtils3.isNullOrEmpty(mailAttachmentSavePath)) {
            return false;
        }
        final String extension = FileUtil.getExtension(mailAttachmentSavePath);
        if (FileDownloadEngine.canOpenInApp(extension, mailAttachmentSavePath)) {
            if (this.launchForResult) {
                opened = FileDownloadEngine.openInAppForResult(mailAttachmentSavePath, this.messageId, this.getActivity(), 260, this.conversationId);
            }
            else {
                opened = FileDownloadEngine.openInApp(mailAttachmentSavePath, this.getActivity(), this.messageId, this.conversationId);
            }
        }
        else {
            opened = this.openWithPreviewFile(mailAttachmentSavePath);
        }
        return opened;
    }

    /**
     * Menu item 270: a file not yet in state 257 asks first and, on confirm while online,
     * downloads with saveAfterDownload set so callbackCompletion posts what 260; a downloaded file
     * is saved at once.
     */
    public void confirmSaveToLocal() {
        if (this.getFileState() != 257) {
            DialogUtil.showConfirm(this.getActivity(), WwUtil.getString(StringRes3.ex), null, WwUtil.getString(StringRes3.M8), WwUtil.getString(StringRes3.N2), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    if (which == -1) {
                        FileDownloadPreviewBaseFragment.this.updateNetworkState();
                        if (FileDownloadPreviewBaseFragment.this.networkState != 0) {
                            FileDownloadPreviewBaseFragment.this.downloadFile();
                            FileDownloadPreviewBaseFragment.this.saveAfterDownload = true;
                        }
                        else {
                            ToastUtil2.show(StringRes3.pf, 1);
                        }
                    }
                }
            });
            return;
        }
        this.saveToLocal();
    }

    // Polls until the peer-to-peer transfer has become a regular file message, advancing fake progress meanwhile.
    public final void handleP2PProgress() {
        final MessageItem item = MessageManager2.getInstance().findMessageItem(this.conversationId, this.messageId, (int) this.messageSubId);
        // Content types 8, 15, 20 and 49 make the message's file id, auth info (as AES key) and
        // type replace the stored ones, and downloadFile runs again; it no longer takes the P2P
        // branch, since isP2PNow needs type 34.
        if (item != null && (item.getContentType() == 8 || item.getContentType() == 15 || item.getContentType() == 20 || item.getContentType() == 49)) {
            this.fileId = item.getFileId();
            this.currentFileId = this.fileId;
            this.aesKey = item.getAuthInfo();
            this.msgType = item.getContentType();
            Logger7.debug("FilePreviewFragment", "refreashP2Pprogress mMsgType:", this.msgType, " mFileId: ", this.fileId, " mAesKey: ", this.aesKey);
            this.downloadFile();
        }
        else if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(StringRes3.Xe, 1);
            this.refreshViewForState(259);
        }
        else {
            // Each tick adds one up to progressStep and reports it against totalProgress: after 30
            // ticks 30 / 600 = 0.05, and from tick 60 on it stays at 0.1.
            if (++this.progressCounter >= this.progressStep) {
                this.progressCounter = this.progressStep;
            }
            this.callbackDownloadProgress(this.fileId, this.progressCounter, this.totalProgress);
            // Next tick after pollIntervalMs; interruptDownload removes a pending one.
            this.handler.sendEmptyMessageDelayed(259, this.pollIntervalMs);
        }
    }

    public final void noopAction() {
    }
}
