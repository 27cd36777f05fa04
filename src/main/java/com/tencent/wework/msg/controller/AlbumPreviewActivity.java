/*
 * Shows album images and videos in a full-screen pager and lets the user mark items, pick
 * original-size or read-burn options, annotate an image or play a video, and then hands the chosen
 * media back to the caller as an activity result. initData reads the launch extras and builds the
 * item list, either from the shared AlbumEngine selection or from a single path. initView then
 * sets up the top bar, the pager and the bottom bar, and the bottom bar is refreshed on every page
 * change. Selection state lives in the AlbumEngine singleton, so each toggle here updates its
 * checked set, selected map, timestamps and content items together. Images are sent through
 * checkMediaSizeAndSend and sendImages, and videos through sendMediaItem, which may compress in a
 * background task; both paths check network and size limits and may ask about mobile data before
 * reaching finishWithResult.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.views.AlbumViewPagerItemView;
import com.tencent.wework.msg.views.ShowImageViewPager;
import com.tencent.wework.msg.views.SimpleCheckItemView;
import com.tencent.wework.statistics.SS;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.AlbumBucketLoader;
import unnamed.AlbumEngine;
import unnamed.AlbumPreviewPagerAdapter;
import unnamed.AppConfig;
import unnamed.AppForegroundState;
import unnamed.BaseDialogUtil;
import unnamed.CameraPresenter;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileTypeUtil;
import unnamed.HeadImageBinder;
import unnamed.IntentKeys;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MediaItem;
import unnamed.MessageManager2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ResultCallback6;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.VideoCompressor;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.ZoomHelper;

/**
 * The activity registers itself as the top-bar button listener in initTopBarView, and as the
 * page-change, pager-item and item-click listener in initViewPager, so every user action on the
 * preview comes back to a method of this class.
 */
public class AlbumPreviewActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ViewPager.OnPageChangeListener, AlbumViewPagerItemView.PagerItemClickListener, HeadImageBinder.ItemClickListener {

    /**
     * Used as the log tag for every Logger7 and Logger3 call in this class.
     */
    public static final String TAG = "AlbumPreviewActivity";
    /**
     * 视频限制大小100M
     */
    private static final long MAX_ViDEO_SIZE = 100 * 1024 * 1024;

    /**
     * 一些需要提示一下流量使用提示的文件大小的限制
     */
    private static final long WARNING_SIZE = 5 * 1024 * 1024;
    /**
     * Items backing the pager, indexed by pager position. initData ensures it is never null, and
     * callers still bounds-check the index before reading it.
     */
    private List<MediaItem> mImageDataInfo;
    /**
     * 限制视频大小
     */
    private long mMaxVideoSizeLimit = MAX_ViDEO_SIZE;
    /**
     * 根布局
     */
    private RelativeLayout mRootView = null;
    /**
     * 顶部标题栏
     */
    private TopBarView mTopBarView = null;
    /**
     * 图片的显示
     */
    private ShowImageViewPager mViewPager = null;
    /**
     * 压缩进度条
     */
    private Dialog mProgress = null;
    /**
     * 底部工具条
     */
    private RelativeLayout mBottomView = null;
    /**
     * 原始图
     */
    private SimpleCheckItemView mCheckOriginBox;

    /**
     * 阅后即焚
     */
    private SimpleCheckItemView mCheckFireBox;

    /**
     * 选择
     */
    private CheckBox mCheckSelect = null;
    /**
     * 标记
     */
    private TextView mMarkText = null;
    /**
     * 分割线
     */
    private View mBottomDivider = null;
    /**
     * Non-null only when the activity is launched for one image. The list then holds just that
     * item, and addSingleImageToSelection may register it in the engine.
     */
    private String mImagePath = null;
    /**
     * 预览点击图片的位置
     */
    private int mSelectPosition = 0;
    /**
     * 当前显示图片的位置
     */
    private int mCurrentPosition = 0;
    /**
     * Fixed at the list size at the end of initData and used as the denominator of the page
     * indicator.
     */
    private int mTotalNum = 0;

    /**
     * Gates the "maximum selected" toast in toggleSelect. refreshBottomBar and the original-image
     * click both set it to true.
     */
    private boolean isClickFromSelect = true;

    /**
     * 发送按钮的文字
     */
    private String mSelectText = null;
    /**
     * Created in initViewPager. refreshBottomBar, refreshGifControls and toggleSelect read items
     * from it, so they must not run before it exists.
     */
    private AlbumPreviewPagerAdapter mPagerAdapter = null;
    private AlbumEngine mAlbumEngine = null;
    private Context mContext = null;
    /**
     * Path of the page being shown, set by refreshBottomBar: imagePath for bucketType 3 items,
     * videoPath otherwise. Annotation, sending the current image and camera temp-file deletion all
     * use it.
     */
    private String mCurrentPath = null;
    /**
     * Tracks whether the toolbars are shown. Tap handlers call setToolbarVisible with its negation
     * and then flip it, so the two stay in step.
     */
    private boolean mShowToolbar = true;
    /**
     * 是否显示checkbox
     */
    private boolean isShowSelect = true;
    /**
     * 0 shows the original-image box for images and any other value hides it. The value is also
     * passed to AlbumEngine.sendChecked.
     */
    private int mCompressMode = 0;
    /**
     * Default 0.75, replaceable by an extra, and forwarded unchanged to AlbumEngine.sendChecked.
     */
    private double mCompressRate = 0.75;

    private boolean mHasBottomBar = true;// 预览图下面是否显示功能条
    private boolean mIsOrignalImage = false;// 是否默认选中原图
    private boolean mCheckNetwork = false;// 是否检查网络
    private boolean mIsForScan = false;// 是否扫描二维码

