/*
 * Full-screen camera screen that shows a preview through a capture render, lets the user tap to
 * focus and cycle the flash, and returns a photo as the activity result. When a shot is taken, it
 * crops the picture to the on-screen scan box, saves it as a JPEG and returns the saved path.
 * Capture starts only after the camera permission is granted in initData, or again after returning
 * from request 100. startCapture creates mCaptureRender, and the back and destroy paths release
 * it; the wake lock is taken on resume and released on pause. Picture data arrives in
 * onPictureTaken, is cropped there, then posted to mHandler on the main looper, which saves the
 * file and finishes.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.camera.CaptureView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import java.io.File;

import unnamed.CaptureCallback;
import unnamed.CaptureRender;
import unnamed.DialogUtil;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.AnimRes;
import unnamed.ResDrawable;
import unnamed.ResId;
import unnamed.ResLayout;
import unnamed.ResString;
import unnamed.StringUtils;
import unnamed.TakePhotoUtil;
import unnamed.ToastUtil;
import unnamed.VoipManager;

public class UserIdentityCardScannerActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, CaptureCallback {
    private static final String TAG = "UserIdentityCardScannerActivity";
    /**
     * 从哪里过来的
     */
    public int mFromType = 1;

    public ImageView mImageview;
    public TextView mTextInfo;
    public RelativeLayout mCameraContainer;

    /**
     * Keys for the intent extras; initData reads both, but createStartIntent sets only the
     * from-type key.
     */
    public static class IntentExtras {
        public static String frontCameraFirstExtra = "extra_key_is_front_camera_first";
        public static String fromTypeExtra = "extra_key_from_type";
    }

    /**
     * Returns null for a null activity; the popupAnimation extra is set alongside the from type.
     */
    public static Intent createStartIntent(Activity activity, int from) {
        if (activity == null) {
            return null;
        }
        Intent start = new Intent(activity, UserIdentityCardScannerActivity.class);
        start.putExtra(IntentExtras.fromTypeExtra, from);
        start.putExtra("popupAnimation", true);
        return start;
    }

    public TopBarView mTopBarView;
    private View mBtnTakePic;
    private CaptureView mCaptureView;
    private TextView mCancelBtn;
    private Button mFlashButton;
    /**
     * Starts as off; startCapture applies whatever mode is stored here once the camera opens.
     */
    public String mFlashMode = Camera.Parameters.FLASH_MODE_OFF;
    private boolean mIsFrontCameraFirst;

    private CaptureRender mCaptureRender;
    /**
     * Lets concurrent release calls stop and clear the render only once, since the second caller
     * sees null.
     */
    private Object mCleanLock = new Object();

    private PowerManager.WakeLock wakeLock = null;
    /**
     * Handler bound to the main looper, so saving and finishing run on the UI thread; message 1
     * carries the decoded height in arg1 and the bitmap in obj.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserIdentityCardScannerActivity.this.saveAndUploadPhoto2(msg.arg1, (Bitmap) msg.obj,
                            getJpegQuality());
                    break;
            }
        }
    };

    public void acquireWakeLock(Context context) {
        // A new lock is created only when none exists; the timed acquire holds it for at most
        // 600000 ms, ten minutes, even if releaseWakeLock is never reached.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager != null) {
                this.wakeLock = powerManager.newWakeLock(10, "Scan Lock");
                this.wakeLock.acquire(600000L);
            }
        }
    }

    /**
     * Any type other than 2, 3 or 4, including the default 1, leaves the layout's own tip text and
     * frame image in place.
     */
    public final void showScanTip(int type) {
        switch (type) {
            case 2:
                mTextInfo.setText(ResString.scanTipFromType2);
                mImageview.setImageResource(ResDrawable.scanFrameFromType2);
                break;
            case 3:
                mTextInfo.setText(ResString.scanTipFromType3);
                mImageview.setImageResource(ResDrawable.scanFrameFromType3);
                break;
            case 4:
                mTextInfo.setText("");
                mImageview.setImageResource(ResDrawable.scanFrameFromType4);
                break;
            default:
                break;
        }
    }

    public final void stopCaptureRender() {
        // Stop and uninit errors are only logged; the render is set to null either way, so later
        // calls find no camera.
        synchronized (mCleanLock) {
            if (mCaptureRender != null) {
                try {
                    mCaptureRender.stopCapture();
                    mCaptureRender.unInitCapture();
                } catch (Exception e) {
                    Logger.d(TAG, "stop capture error:" + e.toString());
                }
                mCaptureRender = null;
            }
        }
    }

    public void requestFocus() {
        if (mCaptureRender != null) mCaptureRender.autoFocus();
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(ResId.topBarView);

        mBtnTakePic = findViewById(ResId.takePicButton);
        mImageview = findViewById(ResId.scanFrameImage);
        mTextInfo = findViewById(ResId.scanTipText);
        mCancelBtn = findViewById(ResId.cancelButton);
        mCameraContainer = findViewById(ResId.cameraContainer);
        mFlashButton = findViewById(ResId.flashButton);
    }

    public Camera getCamera() {
        return mCaptureRender == null ? null : mCaptureRender.getCamera();
    }

    public int getJpegQuality() {
        return 100;
    }

    /**
     * Returning null makes onPictureTaken crop using the render's picture rotation instead of
     * rotating the whole bitmap.
     */
    public Integer getOverrideRotation() {
        return null;
    }

    /**
     * create photo file path.
     *
     * @return path
     */
    public String createPhotoPath() {
        // Each call builds a new name from the current time in milliseconds, placed inside the ID
        // card directory.
        return UserRealNameUploadIdActivity.ID_CARD_DIR + File.separator + "raw_"
                + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public void doPopDownAnimation() {
        overridePendingTransition(AnimRes.pop_down, AnimRes.pop_down);
    }

    public Point getPreviewSize() {
        // Before capture has started, this falls back to the full screen size.
        return mCaptureRender == null ? new Point(WwUtil.getScreenWidth(), WwUtil.getScreenHeight()) : mCaptureRender
                .getPreviewSize();
    }

    public int getPreviewFps() {
        // Returns 25 while no render exists.
        return mCaptureRender == null ? 25 : mCaptureRender.getFps();
    }

    public SurfaceHolder getSurfaceHolder() {
        return mCaptureView.surfaceHolder;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Missing extras leave the from type at 1 and keep the field's current front-camera
        // choice.
        if (getIntent() != null) {
            mFromType = getIntent().getIntExtra(IntentExtras.fromTypeExtra, 1);
            mIsFrontCameraFirst = getIntent().getBooleanExtra(
                    IntentExtras.frontCameraFirstExtra, mIsFrontCameraFirst);
        }
        mCaptureView = (CaptureView) findViewById(ResId.captureView);
        // Surface destruction is ignored here; the render is released through onBackClick or
        // onDestroy.
        mCaptureView.setCaptureCallback(new CaptureView.NoOpSurfaceCallback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            }
        });

        // Capture starts only after the permission is granted; on denial, cancelling the dialog
        // closes the screen.
        PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean granted) {
                if (granted) {
                    startCapture(mIsFrontCameraFirst);
                } else {
                    PermissionHelper.showPermissionDeniedDialog(
                            UserIdentityCardScannerActivity.this,
                            ResString.cameraPermissionDeniedTip,
                            new PermissionHelper.PermissionDeniedCallback() {
                                @Override
                                public void cancel() {
                                    UserIdentityCardScannerActivity.this.finish();
                                }
                            });
                }
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view itself and returns null instead of a view.
        setContentView(ResLayout.userIdentityCardScanner);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        mBtnTakePic.setOnClickListener(this);
        mImageview.setOnClickListener(this);
        findViewById(ResId.focusArea).setOnClickListener(this);

        // Button 1 is the back button, which onTopBarViewButtonClicked maps to finish.
        mTopBarView.setButton(1,
                ResDrawable.topBarBack, null);
        mTopBarView.setOnButtonClickedListener(this);
        showScanTip(mFromType);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserIdentityCardScannerActivity.this.finish();
            }
        });
        // Each tap cycles the flash from auto to on, from on to off, and from anything else to
        // auto; because mFlashMode starts as off, the first tap selects auto.
        if (mFlashButton != null) {
            mFlashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFlashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                        setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    } else if (mFlashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
                        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    } else {
                        setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    }
                }
            });
        }
    }

    public void finishWithPhotoUri(String uri) {
        Intent intent = new Intent();
        intent.putExtra("extra_key_picture_saved_uri", uri);
        // -1 is Activity.RESULT_OK, and the saved path is returned under
        // extra_key_picture_saved_uri.
        setResult(-1, intent);
        finish();
    }

    /**
     * 释放对象
     */
    public final void releaseCapture() {
        stopCaptureRender();
    }

    public void releaseWakeLock() {
        // isHeld is checked first because the timed acquire may already have expired.
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }

    public void saveAndUploadPhoto2(int bitmapHeight, Bitmap bitmap, int quality) {
        Logger.v(TAG, "saveAndUploadPhoto()...", bitmap == null);
        // A null bitmap returns without finishing; otherwise the screen finishes with whatever
        // path saveBitmap returned, after a toast if that path is blank.
        if (bitmap == null) {
            return;
        }
        String path = TakePhotoUtil.saveBitmap(bitmap, createPhotoPath(), quality);
        Logger.v(TAG, "saveAndUploadPhoto()...path=", path);
        if (StringUtils.isBlankString(path)) {
            ToastUtil.showToast(ResString.savePhotoFailed);
        }
        finishWithPhotoUri(path);
    }

    public final void setCameraFlashMode(String value) {
        // A render must exist here, and setFlashMode checks for it first; parameter errors, such
        // as a mode the camera does not support, are logged rather than thrown.
        if (StringUtils.isNullOrEmpty(value)) return;
        Camera camera = mCaptureRender.getCamera();
        if (camera == null) return;
        Camera.Parameters parmset = null;
        try {
            parmset = camera.getParameters();
            parmset.setFlashMode(value);
            camera.setParameters(parmset);
        } catch (Throwable t) {
            Logger.error(TAG, "setFlashLightMode", t);
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 repeats the permission check on return, and this time a denial finishes the
        // screen without showing the dialog.
        if (requestCode == 100) {
            PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void call(boolean granted) {
                    if (granted) {
                        startCapture(mIsFrontCameraFirst);
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    @Override
    public void onBackClick() {
        releaseCapture();
        super.onBackClick();
    }

    @Override
    public void onCaptureReleased() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The shutter passes withFocus true, while a tap on the scan frame or the focus area only
        // refocuses.
        if (id == ResId.takePicButton) {
            takePicture(true);
        } else if (id == ResId.scanFrameImage || id == ResId.focusArea) {
            requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // The capture render is released before the base teardown runs.
        releaseCapture();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the wake lock is released here; the capture render keeps running.
        releaseWakeLock();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Logger.v(TAG, "onPictureTaken()...getPictureRotate", getOverrideRotation());
        // i keeps the decoded height and stays 0 if decoding throws; a failed or null decode ends
        // the callback with nothing posted.
        int i = 0;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            i = bitmap.getHeight();
        } catch (Throwable throwable) {
        }
        if (bitmap == null) {
            return;
        }
        try {
            // The scan box is mapped from container pixels to picture pixels with the axes
            // swapped, treating the raw picture as a quarter turn from the screen: view x scales
            // by bitmap height over container width, and view y by bitmap width over container
            // height. For example, with a 720x1280 container, a 1920x1080 picture and a box at
            // left 60, top 300, the result is left 60*1080/720 = 90 and top 300*1920/1280 = 450.
            float left = mImageview.getLeft() * 1.0f * (bitmap.getHeight() * 1.0f) / (mCameraContainer.getWidth() * 1.0f);
            float top = mImageview.getTop() * 1.0f * (bitmap.getWidth() * 1.0f) / (mCameraContainer.getHeight() * 1.0f);
            float width = mImageview.getWidth() * 1.0f * (bitmap.getHeight() * 1.0f) / (mCameraContainer.getWidth() * 1.0f);
            float height = mImageview.getHeight() * 1.0f * (bitmap.getWidth() * 1.0f) / (mCameraContainer.getHeight() * 1.0f);
            if (getOverrideRotation() == null) {
                Matrix matrix = new Matrix();
                matrix.preRotate(mCaptureRender.getPictureRotation());
                // The crop uses top as x, left as y, height as width and width as height in raw
                // picture coordinates, and rotates by the render's picture rotation in the same
                // call.
                bitmap = Bitmap.createBitmap(bitmap, (int) top, (int) left, (int) height, (int) width, matrix, true);
            } else {
                // With an override rotation, the whole bitmap is rotated and not cropped.
                bitmap = ImageUtils.rotateBitmap(getOverrideRotation(), bitmap);
            }
        } catch (Throwable throwable) {
            // keep the decoded bitmap when cropping or rotating fails
        }
        // Saving is handed to the main thread through message 1.
        Message message = mHandler.obtainMessage(1);
        message.arg1 = i;
        message.obj = bitmap;
        mHandler.sendMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        VoipManager.getInstance().checkVoip(true);
        // Each resume takes the wake lock that onPause releases.
        acquireWakeLock(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        if (button == 1) {
            finish();
        }
    }

    public final void setFlashMode(String value) {
        // Without a render or a flash button nothing changes, not even mFlashMode, so the stored
        // mode is applied later by startCapture.
        if (mCaptureRender == null || mFlashButton == null) return;
        Logger.info(TAG, "setFlashModel:" + value);
        mFlashMode = value;
        switch (value) {
            case Camera.Parameters.FLASH_MODE_ON: {
                mFlashButton.setBackgroundResource(ResDrawable.flashOn);
                break;
            }
            case Camera.Parameters.FLASH_MODE_OFF: {
                mFlashButton.setBackgroundResource(ResDrawable.flashOff);
                break;
            }
            case Camera.Parameters.FLASH_MODE_AUTO: {
                mFlashButton.setBackgroundResource(ResDrawable.flashAuto);
                break;
            }
            // Torch shares the on icon; any other mode keeps the previous icon but is still stored
            // and sent to the camera.
            case Camera.Parameters.FLASH_MODE_TORCH: {
                mFlashButton.setBackgroundResource(ResDrawable.flashOn);
                break;
            }
        }
        setCameraFlashMode(value);
    }

    /**
     * 启动Camera capture.
     */
    public final boolean startCapture(boolean cameraFront) {
        // Every call creates a new render sized to the screen and given the current display
        // rotation; a negative initCapture result shows an error dialog whose confirm button
        // closes the screen.
        mCaptureRender = VoipManager.getInstance().initCameraCaptureRender(this, WwUtil.getScreenWidth(), WwUtil.getScreenHeight(), getWindowManager().getDefaultDisplay().getRotation());
        if (mCaptureRender.initCapture(this, cameraFront) < 0) {
            // 打开摄像头失败

            DialogUtil.showDialog(this, null, WwUtil.getString(ResString.openCameraFailed),
                    WwUtil.getString(ResString.dialogConfirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

            return false;
        }
        // The capture view is attached before the preview starts, and the stored flash mode is
        // applied only afterwards, once a camera exists.
        mCaptureRender.setCaptureView(mCaptureView);
        mCaptureRender.startCapture();

        setFlashMode(mFlashMode);

        return true;
    }

    public void takePicture(boolean withFocus) {
        // Taps made before capture has started are ignored.
        if (mCaptureRender != null) mCaptureRender.takePicture(withFocus);
    }
}
