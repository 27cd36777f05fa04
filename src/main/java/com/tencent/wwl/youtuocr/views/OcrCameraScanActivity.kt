/*
 * Runs a full-screen OCR camera screen: after camera and storage permissions are granted it opens
 * a camera and stacks a live preview and a scan-frame mask in one container. A capture tap takes a
 * JPEG picture, which is decoded, rotated by the preview's display rotation, scaled, recompressed
 * and written to a fixed cache file; that path is stored in the OcrParam and handed to
 * OcrCameraHelper.processImage. Preview frames are averaged for brightness to show or hide a light
 * tip, and tapping the tip switches the flash between torch and off. The isPreview and
 * safeTakePicture flags gate capture across pause, resume and picture callbacks, and results from
 * gallery picking or processing are passed back to the caller through setResult.
 */
package com.tencent.wwl.youtuocr.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.namecard.NameCardLightTip
import com.tencent.wwl.youtuocr.OcrParam
import com.tencent.wwl.youtuocr.R
import com.tencent.wwl.youtuocr.camera.OcrCameraPreview
import com.tencent.wwl.youtuocr.camera.OcrScanMaskView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import moai.ocr.utils.BitmapUtils
import moai.ocr.utils.UIKit
import unnamed.Logger
import unnamed.OcrCameraHelper
import unnamed.PermissionHelper
import unnamed.StoragePathUtil
import unnamed.WidgetStarter

class OcrCameraScanActivity : SuperActivity() {
    private val TAG = "OcrScanActivity"

    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    private var mCamera: Camera? = null
    private var mPreview: OcrCameraPreview? = null

    /**
     * Both paths are read once when the activity is built, so every capture writes to the same
     * imageCachePath and replaces the previous image.
     */
    private val imageCacheParentPath: String = OcrCameraHelper.getImageCacheParentPath()
    private val imageCachePath: String = OcrCameraHelper.getImageCachePath()

    /**
     * isPreview is true while the preview is considered running; safeTakePicture blocks a second
     * takePicture until the picture callback or startPreview sets it again.
     */
    private var isPreview = true
    private var safeTakePicture = true

    /**
     * Chooses the closing transition: set true before gallery picking and false before
     * processImage, and read in finish.
     */
    private var mNoFinishAnim=false
    override fun finish() {
        super.finish()
        // overridePendingTransition has to run right after super.finish so that it applies to this
        // closing.
        if(mNoFinishAnim){
            overridePendingTransition(R.anim.ocr_no_anim, R.anim.ocr_no_anim)
        }else {
            overridePendingTransition(R.anim.ocr_enter, R.anim.ocr_exit)
        }
    }

    /**
     * Created on first use and cancelled in onDestroy, which also stops any pending brightness
     * check and the prepare job.
     */
    private val mainScope: CoroutineScope by lazy { MainScope() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ocr_camera_scan)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        adjustSystemStatusBar(false, WwUtil.getColor(R.color.ocr_status_bar), true)

        overridePendingTransition(R.anim.ocr_enter, R.anim.ocr_exit)

        mContext=this
        mActivity=this
        // A missing extra falls back to a default OcrParam, so ocrParam is set here before any
        // listener or initScanMask reads it.
        ocrParam=intent?.getParcelableExtra("OcrParam") ?: OcrParam()
        findViewById<TextView>(R.id.ocrTitle).text=ocrParam.title

        if(ocrParam.sourceType == 1){
            findViewById<ImageView>(R.id.ocrGalleryImageView).visibility=View.GONE
        }

        findViewById<Button>(R.id.ocrCancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        findViewById<ImageView>(R.id.ocrGalleryImageView).setOnClickListener {
            mNoFinishAnim=true
            OcrCameraHelper.pickFromGallery(mActivity,ocrParam,mOnActivityResult)
        }

        // The flag is cleared before takePicture, so fast repeated taps issue only one call until
        // mPicture or startPreview sets it again.
        findViewById<View>(R.id.ocrCapture).setOnClickListener {
            if (safeTakePicture && mCamera != null) {
                safeTakePicture = false
                mCamera?.takePicture(null, null, mPicture)
            }
        }

        // Taps are ignored while the tip is hidden; otherwise the light state is flipped first and
        // the new state then chooses torch or off.
        findViewById<NameCardLightTip>(R.id.ocrLightTips).setOnClickListener {
            if (!findViewById<NameCardLightTip>(R.id.ocrLightTips).isTipVisible()) {
                return@setOnClickListener
            }

            findViewById<NameCardLightTip>(R.id.ocrLightTips).setLightOn(
            !findViewById<NameCardLightTip>(R.id.ocrLightTips).isLightOn()
            )
            mFlashLightMode = if (findViewById<NameCardLightTip>(R.id.ocrLightTips).isLightOn()) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            setFlashMode(mFlashLightMode)
        }

        // initCamera runs here only when both camera and storage permission are granted; a refusal
        // of either shows the no-permission tip above the other views.
        PermissionHelper.requestCameraPermission(this) { b ->
            if (b) {
                PermissionHelper.requestStoragePermission(mActivity) { b1 ->
                    if (b1) {
                        initCamera()
                    } else {
                        findViewById<TextView>(R.id.ocrNoPermissionTip).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.ocrNoPermissionTip).bringToFront()
                    }
                }
            } else {
                findViewById<TextView>(R.id.ocrNoPermissionTip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ocrNoPermissionTip).bringToFront()
            }
        }

