/*
 * Shows a live camera preview and takes still pictures and videos with CameraX, drawing the
 * preview either into a PreviewView or, in beauty mode, into an OpenGL view fed by a frame
 * renderer. initCamera fetches the camera provider asynchronously; bindUserCase then builds a lens
 * selector and fresh preview, video, still-capture and analysis use cases; bindCameraLifeCycle
 * binds the group picked by cameraMode to the hosting lifecycle owner. Changes to lens, flash,
 * camera mode, preview mode, configuration and GL surface go through rebindCamera. Its first call
 * starts initialization; later calls cover the view with a blurred snapshot, rebind synchronously
 * and clear the cover after a delay. Analysis frames are copied into byte arrays and sent to both
 * the preview callback and the renderer. Pictures come from the CameraX capture use case or from a
 * renderer snapshot, depending on beautyEnabled, and the lateinit camera fields exist only after a
 * successful bind.
 */
package com.tencent.wework.msg.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.Image
import android.media.ThumbnailUtils
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.VideoCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import com.tencent.wework.common.utils.WwUtil
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.jvm.JvmField
import moai.ocr.camera.BasicCameraPreview
import moai.ocr.utils.Debug
import moai.ocr.utils.Threads
import moai.ocr.utils.UIKit
import opengl.GLTextureView
import opengl.OpenGlView
import unnamed.CameraBinder
import unnamed.CameraPreview
import unnamed.ColorCompat
import unnamed.ConfigManager2
import unnamed.FrameRenderer
import unnamed.ImageMetadata
import unnamed.ImageProxy
import unnamed.Logger3
import unnamed.ResourceIds6
import unnamed.TakePhotoUtil
import unnamed.ThreadUtil
import unnamed.UseCaseGroup
import unnamed.ViewIds4
import unnamed.VoipManager
import unnamed.PreviewUseCase
import unnamed.BoundCamera
import unnamed.MeteringPointFactory
import unnamed.ZoomState
import unnamed.FocusResult

/**
 * Camera view that owns all CameraX use cases and both preview surfaces; the flags takingPreview
 * and takingPicture coordinate capture callbacks with rebinds, and only the constructors taking a
 * fail listener inflate the layout and create the renderer.
 */
@SuppressLint("RestrictedApi")
class BasicCameraXPreviewView : FrameLayout, CameraPreview {
    /**
     * Does the full setup: makes the view focusable, installs the listener told when binding
     * fails, inflates the layout and creates the GL renderer; initLayout must come first because
     * initGlView looks up the OpenGL view inside the inflated layout.
     */
    constructor(context: Context, autoFocusFailCallback: CameraPreview.AutoFocusFailListener) : this(context) {
        isFocusable = true
        isFocusableInTouchMode = true
        failCallback = autoFocusFailCallback
        initLayout()
        initGlView()
    }

    /**
     * The Boolean is not used; this delegates to the two-argument constructor.
     */
    constructor(context: Context, autoFocusFailCallback: CameraPreview.AutoFocusFailListener, ignored: Boolean) : this(context, autoFocusFailCallback)

    /**
     * Only calls the FrameLayout constructor, so a view built this way has no inflated layout and
     * frameRenderer stays null, while the view lookups and renderer calls elsewhere depend on
     * them.
     */
    constructor(context: Context) : super(context)
    /**
     * takingPreview becomes true only after bindCameraLifeCycle succeeds and goes false on stop,
     * on bind failure and at the start of takePicture; it is volatile, and the CameraX capture
     * callback discards its image while it is true.
     */
    @SuppressLint("HandlerLeak")

    @Volatile
    private var takingPreview: Boolean = false
    private var focusing: Boolean = false
    /**
     * Receives each analysis frame as NV21-labelled bytes, plus start and stop notices from
     * binding and stopPreview.
     */
    private var previewCallback: CameraPreview.PreviewCallbackWrapper? = null
    private var autoFocusEnabled: Boolean = false
    /**
     * Told the video size after every successful bind; setCameraInitCallback never replaces it
     * with null.
     */
    private var cameraInitCallback: CameraPreview.PreviewSizeListener? = null
    /**
     * Gets every touch event through dispatchTouchEvent.
     */
    private var touchListener: OnTouchListener? = null
    /**
     * False until the first rebindCamera, which starts asynchronous initialization instead of
     * rebinding.
     */
    private var initialized: Boolean = false
    /**
     * Rebuilt from cameraMode on each bind and passed to the provider.
     */
    private var useCaseGroup: UseCaseGroup? = null
    /**
     * Rotation reported with preview frames and OpenGL pictures: 270 for the front lens, 90 for
     * the back.
     */
    private val mRotateDegree: Int
        get() = if (isFrontCamera()) 270 else 90

    /**
     * 1 for the front lens; shifted into bit 4 of the renderer parameter.
     */
    private val mMirrorMask: Int
        get() = if (isFrontCamera()) 1 else 0
    /**
     * Quarter turns of mRotateDegree, 3 for front and 1 for back, shifted into bits 2 and 3 of the
     * renderer parameter.
     */
    private val mRotateMask: Int
        get() = mRotateDegree / 90
    /**
     * Raw listener degrees, stored only after all three use cases accepted the new rotation.
     */
    private var lastOrientation: Int = 0
    /**
     * Chooses the OpenGL picture path and, in startPreview, the OpenGL preview; switchPreviewMode
     * sets it to match the mode it switches to.
     */
    private var beautyEnabled: Boolean = false
    /**
     * Created by initGlView; draws analysis frames and produces the OpenGL snapshots.
     */
    private var frameRenderer: FrameRenderer? = null
    /**
     * OES texture name made on the GL thread in onSurfaceCreated.
     */
    private var textureId: Int = 0
    /**
     * Wraps textureId; in OpenGL mode bindPreview turns it into the Surface the camera writes to,
     * and onDrawFrame latches its newest frame.
     */
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * These lateinit fields are assigned during binding or initialization; reading one earlier
     * throws UninitializedPropertyAccessException, which is why doOpenTorch and bindUserCase check
     * isInitialized first.
     */
    private lateinit var videoCapture: VideoCapture
    private lateinit var preview: PreviewUseCase
    private lateinit var cameraSelector: CameraSelector
    /**
     * Set by initCamera; bindUserCase uses its blocking get() when the listener has not yet
     * delivered the provider.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<CameraBinder>
    private lateinit var cameraProvider: CameraBinder
    private lateinit var imageCapture: ImageCapture
    /**
     * True from just before recording starts until stopRecord or either save callback clears it.
     */
    private var mIsRecording: Boolean = false
    private lateinit var camera: BoundCamera

