/*
 * Imports a file chosen during the current meeting into an online document and hands the resulting
 * file item back to a caller. importFromMeeting loads the meeting detail, builds a bottom list of
 * import choices from its attachments, its conversation and the disk setting, and stores the
 * callback, activity and scene id in object-wide fields. A picked attachment, or a favorite file
 * delivered through the meeting_topic_share_doc_select event, goes through postFileImport, which
 * schedules a FileImportTask. The task checks the size limit, fills a FileToTxdocChgDetail and
 * calls callImportFileToTxdoc. ImportCallback then either requests the file item by doc id, which
 * FakeFileItemCallback reports to resultCallback, or shows the error, and the shared progress
 * dialog is dismissed when the flow stops.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.DialogInterface
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.views.dialog.WWProgressDialog
import com.tencent.wework.foundation.logic.QyDiskService
import com.tencent.wework.foundation.logic.TcntDocService2
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import java.lang.ref.SoftReference
import org.jdeferred.DoneCallback
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.CollectionEntity
import unnamed.ConfigManager2
import unnamed.ConversationItem2
import unnamed.ConversationManager2
import unnamed.DialogListItem
import unnamed.Logger3
import unnamed.MeetingRecordAttachWindow
import unnamed.MessageManager
import unnamed.ResultCallback16
import unnamed.StringRes12
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.TopActivityFinder
import unnamed.TPFEventListener
import unnamed.VoipManager

/**
 * As a singleton listener it holds one set of callback, activity, scene and conversation state, so
 * a second importFromMeeting call replaces what the first stored.
 */
object MeetingImportDocUtil : TPFEventListener {
    /**
     * Soft reference, so a dialog kept between showProgress and dismissProgress can be reclaimed;
     * showProgress builds a new one when get() returns null.
     */
    private var progressDialogRef: SoftReference<WWProgressDialog>? = null

