/*
 * Turns files picked in the cloud-disk picker into whatever result the launching screen asked for,
 * chosen by the "key_select_result_type" intent extra in onFileListSelected. Types 2 and 3 put
 * serialized file data or share info into a result Intent, type 4 hands a doc item to the office
 * handler, and type 5 passes the raw file items to a pending callback. Any other type builds
 * message items, first downloading files that are not yet local unless the scene type is 4 or 10.
 * The message paths show a progress dialog and dismiss it around suspend calls, so
 * onFileListSelected must run in a coroutine while the activity is alive.
 */
package com.tencent.wework.qydisk.flutter

import android.app.Activity
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.ContactChooser
import unnamed.DiskCoroutineWrapper
import unnamed.FeatureFlags2
import unnamed.FileDownloadManager
import unnamed.FileItemsCallback
import unnamed.Logger3
import unnamed.MsgItemsCallback
import unnamed.QyDiskFile
import unnamed.StringRes3
import unnamed.StringUtil
import unnamed.ToastUtil2
import unnamed.WwFileUtil

object FileSelectHelper {

    /**
     * Storage ids for forwarding are fetched for all files and set as each file's alias by
     * position, so the response must have exactly one entry per file or the whole selection fails.
     * Files not yet local are then downloaded through one dialog. For example, with three files
     * where one download reports error code 5, two message items are built.
     */
    private suspend fun buildForMultiFileSelected(
        activity: SuperActivity,
        files: List<QyDiskFile>,
        forwardMsg: Boolean
    ): Pair<List<IMsgItem>?, Boolean> {
        // 返回值的第二项为 true 表示用户取消了下载
        val fileIdList = files.map { it.fileId }
        val beforeForwardResult =
            DiskCoroutineWrapper.changeStorageIdsForForward(fileIdList, 3)
        Logger3.warn(
            "FileSelectHelper",
            "buildForMultiFileSelected->ChangeStorageIdsForForward->onResult:",
            beforeForwardResult.errorCode,
            beforeForwardResult.errorMsg,
            fileIdList.size,
            WwUtil.countOf(beforeForwardResult.data)
        )

        // A failure here shows a toast and returns (null, false), so finishWithMsgItems also shows
        // its alert and leaves the activity open.
        if (beforeForwardResult.errorCode != 0 ||
            WwUtil.lengthOf(beforeForwardResult.data) != WwUtil.sizeOf(files)
        ) {
            ToastUtil2.show(WwUtil.getString(StringRes3.operationFailed))
            return Pair(null, false)
        }

        // Matching by index is only valid because the length check above guarantees one alias per
        // file.
        files.forEachIndexed { index: Int, file: QyDiskFile ->
            file.setAlias(beforeForwardResult.data[index])
        }

        val wrap = FileDownloadDialogHelper()
        val needDownloadFiles = ArrayList<QyDiskFile>()
        for (file in files) {
            // Bytes are added for every file, including local ones, while beginStore is only
            // called for files that still need downloading.
            wrap.addBytes(file.totalBytes)
            val state =
                FileDownloadManager.getInstance().getFileState(
                    file.fileStoreId, file.name, file.totalBytes, file.extraData
                )
            // 257 表示文件已在本地
            if (state != 257) {
                wrap.beginStore(file.fileStoreId)
                needDownloadFiles.add(file)
            }
        }

        // When every file is already local, the dialog is skipped and items are built straight
        // away.
        if (needDownloadFiles.size <= 0) {
            return Pair(generateMessageItems(activity, files, forwardMsg), false)
        }

        val downloadTitle = WwUtil.getString(StringRes3.downloadTitle)
        val downloadFmt = WwUtil.formatString(StringRes3.downloadMessage, WwUtil.sizeOf(files))
        val downloadSubTitle =
            WwUtil.getString(StringRes3.downloadProgress)

        // 下载文件
        // Success表示下载文件成功，其他错误未成功
        val resultType: FileDownloadDialogHelper.ResultType =
            wrap.downloadFiles(activity, needDownloadFiles,
                "", downloadTitle, downloadFmt, "", downloadSubTitle)
        Logger3.info("FileSelectHelper", "buildForMultiFileSelected result: $resultType")

        // Every file in files is checked here, including those that were already local. A file is
        // kept when its store result is null or 0, so a non-zero code drops only that file.
        if (resultType == FileDownloadDialogHelper.ResultType.Success) {
            val succeededFiles = ArrayList<QyDiskFile>()

            if (WwUtil.sizeOf(files) > 0) {
                for (file in files) {
                    val errorCode = wrap.getStoreResult(file.fileStoreId)
                    if (errorCode != null && errorCode != 0) {
                        continue
                    }
                    succeededFiles.add(file)
                }
            }

            // If all files failed, this reports failure exactly as a storage-id error would.
            if (WwUtil.sizeOf(succeededFiles) <= 0) {
                ToastUtil2.show(WwUtil.getString(StringRes3.operationFailed))
                return Pair(null, false)
            }

            return Pair(generateMessageItems(activity, succeededFiles, forwardMsg), false)
        } else if (resultType == FileDownloadDialogHelper.ResultType.UserCancel) {
            return Pair(null, true)
        } else {
            return Pair(null, false)
        }
    }


