/*
 * Handles a web view's chrome callbacks: console messages, alert, confirm and prompt dialogs,
 * geolocation and media-capture permissions, and file uploads. A file-upload request stores the
 * page's callback and launches a camera, video-recording, album-preview or system-picker activity
 * under a fixed request code. Before each launch it registers this client with the hosting
 * activity, and onActivityResult later answers the stored callback and clears it. Alert and
 * confirm results are tied to the most recently constructed client through companion fields shared
 * by all instances, so dialogs of older clients are cancelled. Media permission prompts are
 * skipped for an origin whose requested kinds were all granted within thirty days, according to
 * timestamps kept per digested origin in a config store.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.widget.FrameLayout
import com.google.gson.JsonArray
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomDialog
import java.io.File
import java.util.Arrays

/**
 * While a picker activity is open, the only per-request state is the two upload callbacks. The
 * branches of onActivityResult that end a request answer those callbacks with a value or null, and
 * then set them to null.
 */
open class DefaultWebChromeClient(val webView: WebViewWrapper, val jsHost: ShareToolbarHost) : ExtendedWebChromeClient(), ActivityResultListener {

    /**
     * Holds the prompt from the latest geolocation request so that
     * onGeolocationPermissionsHidePrompt can dismiss it; a newer request replaces it.
     */
    private var geolocationDialog: android.app.Dialog? = null

    /**
     * Callback of the single-file chooser (openFileChooser3); it is answered with one Uri or with
     * null.
     */
    var singleUploadCallback: ValueCallback5<Uri?>? = null
    /**
     * Callback of onShowFileChooser2; it is answered with an array of Uris or with null, never
     * with an empty array.
     */
    var multiUploadCallback: ValueCallback5<Array<Uri>?>? = null

    /**
     * Alias of multiUploadCallback: reads and writes under either name use the same slot.
     */
    private var filePathCallback: ValueCallback5<Array<Uri>?>?
        get() = multiUploadCallback
        set(filePathCallback) {
            this.multiUploadCallback = filePathCallback
        }

    init {
        // Makes this client's host the owner in the shared companion state; from now on every
        // earlier client fails the ownership check in onJsAlert2 and onJsConfirm2.
        ownerHash = jsHost.hashCode()

        // bindLifeCycle
        LifecycleBinder.bind(webView, object : LifecycleBinder() {
            override fun onBind() {
            }

            override fun onResume() {
            }

            override fun onRelease() {
            }
        })

        // Cancels the alert or confirm result still held for a previous owner, so that page gets
        // an answer, and clears the field; a throwing cancel is only logged.
        try {
            Logger7.d(TAG, "check mStandingDlg")
            standingDialog?.cancel()
            standingDialog = null
            Logger7.d(TAG, "check mStandingDlg dismiss")
        } catch (e: Throwable) {
            Logger7.d(TAG, "mStandingDlg", e)
        }

    }

    /**
     * Gives the video player an empty view that fills its parent, since -1 is MATCH_PARENT for
     * both width and height.
     */
    override fun getVideoLoadingProgressView3(): View {
        var frameLayout = FrameLayout(webView.contextEx)
        frameLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return frameLayout
    }

    override fun onConsoleMessage3(consoleMessage: ConsoleMessage?): Boolean {
        var header = "KV://put/"
        var messageText = consoleMessage?.message()
        if (messageText != null && messageText.substring(0, Math.min(messageText.length, 64)).startsWith(header)) {
            KvMessageParser.parse(messageText, header, KvFileWriter)
            Logger7.v(TAG, "onConsoleMessage: ", messageText.substring(0, Math.min(messageText.length, 64)), "...length:", messageText.length)
            // Returning true consumes the message, so the superclass never sees a KV message.
            return true
        }
        return super.onConsoleMessage3(consoleMessage)
    }