    /**
     * Stores the callback and activity before any async work, so the event listener, the task and
     * the service callbacks can find them later, then loads the meeting detail for the current
     * meeting id and code. When the detail arrives it offers meeting attachments if any attach is
     * importable, the meeting record if the linked conversation is valid, select file always, and
     * disk when the disk service is enabled. With no plugin service no list is shown and this
     * method never calls the callback.
     */
    @JvmStatic
    fun importFromMeeting(activity: Activity?, callback: ResultCallback16?) {
        resultCallback = callback
        activityRef = SoftReference(activity)
        // Registration happens on each call; the listener receives favorite files picked elsewhere
        // and routes them to handleFavoriteFile.
        WwUtil.getEventCenter().registerListener(this, *arrayOf("meeting_topic_share_doc_select"))
        val service = MeetingPluginService.getService()
        if (service != null) {
            val keyItem = TencentMeetingProtocol.KeyItem()
            keyItem.tmmeetingId = MeetingOpenApiService.currentMeetingId
            keyItem.subMeetingId = MeetingOpenApiService.currentMeetingCode
            keyItem.scene = 4

            // 拉取会议详情
            service.GetMeetingDetailWithAuth(keyItem)?.done(DoneCallback<TencentMeetingProtocol.TmMeetingRecordItem> {
                // The record's attach field holds a serialized attachment list, parsed here; the
                // lambda's it is the meeting record, later passed to MeetingRecordAttachWindow.
                val richTextMsgAttacheList = WwOpenapi.RichTextMsgAttachList.parseFrom(it.attach)

                //判断文档列表中有没有可以导入文档的项
                var hasImportableItem = richTextMsgAttacheList?.attach?.any { isImportableAttach(it) } ?: false

                //判断录制转写有没有被群聊过
                val isShouldImportRecord = shouldImportRecord(it)

                // Set here, it becomes the sceneid of each import request built in
                // callImportFileToTxdoc, including ones started later by the event listener.
                sceneId = MeetingOpenApiService.currentMeetingId

                //获取要显示的按钮
                val listItems = arrayListOf<DialogListItem>()
                if (hasImportableItem) {
                    listItems.add(
                        DialogListItem(
                            WwUtil.getString(StringRes12.import_meeting_attach),
                            StringRes12.import_meeting_attach,
                        )
                    )
                }
                if (isShouldImportRecord) {
                    listItems.add(
                        DialogListItem(
                            WwUtil.getString(StringRes12.import_meeting_record),
                            StringRes12.import_meeting_record,
                        )
                    )
                }
                listItems.add(
                    DialogListItem(
                        WwUtil.getString(StringRes12.import_select_file),
                        StringRes12.import_select_file,
                    )
                )
                val isQyDiskEnabled = QyDiskService.getService().isQyDiskEnabled
                if (isQyDiskEnabled) {
                    listItems.add(
                        DialogListItem(
                            WwUtil.getString(StringRes12.import_from_disk),
                            StringRes12.import_from_disk,
                        )
                    )
                }

                // Falls back to the current activity and then the app context when no activity was
                // passed.
                BaseDialogUtil.showBottomListDialogWithTitle(
                    activity ?: WwUtil.getCurrentActivity() ?: WwUtil.appContext, listItems, 1, false, WwUtil.getString(
                        StringRes12.import_dialog_title
                    ), 1, object : CustomListDialog.ListItemClickListener {
                        override fun onListItemClick(itemData: DialogListItem?) {
                            // A null item is reported to the caller as code -1 with the message
                            // error.
                            if (itemData == null) {
                                callback?.onResult(-1, "error", null)
                                return
                            }
                            when (itemData.itemId) {
                                StringRes12.import_meeting_attach -> {
                                    // The attachment window opens only when an activity was
                                    // passed; the attachment picked in it goes to
                                    // sendRichTextAttach.
                                    activity?.apply {
                                        MeetingRecordAttachWindow(
                                            activity,
                                            it
                                        ) { item ->
                                            sendRichTextAttach(item)
                                        }.show()
                                    }
                                }
                                StringRes12.import_meeting_record -> {
                                    openCommonFileListActivity(activity)
                                }
                                StringRes12.import_from_disk -> {

                                }
                                StringRes12.import_select_file -> {
                                    noOpActivityAction(activity)
                                }
                            }
                        }
                    }
                )
            })
        }
    }

    /**
     * Set by importFromMeeting and read only by FakeFileItemCallback, which reports success with
     * the imported file item.
     */
    var resultCallback: ResultCallback16? = null
    /**
     * Zero until importFromMeeting receives a meeting detail.
     */
    var sceneId: Long = 0L
    /**
     * Preferred over the current or top activity when showing dialogs and building the import
     * task.
     */
    var activityRef: SoftReference<Activity>? = null

    /**
     * Extensions accepted for attach type 29 in isImportableAttach; contains compares exact
     * strings, so the extension must match one of these as written.
     */
    private val SUPPORTED_EXTENSIONS = arrayListOf("doc", "docx", "xls", "xlsx", "csv", "ppt", "pptx", "txt")
    /**
     * One shared listener installed on each newly built progress dialog.
     */
    private val BACK_PRESS_LISTENER = object : WWProgressDialog.BackPressListener{
        override fun onBackPressed(dialog: DialogInterface?): Boolean {
            return false
        }
    }

    /**
     * Last conversation found by isConversationValid, stored even when that conversation was
     * judged invalid; openCommonFileListActivity logs its id and name.
     */
    var conversationItem: ConversationItem2? = null