        PermissionHelper.checkPermissions(this) { b ->
            if (b) {
                initCamera()
            } else {
                findViewById<TextView>(R.id.ocrNoPermissionTip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ocrNoPermissionTip).bringToFront()
            }
        }

        // Runs OcrCameraHelper.prepare on the IO dispatcher so it stays off the main thread.
        mainScope.launch(Dispatchers.IO) {
            OcrCameraHelper.prepare()
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first, then the camera is released with its preview display and
        // callback cleared.
        mainScope.cancel()
        releaseCamera()
        super.onDestroy()
    }

    override fun onPause() {
        // Clearing both flags means a picture callback that arrives while paused is dropped, and
        // capture stays blocked until onResume.
        stopPreview()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // startPreview only restarts when isPreview is false and a preview view exists; if it
        // throws, the camera is released, both views are removed and initCamera builds them again.
        try {
            startPreview()
        } catch (e: Exception) {
            releaseCamera()
            findViewById<FrameLayout>(R.id.ocrPreviewContainer).removeView(mPreview)
            findViewById<FrameLayout>(R.id.ocrPreviewContainer).removeView(ocrScanMaskView)
            initCamera()
        }
    }

    private lateinit var ocrScanMaskView: OcrScanMaskView
    private var ocrScanMaFramePaddingTop = 0
    private var ocrScanMaskFrameHeight = 0
    private lateinit var ocrParam: OcrParam

    /**
     * Set while a brightness check is pending so that incoming preview frames are skipped.
     */
    private var mIsDecodingLightness = false

