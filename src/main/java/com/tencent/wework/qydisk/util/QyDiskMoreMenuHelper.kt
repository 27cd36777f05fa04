/*
 * Turns a file item's menu into actions. showMenu stores the file in currentFile and opens a
 * Flutter menu page with a serialized FileOrDocItemMenuInputParam. startFlutterMenuActivity sends
 * that page's result to handleMenuResult. handleMenuResult parses the
 * FileOrDocItemMenuActionResult from the "menu_data" extra and dispatches its actionType to one
 * handler, which calls a disk or doc service, opens another Flutter page or dialog, and for
 * several actions reports an action number and result code through listener.onMenuClickResult.
 * currentFile is the only state shared between opening the menu and handling its result, so
 * showMenu must run before a result can be handled.
 */
package com.tencent.wework.qydisk.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.common.Check
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.qydisk.QyDiskLauncher
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.flutter.FileForwardHelper
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.DocTypeManager
import unnamed.EnterpriseDiskFileOptHelper
import unnamed.FileOpener
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.QyDiskEngine
import unnamed.QyDiskFile
import unnamed.QyDiskMenuListener
import unnamed.QyDiskProvider
import unnamed.StringRes3
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ActivityPresenter

/**
 * Encapsulation for disk/doc/collect/add/menu actions.
 */
