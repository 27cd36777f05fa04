/*
 * Lets the user pick or shoot one image, crop it, and return the result to the caller. AlbumEngine
 * supplies the grid data through AlbumItemAdapter, and AlbumBucketPresenter supplies the bucket
 * list, and both report back through listener methods on this activity. A tapped photo or a camera
 * shot sets mEditImageUri, mExposedImageUri and the static mCropImageUri. It then goes to the
 * system crop action (request 1), to CustomPicCropActivity (request 5) or straight to
 * finishWithCropImage. onActivityResult finishes with RESULT_OK, carrying the cropped URI and
 * whether it came from the camera, and first passes the path to mPendingCallback when one was
 * supplied.
 */
package com.tencent.wework.msg.controller;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.launch.CustomPicCorp_Param;
import com.tencent.wework.common.model.AlbumBucket;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.views.CustomAlbumGridItemView;
import com.tencent.wework.voip.api.IVoip;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AlbumBucketPresenter;
import unnamed.AlbumEngine;
import unnamed.AlbumItemAdapter;
import unnamed.DrawableIds;
import unnamed.GroupSettingEngine;
import unnamed.ImageUtils;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.MediaPathUtil;
import unnamed.PermissionHelper;
import unnamed.StringIds;
import unnamed.TakePhotoUtil;
import unnamed.ThreadUtil;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.VoipManager;

public class AvatarSelectAlbumActivity extends SuperActivity implements TopBarView.OnButtonClickListener, CustomAlbumGridItemView.OnAlbumItemViewClickListener, AlbumBucketPresenter.BucketListener, Handler.Callback, AlbumEngine.AlbumListener {
    public static final String TAG = "AvatarSelectAlbumActivity";
    /**
     * Output of the crop step, static so it is shared by every instance. takePhoto clears it, a
     * gallery pick points it at a fresh crop file, and goCropCameraPhoto points it at the captured
     * photo so the crop overwrites that file.
     */
    public static Uri mCropImageUri;
    private Context mContext;
    private AlbumEngine mCustomAlbumEngine = null;
    private AlbumItemAdapter mAlbumItemViewAdapter = null;
    private AlbumBucketPresenter mAlbumBucketListPresent = null;
    private TopBarView mTopBarView = null;
    private GridView mAlbumGridView = null;
    private TextView mImgAndVideoText = null;
    private ImageView mImgAndVideoIcon = null;
    private SuperListView mAlbumBucketList = null;
    private View mShadowFrameView = null;
    /**
     * 1 shows the all-media bucket, where grid position 0 is the camera tile; 2 shows one chosen
     * bucket, where position 0 is an ordinary item.
     */
    private int mShowType = 1;
    /**
     * URI of the source image as this activity reads it; getEditImagePath turns it into a file
     * path.
     */
    public Uri mEditImageUri = null;
    /**
     * URI handed to the camera or crop app; for a gallery pick TakePhotoUtil builds it from the
     * file and the item's rotation.
     */
    private Uri mExposedImageUri = null;
    private String mEditImageName = null;
    private Handler mHandler = null;
    private boolean isShowAlbumBucket = false;
    private AlbumBucket mBucket = null;
    /**
     * Aspect ratio passed to CustomPicCropActivity; 1.0 unless extra_key_crop_ratio supplies
     * another value.
     */
    private float mCropRatio = 1.0F;
    private boolean mIsTakePhoto = false;
    private String mAvatarType = "";
    /**
     * Upper bound in bytes on the source file for the custom crop; the default 16777216 is 16 MiB,
     * and extra_key_image_max_size can override it.
     */
    private int mMaxImageSize = 16777216;
    /**
     * Optional callback restored from the launching intent; it receives the result path as a
     * one-element array before the activity finishes.
     */
    public MediaPathUtil.MediaSendListener mPendingCallback = null;
    /**
     * Maps a URI given to other apps to the absolute file path behind it, because the path part of
     * a non-file URI need not be a real path; getEditImagePath and the request-1 result read it.
     */
    private Map<Uri, String> mUriMap = new HashMap<>();

    /**
     * Static accessors that let the anonymous listeners below reach this activity's private state
     * and methods.
     */
    public static boolean isAlbumBucketShown(AvatarSelectAlbumActivity avatarSelectAlbumActivity) {
        return avatarSelectAlbumActivity.isShowAlbumBucket;
    }

