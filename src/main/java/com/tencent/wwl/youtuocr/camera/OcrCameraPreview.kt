/*
 * Shows a live preview of the given Camera on a SurfaceView and matches the preview and picture
 * rotation to the screen. The view registers itself as its holder's callback when it is built.
 * surfaceCreated and surfaceChanged both lead to startPreview, which works out the rotation,
 * applies the parameters, binds the surface, starts the preview and asks for one autofocus.
 * surfaceDestroyed does nothing, so stopping and releasing the camera stay with the owner. Errors
 * in startPreview are logged, not thrown.
 */
package com.tencent.wwl.youtuocr.camera

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager

import unnamed.Logger

class OcrCameraPreview @JvmOverloads constructor(context: Context, private var mCamera: Camera, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback, Camera.AutoFocusCallback {
    private val logTag = "OcrCameraPreview"
    /**
     * Registering here, in the constructor, means surfaceCreated reaches this view as soon as the
     * surface exists.
     */
    private val surfaceHolder: SurfaceHolder = holder.apply {
        addCallback(this@OcrCameraPreview)
        setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    /**
     * This holds the rotation last applied in startPreview, in degrees from 0 to 270, so callers
     * can read it after the preview starts.
     */
    var displayRotation: Int = 0

    fun startPreview(surfaceHolder: SurfaceHolder) {
        try {
            var cameraId = 0
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, cameraInfo)
            val rotation = cameraInfo.orientation
            val cameraParameters = mCamera.parameters
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val screenRotation = display.rotation

            val screenDegrees = when (screenRotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            // The screen rotation is subtracted from the sensor orientation and the result wrapped
            // into 0..359. For example, a sensor at 90 with the screen at 0 gives 90, and a sensor
            // at 90 with the screen at 270 gives (90-270+360)%360 = 180.
            val finalRotation = (rotation - screenDegrees + 360) % 360
            displayRotation = finalRotation
            cameraParameters.setRotation(finalRotation)
            mCamera.setDisplayOrientation(finalRotation)

            mCamera.setParameters(cameraParameters)
            mCamera.setPreviewDisplay(surfaceHolder)
            mCamera.startPreview()

            // Autofocus is requested once per preview start, and onAutoFocus only logs the
            // outcome.
            mCamera.autoFocus(this)
        } catch (e: Exception) {
            Logger.error(logTag, "Error setting camera preview: ${e.message}")
        }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        Logger.info(logTag, "onAutoFocus success: $success")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Without a surface there is nothing to bind the preview to, so the restart is skipped.
        if (surfaceHolder.surface == null) {
            return
        }

        // The running preview is stopped before startPreview applies new parameters, and a failure
        // to stop is ignored so the restart still happens.
        try {
            mCamera.stopPreview()
        } catch (e: Exception) {
        }

        startPreview(surfaceHolder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }
}