class QyDiskMoreMenuHelper(
    val activity: Activity,
    val listener: QyDiskMenuListener.Callback4?
): QyDiskMenuListener{
    /**
     * Coroutine scope on the main dispatcher, used only by forwardSingleFile; the name labels the
     * coroutines it launches.
     */
    private val scope = MainScope() + CoroutineName("QyDiskMenuHelper")

    /**
     * Set by showMenu and read by handleMenuResult, which ignores results while this is null. A
     * second showMenu before the first result arrives replaces it, so the result is applied to the
     * latest file.
     */
    private var currentFile: QyDiskFile? = null

    init {
        // openParentFolder and startFlutterMenuActivity start pages through
        // ActivityNavigator.FOR(activity) with result callbacks, which is why the activity is
        // checked for IActivityNavigator here.
        Check.assertTrue(activity is ActivityNavigator.IActivityNavigator, "$activity MUST be ActivityNavigator.IActivityNavigator")
    }

    /**
     * Forward the doc as a link message to the cloud disk
     */
    private fun forwardDocLink(file: QyDiskFile) {
        // Only items flagged isFolder get a link message built; every other item gets the
        // unsupported toast.
        if (file.isFolder) {
            val docItem = TcntDocService2.getService().GetDocItemFromFileItem(file.fileItem)
            DocTypeManager.get().buildLinkMessage(docItem, object : ICommonLinkMessageCallback {
                override fun onResult(code: Int, linkMessage: LinkMessageProto.LinkMessage?) {
                    // A nonzero code or a null link message ends the forward with no toast and no
                    // listener call.
                    if (code == 0 && linkMessage != null) {
                        val msgItem = MessageManager.get().buildMessage(13, linkMessage)
                        val tempMsg = MessageManager.get().buildTemp(msgItem)
                        QyDiskProvider.get().forwardToCloudDisk(activity, tempMsg)
                    }
                }
            })
        } else {
            ToastUtil2.showToast(WwUtil.getString(StringRes3.forward_doc_unsupported))
        }
    }

    /**
     * Add the file/folder to quick view
     */
    private fun addQuickView(file: QyDiskFile) {
        // Only items flagged isFolder or isDirectory continue; any other item returns with no
        // toast and no listener callback.
        if (!file.isFolder && !file.isDirectory) {
            return
        }

        // The byte id is decoded as UTF-8; an empty result shows a toast and stops before any
        // service call.
        val fileId = StringUtil3.utf8String(file.fileItem.fileId)
        if (fileId.isEmpty()) {
            ToastUtil2.showToast(WwUtil.getString(StringRes3.file_id_empty))
            return
        }
        QyDiskService.getService().AddQuickViewFile(arrayOf(fileId), true, object : ICommonCallback {
            override fun call(code: Int, curDocVersion: Long, docOplogVersion: Long, uuid: ByteArray?) {
                Logger3.info("QyDiskMoreMenuHelper", "add quick visit file:$fileId, code:$code")
                // Code 0 shows success, -36008 shows the rejected message, and any other code
                // shows the generic failure.
                when (code) {
                    0 -> ToastUtil2.showToastRes(StringRes3.add_quick_view_succeeded, 0)
                    -36008 -> ToastUtil2.showToastRes(StringRes3.add_quick_view_rejected, 0)
                    else -> ToastUtil2.showToastRes(StringRes3.add_quick_view_failed, 0)
                }

                // The listener gets action 18 with the raw service code whatever the outcome, so
                // it can refresh on success and failure alike.
                listener?.onMenuClickResult(18, code, "", file)
            }
        })
    }

    /**
     * Move the file, asking for confirmation first when it is the transfer station folder
     */
    private fun moveToTransferStation(file: QyDiskFile) {
        // The report is only sent for folders, before the id check; the move itself goes ahead for
        // every item.
        if (file.isFolder) {
            SS.report(
                79505456,
                "wxdoc_move",
                1
            )
        }

        val currentFolderId = StringUtil.fromBytes(file.fileItem.fileId)
        val transferFolderId = QyDiskService.getService().GetQyDiskTransferStationFolderId()

        // When the item's own id equals the transfer station folder id, a confirmation dialog
        // comes first; otherwise the move page opens at once.
        if (currentFolderId == transferFolderId) {
            val title = WwUtil.getString(StringRes3.move_transfer_station_title)
            val message = WwUtil.getString(StringRes3.move_transfer_station_message)
            val ok = WwUtil.getString(StringRes3.move_transfer_station_confirm)
            val cancel = WwUtil.getString(StringRes3.move_transfer_station_cancel)
            BaseDialogUtil.showMessageDialog(
                activity, title, message, ok, cancel
            ) { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button continues; cancelling leaves the listener without
                    // any action 12 report.
                    openParentFolder(file)
                }
            }
        } else {
            openParentFolder(file)
        }
    }

    /**
     * export to phone
     */
    private fun exportFile(file: QyDiskFile) {
        // If the storage permission check fails, the method returns here and reports nothing to
        // the listener.
        if (!ActivityPresenter.checkStoragePermission(activity)) {
            return
        }

        file.requestDownloadStorage(activity, object: IQyDiskFile.FileCallback {
            override fun onResult(code: Int, errMsg: String, targetFile: IQyDiskFile) {
                // Reports action 13 with the callback's code and message and the file the callback
                // hands back, not the argument.
                listener?.onMenuClickResult(13, code, errMsg, targetFile)
            }
        })
    }

    private fun shareDoc(file: QyDiskFile) {
        // A null file item or a doc item that cannot be derived from it only logs a warning; the
        // user sees nothing.
        if (file.fileItem == null) {
            Logger3.warn("QyDiskMoreMenuHelper", "doDocShare, fileItem is null. $file")
            return
        }

        val docItem = TcntDocService2.getService().GetDocItemFromFileItem(file.fileItem)
        if (docItem == null) {
            Logger3.warn("QyDiskMoreMenuHelper", "doDocShare, docItem is null. $file")
            return
        }

        // The doc item is serialized with MessageNano and passed to Flutter page 1300019; a null
        // intent is skipped.
        val docParam = FlutterEnterpriseDisk.DocSharePageInputParam()
        docParam.docItem = docItem

        val intent = QyDiskFlutterActivity.buildIntent(
            activity,
            1300019,
            MessageNano.toByteArray(docParam)
        )
        if (intent != null) {
            QyDiskFlutterActivity.launchActivity(activity, intent)
        }
    }

    /**
     * Copy the file link
     */
    private fun copyFileLink(file: QyDiskFile, menuInputParam: FlutterEnterpriseDisk.FileOrDocItemMenuInputParam) {
        QyDiskEngine.getInstance().addToFavorites(activity, file, object: ICommonStringCallback {
            // The string from the engine goes to the listener as the message for action 20,
            // together with the code.
            override fun onResult(code: Int, url: String) {
                listener?.onMenuClickResult(20, code, url, file)
            }
        })
    }

    private fun genQrCode(file: QyDiskFile) {
        if (file.fileItem == null) {
            Logger3.warn("QyDiskMoreMenuHelper", "doGenQrCode fileItem is null")
            return
        }

        // The QR page gets the file item itself, with shouldUseDocId set to false.
        val qrCodeParam = FlutterEnterpriseDisk.OpenQrCodePageFromNativeParam()
        qrCodeParam.fileItem = file.fileItem
        qrCodeParam.shouldUseDocId = false
        val intent = QyDiskFlutterActivity.buildIntent(
            activity,
            1300012,
            MessageNano.toByteArray(qrCodeParam)
        )
        if (intent != null) {
            QyDiskFlutterActivity.launchActivity(activity, intent)
        }
    }

    private fun toggleCollect(file: QyDiskFile) {
        QyDiskEngine.getInstance().shareFilePackageLink(file)
        // Share state is refreshed only when the item is not already marked shared; shareToWeChat
        // ends with the same step.
        if (!file.isShared) {
            file.updateShareState()
        }
    }

    private fun setNotifyScope(file: QyDiskFile, notifyType: Int) {
        // Only folders get a request; any other item returns with no toast.
        if (!file.isFolder) {
            return
        }

        // The target is named by its share code plus the current account's corp id and vid;
        // notifyType comes from the action (28 gives 1, 29 gives 2).
        val req = Tcntdoc.SetNotifyScopeReq()
        req.scode = file.fileItem.shareCode
        req.corpid = AccountProvider.get().getCorpId()
        req.vid = AccountProvider.get().getVid()
        req.notifyType = notifyType
        // The shared NotifyScopeCallback only shows a toast, so the listener is not told about
        // this action.
        TcntDocService2.getService().ModifyDocNotifyScope(req, NotifyScopeCallback)
    }

    /**
     * open parent folder
     */
    private fun openParentFolder(file: QyDiskFile){
        // The !! operators throw if fileItem is null. The parent folder id and space id set where
        // the move page starts, and both are read now, at click time.
        val folderId = StringUtil.fromBytes(file.fileItem!!.fatherId)
        val spaceId = StringUtil.fromBytes(file.fileItem!!.spaceId)

        // The move page is started 300 ms after this call rather than at once.
        ThreadUtil.postDelayed(Runnable {
            val intent = QyDiskLauncher
                .obtainMoveFileIntent(
                    activity,
                    spaceId,
                    folderId,
                    "",
                    file
                )
            ActivityNavigator.FOR(activity).startActivityForResult(
                intent,
                object : ActivityNavigator.ActivityResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        // RESULT_OK maps to 0 and any other result code, including a cancelled
                        // page, maps to -1, reported as action 12.
                        val ret = (if (resultCode == Activity.RESULT_OK) 0 else -1)
                        listener?.onMenuClickResult(12, ret,
                            "", file
                        )
                    }
                })
        }, 300L)
    }

    private fun showFileDetail(file: QyDiskFile) {
        val qwDiskEngine = QyDiskEngine.getInstance()
        // The cast throws if the activity is not a SuperActivity; the init check only covers
        // IActivityNavigator.
        qwDiskEngine.onFileActionCallback(activity as SuperActivity, file)
    }

    /**
     * Remove the file/folder from quick view
     */
    private fun removeQuickView(file: QyDiskFile) {
        // Same folder/directory and empty-id guards as addQuickView.
        if (!file.isFolder && !file.isDirectory) {
            return
        }

        val fileId = StringUtil3.utf8String(file.fileItem.fileId)
        if (fileId.isEmpty()) {
            ToastUtil2.showToast(WwUtil.getString(StringRes3.file_id_empty))
            return
        }
        QyDiskService.getService().RemoveQuickViewFile(arrayOf(fileId), true, object : ICommonCallback {
                override fun call(code: Int, curDocVersion: Long, docOplogVersion: Long, uuid: ByteArray?) {
                    Logger3.info("QyDiskMoreMenuHelper", "remove quick visit file:$fileId, code:$code")
                    // Only code 0 counts as success; unlike addQuickView, there is no separate
                    // rejected case.
                    when (code) {
                        0 -> ToastUtil2.showToastRes(StringRes3.remove_quick_view_succeeded, 0)
                        else -> ToastUtil2.showToastRes(StringRes3.remove_quick_view_failed, 0)
                    }

                    listener?.onMenuClickResult(19, code, "", file)
                }
            })
    }

    /**
     * remove file from recent list
     */
    private fun removeFromRecent(file: QyDiskFile) {
        val title = WwUtil.getString(StringRes3.remove_from_recent_title)
        val ok = WwUtil.getString(StringRes3.dialog_confirm)
        val cancel = WwUtil.getString(StringRes3.dialog_cancel)
        // The null message leaves the dialog with only a title and two buttons.
        BaseDialogUtil.showMessageDialog(
            activity,
            title, null, ok, cancel
        ) { dialog, which ->
            if (which != DialogInterface.BUTTON_POSITIVE) {
                return@showMessageDialog
            }
            // The ?. skips the request, and with it the listener report, when getService() returns
            // null.
            QyDiskService.getService()?.ReportRecentPreviewFileRecords(
                arrayOf(file.getFileId()),
                2,
                object : ICommonStringCallback {
                    override fun onResult(code: Int, errMsg: String?) {
                        Logger3.info(
                            "QyDiskMoreMenuHelper", "doRemoveFromRecentList()->ReportRecentPreviewFileRecords->onResult:",
                            code, errMsg, file.getFileId()
                        )

                        // Reports action 16 with the service code; errMsg only reaches the log.
                        listener?.onMenuClickResult(16, code, "", file)
                    }
                }
            )
        }
    }

    /**
     * delete file from server.
     */
    private fun removeFile(file: QyDiskFile) {
        // The transfer station folder asks for confirmation first
        if (file.fileId == QyDiskService.getService().GetQyDiskTransferStationFolderId()) {
            // The confirmed path and the direct path below run the same resolveFileUrl callback;
            // declining the dialog does nothing at all.
            BaseDialogUtil.showMessageDialog(
                activity,
                WwUtil.getString(StringRes3.delete_transfer_station_title),
                WwUtil.getString(StringRes3.delete_transfer_station_message),
                WwUtil.getString(StringRes3.delete_transfer_station_confirm),
                WwUtil.getString(StringRes3.delete_transfer_station_cancel)
            ) { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    file.resolveFileUrl(activity, object: IQyDiskFile.FileCallback {
                        override fun onResult(code: Int, errMsg: String, result: IQyDiskFile) {
                            // isChildOf is called with the returned file only for codes other than
                            // 0 and -1.
                            if (code != 0 && code != -1) {
                                file.isChildOf(result as QyDiskFile)
                            }
                            listener?.onMenuClickResult(11, code, errMsg, result)
                        }
                    })
                }
            }
            // Keeps the unconfirmed path below from running as well.
            return
        }

        file.resolveFileUrl(activity, object: IQyDiskFile.FileCallback {
            override fun onResult(code: Int, errMsg: String, targetFile: IQyDiskFile) {
                if (code != 0 && code != -1) {
                    file.isChildOf(targetFile as QyDiskFile)
                }

                listener?.onMenuClickResult(11, code, errMsg, targetFile)
            }
        })
    }

    /**
     * Target of action 22; it has no effect.
     */
    private fun doNothing(file: QyDiskFile) {
    }

    private fun shareToWeChat(file: QyDiskFile, menuInputParam: FlutterEnterpriseDisk.FileOrDocItemMenuInputParam) {
        // Folders go straight to the engine's shareToWechat. Other files open Flutter page 130006
        // with a share setting of type 3 holding just this file item.
        if (file.isFolder) {
            QyDiskEngine.getInstance().shareToWechat(
                activity,
                file,
                null
            )
        } else {
            if (file.fileItem == null) {
                Logger3.error("QyDiskMoreMenuHelper", "doShareToWeChat, fileItem is null. $file")
                return
            }
            val shareSettingParam = FlutterEnterpriseDisk.ShareSettingParam()
            shareSettingParam.fileItems = arrayOf(file.fileItem)
            shareSettingParam.type = 3

            val settingIntent = QyDiskFlutterActivity.buildIntent(
                activity, 130006,
                MessageNano.toByteArray(shareSettingParam)
            )
            if (settingIntent != null) {
                QyDiskFlutterActivity.launchActivity(activity, settingIntent)
            }
        }

        // Runs after both branches, so share state is refreshed for folders and files alike.
        if (!file.isShared) {
            file.updateShareState()
        }
    }

    /**
     * Reached through action 8. After a 200 ms delay it opens the engine's permission management
     * page for the file.
     */
    override fun previewFile(file: QyDiskFile) {
        ThreadUtil.postDelayed(Runnable {
            QyDiskEngine.getInstance().showPermissionManagePage(activity, file)
        }, 200L)
    }

    /**
     * The returned Job lets a caller wait for or cancel the forward; handleMenuResult ignores it.
     * The forward runs on the helper's main-thread scope.
     */
    override fun forwardSingleFile(file: QyDiskFile): Job {
        return scope.launch {
            Logger3.info("QyDiskMoreMenuHelper", "doSingleForward()")
            FileForwardHelper.forwardFile(activity, listOf(file))
        }
    }

    fun handleMenuResult(resultCode: Int, data: Intent?, param: FlutterEnterpriseDisk.FileOrDocItemMenuInputParam) {
        // A non-OK result, missing data or no stored file ends here, so a menu closed without a
        // choice triggers nothing.
        if (resultCode != Activity.RESULT_OK || data == null || currentFile == null) {
            return
        }

        val menuActionResult = FlutterEnterpriseDisk.FileOrDocItemMenuActionResult.parseFrom(data.getByteArrayExtra("menu_data"))
        // currentFile is copied into a local so every handler gets the same non-null file even
        // though the property is a var.
        val file = currentFile ?: return
        if (menuActionResult == null) {
            return
        }

        // An error result shows and logs errorMessage; actionType is not examined.
        if (menuActionResult.hasError) {
            ToastUtil2.showToast(menuActionResult.errorMessage)
            Logger3.warn("QyDiskMoreMenuHelper", "handleResult error msg : ", menuActionResult.errorMessage)
        } else {
            val action = menuActionResult.actionType
            // Each action number maps to one handler, and some groups share a handler. Any number
            // not listed only logs a warning.
            when (action) {
                3 -> shareToWeChat(file, param)
                27 -> forwardDocLink(file)

                4,
                5,
                6 -> toggleCollect(file)

                2 -> forwardSingleFile(file)
                8 -> previewFile(file)
                9 -> genQrCode(file)
                22 -> doNothing(file)
                // Actions 17 and 23, like 41 to 43 below, are handed to the listener's
                // onFileSelected with the action number, leaving the work to the caller.
                17,
                23 -> {
                    listener?.onFileSelected(action, file)
                }

                // Action 52 returns without doing anything.
                52 -> return
                53 -> shareDoc(file)
                11 -> removeFile(file)
                12 -> moveToTransferStation(file)
                13 -> exportFile(file)
                26 -> FileOpener.openFile(activity, file)
                // Action 14 deletes through EnterpriseDiskFileOptHelper, a different path from
                // action 11, which goes through removeFile.
                14 -> EnterpriseDiskFileOptHelper.deleteFileOnServer(
                    file,
                    activity
                )

                20 -> copyFileLink(file, param)

                41,
                42,
                43 -> {
                    listener?.onFileSelected(action, file)
                }

                15 -> {
                    EnterpriseDiskFileOptHelper.openFileSearch(file, activity)
                }

                25 -> showFileDetail(file)
                16 -> removeFromRecent(file)
                18 -> addQuickView(file)
                19 -> removeQuickView(file)
                28 -> setNotifyScope(
                    file,
                    1
                )

                29 -> setNotifyScope(
                    file,
                    2
                )

                else -> Logger3.warn("QyDiskMoreMenuHelper", "handleResult not support yet. action : ", action)
            }
        }
    }

    fun showMenu(qydiskFile: QyDiskFile, fileItemIsRecentReview: Boolean){
        // Must come before the menu result arrives, because handleMenuResult acts only on the file
        // stored here.
        currentFile = qydiskFile
        val param = FlutterEnterpriseDisk.FileOrDocItemMenuInputParam()
        // fromUIType and itemType are fixed at 2 for every menu opened here; the recent-review
        // flag is passed through unchanged.
        param.fromUIType = 2
        param.itemType = 2
        param.fileItem = qydiskFile.fileItem
        param.fileItemIsRecentReview = fileItemIsRecentReview
        startFlutterMenuActivity(param)
    }

    /**
     * isFromHistoryPage defaults to false, and showMenu does not pass it.
     */
    private fun startFlutterMenuActivity(param: FlutterEnterpriseDisk.FileOrDocItemMenuInputParam, isFromHistoryPage: Boolean = false){
        // The param is serialized and then converted with PbConverterUtil to the local protobuf
        // class before being handed to Flutter page 130004.
        val intent = QyDiskFlutterActivity.buildIntent(
            activity,
            130004,
            PbConverterUtil.convertToLocalPb(
                FlutterEnterpriseDisk.FileOrDocItemMenuInputParam::class.java,
                MessageNano.toByteArray(param)
            ),
            isFromHistoryPage = isFromHistoryPage
        )
        // A null intent opens no page, so handleMenuResult never runs, although currentFile stays
        // set.
        if (intent != null) {
            ActivityNavigator.FOR(activity)
                .startActivityForResult(
                    intent,
                    object : ActivityNavigator.ActivityResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            // The same param object reaches the handlers, so shareToWeChat and
                            // copyFileLink receive the input that opened the menu.
                            handleMenuResult(resultCode, data, param)
                        }
                    })
        }
    }

    /**
     * A singleton shared by every helper instance; it holds no state and only shows a toast.
     */
    object NotifyScopeCallback: TcntDocService2.ISetNotifyScopeRspCallback {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            setNotifyScopeRsp: Tcntdoc.SetNotifyScopeRsp?
        ) {
            // Any nonzero errCode counts as failure; errMsg and the response are not used.
            if (errCode != 0) {
                ToastUtil2.showToastWithType(WwUtil.getString(StringRes3.notify_scope_failed), 0)
            } else {
                ToastUtil2.showToastWithType(WwUtil.getString(StringRes3.notify_scope_succeeded), 0)
            }
        }
    }

}