    public static void setAlbumBucketShown(AvatarSelectAlbumActivity avatarSelectAlbumActivity, boolean shown) {
        avatarSelectAlbumActivity.setAlbumBucketVisible(shown);
    }

    public static void startAlbumGridFor(AvatarSelectAlbumActivity avatarSelectAlbumActivity) {
        avatarSelectAlbumActivity.startAlbumGrid();
    }

    public static void takePhotoFor(AvatarSelectAlbumActivity avatarSelectAlbumActivity) {
        avatarSelectAlbumActivity.takePhoto();
    }

    public static int getShowType(AvatarSelectAlbumActivity avatarSelectAlbumActivity) {
        return avatarSelectAlbumActivity.mShowType;
    }

    public static AlbumBucket getBucket(AvatarSelectAlbumActivity avatarSelectAlbumActivity) {
        return avatarSelectAlbumActivity.mBucket;
    }

    public static AlbumItemAdapter getAlbumItemViewAdapter(AvatarSelectAlbumActivity avatarSelectAlbumActivity) {
        return avatarSelectAlbumActivity.mAlbumItemViewAdapter;
    }

    public static File createCropImageFile() {
        return TakePhotoUtil.createCropFile();
    }

    /**
     * Intent for the work-card flow: with extra_key_work_card_type set, a camera shot, or a pick
     * with no avatar type, skips cropping and goes to finishWithCropImage.
     */
    public static Intent createPickIntent(Context context) {
        Intent intent = new Intent(context, AvatarSelectAlbumActivity.class);
        intent.putExtra("extra_key_work_card_type", true);
        return intent;
    }

    @Override
    public void bindView() {
        // The helpers that initView calls dereference these views, so they must be bound before
        // initView runs.
        this.mTopBarView = (TopBarView)this.findViewById(ViewIds.top_bar_view);
        this.mAlbumGridView = (GridView)this.findViewById(ViewIds.album_grid_view);
        this.mImgAndVideoText = (TextView)this.findViewById(ViewIds.img_and_video_text);
        this.mImgAndVideoIcon = (ImageView)this.findViewById(ViewIds.img_and_video_icon);
        this.mAlbumBucketList = (SuperListView)this.findViewById(ViewIds.album_bucket_list);
        this.mShadowFrameView = this.findViewById(ViewIds.shadow_frame_view);
    }

    /**
     * Writes a compressed copy of the source image into mCropImageUri, creating a crop file if
     * none is set, and returns it with RESULT_OK; with no source URI it does nothing and the
     * activity stays open.
     */
    public final void finishWithCropImage() {
        if (this.mEditImageUri == null) {
            return;
        }

        if (mCropImageUri == null) {
            mCropImageUri = Uri.fromFile(createCropImageFile());
        }

        ImageUtils.saveCompressedImage(this.getEditImagePath(), mCropImageUri.getPath());
        Intent result = new Intent();
        result.putExtra("extra_key_album_select_uri", mCropImageUri);
        result.putExtra("extra_key_is_take_photo", this.mIsTakePhoto);
        this.setResult(-1, result);
        this.finish();
    }

    public final void doBackClicked() {
        this.finish();
    }

    private String getEditImagePath() {
        String path = this.mUriMap.get(this.mEditImageUri);
        return path != null ? path : this.mEditImageUri.getPath();
    }

    public final void startCustomPicCrop(boolean needSetUserPhotoButton) {
        // Rejects oversized sources before cropping; with the default limit, a 20 MiB file shows
        // the too-large toast and the user stays on the grid.
        if (FileUtil.getFileSize(this.getEditImagePath()) > mMaxImageSize) {
            ToastUtil.show(WwUtil.getString(StringIds.image_too_large), 0);
            return;
        }

        CustomPicCorp_Param customPicCorp_Param = new CustomPicCorp_Param();
        // Each known avatar type tunes the crop screen; an unknown, null or empty type keeps the
        // CustomPicCorp_Param defaults.
        if (this.mAvatarType != null && this.mAvatarType.length() > 0) {
            if (this.mAvatarType.equals("bigPhotoCard")) {
                customPicCorp_Param.scene = 4;
            } else if (this.mAvatarType.equals("bigPhotoCardGuide")) {
                customPicCorp_Param.scene = 3;
            } else if (this.mAvatarType.equals("UserPhoto")) {
                customPicCorp_Param.scene = 2;
            } else if (this.mAvatarType.equals("LiveAppointCover")) {
                customPicCorp_Param.needHighQBitmap = true;
            } else if (this.mAvatarType.equals("MOMENTS_COVER")) {
                customPicCorp_Param.scaleW = 1125;
                customPicCorp_Param.scaleH = 1125;
            }
        }

        customPicCorp_Param.needSetUserPhotoButton = needSetUserPhotoButton;
        customPicCorp_Param.uri = this.mEditImageUri;
        customPicCorp_Param.cropRatio = this.mCropRatio;
        Intent cropIntent = CustomPicCropActivity.buildStartIntent(this, customPicCorp_Param);
        // Request code 5; onActivityResult reads the crop URI from the result's
        // extra_key_crop_uri.
        this.startActivityForResult(cropIntent, 5);
    }