    /**
     * Reuses the dialog held by progressDialogRef and creates one only when none is held or it was
     * reclaimed, so repeated calls show a single dialog. Exceptions are logged instead of thrown.
     */
    fun showProgress(activity: Activity) {
        try {
            if (progressDialogRef?.get() == null) {
                WWProgressDialog(activity).apply {
                    setMessage(StringRes12.importing_progress.getStringRes())
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    setMessagePadding(WwUtil.dip2px(12f), WwUtil.dip2px(24f), WwUtil.dip2px(12f), 0)
                    progressDialogRef = SoftReference(this)
                    progressDialogRef?.get()?.setBackPressListener(BACK_PRESS_LISTENER)
                }
            }
            // The message is set again so a reused dialog also shows the importing text.
            progressDialogRef?.get()?.apply {
                this.setMessage(StringRes12.importing_progress.getStringRes())
                this.show()
            }
        } catch (t: Throwable) {
            Logger3.error("MeetingImportDocUtil", "showProgress ", t)
        }
    }

    /**
     * Clears the reference after dismissing, so the next showProgress builds a new dialog; when
     * nothing is held nothing happens.
     */
    fun dismissProgress() {
        try {
            if (progressDialogRef?.get() != null) {
                progressDialogRef?.get()?.dismiss()
                progressDialogRef?.clear()
                progressDialogRef = null
            }
        } catch (t: Throwable) {
            Logger3.error("MeetingImportDocUtil", "dismissProgress ", t)
        }
    }

    /**
     * True for source type 2, for source type 5 with conversation type 0, and for conversation
     * type 1 under any source type. Example: source type 3 with convType 1 gives true; source type
     * 5 with convType 2 gives false.
     */
    fun isCalendarSource(item: TencentMeetingProtocol.TmMeetingRecordItem): Boolean {
        val sourceInfo = CalendarCgi.ScheduleSourceInfo.parseFrom(item.sourceInfo)
        if (sourceInfo.sourceType == 2) {
            return true
        }
        // Parsed only when the source type is not 2.
        val jumpParam = CalendarCgi.ScheduleSourceInfo.MsgSourceParam.parseFrom(sourceInfo.jumpParam)
        return (sourceInfo.sourceType == 5 && jumpParam.convType == 0)
                || jumpParam.convType == 1
    }

    /**
     * Empty string for a null item. Type 38 with a safe-file attach uses its UTF-8 name; any other
     * item, including type 38 without one, asks VoipManager for the name, with empty as the
     * fallback.
     */
    fun getAttachFileName(item: WwOpenapi.RichTextMsgAttach?): String {
        if (item == null) {
            return ""
        }
        return if (item.type == 38 && item.safeFileAttach != null) {
            val safeFileAttach = item.safeFileAttach
            safeFileAttach?.name.toUtf8String() ?: ""
        } else {
            VoipManager.get().getRichTextMsgAttachName(item) ?: ""
        }
    }

    /**
     * Only content type 5 entries are imported; others are logged. For inner content type 651 or
     * 654 the entity's fileContent is passed with useFileMessage true, so the task takes file id
     * and name from it and uses download type 6.
     */
    fun handleFavoriteFile(collectionEntity: CollectionEntity) {
        if (collectionEntity.getContentType() == 5) {
            val pFavSingleFTNKItem = collectionEntity.msgItem
            if (pFavSingleFTNKItem.getContentType() == 651
                || pFavSingleFTNKItem.getContentType() == 654
            ) {
                postFileImport(pFavSingleFTNKItem, pFavSingleFTNKItem?.getQyFileForwardInfo(), false, true, collectionEntity.fileContent)
            } else {
                postFileImport(pFavSingleFTNKItem, pFavSingleFTNKItem?.getQyFileForwardInfo(), false, false, null)
            }
        } else {
            Logger3.info("MeetingImportDocUtil", "handleFavoriteFile error", collectionEntity)
        }
    }

