/*
 * Binds one enterprise-disk search result, a DiskFileItem, into a list row and wires its tap
 * actions. bindData takes one of two paths, chosen by whether the file has a non-blank
 * delOriSpaceId. Those rows show the space name and remaining time, and the space's auth value
 * picks between the operation button and a restricted hint. Other rows show the updater, size or
 * administrator label, and modification time, fetching the updater asynchronously when it is not
 * cached. forwardFile settles a DeferredObject from a message-building callback, and
 * SearchFileErrorCallback turns a rejection into a dialog.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.impl.DeferredObject

/**
 * The row view is inflated from LayoutRes3.searchFileItem without attaching it to parent, as list
 * adapters require.
 */
class EnterpriseDiskSearchFileViewHolder(parent: ViewGroup) : BaseActivityViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes3.searchFileItem, parent, false)) {
    val tag = "EnterpriseDiskSearchResultFileViewHolder"
    /**
     * Set on each bind and compared by identity in the user lookup callback, so a row reused for
     * another item is not overwritten by a late result.
     */
    private var boundItem: DiskFileItem? = null

    override fun bindData(data: ConversationItemBase2) {
        // Any other ConversationItemBase2 subtype is ignored and leaves the row's previous content
        // and boundItem unchanged.
        val diskFileItem = data as? DiskFileItem ?: return
        boundItem = diskFileItem
        // The cast throws ClassCastException if the holder sits in another activity; sceneType is
        // read from this reference here and in the click listener.
        val activity = activity as EnterpriseDiskSearchActivity

        // Only expanded items show the header; the else branch hides just the wrapper, leaving
        // tv_item_header's own visibility as it was.
        if (diskFileItem.expanded) {
            itemView.findViewById<LinearLayout>(ResourceIds5.item_header_wrap).visibility = View.VISIBLE
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_item_header).visibility = View.VISIBLE
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tv_item_header).text = WwUtil.getString(StringRes3.headerTitle)
        } else {
            itemView.findViewById<LinearLayout>(ResourceIds5.item_header_wrap).visibility = View.GONE
        }

        itemView.findViewById<TextView>(ResourceIds5.tv_main)
                .text = StringUtil.safeString(diskFileItem.fileItem!!.name)

        // A non-blank value selects the deleted-file layout for the rest of the bind, the click
        // handler and the operation button.
        val delOriSpaceId: String = StringUtil.safeString(diskFileItem.fileItem!!.delOriSpaceId)
        if (!StringUtils3.isBlankString(delOriSpaceId)) {
            var spaceName = QyDiskService.getService()!!.GetSpaceNameById(delOriSpaceId)
            // delRemainTime is scaled by 1000, so it is treated as seconds, e.g. 86400 becomes
            // 86400000 ms; zero or a negative value leaves timeDesc empty.
            val spaceRemainTime: Long = diskFileItem.fileItem!!.delRemainTime * 1000
            var timeDesc = ""
            if (spaceRemainTime > 0) {
                timeDesc = QyDiskUtil.getRecycleFileDeltaTimeDesc(spaceRemainTime)
            }
            val auth = QyDiskService.getService()!!.GetSpaceAuthById(delOriSpaceId)
            // The author line is hidden only when both parts are blank; otherwise both values go
            // into one format string, even if one of them is empty.
            if (StringUtils3.isBlankString(spaceName) && StringUtils3.isBlankString(timeDesc)) {
                itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author).visibility = View.GONE
            } else {
                // Auth 1 picks the remaining-time format here and, below, the restricted hint in
                // place of the operation button.
                if (auth == 1) {
                    itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author).text = WwUtil.formatString(StringRes3.spaceRemainFormat, spaceName, timeDesc)
                } else {
                    itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author).text = WwUtil.formatString(StringRes3.spaceNameFormat, spaceName, timeDesc)
                }
                itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author).visibility = View.VISIBLE
            }

            if (auth == 1) {
                itemView.findViewById<ImageView>(ResourceIds5.iv_operation).visibility = View.GONE
                itemView.findViewById<View>(ResourceIds5.restricted_hint).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(ResourceIds5.restricted_hint).visibility = View.GONE
                itemView.findViewById<ImageView>(ResourceIds5.iv_operation).visibility = View.VISIBLE
            }
        } else {
            // Visibility is set explicitly because a recycled row may have been bound to a
            // deleted-file item that hid these views.
            itemView.findViewById<View>(ResourceIds5.restricted_hint).visibility = View.GONE
            itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author).visibility = View.VISIBLE
            if (diskFileItem.user == null) {
                // The result is cached in diskFileItem.user, so later binds of the same item take
                // the synchronous branch below.
                UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(diskFileItem.fileItem!!.updateVid), 4, 0L, object : IGetUserByIdCallback {
                    override fun onResult(i: Int, users: Array<User>?) {
                        // A non-zero result code or an empty array leaves user null and the author
                        // text untouched, so the next bind looks the user up again.
                        if (i == 0 && users != null && users.size >= 1) {
                            diskFileItem.user = users[0]
                            // The holder may have been rebound to another item before the callback
                            // arrives, so the text is written only if this item is still bound.
                            if (boundItem === diskFileItem) {
                                itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author)
                                        .text = QyDiskFormatUtil.formatUser(diskFileItem.user!!, 0, 0)
                            }
                        }
                    }
                })
            } else {
                itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_author)
                        .text = QyDiskFormatUtil.formatUser(diskFileItem.user!!, 0, 0)
            }
            // Folders and special items show the administrator label instead of a byte size.
            if (QyDiskUtil.isFolderItem(diskFileItem.fileItem) || QyDiskUtil.isSpecialItem(diskFileItem.fileItem)) {
                itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_file_size)
                        .text = WwUtil.formatString(StringRes3.fileSizeFormat, QyDiskProvider.getDiskService().ReplaceNameWithAdministrator(WwUtil.getString(StringRes3.administratorName)))
            } else {
                itemView.findViewById<EmojiconTextView>(ResourceIds5.tv_file_size)
                        .text = WwUtil.formatString(StringRes3.fileSizeFormat, FileUtil.formatSize(diskFileItem.fileItem!!.size))
            }
            // mtime is scaled by 1000 as seconds; when the formatted string is blank, tv_file_date
            // keeps whatever text the row had before.
            val timeString = TimeFormatUtil.formatTime(diskFileItem.fileItem!!.mtime * 1000L, false, true)
            if (!StringUtils3.isBlankString(timeString)) {
                itemView.findViewById<TextView>(ResourceIds5.tv_file_date).text = WwUtil.formatString(StringRes3.modifiedTimeFormat, timeString)
            }
        }

        itemView.findViewById<View>(ResourceIds5.divider).visibility = View.VISIBLE
        loadThumbnail(diskFileItem, itemView.findViewById<PhotoImageView>(ResourceIds5.PhotoView), itemView.findViewById<ImageView>(ResourceIds5.thumb_mask_iv))

        // The listener is replaced on each bind and captures this bind's delOriSpaceId and
        // diskFileItem.
        itemView.setOnClickListener {
            if (!StringUtils3.isBlankString(delOriSpaceId)) {
                // Auth is read again at tap time rather than reused from bind; an auth of 1 makes
                // the tap do nothing.
                if (QyDiskService.getService()!!.GetSpaceAuthById(delOriSpaceId) != 1) {
                    EnterpriseDiskFileOptHelper.checkAndShowCloudFileListOpt(QyDiskFile.fromFileItem(diskFileItem.fileItem), this.activity)
                }
            } else if (activity.sceneType == 8 || activity.sceneType == 10) {
                // In these scenes a tap forwards the file instead of opening it
                forwardFile(QyDiskFile.fromFile(diskFileItem.fileItem))
            } else {
                QyDiskService.getService()!!.QyDiskReport(3, null)
                var fileName = StringUtil.safeString(diskFileItem.fileItem!!.name)
                fileName = StringUtils3.removeBidiOverride(fileName)
                val qyDiskFile: QyDiskFile = QyDiskFile.fromFile(diskFileItem.fileItem)

                val ext = StringUtils3.removeBidiOverride(fileName)

                // Opening as an image needs both an image-like name and an extension the download
                // manager can preview; otherwise a folder is opened through its docUrl and
                // anything else goes to file preview.
                if (FileUtil.isImageFile(ext)
                        && FileDownloadManager.getInstance().isImageTypeCanPreview(FileUtil.getFileExtension(qyDiskFile.name))) {
                    ContactChooser.previewImages(this.activity, qyDiskFile, listOf(qyDiskFile), false,
                            17, 259)
                } else if (qyDiskFile.isFolder()) {
                    DocTypeManager.getInstance().doLoginAndRefreshSt(
                            StringUtil.safeString(qyDiskFile.fileItem.docUrl),
                            0L,
                            activity)
                } else {
                    ContactChooser.previewFile(this.activity, qyDiskFile, false,
                            17, true,
                            259)
                }
            }
        }

        // Button visibility is set again after the earlier block, and this later assignment is the
        // one that sticks; only rows left with a visible button get a listener from
        // bindOpenButton.
        if (!StringUtils3.isBlankString(delOriSpaceId)) {
            val auth: Int = QyDiskService.getService()!!.GetSpaceAuthById(delOriSpaceId)
            if (auth != 1) {
                itemView.findViewById<ImageView>(ResourceIds5.iv_operation).visibility = View.VISIBLE
                bindOpenButton(diskFileItem)
            } else {
                itemView.findViewById<ImageView>(ResourceIds5.iv_operation).visibility = View.GONE
            }
        } else {
            // For rows that are not deleted files, the button appears only in scene type 0.
            if (activity.sceneType == 0) {
                itemView.findViewById<ImageView>(ResourceIds5.iv_operation).visibility = View.VISIBLE
                bindOpenButton(diskFileItem)
            } else {
                itemView.findViewById<ImageView>(ResourceIds5.iv_operation).visibility = View.GONE
            }
        }
    }

    /**
     * Replaces iv_operation's click listener so that it opens the option menu for item.
     */
    fun bindOpenButton(item: DiskFileItem) {
        itemView.findViewById<ImageView>(ResourceIds5.iv_operation).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                EnterpriseDiskFileOptHelper.checkAndShowCloudFileListOpt(QyDiskFile.fromFileItem(item.fileItem), activity)
            }
        })
    }

    /**
     * Checks the size limit first, then asks QyDiskEngine for message items and resolves the
     * deferred with the first one; any rejection goes to SearchFileErrorCallback.
     */
    fun forwardFile(qyDiskFile: QyDiskFile) {
        val activity = activity as EnterpriseDiskSearchActivity
        val params = activity.params
        // With null params or checkFileSize false, any size passes; an oversized file shows the
        // warning dialog and returns before any request is made.
        if (null != params && params.checkFileSize && qyDiskFile.fileSize > params.maxFileSize) {
            BaseDialogUtil.showNonCancelableDialog(activity, null, params.maxFileSizeWarnText, WwUtil.getString(StringRes3.confirmText), null, null)
            return
        }

        val doneCallback = DoneCallback<Any> { }
        val failCallback = SearchFileErrorCallback<Any>(activity)
        val deferred = DeferredObject<Any, Any, Any>()
        deferred.done(doneCallback).fail(failCallback)
        // The flag is true only when forwarding is enabled, FeatureFlags2 is off and params names
        // a conversation id above zero, null params counting as 0.
        QyDiskEngine.buildCloudDiskMessageItem2(this.activity, qyDiskFile,
                AppConfig.isForwardEnabled && !FeatureFlags2.isEnabled() && (params?.toConversationId ?: 0L) > 0L,
                object : DiskMessageItemsCallback {
                    override fun onMessageItems(errcode: Int, errmsg: String?, messageItemList: MutableList<IMsgItem>?) {
                        // Once the deferred has resolved or rejected, any later callback is
                        // ignored.
                        if (!deferred.isPending) {
                            return
                        }
                        if (errcode != 0) {
                            Logger3.logError(tag, "callbackSelectFile interrupt, errcode=", errcode)
                            deferred.reject(CgiError.serverError(errcode))
                            return
                        }
                        if (messageItemList == null || messageItemList.isEmpty()) {
                            Logger3.logError(tag, "callbackSelectFile interrupt, empty messageItemList")
                            deferred.reject(CgiError.makeExcept(1, "empty messageItemList"))
                            return
                        }
                        // Only the first item is used when several are returned.
                        val selectedItem = messageItemList[0]
                        deferred.resolve(selectedItem)
                    }
                })
    }

    fun loadThumbnail(diskFileItem: DiskFileItem, simpleDraweeView: PhotoImageView, ivFolder: ImageView) {
        var filename = StringUtil.safeString(diskFileItem.fileItem!!.name)
        // A thumbnail loads only when delOriSpaceId parses to zero or less and the name is an
        // image file; otherwise the type icon is set and the mask is hidden.
        if (WwUtil.parseLong(StringUtil.fromBytes(diskFileItem.fileItem!!.delOriSpaceId)) <= 0 && FileUtil.isImageFile(StringUtils3.removeBidiOverride(filename))) {
            ContactChooser.loadThumbnail(QyDiskFile.fromFileItem(diskFileItem.fileItem), simpleDraweeView)
        } else {
            simpleDraweeView.setImageResource(QyDiskFile.fromFile(diskFileItem.fileItem).iconRes)
            ivFolder.visibility = View.GONE
        }
    }

    /**
     * Shows a non-cancelable dialog for a failed forward, built from the rejection's CgiError.
     */
    class SearchFileErrorCallback<F>(private val activity: EnterpriseDiskSearchActivity) : FailCallback<Any> {
        override fun onFail(error: Any?) {
            showError(error as CgiError?)
        }

        private fun showError(e: CgiError?) {
            val message = WwUtil.getString(StringRes3.errorMessage)
            run {
                var messageFormat: String = message
                // The error code is appended unless the flag is set
                if (!AppConfig.isDevBuild)
                    try {
                        // For example, message "Failed" with errcode 5 gives "Failed [5]"; if e is
                        // null, the !! throws and the catch keeps the plain message.
                        messageFormat = String.format("%1\$s [%2\$d]", message, e!!.errcode)
                    } catch (ignore: Exception) {
                    }

                BaseDialogUtil.showNonCancelableDialog(activity, null, messageFormat,
                        WwUtil.getString(StringRes3.confirmText), null, null)
            }
        }
    }
}