    public final void takePhoto() {
        // Marks the result as camera-sourced and clears any crop URI left from an earlier pick, so
        // finishWithCropImage creates a new crop file if the flow ends there.
        this.mIsTakePhoto = true;
        mCropImageUri = null;
        // The file name is the current time to the second, 14 digits, followed by .jpg, placed
        // inside the camera directory.
        this.mEditImageName = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())).format(new Date(System.currentTimeMillis()));
        this.mEditImageName = this.mEditImageName + ".jpg";
        File cameraDir = FileUtil.getCameraDir();
        File imageFile = new File(cameraDir, this.mEditImageName);
        // If the directory is missing and cannot be made, nothing is launched and the user stays
        // on the grid.
        if (!imageFile.getParentFile().exists() && !imageFile.getParentFile().mkdirs()) {
            return;
        }

        // From Android 7.0 on, file:// URIs may not be handed to other apps
        if (Build.VERSION.SDK_INT >= 24) {
            this.mEditImageUri = FileUtil.getUriFromFile(imageFile);
        } else {
            this.mEditImageUri = Uri.fromFile(imageFile);
        }

        // The camera gets the same URI that is recorded against the absolute path, so later steps
        // can find the file whichever kind of URI was built.
        this.mExposedImageUri = this.mEditImageUri;
        this.mUriMap.put(this.mExposedImageUri, imageFile.getAbsolutePath());
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Read (1) and write (2) URI grants let the camera app write to the output URI.
        captureIntent.addFlags(1);
        captureIntent.addFlags(2);
        captureIntent.putExtra("output", this.mExposedImageUri);
        // Request code 2; onActivityResult handles the shot and then crops it or finishes.
        this.startActivityForResult(captureIntent, 2);
    }

    public final void initAlbumBucketPresenter() {
        // Clicking the dimmed shadow behind the bucket list closes the list.
        this.mAlbumBucketListPresent = new AlbumBucketPresenter(this.mContext, this.mAlbumBucketList, 3);
        this.mAlbumBucketListPresent.setListener(this);
        this.mShadowFrameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AvatarSelectAlbumActivity.setAlbumBucketShown(AvatarSelectAlbumActivity.this, false);
            }
        });
    }

    /**
     * Crops a camera shot in place: the crop output is the captured file itself, so mCropImageUri
     * equals mEditImageUri and the request-1 result resolves it through mUriMap.
     */
    public final void goCropCameraPhoto() {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        mCropImageUri = this.mEditImageUri;
        cropIntent.setDataAndType(this.mExposedImageUri, "image/*");
        cropIntent.addFlags(1);
        cropIntent.addFlags(2);
        cropIntent.putExtra("scale", true);
        // EnterpriseLogo gets a 4:1 crop scaled to 702x180, and MOMENTS_COVER goes to the custom
        // crop instead. Other non-empty types send no aspect or size extras, and a null or empty
        // type gets a square 480x480 crop.
        if (this.mAvatarType != null && this.mAvatarType.length() > 0) {
            if (this.mAvatarType.equals("EnterpriseLogo")) {
                cropIntent.putExtra("aspectX", 4);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 702);
                cropIntent.putExtra("outputY", 180);
            } else if (this.mAvatarType.equals("MOMENTS_COVER")) {
                this.startCustomPicCrop(false);
                return;
            }
        } else {
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 480);
            cropIntent.putExtra("outputY", 480);
        }

        cropIntent.putExtra("output", this.mExposedImageUri);

        // If starting the crop throws, the uncropped photo is returned through finishWithCropImage
        // instead.
        try {
            this.startActivityForResult(cropIntent, 1);
        } catch (Exception e) {
            Logger.error("AvatarSelectAlbumActivity", e);
            this.finishWithCropImage();
        }

    }

    public final void startAlbumGrid() {

        // Once the session starts, the engine fills the adapter through onDataChanged.
        this.mAlbumGridView.setAdapter(this.mAlbumItemViewAdapter);
        this.mCustomAlbumEngine.setAlbumListener(this);
        this.mCustomAlbumEngine.startSession(true, 3, true, 1);
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handled = false;
        switch(message.what) {
            // Message 100 is posted by setAlbumBucketVisible(false) and hides the shadow; any
            // other message is reported as unhandled.
            case 100:
                this.mShadowFrameView.setVisibility(8);
                handled = true;
            default:
                return handled;
        }
    }

    public final void initImgAndVideoSwitch() {

        // Starts on the all-media label, matching the mBucket set in initData; on an encoding
        // error the untruncated label is kept.
        String title = WwUtil.getString(StringIds.album_all);

        try {
            title = GroupSettingEngine.truncateWithEllipsis(title, 14);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        this.mImgAndVideoText.setText(title);
        this.mImgAndVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XOR with true flips the current open state, so each tap toggles the bucket list.
                AvatarSelectAlbumActivity.setAlbumBucketShown(AvatarSelectAlbumActivity.this, AvatarSelectAlbumActivity.isAlbumBucketShown(AvatarSelectAlbumActivity.this) ^ true);
            }
        });
        this.mImgAndVideoIcon.setImageResource(DrawableIds.arrow_down);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The extras are optional: a missing avatar type leaves mAvatarType null, which later
        // checks treat like an empty type, and a missing size keeps the 16 MiB default.
        if (this.getIntent() != null) {
            this.mAvatarType = this.getIntent().getStringExtra("extra_key_avatar_type");
            this.mPendingCallback = (MediaPathUtil.MediaSendListener) PendingMethod.getFromIntent(this.getIntent(), "extra_key_intent_callback");
            this.mCropRatio = this.getIntent().getFloatExtra("extra_key_crop_ratio", 1.0F);
            this.mMaxImageSize = this.getIntent().getIntExtra("extra_key_image_max_size", this.mMaxImageSize);
        }

        this.mContext = context;
        // AlbumEngine is obtained through getInstance, and onDestroy releases its data when this
        // screen goes away.
        this.mCustomAlbumEngine = AlbumEngine.getInstance();
        this.mAlbumItemViewAdapter = new AlbumItemAdapter(context);
        this.mAlbumItemViewAdapter.setListener(this);
        this.mAlbumItemViewAdapter.setOptions(true, false, false);
        this.mShowType = 1;
        this.mHandler = new Handler(this);
        // Starts on the all-media bucket with show type 1, so the camera tile sits at grid
        // position 0.
        this.mBucket = this.mCustomAlbumEngine.getAllBucket();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        this.setContentView(LayoutIds.avatar_select_album);
        return null;
    }

    public final void initTopBarView() {
        this.mTopBarView.setButton(1, DrawableIds.top_bar_back, 0);
        this.mTopBarView.setButton(2, 0, StringIds.select_photo_title);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        this.initTopBarView();
        this.initImgAndVideoSwitch();
        this.initAlbumBucketPresenter();
        // When checkStoragePermission returns true, the grid starts at once. Otherwise the
        // callback starts it whether or not access was granted, and on refusal it also shows a
        // toast.
        if (PermissionHelper.checkStoragePermission(this, new PermissionHelper.StorageCallback() {
            @Override
            public void call(boolean granted) {
                if (granted) {
                    AvatarSelectAlbumActivity.startAlbumGridFor(AvatarSelectAlbumActivity.this);
                } else {
                    AvatarSelectAlbumActivity.startAlbumGridFor(AvatarSelectAlbumActivity.this);
                    ToastUtil.showWithIcon(WwUtil.getString(StringIds.storage_permission_denied), 1);
                }

            }
        })) {
            this.startAlbumGrid();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case 1:
                // This is the system crop result, from goCropCameraPhoto or an EnterpriseLogo
                // pick; a cancelled crop leaves the activity open on the grid.
                Logger.debug("AvatarSelectAlbumActivity", resultCode, -1);
                if (resultCode == -1) {
                    // For a camera shot, the crop URI is a key in mUriMap and maps to the real
                    // path; for a gallery crop file it is a file URI and its own path is used.
                    String path = this.mUriMap.get(mCropImageUri);
                    if (path == null) {
                        path = mCropImageUri.getPath();
                    }

                    if (this.mPendingCallback != null) {
                        this.mPendingCallback.onResult(new String[]{path});
                    }

                    Intent result = new Intent();
                    result.putExtra("extra_key_album_select_uri", mCropImageUri);
                    result.putExtra("extra_key_is_take_photo", this.mIsTakePhoto);
                    // Grants the caller read and write access to the returned URI.
                    result.addFlags(1);
                    result.addFlags(2);
                    this.setResult(-1, result);
                    this.finish();
                }
                break;
            case 2:
                Logger.debug("AvatarSelectAlbumActivity", resultCode, -1);
                // The shot is added to the gallery, then either returned directly for the
                // work-card flow or sent to crop.
                if (resultCode == -1) {
                    if (this.mEditImageUri == null) {
                        Logger.error("AvatarSelectAlbumActivity", "onActivityResult mEditImageUri == null");
                        return;
                    }

                    TakePhotoUtil.addToGallery(this.getEditImagePath(), this);
                    if (this.getIntent().getBooleanExtra("extra_key_work_card_type", false)) {
                        this.finishWithCropImage();
                    } else {
                        this.goCropCameraPhoto();
                    }
                }
                break;
            case 5:
                if (resultCode == -1) {
                    // CustomPicCropActivity's output replaces mCropImageUri before it is reported
                    // to the callback and the caller.
                    mCropImageUri = (Uri)data.getParcelableExtra("extra_key_crop_uri");
                    if (this.mPendingCallback != null) {
                        this.mPendingCallback.onResult(new String[]{mCropImageUri.getPath()});
                    }

                    Intent result = new Intent();
                    result.putExtra("extra_key_album_select_uri", mCropImageUri);
                    result.putExtra("extra_key_is_take_photo", this.mIsTakePhoto);
                    this.setResult(-1, result);
                    this.finish();
                }
        }

        // The base class receives every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDataChanged() {
        // The adapter update is posted to the UI thread and reads the show type and bucket current
        // when the runnable runs.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AvatarSelectAlbumActivity.getAlbumItemViewAdapter(AvatarSelectAlbumActivity.this).setData(AvatarSelectAlbumActivity.getShowType(AvatarSelectAlbumActivity.this), AvatarSelectAlbumActivity.getBucket(AvatarSelectAlbumActivity.this), false, 3);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the shared engine's data before the base class tears the activity down.
        this.mCustomAlbumEngine.releaseData();
        super.onDestroy();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    public final void setAlbumBucketVisible(boolean visible) {
        if (visible) {
            this.mShadowFrameView.setVisibility(0);
        } else {
            // Hide the shadow only after the bucket list has finished closing
            this.mHandler.removeMessages(100);
            // Any earlier pending hide is dropped first, so repeated closes leave a single hide
            // 400 ms after the latest one.
            this.mHandler.sendEmptyMessageDelayed(100, 400L);
        }

        this.mAlbumBucketListPresent.setVisible(visible);
        this.isShowAlbumBucket = visible;
        // The arrow points up while the list is open.
        this.mImgAndVideoIcon.setImageResource(visible ? DrawableIds.arrow_up : DrawableIds.arrow_down);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        // Only button 1, the back button set in initTopBarView, is handled.
        if (button == 1) {
            this.doBackClicked();
        }
    }

    @Override
    public void onBucketItemSelected(int position, AlbumBucket bucket) {
        Logger.info("AvatarSelectAlbumActivity", position, bucket.mBucketName);
        this.setAlbumBucketVisible(false);
        // Type 1 returns to the all-media bucket with the camera tile, and types 2 and 3 show the
        // chosen bucket. Any other type only closes the list and changes nothing.
        switch(bucket.type) {
            case 1:
                this.mShowType = 1;
                this.mBucket = this.mCustomAlbumEngine.getAllBucket();
                break;
            case 2:
            case 3:
                this.mShowType = 2;
                this.mBucket = bucket;
                break;
            default:
                return;
        }

        // The engine and the adapter are both pointed at the new bucket, then the label shows its
        // name, truncated like the initial label.
        this.mCustomAlbumEngine.setCurrentBucket(this.mBucket);
        this.mAlbumItemViewAdapter.setData(this.mShowType, this.mBucket, false, 3);
        String bucketName = bucket.mBucketName;

        try {
            bucketName = GroupSettingEngine.truncateWithEllipsis(bucketName, 14);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        this.mImgAndVideoText.setText(bucketName);
    }

    @Override
    public void onItemClicked(View view, int position, String path, int type, int rotation) {
        Logger.debug("AvatarSelectAlbumActivity", "position " + position);
        // In the all-media view, position 0 is the camera tile.
        if (this.mShowType == 1 && position == 0) {
            Logger.debug("AvatarSelectAlbumActivity", "select camera");
            IVoip voipManager = VoipManager.getInstance();
            // When VoipManager.checkVoip(false) returns true, the camera is not opened.
            if (voipManager.checkVoip(false)) {
                return;
            }

            PermissionHelper.checkCameraPermission(this, new PermissionHelper.CameraCallback() {
                @Override
                public void call(boolean granted) {
                    if (granted) {
                        AvatarSelectAlbumActivity.takePhotoFor(AvatarSelectAlbumActivity.this);
                    } else {
                        int message = StringIds.camera_permission_denied;
                        PermissionHelper.showPermissionDeniedDialog(AvatarSelectAlbumActivity.this, message, null);
                    }

                }
            });
        } else {
            // A regular item without a path is ignored.
            if (path == null) {
                return;
            }

            // For a gallery pick, the source is the tapped file, the crop goes to a new crop file,
            // and mExposedImageUri carries the item's rotation for the crop app.
            this.mIsTakePhoto = false;
            ToastUtil.showDebug(path, 1);
            this.mEditImageUri = Uri.fromFile(new File(path));
            mCropImageUri = Uri.fromFile(createCropImageFile());
            this.mExposedImageUri = TakePhotoUtil.getExposedUri(new File(this.mEditImageUri.getPath()), rotation);
            // EnterpriseLogo uses the system crop at 4:1 and 702x180, and MOMENTS_COVER uses the
            // custom crop. With no avatar type, the work-card flow returns the image uncropped and
            // other callers get the custom crop.
            if (this.mAvatarType != null && this.mAvatarType.length() > 0) {
                if (this.mAvatarType.equals("EnterpriseLogo")) {
                    Intent cropIntent = new Intent("com.android.camera.action.CROP");
                    cropIntent.setDataAndType(this.mExposedImageUri, "image/*");
                    cropIntent.putExtra("scale", true);
                    cropIntent.putExtra("aspectX", 4);
                    cropIntent.putExtra("aspectY", 1);
                    cropIntent.putExtra("outputX", 702);
                    cropIntent.putExtra("outputY", 180);
                    // From API 24 the crop output file is wrapped by FileUtil.getUriFromFile;
                    // putting it in ClipData lets the read and write grant flags cover the output
                    // URI as well as the data URI.
                    Uri cropOutputUri = Build.VERSION.SDK_INT >= 24 ? FileUtil.getUriFromFile(new File(mCropImageUri.getPath())) : mCropImageUri;
                    cropIntent.setClipData(ClipData.newRawUri("output", cropOutputUri));
                    cropIntent.addFlags(1);
                    cropIntent.addFlags(2);
                    cropIntent.putExtra("output", cropOutputUri);

                    try {
                        this.startActivityForResult(cropIntent, 1);
                    } catch (Exception e) {
                        Logger.error("AvatarSelectAlbumActivity", e);
                        this.finishWithCropImage();
                    }
                } else if (this.mAvatarType.equals("MOMENTS_COVER")) {
                    this.startCustomPicCrop(false);
                }

            } else if (this.getIntent().getBooleanExtra("extra_key_work_card_type", false)) {
                this.finishWithCropImage();
            } else {
                this.startCustomPicCrop(false);
            }
        }
    }

    @Override
    public boolean onSelectRequested(View view, int position, boolean selected, View checkView, int itemType, int itemCount) {
        // Returns true for every select request.
        return true;
    }
}