    /**
     * Acts only on the registered topic and ignores payloads that are not a CollectionEntity.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger3.info("MeetingImportDocUtil", "onTPFEvent, topic=", topic, ",msgCode=", msgCode, ",obj=", obj)
        when (topic) {
            "meeting_topic_share_doc_select" -> {
                if (obj != null && obj is CollectionEntity) {
                    handleFavoriteFile(obj)
                }
            }
        }
    }

    /**
     * When neither a meeting is active nor a card is being sent, it hides any progress and shows a
     * tip instead of importing. Otherwise it queues a FileImportTask with a delay of 100 on
     * ThreadUtil; skipMsgInfo stops the task reading the message info, and useFileMessage with
     * fileMessage overrides file id, name and download type.
     */
    fun postFileImport(
        item: IMsgItem,
        qyFileForward: QyDiskProto.QyFileForwardInfo?,
        skipMsgInfo: Boolean = false,
        useFileMessage: Boolean = false,
        fileMessage: WwRichmessage.FileMessage? = null,
    ) {
        if (!TencentMeetingPluginApi.isMeetingActiveOrCardSending()) {
            dismissProgress()
            val activity = activityRef?.get() ?: WwUtil.getCurrentActivity()
            BaseDialogUtil.showSimpleMessageDialog(
                activity,
                null,
                StringRes12.meeting_not_active_tip.getStringRes(),
                WwUtil.getString(StringRes12.confirm),
                null
            );
            return
        }

        // The top activity is the fallback here, while the tip dialog above falls back to the
        // current activity; FileImportTask takes a non-null Activity.
        val topActivity = activityRef?.get() ?: TopActivityFinder.getTopActivity()
        ThreadUtil.postDelayed(
            FileImportTask(
                topActivity,
                item,
                skipMsgInfo,
                useFileMessage,
                fileMessage,
                qyFileForward
            ), 100
        );
    }

