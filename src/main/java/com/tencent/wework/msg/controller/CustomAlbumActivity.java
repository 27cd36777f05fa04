/*
 * Presents a photo and video picker grid and returns the chosen media to the activity that
 * launched it. initData reads every option from the launching Intent and configures the shared
 * AlbumEngine singleton. initView builds the top bar and then, through the camera helper's
 * runWithPermission, builds the bucket drop-down, the grid and the bottom bar. Selection state
 * lives in AlbumEngine, so preview screens opened with startActivityForResult see the same picks.
 * Every send path ends in sendMediaAndFinish or finishWithSingleMedia, which set RESULT_OK and
 * raise mSetResult. cancelResult, run from finish and onDestroy, then leaves that result in place.
 */
package com.tencent.wework.msg.controller;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.model.AlbumBucket;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.views.CustomAlbumGridItemView;
import com.tencent.wework.statistics.SS;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AlbumBucketPresenter;
import unnamed.AlbumEngine;
import unnamed.AlbumItemAdapter;
import unnamed.AnimRes6;
import unnamed.BaseDialogUtil;
import unnamed.CallbackHolder;
import unnamed.ColorRes3;
import unnamed.DateUtil3;
import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.ImageSourcePicker;
import unnamed.IntentKeys;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MediaItem;
import unnamed.MediaPathUtil;
import unnamed.MediaSaver;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ResultCallback6;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.VoipManager;
import unnamed.CameraPresenter;
import unnamed.FileTypeUtil;
import unnamed.ViewIds4;

/**
 * Acts as the listener for several sources at once: top bar button clicks, grid item clicks and
 * select toggles, bucket drop-down picks, the delayed hide message from mHandler, and album data
 * changes from AlbumEngine. Request codes 257 to 264 tie each launched screen to its branch in
 * onActivityResult.
 */
public class CustomAlbumActivity extends SuperActivity implements TopBarView.OnButtonClickListener, CustomAlbumGridItemView.OnAlbumItemViewClickListener, AlbumBucketPresenter.BucketListener, Handler.Callback, AlbumEngine.AlbumListener {
    public static final String TAG = "CustomAlbumActivity";
    /**
     * Used as the fallback for extra_key_set_select_max when the launching Intent does not carry
     * it. onSelectRequested turns away a new check once the checked count reaches this limit.
     */
    public static final int MAX_SELECT_COUNT = 9;
    /**
     * Equals 104,857,600 bytes. The product is computed in int, which fits, and is then widened to
     * long. It is the default cap on total video bytes in checkSizeAndSend and on one file's bytes
     * in onItemClicked when click-time checking is on.
     */
    public static final long DEFAULT_MAX_ViDEO_SIZE = 100 * 1024 * 1024;
    /**
     * Equals 5,242,880 bytes. When Wi-Fi is off, any selected bucketType 2 item larger than this
     * triggers a confirm dialog before sending.
     */
    private static final long WARNING_SIZE = 5L * 1024L * 1024L;
    private TopBarView mTopBarView;
    private GridView mAlbumGridView;
    private TextView mPreviewText;
    private TextView mMarkText;
    private TextView mImgAndVideoText;
    private ImageView mImgAndVideoIcon;
    private SuperListView mAlbumBucketList;
    private View mShadowFrameView;
    private Dialog mProgress;
    private AlbumEngine mCustomAlbumEngine;
    private AlbumItemAdapter mAlbumItemViewAdapter;
    private AlbumBucketPresenter mAlbumBucketListPresent;
    public Context mContext;
    private Handler mHandler;
    /**
     * Holds 1 while the "all" bucket is shown and 2 for one specific bucket. It goes to the
     * adapter, and it decides whether onItemClicked subtracts the leading camera and file-scan
     * cells from the grid position.
     */
    private int mShowType;
    /**
     * Holds the URI handed to the camera app as EXTRA_OUTPUT. When the camera returns without
     * RESULT_OK, it is passed to MediaSaver.
     */
    private Uri mExposedImageUri;
    private String mCustomEditImageName;
    /**
     * Tracks whether the bucket drop-down is open, so the bottom-bar label can toggle it.
     */
    private boolean isShowAlbumBucket;
    /**
     * Null until a bucket is picked. setupAlbumGrid then falls back to the engine's current
     * bucket.
     */
    private AlbumBucket mBucket;
    private boolean isHasVideo;
    private String mSelectText;
    private int mCompressMode;
    private boolean mPreviewHasBoottomBar;
    private boolean mIsPreviewOriginalImage;
    private boolean mIsPreviewCheckNetwork;
    private boolean mHasCamera;
    private boolean mHasContinuous;
    private int defaultMuti;
    private boolean mHasFileScan;
    private boolean mIsPreviewForExpression;
    private boolean mIsInConversation;
    private boolean mIsForScan;
    private boolean mIsVideoNeedCompress;
    private String mVideoCompressQuality;
    private int mVideoCompressBitrate;
    private int mVideoCompressFps;
    private float mVideoCompressResolution;
    private boolean mHasMark;
    private int mType;
    private String mNoNetworkTips;
    /**
     * Restored from the launching Intent only when the extra is present. On send it may intercept,
     * which stops the activity from finishing. On cancel it gets onCancel.
     */
    private MediaPathUtil.MediaSendListener mPendingCallback;
    private long mMaxVideoSizeLimit;
    private String mOutSizeLimitTips;
    /**
     * Receives the offending size in bytes whenever a size limit rejects a send or a tap. It is
     * also serialized into every preview Intent.
     */
    private ResultCallback6 mOutSizeCallBack;
    public boolean isCardStack;
    private boolean mIsVideoOnly;
    private int mAlbumBucketScene;
    private boolean mIsSizeCheckClick;
    /**
     * Static, so every instance of this activity shares one capture target. takePhoto sets it and
     * sendCameraPhoto reads it. When it is null, sendCameraPhoto falls back to the engine's stored
     * camera URI.
     */
    private static Uri mEditImageUri;
    /**
     * Created in the constructor with this activity, so it exists before initData. It supplies
     * compress rate, permissions, top bar styling, size rejection and the camera-launch logic.
     */
    private final CameraPresenter mWwCustomAlbumHelper;
    /**
     * Set to ENABLED when the camera is launched and to PENDING when its result arrives. Because
     * Android delivers onActivityResult before onResume, the following onResume plays the exit
     * animation once and resets PENDING to DISABLED.
     */
    public EmOverridePendingTransitionState overrideTakePhotoTransition;
    /**
     * Goes true once any result has been set. cancelResult then stops overwriting that result
     * during finish or onDestroy.
     */
    private boolean mSetResult;

