/*
 * Wraps one android.hardware.Camera in a SurfaceView: it opens the back or front camera and picks
 * picture, preview and video sizes that fit the view's aspect ratio. It then shows the preview and
 * serves photo capture, tap-to-focus, zoom, flash and MediaRecorder video recording. The surface
 * lifecycle drives it: surfaceCreated asks for camera permission and opens and configures the
 * camera, surfaceChanged reconfigures it and starts the preview, and surfaceDestroyed releases it.
 * mCamera, autoFocusManager and the volatile takingPreview and takingPicture flags are shared by
 * every path; capture is refused unless the preview runs and no capture is pending, and
 * stopPreview clears both flags. Recording unlocks the camera for MediaRecorder and locks it again
 * when it stops or fails.
 */
package com.tencent.wework.filescan.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;

import moai.ocr.camera.AutoFocusManager;
import moai.ocr.camera.CameraUtils;
import moai.ocr.camera.ResolutionUtils;
import moai.ocr.utils.Debug;
import moai.ocr.utils.Threads;
import moai.ocr.utils.UIKit;

import unnamed.CameraPreview;
import unnamed.ConfigFactory;
import unnamed.CameraHelper;
import unnamed.PermissionHelper;
import unnamed.StringRes10;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.TakePhotoUtil;
import unnamed.VoipManager;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.Logger7;
import unnamed.TargetSdkHookDelegate;

public class BasicCameraPreview extends SurfaceView implements SurfaceHolder.Callback, CameraPreview {
    private static final String TAG = "BasicCameraPreview";

    /**
     * Video recording size. It starts as the screen size, may be replaced by the camera's
     * preferred video size, and is then narrowed to a supported video size; its current area is
     * the upper limit for the next search.
     */
    public Point compatibleVideoSize;
    public PreviewSizeListener cameraInitCallback;
    public SurfaceHolder mHolder;
    public Camera mCamera;
    public Camera.Size pictureSize;
    public Camera.Size previewSize;
    /**
     * True only between a successful startRecord and stopRecord; startRecord refuses to start a
     * second recording while it is set.
     */
    public boolean recording;
    public MediaRecorder mediaRecorder;
    /**
     * Flash code used by setFlashLightMode(int): 0 is off, 1 is auto, 2 is torch.
     */
    public int flashLightMode = 0;

