/*
 * A WebView subclass installs a chrome client that answers the page's file-chooser requests. When
 * the request has capture enabled, the first accept type containing "video" or "image" goes
 * straight to video recording or photo capture. Otherwise a dialog offers photo capture or the
 * system content picker. Each route asks for permissions through PermissionHelper, starts an
 * activity through ActivityNavigator and finishes by handing the page's ValueCallback an array of
 * Uris or null; photo capture first passes the shot through an album preview activity. Intercepted
 * touches also post a task that focuses the first child view and hides the keyboard when that
 * child loses focus.
 */
package com.tencent.wework.office.webview

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.wedoc.R
import java.io.File
import unnamed.ConfirmDialogBuilder
import unnamed.ContextUtils
import unnamed.DialogUtil
import unnamed.ImageSourcePicker
import unnamed.Logger3
import unnamed.MediaPathUtil
import com.tencent.wework.msg.MediaSendData
import unnamed.MessageManager
import unnamed.PathHolder
import unnamed.PermissionHelper
import unnamed.TakePhotoUtil
import unnamed.ToastUtil2
import unnamed.VoipManager

/**
 * 原生 WebView，支持网页的文件选择
 */
open class OfficeNativeWebView : WwWebView {
    /**
     * Delegates with null attributes, so the chrome client is installed only in the two-argument
     * constructor.
     */
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Installing this client routes page file inputs through onShowFileChooser below instead
        // of the base class handling.
        setWebChromeClient(FileChooserChromeClient())
    }

    /**
     * These helpers only forward to the given view's private capture and preview methods; the
     * chrome client calls them with this@OfficeNativeWebView.
     */
    companion object {
        private const val TAG = "TenOffice.NativeWebView"

        /**
         * 使用摄像头拍照
         */
        private fun launchPhotoCapture(
            v: OfficeNativeWebView,
            activity: Activity,
            callback: ValueCallback<Array<Uri>>?
        ) {
            v.takePhotoWithCamera(activity, callback)
        }

        /**
         * 使用摄像头录像
         */
        private fun launchVideoCapture(
            v: OfficeNativeWebView,
            activity: Activity,
            callback: ValueCallback<Array<Uri>>?
        ) {
            v.recordVideoWithCamera(activity, callback)
        }

        /**
         * 预览拍摄的照片，确认后回传选中结果
         */
        private fun launchAlbumPicker(
            v: OfficeNativeWebView,
            activity: Activity,
            callback: ValueCallback<Array<Uri>>?
        ) {
            v.pickFromAlbum(activity, callback)
        }
    }

    // region Photo from camera

    /**
     * 使用摄像头拍照
     */
    private fun takePhotoWithCamera(activity: Activity, callback: ValueCallback<Array<Uri>>?) {
        // The permission result arrives in CameraPhotoPermissionCallback, which continues the
        // capture flow from there.
        PermissionHelper.requestCameraPermission(
            activity,
            CameraPhotoPermissionCallback(activity, callback)
        )
    }

    /**
     * Inner so that its own nested result callback can reach pickFromAlbum on the enclosing view
     * through launchAlbumPicker.
     */
    private inner class CameraPhotoPermissionCallback(
        private val activity: Activity,
        private val callback: ValueCallback<Array<Uri>>?
    ) : PermissionHelper.PermissionCallback() {
        override fun call(permit: Boolean) {
            // When checkVoip(true) returns true, the capture is abandoned; answering null still
            // releases the page's pending chooser so it can open another one.
            if (VoipManager.getInstance().checkVoip(true)) {
                callback?.onReceiveValue(null)
                return
            }
            // A null intent from createCaptureIntent and any thrown error both end in the same
            // storage toast.
            runCatching {
                // On RESULT_OK the photo is not returned directly; it continues to the preview
                // step, which produces the final Uris.
                TakePhotoUtil.getInstance().createCaptureIntent()?.let { intent ->
                    ActivityNavigator.FOR(activity)
                        .startActivityForResult(intent, CameraPhotoResultCallback())
                } ?: run {
                    ToastUtil2.showToast(R.string.sd_card_not_available)
                    callback?.onReceiveValue(null)
                }
            }.onFailure {
                Logger3.error(TAG, "addPhotoFromCamera: $it")
                ToastUtil2.showToast(R.string.sd_card_not_available)
                callback?.onReceiveValue(null)
            }
        }

        private inner class CameraPhotoResultCallback : ActivityNavigator.ActivityResultCallback {
            override fun onResult(resultCode: Int, intent: Intent?) {
                // Any result other than RESULT_OK, such as the user backing out of the camera,
                // answers the page with null.
                if (resultCode == Activity.RESULT_OK) {
                    launchAlbumPicker(this@OfficeNativeWebView, activity, callback)
                } else {
                    callback?.onReceiveValue(null)
                }
            }
        }
    }

    // endregion

    // region Video from camera

    /**
     * 使用摄像头录制视频
     */
    private fun recordVideoWithCamera(activity: Activity, callback: ValueCallback<Array<Uri>>?) {
        PermissionHelper.requestCameraPermission(
            activity,
            CameraVideoPermissionCallback(activity, callback)
        )
    }

    /**
     * Not inner, because it never touches the enclosing view; it reaches TAG through the companion
     * object.
     */
    private class CameraVideoPermissionCallback(
        private val activity: Activity,
        private val callback: ValueCallback<Array<Uri>>?
    ) : PermissionHelper.PermissionCallback() {
        override fun call(permit: Boolean) {
            if (VoipManager.getInstance().checkVoip(true)) {
                callback?.onReceiveValue(null)
                return
            }
            // Same structure as the photo flow: a null intent and a thrown error both end in the
            // storage toast and a null answer.
            runCatching {
                TakePhotoUtil.getInstance().buildVideoIntent()?.let { intent ->
                    ActivityNavigator.FOR(activity)
                        .startActivityForResult(
                            intent,
                            object : ActivityNavigator.ActivityResultCallback {
                                override fun onResult(resultCode: Int, intent: Intent?) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        // The Uri is built from TakePhotoUtil.getPhotoFile()
                                        // rather than from the result intent, which is ignored,
                                        // and it is sent as a one-element array.
                                        val uri = Uri.fromFile(TakePhotoUtil.getPhotoFile())
                                        callback?.onReceiveValue(arrayOf(uri))
                                    } else {
                                        callback?.onReceiveValue(null)
                                    }
                                }
                            })
                } ?: run {
                    ToastUtil2.showToast(R.string.sd_card_not_available)
                    callback?.onReceiveValue(null)
                }
            }.onFailure {
                Logger3.error(TAG, "addVideoFromCamera: $it")
                ToastUtil2.showToast(R.string.sd_card_not_available)
                callback?.onReceiveValue(null)
            }
        }
    }

    // endregion

    // region File Chooser Chrome Client

    private inner class FileChooserChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Messages at LOG level are dropped; every other level, including warnings, is written
            // at error level with its line number and text.
            if (consoleMessage != null && consoleMessage.messageLevel() != ConsoleMessage.MessageLevel.LOG) {
                Logger3.error(
                    TAG,
                    "onConsoleMessage ",
                    "line num ",
                    consoleMessage.lineNumber(), consoleMessage.message()
                )
            }
            // The return value is whatever the base client decides, so this override only adds
            // logging.
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Pure delegation; it keeps the base progress behaviour unchanged.
         */
        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
        }

        override fun onShowFileChooser(
            webview: WebView?,
            f: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            Logger3.info(TAG, "onShowFileChooser", params?.isCaptureEnabled, params?.acceptTypes.contentToString())
            // With no context, neither an activity nor a dialog can be shown, so the request goes
            // back to the base client.
            if (context == null) {
                return super.onShowFileChooser(webview, f, params)
            }

            val ctx: Context = context
            // When the view's context does not unwrap to an Activity, the current top activity is
            // used so that permission requests and result callbacks still have a host.
            val activity = ContextUtils.unwrapContext(ctx) as? Activity ?: run {
                val a = WwUtil.getTopActivity()
                Logger3.info(TAG, "onShowFileChooser, fixedActivity: $a")
                a
            }

            val acceptTypes = params?.acceptTypes
            if (params?.isCaptureEnabled == true && acceptTypes != null) {
                for (type in acceptTypes) {
                    type?.let { type0 ->
                        when {
                            type0.contains("video") -> {
                                launchVideoCapture(this@OfficeNativeWebView, activity, f)
                                return true
                            }
                            type0.contains("image") -> {
                                launchPhotoCapture(this@OfficeNativeWebView, activity, f)
                                return true
                            }
                        }
                    }
                }
            }

            // 选择拍照或从相册、文件管理中选取
            ConfirmDialogBuilder().apply {
                // The first option is labeled with the text ImageSourcePicker returns for this
                // context and starts photo capture. The second runs GetContentRunnable to open the
                // system picker.
                addOption(
                    ImageSourcePicker.getInstance()
                        .get_continue_shot_single(context)
                ) {
                    launchPhotoCapture(this@OfficeNativeWebView, activity, f)
                }
                addOption(
                    WwUtil.getString(R.string.js_file_choose_other),
                    GetContentRunnable(params, activity, f)
                )
            }.let { builder ->
                DialogUtil.showConfirmDialog(
                    context,
                    WwUtil.getString(R.string.js_file_choose_title),
                    builder
                ).apply {
                    // A cancelled dialog, for example from the back key, answers null; once an
                    // option is picked, that option's flow answers the callback instead.
                    setOnCancelListener(ChooserCancelListener(f))
                }
            }
            // Every path that reaches the dialog returns true, since the callback is answered
            // later, asynchronously.
            return true
        }

        /**
         * The legacy single-Uri entry point is only logged and handed to the base client.
         */
        override fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String, capture: String) {
            Logger3.info(TAG, "openFileChooser", acceptType, capture)
            super.openFileChooser(valueCallback, acceptType, capture)
        }

        /**
         * Chains three steps: the camera permission for the chooser, then the storage permission,
         * then the system chooser, with each step started from the previous callback.
         */
        private inner class GetContentRunnable(
            private val params: WebChromeClient.FileChooserParams?,
            private val activity: Activity,
            private val callback: ValueCallback<Array<Uri>>?
        ) : Runnable {
            override fun run() {
                // 通过系统的内容选择器获取文件
                val picker = Intent(Intent.ACTION_GET_CONTENT)
                picker.addCategory(Intent.CATEGORY_OPENABLE)
                picker.setType("*/*")
                // A non-empty page title is used; a null params object or an empty title falls
                // back to the select_please string.
                val title: CharSequence = params?.let {
                    if (!params.title.isNullOrEmpty()) {
                        params.title
                    } else {
                        null
                    }
                } ?: WwUtil.getString(R.string.select_please)
                PermissionHelper.requestCameraForChooser(activity, CameraPermitCallback(picker, title))
            }

            private inner class CameraPermitCallback(
                private val intent: Intent,
                private val title: CharSequence
            ) : PermissionHelper.PermissionCallback() {
                /**
                 * The camera grant is not read; storage permission is requested next in either
                 * case.
                 */
                override fun call(cameraPermit: Boolean) {
                    // 再申请存储权限
                    PermissionHelper.requestStoragePermission(activity, StoragePermissionCallback())
                }

                private inner class StoragePermissionCallback : PermissionHelper.PermissionCallback() {
                    override fun call(storagePermit: Boolean) {
                        // The chooser is launched whatever storagePermit is, wrapping the
                        // GET_CONTENT intent with the resolved title.
                        ActivityNavigator.FOR(activity)
                            .startActivityForResult(
                                Intent.createChooser(intent, title),
                                ChooserResultCallback()
                            )
                    }

                    private inner class ChooserResultCallback : ActivityNavigator.ActivityResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            // Only RESULT_OK together with a data Uri gives a one-element array.
                            // An OK result without data, or any other code, falls through to null,
                            // and only getData is read, so at most one file comes back.
                            data?.data?.let { uri ->
                                if (resultCode == Activity.RESULT_OK) {
                                    callback?.onReceiveValue(arrayOf(uri))
                                    return
                                }
                            }
                            callback?.onReceiveValue(null)
                        }
                    }
                }
            }
        }

        /**
         * Exists so that a dismissed chooser dialog still answers the page.
         */
        private inner class ChooserCancelListener(
            private val callback: ValueCallback<Array<Uri>>?
        ) : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface?) {
                callback?.onReceiveValue(null)
            }
        }
    }

    // endregion

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Logged after super so the base focus handling runs first.
        Logger3.info(TAG, "onFocusChanged: gainFocus:$focused")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Runs on every intercepted touch, deferred until the current dispatch has finished, and
        // reassigns the focus listener each time.
        post {
            // The first child is treated as the view that actually holds input focus.
            val realWebView = getChildAt(0)
            if (realWebView != null) {
                if (!realWebView.isFocused) {
                    Logger3.info(TAG, "onInterceptTouchEvent requestFocus")
                    realWebView.requestFocus()
                }
            }
            // The listener only acts on focus loss, hiding the soft keyboard through this view's
            // window token.
            realWebView?.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) return
                    val systemService = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    )
                    val inputMethodManager = systemService as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(
                        windowToken,
                        0
                    )
                }
            }
        }
        // The touch is never consumed here; interception is left to the base class.
        return super.onInterceptTouchEvent(ev)
    }

    // region Photo preview

    /**
     * 预览拍摄的照片，确认后回传选中结果
     */
    private fun pickFromAlbum(activity: Activity, callback: ValueCallback<Array<Uri>>?) {
        // PathHolder carries the temp directory path that is passed to both the preview intent and
        // the cleanup call.
        val photoTempPath = PathHolder()
        photoTempPath.path = TakePhotoUtil.getTempDir()

        val previewIntent = Intent(activity, MessageManager.getIMsg().albumPreviewActivityClass)
        // The single-image extra carries the temp directory path; the remaining extras are flags
        // and the confirm-button text read by the preview activity.
        previewIntent.putExtra("extra_key_single_image", photoTempPath.path)
        previewIntent.putExtra("extra_key_preview_images", false)
        previewIntent.putExtra("extra_key_show_select", false)
        previewIntent.putExtra("extra_key_compresse_mode", 0)
        previewIntent.putExtra("extra_key_select_text", WwUtil.getString(R.string.common_ok))

        ActivityNavigator.FOR(activity)
            .startActivityForResult(previewIntent, object : ActivityNavigator.ActivityResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        runCatching {
                            // A null data intent makes the double-bang throw, and a wrong extra
                            // type throws at the cast; runCatching turns both into a null answer.
                            val paths = MediaPathUtil.extractPaths(
                                data!!.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>?,
                                false
                            )
                            Logger3.error(TAG, "handleCorpPhoto onResult: ", paths.contentToString())

                            // Each path becomes a file Uri; an empty path list yields an empty
                            // array rather than null.
                            val files = paths.map {
                                Uri.fromFile(File(it))
                            }.toTypedArray()
                            callback?.onReceiveValue(files)
                        }.onFailure {
                            Logger3.error(TAG, "handleCorpPhoto error: $it")
                            callback?.onReceiveValue(null)
                        }
                    } else {
                        callback?.onReceiveValue(null)
                    }
                }
            })

        // Cleanup is scheduled right after the preview is launched, before its result arrives, so
        // its timing is left to TakePhotoUtil.
        TakePhotoUtil.scheduleCleanup(photoTempPath.path, context)
    }

    // endregion
}
