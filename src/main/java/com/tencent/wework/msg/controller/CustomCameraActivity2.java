package com.tencent.wework.msg.controller;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.launch.BitmapRenderParams;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.MaskedImageView;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.views.CustomCameraButton;
import com.tencent.wework.msg.views.CustomCameraFocusView;
import com.tencent.wework.msg.views.seekbar.EditVideoSeekBarView;
import com.tencent.wework.permissionutil.IPermission;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import moai.ocr.camera.BasicCameraPreview;

import opengl.GLTextureView;

import unnamed.AccountProvider;
import unnamed.ActivityListener;
import unnamed.AlbumBucketLoader;
import unnamed.AlbumEngine;
import unnamed.AnimRes6;
import unnamed.AppConfig;
import unnamed.ContextInitializer;
import unnamed.AttrRes;
import unnamed.BaseDialogUtil;
import unnamed.CameraConfig;
import unnamed.CameraMediaData;
import unnamed.CameraPreview;
import unnamed.ColorRes3;
import unnamed.ColorUtil;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.DateUtil3;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.FileTypeUtil;
import unnamed.ImageUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MediaItem;
import unnamed.MessageManager;
import unnamed.MotionFocusDetector;
import unnamed.NoAuthConfigApi;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ThreadUtil;
import unnamed.ThumbBarSeekListener;
import unnamed.ToastUtil2;
import unnamed.VideoCompressBridge;
import unnamed.VideoCompressor;
import unnamed.VideoCutHelper;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.VoipManager;
import unnamed.WaterMarkHelper;
import unnamed.WatermarkHelper;
import unnamed.WxAppProvider;

/**
 * The activity is its own click listener for every button and video view and its own thumb-bar
 * listener for the trim seek bar, so onClick and the onSeekStart, onSeekEnd and onRangeChanged
 * callbacks all arrive here and must check mCameraState themselves.
 */
@SwipeBackAttribute(1)
public class CustomCameraActivity2 extends SuperActivity implements ActivityListener.OrientationListener, View.OnClickListener, ThumbBarSeekListener {

    /**
     * Builds the launch intent with the parameters under the "param" extra, which is the key
     * onCreate reads back with getParcelableExtra; an intent without it makes onCreate fall back
     * to a default parameter object.
     */
    public static Intent createStartIntent(final Context context,
                                           final CustomCameraActivity_Param param) {
        final Intent intent = new Intent(context, CustomCameraActivity2.class);
        intent.putExtra("param", param);
        return intent;
    }

    @Override
    public void finish() {
        // Applies the same enter and exit transition that onCreate applies, so opening and closing
        // the screen use matching animations.
        super.finish();
        overridePendingTransition(AnimRes6.camera_enter,
                AnimRes6.camera_exit);
    }

    @Override
    public void onOrientationChange(int currentOrientation) {
        // Orientation callbacks that arrive before initData has stored the ActivityListener are
        // ignored.
        if (this.instance == null) {
            return;
        }

        // mOrientation is read later by the button rotation, the watermark, the photo rotation in
        // iPictureCallback and the crop in cropBitmapForPreview, and startRecording copies it into
        // mOrientationWhenRecording.
        this.mOrientation = currentOrientation;
        Logger2.info(TAG, "onOrientationChange " + this.mOrientation);
        rotateViewsToOrientation();
    }

    /**
     * Counter-rotates the left, right and flash buttons by the negative device angle over 300 ms
     * so their icons stay upright while the layout itself stays fixed; for example, an orientation
     * of 90 animates each button to a rotation of -90. The watermark helper receives the raw,
     * unnegated angle.
     */
    public final void rotateViewsToOrientation() {
        final ObjectAnimator viewRotationAnimator = ObjectAnimator.ofFloat(mViews.leftButton, "rotation",
                -this.mOrientation);
        final ObjectAnimator buttonRotationAnimator = ObjectAnimator.ofFloat(mViews.rightButton, "rotation",
                -this.mOrientation);
        final ObjectAnimator markViewRotationAnimator = ObjectAnimator.ofFloat(mViews.flashButton, "rotation",
                -this.mOrientation);
        final AnimatorSet rotationAnimatorSet = new AnimatorSet();
        rotationAnimatorSet.playTogether(viewRotationAnimator, buttonRotationAnimator, markViewRotationAnimator);
        rotationAnimatorSet.setDuration(300);
        rotationAnimatorSet.start();
        watermarkHelper.setOrientation(mOrientation);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initUI runs, because initUI looks up every control by id.
        setContentView(ResourceIds6.custom_camera_layout);

        overridePendingTransition(AnimRes6.camera_enter,
                AnimRes6.camera_exit);

        if (getIntent() != null) {
            // A missing intent or missing extra leaves mParam null, which the next check replaces.
            mParam = (CustomCameraActivity_Param) getIntent().getParcelableExtra("param");
        }

        // With a default parameter object, initCameraState decides the start state; if the object
        // enables neither photos nor video, that method shows an error toast and calls finish.
        if (mParam == null) {
            mParam = new CustomCameraActivity_Param();
        }

        // 优先使用上次摄像头的偏好
        if (mParam.usePreCamera) {
            // The stored choice is keyed by KEY_USE_PRE_CAMERA plus usePreCameraKey, so callers
            // with different keys keep separate front or back preferences; flipCamera writes the
            // same key, and the current frontCamera value is the default when nothing is stored
            // yet.
            mParam.frontCamera = ConfigFactory.getInstance()
                    .getCommonConfig()
                    .getBoolean(KEY_USE_PRE_CAMERA + mParam.usePreCameraKey, mParam.frontCamera);
        }

        // initData sets the start state, flash mode, duration limit, compression flag and CameraX
        // choice, and initUI then finds the views; both must finish before initCameraPreview,
        // which reads isOpenCamerax and mMaxRecordTimeMs, and before updateViewForState, which
        // touches the views.
        initData();
        initUI();

        // checkCameraPermission returns only whether the permission is already held. When it is
        // not, the request's later result goes to permissionCallback, which only shows the preview
        // area; the camera preview itself is then built in onResume.
        if (!checkCameraPermission()) {
            Logger2.info(TAG, "has not camera permisionn");
            showNoPermissionView();
        } else {
            Logger2.info(TAG, "has camera permisionn");
            cameraGranted = true;

            // The preview is created only after the permission check passes, so mViews.roiPreview
            // stays null on a device that has not granted the camera.
            initCameraPreview();
            updateViewForState(mCameraState);
        }
    }