    /**
     * Builds the FileToTxdocChgDetail in layers, each able to override the one before: base name,
     * key, type and id; fixes for files whose message carries a wechat auth key; download type
     * from the file id type; the favorite file message; and last the disk forward info. Message
     * content and the item size are then added and the request is sent.
     */
    class FileImportTask(
        private val activity: Activity,
        private val item: IMsgItem,
        private val skipMsgInfo: Boolean,
        private val useFileMessage: Boolean,
        private val fileMessage: WwRichmessage.FileMessage?,
        private val forwardInfo: QyDiskProto.QyFileForwardInfo?,
    ) : Runnable {
        override fun run() {
            // Progress is shown first so the size check and the later callbacks have a dialog to
            // dismiss.
            MeetingImportDocUtil.showProgress(activity)
            val fileInfo = Tcntdoc.FileToTxdocChgDetail()
            val fileType = FileUtil.getFileType(item.getName())

            // Txt files count as WORD and share its size limit.
            val importType = when (fileType) {
                FileUtil.FileType.word, FileUtil.FileType.txt -> {
                    ImportFileType.WORD
                }
                FileUtil.FileType.excel -> {
                    ImportFileType.EXCEL
                }
                FileUtil.FileType.ppt -> {
                    ImportFileType.PPT
                }
                else -> {
                    ImportFileType.OTHER
                }
            }

            // A true result means the over-limit dialog was already shown, so the task stops
            // without sending.
            if (MeetingImportDocUtil.checkFileSizeLimit(importType, item.getFileSize())) {
                MeetingImportDocUtil.dismissProgress()
                return
            }

            fileInfo.apply {
                filename = item.getName()?.toByteArray()
                aesKey = item.getmAesKey()
                filetype = item.getExtName()?.toByteArray()
                fileid = item.getFileId()?.toByteArray()

                // Only message content types 20 and 102 are inspected, and only when skipMsgInfo
                // is false.
                if (!skipMsgInfo && (item.getContentType() == 20 || item.getContentType() == 102)) {
                    val msg = MessageManager.get().parseAsFileMessage(
                        item.getMessage()?.getInfo()
                    )
                    // 带微信鉴权信息的文件不使用aes key
                    if (!WwUtil.isEmpty(msg?.wechatAuthKey)) {
                        Logger3.info(
                            "MeetingImportDocUtil",
                            "msgItem.contentType",
                            item.getContentType()
                        )
                        // The empty key replaces the one taken from the item for these files.
                        aesKey = ByteArray(0)
                        if (item.getContentType() == 102) {
                            // For content type 102, a missing name and type are rebuilt from the
                            // item's content text.
                            if (filename.isEmpty()) {
                                Logger3.info("MeetingImportDocUtil", "fileInfo.filename.isEmpty()")
                                try {
                                    filename = item.getContent()?.toString()
                                        ?.toByteArray()
                                } catch (t: Exception) {
                                    Logger3.warn(
                                        "MeetingImportDocUtil",
                                        "handleMsgItem error",
                                        t.message
                                    )
                                }
                            }

                            if (filetype.isEmpty()) {
                                Logger3.info("MeetingImportDocUtil", "fileInfo.filetype.isEmpty()")
                                try {
                                    // Takes the text after the last dot; with no dot, lastIndexOf
                                    // gives -1 and the whole text is used. Example:
                                    // report.final.docx gives docx, readme gives readme.
                                    filetype = (item.getContent()?.toString() ?: "").let {
                                        it.substring(it.lastIndexOf(".") + 1, it.length)
                                    }.toByteArray()
                                } catch (t: Exception) {
                                    Logger3.warn(
                                        "MeetingImportDocUtil",
                                        "handleMsgItem error",
                                        t.message
                                    )
                                }
                            }
                        }
                    }
                }

                // File id types 2 and 3 keep the same number as download type; any other starts at
                // 1.
                when (item.getFileIdType()) {
                    2 -> {
                        downloadType = 2
                    }
                    3 -> {
                        downloadType = 3
                    }
                    else -> {
                        downloadType = 1
                        val fileId = item.getFileId()
                        // An item with no file id but a url sends the url bytes as fileid with
                        // download type 4; with neither, download type stays 1 and fileid keeps
                        // the value set above.
                        if (fileId.isNullOrEmpty()) {
                            // 没有文件id时改用url下载
                            val url = item.getUrl()
                            if (!url.isNullOrEmpty()) {
                                fileid = item.getUrl()?.toByteArray()
                                downloadType = 4
                            }
                        }
                    }
                }

                // Forced to 6 even when fileMessage is null, in which case the earlier file fields
                // are kept.
                if (useFileMessage) {
                    if (fileMessage != null) {
                        fileid = fileMessage.wwFileid
                        filename = fileMessage.fileName
                        // Type is derived from the new file name, replacing the extension set
                        // earlier.
                        filetype = FileUtil.getFileExtension(filename.toUtf8String())?.toByteArray()
                    }
                    downloadType = 6
                }

                val md5 = item.getMd5()
                // An md5 of one byte or fewer counts as absent, giving digest type 0 and an empty
                // digest.
                if (md5 != null && md5.size > 1) {
                    digestType = 2
                    digest = md5
                } else {
                    digestType = 0
                    digest = ByteArray(0)
                }
            }

            // Store info with both a store id and a file id overrides everything above: download
            // type 5, its store and file ids, size and md5. Missing either id only empties storeid
            // and leaves the other fields as they were.
            forwardInfo?.apply {
                storeInfo?.let {
                    val storeId = it.storeId
                    if (storeId != null) {
                        val fileId = it.fileId
                        if (fileId != null) {
                            fileInfo.downloadType = 5
                            fileInfo.storeid = storeId
                            fileInfo.fileid = fileId
                            // This size is overwritten below by the item's own file size.
                            fileInfo.size = it.size

                            val md5 = it.md5
                            if (md5 != null && md5.size > 1) {
                                fileInfo.digestType = 2
                                fileInfo.digest = md5
                            } else {
                                fileInfo.digestType = 0
                                fileInfo.digest = ByteArray(0)
                            }
                        } else {
                            fileInfo.storeid = ByteArray(0)
                        }
                    } else {
                        fileInfo.storeid = ByteArray(0)
                    }
                }
            }

            if (!skipMsgInfo) {
                item.getMessage()?.getInfo()?.apply {
                    fileInfo.contentType = this.contentType
                    fileInfo.content = this.content
                }
            }

            // Always the item's size, replacing any size taken from store info.
            fileInfo.size = item.getFileSize()
            Logger3.info("MeetingImportDocUtil", "fileInfo", fileInfo)
            MeetingImportDocUtil.callImportFileToTxdoc(
                fileInfo
            )
        }
    }

