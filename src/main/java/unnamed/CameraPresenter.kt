/*
 * Holds one activity's media-picking options, read from its launch intent, and gives it helpers
 * for file size limits, permissions, camera launch, grid layout, top bar styling and OCR preview.
 * parseIntent fills the option fields; until it runs they keep their defaults, and previewImage
 * does nothing because ocrParam stays null. Permission requests hand their outcome to a callback,
 * which runs the caller's action only when permission is granted.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Environment
import android.widget.GridView
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.msg.controller.CustomCameraActivity
import com.tencent.wwl.youtuocr.OcrParam
import java.io.File

class CameraPresenter(private val activity: Activity) {
    /**
     * Limit of 1 MiB (1048576 bytes) for ordinary picked files.
     */
    private val maxFileSize: Long = 1024 * 1024
    var isReadBurn = false
        private set
    var hasReadBurn = false
        private set
    var compressRate: Double =  0.75
        private set
    var hasExtraFlag = false
        private set
    var isShowBottomView = true
        private set
    private var ocrParam: OcrParam? = null
    var isFromYoutuOcr = false
        private set
    /**
     * Always true; nothing here changes it.
     */
    val isEnabled: Boolean
        get() = true

    fun rejectOversizedFile(item: MediaItem?): Boolean {
        // A null item is checked as an empty path, so only an existing file over the limit is
        // rejected and shows a tip.
        val path = item?.imagePath ?: ""
        if (FileUtil.isFileExist(path) && FileUtil.getFileSize(path) > maxFileSize) {
            ToastUtil2.showTip(ResourceIds11.file_size_exceeds_limit)
            return true
        }
        return false
    }

    fun rejectOversizedBurnFile(item: MediaItem?): Boolean {
        var ret = false
        // Only applies in read-burn mode, with a 10 MiB limit; File.length() gives 0 for a missing
        // file, so that case is never rejected.
        if (isReadBurn) {
            if (item != null) {
                if (File(item.imagePath).length() > 10 * 1024 * 1024) {
                    ToastUtil2.showTip(ResourceIds11.burn_file_size_exceeds_limit)
                    ret = true
                }
            }
        }
        return ret
    }

    fun runWithPermission(runnable: Runnable) {
        PermissionHelper.requestPermission(
            activity,
            CameraPermissionCallback(runnable)
        )
    }

    fun getPictureDir(): File? {
        return ExternalFileUtil.getExternalFile(activity, Environment.DIRECTORY_PICTURES)
    }

    fun fillDataPath(context: Context, id: Int, data: MediaItem) {
        if (StringUtils3.isBlankString(data.imagePath)) {
            data.imagePath = AlbumEngine.getImagePathById(context, id)
        }
    }

    fun openCamera() {
        val cameraOptions = CustomCameraActivity.CameraOptions()
        cameraOptions.fromJsApi = true
        val cameraIntent = CustomCameraActivity.createCameraIntent(
            activity,
            cameraOptions
        )
        // The result comes back to the activity under request code 260.
        activity.startActivityForResult(
            cameraIntent,
            260
        )
    }

    fun parseIntent() {
        val intent = activity.intent
        if (intent != null) {
            // The extra only counts when read-burn is enabled in AppConfig.
            hasReadBurn =
                AppConfig.enableReadBurn && intent.getBooleanExtra(
                    "extra_key_has_read_burn",
                    false
                )
            isReadBurn =
                intent.getBooleanExtra("extra_key_is_read_burn", false)
            // Keeps the current rate, 0.75 by default, when the extra is absent.
            compressRate = intent.getDoubleExtra("extra_key_compresse_rate", compressRate)
            hasExtraFlag = intent.getBooleanExtra(IntentKeys.KEY_EXTRA_FLAG, false)
            isShowBottomView = intent.getBooleanExtra(
                "extra_key_is_show_bottom_view",
                true
            )
            isFromYoutuOcr = intent.getBooleanExtra("extra_key_is_from_youtu_ocr", false)
            // ocrParam is read only for the OCR flow. Otherwise it stays null and previewImage
            // does nothing.
            if (isFromYoutuOcr) {
                ocrParam = intent.getParcelableExtra("OcrParam")
            }
        }
    }

    /**
     * Reads the intent again rather than using the cached hasExtraFlag, so it reflects the
     * activity's current intent even if parseIntent was not called.
     */
    fun checkExtraFlag(): Boolean {
        val intent = activity.intent
        return intent != null && intent.getBooleanExtra(IntentKeys.KEY_EXTRA_FLAG, false)
    }

    fun requestCameraPermissions(needRecord: Boolean, callback: Runnable) {
        // Audio recording permission is asked for only when the caller needs recording.
        val perms: Array<String> = if (needRecord) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA
            )
        }
        PermissionHelper.requestPermissions(
            activity,
            object : PermissionHelper.PermissionCallback() {
                override fun call(hasPermission: Boolean) {
                    if (hasPermission) {
                        callback.run()
                    } else {
                        PermissionHelper.showPermissionGuide(
                            activity,
                            ResourceIds11.camera_permission_denied,
                            null
                        )
                    }
                }
            }, perms
        )
        // Speaker is switched on as soon as the request is issued, whatever the later permission
        // result.
        AppForegroundState.setSpeakerOn(true)
    }

    fun updateGridColumns(newConfig: Configuration?, gridView: GridView?) {
        // A null configuration does nothing, and orientations other than portrait or landscape
        // leave the column count unchanged.
        val orientation = newConfig?.orientation ?: return
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> gridView?.numColumns = 3
            Configuration.ORIENTATION_LANDSCAPE -> gridView?.numColumns = 4
        }
    }

    fun setupTopBarButton(topBarView: TopBarView?) {
        if (topBarView != null) {
            topBarView.setButton(
                1,
                DrawableRes2.ic_exit,
                0
            )
        }
    }

    fun setTopBarTextColor(topBarView: TopBarView?) {
        // Only in dark mode is the text of top bar button 4 made white.
        if (WwUtil.isDarkMode() && topBarView != null) {
            val btn =
                topBarView.getButton(4)
            if (btn != null) {
                btn.setTextColor(Color.WHITE)
            }
        }
    }

    fun previewImage(imagePath: String?) {
        // Requires a non-empty path and an OCR parameter from parseIntent; the path and source 0
        // are written into that shared parameter before preview.
        if (imagePath != null && imagePath.isNotEmpty()) {
            ocrParam?.let {
                it.imagePath = imagePath
                it.from = 0
                ImageSourcePicker.getInstance().startImagePreView(
                    activity,
                    it,
                    object : WidgetStarter.ActivityResultCallback {
                        override fun onActivityResult(
                            requestCode: Int,
                            resultCode: Int,
                            data: Intent?
                        ) {
                            // The preview's result is always passed on as this activity's result,
                            // but the activity finishes only on RESULT_OK or code 100.
                            activity.setResult(resultCode, data)
                            if (resultCode == Activity.RESULT_OK || resultCode == 100) {
                                activity.finish()
                            }
                        }
                    })
            }
        }
    }
}