    /**
     * Skips the storage-id change and download steps and loads one message item for the first file
     * only. The report is sent whether or not an item came back, and a null item becomes a null
     * list, which the caller treats as failure.
     */
    private suspend fun buildForSingleFileSelected(
        activity: SuperActivity,
        file: QyDiskFile,
        forwardMsg: Boolean
    ): List<IMsgItem>? {
        // 显示进度
        activity.showProgress("", 750)
        // Direct mode needs all three conditions: for example, forwarding with the config on but
        // FeatureFlags2 enabled gives false.
        val direct: Boolean = (
                AppConfig.directForwardEnabled &&
                !FeatureFlags2.isEnabled() &&
                forwardMsg
        )

        val msgItem =
            DiskCoroutineWrapper.loadDiskMessageItem(activity, file, direct)

        activity.dismissProgress()

        SS.report(
            79505456,
            "wedrive_file_send_from_msg",
            1
        )

        return if (msgItem == null) null else arrayListOf(msgItem)

    }

   /**
    * Uses the same direct rule as the single-file path, but loads a list for files that are
    * already local or were downloaded.
    */
   private suspend fun generateMessageItems(
        activity: SuperActivity,
        files: List<QyDiskFile>,
        forwardMsg: Boolean
    ): List<IMsgItem>? {
        activity.showProgress("", 750)

        val direct: Boolean = (
                AppConfig.directForwardEnabled &&
                !FeatureFlags2.isEnabled() &&
                forwardMsg
        )

        val msgItems =
            DiskCoroutineWrapper.loadDiskMessageItemList(activity, files, direct)
        activity.dismissProgress()
        return msgItems
    }



