/*
 * Opens a preview screen chosen by the attachment's type and, for certain results, passes the
 * previewed item back through a stored callback. show records the context and callback, then
 * dispatches to a launcher. Most launchers store the item in currentItem, register
 * activityResultCallback on the SuperActivity and start a screen under one of three request codes.
 * The listener uses the request code and the returned data to decide whether to invoke callback
 * with currentItem. It then unregisters itself and clears context and currentItem. All of this
 * state lives in one singleton, so a new show call replaces the previous call's context and
 * callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonImagePagerActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.ImageEncryptPack
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.FileDownloadPreviewActivity_EditResult

/**
 * 消息预览类
 */
object MessagePreviewLauncher {
    private const val REQUEST_CODE_FILE = 10000
    private const val REQUEST_CODE_HOME_SCHOOL = 10001
    private const val REQUEST_CODE_IMAGE = 10002
    /**
     * Set by show and cleared once a result arrives. It must be a SuperActivity for the listener
     * to be registered and later removed.
     */
    private var context: Context? = null
    /**
     * Readable from outside but set only by show. clearActivityCallback does not reset it, so it
     * keeps the last caller's callback.
     */
    var callback: ((AttachItem?) -> Unit)? = null
        private set
    /**
     * The item passed to callback on a qualifying result; each launcher sets it just before
     * starting its screen.
     */
    private var currentItem: AttachItem? = null

