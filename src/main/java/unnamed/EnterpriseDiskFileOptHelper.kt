/*
 * Dispatches enterprise-disk file actions from list dialogs. checkAndShowCloudFileListOpt asks the
 * server for share rights. ShareAuthResultCallback then passes the answer to showFileMenu, which
 * builds a dialog whose item ids are the ID_ constants below. FileMenuClickListener and
 * SingleFileMenuListener map a tapped id back to one of the action methods here. Each action
 * starts an asynchronous QyDiskService, QyDiskEngine or QyDiskFile call, and its callback class
 * shows errors or reloads the search screen. The object keeps no mutable state; only the ids are
 * shared with the listeners.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.office.menu.FavoriteResultCallback
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService

object EnterpriseDiskFileOptHelper {

    /**
     * Log tag that the callback classes reuse, so their messages are grouped with this helper's.
     */
    val TAG = "EnterpriseDiskFileOptHelper"

    /**
     * Menu item ids. Dialog entries carry them and the listeners switch on them, so each value
     * must stay distinct. ID_DELETE and ID_RENAME appear only in the single-file menu.
     */
    val ID_VIEW = 1002

    val ID_FORWARD = 1003

    val ID_SAVE = 1004

    val ID_SHARE = 1006

    val ID_AUTH = 1007

    val ID_OPEN_FOLDER = 1009

    val ID_COPY_LINK = 1010

    val ID_PRINT = 1012

    val ID_EXPORT = 1013

    val ID_RENAME = 1015

    val ID_DELETE = 1016

    /**
     * Forwards one file to chat contacts, and returns at once for a directory. When the feature
     * flag is on and the file isn't downloadable, a confirm dialog offers to open the file
     * instead. Otherwise a non-folder is built into a message item asynchronously, and
     * ForwardBuildCallback opens the picker. A folder is described by a QQDocItem that is passed
     * straight to the picker.
     */
    fun forwardSingleFile(file: QyDiskFile, activity: Activity) {
        Logger3.info(TAG, "doSingleForward()")
        if (file.isDirectory) return

        if (FeatureFlags2.isEnabled() && !file.isDownloadable()) {
            AlertDialogUtil.showConfirmDialog(
                activity, WwUtil.getString(RString.open_file_confirm_message),
                null, WwUtil.getString(RString.open_file_confirm_ok),
                WwUtil.getString(RString.open_file_confirm_cancel),
                ConfirmOpenListener(file, activity)
            )
            return
        }

        QyDiskEngine.getInstance().setRootFolder(file)
        if (!file.isFolder) {
            // The picker text is the forward prefix formatted with the file label, followed by the
            // file name.
            val message = WwUtil.formatString(
                RString.forward_prefix_format,
                WwUtil.getString(RString.forward_file_label)
            ) + file.getName()
            // The third argument is true only when AppConfig allows forwarding and the feature
            // flag is off. The picker opens later, in ForwardBuildCallback.
            QyDiskEngine.buildCloudDiskMessageItem2(
                activity, file,
                AppConfig.forwardEnabled && !FeatureFlags2.isEnabled(),
                ForwardBuildCallback(activity, message)
            )
        } else {
            // Copies the file item's ids, links and texts into the proto; the id and url fields
            // are converted to bytes.
            val item = Tcntdoc.QQDocItem()
            item.docid = file.fileItem.docid.toByteArray()
            item.docShareCode = file.fileItem.shareCode.toByteArray()
            item.url = file.fileItem.docUrl.toByteArray()
            item.title = file.fileItem.name
            item.creatorId = file.fileItem.createrVid
            item.desc = file.fileItem.desc
            item.formUrl = file.fileItem.formUrl
            item.formShareUrl = file.fileItem.formShareUrl.toByteArray()
            item.iscreator = file.fileItem.createrVid == AccountHolder.get().currentVid

            // Encryption wins over sharing: an encrypted shared file gets doctype 2, a shared
            // plain file gets 0, anything else gets 1.
            if (file.isEncrypted) {
                item.doctype = 2
            } else if (file.isShared) {
                item.doctype = 0
            } else {
                item.doctype = 1
            }

            // The doctype picks the prefix string, and safeString is applied to the title before
            // it is appended.
            val message = when (item.doctype) {
                2 -> TextUtils.concat(
                    WwUtil.getString(RString.forward_prefix_encrypted_doc),
                    StringUtils3.safeString(item.title)
                )
                1 -> TextUtils.concat(
                    WwUtil.getString(RString.forward_prefix_doc),
                    StringUtils3.safeString(item.title)
                )
                else -> TextUtils.concat(
                    WwUtil.getString(RString.forward_prefix_shared_doc),
                    StringUtils3.safeString(item.title)
                )
            }
            val extra = Intent()
            // The serialized item travels in the picker intent under the key QQDocItem.
            extra.putExtra("QQDocItem", MessageNano.toByteArray(item))
            ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(
                activity,
                0x101,
                1,
                0, 0,
                null, null, message.toString(), extra
            )
        }
    }


    /**
     * Returns if the activity is no longer alive; otherwise QyDiskFile.view runs and
     * DiskSearchResultCallback handles its outcome.
     */
    fun viewFile(file: QyDiskFile, activity: Activity) {
        if (!ActivityPresenter.isActivityAlive(activity)) return
        val callback = DiskSearchResultCallback(activity)
        file.view(activity, callback)
    }

    /**
     * Goes through deleteFileOnServer, so the result lands in PrintCompleteCallback.
     */
    fun deleteFile(file: QyDiskFile, activity: Activity) {
        deleteFileOnServer(file, activity)
    }

    fun renameFile(file: QyDiskFile, activity: Activity) {
        openFileSearch(file, activity)
    }

    /**
     * Opens the folder holding the file. If fatherId differs from spaceId, the parent is fetched
     * by id for DiskFileListCallback. If they match, the space itself is fetched for
     * SpaceListCallback. Example: fatherId "a", spaceId "s" gives GetFileLisByIds("s", ["a"]).
     */
    fun openFileLocation(file: QyDiskFile, activity: Activity) {
        val parentId = StringUtil.asString(file.fileItem.fatherId)
        val spaceId = StringUtil.asString(file.fileItem.spaceId)
        if (spaceId != parentId) {
            val fileIds = arrayOf(parentId)
            val callback = DiskFileListCallback(activity, file)
            QyDiskService.getService().GetFileLisByIds(spaceId, fileIds, callback)
        } else {
            val spaceCallback = SpaceListCallback(activity, file)
            QyDiskService.getService().GetSpaceById(spaceId, spaceCallback)
        }
    }

    /**
     * Passes 2 with the file id to ChangeStorageIdForDownload. PrintStorageCallback reacts only to
     * failure, so a success shows nothing.
     */
    fun printFile(file: QyDiskFile, activity: Activity) {
        Logger3.info(TAG, "onPrint()", file.fileId)
        val callback = PrintStorageCallback
        QyDiskService.getService().ChangeStorageIdForDownload(file.fileId, 2, callback)
    }

    /**
     * FileUpdateCallback copies the updated file into this one and reloads search on success.
     */
    fun shareFile(file: QyDiskFile, activity: Activity) {
        val callback = FileUpdateCallback(activity, file)
        file.share(activity, callback)
    }

    fun shareToWechat(file: QyDiskFile, activity: Activity) {
        // The cast throws ClassCastException when the activity isn't a SuperActivity, so the share
        // never starts.
        val superActivity = activity as SuperActivity
        QyDiskEngine.getInstance().shareToWechat(activity, file, WechatShareCallback)
    }

    /**
     * A title-less dialog showing msg with one confirm button, whose click goes to
     * NoOpClickListener.
     */
    fun showErrorDialog(activity: Activity, msg: String) {
        AlertDialogUtil.showMessageDialog(
            activity,
            null,
            msg,
            WwUtil.getString(RString.error_dialog_confirm),
            null,
            NoOpClickListener
        )
    }

    /**
     * Blank paths are ignored; otherwise SaveFileTask is handed to ThreadUtil.execute and shows
     * its own result toast.
     */
    fun saveToDownloads(path: String) {
        if (StringUtils3.isBlankString(path)) return
        val task = SaveFileTask(path)
        ThreadUtil.execute(task)
    }

    fun removeFile(file: QyDiskFile) {
        if (file.isFolder) return
        QyDiskEngine.getInstance().shareFileLink(file)
    }

    /**
     * Reports the file id with code 5, then adds the file to favorites. Non-folders go through the
     * engine with AlwaysTrueFilter; folders go by docid.
     */
    fun shareFileToChat(file: QyDiskFile, activity: Activity) {
        if (!ActivityPresenter.isActivityAlive(activity)) return

        val service = QyDiskService.getService()
        service.QyDiskReport(5, arrayOf(file.fileId))

        if (!file.isFolder) {
            QyDiskEngine.getInstance().saveDiskFileToFavorites(
                activity,
                file,
                AlwaysTrueFilter
            )
        } else {
            // Uses the same field copy and doctype rule as forwardSingleFile.
            val item = Tcntdoc.QQDocItem()
            item.docid = file.fileItem.docid.toByteArray()
            item.docShareCode = file.fileItem.shareCode.toByteArray()
            item.url = file.fileItem.docUrl.toByteArray()
            item.title = file.fileItem.name
            item.creatorId = file.fileItem.createrVid
            item.desc = file.fileItem.desc
            item.formUrl = file.fileItem.formUrl
            item.formShareUrl = file.fileItem.formShareUrl.toByteArray()
            item.iscreator = (file.fileItem.createrVid == AccountHolder.get().currentVid)

            if (file.isEncrypted) {
                item.doctype = 2
            } else if (file.isShared) {
                item.doctype = 0
            } else {
                item.doctype = 1
            }

            // A doc is added to favorites by its docid, as the doc menu's own favorite entry does.
            DocCollectionUtil.addToCollection(docId = StringUtil3.utf8String(item.docid), callback = FavoriteResultCallback)
        }
    }

    /**
     * Previews a disk item. Bidi override characters are stripped from the name before the type
     * check. An image whose extension the download manager can preview opens in the image viewer
     * with a one-item list. Everything else, including images it can't preview, falls through to
     * the generic file preview.
     */
    fun openFileItem(fileItem: QyDiskProto.FileItem, activity: Activity) {
        val fileName = StringUtils3.removeBidiOverride(
            StringUtil.asString(fileItem.name)
        )
        val simpleFile = QyDiskFile.fromFileItem(fileItem)

        if (FileUtil.isImageFile(StringUtils3.removeBidiOverride(fileName))) {
            val manager = FileDownloadManager.get()
            if (manager.isImageTypeCanPreview(
                    FileUtil.getFileExtension(
                        simpleFile.getName()
                    )
                )
            ) {
                ContactChooser.previewImages(
                    activity,
                    simpleFile,
                    listOf(simpleFile),
                    false, 0x11, 0x103
                )
                // Skips the generic preview below.
                return
            }
        }

        ContactChooser.previewFile(
            activity,
            simpleFile,
            false,
            0x11,
            true,
            0x103
        )
    }

    /**
     * Menu-disabled files show nothing, and edit-only files get the delete/rename menu instead.
     * canAuth adds share, view and open-folder; non-directories add forward and save. Copy-link
     * needs a downloadable, locally cached file with a non-blank path. Example: canAuth false on
     * an uncached directory gives an empty list, so no dialog appears.
     */
    fun showFileMenu(file: QyDiskFile, activity: Activity, canAuth: Boolean) {
        if (file.isMenuDisabled()) return
        if (file.isEditOnly()) {
            showSingleFileMenu(file, activity)
            return
        }
        val title = file.getName()

        val items: MutableList<DialogListItem> = ArrayList()
        if (canAuth) {
            items.add(DialogListItem(WwUtil.getString(RString.menu_share), ID_SHARE))
            items.add(DialogListItem(WwUtil.getString(RString.menu_view), ID_VIEW))
            items.add(DialogListItem(WwUtil.getString(RString.menu_open_folder), ID_OPEN_FOLDER))
        }

        if (!file.isDirectory) {
            items.add(DialogListItem(WwUtil.getString(RString.menu_forward), ID_FORWARD))
        }

        if (!file.isDirectory) {
            items.add(DialogListItem(WwUtil.getString(RString.menu_save), ID_SAVE))
        }

        if (file.isDownloadable() && file.isLocallyCached() && !StringUtils3.isBlankString(file.downloadPath)) {
            items.add(DialogListItem(WwUtil.getString(RString.menu_copy_link), ID_COPY_LINK))
        }

        if (items.size <= 0) {
            return
        }

        // Taps go to FileMenuClickListener, which maps the item id back to an action.
        AlertDialogUtil.showListDialog(
            activity,
            title,
            "",
            2,
            1,
            items,
            FileMenuClickListener(file, activity),
            null
        )
    }

    /**
     * Shows only delete and rename, handled by SingleFileMenuListener; a null file shows nothing.
     */
    fun showSingleFileMenu(file: QyDiskFile?, activity: Activity) {
        if (file == null) {
            return
        }

        val items: MutableList<DialogListItem> = ArrayList()

        items.add(DialogListItem(WwUtil.getString(RString.menu_delete), ID_DELETE))
        items.add(DialogListItem(WwUtil.getString(RString.menu_rename), ID_RENAME))

        if (items.size <= 0) {
            return
        }

        val title = file.getName()
        AlertDialogUtil.showListDialog(
            activity,
            title,
            "",
            2,
            1,
            items,
            SingleFileMenuListener(file, activity),
            null
        )
    }

    /**
     * Sends a type-7 share-auth request with the account's corp id and vid, and a null fileId
     * stops it with a log. ShareAuthResultCallback turns the reply into canAuth, so the menu
     * appears only after the server answers.
     */
    fun checkAndShowCloudFileListOpt(file: QyDiskFile, activity: Activity) {
        if (file.isMenuDisabled()) {
            return
        }
        val request = QyDiskProto.ShareAuthMgrReq()
        request.type = 7
        request.corpId = AccountHolder.get().corpId
        request.vid = AccountHolder.get().vid
        if (file.fileId == null) {
            Logger3.error(
                TAG,
                "checkAndShowCloudFileListOpt " +
                        " current folder's fileId is null can't check permission!"
            )
            return
        }

        // Must come after the null check above, since converting a null fileId to bytes would
        // fail.
        request.fileId = file.fileId.toByteArray()

        QyDiskService.getService().ShareAuthOp(
            request,
            ShareAuthResultCallback(file, activity)
        )
    }

    /**
     * Null, not-downloaded and blank-path files stop early. When checkStoragePermission returns
     * false, the copy is left to DownloadPermitCallback, which saves on grant and toasts on
     * denial. When it returns true, the copy starts here.
     */
    fun openDownloadedFile(file: QyDiskFile?) {
        if (file == null || !file.isDownloaded()) {
            return
        } else if (StringUtils3.isBlankString(file.downloadPath)) {
            return
        } else if (!PermissionHelper
                .checkStoragePermission(
                    WwUtil.appContext,
                    DownloadPermitCallback(file)
                )
        ) {
            return
        } else {
            val path = file.downloadPath
            saveToDownloads(path)
        }
    }

    /**
     * Only for a live activity; SearchResultFallbackCallback shows errors in a dialog or reloads
     * search.
     */
    fun openFileSearch(file: QyDiskFile, activity: Activity) {
        if (!ActivityPresenter.isActivityAlive(activity)) {
            return
        }
        val callback = SearchResultFallbackCallback(activity)
        file.resolveFileUrl(activity, callback)
    }

    /**
     * Only for a live activity; PrintCompleteCallback shows an error dialog or toasts
     * delete_success, then reloads search.
     */
    fun deleteFileOnServer(file: QyDiskFile, activity: Activity) {
        if (!ActivityPresenter.isActivityAlive(activity)) return
        val callback = PrintCompleteCallback(activity)
        file.requestDownloadStorage(activity, callback)
    }

}
