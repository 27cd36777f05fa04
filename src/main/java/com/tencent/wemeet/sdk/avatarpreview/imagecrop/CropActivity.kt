/*
 * Lets the user crop an image file, given by path, to a square, and returns the saved file's path
 * as the activity result. onCreateSafely decodes the file off the main thread, then posts back to
 * the crop view. There, calculateDesiredSize builds a square focus box from the view's smaller
 * side and caps the saved size at MAX_CROP_SIZE in outputSize. The complete button saves on the IO
 * dispatcher. The save listener then sets RESULT_OK with the path, or RESULT_SAVE_FAILED, and
 * finishes.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagecrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.asAutoDisposable
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CropActivity(private val layoutId: Int = R.layout.wm_activity_crop_image) : BaseActivity() {

    companion object {
        const val EXTRA_IMAGE_PATH = "input_image_path"
        const val EXTRA_OUTPUT_IMAGE_PATH = "output_image_path"
        /**
         * Custom result codes, kept apart from RESULT_OK (-1) and RESULT_CANCELED (0) so the
         * caller can tell a load failure from a save failure.
         */
        const val RESULT_SAVE_FAILED = 100
        const val RESULT_LOAD_FAILED = 101

        /**
         * Upper bound, in pixels, on the side of the saved square image.
         */
        private const val MAX_CROP_SIZE = 1080
    }

    private var cropImageView: WMCropImageView? = null
    /**
     * Stays 0 until a decoded bitmap has been sized, and the complete button does nothing while it
     * is 0.
     */
    private var outputSize = 0

    private fun calculateDesiredSize(bitmap: Bitmap, cropWidth: Int, cropHeight: Int) {
        // The posted callback can run after the activity has started finishing, so it stops here
        // without touching the view.
        if (isFinishing || isDestroyed) {
            return
        }
        if (cropWidth == 0 || cropHeight == 0 || bitmap.width == 0 || bitmap.height == 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error image or bmp size", null, "unknown_file", "unknown_method", 0)
            // 图片加载失败
            setResult(RESULT_LOAD_FAILED)
            finish()
            return
        }
        // For example, a 1440x2560 view gives a 1440 focus box but an outputSize of 1080, so the
        // crop is scaled down when saved; a 720x1280 view gives 720 for both.
        val focusSize = min(cropWidth, cropHeight)
        outputSize = min(focusSize, MAX_CROP_SIZE)
        cropImageView?.let {
            // 裁剪框大小取视图宽高中较小的值
            it.setFocusWidth(focusSize)
            it.setFocusHeight(focusSize)
            it.setImageBitmap(bitmap)
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        val imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH)
        // A null or empty path finishes without calling setResult, so the caller receives the
        // default RESULT_CANCELED.
        if (TextUtils.isEmpty(imagePath)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error imagePath", null, "unknown_file", "unknown_method", 0)
            finish()
            return
        }

        cropImageView = findViewById(R.id.cropImage)
        cropImageView?.let { imageView ->
            GlobalScope.launch {
                val bmp = BitmapFactory.decodeFile(imagePath)
                // Posting returns to the UI thread, where the view's current size is read. A null
                // bitmap means decoding failed and is reported as RESULT_LOAD_FAILED.
                imageView.post {
                    bmp?.let {
                        calculateDesiredSize(it, imageView.width, imageView.height)
                    } ?: run {
                        if (!isFinishing && !isDestroyed) {
                            LoggerHolder.log(1, LogTag.DEFAULT.name, "error decode image", null, "unknown_file", "unknown_method", 0)
                            setResult(RESULT_LOAD_FAILED)
                            finish()
                        }
                    }
                }
            }
        }


        cropImageView?.apply {
            setOnBitmapSaveCompleteListener(object : WMCropImageView.OnBitmapSaveCompleteListener {
                override fun onBitmapSaveSuccess(file: File?) {
                    // A success callback with no file is still treated as a save failure.
                    if (file != null) {
                        val data = Intent()
                        data.putExtra(EXTRA_OUTPUT_IMAGE_PATH, file.absolutePath)
                        setResult(Activity.RESULT_OK, data)
                    } else {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "empty save result", null, "unknown_file", "unknown_method", 0)
                        setResult(RESULT_SAVE_FAILED)
                    }
                    finish()
                }

                override fun onBitmapSaveError(file: File?) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "bitmap save error", null, "unknown_file", "unknown_method", 0)
                    setResult(RESULT_SAVE_FAILED)
                    finish()
                }
            })
        }

        findViewById<View>(R.id.ivBack).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        val actionBar = findViewById<BottomActionBar>(R.id.layoutBottomActionBar)
        actionBar.binding.completeTextView.setOnClickListener {
            val actualImagePath = imagePath
            if (actualImagePath != null) {
                // The cropped file is written into the same directory as the source image.
                val outputDir = File(actualImagePath).parentFile
                // Saving is skipped when the source has no parent directory or no bitmap has been
                // sized yet.
                if (outputDir != null && outputSize > 0) {
                    val job = GlobalScope.launch(Dispatchers.IO) {
                        // 可能时间长一点，涉及文件操作
                        cropImageView?.saveBitmapToFile(outputDir, outputSize, outputSize, true)
                    }
                    job.asAutoDisposable(it)
                }
            }
        }
        actionBar.binding.resetTextView.setOnClickListener { cropImageView?.resetImageState() }
        actionBar.binding.cancelTextView.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<View>(R.id.ivRotate).setOnClickListener {
            cropImageView?.rotate()
        }
        cropImageView?.setResetAvailableChangedListener(object : WMCropImageView.OnResetAvailableChangedListener {
            override fun onResetAvailable(enable: Boolean) {
                // Only acts when the enabled state changes. A disabled reset button is dimmed to
                // 30% alpha.
                if (actionBar.binding.resetTextView.isEnabled != enable) {
                    actionBar.binding.resetTextView.isEnabled = enable
                    if (!enable) {
                        actionBar.binding.resetTextView.alpha = 0.3f
                    } else {
                        actionBar.binding.resetTextView.alpha = 1f
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Detaches both listeners so a save or state change that completes later does not call
        // back into this destroyed activity.
        cropImageView?.setOnBitmapSaveCompleteListener(null)
        cropImageView?.setResetAvailableChangedListener(null)
        super.onDestroy()
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isStatusBarWhiteText(): Boolean {
        return true
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }
}
