/*
 * Full-screen camera screen that takes a photo or records a video, lets the user review it, and
 * then returns it to the caller, sends it through AlbumEngine, or uploads it for face registration
 * or face update through AttendanceService. mCameraState drives the screen: onClick moves between
 * photo preview (1), video preview (2), recording (3), photo review (4) and video review (5), and
 * updateView redraws the bars and buttons for the current state. Camera callbacks, Timer tasks and
 * a MediaPlayer thread run off the main thread and post their UI work back through TaskExecutor2.
 * onCreate reads a CustomCameraActivity_Param from the "param" extra and checks permissions before
 * it builds the preview; onResume builds the preview later if permission arrives afterwards.
 */
package com.tencent.wework.msg.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.MaskedImageView;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.views.CustomCameraButton;
import com.tencent.wework.msg.views.CustomCameraFocusView;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImagesCallback;

import com.tencent.weworklocal.foundation.model.pb.WwAttendanceFaceRecg;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import moai.ocr.camera.BasicCameraPreview;

import unnamed.AlbumBucketLoader;
import unnamed.AlbumEngine;
import unnamed.AccountProvider;
import unnamed.AppInitializer;
import unnamed.AttendanceManager;
import unnamed.BaseDialogUtil;
import unnamed.CameraPreview;
import unnamed.ColorRes1;
import unnamed.ColorRes3;
import unnamed.ColorUtil;
import unnamed.ConfigFactory;
import unnamed.DateUtil3;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileTypeUtil;
import unnamed.ImageUtils;
import unnamed.ListUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MediaItem;
import unnamed.MediaPathUtil;
import unnamed.OrientationManager;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.SightVideoRemuxer;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil2;
import unnamed.VideoCompressor;
import unnamed.ViewIds4;
import unnamed.WxAppProvider;
import unnamed.AnimRes6;
import com.tencent.weworklocal.foundation.logic.AttendanceService;

