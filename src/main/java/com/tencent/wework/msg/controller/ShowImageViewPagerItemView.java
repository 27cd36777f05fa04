/*
 * Shows one page of an image pager: a still image, an animated GIF or a cloud-disk file, with a
 * long-press action menu. setImageInfo copies an ImageInfo2 into fields and calls
 * loadImageOrEmoji, which plays a local GIF if it can and otherwise schedules a delayed spinner
 * and runs loadImage. loadImage picks local-path, file-id or cloud-disk loading and chains source,
 * middle and thumbnail Glide requests, all of whose success callbacks feed showImageFile, which
 * records the local path and hands it to the subsampling viewer. imageLoadState is shared by every
 * callback of one load, so onLoadFailed2 reports failure only when all requests failed or the
 * error code is 3000. The long-press menu builds items from mType, flags and menuItems, dispatches
 * by item id, and may gain a QR item once the shown bitmap is decoded.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.pb.emoji.ui.EmojiGifView;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.bigimage.bigimagenew.subscaleview.SubsamplingScaleImageView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.ISelectFactory;
import com.tencent.wework.enterprisemgr.api.LishiBuyAndPayCallback;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetUserOrWeixinCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.model.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountProvider;
import unnamed.AnimatedImageDecoder;
import unnamed.AppConfig;
import unnamed.Base64Util;
import unnamed.BitmapUtil;
import unnamed.CollectionEntity;
import unnamed.CollectionForwardService;
import unnamed.ColorRes3;
import unnamed.ContactNavigator;
import unnamed.ContactSelectRouter;
import unnamed.ConversationItem2;
import unnamed.EmojiLoadCallback;
import unnamed.ConversationManager2;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DocTypeManager;
import unnamed.DrawableRes2;
import unnamed.EmojiCallback;
import unnamed.EmojiLayoutKt;
import unnamed.EnterpriseMgrProvider;
import unnamed.ExpressionManager;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags2;
import unnamed.FeatureFlags4;
import unnamed.FileDownloadHelper;
import unnamed.CloudDiskProvider;
import unnamed.ForwardMessageHolder;
import unnamed.IntentExtrasReader;
import unnamed.ImageInfo2;
import unnamed.ImageLoadTask;
import unnamed.ImageLoader;
import unnamed.ImagePageLoader;
import unnamed.ImageRequest;
import unnamed.ImageSource;
import unnamed.ImageUtils;
import unnamed.ItemImageListener;
import unnamed.LocaleUtil2;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MeetingManager;
import unnamed.MessageFileCheckKt;
import unnamed.MessageManager2;
import unnamed.PermissionHelper;
import unnamed.MockProgressManager;
import unnamed.QrScanner;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds6;
import unnamed.ScaleImageEventListener;
import unnamed.ScanActionCallback;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.MessageImageCache;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.VoipManager;
import unnamed.VoipMeetingJumpRouter;
import unnamed.WebNavigator;
import unnamed.WwFileCrypto;
import unnamed.WxAppProvider;

public class ShowImageViewPagerItemView extends RelativeLayout implements TopBarView.OnButtonClickListener, TPFEventListener, EmojiCallback {
    public String mFileId;
    public String mThumbFileId;
    public String mMidThumbFileId;
    public byte[] mkey;
    public byte[] mEncryptKey;
    public byte[] mRandomKey;
    public byte[] mSessionKey;
    public byte[] mEncryptSessionId;
    /**
     * In file-transfer pictures this decides whether the source key is the full file id or the
     * middle-thumbnail id, both in loadImage and in loadSrcImage.
     */
    public boolean mIsHasSrcImage;
    /**
     * Page kind taken from ImageInfo2.type; the menu, forwarding, favoriting, cloud-disk and
     * background code each branch on specific values such as 2, 3, 4, 5, 7, 10, 11, 12 and 17.
     */
    public int mType;
    public int mPicType;
    /**
     * Only values 2, 3 and 4 let updateBackground recolour the viewer.
     */
    public int displayMode;
    /**
     * Each entry is matched by substring against Arrays.toString(menuItems) in showLongPressMenu;
     * a null array prints as "null" and hides no menu item.
     */
    public String[] menuItems;
    /**
     * viewerHeight and viewerWidth come from the image info and are read only by isAutoDownload.
     */
    public int viewerHeight;
    public int viewerWidth;
    public EmojiGifView mEmojiGifView;
    public String mCodeType;
    /**
     * Created on first load and reset at the start of every later load; the request callbacks
     * record per-request success in it, and onLoadFailed2 reads it to decide whether the whole
     * page has failed.
     */
    public ImageLoadTask imageLoadState;
    public int mPosition;
    /**
     * Sent with path requests only when mUseExtraHeaders is true.
     */
    public HashMap<String, String> headers;
    public long mConversationId;
    public long mMsgId;
    public long mMsgSeq;
    public long mMsgRowId;
    public long mFileSize;
    public long mCloudFileVersion;
    public boolean isSaas = false;
    public Context mContext = null;
    public RelativeLayout mContainerLayout = null;
    public ImageView mImageView = null;
    public SubsamplingScaleImageView mBigImageView = null;
    public ScaleImageEventListener mImageEventListener = null;
    public TextView mProgressText = null;
    public ImageView mErrorImage = null;
    public ProgressBar mProgressBar = null;
    public TextView mBottomBtn = null;
    public View mBottomBtnContainer = null;
    public String mImagePath = null;
    public String mLocalPath = null;
    /**
     * When non-null, loadImageOrEmoji returns before starting any load.
     */
    public Bitmap mBitmapReference = null;
    public ImageInfo2 mImageInfo = null;
    /**
     * Recycled and dropped by releaseBitmap.
     */
    public Bitmap mBigBitmapReference = null;
    public boolean mIsLocalFile = false;
    public String mCloudDiskCommentId = null;
    public boolean mSecureHidden = false;
    /**
     * The shared progress singleton, assigned in the constructor and fed by
     * updateProgressTracking.
     */
    public MockProgressManager progressManager = null;
    /**
     * Set by the QR decode callback; a non-blank value adds the recognise item (id 6) to the menu
     * and is the value checkUrlAction sends on.
     */
    public String mScanUrl = null;
    /**
     * Set when the user taps the view-original label and cleared when the source image is shown;
     * updatePercent writes percentages only while it is true.
     */
    public boolean mIsShowingPercent = false;
    /**
     * Chooses loadFileWithHeaders over loadFileWithSize for path-based images.
     */
    public boolean mUseExtraHeaders = false;
    /**
     * A blank title hides the bottom button and its container.
     */
    public String mBottomBtnTitle = "";
    /**
     * Created on the constructing thread's Looper, so the spinner runnable runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Posted with a 500 ms delay by loadImageOrEmoji and loadEmojiGif so a fast load never flashes
     * the spinner; hideProgress removes it before it can fire.
     */
    public Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Receives taps, long presses, bottom-button clicks and image-shown reports; every use checks
     * it for null at call time.
     */
    public ItemImageListener mPagerItemEventListener = null;
    /**
     * Told the pager position and error code once onLoadFailed2 decides the page has failed.
     */
    public ImagePageLoader.LoadFailedListener mLoadFailedListener = null;

    /**
     * Delegates with no attributes, so the same setup runs for code and XML construction.
     */
    public ShowImageViewPagerItemView(final Context context) {
        this(context, null);
    }

    public void setOpenWaterMask(boolean flag) {
    }

    /**
     * The progress manager is assigned before initViews, and initViews must finish before any
     * setter, because most methods dereference the view fields without null checks.
     */
    public ShowImageViewPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initProgressManager();
        initViews();
    }

    public final void initProgressManager() {
        progressManager = MockProgressManager.getInstance();
    }

    /**
     * Size type passed to ImageLoader.isValidSize by isImageCached; it is public and not final, so
     * a subclass can return another type.
     */
    public int getImageSizeType() {
        return 0;
    }

    /**
     * Runs when QrScanner finishes with the menu dialog already on screen; a non-blank URL appends
     * the recognise item (id 6) and pushes the updated list back into the dialog.
     */
    private void onDecodeResult(List<DialogListItem> modelList, final CustomListDialog dialog, String codeType, String scanUrl) {
        this.mCodeType = StringUtils3.toStringSafe(codeType);
        mScanUrl = scanUrl;
        if (!StringUtils3.isBlankString(mScanUrl)) {
            // isWxCodeScheme reads mCodeType and mScanUrl, so the two assignments above must come
            // before this line.
            int titleId = isWxCodeScheme() ? StringRes.recognize_wx_code : StringRes.recognize_qr_code;
            DialogListItem item = new DialogListItem(WwUtil.getString(titleId), 6);
            // contains uses DialogListItem's equals, so a second decode result with the same title
            // and id is not added twice.
            if (!modelList.contains(item)) {
                modelList.add(item);
                dialog.setItemModels(modelList);
            }
        }
    }

    /**
     * Every tap on the viewer goes to onSingleTapAction, whatever the flag.
     */
    private void onSingleTap(boolean isLocalFile) {
        onSingleTapAction();
    }

    /**
     * Picks the first non-empty of local path, info URL and mImagePath; for example an empty
     * localPath with a set url shares the url, and all three empty gives "".
     */
    private String getPathForWxShare() {
        return StringUtil3.normalizePath(!TextUtils.isEmpty(mImageInfo.localPath) ? mImageInfo.localPath
                : !TextUtils.isEmpty(mImageInfo.url) ? mImageInfo.url : !TextUtils.isEmpty(mImagePath) ? mImagePath : "");
    }

    /**
     * Returning true consumes the long press so no other long-click handling runs.
     */
    private boolean onImageLongPress(View v) {
        showLongPressMenu();
        return true;
    }

    /**
     * Only a successful emoji load hides the spinner; a failed one leaves it as it is.
     */
    private void onEmojiCallback(EmojiInfo emojiInfo, boolean status) {
        if (status) {
            hideProgress();
        }
    }

    private void onEmojiClick(View v) {
        onSingleTapAction();
    }

    private boolean onEmojiLongClick(View view) {
        showLongPressMenu();
        return true;
    }

    private void onFrameClick(View view) {
        onSingleTapAction();
    }

    /**
     * Shows or dismisses the host's loading dialog only when the context is a SuperActivity; in
     * any other context it does nothing.
     */
    private void setLoading(boolean loading) {
        if (getContext() instanceof SuperActivity) {
            SuperActivity activity = (SuperActivity) getContext();
            if (loading) {
                activity.showProgress(WwUtil.getString(StringRes.loading));
            } else {
                activity.dismissProgress();
            }
        }
    }

    /**
     * Writing only while the label is visible and mIsShowingPercent is set keeps early progress
     * events from overwriting the view-original size text before the user has tapped it.
     */
    public final void updatePercent(int percent) {
        if (mProgressText.getVisibility() == View.VISIBLE && mIsShowingPercent) {
            mProgressText.setText(percent + "%");
        }
    }

    /**
     * The event listener is created once per view and reused for every later image; tile DPI 160
     * and minimum scale type 1 are reapplied on each show.
     */
    public final void setupImageView(Point size) {
        mBigImageView.setMinimumTileDpi(160);
        if (mImageEventListener == null) {
            mImageEventListener = new ScaleImageEventListener(mBigImageView);
        }
        mBigImageView.setOnImageEventListener(mImageEventListener);
        mBigImageView.setMinimumScaleType(1);

        mBigImageView.setOnSingleTapListener((v) -> onSingleTap(v));
        mBigImageView.setOnLongClickListener((v) -> onImageLongPress(v));
    }

    /**
     * Because && binds tighter than ||, a picture downloads automatically when both sides are at
     * most 1920 or the file is under 102400 bytes; for example 4000x3000 at 2 MB gives false and
     * 4000x3000 at 50 KB gives true.
     */
    public boolean isAutoDownload() {
        return viewerWidth <= 1920 && viewerHeight <= 1920 || mFileSize < 102400L;
    }

    public final boolean isEmojiVisible() {
        return mEmojiGifView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true only when it starts playing a GIF; it returns false for a blank path, a file
     * found neither at mImagePath nor in the message image cache, a non-GIF file, or emoji info
     * that cannot be built from the file.
     */
    public final boolean loadEmojiGif() {
        String path = mImagePath;
        if (StringUtils3.isBlankString(path)) {
            return false;
        }

        if (!FileUtil.fileExists(path)) {
            // Falls back to the cached file for mFileId, passing whether the picture is in file-id
            // mode to the cache lookup.
            path = MessageImageCache.getInstance().getImagePathByUrl(mFileId, MessageItem.isFileIdModePic(mPicType));
            if (!FileUtil.fileExists(path)) {
                return false;
            }
        }

        // The type comes from the file's content, so a GIF saved under another extension still
        // plays here.
        if (AnimatedImageDecoder.getImageType(path) != EmojiInfo.TYPE_GIF) {
            return false;
        }

        // Both paths are updated so saving, sharing and editing later use the resolved file rather
        // than the original URL.
        mImagePath = path;
        mImageInfo.localPath = path;

        mEmojiGifView.setVisibility(View.VISIBLE);

        EmojiInfo emojiInfo = ExpressionManager.createEmojiInfoFromFile(path, true);
        if (emojiInfo == null) return false;

        // The spinner only appears if the GIF has not reported success within 500 ms.
        handler.postDelayed(showProgressRunnable, 500L);

        // Undecoded info is completed from the stored emoji record with the same MD5, when one
        // exists.
        if (!emojiInfo.isDecoded()) {
            EmojiInfo dbInfo = ExpressionManager.getEmojiInfo(EmojiInfo.getMd5(emojiInfo));
            if (dbInfo != null) {
                emojiInfo.mergeFormDatabaseItem(dbInfo);
            }
        }

        // Called before setEmojiInfo, so the view is configured with mType and the info before it
        // starts showing the emoji.
        EmojiLayoutKt.expandGifView(mType, emojiInfo, mEmojiGifView);

        // On success the load callback hides the spinner through onEmojiCallback.
        mEmojiGifView.setCallback(new EmojiLoadCallback() {
            @Override
            public void onLoaded(EmojiInfo emojiInfo1, boolean status) {
                onEmojiCallback(emojiInfo1, status);
            }
        });
        mEmojiGifView.setOnClickListener((v) -> onEmojiClick(v));
        mEmojiGifView.setOnLongClickListener((v) -> onEmojiLongClick(v));

        mEmojiGifView.setEmojiInfo(emojiInfo);
        // Hiding the big viewer leaves only the GIF on screen; the true result makes
        // loadImageOrEmoji and showImageFile stop before any still-image work.
        mBigImageView.setVisibility(GONE);
        return true;
    }

    @NotNull
    public final MessageItem copyMessageItem(MessageItem itemSrc) {
        MessageItem item = MessageItem.buildTemp(itemSrc.getContentType(), itemSrc.getFileContent());
        item.setConversationId(itemSrc.getConversationId());
        item.setContentType(itemSrc.getContentType());
        item.setSenderId(itemSrc.getSenderId());
        return item;
    }

    /**
     * The small ImageView is always cleared; the big bitmap is recycled and the viewer reset only
     * when the bitmap exists and is not yet recycled, otherwise the reference is simply dropped.
     */
    public void releaseBitmap() {
        mImageView.setImageBitmap(null);
        if (mBigBitmapReference != null && !mBigBitmapReference.isRecycled()) {
            mBigBitmapReference.recycle();
            mBigBitmapReference = null;
            if (mBigImageView != null) {
                mBigImageView.resetImage();
            }
        } else {
            mBigBitmapReference = null;
        }
    }

    /**
     * Blank mLocalPath gives false, so the edit item stays hidden until showBigImage has set a
     * path; otherwise true for any type except gif, compared case-insensitively.
     */
    public final boolean isNotGif() {
        if (StringUtils3.isBlankString(mLocalPath)) {
            return false;
        } else {
            String type = ImageUtils.getImageType(mLocalPath);
            boolean red = "gif".equalsIgnoreCase(type);
            return !red;
        }
    }

    public void recycleBigImage() {
        mBigImageView.recycle();
    }

    /**
     * Requires the cloud-disk app to be enabled and a non-SaaS page before the forward rules in
     * canForwardOrCloud are consulted.
     */
    public final boolean canSaveToCloudDisk() {
        if (!QyDiskProvider.get().isCloudDiskAppEnabled()) {
            return false;
        }

        if (isSaas) {
            return false;
        }

        return canForwardOrCloud();
    }

    /**
     * A null file does nothing. A failed copy shows a failure toast. An exception from the copy is
     * logged and also shows the failure toast.
     */
    public final void saveImageToAlbum(File file, Object model) {
        // The model is logged through valueOrNull, so a null model still logs.
        Logger7.d("ShowImageViewPager", "goSaveImage, model: " + StringUtils3.valueOrNull(model));
        if (file == null) {
            return;
        }

        String absolutePath = file.getAbsolutePath();
        Logger7.d("ShowImageViewPager", absolutePath);
        try {
            if (ImageUtils.copyToAlbum(absolutePath)) {
                ToastUtil2.show(WwUtil.getString(StringRes.save_image_success), 1);
            } else {
                ToastUtil2.show(WwUtil.getString(StringRes.save_image_failed), 1);
            }
        } catch (Exception e) {
            Logger7.error("ShowImageViewPager", e);
            ToastUtil2.show(WwUtil.getString(StringRes.save_image_failed), 1);
        }
    }

    /**
     * Pages of types 3, 4, 7, 10 and 11 keep their background; others recolour only in display
     * modes 2, 3 and 4, picking the local or default colour from mIsLocalFile.
     */
    public final void updateBackground() {
        if (mType != 11 && mType != 7 && mType != 3 && mType != 10 && mType != 4) {
            if (displayMode == 2 || displayMode == 4 || displayMode == 3) {
                mBigImageView.setBackgroundColor(WwUtil.getColor(mIsLocalFile ? ColorRes3.image_bg_local : ColorRes3.image_bg_default));
                Logger7.d("ShowImageViewPager", "on single tap image file " + mIsLocalFile);
            }
        }
    }

    /**
     * The exception may be null; it is passed to the logger as it is after the toast.
     */
    public final void showSaveFailed(@Nullable GlideException e) {
        ToastUtil2.show(WwUtil.getString(StringRes.save_image_failed), 1);
        Logger7.printException(4, "ShowImageViewPager", "goSaveImage", e);
    }

    /**
     * Uses the conversation's own ConversationID when the engine knows the remote id and wraps the
     * raw id otherwise, then opens the editor on mLocalPath with request code 105; mLocalPath is
     * set only once showBigImage has run.
     */
    public final void editImage() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);

        ConversationID conversationID;
        if (item == null) {
            conversationID = new ConversationID(mConversationId);
        } else {
            conversationID = item.getConversationID();
        }
        ImageEditActivity.start(
                getActivity(),
                conversationID,
                mLocalPath,
                105);
    }

    /**
     * Pages of types 4 and 7 skip this block and forward the favourites selection at the end; the
     * rest forward a chat message, choosing request code and conversation id by type.
     */
    public final void forwardMessage() {
        String attrMsg = WwUtil.getString(StringRes.forward_title);
        long msgId = this.mMsgId;
        Intent intent = new Intent();
        if (mType != 4 && mType != 7) {
            String conversationKey;
            int requestCode;
            long conversationId;
            // Types 2 and 3 and type 5 use request code 102 with no conversation; other types use
            // 101, passing the conversation and row id when mMsgId is positive, or msgId 1 with no
            // conversation when it is not.
            if (mType != 2 && mType != 3) {
                if (mType == 4) {
                    conversationId = 0L;
                    conversationKey = null;
                    requestCode = 103;
                } else if (mType != 5) {
                    if (this.mMsgId > 0L) {
                        conversationId = mConversationId;
                        conversationKey = String.valueOf(mMsgRowId);
                        requestCode = 101;
                    } else {
                        FavoriteManager.get();
                        conversationId = 0L;
                        conversationKey = null;
                        msgId = 1L;
                        requestCode = 101;
                    }
                } else {
                    conversationId = 0L;
                    conversationKey = null;
                    requestCode = 102;
                }
            } else {
                conversationId = 0L;
                conversationKey = null;
                requestCode = 102;
            }
            // The lookup may find no message; putForwardExtras then adds no picture extras, and
            // the disk-folder tip is skipped.
            MessageItem msgItem = MessageManager2.getInstance().getMessage(mConversationId, this.mMsgId, (int) mMsgRowId);
            CollectionForwardService.get().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(mConversationId, intent);
            // Messages that came from a disk file get a flag asking the selector to show the
            // forward-to-external-folder tip.
            if (msgItem != null && msgItem.isFromQyDiskFileMessage()) {
                intent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
            }
            ISelectFactory factory = ContactSelectRouter.get();
            Activity activity = (Activity) mContext;
            putForwardExtras(intent, msgItem);
            factory.openSelectForMsgForwardSurpportMulti(activity, requestCode, 1, conversationId, msgId, conversationKey, "", attrMsg, intent);
            return;
        }

        // 从“收藏”里的转发
        IMsgItem msgItem = FavoriteManager.get().getSelectedImageItem();
        // The selected favourite item is cast to MessageItem and copied; the copy is queued in
        // ForwardMessageHolder, while the picture extras are read from the original item.
        MessageItem msgItem2 = copyMessageItem((MessageItem) msgItem);

        // SaaS pages first convert the copy to the local message model and then mark it, so the
        // forward carries the SaaS flag.
        if (isSaas) {
            MessageFileCheckKt.newMessageAndConvertToLocalModelMessageAndIncludeModelMessage(msgItem2);
            msgItem2.markIsSaas(true);
        }
        ForwardMessageHolder.getInstance().add(msgItem2);

        CollectionForwardService.get().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(mConversationId, intent);
        ISelectFactory factory = ContactSelectRouter.get();
        Activity activity = (Activity) mContext;
        putForwardExtras(intent, msgItem);
        // This path opens the selector with request code 999 and zero conversation and message
        // ids, relying on the holder and intent extras instead.
        factory.openSelectForMsgForward(activity, 999, 1, 0L, 0L, null, "", attrMsg, intent, 0);
    }

    /**
     * Inflates with attachToRoot true so this RelativeLayout holds the layout; a click on the
     * empty container counts as a single tap.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(ResourceIds6.show_image_view_pager_item, this, true);
        mContainerLayout = (RelativeLayout) findViewById(ViewIds4.image_container);
        mContainerLayout.setOnClickListener(view -> onFrameClick(view));
        mImageView = (ImageView) findViewById(ViewIds4.image_view);
        mBigImageView = (SubsamplingScaleImageView) findViewById(ViewIds4.big_image_view);
        mEmojiGifView = (EmojiGifView) findViewById(ViewIds4.emoji_gif_view);
        mProgressText = (TextView) findViewById(ViewIds4.progress_text);
        mErrorImage = (ImageView) findViewById(ViewIds4.error_image);
        mProgressBar = (ProgressBar) findViewById(ViewIds4.progress_bar);
        mBigImageView.setVisibility(View.VISIBLE);
        mBottomBtn = (TextView) findViewById(ViewIds4.bottom_btn);
        mBottomBtnContainer = findViewById(ViewIds4.bottom_btn_container);
    }

    /**
     * Tries each handler in turn and stops at the first that takes the text: empty text does
     * nothing, then the scan handler, then document links; web URLs are split by prefix, a zip-app
     * prefix opens the zip app, and anything else shows the raw result page.
     */
    public final void handleQrResult(String resultType, final String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (WxAppProvider.getWxApp().jumpWxCodeScan((Activity) getContext(), resultType, result, true, null, 3)) {
            return;
        }
        if (DocTypeManager.get().isTencentOfficeUrl(result)) {
            DocTypeManager.get().openDoc(result, 0L, WwUtil.getOpenDocExtra());
            return;
        }
        if (WwUtil.isWebUrl(result)) {
            Uri.parse(result).getHost();
            // The two prefixes tested here send the text to the friend QR handler in the final
            // else of this chain.
            if (!result.startsWith("https://work.weixin.qq.com/u/") && !result.startsWith("https://work.weixin.qq.com/ct")) {
                if (result.startsWith("/wework_admin/hongbao_lishi_pay?param=")) {
                    // 38 is the length of the prefix, so param is everything after it; a blank
                    // param does nothing and the host stays open.
                    String param = result.substring(result.indexOf("/wework_admin/hongbao_lishi_pay?param=") + 38);
                    if (!StringUtils3.isBlankString(param)) {
                        // Only a non-zero error code opens the failure page; the host is finished
                        // right after the request is sent, without waiting for the result.
                        EnterpriseMgrProvider.get().sendLishiBuyAndPay(param, new LishiBuyAndPayCallback() {
                            @Override
                            public void onLishiBuyResult(int errorCode, String errorMsg) {
                                if (errorCode != 0) {
                                    EnterpriseMgrProvider.get().startActivity_BuyLishiFailedActivity(errorCode, errorMsg);
                                }
                            }
                        });
                        if (mContext instanceof Activity) {
                            ((Activity) mContext).finish();
                        }
                    }
                } else if (!result.startsWith("http://weixin.qq.com/r/") && !result.startsWith("https://weixin.qq.com/r/")) {
                    // Text starting with the two prefixes tested on this line falls through and
                    // nothing happens.
                    if (!result.startsWith("http://weixin.qq.com/g/") && !result.startsWith("https://wx.tenpay.com/f2f")) {
                        if (result.startsWith("https://open.weixin.qq.com/connect/confirm")) {
                            // A confirm-prefix result opens a fixed admin scan page with common
                            // parameters appended, then finishes the host.
                            WebNavigator.get().startWebActivity(null, WwUtil.appendCommonParams("http://wwlocal.qq.com/wework_admin/wechat_scan"));
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        } else if (!result.startsWith("http://") && !result.startsWith("https://")) {
                            WebNavigator.get().startWebActivity(null, result);
                        } else {
                            Logger7.d("ShowImageViewPager", "handleDecode", result);
                            // Meeting share links and meeting detail links are each handled by
                            // their own router and end the method.
                            if (VoipManager.get().isVoipMeetingAppointShareUrl(result)) {
                                VoipMeetingJumpRouter.get().jumpToVoipMeetingDetailByAppointShareLink(mContext, result);
                                return;
                            }
                            if (MeetingManager.get().checkJumpToMeetingDetail(result)) {
                                return;
                            }
                            // confirmHost returning true opens the QR jump page and finishes the
                            // host; when it asks the user first, the dialog button also finishes
                            // the host.
                            if (IntentExtrasReader.confirmHost(mContext, Uri.parse(result).getHost(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mContext instanceof Activity) {
                                        ((Activity) mContext).finish();
                                    }
                                }
                            })) {
                                WebNavigator.get().startWebActivity_QRJumpUtil(result);
                                if (mContext instanceof Activity) {
                                    ((Activity) mContext).finish();
                                }
                            }
                        }
                    }
                } else if (AccountProvider.get().isProfileExist()) {
                    ContactService.getService().GetContactByWXCode(result, new IGetUserOrWeixinCallback() {
                        @Override
                        public void onResult(int errorCode, User user, byte[] data) {
                            // Error 0 with a user opens the contact detail with code 103 and
                            // finishes the host; 0 without a user shows a not-found dialog whose
                            // button does nothing more.
                            if (errorCode == 0) {
                                if (user != null) {
                                    ContactNavigator.get().startByFriendType_ContactDetailActivity(mContext, user, 103);
                                    if (mContext instanceof Activity) {
                                        ((Activity) mContext).finish();
                                    }
                                } else {
                                    DialogUtil.showConfirm(mContext, WwUtil.getString(StringRes.user_not_found), null,
                                            WwUtil.getString(StringRes.ok), null,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                }
                            } else if (errorCode == 10506) {
                                // 10506 opens the token-verification dialog; any other code is
                                // logged and the host check is run on the result.
                                AccountProvider.get().showTokenVerifyDialog_TokenVerifyJumper(mContext);
                            } else {
                                Logger7.error("ShowImageViewPager", "GetContactByWXCode error ", errorCode);
                                IntentExtrasReader.confirmHost(mContext, Uri.parse(result).getHost(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (mContext instanceof Activity) {
                                            ((Activity) mContext).finish();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                AccountProvider.get().handleFriendQrCodeWithSaasCheck_ScanHelper(null, result);
            }
        } else if (result.startsWith(WebNavigator.get().getZipAppPrefix_ZipAppContainerUtil())) {
            Logger7.v("ShowImageViewPager", "doHandleQrRecognized, is a zipapp url");
            // The cast requires the host to be a FragmentActivity.
            AccountProvider.get().openQrcodeZipapp_ScanHelper(result, (FragmentActivity) mContext);
        } else {
            // Text that matched nothing above, including plain words, is shown on the result page.
            QrScanResultActivity.start(mContext, result);
        }
    }

    /**
     * The label shows the localised view-original text filled with the formatted file size;
     * tapping it turns on percent display, disables the label and starts the source load.
     */
    public void showOriginalButton() {
        mProgressText.setVisibility(View.VISIBLE);
        mProgressText.setText(String.format(WwUtil.getStringForLocale(null, LocaleUtil2.getCurrentLocale(), StringRes.view_original_image), FileUtil.formatSize(mFileSize)));
        mProgressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsShowingPercent = true;
                onShowOriginal();
                loadSrcImage();
            }
        });
    }

    /**
     * Builds source, middle and thumbnail requests and their keys, then either shows an absolute
     * path at once or submits the chained Glide requests or the cloud-disk download; the branch
     * taken depends on file-id mode, cloud-disk type and whether the keys match.
     */
    public void loadImage() {
        BaseRequestOptions srcRequest;
        RequestBuilder<File> midRequest;
        BaseRequestOptions thumRequest;
        String srcImageKey;
        String midThumImageKey;
        String thumImageKey;
        // Path mode: all three requests load the same mImagePath at sizes 3, 2 and 1, so all three
        // keys are equal.
        if (!MessageItem.isFileIdModePic(mPicType) && !isCloudDiskFile()) {
            if (mUseExtraHeaders) {
                String key = mImagePath;
                srcRequest = ImageLoader.get().loadFileWithHeaders(getContext(), key, headers, 3); // 原图
                midRequest = ImageLoader.get().loadFileWithHeaders(getContext(), key, headers, 2); // 中等的图
                thumRequest = ImageLoader.get().loadFileWithHeaders(getContext(), key, headers, 1); // 小图
                midThumImageKey = thumImageKey = srcImageKey = key;
            } else {
                String key = mImagePath;
                srcRequest = ImageLoader.get().loadFileWithSize(getContext(), key, 3); // 原图
                midRequest = ImageLoader.get().loadFileWithSize(getContext(), key, 2); // 中等的图
                thumRequest = ImageLoader.get().loadFileWithSize(getContext(), key, 1); // 小图
                midThumImageKey = thumImageKey = srcImageKey = key;
            }
        } else {
            ImageRequest srcFileId = getSrcImageFileId();
            ImageRequest thumbFileId = getThumbImageFileId();
            ImageRequest midThumbFileId = getMidThumbImageFileId();

            // In file-transfer pictures an empty middle id falls back to mFileId, and the source
            // uses mFileId only when a source exists; for example no source and an empty middle id
            // make the source and middle keys both mFileId.
            if (MessageItem.isFtnPic(mPicType)) {
                String midId = mMidThumbFileId;
                if (TextUtils.isEmpty(mMidThumbFileId)) {
                    midId = mFileId;
                }
                srcImageKey = srcFileId.fileId = mIsHasSrcImage ? mFileId : midId;
                midThumImageKey = midThumbFileId.fileId = midId;
                thumImageKey = thumbFileId.fileId = mThumbFileId;
            } else if (srcFileId.hasExtraKey) {
                srcFileId.fileId = thumbFileId.fileId = midThumbFileId.fileId = mFileId;
                srcImageKey = srcFileId.getKey();
                thumImageKey = thumbFileId.getKey();
                midThumImageKey = midThumbFileId.getKey();
            } else {
                // Plain file-id pictures give all three requests and keys mFileId, so the source
                // and middle keys match and the two-level chain is used.
                midThumImageKey = thumImageKey = srcImageKey = srcFileId.fileId = midThumbFileId.fileId = thumbFileId.fileId = mFileId;
            }
            srcRequest = ImageLoader.get().loadFile(getContext(), srcFileId); // 原图
            midRequest = ImageLoader.get().loadFile(getContext(), midThumbFileId); // 中等的图
            thumRequest = ImageLoader.get().loadFile(getContext(), thumbFileId); // 小图
        }

        // Computed once and captured by the callbacks, so a later change in size fields does not
        // affect this load.
        final boolean autoDownload = isAutoDownload();
        Logger7.log(4, "ShowImageViewPager",
                "imageAsyncLoad, isAutoDownload: " + autoDownload + ", mIsHasSrcImage: " + mIsHasSrcImage + ", srcKey: " + srcImageKey
                        + ", midThumbnailKey: " + midThumImageKey + ", thumbnailKey: " + thumImageKey);
        // An absolute source path is shown at once as the source, which hides the view-original
        // label; an absolute middle path is shown as the middle image, which keeps it.
        if (FileUtil.isAbsolutePath(srcImageKey)) {
            showImageFile(srcImageKey, srcImageKey, 0, false, true);
        } else if (FileUtil.isAbsolutePath(midThumImageKey)) {
            showImageFile(midThumImageKey, midThumImageKey, 0, true, false);
        } else if (MessageItem.isFileIdModePic(mPicType)) {
            if (imageLoadState == null) {
                imageLoadState = new ImageLoadTask();
            }
            imageLoadState.reset();

            // True only when auto-download is off and the source differs from the middle image;
            // the source is then read from cache alone, and a cache miss turns into the
            // view-original button instead of a download.
            final boolean isDownloadingSrc = !autoDownload
                    && !FileUtil.isAbsolutePath(srcImageKey)
                    && !srcImageKey.equals(midThumImageKey);
            RequestBuilder srcRequest1 = ((RequestBuilder) srcRequest.onlyRetrieveFromCache(isDownloadingSrc)).listener(new MainThreadRequestListener<File>() {
                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoadState.setSrcResult(true);
                    showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, true);
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.printException(4, "ShowImageViewPager", "imageAsyncLoad srcRequest onLoadFailed", e);
                    // Offers the button only for the cache-only case, so a real download failure
                    // does not invite a retry this way.
                    if (isDownloadingSrc) {
                        showOriginalButton();
                    }
                    imageLoadState.setSrcResult(false);
                    onLoadFailed2(e);
                    return super.onLoadFailedAtMainThread(e, model, target, isFirstResource);
                }
            });
            // A thumbnail is read only from cache unless its key is an absolute path, so it never
            // starts a network fetch of its own.
            RequestBuilder thumRequest1 = ((RequestBuilder) thumRequest.onlyRetrieveFromCache(!FileUtil.isAbsolutePath(thumImageKey))).listener(new MainThreadRequestListener<File>() {
                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoadState.setThumbResult(true);
                    showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, false);
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.printException(4, "ShowImageViewPager", "imageAsyncLoad thumbnailRequest onLoadFailed", e);
                    imageLoadState.setThumbResult(false);
                    onLoadFailed2(e);
                    return super.onLoadFailedAtMainThread(e, model, target, isFirstResource);
                }
            });

            // Matching keys mean no separate middle request: the middle flag passed to
            // setRequested is false so isAllFailed ignores it, and the thumbnail runs alongside
            // the source.
            if (!TextUtils.isEmpty(srcImageKey) && srcImageKey.equals(midThumImageKey)) {
                imageLoadState.setRequested(true, false, true);
                srcRequest1.thumbnail(thumRequest1).submit();
            } else {
                // A middle image that arrives while auto-download is off is shown and followed by
                // the view-original button.
                RequestBuilder<File> midRequest1 = midRequest.listener(new MainThreadRequestListener<File>() {
                    @Override
                    public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        imageLoadState.setMidResult(true);
                        showImageFile(model.toString(), resource.getAbsolutePath(), 0, true, false);
                        if (!autoDownload) {
                            showOriginalButton();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Logger7.printException(4, "ShowImageViewPager", "imageAsyncLoad midThumbnailRequest onLoadFailed", e);
                        imageLoadState.setMidResult(false);
                        onLoadFailed2(e);
                        return false;
                    }
                });
                imageLoadState.setRequested(true, true, true);
                // Nested chain: the thumbnail runs inside the middle request, which runs inside
                // the source request, so the fastest available image shows first.
                srcRequest1.thumbnail(midRequest1.thumbnail(thumRequest1)).submit();
            }
        } else if (isCloudDiskFile()) {
            if (imageLoadState == null) {
                imageLoadState = new ImageLoadTask();
            }
            imageLoadState.reset();
            FileDownloadEngine engine = FileDownloadEngine.getInstance();
            String cloudFileId = mFileId;
            engine.downloadCloudDiskFile(
                    cloudFileId,
                    cloudFileId,
                    mImageInfo.fileName,
                    FileDownloadHelper.getFileType(mPicType),
                    mCloudFileVersion,
                    mEncryptKey,
                    mRandomKey,
                    mSessionKey,
                    mEncryptSessionId,
                    new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onDownloadFinished(String fileId, int errorCode) {
                            Logger7.d("log", "imageAsyncLoad -> downloadFileForCloudDisk fileId: ", fileId, "errorCode:", errorCode);
                            if (errorCode == 0) {
                                imageLoadState.setSrcResult(true);
                                // The decrypted path replaces mImagePath before showImageFile, so
                                // later saves and GIF checks use the decrypted file.
                                String fileKey = FileDownloadEngine.getDownloadPath(fileId, mImageInfo.fileName, true);
                                mImagePath = WwFileCrypto.decryptFileWithDir("filecache", fileId, fileKey);
                                QyDiskService.getService().QyDiskReport(6, new String[]{fileId});
                                SS.report(79505456, "file_download_clicked", 1);
                                showImageFile(fileId, mImagePath, errorCode, false, true);
                            }
                        }

                        @Override
                        public void onDownloadProgress(String fileId, long current, long total) {
                            int finalCurrent;
                            int finalTotal;
                            // Totals above Integer.MAX_VALUE are scaled into int range by ratio;
                            // for 1073741824 of 4294967296 bytes the ratio 0.25 gives 536870912 of
                            // 2147483647, which shows 25%.
                            if (total > 2147483647L) {
                                finalCurrent = Long.valueOf((long) (current * 1.0F / total * 2.1474836E09F)).intValue();
                                finalTotal = Integer.MAX_VALUE;
                            } else {
                                finalCurrent = Long.valueOf(current).intValue();
                                finalTotal = Long.valueOf(total).intValue();
                            }
                            // A zero total is skipped to avoid dividing by zero, and the long
                            // multiply keeps current times 100 from overflowing int.
                            if (finalTotal > 0) {
                                updatePercent((int) (finalCurrent * 100L / finalTotal));
                            }
                        }
                    });
            // Only the source is marked as requested, so one failure would count as all failed.
            imageLoadState.setRequested(true, false, false);
        } else {
            if (imageLoadState == null) {
                imageLoadState = new ImageLoadTask();
            }
            // Reached for non-absolute path keys; since the path branch gave all three keys the
            // same value, isDownloadingSrc is false and the two-level chain below is taken.
            imageLoadState.reset();

            final boolean isDownloadingSrc = !autoDownload
                    && !FileUtil.isAbsolutePath(srcImageKey)
                    && !srcImageKey.equals(midThumImageKey);
            RequestBuilder srcRequest1 = ((RequestBuilder) srcRequest.onlyRetrieveFromCache(isDownloadingSrc)).listener(new MainThreadRequestListener<File>() {
                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoadState.setSrcResult(true);
                    showImageFile(model.toString(), resource.getAbsolutePath(), 0, false, true);
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.printException(4, "ShowImageViewPager", "imageAsyncLoad srcRequest onLoadFailed", e);
                    if (isDownloadingSrc) {
                        showOriginalButton();
                    }
                    imageLoadState.setSrcResult(false);
                    onLoadFailed2(e);
                    return false;
                }
            });
            RequestBuilder thumRequest1 = ((RequestBuilder) thumRequest.onlyRetrieveFromCache(!FileUtil.isAbsolutePath(thumImageKey))).listener(new MainThreadRequestListener<File>() {
                @Override
                public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoadState.setThumbResult(true);
                    showImageFile(model.toString(), resource.toString(), 0, false, false);
                    return false;
                }

                @Override
                public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    Logger7.printException(4, "ShowImageViewPager", "imageAsyncLoad thumbnailRequest onLoadFailed", e);
                    imageLoadState.setThumbResult(false);
                    onLoadFailed2(e);
                    return false;
                }
            });

            if (srcImageKey.equals(midThumImageKey)) {
                imageLoadState.setRequested(true, false, true);
                srcRequest1.thumbnail(thumRequest1).submit();
            } else {
                RequestBuilder<File> midRequest1 = midRequest.listener(new MainThreadRequestListener<File>() {
                    @Override
                    public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        imageLoadState.setMidResult(true);
                        showImageFile(model.toString(), resource.getAbsolutePath(), 0, true, false);
                        if (!autoDownload) {
                            showOriginalButton();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailedAtMainThread(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Logger7.printException(4, "ShowImageViewPager", "imageAsyncLoad midThumbnailRequest onLoadFailed", e);
                        imageLoadState.setMidResult(false);
                        onLoadFailed2(e);
                        return false;
                    }
                });
                imageLoadState.setRequested(true, true, true);
                srcRequest1.thumbnail(midRequest1.thumbnail(thumRequest1)).submit();
            }
        }
    }

    /**
     * A non-blank title shows the button and container and installs a new click listener that
     * hands the current image info to the item listener.
     */
    public final void updateBottomBtn() {
        if (StringUtils3.isBlankString(mBottomBtnTitle)) {
            ViewUtil.setVisibleOrGone(mBottomBtn, false);
            ViewUtil.setVisibleOrGone(mBottomBtnContainer, false);
        } else {
            ViewUtil.setVisibleOrGone(mBottomBtn, true);
            ViewUtil.setVisibleOrGone(mBottomBtnContainer, true);
            mBottomBtn.setText(mBottomBtnTitle);
            mBottomBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerItemEventListener != null) {
                        mPagerItemEventListener.onBottomBtnClick(mImageInfo);
                    }
                }
            });
        }
    }

    /**
     * Deletes the cached file for mFileId and runs the normal entry point again, so a GIF found on
     * disk or a held bitmap can still end the reload early.
     */
    public final void clearCacheAndReload() {
        ImageLoader.get().deleteFileByFileId(mFileId);
        loadImageOrEmoji();
    }

    /**
     * Adds extras only for content types 7, 14, 19 and 48; type 7 carries its URL, and the others
     * carry size, the three file keys and a URL built as file id, comma, then the Base64 of the
     * AES key.
     */
    public final Intent putForwardExtras(Intent intent, IMsgItem msgItem) {
        if (msgItem == null) {
            return intent;
        }
        int contentType = msgItem.getContentType();
        if (contentType == 7
                || contentType == 14
                || contentType == 19
                || contentType == 48) {
            if (contentType == 7) {
                intent.putExtra("select_extra_key_forward_single_pic_msg_url", msgItem.getUrl());
            } else {
                String url = msgItem.getFileId() + "," + StringUtils3.bytesToString(Base64Util.encode(msgItem.getmAesKey(), 2));
                intent.putExtra("select_extra_key_forward_single_pic_msg_size", msgItem.getFileSize());
                intent.putExtra("select_extra_key_forward_single_pic_msg_url", url);
                intent.putExtra("select_extra_key_forward_single_pic_encrypt_enkey", msgItem.getFileEncryptKey());
                intent.putExtra("select_extra_key_forward_single_pic_encrypt_randomkey", msgItem.getFileRandomKey());
                intent.putExtra("select_extra_key_forward_single_pic_encrypt_sessionid", msgItem.getFileSessionId());
            }
        }
        return intent;
    }

    /**
     * A true result from the check saves at once; otherwise the callback saves after the user
     * grants storage access or shows a denied toast.
     */
    public final void checkPermissionThenSave() {
        boolean b = PermissionHelper.checkStoragePermission(
                getActivity(),
                new PermissionHelper.PermissionCallback2() {
                    @Override
                    public void call(boolean userGranted) {
                        if (userGranted) {
                            saveImage();
                        } else {
                            ToastUtil2.show(WwUtil.getString(StringRes.storage_permission_denied), 1);
                        }
                    }
                });
        if (b) {
            saveImage();
        }
    }

    /**
     * Disabling the label stops repeated taps from starting more source loads, and progress
     * tracking starts for this message.
     */
    public final void onShowOriginal() {
        mProgressText.setEnabled(false);
        updateProgressTracking();
    }

    /**
     * Copies into the cloud-disk temp image folder under a name taken from the current time in
     * milliseconds; a blank source returns "" without copying.
     */
    public final String copyToTempCacheImage(String srcFile) {
        if (StringUtils3.isBlankString(srcFile)) {
            return "";
        }
        long timeStamp = System.currentTimeMillis();
        String dstFile = CloudDiskProvider.get().getTempCacheImagePath(String.valueOf(timeStamp));
        FileUtil.copyFile(srcFile, dstFile);
        return dstFile;
    }

    /**
     * Returns the local id of the conversation found in the engine list, or 0 when none matches.
     */
    public final long toConversationId(long id) {
        ConversationItem item = ConversationEngine.getInstance().findItemInList(id);
        if (item != null) {
            return item.getId();
        }
        return 0L;
    }

    /**
     * Only type 5 pages translate the id before locating the message in chat.
     */
    public final long resolveConversationId(long conversationId) {
        return mType == 5 ? toConversationId(conversationId) : conversationId;
    }

    // 保存图片
    public final void saveImage() {
        // In file-id mode with no GIF showing, a file-transfer picture whose size is not cached
        // and that has a middle id saves the middle image; otherwise the source file id is used.
        boolean fileIdModePic = MessageItem.isFileIdModePic(mPicType);
        RequestBuilder<File> thumRequest = null;
        RequestBuilder<File> imageRequest;
        if (fileIdModePic && !isEmojiVisible()) {
            if (MessageItem.isFtnPic(mPicType) && !isImageCached() && !TextUtils.isEmpty(mMidThumbFileId)) {
                ImageRequest thumbFileId = getThumbImageFileId();
                thumbFileId.fileId = mMidThumbFileId;
                thumRequest = ImageLoader.get().loadFile(getContext(), thumbFileId);
            }

            ImageRequest srcFileId = getSrcImageFileId();
            srcFileId.fileId = mFileId;
            imageRequest = ImageLoader.get().loadFile(getContext(), srcFileId);
        } else {
            imageRequest = ImageLoader.get().loadFileWithSize(getContext(), mImagePath, 3);
            // A non-file-id image already on disk is copied to the album directly and the built
            // request is never submitted.
            if (FileUtil.isAbsolutePath(mImagePath)) {
                saveImageToAlbum(new File(mImagePath), mImagePath);
                return;
            }
        }

        // Only one request is submitted: the middle request when it was built, otherwise the
        // source request; either ends in saveImageToAlbum or the failure toast.
        if (thumRequest != null) {
            thumRequest.listener(new RequestListener<File>() {
                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    saveImageToAlbum(resource, model);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    showSaveFailed(e);
                    return false;
                }
            }).submit();
        } else {
            imageRequest.listener(new RequestListener<File>() {
                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    saveImageToAlbum(resource, model);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    showSaveFailed(e);
                    return false;
                }
            }).submit();
        }
    }

    /**
     * Opens the comment page for mCloudDiskCommentId through startActivitySafely.
     */
    public final void openCloudDiskComment() {
        Intent intent = CloudDiskProvider.get().obtainIntent_CloudDiskCommentActivity(mContext, mCloudDiskCommentId);
        WwUtil.startActivitySafely(mContext, intent);
    }

    /**
     * Types 2, 3 and 5 favourite the selected message entity with a success toast; type 7
     * favourites the selected image item; a non-positive mMsgId favourites the local file; others
     * favourite by conversation, message and row id.
     */
    public final void addToFavorite() {
        if (mType != 3 && mType != 2 && mType != 5) {
            if (mType == 7) {
                IMsgItem curMsgItem = FavoriteManager.get().getSelectedImageItem();
                CollectionEntity entity = FavoriteManager.get().initCollectionEntity(curMsgItem, 0);
                FavoriteManager
                        .get()
                        .addSingleFavoriteItem(entity, 0, (Activity) getContext());
            } else if (mMsgId <= 0L) {
                FileDownloadHelper.favoriteLocalImage((SuperActivity) getContext(), mImageInfo.localPath);
            } else {
                FavoriteManager
                        .get()
                        .addSingleFavoriteItem(mConversationId, mMsgId, (int) mMsgRowId, null);
            }
        } else {
            CollectionEntity entity = FavoriteManager.get().getSelectedMessageEntity();
            // Without a selected entity the action only logs and returns.
            if (entity == null) {
                Logger7.v("ShowImageViewPager", "invalid entity!");
                return;
            }

            FavoriteManager
                    .get()
                    .addSingleFavoriteItem(entity, 1, (Activity) getContext());
            ToastUtil2.showRes(StringRes.favorite_success, 3);
        }
    }

    /**
     * Types 3 and 5 send the selected entity, or look the message up when none is selected; types
     * 4, 7, 10 and 11 copy the local file to a temp path and send it under a generated name; other
     * types send the looked-up message.
     */
    public final void forwardToCloudDisk() {
        if (mType != 3 && mType != 5) {
            if (mType != 4 && mType != 7 && mType != 10 && mType != 11) {
                onMessageToQyDisk();
            } else {
                // Without a local path, those types send nothing.
                if (mImageInfo != null && !StringUtils3.isBlankString(mImageInfo.localPath)) {
                    String path = copyToTempCacheImage(mImageInfo.localPath);
                    QyDiskProvider.get().forwardToCloudDisk((Activity) mContext, path, CloudDiskProvider.get().generateImageFileName(path));
                }
            }
        } else {
            CollectionEntity entity = FavoriteManager.get().getSelectedMessageEntity();
            if (entity != null) {
                QyDiskProvider.get().forwardToCloudDisk((Activity) mContext, entity.getMessageItem());
            } else {
                onMessageToQyDisk();
            }
        }
    }

    /**
     * Sends mScanUrl and mCodeType to the action check; a cancel finishes the host, any other
     * result goes to handleQrResult, and the callback always returns true.
     */
    public final void checkUrlAction(String url) {
        AccountProvider.get().needGetUrlActionCodeWithCheck_ScanHelper(getContext(), mScanUrl, mCodeType
                , new ScanActionCallback.Callback() {
                    @Override
                    public boolean handleDecode(String result_, String result_type, boolean isCancel, int errorCode) {
                        if (isCancel) {
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        } else {
                            handleQrResult(result_type, result_);
                        }
                        return true;
                    }
                });
    }

    /**
     * A selected message entity is required here, since its local id is read without a check; the
     * refresh event is published only when the host is an Activity, after it is finished.
     */
    public final void cancelFavorite() {
        CollectionEntity entity = FavoriteManager.get().getSelectedMessageEntity();

        FavoriteManager.get().cancelFavoriteByLocalId((int) entity.getLocalId());

        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
            WwUtil.getEventCenter().publish("topic_refresh_detail_page", 100, 0, 0, null);
        }
    }

    /**
     * Removing the pending runnable first stops a delayed show from making the spinner visible
     * again after it was hidden.
     */
    public final void hideProgress() {
        handler.removeCallbacks(showProgressRunnable);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * A playable GIF wins, a held bitmap stops further work, and only then is the spinner
     * scheduled, the background set and loadImage started.
     */
    public final void loadImageOrEmoji() {
        if (loadEmojiGif()) {
            return;
        }

        if (mBitmapReference != null) {
            return;
        }

        handler.postDelayed(showProgressRunnable, 500L);
        updateBackground();
        loadImage();
    }

    /**
     * Dimensions are read from the file and set on the source before setImage; mLocalPath is
     * updated, and the listener is told 1 when loadSuccess is false and 0 otherwise.
     */
    public final void showBigImage(String url, String path) {
        Point size = ImageUtils.getImageSizeFromFile(path);
        setupImageView(size);

        SubsamplingScaleImageView imageView = mBigImageView;
        ImageSource source = ImageSource.fromUri(Uri.fromFile(new File(path)));
        source.setDimensions(size.x, size.y);
        imageView.setImage(source);
        mLocalPath = path;

        if (mPagerItemEventListener != null) {
            mPagerItemEventListener.onImageShown(url, !mImageInfo.loadSuccess ? 1 : 0);
        }
    }

    /**
     * Either a type of 17 or a picture type of 221 makes the page a cloud-disk file.
     */
    public final boolean isCloudDiskFile() {
        return mType == 17 || mPicType == 221;
    }

    /**
     * Ends the loading dialog started by menu item 8; success also publishes the expression-update
     * event.
     */
    @Override
    public void onEmojiResult(boolean success, int flags, EmojiInfo emoji) {
        setLoading(false);
        if (success) {
            ToastUtil2.showSuccess(StringRes.add_expression_success);
            WwUtil.getEventCenter().publish("event_topic_expression_update", 100, 0, 0, null);
        } else {
            ToastUtil2.showWithIcon(WwUtil.getString(StringRes.add_expression_failed), DrawableRes2.icon_toast_fail);
        }
    }

    /**
     * Asks the loader whether mFileId is cached at the size from getImageSizeType.
     */
    public final boolean isImageCached() {
        return ImageLoader.get().isValidSize(mFileId, getImageSizeType());
    }

    /**
     * Types 1, 2, 5 and 7 are allowed unless forwarding is restricted; types 3, 4, 10 and 11 are
     * always allowed; every other type is refused.
     */
    public final boolean canForwardOrCloud() {
        if (mType != 2 && mType != 5 && mType != 1 && mType != 7) {
            if (mType != 3 && mType != 4 && mType != 10 && mType != 11) {
                return false;
            }
            FavoriteManager.get().getSelectedMessageEntity();
            return true;
        }
        if (FeatureFlags2.isForwardRestricted()) {
            return false;
        }
        MessageManager2.getInstance().getMessage(mConversationId, mMsgId, (int) mMsgRowId);
        return true;
    }

    /**
     * True only for code type wx_code, ignoring case, with a non-empty scan URL that does not
     * start with http, ignoring case; an https value therefore gives false.
     */
    public final boolean isWxCodeScheme() {
        if (mCodeType != null && mCodeType.toLowerCase().equals("wx_code")) {
            if (StringUtil.isEmpty(mScanUrl))
                return false;
            try {
                return !mScanUrl.toLowerCase().startsWith("http");
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * The assert runs before the cast, and the cast throws ClassCastException when the context is
     * not an Activity.
     */
    public final Activity getActivity() {
        Context context = getContext();
        WwUtil.assertNotNull(context);
        return (Activity) context;
    }

    /**
     * The three builders set the same version and keys with a null URL; callers fill in fileId
     * afterwards, so every call returns a fresh request that can be changed freely.
     */
    public ImageRequest getMidThumbImageFileId() {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setUrl(null);
        builder.setVersion(mCloudFileVersion);
        builder.setEncryptKey(mEncryptKey);
        builder.setRandomKey(mRandomKey);
        builder.setSessionKey(mSessionKey);
        builder.setEncryptSessionId(mEncryptSessionId);
        return builder.build();
    }

    public ImageRequest getSrcImageFileId() {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setUrl(null);
        builder.setVersion(mCloudFileVersion);
        builder.setEncryptKey(mEncryptKey);
        builder.setRandomKey(mRandomKey);
        builder.setSessionKey(mSessionKey);
        builder.setEncryptSessionId(mEncryptSessionId);
        return builder.build();
    }

    public ImageRequest getThumbImageFileId() {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setUrl(null);
        builder.setVersion(mCloudFileVersion);
        builder.setEncryptKey(mEncryptKey);
        builder.setRandomKey(mRandomKey);
        builder.setSessionKey(mSessionKey);
        builder.setEncryptSessionId(mEncryptSessionId);
        return builder.build();
    }

    /**
     * Only the mock-progress topic with sub-id 100 is handled; a fraction of 0.37 becomes 37%, and
     * 0 is skipped so the label is not reset.
     */
    @Override
    public void onTPFEvent(String topicId, int subId, int subId1, int subId2, Object o) {
        if (TextUtils.equals(topicId, "event_topic_mock_progress")) {
            if (subId == 100) {
                int percent = (int) (MockProgressManager.getInstance().getProgress(mMsgId) * 100.0F);
                if (percent > 0) {
                    updatePercent(percent);
                }
            }
        }
    }

    /**
     * Action 1 is treated like a single tap and passes the big viewer to the listener.
     */
    @Override
    public void onTopBarViewButtonClicked(View v, int action) {
        if (action == 1) {
            if (mPagerItemEventListener != null) {
                mPagerItemEventListener.onItemImageSingleTapEvent(mBigImageView);
            }
        }
    }

    public void onLoadFailed2(GlideException e) {
        Logger7.v("ShowImageViewPager", "loadFailedCallBack");
        // Works on a local copy of the field; without load state nothing is reported.
        ImageLoadTask imageLoadState = this.imageLoadState;
        if (imageLoadState == null) {
            Logger7.v("ShowImageViewPager", "loadFailedCallBack  imageLoadState is null. ");
            return;
        }
        int errorCode = imageLoadState.getErrorCode(e);
        Logger7.v("ShowImageViewPager", "loadFailedCallBack  errorCode:" + errorCode);
        // Partial failures return early, so a thumbnail failing while the source still loads does
        // not fail the page; error code 3000 reports at once.
        if (!this.imageLoadState.isAllFailed() && 3000 != errorCode) {
            Logger7.v("ShowImageViewPager", "loadFailedCallBack  imageLoadState is not all failed .");
            return;
        }

        hideProgress();

        // The info keeps the failure and code, which showBigImage later reads when reporting that
        // an image was shown.
        mImageInfo.loadSuccess = false;
        mImageInfo.errorCode = errorCode;

        if (mLoadFailedListener != null) {
            mLoadFailedListener.onLoadFailed(mPosition, errorCode);
        }
    }

    /**
     * Stores the title and refreshes the button at once.
     */
    public void setBottomBtnTitle(String title) {
        this.mBottomBtnTitle = title;
        updateBottomBtn();
    }

    /**
     * mImageInfo and mImagePath are replaced before the early return, so info with no URL, file
     * id, local URI or bitmap keeps the old ids and keys and starts no load; listeners and
     * position should be set before this call.
     */
    public void setImageInfo(ImageInfo2 info) {
        mImageInfo = info;
        mImagePath = info.url;
        Logger7.d("ShowImageViewPager", "setImageInfo url: ", mImagePath, info.fileId);
        if (mImagePath == null && StringUtils3.isBlankString(info.fileId) && info.localUri == null && info.localBitmap == null) {
            return;
        }

        mConversationId = info.conversationId;
        mMsgId = info.msgId;
        mMsgSeq = info.msgSeq;
        mMsgRowId = info.msgRowId;
        mFileSize = info.fileSize;
        mCloudFileVersion = info.fileVersion;
        viewerWidth = info.width;
        viewerHeight = info.height;
        long createTime = info.createTime;
        mType = info.type;
        mPicType = info.picType;
        mFileId = info.fileId;
        mkey = info.key;
        mThumbFileId = info.thumbFileId;
        mMidThumbFileId = info.midThumbFileId;
        mEncryptKey = info.encryptKey;
        mRandomKey = info.randomKey;
        mSessionKey = info.sessionKey;
        mEncryptSessionId = info.encryptSessionId;
        mIsHasSrcImage = info.hasSrcImage;
        displayMode = info.displayMode;
        mCloudDiskCommentId = info.commentId;
        mSecureHidden = info.secureHidden;
        menuItems = info.menuItems;
        headers = info.headers;
        mUseExtraHeaders = info.useHeaders;
        loadImageOrEmoji();
    }

    public void setOnPagerItemEventListener(ItemImageListener listener) {
        mPagerItemEventListener = listener;
    }

    public void setPageItemLoadFailedListener(ImagePageLoader.LoadFailedListener loadFailedListener) {
        this.mLoadFailedListener = loadFailedListener;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * The viewer is made visible and the spinner hidden before the error check, so a failed load
     * still clears the spinner; a non-zero code then only shows a toast.
     */
    public void showImageFile(String url, String path, int errorCode, boolean isMidImage, boolean showOriginalBtn) {
        Logger7.v("ShowImageViewPager", "IntensifyImageView", url, path, errorCode, showOriginalBtn);
        mBigImageView.setVisibility(VISIBLE);
        hideProgress();

        if (errorCode != 0) {
            ToastUtil2.showCenter(WwUtil.getString(StringRes.image_load_failed), 3);
            return;
        }

        mImagePath = path;
        // The new path may be a GIF, in which case the emoji view takes over and still-image
        // display stops.
        if (loadEmojiGif()) return;

        // Only a source-image result hides the view-original label and error image and ends
        // percent display.
        if (showOriginalBtn) {
            mProgressText.setVisibility(View.GONE);
            mIsShowingPercent = false;
            mErrorImage.setVisibility(View.GONE);
        }

        // The non-short-circuit | gives the same result as || here; thumbnails do not update the
        // local path, so saving and sharing use a middle or source file.
        if (isMidImage | showOriginalBtn) {
            if (mImageInfo != null) {
                mImageInfo.localPath = path;
                Logger7.d("ShowImageViewPager", "mLocalPath: " + mImageInfo.localPath);
            }
        }

        // If ensureValidImagePath throws, bigImagePath stays empty and nothing is shown; if its
        // result does not exist, convertToValidPath supplies another one.
        String bigImagePath = "";
        try {
            bigImagePath = ImageUtils.ensureValidImagePath(path);
            if (!FileUtil.fileExists(bigImagePath)) {
                bigImagePath = ImageUtils.convertToValidPath(path);
            }
        } catch (Throwable e) {
            Logger7.v("ShowImageViewPager", "loadLargeImageCallback getNotBmpPath err", e.getMessage());
        }
        if (StringUtils3.isBlankString(bigImagePath)) {
            return;
        }
        showBigImage(url, bigImagePath);

        WwUtil.getEventCenter().publish("topic_show_image_file_downloader", 262, 0, 0, null);
    }

    /**
     * Started from the view-original label; unlike loadImage it is not limited to cache, so it
     * downloads the source, and a failure reaches showImageFile with code 1 to show the toast.
     */
    public void loadSrcImage() {
        Logger7.log(3, "ShowImageViewPager", "loadSrcImage: " + mPicType + ", " + mFileId);

        MainThreadRequestListener loadListener = new MainThreadRequestListener<File>() {
            @Override
            public boolean onResourceReadyAtMainThread(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Logger7.log(4, "ShowImageViewPager", "loadSrcImage onResourceReady: " + StringUtils3.valueOrNull(model));
                showImageFile("", resource.getAbsolutePath(), 0, false, true);
                return false;
            }

            @Override
            public boolean onLoadFailedAtMainThread(@Nullable GlideException exception, Object model, Target<File> target, boolean isFirstResource) {
                Logger7.printException(4, "ShowImageViewPager", "loadSrcImage", exception);
                showImageFile("", "", 1, false, true);
                return false;
            }
        };

        if (MessageItem.isFileIdModePic(mPicType)) {
            ImageRequest srcImageFileId = getSrcImageFileId();
            // A file-transfer picture without a source loads its middle-thumbnail id instead.
            if (MessageItem.isFtnPic(mPicType)) {
                srcImageFileId.fileId = mIsHasSrcImage ? mFileId : mMidThumbFileId;
            } else {
                srcImageFileId.fileId = mFileId;
            }
            ImageLoader.get()
                    .loadFileWithListener(getContext(), srcImageFileId, loadListener)
                    .submit();
        } else {
            ImageLoader.get()
                    .loadFileWithSize(getContext(), mImagePath, 3)
                    .listener(loadListener)
                    .submit();
        }
    }

    /**
     * The listener can take over the long press; type 1 pages with no conversation show no menu,
     * and the list is built from type, secure flags and menuItems before the dialog opens.
     */
    public final void showLongPressMenu() {
        ToastUtil2.showDebug("on long press", 1);
        if (mPagerItemEventListener != null) {
            if (mPagerItemEventListener.onItemLongClick(mBigImageView))
                return;
        }

        if (mConversationId == 0L && mType == 1) {
            return;
        }

        // 保证此时的选中消息是长按的这个.
        if (mType == 5) {
            FavoriteManager.get().setSelectedChatImageEntity(mMsgId, mMsgRowId);
        }

        // Read after the type 5 selection above, so the state belongs to the pressed message.
        boolean isFavorited = FavoriteManager.get().checkSelectMessageFavoriteState(mMsgId);

        List<DialogListItem> list = new ArrayList<>(2);
        if (!mSecureHidden) {
            // The forward item (id 1) is hidden when secure-hidden or when menuItems names the
            // app-message share entry.
            if (!Arrays.toString(menuItems).contains("previewMenuItem:share:appMessage")) {
                list.add(new DialogListItem(WwUtil.getString(StringRes.forward), 1));
            }
        }
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(mConversationId);
        boolean inBizzChat = conversationItem != null && conversationItem.isBizChat();

        // Favouriting needs a known non-business conversation, a non-4 type and no disabling flag;
        // a type 3 page already favourited gets cancel (id 3) instead of favourite (id 4).
        if (mType != 4
                && !mSecureHidden && !mImageInfo.favoriteDisabled
                && conversationItem != null
                && !inBizzChat
                && !Arrays.toString(menuItems).contains("previewMenuItem:favorite")
        ) {
            if (mType == 3 && isFavorited) {
                list.add(new DialogListItem(WwUtil.getString(StringRes.cancel_favorite), 3));
            } else {
                list.add(new DialogListItem(WwUtil.getString(StringRes.favorite), 4));
            }
        }

        // Saving (id 2) needs enterprise permission, no secure hiding and no saveImage entry in
        // menuItems.
        if (EnterpriseMgrProvider.get().isSecureAllowSave()) {
            if (!mSecureHidden && !Arrays.toString(menuItems).contains("previewMenuItem:saveImage")) {
                list.add(new DialogListItem(WwUtil.getString(StringRes.save_image), 2));
            }
        }
        if (mType == 12 && AppConfig.ENABLE_CLOUD_DISK_COMMENT) {
            list.add(new DialogListItem(WwUtil.getString(StringRes.comment), 9));
        }
        if (mType == 2 || mType == 5) {
            list.add(new DialogListItem(WwUtil.getString(StringRes.locate_in_chat), 5));
        }
        if (isNotGif() && !Arrays.toString(menuItems).contains("previewMenuItem:editImage")) {
            list.add(new DialogListItem(WwUtil.getString(StringRes.edit), 16));
        }
        // The share item (id 7) needs the sharing app installed, no secure hiding, enterprise
        // permission and no matching menuItems entry.
        if (WXSDKEngine.getInstance().isWxInstalled()) {
            if (!mSecureHidden && EnterpriseMgrProvider.get().isSecureAllowShareToWx()) {
                if (!Arrays.toString(menuItems).contains("previewMenuItem:share:wechat")) {
                    list.add(new DialogListItem(WwUtil.getString(StringRes.share_to_wechat), 7));
                }
            }
        }

        if (canSaveToCloudDisk()) {
            String text = QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringRes.save_to_cloud_disk));
            list.add(new DialogListItem(text, 20));
        }

        // The reload item (id 21) appears in debug builds or when its debug flag is on.
        if (WwUtil.DEBUG || FeatureFlags4.DEBUG_RELOAD_IMAGE.get().booleanValue()) {
            list.add(new DialogListItem(WwUtil.getString(StringRes.reload_src_image), 21));
        }

        final CustomListDialog dialog = DialogUtil.showListDialog(mContext, null, list,
                new CustomListDialog.ListItemClickListener() {
                    // Takes the forward-restriction result for item 1: true shows the
                    // forward-forbidden tip, false runs forwardMessage.
                    private void showFavoriteResult(Boolean aBoolean) {
                        if (aBoolean) {
                            DialogUtil.showTip(getActivity(), WwUtil.getString(StringRes.forward_forbidden), null, WwUtil.getString(StringRes.ok), null);
                        } else {
                            forwardMessage();
                        }
                    }

                    // Takes the restriction result for item 4: true shows the favourite-forbidden
                    // tip, false runs addToFavorite.
                    private void showForwardResult(Boolean aBoolean) {
                        if (aBoolean) {
                            DialogUtil.showTip(getActivity(), WwUtil.getString(StringRes.favorite_forbidden), null, WwUtil.getString(StringRes.ok), null);
                        } else {
                            addToFavorite();
                        }
                    }

                    @Override
                    public void onListItemClick(DialogListItem item) {
                        // Looked up on every click and possibly null; only items 1 and 4 pass it
                        // to the restriction check.
                        MessageItem msgItem = MessageManager2.getInstance().getMessage(mConversationId, mMsgId, (int) mMsgRowId);

                        switch (item.id) {
                            case 1:
                                MessageManager2.checkForwardRestricted(msgItem)
                                        .doOnNext(b -> showFavoriteResult(b))
                                        .subscribe();
                                break;
                            case 2:
                                checkPermissionThenSave();
                                break;
                            case 3:
                                cancelFavorite();
                                break;
                            case 4:
                                MessageManager2.checkForwardRestricted(msgItem)
                                        .doOnNext(b -> showForwardResult(b))
                                        .subscribe();
                                break;
                            case 5:
                                MessageListActivity.startAndLocate(resolveConversationId(mConversationId), mMsgId, mMsgSeq, false);
                                break;
                            case 6:
                                checkUrlAction(mScanUrl);
                                break;
                            case 7:
                                shareImageToWx();
                                break;
                            case 8:
                                // Adding as an expression shows the loading dialog, which
                                // onEmojiResult clears when the download reports back.
                                if (ExpressionManager.checkCanAddExpression((Activity) ShowImageViewPagerItemView.this.getContext())) {
                                    setLoading(true);
                                    ExpressionManager.getInstance().downloadFileMessage(mConversationId, mMsgId, ShowImageViewPagerItemView.this);
                                }
                                break;
                            case 9:
                                openCloudDiskComment();
                                break;
                            case 16:
                                editImage();
                                break;
                            case 20:
                                // A download-restricted conversation shows a forbidden notice
                                // instead of saving to the cloud disk.
                                ConversationItem conversation = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
                                if (conversation != null && conversation.isDownloadRestricted()) {
                                    DialogUtil.showConfirm(ShowImageViewPagerItemView.this.getContext(), null,
                                            QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringRes.cloud_disk_save_forbidden)),
                                            WwUtil.getString(StringRes.i_know), null, null);
                                } else {
                                    forwardToCloudDisk();
                                }
                                break;
                            case 21:
                                clearCacheAndReload();
                                break;
                            default:
                                break;
                        }
                    }
                });

        // A playing GIF is not scanned for codes, so the recognise item never appears for it.
        if (isEmojiVisible()) {
            return;
        }

        Bitmap bitmap = mBigImageView.getBitmap();
        if (bitmap == null) {
            // With no bitmap in the viewer the local file is decoded down to about screen width by
            // twice screen height.
            Point size = new Point(WwUtil.getScreenWidth(), WwUtil.getScreenHeight() * 2);
            bitmap = BitmapUtil.decodeSampledBitmap(mImageInfo.localPath, size);
        }
        // The decoder's result can add the recognise item (id 6) to the dialog that is already
        // showing.
        QrScanner.decode(bitmap, (codeType, scanUrl) -> onDecodeResult(list, dialog, codeType, scanUrl));
    }

    /**
     * The listener gets the tap first, then the background is set again for local and default
     * images.
     */
    public final void onSingleTapAction() {
        ToastUtil2.showDebug("on single tap", 1);
        if (mPagerItemEventListener != null) {
            mPagerItemEventListener.onItemImageSingleTapEvent(mBigImageView);
        }

        updateBackground();
    }

    public void onMessageToQyDisk() {
        Logger3.log("ShowImageViewPager", "onMessageToQyDisk");
        long convId = mConversationId;
        MessageBaseItem msg = MessageManager2.getInstance().getMessage(convId, mMsgId, (int) mMsgRowId);
        // When the first lookup finds nothing it retries with the conversation's local id from the
        // engine list; the result may still be null and is passed on as it is.
        if (msg == null) {
            ConversationItem conversation = ConversationEngine.getInstance().findItemInList(convId);
            long convId2 = conversation != null ? conversation.getId() : convId;
            msg = MessageManager2.getInstance().getMessage(convId2, mMsgId, (int) mMsgRowId);
        }

        QyDiskProvider.get().forwardToCloudDisk((Activity) mContext, msg);
    }

    /**
     * Shares the path from getPathForWxShare and logs the share call's return value.
     */
    public final void shareImageToWx() {
        Logger7.d("ShowImageViewPager", "onShareImageToWx",
                WXSDKEngine.getInstance().shareImage(getContext(), getPathForWxShare(), null, null, false, null));
    }

    /**
     * Progress is keyed by mMsgId with mFileSize as total; its updates come back through
     * onTPFEvent.
     */
    public final void updateProgressTracking() {
        progressManager.start(mMsgId);
        progressManager.setTotalSize(mMsgId, mFileSize);
    }
}