    public AutoFocusManager autoFocusManager;
    /**
     * Set just before Camera.takePicture and cleared by the JPEG callback, by a failed call or by
     * stopPreview. A callback that arrives after the flag was cleared is dropped.
     */
    public volatile boolean takingPicture = false;
    public volatile boolean takingPreview = false;
    /**
     * When true, initCamera and surfaceChanged attach previewFrameCallback so that every preview
     * frame goes to previewCallbackWrapper.
     */
    public boolean startWithPreviewCallback = false;
    public PreviewCallbackWrapper previewCallbackWrapper;
    /**
     * Cleared when the camera cannot be opened or configured and a failCallback is set. While it
     * is false, taps do not focus and surfaceDestroyed does not call release.
     */
    public boolean cameraValid = true;
    /**
     * True selects the front camera. It is read when opening, orienting and recording, and
     * cancelFocus flips it.
     */
    public boolean initFaceCamera = false;
    public boolean faceAuth = false;
    /**
     * Degrees passed with every preview frame and picture. It is taken from the camera orientation
     * in configureCamera, and face-auth captures override it.
     */
    public int rotateDegree;
    public String flashMode;
    public Bitmap videoFirstFrame = null;
    public Point preferredVideoSize;
    /**
     * Accumulated zoom index, kept across setZoom calls and clamped to the range 0 to getMaxZoom.
     */
    public int zoomLevel = 0;
    public boolean fromCustomCam = false;
    /**
     * Recording limits, handed to MediaRecorder as they are; -1 leaves both unset until
     * setMaxDuration or setMaxFileSize are called.
     */
    public int maxDuration = -1;
    public long maxFileSize = -1;
    public AutoFocusFailListener failCallback;
    /**
     * Forwards each NV21 preview frame, with its size, format and rotateDegree, to
     * previewCallbackWrapper; frames are only counted for the FPS meter while no wrapper is set.
     */
    public Camera.PreviewCallback previewFrameCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Debug.previewFPS.onFrame();
            if (BasicCameraPreview.this.previewCallbackWrapper != null) {
                // Size and format are read from the camera parameters on every frame, so they
                // follow any reconfiguration, at the cost of a getParameters call per frame.
                Camera.Size previewSize = BasicCameraPreview.this.mCamera.getParameters().getPreviewSize();
                int format = BasicCameraPreview.this.mCamera.getParameters().getPreviewFormat();
                BasicCameraPreview.this.previewCallbackWrapper.takePreview(data, previewSize.width, previewSize.height, format, BasicCameraPreview.this.rotateDegree);
            }
        }
    };

    /**
     * Reused by onTouchEvent for every tap instead of allocating new points.
     */
    public Point touchPoint;
    public Point surfaceSize;

    public moai.ocr.camera.BasicCameraPreview.FocusAreaSelecter touchFocusAreaSelecter;

    public BasicCameraPreview(Context context, CameraPreview.AutoFocusFailListener failCallback) {
        super(context);
        this.compatibleVideoSize = new Point();
        this.preferredVideoSize = new Point();
        this.failCallback = failCallback;
        this.mHolder = this.getHolder();
        this.mHolder.addCallback(this);
        this.mHolder.setType(3);

        // The result is not used and any exception is swallowed, so construction never fails here.
        try {
            VoipManager.getInstance().getCameraInfo(WwUtil.appContext);
        } catch (Exception ignored) {
        }

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // The screen size is the first upper limit for the video size search, until
        // configureVideoSize replaces it.
        this.compatibleVideoSize.set(WwUtil.getScreenWidth(), WwUtil.getScreenHeight());
    }

    /**
     * The preload flag is ignored; this behaves exactly like the two-argument constructor.
     */
    public BasicCameraPreview(Context context, CameraPreview.AutoFocusFailListener failCallback, boolean isPreloadCamera) {
        this(context, failCallback);
    }

    /**
     * Ratio of view height to width. It is compared with a camera size's width over height,
     * because camera sizes are landscape. A 1080x1920 portrait view gives 1.778, which matches a
     * 1920x1080 size. Before layout the width is 0, and float division yields Infinity or NaN.
     */
    private float getPreviewRatio() {
        return (float) this.getHeight() * 1.0F / (float) this.getWidth();
    }

    /**
     * Reads back what savePreviewSize stored. It returns (0, 0) when nothing was saved, because
     * both keys default to 0.
     */
    public static Point getPreviewSizefromSp() {
        int height = ConfigFactory.getInstance().getCommonConfig().getInt("key_preview_size_height", 0);
        int width = ConfigFactory.getInstance().getCommonConfig().getInt("key_preview_size_width", 0);
        return new Point(width, height);
    }

    private String getVideoSavedDir() {
        StringBuffer buffer = new StringBuffer();
        // Root directory from TakePhotoUtil followed by "tempVideo" and a separator. The trailing
        // separator lets getVideoPath append a file name directly.
        buffer.append(TakePhotoUtil.getRootDir()).append("tempVideo").append(File.separator);
        return buffer.toString();
    }

    /**
     * Opens and configures the camera for the surface reported by surfaceCreated. It does not
     * start the preview; surfaceChanged does that.
     */
    public final void startCameraForHolder(SurfaceHolder holder) {
        try {
            this.mCamera = this.openCamera(this.initFaceCamera);
            // A null camera marks the preview invalid and reports failure, but only when a
            // failCallback is registered.
            if (this.mCamera == null) {
                if (this.failCallback != null) {
                    this.cameraValid = false;
                    this.failCallback.onFail();
                }
                return;
            }

            this.autoFocusManager = new AutoFocusManager(this.getContext().getApplicationContext(), this.mCamera);
            // The display is bound before the flash and size setup here, while initCamera binds it
            // after configuring.
            this.mCamera.setPreviewDisplay(holder);
            this.setFlashLightMode(this.flashLightMode);
            this.setFlashLightMode(this.flashMode);
            this.configureCamera(this.mCamera, this.getPreviewRatio());
        } catch (Exception exception) {
            Log.d("BasicCameraPreview", "Error setting camera preview: " + exception.getMessage(), exception);
            exception.printStackTrace();
            if (this.failCallback != null) {
                if (this.mCamera != null) {
                    this.mCamera.release();
                    this.mCamera = null;
                }
                this.cameraValid = false;
                this.failCallback.onFail();
            }
        }
    }

    /**
     * Reopens the camera on the existing holder, for the flip in cancelFocus. Unlike
     * startCameraForHolder it also starts a focus pass and can attach the frame callback, but it
     * leaves the preview for the caller to start.
     */
    public final void initCamera() {
        try {
            this.mCamera = this.openCamera(this.initFaceCamera);
            if (this.mCamera == null) {
                if (this.failCallback != null) {
                    this.cameraValid = false;
                    this.failCallback.onFail();
                }
                return;
            }

            this.autoFocusManager = new AutoFocusManager(this.getContext().getApplicationContext(), this.mCamera);
            // The int mode is applied first and the string mode second, so a non-empty flashMode
            // overrides the numeric setting.
            this.setFlashLightMode(this.flashLightMode);
            this.setFlashLightMode(this.flashMode);
            this.configureCamera(this.mCamera, this.getPreviewRatio());
            this.mCamera.setPreviewDisplay(this.mHolder);
            // This focus pass only logs its result.
            this.autoFocusManager.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.i("BasicCameraPreview", "initCamera AutoFucos when surfaceChanged success: " + success);
                }
            });
            if (this.startWithPreviewCallback) {
                this.mCamera.setPreviewCallback(this.previewFrameCallback);
            }
        } catch (Exception exception) {
            Log.d("BasicCameraPreview", "initCamera Error setting camera preview: " + exception.getMessage());
            exception.printStackTrace();
            if (this.failCallback != null) {
                if (this.mCamera != null) {
                    this.mCamera.release();
                    this.mCamera = null;
                }
                this.cameraValid = false;
                this.failCallback.onFail();
            }
        }

    }

    @SuppressLint({"InlinedApi"})
    public final void configureCamera(Camera camera, float previewRatio) {
        Camera.Parameters parameters = camera.getParameters();
        this.autoFocusManager.setAutoFocusMode("auto");

        try {
            // If the orientation lookup throws, rotateDegree keeps its previous value.
            this.rotateDegree = VoipManager.getInstance().getCameraOrientation(this.initFaceCamera);
        } catch (Exception ignored) {
        }

        camera.setDisplayOrientation(getDisplayOrientation(WwUtil.appContext, this.initFaceCamera));
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Custom-camera mode sizes by screen ratio through ResolutionUtils; otherwise picture and
        // preview sizes both come from getBestSize against the view ratio.
        if (this.fromCustomCam) {
            ResolutionUtils.setBestSize(parameters, UIKit.getScreenRatio());
        } else {
            this.setupPictureSize(parameters);
            this.setupPreviewSize(parameters);
        }

        CameraUtils.chooseMaxPreviewFps(parameters);
        CameraUtils.printCameraParam(parameters);
        camera.setParameters(parameters);
        // Runs after setParameters, because it reads the camera's parameters again to find the
        // video sizes.
        this.configureVideoSize();
        // Sizes are read back from the camera, so the fields hold what the camera accepted rather
        // than what was requested.
        this.pictureSize = camera.getParameters().getPictureSize();
        this.previewSize = camera.getParameters().getPreviewSize();
        this.savePreviewSize(this.previewSize.width, this.previewSize.height);
        if (this.cameraInitCallback != null) {
            // The listener receives the final preview size and the chosen video size after every
            // configuration, including each one from surfaceChanged.
            this.cameraInitCallback.onCameraInit(this.previewSize, this.compatibleVideoSize);
        }

    }

    /**
     * A null Parameters is ignored. With an empty size list, getBestSize returns (0, 0) and that
     * is what gets requested.
     */
    public final void setupPictureSize(Camera.Parameters params) {
        if (params == null) return;

        Log.d(TAG, "initPictureSize");
        Point bestSize = getBestSize(params.getSupportedPictureSizes());
        params.setPictureSize(bestSize.x, bestSize.y);

        Logger3.info(TAG, "initPictureSize", bestSize);
    }

    public final void setupPreviewSize(Camera.Parameters params) {
        if (params == null) return;

        Log.d(TAG, "initPreviewSize");

        List<Camera.Size> supportedSizes = params.getSupportedPreviewSizes();

        Point bestSize = getBestSize(supportedSizes);

        params.setPreviewSize(bestSize.x, bestSize.y);

        Logger3.info(TAG, "initPreviewSize", bestSize);
    }

    /**
     * Chooses compatibleVideoSize with the same two-pass rule as getBestSize. The limit is the
     * preferred video size when the camera reports one; otherwise it is the value from the
     * previous call or the screen size.
     */
    public final void configureVideoSize() {
        Camera.Parameters parameters = this.mCamera.getParameters();
        if (parameters != null) {
            Camera.Size preferredPreviewSizeForVideo = parameters.getPreferredPreviewSizeForVideo();
            if (preferredPreviewSizeForVideo != null) {
                int width = preferredPreviewSizeForVideo.width;
                int height = preferredPreviewSizeForVideo.height;
                // A missing or zero-area preferred size is skipped, so the earlier limit stays.
                if (width * height > 0) {
                    Logger7.info("BasicCameraPreview", "initCamera", "getPreferredPreviewSizeForVideo", width, height);
                    this.preferredVideoSize.set(preferredPreviewSizeForVideo.width, preferredPreviewSizeForVideo.height);
                    this.compatibleVideoSize.set(this.preferredVideoSize.x, this.preferredVideoSize.y);
                }
            }

            List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
            if (!WwUtil.isEmpty(sizes)) {
                // The list is flipped when its first entry is smaller than its last, so that the
                // loops below meet the largest sizes first.
                if (sizes.get(0).height * sizes.get(0).width < sizes.get(sizes.size() - 1).height * sizes.get(sizes.size() - 1).width) {
                    Collections.reverse(sizes);
                }

                boolean found = false;
                String sizesLog = "";

                for (Camera.Size size : sizes) {
                    sizesLog = sizesLog + "(" + size.width + ", " + size.height + ")";
                    // First pass: take the largest size wider than 600 that fits the limit and has
                    // a width/height ratio within 0.2 of the view ratio. For example, 1280x720 in
                    // a 1080x1920 view gives a diff of 0.
                    if (size.width > 600 && size.width * size.height <= this.compatibleVideoSize.x * this.compatibleVideoSize.y) {
                        float diff = Math.abs((float) size.width * 1.0F / (float) size.height - this.getPreviewRatio() * 1.0F);
                        Logger3.debug("BasicCameraPreview", "initCamera", "size", size.width, size.height, "diff", diff);
                        if (diff < 0.2F) {
                            this.compatibleVideoSize.set(size.width, size.height);
                            found = true;
                            break;
                        }
                    }
                }

                // Fallback: the closest ratio among sizes above 320 in both dimensions that fit
                // the limit. The strict comparison keeps the earlier, larger size on ties. If
                // nothing qualifies, the limit itself stays.
                if (!found) {
                    float diff = Float.MAX_VALUE;
                    for (Camera.Size size : sizes) {
                        if (size.width > 320 && size.height > 320
                                && size.width * size.height <= this.compatibleVideoSize.x * this.compatibleVideoSize.y) {
                            float newDiff = Math.abs((float) size.width * 1.0F / (float) size.height - this.getPreviewRatio() * 1.0F);
                            Logger3.debug("BasicCameraPreview", "initCamera", "size", size.width, size.height, "diff", newDiff);
                            if (newDiff < diff) {
                                this.compatibleVideoSize.set(size.width, size.height);
                                diff = newDiff;
                            }
                        }
                    }
                }

                Logger7.info("BasicCameraPreview", "initCamera", "mCompatibleVideoSize", this.compatibleVideoSize, "getSupportedVideoSizes", sizesLog);
            }
        }

    }

    /**
     * Captures one JPEG through Camera.takePicture with no shutter or raw callback.
     * callback.pictureStarted fires before the capture and onPictureTaken fires after it, with the
     * picture size, format and rotation.
     */
    public final void internalTakePicture(final CameraPreview.PictureCallback callback) {
        // Nothing happens while the view is not shown; pictureStarted is not called and the flag
        // stays clear.
        if (!this.isShown()) {
            return;
        }

        // The flag is raised before the asynchronous call, so takePicture refuses another capture
        // until the JPEG arrives or stopPreview clears it.
        this.takingPicture = true;

        Logger7.info("BasicCameraPreview", "internalTakePicture " + "mTakingPicture = true");
        callback.pictureStarted();

        try {
            this.mCamera.takePicture(
                    null,
                    null,
                    new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            Threads.checkMainThread();

                            // A cleared flag means stopPreview ran after the request, so the late
                            // JPEG is discarded.
                            if (BasicCameraPreview.this.takingPicture) {
                                try {
                                    Logger7.info("BasicCameraPreview", "internalTakePicture " + "mTakingPicture = false");
                                    BasicCameraPreview.this.takingPicture = false;

                                    // The width and height come from the pictureSize field saved
                                    // by configureCamera, not from the camera at callback time.
                                    Camera.Size pictureSize = getPictureSize();

                                    // Face-auth captures use fixed rotations: 270 for the front
                                    // camera and 90 for the back camera.
                                    if (BasicCameraPreview.this.faceAuth) {
                                        BasicCameraPreview.this.rotateDegree = BasicCameraPreview.this.initFaceCamera ? 270 : 90;
                                    }

                                    int pictureFormat = camera.getParameters().getPictureFormat();
                                    CameraPreview.PictureCallback pictureCallback = callback;
                                    if (pictureCallback != null) {
                                        int width = pictureSize.width;
                                        int height = pictureSize.height;
                                        int rotateDegree = BasicCameraPreview.this.rotateDegree;
                                        pictureCallback.onPictureTaken(data, width, height, pictureFormat, rotateDegree, null);
                                    }
                                } catch (Throwable throwable) {
                                    Logger7.log(6, TAG, "take picture onPictureTaken", throwable);
                                }
                            }

                        }
                    });
        } catch (Throwable throwable) {
            this.takingPicture = false;
            Logger7.log(6, TAG, "take picture", throwable);
        }

    }


    /**
     * Runs one focus pass and captures in its callback whether focus succeeded or not. When the
     * focus pass cannot start, it captures at once.
     */
    public final void autoFocusThenTakePicture(final CameraPreview.PictureCallback callback) {
        Logger7.info(TAG, "autoFocusTakePicture , begin");
        boolean autoFocusStarted = this.autoFocusManager.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                Logger7.info(TAG, "autoFocusTakePicture:, end success:" + success + " focusmode: " + camera.getParameters().getFocusMode());
                // Only records the focus result for debugging; a failed focus does not block the
                // capture.
                Debug.takePictureAfterFocus = success;
                BasicCameraPreview.this.internalTakePicture(callback);
            }
        });
        if (!autoFocusStarted) {
            Logger7.info(TAG, "autoFocusTakePicture failed");
            this.internalTakePicture(callback);
        }

    }

    public boolean isFocusing() {
        return this.autoFocusManager.isFocusing();
    }

    public boolean isTakingPicture() {
        return this.takingPicture;
    }

    /**
     * Prefers VoipManager's camera opener. If that yields null, it falls back to
     * TargetSdkHookDelegate and tags the parameters with a camera-id. It returns null after
     * calling failCallback when the fallback throws.
     */
    public final Camera openCamera(boolean isFacingFront) {
        Camera camera = VoipManager.getInstance().openCameraByHighApiLvl(isFacingFront);

        if (camera == null) {
            try {
                camera = TargetSdkHookDelegate.openCamera();
            } catch (Exception exception) {
                Logger7.info(TAG, "OpenCameraError:" + exception.toString());
                if (this.failCallback != null) {
                    this.failCallback.onFail();
                }
                return null;
            }

            try {
                Camera.Parameters parameters = camera.getParameters();
                // The fallback path marks the facing through the vendor "camera-id" parameter: 2
                // for the front camera, 1 for the back camera. A failure here is only logged and
                // the camera is still returned.
                parameters.set("camera-id", isFacingFront ? 2 : 1);
                camera.setParameters(parameters);
            } catch (Exception exception) {
                Logger7.info(TAG, "set camera-id error:" + exception.toString());
            }
        }

        return camera;
    }

    /**
     * Returns the index of the first camera with the requested facing. It returns 0 when no camera
     * matches or when facing is neither front nor back.
     */
    public static int getCameraIdByFacing(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; ++i) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return i;
                }
            }
        } else if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; ++i) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Combines the sensor orientation of the chosen camera with the current display rotation to
     * get the angle for setDisplayOrientation. Any unknown rotation counts as 0 degrees.
     */
    public static int getDisplayOrientation(Context context, boolean front) {
        int cameraId;
        if (front) {
            cameraId = getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            cameraId = getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        // Do the compensation
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, sensor at 270 with the display at 0: (270+0)%360 is 270, and mirroring
            // gives (360-270)%360 = 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            // Back camera, sensor at 90 with the display at 90: (90-90+360)%360 = 0; adding 360
            // keeps the result non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Persists the chosen preview size so that getPreviewSizefromSp can return it later without
     * opening the camera.
     */
    public final void savePreviewSize(int width, int height) {
        ConfigFactory.getInstance().getCommonConfig().putInt("key_preview_size_height", height);
        ConfigFactory.getInstance().getCommonConfig().putInt("key_preview_size_width", width);
    }

    @Override
    public void takePicture(final CameraPreview.PictureCallback callback, boolean autoFocusBeforeTakePicture) {
        Threads.checkMainThread();

        Logger7.info(TAG, "takePicture: mTakingPreview : " + this.takingPreview + " mTakingPicture : " + this.takingPicture + " mAutoFocusBeforeTakePicture : " + autoFocusBeforeTakePicture);

        if (this.takingPreview && !this.takingPicture) {
            if (!autoFocusBeforeTakePicture) {
                this.internalTakePicture(callback);
            } else {
                boolean enableFocus = this.autoFocusManager.isSupportAutoFocus();

                Logger7.info(TAG, String.format("takePicture: enableFocus[%b]", enableFocus));
                if (!enableFocus) {
                    this.internalTakePicture(callback);
                } else {
                    this.autoFocusThenTakePicture(callback);
                }
            }
        }

    }

    @Override
    public boolean autoFocus(Camera.AutoFocusCallback callback) {
        boolean rst = false;
        if (this.takingPreview) {
            rst = this.autoFocusManager.autoFocus(callback);
        }

        return rst;
    }

    @Override
    public void setFocusArea(final Point focusPoint, final moai.ocr.camera.BasicCameraPreview.FocusAreaSelecter selecter) {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (BasicCameraPreview.this.autoFocusManager != null) {
                    BasicCameraPreview.this.autoFocusManager.cancelAutoFocus();
                    BasicCameraPreview.this.autoFocusManager.focusArea(focusPoint, new Point(BasicCameraPreview.this.previewSize.width, BasicCameraPreview.this.previewSize.height), selecter);
                }
            }
        });

    }

    public Camera.Size getPreviewSize() {
        return this.previewSize;
    }

    public Camera.Size getPictureSize() {
        return this.pictureSize;
    }

    @Override
    public void cancelFocus() {
        try {
            this.stopPreview();
            if (this.mCamera != null) {
                // The frame callback is detached before release, so no frame reaches a released
                // camera.
                this.mCamera.setPreviewCallback(null);
                this.mCamera.release();
                this.mCamera = null;
            }

            this.initFaceCamera = !this.initFaceCamera;
            this.initCamera();
            this.startPreview();
        } catch (Throwable throwable) {
            Log.i("BasicCameraPreview", "flip", throwable);
        }
    }

    @Override
    public boolean isPreviewing() {
        return this.takingPreview;
    }

    @Override
    public boolean isRecording() {
        return this.recording;
    }

    @Override
    public boolean deviceSupportBeauty() {
        return VoipManager.getInstance().deviceSupportBeauty();
    }

    @Override
    public void release() {
        if (this.mCamera != null) {
            this.stopPreview();
            Debug.previewFPS.stop();
            this.mCamera.setPreviewCallback(null);
            this.mCamera.release();
            this.mCamera = null;
            this.failCallback = null;
            this.previewCallbackWrapper = null;
            this.touchFocusAreaSelecter = null;
            this.autoFocusManager = null;
        }

    }

    @Override
    public void setZoom(float scale) {
        if (this.mCamera != null) {
            Camera.Parameters parameters = this.mCamera.getParameters();
            if (parameters.isZoomSupported()) {
                int step = (int) (scale / 50.0F);
                // A step equal to or greater than the maximum zoom is ignored entirely, while
                // negative steps always pass this check.
                if (step < parameters.getMaxZoom()) {
                    this.zoomLevel += step;
                    if (this.zoomLevel < 0) {
                        this.zoomLevel = 0;
                    } else if (this.zoomLevel > parameters.getMaxZoom()) {
                        this.zoomLevel = parameters.getMaxZoom();
                    }

                    Log.d("BasicCameraPreview", "setZoom nowScaleRate:" + this.zoomLevel);
                    parameters.setZoom(this.zoomLevel);
                    this.mCamera.setParameters(parameters);
                }
            }

        }
    }

    @SuppressLint({"InlinedApi"})
    public void setFlashLightMode(int mode) {
        if (this.mCamera != null) {
            try {
                Camera.Parameters parameters = this.mCamera.getParameters();
                if (mode == 0) {
                    parameters.setFlashMode("off");
                } else if (mode == 2) {
                    parameters.setFlashMode("torch");
                } else if (mode == 1) {
                    parameters.setFlashMode("auto");
                }

                // The mode is stored before setParameters, so a rejected parameter write leaves
                // the field updated while the camera keeps its old flash mode.
                this.flashLightMode = mode;
                this.mCamera.setParameters(parameters);
            } catch (Throwable throwable) {
                Logger3.error("BasicCameraPreview", "setFlashLightMode", throwable);
            }

        }
    }

    public int getFlashLightMode() {
        return this.flashLightMode;
    }

    public String getFlashMode() {
        return this.flashMode;
    }

    @Override
    public void setFlashLightMode(String mode) {
        if (!StringUtils3.isNullOrEmpty(mode)) {
            if (this.mCamera != null) {
                try {
                    Camera.Parameters parameters = this.mCamera.getParameters();
                    parameters.setFlashMode(mode);
                    this.flashMode = mode;
                    this.mCamera.setParameters(parameters);
                } catch (Throwable throwable) {
                    Logger7.info("BasicCameraPreview", "setFlashLightMode", throwable);
                }

            }
        }
    }

    @Override
    public void setInitFaceCamera(boolean initFaceCamera) {
        this.initFaceCamera = initFaceCamera;
    }

    @Override
    public void setCameraInitCallback(PreviewSizeListener callback) {
        this.cameraInitCallback = callback;
    }

    public Camera.Parameters getParameters() {
        return this.mCamera.getParameters();
    }

    @Override
    public void setPreviewCallbackWrapper(PreviewCallbackWrapper wrapper) {
        this.previewCallbackWrapper = wrapper;
        if (this.previewCallbackWrapper == null) {
            Debug.previewFPS.stop();
        } else {
            Debug.previewFPS.start();
        }

    }

    @Override
    public void setStartWithPreviewCallback(boolean start) {
        this.startWithPreviewCallback = start;
    }

    @Override
    public void startPreview() {
        Logger7.info(TAG, "startPreview camera is null[%b], takingPreview[%b], previewCallback[%b]", this.mCamera == null, this.takingPreview, this.previewCallbackWrapper == null);

        try {
            if (this.mCamera != null) {
                this.mCamera.startPreview();
                this.takingPreview = true;
                if (this.previewCallbackWrapper != null) {
                    this.previewCallbackWrapper.previewStarted();
                }
            }
        } catch (Exception exception) {
            Logger7.info(TAG, "startPreview camera exception ", exception);
        }

    }

    @Override
    public void stopPreview() {
        Logger7.info(TAG, "stopPreview camera is null[%b], takingPreview[%b], previewCallback[%b]", this.mCamera == null, this.takingPreview, this.previewCallbackWrapper == null);

        if (this.mCamera != null) {
            this.takingPicture = false;
            this.takingPreview = false;
            this.mCamera.stopPreview();
            if (this.previewCallbackWrapper != null) {
                this.previewCallbackWrapper.previewStopped();
            }
        }

    }

    @Override
    public boolean startRecord(int rotateDegree) {
        if (this.mCamera == null) {
            return false;
        } else if (this.isRecording()) {
            return false;
        } else {
            // Frame delivery is detached first, because the camera is handed to MediaRecorder
            // next.
            this.mCamera.setPreviewCallback(null);
            boolean init = this.initMediaRecorder(rotateDegree);
            if (!init) {
                return false;
            } else {
                boolean start = this.startMediaRecorder();
                if (!start) {
                    return false;
                } else {
                    this.recording = true;
                    return true;
                }
            }
        }
    }

    @Override
    public void stopRecord() {
        if (this.mCamera != null) {
            if (this.isRecording()) {
                this.stopMediaRecorder();
                this.recording = false;
            }
        }
    }

    /**
     * Creates the output directory, then builds a MediaRecorder around the unlocked camera with
     * the video size, orientation, bit rate, limits and output path. Any failure releases the
     * recorder and locks the camera again.
     */
    public final boolean initMediaRecorder(int rotateDegree) {
        File dir = new File(this.getVideoSavedDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String path = this.getVideoPath();
        Log.d("BasicCameraPreview", "doInitMediaRecorder path " + path);

        boolean result;
        try {
            this.mediaRecorder = new MediaRecorder();
            // The camera must be unlocked before MediaRecorder.setCamera, so that the recorder
            // process can use it.
            this.mCamera.unlock();
            this.mediaRecorder.reset();
            this.mediaRecorder.setCamera(this.mCamera);
            // MediaRecorder needs its sources set before the output format, and the format before
            // the encoders and video size; this sequence keeps that order.
            this.mediaRecorder.setVideoSource(1);
            this.mediaRecorder.setAudioSource(1);
            this.mediaRecorder.setOutputFormat(2);
            this.mediaRecorder.setAudioEncoder(3);
            this.mediaRecorder.setVideoEncoder(2);
            this.mediaRecorder.setVideoSize(this.compatibleVideoSize.x, this.compatibleVideoSize.y);
            // The negated rotation is passed to CameraHelper together with the facing to get the
            // orientation hint stored in the file.
            int angle = CameraHelper.getOrientationForDegrees(this.getContext(), this.initFaceCamera, -1 * rotateDegree);
            Log.i("BasicCameraPreview", "doInitMediaRecorder angle:" + angle);
            this.mediaRecorder.setOrientationHint(angle);
            this.mediaRecorder.setVideoEncodingBitRate(6400000);
            this.mediaRecorder.setPreviewDisplay(this.mHolder.getSurface());
            // Non-positive values leave these limits off, which is the case for the -1 defaults.
            this.mediaRecorder.setMaxDuration(this.maxDuration);
            this.mediaRecorder.setMaxFileSize(this.maxFileSize);
            this.mediaRecorder.setOutputFile(path);
            result = true;
        } catch (Throwable throwable) {
            Log.w("BasicCameraPreview", "doInitMediaRecorder ", throwable);
            // This returns camera control to the app, so that the preview can continue after a
            // failed setup.
            this.releaseMediaRecorderAndLock();
            result = false;
        }

        return result;
    }

    /**
     * Needs initMediaRecorder to have succeeded first. prepare must come before start, and a
     * failure in either one cleans up and relocks the camera.
     */
    public final boolean startMediaRecorder() {
        if (this.mediaRecorder != null) {
            try {
                this.mediaRecorder.prepare();
                this.mediaRecorder.start();
                return true;
            } catch (Exception exception) {
                this.releaseMediaRecorderAndLock();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Releases the recorder if one exists and then locks the camera. A failing lock is ignored,
     * because this runs on error paths.
     */
    private void releaseMediaRecorderAndLock() {
        if (this.mediaRecorder != null) {
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        try {
            if (this.mCamera != null) {
                this.mCamera.lock();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Locks the camera, then stops and releases the recorder. Any exception is swallowed, so the
     * caller always marks recording as stopped.
     */
    public final void stopMediaRecorder() {
        try {
            if (this.mCamera != null) {
                this.mCamera.lock();
            }

            if (this.mediaRecorder != null) {
                this.mediaRecorder.stop();
                this.mediaRecorder.release();
                this.mediaRecorder = null;
            }
        } catch (Exception ignored) {
            ;
        }

    }

    @Override
    public boolean isFrontCamera() {
        return this.initFaceCamera;
    }

    public void setIsFaceAuth(boolean faceAuth) {
        this.faceAuth = faceAuth;
    }

    public int getRotateDegree() {
        return this.rotateDegree;
    }

    @Override
    public Bitmap getVideoFirstFrame() {
        return this.videoFirstFrame;
    }

    @Override
    public String getVideoPath() {
        // Every recording uses the same fixed file name in the temp video directory.
        return this.getVideoSavedDir() + "CustomCameraVideo.mp4";
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.cameraValid && this.mCamera != null) {
            // The surface size is captured on the first tap only, and later taps map against that
            // same size.
            if (this.surfaceSize == null) {
                this.surfaceSize = new Point();
                this.surfaceSize.set(this.getWidth(), this.getHeight());
            }

            if (this.touchPoint == null) {
                this.touchPoint = new Point();
            }

            this.touchPoint.set((int) event.getX(), (int) event.getY());
            Logger7.verbose("AutoFocusManager" + " focusArea", "2");
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the camera field when the runnable runs, not when it was posted.
                    Camera.Parameters parameters = mCamera.getParameters();
                    if (parameters != null) {
                        BasicCameraPreview.this.autoFocusManager.focusArea(BasicCameraPreview.this.touchPoint, BasicCameraPreview.this.surfaceSize, BasicCameraPreview.this.touchFocusAreaSelecter);
                    }

                }
            });
        }

        return true;
    }

    // Takes the largest size as the limit, then prefers a size wider than 600 whose aspect ratio is
    // within 0.2 of the view's; otherwise the closest ratio among sizes above 320x320.
    public final Point getBestSize(List<Camera.Size> supportedSizes) {
        Point bestSize = new Point();

        if (!WwUtil.isEmpty(supportedSizes)) {
            // The caller's list is reversed in place when it is smallest-first, so that index 0
            // holds the largest size. Its area becomes the upper limit, and that size is the
            // result when nothing better is found.
            if (supportedSizes.get(0).height * supportedSizes.get(0).width < supportedSizes.get(supportedSizes.size() - 1).height * supportedSizes.get(supportedSizes.size() - 1).width) {
                Collections.reverse(supportedSizes);
            }

            bestSize.set(supportedSizes.get(0).width, supportedSizes.get(0).height);
        }

        if (!WwUtil.isEmpty(supportedSizes)) {
            boolean found = false;
            String sizesLog = "";

            // Worked case: sizes 1920x1080, 1280x720 and 640x480 in a 1080x2340 view (ratio
            // 2.167). The 16:9 sizes differ by 0.389 and 640x480 by 0.833, so the first pass
            // fails. The fallback keeps 1920x1080, because a tie does not replace an earlier size.
            for (Camera.Size size : supportedSizes) {
                sizesLog = sizesLog + "(" + size.width + ", " + size.height + ")";
                if (size.width > 600 && size.width * size.height <= bestSize.x * bestSize.y) {
                    float diff = Math.abs((float) size.width * 1.0F / (float) size.height - this.getPreviewRatio() * 1.0F);
                    Logger3.debug("BasicCameraPreview", "initCamera", "size", size.width, size.height, "diff", diff);
                    if (diff < 0.2F) {
                        bestSize.set(size.width, size.height);
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                float minDiff = Float.MAX_VALUE;
                for (Camera.Size size : supportedSizes) {
                    if (size.width > 320 && size.height > 320 && size.width * size.height <= bestSize.x * bestSize.y) {
                        float diff = Math.abs((float) size.width * 1.0F / (float) size.height - this.getPreviewRatio() * 1.0F);
                        Logger3.debug("BasicCameraPreview", "initCamera", "size", size.width, size.height, "diff", diff);
                        if (diff < minDiff) {
                            bestSize.set(size.width, size.height);
                            minDiff = diff;
                        }
                    }
                }
            }

            Logger3.info("BasicCameraPreview", "getBestSize", bestSize, "getSupportedSizes", sizesLog);
            return bestSize;
        }

        // An empty or null list returns (0, 0).
        return bestSize;
    }

    @Override
    public void setMaxDuration(int duration) {
        this.maxDuration = duration;
    }

    public void setMaxFileSize(long size) {
        this.maxFileSize = size;
    }

    public void setIsFromCustomCam(boolean flag) {
        this.fromCustomCam = flag;
    }

    public void setTouchFocusAreaSelecter(moai.ocr.camera.BasicCameraPreview.FocusAreaSelecter areaSelecter) {
        this.touchFocusAreaSelecter = areaSelecter;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger7.info("BasicCameraPreview", "surfaceChanged");
        // There is nothing to draw into without a surface, so the reconfiguration is skipped.
        if (this.mHolder.getSurface() == null) {
            return;
        }

        try {
            if (this.takingPreview) {
                this.stopPreview();
            }
        } catch (Exception ignored) {
            ;
        }

        try {
            Logger7.info("BasicCameraPreview", "Size width preview height = " + this.getHeight() + "width = " + this.getWidth());
            // Sizes are chosen again here because the view dimensions, and so getPreviewRatio, may
            // have changed since the camera opened. Any failure, including a camera that is not
            // open yet, is only logged.
            this.configureCamera(this.mCamera, this.getPreviewRatio());
            this.mCamera.setPreviewDisplay(this.mHolder);
            this.startPreview();
            this.autoFocusManager.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.i("BasicCameraPreview", "AutoFucos when surfaceChanged success: " + success);
                }
            });
            if (this.startWithPreviewCallback) {
                this.mCamera.setPreviewCallback(this.previewFrameCallback);
            }
        } catch (Exception exception) {
            Logger7.error("BasicCameraPreview", "Error starting camera preview: " + exception.getMessage());
        }

    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        Logger7.info("BasicCameraPreview", "surfaceCreated");
        // Marks the start of the capture timing used by the debug counters.
        Debug.takePictureTotalTimeBegin = System.currentTimeMillis();
        PermissionHelper.requestCameraPermission(WwUtil.appContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean granted) {
                if (granted) {
                    BasicCameraPreview.this.startCameraForHolder(holder);
                } else {
                    ToastUtil2.show(StringRes10.permissionDeniedCamera, 1);
                }
            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger7.info("BasicCameraPreview", "surfaceDestroyed");
        if (this.cameraValid) {
            this.release();
        }
    }
}