    private val activityResultCallback = object : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            // Any non-OK result, such as a cancel, unregisters the listener and clears state
            // without invoking callback, and returns true.
            if (Activity.RESULT_OK != resultCode) {
                clearActivityCallback()
                return true
            }
            var forbidRemove = false
            try {
                when (requestCode) {
                    REQUEST_CODE_FILE -> {
                        try {
                            // The edit result's deleted flag decides whether callback fires. A
                            // missing extra or a read exception is swallowed and leaves callback
                            // uninvoked.
                            val responseData = data?.getParcelableExtra<FileDownloadPreviewActivity_EditResult>(
                                "result_key_edit_result")
                            if (responseData?.deleted == true) {
                                callback?.invoke(currentItem)
                            }
                        } catch (ignore: Exception) {
                        }
                        forbidRemove = true
                    }
                    // Any OK result here invokes callback. That includes results from the video
                    // preview, which is launched under this same request code.
                    REQUEST_CODE_HOME_SCHOOL -> {
                        callback?.invoke(currentItem)
                        forbidRemove = true
                    }
                    REQUEST_CODE_IMAGE -> {
                        // Callback is invoked only when the pager hands back no image urls, or no
                        // array at all.
                        if (WwUtil.isArrayEmpty(CommonImagePagerActivity.getImageUrlsFromIntent(data))) {
                            callback?.invoke(currentItem)
                        }
                    }
                }
            } finally {
                clearActivityCallback()
            }
            // Returns true for the file and home-school codes, and false for the image code and
            // for any unrecognised code.
            return forbidRemove
        }
    }

    /**
     * callback is left in place. The listener, context and currentItem are cleared.
     */
    private fun clearActivityCallback() {
        (context as? SuperActivity)?.removeActivityCallbacks(activityResultCallback)
        // The listener is removed first because removing it needs the activity held in context.
        context = null
        currentItem = null
    }

    // Counts the items before pos whose image url is not empty
    private fun countValidItems(items: ArrayList<AttachItem>?, pos: Int): Int {
        if (items == null) {
            return 0
        }
        var count = 0
        // The range is capped at the list size, so a pos past the end counts every item. For
        // example, urls [a, "", b, c] with pos 3 check indices 0 to 2 and give 2.
        for (i in 0 until minOf(items.size, pos)) {
            if (!StringUtil.isEmpty(items[i].imagePreviewUrl)) {
                count++
            }
        }
        return count
    }

    /**
     * Collects the names that are not empty, in list order; a null list gives an empty array.
     */
    private fun getNonEmptyNames(items: ArrayList<AttachItem>?): Array<String> {
        val array = arrayListOf<String>()
        if (items == null) {
            return array.toTypedArray()
        }
        items.forEach {
            val name = it.name
            if (!StringUtil.isEmpty(name)) {
                array.add(name)
            }
        }
        return array.toTypedArray()
    }

    /**
     * Returns the index of the first entry equal to the item's imagePreviewUrl, so duplicate urls
     * resolve to the earliest one. With no match it falls back to 0, the pager's first page.
     */
    private fun indexOfItem(items: Array<String>, currentItem: AttachItem): Int {
        items.forEachIndexed { index, s ->
            if (s == currentItem.imagePreviewUrl) {
                return index
            }
        }
        return 0
    }

    fun getDescriptionArray(items: ArrayList<AttachItem>?): Array<String> {
        return getDescriptions(items).toTypedArray()
    }

    /**
     * Collects imagePreviewUrl values and skips empty ones; these become the image pager's url
     * list. Positions in this list therefore drift from positions in items whenever an item has no
     * url.
     */
    fun getDescriptions(items: ArrayList<AttachItem>?): List<String> {
        val array = arrayListOf<String>()
        if (items == null) {
            return array
        }
        items.forEach { item: AttachItem ->
            val desc = item.imagePreviewUrl
            if (!StringUtil.isEmpty(desc)) {
                array.add(desc)
            }
        }
        return array
    }

    fun show(context: Context, currentItem: AttachItem?, items: ArrayList<AttachItem>?, allowEdit: Boolean = false, allowShare: Boolean = false, callback: ((item: AttachItem?) -> Unit)? = null) {
        // Both are stored before the type check, so they stay set even when the call returns
        // without launching anything.
        this.context = context
        this.callback = callback
        when {
            // An item that matches none of the branches below is also ignored and no screen is
            // launched.
            currentItem == null || context !is SuperActivity -> return
            currentItem is LocalFileItem -> {
                val descriptions = getDescriptionArray(items)
                val names = getNonEmptyNames(items)
                // An item with thumbnail bytes is opened by file id through openImageFile. That
                // path registers no listener, so no result handling or callback follows.
                if (!WwUtil.isBytesEmpty(currentItem.thumbnailBytes)) {
                    openImageFile(currentItem)
                } else if (WwUtil.isListEmpty(items) || WwUtil.isArrayEmpty(descriptions)) {
                    showSingleImage(context, currentItem, allowEdit)
                } else if (descriptions.size > 1 && WwUtil.isArrayEmpty(names)) {
                    items?.apply {
                        val pos = indexOfItem(descriptions, currentItem)
                        // The gallery is launched with fixed flags, so allowEdit does not reach
                        // it.
                        showImageGallery(context, currentItem, descriptions, pos)
                    }
                } else {
                    showSingleImage(context, currentItem, allowEdit)
                }
            }
            currentItem is VideoItem -> {
                showVideoPreview(context, currentItem, allowEdit, allowShare)
            }
            currentItem is CloudFileMessageItem -> {
                showMsgItemPreview(context, currentItem, allowEdit)
            }
            currentItem is FileMessageItem2 -> {
                showFilePreview(context, currentItem, allowEdit)
            }
            currentItem is HomeSchoolItem -> {
                showHomeSchoolPreview(context, currentItem)
            }
            currentItem is DocItem -> {
                showDocPreview(context, currentItem)
            }
        }
    }

    private fun showFilePreview(context: SuperActivity, currentItem: FileMessageItem2, allowEdit: Boolean) {
        // The file item is wrapped as a rich file message inside a raw message. buildTemp then
        // turns that into the message item the file download preview screen takes.
        val fileMessage = WwRichmessage.FileMessage().apply {
            fileName = StringUtil3.toBytes(currentItem.displayName)
            size = FileUtil.getFileSize(currentItem.fileName)
            fileId = StringUtil3.toBytes(currentItem.fileKey)
            md5 = StringUtil3.toBytes(currentItem.path)
        }
        val rawMsg = WwMessage.Message().apply {
            content = MessageNano.toByteArray(fileMessage)
            contentType = 20
        }
        val msg = Message.NewMessage().apply {
            setInfo(rawMsg)
        }
        val msgItem = MessageManager.get().buildTemp(msg.getInfo())
        MessagePreviewLauncher.currentItem = currentItem
        context.addActivityCallbacks(activityResultCallback)
        // The result comes back under REQUEST_CODE_FILE, where the returned edit result's deleted
        // flag decides whether callback fires.
        FileDownloadManager.get().startActivityForResult_FileDownloadPreviewActivity(context,
            REQUEST_CODE_FILE, 13, msgItem, true, true,
            allowEdit, "", (MK.service(IAccount::class.java) as IAccount).getVid())
    }

    private fun showMsgItemPreview(context: SuperActivity, currentItem: CloudFileMessageItem, allowEdit: Boolean) {
        MessagePreviewLauncher.currentItem = currentItem
        context.addActivityCallbacks(activityResultCallback)
        FileDownloadManager.get().startActivityForResult_FileDownloadPreviewActivity(context,
            REQUEST_CODE_FILE, 13, currentItem.msgItem, true, true,
            allowEdit, "", (MK.service(IAccount::class.java) as IAccount).getVid())
    }

    private fun showHomeSchoolPreview(context: SuperActivity, currentItem: HomeSchoolItem) {
        MessagePreviewLauncher.currentItem = currentItem
        val intent = WebNavigator.get().createHomeSchoolSendMsgJsWebActivity(context,
            currentItem.url,
            currentItem.params)
        context.addActivityCallbacks(activityResultCallback)
        WwUtil.startActivityForResult(context, REQUEST_CODE_HOME_SCHOOL, intent)
    }

    private fun showImageGallery(context: SuperActivity, currentItem: LocalFileItem, descriptions: Array<String>, pos: Int) {
        // With no urls the call returns before touching currentItem or registering the listener.
        if (descriptions.isEmpty()) {
            return
        }
        MessagePreviewLauncher.currentItem = currentItem
        context.addActivityCallbacks(activityResultCallback)
        MessageManager.get().startCommonImagePagerActivity(context,
            REQUEST_CODE_IMAGE, descriptions, arrayOf<ImageEncryptPack>(), pos, false, true, false)
    }

    private fun showSingleImage(context: SuperActivity, currentItem: LocalFileItem, allowEdit: Boolean) {
        // Only the current item's url is passed, at index 0, so the pager never sees the rest of
        // the list.
        val urls = arrayOf(currentItem.imagePreviewUrl)
        val encryptPacks = arrayOf<ImageEncryptPack>()
        MessagePreviewLauncher.currentItem = currentItem
        context.addActivityCallbacks(activityResultCallback)
        MessageManager.get().startCommonImagePagerActivity(context,
            REQUEST_CODE_IMAGE,
            urls, encryptPacks,
            0,
            allowEdit, true, true)
    }

    private fun showVideoPreview(context: SuperActivity, currentItem: VideoItem, allowEdit: Boolean, allowShare: Boolean) {
        // The video fields are packed into a video message, which previewVideoForCollection
        // receives alongside the same values passed as separate arguments.
        val videoMessage = WwRichmessage.VideoMessage().apply {
            aesKey = StringUtil3.toBytes(currentItem.aesKey)
            size = FileUtil.getFileSize(currentItem.videoUrl)
            url = StringUtil3.toBytes(currentItem.videoUrl)
            videoId = StringUtil3.toBytes(currentItem.videoId)
            videoDuration = currentItem.duration
            previewImgUrl = StringUtil3.toBytes(currentItem.previewImgUrl)
            size = currentItem.size
        }
        val rawMsg = WwMessage.Message().apply {
            content = MessageNano.toByteArray(videoMessage)
            contentType = 22
        }
        MessagePreviewLauncher.currentItem = currentItem
        context.addActivityCallbacks(activityResultCallback)
        // The request code passed here is REQUEST_CODE_HOME_SCHOOL, so any OK result from this
        // screen invokes callback.
        MessageManager.get().previewVideoForCollection(context, videoMessage, 1,
            22, allowShare,
            currentItem.sourceId,
            currentItem.videoId,
            currentItem.videoUrl,
            currentItem.previewImgUrl,
            ByteUtil.toUtf8Bytes(currentItem.aesKey),
            allowEdit, REQUEST_CODE_HOME_SCHOOL)
    }

    private fun showDocPreview(context: SuperActivity, currentItem: DocItem) {
        MessagePreviewLauncher.currentItem = currentItem
        context.addActivityCallbacks(activityResultCallback)
        // No request code is passed to openDoc. The listener acts only on its three codes; for any
        // other OK result it just unregisters and clears state.
        DocTypeManager.get().openDoc(currentItem.docUrl, 0L, context)
    }

    private fun openImageFile(currentItem: LocalFileItem) {
        // The thumbnail bytes are read as a UTF-8 string and used as the single image file id,
        // shown from index 0.
        val intent = MessageManager.get().obtainIntentByImageFileIds(
            arrayOf(currentItem.thumbnailBytes.toUtf8String()), 0, false)
        WwUtil.startActivity(intent)
    }
}