    // 返回给业务的 云盘文件页面 选中文件结果
    private fun setFileResult(activity: SuperActivity, file: QyDiskFile) {

        val resultIntent = Intent()
        // An itemType of 1 returns only the space item. Other types return the file item, plus a
        // doc item for folders when ContactChooser can build one.
        if (file.itemType == 1) {
            // 返回的是空间内容
            resultIntent.putExtra("spaceItem", MessageNano.toByteArray(file.spaceItem))
        } else {
            // 返回的是文件内容
            resultIntent.putExtra("fileItem", MessageNano.toByteArray(file.fileItem))
            if (file.isFolder) {
                val docItem = ContactChooser.toDocItem(file)
                if (docItem != null) {
                    resultIntent.putExtra("qqDocItem", MessageNano.toByteArray(docItem))
                }
            }
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    /**
     * The caller always gets RESULT_OK with no data, even when the callback is missing or throws.
     * The error is only logged.
     */
    private fun handleFileItemCallback(activity: SuperActivity, files: List<QyDiskFile>) {
        Logger3.debug("FileSelectHelper", "handleFileItemCallback begin")
        val fileItems = files.map { it.fileItem }
        try {
            val futureResult = PendingMethod.fromIntent(
                activity.intent, "key_file_item_future_result"
            ) as? FileItemsCallback
            Logger3.debug("FileSelectHelper", "handleFileItemCallback futureResult $futureResult")
            if (futureResult != null) {
                futureResult.onCallback(activity, fileItems.toTypedArray())
            }
        } catch (e: Throwable) {
            Logger3.debug("FileSelectHelper", "handleFileItemCallback " + e.stackTrace)
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    // 把生成的消息返回给调用方；没有消息且不是用户取消时弹出提示
    private fun finishWithMsgItems(
        activity: SuperActivity,
        msgItems: List<IMsgItem>?,
        userCancel: Boolean
    ) {
        // With no items the activity is not finished, so the user stays on the picker.
        if (msgItems == null) {
            if (!userCancel) {
                BaseDialogUtil.showAlert(
                    activity,
                    null,
                    WwUtil.getString(StringRes3.selectFailed),
                    WwUtil.getString(StringRes3.confirm),
                    null,
                    null
                )
            }
            return
        }
        val intent = Intent()
        // Both lists follow msgItems order, so entry i of each describes the same message.
        val tempFilePaths = ArrayList<String>(msgItems.size)
        val tempFileSizes = ArrayList<String>(msgItems.size)
        for (item in msgItems) {
            tempFilePaths.add(
                WwFileUtil.buildTempFilePath(item.contentType, item.fileId, item.name, item.fileSize, StringUtil.utf8String(item.md5))
            )
        }
        for (item in msgItems) {
            tempFileSizes.add(item.fileSize.toString())
        }
        intent.putExtra("tempFilePaths", tempFilePaths)
        intent.putExtra("tempFileSizes", tempFileSizes)
        // Any Throwable from the callback lookup or call is dropped, so the result intent below is
        // still set.
        try {
            val futureResult = PendingMethod.fromIntent(
                activity.intent, "extra_select_future_result"
            ) as? MsgItemsCallback
            if (futureResult != null) {
                futureResult.onCallback(activity, msgItems.toTypedArray())
            }
        } catch (e: Throwable) {
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    // 返回文件的分享信息：文档直接返回，普通文件先转成文件卡片
    private fun setFileShareResult(activity: SuperActivity, file: QyDiskFile) {
        // Folders take no network call: docId is returned as fileId and isDoc is true. Files use
        // fileItem.fileId and add storeId and fileSize.
        if (file.isFolder) {
            val intent = Intent()
            intent.putExtra("fileShareUrl", StringUtil.utf8String(file.fileItem.docUrl))
            intent.putExtra("fileName", StringUtil.utf8String(file.fileItem.name))
            intent.putExtra("fileId", StringUtil.utf8String(file.fileItem.docId))
            intent.putExtra("spaceId", StringUtil.utf8String(file.fileItem.spaceId))
            intent.putExtra("isDoc", true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            // Only one card id is sent, so only the first forward item is read. When the list is
            // empty or that item is null, the callback just logs and the activity stays open.
            QyDiskService.getService().FileCardForward(
                true,
                arrayOf(file.fileCardId),
                QyDiskService.IQyDiskForwardItemListCallback { errorCode, errorMsg, forwardItems ->
                    Logger3.info(
                        "FileSelectHelper",
                        "onFileListSelected->FileCardForward()->onResult: ",
                        errorCode,
                        errorMsg,
                        WwUtil.countOf(forwardItems)
                    )
                    if (forwardItems.isNotEmpty() && forwardItems[0] != null) {
                        val selectedForwardInfo = forwardItems[0]
                        val fileShareUrl = StringUtil.utf8String(selectedForwardInfo.linkInfo.url)
                        val fileName = StringUtil.utf8String(file.fileItem.name)
                        val fileId = StringUtil.utf8String(file.fileItem.fileId)
                        val spaceId = StringUtil.utf8String(file.fileItem.spaceId)
                        val storeId = StringUtil.utf8String(selectedForwardInfo.storeInfo.dfsStoreId)
                        val fileSize = file.fileSize.toString()
                        val intent = Intent()
                        intent.putExtra("fileShareUrl", fileShareUrl)
                        intent.putExtra("fileName", fileName)
                        intent.putExtra("fileId", fileId)
                        intent.putExtra("spaceId", spaceId)
                        intent.putExtra("isDoc", false)
                        intent.putExtra("storeId", storeId)
                        intent.putExtra("fileSize", fileSize)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } else {
                        Logger3.info(
                            "FileSelectHelper",
                            "onFileListSelected->FileCardForward()->onResult, illegal data"
                        )
                    }
                }
            )
        }
    }

    /**
     * Needs either a positive conversationId or a callback. For example, conversationId 0 with a
     * null result finishes the activity at once without setting a result.
     */
    fun handleTencentOfficeResult(
        activity: SuperActivity,
        file: QyDiskFile,
        conversationId: Long,
        result: IOnWeDocSelectResult?
    ) {
        if (conversationId <= 0L && result == null) {
            Logger3.debug(
                "FileSelectHelper",
                "handleTencentOfficeResult conversationId invalid and call back is null!"
            )
            activity.finish()
            return
        }
        // A file that cannot be mapped to a doc item also ends the activity without a result.
        val docItem = TcntDocService2.getService().GetDocItemFromFileItem(file.fileItem)
        if (docItem == null) {
            Logger3.debug("FileSelectHelper", "handleTencentOfficeResult qqdocitem is null")
            activity.finish()
            return
        }
        ITencentOffice.instance.handleTencentOfficeSelectResult(activity, conversationId, docItem, result)
    }

    /**
     * An empty list is accepted only for type 5. The default of 1 falls into the message-building
     * branch, and types 2 to 4 read only the first file.
     */
    suspend fun onFileListSelected(activity: SuperActivity, files: List<QyDiskFile>) {
        if (activity.intent.getIntExtra("key_select_result_type", 1) != 5 && files.isEmpty()) {
            return
        }
        when (activity.intent.getIntExtra("key_select_result_type", 1)) {
            2 -> setFileResult(activity, files.first())
            3 -> setFileShareResult(activity, files.first())
            // The callback extra is cast directly, so it must hold an IOnWeDocSelectResult or be
            // null.
            4 -> handleTencentOfficeResult(
                activity,
                files.first(),
                activity.intent.getLongExtra("key_conversation_id", 0L),
                PendingMethod.fromIntent(activity.intent, "key_tencent_office") as IOnWeDocSelectResult?
            )
            5 -> handleFileItemCallback(activity, files)
            else -> {
                val toConv = activity.intent.getBooleanExtra("key_to_conv", false)
                val sceneType = activity.intent.getIntExtra("key_scene_type", 0)
                // Scene types 4 and 10 use only the first file and never report a user cancel, so
                // any failure there shows the alert.
                if (sceneType == 4 || sceneType == 10) {
                    val msgItems = buildForSingleFileSelected(activity, files.first(), toConv)
                    finishWithMsgItems(activity, msgItems, false)
                } else {
                    // The Pair carries the items and whether the download was cancelled by the
                    // user.
                    val result = buildForMultiFileSelected(activity, files, toConv)
                    finishWithMsgItems(activity, result.first, result.second)
                }
            }
        }
    }


} // object FileSelectHelper end