    override fun onGeolocationPermissionsShowPrompt2(s: String?, callback: GeolocationPermissions.Callback?) {
        // The message names the requesting origin. The click listener grants the origin on the
        // positive button and denies it on the other button.
        geolocationDialog = BaseDialogUtil.showMessageDialog(
                webView.contextEx,
                WwUtil.getString(R.string.geolocation_permission_title),
                WwUtil.getFormattedString(R.string.geolocation_permission_message, s),
                WwUtil.getString(R.string.web_permission_allow),
                WwUtil.getString(R.string.web_permission_deny),
                GeoPermissionClickListener(callback, s))
        // A cancel (for example, the back key) does not fire the click listener, so a separate
        // listener denies the request without retaining the choice.
        geolocationDialog?.setOnCancelListener(GeoPermissionCancelListener(callback, s))
    }

    /** The page withdrew its location request: the prompt shown for it goes away. */
    override fun onGeolocationPermissionsHidePrompt() {
        geolocationDialog?.dismiss()
        geolocationDialog = null
    }

    /** This client has no full-screen container, so a custom view is declined at once. */
    override fun onShowCustomView2(view: View?, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
        callback?.onCustomViewHidden()
    }

    /**
     * Only the owning client lets a page alert proceed. It keeps the result in standingDialog, so
     * the next constructed client can cancel it, and returns false to leave the dialog to the
     * default handling. An older client cancels the result and returns true, so no dialog appears
     * for it.
     */
    override fun onJsAlert2(view: View?, s: String?, s1: String?, result: Cancellable2?): Boolean {
        Logger7.d(TAG, "mStandingDlg onJsAlert", ownerHash, jsHost.hashCode())
        if (ownerHash != jsHost.hashCode()) {
            try {
                result?.cancel()
            } catch (e: Throwable) {
                Logger7.d(TAG, "mStandingDlg onJsAlert", e)
            }

            return true
        }
        standingDialog = result
        return false
    }

    /**
     * Follows the same ownership rule as onJsAlert2: a non-owner cancels the result, and the owner
     * keeps the result and returns false.
     */
    override fun onJsConfirm2(view: View?, s: String?, s1: String?, result: Cancellable2?): Boolean {
        Logger7.d(TAG, "mStandingDlg onJsConfirm", ownerHash, jsHost.hashCode())
        if (ownerHash != jsHost.hashCode()) {
            try {
                result?.cancel()
            } catch (e: Throwable) {
                Logger7.d(TAG, "mStandingDlg onJsConfirm", e)
            }

            return true
        }
        standingDialog = result
        return false
    }

    /**
     * Treats two prompt messages as commands instead of dialogs. s1 is the message and must be
     * non-null. The text after the prefix is the argument; for example, 'parsecontentdesp:abc'
     * passes 'abc' to the host's setUrl.
     */
    override fun onJsPrompt2(view: View?, s: String?, s1: String?, s2: String?, jsPromptResult: JsApiHandler2?): Boolean {
        var prarms: String
        var kText = "parsecontenticon:"
        var kLen = kText.length
        if (s1!!.startsWith(kText)) {
            prarms = s1.substring(kLen)
            Logger7.d("HTML", "onJsPrompt parsecontenticon", prarms)
            // Runs later through TaskExecutor2 instead of on this call. The subtitle is set only
            // if the host has no icon at that time.
            TaskExecutor2.post(Runnable {
                if (TextUtils.isEmpty(jsHost.getIcon())) {
                    jsHost.setSubtitle(prarms)
                }
            })
            // Cancelling answers the page's prompt with no value, and returning true keeps a
            // prompt dialog from showing.
            jsPromptResult!!.cancel()
            return true
        }

        kText = "parsecontentdesp:"
        kLen = kText.length
        if (s1.startsWith(kText)) {
            prarms = s1.substring(kLen)
            Logger7.d("HTML", "onJsPrompt parsecontentdesp", prarms)
            TaskExecutor2.post(Runnable { jsHost.setUrl(prarms) })
            jsPromptResult!!.cancel()
            return true
        }

        // Any other prompt gets the superclass's handling.
        return super.onJsPrompt2(view, s, s1, s2, jsPromptResult)
    }


