/*
 * Drives an android.hardware.Camera for a capture screen. It opens the front or back camera, picks
 * the preview, video and picture sizes, sets orientation, zoom and frame rate, and runs the
 * preview and still capture on a CaptureView surface. The expected order is constructor,
 * setCaptureView, initCapture (which opens the camera through tryOpenCamera and installs the frame
 * callback), startCapture, then autoFocus or takePicture, and finally stopCapture and
 * unInitCapture. When the surface is not ready, startCapture sets waitingForSurface and
 * surfaceChanged starts the preview later. The shared flags cameraOpen, isCapturing and errorState
 * gate these steps, and errorState 1 makes unInitCapture publish a permission dialog event.
 */
package unnamed;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wecall.voip.utils.CameraInfo;
import com.tencent.wecall.voip.utils.DeviceInfo;
import com.tencent.wework.camera.CaptureView;
import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 拍摄的界面 渲染引擎
 */
public class CameraCaptureRender extends BaseCaptureRender implements CaptureRender {

    private static final String TAG = "CameraCaptureRender";

    /**
     * Set by tryOpenCamera. It is released and set to null by unInitCapture, and also when
     * tryOpenCamera switches to the other facing.
     */
    public Camera camera;                    //系统的Camera类, 拍摄的引擎核心
    /**
     * Held weakly so the renderer does not keep the Activity alive. It is only read to measure the
     * display, and get() can return null once the Activity is gone.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Set to the requested facing in openCameraFacing. It then selects the camera id for
     * orientation, the table picture rotation and the table photo size.
     */
    public boolean frontCamera = false;      //是否使用前置摄像头
    public boolean cameraOpen = false;       //摄像头是否打开
    public CaptureView captureView = null;
    // 当前是否正在预览
    public boolean isCapturing = false;

    // surface 未就绪时记录下开始预览的请求, 等 surfaceChanged 时再 startCapture
    public boolean waitingForSurface = false;
    public CaptureCallback callback;
    // 预览的宽高
    public int previewWidth = 320;
    public int previewHeight = 240;
    /**
     * getDisplayOrientation2 maps 1, 2 and 3 to 90, 180 and 270 degrees and any other value to 0,
     * so this default of 90 counts as 0 degrees there.
     */
    public int rotation = 90;
    /**
     * Subtracted from the shorter preview side when tryOpenCamera computes previewOffset.
     */
    public int titleBarHeight;
    /**
     * Last preview size that tryPreviewSize2 actually applied.
     */
    public Point previewPoint = new Point();
    /**
     * Starts as the preview size. tryOpenCamera may replace it with the camera's preferred video
     * size, cap it at 720x480, then shrink it to a supported video size with a close aspect ratio.
     */
    public Point videoSize = new Point();
    public Point preferredVideoSize = new Point();
    /**
     * Frame rate reported by getFps. tryOpenCamera may raise it to a fixed-rate range below 25
     * fps, and it is never lowered again.
     */
    public int fps = 15;
    /**
     * Half of the space left on the shorter side after the title bar. For example, width 720,
     * height 1280 and a 96 px title bar give (720 - 96) / 2 = 312.
     */
    public float previewOffset;

    /**
     * Filled by setupZoom only when the camera supports zoom; otherwise these zoom fields keep
     * their defaults.
     */
    public int maxZoom;
    public int zoomLevel;
    public int zoomIndex;
    public List<Integer> zoomRatios;
    public int errorState = 0; // 0 不是 1 是 摄像头打开失败
    /**
     * Reset whenever a new camera is opened, so the picture size and format are applied at most
     * once per opened camera.
     */
    public boolean mIsPictureSizeSet = false; // 拍照尺寸是否已设置
    /**
     * Empty after a clean open, otherwise "openNull", "getParameters" or "previewSize".
     * initCapture reads it for its open-failure reports.
     */
    public String failReason = "";
    /**
     * When non-null with positive width and height, setPreviewCallbackForFrames installs the
     * buffered preview callback instead of the plain one.
     */
    public Camera.Size bufferSize;
    public boolean videoSnapshotSupported = false;

    static {
        Pattern.compile(",");
    }