    /**
     * Sets checkSizelimitByFilename to false; the task has already applied checkFileSizeLimit
     * before this call. The request is tagged with scene 1 and the current sceneId, and results go
     * to the shared callback instances.
     */
    fun callImportFileToTxdoc(detail: Tcntdoc.FileToTxdocChgDetail) {
        val param = Tcntdoc.WWImportFileToTxdocLocalParam().apply {
            checkSizelimitByFilename = false
        }
        val req = Tcntdoc.ImportFileToTxdocReq().apply {
            this.detail = detail
            scene = 1
            sceneid = sceneId
        }
        TcntDocService2.getService().ImportFileToTxdoc(param, req, ImportCallback.instance, ImportProgressCallback.instance)
    }

    /**
     * Returns true and shows the over-limit dialog when fileSize exceeds the configured limit in
     * megabytes for the type. The config option is parsed as an Int; a non-number or a throwing
     * lookup falls back to 50 for WORD, 30 for EXCEL, 500 for PPT and 20 for OTHER.
     */
    fun checkFileSizeLimit(importFileType: ImportFileType, fileSize: Long): Boolean {
        val activity = activityRef?.get() ?: TopActivityFinder.getTopActivity()

        val checkSize = when (importFileType) {
            ImportFileType.WORD -> {
                var re = try {
                    ConfigManager2.get().getConfigOption("import_txdoc_word_file_size")
                        .toInt()
                } catch (e: Exception) {
                    50
                }
                re
            }
            ImportFileType.EXCEL -> {
                var re = try {
                    ConfigManager2.get().getConfigOption("import_txdoc_excel_file_size")
                        .toInt()
                } catch (e: Exception) {
                    30
                }
                re
            }
            ImportFileType.PPT -> {
                var re = try {
                    ConfigManager2.get().getConfigOption("import_txdoc_ppt_file_size")
                        .toInt()
                } catch (e: Exception) {
                    500
                }
                re
            }
            else -> {
                var re = try {
                    ConfigManager2.get().getConfigOption("import_txdoc_other_file_size")
                        .toInt()
                } catch (e: Exception) {
                    20
                }
                re
            }
        }

        Logger3.info(
            "MeetingImportDocUtil",
            "importFileType",
            importFileType,
            "size",
            checkSize,
            "fileSize",
            fileSize
        )

        // Example: a limit of 30 gives 31457280 bytes, so a file of 31457281 bytes is refused and
        // one of exactly 31457280 passes.
        if (fileSize > checkSize * 1024 * 1024) {
            BaseDialogUtil.showSimpleMessageDialog(
                activity,
                null,
                WwUtil.getString(StringRes12.file_size_over_limit),
                StringRes12.confirm.getStringRes(),
                null
            );
            return true
        }
        return false
    }

    /**
     * Chooses which size limit checkFileSizeLimit reads.
     */
    enum class ImportFileType {
        WORD,
        EXCEL,
        PPT,
        OTHER
    }