    /**
     * When false, sendMediaItem skips compression and sends the source video through
     * sendFileChecked.
     */
    private boolean mIsVideoCompress = true;
    /**
     * These quality, bitrate, fps and resolution values feed both AlbumEngine.makeOutputPath and
     * VideoCompressTask. The task gets them as strings and parses them back.
     */
    private String mVideoCompressQuality = null;
    private int mVideoCompressBitrate = 0;
    private int mVideoCompressFps = 0;
    private float mVideoCompressResolution = 0;
    private boolean mHasMark = true;
    private boolean mHasReadBurn = false;
    /**
     * When set, any item above 10 * 1024 * 1024 = 10,485,760 bytes is refused, both when it is
     * selected and when it is sent as the current image.
     */
    private boolean mIsNewReadBurn = false;
    private String mNoNetWorkTips = null;
    /**
     * When set, and images are not auto-saved to DCIM, finishWithResult deletes the file at
     * mCurrentPath three seconds after returning.
     */
    private boolean mIsFromCamera = false;

    /**
     * Hard override that updateBottomViewVisible ANDs into every visibility request, so false
     * keeps the bottom bar hidden even when the toolbars show.
     */
    private boolean mIsShowBottomView = true;
    /**
     * Custom text for the over-limit alert. A blank value falls back to the default
     * video_size_limit_tips string.
     */
    private String mOutSizeLimitTips = "";
    /**
     * Only the value 3 is checked: it adds a FILE_SEND_OVER_FOUR_REFUSE count report when
     * sendFileChecked refuses an oversized file.
     */
    private int mFromType = 1;
    /**
     * Its rejectOversizedFile check runs in toggleSelect and in checkMediaSizeAndSend; a true
     * result stops the action.
     */
    private final CameraPresenter mWwCustomAlbumHelper = new CameraPresenter(this);

    /**
     * Set by updateSendButton: 2 when the engine has checked items and 1 when it has none. Mode 1
     * sends only the current page; mode 2 sends AlbumEngine.getSelectedItems().
     */
    private int mSendMode = 1;
    /**
     * Restored from the intent through PendingMethod only when the extra is present. It receives
     * the byte count that exceeded the limit.
     */
    private ResultCallback6 mOutSizeCallBack;

    /**
     * Attached to every ZoomHelper the adapter creates, so a single tap on a zoomable image
     * toggles the toolbars just as onItemTap does.
     */
    private ZoomHelper.OnSingleTapListener mOnSingleTapListener = new ZoomHelper.OnSingleTapListener() {
        @Override
        public void onViewTap(View view, float v, float v1) {
            setToolbarVisible(!mShowToolbar);
            mShowToolbar = !mShowToolbar;
        }
    };

    /**
     * Parameters arrive in the order used by sendMediaItem: source path, output path, preview
     * path, quality, bitrate, fps and resolution, the last three as strings. The result and target
     * are kept in fields because onPostExecute reads those and not its argument.
     */
    public class VideoCompressTask extends AsyncTask<String, Void, String> {
        public String resultPath;
        public String targetPath;

        @Override
        public String doInBackground(String... params) {
            if (params == null || params.length < 3) {
                return null;
            }
            String resultPath = null;
            String srcPath = params[0];
            String distPath = params[1];
            String targetPath = params[2];

            // Indexes 3 to 6 are parsed here, so a caller must always pass all seven values.
            String quality = params[3];
            int bitrate = Integer.parseInt(params[4]);
            int fps = Integer.parseInt(params[5]);
            float resolution = Float.parseFloat(params[6]);
            // Any Throwable from the compressor is logged and swallowed, leaving resultPath null
            // so that the size check below decides the outcome.
            try {
                VideoCompressor.compress(srcPath, distPath, quality, bitrate, fps, resolution);
                resultPath = distPath;
            } catch (Throwable e) {
                Logger7.d(TAG, "VideoCompressTask error:", e.getMessage());
            }
            // An output whose size reads as zero or less is replaced by the source path, so the
            // confirm dialog then offers the uncompressed video.
            if (FileUtil.getFileSize(resultPath) <= 0) {
                resultPath = srcPath;
            }
            this.resultPath = resultPath;
            this.targetPath = targetPath;
            return resultPath;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread. It closes the progress dialog and restores the play button
            // that sendMediaItem hid before starting the task, then asks the user to confirm
            // sending.
            dismissProgress();
            updatePlayButton(true);
            showSendConfirm(resultPath, targetPath);
        }
    }