    /**
     * The result is always forwarded; only RESULT_OK or code 100 closes this screen, other codes
     * leave the camera open.
     */
    private val mOnActivityResult = object : WidgetStarter.Callback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            setResult(resultCode, data)
            if (resultCode == Activity.RESULT_OK||resultCode == 100) {
                this@OcrCameraScanActivity.finish()
            }
        }
    }

    /**
     * A picture that arrives after the preview was stopped is dropped, and capture is enabled
     * again.
     */
    private val mPicture = Camera.PictureCallback { data, camera ->
        if (!isPreview) {
            safeTakePicture = true
            return@PictureCallback
        }

        // Holds the raw camera bytes and is replaced by the recompressed JPEG only when decoding
        // gave a bitmap.
        var newData: ByteArray? = data

        val bitmap: Bitmap? = decodeBitmap(data)
        val pictureFile = getPictureFile()
        if (pictureFile == null) {
            Logger.d(TAG, "Error creating media file, check storage permissions")
            safeTakePicture = true
            return@PictureCallback
        }

        var fos: FileOutputStream? = null
        var baos: ByteArrayOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            // Without a decoded bitmap the raw camera data is written as is
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                newData = baos.toByteArray()
            }

            fos = FileOutputStream(pictureFile)
            fos.write(newData)
            // processImage receives the OcrParam with this file's absolute path.
            ocrParam.imagePath = pictureFile.absolutePath
            ocrParam.from = 1

            mNoFinishAnim=false
            OcrCameraHelper.processImage(this,ocrParam,mOnActivityResult)

        } catch (e: FileNotFoundException) {
            Logger.d(TAG, "File not found: " + e.message)
            isPreview = false
        } catch (e: IOException) {
            Logger.d(TAG, "Error accessing file: " + e.message)
            isPreview = false
        } finally {
            fos?.close()
            baos?.close()
            bitmap?.recycle()
        }

        startPreview()
    }

    private var mFlashLightMode: String = Camera.Parameters.FLASH_MODE_OFF

    /**
     * Frames are skipped while mIsDecodingLightness is set; the flag is set and cleared around
     * checkBrightness inside the launched main-thread coroutine.
     */
    private val mPreviewCallback = Camera.PreviewCallback { data, camera ->
        if (mIsDecodingLightness) {
            return@PreviewCallback
        }

        mainScope.launch(Dispatchers.Main) {
            mIsDecodingLightness = true
            checkBrightness(data)
            mIsDecodingLightness = false
        }
    }

    /**
     * Decodes the full image, rotates it by the preview's displayRotation (0 when there is no
     * preview) and passes it to scaleBitmap with 1080. Any exception yields null, and the caller
     * then writes the raw data.
     */
    private fun decodeBitmap(data: ByteArray): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val optionsDecode = BitmapFactory.Options()
            optionsDecode.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(data, 0, data.size, optionsDecode)
            val rotateAngle = mPreview?.displayRotation ?:0
            bitmap = BitmapUtils.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.size), rotateAngle.toFloat())
            bitmap = BitmapUtils.scaleBitmap(bitmap, 1080f)
        } catch (e: Exception) {
        }

        return bitmap
    }

    private var mIsLightShow = false

    /**
     * Returns without changes on null data or a screen size that is not positive. Otherwise every
     * byte of the frame is averaged, e.g. bytes averaging 50 count as dark and an average of 70 or
     * more as not dark.
     */
    private fun checkBrightness(data: ByteArray?) {
        val width = UIKit.getScreenWidth()
        val height = UIKit.getScreenHeight()
        if (data == null || width <= 0 || height <= 0) {
            return
        }

        var yuvSum: Long = 0

        // Average the frame bytes; a low average means a dark scene
        for (yuv in data) {
            // Signed bytes are read as unsigned values, so -1 adds 255 and -128 adds 128.
            yuvSum += (yuv.toInt() and 0xFF).toLong()
        }

        val averageYUV = yuvSum.toDouble() / data.size.toDouble()

        if (averageYUV < 70.0f) {
            updateLightTip(true)
        }

        if (averageYUV >= 70.0f) {
            updateLightTip(false)
        }
    }

    /**
     * Only the off and torch strings change params, though setParameters runs for any non-empty
     * mode. If a torch request throws, the tip and mFlashLightMode go back to off so the UI
     * matches the camera.
     */
    private fun setFlashMode(mode: String?) {
        if (mode.isNullOrEmpty()) {
            return
        }

        try {
            if(mCamera!=null) {
                val params = mCamera!!.getParameters()

                when (mode) {
                    Camera.Parameters.FLASH_MODE_OFF -> params.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    Camera.Parameters.FLASH_MODE_TORCH -> params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                }

                mCamera!!.setParameters(params)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            if (mode == Camera.Parameters.FLASH_MODE_TORCH) {
                findViewById<NameCardLightTip>(R.id.ocrLightTips).setLightOn(false)
                mFlashLightMode = Camera.Parameters.FLASH_MODE_OFF
            }
        }
    }

    private fun startPreview() {
        // Does nothing while isPreview is true or no preview exists; otherwise it shows the view,
        // restarts it on its holder and enables capture.
        if (!isPreview && mPreview != null) {
            mPreview!!.visibility = View.VISIBLE
            mPreview!!.startPreview(mPreview!!.holder)
            isPreview = true
            safeTakePicture = true
        }
    }

    private fun stopPreview() {
        // The flags are cleared even when there is no camera.
        if (mCamera != null) {
            mCamera!!.stopPreview()
        }
        isPreview = false
        safeTakePicture = false
    }

    private fun updateLightTip(isDark: Boolean) {
        Logger.d(TAG, "notifyLightToShow isDark: " + isDark + " mIsLightShow: " + mIsLightShow)
        if (findViewById<NameCardLightTip>(R.id.ocrLightTips) == null) {
            return
        }

        // While the light is on the tip is left as it is, so it does not hide in a now-bright
        // scene.
        if (findViewById<NameCardLightTip>(R.id.ocrLightTips).isLightOn()) {
            return
        }

        updateLightTipMargin()

        // mIsLightShow keeps visibility calls to real changes: shown once on the first dark frame,
        // hidden once on the first bright one.
        if (isDark && !mIsLightShow) {
            mIsLightShow = true
            findViewById<NameCardLightTip>(R.id.ocrLightTips).setTipVisible(mIsLightShow)
            findViewById<NameCardLightTip>(R.id.ocrLightTips).bringToFront()
        }

        if (!isDark && mIsLightShow) {
            mIsLightShow = false
            findViewById<NameCardLightTip>(R.id.ocrLightTips).setTipVisible(mIsLightShow)
        }
    }

    /**
     * Returns null only when the missing parent folder cannot be created; otherwise it always
     * returns the same cache file.
     */
    private fun getPictureFile(): File? {
        val parentFolder = File(imageCacheParentPath)
        if (!parentFolder.exists()) {
            if (!parentFolder.mkdirs()) {
                Logger.d(TAG, "failed to create directory")
                return null
            }
        }

        return File(imageCachePath)
    }

    /**
     * Any exception from opening the camera results in null, which initCamera handles by adding no
     * preview.
     */
    private fun openCamera(): Camera? {
        var camera: Camera? = null
        try {
            camera = StoragePathUtil.openCamera()
        } catch (e: Exception) {
        }
        return camera
    }

    /**
     * The mask is built first and added after the preview, so it is drawn above it; it is added
     * even when no camera opened. lp is applied only to the mask.
     */
    private fun initCamera() {
        initScanMask()
        val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.CENTER

        mCamera = openCamera()
        var preview: OcrCameraPreview? = null
        if(mCamera!=null) {
            isPreview = true
            preview = OcrCameraPreview(this, mCamera!!)
        }
        mPreview = preview
        if (mPreview != null) {
            findViewById<FrameLayout>(R.id.ocrPreviewContainer).addView(mPreview)
        }

        findViewById<FrameLayout>(R.id.ocrPreviewContainer).addView(ocrScanMaskView, lp)
        mCamera?.setPreviewCallback(mPreviewCallback)

        // Tapping the container asks for autofocus with the preview as callback, but only while
        // previewing.
        findViewById<FrameLayout>(R.id.ocrPreviewContainer).setOnClickListener {
            if (isPreview && mPreview != null) {
                mCamera?.autoFocus(mPreview)
            }
        }

        // Both flags are set even when no camera opened; the capture click still checks mCamera.
        safeTakePicture = true
        isPreview = true
    }

    /**
     * Half-width frames use top padding of 20% of screen height and a height of 62% of the width;
     * others use 8% and 68% of screen height. For a 2340px-high screen: padding 187, height 1591.
     */
    private fun initScanMask() {
        ocrScanMaskView = OcrScanMaskView(mContext)

        val maskWidth = UIKit.getScreenWidth()

        val isHalfWidth = OcrCameraHelper.isHalfWidth(ocrParam.from)

        val arcRadius: Int = (if (isHalfWidth)
            UIKit.dip2px(mContext, 18f)
        else
            UIKit.dip2px(mContext, 12f))

        val screenHeight = UIKit.getScreenHeight()

        ocrScanMaFramePaddingTop = (screenHeight * (if (isHalfWidth) 0.20 else 0.08)).toInt()
        ocrScanMaskFrameHeight = (if (isHalfWidth) (maskWidth * 0.62) else (screenHeight * 0.68)).toInt()

        // Shrink the frame when it would run past the space left above the bottom controls
        if (!isHalfWidth) {
            val extraHeight = screenHeight - UIKit.dip2px(this, 128f)
            val top = resources.getDimensionPixelSize(R.dimen.ocr_scan_top)
            val topAndHeight = top + ocrScanMaFramePaddingTop + ocrScanMaskFrameHeight
            var overHeight = topAndHeight - extraHeight

            if (overHeight > 0) {
                if (overHeight < ocrScanMaFramePaddingTop && ocrScanMaFramePaddingTop - overHeight > 0) {
                    ocrScanMaFramePaddingTop = ((ocrScanMaFramePaddingTop - overHeight) * 0.5).toInt()
                } else {
                    overHeight -= 20
                    ocrScanMaFramePaddingTop = ocrScanMaFramePaddingTop - overHeight
                    ocrScanMaskFrameHeight -= 40
                }
            }
        }

        ocrScanMaskView.setFrameViewSize(maskWidth, ocrScanMaskFrameHeight, arcRadius, ocrScanMaFramePaddingTop)
    }

    private fun updateLightTipMargin() {
        val lightTipLayoutParams = findViewById<NameCardLightTip>(R.id.ocrLightTips).getLayoutParams() as ViewGroup.MarginLayoutParams
        // Places the tip 80% of the way down the frame, e.g. 187 + 1591*0.8 = 1459 pixels.
        val margin = (ocrScanMaFramePaddingTop + ocrScanMaskFrameHeight * 0.8).toInt()
        lightTipLayoutParams.topMargin = margin
        findViewById<NameCardLightTip>(R.id.ocrLightTips).setLayoutParams(lightTipLayoutParams)
    }

    private fun releaseCamera() {
        // The display and callback are detached before release; an exception skips the rest, so
        // mCamera then stays set.
        try {
            mCamera?.setPreviewDisplay(null)
            mCamera?.setPreviewCallback(null)
            mCamera?.release()
            mCamera = null
        } catch (e: Exception) {
        }
    }
}