    /**
     * The shared instance handles each import result: 0 moves on to fetching the file item with
     * progress still shown, 3 to 5 show the error message in a dialog when one is given, and other
     * codes toast the message or a generic failure text.
     */
    class ImportCallback : TcntDocService2.ImportFileToTxdocCallback {
        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            result: Tcntdoc.WWImportFileToTxdocResult?
        ) {
            Logger3.info("MeetingImportDocUtil", "completedCallback errorCode", errorCode, "errMsg", errorMsg)
            when (errorCode) {
                0 -> {
                    // Progress stays visible here; FakeFileItemCallback dismisses it.
                    MeetingImportDocUtil.fetchFakeFileItem(result!!)
                }
                3, 4, 5 -> {
                    MeetingImportDocUtil.dismissProgress()
                    // With a null message for these codes, progress is hidden but no dialog
                    // appears.
                    errorMsg?.apply {
                        val activity = MeetingImportDocUtil.activityRef?.get() ?: WwUtil.getCurrentActivity()
                        BaseDialogUtil.showMessageDialog(
                            activity,
                            null,
                            this,
                            WwUtil.getString(
                                StringRes12.confirm
                            ),
                            "",
                            DismissClickListener.instance
                        );
                    }
                }
                else -> {
                    MeetingImportDocUtil.dismissProgress()
                    if (errorMsg != null) {
                        ToastUtil2.show(errorMsg)
                    } else {
                        ToastUtil2.show(StringRes12.import_failed.getStringRes())
                    }
                }
            }
        }

        /**
         * Closes the error dialog when its button is pressed.
         */
        class DismissClickListener : DialogInterface.OnClickListener {
            companion object {
                val instance = DismissClickListener()
            }

            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }

