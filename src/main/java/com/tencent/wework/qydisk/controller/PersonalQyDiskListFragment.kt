/*
 * Shows a user's list of disk files as a recycler list, with optional entry and tip rows above the
 * file rows, plus a dismissable guide of recommended document templates. The view model returned
 * by initViewModel supplies a QyDiskListResp, and createCells turns it into cells after
 * filterFiles applies the options in params. Tapping a file row opens or previews the file, and
 * long-pressing it or tapping its more icon first asks the service for share authority and then
 * builds an action menu. Forwarding is split across a round trip: doSingleForward2 stores the file
 * in DiskEngine.currentFile and opens a contact selector, and onActivityResult reads that file
 * back and hands the selector's result to handleForwardResult. The service observer is added in
 * initData and removed in onDetach, and view lookups go through findCached, whose cache is emptied
 * in onDestroyView.
 */
package com.tencent.wework.qydisk.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.google.common.primitives.Ints
import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.bytesToText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.observer.IQyServiceObserver

import java.util.Locale

import unnamed.DocIconProvider
import unnamed.TextUtil
import unnamed.Drawables
import unnamed.ViewIds
import unnamed.ContactSelectRouter
import unnamed.LayoutRes2
import unnamed.StringRes2
import unnamed.QyDiskProvider
import unnamed.FeatureFlags2
import unnamed.FileDownloadManager
import unnamed.ContactChooser
import unnamed.ViewUtil
import unnamed.StringUtil
import unnamed.StringUtil2
import unnamed.Logger5
import unnamed.MsgItemsCallback
import unnamed.DocTemplateDialog
import unnamed.LanguageUtil2
import unnamed.DialogListItem
import unnamed.ResultCallback13
import unnamed.ValueCallback2
import unnamed.CorpManager
import unnamed.AlertDialogUtil
import unnamed.UriPathUtil
import unnamed.QyDiskEngine
import unnamed.ThreadUtil
import unnamed.FeatureFlags3
import unnamed.QyDiskFile
import unnamed.ToastUtil2
import unnamed.ChatManager
import unnamed.DiskEngine
import unnamed.RepositoryViewModel7
import unnamed.DiskMessageItemsCallback
import unnamed.QyDiskListReq
import unnamed.QyDiskListResp
import unnamed.AccountHolder
import unnamed.BaseCell2
import unnamed.SendOptions
import unnamed.ItemViewHolder2
import unnamed.ConversationManager2
import unnamed.ThemeColors2

/**
 * Combines list loading from EasyListFragment with top-bar button handling. Its behaviour is
 * switched by fileSourceType, openMode and params, which callers set after construction, and by
 * onlyRecentList, which comes from the fragment arguments.
 */