    /**
     * Thumbnail of the last saved video; getVideoFirstFrame substitutes a blank bitmap while it is
     * null.
     */
    private var videoFirstFrame: Bitmap? = null
    private lateinit var cameraControl: CameraControl
    /**
     * Replaced every time videoOutputOption is read, so it names the file of the most recent
     * recording start.
     */
    private var videoSaveFile: File? = null
    private lateinit var cameraInfo: CameraInfo
    private var videoSavedCallback: VideoSavedListener? = null
    private lateinit var imageAnalysis: ImageAnalysis
    /**
     * Snapshot shown blurred over the preview during rebinds; setChangeImageViewRecycler recycles
     * it and nulls the field.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Remembered torch state, reapplied after each bind so a rebind keeps the torch as it was.
     */
    private var torchOn: Boolean = false
    /**
     * takingPicture is set by takePicture and cleared by whichever capture path delivers a picture
     * first; deliveries arriving while it is false are ignored.
     */
    @Volatile
    private var takingPicture: Boolean = false
    /**
     * Read by initCameraSelector at each bind, so a change takes effect only on the next rebind.
     */
    private var cameraFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Given to the ImageCapture builder, so a new value reaches the camera only through a rebind,
     * which both flash setters trigger on change.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_OFF
    /**
     * Selects the use case group: picture mode binds preview, capture and analysis; video mode
     * binds preview and video only.
     */
    private var cameraMode: Int = CAMERA_MODE_PICTURE
    /**
     * PREVIEW_MODE_CAMERAX draws through the PreviewView, PREVIEW_MODE_OPENGL through the
     * renderer's texture; switchPreviewMode also toggles the two views.
     */
    private var previewMode: Int = PREVIEW_MODE_CAMERAX
    /**
     * ORed unchanged into the low two bits of every renderer parameter.
     */
    private var rotateMode: Int = 2
    /**
     * Last renderer orientation bits. Field initializers run in order, so cameraFacing is already
     * back-facing here: (0 shl 4) or (1 shl 2) or 2 = 6; the front lens gives (1 shl 4) or (3 shl
     * 2) or 2 = 30.
     */
    private var beautyParam: Int = (mMirrorMask shl 4) or (mRotateMask shl 2) or rotateMode
    /**
     * Screen proportions decide the video aspect ratio; for example 1080x2340 gives 2.17, which is
     * 0.39 from 16:9 and 0.83 from 4:3, so 16:9 is chosen.
     */
    private var aspectRatioMode: Int = calcAspectRatioMode(UIKit.getScreenHeight(), UIKit.getScreenWidth())
    /**
     * String-level mode reported by getFlashMode; it can hold TORCH and RED_EYE, which flashMode
     * cannot express.
     */
    private var flashModeEnum: InnerFlashMode = InnerFlashMode.FLASH_MODE_AUTO
    /**
     * Radius of the focus ring in dp, converted to pixels for the focus listener.
     */
    private var focusRadiusDp: Float = 80.0f
    /**
     * Starts at the screen size and is replaced by updateAttachedSizes with (shorter side, longer
     * side); used for thumbnails, placeholder bitmaps and focus metering.
     */
    private var previewSize: Size = Size(UIKit.getScreenWidth(), UIKit.getScreenHeight())
    /**
     * Target resolution shared by the preview, analysis and still-capture builders.
     */
    private var analysisSize: Size = Size(UIKit.getScreenWidth(), UIKit.getScreenHeight())
    private var videoMetadata: VideoCapture.d = VideoCapture.d()
    private val videoFrameRate = 25
    private val videoBitRate = 6400 * 1000
    /**
     * Starts as screen height by width and is reordered to (shorter, longer) by
     * updateAttachedSizes before being reported to cameraInitCallback.
     */
    private var videoSize: Size = Size(UIKit.getScreenHeight(), UIKit.getScreenWidth())
    /**
     * Captured at construction; binding casts it to LifecycleOwner, and a host that is not one
     * makes every bind fail into failCallback.
     */
    private var context: Context = getContext()
    /**
     * One background thread shared by the OpenGL Surface release callback and the video save
     * callbacks, so those run off the main thread.
     */
    private var executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Main-thread handler for delayed overlay clearing and the delayed OpenGL picture delivery.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The default listener only logs; the two-argument constructor replaces it.
     */
    private var failCallback: CameraPreview.AutoFocusFailListener = FailLogCallback
    /**
     * Maps device degrees to a display rotation: [45,135) gives ROTATION_270, [135,225)
     * ROTATION_180, [225,315) ROTATION_90, anything else ROTATION_0. For example 200 passes the
     * first test, fails the second and lands on ROTATION_180; -1, reported when the device lies
     * flat, ends at ROTATION_0.
     */
    private val mOrientationEventListener: OrientationEventListener by lazy {
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                val rotation: Int = if (orientation < 45 || orientation >= 135) {
                    if (orientation < 135 || orientation >= 225) {
                        if (orientation < 225 || orientation >= 315) {
                            Surface.ROTATION_0
                        } else {
                            Surface.ROTATION_90
                        }
                    } else {
                        Surface.ROTATION_180
                    }
                } else {
                    Surface.ROTATION_270
                }

                // The use cases are rebuilt on every bind, so the rotation goes to whichever
                // instances currently exist; a failure is logged and lastOrientation stays
                // unchanged.
                try {
                    videoCapture.h0(rotation)
                    imageCapture.J0(rotation)
                    imageAnalysis.S(rotation)
                    lastOrientation = orientation
                } catch (e: Exception) {
                    Logger3.error("BasicCameraXPreviewView_Log", "onOrientationChanged error!", e.message, orientation, rotation)
                }
            }
        }
    }

    /**
     * After drayMillis on the main thread, empties the overlay before recycling previewBitmap, so
     * that ImageView no longer draws the recycled bitmap. It recycles whatever previewBitmap holds
     * when the delay ends, which may be a newer snapshot than the one shown when this was
     * scheduled.
     */
    private fun setChangeImageViewRecycler(drayMillis: Long) {
        handler.postDelayed({
            val bi = findViewById<View>(ViewIds4.changeImageView) as ImageView
            bi.setImageBitmap(null)
            if (previewBitmap != null) {
                previewBitmap?.recycle()
                previewBitmap = null
            }
        }, drayMillis)
    }

    /**
     * Compares long side over short side with 4:3 and 16:9 and returns the closer ratio, ties
     * going to 4:3. For 1440x1080 the ratio is 1.33 and delta1 is 0, so 4:3. One zero side makes
     * the ratio infinite, both deltas infinite, and the tie rule picks 4:3.
     */
    fun calcAspectRatioMode(height: Int, width: Int): Int {
        val ration = Math.max(width, height).toDouble() / Math.min(width, height)
        val delta1 = Math.abs(ration - 4.0 / 3.0)
        val delta2 = Math.abs(ration - 16.0 / 9.0)
        return if (delta1 <= delta2) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }

    /**
     * Binds the use cases for cameraMode to the host lifecycle, then refreshes the state that
     * depends on the bound camera. Any other mode value falls back to preview plus still capture
     * without analysis, so no frames reach onPreviewFrame or the renderer. On failure
     * takingPreview goes false and failCallback is told, and the earlier binding may already have
     * been removed by unbindAll.
     */
    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    fun bindCameraLifeCycle() {
        useCaseGroup = when (cameraMode) {
            CAMERA_MODE_PICTURE -> {
                UseCaseGroup.Builder().run {
                    addUseCase(preview)
                    addUseCase(imageCapture)
                    addUseCase(imageAnalysis)
                    build()
                }
            }
            CAMERA_MODE_VIDEO -> {
                UseCaseGroup.Builder().run {
                    addUseCase(preview)
                    addUseCase(videoCapture)
                    build()
                }
            }
            else -> {
                Logger3.error("BasicCameraXPreviewView_Log","Camera mode error!",cameraMode)
                UseCaseGroup.Builder().run {
                    addUseCase(preview)
                    addUseCase(imageCapture)
                    build()
                }
            }
        }

        try {
            Logger3.info("BasicCameraXPreviewView_Log","bindCameraLifeCycle","open camera succeed,takingPreview=$takingPreview"," previewMode = $previewMode","cameraMode = $cameraMode")

            // Unbinding first removes the previous use case objects, since every bindUserCase call
            // has just built new ones for this group.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(context as LifecycleOwner, cameraSelector, useCaseGroup!!)
            cameraInfo = camera.cameraInfo
            cameraControl = camera.cameraControl
            previewCallback?.previewStarted()
            takingPreview = true
            // cameraInfo and cameraControl exist from here on, so the remembered torch state is
            // restored and the bound resolutions are read back before the video size is reported.
            doOpenTorch(torchOn)
            updateAttachedSizes()
            // The first argument is always null; only the video size is reported, as a Point of
            // (shorter, longer) after updateAttachedSizes.
            cameraInitCallback?.onPreviewSizeReady(null, Point(videoSize.width, videoSize.height))

        } catch (e: Exception) {
            Logger3.error("BasicCameraXPreviewView_Log","bindCameraLifeCycle","open camera error! ${e.message}, ${e.printStackTrace()}")
            takingPreview = false
            failCallback.onFail()
        }
    }

    /**
     * checkCameraAvailable throws IllegalStateException when the chosen lens is missing;
     * bindUserCase catches it and skips all binding for that call.
     */
    @Throws(CameraInfoUnavailableException::class)
    fun initCameraSelector() {
        checkCameraAvailable()
        cameraSelector = CameraSelector.a().run {
            d(cameraFacing)
            b()
        }
    }

    /**
     * Keeps only the newest frame at analysisSize and runs the analyzer on the main executor, so
     * copying and rendering share the UI thread. Each frame is copied into one array and forwarded
     * before it is closed; when its underlying image is null nothing is forwarded and the frame is
     * still closed.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun bindImageAnalysis() {
        Logger3.info("BasicCameraXPreviewView_Log","bindImageAnalysis")

        imageAnalysis = ImageAnalysis.b().run {
            h(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            o(analysisSize)
            e()
        }
        imageAnalysis.R(
            ColorCompat.getMainExecutor(context),
            object : ImageAnalysis.a {
                override fun a(image: ImageProxy) {
                    try {
                        // Copy out Y,U,V bytebuffer for preview callback
                        val data = image.image?.let { CameraUtils2.extractYuvBytes(it) }

                        if (data != null) {
                            onPreviewFrame(data, Size(image.width, image.height))
                        }
                        image.close()
                    } catch (e: Exception) {
                        Logger3.error("BasicCameraXPreviewView_Log", "image analysis error:" + e.message)
                    }
                }
            }
        )
    }

    /**
     * Prepares the camera for a still, then dispatches by beautyEnabled. Leaving video mode or a
     * stopped preview each costs a rebind that sets takingPreview true, so the flags are set after
     * it for the CameraX callback to accept its image. pictureStarted is sent here only for the
     * OpenGL path; takePictureWithCamerax sends its own.
     */
    override fun takePicture(callback: CameraPreview.PictureCallback?, startFocus: Boolean) {
        Logger3.info(
            "BasicCameraXPreviewView_Log",
            "takePicture takingPicture:$takingPicture",
            "previewMode:$previewMode",
            "cameraMode:$cameraMode"," checkBeauty:${checkBeauty()}", "isOpenBeauty=$beautyEnabled"
        )
        if (cameraMode != CAMERA_MODE_PICTURE) {
            switchCameraMode(CAMERA_MODE_PICTURE)
        }else if (!isPreviewing()) {
            rebindCamera("takePicture")
        }

        takingPicture = true
        takingPreview = false
        Threads.checkMainThread()
        if (beautyEnabled) callback?.pictureStarted()
        if (!startFocus) {
            cameraControl.d()
        }
        if (beautyEnabled) {
            takePictureWithOpenGl(callback)
        } else {
            takePictureWithCamerax(callback)
        }
    }

    /**
     * Builds a new still-capture use case at analysisSize with the current flashMode; it runs on
     * every bind, which is why flash changes need a rebind.
     */
    fun bindImageCapture() {
        ImageCapture.l().a(true)
        imageCapture = ImageCapture.g()
            .run {
                h(0)
                n(analysisSize)
                i(flashMode)
                e()
            }
    }

    /**
     * The callback is never invoked; the result is autoFocusEnabled while previewing and false
     * otherwise.
     */
    override fun autoFocus(callback: Camera.AutoFocusCallback?): Boolean {
        return if (takingPreview) autoFocusEnabled else false
    }

    /**
     * Delegates with no extra point; a null focus is dropped there without notifying the selecter.
     */
    override fun setFocusArea(focus: Point?, focusListener: BasicCameraPreview.FocusAreaSelecter?) {
        focusAtPoint(focus, null, focusListener)
    }

    /**
     * Builds a new preview use case whose output depends on previewMode. In CameraX mode frames go
     * to the PreviewView's surface provider. In OpenGL mode each surface request gets a Surface
     * wrapping surfaceTexture, so onSurfaceCreated must already have made the texture, and the
     * lambda passed to request.o releases that Surface on executor. Unknown modes fall back to the
     * PreviewView.
     */
    fun bindPreview() {
        preview = PreviewUseCase.Builder()
            .setTargetResolution(analysisSize)
            .build().apply {
                when (previewMode) {
                    PREVIEW_MODE_CAMERAX -> {
                        val view: PreviewView? = findViewById<View>(ViewIds4.cameraxPreviewView) as PreviewView?
                        setSurfaceProvider(view?.surfaceProvider)
                        Logger3.info(
                            "BasicCameraXPreviewView_Log",
                            "bindPreview",
                            "using camerax preview",
                            "cameraMode=$cameraMode, previewMode=$previewMode"
                        )
                    }
                    PREVIEW_MODE_OPENGL -> {
                        setSurfaceProvider(PreviewUseCase.SurfaceProvider { request ->
                            val srfc = Surface(surfaceTexture)
                            request.o(srfc, executor) {
                                srfc.release()
                            }
                            Logger3.info(
                                "BasicCameraXPreviewView_Log",
                                "bindPreview",
                                "using opengl preview",
                                "cameraMode=$cameraMode, previewMode=$previewMode"
                            )
                        })
                    }
                    else -> {
                        val view: PreviewView? = findViewById<View>(ViewIds4.cameraxPreviewView) as PreviewView?
                        setSurfaceProvider(view?.surfaceProvider)
                        Logger3.error(
                            "BasicCameraXPreviewView_Log",
                            "bindPreview",
                            "bind preview mode error",
                            " cameraMode=$cameraMode, previewMode=$previewMode, mode=$previewMode"
                        )
                    }
                }
            }
    }

    // Switches between the back and the front camera.
    override fun cancelFocus() {
        // Only flips cameraFacing between the two lenses; an unexpected value is logged and kept,
        // and rebindCamera runs in every case so the selector and use cases are rebuilt for the
        // lens.
        Logger3.info("BasicCameraXPreviewView_Log", "flip camera len, oritation=$cameraFacing")
        when (cameraFacing) {
            CameraSelector.LENS_FACING_BACK -> cameraFacing = CameraSelector.LENS_FACING_FRONT
            CameraSelector.LENS_FACING_FRONT -> cameraFacing = CameraSelector.LENS_FACING_BACK
            else -> Logger3.info("BasicCameraXPreviewView_Log", "len face type error!")
        }
        rebindCamera("flip")
    }

    /**
     * Rebuilds everything for one bind in a fixed order: selector, all four use cases, orientation
     * listener, then the binding, because bindCameraLifeCycle adds the freshly built use cases to
     * its group. The provider comes from a blocking get() when not yet set. Any exception aborts
     * the rest of the sequence and is only logged, leaving later fields as they were.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun bindUserCase() {
        Logger3.info("BasicCameraXPreviewView_Log", "bindUserCase")
        if (!::cameraProvider.isInitialized) {
            cameraProvider = cameraProviderFuture.get()
        }
        try {
            initCameraSelector()
            bindPreview()
            bindVideoCapture()
            bindImageCapture()
            bindImageAnalysis()
            mOrientationEventListener.enable()
            bindCameraLifeCycle()
        } catch (e1: Exception) {
            Logger3.error("BasicCameraXPreviewView_Log", "bind user case fail", e1.message)
        }
    }

    /**
     * Mirrors takingPreview, so it turns false during a picture and true again after the next
     * bind.
     */
    override fun isPreviewing(): Boolean {
        return takingPreview
    }

    /**
     * Builds a new video use case from aspectRatioMode, videoBitRate and videoFrameRate, with the
     * argument 1 passed as given.
     */
    @SuppressLint("RestrictedApi")
    fun bindVideoCapture() {
        videoCapture = VideoCapture.b().run {
            q(aspectRatioMode)
            m(videoBitRate)
            u(1)
            v(videoFrameRate)
            e()
        }
    }

    /**
     * Asks VoipManager; checkBeauty uses this when the host activity cannot answer.
     */
    override fun deviceSupportBeauty(): Boolean {
        return VoipManager.getInstance().deviceSupportBeauty()
    }

    /**
     * Every event goes to touchListener and the method returns true without calling super, so
     * child views receive no touch events.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if(touchListener!=null)
            touchListener!!.onTouch(this, event)
        return true
    }

    override fun isFrontCamera(): Boolean {
        return cameraFacing == CameraSelector.LENS_FACING_FRONT
    }

    /**
     * A null or missing file keeps the previous thumbnail; otherwise one frame of the video is
     * scaled to previewSize.
     */
    fun setVideoThumbnail(file: File?) {
        if (file != null && file.exists()) {
            videoFirstFrame = createVideoThumbnail(file.absolutePath, previewSize.width, previewSize.height, 2)
        }
    }
    /**
     * Uses the CameraX still-capture use case; switching away from OpenGL preview rebinds and also
     * clears beautyEnabled. The result runs on the main executor: while takingPreview is true the
     * image is discarded, otherwise only a delivery while takingPicture is set is passed on, with
     * bytes from plane 0 and the metadata rotation. Both paths close the image.
     */
    @SuppressLint("RestrictedApi")
    fun takePictureWithCamerax(callback: CameraPreview.PictureCallback?) {
        Logger3.info(
            "BasicCameraXPreviewView_Log","CameraXTakePicture",
             "previewMode:$previewMode", " cameraMode=$cameraMode", " isOpenBeauty=$beautyEnabled"
        )
        if (previewMode != PREVIEW_MODE_CAMERAX) {
            switchPreviewMode(PREVIEW_MODE_CAMERAX)
        }
        callback?.pictureStarted()
        imageCapture.K0(
            ColorCompat.getMainExecutor(context),
            object : ImageCapture.m() {
                override fun a(exchangeImage: ImageProxy) {
                    if (takingPreview) {
                        exchangeImage.close()
                        return
                    }
                    if(takingPicture){
                        takingPicture = false
                        val metadata: ImageMetadata = exchangeImage.imageInfo
                        val degree = metadata.rotationDegrees
                        val bytes = CameraUtils2.readImageBytes(exchangeImage)
                        // Width and height are reported as shorter and longer side, so a 4000x3000
                        // image comes out as 3000x4000 whatever the sensor orientation.
                        val width = Math.min(exchangeImage.width, exchangeImage.height)
                        val height = Math.max(exchangeImage.width, exchangeImage.height)
                        callback?.onPictureTaken(bytes, width, height, exchangeImage.format, degree, null)
                        callback?.pictureFinished()
                        Logger3.info(
                            "BasicCameraXPreviewView_Log",
                            "take picture successd",
                            ",attached prviewsize=(" + preview.b()?.width + "," + preview.b()?.height + ")",
                            ",prviewsize=(" + previewSize.width + "," + previewSize.height + ")",
                            ",image size = ($width,$height)",
                            ",screen size = (" + WwUtil.getScreenWidth() + "," + WwUtil.getScreenHeight() + ")",
                            ",aspect ratio = $aspectRatioMode",
                            ",rotate degree = $degree"
                        )
                    }
                    exchangeImage.close()

                }

                // Failure only sends pictureFinished; takingPicture stays set, so a later
                // successful delivery is still accepted.
                override fun b(exception: ImageCaptureException) {
                    callback?.pictureFinished()
                    Logger3.info("BasicCameraXPreviewView_Log", "onError", exception.message)
                }
            }
        )
    }

    /**
     * A host of type CustomCameraActivity2 decides; any other host falls back to the device check.
     */
    fun checkBeauty(): Boolean {
        return if (context is CustomCameraActivity2) {
            (context as CustomCameraActivity2).isBeautySupported()
        } else {
            deviceSupportBeauty()
        }
    }

    /**
     * Takes the picture from a renderer snapshot instead of the capture use case, so frameRenderer
     * must exist. A snapshot is ignored unless takingPicture is set; otherwise work goes to
     * ThreadUtil, then to the main thread, where fakeTakePicture runs and the bitmap is delivered
     * 500 ms later with null bytes, the NV21 label and mRotateDegree. takingPicture is cleared
     * right after posting, dropping further snapshots.
     */
    fun takePictureWithOpenGl(callback: CameraPreview.PictureCallback?) {
        Logger3.info(
            "BasicCameraXPreviewView_Log",
            "OpenGlTakePicture, previewMode:$previewMode",
            " cameraMode:$cameraMode",
            "isOpenBeauty=$beautyEnabled"
        )
        if (previewMode != PREVIEW_MODE_OPENGL) {
            switchPreviewMode(PREVIEW_MODE_OPENGL)
        }
        frameRenderer!!.takePicture(object : FrameRenderer.PictureCallback {
            override fun onPictureTaken(bitmap: Bitmap?) {
                if(takingPicture){
                    ThreadUtil.post(Runnable {
                        try {
                            this@BasicCameraXPreviewView.post(Runnable {
                                fakeTakePicture()
                                handler.postDelayed({
                                    if (callback != null) {
                                        val width = bitmap!!.width
                                        callback.onPictureTaken(
                                            null,
                                            width,
                                            bitmap.height,
                                            ImageFormat.NV21,
                                            mRotateDegree,
                                            bitmap
                                        )
                                        callback.pictureFinished()
                                    }
                                }, 500)
                                Logger3.info("BasicCameraXPreviewView_Log", "OpenGlTakePicture succeed!")
                            })
                            takingPicture = false
                        } catch (e2: Throwable) {
                            Logger3.error("BasicCameraXPreviewView_Log","OpenGlTakePicture error",e2.message)
                        }
                    })
                }
            }
        })
    }

    override fun setMaxDuration(durationMills: Int) {
    }

    fun setMaxFileSize(filesize: Long) {
    }

    /**
     * True when anything is not yet set up for recording: a preview mode other than CameraX, no
     * video use case built yet, or a camera mode other than video.
     */
    fun checkVideoModePram(): Boolean {
        return previewMode != PREVIEW_MODE_CAMERAX || !::videoCapture.isInitialized || cameraMode != CAMERA_MODE_VIDEO
    }

    override fun setStartWithPreviewCallback(startWithPreviewCallback: Boolean) {
    }

    /**
     * Returns the same strings setFlashLightMode(String) accepts, so a value read here can be
     * passed back unchanged.
     */
    fun getFlashMode():String{

        return when (flashModeEnum) {
            InnerFlashMode.FLASH_MODE_OFF -> "off"
            InnerFlashMode.FLASH_MODE_AUTO -> "auto"
            InnerFlashMode.FLASH_MODE_ON -> "on"
            InnerFlashMode.FLASH_MODE_RED_EYE -> "red-eye"
            InnerFlashMode.FLASH_MODE_TORCH -> "torch"
        }
    }
    /**
     * Falls back to a new blank ARGB_8888 bitmap of previewSize until a recording has been saved.
     */
    override fun getVideoFirstFrame(): Bitmap {
        return videoFirstFrame
            ?: Bitmap.createBitmap(previewSize.width, previewSize.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Always the same file name inside videoSavedDir, and reading videoSavedDir creates the
     * directory when it is missing.
     */
    override fun getVideoPath(): String {
        return StringBuffer().append(videoSavedDir).append("CustomCameraVideo.mp4").toString()
    }

    /**
     * With neither cameraInfo nor cameraControl set it rebinds first; on the very first call that
     * only starts asynchronous initialization, so the method returns without touching the torch.
     * torchOn changes only when cameraInfo.i() is true and then goes to cameraControl.h, so
     * bindCameraLifeCycle restores it on the next bind.
     */
    fun doOpenTorch(open: Boolean) {
        if (!::cameraInfo.isInitialized && !::cameraControl.isInitialized) {
            rebindCamera("doOpenTorch")
            if (!::cameraInfo.isInitialized) return
        }

        if (cameraInfo.i()) {
            torchOn = open
            cameraControl.h(torchOn)
        }
    }
    /**
     * Feeds one analysis frame to the preview callback, whose errors are swallowed, then to the
     * renderer. The beauty path needs checkBeauty() and the no-beauty option exactly "false"; it
     * adds 0x10000 and smoothing from bit 8 up to beautyParam. For a back lens and smoothing 50:
     * 65536 + 12800 + 6 = 78342; without beauty the parameter is just curmode, 6.
     */
    fun onPreviewFrame(bytes: ByteArray, size: Size) {
        Debug.previewFPS.onFrame()
        try {
            if (previewCallback != null) {
                previewCallback!!.takePreview(bytes, size.width, size.height, ImageFormat.NV21, mRotateDegree)
            }
        }catch (e: Throwable){}
        val curmode = ((mMirrorMask shl 4)
                or (mRotateMask shl 2)
                or rotateMode)
        val disableBeautyOption =
            ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_no_beauty")
        var smoothing = 50
        val smoothingOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_skin_smooth")
        val brightenOption = ConfigManager2.getInstance().getCorpConfigOption("attr_cmr_skin_bright")
        var brightening:Int = 50
        // A non-numeric option leaves smoothing at 50; a smoothing value above 255 spills into the
        // 0x10000 bit.
        try {
            smoothing = smoothingOption.toInt()
            brightening = brightenOption.toInt()
        }catch (e:Exception){
            e.printStackTrace()
        }

        try{
            if(checkBeauty() && "false" == disableBeautyOption){
                frameRenderer!!.drawFrame8(bytes, size.width, size.height, 0,
                    0x10000 or (smoothing shl 8) or
                            beautyParam)
            }else{
                frameRenderer!!.drawFrame8(bytes, size.width, size.height, 0,
                    0 or curmode
                )
            }
            // beautyParam takes this frame's orientation bits only after drawing, so the beauty
            // path uses the previous frame's bits and, after a lens flip, one frame still carries
            // the old ones.
            beautyParam = curmode
        }catch (e:Exception){
            Logger3.error("BasicCameraXPreviewView_Log","onPreviewFrame drawFrame8",e.message)
        }
    }

    override fun isRecording(): Boolean {
        return mIsRecording
    }

    /**
     * Issues a still capture through the CameraX use case and only logs and closes the result; the
     * OpenGL picture path runs it before delivering its own bitmap.
     */
    fun fakeTakePicture() {
        Logger3.info("BasicCameraXPreviewView_Log","fake camerax take picture","flashMode:$flashMode")
        imageCapture.K0(ColorCompat.getMainExecutor(context), object : ImageCapture.m() {
            override fun a(image: ImageProxy) {
                Logger3.error("BasicCameraXPreviewView_Log", "fake take picture success!")
                image.close()
            }

            override fun b(exception: ImageCaptureException) {
                Logger3.error("BasicCameraXPreviewView_Log", "fake take picture error!", exception.message)
            }
        })
    }

    /**
     * Meters autofocus at a point in preview coordinates. The selecter hears the ring start at
     * once and the finish, with success or failure, on the main executor; an exception from the
     * future is only logged, so no finish is reported then.
     */
    fun focusAtPoint(
        focusPoint: Point?,
        extraPoint: Point?,
        selecter: BasicCameraPreview.FocusAreaSelecter?) {

        if(focusPoint==null) return

        // 80 dp becomes device pixels here, and the same radius goes to both selecter calls.
        val radiusPx = UIKit.dip2px(context, focusRadiusDp)
        selecter?.selectFocusAreaStarted(focusPoint, radiusPx)
        val previewWidth = previewSize.width.toFloat()
        val previewHeight = previewSize.height.toFloat()

        // The factory is built from previewSize, which updateAttachedSizes keeps as (shorter,
        // longer), together with the current preview use case.
        val factory = MeteringPointFactory(
            previewWidth,
            previewHeight,
            preview
        )
        val point = factory.createPoint(focusPoint.x.toFloat(), focusPoint.y.toFloat())
        val action = FocusMeteringAction.a(point, FocusMeteringAction.FLAG_AF)
            .run {
                c(3, TimeUnit.SECONDS)
                b()
            }

        val future = cameraControl.i(action)
        // The listener runs after completion, so get() does not wait. A completed result, successful
        // or not, resets focusing and notifies selecter.
        future.addListener(Runnable {
            try {
                val result = future.get() as FocusResult
                if (result.isFocusSuccessful()) {
                    focusing = false
                    selecter?.selectFocusAreaFinished(true, focusPoint, radiusPx)
                    Logger3.debug(
                        "BasicCameraXPreviewView_Log",
                        "focus succeed!",
                        "attached previewSize:(" + previewWidth + "," + previewHeight + ")",
                        "screenSize:(" + UIKit.getScreenWidth() + "," + UIKit.getScreenHeight() + "),",
                        "foucusPoint:(" + focusPoint.x + "," + focusPoint.y + ")"
                    )
                } else {
                    focusing = false
                    selecter?.selectFocusAreaFinished(false, focusPoint, radiusPx)
                    Logger3.info("BasicCameraXPreviewView_Log","focus fail"," focusPoint:(" + focusPoint.x + "," + focusPoint.y + ")")
                }
            } catch (e: Exception) {
                Logger3.error("BasicCameraXPreviewView_Log", "focus exception ${e.message}")
            }
        }, ColorCompat.getMainExecutor(context))
    }

    /**
     * Both lens checks query cameraProvider, so they work only after the provider has been
     * obtained; checkCameraAvailable calls them during every bind.
     */
    @Throws(CameraInfoUnavailableException::class)
    fun hasBackCamera(): Boolean {
        return cameraProvider.hasCamera(CameraSelector.c)
    }

    @Throws(CameraInfoUnavailableException::class)
    fun hasFrontCamera(): Boolean {
        return cameraProvider.hasCamera(CameraSelector.b)
    }

    /**
     * Every read has a side effect: it points videoSaveFile at getVideoPath() and builds fresh
     * output options carrying videoMetadata, so it should be read only when a recording starts.
     */
    private val videoOutputOption: VideoCapture.f
        get() {
            videoSaveFile = File(getVideoPath())
            val options = VideoCapture.f.a(videoSaveFile!!)
            options.b(videoMetadata)
            return options.a()
        }

    /**
     * Builds the path under TakePhotoUtil.getSaveDir() with a trailing separator and creates the
     * directory when absent, so getVideoPath can append a file name directly.
     */
    private val videoSavedDir: String
        get() {
            val dir = StringBuffer().append(TakePhotoUtil.getSaveDir()).append("tempVideo")
                .append(File.separator).toString()
            val dir1 = File(dir)
            if (!dir1.exists()) {
                dir1.mkdirs()
            }
            return dir
        }

    /**
     * Requests the provider and binds inside a listener on the main executor, so binding happens
     * after this returns and the lateinit camera fields stay unset until then.
     */
    fun initCamera() {
        Logger3.info("BasicCameraXPreviewView_Log","initCamera")
        cameraProviderFuture = CameraBinder.getInstance(context)
        cameraProviderFuture.addListener(Runnable {
            cameraProvider = cameraProviderFuture.get()
            bindUserCase()
            Logger3.info("BasicCameraXPreviewView_Log","end init camera","vide size",videoSize)
        }, ColorCompat.getMainExecutor(context))
    }

    /**
     * Each configuration change rebinds so the use cases and preview are rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        rebindCamera("onConfigurationChanged")
    }

    /**
     * Inflates into this view and attaches the result, so the findViewById lookups for the
     * preview, overlay and OpenGL views resolve.
     */
    fun initLayout() {
        Logger3.info("BasicCameraXPreviewView_Log", "initLayout")
        LayoutInflater.from(getContext()).inflate(ResourceIds6.cameraXPreviewLayout, this, true)
    }

    /**
     * Creates the renderer over the OpenGL view with a listener that drives the camera texture.
     * Each draw clears the buffers and latches the newest camera frame into the texture. Each new
     * GL surface discards the old SurfaceTexture, makes a new OES texture and SurfaceTexture, and
     * posts a rebind so bindPreview hands the camera a Surface for it. Destroying the surface
     * releases the camera.
     */
    fun initGlView() {
        frameRenderer = VoipManager.getInstance().interfaceOpenGLRender(
            findViewById<View>(ViewIds4.openGlView) as OpenGlView?, context,
            object : GLTextureView.RenderListener {
                override fun onDrawFrame(gl: GL10?): Boolean {
                    if (gl != null) {
                        gl.glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT)
                    }
                    surfaceTexture!!.updateTexImage()
                    return false
                }

                override fun onSurfaceChanged(p0: GL10?, p1: Int, p2: Int) {
                    Logger3.info("BasicCameraXPreviewView_Log", "onSurfaceChanged")
                    // Uses this view's width and height rather than the sizes passed in.
                    GLES20.glViewport(0, 0, width, height)
                }

                override fun onSurfaceCreated(p0: GL10?, p1: EGLConfig?) {
                    Logger3.info("BasicCameraXPreviewView_Log", "onSurfaceCreated")
                    surfaceTexture?.release()
                    textureId = CameraUtils2.createOesTexture()
                    surfaceTexture = SurfaceTexture(textureId)
                    ThreadUtil.post(Runnable { rebindCamera("onSurfaceCreated") })
                }

                override fun onSurfaceDestroyed() {
                    Logger3.info("BasicCameraXPreviewView_Log", "onSurfaceDestroyed")
                    release()
                }
            }
        )
    }

    /**
     * While previewing this switches to OpenGL preview at once with a rebind; otherwise it only
     * sets the flag, which startPreview later honours.
     */
    fun enableBeautyMode() {
        beautyEnabled = true
        if (isPreviewing()) {
            switchPreviewMode(PREVIEW_MODE_OPENGL)
        }
    }

    /**
     * Stops orientation updates, unbinds the camera and stops the FPS counter.
     */
    override fun release() {
        mOrientationEventListener.disable()
        stopPreview()
        Debug.previewFPS.stop()
    }

    /**
     * Central rebind for setting changes. The first call only starts initCamera and marks
     * initialized at once, binding later. Later calls snapshot the CameraX preview when no
     * snapshot exists or CameraX mode shows, keep an existing one in OpenGL mode such as
     * switchPreviewMode's black bitmap, show it blurred, rebind synchronously and clear the
     * overlay 700 ms later. A null snapshot blurs to null and empties the overlay.
     */
    fun rebindCamera(func: String) {
        Logger3.info("BasicCameraXPreviewView_Log","rebindCamera",func)

        if (!initialized) {
            initCamera()
            initialized = true
        } else {
            if (previewBitmap == null || previewMode == PREVIEW_MODE_CAMERAX) {
                previewBitmap = findViewById<PreviewView>(ViewIds4.cameraxPreviewView).bitmap
            }
            var changeImageView: ImageView? = null
            changeImageView = findViewById<View>(ViewIds4.changeImageView) as ImageView
            changeImageView.setImageBitmap(CameraUtils2.blurBitmap(context, previewBitmap, 20f))
            bindUserCase()
            setChangeImageViewRecycler(700)
        }
    }

    /**
     * A null callback is ignored and the current one kept.
     */
    override fun setCameraInitCallback(callback: CameraPreview.PreviewSizeListener?) {
        if (callback != null) {
            this.cameraInitCallback = callback
        }
    }

    /**
     * Maps 0, 1 and 2 to off, auto and on; any other value is logged and keeps the old mode. The
     * capture use case reads flashMode only when built, so a change needs the rebind and an
     * unchanged value skips it. flashModeEnum is left alone, so getFlashMode does not reflect this
     * call.
     */
    fun setFlashLightMode(mode: Int) {
        val oldFlashMode: Int = flashMode
        when (mode) {
            0 -> flashMode = ImageCapture.FLASH_MODE_OFF
            1 -> flashMode = ImageCapture.FLASH_MODE_AUTO
            2 -> flashMode = ImageCapture.FLASH_MODE_ON
            else -> {
                Logger3.debug("BasicCameraXPreviewView_Log", "flash mode error, flash mode is $mode")
            }
        }

        if (oldFlashMode == flashMode) {
            return
        }
        rebindCamera("setFlashLightMode")
    }

    /**
     * Red-eye is approximated by the auto capture flash. Each non-torch mode also turns the torch
     * off, while torch mode leaves flashMode unchanged and turns the torch on. A rebind follows
     * only when the enum changed, and it restores torchOn, so going from auto to torch keeps the
     * torch lit after the rebind.
     */
    fun setFlashModeByInnerFlashMode(targetFlashMode: InnerFlashMode) {
        val oldFlashMode: InnerFlashMode = flashModeEnum
        when (targetFlashMode) {
            InnerFlashMode.FLASH_MODE_AUTO -> {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                flashModeEnum = targetFlashMode
                doOpenTorch(false)
            }
            InnerFlashMode.FLASH_MODE_ON -> {
                flashMode = ImageCapture.FLASH_MODE_ON
                flashModeEnum = targetFlashMode
                doOpenTorch(false)
            }
            InnerFlashMode.FLASH_MODE_OFF -> {
                flashMode = ImageCapture.FLASH_MODE_OFF
                flashModeEnum = targetFlashMode
                doOpenTorch(false)
            }
            InnerFlashMode.FLASH_MODE_RED_EYE -> {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                flashModeEnum = targetFlashMode
                doOpenTorch(false)
            }
            InnerFlashMode.FLASH_MODE_TORCH -> {
                flashModeEnum = targetFlashMode
                doOpenTorch(true)
                Logger3.debug("BasicCameraXPreviewView_Log", "open torch")
            }
            else -> {
            }
        }

        if (oldFlashMode == flashModeEnum) {
            return
        }
        rebindCamera("setFlashModeByInnerFlashMode")
    }

    /**
     * Only records the lens; the next bind uses it, so it matters before initialization or before
     * the next rebind.
     */
    override fun setInitFaceCamera(isFrontCamera: Boolean) {
        cameraFacing =
            if (isFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
    }

    /**
     * Stores the listener for dispatchTouchEvent instead of registering it with View, so View's
     * own listener handling never sees it.
     */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        this.touchListener = listener
    }

    /**
     * A non-null callback replaces the old one and starts the FPS counter; null only stops the
     * counter and leaves the previous callback receiving frames.
     */
    override fun setPreviewCallbackWrapper(callback: CameraPreview.PreviewCallbackWrapper?) {
        if (callback != null) {
            this.previewCallback = callback
            Debug.previewFPS.start()
        } else {
            Debug.previewFPS.stop()
        }
    }

    /**
     * The listener is called on executor's thread once a recording file is saved.
     */
    fun setVideoSavedCallback(videoSavedCallback: VideoSavedListener) {
        this.videoSavedCallback = videoSavedCallback
    }

    /**
     * Treats the input as a pinch distance in pixels: divides it by the screen diagonal, adds it
     * to the current zoom ratio and clamps to the camera's range. On a 1080x2340 screen the
     * diagonal is about 2577, so 500 px adds about 0.19, turning 1.0 into 1.19. With no current
     * zoom state nothing is applied, and the log shows 1 plus the scaled delta rather than the
     * applied ratio.
     */
    override fun setZoom(zoom: Float) {
        var zoom: Float = zoom
        val zoomState: LiveData<ZoomState> = cameraInfo.c()
        zoom /=
            Math.sqrt(Math.pow(WwUtil.getScreenWidth().toDouble(), 2.0) + Math.pow(WwUtil.getScreenHeight().toDouble(), 2.0))
                .toFloat()
        var zoomRatio = zoom
        val state: ZoomState? = zoomState.value
        if (state != null) {
            zoomRatio += state.zoomRatio
            if (zoomRatio > state.maxZoomRatio) {
                zoomRatio = state.maxZoomRatio
            }
            if (zoomRatio < state.minZoomRatio) {
                zoomRatio = state.minZoomRatio
            }
            cameraControl.b(zoomRatio)
        }
        Logger3.info("BasicCameraXPreviewView_Log", "setZoom, roomratio=" + (1.0f + zoom))
    }

    /**
     * Always returns to picture mode and rebinds through switchPreviewMode, choosing OpenGL
     * preview when beauty is enabled.
     */
    override fun startPreview() {
        Logger3.info("BasicCameraXPreviewView_Log", "startPreview")
        cameraMode = CAMERA_MODE_PICTURE
        if (beautyEnabled) {
            switchPreviewMode(PREVIEW_MODE_OPENGL)
        } else {
            switchPreviewMode(PREVIEW_MODE_CAMERAX)
        }
    }

    /**
     * The integer argument is not used.
     */
    override fun startRecord(p0: Int): Boolean {
        return startVideoRecording()
    }

    /**
     * Unbinds everything and reports the stop; before initialization the provider read throws,
     * which is logged and leaves takingPreview unchanged.
     */
    override fun stopPreview() {
        Logger3.info("BasicCameraXPreviewView_Log", "stopPreview")
        try {
            cameraProvider.unbindAll()
            if (previewCallback != null) {
                previewCallback?.previewStopped()
            }
            takingPreview = false
        } catch (e: Exception) {
            Logger3.error("BasicCameraXPreviewView_Log", "stop preview error!", e.message)
        }
    }

    /**
     * Does nothing unless recording; it calls videoCapture.k0() and clears the flag at once, while
     * the save callback arrives later on executor.
     */
    override fun stopRecord() {
        Logger3.info("BasicCameraXPreviewView_Log", "video stop record, mIsRecording=$mIsRecording")
        if (!mIsRecording) {
            return
        }
        videoCapture.k0()
        mIsRecording = false
    }

    /**
     * Passes only when the lens matching cameraFacing exists; any other facing value throws as
     * well.
     */
    @Throws(CameraInfoUnavailableException::class)
    fun checkCameraAvailable() {
        if ((cameraFacing == CameraSelector.LENS_FACING_FRONT
                    && hasFrontCamera())
            || (cameraFacing == CameraSelector.LENS_FACING_BACK
                    && hasBackCamera())
        ) {
            return
        }
        throw IllegalStateException("Back and front camera are unavailable")
    }

    /**
     * Prepares video mode, then starts writing to a fresh file. If not already in video mode with
     * CameraX preview, it switches and rebinds so the video use case is bound. A start while
     * recording returns false, and mIsRecording is set before starting so overlapping calls are
     * refused. True means recording began, not that a file was saved; the callbacks run later on
     * executor and clear the flag.
     */
    @SuppressLint("RestrictedApi")
    fun startVideoRecording(): Boolean {
        Logger3.info("BasicCameraXPreviewView_Log","startRecord","isRecording=$mIsRecording","previewMode:$previewMode"," cameraMode:$cameraMode", " videoSaveFile:$videoSaveFile")
        if (checkVideoModePram()) {
            cameraMode = CAMERA_MODE_VIDEO
            switchPreviewMode(PREVIEW_MODE_CAMERAX)
        }
        if (isRecording()) {
            return false
        }
        if (!isPreviewing()) {
            rebindCamera("startRecord")
        }
        mIsRecording = true
        try {
            videoCapture.j0(videoOutputOption,
                executor,
                object : VideoCapture.e {
                    // videoSaveFile was set when videoOutputOption was read for this recording, so
                    // the thumbnail comes from the file just saved.
                    override fun a(outputFileResults: VideoCapture.g) {
                        setVideoThumbnail(videoSaveFile!!)
                        mIsRecording = false
                        videoSavedCallback?.onVideoSaved()
                        Logger3.info("BasicCameraXPreviewView_Log","video capture success!","saveUri:" + outputFileResults.a(),"videoSaveFile:$videoSaveFile")
                    }

                    override fun b(videoCaptureError: Int, message: String, cause: Throwable?) {
                        mIsRecording = false
                        Logger3.error("BasicCameraXPreviewView_Log", "video capture error! errMsg:$message","videoSaveFile:$videoSaveFile")
                    }
                })
            return true
        } catch (e: Exception) {
            mIsRecording = false
            Logger3.error("BasicCameraXPreviewView_Log", "video capture error! errMsg:${e.message}")
            return false
        }
    }

    /**
     * Invalid modes fall back to picture, and the rebind runs even when the mode is unchanged.
     */
    fun switchCameraMode(targetMode: Int) {
        Logger3.info("BasicCameraXPreviewView_Log","switchCameraMode")
        var mode = targetMode
        if (mode != CAMERA_MODE_VIDEO && mode != CAMERA_MODE_PICTURE) {
            Logger3.error("BasicCameraXPreviewView_Log", "camera mode error, mode=$mode")
            mode = CAMERA_MODE_PICTURE
        }
        cameraMode = mode
        rebindCamera("switchCameraMode")
    }

    /**
     * Shows the PreviewView or the OpenGL view, keeps beautyEnabled in step and always rebinds.
     * For OpenGL a black previewSize bitmap goes into the overlay with a 1000 ms clear;
     * rebindCamera keeps it because OpenGL mode is set, shows it blurred and schedules its own 700
     * ms clear, so the earlier clear recycles it and the later finds nothing left. Unknown modes
     * are treated as CameraX.
     */
    fun switchPreviewMode(targetMode: Int) {
        Logger3.info(
            "BasicCameraXPreviewView_Log",
            "switchPreviewMode",
            "oldPreviewMode:$previewMode",
            "newPreviewMode:$targetMode"
        )
        when (targetMode) {
            PREVIEW_MODE_CAMERAX -> {
                beautyEnabled = false
                val bi :PreviewView? = findViewById<View>(ViewIds4.cameraxPreviewView) as PreviewView?
                bi?.setVisibility(FrameLayout.VISIBLE)
                val vi = findViewById<View>(ViewIds4.openGlView) as OpenGlView?
                vi?.setVisibility(FrameLayout.GONE)
                previewMode = targetMode
            }
            PREVIEW_MODE_OPENGL -> {
                beautyEnabled = true
                previewBitmap =
                    CameraUtils2.createBlackBitmap(previewSize.width, previewSize.height)
                val bi = findViewById<View>(ViewIds4.changeImageView) as ImageView
                bi.setImageBitmap(previewBitmap)
                setChangeImageViewRecycler(1000)
                val mAfl = findViewById<View>(ViewIds4.cameraxPreviewView) as PreviewView?
                mAfl?.setVisibility(FrameLayout.GONE)
                val vi = findViewById<View>(ViewIds4.openGlView) as OpenGlView?
                vi?.setVisibility(FrameLayout.VISIBLE)
                previewMode = targetMode
            }
            else -> {
                Logger3.error("BasicCameraXPreviewView_Log", "preview mode type error! previewMode:$targetMode")
                beautyEnabled = false
                val mAfl = findViewById<View>(ViewIds4.cameraxPreviewView) as PreviewView?
                mAfl?.setVisibility(FrameLayout.VISIBLE)
                val vi = findViewById<View>(ViewIds4.openGlView) as OpenGlView?
                vi?.setVisibility(FrameLayout.GONE)
                previewMode = PREVIEW_MODE_CAMERAX
            }
        }
        rebindCamera("switchPreviewMode")
    }

    /**
     * Replaces videoSize and previewSize with the bound resolutions as (shorter, longer), so
     * 1920x1080 becomes 1080x1920; a null from videoCapture.b() or preview.b() keeps the previous
     * size.
     */
    @SuppressLint("RestrictedApi")
    fun updateAttachedSizes() {
        if (videoCapture.b() != null) videoSize = Size(
            videoCapture.b()!!.width.coerceAtMost(
                videoCapture.b()!!.height
            ),
            videoCapture.b()!!.width.coerceAtLeast(videoCapture.b()!!.height)
        )
        if (preview.b() != null) previewSize = Size(
            preview.b()!!.width.coerceAtMost(preview.b()!!.height),
            preview.b()!!.width.coerceAtLeast(
                preview.b()!!.height
            )
        )
        Logger3.debug("BasicCameraXPreviewView_Log","updateAttachedSize", "video size", videoSize, "preview size", previewSize)
    }

    /**
     * Accepts the names returned by getFlashMode; null, empty or unknown names change nothing.
     */
    override fun setFlashLightMode(mode: String?) {
        Logger3.info("BasicCameraXPreviewView_Log", "set flash mode, flash mode:", mode)
        if (mode == null || mode.isEmpty()) {
            return
        }

        when (mode) {
            "auto" -> setFlashModeByInnerFlashMode(InnerFlashMode.FLASH_MODE_AUTO)
            "on" -> setFlashModeByInnerFlashMode(InnerFlashMode.FLASH_MODE_ON)
            "off" -> setFlashModeByInnerFlashMode(InnerFlashMode.FLASH_MODE_OFF)
            "torch" -> setFlashModeByInnerFlashMode(InnerFlashMode.FLASH_MODE_TORCH)
            "red-eye" -> setFlashModeByInnerFlashMode(InnerFlashMode.FLASH_MODE_RED_EYE)
            else -> Logger3.debug("BasicCameraXPreviewView_Log", "flash mode error, flash mode is $mode")
        }
    }

    /**
     * A null path gives null. Otherwise the extracted frame is scaled to width by height,
     * OPTIONS_RECYCLE_INPUT recycles the full-size frame, and kind is passed through unchanged.
     */
    fun createVideoThumbnail(filePath: String?, width: Int, height: Int, kind: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (filePath != null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind)
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        }
        return bitmap
    }

    enum class InnerFlashMode {
        FLASH_MODE_AUTO,  //相机根据环境自动调整闪光灯
        FLASH_MODE_ON,  //支持闪光灯拍摄
        FLASH_MODE_OFF,  //禁止闪光灯拍摄
        FLASH_MODE_RED_EYE,  //闪光灯预闪防红眼后拍摄
        /**
         * Keeps the LED lit through doOpenTorch instead of through a capture flash mode.
         */
        FLASH_MODE_TORCH,
    }

    /**
     * Told once a recording has been written, on the executor's thread.
     */
    interface VideoSavedListener {
        fun onVideoSaved()
    }

    object FailLogCallback : CameraPreview.AutoFocusFailListener {
        override fun onFail() {
            Logger3.error("BasicCameraXPreviewView_Log", "open camera fail")
        }
    }

    /**
     * Mode constants plus bitmap, texture and buffer helpers; the four mode values all differ, so
     * a preview mode cannot pass for a camera mode.
     */
    companion object CameraUtils2 {
        private const val PREVIEW_MODE_CAMERAX = 1
        private const val PREVIEW_MODE_OPENGL = 2
        private const val CAMERA_MODE_VIDEO = 3
        private const val CAMERA_MODE_PICTURE = 4
        /**
         * Fraction each side is scaled to before blurring.
         */
        private const val SCALE = 0.4f

        @JvmField
        val tags: ArrayList<String> = arrayListOf("xxx","xxx")

        /**
         * Concatenates the whole remaining contents of the Y, V and U plane buffers, so the array
         * length is their sum and each buffer's position ends at its limit.
         */
        private fun extractYuvBytes(image: Image): ByteArray {
            val nv21Buffer: ByteBuffer = image.planes[0].buffer
            val uBuffer: ByteBuffer = image.planes[1].buffer
            val vBuffer: ByteBuffer = image.planes[2].buffer
            val ySize: Int = nv21Buffer.remaining()
            val uSize: Int = uBuffer.remaining()
            val vSize: Int = vBuffer.remaining()
            val nv21 = ByteArray(ySize + uSize + vSize)
            //U and V are swapped
            nv21Buffer.get(nv21, 0, ySize)
            vBuffer.get(nv21, ySize, vSize)
            uBuffer.get(nv21, ySize + vSize, uSize)
            return nv21
        }

        /**
         * Blurs a downscaled copy: sides are scaled by 0.4 and rounded, so 1080x2340 becomes
         * 432x936, cutting blur work. ScriptIntrinsicBlur accepts radii above 0 up to 25, and
         * rebindCamera passes 20. An image small enough to round a side to 0 makes
         * createScaledBitmap throw. All RenderScript objects are destroyed before returning.
         */
        fun blurBitmap(context: Context?, image: Bitmap?, blurRadius: Float): Bitmap? {
            if (image == null) return null
            val inputBitmap = Bitmap.createScaledBitmap(
                image, Math.round(
                    image.width * SCALE
                ), Math.round(
                    image.height * SCALE
                ), false
            )
            val outputBitmap = Bitmap.createBitmap(inputBitmap)
            val rs = RenderScript.create(context)
            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
            val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
            theIntrinsic.setRadius(blurRadius)
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            tmpOut.copyTo(outputBitmap)
            tmpIn.destroy()
            tmpOut.destroy()
            theIntrinsic.destroy()
            rs.destroy()
            return outputBitmap
        }

        /**
         * Opaque black bitmap used as the OpenGL placeholder in the overlay.
         */
        fun createBlackBitmap(width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.parseColor("#000000"))
            return bitmap
        }

        /**
         * Makes one external OES texture with linear filtering and edge clamping; GL calls need a
         * current context, which is why onSurfaceCreated calls it.
         */
        fun createOesTexture(): Int {
            val tex = IntArray(1)
            GLES20.glGenTextures(tex.size, tex, 0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0])
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE
            )
            Logger3.info("BasicCameraXPreviewView_Log", "getExternalOESTextureID", tex[0])
            return tex[0]
        }

        /**
         * Copies the bytes between position and limit of plane 0, advancing the buffer's position.
         */
        fun readImageBytes(exchangeImage: ImageProxy): ByteArray {
            val buffer: ByteBuffer = exchangeImage.planes[0].buffer
            val bytes = ByteArray(buffer.limit() - buffer.position())
            buffer[bytes]
            return bytes
        }
    }
}