    @Override
    public Integer getNavigationBackgroundDefaultColor() {
        return WwUtil.getColor(ColorRes3.navigation_bg);
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroy() {
        Logger2.info(TAG, "onDestroy");

        // Recording is stopped before release so an in-progress file is closed before the camera
        // is let go.
        if (this.mViews.roiPreview != null) {
            this.mViews.roiPreview.stopRecord();
            this.mViews.roiPreview.release();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mViews.progressDialog != null) {
            mViews.progressDialog.dismiss();
        }
        // Clearing the listener stops orientation callbacks from reaching a destroyed activity
        // through the shared ActivityListener.
        if (this.instance != null) {
            this.instance.setOrientationListener(null);
        }
        // The motion detector is stopped only when initUI started it, which is what
        // mMotionFocusStarted records.
        if (mMotionFocusStarted) {
            MotionFocusDetector.getInstance().stop();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger2.info(TAG, "onPause");
        Logger2.info("BasicCameraXPreviewView_Log", "CustomCameraActivity onPause");
        super.onPause();
        // Leaving the screen while recording ends the recording as if it had finished: the state
        // moves to video preview, the recorded path is kept in mMediaData and saveMediaToAlbum
        // copies it, though that method returns at once unless the caller asked for album saving.
        if (this.mCameraState == CAMERA_STATE_VIDEO_RECORDING
                && this.cameraGranted) {
            stopRecording();
            updateViewForState(CAMERA_STATE_VIDEO_PREVIEW);
            mMediaData.videoPath = this.mViews.roiPreview.getVideoPath();
            saveMediaToAlbum();
        } else if ((this.mCameraState == CAMERA_STATE_VIDEO_PREVIEW && this.cameraGranted)
                || this.mCameraState == CAMERA_STATE_VIDEO_CUT) {
            // Playback is stopped and its MediaPlayer released in video preview or cut mode;
            // resumePreview in onResume starts a new player for the same path.
            stopVideoPlayback();
        }

        // The preview is stopped only when the camera was granted, because without that grant
        // mViews.roiPreview may never have been created.
        if (this.cameraGranted) {
            mViews.roiPreview.stopPreview();
        }
        // For the OpenGL preview, the renderer is told its surface is gone and rendering is
        // paused; onResume calls resumeRender to undo the pause.
        if (mViews.roiPreview instanceof BasicCameraGLPreview) {
            final GLTextureView.Renderer render = ((BasicCameraGLPreview) mViews.roiPreview).getRender();
            if (render != null) {
                render.onSurfaceDestroyed();
            }

            ((BasicCameraGLPreview) mViews.roiPreview).pauseRender();
        }
        // Resetting the trim bar drops any range being edited, since the playback it was tied to
        // has just been stopped.
        mViews.editVideoSeekBar.reset();
    }

    @Override
    public void onResume() {
        Logger2.info(TAG, "onResume");

        super.onResume();

        // CAMERA is checked on every resume, so a grant or revoke made while the screen was in the
        // background takes effect here.
        final List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.CAMERA);
        // checkNoPermitPermissions returns the permissions not yet granted, so a non-zero length
        // means the camera is still denied.
        if (WwUtil.getArrayLength(IPermission.get().checkNoPermitPermissions(this, WwUtil.listToArray(permissionList))) > 0) {
            Logger2.info(TAG, "has not camera permisionn");
            showNoPermissionView();
            cameraGranted = false;
        } else {
            Logger2.info(TAG, " onResume getHasStartCamera " + this.mViews.roiPreview);

            showPreviewView();
            cameraGranted = true;

            // This is where the preview is first built when onCreate ran without the permission.
            if (this.mViews.roiPreview == null) {
                initCameraPreview();
            }

            // resumePreview restarts the live preview in the two capture states and restarts
            // playback in video preview or cut mode.
            resumePreview();

            updateViewForState(mCameraState);

        }
        // The only branch that acts is for the OpenGL preview, whose rendering is resumed to match
        // pauseRender in onPause.
        if (!isOpenCamerax || !(this.mViews.roiPreview instanceof BasicCameraXPreviewView)) {
            if (mViews.roiPreview instanceof BasicCameraGLPreview) {
                ((BasicCameraGLPreview) mViews.roiPreview).resumeRender();
            }
        }

        setStatusBarMode(false);

    }

    /**
     * The orientation listener runs only between onStart and onStop, so rotation updates stop
     * while the screen is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.instance != null) {
            this.instance.start(this);
        }
    }

    @Override
    public void onStop() {
        Logger2.info(TAG, "onStop");
        super.onStop();

        if (this.instance != null) {
            this.instance.stop();
        }

    }

    /**
     * Holds the bitmap last passed to playVideo; resetCaptureState clears it together with the
     * other per-capture data.
     */
    private Bitmap mVideoFirstFrame;

    /**
     * Called when the user stops recording (endShooting) and when the recording timer passes the
     * maximum length.
     */
    public void stopRecordAndPreviewVideo() {
        Logger2.warn(TAG, "recording err stopRecordAndPreviewVideo");
        // With CameraX, the stop is only requested here; the switch to video preview and the
        // playback start happen in the video-saved callback set up in initCameraPreview, once the
        // file has been written.
        if (isOpenCamerax && mViews.roiPreview instanceof BasicCameraXPreviewView) {
            cancelRecordingTimer();
            stopRecording();
            resetSeekProgress();
        } else {
            cancelRecordingTimer();
            stopRecording();
            resetSeekProgress();
            updateViewForState(CAMERA_STATE_VIDEO_PREVIEW);
            // For the other previews the file is read right away: the path goes into mMediaData
            // and playback starts from it.
            mMediaData.videoPath = this.mViews.roiPreview.getVideoPath();
            playVideo(mViews.roiPreview.getVideoFirstFrame());
        }
    }

    /**
     * Stops the recording timer, then the recording and the preview; the preview is stopped as
     * well so the playback view can take over.
     */
    public final void stopRecording() {
        Logger2.info(TAG, "stopRecord");
        cancelRecordingTimer();
        if (mViews.roiPreview.isRecording()) {
            mViews.roiPreview.stopRecord();
            mViews.roiPreview.stopPreview();
        } else {
            // When nothing is recording, the preview is still stopped and the state goes back to
            // video capturing.
            mViews.roiPreview.stopPreview();
            updateViewForState(CAMERA_STATE_VIDEO_CAPTURING);
        }
    }

    /**
     * Counts every tap on the top bar since the last toggle; nothing else resets it, so the eight
     * taps need not come in quick succession.
     */
    private int mClickHeadCount = 0;

    /**
     * Number of top-bar taps that toggles the stored autofocus preference.
     */
    private static final int CONTINOUS_CLICK_COUNT = 8;

    @Override
    public void onClick(final View view) {
        if (view.getId() == ViewIds4.top_bar) {
            mClickHeadCount += 1;
            if (mClickHeadCount >= CONTINOUS_CLICK_COUNT) {
                // The toggle is computed from isAutoFocusEnabled, so it starts from the effective
                // setting, then stores the new value and shows a toast naming the new state.
                final boolean newAutoFocus = !isAutoFocusEnabled();
                setAutoFocusPreference(newAutoFocus);
                ToastUtil2.show(newAutoFocus ?
                        WwUtil.getString(ResourceIds11.auto_focus_on) :
                        WwUtil.getString(ResourceIds11.auto_focus_off), Toast.LENGTH_SHORT);
                mClickHeadCount = 0;
            }

        } else if (view.getId() == ViewIds4.cancel_button) {
            Logger2.info(TAG, "click cancelButton", this.mCameraState);
            finish();
        } else if (view.getId() == ViewIds4.flash_button) { // 闪光灯
            updateFlashState();
        } else if (view.getId() == ViewIds4.left_button) {
            Logger2.info(TAG, "click leftButton", this.mCameraState);
            // The left button has a different job in each state: back to capturing from the photo
            // review, back to capturing from the video review, switch from video to photo, or in
            // photo capture either switch to video or toggle beauty mode.
            switch (this.mCameraState) {
                case CAMERA_STATE_PIC_PREVIEW:
                    retakeFromPreview();
                    break;
                case CAMERA_STATE_VIDEO_PREVIEW:
                    resumeVideoPreview();
                    break;
                case CAMERA_STATE_VIDEO_CAPTURING:
                    updateViewForState(CAMERA_STATE_PICTURE_CAPTURING);
                    break;
                case CAMERA_STATE_PICTURE_CAPTURING:
                    if (mParam.needShootingVideo) {
                        updateViewForState(CAMERA_STATE_VIDEO_CAPTURING);
                    } else {
                        // mBeautyOn is static, so the beauty choice outlives this activity for the
                        // rest of the process; re-entering the same state redraws the left button
                        // with the matching icon.
                        mBeautyOn = !mBeautyOn;
                        SS.report(79502610, mBeautyOn ? "checkin_app_photo_beauty_on" : "checkin_app_photo_beauty_off", 1);
                        updateViewForState(CAMERA_STATE_PICTURE_CAPTURING);
                    }
                    break;
                default:
                    break;
            }
            // After any left-button action the flash mode is forced into one that the new state
            // supports, then applied again so the icon and the camera agree; for example, torch
            // becomes auto when switching from video to photo.
            resetFlashForState();
            applyFlashMode(mflashMode);
        } else if (view.getId() == ViewIds4.camera_button) {
            // The central button takes the picture, starts recording, stops recording or confirms
            // the reviewed photo or video, depending on the state.
            switch (this.mCameraState) {
                case CAMERA_STATE_PICTURE_CAPTURING:
                    onTakePictureClick();
                    // The report key records whether the shot was taken with the beauty button
                    // showing and turned on.
                    SS.report(79502610, mViews.leftButton.getVisibility() == View.VISIBLE && mBeautyOn ?
                                    "checkin_app_photo_beauty_punch" : "checkin_app_photo_no_beauty_punch",
                            1);
                    break;
                case CAMERA_STATE_VIDEO_CAPTURING:
                    onShootVideoClick();
                    break;
                case CAMERA_STATE_VIDEO_RECORDING:
                    endShooting();
                    break;
                case CAMERA_STATE_VIDEO_PREVIEW:
                    onConfirmVideoClick();
                    break;
                case CAMERA_STATE_PIC_PREVIEW:
                    onConfirmPhotoClick();
                    break;
                default:
                    break;
            }
        } else if (view.getId() == ViewIds4.right_button) {
            // The right button opens the photo editor in photo review, enters trim mode in video
            // review, and flips the camera in every other state.
            if (this.mCameraState == CAMERA_STATE_PIC_PREVIEW) {
                onMarkClick();
            } else if (this.mCameraState == CAMERA_STATE_VIDEO_PREVIEW) {
                enterCutMode();
            } else {
                flipCamera();
            }
        } else if (view.getId() == ViewIds4.play_button) {
            // The play button and the tap on the portrait video view only act in video preview;
            // the called methods check the state themselves.
            onPlayButtonClick();
        } else if (view.getId() == ViewIds4.portrait_video_view) {
            updateSeekView();
        } else if (view.getId() == ViewIds4.cut_cancel_button) {
            onCancelCutClick();
        } else if (view.getId() == ViewIds4.cut_finish_button) {
            onFinishCutClick();
        }
    }

    /**
     * Handles the flip request for the preview and stores the resulting facing when the caller
     * asked to remember it.
     */
    public final void flipCamera() {
        Logger2.info(TAG, "flipCamera", mCameraState);

        if (this.mViews.roiPreview == null) {
            Logger2.error(TAG, "roiPreview is null");
            return;
        }
        // The right button stays disabled until the first preview frame arrives after the flip, so
        // it cannot be tapped again before that.
        mViews.rightButton.setEnabled(false);
        mViews.roiPreview.setStartWithPreviewCallback(true);
        // This one-shot wrapper removes itself and re-enables the button on the first frame; its
        // start and stop hooks do nothing.
        mViews.roiPreview.setPreviewCallbackWrapper(new CameraPreview.PreviewCallbackWrapper() {
            @Override
            public void takePreview(final byte[] data, final int width, final int height, final int cameraFacing, final int orientation) {
                mViews.roiPreview.setStartWithPreviewCallback(false);
                mViews.roiPreview.setPreviewCallbackWrapper(null);
                mViews.rightButton.setEnabled(true);
            }

            @Override
            public void previewStarted() {

            }

            @Override
            public void previewStopped() {

            }
        });
        mViews.roiPreview.cancelFocus();

        // With CameraX the button is enabled again at once instead of waiting for a frame.
        if (isOpenCamerax) {
            mViews.rightButton.setEnabled(true);
        }


        // 记住最后一次使用的前后置摄像头
        if (mParam.usePreCamera) {
            // The facing is read after the calls above and stored under the same key that onCreate
            // reads when usePreCamera is set.
            final boolean isFrontCamera = mViews.roiPreview.isFrontCamera();
            ConfigFactory.getInstance()
                    .getCommonConfig()
                    .setBoolean(KEY_USE_PRE_CAMERA + mParam.usePreCameraKey, isFrontCamera);
        }
    }

    /**
     * Sets up the MediaPlayer on a worker thread and plays mMediaData.videoPath in a loop on the
     * video view that matches the recording orientation. Callers must set videoPath first, as
     * stopRecordAndPreviewVideo and the CameraX callback do.
     */
    public final void playVideo(Bitmap bitmap) {
        Logger2.info(TAG, "playVideo");
        mVideoFirstFrame = bitmap;
        ThreadUtil.runOnThread(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                try {
                    // An existing player is reset and reused; stopVideoPlayback releases the
                    // player and sets the field to null, so the next call creates a new one.
                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                    } else {
                        mMediaPlayer.reset();
                    }
                    // Any failure here or during prepare is caught below and only logged, which
                    // leaves the screen in video preview with nothing playing.
                    mMediaPlayer.setDataSource(mMediaData.videoPath);

                    mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logVideoViewSizeChange(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                                }
                            });
                        }
                    });
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The display surface is picked by the orientation stored when
                            // recording started, matching the video view that updateViewForState
                            // made visible.
                            if (isPortraitOrientation(mOrientationWhenRecording)) {
                                mMediaPlayer.setDisplay(mViews.portraitVideoView.getHolder());
                            } else {
                                mMediaPlayer.setDisplay(mViews.landscapeVideoView.getHolder());
                            }
                            // The duration is in milliseconds and the seek bar's maximum is set to
                            // it, so progress values are positions in milliseconds; the total
                            // label rounds to whole seconds, for example 14600 ms shows as 15 s.
                            mMediaData.duration = mp.getDuration();
                            mViews.seekBar.setMax((int) mMediaData.duration);
                            mViews.totalTimeText.setText(DateUtil3.formatSeconds(Math.round(mMediaData.duration / 1000f)));
                            mMediaPlayer.start();
                            mIsStopVideo = false;
                            // Every prepare resets both the committed cut range and the loop range
                            // to the whole clip, from 0 to the duration.
                            mCutStartTime = 0;
                            mCutEndTime = mMediaData.duration;
                            mSeekLoopStartTime = mCutStartTime;
                            mSeekLoopEndTime = mCutEndTime;
                            Logger2.debug(TAG, "onPrepared", mSeekLoopStartTime, mSeekLoopEndTime);
                            // The progress timer and the preview visibility are changed on the UI
                            // thread; hiding the camera preview lets the video view show through.
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startPlayTimerTask();
                                    hidePreviewView();
                                }
                            });

                        }
                    });

                    // Every seek, whether from the loop timer, syncCorpInfo or the seek bar,
                    // restarts playback when it completes, so callers can pause, seek and rely on
                    // this to resume.
                    mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            Logger2.debug(TAG, "onSeekComplete");
                            mMediaPlayer.start();
                        }
                    });
                    // Completion only logs, because with looping on it does not end playback.
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Logger2.debug(TAG, "onCompletion", mSeekLoopStartTime);
                        }
                    });
                    // Looping covers the whole file; the play timer enforces the trimmed loop
                    // range by seeking back to its start.
                    mMediaPlayer.setLooping(true); // 设置循环播放
                    mMediaPlayer.prepare();
                } catch (Exception e) {
                    Logger2.error(TAG, "playVideo", e);
                }
            }
        }, "CustomCamera.play");
    }

    /**
     * A missing file is skipped silently, which leaves the activity open without a message.
     */
    public final void sendVideoIfExists(String cutPath, String previewImagePath) {
        if (!FileUtil.exists(cutPath)) {
            return;
        }
        sendMediaFile(cutPath, previewImagePath);
    }

    /**
     * Releases the player first so the file is no longer in use, then either cuts the trimmed
     * range or sends the recording as it is.
     */
    public final void confirmVideo() {
        Logger2.info(TAG, "clickConfirm button");
        stopVideoPlayback();
        mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_paused);
        // isVideoEdited is set only when the user finishes a trim (setPlayRange with 3); a
        // cancelled trim leaves it unchanged.
        if (this.isVideoEdited) {
            cutAndSaveVideo();
        } else {
            confirmMediaAndFinish(false);
        }
    }

    /**
     * Copies the current photo or video to the album path and, on success, points mMediaData at
     * the copy so later steps send or return the copy.
     */
    public final void saveMediaToAlbum() {
        Logger2.info("BasicCameraXPreviewView_Log", "saveMediaToAblum");
        final boolean saveToAlbum = mParam.saveToAlbum;
        if (!saveToAlbum) {
            Logger2.debug(TAG, "saveMediaToAblum saveToAlbum", saveToAlbum);
            return;
        }
        String filePath = null;
        boolean ret = false;
        boolean isAutoSave;
        // The photo branch is chosen only in photo review; every other state, including the
        // onPause path during recording, copies the video.
        if (mCameraState == CAMERA_STATE_PIC_PREVIEW) {
            isAutoSave = ConfigManager2.getInstance()
                    .isAutoSaveImage();
            Logger2.debug(TAG, "saveMediaToAblum isAutoSaveImage", isAutoSave);
            // The extension picks the file type, and the first argument is the negated auto-save
            // setting for that media type.
            filePath = TakePhotoUtil.getSaveFilePath(!isAutoSave, "jpg");
            // A non-empty storePath from the caller replaces the generated path for both photos
            // and videos.
            if (!TextUtils.isEmpty(mParam.storePath)) {
                filePath = mParam.storePath;
            }
            ret = FileUtil.copyFile(mMediaData.imagePath, filePath);
            Logger2.debug(TAG, "saveMediaToAblum image", mMediaData.imagePath, filePath, ret);
        } else {
            isAutoSave = ConfigManager2.getInstance()
                    .isAutoSaveVideo();
            Logger2.debug(TAG, "saveMediaToAblum isAutoSaveVideo", isAutoSave);
            filePath = TakePhotoUtil.getSaveFilePath(!isAutoSave, "mp4");
            if (!TextUtils.isEmpty(mParam.storePath)) {
                filePath = mParam.storePath;
            }
            ret = FileUtil.copyFile(mMediaData.videoPath, filePath);
            Logger2.debug(TAG, "saveMediaToAblum video", mMediaData.videoPath, mMediaData.duration, filePath, ret);
        }
        // On a failed copy a warning toast is shown and mMediaData keeps pointing at the original
        // file.
        if (ret) {
            Logger2.debug(TAG, "saveMediaToAblum filePath", filePath);
            if (mCameraState == CAMERA_STATE_PIC_PREVIEW) {
                mMediaData.imagePath = filePath;
            } else {
                mMediaData.videoPath = filePath;
            }
            // The media scanner is notified only when auto-save is on for this media type.
            if (isAutoSave) {
                TakePhotoUtil.notifyMediaScanner(filePath, WwUtil.appContext);
            }
        } else {
            // The copy result is reported to the user only on failure; success is logged.
            ToastUtil2.showWarning(WwUtil.getString(ResourceIds11.save_to_album_failed), Toast.LENGTH_LONG);
        }
    }

    /**
     * Records the photo's size and type, then either returns its path to the caller or goes
     * through the network and size checks to send it.
     */
    public final void confirmPhoto() {
        Logger2.info(TAG, "clickConfirm button");
        buildPhotoInfo();
        // With needCustomResultMedia the activity finishes with the path under "extra_photo_url"
        // and sends nothing.
        if (mParam.needCustomResultMedia) {
            finishWithExtra("extra_photo_url", mMediaData.imagePath);
        } else {
            checkImageAndSend();
        }
    }

    /**
     * Going back to photo capture restarts the preview (updateViewForState starts it when it is
     * not running) before the previous capture's data is discarded.
     */
    public void retakeFromPreview() {
        updateViewForState(CAMERA_STATE_PICTURE_CAPTURING);

        // Clears the captured bitmap, manual-focus flag, media data and trim bar so the next shot
        // starts clean.
        resetCaptureState();
    }

    public final void onConfirmPhotoClick() {
        // Storage permission is requested only when the caller wants album saving and auto-save
        // for images is on; otherwise the photo is confirmed without any album copy.
        final boolean saveAlbum = mParam.saveToAlbum && ConfigManager2.getInstance().isAutoSaveImage();
        if (saveAlbum) {
            requestStoragePermission(new ICommonBooleanCallback() {
                @Override
                public void onResult(final boolean allowed) {
                    finishPhotoAfterPermission(allowed);
                }
            });
        } else {
            confirmPhoto();
        }
    }

    /**
     * Same split as for photos, using the video auto-save setting and
     * finishRecordingAfterPermission.
     */
    public final void onConfirmVideoClick() {
        final boolean saveAlbum = mParam.saveToAlbum && ConfigManager2.getInstance().isAutoSaveVideo();
        if (saveAlbum) {
            requestStoragePermission(new ICommonBooleanCallback() {
                @Override
                public void onResult(final boolean allowed) {
                    finishRecordingAfterPermission(allowed);
                }
            });
        } else {
            confirmVideo();
        }
    }

    /**
     * The photo is confirmed whether or not storage access was granted; a refusal only skips the
     * album copy and shows a toast.
     */
    private void finishPhotoAfterPermission(boolean allowed) {
        if (allowed) {
            saveMediaToAlbum();
        } else {
            ToastUtil2.showText(WwUtil.getString(ResourceIds11.storage_permission_denied));
        }
        // Runs after saveMediaToAlbum, so on a successful copy confirmPhoto already sees the album
        // path in mMediaData.
        confirmPhoto();
    }

    /**
     * As for photos, the video is confirmed either way; a refusal only skips the album copy.
     */
    private void finishRecordingAfterPermission(boolean allowed) {
        if (allowed) {
            saveMediaToAlbum();
        } else {
            ToastUtil2.showText(WwUtil.getString(ResourceIds11.storage_permission_denied));
        }
        confirmVideo();
    }

    /**
     * Measures the image file; bucket type 3 is used for photos here and for the edited image in
     * onActivityResult, while buildVideoInfo uses 2.
     */
    public final void buildPhotoInfo() {
        mMediaData.size = FileUtil.getFileSize(mMediaData.imagePath);
        mMediaData.bucketType = 3;
        Logger2.info(TAG, "buildPhotoInfo", mMediaData.toString());
    }

    /**
     * Sends the single reviewed photo; it does nothing outside photo review or without a network
     * connection.
     */
    public final void checkImageAndSend() {
        List<CameraMediaData> items = new ArrayList<>(1);
        if (this.mCameraState != CAMERA_STATE_PIC_PREVIEW) {
            Logger2.info(TAG, " checkImageSizeAndSendImage mCameraState error:" + this.mCameraState);
            return;
        }

        // checkNetwork has already shown the no-network dialog when it returns false, so returning
        // here leaves the user on the review screen.
        if (!checkNetwork()) {
            return;
        }

        items.add(mMediaData);
        checkNetworkAndSend(mMediaData.size, items);
    }

    /**
     * Returns false and shows a one-button dialog when there is no connection; the dialog text is
     * loaded once and then reused from mNoNetWorkTips.
     */
    public final boolean checkNetwork() {
        if (!NetworkUtil.isNetworkConnected()) {
            if (StringUtils3.isBlankString(mNoNetWorkTips)) {
                mNoNetWorkTips = WwUtil.getString(ResourceIds11.no_network_tips);
            }
            BaseDialogUtil.showSimpleMessageDialog(this, null, mNoNetWorkTips, WwUtil.getString(ResourceIds11.dialog_ok), null);
            return false;
        }
        return true;
    }

    /**
     * Shows a progress dialog, hands the items to AlbumEngine and, when that reports back,
     * dismisses the dialog and finishes with whatever send data it returned; the result code is
     * not checked.
     */
    public final void sendMediaItems(final List<CameraMediaData> items) {
        // The dialog is created once and reused, including by later sends on the same screen.
        if (this.mViews.progressDialog == null) {
            this.mViews.progressDialog = BaseDialogUtil.showProgressDialog(this, null);
        }

        // A failing show call is only logged, so the send still goes ahead without a visible
        // dialog.
        try {
            if (!this.mViews.progressDialog.isShowing()) {
                this.mViews.progressDialog.show();
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "sendImage err", e);
        }

        // mCompressMode and 0.75 are passed through unchanged to the send call.
        AlbumEngine.getInstance().sendMedias(items, new AlbumEngine.SendCallback() {
            @Override
            public void onResult(final int nResultCode, final List<MediaSendData> sendDatas) {
                mViews.progressDialog.dismiss();
                finishWithMedia(sendDatas, new Intent());
            }
        }, mCompressMode, 0.75);
    }

    public final void finishWithMedia(final List<MediaSendData> sendDatas, final Intent oriIntent) {
        // The list is cast to Serializable for the intent extra, so the list passed in must be a
        // serializable implementation such as ArrayList.
        oriIntent.putExtra("album_extra_key_extra_data", (Serializable) sendDatas);
        this.setResult(RESULT_OK, oriIntent);
        if (sendDatas != null && sendDatas.size() > 0) {
            Logger2.info(TAG, "finishActivityAndSendMedia: ", sendDatas.get(0).toString());
        }
        // Both finish paths, this one and finishWithExtra, set auto-send on AlbumEngine just
        // before finishing.
        AlbumEngine.getInstance().setAutoSend(true);
        finish();
    }

    /**
     * Sends at once on Wi-Fi or when the file is at most WARNING_SIZE; otherwise it asks first.
     * For example, a 6 MB video on mobile data prompts, while a 4 MB one is sent directly.
     */
    public final void checkNetworkAndSend(final long fileSize, final List<CameraMediaData> items) {
        if (NetworkUtil.isWifiOn()) {
            sendMediaItems(items);
        } else if (fileSize > WARNING_SIZE) {
            // Only the positive button sends; cancelling leaves the activity open on the review
            // screen.
            BaseDialogUtil.showMessageDialog(this, null,
                    WwUtil.getString(ResourceIds11.non_wifi_send_tips), WwUtil.getString(ResourceIds11.send), WwUtil.getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                sendMediaItems(items);
                            }
                        }
                    });
        } else {
            sendMediaItems(items);
        }
    }

    public void syncCorpInfo(float startRatio, float endRatio) {
        // 选区超出可剪切时长的部分，从两端平均扣除
        float corpRangeMs = (endRatio - startRatio) * mMediaData.duration;
        // The excess is the selected length minus the allowed length, where the allowed length is
        // the maximum recording time plus the frame offset, capped at the clip duration.
        corpRangeMs -= minLong(mMaxRecordTimeMs + VideoCutHelper.Companion.getFrameOffset(), mMediaData.duration);
        if (corpRangeMs < 0) {
            corpRangeMs = 0;
        }
        // The excess is cast to int before halving and taken equally from both ends. Example with
        // a 20000 ms clip, 15000 ms maximum, a frame offset of 0 for illustration, and ratios 0
        // and 1: excess is 20000 - 15000 = 5000, so the loop becomes 2500 to 17500 ms.
        mSeekLoopStartTime = Math.round(startRatio * mMediaData.duration) + (int) corpRangeMs / 2;
        mSeekLoopEndTime = Math.round(endRatio * mMediaData.duration) - (int) corpRangeMs / 2;
        Logger2.debug(TAG, "syncCorpInfo", startRatio, mSeekLoopStartTime, endRatio, mSeekLoopEndTime);
        // Playback is paused and moved to the new loop start; onSeekComplete starts it again.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.seekTo((int) mSeekLoopStartTime);
        }
    }

    /**
     * Returns the smaller of two longs, the same result as Math.min.
     */
    public final long minLong(long a, long b) {
        if (a > b) {
            return b;
        }
        return a;
    }

    /**
     * Marks playback as stopped so the play button rebuilds the player through playVideo, cancels
     * the progress timer and then releases the player.
     */
    public void stopVideoPlayback() {
        Logger2.info("CustomCameraActivity", "stopVideo");
        mIsStopVideo = true;
        resetPlayVideoTimer();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Both the Timer and the TimerTask are cancelled and cleared, because a cancelled TimerTask
     * cannot be scheduled again; startPlayTimerTask creates a fresh task when the field is null.
     */
    public final void resetPlayVideoTimer() {
        Logger2.warn(TAG, "recording err resetPlayVideoTimer");
        if (mPlayVideoTimer != null) {
            mPlayVideoTimer.cancel();
            mPlayVideoTimer = null;
        }
        if (mPlayVideoTimerTask != null) {
            mPlayVideoTimerTask.cancel();
            mPlayVideoTimerTask = null;
        }
    }

    /**
     * Recomputes the loop range from the final thumb ratios, fades the trim bar out over 100 ms,
     * and commits the range through handleCutAction(3).
     */
    public void onFinishCutClick() {
        syncCorpInfo(mCorpStart, mCorpEnd);
        // The bar's alpha is put back to 1 after it is hidden so it is fully visible the next time
        // trim mode opens.
        mViews.editVideoSeekBar.animate().alpha(0f).setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViews.editVideoSeekBar.setVisibility(View.GONE);
                        mViews.editVideoSeekBar.setAlpha(1f);
                    }
                });
        handleCutAction(3);
    }

    public void cutAndSaveVideo() {
        // The dialog is not cancelable. It is dismissed by the cut error callback, in
        // onCutFinished, or in onDestroy.
        mViews.progressDialog = BaseDialogUtil.showProgressDialog(this, null);
        mViews.progressDialog.setCancelable(false);
        mViews.progressDialog.show();
        // MediaExtractor and the cutter work in microseconds, so the millisecond cut points are
        // multiplied by 1000.
        long startTimeUs = mCutStartTime * 1000;
        // The length is capped at the maximum recording time; for example a cut from 2000 to 18000
        // ms with a 15000 ms maximum gives 15000 ms, which is 15,000,000 µs.
        long clipDurationUs = (minLong(mCutEndTime - mCutStartTime, mMaxRecordTimeMs) * 1000);
        // The length is trimmed again against the actual track durations of the file, so the clip
        // cannot run past the end of the shortest track.
        clipDurationUs = checkAndSetClipDuration(startTimeUs, clipDurationUs);
        // sendDirectly is true only when the cut ends at the clip's end and the kept part is
        // within the maximum; the flag is passed through to the cutter.
        final boolean sendDirectrly = (mCutEndTime == mMediaData.duration) && (mCutEndTime - mCutStartTime) <= mMaxRecordTimeMs;
        Logger2.debug(TAG, "videoCut", mCutStartTime, mCutEndTime, mMaxRecordTimeMs, mCutEndTime - mCutStartTime, mMediaData.duration, mSeekLoopStartTime, mSeekLoopEndTime, sendDirectrly, clipDurationUs);
        final long finalStartTimeUs = startTimeUs;
        final long finalClipDurationUs = clipDurationUs;
        // Cutting runs off the UI thread; the result comes back through the VideoCutHelper
        // callbacks in cutVideo.
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                cutVideo(finalStartTimeUs, finalClipDurationUs, sendDirectrly);
            }
        });
    }

    /**
     * Returns a clip length in microseconds that fits both the file and the maximum recording
     * time.
     */
    public final Long checkAndSetClipDuration(long start, long duration) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(mMediaData.videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // MediaFormat.KEY_DURATION is in microseconds, and the shortest track wins. If
        // setDataSource failed there are no tracks, so the value stays Long.MAX_VALUE and no
        // trimming happens here.
        long thisDurationUs = Long.MAX_VALUE;
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat format = mediaExtractor.getTrackFormat(i);
            if (format.getLong(MediaFormat.KEY_DURATION) < thisDurationUs) {
                thisDurationUs = format.getLong(MediaFormat.KEY_DURATION);
            }
        }
        Logger2.debug(TAG, "checkAndSetClipDuration", thisDurationUs, mMediaData.videoPath, start, duration);
        // Example: tracks of 19,980,000 and 20,000,000 µs with start 5,000,000 and duration
        // 15,000,000 give an end of 20,000,000, which is past 19,980,000, so the duration becomes
        // 14,980,000.
        if (start + duration > thisDurationUs) {
            duration = thisDurationUs - start;
        }
        mediaExtractor.release();
        Logger2.debug(TAG, "checkAndSetClipDuration", duration, mMaxRecordTimeMs * 1000);
        // The final cap converts the millisecond maximum to microseconds; the return value is a
        // boxed Long that callers unbox.
        return minLong(duration, mMaxRecordTimeMs * 1000);
    }

    /**
     * Compresses a video off the UI thread and then sends it. Its three string arguments are the
     * input path, the output path for the compressed file and the cover image path, in that order.
     */
    public class VideoCompressTask extends AsyncTask<String, Void, String> {

        public String compressedPath;
        public String sendPath;

        @Override
        public String doInBackground(String... paths) {
            // Fewer than three paths ends the task with a null result; onPostExecute still runs,
            // and with null fields the send is skipped.
            if (null == paths || paths.length < 3) {
                Logger3.error(TAG, "null == params", (null != paths) ? paths.length : 0);
                return null;
            }

            final String inputPath = paths[0];
            final String compressed = paths[1];
            final String previewImagePath = paths[2];

            Logger3.info(TAG, "VideoCompressTask execute", inputPath, compressed, previewImagePath);

            String outputPath = null;
            try {
                // Any Throwable from the compressor leaves outputPath null, which the size check
                // below turns into the original input.
                VideoCompressor.compress(inputPath, compressed);
                outputPath = compressed;
            } catch (Throwable throwable) {
                Logger2.debug(TAG, "VideoCompressTask compressing error:", throwable);
            }

            // A compressed file that is empty or missing also falls back to the uncompressed
            // input, so a send always has a file to use when the input exists.
            if (FileUtil.getFileSize(outputPath) <= 0) {
                outputPath = inputPath;
            }
            // The results are kept in fields because onPostExecute reads these fields rather than
            // its argument.
            compressedPath = outputPath;
            sendPath = previewImagePath;
            return outputPath;
        }

        /**
         * Runs on the UI thread after doInBackground; it closes the progress shown by
         * pretreatAndSendVideo and then sends.
         */
        @Override
        public void onPostExecute(String outputPath) {
            dismissProgress();
            sendVideoIfExists(compressedPath, sendPath);
        }
    }

    /**
     * Points mMediaData at the file to send and its cover, then sends it through the network and
     * size checks unless the size limit applies.
     */
    public final void sendMediaFile(final String path, final String coverPath) {
        // Writing both paths here means the data sent describes the compressed or cut file rather
        // than the original recording.
        mMediaData.imagePath = coverPath;
        mMediaData.videoPath = path;

        final ArrayList<CameraMediaData> items = new ArrayList<>();
        items.add(mMediaData);
        // This size was measured before any compression, so it can exceed the actual size of the
        // file at path.
        final long sendFileSize = mMediaData.size;
        // The size checked is mMediaData.size from buildVideoInfo; path itself is not
        // measured. Over 100 MiB with a positive videoSizeLimit, OK clicks the left button, which
        // in video preview returns to capturing.
        if (sendFileSize > MAX_ViDEO_SIZE && mParam.videoSizeLimit > 0) {
            BaseDialogUtil.showMessageDialog(this, null,
                    WwUtil.getString(ResourceIds11.video_too_large),
                    WwUtil.getString(ResourceIds11.dialog_ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            mViews.leftButton.performClick();
                        }
                    }).setCanceledOnTouchOutside(false);
            return;
        }
        // Below the hard limit, or when no videoSizeLimit is set, the usual Wi-Fi or size prompt
        // decides whether the file is sent now.
        checkNetworkAndSend(sendFileSize, items);
    }

    /**
     * Opens the paint pad on the captured photo; the edited image comes back through
     * onActivityResult under REQUEST_CODE_FOR_PAINT_SELECT_IMAGE.
     */
    public final void onMarkClick() {
        try {
            final String path = mMediaData.imagePath;
            // File types the paint pad cannot handle are refused with a toast before any intent is
            // built.
            if (!FileTypeUtil.isPaintSupported(path)) {
                Toast.makeText(this, getString(ResourceIds11.mark_path_not_supported), Toast.LENGTH_SHORT).show();
                Logger2.warn(TAG, "markView path not support: ", path);
                return;
            }
            // The stored path is parsed directly as a Uri for the paint pad.
            final Uri uri = Uri.parse(path);
            Logger2.debug(TAG, "markView uri: ", uri);
            final Intent intent = WwPaintPadActivity.createIntent(this, uri, WwUtil.getString(ResourceIds11.mark_title), true, false);
            if (null == intent) {
                return;
            }
            // Any Throwable while building or starting the intent is only logged, which leaves the
            // photo review on screen.
            startActivityForResult(intent, REQUEST_CODE_FOR_PAINT_SELECT_IMAGE);
        } catch (Throwable t) {
            Logger2.warn(TAG, "markView onClick: ", t);
        }
    }

    /**
     * Only a successful paint pad result is handled; the edited image becomes the single result
     * and the activity finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug(TAG, "On Activity Result requestCode: ", requestCode, " resultCode: ", resultCode);
        if (requestCode == REQUEST_CODE_FOR_PAINT_SELECT_IMAGE && resultCode == RESULT_OK) {
            try {
                final List<MediaSendData> mediaSendDataList = new ArrayList<>();
                // A missing intent or empty result path returns early and leaves the camera screen
                // open.
                if (null == data || TextUtils.isEmpty(WwPaintPadActivity.getResultImagePath(data))) {
                    Logger2.warn(TAG, "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE data is null");
                    return;
                }
                // The edited image path is used as both paths of the send data, with the same type
                // 3 that buildPhotoInfo uses for photos.
                mediaSendDataList.add(new MediaSendData(3, WwPaintPadActivity.getResultImagePath(data), WwPaintPadActivity.getResultImagePath(data)));
                // The paint pad's own result intent is reused, so its extras are returned together
                // with the media list.
                finishWithMedia(mediaSendDataList, data);
                SS.report(78502182,
                        "pic_mark",
                        1);
            } catch (Throwable t) {
                Logger2.warn(TAG, "REQUEST_CODE_FOR_PAINT_SELECT_IMAGE ", t);
            }
        }
    }

    /**
     * Optionally copies the video to the album, measures it, then either returns its path or sends
     * it.
     */
    public final void confirmMediaAndFinish(boolean needSaveToAlbum) {
        if (needSaveToAlbum) {
            saveMediaToAlbum();
        }
        // Size and type are measured after the optional album copy, so they describe the file
        // mMediaData now points to.
        buildVideoInfo();
        // With needCustomResultMedia the path goes back under the key from ResultExtraKeys and
        // nothing is sent from here.
        if (mParam.needCustomResultMedia) {
            finishWithExtra(ResultExtraKeys.videoUrlExtraKey, mMediaData.videoPath);
        } else {
            pretreatAndSendVideo();
        }
    }

    /**
     * Cycles the flash through the modes each capture mode allows and applies the next one.
     */
    public final void updateFlashState() {
        Logger2.info(TAG, "updateFlashState", mCameraState);
        // Photo capture cycles auto, on, off and back to auto; for example a tap while on switches
        // to off.
        if (mCameraState == CAMERA_STATE_PICTURE_CAPTURING) {
            if (mflashMode == FLASH_MODE_AUTO) {
                applyFlashMode(FLASH_MODE_FORCE_OPEN);
            } else if (mflashMode == FLASH_MODE_FORCE_OPEN) {
                applyFlashMode(FLASH_MODE_FORCE_CLOSE);
            } else {
                applyFlashMode(FLASH_MODE_AUTO);
            }
        } else if (mCameraState == CAMERA_STATE_VIDEO_CAPTURING ||
                mCameraState == CAMERA_STATE_VIDEO_RECORDING) {
            // Video modes toggle only between off and torch; any other current mode is left as it
            // is, and resetFlashForState keeps video modes on one of these two.
            if (mflashMode == FLASH_MODE_FORCE_CLOSE) {
                applyFlashMode(FLASH_MODE_TORCH);
            } else if (mflashMode == FLASH_MODE_TORCH) {
                applyFlashMode(FLASH_MODE_FORCE_CLOSE);
            }
        }
    }

    /**
     * Toggles the play button and the seek row separately, in video preview only;
     * updateViewForState hides both, so they start and stay in step.
     */
    public final void updateSeekView() {
        Logger2.info(TAG, "updateSeekView", mCameraState);
        if (mCameraState == CAMERA_STATE_VIDEO_PREVIEW) {
            if (mViews.playButton.getVisibility() == View.VISIBLE) {
                mViews.playButton.setVisibility(View.INVISIBLE);
            } else {
                mViews.playButton.setVisibility(View.VISIBLE);
            }
            if (mViews.seekLayout.getVisibility() == View.VISIBLE) {
                mViews.seekLayout.setVisibility(View.INVISIBLE);
            } else {
                mViews.seekLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Restarts, resumes or pauses playback depending on the player's state and updates the button
     * icon to match.
     */
    public final void onPlayButtonClick() {
        Logger2.info(TAG, "playVideoBtnDidClick", mCameraState);
        if (mCameraState == CAMERA_STATE_VIDEO_PREVIEW) {
            // After stopVideoPlayback there is no player, so playback has to be rebuilt from the
            // recorded file.
            if (mIsStopVideo) {
                playVideo(mViews.roiPreview.getVideoFirstFrame());
                mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_playing);
            } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                // A paused player is resumed in place.
                mMediaPlayer.start();
                mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_playing);
            } else if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_paused);
            }
        }
    }

    /**
     * Dragging a trim thumb pauses playback through handleCutAction(1).
     */
    @Override
    public void onSeekStart(boolean handledByParentOrTpf, float screenX, float screenY) {
        handleCutAction(1);
    }

    @Override
    public void onSeeking(boolean handledByTpf, float screenX, float screenY) {
    }

    /**
     * The ratios are stored so onFinishCutClick can recompute the loop range from the final thumb
     * positions.
     */
    @Override
    public void onSeekEnd(boolean handledByTpf, float startRatio, float endRatio) {
        this.mCorpStart = startRatio;
        this.mCorpEnd = endRatio;
        syncCorpInfo(startRatio, endRatio);
    }

    /**
     * Live range changes update the same stored ratios and the loop range, so playback follows the
     * thumbs during trimming.
     */
    @Override
    public void onRangeChanged(final float startRatio, final float endRatio) {
        this.mCorpStart = startRatio;
        this.mCorpEnd = endRatio;
        syncCorpInfo(startRatio, endRatio);
    }

    /**
     * State 3 commits the loop range as the cut range and marks the clip edited, so confirmVideo
     * will cut it; state 2 resets the loop range to the cut range stored before.
     */
    public void setPlayRange(int state) {
        if (state == 3) {
            isVideoEdited = true;
            mCutStartTime = mSeekLoopStartTime;
            mCutEndTime = mSeekLoopEndTime;
        } else {
            // 取消后剪切复原剪切之前所保存的修剪时间
            mSeekLoopStartTime = mCutStartTime;
            mSeekLoopEndTime = mCutEndTime;
        }
        Logger2.debug(TAG, "setPlayRange", mSeekLoopStartTime, mSeekLoopEndTime);
    }

    public final void pretreatAndSendVideo() {
        // Video can be sent only from video preview or cut mode; any other state logs and returns.
        if (mCameraState != CAMERA_STATE_VIDEO_PREVIEW
                && mCameraState != CAMERA_STATE_VIDEO_CUT) {
            Logger2.info(TAG, " PretreatmentAndSendVideo mCameraState error:" + mCameraState);
            return;
        }

        // Sending stops here without a network connection, after checkNetwork has shown its
        // dialog.
        if (!checkNetwork()) {
            return;
        }
        // The thumbnail cache key hashes the video path together with the current time, so each
        // send gets its own thumbnail file.
        final String previewImagePath = AlbumBucketLoader.getVideoThumbnailPath(ImageCache.hashKeyForDisk(mMediaData.videoPath + System.currentTimeMillis()),
                mMediaData.videoPath, AccountProvider.getInstance().getVid());
        // Compression runs only when it is enabled for this screen and the compressor reports that
        // the measured size calls for it.
        if (mIsVideoCompress
                && VideoCompressor.shouldCompress(mMediaData.size)) {
            final String compressed = VideoCompressor.getCompressedPath(mMediaData.videoPath);
            Logger2.debug(TAG, "sendVideo", mMediaData.videoPath, compressed, previewImagePath);
            VideoCompressTask task = new VideoCompressTask();
            // This runs on the UI thread, and onPostExecute is posted back to that thread, so the
            // progress shown on the next line is in place before the task can dismiss it.
            task.execute(mMediaData.videoPath, compressed, previewImagePath);
            showProgress(WwUtil.getString(ResourceIds11.video_compressing));
        } else {
            // Uncompressed files go straight to the size limit and network checks.
            sendMediaFile(mMediaData.videoPath, previewImagePath);
        }
    }

    /**
     * Measures the video file at its current path; bucket type 2 is used for video, while photos
     * use 3.
     */
    public final void buildVideoInfo() {
        mMediaData.size = FileUtil.getFileSize(mMediaData.videoPath);
        mMediaData.bucketType = 2;
        Logger2.info(TAG, "buildVideoInfo", mMediaData.toString());
    }

    /**
     * Takes a picture through the preview; the result arrives in iPictureCallback, which does the
     * rotation, crop, watermark and save.
     */
    public void onTakePictureClick() {
        Logger2.info(TAG, "start takePicture");
        if (this.mViews.roiPreview == null) {
            Logger2.error(TAG, "roiPreview is null");
            return;
        }

        // Autofocus before the shot is requested only when autofocus is enabled and the user has
        // not tapped to focus since the last reset.
        this.mViews.roiPreview.takePicture(this.iPictureCallback, isAutoFocusEnabled() && !mIsManualFocus);
        // The watermark time is set from the estimated server time when the shot is taken;
        // updateViewForState in photo capture resets it to 0.
        watermarkHelper.setTime(ConversationEngine.getEstimatedServerTime());
    }

    /**
     * Returns one string extra with RESULT_OK, sets auto-send and finishes; nothing is sent from
     * this screen.
     */
    public void finishWithExtra(final String key, final String value) {
        final Intent intent = new Intent();
        intent.putExtra(key, value);
        setResult(RESULT_OK, intent);
        AlbumEngine.getInstance().setAutoSend(true);
        finish();
    }

    /**
     * Starts the recording clock; startRecording calls this 300 ms after recording begins.
     */
    private void onRecordStarted() {
        startRecordTimer();
    }

    /**
     * Makes the given state current and rebuilds every control for it. Each call first hides all
     * transient views, then the state's branch shows only what that state needs.
     */
    public void updateViewForState(int state) {
        // The state is stored before the null check, so it is kept even when the preview does not
        // exist yet.
        this.mCameraState = state;
        Logger2.info(TAG, "updateView", state);

        // With no preview (camera not granted), no view is changed.
        if (this.mViews.roiPreview == null) {
            Logger2.error(TAG, "roiPreview is null");
            return;
        }

        // Re-enabling the shutter undoes the disable done in onPictureTaken.
        mViews.cameraButton.setEnabled(true);
        mViews.cameraButton.setCameraState(this.mCameraState);

        // Every state starts from the same hidden baseline, so a branch only has to make its own
        // views visible.
        mViews.playButton.setVisibility(View.INVISIBLE);
        mViews.seekLayout.setVisibility(View.INVISIBLE);
        mViews.roiPreview.setVisibility(View.VISIBLE);
        mViews.focusView.setVisibility(View.INVISIBLE);
        mViews.shutterMask.setVisibility(View.INVISIBLE);
        mViews.portraitVideoView.setVisibility(View.INVISIBLE);
        mViews.landscapeVideoView.setVisibility(View.INVISIBLE);
        mViews.photoPreview.setVisibility(View.INVISIBLE);
        mViews.recordingLayout.setVisibility(View.INVISIBLE);
        setStatusBarMode(false);

        // The watermark is cleared on every change; only photo capture shows it again below.
        watermarkHelper.reset();
        switch (this.mCameraState) {
            case CAMERA_STATE_PIC_PREVIEW: {

                // mCaptureBitmap was produced on the background thread in iPictureCallback before
                // this state was entered.
                mViews.photoPreview.setImageBitmap(this.mCaptureBitmap);
                mViews.photoPreview.setVisibility(View.VISIBLE);

                mViews.cancelButton.setVisibility(View.GONE);
                mViews.flashButton.setVisibility(View.GONE);

                mViews.topBar.setBackgroundColor(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg));
                mViews.bottomBar.setBackgroundColor(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg));
                mViews.leftButton.setBackgroundResource(DrawableRes2.ic_back);
                mViews.leftButton.setVisibility(View.VISIBLE);

                if (this.mParam.needEditPhoto) {
                    mViews.rightButton.setVisibility(View.VISIBLE);
                    mViews.rightButton.setBackgroundResource(DrawableRes2.ic_edit_photo);
                } else {
                    mViews.rightButton.setVisibility(View.INVISIBLE);
                }

                // The camera preview is stopped while a photo is being reviewed; retakeFromPreview
                // starts it again through the capture state.
                this.mViews.roiPreview.stopPreview();
            }
            break;
            case CAMERA_STATE_PICTURE_CAPTURING: {
                // The shutter mask is made visible at alpha 0 so blinkShutterEffect can flash it
                // without changing its visibility.
                mViews.shutterMask.setVisibility(View.VISIBLE);
                mViews.shutterMask.setAlpha(0);
                mViews.flashButton.setVisibility(View.VISIBLE);
                mViews.cancelButton.setVisibility(View.VISIBLE);
                // The cover mask and texts are only switched on here; updateCoverViews and
                // hideCoverViews are what switch them off.
                if (this.mParam.enableCover) {
                    if (mParam.coverMaskResId > 0) {
                        mViews.coverMask.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils3.isBlankString(this.mParam.coverText1)) {
                        mViews.coverText1.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils3.isBlankString(this.mParam.coverText2)) {
                        mViews.coverText2.setVisibility(View.VISIBLE);
                    }
                }

                mViews.topBar.setBackgroundColor(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg));
                mViews.bottomBar.setBackgroundColor(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg));

                // When video recording is allowed, the left button switches to video, and that
                // takes priority over the beauty toggle.
                if (this.mParam.needShootingVideo) {
                    mViews.leftButton.setVisibility(View.VISIBLE);
                    mViews.leftButton.setBackgroundResource(DrawableRes2.ic_switch_to_video);
                }
                else if (this.mViews.roiPreview.deviceSupportBeauty() && isBeautySupported()) {
                    // The beauty toggle appears only when the preview device supports it and
                    // isBeautySupported passes.
                    mViews.leftButton.setVisibility(View.VISIBLE);
                    if (mBeautyOn) {
                        mViews.leftButton.setBackgroundResource(DrawableRes2.ic_beauty_on);
                    } else {
                        mViews.leftButton.setBackgroundResource(DrawableRes2.ic_beauty_off);
                    }
                } else {
                    mViews.leftButton.setVisibility(View.INVISIBLE);
                }
                mViews.rightButton.setVisibility(View.VISIBLE);
                mViews.rightButton.setBackgroundResource(DrawableRes2.ic_flip_camera);

                // Returning to capture from either review state restarts a stopped preview.
                if (!this.mViews.roiPreview.isPreviewing()) {
                    this.mViews.roiPreview.startPreview();
                }

                // The watermark time is reset to 0 here; onTakePictureClick sets the time when the
                // picture is taken.
                watermarkHelper.setTime(0);
                watermarkHelper.show(mParam.watermarkType, true);
            }
            break;
            case CAMERA_STATE_VIDEO_CAPTURING: {

                mViews.flashButton.setVisibility(View.VISIBLE);
                mViews.cancelButton.setVisibility(View.VISIBLE);

                mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.video_mode_bg));
                // Video modes use a 30% alpha version of the bar color for the bottom bar.
                mViews.bottomBar.setBackgroundColor(ColorUtil.applyAlpha(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg), 0.3f));

                if (this.mParam.needTakePhoto) {
                    mViews.leftButton.setVisibility(View.VISIBLE);
                    mViews.leftButton.setBackgroundResource(DrawableRes2.ic_switch_to_photo);
                } else {
                    mViews.leftButton.setVisibility(View.INVISIBLE);
                }

                mViews.rightButton.setVisibility(View.VISIBLE);
                mViews.rightButton.setBackgroundResource(DrawableRes2.ic_flip_camera);

                if (!this.mViews.roiPreview.isPreviewing()) {
                    this.mViews.roiPreview.startPreview();
                }
            }
            break;
            // While recording, cancel, left and right are all hidden, leaving the shutter to stop
            // and the flash button to toggle the torch.
            case CAMERA_STATE_VIDEO_RECORDING: {

                mViews.flashButton.setVisibility(View.VISIBLE);
                mViews.cancelButton.setVisibility(View.GONE);

                mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.video_mode_bg));
                mViews.bottomBar.setBackgroundColor(ColorUtil.applyAlpha(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg), 0.3f));

                mViews.leftButton.setVisibility(View.GONE);
                mViews.rightButton.setVisibility(View.GONE);

                // The recording layout holds the blinking indicator and elapsed time updated by
                // startRecordTimer.
                mViews.recordingLayout.setVisibility(View.VISIBLE);
            }
            break;
            case CAMERA_STATE_VIDEO_PREVIEW: {

                mViews.cancelButton.setVisibility(View.GONE);
                mViews.flashButton.setVisibility(View.GONE);

                mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.video_mode_bg));
                mViews.bottomBar.setBackgroundColor(ColorUtil.applyAlpha(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg), 0.3f));
                mViews.leftButton.setBackgroundResource(DrawableRes2.ic_back);
                mViews.leftButton.setVisibility(View.VISIBLE);

                // The review video view matches the orientation captured in startRecording, the
                // same test playVideo uses to attach the display.
                if (isPortraitOrientation(this.mOrientationWhenRecording)) {
                    mViews.portraitVideoView.setVisibility(View.VISIBLE);
                } else {
                    mViews.landscapeVideoView.setVisibility(View.VISIBLE);
                }
                // With trimming enabled the right button is shown using the flip icon; onClick
                // sends it to enterCutMode in this state.
                if (isNeedCorpVideo) {
                    mViews.rightButton.setBackgroundResource(DrawableRes2.ic_flip_camera);
                    mViews.rightButton.setVisibility(View.VISIBLE);
                } else {
                    mViews.rightButton.setVisibility(View.GONE);
                }

                // The play button is brought above the newly visible video view so taps reach it.
                mViews.playButton.bringToFront();
                mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_playing);
            }
            break;
            case CAMERA_STATE_VIDEO_CUT: {

                mViews.topBar.setBackgroundColor(WwUtil.getColor(ColorRes3.video_mode_bg));
                mViews.cancelButton.setVisibility(View.GONE);
                mViews.flashButton.setVisibility(View.GONE);
                // Cut mode hides the whole bottom bar; handleCutAction shows it again when
                // trimming ends.
                mViews.bottomBar.setVisibility(View.GONE);
                if (isPortraitOrientation(this.mOrientationWhenRecording)) {
                    mViews.portraitVideoView.setVisibility(View.VISIBLE);
                } else {
                    mViews.landscapeVideoView.setVisibility(View.VISIBLE);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Sets the cover texts and mask from the parameters, showing each only when it has content;
     * called from initUI and showPreviewView.
     */
    public final void updateCoverViews() {
        if (!StringUtils3.isBlankString(mParam.coverText1)) {
            mViews.coverText1.setText(mParam.coverText1);
            mViews.coverText1.setVisibility(View.VISIBLE);
        } else {
            mViews.coverText1.setVisibility(View.GONE);
        }

        if (!StringUtils3.isBlankString(mParam.coverText2)) {
            mViews.coverText2.setText(mParam.coverText2);
            mViews.coverText2.setVisibility(View.VISIBLE);
        } else {
            mViews.coverText2.setVisibility(View.GONE);
        }

        if (mParam.coverMaskResId > 0) {
            mViews.coverMask.setImageResource(mParam.coverMaskResId);
            mViews.coverMask.setVisibility(View.VISIBLE);
        } else {
            mViews.coverMask.setVisibility(View.GONE);
        }

        // Face photos hide the left button, so neither the mode switch nor the beauty toggle is
        // offered.
        if (mParam.isTakeFacePhoto) {
            mViews.leftButton.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps the flash mode valid for the current state: photo capture cannot keep torch and video
     * cannot keep on or auto.
     */
    public final void resetFlashForState() {
        // Example: torch in photo capture becomes auto; on or auto in video capture or recording
        // become off.
        if (CAMERA_STATE_PICTURE_CAPTURING == mCameraState) {
            if (mflashMode == FLASH_MODE_TORCH) {
                applyFlashMode(FLASH_MODE_AUTO);
            }
        } else if (CAMERA_STATE_VIDEO_CAPTURING == mCameraState ||
                CAMERA_STATE_VIDEO_RECORDING == mCameraState) {
            if (mflashMode == FLASH_MODE_FORCE_OPEN || mflashMode == FLASH_MODE_AUTO) {
                applyFlashMode(FLASH_MODE_FORCE_CLOSE);
            }
        }
    }

    /**
     * Stores the mode, sets the matching icon and passes the same string to the preview, so the
     * field, the icon and the camera always agree.
     */
    public final void applyFlashMode(String mode) {
        if (this.mViews.roiPreview == null) {
            Logger2.error(TAG, "roiPreview is null");
            return;
        }
        Logger2.info(TAG, "setFlashModel:" + mode);

        // The field is updated before the switch so later toggles cycle from this mode; on and
        // torch share one icon.
        mflashMode = mode;
        switch (mflashMode) {
            case FLASH_MODE_AUTO:
                mViews.flashButton.setBackgroundResource(DrawableRes2.ic_flash_auto);
                break;
            case FLASH_MODE_FORCE_OPEN:
                mViews.flashButton.setBackgroundResource(DrawableRes2.ic_flash_on);
                break;
            case FLASH_MODE_FORCE_CLOSE:
                mViews.flashButton.setBackgroundResource(DrawableRes2.ic_flash_off);
                break;
            case FLASH_MODE_TORCH:
                mViews.flashButton.setBackgroundResource(DrawableRes2.ic_flash_on);
                break;
            default:
                break;
        }

        // mCameraInitCallback calls this method again once the preview size is known, so a freshly
        // opened camera also gets the current mode.
        mViews.roiPreview.setFlashLightMode(mode);
    }

    /**
     * Switches between a shown status bar and full screen, then passes the matching flag and bar
     * color to adjustSystemStatusBar.
     */
    public final void setStatusBarMode(boolean isNormalMode) {
        if (isNormalMode) { // 显示状态栏
            // Below API 16 the window flag is used, because SYSTEM_UI_FLAG_FULLSCREEN and
            // LAYOUT_STABLE exist only from API 16.
            if (android.os.Build.VERSION.SDK_INT < 16) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            adjustSystemStatusBar(Boolean.FALSE, Integer.valueOf(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg)));
        } else {    // 全屏模式
            if (android.os.Build.VERSION.SDK_INT < 16) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            adjustSystemStatusBar(Boolean.TRUE, Integer.valueOf(WwUtil.getAttrColor(this, AttrRes.camera_bar_bg)));
        }
    }

    /**
     * Returns screen width squared over screen height, the height of a full-width view with the
     * screen's aspect ratio turned sideways; for a 1080 by 2340 screen, 1080 × 1080 / 2340 gives
     * 498.
     */
    public int calculatePreviewHeight() {
        return WwUtil.getScreenWidth() * WwUtil.getScreenWidth() / WwUtil.getScreenHeight();
    }

    /**
     * Only 90 and -90 count as landscape; every other angle, including 0, 180 and 270, is treated
     * as portrait.
     */
    public boolean isPortraitOrientation(int angle) {
        if (angle == 90 || angle == -90) {
            return false;
        }
        return true;
    }

    public final void logVideoViewSizeChange(float width, float height) {
        Logger2.info(TAG, "updateVideoViewSize videoWidth:" + width
                + " videoHeight:" + height
                + " mOrientationWhenRecording:" + mOrientationWhenRecording);
    }

    /**
     * Shows the no-camera-permission text in place of the preview and hides the cover overlays.
     */
    public final void showNoPermissionView() {
        mViews.permissionTips.setVisibility(View.VISIBLE);
        mViews.permissionTips.setText(ResourceIds11.no_camera_permission_tips);
        // The empty listener makes the tips view clickable, so taps on it are consumed and do not
        // reach the views behind it.
        mViews.permissionTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });

        hideCoverViews();
    }

    /**
     * Sets up the state and configuration from mParam; it assumes onCreate has already filled
     * mParam.
     */
    public void initData() {
        // If the parameters enable neither mode, this finishes the activity, but the rest of the
        // setup still runs.
        initCameraState();

        ContextInitializer.init(getApplication());
        MessageManager.getInstance().initWXVideoSoLib();
        // The shared ActivityListener supplies orientation changes; onStart and onStop turn it on
        // and off, and onDestroy clears the listener.
        this.instance = ActivityListener.getInstance(getApplicationContext());
        this.instance.setOrientationListener(this);

        // One forty-eighth of the screen width, for example 22 on a 1080-pixel-wide screen; the
        // pinch handler only logs it.
        zoomGradient = (int) (WwUtil.getScreenWidth() / 48f);

        mMediaData = new CameraMediaData();
        mflashMode = FLASH_MODE_AUTO;
        isNeedCorpVideo = mParam.needCorpVideo;
        mMaxRecordTimeMs = mParam.maxRecordTimeMs;
        mIsVideoCompress = mParam.isInnerVideoCompress;
        initCameraXConfig();
    }

    /**
     * Hides only what is visible, so calling it twice is harmless.
     */
    public final void hideSeekViews() {
        if (mViews.playButton.getVisibility() == View.VISIBLE) {
            mViews.playButton.setVisibility(View.INVISIBLE);
        }
        if (mViews.seekLayout.getVisibility() == View.VISIBLE) {
            mViews.seekLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Undoes showNoPermissionView: it shows the preview again, clears and hides the tips, and
     * refreshes the cover overlays.
     */
    public final void showPreviewView() {
        if (mViews.roiPreview != null) {
            mViews.roiPreview.setVisibility(View.VISIBLE);
        }
        mViews.permissionTips.setText("");
        mViews.permissionTips.setVisibility(View.GONE);
        updateCoverViews();
    }

    /**
     * Puts the seek bar and time label back at the start.
     */
    public final void resetSeekProgress() {
        mViews.seekBar.setProgress(0);
        mViews.currentTimeText.setText("00:00");
    }

    /**
     * Used with the permission tips, so overlays meant for framing a shot do not sit over the
     * permission message.
     */
    public final void hideCoverViews() {
        mViews.coverText1.setVisibility(View.GONE);
        mViews.coverText2.setVisibility(View.GONE);
        mViews.coverMask.setVisibility(View.GONE);
    }

    /**
     * Flashes the mask from transparent to opaque and back in 200 ms, relying on
     * updateViewForState having left it visible at alpha 0.
     */
    public final void blinkShutterEffect() {
        ObjectAnimator alphaValueAnim = ObjectAnimator.ofFloat(mViews.shutterMask, "Alpha", 0f, 1f, 0f);
        alphaValueAnim.setDuration(200);
        alphaValueAnim.start();
    }

    /**
     * Looks up all views into mViews and registers listeners; roiPreview is not here because
     * initCameraPreview creates it.
     */
    public void initUI() {
        this.mViews.topBar = (RelativeLayout) findViewById(ViewIds4.top_bar);
        mViews.cancelButton = (Button) findViewById(ViewIds4.cancel_button);
        mViews.flashButton = (Button) findViewById(ViewIds4.flash_button);
        mViews.bottomBar = (RelativeLayout) findViewById(ViewIds4.bottom_bar);
        mViews.leftButton = (Button) findViewById(ViewIds4.left_button);
        mViews.cameraButton = (CustomCameraButton) findViewById(ViewIds4.camera_button);
        this.mViews.rightButton = (Button) findViewById(ViewIds4.right_button);
        mViews.permissionTips = (ConfigurableTextView) findViewById(ViewIds4.permission_tips);
        this.mViews.focusView = (CustomCameraFocusView) findViewById(ViewIds4.focus_view);
        mViews.shutterMask = findViewById(ViewIds4.shutter_mask);

        // The top bar takes clicks for the hidden autofocus toggle counted in onClick.
        this.mViews.topBar.setOnClickListener(this);
        mViews.cancelButton.setOnClickListener(this);
        mViews.flashButton.setOnClickListener(this);

        mViews.leftButton.setOnClickListener(this);
        this.mViews.rightButton.setOnClickListener(this);
        // The shutter goes through ViewUtil.setSingleClickListener instead of a plain
        // setOnClickListener, yet ends up in the same onClick.
        ViewUtil.setSingleClickListener(this.mViews.cameraButton, this);

        // 预览
        mViews.photoPreview = (ImageView) findViewById(ViewIds4.photo_preview);

        // Both video views get the click and touch listeners; only the one matching the recording
        // orientation is shown during review.
        mViews.portraitVideoView = (VideoView) findViewById(ViewIds4.portrait_video_view);
        mViews.portraitVideoView.setOnClickListener(this);
        mViews.portraitVideoView.setOnTouchListener(iVideoTouchListener);
        mViews.landscapeVideoView = (VideoView) findViewById(ViewIds4.landscape_video_view);
        mViews.landscapeVideoView.setOnClickListener(this);
        mViews.landscapeVideoView.setOnTouchListener(iVideoTouchListener);
        //计算实际显示view的大小
        FrameLayout.LayoutParams contentFlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The landscape video view gets full width and the sideways-screen height from
        // calculatePreviewHeight, centred in its parent.
        int height = calculatePreviewHeight();
        contentFlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        contentFlp.height = height;
        contentFlp.gravity = Gravity.CENTER;
        mViews.landscapeVideoView.setLayoutParams(contentFlp);
        mViews.playButton = (Button) findViewById(ViewIds4.play_button);
        mViews.playButton.setOnClickListener(this);

        mViews.recordingLayout = (RelativeLayout) findViewById(ViewIds4.recording_layout);
        mViews.recordingIndicator = (MaskedImageView) findViewById(ViewIds4.recording_indicator);
        mViews.recordingTime = (ConfigurableTextView) findViewById(ViewIds4.recording_time);
        mViews.seekLayout = (LinearLayout) findViewById(ViewIds4.seek_layout);
        mViews.currentTimeText = (ConfigurableTextView) findViewById(ViewIds4.current_time);
        mViews.totalTimeText = (ConfigurableTextView) findViewById(ViewIds4.total_time);
        mViews.seekBar = (SeekBar) findViewById(ViewIds4.seek_bar);
        // Dragging the seek bar pauses and seeks on each change made by the user; progress is in
        // milliseconds because playVideo set the maximum to the duration.
        mViews.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes from the timer's setProgress calls are ignored here because fromUser is
                // false for them.
                if (mMediaPlayer != null && fromUser) {
                    mMediaPlayer.pause();
                    mMediaPlayer.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release playback resumes and the icon shows playing; the seek completion
                // listener also calls start.
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                    mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_playing);
                    setStatusBarMode(false);
                }
            }
        });

        mViews.coverMask = (ImageView) findViewById(ViewIds4.cover_mask);
        mViews.coverText1 = (TextView) findViewById(ViewIds4.cover_text1);
        mViews.coverText2 = (TextView) findViewById(ViewIds4.cover_text2);
        mViews.watermarkContainer = (RelativeLayout) findViewById(ViewIds4.watermark_container);
        // The watermark helper is attached before any state change, because updateViewForState
        // calls reset and show on it.
        watermarkHelper.attach(mViews.watermarkContainer);

        // The trim bar reports its buttons to onClick and its thumb movements to the
        // ThumbBarSeekListener methods here.
        this.mViews.editVideoSeekBar = (EditVideoSeekBarView) findViewById(ViewIds4.edit_video_seek_bar);
        mViews.editVideoSeekBar.setCancelButtonClickListener(this);
        mViews.editVideoSeekBar.setFinishButtonClickListener(this);
        mViews.editVideoSeekBar.setThumbBarSeekListener(this);

        updateCoverViews();
        // Motion-triggered autofocus starts only when enabled; onDestroy stops it when it was
        // started here.
        if (isAutoFocusEnabled()) {
            mMotionFocusStarted = true;
            // When the detector asks for focus, autofocus runs with no callback, and only while a
            // preview exists.
            MotionFocusDetector.getInstance().start(WwUtil.appContext, new MotionFocusDetector.Listener() {
                @Override
                public void onFocusNeeded() {
                    Logger2.info(TAG, "autoFocus1");
                    if (mViews.roiPreview != null) {
                        mViews.roiPreview.autoFocus(null);
                    }
                }
            });
        }
    }

    /**
     * Recording permission is requested on every tap; the result arrives through the callback,
     * possibly after a system dialog.
     */
    public final void onShootVideoClick() {
        requestVideoPermission(new ICommonBooleanCallback() {
            @Override
            public void onResult(final boolean allowed) {
                startShootingAfterPermission(allowed);
            }
        });
    }

    /**
     * Without the permission only a toast is shown and the state stays video capturing.
     */
    private void startShootingAfterPermission(boolean allowed) {
        if (allowed) {
            startShootingVideo();
        } else {
            ToastUtil2.showText(WwUtil.getString(ResourceIds11.record_permission_denied));
        }
    }

    /**
     * Starts recording and switches to the recording state.
     */
    public final void startShootingVideo() {
        Logger2.info(TAG, "startShootingVideo", mCameraState);
        if (this.mViews.roiPreview == null) {
            Logger2.error(TAG, "roiPreview is null");
            return;
        }
        // The state changes only when the camera is granted and startRecording reports success, so
        // a failed start leaves the capture screen as it was.
        if (cameraGranted && startRecording()) {
            updateViewForState(CAMERA_STATE_VIDEO_RECORDING);
        }
    }

    /**
     * Stops recording from the shutter button and moves on to review through
     * stopRecordAndPreviewVideo.
     */
    public final void endShooting() {
        Logger2.info(TAG, "end shooting");
        if (this.mViews.roiPreview == null) {
            Logger2.error(TAG, "roiPreview is null");
            return;
        }

        stopRecordAndPreviewVideo();
    }

    /**
     * Picks the start state: photo capture wins when both photo and video are enabled.
     */
    public void initCameraState() {
        if (mParam.needTakePhoto) {
            mCameraState = CAMERA_STATE_PICTURE_CAPTURING;
        } else if (mParam.needShootingVideo) {
            mCameraState = CAMERA_STATE_VIDEO_CAPTURING;
        } else {
            // With neither mode enabled, a fixed error toast is shown and the activity finishes.
            ToastUtil2.show("AttendanceActivity2_Param error!", Toast.LENGTH_SHORT);
            this.finish();
        }
    }

    /**
     * Requests the permission for the start mode and returns PermissionHelper's immediate answer;
     * the later result goes to permissionCallback through the helpers below.
     */
    public boolean checkCameraPermission() {
        if (mParam.needTakePhoto) {
            return requestCameraPermission(new ICommonBooleanCallback() {
                @Override
                public void onResult(final boolean allowed) {
                    invokePermissionCallback(allowed);
                }
            });
        } else if (mParam.needShootingVideo) {
            return requestVideoPermission(new ICommonBooleanCallback() {
                @Override
                public void onResult(final boolean allowed) {
                    invokeVideoPermissionCallback(allowed);
                }
            });
        }
        // With neither mode enabled this reports no permission, so onCreate shows the
        // no-permission view.
        return false;
    }

    /**
     * Both this method and the video version forward the result to permissionCallback when it is
     * set.
     */
    private void invokePermissionCallback(boolean allowed) {
        PermissionHelper.PermissionCallback callback = this.permissionCallback;
        if (callback != null) {
            callback.call(allowed);
        }
    }

    private void invokeVideoPermissionCallback(boolean allowed) {
        PermissionHelper.PermissionCallback callback = this.permissionCallback;
        if (callback != null) {
            callback.call(allowed);
        }
    }

    /**
     * Leaves video review for video capture, discarding the recorded clip and its review state.
     */
    public final void resumeVideoPreview() {
        updateViewForState(CAMERA_STATE_VIDEO_CAPTURING);
        this.mViews.roiPreview.setVisibility(View.VISIBLE);

        // The background is cleared only when the camera is granted, the same case in which the
        // preview was set up.
        if (this.cameraGranted) {
            this.mViews.roiPreview.setBackgroundDrawable(null);
        }

        // Playback is stopped after the state change; resetCaptureState then replaces mMediaData,
        // dropping the recorded path.
        stopVideoPlayback();
        resetCaptureState();
    }

    /**
     * Clears everything tied to the last capture, so no old path, size or duration leaks into the
     * next one.
     */
    public final void resetCaptureState() {
        this.mCaptureBitmap = null;
        mVideoFirstFrame = null;
        mIsManualFocus = false;
        // A new object, not a cleared one, so code still holding the old instance keeps its
        // values.
        mMediaData = new CameraMediaData();
        mViews.editVideoSeekBar.reset();
    }

    /**
     * Reads the video's pixel size from its metadata.
     */
    public final Point getVideoSize(final String path) throws IOException {
        Point videoSize = new Point();
        final MediaMetadataRetriever retriver = new MediaMetadataRetriever();
        try {
            retriver.setDataSource(path);
            int videoWidth = Integer.parseInt(
                    retriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.parseInt(
                    retriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Width and height come from the metadata keys for video width and height.
            videoSize = new Point();
            videoSize.x = videoWidth;
            videoSize.y = videoHeight;
        } catch (Exception ex) {
            // On any failure the error is logged and the returned Point is still 0 by 0, which
            // callers must treat as unknown, as onSuccess does with its width and height check.
            Logger2.error(TAG, "retrieve video information failed. ", path);
        } finally {
            retriver.release();
        }
        // The retriever is released in the finally block whether or not the metadata could be
        // read.
        return videoSize;
    }

    // 1: 拖动开始时暂停播放；2: 取消剪切；3: 完成剪切
    public void handleCutAction(int state) {
        // Finishing and cancelling share one path: show the bottom bar, return to video preview,
        // leave trimming, restore the video view, then commit or reset the range in setPlayRange.
        switch (state) {
            case 2:
            case 3: {
                this.mViews.bottomBar.setVisibility(View.VISIBLE);
                this.mCameraState = CAMERA_STATE_VIDEO_PREVIEW;
                isCuttingVideo = false;
                resetPreviewLayout();
                setPlayRange(state);
                break;
            }
            // State 1 only pauses; resuming happens through the seek that follows in syncCorpInfo.
            case 1: {
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens trimming: the trim bar is set up, the video shrinks to make room, the playback
     * controls hide and isCuttingVideo stops taps from toggling them. mCameraState stays video
     * preview.
     */
    public void enterCutMode() {
        // The trim bar is set up before it is shown, so its initial range is in place when it
        // appears.
        setupEditSeekBar();
        shrinkVideoView();
        hideSeekViews();
        mViews.bottomBar.setVisibility(View.INVISIBLE);
        mViews.editVideoSeekBar.setVisibility(View.VISIBLE);
        // iVideoTouchListener checks this flag so a tap on the video while trimming does not
        // toggle the play controls.
        isCuttingVideo = true;
    }

    /**
     * Loads the clip into the trim bar and sets the initial end thumb so the selected length fits
     * the maximum recording time.
     */
    public final void setupEditSeekBar() {
        // The length passed is the smaller of the maximum and the current loop end.
        mViews.editVideoSeekBar.setVideo(mMediaData.videoPath, (int) minLong(mMaxRecordTimeMs, mSeekLoopEndTime));
        // The end ratio is the allowed length over the loop end; for example a 20000 ms clip with
        // a 15000 ms maximum gives 15000 / 20000 = 0.75, and a 10000 ms clip gives 1.0.
        float endRatio = mCorpEnd = minLong(mMaxRecordTimeMs, mMediaData.duration) * 1.0F / mSeekLoopEndTime;
        // syncCorpInfo then moves the loop range to match; for the 0.75 case the excess is 0, so
        // the loop becomes 0 to 15000 ms.
        syncCorpInfo(mCorpStart, endRatio);
    }

    /**
     * Scales the landscape video view down and lifts it by half of a 110 dp bottom space to make
     * room for the trim bar.
     */
    public final void shrinkLandscapeVideoView() {
        int width = mViews.landscapeVideoView.getWidth();
        int height = mViews.landscapeVideoView.getHeight();
        // At a density of 3 for illustration, 110 dp is 330 px.
        int bottomSpace = WwUtil.dp2px(110.0F);
        // If the view's bottom plus the bottom space still fits on the real screen, the view is
        // narrowed to leave 22 dp on each side, keeping its aspect ratio; otherwise the bottom
        // space is taken off its height.
        int targetHeight = mViews.landscapeVideoView.getBottom() + bottomSpace < WwUtil.getScreenRealSize(this).y
                ? (int) ((width - WwUtil.dp2px(22.0F) * 2) / ((float) width / height)) : height - bottomSpace;
        float widthF = width;
        float heightF = height;
        float targetHeightF = targetHeight;
        // Example with a 1080 by 498 view and 66 px of margin on each side: the target height is
        // (1080 - 132) / (1080 / 498), about 437, so scaleY is 437 / 498 = 0.8775, and scaleX is
        // (int)(947.7) / 1080 = 0.8769, close to scaleY.
        float scaleX = (int) (widthF / heightF * targetHeightF) / widthF;
        float scaleY = targetHeightF / heightF;
        // Scaling and translation change only the drawing, not the layout; the layout is requested
        // again when the animation ends.
        mViews.landscapeVideoView.animate().scaleX(scaleX).scaleY(scaleY).translationY(-(bottomSpace / 2.0F)).setDuration(300L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViews.landscapeVideoView.requestLayout();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
    }

    /**
     * Returns the landscape view to full size and its original position over 300 ms;
     * resetPreviewLayout calls it when trimming ends.
     */
    public final void restoreLandscapeVideoView() {
        mViews.landscapeVideoView.animate().scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setDuration(300L);
    }

    /**
     * Same scaling as the landscape version, but with 12 dp side margins.
     */
    public final void shrinkPortraitVideoView() {
        int width = mViews.portraitVideoView.getWidth();
        int height = mViews.portraitVideoView.getHeight();
        int bottomSpace = WwUtil.dp2px(110.0F);
        // Example: a 1080 by 2340 view whose bottom is at 2340 on a 2400 px screen fails the fit
        // test (2340 + 330 is not below 2400), so the target height is 2340 - 330 = 2010 and the
        // scale is about 0.859.
        int targetHeight = mViews.portraitVideoView.getBottom() + bottomSpace < WwUtil.getScreenRealSize(this).y
                ? (int) ((width - WwUtil.dp2px(12.0F) * 2) / ((float) width / height)) : height - bottomSpace;
        float widthF = width;
        float heightF = height;
        float targetHeightF = targetHeight;
        float scaleX = (int) (widthF / heightF * targetHeightF) / widthF;
        float scaleY = targetHeightF / heightF;
        mViews.portraitVideoView.animate().scaleX(scaleX).scaleY(scaleY).translationY(-(bottomSpace / 2.0F)).setDuration(300L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViews.portraitVideoView.requestLayout();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
    }

    public final void restorePortraitVideoView() {
        mViews.portraitVideoView.animate().scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setDuration(300L);
    }

    /**
     * Shrinks the video view that is visible, chosen by the orientation at recording time.
     */
    public final void shrinkVideoView() {
        if (isPortraitOrientation(mOrientationWhenRecording)) {
            shrinkPortraitVideoView();
        } else {
            shrinkLandscapeVideoView();
        }
    }

    /**
     * Undoes shrinkVideoView for the same view.
     */
    public final void resetPreviewLayout() {
        if (isPortraitOrientation(mOrientationWhenRecording)) {
            restorePortraitVideoView();
        } else {
            restoreLandscapeVideoView();
        }
    }

    /**
     * True once a camera preview size has been saved; the crop only adds its overflow correction
     * when one exists.
     */
    public final boolean hasSavedPreviewSize() {
        Point previewSize = CameraConfig.getPreviewSize();
        return previewSize.x != 0 && previewSize.y != 0;
    }

    // 按预览区域裁掉拍照结果中被上下栏遮挡以及超出屏幕的部分
    public final Bitmap cropBitmapForPreview(Bitmap bitmap) {
        // Crops the captured bitmap to the part shown between the top and bottom bars, mapping the
        // bar heights from screen pixels to bitmap pixels.
        Bitmap result;
        // Portrait shots crop vertically for the bars; landscape shots have been rotated, so the
        // same crops apply to the bitmap's width.
        if (isPortraitOrientation(mOrientation)) {
            int topCrop;
            int bottomCrop;
            int sideCrop;
            // The flag comes from calculatePreviewSize: true means the preview was fitted to the
            // screen height and overflows at the sides.
            if (mPreviewSizeRatioSmallThanScreenRatio) {
                // ratio is bitmap pixels per screen pixel along the fitted axis.
                float ratio = (float) bitmap.getHeight() / WwUtil.getScreenHeight();
                topCrop = Math.round(WwUtil.getDimension(DimenRes2.top_bar_height) * ratio);
                bottomCrop = Math.round(WwUtil.getDimension(DimenRes2.bottom_bar_height) * ratio);
                if (hasSavedPreviewSize()) {
                    // The side crop removes the part of the scaled bitmap that is wider than the
                    // screen, half from each side. Example: a 1200 by 2000 bitmap on a 1000 by
                    // 2000 screen gives ratio 1, so the side crop is (1200 - 1000) / 2 = 100; with
                    // bars of 100 and 200 px the crop keeps 1000 by 1700 from (100, 100).
                    sideCrop = Math.abs(Math.round((bitmap.getWidth() / ratio - WwUtil.getScreenWidth()) * ratio / 2.0F));
                } else {
                    sideCrop = 0;
                }
            } else {
                // Otherwise the preview was fitted to the screen width and overflows at the top
                // and bottom, so the overflow is added to each bar crop.
                float ratio = (float) bitmap.getWidth() / WwUtil.getScreenWidth();
                int extraCrop;
                if (hasSavedPreviewSize()) {
                    // Example: a 1080 by 2400 bitmap on a 1080 by 2340 screen gives ratio 1 and 30
                    // px of extra crop at each end.
                    extraCrop = Math.abs(Math.round((bitmap.getHeight() / ratio - WwUtil.getScreenHeight()) * ratio / 2.0F));
                } else {
                    extraCrop = 0;
                }
                topCrop = Math.round(WwUtil.getDimension(DimenRes2.top_bar_height) * ratio) + extraCrop;
                bottomCrop = Math.round(WwUtil.getDimension(DimenRes2.bottom_bar_height) * ratio) + extraCrop;
                sideCrop = 0;
            }
            // The crop rectangle starts after the side and top crops, and its size is the bitmap
            // minus both side crops and both bar crops.
            result = ImageUtils.cropBitmap(bitmap, sideCrop, topCrop, bitmap.getWidth() - sideCrop * 2, bitmap.getHeight() - topCrop - bottomCrop);
            // The source is recycled only when the crop returned a new bitmap, so a bitmap that
            // was returned as is is never recycled.
            if (result != bitmap) {
                bitmap.recycle();
            }
        } else {
            // The landscape branch mirrors the portrait one with the axes swapped.
            int topCrop;
            int bottomCrop;
            int sideCrop;
            if (mPreviewSizeRatioSmallThanScreenRatio) {
                // In landscape, the bitmap's width runs along the screen's height.
                float ratio = (float) bitmap.getWidth() / WwUtil.getScreenHeight();
                topCrop = Math.round(WwUtil.getDimension(DimenRes2.top_bar_height) * ratio);
                bottomCrop = Math.round(WwUtil.getDimension(DimenRes2.bottom_bar_height) * ratio);
                if (hasSavedPreviewSize()) {
                    sideCrop = Math.abs(Math.round((bitmap.getHeight() / ratio - WwUtil.getScreenWidth()) * ratio / 2.0F));
                } else {
                    sideCrop = 0;
                }
            } else {
                float ratio = (float) bitmap.getHeight() / WwUtil.getScreenWidth();
                int extraCrop;
                if (hasSavedPreviewSize()) {
                    extraCrop = Math.abs(Math.round((bitmap.getWidth() / ratio - WwUtil.getScreenHeight()) * ratio / 2.0F));
                } else {
                    extraCrop = 0;
                }
                topCrop = Math.round(WwUtil.getDimension(DimenRes2.top_bar_height) * ratio) + extraCrop;
                bottomCrop = Math.round(WwUtil.getDimension(DimenRes2.bottom_bar_height) * ratio) + extraCrop;
                sideCrop = 0;
            }
            // The x offset here is the top-bar crop and the y offset is the side crop, because the
            // bitmap lies sideways.
            result = ImageUtils.cropBitmap(bitmap, topCrop, sideCrop, bitmap.getWidth() - topCrop - bottomCrop, bitmap.getHeight() - sideCrop * 2);
            if (result != bitmap) {
                bitmap.recycle();
            }
        }
        // The crop can return null, in which case nothing is logged and null is returned.
        if (result != null) {
            Logger2.info(TAG, "autoCutBitmap", "return bitMap width", result.getWidth(),
                    "result bitMap height", result.getHeight());
        }
        return result;
    }

    /**
     * Sizes the preview view to cover the screen for a given camera preview size, whose width is
     * the long side. It also sets mScale and the ratio flag that the touch focus and
     * cropBitmapForPreview use.
     */
    public final Point calculatePreviewSize(int previewWidth, int previewHeight) {
        float width = previewWidth;
        float height = previewHeight;
        // Compares the preview's long-over-short ratio with the screen's height over width to
        // decide which side of the screen the preview is fitted to.
        if (width / height > (float) WwUtil.getScreenHeight() / WwUtil.getScreenWidth()) {
            // A wider preview fits the screen width and overflows the height. Example: a 2400 by
            // 1080 preview on a 1080 by 2340 screen has 2.22 > 2.17, so the scale is 1 and the
            // layout is 1080 by 2400.
            mScale = WwUtil.getScreenWidth() / height;
            int layoutWidth = WwUtil.getScreenWidth();
            int layoutHeight = Math.round(width * mScale);
            Logger2.info(TAG, "ICameraView changeSize ", layoutWidth, layoutHeight, WwUtil.getScreenWidth(), WwUtil.getScreenHeight(), previewWidth, previewHeight);
            mPreviewSizeRatioSmallThanScreenRatio = false;
            return new Point(layoutWidth, layoutHeight);
        }
        // Otherwise the preview fits the screen height and overflows the width. Example: 1920 by
        // 1080 has 1.78 < 2.17, so the scale is 2340 / 1920 = 1.21875 and the layout is 1316 by
        // 2340.
        mScale = WwUtil.getScreenHeight() / width;
        int layoutWidth = Math.round(height * mScale);
        int layoutHeight = WwUtil.getScreenHeight();
        Logger2.info(TAG, "ICameraView changeSize ", layoutWidth, layoutHeight, WwUtil.getScreenWidth(), WwUtil.getScreenHeight(), previewWidth, previewHeight);
        mPreviewSizeRatioSmallThanScreenRatio = true;
        return new Point(layoutWidth, layoutHeight);
    }

    /**
     * Brings back what was on screen before onPause: the live preview in the capture states, or
     * playback of the recorded file in video preview and cut mode.
     */
    public final void resumePreview() {
        // Photo review and recording fall through without any action.
        if (mCameraState != CAMERA_STATE_PICTURE_CAPTURING && mCameraState != CAMERA_STATE_VIDEO_CAPTURING) {
            if (mCameraState == CAMERA_STATE_VIDEO_PREVIEW || mCameraState == CAMERA_STATE_VIDEO_CUT) {
                stopVideoPlayback();
                playVideo(mViews.roiPreview.getVideoFirstFrame());
                mViews.playButton.setBackgroundResource(DrawableRes2.ic_video_playing);
            }
        } else if (!mViews.roiPreview.isPreviewing()) {
            // Starts the preview only when it is not already running.
            mViews.roiPreview.startPreview();
        }
    }

    /**
     * Starts a daemon Timer that fires every 500 ms from the start, updating the seek bar and time
     * label and keeping playback inside the loop range.
     */
    public final void startPlayTimerTask() {
        if (mPlayVideoTimer != null) {
            mPlayVideoTimer.cancel();
            mPlayVideoTimer = null;
        }

        // An existing task object is reused. A TimerTask can be scheduled only once, so scheduling
        // a reused task throws IllegalStateException, which the catch below logs.
        if (mPlayVideoTimerTask == null) {
            mPlayVideoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The work is posted to the UI thread, and the player is checked again there
                    // because it can be released in between.
                    if (mMediaPlayer != null) {
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example with a loop end of 15000 ms: at position 14600, 14600 +
                                // 500 is past the end, so playback pauses and seeks back to the
                                // loop start, and onSeekComplete restarts it.
                                if (mMediaPlayer != null) {
                                    int currentPosition = mMediaPlayer.getCurrentPosition();
                                    // 播放到循环区间末尾时回到区间起点
                                    if ((mMediaPlayer.isPlaying() && currentPosition > mSeekLoopEndTime)
                                            || currentPosition + MS_PER_HALF_SEC > mSeekLoopEndTime) {

                                        mMediaPlayer.pause();
                                        mMediaPlayer.seekTo((int) mSeekLoopStartTime);
                                    }
                                    // Seek bar progress is the position in milliseconds; the label
                                    // shows it rounded to whole seconds.
                                    mViews.seekBar.setProgress(currentPosition);
                                    int currentPositionSec = Math.round(currentPosition / 1000f);
                                    mViews.currentTimeText.setText(DateUtil3.formatSeconds(currentPositionSec));
                                }
                            }
                        });
                    }
                }
            };
        }

        // A daemon timer, so it does not keep the process alive; resetPlayVideoTimer cancels it.
        mPlayVideoTimer = new Timer(true);
        try {
            mPlayVideoTimer.scheduleAtFixedRate(mPlayVideoTimerTask, 0, MS_PER_HALF_SEC);
        } catch (Throwable ex) {
            Logger2.warn(TAG, "schedule: ", ex);
        }
    }

    /**
     * Discards the trim: the bar returns to its saved range, fades out, and handleCutAction(2)
     * resets the loop range to the committed cut range.
     */
    public void onCancelCutClick() {
        // The bar's range is restored before the fade so it matches the range restored in
        // setPlayRange.
        mViews.editVideoSeekBar.restoreRange();

        mViews.editVideoSeekBar.animate().alpha(0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mViews.editVideoSeekBar.setVisibility(View.GONE);
                mViews.editVideoSeekBar.setAlpha(1f);
            }
        });
        // Cancelling takes the same exit path as finishing, except that setPlayRange restores the
        // range instead of committing it.
        handleCutAction(2);
    }

    /**
     * Shows the focus ring at a tap and returns whether it was shown; taps on the top or bottom
     * bar return false.
     */
    public final boolean showFocusAnimation(float x, float y) {
        Logger2.info(TAG, "handlerFoucs x:" + x + " y:" + y);
        // The bar limits use their current positions, so taps on either bar are ignored.
        if (y < mViews.topBar.getBottom()) {
            return false;
        }
        if (y > mViews.bottomBar.getTop()) {
            return false;
        }
        if (this.foucsViewAnimatorSet != null) {
            this.foucsViewAnimatorSet.cancel();
        }
        mViews.focusView.setVisibility(View.VISIBLE);
        // x is clamped so the ring stays fully on screen horizontally; y only gets a lower clamp,
        // which uses the ring's width.
        if (x < mViews.focusView.getWidth() / 2) {
            x = mViews.focusView.getWidth() / 2;
        }
        if (x > WwUtil.getScreenWidth() - mViews.focusView.getWidth() / 2) {
            x = WwUtil.getScreenWidth() - mViews.focusView.getWidth() / 2;
        }
        if (y < mViews.focusView.getWidth() / 2) {
            y = mViews.focusView.getWidth() / 2;
        }
        mViews.focusView.setX(x - mViews.focusView.getWidth() / 2);
        mViews.focusView.setY(y - mViews.focusView.getHeight() / 2);
        // The ring shrinks from 1.0 to 0.6, then flickers its alpha three times.
        final ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(mViews.focusView, "scaleX", 1.0f, 0.6f);
        final ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(mViews.focusView, "scaleY", 1.0f, 0.6f);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(mViews.focusView, "alpha", 1.0f, 0.4f, 1.0f, 0.4f, 1.0f, 0.4f, 1.0f);

        // A new tap cancels the previous set first, so fast taps restart the animation instead of
        // stacking.
        this.foucsViewAnimatorSet = new AnimatorSet();
        this.foucsViewAnimatorSet.play(scaleDownX).with(scaleDownY).before(alpha);
        // The duration applies to each child animation, so the shrink takes 400 ms and the flicker
        // another 400 ms after it.
        this.foucsViewAnimatorSet.setDuration(400);
        this.foucsViewAnimatorSet.start();

        // The listener is added after start but still receives the end of the flicker, which hides
        // the ring.
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                mViews.focusView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            @Override
            public void onAnimationStart(final Animator animation) {
            }
        });
        return true;
    }

    /**
     * Hides the live preview so the video view behind it shows during playback.
     */
    public void hidePreviewView() {
        mViews.roiPreview.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns PermissionHelper's immediate answer and passes its later result to the given
     * callback.
     */
    public final boolean requestStoragePermission(final ICommonBooleanCallback callback) {
        return PermissionHelper.checkStoragePermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(final boolean bResult) {
                callback.onResult(bResult);
            }
        });
    }

    /**
     * Same as the storage request, for the CAMERA permission.
     */
    public final boolean requestCameraPermission(final ICommonBooleanCallback callback) {
        return PermissionHelper.checkPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(final boolean bResult) {
                callback.onResult(bResult);
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Same as the others, using PermissionHelper's record permission check.
     */
    public final boolean requestVideoPermission(final ICommonBooleanCallback callback) {
        return PermissionHelper.checkRecordPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(final boolean bResult) {
                callback.onResult(bResult);
            }
        });
    }

    /**
     * Both objects are cleared because a cancelled TimerTask cannot be scheduled again;
     * startRecordTimer builds new ones.
     */
    public final void cancelRecordingTimer() {
        if (mRecordingTimer != null) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
        }
        if (mRecordingTimerTask != null) {
            mRecordingTimerTask.cancel();
            mRecordingTimerTask = null;
        }
    }

    /**
     * Starts recording and reports whether the preview accepted it.
     */
    public final boolean startRecording() {
        Logger2.info(TAG, "recording err startRecord");

        // The counter and the "00:00" label are reset before recording starts, so the clock begins
        // from zero.
        resetRecordTimeCount();
        // The orientation is saved at this moment and later picks the playback view, the display
        // surface and the trim layout for this clip.
        this.mOrientationWhenRecording = this.mOrientation;
        // The clock starts 300 ms later on the UI thread, through onRecordStarted.
        if (this.mViews.roiPreview.startRecord(this.mOrientationWhenRecording)) {
            ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    onRecordStarted();
                }
            }, 300L);
            return true;
        }

        // On failure the toast is shown only when VoipManager.checkVoip(false) returns false.
        final boolean isOnVoip = VoipManager.getInstance().checkVoip(false);
        if (!isOnVoip) {
            ToastUtil2.show(WwUtil.getString(ResourceIds11.start_record_failed), Toast.LENGTH_SHORT);
        }

        return false;
    }

    /**
     * Resets the half-second tick count and the recording label.
     */
    public final void resetRecordTimeCount() {
        this.mRecordTimeCount = 0;
        mViews.recordingTime.setText("00:00");
    }

    /**
     * Cuts the given microsecond range out of the current video. On success it may compress the
     * cut, then confirms it; on error it closes the dialog and shows a toast.
     */
    private void cutVideo(final long startTimeUs, final long clipDurationUs, boolean sendDirectly) {
        VideoCutHelper.Companion.getInstance().cutVideo(mMediaData.videoPath, startTimeUs, clipDurationUs, new VideoCutHelper.VideoCutCallback() {
            // Helper so the error path can close the progress dialog from the UI thread.
            private void dismissProgressDialog() {
                mViews.progressDialog.dismiss();
            }

            // Runs on the UI thread. A positive videoSizeLimit smaller than the file's size shows
            // an error dialog and keeps the screen open; otherwise the cut becomes the media path
            // and is confirmed with an album copy.
            private void onCutFinished(String cutPath) {
                long videoSizeLimit = mParam.videoSizeLimit;
                // videoSizeLimit is compared directly with FileUtil.getFileSize, so it uses the
                // same unit; 0 or less turns the check off.
                if (videoSizeLimit > 0L && videoSizeLimit < FileUtil.getFileSize(cutPath)) {
                    mViews.progressDialog.dismiss();
                    BaseDialogUtil.showSimpleMessageDialog(CustomCameraActivity2.this, null,
                            WwUtil.getString(ResourceIds11.video_size_over_limit),
                            WwUtil.getString(ResourceIds11.dialog_ok), null);
                    return;
                }
                mMediaData.videoPath = cutPath;
                mViews.progressDialog.dismiss();
                confirmMediaAndFinish(true);
            }

            // Dismissal is posted to the UI thread; a player that is still present is restarted.
            @Override
            public void onError(String message) {
                ThreadUtil.runOnUiThread(() -> dismissProgressDialog());
                ToastUtil2.showWarning(WwUtil.getString(ResourceIds11.video_cut_failed), Toast.LENGTH_LONG);
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
                Logger2.debug(TAG, "videoCut", "onError", message);
            }

            // Chooses the file to confirm: the cut itself, or a re-encoded copy when compression
            // applies.
            @Override
            public void onSuccess(String cutPath) throws IOException {
                String outputPath = cutPath;
                // 超过3MB时按约921600像素的分辨率重新压缩
                if (mIsVideoCompress && FileUtil.getFileSize(cutPath) > 3145728L && !AppConfig.skipVideoCompress.isOn()) {
                    // Example: a 1920 by 1080 cut gives sqrt(2073600 / 921600) = 1.5, so it is
                    // re-encoded at 1280 by 720; a 640 by 480 cut gives a scale below 1 and keeps
                    // its size, but is still re-encoded.
                    Point videoSize = getVideoSize(cutPath);
                    int width = videoSize.x;
                    int height = videoSize.y;
                    if (width > 0 && height > 0) {
                        // The scale is the square root of the pixel ratio, so dividing both sides
                        // by it hits the pixel target while keeping the aspect ratio.
                        float scale = (float) Math.sqrt(height * width / 921600.0F);
                        if (scale > 1.0F) {
                            width = (int) Math.floor(width / scale);
                            height = (int) Math.floor(height / scale);
                        }
                        Logger2.debug(TAG, "videoCompress", width, height, scale);
                        // A size of 0 by 0 from getVideoSize skips this block, so the uncompressed
                        // cut is used.
                        outputPath = VideoCompressBridge.getInstance().CompressVideoUtil_compressVideo(cutPath, width, height, 640000, 24);
                    }
                }
                Logger2.debug(TAG, "videoLength", FileUtil.getVideoDuration(cutPath), FileUtil.getVideoDuration(outputPath),
                        FileUtil.getVideoDuration(mMediaData.videoPath));
                Logger2.debug(TAG, "videoSizeLimit", mParam.videoSizeLimit,
                        FileUtil.getFileSize(outputPath), FileUtil.getFileSize(mMediaData.videoPath),
                        mMediaData.videoPath, outputPath, cutPath, Boolean.FALSE);
                final String finalPath = outputPath;
                // The finished path is handed to the UI thread, where the dialog and the final
                // steps are handled.
                ThreadUtil.runOnUiThread(() -> onCutFinished(finalPath));
                Logger2.debug(TAG, "videoCut", "onSuccess", mMediaData.videoPath, cutPath, outputPath);
            }
        }, sendDirectly);
    }

    /**
     * A device-level disable in CameraConfig overrides the stored preference, which defaults to
     * on.
     */
    public final boolean isAutoFocusEnabled() {
        if (CameraConfig.isAutoFocusDisabled()) {
            return false;
        }
        return ConfigFactory.getInstance()
                .getCommonConfig()
                .getBoolean(SP_KEY_USE_AUTOFOCUS, true);
    }

    /**
     * Persists the top-bar toggle under SP_KEY_USE_AUTOFOCUS.
     */
    public final void setAutoFocusPreference(boolean value) {
        ConfigFactory.getInstance()
                .getCommonConfig()
                .setBoolean(SP_KEY_USE_AUTOFOCUS, value);
    }

    /**
     * Runs the recording clock: one tick every 500 ms updates the label and blinks the indicator,
     * and a tick past the maximum stops the recording.
     */
    public final void startRecordTimer() {
        Logger2.warn(TAG, "recording err setupRecordingTimer", this.mRecordingTimer == null, this.mRecordingTimerTask == null);
        if (mRecordingTimer != null) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
        }
        if (mRecordingTimerTask != null) {
            mRecordingTimerTask.cancel();
            mRecordingTimerTask = null;
        }

        // After the cancels above the field is always null here, so each call builds a new task.
        if (mRecordingTimerTask == null) {
            mRecordingTimerTask = new TimerTask() {
                @Override
                public void run() {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRecordTimeCount++;
                            // Elapsed time is ticks × 500 ms. With a 15000 ms maximum, tick 30
                            // gives 15000, which is not past the limit, and tick 31 gives 15500
                            // and stops the recording.
                            final long currentTimeMs = mRecordTimeCount * MS_PER_HALF_SEC;
                            Logger2.debug(TAG, "recordTimer", currentTimeMs, mMaxRecordTimeMs);
                            if (mMaxRecordTimeMs > 0 && currentTimeMs > mMaxRecordTimeMs) {
                                stopRecordAndPreviewVideo();
                                if (mParam.needWarningWhenAtMaxRecordTime) {
                                    BaseDialogUtil.showSimpleMessageDialog(CustomCameraActivity2.this,
                                            WwUtil.getString(ResourceIds11.max_record_time_title),
                                            WwUtil.getString(ResourceIds11.max_record_time_tips),
                                            WwUtil.getString(ResourceIds11.got_it),
                                            null);
                                }
                            } else {
                                // Whole seconds are ticks divided by 2 with integer division, so
                                // tick 3 shows 1 s; the indicator toggles each tick to blink once
                                // per second.
                                mViews.recordingTime.setText(DateUtil3.formatSeconds(mRecordTimeCount / 2));
                                if (mViews.recordingIndicator.getVisibility() == View.INVISIBLE) {
                                    mViews.recordingIndicator.setVisibility(View.VISIBLE);
                                } else if (mViews.recordingIndicator.getVisibility() == View.VISIBLE) {
                                    mViews.recordingIndicator.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    });
                }
            };
        }

        // The first tick comes after 500 ms, then one every 500 ms, on a daemon timer cancelled by
        // cancelRecordingTimer.
        mRecordingTimer = new Timer(true);
        try {
            mRecordingTimer.scheduleAtFixedRate(mRecordingTimerTask, MS_PER_HALF_SEC, MS_PER_HALF_SEC);
        } catch (Throwable ex) {
            Logger2.warn(TAG, "schedule: ", ex);
        }
    }

    /**
     * Holds the screen's views. initUI fills most of them, initCameraPreview creates roiPreview,
     * and the progress dialog is created when it is first needed.
     */
    public static class CameraViews {
        public ImageView coverMask;
        public RelativeLayout watermarkContainer;
        public RelativeLayout topBar;
        public Button cancelButton;
        public Button flashButton;
        public RelativeLayout bottomBar;
        public CustomCameraButton cameraButton;
        public Button leftButton;
        public Button rightButton;
        public EditVideoSeekBarView editVideoSeekBar;
        public CameraPreview roiPreview;
        public ConfigurableTextView permissionTips;
        public ImageView photoPreview;
        public View shutterMask;
        public VideoView portraitVideoView;
        public VideoView landscapeVideoView;
        public Button playButton;
        public CustomCameraFocusView focusView;
        public RelativeLayout recordingLayout;
        public MaskedImageView recordingIndicator;
        public ConfigurableTextView recordingTime;
        public LinearLayout seekLayout;
        public ConfigurableTextView currentTimeText;
        public ConfigurableTextView totalTimeText;
        public SeekBar seekBar;
        public TextView coverText1;
        public TextView coverText2;
        /**
         * One dialog slot serves the send and the cut flows; cutAndSaveVideo replaces it with a
         * new dialog and sendMediaItems reuses whatever is there.
         */
        public Dialog progressDialog = null;
    }

    /**
     * The video result key comes from WxAppProvider once, when the class is first loaded.
     */
    public static class ResultExtraKeys {
        public static final String videoUrlExtraKey = WxAppProvider.getWxApp().CustomCameraActivity_ResultExtra_EXTRA_VIDEO_URL();
    }

    private static final String TAG2 = "BasicCameraXPreviewView_Log";

    private static final String TAG = "CustomCameraActivity";
    private static final long DEFAULT_MAX_RECORD_TIME_MS = 1000 * 15;

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes; files above this need confirmation when not on Wi-Fi.
     */
    private static final long WARNING_SIZE = 5L * 1024 * 1024; // 5m提示

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; used in sendMediaFile together with a positive
     * videoSizeLimit.
     */
    private static final long MAX_ViDEO_SIZE = 100L * 1024 * 1024; // 100MB限制

    private final static String SP_KEY_USE_AUTOFOCUS = "sp_key_use_autofocus1";

    /**
     * Set by initCameraXConfig, and cleared by cameraFailCallback when CameraX fails so the other
     * previews are used.
     */
    private boolean isOpenCamerax = false;

    private final static long MICROS_PER_MS = 1000L;
    /**
     * Period of both Timers and the margin the loop check uses before the loop end.
     */
    private final static long MS_PER_HALF_SEC = 500L;
    private static final String KEY_USE_PRE_CAMERA = "preFrontCamera";

    private static final int REQUEST_CODE_FOR_PAINT_SELECT_IMAGE = 257;

    /**
     * Shared orientation source, registered in initData and started and stopped with onStart and
     * onStop.
     */
    private ActivityListener instance;
    private final WatermarkHelper watermarkHelper = new WatermarkHelper();

    public CustomCameraActivity_Param mParam;
    /**
     * Holds one of the four FLASH_MODE strings; applyFlashMode is the only place in this class
     * that changes it after initialization.
     */
    public String mflashMode = FLASH_MODE_AUTO;
    /**
     * Overwritten by initCameraState before any UI is built.
     */
    public int mCameraState = CAMERA_STATE_PICTURE_CAPTURING;
    public CameraMediaData mMediaData;
    /**
     * Trim thumb positions as fractions of the clip length, from 0 to 1, updated by the thumb-bar
     * callbacks.
     */
    public float mCorpStart = 0.0f;
    public float mCorpEnd = 1.0f;
    /**
     * Orientation saved when recording started; the playback views and trim layout follow it
     * rather than the live orientation.
     */
    public int mOrientationWhenRecording = 0;
    /**
     * Prepared on a worker thread in playVideo and released in stopVideoPlayback and onDestroy;
     * callers check it for null because it is cleared on release.
     */
    public MediaPlayer mMediaPlayer;
    public CameraViews mViews = new CameraViews();

    /**
     * On a CameraX failure, the flag is cleared and initCameraPreview builds an OpenGL or plain
     * preview instead; failures of those previews only show a toast.
     */
    private CameraPreview.AutoFocusFailListener cameraFailCallback = new CameraPreview.AutoFocusFailListener() {
        @Override
        public void onFail() {
            if (isOpenCamerax) {
                isOpenCamerax = false;
                initCameraPreview();
            } else {
                Logger2.info(TAG, "cameraFailCallback onFail");
                ToastUtil2.showRes(ResourceIds11.camera_open_failed, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * 预览画面缩放比例
     **/
    private float mScale = 1.0F;
    /**
     * Set by calculatePreviewSize; true means the preview fits the screen height and overflows the
     * width, and cropBitmapForPreview uses it to pick how to crop.
     */
    private boolean mPreviewSizeRatioSmallThanScreenRatio = true;
    /**
     * When the camera reports its video size, sizes the portrait video view to cover the screen,
     * then applies the current flash mode to the new camera.
     */
    private CameraPreview.PreviewSizeListener mCameraInitCallback = new CameraPreview.PreviewSizeListener() {
        @Override
        public void onPreviewSizeReady(Camera.Size previewSize, Point inVideoSize) {
            if (inVideoSize != null) {
                // Example with a 1920 by 1080 video on a 1080 by 2340 screen: 1.78 is not above
                // 2.17, so the view is round(1080 × 2340 / 1920) = 1316 wide and 2340 high.
                float pictureRatio = (float) inVideoSize.x / inVideoSize.y;
                float screenRatio = (float) WwUtil.getScreenHeight() / WwUtil.getScreenWidth();
                int width, height;
                width = Math.round(inVideoSize.y * (WwUtil.getScreenHeight() / (float) inVideoSize.x));
                height = WwUtil.getScreenHeight();

                if (pictureRatio > screenRatio) {
                    width = WwUtil.getScreenWidth();
                    height = Math.round(inVideoSize.x * ((float) WwUtil.getScreenWidth() / inVideoSize.y));
                }
                ((FrameLayout.LayoutParams) (mViews.portraitVideoView.getLayoutParams())).width = width;
                ((FrameLayout.LayoutParams) (mViews.portraitVideoView.getLayoutParams())).height = height;
                // With CameraX the width is instead the long side scaled to the screen height, for
                // example 1920 / 1080 × 2340 = 4160.
                if (isOpenCamerax) {
                    width = Math.round((float) inVideoSize.x / inVideoSize.y * WwUtil.getScreenHeight());
                    height = WwUtil.getScreenHeight();
                    ((FrameLayout.LayoutParams) (mViews.portraitVideoView.getLayoutParams())).width = width;
                    ((FrameLayout.LayoutParams) (mViews.portraitVideoView.getLayoutParams())).height = height;
                }

            }
            // Runs even without a video size, so the flash mode reaches every newly opened camera.
            applyFlashMode(mflashMode);
        }
    };

    /**
     * Updated in onCreate and onResume; several paths stop or touch the preview only when this is
     * true.
     */
    private boolean cameraGranted = false;

    private int mOrientation = 0;

    private int mCompressMode = 0;

    /**
     * Copied from the parameters in initData; it controls both VideoCompressTask and the
     * compression of cut videos.
     */
    private boolean mIsVideoCompress = true;

    private String mNoNetWorkTips = null;
    /**
     * Counts half-second ticks since recording started.
     */
    private int mRecordTimeCount = 0;
    private Timer mRecordingTimer;
    private TimerTask mRecordingTimerTask;
    private Bitmap mCaptureBitmap;
    private AnimatorSet foucsViewAnimatorSet;
    /**
     * Set in initData and only logged by the pinch handler.
     */
    private int zoomGradient = 0;
    /**
     * Pinch state: the finger distance when the second finger first moves is stored as the
     * baseline, and single-finger moves or lifting the finger reset it.
     */
    private boolean firstTouch = true;
    private float firstTouchLength = 0;

    /**
     * Set after a tap-to-focus finishes and cleared by resetCaptureState, so the next picture
     * skips its own autofocus.
     */
    private boolean mIsManualFocus = false;
    private boolean mMotionFocusStarted = false;
    /**
     * True until a player is prepared and again after stopVideoPlayback; the play button uses it
     * to decide whether to rebuild the player.
     */
    private boolean mIsStopVideo = true;
    /**
     * The committed cut range in milliseconds, used by cutAndSaveVideo.
     */
    private long mCutStartTime;
    private long mCutEndTime;
    /**
     * The loop range in milliseconds; it follows the thumbs during trimming, is enforced by the
     * play timer and is copied into the cut range on finish.
     */
    private long mSeekLoopStartTime;
    private long mSeekLoopEndTime;
    private Timer mPlayVideoTimer;
    private TimerTask mPlayVideoTimerTask;
    /**
     * Touch on the live preview: a one-finger press focuses there and a two-finger move zooms, in
     * the two capture states and while recording only.
     */
    private View.OnTouchListener iRoiPreviewTouchLister = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every other state returns false at once, so review screens do not focus or zoom.
            switch (mCameraState) {
                case CAMERA_STATE_VIDEO_RECORDING:
                    break;
                case CAMERA_STATE_PICTURE_CAPTURING:
                    break;
                case CAMERA_STATE_VIDEO_CAPTURING:
                    break;
                default:
                    return false;

            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a one-finger press focuses; a second finger goes to the zoom code.
                    if (event.getPointerCount() == 1) {
                        if (mViews.roiPreview != null) {
                            Logger2.info(TAG,
                                    "focusArea",
                                    event.getX() / mScale,
                                    event.getY() / mScale);

                            // CameraX takes the view coordinates as they are, and its callback
                            // gives the ring position in the same coordinates.
                            if (isOpenCamerax) {
                                mViews.roiPreview.setFocusArea(new Point(Math.round(event.getX()),
                                                Math.round(event.getY())),
                                        new BasicCameraPreview.FocusAreaSelecter() {

                                            @Override
                                            public void selectFocusAreaStarted(Point focusPoint, int index) {
                                                showFocusAnimation(focusPoint.x, focusPoint.y);
                                            }

                                            @Override
                                            public void selectFocusAreaFinished(boolean succed, Point focusPoint, int index) {
                                                mIsManualFocus = true;
                                            }
                                        });
                            } else {
                                // The other previews take camera-preview coordinates, so the tap
                                // is divided by mScale and the ring position multiplied back; with
                                // mScale 1.21875 a tap at (609, 1170) becomes (500, 960).
                                mViews.roiPreview.setFocusArea(new Point(Math.round(event.getX() / mScale),
                                                Math.round(event.getY() / mScale)),
                                        new BasicCameraPreview.FocusAreaSelecter() {

                                            @Override
                                            public void selectFocusAreaStarted(final Point focusPoint, final int state) {
                                                showFocusAnimation(focusPoint.x * mScale, focusPoint.y * mScale);
                                            }

                                            @Override
                                            public void selectFocusAreaFinished(boolean succed, Point focusPoint, int index) {
                                                mIsManualFocus = true;
                                            }
                                        });
                            }
                        }

                        setStatusBarMode(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1) {
                        firstTouch = true;
                    }
                    // Zoom is the change in finger distance since the baseline; for example,
                    // fingers that started 300 px apart and are now 420 px apart pass 120.
                    if (event.getPointerCount() == 2) {
                        // 获得第一根手指按下时的坐标
                        float x1 = event.getX(0);
                        float y1 = event.getY(0);
                        // 获得第二根手指按下时的坐标
                        float x2 = event.getX(1);
                        float y2 = event.getY(1);

                        float result = (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));

                        if (firstTouch) {
                            firstTouchLength = result;
                            firstTouch = false;
                        }

                        if (mViews.roiPreview != null) {
                            mViews.roiPreview.setZoom((result - firstTouchLength));
                        }
                        Logger2.info(TAG, "result = " + (int) (result - firstTouchLength) + " zoomGradient = " + zoomGradient);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    firstTouch = true;
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to other handlers of the preview view.
            return false;
        }
    };

    /**
     * String values passed unchanged to the preview's setFlashLightMode.
     */
    private static final String FLASH_MODE_AUTO = "auto";
    private static final String FLASH_MODE_FORCE_OPEN = "on";
    private static final String FLASH_MODE_FORCE_CLOSE = "off";
    private static final String FLASH_MODE_TORCH = "torch";

    private boolean isNeedCorpVideo = false;

    /**
     * State codes read by updateViewForState, onClick and the lifecycle methods; photo capture and
     * photo review belong to the photo flow, and 2, 3, 5 and 6 to the video flow.
     */
    private static final int CAMERA_STATE_PICTURE_CAPTURING = 0x01;
    private static final int CAMERA_STATE_PIC_PREVIEW = 0x04;

    private static final int CAMERA_STATE_VIDEO_CAPTURING = 0x02;
    private static final int CAMERA_STATE_VIDEO_RECORDING = 0x03;
    private static final int CAMERA_STATE_VIDEO_PREVIEW = 0x05;
    private static final int CAMERA_STATE_VIDEO_CUT = 0x06;

    /**
     * Static, so the beauty toggle keeps its value across activity instances for the rest of the
     * process.
     */
    private static boolean mBeautyOn;
    /**
     * Turns a captured frame into the saved review photo: the shutter flash and button lock on the
     * UI thread, then decoding, rotation, crop, watermark and saving on a background thread, then
     * the state change back on the UI thread.
     */
    private CameraPreview.PictureCallback iPictureCallback = new CameraPreview.PictureCallback() {
        @Override
        public void pictureStarted() {
        }

        @Override
        public void onPictureTaken(final byte[] data, int sWidth, int sHeight, final int cameraFacing, final int degree, final Bitmap capturedBitmap) {
            // The shutter button stays disabled until updateViewForState enables it again.
            blinkShutterEffect();
            mViews.cameraButton.setEnabled(false);
            final boolean isFront = mViews.roiPreview.isFrontCamera();
            Logger2.info(TAG, "takePicture pictureWidth:" + sWidth + " pictureHeight:" + sHeight
                    + " screenWidth:" + WwUtil.getScreenWidth() + " screenHeight:" + WwUtil.getScreenHeight()
                    + " toolbarHeight:" + WwUtil.getActionBarHeight(CustomCameraActivity2.this)
                    + " degree:" + degree + " mOrientation:" + mOrientation);

            // Bitmap work happens off the UI thread; mCaptureBitmap and mMediaData.imagePath are
            // written here before the UI thread reads them.
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    Logger2.info(TAG, "end takePicture 1");
                    Bitmap bm;
                    if (capturedBitmap == null) {
                        Bitmap decoded;
                        try {
                            // Without a ready bitmap, the JPEG bytes are decoded with a larger
                            // limit for HD cameras; any Throwable triggers a second attempt with
                            // the smaller limit.
                            decoded = ImageUtils.decodeScaledByteArray(data, mParam.isHDCamera ? 5000.0F : 2000.0F, null);
                        } catch (Throwable throwable) {
                            // A decode that still returns null shows a toast and stops, without
                            // changing the state.
                            decoded = ImageUtils.decodeScaledByteArray(data, 2000.0F, null);
                        }
                        if (decoded == null) {
                            ToastUtil2.show("照片存储失败", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (isOpenCamerax) {
                            bm = rotateBitmap(decoded, degree, isFront, mParam.watermarkType != 0);
                        } else {
                            // For the non-CameraX previews the device orientation is combined with
                            // the sensor angle: 270 subtracts it and any other angle adds it, so
                            // 90 + 90 gives 180 and 270 - 90 also gives 180.
                            int rotation = degree == 270
                                    ? (degree - mOrientation)
                                    : (degree + mOrientation);
                            bm = rotateBitmapWithMirror(decoded, rotation, isFront, mParam.watermarkType != 0);

                        }
                        // The decoded bitmap is recycled only when rotation produced a new one.
                        if (bm != decoded) {
                            decoded.recycle();
                        }
                    } else {
                        if (isOpenCamerax) {
                            bm = rotateBitmap(capturedBitmap, degree, isFront, mParam.watermarkType != 0);
                        } else {
                            int rotation = degree == 270
                                    ? (degree - mOrientation)
                                    : (degree + mOrientation);
                            bm = rotateBitmapWithMirror(capturedBitmap, rotation, isFront, mParam.watermarkType != 0);
                        }
                    }

                    // The crop uses the orientation and ratio flag current at this moment.
                    mCaptureBitmap = cropBitmapForPreview(bm);

                    Logger2.info(TAG, "end takePicture 2");

                    // Watermark types above 0 and below 10000 are drawn by WatermarkHelper; the
                    // exact value 10000 with BitmapRenderParams goes to WaterMarkHelper instead.
                    if (mParam.watermarkType != 0 && mParam.watermarkType < 10000) {
                        mCaptureBitmap = watermarkHelper.drawWatermark(mCaptureBitmap, mOrientation);
                    }

                    Logger2.info(TAG, "end takePicture 3");

                    if (mParam.watermarkType == 10000 && mParam.waterMarkRenderParams instanceof BitmapRenderParams) {
                        mCaptureBitmap = WaterMarkHelper.addWaterMark(mCaptureBitmap, (BitmapRenderParams) mParam.waterMarkRenderParams);
                    }

                    Logger2.info(TAG, "end takePicture 4");

                    // A new photo path is created for each shot and the image is written as JPEG
                    // at quality 100.
                    final String filePath = TakePhotoUtil.createPhotoPath();
                    if (!ImageUtils.saveBitmapToDisk(mCaptureBitmap, Bitmap.CompressFormat.JPEG, 100, filePath)) {
                        ToastUtil2.show("照片存储失败" + filePath, Toast.LENGTH_SHORT);
                        Logger2.error(TAG, "takePicture save failed");
                    }
                    // The path is stored even when saving failed; the failure is shown only as a
                    // toast.
                    mMediaData.imagePath = filePath;
                    Logger2.info(TAG, "end takePicture camare onActivityResult sendPath", filePath);
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPortraitOrientation(mOrientation)) {
                                mViews.photoPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                mViews.photoPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                            // Face photos skip the review screen and confirm right away, setting
                            // the state directly so confirmPhoto's send path sees photo review.
                            if (mParam.isTakeFacePhoto) {
                                mCameraState = CAMERA_STATE_PIC_PREVIEW;
                                confirmPhoto();
                            } else {
                                updateViewForState(CAMERA_STATE_PIC_PREVIEW);
                            }
                        }
                    });
                }
            });
        }


        @Override
        public void pictureFinished() {
        }
    };

    /**
     * Rotates by the angle modulo 360 and mirrors the image horizontally for the front camera;
     * with no rotation and the back camera the source is returned as is.
     */
    public static Bitmap rotateBitmap(Bitmap src, float degree, boolean isFrontCamera, boolean hasWatermark) {
        Log.i("BitmapUtils", "RotateBitmap begin");
        Bitmap bmp = src;
        // Example: 450 degrees becomes a 90-degree rotation; a front-camera image at 0 degrees is
        // still copied, mirrored.
        if (degree != 0 && degree % 360 != 0 || isFrontCamera) {
            Matrix m = new Matrix();
            m.postRotate(degree % 360);
            if (isFrontCamera) {
                m.postScale(-1, 1);   //镜像水平翻转
            }
            bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
            Log.i("BitmapUtils", "RotateBitmap end");
        }
        return bmp;
    }

    /**
     * Same as rotateBitmap, except that a front-camera image with no rotation is copied and
     * mirrored only when it will get a watermark.
     */
    public static Bitmap rotateBitmapWithMirror(Bitmap src, float degree, boolean isFrontCamera, boolean hasWatermark) {
        Log.i("BitmapUtils", "RotateBitmap begin");
        Bitmap bmp = src;
        // Example: front camera at 0 degrees without a watermark is returned unchanged; front
        // camera at 270 degrees is rotated and mirrored whether or not it gets a watermark.
        if (degree != 0 && degree % 360 != 0 || (isFrontCamera && hasWatermark)) {
            Matrix m = new Matrix();
            m.postRotate(degree % 360);
            if (isFrontCamera) {
                m.postScale(-1, 1);   //镜像水平翻转
            }
            bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
            Log.i("BitmapUtils", "RotateBitmap end");
        }
        return bmp;
    }

    /**
     * Set when the user finishes a trim; confirmVideo then cuts instead of sending the file as
     * recorded.
     */
    private boolean isVideoEdited = false;

    /**
     * Stays -1 until initData copies the caller's limit; a value of 0 or less turns off the
     * recording timer's stop check.
     */
    private long mMaxRecordTimeMs = -1l;

    /**
     * True from enterCutMode until handleCutAction ends the trim.
     */
    private boolean isCuttingVideo = false;

    /**
     * Toggles the play controls on a press in video preview while no trim is open.
     */
    private View.OnTouchListener iVideoTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !isCuttingVideo) {
                if (mCameraState == CAMERA_STATE_VIDEO_PREVIEW) {
                    if (mViews.playButton.getVisibility() == View.VISIBLE) {
                        mViews.playButton.setVisibility(View.INVISIBLE);
                    } else {
                        mViews.playButton.setVisibility(View.VISIBLE);
                    }
                    if (mViews.seekLayout.getVisibility() == View.VISIBLE) {
                        mViews.seekLayout.setVisibility(View.INVISIBLE);
                    } else {
                        mViews.seekLayout.setVisibility(View.VISIBLE);
                    }

                }
            }
            // Always returns true, so the video views consume every touch that reaches them.
            return true;
        }
    };

    /**
     * Receives the first camera or record permission result from onCreate; a grant only shows the
     * preview area, and onResume creates the camera preview.
     */
    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void call(final boolean allowed) {
            if (allowed) {
                showPreviewView();
            }
        }
    };

    /**
     * Decides whether the CameraX preview is used.
     */
    public final void initCameraXConfig() {
        // A forced setting enables it with no further checks.
        if (AppConfig.forceCameraX) {
            isOpenCamerax = true;
        } else {
            // Otherwise the remote option must be exactly the string "true".
            final String cameraxEnable = NoAuthConfigApi.get().getNoAuthConfig("enable_camerax", "false");
            if ("true".equals(cameraxEnable)) {
                isOpenCamerax = true;
            }
            if (!isOpenCamerax) return;
            // The block list is read only when CameraX was switched on, and the built-in tags are
            // added only when that list is non-blank.
            final String disablePhoneType = ConfigManager2.getInstance().getConfigOption("camerax_disable_model");
            if (!StringUtils3.isBlankString(disablePhoneType)) {
                Set<String> set = new HashSet<>();
                set.addAll(WwUtil.arrayToList(disablePhoneType.split(";")));
                set.addAll(BasicCameraXPreviewView.tags);
                // The lowercased device model is matched against the list entries as they are, so
                // entries must be lowercase; for example "modela;modelb" turns CameraX off on a
                // device whose model is "ModelB".
                isOpenCamerax = !set.contains(WwUtil.getDeviceModel().toLowerCase());
            }
        }
    }

    public boolean isBeautyOn() {
        return mBeautyOn;
    }

    /**
     * Beauty needs the caller's flag and a corp option that is exactly the string "false".
     */
    public final boolean isBeautySupported() {
        return mParam.needBeauty && ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_no_beauty").equals("false");
    }

    /**
     * Builds one preview: CameraX when enabled, OpenGL when beauty is supported, and the plain
     * camera preview otherwise. It then adds the preview behind the container's other children and
     * connects its callbacks.
     */
    public void initCameraPreview() {
        if (isOpenCamerax) {
            Logger2.info(TAG2, "using basicCameraXPreview");
            // Beauty mode on CameraX is turned on through enableBeautyMode instead of choosing a
            // different class.
            mViews.roiPreview = new BasicCameraXPreviewView(this, cameraFailCallback, true);
            if (isBeautySupported()) {
                ((BasicCameraXPreviewView) mViews.roiPreview).enableBeautyMode();
            }
            ((BasicCameraXPreviewView) mViews.roiPreview).setVideoSavedCallback(new BasicCameraXPreviewView.VideoSavedListener() {
                @Override
                public void onVideoSaved() {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // For CameraX, the switch to review and the playback start happen
                                // here, after the file is saved, matching the early return in
                                // stopRecordAndPreviewVideo.
                                updateViewForState(CAMERA_STATE_VIDEO_PREVIEW);
                                mMediaData.videoPath = mViews.roiPreview.getVideoPath();
                                playVideo(mViews.roiPreview.getVideoFirstFrame());
                            } catch (Exception e) {
                                Logger2.error(TAG2, "play video error", e.getMessage());
                            }

                        }
                    });
                }
            });
        } else if (isBeautySupported()) {
            // The OpenGL preview is used only when beauty is supported; onPause and onResume pause
            // and resume its rendering.
            Logger2.info(TAG, "create BasicCameraGLPreview");
            mViews.roiPreview = new BasicCameraGLPreview(this, cameraFailCallback, true);
        } else {
            Logger2.info(TAG, "create BasicCameraPreview");
            // The plain preview is told it belongs to this custom camera screen.
            mViews.roiPreview = new com.tencent.wework.filescan.api.BasicCameraPreview(this, cameraFailCallback);
            ((com.tencent.wework.filescan.api.BasicCameraPreview) mViews.roiPreview).setIsFromCustomCam(true);
        }

        // The preview is told which camera to open, possibly from the stored preference read in
        // onCreate.
        mViews.roiPreview.setInitFaceCamera(mParam.frontCamera);
        mViews.roiPreview.setCameraInitCallback(mCameraInitCallback);

        final FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;

        // For non-CameraX previews with a saved size, the view is sized by calculatePreviewSize,
        // which also sets mScale; otherwise it keeps WRAP_CONTENT width and full height, centred.
        if (!isOpenCamerax) {
            final Point screenSize = CameraConfig.getPreviewSize();
            if (screenSize.x != 0 && screenSize.y != 0) {
                final Point previewSize = calculatePreviewSize(screenSize.x, screenSize.y);
                flp.width = previewSize.x;
                flp.height = previewSize.y;
                Logger2.info(TAG2, "layout size:", previewSize);
            }
        }

        ((ViewGroup) findViewById(ViewIds4.preview_container)).addView(
                (View) this.mViews.roiPreview, 0, flp);
        // Adding the view at index 0 keeps the bars and overlays drawn above the preview; the
        // touch listener provides focus and pinch zoom.
        mViews.roiPreview.setOnTouchListener(this.iRoiPreviewTouchLister);
        // The millisecond limit is cast to int for the preview; the -1 default means no limit was
        // set.
        mViews.roiPreview.setMaxDuration((int) mMaxRecordTimeMs);
        mViews.roiPreview.setBackgroundDrawable(null);
        mViews.roiPreview.setVisibility(View.VISIBLE);
    }


}