class PersonalQyDiskListFragment : EasyListFragment<QyDiskListReq, QyDiskListResp>(), TopBarView.OnButtonClickListener {
    companion object {
        /**
         * Stores the flag in the arguments bundle, where onCreate reads it back. When it is true,
         * createCells leaves out the entry and tips rows, and initTopBar hides both the top bar
         * and the guide container.
         */
        fun newInstance(onlyRecentList: Boolean): PersonalQyDiskListFragment =
            PersonalQyDiskListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("onlyRecentList", onlyRecentList)
                }
            }
    }
    /**
     * A fixed tag passed as the first argument to every Logger5 call in this class.
     */
    private val mLogTag: String get() = "PersonalQyDiskListFragment"
    /**
     * Chooses branches across the class. The value 3 turns on the statistics reports, the
     * status-bar padding in initTopBar and the template guide. The values 1 and 3 show the more
     * icon on file rows. The values 2 and 4 make the entry rows open screens that return a result.
     */
    var fileSourceType: Int = 3
    /**
     * When this is 8, tapping a file only runs checkFileSizeLimit and opens nothing. The value is
     * also passed to the search screen.
     */
    var openMode: Int = 0
    /**
     * Passed unchanged into the search and entry intents. This class never reads it otherwise.
     */
    var currentSpace: MsgItemsCallback? = null
    /**
     * Holds the filter and size-limit options read by filterFiles and checkFileSizeLimit. It may
     * be null, and handleAutoJumpAfterFileUploaded2 creates it when it is missing.
     */
    var params: QyDiskFragmentActivity_Params? = null
    private var popupHelper: DocTemplateDialog? = null
    /**
     * Lets handleAutoJumpAfterFileUploaded2 act only once after each reset. It is set back to
     * false each time the user confirms an upload.
     */
    private var autoJumpHandled = false
    /**
     * Makes sure "doc_tab_view_all" is reported at most once per fragment instance, even though
     * createCells runs on every load.
     */
    private var tabCountReported = false
    private var onlyRecentList: Boolean = false
    /**
     * Starts at 1 so that the reports in onResume and onHiddenChanged still fire before the first
     * load finishes. createCells then sets it to the unfiltered size of each response.
     */
    private var fileCount: Int = 1

    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult. Each value
     * must stay distinct, because onActivityResult handles a code only in the first branch that
     * matches it.
     */
    object RequestCode {
        val requestCodeForward = 257
        val requestCodeModifyShareAuth = 258
        val requestCodeUseAs = 262
        val requestCodeUploadFile = 263
        val requestCodeRemoveFileCallback = 264
        val requestCodeSearch = 276
    }

    /**
     * Item ids for the more menu, compared by onListItemClick. The values must stay distinct for
     * the same reason as the request codes.
     */
    object ActionId {
        val remove = 1002
        val forward = 1003
        val saveToPhone = 1004
        val refreshInfo = 1006
        val wechat = 1007
        val detail = 1010
        val collect = 1013
        val modifyShareAuth = 1014
    }

    /**
     * Set from the latest ShareAuthOp response, but only when that response was for an online doc.
     * showMoreMenu reads it only for online docs, so each read sees the value from the request
     * made for that same file.
     */
    private var canModifyShareAuth: Boolean = false

    /**
     * Only OnWeDocUpdated does anything: it reloads the list. The other callbacks are empty, so
     * file, space and upload events do not change this list directly.
     */
    private val mServiceObserver = object : IQyServiceObserver {
        override fun OnFileListChanged(spaceId: String?, fileId: String?) {}
        override fun OnFileCreated(fatherId: String?, fileItemData: ByteArray?) {}
        override fun OnSpaceListChanged() {}
        override fun OnSpaceInfoChanged(spaceId: String?) {}
        override fun OnTocImportNotify() {}
        override fun OnUpLoadProgress(fileId: String?, current: Long, total: Long) {}
        override fun OnUpLoadFinish(fileId: String?, errorcode: Int, errorMsg: String?, fileItemData: ByteArray?) {}
        override fun OnWeDocUpdated() {
            Logger5.info(mLogTag, "OnWeDocUpdated")
            onDataRefresh()
        }

        override fun OnCooperationDocConversationNewMessageReceived(docInfoData: ByteArray?, conversationInfoJsonString: String?) {
        }
    }

    /**
     * Maps view ids to views that have already been looked up. It is kept for one view lifetime,
     * so views from a destroyed layout are not reused after the layout is recreated.
     */
    private val viewCache: HashMap<Int, View?> = hashMapOf()
    /**
     * Cloud file ids from successful uploads. Being a set, repeated ids collapse into one. It is
     * never cleared, so it grows across uploads for the life of the fragment.
     */
    private var uploadedFileIds = mutableSetOf<String>()

    /**
     * Sends the file the user chose to forward once the contact selector returns. Online docs
     * travel as a link message built from the QQDocItem bytes that doSingleForward2 placed in the
     * intent. Other files go through DiskEngine.forwardFile together with a rich message parsed
     * from the same intent. A null file, a null intent or a directory ends the call before
     * anything is reported.
     */
    fun handleForwardResult(file: QyDiskFile?, data: Intent?) {
        file ?: return
        data ?: return
        if (file.isDirectory()) return
        // This report is sent before either branch runs, so it is recorded even when parsing or
        // the target check below stops the forward.
        QyDiskService.getService()!!.QyDiskReport(4, arrayOf(file.getFileId()))
        //1.在线文档
        if (file.isOnlineDoc()) {
            // parseFrom throws when the extra is missing or malformed. The catch turns that into
            // null, and the null check below then ends the call.
            val docItem = try {
                Tcntdoc.QQDocItem.parseFrom(data.getByteArrayExtra("QQDocItem"))
            } catch (ex: java.lang.Exception) {
                Logger5.error(mLogTag, ex)
                null
            }
            if (docItem == null) {
                Logger5.error(mLogTag, "handleShareByForwardMessage parseFrom intent == null")
                return
            }
            //1-1. 检查目标是否合法
            val selectResult = ContactSelectRouter.get().getSelectedResultFromIntent(data)
            // forEach is inline, so the return inside it leaves handleForwardResult itself. The
            // first target for which hasExtralMember is true shows the dialog, and no message is
            // sent to any target, including the valid ones.
            selectResult?.forEach {
                if (ConversationManager2.get()
                        .hasExtralMember(it.itemId)
                ) {
                    AlertDialogUtil.showConfirmDialog(
                        activity,
                        "",
                        WwUtil.getString(StringRes2.noSpaceFileCantBeForwordToExternalUser),
                        WwUtil.getString(StringRes2.phoneCall_iKnow),
                        null,
                        { _, _ -> }
                    )
                    return
                }
            }

            // The callback is ignored, and the call is made before the link message is built, so
            // it happens even when building the message fails.
            QyDiskService.getService()!!.ChangeStorageIdForDownload(file.getFileId(), 1) { _, _, _, _ -> }

            //2.创建linkMessage
            DocIconProvider.get().buildLinkMessage(
                docItem
            ) { errorcode, linkMessage ->
                Logger5.info(mLogTag, "handleFileForward buildLinkMessage ", errorcode)
                // Either a non-zero code or a null message counts as failure. A failure toast is
                // shown and nothing is forwarded.
                if (errorcode != 0 || linkMessage == null) {
                    ToastUtil2.showIconToast(WwUtil.getString(StringRes2.sel_target_open_file_error), Drawables.icon_toast_fail)
                    return@buildLinkMessage
                }
                //3.创建message
                val richMsg = ChatManager.getManager().buildMessage(13, linkMessage)
                val msgInfoItem = ChatManager.getManager().buildTemp(richMsg)
                //4.转发
                val forwardResultCode = data.getIntExtra("select_extra_key_forward_op_type", 0)
                if (ChatManager.getManager()
                        .forwardMessageSingle(activity, data, msgInfoItem, false, forwardResultCode)
                ) {
                    ToastUtil2.showIconToast(WwUtil.getString(StringRes2.sel_target_open_file_success), Drawables.icon_toast_success)
                } else {
                    ToastUtil2.showIconToast(WwUtil.getString(StringRes2.sel_target_open_file_error), Drawables.icon_toast_fail)
                }
            }
        } else {
            // For files that are not online docs, the selector's intent supplies both the targets
            // and the message to attach.
            val message = ChatManager.getManager().parseRichMessage(data)
            val req = SendOptions(message)
            DiskEngine.getInstance().forwardFile(
                activity,
                data,
                FeatureFlags3.isLocalBuild,
                file,
                object : IQyDiskFile.FileCallback {
                    override fun onResult(errorcode: Int, errMsg: String, resultFile: IQyDiskFile) {
                        Logger5.info(
                            mLogTag,
                            "handleFileForward buildLinkMessage ",
                            errorcode,
                            errMsg,
                            file.toDebugString()
                        )
                        // On error the service's message is shown in a dialog. On success
                        // onEmptyUpdate runs and then a toast confirms the forward.
                        if (errorcode != 0) {
                            AlertDialogUtil.showMessageDialog(
                                activity,
                                errMsg,
                                null,
                                WwUtil.getString(StringRes2.phoneCall_ok),
                                null
                            )
                        } else {
                            onEmptyUpdate()
                            ToastUtil2.showSuccessToast(StringRes2.os_qy_disk_forward_format_file_success)
                        }
                    }
                },
                req
            )
        }
    }

    /**
     * Creates an untitled document of the template's type, using the space id and father id of the
     * given file. It is reached from the guide's thumbnails, which pass DiskEngine's own file
     * space. The statistics report comes before the null check, so a click is counted even when
     * there is no space.
     */
    private fun createDocFromTemplate(file: QyDiskFile?, recommendTemplate: QyDiskProto.DocTplItem) {
        SS.report(
            79505456,
            "tab2_tutorial_click_template",
            1
        )
        file ?: return
        val spaceId = file.getSpaceId()
        val fatherId = file.getFatherId()
        Logger5.info(mLogTag, "create qydisk doc", "space id: ", spaceId, "father id: ", fatherId)
        QyDiskService.getService().CreateDoc(
            recommendTemplate.type,
            WwUtil.getString(StringRes2.qydisk_new_doc_Withoutsubject),
            spaceId,
            fatherId
        ) { errorCode, errorMsg, files ->
            Logger5.info(mLogTag, "create qydisk doc", errorCode, errorMsg)
            if (errorCode == 0) {
                files?.forEachIndexed { _, _ ->
                }
            }
        }
    }

    /**
     * Handles a tap on a file row, or a reopen from the WeChat share callback with showDiskSpace
     * set to true. When openMode is 8, only the size limit is checked. Otherwise a report is sent
     * and the file is opened in one of three ways: as an image preview, as an online doc or as a
     * plain file. The preview and plain-file openers use requestCodeRemoveFileCallback, whose
     * result code 4 makes onActivityResult reload the list.
     */
    private fun perItemClick(item: QyDiskFile, showDiskSpace: Boolean) {
        if (this.openMode == 8) {
            checkFileSizeLimit(item)
            return
        }
        QyDiskService.getService().QyDiskReport(3, arrayOf(item.getFileId()))
        // Both tests must pass: the name must be an image type and its extension must be
        // previewable. For example, an image whose extension fails isImageTypeCanPreview skips the
        // preview and is opened by the online-doc or openFile branches below.
        if (isImageFile(item) && FileDownloadManager.get().isImageTypeCanPreview(
                FileUtil.getFileExtension(
                    item.getName()
                )
            )
        ) {
            ContactChooser.openImagePreview(
                activity,
                item,
                getDisplayedFiles(),
                showDiskSpace,
                17,
                RequestCode.requestCodeRemoveFileCallback
            )
        } else if (item.isOnlineDoc()) {
            val docItem = ContactChooser.toQQDocItem(item)
            DocIconProvider.get().openDocFromQYdisk(
                TextUtil.toUrlString(item.getFileItem().docUrl),
                docItem,
                0L,
                activity
            )
        } else {
            ContactChooser.openFile(
                activity,
                item,
                showDiskSpace,
                17,
                false,
                RequestCode.requestCodeRemoveFileCallback
            )
        }
    }

    /**
     * Returns false for null and otherwise decides by the file name alone.
     */
    private fun isImageFile(item: QyDiskFile?): Boolean {
        return item != null && FileUtil.FileType.image == FileUtil.getFileType(item.getName())
    }

    //获取列表中可预览的图片文件
    private fun getDisplayedFiles(): List<QyDiskFile> {
        val files = mutableListOf<QyDiskFile>()
        for (adapterItem in adapter.cells) {
            val baseCell = adapterItem as BaseCell2<*>
            if (baseCell is FileCell && baseCell.data.qyFile
                    .isImageFile() && !baseCell.data.qyFile.isOnlineDoc()
            ) {
                files.add(baseCell.data.qyFile)
            }
        }
        return files
    }

    /**
     * Builds the action menu in a fixed order. Forward is first and delete is last. Online docs
     * add a collect or cancel-collect entry, and modify-share-auth when uncollected.
     * Non-directories add save-to-phone, hasAllAuth adds the send-to-WeChat entry, and files with
     * details add a details entry. The method returns false only for a null file and otherwise
     * returns true once the dialog is requested.
     */
    private fun showMoreMenu(
        target: FileCell,
        file: QyDiskFile?,
        hasAllAuth: Boolean
    ): Boolean {
        // The click is counted before the null check, so it is reported even when no menu appears.
        if (fileSourceType == 3) SS.report(79505456, "tab2_click_more", 1)
        file ?: return false
        val menuItems = mutableListOf<DialogListItem>()
        with(ActionId) {
            menuItems.add(
                DialogListItem(
                    WwUtil.getString(StringRes2.forward),
                    forward
                )
            )
            if (file.isOnlineDoc()) {
                if (file.isCollected()) {
                    menuItems.add(
                        DialogListItem(
                            WwUtil.getString(StringRes2.cancel_collect),
                            collect
                        )
                    )
                } else {
                    menuItems.add(
                        DialogListItem(
                            WwUtil.getString(StringRes2.collect),
                            collect
                        )
                    )
                }
                if (!file.isCollected()) {
                    // A shareCode that is present and converts to an empty string adds the entry
                    // regardless of canModifyShareAuth. A null shareCode, or one that converts to
                    // a non-empty string, falls through to the canModifyShareAuth test.
                    if (file.getFileItem().shareCode != null && StringUtil2.bytesToString(file.getFileItem().shareCode)
                            .isEmpty()
                    ) {
                        menuItems.add(
                            DialogListItem(
                                WwUtil.getString(StringRes2.qw_doc_modify_auth_to_visit),
                                modifyShareAuth
                            )
                        )
                    } else if (canModifyShareAuth) {
                        menuItems.add(
                            DialogListItem(
                                WwUtil.getString(StringRes2.qw_doc_modify_auth_to_visit),
                                modifyShareAuth
                            )
                        )
                    }
                }
            }
            if (!file.isDirectory()) {
                menuItems.add(
                    DialogListItem(
                        WwUtil.getString(StringRes2.save_to_phone), saveToPhone
                    )
                )
            }

            // hasAllAuth is the isAdmin value worked out in loadShareAuthAndShowMenu. This entry
            // carries the refreshInfo id, so choosing it runs refreshFileInfo.
            if (hasAllAuth) {
                menuItems.add(
                    DialogListItem(
                        WwUtil.getString(StringRes2.send_to_wechat), refreshInfo
                    )
                )
            }

            if (file.supportsDetail() && file.hasDetail() && !StringUtil.isEmpty(file.getDetailId())) {
                menuItems.add(
                    DialogListItem(
                        WwUtil.getString(StringRes2.wedisk_common_details), detail
                    )
                )
            }

            menuItems.add(DialogListItem(WwUtil.getString(StringRes2.wedisk_common_delete), remove))
        }

        if (menuItems.size <= 0) {
            return false
        }
        // The dialog is titled with the file name. Each choice is dispatched by its itemId in
        // onListItemClick.
        AlertDialogUtil.showListDialog(
            activity,
            file.getName(),
            "",
            2,
            1,
            menuItems,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    when (item.itemId) {
                        // doSingleForward2 records the file in DiskEngine before opening the
                        // selector. onActivityResult depends on that to find the file again.
                        ActionId.forward -> {
                            if (fileSourceType == 3) SS.report(79505456, "tab2_click_forward", if (file.isOnlineDoc()) 1 else 0)
                            doSingleForward2(file)
                        }
                        // currentFile is set here too, so a later forward result picks up
                        // whichever file was touched most recently through these actions.
                        ActionId.collect -> {
                            val engine = DiskEngine.getInstance()
                            engine.currentFile = file

                            DiskEngine.getInstance().toggleCollect(activity, file)
                        }
                        ActionId.modifyShareAuth -> {
                            DiskEngine.getInstance().modifyShareAuth(activity, file)
                        }
                        ActionId.wechat -> {
                            if (fileSourceType == 3) SS.report(79505456, "tab2_click_wechat", if (file.isOnlineDoc()) 1 else 0)
                            val callback = object : ICommonStringCallback {
                                override fun onResult(errorCode: Int, msg: String?) {
                                    Logger5.info(mLogTag, "onWechatShare()", errorCode, msg)
                                    if (errorCode == 1) {
                                        // When the share callback returns code 1, the file is
                                        // opened again with showDiskSpace set to true. Other codes
                                        // are only logged.
                                        perItemClick(file, true)
                                    }
                                }
                            }
                            DiskEngine.getInstance().shareToWechat(
                                activity,
                                file,
                                callback
                            )
                        }
                        ActionId.saveToPhone -> {
                            DiskEngine.getInstance().saveToPhone(
                                activity,
                                file,
                                null
                            )
                        }
                        // Removal goes through ReportRecentPreviewFileRecords rather than a disk
                        // delete call. The row disappears only when that request succeeds.
                        ActionId.remove -> {
                            if (fileSourceType == 3) SS.report(79505456, "tab2_click_remove", if (file.isOnlineDoc()) 1 else 0)
                            handleRecentItemRemove2(
                                target,
                                file
                            )
                        }
                        ActionId.refreshInfo -> {
                            refreshFileInfo(file)
                        }
                    }
                }
            },
            null
        )
        return true
    }

    /**
     * Reports the file's id with operation 2 and removes the row from the adapter only when
     * errorCode is 0. Other codes are only logged, and the list is not reloaded. When getService
     * returns null, the safe call skips the request entirely.
     */
    private fun handleRecentItemRemove2(it: PersonalQyDiskListFragment.FileCell, file: QyDiskFile) {
        val callback = object : ICommonStringCallback {
            override fun onResult(errorCode: Int, msg: String?) {
                Logger5.info(
                    mLogTag,
                    "handleRecentItemRemove()->ReportRecentPreviewFileRecords->onResult:",
                    errorCode,
                    msg,
                    file.getFileId()
                )
                when (errorCode) {
                    0 -> adapter.removeCell(it)
                }
            }
        }
        val service = QyDiskService.getService()
        service?.ReportRecentPreviewFileRecords(
            arrayOf(
                file.getFileId(),
            ),
            2, callback
        )
    }

    /**
     * Runs after the file picker returns. It rejects paths that do not exist and files larger than
     * 4000 MiB, then asks the user to confirm the upload. Once the upload succeeds, the new cloud
     * id is added to uploadedFileIds and handleAutoJumpAfterFileUploaded2 runs.
     */
    fun onFileSelectedFromExplorer2(data: Intent?) {
        data ?: return
        val uri = data.getData()
        val filePath: String = UriPathUtil.getPathFromUri(activity, uri)
        uri ?: return
        try {
            Logger5.info(mLogTag, "onFileSelectedFromExplorer()  ", uri, filePath)
            StringUtil.isEmpty(filePath)
        } catch (ex: Exception) {
            Logger5.error(mLogTag, "onFileSelectedFromExplorer Exception. ", ex)
        }
        Logger5.info(mLogTag, "onFileSelectedFromExplorer()  after adapter. ", uri, filePath)

        if (!FileUtil.fileExists(
                filePath
            )
        ) {
            ToastUtil2.showWarningToast(StringRes2.qydisk_fileName_not_support)
        } else if (FileUtil.getFileSize(filePath) > 4000L * 1024 * 1024) {
            ToastUtil2.showWarningToast(StringRes2.qydisk_file_too_large)
        } else {
            AlertDialogUtil.showConfirmDialog(
                activity,
                WwUtil.formatString(
                    StringRes2.qydisk_file_upload_format,
                    FileUtil.getFileName(filePath)
                ),
                null,
                WwUtil.getString(StringRes2.qydisk_file_upload),
                WwUtil.getString(StringRes2.cancel),
                { _, which ->
                    when (which) {
                        // Only the positive button does anything. Resetting autoJumpHandled first
                        // lets this upload's callback update params again.
                        DialogInterface.BUTTON_POSITIVE -> {
                            setAutoJumpHandled(false)
                            val selectFilePath = filePath
                            val fileName = FileUtil.getFileName(selectFilePath)
                            uploadFileToCloud(selectFilePath, fileName, object : ValueCallback2<String?> {
                                override fun onValue(cloudFileId: String?) {
                                    cloudFileId?.also {
                                        uploadedFileIds.add(it)
                                    }
                                    handleAutoJumpAfterFileUploaded2()
                                }
                            })
                        }
                    }
                }
            )
        }
    }

    /**
     * Uploads to DiskEngine's own file space, passing that space's id as both the father id and
     * the space id. An empty path or a missing space returns without calling the callback. On
     * success the callback gets the first returned file's id converted to text. A failure, or a
     * success with no files, shows the error message in a dialog instead.
     */
    fun uploadFileToCloud(
        externalFilePath: String?,
        fileName: String?,
        callback: ValueCallback2<String?>
    ) {
        val engine = DiskEngine.getInstance()
        val fileSpace = engine.getMyFileSpace()
        if (StringUtil.isEmpty(externalFilePath) || fileSpace == null) {
            Logger5.warn(mLogTag, "myFileSpace is null")
            return
        }
        val fatherId = fileSpace.getSpaceId()
        val spaceId = fileSpace.getSpaceId()
        QyDiskService.getService().CreateFile(
            externalFilePath,
            fileName,
            fatherId,
            spaceId
        ) { errorCode, errMsg, files ->
            Logger5.info(mLogTag, "doUploadFile()", "saveToCloudDiskByPath-->onResult:", files == null, errorCode)
            if (errorCode == 0 && files != null && files.isNotEmpty()) {
                callback.onValue(bytesToText(files[0].fileId))
                return@CreateFile
            }
            AlertDialogUtil.showMessageDialog(
                activity,
                errMsg,
                null,
                WwUtil.getString(StringRes2.phoneCall_ok),
                null
            )
        }
    }

    /**
     * Starts a forward. Directories are rejected first. The file is stored as
     * DiskEngine.currentFile so that onActivityResult can find it when the selector returns. Plain
     * files get a message item built up front and stored with setForwardMessage. Online docs
     * instead send their QQDocItem bytes through the selector's intent, and handleForwardResult
     * parses those bytes back later.
     */
    private fun doSingleForward2(target: QyDiskFile?) {
        Logger5.info(mLogTag, "doSingleForward()")
        target ?: return
        if (target.isDirectory()) return
        // The counter is incremented when the forward starts, before any target is chosen.
        SS.increment(79505456,
            "file_forward_success",
            1)
        val engine = DiskEngine.getInstance()
        engine.currentFile = target
        if (!target.isOnlineDoc()) {
            if (target.isDirectory()) {
                SS.increment(79505456,
                    "wedrive_folder_forward_ww",
                    1)
            } else {
                SS.increment(79505456,
                    "wedrive_file_forward_ww",
                    1)
            }
            SS.increment(79505456,
                "wxdoc_forward_more",
                1)

            // The title is the formatted "forward file" prefix followed directly by the file name,
            // with nothing between them.
            val forwardOpText =
                WwUtil.formatString(StringRes2.forward_title_format, WwUtil.getString(StringRes2.forward_file_type)) + target.getName()
            //构建单文件转发消息
            QyDiskEngine.buildCloudDiskMessageItem2(
                activity,
                target,
                FeatureFlags3.isLocalBuild && !FeatureFlags2.isEnabled(),
                object : DiskMessageItemsCallback {
                    override fun onBuildCloudDiskMessageItem(errCode: Int, errMsg: String?, items: List<IMsgItem>) {
                        Logger5.info(mLogTag, "doSingleForward()->onBuildCloudDiskMessageItem:", errCode,
                            WwUtil.sizeOf(items), target.toDebugString())
                        // If building fails or returns no items, the method returns without
                        // opening the selector and without any message to the user.
                        if (errCode != 0 || WwUtil.isEmpty(items)) {
                            return
                        }
                        //1.2 构造Message 传给ContactSelect
                        ChatManager.getManager().setForwardMessage(items[0])
                        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(
                            this@PersonalQyDiskListFragment,
                            RequestCode.requestCodeForward,
                            1, 0L, 0L, "", null,
                            forwardOpText,
                            null
                        )
                    }
                }
            )
        } else {
            val docItem = ContactChooser.toQQDocItem(target)
            // For example, a doc with doctype 1 and title "Budget" gets the title xlsTitle +
            // "Budget". Any other doctype uses docTitle, and a null title becomes an empty string.
            val title: CharSequence = when (docItem.doctype) {
                //表格标题
                1 -> TextUtils.concat(
                    WwUtil.getString(StringRes2.xlsTitle), StringUtil.nullToEmpty(docItem.title)
                )

                else -> TextUtils.concat(
                    WwUtil.getString(StringRes2.docTitle), StringUtil.nullToEmpty(docItem.title)
                )
            }
            val intent = Intent().apply {
                putExtra("QQDocItem", MessageNano.toByteArray(docItem))
            }
            ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(
                this, RequestCode.requestCodeForward,
                1, 0L, 0L, null, null, title.toString(), intent
            )
            // The doc report is sent right after the selector opens, using the doc id converted
            // from bytes to a string.
            val service = QyDiskService.getService()
            service!!.DocReport(7, arrayOf(StringUtil2.bytesToString(target.getFileItem().docId)))
        }
    }

    /**
     * Asks the file to refresh its own info. In the callback, code -1 is dropped silently and any
     * other non-zero code shows the message in a dialog. On success isChildOf is called with the
     * returned file and the whole adapter is redrawn.
     */
    private fun refreshFileInfo(target: QyDiskFile?) {
        if (target == null) {
            return
        }
        val doRefresh = IQyDiskFile.FileCallback { errCode, msg, file ->
            if (errCode == -1) return@FileCallback
            if (errCode != 0) {
                showErrorDialog(activity, msg)
                return@FileCallback
            }
            // Throws ClassCastException if the callback's file is not a QyDiskFile.
            target.isChildOf(file as QyDiskFile)
            adapter.notifyDataSetChanged()
        }
        target.isDirectory()
        target.refreshInfo(activity, doRefresh)
    }

    /**
     * Shows msg as the dialog's message with no title and a single OK button.
     */
    fun showErrorDialog(activity: Activity?, msg: String) {
        AlertDialogUtil.showMessageDialog(
            activity,
            null,
            msg,
            WwUtil.getString(StringRes2.phoneCall_ok),
            null
        )
    }

    /**
     * Equality is generated from qyFile, so two items are equal exactly when their files compare
     * equal under QyDiskFile.equals.
     */
    data class QyDiskFileItemData(val qyFile: QyDiskFile)

    /**
     * A file row. areContentsTheSame returns false and getChangePayload returns a fresh object, so
     * every diff treats the row as changed. Both bind overloads go to bindFileView, which means
     * payloads are ignored and the whole row is rebuilt.
     */
    inner class FileCell(data: QyDiskFileItemData) : BaseCell2<QyDiskFileItemData>(data) {
        override fun areContentsTheSame(newCell: BaseCell2<*>?): Boolean {
            return false
        }

        override fun getChangePayload(newCell: BaseCell2<*>): Any? {
            return Any()
        }

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes2.activity_qy_disk_file_list_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2, payloads: List<Any>) {
            val itemView = viewHolder.itemView
            bindFileView(itemView)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            val itemView = viewHolder.itemView
            bindFileView(itemView)
        }

        /**
         * Sets every view in the row on each bind, including text, visibility and listeners. This
         * matters because a recycled view keeps whatever state the previous row gave it. The
         * author line is filled in later, when fetchDisplayName calls FileAuthorCallback.
         */
        private fun bindFileView(itemView: View) {
            itemView.findViewById<TextView>(ViewIds.tv_main).text = data.qyFile.getName()

            itemView.findViewById<ImageView>(ViewIds.right_opt_icon)
                .setImageResource(
                    Drawables.icon_more
                )
            data.qyFile.fetchDisplayName(FileAuthorCallback(itemView))

            itemView.findViewById<EmojiconTextView>(ViewIds.tv_file_size).apply {
                visibility = View.GONE
            }
            itemView.findViewById<TextView>(ViewIds.tv_comment_count).apply {
                visibility = View.GONE
            }
            itemView.findViewById<TextView>(ViewIds.tv_right_file_size).apply {
                visibility = View.GONE
            }

            val lastModifyTime = data.qyFile.getTimeText(true)
            // An empty time text clears the date, so a recycled row does not keep the previous
            // file's date.
            if (!StringUtil.isEmpty(lastModifyTime)) {
                itemView.findViewById<TextView>(ViewIds.tv_file_date).also {
                    it.text = WwUtil.formatString(
                        StringRes2.disk_info_text,
                        lastModifyTime
                    )
                }
            } else {
                itemView.findViewById<TextView>(ViewIds.tv_file_date).text = ""
            }

            // Only sources 1 and 3 get the more icon. Tapping it runs the same share-authority
            // lookup as a long-press.
            if (fileSourceType == 1 || fileSourceType == 3) {
                itemView.findViewById<ImageView>(ViewIds.right_opt_icon).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        loadShareAuthAndShowMenu(this@FileCell, this@FileCell.data.qyFile)
                    }
                }
            } else {
                itemView.findViewById<ImageView>(ViewIds.right_opt_icon).apply {
                    visibility = View.GONE
                }
            }

            itemView.findViewById<View>(ViewIds.disable_mode_mask).apply {
                this.visibility = View.GONE
            }
            // Files that are uploading, waiting to upload, failed or invalid show their static
            // icon even when they are images. Otherwise image names load a thumbnail, and every
            // other file shows its icon with the thumbnail mask hidden.
            if (data.qyFile.isUploading() || data.qyFile.isWaitingUpload() || data.qyFile.isUploadFailed() || data.qyFile.isInvalid()) {
                itemView.findViewById<PhotoImageView>(ViewIds.file_icon)
                    .setImageResource(data.qyFile.getIconRes())
                itemView.findViewById<ImageView>(ViewIds.thumb_mask_iv).apply {
                    visibility = View.GONE
                }

            } else {
                if (WwUtil.isImageFileName(data.qyFile.getName())) {
                    ContactChooser.loadThumbnail(data.qyFile, itemView.findViewById<PhotoImageView>(ViewIds.file_icon))
                } else {
                    itemView.findViewById<PhotoImageView>(ViewIds.file_icon)
                        .setImageResource(data.qyFile.getIconRes())
                    itemView.findViewById<ImageView>(ViewIds.thumb_mask_iv).apply {
                        visibility = View.GONE
                    }
                }
            }

            itemView.findViewById<View>(ViewIds.divider_short).apply {
                visibility = View.VISIBLE
            }
            // A tap opens the file with showDiskSpace set to false. A long-press returns
            // loadShareAuthAndShowMenu's result, so the press is consumed unless the file is null.
            itemView.setOnClickListener {
                perItemClick(data.qyFile, false)
            }
            data.qyFile.isOnlineDoc()
            itemView.setOnLongClickListener {
                loadShareAuthAndShowMenu(this@FileCell, data.qyFile)
            }
        }

        /**
         * Writes the fetched name into the row's author view, using the upload_at_who format.
         */
        inner class FileAuthorCallback(private val itemView: View) : ResultCallback13<String> {
            override fun call(name: String) {
                itemView.findViewById<EmojiconTextView>(ViewIds.tv_author).text = WwUtil.formatString(
                    StringRes2.upload_at_who,
                    name
                )
            }
        }
    }

    /**
     * A non-clickable header row that shows its string.
     */
    inner class TipsCell(tips: String) : BaseCell2<String>(tips) {
        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes2.disk_entry_tips_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            val itemView = viewHolder.itemView
            itemView.findViewById<ConfigurableTextView>(ViewIds.title).text = data
        }
    }

    /**
     * Holds the two entry rows at the top of the list. The string passed in is not used when
     * binding. For sources 2 and 4, each entry opens a result-returning screen under
     * requestCodeSearch, using 13 for mine and 14 for share. For any other source it opens a plain
     * screen.
     */
    inner class EntryCell(mockData: String) : BaseCell2<String>(mockData) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes2.disk_entry_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            val itemView = viewHolder.itemView
            itemView.findViewById<LinearLayout>(ViewIds.mine_entry).setOnClickListener {
                if (fileSourceType == 2 || fileSourceType == 4) {
                    val intent = QyDiskFragmentActivity.createFutureResultIntent(
                        13,
                        currentSpace,
                        params,
                        null
                    )
                    startActivityForResult(intent, RequestCode.requestCodeSearch)
                } else {
                    if (fileSourceType == 3) SS.report(79505456, "tab2_click_mine", 1)
                    val intent = QyDiskFragmentActivity.createForwardIntent(11, "", "", null)
                    startActivity(intent)
                }
            }
            itemView.findViewById<TextView>(ViewIds.right_label).apply {
                text = WwUtil.getString(StringRes2.qy_office_mine)
                // The label is set to the default first and then replaced for internet-industry
                // corps, so a recycled row never keeps the other label.
                if (CorpManager.get().isCurrentCorpInternetIndustry()) {
                    text = WwUtil.getString(StringRes2.qy_office)
                }
            }
            itemView.findViewById<LinearLayout>(ViewIds.share_entry).setOnClickListener {
                if (fileSourceType == 2 || fileSourceType == 4) {
                    val intent = QyDiskFragmentActivity.createFutureResultIntent(
                        14,
                        currentSpace,
                        params,
                        null
                    )
                    startActivityForResult(intent, RequestCode.requestCodeSearch)
                } else {
                    if (fileSourceType == 3) SS.report(79505456, "tab2_click_share", 1)
                    // Internet-industry corps open EnterpriseDiskMainActivity. All other corps get
                    // the forward intent with type 12.
                    if (CorpManager.get().isCurrentCorpInternetIndustry()) {
                        val intent = EnterpriseDiskMainActivity.createIntent()
                        startActivity(intent)
                    } else {
                        val intent = QyDiskFragmentActivity.createForwardIntent(12, "", "", null)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Requests share authority for the file, then shows the more menu from the async callback.
     * Online docs are identified by docId. Other files are identified by their file id encoded as
     * UTF-8. The method returns true as soon as the request is sent. It returns false only for a
     * null file, or for an online doc whose file item is null.
     */
    fun loadShareAuthAndShowMenu(target: FileCell, diskFile: QyDiskFile?): Boolean {
        diskFile ?: return false
        val reqData = QyDiskProto.ShareAuthMgrReq().apply {
            type = 1
            corpId = AccountHolder.get().getCorpId()
            vid = AccountHolder.get().getVid()
            if (diskFile.isOnlineDoc()) {
                if (diskFile.getFileItem() == null) {
                    Logger5.error(mLogTag, "perItemLongClick doc type get file item is null")
                    // apply is inline, so this return leaves loadShareAuthAndShowMenu itself,
                    // before any request is sent.
                    return false
                }
                docId = diskFile.getFileItem().docId
            } else {
                fileId = diskFile.getFileId().toByteArray(Charsets.UTF_8)
            }
        }
        QyDiskService.getService().ShareAuthOp(
            reqData
        ) { errorCode, mErrMsg, data ->
            var isAdmin: Boolean
            // Any parse failure is logged and treated as not admin. The menu is still shown, and
            // errorCode is only logged afterwards, not checked.
            try {
                val shareAuth = QyDiskProto.ShareAuthMgrRsp.parseFrom(data)
                if (diskFile.isOnlineDoc()) {
                    setCanModifyShareAuth(shareAuth.enableModifyShareAuth)
                }
                // Ints.asList wraps the int array as a List<Integer> so that contains can test for
                // 42.
                isAdmin = Ints.asList(*shareAuth.allowOperations).contains(42)
            } catch (e: Exception) {
                Logger5.warn(mLogTag, "perItemLongClick ShareAuthOp", e)
                isAdmin = false
            }
            showMoreMenu(target, diskFile, isAdmin)
            Logger5.debug(mLogTag, "perItemLongClick ShareAuthOp", errorCode)
        }
        return true
    }

    /**
     * Sets the image and text that EasyListFragment shows when there are no cells.
     */
    private fun refreshEmptyCell() {
        emptyCell.updateConfig {
            it.setEmptyImage(WwUtil.getDrawable(Drawables.empty_file))
            it.setDescText(
                WwUtil.getString(StringRes2.emptyMyFileDisciption)
            )
        }
    }

    /**
     * Each refresh sends a request built with null, so every load uses the same request.
     */
    override fun refreshParam(): QyDiskListReq {
        return QyDiskListReq(null)
    }

    /**
     * Rows are ordered as entry, tips, then the filtered files. The reset flag is not used.
     * fileCount and the one-time report both use the unfiltered size, so filtered-out files are
     * still counted. For example, a response of 25 files reports 10 and sets fileCount to 25.
     */
    override fun createCells(data: QyDiskListResp, reset: Boolean): MutableList<BaseCell2<*>> {
        Logger5.info(mLogTag, "createCells()", data.fileList.size)
        val list = mutableListOf<BaseCell2<*>>()
        if (!onlyRecentList) {
            list.add(
                EntryCell(
                    ""
                )
            )
            val tipsText = WwUtil.getString(StringRes2.recent_browse_title)
            list.add(
                TipsCell(
                    tipsText
                )
            )
        }

        filterFiles(data.fileList).forEach {
            val d = QyDiskFileItemData(it)
            list.add(FileCell(d))
        }
        if (!tabCountReported) {
            SS.report(79505456,
                "doc_tab_view_all",
                if (data.fileList.size <= 10) data.fileList.size else 10)
            tabCountReported = true
        }
        fileCount = data.fileList.size
        return list
    }

    /**
     * Keeps input order. When params.onlyEntityFile is true, online docs are dropped. When
     * filterSupportFileType is set, it is split on "/" and each part is trimmed and lower-cased.
     * A file is then kept only if its lower-cased extension is in that set. For example,
     * "pdf / docx" keeps "a.PDF" and drops "notes", which has no extension.
     */
    private fun filterFiles(files: List<QyDiskFile>) = mutableListOf<QyDiskFile>().apply {
        files.forEach { file ->
            if (this@PersonalQyDiskListFragment.params?.onlyEntityFile == true && file.isOnlineDoc()) {
                return@forEach
            }
            // When params is null or filterSupportFileType is empty, this block is skipped and
            // only the online-doc rule applies.
            if (!StringUtil.isEmpty(this@PersonalQyDiskListFragment.params?.filterSupportFileType)) {
                val supportTypes: HashSet<String> = hashSetOf()
                this@PersonalQyDiskListFragment.params?.filterSupportFileType?.split("/")
                    ?.forEach {
                        supportTypes.add(it.trim().lowercase(Locale.getDefault()))
                    }
                if (StringUtil.isEmpty(file.getFileExtension(false))
                    || !supportTypes.contains(file.getFileExtension(false).lowercase(Locale.getDefault()))
                ) {
                    return@forEach
                }
            }
            add(file)
        }
    }

    /**
     * Only three codes act on the result. requestCodeForward needs RESULT_OK, a live activity and
     * a stored current file. requestCodeRemoveFileCallback reloads on result 4.
     * requestCodeUploadFile needs RESULT_OK and data before it handles the picked file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger5.info(mLogTag, "onActivityResult()", requestCode, resultCode)
        if (requestCode == RequestCode.requestCodeForward) {
            if (resultCode != Activity.RESULT_OK || !LanguageUtil2.isActivityAlive(activity)) {
                return
            }
            // The file comes from DiskEngine rather than from this fragment, so it is whichever
            // file was last stored there, for example by doSingleForward2 or by the collect
            // action.
            if (DiskEngine.getInstance().getCurrentFile() != null) {
                handleForwardResult(DiskEngine.getInstance().getCurrentFile(), data)
            }
        } else if (requestCode == RequestCode.requestCodeRemoveFileCallback) {
            if (resultCode == 4) {
                onDataRefresh()
            }
        } else if (requestCode == RequestCode.requestCodeUploadFile) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            onFileSelectedFromExplorer2(data)
        } else if (requestCode == RequestCode.requestCodeSearch) {

        } else if (requestCode == RequestCode.requestCodeModifyShareAuth) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
        } else if (requestCode == RequestCode.requestCodeUseAs) {
            if (resultCode != Activity.RESULT_OK) {

            }
        }
    }

    /**
     * Bundle.getBoolean returns false when the key is absent, so a fragment created without
     * newInstance shows the full list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            onlyRecentList = it.getBoolean("onlyRecentList")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.qy_disk_file_list_fragment, container, false)
    }

    /**
     * This pairs with the addObserver call in initData, so the observer stops reloading the list
     * once the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        QyDiskService.getService().removeObserver(mServiceObserver)

    }

    /**
     * The cached views belong to the view being destroyed. Clearing the cache makes findCached
     * look them up again in the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Registers the observer that reloads on doc updates, then configures the empty state.
     */
    override fun initData() {
        super.initData()
        Logger5.info(mLogTag, "addObserver")
        QyDiskService.getService().addObserver(mServiceObserver)
        refreshEmptyCell()
    }

    /**
     * Source 3 pads the bar below the status bar and shows no back button. Every other source gets
     * back button 1, which finishes the activity. The ids 2, 8 and 16 match the cases in
     * onTopBarViewButtonClicked, and a double tap on the bar reloads the list.
     */
    override fun initTopBar(topBar: TopBarView) {
        super.initTopBar(topBar)
        if (fileSourceType == 3)
            ViewUtil.setPadding(topBar, 0, WwUtil.getStatusBarHeight(), 0, 0)
        else topBar.setButton(
            1,
            Drawables.top_bar_back,
            0
        )
        topBar.setButton(2, 0,
            QyDiskProvider.get().ReplaceNameWithAdministrator(StringRes2.qydisk_file_new))
        topBar.setButton(
            8,
            Drawables.top_bar_add,
            0
        )
        topBar.setButton(
            16,
            Drawables.top_bar_search,
            0
        )
        topBar.setOnButtonClickedListener(this)
        topBar.setOnDoubleClickedListener(object : TopBarView.OnTopBarDoubleClickListener {
            override fun onTopBarDoubleClicked() {
                onDataRefresh()
            }
        })

        if (onlyRecentList) {
            topBar.setVisibility(View.GONE)
            // This goes through findCached, so the fragment's view must already exist when
            // initTopBar runs.
            findCached<RelativeLayout>(ViewIds.guide_container)!!.setVisibility(View.GONE)
        }
    }

    /**
     * DocTemplateDialog needs a non-null activity here. showRecommendGuide reads views through
     * findCached, so it must run after the view is inflated.
     */
    override fun initView(view: View) {
        super.initView(view)
        this.recyclerView.setBackgroundColor(WwUtil.getColor(ThemeColors2.list_background))
        popupHelper = DocTemplateDialog(activity!!)
        showRecommendGuide()
        setupPopupListener()
    }

    fun setupPopupListener() {
        popupHelper?.setListener(object : DocTemplateDialog.TemplateListener {

        })
    }

    fun onEmptyUpdate() {

    }
    /**
     * The view model is scoped to this fragment, so it lasts across configuration changes but not
     * beyond the fragment.
     */
    override fun initViewModel(): EasyViewModel<QyDiskListReq, QyDiskListResp> {
        return ViewModelProviders.of(this).get(RepositoryViewModel7::class.java)
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                activity!!.finish()
            }

            8 -> {
                if (fileSourceType == 3) SS.report(79505456, "tab2_click_new", 1)
            }

            // Opens search with the current openMode, space and params, under requestCodeSearch.
            16 -> {
                if (fileSourceType == 3) SS.report(79505456, "tab2_click_search", 1)
                val intent = EnterpriseDiskSearchActivity.buildSelectIntent(
                    openMode,
                    currentSpace,
                    params,
                    null,
                    null,
                )
                startActivityForResult(intent, RequestCode.requestCodeSearch)
            }
        }
    }

    /**
     * The first call after a reset creates params if needed and copies every id collected so far
     * into uploadPreOrderIds. Later calls return early until setAutoJumpHandled(false) runs again.
     * For example, after uploading A and then B, the second copy gives [A, B], because
     * uploadedFileIds is never cleared.
     */
    fun handleAutoJumpAfterFileUploaded2() {
        Logger5.info(mLogTag, "handleAutoJumpAfterFileUploaded()", autoJumpHandled)
        if (autoJumpHandled) return
        autoJumpHandled = true
        if (params == null) {
            params = QyDiskFragmentActivity_Params()
        }
        params!!.uploadPreOrderIds = uploadedFileIds.toTypedArray()
    }

    fun setCanModifyShareAuth(canModifyShareAuth: Boolean) {
        this.canModifyShareAuth = canModifyShareAuth
    }

    fun setAutoJumpHandled(autoJumpHandled: Boolean) {
        this.autoJumpHandled = autoJumpHandled
    }

    /**
     * An error shows the service message as a toast. Success binds the fresh templates over
     * whatever showRecommendGuide bound from the cache.
     */
    private fun fetchRecommendTemplates() {
        QyDiskService.getService().FetchPersonModeRecommendTemplates { status, msg, recommendTemplates ->
            if (status != 0) {
                ToastUtil2.showToast(msg, 0)
                return@FetchPersonModeRecommendTemplates
            }
            bindTemplateGuide(recommendTemplates)
        }
    }

    /**
     * A null response does nothing. Every template gets its fast-jump URL prepared, but only
     * indices 0, 1 and 2 are bound to the three slots, so a fourth template and any after it are
     * only prepared. Tapping a slot creates a doc in DiskEngine's own file space and dismisses the
     * guide after a delay.
     */
    fun bindTemplateGuide(recommendTemplates: QyDiskProto.DocTplMgrRsp?) {
        if (recommendTemplates != null) {
            recommendTemplates.tplGuideItem.forEachIndexed { index, template ->
                TcntDocService2.getService().GetDocFastJumpUrlForPrepare(StringUtil2.bytesToString(template.tplId), "") { pRet, b ->
                    Logger5.info(mLogTag, "GetDocFastJumpUrlForPrepare ", pRet, "b:", b)
                }
                when (index) {
                    0 -> {
                        findCached<ConfigurableTextView>(ViewIds.template_1_name)!!.text = bytesToText(template.tplName)
                        findCached<PhotoImageView>(ViewIds.template_1_thumb)!!.also {
                            it.setContact(
                                bytesToText(template.mobileThumbnail),
                                Drawables.template_default_thumb
                            )
                            it.setDefaultClickedMask(true, true)
                            it.setOnClickListener {
                                createDocFromTemplate(DiskEngine.getInstance().getMyFileSpace(), template)
                                dismissRecommendGuide(true)
                            }
                        }
                    }

                    1 -> {
                        findCached<ConfigurableTextView>(ViewIds.template_2_name)!!.text = bytesToText(template.tplName)
                        findCached<PhotoImageView>(ViewIds.template_2_thumb)!!.also {
                            it.setContact(
                                bytesToText(template.mobileThumbnail),
                                Drawables.template_default_thumb
                            )
                            it.setDefaultClickedMask(true, true)
                            it.setOnClickListener {
                                createDocFromTemplate(DiskEngine.getInstance().getMyFileSpace(), template)
                                dismissRecommendGuide(true)
                            }
                        }
                    }

                    2 -> {
                        findCached<ConfigurableTextView>(ViewIds.template_3_name)!!.text = bytesToText(template.tplName)
                        findCached<PhotoImageView>(ViewIds.template_3_thumb)!!.also {
                            it.setContact(
                                bytesToText(template.mobileThumbnail),
                                Drawables.template_default_thumb
                            )
                            it.setDefaultClickedMask(true, true)
                            it.setOnClickListener {
                                createDocFromTemplate(DiskEngine.getInstance().getMyFileSpace(), template)
                                dismissRecommendGuide(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The guide is shown only when the service allows it and fileSourceType is 3. Cached templates
     * are bound first so the slots have content right away, and then a fetch replaces them. The
     * empty click listener on the container makes it clickable, so taps on the guide do not reach
     * the views beneath it.
     */
    fun showRecommendGuide() {
        val doShow = QyDiskService.getService().ShowPersonModeRecommendTemplates() && fileSourceType == 3
        ViewUtil.setVisible(
            findCached<RelativeLayout>(ViewIds.guide_container), doShow
        )
        if (!doShow) {
            return
        }
        bindTemplateGuide(QyDiskService.getService().GetCachedPersonModeRecommendTemplates())
        findCached<RelativeLayout>(ViewIds.guide_container)!!.also {
            it.setOnClickListener {}
        }
        findCached<ConfigurableTextView>(ViewIds.guide_more)!!.also {
            it.setOnClickListener {
                dismissRecommendGuide(true)
                SS.report(79505456,
                    "tab2_tutorial_click_more",
                    1)
            }
        }
        findCached<ImageView>(ViewIds.guide_close)!!.also {
            it.setOnClickListener {
                dismissRecommendGuide(false)
            }
        }
        fetchRecommendTemplates()
    }

    /**
     * After a template or "more" click the guide hides after 1000 ms, and after the close button
     * it hides immediately. In both cases the service is told right away that the guide was shown.
     */
    fun dismissRecommendGuide(hasClick: Boolean) {
        ThreadUtil.postDelayed(Runnable {
            ViewUtil.setVisible(
                findCached<RelativeLayout>(ViewIds.guide_container), false
            )
        }, if (hasClick) 1000L else 0L)

        QyDiskService.getService().MarkPersonModeRecommendTemplatesShowed(true)
    }

    // Looks a view up once per view lifetime; the cache is cleared in onDestroyView
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCached(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache[id] = cached
        }
        return cached as T?
    }

    /**
     * Warns only when checking is on and the file is larger than maxFileSize. Otherwise it does
     * nothing.
     */
    fun checkFileSizeLimit(file: QyDiskFile?) {
        file ?: return
        // Copying the mutable property into a local value lets Kotlin smart-cast it to non-null
        // for the checks below.
        val params = params
        if (params != null && params.checkFileSize && file.getFileSize() > params.maxFileSize) {
            AlertDialogUtil.showWarningDialog(
                activity,
                null,
                params.maxFileSizeWarnText,
                WwUtil.getString(
                    StringRes2.phoneCall_ok),
                null,
                null
            )
        }
    }

    /**
     * Each resume fetches the space list, reloads the list, reports the row count capped at 10,
     * and reloads again 2500 ms later. For example, a fileCount of 14 reports 10 and a fileCount
     * of 3 reports 3.
     */
    override fun onResume() {
        super.onResume()
        Logger5.info(mLogTag, "onResume()")
        QyDiskService.getService().FetchSpaceList()
        onDataRefresh()
        if (fileCount > 0) {
            if (fileSourceType == 3) {
                SS.report(79505456,
                    "doc_tab_view_tab",
                    if (fileCount > 10) 10 else fileCount)
                if (QyDiskService.getService().ShowPersonModeRecommendTemplates())
                    SS.report(79505456,
                        "tab2_tutorial_show",
                    if (fileCount > 10) 10 else fileCount)
            }
        }
        ThreadUtil.postDelayed(Runnable {
            Logger5.info(mLogTag, "onDataRefresh timer")
            onDataRefresh()
        }, 2500L)
    }

    /**
     * Sends the same capped reports as onResume when the fragment becomes visible again, but does
     * not reload the list.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (fileCount > 0) {
                if (fileSourceType == 3) {
                    SS.report(79505456,
                        "doc_tab_view_tab",
                        if (fileCount > 10) 10 else fileCount)
                    if (QyDiskService.getService().ShowPersonModeRecommendTemplates())
                        SS.report(79505456,
                            "tab2_tutorial_show",
                            if (fileCount > 10) 10 else fileCount)
                }
            }
        }
    }
}
