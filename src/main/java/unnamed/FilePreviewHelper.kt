/*
 * Opens a preview screen for an attachment, chosen by the item's runtime type, and later calls the
 * stored callback when that screen's result asks for it. openItem saves the context and callback,
 * then hands off to one of the open or show methods. Each method that starts a screen for a result
 * first saves the item in currentItem and registers activityResultListener on the activity. The
 * listener reads the result for its request code, may pass currentItem to callback, and then
 * unregisters itself and clears currentItem. Because callback and currentItem are single fields,
 * only one pending preview is tracked per helper, and a new openItem call replaces both.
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
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.FileDownloadPreviewActivity_EditResult
import com.tencent.weworklocal.foundation.model.Message

class FilePreviewHelper(context: Context) {

    /**
     * The three request codes must differ, because activityResultListener uses them alone to pick
     * its branch.
     */
    private val editRequestCode = 10000
    private val previewRequestCode = 10001
    private val imageRequestCode = 10002

    /**
     * Replaced on every openItem call; the listener's finally block unregisters itself from
     * whatever this holds at result time.
     */
    private var context: Context = context

    private var callback: ((AttachItem?) -> Unit)? = null
    fun getCallback() = callback

    /**
     * Set just before a screen is launched for a result, and cleared by the listener after it
     * runs, so the callback receives the item that was opened.
     */
    private var currentItem: AttachItem? = null

    fun openItem(
            context: Context,
            item: AttachItem?,
            itemList: ArrayList<AttachItem>?,
            animation: Boolean = true,
            showEdit: Boolean = false,
            resave: Boolean = false,
            callback: ((AttachItem?) -> Unit)? = null
    ) {
        // Both fields are assigned before the null and type checks, so even an early return
        // replaces the previous callback.
        this.context = context
        this.callback = callback
        if (item == null) {
            return
        }

        // must be a super activity
        if (context !is SuperActivity) {
            return
        }

        // The when has no else branch, so an item of any other type opens nothing.
        when (item) {
            is ByteImageItem -> {
                // Names come from imagePreviewUrl and the second array from imagePath, each with
                // empty values left out.
                val imageNameList = getNameArray(itemList)
                val imageUrlList = getValidStrings(itemList)

                // A non-empty fileId takes precedence over the list and is opened through an
                // intent, with no result tracking.
                if (!item.fileId.isNullOrEmpty()) {
                    openImageFile(item)
                } else if (!WwUtil.isListEmpty(itemList)
                        && !WwUtil.isArrayEmpty(imageNameList)
                        && imageNameList.size > 1
                        && WwUtil.isArrayEmpty(imageUrlList)) {
                    // This is reached only when the list has more than one non-empty
                    // imagePreviewUrl and no item has a non-empty imagePath. The start position
                    // counts the valid entries before the item: for the list [a without a URL, b
                    // with one, c with one] and the item c, the index is 2 and the position is 1.
                    if (itemList != null) {
                        openImagePager(
                                context,
                                item,
                                imageNameList,
                                countValidBefore(itemList, indexOfItem(itemList, item)),
                                animation
                        )
                    }
                } else {
                    // Otherwise a single image is shown; the animation argument of openItem is
                    // passed through as showImageOption.
                    openImage(context, item, showEdit, animation)
                }
            }
            is VideoItemData -> openVideo(context, item, showEdit, resave)
            is CloudFileItemData -> openFileItem(context, item, showEdit)
            is DetailItemTypes.FileItem -> openFileMessage(context, item, showEdit)
            is DetailItemTypes.LinkItem -> showUnsupportedLink(context, item)
            is DetailItemTypes.LinkMessageItem -> showUnsupportedArticle(context, item)
        }
    }

    /**
     * Compares items with equals. An item that is not found gives 0, so the pager then opens at
     * its first page.
     */
    fun indexOfItem(list: ArrayList<AttachItem>, item: AttachItem): Int {
        list.forEachIndexed { index, it ->
            if (it == item) return index
        }
        return 0
    }

    // 求前 n 项的有效个数
    fun countValidBefore(list: ArrayList<AttachItem>?, index: Int): Int {
        // A null list gives 0. An index past the end counts every valid entry, and an index of 0
        // or less gives 0.
        return list?.let {
            var beforeCnt = 0
            for (i in 0 until it.size) {
                if (i >= index) break
                if (!StringUtil.isEmpty(it[i].imagePreviewUrl)) {
                    beforeCnt++
                }
            }
            beforeCnt
        } ?: 0
    }

    fun getNameArray(list: ArrayList<AttachItem>?): Array<String> {
        return getNameList(list).toTypedArray()
    }

    /**
     * Keeps list order and skips empty preview URLs, so positions here line up with
     * countValidBefore. A null list gives an empty result.
     */
    fun getNameList(list: ArrayList<AttachItem>?): List<String> {
        val result = ArrayList<String>()
        list?.let {
            for (item in list) {
                val name = item.imagePreviewUrl
                if (!StringUtil.isEmpty(name)) {
                    result.add(name)
                }
            }
        }
        return result
    }

    /**
     * In openItem the result is only tested for emptiness, to decide whether the pager path
     * applies.
     */
    fun getValidStrings(list: ArrayList<AttachItem>?): Array<String> {
        val result = ArrayList<String>()
        list?.let {
            for (item in list) {
                val path = item.imagePath
                if (StringUtil.isEmpty(path)) {
                    // pass
                } else {
                    result.add(path)
                }
            }
        }
        return result.toTypedArray()
    }

    /**
     * Launches a one-entry pager at position 0, built from the item's preview URL and an empty
     * encrypt-pack array.
     */
    fun openImage(activity: SuperActivity, item: ByteImageItem, showEdit: Boolean, showImageOption: Boolean) {
        val path = arrayOf(item.imagePreviewUrl)
        val ossIds = arrayOf<ImageEncryptPack>()

        currentItem = item
        activity.addActivityCallbacks(activityResultListener)
        MessageManager.getInstance().startCommonImagePagerActivity(activity, imageRequestCode, path, ossIds, 0, showEdit, true, true, showImageOption)
    }

    fun openImagePager(activity: SuperActivity, item: ByteImageItem, array: Array<String>, pos: Int, showImageOption: Boolean) {
        // An empty array returns before any state changes, so nothing is registered and
        // currentItem keeps its value.
        if (array.isEmpty()) {
            return
        }

        currentItem = item
        activity.addActivityCallbacks(activityResultListener)
        MessageManager.getInstance().startCommonImagePagerActivity(activity, imageRequestCode, array, arrayOf(), pos, false, true, false, showImageOption)
    }

    /**
     * Builds a serialized video message from the item's fields and passes it, along with the raw
     * values, to the collection video preview under previewRequestCode.
     */
    fun openVideo(activity: SuperActivity, item: VideoItemData, showEdit: Boolean, showVideoOption: Boolean) {
        // An empty key is replaced by a new empty array, a null key stays null, and a non-empty
        // key is used as is.
        val key = item.aesKey.let { if (it != null && it.isEmpty()) ByteArray(0) else it }

        val videoMsg = WwRichmessage.VideoMessage().apply {
            aesKey = key
            size = FileUtil.getFileSize(item.localPath)
            url = StringUtil3.toBytes(item.localPath)
            videoId = StringUtil3.toBytes(item.videoId)
            videoDuration = item.duration
            previewImgUrl = StringUtil3.toBytes(item.previewImgUrl)
            size = item.fileSize
        }
        val videoMsgs = WwMessage.Message().apply {
            content = MessageNano.toByteArray(videoMsg)
            contentType = 22
        }

        currentItem = item
        activity.addActivityCallbacks(activityResultListener)
        // For the thumbnail argument, previewImgUrl is used when thumbPath is null or empty.
        MessageManager.getInstance().previewVideoForCollection(
                activity,
                videoMsg,
                1,
                22,
                showVideoOption,
                item.thumbPath.let { if (it.isNullOrEmpty()) item.previewImgUrl else item.thumbPath },
                item.videoId,
                item.localPath,
                item.previewImgUrl,
                key,
                showEdit,
                previewRequestCode
        )
    }

    /**
     * Hands the item's existing msgItem straight to the file download preview; the result comes
     * back under editRequestCode.
     */
    fun openFileItem(activity: SuperActivity, item: CloudFileItemData, showEdit: Boolean) {
        currentItem = item
        activity.addActivityCallbacks(activityResultListener)
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
                activity,
                editRequestCode,
                13,
                item.msgItem,
                true,
                true,
                showEdit,
                "",
                MK.service(IAccount::class.java).vid,
                false
        )
    }

    /**
     * Unlike openFileItem, this builds the message itself. The item's name, id and md5 are encoded
     * into a FileMessage, and the size is read from the local file at call time. The FileMessage
     * is serialized into a Message, wrapped in a NewMessage and passed through buildTemp before
     * the same preview is launched.
     */
    fun openFileMessage(activity: SuperActivity, item: DetailItemTypes.FileItem, showEdit: Boolean) {
        val fileMsg = WwRichmessage.FileMessage().apply {
            fileName = StringUtil3.toBytes(item.fileName)
            size = FileUtil.getFileSize(item.localPath)
            fileId = StringUtil3.toBytes(item.fileId)
            md5 = StringUtil3.toBytes(item.md5)
        }

        val msg = WwMessage.Message().apply {
            content = MessageNano.toByteArray(fileMsg)
            contentType = 20
        }

        val nmsg = Message.NewMessage().apply {
            setInfo(msg)
        }

        val buildMsg = MessageManager.getInstance().buildTemp(nmsg)
        currentItem = item
        activity.addActivityCallbacks(activityResultListener)
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
                activity,
                editRequestCode,
                13,
                buildMsg,
                true,
                true,
                showEdit,
                "",
                MK.service(IAccount::class.java).vid,
                false
        )
    }

    /**
     * Started through WwUtil with no request code and no listener, so callback is never called for
     * this path and currentItem is left as it was.
     */
    fun openImageFile(item: ByteImageItem) {
        val paths = arrayOf(item.fileId)
        val intent = MessageManager.getInstance().obtainIntentByImageFileIds(paths, 0, false)
        WwUtil.startActivity(intent)
    }

    /**
     * Both unsupported types show the same toast and launch nothing, so no listener is registered.
     */
    fun showUnsupportedLink(activity: SuperActivity, item: DetailItemTypes.LinkItem) {
        ToastUtil2.show(WwUtil.getString(StringRes14.previewNotSupported))
    }

    fun showUnsupportedArticle(activity: SuperActivity, item: DetailItemTypes.LinkMessageItem) {
        ToastUtil2.show(WwUtil.getString(StringRes14.previewNotSupported))
    }

    /**
     * Runs for any activity result while it is registered. For this helper's codes it returns true
     * for edit and preview and false for image; any other code also returns false.
     */
    private val activityResultListener: ActivityResultListener = ActivityResultListener { requestCode: Int, resultCode: Int, data: Intent? ->
        try {
            // A non-OK result skips the callback, but the finally block still runs, so the
            // listener is removed after the first result it sees.
            if (Activity.RESULT_OK != resultCode) return@ActivityResultListener true

            when (requestCode) {
                editRequestCode -> {
                    try {
                        // Any exception while reading the edit result is swallowed, and the branch
                        // still returns true.
                        val result: FileDownloadPreviewActivity_EditResult? = data?.getParcelableExtra("result_key_edit_result")

                        // Only an edit result flagged as deleted calls the callback.
                        if (result?.deleted == true) {
                            callback?.invoke(currentItem)
                        }
                    } catch (e: Exception) {
                    }
                    return@ActivityResultListener true
                }

                previewRequestCode -> {
                    // Any OK result from the video preview calls the callback, whatever the intent
                    // holds.
                    callback?.invoke(currentItem)
                    return@ActivityResultListener true
                }

                imageRequestCode -> {
                    // The callback runs when the returned intent yields no image URLs.
                    if (WwUtil.isArrayEmpty(CommonImagePagerActivity.getImageUrlsFromIntent(data))) {
                        callback?.invoke(currentItem)
                    }
                    return@ActivityResultListener false
                }
            }

            return@ActivityResultListener false
        } finally {
            (context as? SuperActivity)?.removeActivityCallbacks(activityResultListener)
            currentItem = null
        }
    }
}