    /**
     * Sets the defaults. Many of them, such as mHasCamera and mIsPreviewCheckNetwork, are reused
     * as fallback values when initData reads the matching Intent extras.
     */
    public CustomAlbumActivity() {
        this.mTopBarView = null;
        this.mAlbumGridView = null;
        this.mPreviewText = null;
        this.mMarkText = null;
        this.mImgAndVideoText = null;
        this.mImgAndVideoIcon = null;
        this.mAlbumBucketList = null;
        this.mShadowFrameView = null;
        this.mProgress = null;
        this.mCustomAlbumEngine = null;
        this.mAlbumItemViewAdapter = null;
        this.mAlbumBucketListPresent = null;
        this.mHandler = null;
        this.mShowType = 1;
        this.mExposedImageUri = null;
        this.mCustomEditImageName = null;
        this.isShowAlbumBucket = false;
        this.mBucket = null;
        this.isHasVideo = true;
        this.mSelectText = null;
        this.mCompressMode = 0;
        this.mPreviewHasBoottomBar = true;
        this.mIsPreviewOriginalImage = false;
        this.mIsPreviewCheckNetwork = true;
        this.mHasCamera = true;
        this.mHasContinuous = false;
        this.defaultMuti = 0;
        this.mHasFileScan = false;
        this.mIsPreviewForExpression = false;
        this.mIsInConversation = false;
        this.mIsForScan = false;
        this.mIsVideoNeedCompress = false;
        this.mVideoCompressQuality = null;
        this.mVideoCompressBitrate = 0;
        this.mVideoCompressFps = 0;
        this.mVideoCompressResolution = 0.0f;
        this.mHasMark = true;
        this.mType = 1;
        this.mNoNetworkTips = null;
        this.mMaxVideoSizeLimit = DEFAULT_MAX_ViDEO_SIZE;
        this.mOutSizeLimitTips = "";
        this.isCardStack = false;
        this.mIsVideoOnly = false;
        this.mAlbumBucketScene = 1;
        this.mIsSizeCheckClick = false;
        this.mWwCustomAlbumHelper = new CameraPresenter(this);
        this.overrideTakePhotoTransition = EmOverridePendingTransitionState.DISABLED;
        this.mSetResult = false;
    }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE, so only the continue button of the large-video
     * warning sends. Cancel or dismiss leaves the selection as it is.
     */
    private void onSendConfirmed(DialogInterface dialog, int which) {
        if (which == -1) {
            sendSelectedMedia();
        }
    }

    /**
     * Tapping the dimmed overlay behind the drop-down closes it.
     */
    private void onShadowClicked(View v) {
        setAlbumBucketVisible(false);
    }

    /**
     * Does nothing with zero checked items. The result returns under 257, where RESULT_OK sends
     * and any other code refreshes the selection UI.
     */
    private void onPreviewClicked(View v) {
        if (this.mCustomAlbumEngine.getCheckedCount() > 0) {
            startActivityForResult(createPreviewImagesIntent(), 257);
        }
    }

    private void onAlbumBucketToggled(View v) {
        setAlbumBucketVisible(!this.isShowAlbumBucket);
    }

    private void onMarkClicked(View v) {
        openMarkEditor();
    }

    /**
     * Runs only after initView's permission gate. Bucket list, grid and bottom bar are built in
     * that order, so the engine session started in setupAlbumGrid exists before the bottom bar
     * reads checked counts.
     */
    private void setupAlbumViews() {
        setupBucketList();
        setupAlbumGrid();
        setupBottomControls();
    }

    /**
     * Three-state flag for the camera enter and exit animations; see overrideTakePhotoTransition.
     */
    public enum EmOverridePendingTransitionState {
        ENABLED,
        PENDING,
        DISABLED
    }

    /**
     * Video-only pickers go through the helper's openCamera path. All others start a plain
     * still-image capture.
     */
    private void takePhotoOrVideo() {
        if (mIsVideoOnly) {
            launchCameraCapture();
        } else {
            takePhoto();
        }
    }