    /**
     * Launches the preview for one image and expects a result. Preview mode and the select
     * checkbox are off, and compress mode 0 makes the original-image box appear. The bundle is
     * echoed back under "extra_key_saved_data" by finishWithResult.
     */
    public static void launchSingleImage(Activity activity, String imagePath, Bundle bundle,
                                         int requestCode, String sendText) {
        MediaItem info = new MediaItem();
        info.imagePath = imagePath;
        Intent intent = new Intent(activity, AlbumPreviewActivity.class);
        intent.putExtra("extra_key_single_image", imagePath);
        intent.putExtra("extra_key_preview_images", false);
        intent.putExtra("extra_key_show_select", false);
        intent.putExtra("extra_key_compresse_mode", 0);
        intent.putExtra("extra_key_select_text", sendText);
        intent.putExtra("extra_key_saved_data", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch, with the album_send string as the send-button text.
     */
    public static void launchSingleImageWithDefaultText(Activity activity, String imagePath,
                                                        Bundle bundle, int requestCode) {
        launchSingleImage(activity, imagePath, bundle, requestCode, WwUtil.getString(ResourceIds11.album_send));
    }

    @Override
    public void bindView() {
        mRootView = (RelativeLayout) findViewById(ViewIds4.root_view);
        mTopBarView = (TopBarView) findViewById(ViewIds4.top_bar_view);
        mViewPager = (ShowImageViewPager) findViewById(ViewIds4.view_pager);
        mBottomView = (RelativeLayout) findViewById(ViewIds4.bottom_view);
        mCheckOriginBox = (SimpleCheckItemView) findViewById(ViewIds4.check_origin);
        mCheckFireBox = (SimpleCheckItemView) findViewById(ViewIds4.check_fire);
        mMarkText = (TextView) findViewById(ViewIds4.mark_text);
        mBottomDivider = findViewById(ViewIds4.bottom_divider);
        mCheckSelect = (CheckBox) findViewById(ViewIds4.check_select);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        mContext = context;
        mAlbumEngine = AlbumEngine.getInstance();

        if (getIntent() != null) {
            mImagePath = getIntent().getStringExtra("extra_key_single_image");
            isPreview = getIntent().getBooleanExtra("extra_key_preview_images", false);
            mSelectPosition = getIntent().getIntExtra("extra_key_select_position", 0);
            isShowSelect = getIntent().getBooleanExtra("extra_key_show_select", true);
            mSelectText = getIntent().getStringExtra("extra_key_select_text");
            mCompressMode = getIntent().getIntExtra("extra_key_compresse_mode", 0);
            mCompressRate = getIntent().getDoubleExtra("extra_key_compresse_rate", mCompressRate);
            mHasBottomBar = getIntent().getBooleanExtra("extra_key_has_bottom_bar", mHasBottomBar);
            mIsOrignalImage = getIntent().getBooleanExtra("extra_key_is_original_image", mIsOrignalImage);
            mCheckNetwork = getIntent().getBooleanExtra("extra_key_check_network", mCheckNetwork);
            mIsForScan = getIntent().getBooleanExtra("extra_key_use_for_scan", false);
            mIsVideoCompress = getIntent().getBooleanExtra("extra_key_video_need_compress", true);
            mVideoCompressQuality = getIntent().getStringExtra("extra_key_video_compress_quality");
            mVideoCompressBitrate = getIntent().getIntExtra("extra_key_video_compress_bitrate", 0);
            mVideoCompressFps = getIntent().getIntExtra("extra_key_video_compress_fps", 0);
            mVideoCompressResolution = getIntent().getFloatExtra("extra_key_video_compress_resolution", 0);
            mHasMark = getIntent().getBooleanExtra("extra_key_has_mark", true);
            mNoNetWorkTips = getIntent().getStringExtra("extra_key_no_network_tips");
            // Read-burn is enabled only when both the build flag and the extra are true.
            mHasReadBurn = AppConfig.READ_BURN_ENABLED && getIntent().getBooleanExtra("extra_key_has_read_burn", false);
            mIsNewReadBurn = getIntent().getBooleanExtra("extra_key_is_new_read_burn", false);
            mIsFromCamera = getIntent().getBooleanExtra("EXTRA_KEY_IS_FROM_CAMERA", mIsFromCamera);
            mIsShowBottomView = getIntent().getBooleanExtra("extra_key_is_show_bottom_view", true);
            mMaxVideoSizeLimit = getIntent().getLongExtra("extra_key_file_limit_size", MAX_ViDEO_SIZE);
            mOutSizeLimitTips = getIntent().getStringExtra("extra_key_file_limit_size_tips");
            if (getIntent().hasExtra("scan_busicard_from_type")) {
                mOutSizeCallBack = (ResultCallback6) PendingMethod.getFromIntent(getIntent(), "scan_busicard_from_type");
            }
            mFromType = getIntent().getIntExtra("extra_key_from_scence", mFromType);
        }
        // A blank send label falls back to the album_send string, so updateSendButton always has a
        // non-null base text.
        if (StringUtils3.isBlank(mSelectText)) {
            mSelectText = WwUtil.getString(ResourceIds11.album_send);
        }
        // With no single path, preview mode shows the engine's selected items; otherwise it shows
        // the engine's selected list.
        if (mImagePath == null) {///所有图 or 已经预览选取的图
            if (isPreview) {
                mImageDataInfo = mAlbumEngine.getSelectedItems();
            } else {
                mImageDataInfo = mAlbumEngine.getSelectedList();
            }
        } else {///单个图进来
            // The single item gets bucketType 3, so refreshBottomBar and the send paths treat it
            // as an image.
            MediaItem mediaInfo = new MediaItem();
            mediaInfo.imagePath = mImagePath;
            mediaInfo.bucketType = 3;
            mImageDataInfo = new ArrayList<>();
            mImageDataInfo.add(mediaInfo);

            // 单图进入，默认选中添加
            addSingleImageToSelection();
        }

        // Covers the case where the engine returns null, so size() and the adapter always get a
        // list.
        if (mImageDataInfo == null) {
            mImageDataInfo = new ArrayList<>();
        }
        mTotalNum = mImageDataInfo.size();

    }

    /**
     * 单图进入，默认选中选中
     */
    public final void addSingleImageToSelection() {
        if (mAlbumEngine.getCheckedCount() <= 0) {
            return;
        }
        if (mViewPager != null) {
            try {
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int imageId = AlbumEngine.getImageIdByPath(AlbumPreviewActivity.this,
                                mImagePath);
                        MediaItem info = new MediaItem();
                        info.checked = true;
                        info.imageId = imageId;
                        info.imagePath = mImagePath;
                        info.bucketType = 3;
                        mAlbumEngine.setChecked(imageId);
                        mAlbumEngine.getSelectedMap().put(imageId, info);
                        mAlbumEngine.recordTime(imageId);
                        mAlbumEngine.getContentItems().append(imageId, info);
                        updateSendButton();
                    }
                }, 500);
            } catch (Exception e) {
                Logger7.error(TAG, e);
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds6.activity_album_preview);
        return null;
    }