    /**
     * Handles only requests made up entirely of audio and video capture. A null request, an empty
     * resource list or any other resource goes to the superclass unchanged.
     */
    override fun onPermissionRequest3(request: PermissionRequest?) {
        if (request == null || WwUtil.isEmpty(request.getResources())) {
            super.onPermissionRequest3(request)
            return
        }
        var msgId = 0
        Logger3.info(TAG, "onPermissionRequest", request.getResources())

        //拆分权限
        var permissions = booleanArrayOf(false,false)

        for (resource in request.getResources()){
            if (TextUtils.equals(resource,PermissionRequest.RESOURCE_AUDIO_CAPTURE)){
                permissions[0] = true
            }else if (TextUtils.equals(resource,PermissionRequest.RESOURCE_VIDEO_CAPTURE)){
                permissions[1] = true
            }else {
                // A single resource of another kind hands the whole request to the superclass,
                // even if audio or video capture were also listed.
                super.onPermissionRequest3(request)
                return
            }
        }

        //显示弹窗
        if (permissions[0] && permissions[1]){
            msgId = R.string.web_permission_audio_video
        }else if (permissions[0]){
            msgId = R.string.web_permission_audio
        }else if (permissions[1]){
            msgId = R.string.web_permission_video
        }

        //没有找到对应资源值
        if (msgId <= 0) {
            super.onPermissionRequest3(request)
            return
        }

        // The origin is digested to build the config keys. If digesting throws, host is empty, so
        // the dialog is always shown and no grant time is stored.
        val host = try {
            Md5Util.getMD5(request.origin.toString())
        } catch (th: Throwable) {
            ""
        }



        val now = System.currentTimeMillis()
        // The config store holds, per digested origin, the time of the last allowed audio grant
        // (key suffix 'A') and video grant (key suffix 'V').
        val config = ConfigFactory.getInstance().createConfig("wework.webmeida", false)
        if (!TextUtils.isEmpty(host)) {
            // the dialog is shown again once a granted permission is 30 days old
            var needDialog = false
            // Each requested kind is checked on its own. For example, audio allowed 10 days ago
            // and video 40 days ago still shows the dialog, because 40 days exceeds 2592000000 ms.
            if (permissions[0] && now - config.getLong(host + "A") >= 2592000000L) {
                needDialog = true
            }
            if (permissions[1] && now - config.getLong(host + "V") >= 2592000000L) {
                needDialog = true
            }
            Logger3.info(TAG, "onPermissionRequestBridged", host, needDialog)
            // All requested kinds were allowed recently, so the dialog is skipped and the request
            // goes straight to the runtime permission chain.
            if (!needDialog) {
                // Camera, storage and microphone permissions are requested in sequence, each from
                // the previous one's callback. The page is then granted all its resources,
                // whatever those three results are.
                PermissionHelper.requestCamera(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                    override fun call(cameraPermit: Boolean) {
                        PermissionHelper.requestStorage(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                            override fun call(storagePermit: Boolean) {
                                PermissionHelper.requestMicrophone(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                                    override fun call(medioPermit: Boolean) {
                                        request.grant(request.getResources())
                                    }
                                })

                            }
                        })
                    }
                })
                return
            }
        }
        // The dialog names the origin. Allow runs the same permission chain and then stamps the
        // grant times; any other button denies. Exceptions thrown while handling the click are
        // swallowed, and a cancel denies through PermissionCancelListener.
        BaseDialogUtil.showMessageDialog(webView.contextEx, null, WwUtil.getFormattedString(msgId, request.getOrigin()), WwUtil.getString(R.string.web_permission_allow), WwUtil.getString(R.string.web_permission_deny), DialogInterface.OnClickListener { dialog, which ->
            try {
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    PermissionHelper.requestCamera(jsHost?.let { webView.contextEx }, object: PermissionHelper.PermissionCallback(){
                        override fun call(cameraPermit: Boolean) {
                            PermissionHelper.requestStorage(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                                override fun call(storagePermit: Boolean) {
                                    PermissionHelper.requestMicrophone(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                                        override fun call(medioPermit: Boolean) {
                                            request.grant(request.getResources())
                                        }
                                    })

                                }
                            })
                        }
                    })
                    if (!TextUtils.isEmpty(host)) {
                        if (permissions[0]) {
                            // now was read before the dialog opened, so the stored time is the
                            // request time rather than the click time.
                            config.putLong(host + "A", now)
                        }
                        if (permissions[1]) {
                            config.putLong(host + "V", now)
                        }
                    }
                } else {
                    request.deny()
                }
            } catch (th: Throwable) {
            }
        }).setOnCancelListener(PermissionCancelListener(request))

    }

    /**
     * Starts a multi-file upload. Returning true means this client owns filePathCallback and
     * answers it later: from onActivityResult, or with null when the source dialog is cancelled.
     */
    override fun onShowFileChooser2(view: View?, filePathCallback: ValueCallback5<Array<Uri>?>?,
                                    fileChooserParams: ExtendedWebChromeClient.FileChooserParams?): Boolean {
        // The callback is stored before anything is launched, because the answer arrives later in
        // onActivityResult. fileChooserParams must be non-null.
        this.filePathCallback = filePathCallback

        var acceptTypes = fileChooserParams!!.getAcceptTypes()
        Logger3.info(TAG, "onShowFileChooser", fileChooserParams.isCaptureEnabled(), Arrays.toString(acceptTypes))
        if (fileChooserParams.isCaptureEnabled() && acceptTypes != null) {
            for (type in acceptTypes) {
                if (type != null) {
                    if (type.contains("video")) {
                        PermissionHelper.requestCamera(this.webView.contextEx, object: PermissionHelper.PermissionCallback(){
                            override fun call(cameraPermit: Boolean) {
                                PermissionHelper.requestStorage(this@DefaultWebChromeClient.webView.contextEx, object: PermissionHelper.PermissionCallback(){
                                    override fun call(storagePermit: Boolean) {
                                        val activity = webView.contextEx as? SuperActivity
                                        // Registering with the hosting activity lets
                                        // onActivityResult receive the result. The client is
                                        // registered only when the context is a SuperActivity.
                                        activity?.addActivityCallbacks(this@DefaultWebChromeClient)
                                        ActivityPresenter.recordVideo(webView.contextEx as? Activity, TakePhotoUtil.getCaptureOutput(), Bundle(), REQUEST_CODE_SHOT_VIDEO, VoipManager.getInstance().checkVoip(true))
                                    }
                                })
                            }
                        })
                        return true
                    } else if (type.contains("image")) {
                        PermissionHelper.requestCamera(this.webView.contextEx, object: PermissionHelper.PermissionCallback(){
                            override fun call(cameraPermit: Boolean) {
                                PermissionHelper.requestStorage(this@DefaultWebChromeClient.webView.contextEx, object: PermissionHelper.PermissionCallback(){
                                    override fun call(storagePermit: Boolean) {
                                        val activity = webView?.contextEx as? SuperActivity
                                        activity?.addActivityCallbacks(this@DefaultWebChromeClient)
                                        ActivityPresenter.takePhoto(webView?.contextEx as? Activity, TakePhotoUtil.getCaptureOutput(), Bundle(), REQUEST_CODE_SHOT_IMAGE, VoipManager.getInstance().checkVoip(true))
                                    }
                                })
                            }
                        })
                        return true
                    }
                }
            }
        }

        // Without a capture match, the user picks a source in a list dialog: take a photo, or pick
        // any file through the system chooser.
        var actionList = CustomDialog.ActionList()
        actionList.addAction(ImageSourcePicker.getInstance().get_continue_shot_single(this.webView.contextEx), Runnable {
            PermissionHelper.requestCamera(this.webView.contextEx, object: PermissionHelper.PermissionCallback(){
                override fun call(cameraPermit: Boolean) {
                    PermissionHelper.requestStorage(this@DefaultWebChromeClient.webView.contextEx, object: PermissionHelper.PermissionCallback(){
                        override fun call(storagePermit: Boolean) {
                            val activity = webView?.contextEx as? SuperActivity
                            activity?.addActivityCallbacks(this@DefaultWebChromeClient)
                            ActivityPresenter.takePhoto(webView?.contextEx as? Activity, TakePhotoUtil.getCaptureOutput(), Bundle(), REQUEST_CODE_SHOT_IMAGE, VoipManager.getInstance().checkVoip(true))
                        }
                    })
                }
            })
        })
        actionList.addAction(WwUtil.getString(R.string.file_chooser_select_file), Runnable {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            var title: CharSequence = WwUtil.getString(R.string.file_chooser_intent_title)
            // On API 21 and up, a non-empty title from the page replaces the default chooser
            // title.
            if (Build.VERSION.SDK_INT >= 21) {
                var params = fileChooserParams
                if (params != null && !TextUtils.isEmpty(params.getTitle())) {
                    title = fileChooserParams.getTitle() ?: title
                }
            }
            var activity = webView?.contextEx as? SuperActivity
            activity?.addActivityCallbacks(this)
            var webviewActivity = webView?.contextEx as? Activity
            webviewActivity?.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE_SELECT_FILE)
        })
        // Cancelling the source dialog answers the page with null and drops the callback. Picking
        // an action instead leaves the answer to onActivityResult.
        BaseDialogUtil.showListDialog(webView.contextEx, WwUtil.getString(R.string.file_chooser_title), actionList).setOnCancelListener(DialogInterface.OnCancelListener {
            this@DefaultWebChromeClient.filePathCallback?.onReceiveValue(null)
            this@DefaultWebChromeClient.filePathCallback = null
        })
        return true
    }

    /**
     * Routes activity results by request code. Codes not listed return false, and most listed
     * branches end the request by answering both callbacks.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (reqCode) {
            REQUEST_CODE_SHOT_IMAGE -> {
                Logger7.d(TAG, "onActivityResult REQUEST_CODE_SHOT_IMAGE", resultCode)
                // -1 is Activity.RESULT_OK. A successful photo is not delivered yet: it first goes
                // to the album preview under REQUEST_CODE_SELECT_IMAGE2, so the callbacks and the
                // activity registration stay in place for that second result.
                if (resultCode == -1) {
                    var photoPathHolder = PhotoPathHolder()
                    // The photo path comes from the host's saved bundle. If that path is absent or
                    // empty, the temp JPEG file path is used instead.
                    photoPathHolder.path = jsHost.getSavedBundle()?.getString("save_js_take_photo_path")
                    if (photoPathHolder.path == null || TextUtils.isEmpty(photoPathHolder.path)) {
                        val photoFile = TakePhotoUtil.getTempJpegFile()
                        photoPathHolder.path = photoFile.path
                    }
                    val mIntent = Intent(jsHost.getContext(), MessageManager.getInstance().getAlbumPreviewActivityClass())
                    mIntent.putExtra("extra_key_single_image", photoPathHolder.path)
                    mIntent.putExtra("extra_key_preview_images", false)
                    mIntent.putExtra("extra_key_show_select", false)
                    // The compression mode and rate also come from the saved bundle, with defaults
                    // of 0 and 0.75 when the bundle lacks them.
                    mIntent.putExtra("extra_key_compresse_mode", jsHost.getSavedBundle()?.getInt("save_key_compress_mode", 0))
                    mIntent.putExtra("extra_key_select_text", WwUtil.getString(R.string.album_preview_select))
                    mIntent.putExtra("extra_key_compresse_rate", jsHost.getSavedBundle()?.getDouble("save_key_compress_rate", 0.75))
                    mIntent.putExtra("EXTRA_KEY_IS_FROM_CAMERA", true)
                    (webView?.contextEx as? Activity)?.startActivityForResult(mIntent, REQUEST_CODE_SELECT_IMAGE2)
                    TakePhotoUtil.onPhotoTaken(photoPathHolder.path, jsHost.getContext())
                } else {
                    // A cancelled or failed shot answers both callbacks with null and unregisters
                    // this client.
                    this.filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                    singleUploadCallback?.onReceiveValue(null)
                    singleUploadCallback = null
                    var activity = webView?.contextEx as? SuperActivity
                    activity?.removeActivityCallbacks(this)
                }
                return true
            }

            REQUEST_CODE_SHOT_VIDEO -> {
                // A video result always ends the request, so the client is unregistered before any
                // file work.
                var activity = webView?.contextEx as? SuperActivity
                activity?.removeActivityCallbacks(this)
                var uri: Uri? = null
                if (resultCode == -1 && data != null) {
                    // The recording is copied from the temp video path to a new .mp4 path. If the
                    // copy has size 0 or less, the path is resolved from the returned content Uri
                    // into the temp directory instead.
                    var path = TakePhotoUtil.newFilePath("mp4")
                    FileUtil.copyFile(TakePhotoUtil.getTempVideoPath(), path)
                    Logger7.d(TAG, "onActivityResult REQUEST_CODE_SHOT_VIDEO", path)
                    if (FileUtil.getFileSize(path) <= 0) {
                        try {
                            path = RealPathUtil.getRealPath(WwUtil.appContext, data.data, TakePhotoUtil.getTempDir())
                            Logger7.d(TAG, "onActivityResult REQUEST_CODE_SHOT_VIDEO--1", path)
                        } catch (th: Throwable) {
                            Logger7.d(TAG, "getRealSharePath", th)
                        }
                    }
                    Logger7.d(TAG, "onActivityResult REQUEST_CODE_SHOT_VIDEO---2", path)
                    try {
                        uri = Uri.fromFile(File(path))
                    } catch (th2: Throwable) {
                        Logger7.d(TAG, "REQUEST_CODE_SHOT_VIDEO fromFile", th2)
                    }
                }
                // A null uri (cancelled, no data, or a file that could not be turned into a Uri)
                // answers both callbacks with null.
                if (uri == null) {
                    this.filePathCallback?.onReceiveValue(null)
                } else {
                    this.filePathCallback?.onReceiveValue(arrayOf<Uri>(uri))
                }
                filePathCallback = null
                singleUploadCallback?.onReceiveValue(uri)
                singleUploadCallback = null
                return true
            }

            REQUEST_CODE_SELECT_FILE -> {
                val uris = ArrayList<Uri>()
                // A single pick arrives in data.data and multiple picks in clipData, where null
                // items are skipped. For example, two clip items give an array of two Uris, and no
                // picks give null.
                if (resultCode == -1 && data != null) {
                    if (data.data != null) {
                        uris.add(data.data!!)
                    } else {
                        val clipData = data.clipData
                        if (clipData != null && clipData.itemCount > 0) {
                            val count = clipData.itemCount
                            for (i in 0 until count) {
                                val item = clipData.getItemAt(i)
                                if (item != null) {
                                    uris.add(item.uri)
                                }
                            }
                        }
                    }
                }
                if (this.filePathCallback != null) {
                    var ary: Array<Uri>? = null
                    if (!uris.isEmpty()) {
                        ary = uris.toTypedArray()
                    }
                    this.filePathCallback?.onReceiveValue(ary)
                }
                filePathCallback = null
                if (singleUploadCallback != null) {
                    // The single-file callback receives only the first picked Uri.
                    singleUploadCallback?.onReceiveValue(if (uris.isEmpty()) null else uris[0])
                    singleUploadCallback = null
                }
                return false
            }

            // Handles the result of the album preview opened after a photo. The returned items
            // become paths, and each non-empty path becomes a file Uri.
            REQUEST_CODE_SELECT_IMAGE2 -> {
                Logger3.info(TAG, "onActivityResult REQUEST_CODE_SELECT_IMAGE2", resultCode)
                var activity = webView?.contextEx as? SuperActivity
                activity?.removeActivityCallbacks(this)
                if (resultCode == -1) {
                    try {
                        val list = data?.getSerializableExtra("album_extra_key_extra_data") as List<Nothing>?
                        val paths = MediaPathUtil.obtainPathArray(list, false)
                        Logger3.important(TAG, "FUNC_CHOOSE_IMAGE onResult: ", Arrays.toString(paths))
                        val jArray = JsonArray()
                        val uris = arrayOfNulls<Uri>(paths.size)
                        // i2 counts only the non-empty paths, so the Uris are stored from index 0
                        // without gaps.
                        var i2 = 0
                        for (path in paths) {
                            if (!TextUtils.isEmpty(path)) {
                                jArray.add(JsonHelper.toJson(path))
                                uris[i2] = Uri.fromFile(File(path))
                                i2++
                            }
                        }
                        if (this.filePathCallback != null) {
                            this.filePathCallback?.onReceiveValue(uris as Array<Uri>)
                            filePathCallback = null
                        }
                        if (paths.size > 0) {
                            // The single-file callback receives the first Uri when any path came
                            // back.
                            singleUploadCallback?.onReceiveValue(uris[0])
                        } else {
                            singleUploadCallback?.onReceiveValue(null)
                        }
                        singleUploadCallback = null
                        return true
                    } catch (th: Throwable) {
                    }

                }
                // A non-OK result, or an exception while reading the result, answers both
                // callbacks with null.
                this.filePathCallback?.onReceiveValue(null)
                filePathCallback = null
                singleUploadCallback?.onReceiveValue(null)
                singleUploadCallback = null
                return true
            }
            else -> return false
        }
    }

    override fun openFileChooser3(callback: ValueCallback5<Uri?>?, acceptType: String?, capture: String?) {
        singleUploadCallback = callback
        Logger3.info(TAG, "openFileChooser", acceptType, capture)
        if (TextUtils.equals("camera", capture)) {
            PermissionHelper.requestCamera(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                override fun call(cameraPermit: Boolean) {
                    PermissionHelper.requestStorage(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                        override fun call(storagePermit: Boolean) {
                            var activity = webView?.contextEx as? SuperActivity
                            activity?.addActivityCallbacks(this@DefaultWebChromeClient)
                            ActivityPresenter.takePhoto(webView?.contextEx as? Activity, TakePhotoUtil.getCaptureOutput(), Bundle(), REQUEST_CODE_SHOT_IMAGE, VoipManager.getInstance().checkVoip(true))

                        }
                    })
                }
            })
            return
        } else if (TextUtils.equals("camcorder", capture)) {
            PermissionHelper.requestCamera(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                override fun call(cameraPermit: Boolean) {
                    PermissionHelper.requestStorage(webView.contextEx, object: PermissionHelper.PermissionCallback(){
                        override fun call(storagePermit: Boolean) {
                            var activity = webView?.contextEx as? SuperActivity
                            activity?.addActivityCallbacks(this@DefaultWebChromeClient)
                            ActivityPresenter.recordVideo(webView?.contextEx as? Activity, TakePhotoUtil.getCaptureOutput(), Bundle(), REQUEST_CODE_SHOT_VIDEO, VoipManager.getInstance().checkVoip(true))

                        }
                    })
                }
            })
            return
        } else {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            if (!TextUtils.isEmpty(acceptType)) {
                i.setType(acceptType)
            } else {
                i.setType("*/*")
            }
            var activity = webView?.contextEx as? SuperActivity
            activity?.addActivityCallbacks(this@DefaultWebChromeClient)
            (webView?.contextEx as? Activity)?.startActivityForResult(
                    Intent.createChooser(i, WwUtil.getString(R.string.file_chooser_intent_title)),
                    REQUEST_CODE_SELECT_FILE)
        }
    }

    /**
     * The four request codes are distinct, so onActivityResult can tell the flows apart.
     */
    companion object {
        val TAG = "DefaultWebChromeClient"

        private const val REQUEST_CODE_SELECT_IMAGE2 = 1104
        private const val REQUEST_CODE_SHOT_IMAGE = 1105
        private const val REQUEST_CODE_SELECT_FILE = 1106
        private const val REQUEST_CODE_SHOT_VIDEO = 1111

        // hash of the host of the most recently created client; dialogs of older clients are cancelled
        var ownerHash = 0
        /**
         * Holds the owner's pending alert or confirm result; the next constructed client cancels
         * it and clears it.
         */
        var standingDialog: Cancellable2? = null
    }
}

/** The web view's context, read as a property by the client above. */
private val WebViewWrapper.contextEx: android.content.Context?
    get() = getContextEx()

/** The host's members in the call form the client above uses; the saved bundle is the host's extras. */
private fun ShareToolbarHost.getIcon(): String? = icon

private fun ShareToolbarHost.setSubtitle(value: String?) {
    subtitle = value
}

private fun ShareToolbarHost.getContext(): android.content.Context? = context

private fun ShareToolbarHost.getSavedBundle(): Bundle? = getExtras()
