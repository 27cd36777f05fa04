/*
 * Exports a group or customer message list to a document and offers to open it. startExport checks
 * a launch gate, shows a progress dialog and requests an export task. pollRunnable then queries
 * that task by id once at once and again every second until it reports a download url. That ends
 * after 20 queries. mExportDialog, exportRsp and retryCount are shared by the callbacks, so
 * startExport must reach the dialog step before any of them run.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.notice.controller.NoticeExportDialog
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class GroupMsgExportHelper(
    val activity: Activity,
    private val isGroup: Boolean,
    private val data: WwCustomer.GroupMsgListData,
) {
    /**
     * Set only past the gate in startExport, which every later callback depends on, so none may
     * run before it.
     */
    private lateinit var mExportDialog: NoticeExportDialog
    private var exportRsp: WwCustomer.ExportCustomerDataRsp? = null
    /**
     * Counts queries and is never reset, so a second startExport on the same instance gets fewer
     * polls.
     */
    private var retryCount = 0

    /**
     * Dismisses the dialog it is attached to only on the positive button; any other button does
     * nothing here.
     */
    companion object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
            }
        }
    }

    /**
     * When both launch flags are on, only a notice dialog is shown and no export task is
     * requested.
     */
    fun startExport() {
        if (ILaunch.get().isTencentDocGrayOpen() && ILaunch.get()
                .isDisableDockDoc()
        ) {
            BaseDialogUtil.showNonCancelableDialog(
                activity,
                "",
                WwUtil.getString(StringRes.docDisabledTip),
                WwUtil.getString(StringRes.confirmButton),
                "", DismissListener
            )
            return
        }
        // The timestamp is multiplied by 1000 before formatting, converting it from seconds to
        // milliseconds, and the type-specific title is appended after the date text.
        val exportDialogTitle = DateUtil.format(
            WwUtil.getString(StringRes.exportDateFormat),
            data.timeStamp * 1000L
        ) + WwUtil.getString(if (isGroup) StringRes.groupExportTitle else StringRes.customerExportTitle)
        mExportDialog = NoticeExportDialog(activity, exportDialogTitle)
        mExportDialog.show()
        CustomerServiceToolService.getService().ExportGroupMsg(
            WwCustomer.ExportCustomerDataReq().apply {
                // The request type is 7 for groups and 6 otherwise.
                type = if (isGroup) {
                    7
                } else {
                    6
                }
                msgId = data.id
            },
            object : CustomerServiceToolService.ExportGroupMsgCallback {
                override fun onResult(
                    errCode: Int,
                    errMsg: String?,
                    rsp: WwCustomer.ExportCustomerDataRsp?
                ) {
                    Logger.debug(
                        "CustomerGroupSendExportHelper",
                        "ExportGroupMsg",
                        errCode,
                        rsp
                    )
                    // Polling starts only with a response in hand, because each query needs its
                    // taskid; an error or null response ends the flow with a toast.
                    if (errCode == 0 && rsp != null) {
                        exportRsp = rsp
                        pollRunnable.run()
                    } else {
                        dismissAndToast()
                    }
                }

            })
    }

    // Polls the export task until it finishes, giving up after 20 attempts
    private val pollRunnable: Runnable = object : Runnable {
        // The first run happens at once from the export callback, and later runs are delayed
        // through ThreadUtil.
        override fun run() {
            if (exportRsp == null) {
                return
            }
            retryCount++
            CustomerServiceToolService.getService().QueryExportGroupMsg(
                WwCustomer.QueryExportCustomerDataReq().apply {
                    taskid = exportRsp!!.taskid
                },
                object : CustomerServiceToolService.QueryExportGroupMsgCallback {
                    override fun onResult(
                        errCode: Int,
                        errMsg: String?,
                        rsp: WwCustomer.QueryExportCustomerDataRsp?
                    ) {
                        var isFinish = false
                        var downloadUrl = ""
                        Logger.debug(
                            "CustomerGroupSendExportHelper",
                            "QueryExportGroupMsg",
                            errCode,
                            rsp
                        )
                        // A query counts as finished only with error code 0, status 1 and a
                        // non-empty url. Anything else, including a failed query, is treated as
                        // not ready yet and retried.
                        if (errCode == 0 && rsp != null && rsp.status == 1
                            && rsp.downloadUrl.isNotEmpty()
                        ) {
                            isFinish = true
                            downloadUrl = rsp.downloadUrl.toUtf8StringAlt()
                        }
                        handleQueryResult(isFinish, downloadUrl)
                    }
                })
        }
    }



    private fun dismissAndToast() {
        mExportDialog.dismiss()
        ToastUtil.show(
            WwUtil.getString(StringRes.exportFailedTip)
        )
    }


    private fun showOpenDocDialog(url: String?) {
        // Switches the existing progress dialog to state 1 instead of opening a new one; its
        // buttons then decide what happens.
        mExportDialog.setState(1)
        mExportDialog.setClickListener(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        mExportDialog.dismiss()
                        // The url is opened only if DocTypeManager recognises it as one of its two
                        // doc url kinds; otherwise the positive button only dismisses.
                        if (!url.isNullOrEmpty() && (DocTypeManager.getInstance().isTcnt2DocUrl(url)
                                    || DocTypeManager.getInstance().isTencentOfficeUrl(url))
                        ) {
                            DocTypeManager.getInstance().openDoc(url, 0L, activity)
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        mExportDialog.dismiss()
                    }
                }
            }
        })
    }

    /**
     * With 20 as the limit, a task that never finishes gets 20 queries about one second apart
     * before the failure toast. The 20th query leaves retryCount at 20, so no further run is
     * scheduled.
     */
    private fun handleQueryResult(isFinish: Boolean, url: String) {
        if (isFinish) {
            // Clears any pending run of the runnable before the dialog switches state.
            ThreadUtil.removeTask(pollRunnable)
            showOpenDocDialog(url)
        } else {
            if (retryCount < 20) {
                ThreadUtil.runDelayed(pollRunnable, 1000L)
            } else {
                dismissAndToast()
            }
        }
    }
}
