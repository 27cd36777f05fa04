/*
 * Forwards cloud-disk items chosen by the user to chat contacts and reports statistics along the
 * way. forwardFile sends a one-item list down the single path. Every other list, including an
 * empty one, goes down the batch path. Each path builds message items through
 * DiskCoroutineWrapper, opens a contact selector from ContactSelectRouter, then suspends until the
 * selector returns. The batch path stores its items in QyDiskEngine.folderList before opening the
 * selector, and its result handler reads them back from there. Result handlers run in GlobalScope
 * on the main dispatcher and resume the suspended caller with the forward outcome.
 */
package com.tencent.wework.qydisk.flutter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc.QQDocItem
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.BaseWeworkUtil
import unnamed.ContactChooser
import unnamed.ContactSelectRouter
import unnamed.DiskCoroutineWrapper
import unnamed.FeatureFlags2
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.QyDiskEngine
import unnamed.QyDiskFile
import unnamed.SendOptions
import unnamed.StringRes3
import unnamed.StringUtils3
import unnamed.ToastType
import unnamed.ToastUtil2

object FileForwardHelper {

    /**
     * Returns false without opening the selector when no message items could be built; otherwise
     * the outcome comes from handleResult once the selector closes.
     */
    private suspend fun doBatchForward(activity: Activity, files: List<QyDiskFile>): Boolean {
        // Becomes true as soon as any one item has neither the isFolder nor the isDirectory flag,
        // so a single such item is enough to send the file statistic.
        var hasFilesOnly = false
        var containsFolder = false
        val dataCopy = mutableListOf<QyDiskFile>()
        SS.report(79505456,"file_forward_success_multi",1)
        files.forEach { data ->
            if (data.isDirectory) {
                containsFolder = true
            }
            if (!data.isFolder && !data.isDirectory) {
                hasFilesOnly = true
            }
            dataCopy.add(data)
        }
        if (hasFilesOnly) {
            SS.report(79505456,"wedrive_file_forward_ww",1)
        }

        if (containsFolder) {
            SS.report(79505456,"wedrive_folder_forward_ww",1)
        }

        val engine = QyDiskEngine.getInstance()
        // handleFileForwardBatch reads this list back after the selector closes, so it has to be
        // set before handleResult is called.
        engine.folderList = dataCopy

        // The indicator appears only when the activity is a SuperActivity. It stays up for the
        // whole load and is dismissed before the empty check, so a failed load does not leave it
        // showing.
        showProgress(activity, "")

        val localPreferenceEnable = AppConfig.diskOssEnabled
        // OSS is used for forwarding only when the local setting is on and FeatureFlags2 is off;
        // with the flag on, the batch result handler takes the storage-id branch instead.
        val enableOssForForward = localPreferenceEnable && !FeatureFlags2.isEnabled()

        val result = DiskCoroutineWrapper.loadDiskMessageItemList(
            activity,
            files,
            enableOssForForward
        )

        dismissProgress(activity)

        if (WwUtil.isEmptyCollection(result)) {
            return false
        }
        // Results that are not IMsgItem are dropped without notice, so the forward list can hold
        // fewer entries than were chosen.
        val kwown = mutableListOf<IMsgItem>()
        result?.forEach {
            if (it is IMsgItem) {
                kwown.add(it)
            }
        }
        MessageManager.getInstance().addForwardMessage(kwown)
        // addForwardMessage received the full kwown list, while the selector summary is built only
        // from this filtered list.
        val reduceForward = MessageManager.getInstance().filterOneByOneForwardMessageItem(kwown)
        val privacyForwardSummary = MessageManager.getInstance().generateForwardMessageSummaryForMulti(reduceForward, false)
        val forwardIntent = ContactSelectRouter.instance().obtainSelectForMsgForward(
            activity,
            1,
            0,
            0,
            "",
            null,
            privacyForwardSummary,
            null,
            0,
            0
        )
        forwardIntent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true)
        return handleResult(forwardIntent, activity)
    }

    /**
     * 转发单个文件或文件夹；isFolder 为真时直接交给 ITencentOffice 处理
     *
     * @param file 待转发的文件或文件夹
     * @return 转发是否完成
     */
    private suspend fun doSingleForward(activity: Activity, file: QyDiskFile): Boolean {
        Logger3.info("ForwardFileHelper", "doSingleForward()")

        // 统计信息
        SS.report(79505456, "file_forward_success", 1)

        // The root folder is set before branching, so both the isFolder share and the selector
        // path see it.
        QyDiskEngine.getInstance().setRootFolder(file)

        // Items flagged isFolder skip the selector: ITencentOffice shares them and true is
        // returned at once, without waiting for the share to finish.
        if (file.isFolder) {
            Logger3.debug("Temp OssLog", 1)
            val docItem = ContactChooser.buildDocItem(file)
            
            // 使用 ITencentOffice 的 shareDoc
            ITencentOffice.instance.shareDoc(activity, docItem)
            
            return true
        }

        Logger3.debug("Temp OssLog", 2)

        if (file.isDirectory) {
            SS.report(79505456, "wedrive_folder_forward_ww", 1)
        } else {
            SS.report(79505456, "wedrive_file_forward_ww", 1)
        }
        SS.report(79505456, "wxdoc_forward_more", 1)

        // --- Forward Summary Logic ---
        val forwardSummary = if (file.isDirectory) {
            WwUtil.joinStrings(StringRes3.FORWARD_PREFIX, WwUtil.getString(StringRes3.FOLDER_LABEL)).toString() + file.name
        } else {
            WwUtil.joinStrings(StringRes3.FORWARD_PREFIX, WwUtil.getString(StringRes3.FILE_LABEL)).toString() + file.name
        }

        val localPreferenceEnable = AppConfig.diskOssEnabled
        val enableOssForForward = localPreferenceEnable && !FeatureFlags2.isEnabled()

        // 1. DiskCoroutineWrapper.loadDiskMessageItems
        val messageItemsResult = DiskCoroutineWrapper.loadDiskMessageItems(
            activity,
            file,
            enableOssForForward
        )
        Logger3.info("ForwardFileHelper", "doSingleForward()->onBuildCloudDiskMessageItem:", messageItemsResult.errorCode, WwUtil.sizeOf(messageItemsResult.data), file.toDebugString())
        // 2. 处理构建结果并获取 Intent
        val selectIntent: Intent? = if (messageItemsResult.errorCode == 0 && !WwUtil.isEmptyCollection(messageItemsResult.data)) {
            // 获取第一个 MessageItem
            MessageManager.getInstance().setForwardMessage((messageItemsResult.data as List<*>)[0] as IMsgItem)

            // 获取转发联系人选择 Intent
            ContactSelectRouter.instance().obtainSelectForMsgForward(
                activity,
                1,
                0,
                0,
                "",
                null,
                forwardSummary,
                null,
                0, 0
            ).apply {
                // 关键配置
                putExtra("select_extra_key_show_tips_forward_to_external_folder", true)
                // The batch intent sets only the external-folder tip; this wedrive flag is added
                // only for single items.
                putExtra("select_extra_key_is_wedrive", true)
            }
        } else {
            null // 使用 null 表示失败
        }

        // 3. 打开选择页并处理转发结果
        val isSuccess = handleSingleForwardResult(file, activity, selectIntent, null)

        var resultToSwitchOn = isSuccess;

        // 4. 返回最终结果
        Logger3.info("ForwardFileHelper", "doSingleForward -> $resultToSwitchOn")
        return resultToSwitchOn
    }
    
    /**
     * 只选了一个文件时单个转发，否则批量转发
     */
    suspend fun forwardFile(activity: Activity, files: List<QyDiskFile>): Boolean {
        var finalResult = false
        if (files.size != 1) {
            finalResult = doBatchForward(activity, files)
        }else {
            finalResult = doSingleForward(activity, files.first())
        }
        return finalResult
    }

    /**
     * Callback that discards every result; it is used where the outcome of
     * ChangeStorageIdForDownload is not awaited.
     */
    object NoOpThreeStringCallback : ICommonThreeStringCallback {
        override fun onResult(errorCode: Int, errorMsg: String?, out1: String?, out2: String?) {}
    }

    /**
     * Handles the selector result for a batch. It returns false on cancel, on no network, when the
     * engine list or result intent is null, or when a send or storage step fails. Only a completed
     * send returns true, with a success toast.
     */
    private suspend fun handleFileForwardBatch(intent: Intent?, activity: Activity, resultCode: Int): Boolean {
        // Every early return and the final return use this false. The storage-id result declared
        // further down shadows the name only inside the flag-enabled branch.
        val result = false
        if (resultCode == Activity.RESULT_OK && BaseWeworkUtil.checkNetwork(activity)) {
            // This is the list doBatchForward stored; if it or the result intent is null, the
            // handler ends with false.
            val items = QyDiskEngine.getInstance().folderList
            val fileIds = if (items != null && intent != null) {
                items.map { it.fileId }.toTypedArray()
            } else {
                return result
            }

            QyDiskService.getService().QyDiskReport(4, fileIds)

            // Only items without the isFolder flag get their storage ids changed. They are keyed
            // by objectId so that the returned aliases can be matched back to their files.
            val spaceIdsToChange = mutableListOf<String>()
            val fileMap = mutableMapOf<String, QyDiskFile>()
            items.forEach {
                if (!it.isFolder) {
                    spaceIdsToChange.add(it.objectId)
                    fileMap[it.objectId] = it
                }
            }

            val options = SendOptions(MessageManager.getInstance().parseRichMessage(intent))
            
            val enabled = FeatureFlags2.isEnabled()
            
            // With the flag off, DiskCoroutineWrapper.chooseDiskItems does the whole send. Any
            // nonzero code is appended to the error prefix, e.g. code 5 shows the prefix followed
            // by 5.
            if (!enabled) {
                val errorCode = DiskCoroutineWrapper.chooseDiskItems(activity, intent, items, options)

                if (errorCode != 0) {
                     BaseDialogUtil.showSimpleMessageDialog(
                         activity,
                         WwUtil.getString(StringRes3.FORWARD_ERROR_PREFIX) + errorCode,
                         null,
                         WwUtil.getString(StringRes3.OK_BUTTON),
                         null
                     )
                    return result
                }

                ToastUtil2.showToast(
                    WwUtil.getString(StringRes3.FORWARD_SUCCESS_TOAST),
                    ToastType.SUCCESS
                )
                return true
            }


            // With the flag on, storage ids are swapped for forwarding with source type 2, and the
            // returned aliases line up by index with spaceIdsToChange.
            val result = DiskCoroutineWrapper.changeStorageIdsForForward(
                docIds = spaceIdsToChange,
                sourceType = 2
            )

            var isFileNotCached = false

            // An error code or an empty alias list falls through to the final false with no dialog
            // or toast.
            if (result.errorCode == 0 && WwUtil.lengthOf(result.data) > 0) {
                // Aliases are applied only when both counts match, because result entry i belongs
                // to spaceIdsToChange entry i; e.g. three ids need exactly three aliases.
                if (WwUtil.sizeOf(spaceIdsToChange) == WwUtil.lengthOf(result.data)) {
                    for (i in spaceIdsToChange.indices) {
                        val file = fileMap[spaceIdsToChange[i]]
                        file?.setAlias(result.data[i])

                        // The loop stops at the first file that is not cached locally, so later
                        // files keep no new alias. One such file blocks the whole batch with the
                        // denied dialog.
                        if (file?.isLocallyCached == false) {
                            isFileNotCached = true
                            break
                        }
                    }
                }

                if (isFileNotCached) {
                    BaseDialogUtil.showSimpleMessageDialog(
                        activity,
                        WwUtil.getString(StringRes3.FORWARD_DENIED_MESSAGE),
                        null,
                        WwUtil.getString(StringRes3.OK_BUTTON),
                        null
                    )
                    return false
                }

                // Download paths are taken from every item, including isFolder items that received
                // no alias.
                val forwardPaths = mutableListOf<String>()
                items.forEach { item ->
                    forwardPaths.add(item.downloadPath)
                }

                QyDiskEngine.getInstance().forwardLocalFilesFromIntent(
                    activity,
                    intent,
                    forwardPaths,
                    options,
                    null
                )

                ToastUtil2.showToast(
                    WwUtil.getString(StringRes3.FORWARD_SUCCESS_TOAST),
                    ToastType.SUCCESS
                )
                return true
            }

        } else {
            Logger3.info("ForwardFileHelper", "用户取消了转发操作")
        }


        return result
    }

    /**
     * Picks the encrypted finish statistic when isEncrypted is set, and the plain one otherwise; a
     * null file reports nothing.
     */
    private fun onForwardFinished(file: QyDiskFile?) {
        if (file != null) {
            if (file.isEncrypted) {
                SS.report(79505456,"wwdoc_foward_form_finish",1)
            }else {
                SS.report(79505456,"wwdoc_foward_finish",1)
            }
        }
    }

    /**
     * Does nothing unless the context is a SuperActivity; showProgress follows the same rule.
     */
    private fun dismissProgress(context: Context) {
        val activity = context as? SuperActivity
        activity?.dismissProgress()
    }

    /**
     * Suspends the batch caller until the selector returns. The callback launches
     * handleFileForwardBatch on the main dispatcher and resumes with its result; if the callback
     * never fires, the caller stays suspended.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private suspend fun handleResult(forwardIntent: Intent, activity: Activity): Boolean = suspendCoroutine { continuation ->
        ActivityNavigator.FOR(activity).startActivityForResult(forwardIntent) { resultCode: Int, resultIntent: Intent? ->
            GlobalScope.launch(Dispatchers.Main) {
                val finalResult = handleFileForwardBatch(resultIntent, activity, resultCode)
                continuation.resume(finalResult)
            }
        }
    }
    
    private fun showProgress(context: Context, message: String) {
        val activity = context as? SuperActivity
        activity?.showProgress(message)
    }


    /**
     * Handles the selector result for an isFolder item by sending a link message built from
     * qqDocItem. It needs RESULT_OK, network, a non-null intent and at least one selected contact;
     * otherwise it logs and returns false.
     */
    private suspend fun handleSingleDocForward(activity: Activity, file: QyDiskFile, resultCode: Int, intent: Intent?, qqDocItem: QQDocItem?): Boolean {
        if (resultCode == Activity.RESULT_OK && BaseWeworkUtil.checkNetwork(activity) && intent != null) {
            val data =
                ContactSelectRouter.instance().getSelectedResultFromIntent(intent)
            if (!WwUtil.isEmptyArray(data)) {

                Logger3.warn(
                    "ForwardFileHelper",
                    "handleSingleForward items.length ： ${WwUtil.describeArray(data)}"
                )
                // The report goes out before the qqDocItem check, so it is sent even when that
                // check ends with false.
                QyDiskService.getService().QyDiskReport(4, arrayOf<String>(file.fileId))
                if (qqDocItem == null) {
                    Logger3.warn("ForwardFileHelper", "handleSingleForward parseFrom intent == null")
                    return false
                }
                var forwardResult = false
                qqDocItem.let { item ->
                    QyDiskService.getService()
                        .ChangeStorageIdForDownload(file.fileId, 1, NoOpThreeStringCallback)
                    val result = DiskCoroutineWrapper.buildLinkMessage3(item)
                    Logger3.info(
                        "ForwardFileHelper",
                        "handleSingleForward buildLinkMessage ",
                        result.errorCode
                    )
                    if (result.errorCode != 0 || result.data == null) {
                        ToastUtil2.showToast(
                            WwUtil.getString(StringRes3.FORWARD_FAILED_TOAST),
                            ToastType.ERROR
                        )
                        return false
                    }

                    // Message type 13 wraps the built link; data must be a MessageNano or the cast
                    // throws.
                    val message = MessageManager.getInstance().buildMessage(13, result.data as MessageNano)

                    val select = MessageManager.getInstance().buildTemp(message)
                    // The operation type comes from the selector result and defaults to 0 when the
                    // extra is absent.
                    val op =
                        intent.getIntExtra("select_extra_key_forward_op_type", 0)

                    forwardResult = MessageManager.getInstance()
                        .forwardMessageSingle(activity, intent, select, false, op)
                    // Only a successful forward records the finish statistic.
                    if (forwardResult) {
                        onForwardFinished(file)
                        ToastUtil2.showToast(
                            WwUtil.getString(StringRes3.FORWARD_SUCCESS_TOAST),
                            ToastType.SUCCESS
                        )
                    } else {
                        ToastUtil2.showToast(
                            WwUtil.getString(StringRes3.FORWARD_FAILED_TOAST),
                            ToastType.ERROR
                        )
                    }

                }
                return forwardResult
            } else {
                Logger3.warn("ForwardFileHelper", "handleSingleForward items isEmpty")
            }
        } else {
            Logger3.warn(
                "ForwardFileHelper",
                "handleSingleDocForward resultCode != Activity.RESULT_OK || !BaseWeworkUtil.checkNetwork(activity) || intent == null",
                resultCode
            )
        }

        return false
    }

    /**
     * Handles the selector result for a non-isFolder item. With FeatureFlags2 on and a
     * non-directory item, it switches the storage id and forwards the local copy; otherwise
     * openDiskFile does the send. Both paths need RESULT_OK, network and a non-null intent, or
     * false is returned.
     */
    private suspend fun handleSingleFileForward(activity: Activity, file: QyDiskFile, resultCode: Int, intent: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK && BaseWeworkUtil.checkNetwork(activity) && intent != null) {
            QyDiskService.getService().QyDiskReport(4, arrayOf<String>(file.fileId))

            val options = SendOptions(MessageManager.getInstance().parseRichMessage(intent))
            if (FeatureFlags2.isEnabled() && !file.isDirectory) {

                // The log below indexes data[0] and data[1], so a result with fewer than two
                // entries throws before the error code is checked.
                val result = DiskCoroutineWrapper.changeStorageIdForDownload(file.fileId,2)
                Logger3.error(
                    "ForwardFileHelper",
                    "handleSingleForward()->ChangeStorageIdForDownload()->onResult:",
                    result.errorCode,result.errorMsg,result.data[0],result.data[1]
                )
                if (result.errorCode != 0) {
                    return false;
                }
                // A null or empty alias ends with false and no message to the user.
                if (result.data[0].isNullOrEmpty()) {
                    return false;
                }

                file.setAlias(result.data[0])
                
                // An uncached file shows a download prompt, yet the method still returns false.
                // Confirming the prompt opens the file through ForwardConfirmListener; it does not
                // forward it.
                if (!file.isLocallyCached) {

                    BaseDialogUtil.showMessageDialog(
                        activity,
                        WwUtil.getString(StringRes3.DOWNLOAD_REQUIRED_TITLE),
                        null,
                        WwUtil.getString(StringRes3.CONFIRM_BUTTON),
                        WwUtil.getString(StringRes3.CANCEL_BUTTON),

                        ForwardConfirmListener(activity, file)
                    )
                } else {
                    // This check always holds in this branch. The deciding condition is a
                    // non-blank download path, and a blank path falls through to false.
                    if (file.isLocallyCached) {
                        if (!StringUtils3.isBlankString(file.downloadPath)) {
                            val filePaths = mutableListOf<String>()

                            filePaths.add(file.downloadPath)

                            QyDiskEngine.getInstance().forwardLocalFilesFromIntent(
                                activity,
                                intent,
                                filePaths,
                                options,
                                null
                            )

                            ToastUtil2.showToast(
                                WwUtil.getString(StringRes3.FORWARD_SUCCESS_TOAST),
                                ToastType.SUCCESS
                            )
                            return true;
                        }
                    }
                }


            }else {
                // Directories, and every item while the flag is off, take this branch. It uses the
                // local OSS setting without the FeatureFlags2 check applied when the message was
                // built.
                val enabled = AppConfig.diskOssEnabled

                val result = DiskCoroutineWrapper.openDiskFile(activity,intent,enabled,file,options)

                Logger3.info("ForwardFileHelper", "handleSingleForward buildLinkMessage ",result.errorCode,result.errorMsg,file.toDebugString())

                // On failure the dialog shows the errorMsg returned by openDiskFile, not a fixed
                // string.
                if (result.errorCode != 0) {
                    BaseDialogUtil.showSimpleMessageDialog(
                        activity,
                        result.errorMsg,
                        null,
                        WwUtil.getString(StringRes3.OK_BUTTON),
                        null
                    )
                    return false
                }
                ToastUtil2.showToast(
                    WwUtil.getString(StringRes3.FORWARD_SUCCESS_TOAST),
                    ToastType.SUCCESS
                )
                return true;
            }

        }
        return false;
    }

    /**
     * Listener for the download prompt. Only the positive button acts, opening the file through
     * ContactChooser with null and false options; other buttons do nothing here.
     */
    class ForwardConfirmListener(private val activity: Activity,private val file: QyDiskFile) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) { // Button ID -1 is BUTTON_POSITIVE
                ContactChooser.openFile(
                    activity,
                    file,
                    null,
                    0,
                    false,
                    false,
                    null
                )
            }
        }
    }


    /**
     * 打开转发选择页，并按文件类型处理选择结果
     */
    private suspend fun handleSingleForwardResult(file: QyDiskFile, activity: Activity, intent: Intent?, msgItem: QQDocItem? ): Boolean = suspendCoroutine { continuation ->
        if (intent == null) {
            // A null intent resumes with false at once, so no selector opens.
            continuation.resume(false)
        }else {
            // Items without isFolder go to handleSingleFileForward, and isFolder items go to
            // handleSingleDocForward with msgItem. Each callback resumes the suspended caller
            // once, with the handler's result.
            if (!file.isFolder) {
                ActivityNavigator.FOR(activity).startActivityForResult(intent) { resultCode: Int, resultIntent: Intent? ->
                    GlobalScope.launch(Dispatchers.Main) {
                        val result = handleSingleFileForward(activity, file, resultCode, resultIntent)
                        Logger3.info("ForwardFileHelper", "handleSingleForward -> $result")
                        continuation.resume(result)
                    }
                }
            }else {
                ActivityNavigator.FOR(activity).startActivityForResult(intent) { resultCode: Int, resultIntent: Intent? ->
                    GlobalScope.launch(Dispatchers.Main) {
                        val result = handleSingleDocForward(activity, file, resultCode, resultIntent, msgItem)
                        Logger3.info("ForwardFileHelper", "handleSingleDocForward -> $result")
                        continuation.resume(result)
                    }
                }
            }


        }
    }
}