    public final void initTopBarView() {

        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) mTopBarView.getLayoutParams());

        // Pushes the bar below the status bar, because setSystemUiVisible lays content out full
        // screen behind it. 25 dp in pixels is passed to ViewUtil.getStatusBarHeight.
        layoutParams.topMargin = ViewUtil.getStatusBarHeight(WwUtil.dip2px(25f));

        mTopBarView.setButton(1, DrawableRes2.ic_back, 0);
        // 设置标题

        updatePageIndicator();
        // 设置发送键的文字
        updateSendButton();

        mTopBarView.setOnButtonClickedListener(this);
        // Brought to the front so that the bar draws over the pager inside the RelativeLayout.
        mTopBarView.bringToFront();
    }

    public final void doBackClicked() {
        finish();
    }

    private boolean isPreview = false;

    @Override
    public void initView() {

        setToolbarVisible(true);
        mShowToolbar = true;

        initTopBarView();

        initViewPager();

        initBottomView();
    }

    public final boolean hasBottomBar() {
        return mHasBottomBar;
    }

    /**
     * The divider and select box follow isShowSelect. The send label and mark text are filled in,
     * and the original, read-burn, select and mark listeners are wired.
     */
    public final void initBottomView() {
        mBottomDivider.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);
        mCheckSelect.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);

        mBottomView.bringToFront();

        updateSendButton();

        initMarkText();

        mCheckOriginBox.setText(WwUtil.getString(ResourceIds11.album_original_image));
        // The box does not toggle itself, so the listener toggles it. It then writes isOriginal to
        // the current item and to the engine's content item, putting the item into the content
        // items first if it is missing, so the later get and cast find it.
        mCheckOriginBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mCheckOriginBox.toggle();
                isClickFromSelect = true;

                int currentPosition = mViewPager.getCurrentItem();
                final MediaItem mediaItemInfo = mPagerAdapter.getItem(currentPosition);
                if (mediaItemInfo == null) {
                    return;
                }
                mediaItemInfo.isOriginal = mCheckOriginBox.isChecked();
                if (mAlbumEngine.getContentItems().get(mediaItemInfo.imageId) == null) {
                    mAlbumEngine.getContentItems().put(mediaItemInfo.imageId, mediaItemInfo);
                }

                // Checking the box marks the current item for sending and turns engine-wide
                // compression on. Unchecking undoes both.
                if (mCheckOriginBox.isChecked()) {
                    mAlbumEngine.setSend(mediaItemInfo.imageId);
                    mAlbumEngine.setCompressEnabled(true);
                } else {
                    mAlbumEngine.unsetSend(mediaItemInfo.imageId);
                    mAlbumEngine.setCompressEnabled(false);
                }
                ((MediaItem) mAlbumEngine.getContentItems().get(mediaItemInfo.imageId)).isOriginal = mCheckOriginBox.isChecked();
            }
        });

        if (mHasReadBurn) {
            mCheckFireBox.setVisibility(View.VISIBLE);
            mCheckFireBox.setText(WwUtil.getString(ResourceIds11.album_read_burn));

            mCheckFireBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read-burn box state is stored in the engine through setSendOriginal, and
                    // refreshBottomBar reads it back with isSendOriginal.
                    mCheckFireBox.toggle();
                    mAlbumEngine.setSendOriginal(mCheckFireBox.isChecked());
                }
            });
        }

        // 选中状态改变
        mCheckSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSelect();
            }

        });

        mMarkText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openPaintMark();
            }
        });

        refreshBottomBar();
        updateBottomViewVisible(hasBottomBar());

        // performClick runs the listener above, so a default of original image goes through the
        // same item and engine updates as a user tap.
        if (mIsOrignalImage) {
            mCheckOriginBox.performClick();
        }

        // Runs after refreshBottomBar so that hiding the controls for a GIF wins over the
        // visibility refreshBottomBar has just set.
        refreshGifControls();
    }

    public final void initViewPager() {
        // The adapter shares mImageDataInfo and reports taps back to this activity. Each
        // ZoomHelper it creates gets mOnSingleTapListener.
        mPagerAdapter = new AlbumPreviewPagerAdapter(this, mImageDataInfo);
        mPagerAdapter.setPagerItemClickListener(this);
        mPagerAdapter.setItemClickListener(this);
        mPagerAdapter.setZoomHelperCallback(new AlbumViewPagerItemView.ZoomHelperCallback() {
            @Override
            public void onCreateZoomHelper(ZoomHelper zoomHelper, ImageView imageView) {
                if (zoomHelper != null) {
                    zoomHelper.setOnSingleTapListener(mOnSingleTapListener);
                }

            }
        });
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Called after setAdapter, so the requested start position can be honoured.
        mViewPager.setCurrentItem(mSelectPosition);
        mViewPager.setPageMargin(WwUtil.getDimensionPixelSize(DimenRes2.album_preview_page_margin));
    }

    public final void refreshGifControls() {
        // 刷新一些界面控制
        try {
            MediaItem mediaItemInfo = mPagerAdapter.getItem(mViewPager.getCurrentItem());
            String currentPath = mediaItemInfo.imagePath;
            if (MessageManager2.isSmallGifFile(currentPath)) {// gif图
                mCheckOriginBox.setVisibility(View.GONE);
                mMarkText.setVisibility(View.GONE);
                mBottomDivider.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            Logger7.v(TAG, "refreshGifViewControls", t.getMessage());
        }
    }

    public final void updateSendButton() {
        // Builds the send text from mSelectText plus, when items are checked, the count format
        // filled with the checked count and the engine maximum, for example 2 and 9. It also picks
        // the send mode.
        String bottomText = mSelectText;
        int currNumber = mAlbumEngine.getCheckedCount();
        if (currNumber > 0) {
            String numberFormat = WwUtil.getString(ResourceIds11.album_select_count_format);
            bottomText = bottomText.concat(String.format(numberFormat, currNumber, mAlbumEngine.getMaxSelectNum()));

            mSendMode = 2;
        } else {
            mSendMode = 1;
        }

        mTopBarView.setButton(32, 0, bottomText);
        // -1 is the ARGB int 0xFFFFFFFF, so the send text turns opaque white in dark mode.
        if (WwUtil.isDarkMode()) {
            mTopBarView.getButton(32).setTextColor(-1);
        }
    }

    public final void updatePageIndicator() {
        // The title is one-based: page index 0 of 5 items fills the format with 1 and 5.
        String format = WwUtil.getString(ResourceIds11.album_preview_index_format);
        String title = String.format(format, mViewPager.getCurrentItem() + 1,
                mTotalNum);
        mTopBarView.setButton(2, 0, title);
    }

    public final void refreshBottomBar() {
        // Shows image controls for bucketType 3 items and hides them for any other type. It also
        // records the current path and syncs the checkboxes with the item's checked flag and the
        // engine state.
        int currentPosition = mViewPager.getCurrentItem();

        isClickFromSelect = true;

        final MediaItem mediaItemInfo = mPagerAdapter.getItem(currentPosition);
        if (mediaItemInfo == null) {
            return;
        }

        if (mediaItemInfo.bucketType == 3) {
            mMarkText.setVisibility(mHasMark ? View.VISIBLE : View.GONE);
            if (mCompressMode == 0) {
                mCheckOriginBox.setVisibility(View.VISIBLE);
            } else {
                mCheckOriginBox.setVisibility(View.GONE);
            }
            mBottomDivider.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);

            boolean currIsCheck = mediaItemInfo.checked;
            // The original box reflects the engine-wide compress flag and not a per-item value, so
            // it reads the same on every image page.
            boolean currIsOriginalImg = mAlbumEngine.isCompressEnabled();

            mCurrentPath = mediaItemInfo.imagePath;
            mCheckOriginBox.setChecked(currIsOriginalImg);
            mCheckSelect.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);
            mCheckSelect.setChecked(currIsCheck);
            mCheckFireBox.setChecked(mAlbumEngine.isSendOriginal());
            if (mHasReadBurn) {
                mCheckFireBox.setVisibility(View.VISIBLE);
            }
        } else {/// 视频
            // For non-image items the mark, original, read-burn, divider and select controls are
            // all hidden, and mCurrentPath becomes the video path.
            mMarkText.setVisibility(View.GONE);
            mCheckOriginBox.setVisibility(View.GONE);
            mCheckFireBox.setVisibility(View.GONE);
            mBottomDivider.setVisibility(View.GONE);
            mCurrentPath = mediaItemInfo.videoPath;
            // 选中、未选中
            boolean currIsCheck = mediaItemInfo.checked;

            mCheckSelect.setChecked(currIsCheck);
            mCheckSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = mViewPager.getCurrentItem();
        ToastUtil2.showDebug("position " + mCurrentPosition, 1);
        updatePageIndicator();
        refreshBottomBar();

        refreshGifControls();
    }

    public final void initMarkText() {
        // The mark label is set only if the paint class named in AppConfig loads. A failure is
        // logged and leaves the text unchanged; its visibility is decided in refreshBottomBar.
        try {
            Class.forName(AppConfig.PAINT_CLASS_NAME);
            mMarkText.setText(ResourceIds11.album_mark);

            Logger7.v(TAG, "markView succ");
        } catch (Throwable t) {
            Logger7.v(TAG, "markView fail: ", t);
        }
    }

    public final void openPaintMark() {
        // Refuses paths the paint pad cannot handle with a toast. Otherwise it opens the paint pad
        // for the current path with request code 257, whose result onActivityResult turns into the
        // activity result.
        try {
            String path = mCurrentPath;
            if (!FileTypeUtil.isPaintSupported(path)) {
                Toast.makeText(this, getString(ResourceIds11.mark_path_not_supported),
                        Toast.LENGTH_SHORT).show();
                Logger7.v(TAG, "markView path not support: ", path);
                return;
            }

            Uri uri = Uri.parse(path);
            Logger7.d(TAG, "markView uri: ", uri);

            Intent intent = WwPaintPadActivity.createIntent(this, uri, mSelectText, true, false);
            startActivityForResult(intent,
                    257);
        } catch (Throwable e) {
            Logger7.v(TAG, "markView onClick: ", e);
        }
    }

    @Override
    public void onPlayClick(View v) {
        ToastUtil2.showDebug("play", 1);
        playVideo();
    }

    public final void updateBottomViewVisible(boolean visible) {
        // The caller's request is ANDed with the launch option, so either one can keep the bar
        // hidden.
        visible = visible && mIsShowBottomView;
        ViewUtil.setVisibleOrGone(mBottomView, visible);
    }

    public final void setToolbarVisible(boolean isPreviewVisible) {
        //  按需要设置可见性
        mTopBarView.setVisibility(isPreviewVisible ? View.VISIBLE : View.GONE);
        updateBottomViewVisible(hasBottomBar() && isPreviewVisible);

        setSystemUiVisible(isPreviewVisible);
    }

    public final void setSystemUiVisible(boolean visible) {
        // Both branches lay content out behind the status bar; the hidden branch also adds
        // SYSTEM_UI_FLAG_FULLSCREEN to hide it. Failures are ignored.
        try {
            if (visible) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onImageClick(View v) {

    }

    @Override
    public void onItemLongClick(View v) {
    }

    @Override
    public void onItemTap(View v) {
        setToolbarVisible(!mShowToolbar);
        mShowToolbar = !mShowToolbar;
    }

    @Override
    public void onScrollTap(View v, boolean endOfScale) {
        Logger7.d(TAG, "onScrollTap", endOfScale);
        mViewPager.setEnabled(!endOfScale);
    }

    @Override
    public void onItemDoubleTap(View v) {
    }

    public final void toggleSelect() {
        // Runs after the CheckBox has already flipped, so isChecked() is the new state and every
        // rejection toggles it back. The first check refuses a new check when the send count
        // already equals the engine maximum.
        if (AlbumEngine.getInstance().getSendCount() == mAlbumEngine.getMaxSelectNum()
                && mCheckSelect.isChecked()) {
            // 最多发送若干张。
            if (isClickFromSelect) {
                String format = WwUtil.getString(ResourceIds11.album_select_max_tips);
                String text = String.format(format, mAlbumEngine.getMaxSelectNum());
                ToastUtil2.show(text, Toast.LENGTH_LONG);
            }
            mCheckSelect.toggle();
            return;
        }

        int currentPosition = mViewPager.getCurrentItem();
        final MediaItem mediaItemInfo = mPagerAdapter.getItem(currentPosition);
        if (mediaItemInfo == null) {
            return;
        }

        // 10 * 1024 * 1024 = 10,485,760 bytes. A 12 MB item is refused here under the new
        // read-burn mode.
        if (mIsNewReadBurn && mediaItemInfo.size > 10 * 1024 * 1024) {
            ToastUtil2.showRes(ResourceIds11.read_burn_file_too_large);
            mCheckSelect.toggle();
            return;
        }

        if (mWwCustomAlbumHelper.rejectOversizedFile(mediaItemInfo)) {
            mCheckSelect.toggle();
            return;
        }

        // Checking adds the id to the checked set, timestamps it and maps it to the item.
        // Unchecking reverses all three, clears its send mark and copies the current original-box
        // state into the engine's content item.
        if (mCheckSelect.isChecked()) {/// gone --> show
            mAlbumEngine.setChecked(mediaItemInfo.imageId);
            mAlbumEngine.recordTime(mediaItemInfo.imageId);
            mAlbumEngine.getSelectedMap().put(mediaItemInfo.imageId, mediaItemInfo);
        } else {/// show ---> gone
            mAlbumEngine.clearChecked(mediaItemInfo.imageId);
            mAlbumEngine.resetTimestamp(mediaItemInfo.imageId);
            mAlbumEngine.getSelectedMap().remove(Integer.valueOf(mediaItemInfo.imageId));
            mAlbumEngine.unsetSend(mediaItemInfo.imageId);
            ((MediaItem) mAlbumEngine.getContentItems().get(mediaItemInfo.imageId)).isOriginal = mCheckOriginBox.isChecked();
        }
        // 消除中间间隔.
        mAlbumEngine.renumberSelected();
        ((MediaItem) mAlbumEngine.getContentItems().get(mediaItemInfo.imageId)).checked = mCheckSelect.isChecked();
        mPagerAdapter.getItem(currentPosition).checked = mCheckSelect.isChecked();

        updateSendButton();

        Logger7.v(TAG, "select " + mAlbumEngine.getCheckedCount());
    }

    public final void checkMediaSizeAndSend() {
        // Builds the list to check from the send mode. Scan mode skips the checks and sends at
        // once. Otherwise the network is checked, then the total video size against the limit, and
        // then, off Wi-Fi, the user confirms when any video exceeds WARNING_SIZE.
        Logger7.v(TAG, "checkMediaSizeAndSend");
        List<MediaItem> sendTargetList = new ArrayList<MediaItem>(1);
        switch (mSendMode) {
            case 1:
                int currentPosition = mViewPager.getCurrentItem();

                int mediaType = 3;
                // An out-of-range or null entry keeps the default type 3, so the page is handled
                // as an image.
                if (mImageDataInfo.size() > currentPosition
                        && mImageDataInfo.get(currentPosition) != null) {
                    mediaType = mImageDataInfo.get(currentPosition).bucketType;
                }
                // A current page that is not an image leaves this method and goes through the
                // video flow in sendMediaItem.
                if (mediaType != 3) {
                    MediaItem media = mImageDataInfo.get(currentPosition);
                    sendMediaItem(media);
                    return;
                }
                // The current image is sent as a new item built from mCurrentPath and the original
                // box, not as the pager's own item.
                MediaItem mediaItemInfo = new MediaItem();
                mediaItemInfo.imagePath = mCurrentPath;
                mediaItemInfo.isOriginal = mCheckOriginBox.isChecked();
                mediaItemInfo.bucketType = 3;
                sendTargetList.add(mediaItemInfo);
                if (mIsNewReadBurn) {
                    File file = new File(mCurrentPath);
                    long size = file.length();
                    if (size > 1024 * 1024 * 10) {
                        ToastUtil2.showRes(ResourceIds11.read_burn_file_too_large);
                        return;
                    }
                }
                if (mWwCustomAlbumHelper.rejectOversizedFile(mediaItemInfo)) {
                    return;
                }
                break;
            case 2:
                sendTargetList = mAlbumEngine.getSelectedItems();
                break;
        }

        // Scan mode returns straight after starting the send, before the network and size checks
        // below.
        if (mIsForScan) {
            sendImages();
            return;
        }

        if (StringUtils3.isBlank(mNoNetWorkTips)) {
            mNoNetWorkTips = WwUtil.getString(ResourceIds11.network_unavailable_tips);
        }

        if (mCheckNetwork) {
            if (!NetworkUtil.isNetworkAvailable()) {
                DialogUtil.showAlert(mContext, null, mNoNetWorkTips,
                        WwUtil.getString(ResourceIds11.confirm), null);
                return;
            }
        }

        long currentSize = 0;
        // Only bucketType 2 sizes are added, so an image-only list totals 0. For example, videos
        // of 60 MB and 50 MB give 110 MB, which exceeds the 100 MB default and shows the alert.
        for (MediaItem mediaItem : sendTargetList) {
            if (mediaItem.bucketType == 2) {
                currentSize += mediaItem.size;
            }
        }

        /// 查看大小是否有限制
        if (currentSize > mMaxVideoSizeLimit) {
            BaseDialogUtil.showAlert(mContext, null, !StringUtils3.isBlank(mOutSizeLimitTips)
                            ? mOutSizeLimitTips
                            : WwUtil.getString(ResourceIds11.video_size_limit_tips),
                    WwUtil.getString(ResourceIds11.got_it), null);
            if (mOutSizeCallBack != null) {
                mOutSizeCallBack.onResult(currentSize);
            }
            return;
        }

        if (NetworkUtil.isWifiConnected()) {
            sendImages();
            return;
        }
        boolean needAlert = false;
        for (MediaItem sendItemInfo : sendTargetList) {
            if (sendItemInfo.bucketType == 2 && sendItemInfo.size > WARNING_SIZE) {
                needAlert = true;
                break;
            }
        }

        if (needAlert) {
            DialogUtil.showConfirm(mContext, null,
                    WwUtil.getString(ResourceIds11.mobile_traffic_tips), WwUtil.getString(ResourceIds11.continue_send), WwUtil
                            .getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                sendImages();
                            }
                        }
                    });
        } else {
            sendImages();
        }


    }

    public final void sendMediaItem(MediaItem media) {
        // Derives the thumbnail path, which is used as the preview of the sent video, from the
        // image id, the video path and the account vid.
        String previewPath = AlbumBucketLoader.getImageThumbnailPath(media.imageId, media.videoPath, AccountProvider.getInstance().getVid());
        // With compression needed and enabled, an existing non-empty output for the same
        // parameters is reused and goes straight to the confirm dialog. Otherwise
        // VideoCompressTask runs while a progress dialog shows and the play button is hidden.
        if (VideoCompressor.needCompress(media) && mIsVideoCompress) {
            String distPath = AlbumEngine.makeOutputPath(media.videoPath, mVideoCompressQuality,
                    mVideoCompressBitrate, mVideoCompressFps, mVideoCompressResolution);
            // An existing output of zero size is replaced by the source path, so the source video
            // is offered instead of the empty file.
            if (FileUtil.isFileExist(distPath) && FileUtil.getFileSize(distPath) <= 0) {
                distPath = media.videoPath;
            }
            if (FileUtil.isFileExist(distPath)) {
                showSendConfirm(distPath, previewPath);
            } else {
                new VideoCompressTask().execute(media.videoPath, distPath, previewPath, mVideoCompressQuality,
                        String.valueOf(mVideoCompressBitrate), String.valueOf(mVideoCompressFps),
                        String.valueOf(mVideoCompressResolution));
                showProgress(WwUtil.getString(ResourceIds11.video_compressing));
                updatePlayButton(false);
            }
            return;
        }
        // Without compression, the video skips the size confirm dialog and goes straight to the
        // network and size checks.
        sendFileChecked(media.videoPath, previewPath);
    }

    public final void sendFileChecked(final String distPath, final String previewPath) {
        // Closes any compression progress that is still showing before it shows its own alerts.
        dismissProgress();
        long size = FileUtil.getFileSize(distPath);

        if (mCheckNetwork) {
            if (!NetworkUtil.isNetworkAvailable()) {
                if (StringUtils3.isBlank(mNoNetWorkTips)) {
                    mNoNetWorkTips = WwUtil.getString(ResourceIds11.network_unavailable_tips);
                }
                DialogUtil.showAlert(mContext, null, mNoNetWorkTips,
                        WwUtil.getString(ResourceIds11.confirm), null);

                return;
            }
        }

        /// 查看大小是否有限制
        if (size > mMaxVideoSizeLimit) {
            if (mFromType == 3) {
                SS.reportCount(SS.EmCountReportItem.FILE_SEND_OVER_FOUR_REFUSE, 1);
            }
            BaseDialogUtil.showAlert(mContext, null, !StringUtils3.isBlank(mOutSizeLimitTips)
                            ? mOutSizeLimitTips
                            : WwUtil.getString(ResourceIds11.video_size_limit_tips),
                    WwUtil.getString(ResourceIds11.got_it), null);
            if (mOutSizeCallBack != null) {
                mOutSizeCallBack.onResult(size);
            }
            return;
        }

        // WiFi 下直接发送，不需要弹窗提示
        if (NetworkUtil.isWifiConnected()) {
            sendCompressedMedia(distPath, previewPath);
            return;
        }

        // size大于5M并且使用非WiFi网络时，弹窗提示
        if (size > WARNING_SIZE && NetworkUtil.isNetworkAvailable()) {
            DialogUtil.showConfirm(mContext, null,
                    WwUtil.getString(ResourceIds11.mobile_traffic_tips), WwUtil.getString(ResourceIds11.continue_send), WwUtil
                            .getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                sendCompressedMedia(distPath, previewPath);
                            }
                        }
                    });

        } else {// 其余情况就直接发送
            sendCompressedMedia(distPath, previewPath);
        }
    }

    public final void sendCompressedMedia(String distPath, String previewPath) {
        // Wraps the final video as a bucketType 2 item, with the thumbnail as imagePath, and
        // finishes with whatever path list the engine returns.
        final MediaItem mediaInfo = new MediaItem();

        mediaInfo.imagePath = previewPath;
        mediaInfo.videoPath = distPath;
        mediaInfo.bucketType = 2;

        final List<MediaItem> mediaInfos = new ArrayList<>();
        mediaInfos.add(mediaInfo);
        AlbumEngine.getInstance().sendChecked(mediaInfos, new AlbumEngine.SendCallback() {
            @Override
            public void onResult(int code, List<MediaSendData> pathList) {
                Intent intent = new Intent();
                finishWithResult(pathList, intent);
            }
        }, mCompressMode, mCompressRate);
    }

    public final void updatePlayButton(boolean visible) {
        // true posts code 256 and false posts code 257 on the "topic_show_play_btn" topic of the
        // message center.
        if (visible) {
            WwUtil.getMessageCenter().sendMessage("topic_show_play_btn", 256, 0, 0, null);
        } else {
            WwUtil.getMessageCenter().sendMessage("topic_show_play_btn", 257, 0, 0, null);
        }
    }

    public final void playVideo() {
        // Enterprise policy may forbid opening files in other apps; if so, the user only sees an
        // alert.
        if (!EnterpriseMgrProvider.getInstance().isSecureAllowToOtherAgent()) {
            DialogUtil.showAlert(mContext, WwUtil.getString(ResourceIds11.secure_tips_title),
                    WwUtil.getString(ResourceIds11.secure_open_forbidden_tips), WwUtil.getString(ResourceIds11.confirm), null);
            return;
        }

        // Only a bucketType 2 page is played; any other page does nothing.
        int currentPosition = mViewPager.getCurrentItem();
        int mediaType = 3;
        if (mImageDataInfo.size() > currentPosition) {
            mediaType = mImageDataInfo.get(currentPosition).bucketType;
        }
        if (mediaType == 2) {
            String fileStr = "";
            if (mImageDataInfo.size() > currentPosition) {
                fileStr = mImageDataInfo.get(currentPosition).videoPath;
            }
            String suffix = "*";
            if (fileStr.toLowerCase().endsWith(".mp4")) {
                suffix = "mp4";
            } else if (fileStr.toLowerCase().endsWith(".3gp")) {
                suffix = "3gp";
            } else if (fileStr.toLowerCase().endsWith(".mov")) {
                suffix = "mov";
            } else if (fileStr.toLowerCase().endsWith(".wmv")) {
                suffix = "wmv";
            }

            File file = new File(fileStr);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(WwUtil.sAppContext, WwUtil.sAppContext.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.parse("file://" + file.getPath());
            }
            Logger7.v(TAG, file.getPath(), uri, suffix);

            try {
                // Sets the speaker on before handing the video to an external player. A failure to
                // start the player is logged.
                AppForegroundState.setSpeakerOn(true);

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "video/" + suffix);
                startActivity(intent);
            } catch (Exception e) {
                Logger7.error(TAG, "goPlayVideo", e);
            }
        }
    }

    public final void showSendConfirm(final String distPath, final String previewPath) {
        // Returns without a dialog if the file is missing. Otherwise it shows the formatted size,
        // and confirming sends the file through sendFileChecked, which repeats the network and
        // size checks.
        if (!FileUtil.isFileExist(distPath)) {
            return;
        }

        final long size = FileUtil.getFileSize(distPath);
        String msg = String.format(WwUtil.getString(ResourceIds11.video_send_size_tips), FileUtil.formatFileSize(size));
        DialogUtil.showConfirm(mContext, WwUtil.getString(ResourceIds11.video_send_confirm_title), msg, WwUtil.getString(ResourceIds11.confirm), WwUtil.getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    sendFileChecked(distPath, previewPath);
                }
            }
        });
    }

    /**
     * 压缩结束后直接回调出图片地址
     */
    public final void sendImages() {
        // Skips the send when the activity is already finishing. A failure to show the progress
        // dialog is logged and the send goes on.
        if (isFinishing()) {
            return;
        }
        mProgress = DialogUtil.createProgressDialog(mContext);
        try {
            mProgress.show();
        } catch (Exception e) {
            Logger7.v(TAG, "sendImage err", e);
        }

        List<MediaItem> sendTargetList = new ArrayList<>();
        switch (mSendMode) {
            case 1:
                try {
                    int currentPosition = mViewPager.getCurrentItem();
                    int mediaType = 3;
                    if (mImageDataInfo.size() > currentPosition
                            && mImageDataInfo.get(currentPosition) != null) {
                        mediaType = mImageDataInfo.get(currentPosition).bucketType;
                    }
                    // In mode 1, a current page that is not an image breaks out with an empty
                    // list.
                    if (mediaType != 3) {
                        break;
                    }
                    MediaItem mediaItemInfo = new MediaItem();
                    mediaItemInfo.imagePath = mCurrentPath;
                    mediaItemInfo.isOriginal = mCheckOriginBox.isChecked();
                    mediaItemInfo.bucketType = 3;
                    sendTargetList.add(mediaItemInfo);
                } catch (Exception e) {
                    Logger3.error(TAG, "sendImage SEND_CURRENT", e.getMessage());
                }
                break;
            case 2:
                sendTargetList = mAlbumEngine.getSelectedItems();
                break;
        }

        // The engine returns the processed paths through the callback, which dismisses the
        // progress dialog if the activity is still alive and then finishes with the result.
        AlbumEngine.getInstance().sendChecked(sendTargetList, new AlbumEngine.SendCallback() {
            @Override
            public void onResult(int code, List<MediaSendData> pathList) {
                if (mProgress != null && mProgress.isShowing() && !isFinishing()) {
                    try {
                        mProgress.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger7.error(TAG, "sendImage mediaCheckToSend callback dismiss err", e.getMessage());
                    }
                }

                Intent intent = new Intent();
                finishWithResult(pathList, intent);
            }
        }, mCompressMode, mCompressRate);
    }

    public final void finishWithResult(final List<MediaSendData> pathList, Intent intent) {
        // 如果是相机拍照的通过预览图界面的话，就删除中间文件
        // 需要检查是否是保存到相册中间文件
        if (mIsFromCamera && !EnterpriseMgrProvider.getInstance().isImageAutoSaveToDCIM()) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.deleteFile(mCurrentPath);
                }
            }, 3000);
        }

        // The list is stored as a Serializable extra, and the caller's saved bundle is echoed back
        // so that it can restore its own state.
        intent.putExtra("album_extra_key_extra_data", (Serializable) pathList);
        if (getIntent() != null) {
            intent.putExtra("extra_key_saved_data",
                    getIntent().getBundleExtra("extra_key_saved_data"));
        }
        setResult(RESULT_OK, intent);
        finish();
        Logger7.d(TAG, "sendImage pathList: ", pathList);
    }

    @Override
    public boolean isLoginActivity() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra(IntentKeys.EXTRA_IS_LOGIN, false);
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int id) {
        switch (id) {
            case 1:
                doBackClicked();
                break;
            case 32:
                checkMediaSizeAndSend();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger7.d(TAG, "On Activity Result requestCode: ", requestCode, " resultCode: ", resultCode);
        if (requestCode == 257) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    List<MediaSendData> resultPathList = new ArrayList<MediaSendData>();

                    String imagePath = WwPaintPadActivity.getResultImagePath(data);
                    if (data == null || TextUtils.isEmpty(imagePath)) {
                        Logger7.v(TAG, "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE data is null");
                        return;
                    }
                    // The annotated image becomes a single type 3 entry with the same path for
                    // both values. The paint pad's own intent is reused as the result, so its
                    // extras are returned too.
                    resultPathList.add(new MediaSendData(3, imagePath, imagePath));
                    finishWithResult(resultPathList, data);
                    StatisticsUtil.report(78502182, "pic_mark", 1);
                } catch (Throwable t) {
                    Logger7.v(TAG, "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE ", t);
                }
            }
        }
    }
}