        companion object {
            val instance = ImportCallback()
        }
    }

    class ImportProgressCallback : TcntDocService2.IImportFileToTxdocProgressCallback {
        companion object {
            val instance = ImportProgressCallback()
        }

        override fun onResult(
            transFiledSize: Int,
            totalFileSize: Int
        ) {

        }
    }

    /**
     * A null item gives false, and a record of create type 1 checks its own convId. Otherwise only
     * calendar-sourced records with no msgId and a positive convIdNew qualify, and then only when
     * the conversation type is 1, the current user created the meeting, or convIdNew equals the
     * current user's vid; that conversation must still pass isConversationValid.
     */
    fun shouldImportRecord(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean {
        if (item == null) {
            return false
        }

        if (item.createType == 1) {
            return isConversationValid(item.convId)
        }

        //判断群聊可以导入录制转写
        if (isCalendarSource(item)) {
            // Parsed again the same way isCalendarSource does.
            val sourceInfo = CalendarCgi.ScheduleSourceInfo.parseFrom(item.sourceInfo)
            val jumpParam = CalendarCgi.ScheduleSourceInfo.MsgSourceParam.parseFrom(sourceInfo.jumpParam)
            val mine = AccountProvider.get().getVid()
            if (jumpParam.msgId == 0L) {
                if (jumpParam.convIdNew > 0) {
                    if (jumpParam.convType == 1) {
                        return isConversationValid(jumpParam.convIdNew)
                    } else if (mine == item.creatorVid) {
                        return isConversationValid(jumpParam.convIdNew)
                    } else if (mine == jumpParam.convIdNew) {
                        return isConversationValid(jumpParam.convIdNew)
                    }
                }
            }
        }

        return false
    }

    /**
     * Zero or unknown ids are invalid. A found conversation is valid unless it is a group that is
     * dismissed or has no members, so a non-group is valid; it is stored in conversationItem
     * either way.
     */
    fun isConversationValid(conversationId: Long): Boolean {
        if (conversationId == 0L) {
            return false
        }
        var result = false
        val conversationItem = ConversationManager2.get().getConversationItemByRemoteId(conversationId)
        if (conversationItem != null) {
            MeetingImportDocUtil.conversationItem = conversationItem
            result = !(conversationItem.isGroup() && (conversationItem.isDismissed() || conversationItem.getMemberCount() <= 0))
        }
        return result
    }

    /**
     * Type 29 qualifies when its name's extension is in SUPPORTED_EXTENSIONS; type 38 qualifies
     * when its safe file type is 0 or 3, whatever the extension. Other types never qualify.
     */
    fun isImportableAttach(it: WwOpenapi.RichTextMsgAttach?): Boolean {
        if (it == null) {
            return false
        }
        var isAccessoryDoc = false
        var isSafeFilAttach = false
        if (it.type == 29) {
            val name = getAttachFileName(it)
            val fileExtension = FileUtil.getFileExtension(name) ?: ""
            if (fileExtension.let { SUPPORTED_EXTENSIONS.contains(it) }) {
                //文档类型
                isAccessoryDoc = true
            }
        }

        if (it.type == 38) {
            val safeFileAttach = it.safeFileAttach
            // A null safe-file attach matches neither value, so it does not qualify.
            if (safeFileAttach?.safeFileType == 3 || safeFileAttach?.safeFileType == 0) {
                isSafeFilAttach = true
            }
        }

        val name = getAttachFileName(it)
        val fileExtension = FileUtil.getFileExtension(name) ?: ""
        fileExtension.let { SUPPORTED_EXTENSIONS.contains(it) }

        return isAccessoryDoc || isSafeFilAttach
    }

    private fun noOpActivityAction(activity: Activity?) {

    }

    /**
     * Uses the conversation cached by shouldImportRecord and logs its id and name, or logs an
     * error when none was cached.
     */
    private fun openCommonFileListActivity(activity: Activity?) {
        conversationItem?.apply {
            Logger3.info("MeetingImportDocUtil", "openCommonFileListActivity single conv:", getConversationId(), getConversationName())
        } ?: run {
            Logger3.error("MeetingImportDocUtil", "openCommonFileListActivity mConvItem is null")
        }
    }

    /**
     * Builds a file message from the picked attachment: type 38 reads the safe file attach, others
     * the ftn file along with its md5. A message item of content type 20 is created from it and
     * imported with the attachment's disk forward info; type 38 sets useFileMessage with no file
     * message, so download type 6 is used unless the forward info supplies both store ids.
     */
    private fun sendRichTextAttach(richTextMsgAttach: WwOpenapi.RichTextMsgAttach) {
        val fileMessage = WwRichmessage.FileMessage()
        var isSafeFilAttach = richTextMsgAttach.type == 38
        if (isSafeFilAttach) {
            val safeFileAttach = richTextMsgAttach.safeFileAttach
            fileMessage.apply {
                fileId = safeFileAttach?.wwFileid
                fileName = safeFileAttach?.name
                size = safeFileAttach?.size ?: 0L
            }
        } else {
            val ftnFile = richTextMsgAttach.ftnfile
            fileMessage.apply {
                fileId = ftnFile?.fileId
                fileName = ftnFile?.fileName
                size = ftnFile?.size ?: 0L
                md5 = ftnFile?.md5
            }
        }

        // A null item means nothing is imported and no progress is shown.
        val createdMessageItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, 20)
        createdMessageItem?.apply {
            val forwardInfo = QyDiskProto.QyFileForwardInfo.parseFrom(richTextMsgAttach.diskForwardInfo)
            postFileImport(this, forwardInfo, false, isSafeFilAttach, null)
        }
    }

    /**
     * Looks up the file item by the new document id decoded as UTF-8.
     */
    private fun fetchFakeFileItem(result: Tcntdoc.WWImportFileToTxdocResult) {
        TcntDocService2.getService().GetFakeFileItemByDocId(result.docId.toUtf8String(), FakeFileItemCallback.instance)
    }

    /**
     * Hides progress on each result; only success reaches resultCallback, with the file item and
     * an empty message, while failures are only logged.
     */
    class FakeFileItemCallback : TcntDocService2.GetFakeFileItemByDocIdCallback {
        companion object {
            val instance = FakeFileItemCallback()
        }

        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            result: QyDiskProto.FileItem?
        ) {
            MeetingImportDocUtil.dismissProgress()
            if (errorCode == 0) {
                MeetingImportDocUtil.resultCallback?.onResult(errorCode, "", result)
            } else {
                Logger3.info("MeetingImportDocUtil", "GetFakeFileItemByDocId errorCode", errorCode, "errMsg", errorMsg)
            }
        }

    }
}