    //用于坏帧检测
    public int frameCountdown = FrameStatus.checkFrameCount;
    public int errorCount = 0;

    /**
     * 录制视频摄像头的回调函数
     */
    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if(frameCountdown-- > 0) {
                final int status = FrameStatus.checkFrame(data);
                if(status == -2) {
                    errorCount++;
                } else if(status == -1) {
                    frameCountdown = 0;
                    errorCount = FrameStatus.checkFrameCount;
                }
                Logger3.info(TAG, "onPreviewFrame", status);
                if(frameCountdown == 0 && errorCount >= FrameStatus.checkFrameCount) {
                    if(callback != null) {
                        Logger3.info(TAG, "onPreviewFrame", "onCameraError");
                        callback.onCameraError();
                    }
                    CameraStats.reportFrameError(false, status);
                }
            }

            if(data != null && data.length < 1) {
            }
        }

    };

    /**
     * Forwards the JPEG bytes to the CaptureCallback, which is assigned only in initCapture, so
     * pictures must not be taken before initCapture succeeds.
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            callback.onPictureTaken(data, camera);
        }
    };

    /**
     * 摄像头打开情况的输出形态, 像素
     */
    public CameraCaptureRender(Activity activity, int width, int height, int rotation) {
        // Only a weak reference is kept, while the Activity is used directly below to read the
        // title bar height.
        this.activityRef = new WeakReference<>(activity);
        this.previewWidth = width;
        this.previewHeight = height;
        this.rotation = rotation;
        previewPoint.set(width, height);
        videoSize.set(this.previewWidth, this.previewHeight);
        // Must run before any CameraConfig.settings or camera id lookup, which openCamera and
        // initCapture depend on.
        CameraConfig.init(WwUtil.appContext);
        titleBarHeight = activity.getResources().getDimensionPixelSize(Dimens.titleBarHeight);
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    /**
     * 按前后置打开摄像头
     */
    public static Camera openCamera(boolean front) {
        // Returns null when no camera is reported, when the camera is disabled in config, or when
        // Camera.open throws. openCameraFacing then tries its fallback open.
        int count = CameraConfig.settings.getCameraCount();
        Camera camera = null;
        if (count <= 0) {
            return null;
        }
        if (!CameraConfig.cameraEnabled) {
            return null;
        }
        Logger3.verbose(TAG, "gCameraNum:" + CameraConfig.settings.getCameraCount());
        try {
            if (front) {
                Logger3.info(TAG, "Camera openCameraByHighApiLvl", "Use front, cameraId=" + CameraConfig.frontCameraId);
                camera = Camera.open(CameraConfig.frontCameraId);
            } else {
                Logger3.info(TAG, "Camera openCameraByHighApiLvl", "Use back, cameraId=" + CameraConfig.backCameraId);
                camera = Camera.open(CameraConfig.backCameraId);
            }
        } catch (Exception e) {
            Logger3.error(TAG, "getSupportedPreviewFrameRates:error:" + e.toString());
        }
        Logger3.info(TAG, "Camera openCameraByHighApiLvl", "camera is null=" + (camera == null));
        return camera;
    }

    /**
     * Chooses a preview size for the screen's aspect ratio, computed as long side over short side,
     * so a 1080x1920 display gives about 1.78. The supported sizes and that ratio go to
     * CameraUtils2.getPreviewSize, and its pick is returned. If the helper returns null or
     * anything throws, a Size built from the given width and height is returned instead. On
     * initCapture's retry that fallback is 0x0, which tryPreviewSize2 then leaves unapplied.
     */
    public final Camera.Size getCameraResolution(Camera mCamera, int width, int height) {
        Camera.Size size = mCamera.new Size(width, height);//获取默认分辨率
        try {
            Camera.Parameters parms = mCamera.getParameters();
            Point screenPoint = new Point();
            CameraUtils2.getDisplaySize(activityRef.get(), screenPoint);
            Logger3.info(TAG, "getCameraResolution screen size = ", screenPoint);
            int screenWidth = Math.min(screenPoint.x, screenPoint.y);
            int screenHeight = Math.max(screenPoint.x, screenPoint.y);
            float screenRadio = (float)screenHeight/screenWidth;

            List<Camera.Size> sizes = parms.getSupportedPreviewSizes();
            {
                String str = "";
                for (Camera.Size size1 : sizes) {
                    str += "(" + size1.width + ", " + size1.height + ") ";
                }
                Logger3.debug(TAG, "getCameraResolution", "getSupportedPreviewSizes", str);
            }
            Camera.Size optimalPreviewSize = CameraUtils2.getPreviewSize(activityRef.get(), sizes, screenRadio);
            if(optimalPreviewSize != null) {
                Logger3.debug(TAG, "getCameraResolution",
                        "optimalPreviewSize width = " + optimalPreviewSize.width + ", " +
                        "height = " + optimalPreviewSize.height);
                return optimalPreviewSize;
            } else {
                Logger3.debug(TAG, "getCameraResolution null");
            }
        } catch (Exception e) {
            Logger3.warn(TAG, "getCameraResolution Exception. ", e);
        }
        return size;
    }

    /**
     * Converts the rotation code to degrees and combines it with the sensor's mounting angle using
     * Camera.getCameraInfo. Front cameras (facing 1) get mirror compensation. For example, a back
     * sensor at 90 with rotation 1 gives (90 - 90 + 360) % 360 = 0, and a front sensor at 270 with
     * rotation 0 gives (360 - 270) % 360 = 90. Returns -1 when no camera is open.
     */
    public final int getDisplayOrientation2() {
        if (camera == null) {
            return -1;
        }
        Logger3.info(TAG, "getDisplayOrientation()... rotation=", this.rotation);
        int degrees;
        if (rotation == 1) {
            degrees = 90;
        } else if (rotation == 2) {
            degrees = 180;
        } else if (rotation == 3) {
            degrees = 270;
        } else {
            degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(frontCamera ? CameraConfig.frontCameraId : CameraConfig.backCameraId, info);
        int result;
        if (info.facing == 1) {
            // 前置摄像头需要镜像补偿
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        Logger3.info(TAG, "getDisplayOrientation()... result=", result);
        return result;
    }

    public final String getFailReason() {
        return failReason;
    }

    /**
     * Open Camera
     */
    public final int tryOpenCamera(
            final boolean frontCamera,
            final int width,
            final int height
    ) {
        // Returns 1 once the camera is open and configured and -1 when opening or probing fails,
        // with failReason set on failure. An open camera with the same facing is reused; a
        // different facing releases it first.
        boolean needInitCameraForFace = false;
        Logger3.info(TAG, "try open camera, face: ", frontCamera, width, height);
        this.failReason = "";
        this.previewOffset = Math.min(width, height);
        previewOffset = (previewOffset - titleBarHeight) / 2;
        // A camera for the other facing cannot stay open alongside the new one, so it is released
        // before the new camera is opened.
        if (camera != null) {
            if (this.frontCamera == frontCamera) {
                needInitCameraForFace = false;
            } else {
                camera.release();
                camera = null;
                needInitCameraForFace = true;
            }
        } else {
            needInitCameraForFace = true;
        }
        if (needInitCameraForFace) {
            camera = openCameraFacing(frontCamera);
            mIsPictureSizeSet = false;
            if (camera == null) {
                this.cameraOpen = false;
                this.failReason = "openNull";
                return -1;
            }
        }
        // The getParameters probe detects a camera that opened but is unusable. In that case it is
        // released here so cameraOpen never becomes true for it.
        try {
            if (camera != null) {
                camera.getParameters();
            }
        } catch (Exception e) {
            Logger3.error(TAG, "Camera open failed, error:%s", e.getMessage());
            camera.release();
            camera = null;
            if (callback != null) {
                callback.onCameraError();
            }
            this.failReason = "getParameters";
            return -1;
        }
        // A fresh open restarts bad-frame detection, so errors from an earlier camera do not carry
        // over.
        this.cameraOpen = true;
        this.frameCountdown = FrameStatus.checkFrameCount;
        this.errorCount = 0;
        Camera.Size size;
        Point deviceSize;
        if (frontCamera) {
            deviceSize = CameraConfig.settings.getFrontPreviewSize();
        } else {
            deviceSize = CameraConfig.settings.getBackPreviewSize();
        }
        // A size from the device table wins over the size computed from the screen ratio.
        if (deviceSize != null) {
            size = camera.new Size(deviceSize.x, deviceSize.y);
            Logger3.info(TAG, "initCamera getCameraSize from table:" + size.width + "," + size.height);
        } else {
            size = getCameraResolution(camera, width, height);
            Logger3.info(TAG, "initCamera getCameraResolution:", size.width, size.height);
        }
        // A rejected preview size only records failReason. Setup continues with the camera's
        // current preview size, and the method still returns 1.
        if (!tryPreviewSize2(camera, size.width, size.height)) {
            Logger3.error(TAG, "try size fail:" + width + ",h" + height);
            this.failReason = "previewSize";
        }
        // The device table rotation is used first. One device model has its front rotation forced
        // to 270, and a non-positive value falls back to the computed orientation.
        int fd = 0;
        if (frontCamera) {
            fd = DeviceInfo.mCameraInfo.mFrontCameraInfo.previewRotate;
        } else {
            fd = DeviceInfo.mCameraInfo.mBackCameraInfo.previewRotate;
        }
        if (IssueSettings.isSamsungDevice) {
            String model = WwUtil.getDeviceModel();
            if (frontCamera && "GT-S7562".equalsIgnoreCase(model)) {
                fd = 270;
            }
        }
        if (fd <= 0) {
            fd = getDisplayOrientation2();

        }
        // A computed 0 or -1 is skipped by trySetDisplayOrientation2, which ignores non-positive
        // degrees.
        trySetDisplayOrientation2(fd);
        setupZoom(camera);
        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            List<int[]> fpsRangeList = parameters.getSupportedPreviewFpsRange();
            if (!WwUtil.isEmpty(fpsRangeList)) {
                String str = "";
                Iterator<int[]> arrayIt = fpsRangeList.iterator();
                while (arrayIt.hasNext()) {
                    int[] range = arrayIt.next();
                    str += WwUtil.arrayToString(range);
                    // Ranges are in thousandths of a frame per second. Only fixed ranges above the
                    // current fps and under 25000 are taken, so the largest such rate wins. For
                    // example, starting at 15 with [24000,24000] then [20000,20000] gives 24,
                    // because 20000 is not above 24000.
                    if (range[0] == range[1] && fps * 1000 < range[0] && range[0] < 25000) {
                        fps = range[0] / 1000;
                    }
                }
                Logger3.info(TAG, "initCamera",
                        "mCompatibleFps", fps,
                        "getSupportedPreviewFpsRange", str
                );
            }
            // A reported preferred size becomes both the aspect reference and the starting video
            // size.
            Camera.Size preferrence = parameters.getPreferredPreviewSizeForVideo();
            if (preferrence != null
                    && preferrence.width * preferrence.height > 0) {
                Logger3.info(TAG, "initCamera",
                        "getPreferredPreviewSizeForVideo",
                        preferrence.width, preferrence.height
                );
                preferredVideoSize.set(
                        preferrence.width,
                        preferrence.height
                );
                videoSize.set(
                        preferredVideoSize.x,
                        preferredVideoSize.y
                );
            }
            // 尺寸太大时, 使用 720*480
            if (videoSize.x*videoSize.y > 345600) {
                // 345600 is 720 x 480. For example, a preferred 1280x720 gives 921600, which is
                // over the cap, so both points become 720x480.
                preferredVideoSize.set(720, 480);
                videoSize.set(720, 480);
            }
            List<Camera.Size> videoSizeList = parameters.getSupportedVideoSizes();
            if (!WwUtil.isEmpty(videoSizeList)) {
                String str = "";
                Iterator<Camera.Size> arrayIt = videoSizeList.iterator();
                while (arrayIt.hasNext()) {
                    Camera.Size ss = arrayIt.next();
                    // Only runs when a preferred size exists. Candidates must be over 320 on both
                    // sides, no larger in area than the current videoSize, and within 0.2 of the
                    // preferred aspect ratio. Each match shrinks videoSize, so later candidates
                    // must fit the last pick. With a 720x480 preference (ratio 1.5), 640x480
                    // (ratio 1.33, diff 0.17) is accepted, while 352x288 fails the height test.
                    if (preferredVideoSize.x * preferredVideoSize.y > 0
                            && ss.width > 320
                            && ss.height > 320
                            && ss.width * ss.height
                                <= videoSize.x * videoSize.y
                    ) {
                        float rate = ((float) ss.width * 1.0f) / ((float) ss.height);
                        float rateP = (preferredVideoSize.x * 1.0f) / preferredVideoSize.y;
                        float diff = Math.abs(rate - rateP);
                        Logger3.debug(TAG,
                                "initCamera",
                                "size", ss.width, ss.height, "diff", diff
                        );
                        if (diff < 0.2f) {
                            videoSize.set(ss.width, ss.height);
                        }
                    }
                    str += "(" + ss.width + ", " + ss.height + ")";
                }
                Logger3.info(TAG, "initCamera",
                        "mCompatibleVideoSize", videoSize,
                        "getSupportedVideoSizes", str
                );
            }
            // Picture sizes are only logged here; the picture size is actually chosen later in
            // tryUpdatePictureSize2.
            List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
            if (!WwUtil.isEmpty(pictureSizeList)) {
                String str = "";
                Iterator<Camera.Size> ssArrayIt = pictureSizeList.iterator();
                while (ssArrayIt.hasNext()) {
                    Camera.Size ss = ssArrayIt.next();
                    str += "(" + ss.width + ", " + ss.height + ")";
                }
                Logger3.info(TAG, "initCamera",
                        "getSupportedPictureSizes", str
                );
            }
            videoSnapshotSupported = parameters.isVideoSnapshotSupported();
            Logger3.info(TAG, "initCamera",
                    "mIsVideoSnapshotSupported", videoSnapshotSupported
            );
        }
        return 1;
    }

    /**
     * 设置缩放级别
     */
    public final void setupZoom(Camera camera) {
        // Zoom state is only initialised when zoom is supported and the current zoom value is a
        // valid index into the ratio list; otherwise the previous zoom fields stay as they were.
        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            if (parameters.isZoomSupported()) {
                this.maxZoom = parameters.getMaxZoom();
                this.zoomRatios = parameters.getZoomRatios();
                int zoom = parameters.getZoom();
                if (this.zoomRatios != null && zoom >= 0 && zoom < this.zoomRatios.size()) {
                    initZoom(this.maxZoom);
                    setZoomIndex(zoom);
                }
            }
        }
    }

    public final boolean isFrontCamera() {
        return this.frontCamera;
    }

    /**
     * Tries the regular open first. If that yields null, it opens through TargetSdkHookDelegate
     * and writes a "camera-id" parameter of 2 for front or 1 for back, logging and ignoring any
     * failure in that write. A throwing fallback open notifies the callback and returns null
     * before frontCamera is updated.
     */
    public final Camera openCameraFacing(boolean facing) {
        Camera camera = openCamera(facing);
        if (camera == null) {
            try {
                camera = TargetSdkHookDelegate.openCamera();
            } catch (Exception e) {
                Logger3.error(TAG, "OpenCameraError:" + e.toString());
                if (callback != null) {
                    callback.onCameraError();
                }
                return null;
            }
            try {
                Camera.Parameters params = camera.getParameters();
                params.set("camera-id", facing ? 2 : 1);
                camera.setParameters(params);
            } catch (Exception e) {
                Logger3.error(TAG, "set camera-id error:" + e.toString());
            }
        }
        this.frontCamera = facing;
        return camera;
    }

    /**
     * 设置预览帧回调
     */
    public final void setPreviewCallbackForFrames() {
        // Needs an open camera. The buffered variant is picked only when a positive bufferSize is
        // known, otherwise the plain per-frame callback is used.
        if (bufferSize != null && bufferSize.height > 0 && bufferSize.width > 0) {
            camera.setPreviewCallbackWithBuffer(previewCallback);
        } else {
            camera.setPreviewCallback(previewCallback);
        }
    }

    /**
     * Starts zoom at index 0 and records maxZoom as the zoom level.
     */
    public final void initZoom(int maxZoom) {
        zoomLevel = maxZoom;
        zoomIndex = 0;
    }

    public final void setZoomIndex(int index) {
    }

    /**
     * Applies the size only when both sides are positive, but always writes the parameters back.
     * Returns false for a null camera or when the camera rejects the parameters, and previewPoint
     * changes only when a size was set.
     */
    public final boolean tryPreviewSize2(
            Camera camera2,
            int width,
            int height
    ) {
        Logger3.error(TAG, "tryPreviewSize(w,h)... ", width, height);
        if (camera2 == null) {
            return false;
        }
        try {
            Camera.Parameters parms = camera2.getParameters();
            if (width > 0 && height > 0) {
                parms.setPreviewSize(width, height);
                previewPoint.set(width, height);
            }
            camera2.setParameters(parms);
            return true;
        } catch (Exception e) {
            Logger3.error(TAG, "TryPreviewSize fail:" + e.toString());
            return false;
        }
    }

    /**
     * Values of 0 or below are skipped, so 0 degrees is never applied explicitly and the -1 "no
     * camera" result is ignored. Errors from the camera are logged, not thrown.
     */
    public final void trySetDisplayOrientation2(int degrees) {
        Logger3.info(TAG, "trySetDisplayOrientation()... ", degrees);
        if (degrees > 0) {
            try {
                camera.setDisplayOrientation(degrees);
            } catch (Exception e) {
                Logger3.error(TAG, "trySetDisplayOrientation fail:", e);
            }
        }
    }

    // 设置拍照尺寸与格式, 只设置一次
    public void tryUpdatePictureSize2(int w, int h) {
        Logger3.info(TAG, "tryUpdatePictureSize",
                "photoWidth", w,
                "photoHeight", h
        );
        // Runs only once per opened camera. A failure leaves mIsPictureSizeSet false, so the next
        // takePicture tries again.
        if (camera != null && !mIsPictureSizeSet) {
            try {
                Camera.Parameters parms = camera.getParameters();
                // Non-positive table dimensions mean "choose for me". getOptimalPictureSize
                // returns a 0x0 point rather than null when it fails.
                if (w <= 0 || h <= 0) {
                    Point cameraPictureSize = getOptimalPictureSize();
                    if (cameraPictureSize != null) {
                        Logger3.info(TAG, "tryUpdatePictureSize()... ", cameraPictureSize.x, cameraPictureSize.y);
                        w = cameraPictureSize.x;
                        h = cameraPictureSize.y;
                    }
                }
                parms.setPictureSize(w, h);
                parms.setPictureFormat(ImageFormat.JPEG);
                camera.setParameters(parms);
                mIsPictureSizeSet = true;
            } catch (Exception e2) {
                Logger3.warn(TAG, "camera invalid parameters. ", e2);
            }
        }
    }

    /**
     * Uses the same long-over-short screen ratio as getCameraResolution, for example 2400x1080
     * gives about 2.22, to let CameraUtils2.getPictureSize pick from the supported picture sizes.
     * Any exception is logged and the point is returned as 0x0.
     */
    public final Point getOptimalPictureSize() {
        Point size = new Point();
        try {
            Camera.Parameters parms = camera.getParameters();
            Point screenPoint = new Point();
            CameraUtils2.getDisplaySize(activityRef.get(), screenPoint);
            int screenWidth = Math.min(screenPoint.x, screenPoint.y);
            int screenHeight = Math.max(screenPoint.x, screenPoint.y);
            float screenRadio = (float)screenHeight/screenWidth;
            Camera.Size pictureSize = CameraUtils2.getPictureSize(activityRef.get(),
                    parms.getSupportedPictureSizes(), screenRadio);
            size.set(pictureSize.width, pictureSize.height);
        } catch (Exception e) {
            Logger3.info(TAG, "getOptimalPictureSize", e);
            return size;
        }
        return size;
    }

    /**
     * The table rotation is used when positive, otherwise the default is 270 for the front camera
     * and 90 for the back camera.
     */
    @Override
    public int getPictureRotation() {
        int rot = 0;
        if (isFrontCamera()) {
            rot = DeviceInfo.mCameraInfo.mFrontCameraInfo.picRotate;
        } else  {
            rot = DeviceInfo.mCameraInfo.mBackCameraInfo.picRotate;
        }
        if (rot > 0) {
            return rot;
        }
        return  isFrontCamera() ?  270 : 90;
    }

    @Override
    public Point getVideoSize() {
        return videoSize;
    }

    @Override
    public int getFps() {
        return fps;
    }

    @Override
    public int startCapture() {
        if (!cameraOpen) {
            Logger3.error(TAG, "StartCapture: failed without open camera");
            errorState = 1;
            return -1;
        }

        if (isCapturing) {
            Logger3.error(TAG, "StartCapture: is in capture already ");
            return -1;
        }

        // Without a ready surface the request is remembered; surfaceChanged calls this method
        // again once the surface exists.
        if (captureView != null && !captureView.surfaceReady) {
            Logger3.info(TAG, "StartCapture:surface not ready, try later.... ");
            waitingForSurface = true;
            return 0;
        }
        Logger3.info(TAG, "StartCapture now.... ");
        if (captureView != null) {
            try {
                // A failure to attach the surface only sets errorState; startPreview is still
                // attempted afterwards.
                camera.setPreviewDisplay(captureView.surfaceHolder);
            } catch (Exception e) {
                CameraStats.reportSetPreviewDisplayFailed(false);
                errorState = 1;
                Logger3.error(TAG, "StartCapture:error:" + e.toString());
            }
        }
        try {
            camera.startPreview();
        } catch (Exception e) {
            CameraStats.reportStartPreviewFailed(false);
            errorState = 1;
            if (callback != null) {
                callback.onCameraError();
            }
            Logger3.error(TAG, "startPreview:error" + e.toString());
        }

        CameraStats.reportStartCapture(false);
        isCapturing = true;

        return 1;
    }

    @Override
    public void unInitCapture() {
        // The permission dialog event is published before release, and only when an earlier step
        // set errorState to 1.
        if (1 == errorState) {
            WwUtil.getEventCenter().publish("PermissionShowDlgEvent", 0, 0, 0, null);
        }

        Logger3.info(TAG, "UnInitCapture....mCameraOpen = " + cameraOpen);

        // Clears the frame callback before releasing so no frames arrive for a released camera,
        // and resets the error and waiting state for the next session.
        if (cameraOpen) {
            errorState = 0;
            waitingForSurface = false;
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            cameraOpen = false;
        }
    }


    @Override
    public int initCapture(CaptureCallback callback, boolean cameraID) {
        // Returns -1 with errorState 1 when no camera exists. If the first open with the
        // configured preview size fails, it retries with 0x0, which keeps the camera's own preview
        // size unless the device table supplies one. The callback is stored only after a
        // successful open, so errors raised while opening reach the previously stored callback,
        // which is null the first time.
        if (CameraConfig.settings.getCameraCount() <= 0) {
            errorState = 1;
            CameraStats.reportNoCamera(false);
            return -1;
        }
        // A missing camera on the requested side switches to the other side, so a phone with only
        // a front camera still opens.
        if (cameraID) {
            if (!CameraConfig.settings.hasFrontCamera()) {
                cameraID = false;
            }
        } else {
            if (!CameraConfig.settings.hasBackCamera()) {
                cameraID = true;
            }
        }
        int ret = tryOpenCamera(cameraID, this.previewWidth,
                this.previewHeight);
        if (ret > 0) {
            CameraStats.reportOpenSuccess(true, false);
        } else {
            CameraStats.reportOpenFailed(true, cameraID, this.previewWidth, this.previewHeight,
                    getFailReason(), false);
            ret = tryOpenCamera(cameraID, 0, 0);
            if (ret <= 0) {
                CameraStats.reportOpenFailed(false, cameraID, 0, 0, getFailReason(),
                        false);
                errorState = 1;
                return ret;
            }
            CameraStats.reportOpenSuccess(false, false);
        }
        this.callback = callback;
        // Installed after the open so the new camera delivers frames into the bad-frame check.
        setPreviewCallbackForFrames();

        errorState = 0;
        return 1;
    }

    /*
     * 设置拍摄时, 对焦动作的处理
     */
    @Override
    public void autoFocus() {
        // The focus result is forwarded to the stored callback. Exceptions from the camera, for
        // example when no preview is running, are logged and swallowed.
        if(null == camera){
            return;
        }
        try{
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    try{
                        Logger3.warn(TAG, "tryAutoFocus() --> onAutoFocus()...", success);
                        callback.onAutoFocus(success, camera);
                    }catch (Exception e) {
                        Logger3.warn(TAG, "onAutoFocus 1", e);
                    }
                }
            });
        }catch(Throwable t) {
            Logger3.warn(TAG, "onAutoFocus", t);
        }

    }

    @Override
    public void setCaptureView(CaptureView captureView) {
        // Registers this renderer for surface changes, which is how a deferred startCapture and
        // preview restarts get triggered.
        this.captureView = captureView;
        captureView.setSurfaceChangeCB(this);
    }

    @Override
    public void takePicture(boolean needFocus) {
        // The photo size comes from the device table for the current facing. tryUpdatePictureSize2
        // applies it only for the first picture after an open, and a 0 there means compute the
        // size from the screen. With needFocus, the picture is taken after autofocus finishes,
        // whether or not focus succeeded.
        Logger3.warn(TAG, "takePicture()...");
        if (camera == null) {
            return;
        }
        Point configuration = new Point();
        if (frontCamera) {
            CameraInfo.SubCameraInfo frontCameraInfo = DeviceInfo.mCameraInfo.mFrontCameraInfo;
            configuration.x = frontCameraInfo.photoWidth;
            configuration.y = frontCameraInfo.photoHeight;
        } else {
            CameraInfo.SubCameraInfo backCameraInfo = DeviceInfo.mCameraInfo.mBackCameraInfo;
            configuration.x = backCameraInfo.photoWidth;
            configuration.y = backCameraInfo.photoHeight;
        }

        int photoWidth = configuration.x;
        int photoHeight = configuration.y;

        Logger3.info(TAG, "takePicture()... configuration: ", photoWidth, photoHeight);

        tryUpdatePictureSize2(photoWidth, photoHeight);

        try {
            if (needFocus) {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        Logger3.warn(TAG, "takePicture() --> onAutoFocus()...", success);
                        doTakePicture();
                    }
                });
            } else {
                doTakePicture();
            }
        } catch (Throwable t) {
            Logger3.warn(TAG, "takePicture Exception. ", t);
        }
    }

    public void doTakePicture() {
        // Passes only the JPEG callback; no shutter or raw callbacks are requested.
        Logger3.info(TAG, "doTakePicture");
        try {
            camera.takePicture(null, null, pictureCallback);
        } catch (Exception e1) {
            Logger3.warn(TAG, "onAutoFocus 1", e1);
        }
    }

    @Override
    public void stopCapture() {
        // Does nothing unless the preview is running. Clearing waitingForSurface here stops a
        // later surfaceChanged from restarting a preview that was deliberately stopped.
        Logger3.info(TAG, "StopCapture....mIsInCapture = " + isCapturing);
        if (isCapturing) {
            waitingForSurface = false;
            camera.setPreviewCallback(null);
            try {
                camera.stopPreview();
            } catch (Exception e) {
                Logger3.error(TAG, "stopPreview Exception. ", e);
            }
            isCapturing = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger3.info(TAG, "surfaceChanged");
        // A deferred start takes priority. startCapture runs first, then the flag is cleared and
        // the resize path is skipped.
        if (waitingForSurface) {
            startCapture();
            waitingForSurface = false;
            return;
        }
        // Restarts the preview on the new holder. The frame callback is cleared before stopPreview
        // and installed again before startPreview, so frames keep reaching the bad-frame check
        // after the restart. Any failure sets errorState to 1.
        if (cameraOpen && holder.getSurface() != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                setPreviewCallbackForFrames();
                this.camera.setPreviewDisplay(holder);
                this.camera.startPreview();
            } catch (Exception e) {
                Logger3.error(TAG, "surfaceChange failed" + e.getMessage());
                errorState = 1;
            }
        } else {
            Logger3.error(TAG, "surfaceChange failed, CameraOpen: %b, surface: %b", cameraOpen, holder.getSurface() == null);
        }
    }
}