    /**
     * mProgress stays null until the first send. Any Throwable from dismissing, for example when
     * the window is already gone, is only printed.
     */
    public void dismissProgress() {
        try {
            if (mProgress != null) {
                mProgress.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the preview for one freshly captured image, with selection hidden and the camera flag
     * set. It passes the same limits, tips and callback as the other previews. The reply arrives
     * under 260: RESULT_OK sends with isFromCamera true, and anything else clears the engine's
     * content items.
     */
    public final void openSingleImagePreview(String imagePath) {
        MediaItem item = new MediaItem();
        item.imagePath = imagePath;
        Intent intent = createPreviewIntent();
        intent.putExtra("extra_key_single_image", imagePath);
        intent.putExtra("extra_key_preview_images", false);
        intent.putExtra("extra_key_show_select", false);
        intent.putExtra("extra_key_compresse_mode", mCompressMode);
        intent.putExtra("extra_key_compresse_rate", mWwCustomAlbumHelper.getCompressRate());
        intent.putExtra("extra_key_select_text", mSelectText);
        intent.putExtra("extra_key_has_mark", mHasMark);
        intent.putExtra("extra_key_no_network_tips", mNoNetworkTips);
        intent.putExtra("extra_key_has_read_burn", mWwCustomAlbumHelper.getHasReadBurn());
        intent.putExtra("EXTRA_KEY_IS_FROM_CAMERA", true);
        intent.putExtra("extra_key_file_limit_size", mMaxVideoSizeLimit);
        intent.putExtra("extra_key_file_limit_size_tips", mOutSizeLimitTips);
        if (mOutSizeCallBack != null) {
            intent.putExtra("scan_busicard_from_type", CallbackHolder.serialize(mOutSizeCallBack));
        }
        intent.putExtra("extra_key_from_scence", mType);
        startActivityForResult(intent, 260);
    }

    /**
     * The dialog is created before the engine call, and a failing show() is only logged.
     * AlbumEngine.sendChecked gets the selected items together with compress mode and rate. Its
     * callback ignores resultCode and forwards the list to sendMediaAndFinish, which also
     * dismisses the dialog.
     */
    public final void sendSelectedMedia() {
        mProgress = BaseDialogUtil.showDefaultTextDialog(this);
        try {
            mProgress.show();
        } catch (Exception ex) {
            Logger7.verbose("CustomAlbumActivity", "onSendMediaData", ex);
        }

        AlbumEngine.getInstance().sendChecked(mCustomAlbumEngine.getSelectedItems(), new AlbumEngine.SendCallback() {
            @Override
            public void onResult(int resultCode, List<MediaSendData> pathList) {
                forwardSendMedia(CustomAlbumActivity.this, pathList, false);
            }
        }, mCompressMode, mWwCustomAlbumHelper.getCompressRate());
    }

    /**
     * Reached after a successful capture under 259. It resolves the file URI, hands the path to
     * TakePhotoUtil.scanFile, records it as the engine's last new picture, then opens the
     * single-image preview. It returns silently when no URI can be found.
     */
    public void sendCameraPhoto() {
        if (mEditImageUri == null) {
            mEditImageUri = mCustomAlbumEngine.getCameraUri();
        }
        if (mEditImageUri == null) {
            Logger7.verbose("CustomAlbumActivity", "sendCameraPhotoSync mEditImageUri is null");
            return;
        }
        String sendPath = mEditImageUri.getPath();
        TakePhotoUtil.scanFile(sendPath, this);
        Logger7.debug("CustomAlbumActivity", "camare onActivityResult sendPath: ", sendPath);
        mCustomAlbumEngine.setLastNewPicPath(sendPath);
        openSingleImagePreview(sendPath);
    }

    /**
     * Static bridge the send callback uses to reach the instance method.
     */
    public static void forwardSendMedia(final CustomAlbumActivity activity, List<MediaSendData>
            pathList, final boolean isFromCamera) {
        activity.sendMediaAndFinish(pathList, isFromCamera);
    }

    /**
     * Builds the RESULT_OK payload: the camera flag, the media list as a Serializable extra, and
     * the caller's extra_saved_data bundle echoed back. mSetResult is raised right after
     * setResult. A pending callback that intercepts keeps the activity open, but it still receives
     * the built media list.
     */
    public final void sendMediaAndFinish(final List<MediaSendData> pathList, final boolean isFromCamera) {
        Logger7.debug("CustomAlbumActivity", "SESSION ALBUM sendMediaAndFinish pathList: ",
                pathList != null ? pathList.size() : 0);
        boolean doFinish = true;
        // Runs before the list is put into the result, because it rewrites paths in the same
        // objects.
        prefixMediaPaths(pathList);
        Intent data = new Intent();
        data.putExtra("extra_key_is_from_camera", isFromCamera);
        data.putExtra("album_extra_key_extra_data", (Serializable) pathList);
        Intent it = getIntent();
        if (it != null && it.hasExtra("extra_saved_data")) {
            data.putExtra("extra_saved_data", it.getBundleExtra("extra_saved_data"));
        }
        setResult(Activity.RESULT_OK, data);
        mSetResult = true;
        if (mPendingCallback != null) {
            boolean intercepted = mPendingCallback.interceptSend(new WeakReference<>(this),
                    pathList);
            doFinish = !intercepted;
            mPendingCallback.onSendResult(MediaPathUtil.buildMediaList(pathList, isHasVideo));
        }
        // The progress dialog is dismissed through ThreadUtil.runAsync rather than inline.
        ThreadUtil.runAsync(() -> dismissProgress());
        if (doFinish) {
            finish();
        }
    }

    /**
     * Static bridge used by the onDataChanged runnable.
     */
    public static void refreshAlbumGrid(final CustomAlbumActivity activity) {
        activity.refreshAlbumAdapter();
    }

    /**
     * Mark is enabled only when exactly one item is checked, so 0 or 2 checked leaves it disabled.
     * It is removed from the layout when marking is off or when the picker serves expression
     * preview.
     */
    public final void updateMarkButton() {
        if (mHasMark && !mIsPreviewForExpression) {
            if (this.mCustomAlbumEngine.getCheckedCount() == 1) {
                mMarkText.setEnabled(true);
            } else {
                mMarkText.setEnabled(false);
            }
        } else {
            mMarkText.setVisibility(View.GONE);
        }
    }

    /**
     * Single-select pickers (max 1 or less) leave the preview label untouched. For example, with 3
     * checked the label becomes the count format filled with 3 and is enabled; with 0 it reverts
     * to the plain label and is disabled.
     */
    public final void updatePreviewText() {
        if (mCustomAlbumEngine.getMaxSelectNum() <= 1) {
            return;
        }
        int count = mCustomAlbumEngine.getCheckedCount();
        if (count > 0) {
            mPreviewText.setText(String.format(WwUtil.getString(ResourceIds11.previewWithCount), count));
            mPreviewText.setEnabled(true);
        } else {
            mPreviewText.setText(ResourceIds11.preview);
            mPreviewText.setEnabled(false);
        }
    }

    /**
     * Can run twice, from finish and again from onDestroy, so mSetResult makes the second call a
     * logged no-op. RESULT_CANCELED is set explicitly only when the caller passed
     * extra_saved_data, so that bundle goes back. Otherwise the activity keeps Android's default
     * canceled result.
     */
    public final void cancelResult() {
        if (mSetResult) {
            Logger7.verbose("CustomAlbumActivity", "setResultCanceled ignored");
            return;
        }
        Logger7.verbose("CustomAlbumActivity", "setResultCanceled");
        Intent it = getIntent();
        if (it != null && it.hasExtra("extra_saved_data")) {
            Intent data = new Intent();
            data.putExtra("extra_saved_data", it.getBundleExtra("extra_saved_data"));
            setResult(Activity.RESULT_CANCELED, data);
        }
        mSetResult = true;
        if (mPendingCallback != null) {
            mPendingCallback.onCancel();
        }
    }

    /**
     * Button 32 is the send button handled in onTopBarViewButtonClicked. It is disabled at zero
     * checked. At a positive count its text is mSelectText formatted together with that count; at
     * zero it is mSelectText alone.
     */
    public final void updateTopBarSelectButton() {
        if (mCustomAlbumEngine.getMaxSelectNum() <= 1) {
            return;
        }
        int count = mCustomAlbumEngine.getCheckedCount();
        mTopBarView.setButtonEnabled(32, count != 0);
        String selectText = mSelectText;
        if (count > 0) {
            selectText = WwUtil.formatString(ResourceIds11.selectWithCount, mSelectText, count);
        }
        mTopBarView.setButton(32, 0, selectText);
        mWwCustomAlbumHelper.setTopBarTextColor(mTopBarView);
    }

    /**
     * Wires the bottom bar: preview label, bucket toggle label and arrow icon, and mark button.
     * The bucket label depends on whether video is shown.
     */
    public final void setupBottomControls() {
        updatePreviewText();
        mPreviewText.setOnClickListener((v) -> onPreviewClicked(v));
        String albumText;
        if (this.isHasVideo) {
            albumText = WwUtil.getString(ResourceIds11.imagesAndVideos);
        } else {
            albumText = WwUtil.getString(ResourceIds11.images);
        }
        try {
            // An UnsupportedEncodingException keeps the untruncated text.
            albumText = GroupSettingEngine.truncateWithEllipsis(albumText, 14);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        mImgAndVideoText.setText(albumText);
        mImgAndVideoText.setOnClickListener((v) -> onAlbumBucketToggled(v));
        mImgAndVideoIcon.setImageResource(DrawableRes2.bucketListHiddenIcon);
        updateMarkButton();
        mMarkText.setOnClickListener((v) -> onMarkClicked(v));
    }

    /**
     * Showing cancels any pending hide and fades the shadow from 0 to 0.8 over 200 ms. Hiding
     * fades it back over 200 ms and posts message 100 after 400 ms, and handleMessage then sets it
     * GONE. Clearing message 100 first keeps quick toggles from stacking, and stops an earlier
     * hide from blanking a reopened list.
     */
    public final void setAlbumBucketVisible(boolean isVisible) {
        if (isVisible) {
            this.mHandler.removeMessages(100);
            this.mShadowFrameView.setVisibility(View.VISIBLE);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mShadowFrameView, "alpha", 0.0f, 0.8f);
            alpha.setDuration(200);
            alpha.start();
        } else {
            this.mHandler.removeMessages(100);
            this.mHandler.sendEmptyMessageDelayed(100, 400);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mShadowFrameView, "alpha", 0.8f, 0.0f);
            alpha.setDuration(200);
            alpha.start();
        }
        mAlbumBucketListPresent.setVisible(isVisible);
        isShowAlbumBucket = isVisible;
        mImgAndVideoIcon.setImageResource(isVisible ? DrawableRes2.bucketListShownIcon :
                DrawableRes2.bucketListHiddenIcon);
    }

    /**
     * Multi-select is passed as max select count greater than 1, together with the current show
     * type, bucket and album show type.
     */
    public final void refreshAlbumAdapter() {
        mAlbumItemViewAdapter.setData(mShowType, mBucket, (mCustomAlbumEngine.getMaxSelectNum() > 1), getAlbumShowType());
    }

    /**
     * Used for the single item returned from expression preview. A null item finishes without a
     * result, so cancelResult then applies.
     */
    public final void finishWithSingleMedia(MediaSendData item) {
        if (item != null) {
            List<MediaSendData> pathList = new ArrayList();
            pathList.add(item);
            Intent data = new Intent();
            data.putExtra("album_extra_key_extra_data", (Serializable) pathList);
            Intent it = getIntent();
            if (it != null && it.hasExtra("extra_saved_data")) {
                data.putExtra("extra_saved_data", it.getBundleExtra("extra_saved_data"));
            }
            setResult(Activity.RESULT_OK, data);
            mSetResult = true;
        }
        finish();
    }

    /**
     * Runs the send guards in order: network when required, the total size of bucketType 2 items
     * against the limit, then Wi-Fi. For example, two 60 MiB videos total 120 MiB, above the 100
     * MiB default, so the limit dialog shows, the callback gets the total and nothing is sent. On
     * mobile data, a 6 MiB video raises the continue-or-cancel warning instead.
     */
    public final void checkSizeAndSend() {
        Logger7.verbose("CustomAlbumActivity", "checkMediaSizeAndSend");
        long totalSize = 0;
        boolean needCheck = false;
        List<MediaItem> sendList = mCustomAlbumEngine.getSelectedItems();
        // Fills the default tip lazily, so preview screens opened later also receive a non-blank
        // text.
        if (StringUtils3.isBlankString(mNoNetworkTips)) {
            mNoNetworkTips = WwUtil.getString(ResourceIds11.noNetworkTips);
        }
        if (mIsPreviewCheckNetwork && !NetworkUtil.isNetworkConnected()) {
            BaseDialogUtil.showSimpleMessageDialog(mContext, null, mNoNetworkTips,
                    WwUtil.getString(ResourceIds11.confirm), null);
            return;
        }
        for (MediaItem item : sendList) {
            // Only bucketType 2 items count toward the total; other items add nothing.
            if (item.bucketType == 2) {
                totalSize += item.size;
            }
        }
        if (totalSize > mMaxVideoSizeLimit) {
            if (mType == 3) {
                SS.reportCount(SS.EmCountReportItem
                        .FILE_SEND_OVER_FOUR_REFUSE, 1);
            }
            String tipsString = StringUtils3.isBlankString(mOutSizeLimitTips) ? WwUtil.getString(ResourceIds11.fileSizeOverLimit) :
                    mOutSizeLimitTips;
            BaseDialogUtil.showSimpleMessageDialog(mContext, null, tipsString, WwUtil.getString(ResourceIds11.confirm), null);
            if (mOutSizeCallBack != null) {
                mOutSizeCallBack.onResult(totalSize);
            }
            return;
        }
        // On Wi-Fi, the per-item 5 MiB warning is skipped entirely.
        if (NetworkUtil.isWifiOn()) {
            sendSelectedMedia();
            return;
        } else {
            for (MediaItem item : sendList) {
                if (item.bucketType == 2 && item.size > WARNING_SIZE) {
                    needCheck = true;
                    break;
                }
            }
        }
        if (needCheck) {
            BaseDialogUtil.showMessageDialog(mContext, null,
                    WwUtil.getString(ResourceIds11.largeVideoNoWifiWarning),
                    WwUtil.getString(ResourceIds11.continueSend),
                    WwUtil.getString(ResourceIds11.cancel),
                    (dialog, which) -> onSendConfirmed(dialog, which));
        } else {
            sendSelectedMedia();
        }
    }

    /**
     * Acts only when the engine has a preview directory. Type 3 items copy their content file,
     * which then serves as the thumbnail too. Type 2 items copy both the content file and the
     * thumbnail, and the paths change only if both copies succeed. Other types and failed copies
     * keep their original paths. The destination is built by plain concatenation, so previewDir
     * needs a trailing separator.
     */
    public final List<MediaSendData> prefixMediaPaths(List<MediaSendData> pathList) {
        if (!AlbumEngine.getInstance().hasPreviewDir()) {
            return pathList;
        }
        String previewDir = AlbumEngine.getInstance().getPreviewDir();
        if (previewDir != null) {
            for (MediaSendData data : pathList) {
                if (data.getType() == 3) {
                    String dest = previewDir.concat(FileUtil.getFileName(data.getContentPath
                            ()));
                    if (FileUtil.copyFile(data.getContentPath(), dest)) {
                        data.setContentPath(dest);
                        data.setThumbnailPath(dest);
                    }
                } else if (data.getType() == 2) {
                    String dest = previewDir.concat(FileUtil.getFileName(data.getContentPath
                            ()));
                    String thumbDest = previewDir.concat(FileUtil.getFileName(data
                            .getThumbnailPath()));
                    if (FileUtil.copyFile(data.getContentPath(), dest) && FileUtil.copyFile(data
                            .getThumbnailPath(), thumbDest)) {
                        data.setContentPath(dest);
                        data.setThumbnailPath(thumbDest);
                    }
                }
            }
        }
        return pathList;
    }

    /**
     * Single place that picks the preview screen class, reused by every preview launch.
     */
    public Intent createPreviewIntent() {
        return new Intent(mContext, AlbumPreviewActivity.class);
    }

    /**
     * Looks up every view field. Must run before initView and the setup methods, which dereference
     * these views without null checks.
     */
    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(ViewIds4.topBar);
        mAlbumGridView = (GridView) findViewById(ViewIds4.albumGrid);
        mPreviewText = (TextView) findViewById(ViewIds4.previewText);
        mMarkText = (TextView) findViewById(ViewIds4.markText);
        mImgAndVideoText = (TextView) findViewById(ViewIds4.imgAndVideoText);
        mImgAndVideoIcon = (ImageView) findViewById(ViewIds4.imgAndVideoIcon);
        mAlbumBucketList = (SuperListView) findViewById(ViewIds4.albumBucketList);
        mShadowFrameView = findViewById(ViewIds4.shadowFrame);
    }

    /**
     * Previews all checked items with selection enabled. It is shared by the preview button and by
     * openMarkEditor, which adds the auto-mark flag.
     */
    public final Intent createPreviewImagesIntent() {
        Intent intent = createPreviewIntent();
        intent.putExtra("extra_key_preview_images", true);
        intent.putExtra("extra_key_select_text", mSelectText);
        intent.putExtra("extra_key_compresse_mode", mCompressMode);
        intent.putExtra("extra_key_has_mark", mHasMark);
        intent.putExtra("extra_key_check_network", mIsPreviewCheckNetwork);
        intent.putExtra("extra_key_no_network_tips", mNoNetworkTips);
        intent.putExtra("extra_key_file_limit_size", mMaxVideoSizeLimit);
        intent.putExtra("extra_key_file_limit_size_tips", mOutSizeLimitTips);
        if (mOutSizeCallBack != null) {
            intent.putExtra("scan_busicard_from_type", CallbackHolder.serialize(mOutSizeCallBack));
        }
        intent.putExtra("extra_key_from_scence", mType);
        intent.putExtra("extra_key_file_size_click_check", mIsSizeCheckClick);
        intent.putExtra("extra_key_multi_mark", mIsInConversation);
        return intent;
    }

    /**
     * Returns 2 for video only, which needs both flags, 3 when video is excluded, and 1 for mixed.
     * For example, has_video false with video_only true gives 3, because the first test fails.
     */
    public final int getAlbumShowType() {
        if (isHasVideo && mIsVideoOnly) {
            return 2;
        } else if (!isHasVideo) {
            return 3;
        } else {
            return 1;
        }
    }

    public final void doBackClicked() {
        Logger7.debug("CustomAlbumActivity", "doBackClicked");
        finish();
    }

    /**
     * With nothing selected it does nothing. With one checked item it opens the paint pad on the
     * first non-null selected path, if the file type supports painting, and the reply comes under
     * 263. With more checked items it opens the multi-preview with auto-mark under 257. Any
     * Throwable is logged and swallowed.
     */
    public final void openMarkEditor() {
        try {
            if (AlbumEngine.getInstance().getSelectedMap().size() < 1) {
                return;
            } else if (AlbumEngine.getInstance().getCheckedCount() == 1) {
                String filePath = "";
                Map<Integer, MediaItem> map = AlbumEngine.getInstance().getSelectedMap();
                for (MediaItem data : map.values()) {
                    if (data != null) {
                        filePath = data.imagePath;
                        break;
                    }
                }
                if (!FileTypeUtil.isPaintSupported(filePath)) {
                    Toast.makeText(this, getString(ResourceIds11.markNotSupported), Toast.LENGTH_SHORT).show();
                    Logger7.verbose("CustomAlbumActivity", "markView path not support: ",
                            filePath);
                    return;
                }
                Uri filePathUri = Uri.parse(filePath);
                Logger7.debug("CustomAlbumActivity", "markView uri: ", filePathUri);
                Intent intent = WwPaintPadActivity.createIntent(this, filePathUri, mSelectText, false, false);
                if (intent == null) {
                    return;
                }
                startActivityForResult(intent, 263);
            } else {
                Intent intent = createPreviewImagesIntent();
                intent.putExtra("extra_key_auto_go_mark", true);
                startActivityForResult(intent, 257);
            }
        } catch (Throwable ex) {
            Logger7.verbose("CustomAlbumActivity", "markView onClick: ", ex);
        }
    }

    /**
     * The file name is a yyyyMMddHHmmss timestamp plus .jpg unless the caller supplied a custom
     * name. If the parent folder is missing and mkdirs fails, nothing is launched. The plain file
     * URI is stored in the static field and in the engine for sendCameraPhoto, while the camera
     * app gets the URI from FileUtil.getUriFromFile. The reply comes under 259.
     */
    public final void takePhoto() {
        String imageName = DateUtil3.format("yyyyMMddHHmmss", System.currentTimeMillis())
                + ".jpg";
        if (!TextUtils.isEmpty(mCustomEditImageName)) {
            imageName = mCustomEditImageName;
        }
        File pictureDir = mWwCustomAlbumHelper.getPictureDir();
        File imagePath = new File(pictureDir, imageName);
        if (!imagePath.getParentFile().exists()) {
            if (!imagePath.getParentFile().mkdirs()) {
                return;
            }
        }
        mEditImageUri = Uri.fromFile(imagePath);
        mCustomAlbumEngine.setCameraUri(mEditImageUri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mExposedImageUri = FileUtil.getUriFromFile(imagePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mExposedImageUri);
        startActivityForResult(intent, 259);
        overridePendingTransition(AnimRes6.cameraEnter, AnimRes6.stay);
        overrideTakePhotoTransition = CustomAlbumActivity.EmOverridePendingTransitionState.ENABLED;
    }

    /**
     * cancelResult runs before super.finish, because a result set after finishing is not
     * delivered. releaseData then clears the shared engine state so the next picker session starts
     * fresh. When isFromYoutuOcr is true, the close animation is suppressed.
     */
    @Override
    public void finish() {
        AlbumEngine.getInstance().cleanMarksAsync();
        this.cancelResult();
        AlbumEngine.getInstance().releaseData();
        super.finish();
        if (mWwCustomAlbumHelper.isFromYoutuOcr()) {
            overridePendingTransition(AnimRes6.noAnimation, AnimRes6.noAnimation);
        }
    }

    /**
     * Hands capture to the helper's openCamera; reached from video-only mode and the type 4 camera
     * cell.
     */
    public final void launchCameraCapture() {
        mWwCustomAlbumHelper.openCamera();
    }

    @Override
    public Integer getNavigationBackgroundDefaultColor() {
        return WwUtil.getColor(ColorRes3.navigationBackground);
    }

    /**
     * The presenter is built with the current album show type, and this activity receives its
     * bucket picks.
     */
    public final void setupBucketList() {
        mAlbumBucketListPresent = new AlbumBucketPresenter(mContext, mAlbumBucketList,
                getAlbumShowType());
        mAlbumBucketListPresent.setListener(this);
        mShadowFrameView.setOnClickListener((v) -> onShadowClicked(v));
    }

    /**
     * Message 100 is the delayed shadow hide posted by setAlbumBucketVisible. It is consumed with
     * true; any other message returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                mShadowFrameView.setVisibility(View.GONE);
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * The listener is set before startSession, so data-change callbacks reach onDataChanged. The
     * current bucket is the picked one or, while none is picked, the engine's own.
     */
    public final void setupAlbumGrid() {
        mAlbumGridView.setAdapter(mAlbumItemViewAdapter);
        mAlbumItemViewAdapter.setOptions(mHasCamera, mHasFileScan, mHasContinuous);
        mCustomAlbumEngine.setAlbumListener(this);
        mCustomAlbumEngine.startSession(true, getAlbumShowType(), mHasCamera,
                mAlbumBucketScene);
        mCustomAlbumEngine.setCurrentBucket(mBucket == null ? mCustomAlbumEngine
                .getCurrentBucket() : mBucket);
    }

    /**
     * Runs before the views exist. It copies Intent extras into fields and configures the
     * singleton engine: max select count, preview directory and insert-sort flag. Each missing
     * extra keeps the default given to the getter, often the constructor value.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mContext = context;
        mCustomAlbumEngine = AlbumEngine.getInstance();
        mAlbumItemViewAdapter = new AlbumItemAdapter(context);
        mAlbumItemViewAdapter.setListener(this);
        mShowType = 1;
        mHandler = new Handler(this);
        if (getIntent() != null) {
            int selectMax = getIntent().getIntExtra("extra_key_set_select_max", MAX_SELECT_COUNT);
            mCustomAlbumEngine.setMaxSelectNum(selectMax);
            isHasVideo = getIntent().getBooleanExtra("extra_key_has_video", true);
            mSelectText = getIntent().getStringExtra("extra_key_select_text");
            String previewDir = getIntent().getStringExtra("extra_key_save_path");
            mCustomAlbumEngine.setPreviewDir(previewDir);
            mCompressMode = getIntent().getIntExtra("extra_key_compresse_mode", 0);
            boolean isInserSort = getIntent().getBooleanExtra("extra_key_insert_sort", true);
            mCustomAlbumEngine.onSelectionChanged(isInserSort);
            mIsPreviewOriginalImage = getIntent().getBooleanExtra
                    ("extra_key_preview_is_original_image", false);
            mPreviewHasBoottomBar = getIntent().getBooleanExtra("extra_key_preview_has_bottom_bar"
                    , true);
            mIsPreviewCheckNetwork = getIntent().getBooleanExtra("extra_key_check_network",
                    mIsPreviewCheckNetwork);
            mHasCamera = getIntent().getBooleanExtra("extra_key_has_camera", mHasCamera);
            // File scan is offered only when ImageSourcePicker reports file-scan support and the
            // caller asked for it.
            mHasFileScan = ImageSourcePicker.getInstance().isUseFileScan() && getIntent().getBooleanExtra
                    ("extra_key_has_filescan", mHasFileScan);
            mIsPreviewForExpression = getIntent().getBooleanExtra
                    ("extra_key_is_preview_for_expression", false);
            if (getIntent().hasExtra("extra_key_pending_callback")) {
                mPendingCallback = (MediaPathUtil.MediaSendListener) PendingMethod.restore
                        (getIntent(), "extra_key_pending_callback");
            }
            mIsInConversation = getIntent().getBooleanExtra("extra_key_in_conversation", false);
            mIsForScan = getIntent().getBooleanExtra("extra_key_use_for_scan", false);
            mIsVideoNeedCompress = getIntent().getBooleanExtra("extra_key_video_need_compress",
                    true);
            mVideoCompressQuality = getIntent().getStringExtra
                    ("extra_key_video_compress_quality");
            mVideoCompressBitrate = getIntent().getIntExtra("extra_key_video_compress_bitrate",
                    0);
            mVideoCompressFps = getIntent().getIntExtra("extra_key_video_compress_fps", 0);
            mVideoCompressResolution = getIntent().getFloatExtra
                    ("extra_key_video_compress_resolution", 0.0f);
            mHasMark = getIntent().getBooleanExtra("extra_key_has_mark", true);
            mType = getIntent().getIntExtra("extra_key_from_scence", mType);
            mNoNetworkTips = getIntent().getStringExtra("extra_key_no_network_tips");
            mMaxVideoSizeLimit = getIntent().getLongExtra("extra_key_file_limit_size",
                    DEFAULT_MAX_ViDEO_SIZE);
            mOutSizeLimitTips = getIntent().getStringExtra("extra_key_file_limit_size_tips");
            mIsVideoOnly = getIntent().getBooleanExtra("extra_key_video_only", false);
            mHasContinuous = getIntent().getBooleanExtra("extra_key_has_continuous",
                    mHasContinuous);
            defaultMuti = getIntent().getIntExtra("extra_key_continuous_default", defaultMuti);
            if (getIntent().hasExtra("extra_key_file_limit_size_report_callback")) {
                mOutSizeCallBack = (ResultCallback6) PendingMethod.restore(getIntent(),
                        "extra_key_file_limit_size_report_callback");
            }
            mAlbumBucketScene = getIntent().getIntExtra("extra_key_album_bucket_scene",
                    mAlbumBucketScene);
            mIsSizeCheckClick = getIntent().getBooleanExtra("extra_key_file_size_click_check",
                    mIsSizeCheckClick);
            mCustomEditImageName = getIntent().getStringExtra
                    ("extra_key_custom_take_photo_filename");
            mWwCustomAlbumHelper.parseIntent();
        }
        // A blank or missing select text falls back to a resource string, so the top bar button
        // always has a label.
        if (StringUtils3.isBlankString(mSelectText)) {
            mSelectText = WwUtil.getString(ResourceIds11.defaultSelectText);
        }
    }

    /**
     * Sets the content view itself and returns null instead of handing a view back.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds6.customAlbumLayout);
        adjustSystemStatusBar(true, findViewById(ViewIds4.statusBarAnchor), null, null);
        return null;
    }

    /**
     * Styles the top bar through the helper. Button 2 shows the images or images-and-videos title,
     * and the send button starts with the current count.
     */
    public final void initTopBarView() {
        mWwCustomAlbumHelper.setupTopBarButton(mTopBarView);

        mTopBarView.setCustomColorAndStatusBar(this, WwUtil.getColor(ColorRes3.topBarBackground));
        if (isHasVideo) {
            mTopBarView.setButton(2, 0, ResourceIds11.imagesAndVideos);

        } else {
            mTopBarView.setButton(2, 0, ResourceIds11.images);
        }
        updateTopBarSelectButton();
        mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * The top bar is built right away. The grid and bucket setup wait for the helper's
     * runWithPermission.
     */
    @Override
    public void initView() {
        initTopBarView();
        mWwCustomAlbumHelper.runWithPermission(() -> setupAlbumViews());
    }

    @Override
    public boolean isLoginActivity() {
        return mWwCustomAlbumHelper.checkExtraFlag();
    }

    @Override
    public boolean isOrientationUser() {
        return mWwCustomAlbumHelper.isEnabled();
    }

    public static void launchCameraFromCallback(final CustomAlbumActivity activity) {
        activity.launchCameraCapture();
    }

    /**
     * Posts the grid refresh through ThreadUtil.runAsync rather than running it inline in the
     * engine callback.
     */
    @Override
    public void onDataChanged() {
        ThreadUtil.runAsync(new Runnable() {
            @Override
            public void run() {
                CustomAlbumActivity.refreshAlbumGrid(CustomAlbumActivity.this);
            }
        });
    }

    /**
     * Dispatches by request code: 257 preview, 259 capture, 260 single capture preview, 261
     * expression preview, 263 paint pad, 264 continuous camera, and 262, whose result is passed
     * straight back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger7.debug("CustomAlbumActivity", "On Activity Result requestCode: ",
                requestCode, " resultCode: ", resultCode);
        switch (requestCode) {
            case 257:
                // Returning from preview without sending: preview may have changed the shared
                // selection, so all selection UI is refreshed.
                if (resultCode != Activity.RESULT_OK) {
                    this.updateView();
                } else {
                    if (data == null) {
                        return;
                    }
                    List<MediaSendData> pathList = (List<MediaSendData>) data.getSerializableExtra
                            ("album_extra_key_extra_data");
                    sendMediaAndFinish(pathList, false);
                    if (mType == 2) {
                        // 考勤签到再加一块埋点
                        SS.report(78502610, "attendance_checkin_galleryadd", 1);
                    }

                }
                break;
            case 259:
                // Set before the result check, so the exit animation plays whether or not the
                // photo was taken.
                overrideTakePhotoTransition = CustomAlbumActivity.EmOverridePendingTransitionState.PENDING;
                if (resultCode == Activity.RESULT_OK) {
                    sendCameraPhoto();
                } else {
                    // The capture was not confirmed, so the exposed URI is passed to MediaSaver
                    // before the grid is refreshed.
                    if (mExposedImageUri != null) {
                        new MediaSaver(this).save(mExposedImageUri, null, null);
                    }
                    this.refreshAlbumAdapter();
                }
                break;
            case 260:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    List<MediaSendData> pathList = (List<MediaSendData>) data.getSerializableExtra
                            ("album_extra_key_extra_data");
                    sendMediaAndFinish(pathList, true);
                    if (mType == 2) {
                        // 考勤签到再加一块埋点
                        SS.report(78502610, "attendance_checkin_photoadd", 1);
                    }
                } else {
                    // Dropping the captured-image preview clears the engine's content items before
                    // the views are refreshed.
                    mCustomAlbumEngine.getContentItems().clear();
                    this.updateView();
                }
                break;
            case 261:
                if (resultCode == Activity.RESULT_OK) {
                    // Expression preview returns one MediaSendData rather than a list.
                    MediaSendData item = (MediaSendData) data.getSerializableExtra
                            ("album_extra_key_extra_data");
                    finishWithSingleMedia(item);
                }
                break;
            case 263:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        List<MediaSendData> mediaList = new ArrayList<>();
                        if (data != null && !TextUtils.isEmpty(data.getStringExtra
                                ("key_result_image_path"))) {
                            // The marked image path is used as both content and thumbnail, typed 3
                            // like other images in prefixMediaPaths.
                            MediaSendData sendData = new MediaSendData(3, data.getStringExtra
                                    ("key_result_image_path"), data.getStringExtra
                                    ("key_result_image_path"));
                            mediaList.add(sendData);
                            sendMediaAndFinish(mediaList, false);
                            SS.report(78502182, "pic_mark", 1);
                        } else {
                            Logger7.verbose("CustomAlbumActivity",
                                    "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE data is null");
                        }
                    } catch (Throwable ex) {
                        Logger7.verbose("CustomAlbumActivity",
                                "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE ", ex);
                        return;
                    }
                } else {
                    this.updateView();
                }
                break;
            case 264:
                if (resultCode == Activity.RESULT_OK) {
                    List<MediaSendData> pathList = (List<MediaSendData>) data.getSerializableExtra
                            ("album_extra_key_extra_data");
                    sendMediaAndFinish(pathList, true);
                }
                break;
            case 262:
                if (resultCode == Activity.RESULT_OK) {
                    // Result code 2008 and the returned data are forwarded unchanged. mSetResult
                    // is raised first so finish does not replace them.
                    setResult(2008, data);
                    mSetResult = true;
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets the helper recompute grid columns for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        mWwCustomAlbumHelper.updateGridColumns(config, mAlbumGridView);
    }

    /**
     * Another cancel path for destruction without finish. It is a no-op when a result was already
     * set.
     */
    @Override
    public void onDestroy() {
        cancelResult();
        if (mAlbumBucketListPresent != null) {
            mAlbumBucketListPresent.release();
        }
        super.onDestroy();
    }


    /**
     * Plays the camera exit animation whenever the state is not DISABLED, which covers ENABLED as
     * well as PENDING. Only PENDING is reset here, so ENABLED keeps animating on later resumes
     * until a capture result arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CustomAlbumActivity.EmOverridePendingTransitionState.DISABLED != this.overrideTakePhotoTransition) {
            if (CustomAlbumActivity.EmOverridePendingTransitionState.PENDING == this.overrideTakePhotoTransition) {
                this.overrideTakePhotoTransition = CustomAlbumActivity.EmOverridePendingTransitionState.DISABLED;
            }
            overridePendingTransition(AnimRes6.stay, AnimRes6.cameraExit);
        }
    }

    /**
     * Id 1 is back. Id 32 sends through checkSizeAndSend, and only when the selected map is
     * non-empty.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        switch (id) {
            case 1:
                doBackClicked();
                break;
            case 32:
                if (mCustomAlbumEngine.getSelectedMap().size() != 0) {
                    checkSizeAndSend();
                    if (mType == 2) {
                        // 考勤签到再加一块埋点
                        SS.report(78502610, "attendance_checkin_galleryadd", 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The drop-down is closed first in every case. Type 1 shows the engine's all-bucket with show
     * type 1 and aborts if that bucket is null. Types 2 and 3 show the picked bucket with show
     * type 2. Any other type stops after closing. The engine and the grid are then updated, and
     * the label takes the bucket name truncated to 14.
     */
    @Override
    public void onBucketItemSelected(int position, AlbumBucket selectedBucket) {
        ToastUtil2.showToast("position " + position + " name " + selectedBucket.mBucketName, 1);
        setAlbumBucketVisible(false);
        switch (selectedBucket.type) {
            case 1:
                mShowType = 1;
                mBucket = mCustomAlbumEngine.getAllBucket();
                if (mBucket == null) {
                    Logger7.warn("CustomAlbumActivity",
                            "CustomAlbum REFACTOR error", "onBucketItemSelected bucket == null");
                    return;
                }
                break;
            case 2:
            case 3:
                mShowType = 2;
                mBucket = selectedBucket;
                break;
            default:
                return;
        }
        mCustomAlbumEngine.setCurrentBucket(mBucket);
        refreshAlbumAdapter();
        String albumText = selectedBucket.mBucketName;
        try {
            albumText = GroupSettingEngine.truncateWithEllipsis(albumText, 14);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        mImgAndVideoText.setText(albumText);
    }

    /**
     * Special cells are dispatched by adapter view type, and each first asks
     * VoipManager.checkVoip(true), which aborts on true. Type 1 opens the continuous camera or a
     * permission-gated capture, type 4 asks PermissionHelper then launches capture, type 3 starts
     * file scan, and type 5 opens the continuous camera. Under isFromYoutuOcr every tap just
     * previews the path.
     */
    @Override
    public void onItemClicked(View view, int position, String sdcardPath, int type, int imageId) {
        Logger7.verbose("CustomAlbumActivity", "position " + position);
        if (mWwCustomAlbumHelper.isFromYoutuOcr()) {
            mWwCustomAlbumHelper.previewImage(sdcardPath);
            return;
        } else if (mAlbumItemViewAdapter.getItemViewType(position) == 1) {
            Logger7.verbose("CustomAlbumActivity", "select camera");
            if (VoipManager.getInstance().checkVoip(true)) {
                return;
            }
            if (mHasContinuous) {
                startActivityForResult(ImageSourcePicker.getInstance()
                        .obtainIntent_ContinuousCameraActivity(this, mCompressMode, mWwCustomAlbumHelper.getCompressRate(), mCustomAlbumEngine.getMaxSelectNum(),
                                defaultMuti), 264);
            } else {
                mWwCustomAlbumHelper.requestCameraPermissions(mIsVideoOnly, () -> takePhotoOrVideo());
            }
            if (mIsInConversation) {
                SS.report(78502618, "attachment_camera", 1);
            }
            return;
        } else if (mAlbumItemViewAdapter.getItemViewType(position) == 4) {
            Logger7.verbose("CustomAlbumActivity", "select camera");
            if (VoipManager.getInstance().checkVoip(true)) {
                return;
            }
            PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void call(boolean allGranted) {
                    if (allGranted) {
                        launchCameraFromCallback(CustomAlbumActivity.this);
                    } else {
                        ToastUtil2.showToastRes(ResourceIds11.cameraPermissionDenied, 0);
                    }
                }
            });
            if (mIsInConversation) {
                SS.report(78502618, "attachment_camera", 1);
            }
            return;
        } else if (mAlbumItemViewAdapter.getItemViewType(position) == 3) {
            Logger7.verbose("CustomAlbumActivity", "select filescan");
            if (VoipManager.getInstance().checkVoip(true)) {
                return;
            }
            ImageSourcePicker.getInstance().startFileScan(this);
            return;
        } else if (mAlbumItemViewAdapter.getItemViewType(position) == 5) {
            Logger3.info("CustomAlbumActivity", "select filescan");
            if (VoipManager.getInstance().checkVoip(true)) {
                return;
            }
            startActivityForResult(ImageSourcePicker.getInstance()
                    .obtainIntent_ContinuousCameraActivity
                            (this, mCompressMode, mWwCustomAlbumHelper.getCompressRate(), mCustomAlbumEngine.getMaxSelectNum(),
                                    defaultMuti), 264);
            return;
        }
        // Type 0 uses the entry's path and type 2 its thumbnail path. A blank result falls back to
        // looking up the path by imageId.
        String path = "";
        if (type == 0) {
            path = ((AlbumItemAdapter.Entry) mAlbumItemViewAdapter.getItems().get(position)).path;
        } else if (type == 2) {
            path = ((AlbumItemAdapter.Entry) mAlbumItemViewAdapter.getItems().get(position)).thumbPath;
        }
        if (StringUtils3.isBlankString(path)) {
            path = AlbumEngine.getImagePathById(this, imageId);
        }
        Logger7.debug("CustomAlbumActivity", "onAlbumPhotoClick viewType is " + type + ", path is " + path);
        // Expression mode skips size checks and the normal preview, and the reply arrives under
        // 261.
        if (mIsPreviewForExpression) {
            ExpressionPreviewAcitivty.start(this, 261, path);
            return;
        } else {
            if (type == 2) {
                path = ((AlbumItemAdapter.Entry) mAlbumItemViewAdapter.getItems().get(position)).thumbPath;
            }
            Logger7.debug("CustomAlbumActivity", "onAlbumPhotoClick", position, path);
            // A video tile cannot be opened while anything is checked; the toast explains why.
            if (type == 2 && mCustomAlbumEngine.getCheckedCount() > 0) {
                ToastUtil2.showToastRes(ResourceIds11.videoCannotSelectWithOthers, 1);
                return;
            } else {
                // With click-time checking on, one file over the limit is refused here with the
                // same tip and callback as checkSizeAndSend.
                if (mIsSizeCheckClick) {
                    long size = FileUtil.getFileSize(path);
                    if (size > mMaxVideoSizeLimit) {
                        if (mType == 3) {
                            SS.reportCount(SS.EmCountReportItem
                                    .FILE_SEND_OVER_FOUR_REFUSE, 1);
                        }
                        String tipsString = StringUtils3.isBlankString(mOutSizeLimitTips) ?
                                WwUtil.getString(ResourceIds11.fileSizeOverLimit) : mOutSizeLimitTips;
                        BaseDialogUtil.showSimpleMessageDialog(mContext, null, tipsString,
                                WwUtil.getString(ResourceIds11.sizeLimitConfirm), null);
                        if (mOutSizeCallBack != null) {
                            mOutSizeCallBack.onResult(size);
                        }
                        return;
                    }
                }
                Intent intent = createPreviewIntent();
                // Both branches open single-item preview; single-select pickers also hide the
                // select control.
                if (mCustomAlbumEngine.getMaxSelectNum() > 1) {
                    intent.putExtra("extra_key_preview_images", false);
                } else {
                    intent.putExtra("extra_key_preview_images", false);
                    intent.putExtra("extra_key_show_select", false);
                }
                // In the all bucket, grid positions include leading special cells. With the camera
                // shown and mShowType 1, tapped position 5 becomes 4, and with file scan also
                // shown the extra becomes 3. In a specific bucket (mShowType 2) the position
                // passes through unchanged.
                position = mHasCamera && mShowType == 1 ? position -
                        1 : position;
                intent.putExtra("extra_key_select_position", mHasFileScan && mShowType ==
                        1 ? position - 1 : position);
                intent.putExtra("extra_key_select_text", mSelectText);
                intent.putExtra("extra_key_compresse_mode", mCompressMode);
                intent.putExtra("extra_key_is_original_image", mIsPreviewOriginalImage);
                intent.putExtra("extra_key_has_bottom_bar", mPreviewHasBoottomBar);
                intent.putExtra("extra_key_check_network", mIsPreviewCheckNetwork);
                intent.putExtra("extra_key_use_for_scan", mIsForScan);
                intent.putExtra("extra_key_video_need_compress", mIsVideoNeedCompress);
                intent.putExtra("extra_key_has_mark", mHasMark);
                intent.putExtra("extra_key_no_network_tips", mNoNetworkTips);
                intent.putExtra("extra_key_file_limit_size", mMaxVideoSizeLimit);
                intent.putExtra("extra_key_file_limit_size_tips", mOutSizeLimitTips);
                if (mOutSizeCallBack != null) {
                    intent.putExtra("scan_busicard_from_type", CallbackHolder.serialize
                            (mOutSizeCallBack));
                }
                intent.putExtra("extra_key_from_scence", mType);
                intent.putExtra("extra_key_multi_mark", mIsInConversation);
                intent.putExtra("extra_key_file_size_click_check", mIsSizeCheckClick);
                intent.putExtra("extra_key_compresse_rate", mWwCustomAlbumHelper.getCompressRate());
                intent.putExtra(IntentKeys.EXTRA_HAS_EXTRA_FLAG, mWwCustomAlbumHelper.getHasExtraFlag());
                intent.putExtra("extra_key_is_new_read_burn", mWwCustomAlbumHelper.isReadBurn());
                intent.putExtra("extra_key_is_show_bottom_view", mWwCustomAlbumHelper.isShowBottomView());
                intent.putExtra("extra_key_video_compress_quality", mVideoCompressQuality);
                intent.putExtra("extra_key_video_compress_bitrate", mVideoCompressBitrate);
                intent.putExtra("extra_key_video_compress_fps", mVideoCompressFps);
                intent.putExtra("extra_key_video_compress_resolution",
                        mVideoCompressResolution);
                startActivityForResult(intent, 257);
            }
        }
    }

    /**
     * Redraws the grid and every count-dependent control after an external change to the shared
     * selection.
     */
    public final void updateView() {
        refreshAlbumAdapter();
        updateTopBarSelectButton();
        updatePreviewText();
        updateMarkButton();
    }

    /**
     * Returns false to refuse the toggle. Checking is refused at the cap: with max 9 and 9
     * checked, a tenth check shows the limit toast. A new check marks the id, loads or creates its
     * MediaItem and fills its path. It rolls back if the helper rejects the item as oversized, and
     * otherwise enters it in the selected map with a timestamp. Unchecking reverses all three
     * steps.
     */
    @Override
    public boolean onSelectRequested(View view, int position, boolean status, View subView, int
            subIndex, int id) {
        if ((mCustomAlbumEngine.getCheckedCount()) == (mCustomAlbumEngine.getMaxSelectNum()) &&
                status) {
            ToastUtil2.showToastText(String.format(WwUtil.getString(ResourceIds11.maxSelectCountTips), mCustomAlbumEngine
                    .getMaxSelectNum()), 1);
            return false;
        }
        if (status) {
            mCustomAlbumEngine.setChecked(id);
            MediaItem data = (MediaItem) mCustomAlbumEngine.getContentItems().get(id, new MediaItem());
            mWwCustomAlbumHelper.fillDataPath(CustomAlbumActivity.this, id, data);
            if (mWwCustomAlbumHelper.rejectOversizedBurnFile(data)) {
                mCustomAlbumEngine.clearChecked(id);
                return false;
            }
            if (mWwCustomAlbumHelper.rejectOversizedFile(data)) {
                mCustomAlbumEngine.clearChecked(id);
                return false;
            }
            mCustomAlbumEngine.getSelectedMap().put(id, data);
            mCustomAlbumEngine.recordTime(id);
        } else {
            mCustomAlbumEngine.clearChecked(id);
            mCustomAlbumEngine.getSelectedMap().remove(id);
            mCustomAlbumEngine.resetTimestamp(id);
        }
        // Renumbering follows every change, so the order badges stay consecutive after a removal
        // in the middle.
        mCustomAlbumEngine.renumberSelected();
        // The checked flag is mirrored into both the adapter entry and the engine item so the grid
        // and the engine agree. A failure here is only logged.
        try {
            if (mAlbumItemViewAdapter.getItems().get(position) != null) {
                ((AlbumItemAdapter.Entry) mAlbumItemViewAdapter.getItems().get(position)).checked = status;
            }
            if (mCustomAlbumEngine.getContentItems().get(id) != null) {
                ((MediaItem) mCustomAlbumEngine.getContentItems().get(id)).checked = status;
            }
        } catch (Exception ex) {
            Logger7.warn("CustomAlbumActivity", "album case", ex.getMessage());
        }
        updatePreviewText();
        updateTopBarSelectButton();
        updateMarkButton();
        // Refreshes the grid after the counts and buttons so the new check badges are drawn.
        mAlbumItemViewAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Keeps the base class from adjusting the navigation bar for this screen.
     */
    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

}