public class CustomCameraActivity extends SuperActivity implements OrientationManager.OrientationListener, View.OnClickListener {
    /**
     * Prefix of the common-config key that remembers front versus back camera. usePreCameraKey is
     * appended, so each caller keeps its own choice. startPreviewForCapture writes it and onCreate
     * reads it.
     */
    private static final String KEY_USE_PRE_CAMERA = "preFrontCamera";
    /**
     * 100 MiB (100 × 1024 × 1024 bytes), put into videoSizeLimit by createTakePhotoIntent.
     */
    private static final long MAX_ViDEO_SIZE = 104857600;
    private static final long MS_PER_HALF_SEC = 500;
    private static final String TAG = "CustomCameraActivity";
    /**
     * 5 MiB. Off Wi-Fi, sendWithSizeCheck asks the user before sending a file larger than this.
     */
    private static final long WARNING_SIZE = 5242880;
    /**
     * File id returned by the first face upload in sendFaceAuthImages. While it is null the first
     * photo is still to come, which picks the first-photo progress text.
     */
    private String faceImageId;
    /**
     * File id of the second, checking face photo, sent by addUserFaceSecond.
     */
    private String faceImageIdCheck;
    private AnimatorSet focusViewAnimatorSet;
    /**
     * OrientationManager singleton set in initData. onOrientationChange ignores events until it is
     * set, and onStart and onStop start and stop listening through it.
     */
    private OrientationManager instance;
    /**
     * Set in onPause when review playback was already paused. The next onPrepared then prepares
     * without starting and clears it, so coming back keeps the video paused.
     */
    private boolean isMediaPause;
    /**
     * Playback position in ms saved in onPause. resumeCameraState uses it as the start position
     * and then resets it to 0.
     */
    private int lastPosition;
    /**
     * Photo bitmap shown by updateView in state 4; resetCaptureState drops it for a retake.
     */
    private Bitmap mCaptureBitmap;
    private ContentResolver mContentResolver;
    private Context mContext;
    /**
     * The item being captured. Its paths, size, bucketType and duration are filled step by step
     * before it is sent or returned; resetCaptureState replaces it for a retake.
     */
    public MediaItem mMediaData;
    private MediaPlayer mMediaPlayer;
    /**
     * Guards creating, resetting and releasing mMediaPlayer against the background playback thread
     * started by playVideo.
     */
    private final Object mPlayerLock = new Object();
    /**
     * Increased by stopVideo and onDestroy. A playVideo thread compares it with the value captured
     * at its start and quits without creating a player if it changed.
     */
    private int mPlayVideoToken;
    public CustomCameraActivity_Param mParam;
    private Timer mPlayVideoTimer;
    private TimerTask mPlayVideoTimerTask;
    private Timer mRecordingTimer;
    private TimerTask mRecordingTimerTask;
    private Bitmap mVideoFirstFrame;
    /**
     * A camera failure only shows a toast; capture can still go on.
     */
    private CameraPreview.AutoFocusFailListener cameraFailCallback = new CameraPreview.AutoFocusFailListener() {
        @Override
        public void onFail() {
            ToastUtil2.showToastByResId(ResourceIds11.camera_fail_tips, 0);
        }
    };
    /**
     * Target of both permission notifiers. Only a grant has an effect: it shows the preview and
     * the cover views. A refusal leaves the tip that onCreate showed.
     */
    private PermissionHelper.PermissionCallback pc = new PermissionHelper.PermissionCallback() {
        @Override
        public void call(boolean isGranted) {
            if (isGranted) {
                CustomCameraActivity.this.showPreviewViews();
            }
        }
    };
    /**
     * On each shot the shutter blink and the button disable happen at once on the calling thread.
     * Decoding, rotation, cropping, saving and EXIF copying run in the background, and the switch
     * to state 4 is posted back to the main thread. isFrontCamera is read before leaving the main
     * thread, so mirroring follows the camera that took the shot.
     */
    private CameraPreview.PictureCallback iPictureCallback = new CameraPreview.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, int w, int h, int format, int rotateDegree, Bitmap previewBitmap) {
            CustomCameraActivity.this.fadeCoverView();
            CustomCameraActivity.this.mViews.captureButton.setEnabled(false);
            boolean isFrontCamera = CustomCameraActivity.this.mViews.roiPreview.isFrontCamera();
            TaskExecutor2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    String savePath;
                    // Sensor orientation plus display rotation. A phone turned to landscape with
                    // the display still at rotation 0 gives 90 + 0 = 90, which isPortrait treats
                    // as landscape.
                    int newDegree = CustomCameraActivity.this.mOrientation + CustomCameraActivity.this.getCurrentRotation();
                    Logger7.debug(CustomCameraActivity.TAG, "iPictureCallback ", CustomCameraActivity.this.getCurrentRotation(), newDegree, rotateDegree);
                    // Decodes the JPEG with 2000 as the scale limit passed to ImageUtils, so later
                    // rotation and cropping work on a bitmap of bounded size.
                    Bitmap newOriginalCaptureBitmap = ImageUtils.decodeScaledByteArray(data, 2000.0f, null);
                    // A sensor angle of 270 has newDegree subtracted, any other angle has it
                    // added. Front camera 270 with newDegree 90 gives 180; back camera 90 with
                    // newDegree 90 gives 180. With newDegree 0 each camera keeps its own angle.
                    // Front-camera shots are also mirrored.
                    Bitmap newCaptureBitmap = CustomCameraActivity.rotateBitmap(newOriginalCaptureBitmap, rotateDegree == 270 ? rotateDegree - newDegree : rotateDegree + newDegree, isFrontCamera);
                    // rotateBitmap hands back the same instance when no turn is needed, so the
                    // source is recycled only when a new bitmap was made.
                    if (newCaptureBitmap != newOriginalCaptureBitmap && newOriginalCaptureBitmap != null) {
                        newOriginalCaptureBitmap.recycle();
                    }
                    if (CustomCameraActivity.this.isPortrait(newDegree)) {
                        // crop away the parts of the picture hidden behind the top and bottom bars
                        int cropIndexY = Math.round((((float) newCaptureBitmap.getHeight()) / WwUtil.getScreenHeight()) * WwUtil.getDimension(DimenRes2.crop_top_height));
                        int adjustCropBottom = Math.round((((float) newCaptureBitmap.getHeight()) / WwUtil.getScreenHeight()) * WwUtil.getDimension(DimenRes2.crop_bottom_height));
                        // The kept band starts at row cropIndexY, and its height is the full
                        // height less both bands, e.g. 2000 − 200 − the scaled bottom rows.
                        Bitmap cbm = ImageUtils.cropBitmap(newCaptureBitmap, 0, cropIndexY, newCaptureBitmap.getWidth(), (newCaptureBitmap.getHeight() - cropIndexY) - adjustCropBottom);
                        if (cbm != newCaptureBitmap) {
                            newCaptureBitmap.recycle();
                        }
                        newCaptureBitmap = cbm;
                    }
                    // Kept for the review screen; updateView in state 4 shows this bitmap, not the
                    // saved file.
                    CustomCameraActivity.this.mCaptureBitmap = newCaptureBitmap;
                    String captureImgPath = TakePhotoUtil.createPhotoPath();
                    // Saved at JPEG quality 100. Re-encoding does not carry the camera's EXIF
                    // over, so the date tags are copied from the original bytes below.
                    if (ImageUtils.saveBitmapToDisk(newCaptureBitmap, Bitmap.CompressFormat.JPEG, 100, captureImgPath)) {
                        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data)) {
                            ExifInterface in = new ExifInterface(byteArrayInputStream);
                            ExifInterface saveEx = new ExifInterface(captureImgPath);
                            String dataTime = in.getAttribute(ExifInterface.TAG_DATETIME);
                            String dataTimeOri = in.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
                            String dataTimeDigitized = in.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
                            // A missing DateTime or DateTimeOriginal falls back to the current
                            // time in EXIF's "yyyy:MM:dd HH:mm:ss" form. DateTimeDigitized keeps
                            // its own value when present and otherwise gets the same current time.
                            String formatDate = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA).format(new Date());
                            if (TextUtils.isEmpty(dataTime)) {
                                dataTime = formatDate;
                            }
                            if (TextUtils.isEmpty(dataTimeOri)) {
                                dataTimeOri = formatDate;
                            }
                            if (!TextUtils.isEmpty(dataTimeDigitized)) {
                                formatDate = dataTimeDigitized;
                            }
                            saveEx.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dataTimeOri);
                            saveEx.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, formatDate);
                            saveEx.setAttribute(ExifInterface.TAG_DATETIME, dataTime);
                            saveEx.saveAttributes();
                        } catch (Exception e) {
                            Logger7.error(CustomCameraActivity.TAG, "write exif shutTime fail ", e);
                        }
                        savePath = captureImgPath;
                    } else {
                        // The path is recorded on this branch as well; this branch differs only by
                        // the toast that names the path.
                        savePath = captureImgPath;
                        ToastUtil2.showToast(CustomCameraActivity.this.getString(ResourceIds11.save_photo_failed) + captureImgPath, 0);
                    }
                    CustomCameraActivity.this.mMediaData.imagePath = savePath;
                    TaskExecutor2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The face flow skips review. The state is already 4, so
                            // finishTakingPhoto and checkImageSizeAndSend accept the photo and it
                            // is sent at once. Other flows redraw to the review screen.
                            CustomCameraActivity.this.mCameraState = 4;
                            // Portrait shots were cropped to the visible band, so they are
                            // stretched to fill the preview (FIT_XY). Landscape shots are shown
                            // whole inside it.
                            if (CustomCameraActivity.this.isPortrait(newDegree)) {
                                CustomCameraActivity.this.mViews.photoPreview.setScaleType(ImageView.ScaleType.FIT_XY);
                            } else {
                                CustomCameraActivity.this.mViews.photoPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                            if (CustomCameraActivity.this.mParam.isTakeFacePhoto) {
                                CustomCameraActivity.this.mCameraState = 4;
                                CustomCameraActivity.this.finishTakingPhoto();
                            } else {
                                CustomCameraActivity.this.mCameraState = 4;
                                CustomCameraActivity.this.updateView();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void pictureFinished() {
        }

        @Override
        public void pictureStarted() {
        }
    };
    /**
     * Tap-to-focus and pinch zoom on the live preview, only in states 1 to 3; the review states
     * ignore touches here. Every path returns false, so the preview view still gets the events.
     */
    private View.OnTouchListener iRoiPreviewTouchLister = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (CustomCameraActivity.this.mCameraState == 1 || CustomCameraActivity.this.mCameraState == 2 || CustomCameraActivity.this.mCameraState == 3) {
                switch (event.getAction()) {
                    // ACTION_DOWN. Screen coordinates are divided by mScale to get preview
                    // coordinates: with mScale 1.25, a tap at (500, 1000) focuses preview point
                    // (400, 800). The focus ring is drawn back at the point × mScale on screen.
                    case 0:
                        if (event.getPointerCount() == 1) {
                            Logger7.info(CustomCameraActivity.TAG, "focusArea", event.getX() / CustomCameraActivity.this.mScale, event.getY() / CustomCameraActivity.this.mScale);
                            Logger7.verbose("AutoFocusManager focusArea", "1");
                            CustomCameraActivity.this.mViews.roiPreview.setFocusArea(new Point(Math.round(event.getX() / CustomCameraActivity.this.mScale), Math.round(event.getY() / CustomCameraActivity.this.mScale)), new BasicCameraPreview.FocusAreaSelecter() {
                                @Override
                                public void selectFocusAreaFinished(boolean hasLight, Point selectPoint, int selectSize) {
                                    // With manual focus set, takePicture asks for no autofocus, so
                                    // the tapped focus is kept for the shot.
                                    CustomCameraActivity.this.mIsManualFocus = true;
                                }

                                @Override
                                public void selectFocusAreaStarted(Point selectPoint, int selectSize) {
                                    CustomCameraActivity.this.focusAt(((float) selectPoint.x) * CustomCameraActivity.this.mScale, ((float) selectPoint.y) * CustomCameraActivity.this.mScale);
                                }
                            });
                            CustomCameraActivity.this.setFullScreenMode(false);
                        }
                        event.getPointerCount();
                        return false;
                    // ACTION_UP ends the gesture, so the next two-finger move starts a new
                    // baseline.
                    case 1:
                        CustomCameraActivity.this.firstTouch = true;
                        return false;
                    // ACTION_MOVE. Zoom gets the change in finger spacing since the first
                    // two-finger move of the gesture: spreading from 300 px to 420 px passes 120,
                    // pinching to 250 px passes −50. Only exactly two pointers zoom.
                    case 2:
                        if (event.getPointerCount() == 1) {
                            // A one-finger move resets the baseline, so a second finger that lands
                            // later starts from its own spacing.
                            CustomCameraActivity.this.firstTouch = true;
                        }
                        if (event.getPointerCount() != 2) {
                            return false;
                        }
                        // pinch distance drives the zoom
                        float distance = (float) Math.sqrt(Math.pow(event.getX(0) - event.getX(1), 2.0d) + Math.pow(event.getY(0) - event.getY(1), 2.0d));
                        if (CustomCameraActivity.this.firstTouch) {
                            CustomCameraActivity.this.firstTouchLength = distance;
                            CustomCameraActivity.this.firstTouch = false;
                        }
                        CustomCameraActivity.this.mViews.roiPreview.setZoom(distance - CustomCameraActivity.this.firstTouchLength);
                        return false;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        }
    };
    /**
     * On the review video views, each ACTION_DOWN in state 5 flips the visibility of the play
     * button and the control bar. Returning true consumes every touch event on these views.
     */
    private View.OnTouchListener iVideoTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == 0) {
                if (CustomCameraActivity.this.mCameraState == 5) {
                    if (CustomCameraActivity.this.mViews.playButton.getVisibility() == 0) {
                        CustomCameraActivity.this.mViews.playButton.setVisibility(4);
                    } else {
                        CustomCameraActivity.this.mViews.playButton.setVisibility(0);
                    }
                    if (CustomCameraActivity.this.mViews.playControlBar.getVisibility() == 0) {
                        CustomCameraActivity.this.mViews.playControlBar.setVisibility(4);
                    } else {
                        CustomCameraActivity.this.mViews.playControlBar.setVisibility(0);
                    }
                }
            } else {
                event.getAction();
            }
            return true;
        }
    };
    /**
     * Ratio from preview pixels to screen pixels, set by computePreviewSize; it stays 1 when no
     * stored preview size exists.
     */
    private float mScale = 1.0f;
    private boolean mPreviewSizeRatioSmallThanScreenRatio = true;
    /**
     * When the camera reports its preview size, portraitVideoView is given the same
     * cover-the-screen box as the preview, so playback of the recording lines up with what was
     * framed. Sizes are in landscape terms: x is the long side.
     */
    private CameraPreview.PreviewSizeListener mCameraInitCallback = new CameraPreview.PreviewSizeListener() {
        @Override
        public void onPreviewSizeReady(Camera.Size previewSize, Point previewSizePoint) {
            if (previewSizePoint != null) {
                int w;
                int h;
                Logger7.info(CustomCameraActivity.TAG, "endInitCamera size", previewSizePoint, "screen", WwUtil.getScreenWidth(), WwUtil.getScreenHeight());
                // Compares the preview aspect x / y with the screen's height / width. A 1920 ×
                // 1080 preview (1.78) on a 1080 × 2400 screen (2.22) is not larger, so the height
                // is fixed at 2400 and the width is round(1080 × 2400 / 1920) = 1350, overflowing
                // the sides. A taller preview instead fixes the width and overflows top and
                // bottom.
                if (((float) previewSizePoint.x) / ((float) previewSizePoint.y) > ((float) WwUtil.getScreenHeight()) / ((float) WwUtil.getScreenWidth())) {
                    w = WwUtil.getScreenWidth();
                    h = Math.round(((float) previewSizePoint.x) * (((float) WwUtil.getScreenWidth()) / ((float) previewSizePoint.y)));
                } else {
                    w = Math.round(((float) previewSizePoint.y) * (((float) WwUtil.getScreenHeight()) / ((float) previewSizePoint.x)));
                    h = WwUtil.getScreenHeight();
                }
                Logger7.info(CustomCameraActivity.TAG, "endInitCamera view size", w, h);
                ((FrameLayout.LayoutParams) CustomCameraActivity.this.mViews.portraitVideoView.getLayoutParams()).width = w;
                ((FrameLayout.LayoutParams) CustomCameraActivity.this.mViews.portraitVideoView.getLayoutParams()).height = h;
            }
        }
    };
    /**
     * Current Camera.Parameters flash mode string. setFlashMode keeps it in step with the flash
     * button icon and the preview.
     */
    public String mFlashMode = "auto";
    private int mCameraScenes = 1;
    // 1: photo preview, 2: video preview, 3: recording, 4: photo taken, 5: video recorded
    private int mCameraState = 1;
    /**
     * When true the screen starts in video preview, and state 2 hides the mode button (GONE), so
     * the user cannot switch to photo.
     */
    private boolean isFromJsApi = false;
    /**
     * Whether camera permission was held at the last check. onPause, onConfigurationChanged, the
     * mode button and startCameraIfGranted skip preview or recording work when it is false.
     */
    private boolean cameraGranted = false;
    /**
     * Latest sensor orientation in degrees from onOrientationChange. It is added to the display
     * rotation for photo rotation, recording and button rotation.
     */
    private int mOrientation = 0;
    /**
     * Rotation captured by startRecording. For the whole review it picks the portrait or landscape
     * video view, the playback surface and the black preview background.
     */
    private int mOrientationWhenRecording = 0;
    /**
     * Passed to every AlbumEngine.sendMedias call together with a 0.75 rate; nothing in this class
     * changes it from 0.
     */
    private int mCompressMode = 0;
    private final double mCompressRate = 0.75d;
    /**
     * mIsVideoCompress and the four settings below come from intent extras in onCreate. The flag
     * forces compression even when VideoCompressor.needCompress says no, and the settings shape
     * AlbumEngine.makeOutputPath and are passed on to VideoCompressTask.
     */
    private boolean mIsVideoCompress = false;
    private String mVideoCompressQuality = null;
    private int mVideoCompressBitrate = 0;
    private int mVideoCompressFps = 0;
    private float mVideoCompressResolution = 0.0f;
    private String mNoNetWorkTips = null;
    /**
     * Half-second ticks of the current recording: two ticks per displayed second.
     */
    private int mRecordTimeCount = 0;
    private int zoomGradient = 0;
    /**
     * Pinch baseline state: while firstTouch is true, the next two-finger move stores its spacing
     * in firstTouchLength and clears the flag.
     */
    private boolean firstTouch = true;
    private float firstTouchLength = 0.0f;
    private boolean mIsManualFocus = false;
    /**
     * True when no playback is running, at start and after stopVideo. The play button then
     * restarts from 0 instead of toggling pause.
     */
    private boolean mIsStopVideo = true;
    /**
     * Limits saveMediaToAlbum to one copy per capture; the mode button clears it.
     */
    private boolean hasSaveToAlbum = false;
    private Views mViews = new Views();
    /**
     * Recording limit in seconds for the tick counter: 600 unless the intent extra or the param
     * sets another value.
     */
    private int maxRecordTime = 600;
    /**
     * Millisecond limit from the param. Zero or negative makes the tick check ignore it. It is
     * also handed to the preview as the maximum duration.
     */
    private long mMaxRecordTimeMs = -1;
    /**
     * Requested orientation saved by forbidScreenRotate and restored by recoverScreenRotate; 1 is
     * portrait.
     */
    private int mOrient = 1;
    /**
     * Sent results of face photos collected by sendFaceAuthImages. Its size, 1 or 2, decides which
     * upload step runs; resetCameraState(true) clears it.
     */
    private List<MediaSendData> resultMediaSendDataList = ListUtils.newList();

    /**
     * Shows each cover text only when it is not blank, and the mask only for a positive resource
     * id, hiding them otherwise. For face capture the mode button is made invisible rather than
     * gone, so the bottom bar keeps its layout.
     */
    public final void updateCoverTexts() {
        if (!StringUtils3.isBlankString(this.mParam.coverText1)) {
            this.mViews.coverText1.setText(this.mParam.coverText1);
            this.mViews.coverText1.setVisibility(0);
        } else {
            this.mViews.coverText1.setVisibility(8);
        }
        if (!StringUtils3.isBlankString(this.mParam.coverText2)) {
            this.mViews.coverText2.setText(this.mParam.coverText2);
            this.mViews.coverText2.setVisibility(0);
        } else {
            this.mViews.coverText2.setVisibility(8);
        }
        if (this.mParam.coverMaskResId > 0) {
            this.mViews.coverMask.setImageResource(this.mParam.coverMaskResId);
            this.mViews.coverMask.setVisibility(0);
        } else {
            this.mViews.coverMask.setVisibility(8);
        }
        if (this.mParam.isTakeFacePhoto) {
            this.mViews.modeButton.setVisibility(4);
        }
    }

    /**
     * Landscape video keeps the full width and gets a centred height of videoHeight / videoWidth
     * times the current view width: 1920 × 1080 in a 1080 px wide view gives (int) 607.5 = 607.
     * Portrait or square video fills the parent. Called on the main thread when the player reports
     * a size.
     */
    public final void updateVideoViewSize(float videoWidth, float videoHeight) {
        Log.i(TAG, "updateVideoViewSize videoWidth:" + videoWidth + " videoHeight:" + videoHeight + " mOrientationWhenRecording:" + this.mOrientationWhenRecording);
        if (videoWidth > videoHeight) {
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.mViews.portraitVideoView.getLayoutParams();
            int viewHeight = (int) ((videoHeight / videoWidth) * ((float) this.mViews.portraitVideoView.getWidth()));
            params2.width = -1;
            params2.height = viewHeight;
            params2.gravity = 17;
            this.mViews.portraitVideoView.setLayoutParams(params2);
            this.mViews.portraitVideoView.requestLayout();
            this.mViews.portraitVideoView.invalidate();
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mViews.portraitVideoView.getLayoutParams();
            params.width = -1;
            params.height = -1;
            params.gravity = 0;
            this.mViews.portraitVideoView.setLayoutParams(params);
            this.mViews.portraitVideoView.requestLayout();
            this.mViews.portraitVideoView.invalidate();
        }
    }

    /**
     * Registers the face with the first upload's file id. Success returns to photo preview with
     * the second-photo tip through resetCameraState(false), keeping faceImageId and the result
     * list, so the next photo becomes the check photo. Any failure opens the retry or quit dialog.
     */
    public final void addUserFaceFirst() {
        AttendanceService.getService().addUserFace(this.faceImageId, "", this.mParam.vid, this.mParam.corpId, new ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] bArr) {
                DialogUtil.dismissProgress(CustomCameraActivity.this.mContext);
                try {
                    WwAttendanceFaceRecg.AddUserFaceRsp rsp = WwAttendanceFaceRecg.AddUserFaceRsp.parseFrom(bArr);
                    // The response's ret replaces the callback code; if the bytes don't parse, the
                    // callback's own code i decides.
                    i = rsp.ret;
                    Logger7.log(4, CustomCameraActivity.TAG, "addUserFaceFirst addUserFace errorCode:" + i + ",vid:" + rsp.vid);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    CustomCameraActivity.this.resetCameraState(false);
                } else {
                    CustomCameraActivity.this.showErrorDialog(CustomCameraActivity.this.getRecordErrorText(i));
                }
            }
        });
    }

    /**
     * Sends the check photo's file id with the same vid and corpId. Success ends the screen with
     * RESULT_OK and an empty intent; failure opens the dialog, where retry starts over from the
     * first photo.
     */
    public final void addUserFaceSecond() {
        AttendanceService.getService().addUserFace("", this.faceImageIdCheck, this.mParam.vid, this.mParam.corpId, new ICommonResultDataCallback() {
            @Override
            public void onResult(int i, byte[] bArr) {
                DialogUtil.dismissProgress(CustomCameraActivity.this.mContext);
                try {
                    WwAttendanceFaceRecg.AddUserFaceRsp rsp = WwAttendanceFaceRecg.AddUserFaceRsp.parseFrom(bArr);
                    // As in addUserFaceFirst, a parse failure leaves the callback's own code in i.
                    i = rsp.ret;
                    Logger7.log(4, CustomCameraActivity.TAG, "addUserFaceSecond addUserFace errorCode:" + i + ",vid:" + rsp.vid);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    CustomCameraActivity.this.setResult(-1, new Intent());
                    CustomCameraActivity.this.finish();
                    return;
                }
                CustomCameraActivity.this.showErrorDialog(CustomCameraActivity.this.getRecordErrorText(i));
            }
        });
    }

    /**
     * Size comes from the saved file. bucketType 3 marks a photo and 2 a video
     * (fillVideoMediaInfo); the paint pad result in onActivityResult is also built with 3.
     */
    public final void fillPhotoMediaInfo() {
        this.mMediaData.size = FileUtil.getFileSize(this.mMediaData.imagePath);
        this.mMediaData.bucketType = 3;
    }

    public final void fillVideoMediaInfo() {
        this.mMediaData.size = FileUtil.getFileSize(this.mMediaData.videoPath);
        this.mMediaData.bucketType = 2;
    }

    /**
     * Runs only in video review (state 5). When neither VideoCompressor.needCompress nor
     * mIsVideoCompress asks for compression, the recording goes out as is. Otherwise it reuses an
     * earlier output for the same video and settings when one exists, or else compresses in
     * VideoCompressTask and continues in confirmSendVideo.
     */
    public final void pretreatAndSendVideo() {
        if (this.mCameraState != 5) {
            Log.i(TAG, " PretreatmentAndSendVideo mCameraState error:" + this.mCameraState);
            return;
        }
        // Thumbnail path keyed by the disk-cache hash of the video path and the current vid.
        // prepareAndSendMedia stores it as the item's imagePath.
        String videoCoverPath = AlbumBucketLoader.getVideoThumbnailPath(ImageCache.hashKeyForDisk(this.mMediaData.videoPath), this.mMediaData.videoPath, AccountProvider.getInstance().getVid());
        if (!VideoCompressor.needCompress(this.mMediaData) && !this.mIsVideoCompress) {
            prepareAndSendMedia(this.mMediaData.videoPath, videoCoverPath);
            return;
        }
        String savePath = AlbumEngine.makeOutputPath(this.mMediaData.videoPath, this.mVideoCompressQuality, this.mVideoCompressBitrate, this.mVideoCompressFps, this.mVideoCompressResolution);
        // An existing but empty output, such as one left by a failed earlier compression, is
        // replaced by the original video. That file exists, so the next check sends it directly.
        if (FileUtil.fileExists(savePath) && FileUtil.getFileSize(savePath) <= 0) {
            savePath = this.mMediaData.videoPath;
        }
        if (FileUtil.fileExists(savePath)) {
            confirmSendVideo(savePath, videoCoverPath);
            return;
        }
        // The strings are in the order doInBackground reads them: source, output, cover, then
        // quality, bitrate, fps and resolution.
        new VideoCompressTask().execute(this.mMediaData.videoPath, savePath, videoCoverPath, this.mVideoCompressQuality, String.valueOf(this.mVideoCompressBitrate), String.valueOf(this.mVideoCompressFps), String.valueOf(this.mVideoCompressResolution));
        showProgress(WwUtil.getString(ResourceIds11.video_compressing));
    }

    /**
     * Requests CAMERA. PermissionHelper's return value is passed up unchanged, and the later
     * answer goes to cb.
     */
    public final boolean checkCameraPermission(final ICommonBooleanCallback cb) {
        return PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean isGranted) {
                cb.onResult(isGranted);
            }
        }, "android.permission.CAMERA");
    }

    /**
     * Params that allow photos ask for the camera; video-only params ask for recording; neither
     * gives false. onCreate treats false as missing permission and shows the tip. Both answers end
     * in pc.
     */
    public boolean checkPermissionsForMode() {
        if (this.mParam.needTakePhoto) {
            return checkCameraPermission(z -> notifyCameraPermission(z));
        }
        if (this.mParam.needShootingVideo) {
            return checkRecordPermission(z -> notifyVideoPermission(z));
        }
        return false;
    }

    /**
     * Runs only in photo review (state 4). recordFaceType 1000 goes to the two-photo
     * sendFaceAuthImages and 1002 to the single-photo sendFaceAuthMedia; any other value sends
     * normally with the size check.
     */
    public final void checkImageSizeAndSend() {
        List<MediaItem> sendList = new ArrayList<>(1);
        if (this.mCameraState != 4) {
            Log.i(TAG, " checkImageSizeAndSendImage mCameraState error:" + this.mCameraState);
            return;
        }
        sendList.add(this.mMediaData);
        if (this.mParam.recordFaceType == 1000) {
            sendFaceAuthImages(sendList);
        } else if (this.mParam.recordFaceType == 1002) {
            sendFaceAuthMedia(sendList);
        } else {
            sendWithSizeCheck(this.mMediaData.size, sendList);
        }
    }

    /**
     * Creates or resets mMediaPlayer on a new thread and prepares it synchronously there, looping
     * from playStartPosition. The token check under mPlayerLock makes a thread started before
     * stopVideo or onDestroy quit. The progress timer starts at once on the calling thread and
     * skips ticks while the player is null.
     */
    public final void playVideo(Bitmap firstFrame, final int playStartPosition) {
        Log.i(TAG, "playVideo");
        this.mVideoFirstFrame = firstFrame;
        final int playVideoToken = this.mPlayVideoToken;
        new Thread(new Runnable() {
            @Override
            @RequiresApi(api = 16)
            public void run() {
                try {
                    synchronized (CustomCameraActivity.this.mPlayerLock) {
                        if (playVideoToken != CustomCameraActivity.this.mPlayVideoToken) {
                            return;
                        }
                        if (CustomCameraActivity.this.mMediaPlayer == null) {
                            CustomCameraActivity.this.mMediaPlayer = new MediaPlayer();
                        } else {
                            CustomCameraActivity.this.mMediaPlayer.reset();
                        }
                    }
                    // Plays mMediaData.videoPath, scaled to fit the surface, on the music audio
                    // stream.
                    CustomCameraActivity.this.mMediaPlayer.setDataSource(CustomCameraActivity.this.mMediaData.videoPath);
                    CustomCameraActivity.this.mMediaPlayer.setVideoScalingMode(1);
                    CustomCameraActivity.this.mMediaPlayer.setAudioStreamType(3);
                    CustomCameraActivity.this.mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            TaskExecutor2.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomCameraActivity.this.updateVideoViewSize((float) CustomCameraActivity.this.mMediaPlayer.getVideoWidth(), (float) CustomCameraActivity.this.mMediaPlayer.getVideoHeight());
                                }
                            });
                        }
                    });
                    CustomCameraActivity.this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // The surface follows the orientation at recording time, the same
                            // choice updateView made when it showed one of the two video views.
                            if (CustomCameraActivity.this.isPortrait(CustomCameraActivity.this.mOrientationWhenRecording)) {
                                CustomCameraActivity.this.mMediaPlayer.setDisplay(CustomCameraActivity.this.mViews.portraitVideoView.getHolder());
                            } else {
                                CustomCameraActivity.this.mMediaPlayer.setDisplay(CustomCameraActivity.this.mViews.landscapeVideoView.getHolder());
                            }
                            // The duration in ms becomes the seek bar's range, so bar progress and
                            // seekTo positions are both in ms. The total label shows seconds.
                            CustomCameraActivity.this.mMediaData.duration = mediaPlayer.getDuration();
                            CustomCameraActivity.this.mViews.playSeekBar.setMax((int) CustomCameraActivity.this.mMediaData.duration);
                            CustomCameraActivity.this.mViews.playTotalTime.setText(DateUtil3.formatSeconds(Math.round(CustomCameraActivity.this.mMediaData.duration / 1000L)));
                            // A video that was paused before leaving stays paused. The flag is
                            // cleared here, so later prepares start normally.
                            if (!CustomCameraActivity.this.isMediaPause) {
                                CustomCameraActivity.this.mMediaPlayer.start();
                            }
                            CustomCameraActivity.this.isMediaPause = false;
                            CustomCameraActivity.this.mIsStopVideo = false;
                            TaskExecutor2.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hides the camera preview once playback is ready, so the
                                    // video surface shows.
                                    CustomCameraActivity.this.mViews.roiPreview.setVisibility(4);
                                }
                            });
                        }
                    });
                    CustomCameraActivity.this.mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mediaPlayer) {
                        }
                    });
                    CustomCameraActivity.this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                        }
                    });
                    // Looping means the review video never completes, so the completion listener
                    // does nothing.
                    CustomCameraActivity.this.mMediaPlayer.setLooping(true);
                    CustomCameraActivity.this.mMediaPlayer.prepare();
                    // The seek after prepare lets a resume continue from lastPosition; fresh
                    // playback passes 0.
                    CustomCameraActivity.this.mMediaPlayer.seekTo(playStartPosition);
                } catch (Exception e) {
                    Log.e(CustomCameraActivity.TAG, "playVideo", e);
                }
            }
        }).start();
        startPlayVideoTimer();
    }

    /**
     * Same shape as checkCameraPermission, asking PermissionHelper for the recording permissions
     * instead.
     */
    public final boolean checkRecordPermission(final ICommonBooleanCallback cb) {
        return PermissionHelper.requestRecordPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean isGranted) {
                cb.onResult(isGranted);
            }
        });
    }

    /**
     * The order is: stop the tick timer, stop recording and preview, clear the seek bar, switch to
     * state 5 and redraw, then take the file path from the preview and play it from 0. Landscape
     * recordings get a black preview background behind the centred landscape view.
     */
    public final void finishRecording() {
        if (!isPortrait(this.mOrientationWhenRecording)) {
            this.mViews.roiPreview.setBackgroundColor(-16777216);
        }
        cancelRecordingTimer();
        stopRecordingAndPreview();
        resetProgress();
        this.mCameraState = 5;
        updateView();
        this.mMediaData.videoPath = this.mViews.roiPreview.getVideoPath();
        playVideo(this.mViews.roiPreview.getVideoFirstFrame(), 0);
    }

    /**
     * On Wi-Fi it always sends. Off Wi-Fi only files over WARNING_SIZE ask first: 6,000,000 bytes
     * asks, 4,000,000 sends at once. The negative button dismisses the progress and the positive
     * button sends; any other dismissal does nothing.
     */
    public final void sendWithSizeCheck(long fileSize, final List<MediaItem> sendList) {
        if (NetworkUtil.isWifiOn()) {
            sendMediaList(sendList);
        } else if (fileSize > WARNING_SIZE) {
            DialogUtil.showConfirmDialog(this, null, WwUtil.getString(ResourceIds11.image_large_no_wifi_tips), WwUtil.getString(ResourceIds11.send_anyway), WwUtil.getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which != -2) {
                        if (which == -1) {
                            CustomCameraActivity.this.sendMediaList(sendList);
                        }
                    } else {
                        CustomCameraActivity.this.dismissProgress();
                    }
                }
            });
        } else {
            sendMediaList(sendList);
        }
    }

    /**
     * Pairs with forbidScreenRotate; stopRecordingAndPreview calls it, so the lock lasts only
     * while recording.
     */
    public final void recoverScreenRotate() {
        setRequestedOrientation(this.mOrient);
        Logger7.verbose(TAG, "camdev recoverScreenRotate, mOrient=" + this.mOrient);
    }

    public final boolean checkSaveAlbumPermission(final ICommonBooleanCallback cb) {
        return PermissionHelper.requestStoragePermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean isGranted) {
                cb.onResult(isGranted);
            }
        });
    }

    /**
     * true starts the face flow over: first-photo tip, both file ids and the collected results
     * cleared, then the slide-in animation. false only shows the second-photo tip and keeps
     * progress. Both go back to photo preview (state 1).
     */
    public final void resetCameraState(boolean isTakeFacePhoto) {
        this.mParam.coverText1 = WwUtil.getString(isTakeFacePhoto ? ResourceIds11.face_cover_first_tips : ResourceIds11.face_cover_again_tips);
        updateCoverTexts();
        this.mCameraState = 1;
        updateView();
        if (isTakeFacePhoto) {
            this.faceImageId = null;
            this.faceImageIdCheck = null;
            this.resultMediaSendDataList.clear();
            playEnterAnimation();
        }
    }

    /**
     * The cover thumbnail goes into imagePath so the video item carries its thumbnail. The size
     * check uses the file actually sent, which after compression can be smaller than the
     * recording.
     */
    public final void prepareAndSendMedia(String videoPath, String videoCoverPath) {
        this.mMediaData.imagePath = videoCoverPath;
        this.mMediaData.videoPath = videoPath;
        List<MediaItem> sendList = new ArrayList<>();
        sendList.add(this.mMediaData);
        sendWithSizeCheck(FileUtil.getFileSize(videoPath), sendList);
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so both references are nulled and
     * startPlayVideoTimer builds a fresh task next time.
     */
    public final void cancelPlayVideoTimer() {
        Timer timer = this.mPlayVideoTimer;
        if (timer != null) {
            timer.cancel();
            this.mPlayVideoTimer = null;
        }
        TimerTask timerTask = this.mPlayVideoTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.mPlayVideoTimerTask = null;
        }
    }

    /**
     * A fresh MediaItem drops the previous capture's paths, size and duration. Manual focus is
     * cleared too, so the next capture autofocuses.
     */
    public final void resetCaptureState() {
        this.mCaptureBitmap = null;
        this.mVideoFirstFrame = null;
        this.mIsManualFocus = false;
        this.mMediaData = new MediaItem();
    }

    /**
     * Same reason as cancelPlayVideoTimer: the task is nulled so startRecordingTimer creates a new
     * one for the next recording.
     */
    public final void cancelRecordingTimer() {
        Timer timer = this.mRecordingTimer;
        if (timer != null) {
            timer.cancel();
            this.mRecordingTimer = null;
        }
        TimerTask timerTask = this.mRecordingTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.mRecordingTimerTask = null;
        }
    }

    /**
     * With needCustomResultMedia the photo path goes back to the caller under "extra_photo_url",
     * which getPhotoUrl reads; otherwise the photo is sent. Called from the review confirm and
     * directly from the face flow.
     */
    public final void finishTakingPhoto() {
        fillPhotoMediaInfo();
        if (this.mParam.needCustomResultMedia) {
            finishWithExtra("extra_photo_url", this.mMediaData.imagePath);
        } else {
            checkImageSizeAndSend();
        }
    }

    /**
     * Called by startRecording, so each recording counts from zero.
     */
    public final void resetRecordTime() {
        this.mRecordTimeCount = 0;
        this.mViews.recordingTime.setText("00:00");
    }

    /**
     * Playback is stopped and its player released before sending, and the play icon is reset.
     */
    public final void confirmVideoResult() {
        stopVideo();
        this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_play);
        confirmMediaAndSend();
    }

    public final void resetProgress() {
        this.mViews.playSeekBar.setProgress(0);
        this.mViews.playCurrentTime.setText("00:00");
    }

    /**
     * Called after the recording permission is granted. Without cameraGranted nothing happens and
     * the state stays 2.
     */
    public final void startCameraIfGranted() {
        if (this.mViews.roiPreview == null) {
            Log.e(TAG, "roiPreview is null");
            return;
        }
        if (this.cameraGranted) {
            startRecording();
            this.mCameraState = 3;
            updateView();
        }
    }

    /**
     * Slides the preview and the cover mask up from one preview height below to their place over
     * 300 ms. Cover texts are hidden while moving and shown again at the end from mParam, which
     * resetCameraState(true) has just set to the first-photo tip.
     */
    public final void playEnterAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this.mViews.roiPreview, "translationY", this.mViews.roiPreview.getHeight(), 0.0f), ObjectAnimator.ofFloat(this.mViews.coverMask, "translationY", this.mViews.roiPreview.getHeight(), 0.0f));
        set.setDuration(300L);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CustomCameraActivity.this.hideCoverViews();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                CustomCameraActivity.this.updateCoverTexts();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Every finish path gets the same camera enter and exit transition used on opening.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimRes6.camera_enter, AnimRes6.camera_exit);
    }

    /**
     * Replaces the stored face with fileId. Success returns it under "FileID" with RESULT_OK;
     * failure opens the retry or quit dialog with the update error text.
     */
    public final void updateUserFace(final String fileId) {
        AttendanceService.getService().updateUserFace(fileId, this.mParam.vid, this.mParam.corpId, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                DialogUtil.dismissProgress(CustomCameraActivity.this.mContext);
                try {
                    // The response's ret replaces the callback code; if the bytes don't parse, the
                    // callback's own code decides.
                    errorCode = WwAttendanceFaceRecg.UpdateUserFaceRsp.parseFrom(data).ret;
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                if (errorCode == 0) {
                    Intent data2 = new Intent();
                    data2.putExtra("FileID", fileId);
                    CustomCameraActivity.this.setResult(-1, data2);
                    CustomCameraActivity.this.finish();
                    return;
                }
                CustomCameraActivity.this.showErrorDialog(CustomCameraActivity.this.getFaceErrorText(errorCode));
            }
        });
    }

    /**
     * With saveToAlbum, the storage permission answer comes first; either answer then finishes the
     * photo, and a refusal only adds a toast.
     */
    public final void confirmPhoto() {
        if (this.mParam.saveToAlbum) {
            checkSaveAlbumPermission(z -> onSavePhotoPermissionResult(z));
        } else {
            finishTakingPhoto();
        }
    }

    @Override
    public Integer getNavigationBackgroundDefaultColor() {
        return WwUtil.getColor(ColorRes3.nav_bar_bg);
    }

    /**
     * The list goes into the intent as a Serializable under "album_extra_key_extra_data".
     * AlbumEngine auto send is switched on before the screen closes with RESULT_OK.
     */
    public final void finishWithMediaList(List<MediaSendData> result, Intent data) {
        data.putExtra("album_extra_key_extra_data", (Serializable) result);
        setResult(-1, data);
        AlbumEngine.getInstance().setAutoSend(true);
        finish();
    }

    /**
     * Video counterpart of confirmPhoto: either permission answer ends in confirmVideoResult.
     */
    public final void confirmVideo() {
        if (this.mParam.saveToAlbum) {
            checkSaveAlbumPermission(z -> onSaveVideoPermissionResult(z));
        } else {
            confirmVideoResult();
        }
    }

    /**
     * Single-value result: one string extra, RESULT_OK, AlbumEngine auto send on, then finish.
     */
    public final void finishWithExtra(String key, String value) {
        Intent data = new Intent();
        data.putExtra(key, value);
        setResult(-1, data);
        AlbumEngine.getInstance().setAutoSend(true);
        finish();
    }

    /**
     * VIDEO_URL is the extra key, taken from WxAppProvider, under which confirmMediaAndSend
     * returns the video path.
     */
    public static class ResultKeys {
        public static final String VIDEO_URL = WxAppProvider.getWxApp().CustomCameraActivity_ResultExtra_EXTRA_VIDEO_URL();
    }

    /**
     * initCameraState runs first and may call finish(), but the rest still runs. The new MediaItem
     * and the millisecond limit from the param must be ready before initPreviewView uses them.
     */
    public final void initData() {
        initCameraState();
        AppInitializer.init(getApplication());
        SightVideoRemuxer.isSoLoaded();
        this.instance = OrientationManager.getInstance(getApplicationContext());
        this.instance.addListener(this);
        this.zoomGradient = (int) (((float) WwUtil.getScreenWidth()) / 48.0f);
        this.mMediaData = new MediaItem();
        this.mContentResolver = getContentResolver();
        this.mFlashMode = "auto";
        this.mMaxRecordTimeMs = this.mParam.maxRecordTimeMs;
    }

    /**
     * Binds the views and their listeners. The camera preview is not built here; initPreviewView
     * does that once permission is known.
     */
    public final void initUI() {
        this.mViews.topBar = (RelativeLayout) findViewById(ViewIds4.top_bar);
        this.mViews.closeButton = (Button) findViewById(ViewIds4.close_button);
        this.mViews.flashButton = (Button) findViewById(ViewIds4.flash_button);
        this.mViews.bottomBar = (RelativeLayout) findViewById(ViewIds4.bottom_bar);
        this.mViews.modeButton = (Button) findViewById(ViewIds4.mode_button);
        this.mViews.captureButton = (CustomCameraButton) findViewById(ViewIds4.capture_button);
        this.mViews.toolButton = (Button) findViewById(ViewIds4.tool_button);
        this.mViews.permissionTips = (ConfigurableTextView) findViewById(ViewIds4.permission_tips);
        this.mViews.focusView = (CustomCameraFocusView) findViewById(ViewIds4.focus_view);
        this.mViews.flashCover = findViewById(ViewIds4.flash_cover);
        this.mViews.closeButton.setOnClickListener(this);
        this.mViews.flashButton.setOnClickListener(this);
        this.mViews.modeButton.setOnClickListener(this);
        this.mViews.toolButton.setOnClickListener(this);
        this.mViews.captureButton.setOnClickListener(this);
        this.mViews.photoPreview = (ImageView) findViewById(ViewIds4.photo_preview);
        this.mViews.portraitVideoView = (VideoView) findViewById(ViewIds4.portrait_video_view);
        this.mViews.portraitVideoView.setOnClickListener(this);
        this.mViews.portraitVideoView.setOnTouchListener(this.iVideoTouchListener);
        this.mViews.landscapeVideoView = (VideoView) findViewById(ViewIds4.landscape_video_view);
        this.mViews.landscapeVideoView.setOnClickListener(this);
        this.mViews.landscapeVideoView.setOnTouchListener(this.iVideoTouchListener);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // Landscape video box: full width and a height of width × width / height, the screen shape
        // turned on its side. On 1080 × 2400 that is 1080 × 1080 / 2400 = 486 px, centred.
        int videoHeight = (WwUtil.getScreenWidth() * WwUtil.getScreenWidth()) / WwUtil.getScreenHeight();
        params.width = -1;
        params.height = videoHeight;
        params.gravity = 17;
        this.mViews.landscapeVideoView.setLayoutParams(params);
        this.mViews.playButton = (Button) findViewById(ViewIds4.play_button);
        this.mViews.playButton.setOnClickListener(this);
        this.mViews.recordingBar = (RelativeLayout) findViewById(ViewIds4.recording_bar);
        this.mViews.recordingDot = (MaskedImageView) findViewById(ViewIds4.recording_dot);
        this.mViews.recordingTime = (ConfigurableTextView) findViewById(ViewIds4.recording_time);
        this.mViews.playControlBar = (LinearLayout) findViewById(ViewIds4.play_control_bar);
        this.mViews.playCurrentTime = (ConfigurableTextView) findViewById(ViewIds4.play_current_time);
        this.mViews.playTotalTime = (ConfigurableTextView) findViewById(ViewIds4.play_total_time);
        this.mViews.playSeekBar = (SeekBar) findViewById(ViewIds4.play_seek_bar);
        this.mViews.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek: the player is paused and moved. Progress set by the timer
                // arrives with fromUser false and is ignored.
                if (CustomCameraActivity.this.mMediaPlayer != null && fromUser) {
                    CustomCameraActivity.this.mMediaPlayer.pause();
                    CustomCameraActivity.this.mMediaPlayer.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes when the drag ends, and the pause icon is shown.
                if (CustomCameraActivity.this.mMediaPlayer != null) {
                    CustomCameraActivity.this.mMediaPlayer.start();
                    CustomCameraActivity.this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_pause);
                    CustomCameraActivity.this.setFullScreenMode(false);
                }
            }
        });
        this.mViews.coverMask = (ImageView) findViewById(ViewIds4.cover_mask);
        this.mViews.coverText1 = (TextView) findViewById(ViewIds4.cover_text1);
        this.mViews.coverText2 = (TextView) findViewById(ViewIds4.cover_text2);
        this.mViews.extraLayout = (RelativeLayout) findViewById(ViewIds4.extra_layout);
        updateCoverTexts();
    }

    /**
     * Options for createCameraIntent. KEY_RECORD_TIME names the intent extra that onCreate reads
     * into maxRecordTime, in seconds.
     */
    public static class CameraOptions {
        public static String KEY_RECORD_TIME = "key_camera_record_time";
        public int scenes = 1;
        public boolean fromJsApi = false;
    }

    /**
     * Keeps the flash mode valid after a state change. Photo preview cannot stay on torch and
     * falls back to auto; video preview and recording cannot use on or auto and fall back to off.
     * Other combinations are left as they are.
     */
    public final void updateFlashMode() {
        int i = this.mCameraState;
        if (1 == i) {
            if (this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }
        } else if ((2 == i || 3 == i) && (this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_ON) || this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_AUTO))) {
            setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    /**
     * The album copy comes first, so when a copy is made the size and the sent or returned path
     * are those of the copy. hasSaveToAlbum prevents a second copy when the permission callback
     * already saved.
     */
    public void confirmMediaAndSend() {
        saveMediaToAlbum();
        fillVideoMediaInfo();
        if (this.mParam.needCustomResultMedia) {
            finishWithExtra(ResultKeys.VIDEO_URL, this.mMediaData.videoPath);
        } else {
            pretreatAndSendVideo();
        }
    }

    /**
     * Face-capture intent: front camera, face cover, no video or editing, plus the vid, corpId and
     * recordFaceType that checkImageSizeAndSend and the attendance calls use. The photo skips
     * review.
     */
    public static Intent createFaceTakeIntent(Context packageContext, boolean usePreCamera, long vid, long corpId, int recordFaceType) {
        Intent intent = new Intent(packageContext, CustomCameraActivity.class);
        CustomCameraActivity_Param param = new CustomCameraActivity_Param();
        param.needShootingVideo = false;
        param.needEditPhoto = false;
        param.needTakePhoto = true;
        param.needCustomResultMedia = false;
        param.frontCamera = true;
        param.enableCover = true;
        param.coverText1 = WwUtil.getString(ResourceIds11.face_cover_first_tips);
        param.coverText2 = WwUtil.getString(ResourceIds11.face_cover_second_tips);
        param.coverMaskResId = DrawableRes2.face_cover_mask;
        param.usePreCamera = usePreCamera;
        param.isTakeFacePhoto = true;
        param.saveToAlbum = false;
        param.vid = vid;
        param.corpId = corpId;
        param.recordFaceType = recordFaceType;
        intent.putExtra("param", param);
        return intent;
    }

    /**
     * The same face-capture setup without vid, corpId or recordFaceType, adding the 100 MiB video
     * limit and the beauty flag. recordFaceType keeps the param's default.
     */
    public static Intent createTakePhotoIntent(Context packageContext, boolean usePreCamera, boolean needBeautyFilter) {
        Intent intent = new Intent(packageContext, CustomCameraActivity.class);
        CustomCameraActivity_Param param = new CustomCameraActivity_Param();
        param.needShootingVideo = false;
        param.needEditPhoto = false;
        param.needTakePhoto = true;
        param.needCustomResultMedia = false;
        param.frontCamera = true;
        param.enableCover = true;
        param.videoSizeLimit = MAX_ViDEO_SIZE;
        param.coverText1 = WwUtil.getString(ResourceIds11.face_cover_first_tips);
        param.coverText2 = WwUtil.getString(ResourceIds11.face_cover_second_tips);
        param.coverMaskResId = DrawableRes2.face_cover_mask;
        param.usePreCamera = usePreCamera;
        param.isTakeFacePhoto = true;
        param.saveToAlbum = false;
        param.needBeauty = needBeautyFilter;
        intent.putExtra("param", param);
        return intent;
    }

    /**
     * Puts only the two option extras and no "param", so onCreate falls back to a default
     * CustomCameraActivity_Param. Null options give a bare intent.
     */
    public static Intent createCameraIntent(Context packageContext, CameraOptions options) {
        Intent intent = new Intent(packageContext, CustomCameraActivity.class);
        if (options != null) {
            intent.putExtra("key_camera_scenes", options.scenes);
            intent.putExtra("key_camera_is_from_jsapi", options.fromJsApi);
        }
        return intent;
    }

    /**
     * Intent for a face photo that the caller checks (face recognition): the face capture setup of
     * createTakePhotoIntent. In compare mode the photo goes back to the caller (needCustomResultMedia,
     * "extra_photo_url") to be compared, instead of being sent (checkImageSizeAndSend). isH5Landscape (the
     * asking web page is in landscape) is not read: the camera page keeps its own orientation handling.
     */
    public static Intent obtainFaceRecognitionIntent(Context packageContext, boolean isCompareMode, boolean isH5Landscape) {
        Intent intent = createTakePhotoIntent(packageContext, false, false);
        CustomCameraActivity_Param param = intent.getParcelableExtra("param");
        param.needCustomResultMedia = isCompareMode;
        intent.putExtra("param", param);
        return intent;
    }

    /**
     * Starts the screen with a caller-built param; onCreate reads it from "param".
     */
    public static Intent createParamIntent(Context packageContext, CustomCameraActivity_Param param) {
        Intent intent = new Intent(packageContext, CustomCameraActivity.class);
        intent.putExtra("param", param);
        return intent;
    }

    /**
     * Reads the photo path that finishTakingPhoto returns; a null intent gives null.
     */
    public static String getPhotoUrl(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getStringExtra("extra_photo_url");
    }

    /**
     * With saveToAlbum, copies the current photo (state 4) or video (any other state) to a new
     * save path, once per capture. On success the item's path moves to the copy, MediaStore learns
     * of it only when DCIM auto-save is on for that media type, and hasSaveToAlbum blocks a second
     * copy. A failed copy shows a toast and leaves the flag false, so a later call tries again.
     */
    public final void saveMediaToAlbum() {
        String videoPath;
        if (this.mParam.saveToAlbum) {
            Log.i(TAG, "saveMediaToAblum hasSaveToAlbum:" + this.hasSaveToAlbum);
            if (!this.hasSaveToAlbum) {
                boolean copyResult;
                if (this.mCameraState == 4) {
                    // The first argument is the negation of the enterprise DCIM auto-save setting
                    // for the media type; the extension is jpg or mp4 by state.
                    videoPath = TakePhotoUtil.createSavePath(!EnterpriseMgrProvider.getInstance().isImageAutoSaveToDCIM(), "jpg");
                    copyResult = FileUtil.copyFile(this.mMediaData.imagePath, videoPath);
                } else {
                    videoPath = TakePhotoUtil.createSavePath(!EnterpriseMgrProvider.getInstance().isVideoAutoSaveToDCIM(), "mp4");
                    copyResult = FileUtil.copyFile(this.mMediaData.videoPath, videoPath);
                }
                if (copyResult) {
                    if (this.mCameraState == 4) {
                        this.mMediaData.imagePath = videoPath;
                        if (EnterpriseMgrProvider.getInstance().isImageAutoSaveToDCIM()) {
                            TakePhotoUtil.insertMediaStore(videoPath, WwUtil.appContext);
                        }
                    } else {
                        this.mMediaData.videoPath = videoPath;
                        if (EnterpriseMgrProvider.getInstance().isVideoAutoSaveToDCIM()) {
                            TakePhotoUtil.insertMediaStore(videoPath, WwUtil.appContext);
                        }
                    }
                    this.hasSaveToAlbum = true;
                    return;
                }
                ToastUtil2.showToastWithDuration(WwUtil.getString(ResourceIds11.save_album_failed), 1);
            }
        }
    }

    /**
     * Disables the tool button until the preview delivers a frame to the one-shot wrapper, which
     * then unregisters itself and turns the button back on. Pending focus is cancelled. With
     * usePreCamera, the value isFrontCamera returns at this point is stored under the per-caller
     * key for onCreate.
     */
    public final void startPreviewForCapture() {
        if (this.mViews.roiPreview == null) {
            Log.e(TAG, "roiPreview is null");
            return;
        }
        this.mViews.toolButton.setEnabled(false);
        this.mViews.roiPreview.setStartWithPreviewCallback(true);
        this.mViews.roiPreview.setPreviewCallbackWrapper(new CameraPreview.PreviewCallbackWrapper() {
            @Override
            public void takePreview(byte[] datas, int w, int h, int format, int degree) {
                CustomCameraActivity.this.mViews.roiPreview.setStartWithPreviewCallback(false);
                CustomCameraActivity.this.mViews.roiPreview.setPreviewCallbackWrapper(null);
                CustomCameraActivity.this.mViews.toolButton.setEnabled(true);
            }

            @Override
            public void previewStarted() {
            }

            @Override
            public void previewStopped() {
            }
        });
        this.mViews.roiPreview.cancelFocus();
        if (this.mParam.usePreCamera) {
            boolean isFrontCamera = this.mViews.roiPreview.isFrontCamera();
            ConfigFactory.getInstance().getCommonConfig().setBoolean(KEY_USE_PRE_CAMERA + this.mParam.usePreCameraKey, isFrontCamera);
        }
    }

    /**
     * A progress dialog that fails to show is only logged. The callback ignores errorCode and
     * finishes with whatever list came back.
     */
    public final void sendMediaList(List<MediaItem> result) {
        this.mViews.progressDialog = DialogUtil.createProgressDialog(this);
        try {
            this.mViews.progressDialog.show();
        } catch (Exception e) {
            Log.w(TAG, "sendImage err", e);
        }
        AlbumEngine.getInstance().sendMedias(result, new AlbumEngine.SendCallback() {
            @Override
            public void onResult(int errorCode, List<MediaSendData> result) {
                CustomCameraActivity.this.mViews.progressDialog.dismiss();
                CustomCameraActivity.this.finishWithMediaList(result, new Intent());
            }
        }, this.mCompressMode, 0.75d);
    }

    /**
     * Saves the current requested orientation into mOrient, then locks to the present
     * configuration: landscape (2) locks to SCREEN_ORIENTATION_LANDSCAPE (0), portrait (1) to
     * PORTRAIT (1), and anything else stays unlocked. startRecording calls it so the recording
     * keeps one orientation.
     */
    public final void forbidScreenRotate() {
        this.mOrient = getOrientation();
        int nOrient = getResources().getConfiguration().orientation;
        if (nOrient == 2) {
            setRequestedOrientation(0);
        } else if (nOrient == 1) {
            setRequestedOrientation(1);
        }
        Logger7.verbose(TAG, "camdev forbidScreenRotate, mOrient=" + this.mOrient);
    }

    /**
     * Does nothing while the preview is missing, and then the mode is not stored either. The
     * hashCode switch followed by equals is how Java runs a string switch. A mode matching no case
     * keeps c at 65535, so the icon is left unchanged but the mode still goes to the preview. On
     * and torch share an icon.
     */
    public final void setFlashMode(String mode) {
        if (this.mViews.roiPreview == null) {
            Logger3.w(TAG, "roiPreview is null");
            return;
        }
        Log.i(TAG, "setFlashModel:" + mode);
        this.mFlashMode = mode;
        char c = 65535;
        switch (mode.hashCode()) {
            case 3551:
                if (mode.equals(Camera.Parameters.FLASH_MODE_ON)) {
                    c = 0;
                    break;
                }
                break;
            case 109935:
                if (mode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    c = 1;
                    break;
                }
                break;
            case 3005871:
                if (mode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                    c = 2;
                    break;
                }
                break;
            case 110547964:
                if (mode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    c = 3;
                    break;
                }
                break;
        }
        if (c == 0) {
            this.mViews.flashButton.setBackgroundResource(DrawableRes2.flash_on);
        } else if (c == 1) {
            this.mViews.flashButton.setBackgroundResource(DrawableRes2.flash_off);
        } else if (c == 2) {
            this.mViews.flashButton.setBackgroundResource(DrawableRes2.flash_auto);
        } else if (c == 3) {
            this.mViews.flashButton.setBackgroundResource(DrawableRes2.flash_on);
        }
        this.mViews.roiPreview.setFlashLightMode(mode);
    }

    /**
     * 1 or 3 give face_record_failed, 101 gives its own tip, and 2 or any other code gives the
     * default text.
     */
    public final String getRecordErrorText(int errorCode) {
        String errorStr = WwUtil.getString(ResourceIds11.face_record_failed_default);
        if (errorCode == 1 || errorCode == 3) {
            return WwUtil.getString(ResourceIds11.face_record_failed);
        }
        if (errorCode == 2) {
            return WwUtil.getString(ResourceIds11.face_record_failed_default);
        }
        if (errorCode != 101) {
            return errorStr;
        }
        return WwUtil.getString(ResourceIds11.face_error_code_101_tips);
    }

    /**
     * Only exactly 90 or −90 counts as landscape; 0, 180, 270 and sums such as 360 all count as
     * portrait.
     */
    public final boolean isPortrait(int rotation) {
        if (rotation == 90 || rotation == -90) {
            return false;
        }
        return true;
    }

    /**
     * Every 500 ms from now the seek bar and the current-time label follow the player. Seconds use
     * int division before rounding, so 7,800 ms shows 7. The player is checked both on the timer
     * thread and on the main thread because stopVideo can null it in between. Timer(true) runs a
     * daemon thread.
     */
    public final void startPlayVideoTimer() {
        Timer timer = this.mPlayVideoTimer;
        if (timer != null) {
            timer.cancel();
            this.mPlayVideoTimer = null;
        }
        if (this.mPlayVideoTimerTask == null) {
            this.mPlayVideoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (CustomCameraActivity.this.mMediaPlayer != null) {
                        TaskExecutor2.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (CustomCameraActivity.this.mMediaPlayer != null) {
                                    int videoTimeMill = CustomCameraActivity.this.mMediaPlayer.getCurrentPosition();
                                    CustomCameraActivity.this.mViews.playSeekBar.setProgress(videoTimeMill);
                                    CustomCameraActivity.this.mViews.playCurrentTime.setText(DateUtil3.formatSeconds(Math.round(videoTimeMill / 1000)));
                                }
                            }
                        });
                    }
                }
            };
        }
        this.mPlayVideoTimer = new Timer(true);
        try {
            this.mPlayVideoTimer.scheduleAtFixedRate(this.mPlayVideoTimerTask, 0, 500);
        } catch (Throwable e) {
            Log.w(TAG, "schedule: ", e);
        }
    }

    /**
     * A zero angle or any multiple of 360 (720 % 360 = 0) returns source itself. Otherwise a new
     * bitmap is turned by angle % 360 (450 becomes 90) and mirrored horizontally when ismirror.
     * Callers compare references before recycling source.
     */
    public static Bitmap rotateBitmap(Bitmap source, float rotateDegree, boolean ismirror) {
        Logger7.info("BitmapUtils", "RotateBitmap begin", rotateDegree, ismirror);
        if (rotateDegree == 0.0f) {
            return source;
        }
        float realAngle = rotateDegree % 360.0f;
        if (0.0f == realAngle) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(realAngle);
        if (ismirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Bitmap newbmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        Logger7.info("BitmapUtils", "RotateBitmap end");
        return newbmp;
    }

    /**
     * The same cover-the-screen rule as mCameraInitCallback, plus mScale. 1920 × 1080 on a 1080 ×
     * 2400 screen gives mScale = 2400 / 1920 = 1.25 and (1350, 2400). 2560 × 1080 (2.37, above
     * 2.22) takes the first branch: mScale = 1080 / 1080 = 1 and (1080, 2560).
     */
    public final Point computePreviewSize(int width, int height) {
        float previewWidth = width;
        float previewHeight = height;
        if (previewWidth / previewHeight > ((float) WwUtil.getScreenHeight()) / WwUtil.getScreenWidth()) {
            this.mScale = WwUtil.getScreenWidth() / previewHeight;
            int w = WwUtil.getScreenWidth();
            int h = Math.round(previewWidth * this.mScale);
            this.mPreviewSizeRatioSmallThanScreenRatio = false;
            Logger7.info(TAG, "ICameraView changeSize 1 ", w, h, WwUtil.getScreenWidth(), WwUtil.getScreenHeight(), width, height, this.mScale, this.mPreviewSizeRatioSmallThanScreenRatio);
            return new Point(w, h);
        }
        this.mScale = WwUtil.getScreenHeight() / previewWidth;
        int w = Math.round(previewHeight * this.mScale);
        int h = WwUtil.getScreenHeight();
        this.mPreviewSizeRatioSmallThanScreenRatio = true;
        Logger7.info(TAG, "ICameraView changeSize 2 ", w, h, WwUtil.getScreenWidth(), WwUtil.getScreenHeight(), width, height, this.mScale, this.mPreviewSizeRatioSmallThanScreenRatio);
        return new Point(w, h);
    }

    /**
     * Ticks every 500 ms, the first after 500 ms, on the main thread. A positive mMaxRecordTimeMs
     * stops once exceeded: 15,000 ms stops at tick 31 (15,500 ms) with an optional warning.
     * Otherwise the label shows count / 2 seconds, the dot blinks, and tick maxRecordTime × 2 + 1
     * stops with a limit dialog; 600 s stops at tick 1201.
     */
    public final void startRecordingTimer() {
        Timer timer = this.mRecordingTimer;
        if (timer != null) {
            timer.cancel();
            this.mRecordingTimer = null;
        }
        if (this.mRecordingTimerTask == null) {
            this.mRecordingTimerTask = new TimerTask() {
                @Override
                public void run() {
                    TaskExecutor2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomCameraActivity.this.mRecordTimeCount++;
                            long recordTimeMS = CustomCameraActivity.this.mRecordTimeCount * 500L;
                            Logger3.d(CustomCameraActivity.TAG, "recordTimer", recordTimeMS, CustomCameraActivity.this.mMaxRecordTimeMs);
                            if (CustomCameraActivity.this.mMaxRecordTimeMs <= 0 || recordTimeMS <= CustomCameraActivity.this.mMaxRecordTimeMs) {
                                CustomCameraActivity.this.mViews.recordingTime.setText(DateUtil3.formatSeconds(CustomCameraActivity.this.mRecordTimeCount / 2));
                                // blink the recording indicator
                                if (CustomCameraActivity.this.mViews.recordingDot.getVisibility() == 4) {
                                    CustomCameraActivity.this.mViews.recordingDot.setVisibility(0);
                                } else if (CustomCameraActivity.this.mViews.recordingDot.getVisibility() == 0) {
                                    CustomCameraActivity.this.mViews.recordingDot.setVisibility(4);
                                }
                                if (CustomCameraActivity.this.mRecordTimeCount >= (CustomCameraActivity.this.maxRecordTime * 2) + 1) {
                                    CustomCameraActivity.this.finishRecording();
                                    DialogUtil.showSimpleDialog(CustomCameraActivity.this.mContext, null, WwUtil.getString(ResourceIds11.record_time_limit_tips), WwUtil.getString(ResourceIds11.ok), null);
                                    return;
                                }
                                return;
                            }
                            CustomCameraActivity.this.finishRecording();
                            if (CustomCameraActivity.this.mParam.needWarningWhenAtMaxRecordTime) {
                                BaseDialogUtil.showSimpleMessageDialog(CustomCameraActivity.this, WwUtil.getString(ResourceIds11.max_record_time_title), WwUtil.getString(ResourceIds11.max_record_time_message), WwUtil.getString(ResourceIds11.got_it), null);
                            }
                        }
                    });
                }
            };
        }
        this.mRecordingTimer = new Timer(true);
        try {
            this.mRecordingTimer.scheduleAtFixedRate(this.mRecordingTimerTask, 500, 500);
        } catch (Throwable e) {
            Log.w(TAG, "schedule: ", e);
        }
    }

    /**
     * Creates the filescan camera preview with the failure callback, the front-camera choice and
     * the face-auth flag. It is added at index 0 of the preview container, so bars, covers and
     * buttons draw above it. Then flash, touch handling, a redraw that starts the preview, flash
     * correction for the state and the maximum duration are applied.
     */
    public void initPreviewView() {
        this.mViews.roiPreview = new com.tencent.wework.filescan.api.BasicCameraPreview(this, cameraFailCallback, true);
        this.mViews.roiPreview.setInitFaceCamera(this.mParam.frontCamera);
        this.mViews.roiPreview.setIsFaceAuth(this.mParam.isTakeFacePhoto);
        this.mViews.roiPreview.setCameraInitCallback(this.mCameraInitCallback);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -1);
        params.gravity = 17;
        Point previewSize = com.tencent.wework.filescan.api.BasicCameraPreview.getPreviewSizefromSp();
        // Zero in either stored dimension means no stored preview size, so the wrap-width and
        // match-height defaults stay.
        if (!(previewSize.x == 0 || previewSize.y == 0)) {
            Point size = computePreviewSize(previewSize.x, previewSize.y);
            params.width = size.x;
            params.height = size.y;
        }
        // Full-screen preview mode overrides any computed size with the exact screen size.
        if (WwUtil.useFullScreenPreview()) {
            params.width = WwUtil.getScreenWidth();
            params.height = WwUtil.getScreenHeight();
        }
        ((ViewGroup) findViewById(ViewIds4.preview_container)).addView(this.mViews.roiPreview, 0, params);
        setFlashMode(this.mFlashMode);
        this.mViews.roiPreview.setOnTouchListener(this.iRoiPreviewTouchLister);
        updateView();
        updateFlashMode();
        // Narrowed to int; the default −1 is passed through when the param sets no limit.
        this.mViews.roiPreview.setMaxDuration((int) this.mMaxRecordTimeMs);
        this.mViews.roiPreview.setBackgroundDrawable(null);
        this.mViews.roiPreview.setVisibility(0);
    }

    /**
     * mIsStopVideo and the timer are handled first. Under the lock the token is increased so a
     * pending playVideo thread quits, then the player is stopped and released.
     */
    public final void stopVideo() {
        Log.i(TAG, "stopVideo");
        this.mIsStopVideo = true;
        cancelPlayVideoTimer();
        synchronized (this.mPlayerLock) {
            this.mPlayVideoToken++;
            if (this.mMediaPlayer != null) {
                this.mMediaPlayer.stop();
                this.mMediaPlayer.release();
                this.mMediaPlayer = null;
            }
        }
    }

    /**
     * Single-photo update path. Success passes the uploaded id to updateUserFace, whose callback
     * dismisses the progress; failure dismisses it here and shows the update error text.
     */
    private void handleUploadFaceAuthResult(int mediaCheckToSendStatus, int code, String[] imageList) {
        Logger7.log(4, TAG, "handleUpdateFaceAuthImage uploadImages errorCode:" + code);
        if (code == 0) {
            updateUserFace(imageList[0]);
            return;
        }
        DialogUtil.dismissProgress(this.mContext);
        showErrorDialog(getFaceErrorText(code));
    }

    private void uploadFaceAuthImage(String[] imageList, int mediaCheckToSendStatus) {
        // Uploads only the first path; the single-photo update sends one image.
        AttendanceService.getService().uploadImages(new String[]{imageList[0]}, (code, uploadedList) -> handleUploadFaceAuthResult(mediaCheckToSendStatus, code, uploadedList));
    }

    /**
     * A nonzero status shows the update error text. Otherwise the photo is compressed in place on
     * the callback's thread, and the upload starts from the main thread.
     */
    private void handleFaceAuthMediaResult(int mediaCheckToSendStatus, List<MediaSendData> sendDataList) {
        Logger7.log(4, TAG, "handleUpdateFaceAuthImage mediaCheckToSend errorCode:" + mediaCheckToSendStatus);
        if (mediaCheckToSendStatus != 0) {
            showErrorDialog(getFaceErrorText(mediaCheckToSendStatus));
            return;
        }
        String[] finalImages = MediaPathUtil.toPathArray(sendDataList, false);
        AttendanceManager.getInstance().compressPhoto(finalImages[0], finalImages[0]);
        TaskExecutor2.runOnMainThread(() -> uploadFaceAuthImage(finalImages, mediaCheckToSendStatus));
    }

    /**
     * Either answer finishes the photo; a refusal only adds a toast, and the album copy is
     * skipped.
     */
    private void onSavePhotoPermissionResult(boolean granted) {
        if (granted) {
            saveMediaToAlbum();
        } else {
            ToastUtil2.showToast(WwUtil.getString(ResourceIds11.save_album_no_permission));
        }
        finishTakingPhoto();
    }

    private void onSaveVideoPermissionResult(boolean granted) {
        if (granted) {
            saveMediaToAlbum();
        } else {
            ToastUtil2.showToast(WwUtil.getString(ResourceIds11.save_album_no_permission));
        }
        confirmVideoResult();
    }

    /**
     * Positive button (−1, retry) restarts the face flow from the first photo; negative (−2, quit)
     * ends with RESULT_CANCELED. Other values do nothing.
     */
    private void onErrorDialogClick(DialogInterface dialogInterface, int which) {
        if (which != -2) {
            if (which == -1) {
                resetCameraState(true);
            }
        } else {
            setResult(0, new Intent());
            finish();
        }
    }

    /**
     * A grant starts recording; a refusal only shows a toast and stays in video preview.
     */
    private void onRecordPermissionResult(boolean granted) {
        if (granted) {
            startCameraIfGranted();
        } else {
            ToastUtil2.showToast(WwUtil.getString(ResourceIds11.record_no_permission));
        }
    }

    /**
     * Camera and video permission answers both go to pc, which reacts only to a grant.
     */
    private void notifyCameraPermission(boolean status) {
        PermissionHelper.PermissionCallback callbacks = this.pc;
        if (callbacks != null) {
            callbacks.call(status);
        }
    }

    private void notifyVideoPermission(boolean status) {
        PermissionHelper.PermissionCallback callbacks = this.pc;
        if (callbacks != null) {
            callbacks.call(status);
        }
    }

    /**
     * Blank tips are replaced by the default failure text. Tapping outside does not cancel, so the
     * user must pick retry or quit.
     */
    public final void showErrorDialog(String tips) {
        String message = StringUtils3.isBlankString(tips) ? WwUtil.getString(ResourceIds11.face_record_failed_default) : tips;
        DialogUtil.showConfirmDialog(this.mContext, WwUtil.getString(ResourceIds11.face_record_failed), message, WwUtil.getString(ResourceIds11.retry), WwUtil.getString(ResourceIds11.quit), (dialogInterface, which) -> onErrorDialogClick(dialogInterface, which)).setCanceledOnTouchOutside(false);
    }

    /**
     * Opens the paint pad for the review photo with request code 257, but only when FileTypeUtil
     * supports its path. Any throw is only logged.
     */
    public final void openPaintPad() {
        try {
            String filePath = this.mMediaData.imagePath;
            if (!FileTypeUtil.isPaintSupported(filePath)) {
                Toast.makeText(this, getString(ResourceIds11.paint_path_not_supported), 0).show();
                Logger7.verbose(TAG, "markView path not support: ", filePath);
                return;
            }
            Uri path = Uri.parse(filePath);
            Logger7.debug(TAG, "markView uri: ", path);
            Intent i = WwPaintPadActivity.createIntent(this, path, WwUtil.getString(ResourceIds11.paint_pad_title), true, false);
            if (i == null) {
                return;
            }
            startActivityForResult(i, 257);
        } catch (Throwable e) {
            Logger7.verbose(TAG, "markView onClick: ", e);
        }
    }

    /**
     * An edited image from the paint pad (code 257, RESULT_OK) ends the screen with one photo
     * item, type 3 with the same path in both fields. The list is added to the paint pad's own
     * intent. Null data, an empty path, other codes and cancels leave the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257 && resultCode == -1) {
            try {
                List<MediaSendData> result = new ArrayList<>();
                String selectedImagePath = WwPaintPadActivity.getResultImagePath(data);
                if (data == null || TextUtils.isEmpty(selectedImagePath)) {
                    Logger7.verbose(TAG, "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE data is null");
                    return;
                }
                result.add(new MediaSendData(3, selectedImagePath, selectedImagePath));
                finishWithMediaList(result, data);
            } catch (Throwable e) {
                Logger7.verbose(TAG, "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE ", e);
            }
        }
    }

    /**
     * Dispatches by view id; most buttons act according to mCameraState.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds4.close_button) {
            finish();
        } else if (id == ViewIds4.flash_button) {
            // Photo preview cycles auto, on, off, then auto again (torch or anything else goes to
            // auto). Video preview and recording toggle off and torch; on or auto is left alone
            // there.
            int state = this.mCameraState;
            if (state == 1) {
                if (this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                    setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                } else if (this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
                    setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                }
            } else if (state == 2 || state == 3) {
                if (this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (this.mFlashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
        } else if (id == ViewIds4.mode_button) {
            // Photo preview switches to video only when video is allowed. Video preview goes back
            // to photo. Photo review discards the capture. Video review stops playback, shows the
            // preview and discards the capture. Recording (3) is left unchanged.
            int state = this.mCameraState;
            if (state == 1) {
                if (this.mParam.needShootingVideo) {
                    this.mCameraState = 2;
                } else {
                    this.mCameraState = 1;
                }
            } else if (state == 2) {
                this.mCameraState = 1;
            } else if (state == 4) {
                this.mCameraState = 1;
                resetCaptureState();
            } else if (state == 5) {
                this.mCameraState = 2;
                this.mViews.roiPreview.setVisibility(0);
                if (this.cameraGranted) {
                    this.mViews.roiPreview.setBackgroundDrawable(null);
                }
                stopVideo();
                resetCaptureState();
            }
            updateFlashMode();
            updateView();
            // Cleared for every mode button press, so the next capture can be copied to the album
            // again.
            this.hasSaveToAlbum = false;
        } else if (id == ViewIds4.capture_button) {
            // The capture button shoots, asks for recording permission, stops recording, or
            // confirms a photo or video, depending on the state.
            int state = this.mCameraState;
            if (state == 1) {
                takePicture();
            } else if (state == 2) {
                requestRecordPermission();
            } else if (state == 3) {
                finishRecording();
            } else if (state == 4) {
                confirmPhoto();
            } else if (state == 5) {
                confirmVideo();
            }
        } else if (id == ViewIds4.tool_button) {
            // In photo review the tool button opens the editor; in other states it runs
            // startPreviewForCapture.
            if (this.mCameraState == 4) {
                openPaintPad();
            } else {
                startPreviewForCapture();
            }
        } else if (id == ViewIds4.play_button) {
            // After stopVideo (mIsStopVideo) it replays from 0; otherwise it toggles pause and
            // play on the existing player.
            if (this.mCameraState == 5) {
                if (this.mIsStopVideo) {
                    playVideo(this.mViews.roiPreview.getVideoFirstFrame(), 0);
                    this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_pause);
                } else if (this.mMediaPlayer != null) {
                    if (this.mMediaPlayer.isPlaying()) {
                        this.mMediaPlayer.pause();
                        this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_play);
                    } else {
                        this.mMediaPlayer.start();
                        this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_pause);
                    }
                }
            }
        } else if (id == ViewIds4.portrait_video_view && this.mCameraState == 5) {
            if (this.mViews.playButton.getVisibility() == 0) {
                this.mViews.playButton.setVisibility(4);
            } else {
                this.mViews.playButton.setVisibility(0);
            }
            if (this.mViews.playControlBar.getVisibility() == 0) {
                this.mViews.playControlBar.setVisibility(4);
            } else {
                this.mViews.playControlBar.setVisibility(0);
            }
        }
    }

    /**
     * true clears FLAG_FULLSCREEN below API 16, or sets LAYOUT_STABLE | LAYOUT_FULLSCREEN (1280),
     * laying content out behind a visible status bar. false adds FLAG_FULLSCREEN, or 1284, which
     * also hides the status bar. adjustSystemStatusBar gets the negated value. updateView,
     * onResume and the touch handlers pass false.
     */
    public final void setFullScreenMode(boolean on) {
        if (on) {
            if (Build.VERSION.SDK_INT < 16) {
                getWindow().clearFlags(1024);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(1280);
            }
            adjustSystemStatusBar(false, WwUtil.getAttrColor(this, ColorRes1.status_bar_color));
            return;
        }
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().addFlags(1024);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1284);
        }
        adjustSystemStatusBar(true, WwUtil.getAttrColor(this, ColorRes1.status_bar_color));
    }

    /**
     * Two-photo registration. Each shot is sent through AlbumEngine and its result appended. The
     * first result is compressed, uploaded and registered by addUserFaceFirst, which asks for a
     * second shot. The second is uploaded and checked by addUserFaceSecond. Upload errors dismiss
     * the progress and show the dialog.
     */
    public final void sendFaceAuthImages(List<MediaItem> mediaDataList) {
        DialogUtil.showProgress(this.mContext, WwUtil.getString(this.faceImageId == null ? ResourceIds11.face_uploading_first : ResourceIds11.face_uploading_second));
        AlbumEngine.getInstance().sendMedias(mediaDataList, new AlbumEngine.SendCallback() {
            private void uploadFirstImage(String[] finalImages) {
                AttendanceService.getService().uploadImages(new String[]{finalImages[0]}, new IUploadImagesCallback() {
                    @Override
                    public void onResult(int errorCode, String[] imageList) {
                        Logger7.log(4, CustomCameraActivity.TAG, "handleAddFaceAuthImage uploadImages file1 errorCode:" + errorCode + ",imageList[0]:" + finalImages[0]);
                        if (errorCode != 0) {
                            DialogUtil.dismissProgress(CustomCameraActivity.this.mContext);
                            CustomCameraActivity.this.showErrorDialog(CustomCameraActivity.this.getRecordErrorText(errorCode));
                            return;
                        }
                        CustomCameraActivity.this.faceImageId = imageList[0];
                        CustomCameraActivity.this.addUserFaceFirst();
                    }
                });
            }

            private void uploadSecondImage(String[] finalImages) {
                AttendanceService.getService().uploadImages(new String[]{finalImages[1]}, new IUploadImagesCallback() {
                    @Override
                    public void onResult(int errorCode, String[] imageList) {
                        Logger7.log(4, CustomCameraActivity.TAG, "handleAddFaceAuthImage uploadImages file2 errorCode:" + errorCode + ",imageList[0]:" + finalImages[0] + ",imageList[1]:" + finalImages[1]);
                        if (errorCode != 0) {
                            DialogUtil.dismissProgress(CustomCameraActivity.this.mContext);
                            CustomCameraActivity.this.showErrorDialog(CustomCameraActivity.this.getRecordErrorText(errorCode));
                            return;
                        }
                        CustomCameraActivity.this.faceImageIdCheck = imageList[0];
                        CustomCameraActivity.this.addUserFaceSecond();
                    }
                });
            }

            @Override
            public void onResult(int mediaCheckToSendStatus, List<MediaSendData> sendDataList) {
                Logger7.log(4, CustomCameraActivity.TAG, "handleAddFaceAuthImage mediaCheckToSend errorCode:" + mediaCheckToSendStatus);
                if (mediaCheckToSendStatus != 0) {
                    CustomCameraActivity.this.showErrorDialog(CustomCameraActivity.this.getRecordErrorText(mediaCheckToSendStatus));
                    return;
                }
                // Only the first sent item of each round is kept, so each shot adds exactly one
                // entry.
                CustomCameraActivity.this.resultMediaSendDataList.add(sendDataList.get(0));
                // first photo registers the face, second photo verifies it
                if (CustomCameraActivity.this.resultMediaSendDataList.size() == 1) {
                    // Index 0 is the first photo, compressed in place before the upload.
                    String[] finalImages = MediaPathUtil.toPathArray(CustomCameraActivity.this.resultMediaSendDataList, false);
                    AttendanceManager.getInstance().compressPhoto(finalImages[0], finalImages[0]);
                    TaskExecutor2.runOnMainThread(() -> uploadFirstImage(finalImages));
                } else if (CustomCameraActivity.this.resultMediaSendDataList.size() == 2) {
                    String[] finalImages2 = MediaPathUtil.toPathArray(CustomCameraActivity.this.resultMediaSendDataList, false);
                    AttendanceManager.getInstance().compressPhoto(finalImages2[1], finalImages2[1]);
                    TaskExecutor2.runOnMainThread(() -> uploadSecondImage(finalImages2));
                }
            }
        }, this.mCompressMode, 0.75d);
    }

    /**
     * A missing file does nothing. On Wi-Fi the video is sent at once. Off Wi-Fi the user is
     * always asked, with the size shown, and the size is stored in mMediaData.size. After
     * confirming, sendWithSizeCheck can ask again for files over 5 MiB.
     */
    public final void confirmSendVideo(String videoPath, String videoCoverPath) {
        if (!FileUtil.fileExists(videoPath)) {
            return;
        }
        if (NetworkUtil.isWifiOn()) {
            prepareAndSendMedia(videoPath, videoCoverPath);
            return;
        }
        long fileSize = FileUtil.getFileSize(videoPath);
        this.mMediaData.size = fileSize;
        String content = String.format(WwUtil.getString(ResourceIds11.video_size_no_wifi_format), FileUtil.formatSize(fileSize));
        DialogUtil.showConfirmDialog(this, WwUtil.getString(ResourceIds11.video_send_title), content, WwUtil.getString(ResourceIds11.ok), WwUtil.getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which != -2) {
                    if (which == -1) {
                        CustomCameraActivity.this.prepareAndSendMedia(videoPath, videoCoverPath);
                    }
                } else {
                    CustomCameraActivity.this.dismissProgress();
                }
            }
        });
    }

    /**
     * Single-photo face update: one send, then handleFaceAuthMediaResult, uploadFaceAuthImage,
     * handleUploadFaceAuthResult and updateUserFace.
     */
    public final void sendFaceAuthMedia(List<MediaItem> mediaDataList) {
        DialogUtil.showProgress(this.mContext, WwUtil.getString(ResourceIds11.face_uploading_second));
        AlbumEngine.getInstance().sendMedias(mediaDataList, (status, sendDataList) -> handleFaceAuthMediaResult(status, sendDataList), this.mCompressMode, 0.75d);
    }

    /**
     * The rotation is taken once, at start, and kept for the review that follows. Locking the
     * screen after recording begins keeps that rotation valid until stopRecordingAndPreview
     * unlocks it.
     */
    public final void startRecording() {
        resetRecordTime();
        int rotate = this.mOrientation + getCurrentRotation();
        this.mViews.roiPreview.startRecord(rotate);
        this.mOrientationWhenRecording = rotate;
        startRecordingTimer();
        forbidScreenRotate();
    }

    /**
     * Taps over the top bar or below the top of the bottom bar are ignored and return false. The
     * ring centre is kept half a ring width from the left, right and top edges: with a 120 px ring
     * a tap at x = 30 is centred at 60, so setX gets 0. The ring shrinks to 0.6 and then blinks,
     * 400 ms for each step, and hides when the blink ends.
     */
    public final boolean focusAt(float x, float y) {
        float paddingLeft;
        float paddingTop;
        Log.i(TAG, "handlerFoucs x:" + x + " y:" + y);
        if (y < ((float) this.mViews.topBar.getBottom())) {
            return false;
        }
        if (y > ((float) this.mViews.bottomBar.getTop())) {
            return false;
        }
        AnimatorSet animatorSet = this.focusViewAnimatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        this.mViews.focusView.setVisibility(0);
        if (x < ((float) (this.mViews.focusView.getWidth() / 2))) {
            paddingLeft = (float) (this.mViews.focusView.getWidth() / 2);
        } else {
            paddingLeft = x;
        }
        if (paddingLeft > ((float) (WwUtil.getScreenWidth() - (this.mViews.focusView.getWidth() / 2)))) {
            paddingLeft = (float) (WwUtil.getScreenWidth() - (this.mViews.focusView.getWidth() / 2));
        }
        if (y < ((float) (this.mViews.focusView.getWidth() / 2))) {
            paddingTop = (float) (this.mViews.focusView.getWidth() / 2);
        } else {
            paddingTop = y;
        }
        this.mViews.focusView.setX(paddingLeft - ((float) (this.mViews.focusView.getWidth() / 2)));
        this.mViews.focusView.setY(paddingTop - ((float) (this.mViews.focusView.getHeight() / 2)));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.mViews.focusView, "scaleX", 1.0f, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.mViews.focusView, "scaleY", 1.0f, 0.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.mViews.focusView, "alpha", 1.0f, 0.4f, 1.0f, 0.4f, 1.0f, 0.4f, 1.0f);
        this.focusViewAnimatorSet = new AnimatorSet();
        this.focusViewAnimatorSet.play(scaleX).with(scaleY).before(alpha);
        this.focusViewAnimatorSet.setDuration(400L);
        this.focusViewAnimatorSet.start();
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                CustomCameraActivity.this.mViews.focusView.setVisibility(4);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        return true;
    }

    /**
     * Turns the mode, tool and flash buttons by the negative device rotation over 300 ms, so their
     * icons stay upright: a rotation of 90 turns them to −90.
     */
    public final void rotateButtons() {
        int rotate = this.mOrientation + getCurrentRotation();
        float current = (float) (-rotate);
        ObjectAnimator rotationBtn = ObjectAnimator.ofFloat(this.mViews.modeButton, "rotation", current);
        ObjectAnimator rotationPreview = ObjectAnimator.ofFloat(this.mViews.toolButton, "rotation", current);
        ObjectAnimator rotationFlash = ObjectAnimator.ofFloat(this.mViews.flashButton, "rotation", current);
        AnimatorSet as = new AnimatorSet();
        as.playTogether(rotationBtn, rotationPreview, rotationFlash);
        as.setDuration(300L);
        as.start();
    }

    /**
     * Resets the transient views first (play controls, video views, photo, focus ring, flash
     * cover, recording bar), then sets bars and buttons for the state. Both preview states restart
     * the camera preview. Nothing happens while the preview is missing.
     */
    public final void updateView() {
        if (this.mViews.roiPreview == null) {
            Log.e(TAG, "roiPreview is null");
            return;
        }
        Log.i(TAG, "updateView" + this.mCameraState);
        this.mViews.captureButton.setEnabled(true);
        this.mViews.captureButton.setCameraState(this.mCameraState);
        this.mViews.playButton.setVisibility(4);
        this.mViews.playControlBar.setVisibility(4);
        this.mViews.roiPreview.setVisibility(0);
        this.mViews.focusView.setVisibility(4);
        this.mViews.flashCover.setVisibility(4);
        this.mViews.portraitVideoView.setVisibility(4);
        this.mViews.landscapeVideoView.setVisibility(4);
        this.mViews.photoPreview.setVisibility(4);
        this.mViews.recordingBar.setVisibility(4);
        setFullScreenMode(false);
        int i = this.mCameraState;
        if (i != 1) {
            if (i == 2) {
                this.mViews.flashButton.setVisibility(0);
                this.mViews.closeButton.setVisibility(0);
                this.mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.recording_bar_bg));
                this.mViews.bottomBar.setBackgroundColor(ColorUtil.withAlpha(WwUtil.getColor(ColorRes3.bar_bg), 0.3f));
                Button button = this.mViews.modeButton;
                if (this.mParam.needTakePhoto) {
                    // From the JS API the mode button is removed (GONE); otherwise it offers
                    // switching to photo.
                    button.setVisibility(!this.isFromJsApi ? 0 : 8);
                    this.mViews.modeButton.setBackgroundResource(DrawableRes2.switch_to_photo_button);
                } else {
                    button.setVisibility(4);
                }
                this.mViews.toolButton.setVisibility(0);
                this.mViews.toolButton.setBackgroundResource(DrawableRes2.switch_camera_button);
                this.mViews.roiPreview.startPreview();
            } else if (i == 3) {
                this.mViews.flashButton.setVisibility(0);
                this.mViews.closeButton.setVisibility(8);
                this.mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.recording_bar_bg));
                this.mViews.bottomBar.setBackgroundColor(ColorUtil.withAlpha(WwUtil.getColor(ColorRes3.bar_bg), 0.3f));
                this.mViews.modeButton.setVisibility(8);
                this.mViews.toolButton.setVisibility(8);
                this.mViews.recordingBar.setVisibility(0);
            } else if (i == 4) {
                this.mViews.photoPreview.setImageBitmap(this.mCaptureBitmap);
                this.mViews.photoPreview.setVisibility(0);
                this.mViews.closeButton.setVisibility(8);
                this.mViews.flashButton.setVisibility(8);
                this.mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.bar_bg));
                this.mViews.bottomBar.setBackgroundColor(WwUtil.getColor(ColorRes3.bar_bg));
                this.mViews.modeButton.setBackgroundResource(DrawableRes2.retake_button);
                this.mViews.modeButton.setVisibility(0);
                if (this.mParam.needEditPhoto) {
                    this.mViews.toolButton.setVisibility(0);
                    this.mViews.toolButton.setBackgroundResource(DrawableRes2.edit_photo_button);
                } else {
                    this.mViews.toolButton.setVisibility(4);
                }
            } else if (i == 5) {
                this.mViews.closeButton.setVisibility(8);
                this.mViews.flashButton.setVisibility(8);
                this.mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.recording_bar_bg));
                this.mViews.bottomBar.setBackgroundColor(ColorUtil.withAlpha(WwUtil.getColor(ColorRes3.bar_bg), 0.3f));
                this.mViews.modeButton.setBackgroundResource(DrawableRes2.retake_button);
                this.mViews.modeButton.setVisibility(0);
                this.mViews.toolButton.setVisibility(8);
                if (isPortrait(this.mOrientationWhenRecording)) {
                    this.mViews.portraitVideoView.setVisibility(0);
                } else {
                    this.mViews.landscapeVideoView.setVisibility(0);
                }
                this.mViews.playButton.bringToFront();
                this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_pause);
            }
        } else {
            // The flash cover is visible but transparent, so fadeCoverView can blink it. Cover
            // mask and texts show only when enableCover is set.
            this.mViews.flashCover.setVisibility(0);
            this.mViews.flashCover.setAlpha(0.0f);
            this.mViews.flashButton.setVisibility(0);
            this.mViews.closeButton.setVisibility(0);
            if (this.mParam.enableCover) {
                if (this.mParam.coverMaskResId > 0) {
                    this.mViews.coverMask.setVisibility(0);
                }
                if (!StringUtils3.isBlankString(this.mParam.coverText1)) {
                    this.mViews.coverText1.setVisibility(0);
                }
                if (!StringUtils3.isBlankString(this.mParam.coverText2)) {
                    this.mViews.coverText2.setVisibility(0);
                }
            }
            this.mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.bar_bg));
            this.mViews.bottomBar.setBackgroundColor(WwUtil.getColor(ColorRes3.bar_bg));
            if (this.mParam.needShootingVideo) {
                this.mViews.modeButton.setVisibility(0);
                this.mViews.modeButton.setBackgroundResource(DrawableRes2.switch_to_video_button);
            } else {
                this.mViews.modeButton.setVisibility(4);
            }
            this.mViews.toolButton.setVisibility(0);
            this.mViews.toolButton.setBackgroundResource(DrawableRes2.switch_camera_button);
            this.mViews.roiPreview.startPreview();
        }
    }

    /**
     * The permission tip is cleared and hidden, and the cover views are shown again from mParam.
     */
    public final void showPreviewViews() {
        if (this.mViews.roiPreview != null) {
            this.mViews.roiPreview.setVisibility(0);
        }
        this.mViews.permissionTips.setText("");
        this.mViews.permissionTips.setVisibility(8);
        updateCoverTexts();
    }

    public final void requestRecordPermission() {
        checkRecordPermission(z -> onRecordPermissionResult(z));
    }

    /**
     * Tapping the tip opens the app's settings; the cover views are hidden so the tip stands
     * alone.
     */
    public final void showNoCameraPermission() {
        this.mViews.permissionTips.setVisibility(0);
        this.mViews.permissionTips.setText(ResourceIds11.camera_no_permission_tips);
        this.mViews.permissionTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.openAppSettings(CustomCameraActivity.this);
            }
        });
        hideCoverViews();
    }

    public final void hideCoverViews() {
        this.mViews.coverText1.setVisibility(8);
        this.mViews.coverText2.setVisibility(8);
        this.mViews.coverMask.setVisibility(8);
    }

    /**
     * Blinks the flash cover from transparent to opaque and back in 200 ms as shutter feedback.
     */
    public final void fadeCoverView() {
        ObjectAnimator fadeCover = ObjectAnimator.ofFloat(this.mViews.flashCover, "Alpha", 0.0f, 1.0f, 0.0f);
        fadeCover.setDuration(200L);
        fadeCover.start();
    }

    /**
     * Photo preview unless started from the JS API, else video preview when video is allowed.
     * Params allowing neither show a toast and finish.
     */
    public void initCameraState() {
        if (this.mParam.needTakePhoto && !this.isFromJsApi) {
            this.mCameraState = 1;
        } else if (this.mParam.needShootingVideo) {
            this.mCameraState = 2;
        } else {
            ToastUtil2.showToast("initCameraState error!", 0);
            finish();
        }
    }

    /**
     * While recording, recording and preview both stop. Otherwise only the preview stops and the
     * state goes back to video preview. Either way the screen orientation lock is lifted.
     */
    public final void stopRecordingAndPreview() {
        cancelRecordingTimer();
        if (this.mViews.roiPreview.isRecording()) {
            this.mViews.roiPreview.stopRecord();
            this.mViews.roiPreview.stopPreview();
        } else {
            this.mViews.roiPreview.stopPreview();
            this.mCameraState = 2;
            updateView();
        }
        recoverScreenRotate();
    }

    /**
     * Autofocus is requested only when the user has not tapped a focus point.
     */
    public final void takePicture() {
        com.tencent.wework.filescan.api.BasicCameraPreview preview = this.mViews.roiPreview;
        if (preview == null) {
            return;
        }
        preview.takePicture(this.iPictureCallback, !this.mIsManualFocus);
    }

    /**
     * Ignored until initData sets instance; each change re-rotates the buttons.
     */
    @Override
    public void onOrientationChange(int orient) {
        if (this.instance == null) {
            return;
        }
        this.mOrientation = orient;
        Logger7.debug(TAG, "onOrientationChange", orient);
        rotateButtons();
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        OrientationManager orientationManager = this.instance;
        if (orientationManager != null) {
            orientationManager.startListening(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        OrientationManager orientationManager = this.instance;
        if (orientationManager != null) {
            orientationManager.stopListening();
        }
    }

    /**
     * Maps Surface rotation values 1, 2 and 3 to 90, 180 and 270 degrees, and anything else to 0.
     */
    public final int getCurrentRotation() {
        switch (((WindowManager) getSystemService("window")).getDefaultDisplay().getRotation()) {
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger7.debug(TAG, "onConfigurationChanged");
        // rebuild the preview unless a video is being recorded or reviewed
        boolean imagePreview = this.mCameraState != 5 && (this.mCameraState != 3 || !this.cameraGranted);
        if (imagePreview && this.mViews.roiPreview != null) {
            // The current front or back camera carries over to the rebuilt preview.
            boolean frontCamera = this.mViews.roiPreview.isFrontCamera();
            this.mViews.roiPreview.stopPreview();
            this.mViews.roiPreview.release();
            initPreviewView();
            this.mViews.roiPreview.setInitFaceCamera(frontCamera);
        }
    }

    /**
     * Reads the param, or makes a default one, then restores the remembered camera and reads the
     * intent extras. Data and views are set up, and the camera preview is built only when
     * permissions are present; otherwise onResume builds it once they are granted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds6.custom_camera_layout);
        // FLAG_KEEP_SCREEN_ON (128) keeps the display on while the camera screen is open.
        getWindow().addFlags(128);
        DensityUtil.setTransparentStatusBar(this, false);
        overridePendingTransition(AnimRes6.camera_enter, AnimRes6.camera_exit);
        this.mContext = this;
        if (getIntent() != null) {
            this.mParam = (CustomCameraActivity_Param) getIntent().getParcelableExtra("param");
        }
        if (this.mParam == null) {
            this.mParam = new CustomCameraActivity_Param();
        }
        if (this.mParam.usePreCamera) {
            // With usePreCamera, the remembered front or back choice for this caller's key
            // replaces frontCamera, which stays the default when nothing is stored.
            this.mParam.frontCamera = ConfigFactory.getInstance().getCommonConfig().getBoolean(KEY_USE_PRE_CAMERA + this.mParam.usePreCameraKey, this.mParam.frontCamera);
        }
        if (getIntent() != null) {
            this.mCameraScenes = getIntent().getIntExtra("key_camera_scenes", 0);
            boolean z = true;
            // mCameraState still holds its initial 1 here, so isFromJsApi follows
            // param.isFromJsapi. initCameraState in initData sets the state again afterwards.
            if (!this.mParam.isFromJsapi && this.mCameraState != 2) {
                z = false;
            }
            this.isFromJsApi = z;
            this.mCameraState = !this.isFromJsApi ? 1 : 2;
            // The intent extra is read first, and a CustomCameraActivity_Param in "param" then
            // overrides it with its maxRecordTime.
            this.maxRecordTime = getIntent().getIntExtra(CameraOptions.KEY_RECORD_TIME, this.maxRecordTime);
            this.mIsVideoCompress = getIntent().getBooleanExtra("key_video_need_compress", false);
            this.mVideoCompressQuality = getIntent().getStringExtra("key_video_compress_quality");
            this.mVideoCompressBitrate = getIntent().getIntExtra("key_video_compress_bitrate", 0);
            this.mVideoCompressFps = getIntent().getIntExtra("key_video_compress_fps", 0);
            this.mVideoCompressResolution = getIntent().getFloatExtra("key_video_compress_resolution", 0.0f);
            Parcelable param = getIntent().getParcelableExtra("param");
            if (param instanceof CustomCameraActivity_Param) {
                this.maxRecordTime = ((CustomCameraActivity_Param) param).maxRecordTime;
            }
        }
        initData();
        initUI();
        if (!checkPermissionsForMode()) {
            Logger7.info(TAG, "has not camera permisionn");
            showNoCameraPermission();
            return;
        }
        this.cameraGranted = true;
        initPreviewView();
        updateView();
    }

    @Override
    public void onDestroy() {
        // Recording is stopped and the camera released before playback cleanup.
        if (this.mViews.roiPreview != null) {
            this.mViews.roiPreview.stopRecord();
            this.mViews.roiPreview.release();
        }
        cancelPlayVideoTimer();
        // Under the same lock and token as stopVideo, so a playback thread still starting builds
        // no player after this.
        synchronized (this.mPlayerLock) {
            this.mPlayVideoToken++;
            if (this.mMediaPlayer != null) {
                this.mMediaPlayer.release();
                this.mMediaPlayer = null;
            }
        }
        super.onDestroy();
    }

    /**
     * In video review, the position is remembered; playing video is paused, and video that was
     * already paused is flagged so resume keeps it paused. A running recording is finished into
     * review and copied to the album when that is enabled. The camera preview stops whenever
     * permission is held.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mCameraState == 5 && this.mMediaPlayer != null) {
            this.lastPosition = this.mMediaPlayer.getCurrentPosition();
            if (this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.pause();
                this.mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_play);
            } else {
                this.isMediaPause = true;
            }
        }
        if (this.mCameraState == 3 && this.cameraGranted) {
            stopRecordingAndPreview();
            this.mCameraState = 5;
            updateView();
            this.mMediaData.videoPath = this.mViews.roiPreview.getVideoPath();
            saveMediaToAlbum();
        }
        if (this.cameraGranted) {
            this.mViews.roiPreview.stopPreview();
        }
    }

    /**
     * Preview states restart the camera preview if it is not running. Video review rebuilds the
     * player at the position saved in onPause, with the icon showing whether it stays paused.
     */
    public final void resumeCameraState() {
        int i = this.mCameraState;
        if (i == 1 || i == 2) {
            if (!this.mViews.roiPreview.isPreviewing()) {
                this.mViews.roiPreview.startPreview();
            }
        } else if (i == 5) {
            this.mViews.roiPreview.setBackgroundColor(-16777216);
            stopVideo();
            playVideo(this.mViews.roiPreview.getVideoFirstFrame(), this.lastPosition);
            this.mViews.playButton.setBackgroundResource(this.isMediaPause ? DrawableRes2.ic_video_play : DrawableRes2.ic_video_pause);
            this.lastPosition = 0;
        }
    }

    /**
     * Re-checks permissions on each resume. Missing permissions show the tip and blacken the
     * preview. Otherwise the preview is built if onCreate could not build it, the state is resumed
     * and the screen redrawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!PermissionHelper.hasPermissions(this)) {
            showNoCameraPermission();
            this.cameraGranted = false;
            if (this.mViews.roiPreview != null) {
                this.mViews.roiPreview.setBackgroundColor(-16777216);
            }
        } else {
            showPreviewViews();
            this.cameraGranted = true;
            if (this.mViews.roiPreview == null) {
                initPreviewView();
            }
            resumeCameraState();
            updateView();
        }
        setFullScreenMode(false);
    }

    /**
     * 1 and 2 have their own texts; any other code gets the default update failure text.
     */
    public final String getFaceErrorText(int errorCode) {
        String errorText = WwUtil.getString(ResourceIds11.face_update_failed_default);
        if (errorCode == 1) {
            return WwUtil.getString(ResourceIds11.face_update_error_one);
        }
        if (errorCode == 2) {
            return WwUtil.getString(ResourceIds11.face_update_error_two);
        }
        return errorText;
    }

    /**
     * Compresses a video off the main thread and hands the path to send, compressed or original,
     * to confirmSendVideo on the main thread.
     */
    public class VideoCompressTask extends AsyncTask<String, Void, String> {
        public String compressedPath;
        public String videoCoverPath;

        @Override
        public String doInBackground(String... parms) {
            String compressedTmp = null;
            // Fewer than three parameters returns null at once, leaving both fields unset.
            if (parms == null || parms.length < 3) {
                Logger2.w(CustomCameraActivity.TAG, "null == params", parms != null ? parms.length : 0);
                return null;
            }
            String url = parms[0];
            String outputPath = parms[1];
            String coverPath = parms[2];
            Logger2.i(CustomCameraActivity.TAG, "VideoCompressTask execute", url, outputPath, coverPath);
            try {
                VideoCompressor.compress(url, outputPath);
                compressedTmp = outputPath;
            } catch (Throwable e) {
                Log.d(CustomCameraActivity.TAG, "VideoCompressTask compressing error:", e);
            }
            // fall back to the original video when compression produced nothing
            if (FileUtil.getFileSize(compressedTmp) > 0) {
                url = compressedTmp;
            }
            // Fields carry the result to onPostExecute, which passes them to confirmSendVideo.
            this.compressedPath = url;
            this.videoCoverPath = coverPath;
            return url;
        }

        @Override
        public void onPostExecute(String result) {
            CustomCameraActivity.this.confirmSendVideo(this.compressedPath, this.videoCoverPath);
        }
    }

    /**
     * Holder for the screen's views, filled by initUI except roiPreview (initPreviewView) and
     * progressDialog (sendMediaList).
     */
    public static class Views {
        public RelativeLayout extraLayout;
        public RelativeLayout topBar;
        public Button closeButton;
        public Button flashButton;
        public RelativeLayout bottomBar;
        public CustomCameraButton captureButton;
        public Button modeButton;
        public Button toolButton;
        public com.tencent.wework.filescan.api.BasicCameraPreview roiPreview;
        public ConfigurableTextView permissionTips;
        public ImageView photoPreview;
        public View flashCover;
        public VideoView portraitVideoView;
        public VideoView landscapeVideoView;
        public Button playButton;
        public Dialog progressDialog = null;
        public CustomCameraFocusView focusView;
        public RelativeLayout recordingBar;
        public MaskedImageView recordingDot;
        public ConfigurableTextView recordingTime;
        public LinearLayout playControlBar;
        public ConfigurableTextView playCurrentTime;
        public ConfigurableTextView playTotalTime;
        public SeekBar playSeekBar;
        public TextView coverText1;
        public TextView coverText2;
        public ImageView coverMask;

        public Views() {
        }
    }
}
