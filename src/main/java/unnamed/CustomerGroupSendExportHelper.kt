/*
 * Runs a customer group message export. startExport resets shared state and either shows a
 * blocking notice or calls doExport, which opens a loading dialog and sends the export request.
 * Its result handler stores the response and runs the query runnable, whose answers go to
 * handleQueryResult to show the download link, schedule another query or report failure. All state
 * lives in the companion object, so one export is tracked at a time. Dialog listeners report the
 * task id to the caller and set exportStopped, after which late results are ignored.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.notice.controller.NoticeExportDialog
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class CustomerGroupSendExportHelper {

	companion object {

		// Polls the export task until its download url is ready
		private val mExportDataQueryRunnable: Runnable = object : Runnable {
			override fun run() {
				// No stored export response means no task id to query, so the run does nothing.
				if (CustomerGroupSendExportHelper.mExportNotifyInfoRsp == null) {
					return
				}
				Logger3.log("CustomerGroupSendExportHelper", "doNewExport mExportDataQueryRunnable run")
				// Counted before each query is sent; the first run from the export handler makes
				// it 1.
				CustomerGroupSendExportHelper.pollCount++
				CustomerServiceToolService.getService().QueryExportGroupMsg(
						WwCustomer.QueryExportCustomerDataReq().also { req ->
							req.taskid = mExportNotifyInfoRsp!!.taskid
						},
						queryExportGroupMsgResultHandler
				)
			}

			private val queryExportGroupMsgResultHandler
					: CustomerServiceToolService.QueryExportGroupMsgCallback =
				object : CustomerServiceToolService.QueryExportGroupMsgCallback {
					override fun onResult(
						fetion: Int,
						protoName:  String?,
						rsp: WwCustomer.QueryExportCustomerDataRsp?
					) {
						Logger3.logArray("CustomerGroupSendExportHelper", "QueryExportGroupMsg", fetion, rsp)
						var downloadUrl = ""
						var success = false
						// Only a zero error code with status 1 and a non-empty url counts as
						// ready; anything else, including a null response, falls to retry or
						// failure.
						if (fetion == 0 && rsp != null && rsp.status == 1 && rsp.downloadUrl.isNotEmpty()) {
							downloadUrl = rsp.downloadUrl.toUtf8StringAlt()
							success = true
						}
						handleQueryResult(success, downloadUrl)
					}
				}
		}

		private var activity: Activity? = null
		private var mExportNotifyInfoRsp: WwCustomer.ExportCustomerDataRsp? = null
		private var pollCount = 0
		private var exportStopped = false
		private lateinit var mExportDialog: NoticeExportDialog

		// Retries every second, giving up after 20 queries
		private fun handleQueryResult(success: Boolean, downloadUrl: String) {
			// After a cancel, late query results must not reopen the dialog or post a retry.
			if (exportStopped) return
			if (success) {
				ThreadUtil.removeCallbacks(mExportDataQueryRunnable)
				showDownloadDialog(downloadUrl)
			} else if (pollCount < 20) {
				ThreadUtil.postDelayed(mExportDataQueryRunnable, 1000)
			} else {
				reportExportFailure()
			}
		}

		private fun reportExportFailure() {
			mExportDialog.dismiss()
			ToastUtil.show(WwUtil.getString(StringRes8.export_failed_toast))
		}

		private fun stopPolling() {
			// Set first so results of a query already in flight are dropped by the handlers.
			exportStopped = true
			ThreadUtil.removeCallbacks(mExportDataQueryRunnable)
			mExportDialog.dismiss()
		}

		private fun showDownloadDialog(downloadUrl: String) {
			mExportDialog.setState(1)
			mExportDialog.setClickListener(DocUrlClickListener(downloadUrl))
		}

		/**
		 * Returns without change for a null activity; otherwise clears the poll count, stop flag
		 * and stored response left by a previous export.
		 */
		fun startExport(activity: Activity?, timeStrInNoticeDialog: String, type: Int, msgId: Long, exportManageRange: WwCustomer.KFMemInfo, exportTimeRange: WwCustomer.TimeFilter, groupId: Long, callback: ByteDataCallback?) {
			if (activity == null) return
			CustomerGroupSendExportHelper.activity = activity
			pollCount = 0
			exportStopped = false
			mExportNotifyInfoRsp = null
			// With both flags on, only an informational dialog is shown and no export request is
			// sent.
			if (ActivityStackManager2.get().isTencentDocGrayOpen() && ActivityStackManager2.get().isDisableDockDoc()) {
				BaseDialogUtil.showNonCancelableDialog(
					CustomerGroupSendExportHelper.activity,
					"",
					WwUtil.getString(StringRes8.export_doc_disabled_message),
					WwUtil.getString(StringRes8.export_doc_disabled_button),
					"",
					DismissOnPositiveClickListener
				)
			} else {
				doExport(activity, timeStrInNoticeDialog, type, msgId, exportManageRange, exportTimeRange, groupId, callback)
			}
		}

		private fun doExport(activity: Activity?, timeStrInNoticeDialog: String, type: Int, msgId: Long, range: WwCustomer.KFMemInfo?, timefilter: WwCustomer.TimeFilter?, groupid: Long, callback: ByteDataCallback?) {
			// Uses the activity stored by startExport, which must have run first.
			mExportDialog = NoticeExportDialog(
				CustomerGroupSendExportHelper.activity!!,
				timeStrInNoticeDialog
			)
			mExportDialog.setResultDesc(WwUtil.getString(StringRes8.attribute_exported_title))
			mExportDialog.setLoadingDesc(WwUtil.getString(StringRes8.attribute_exporting_title))
			mExportDialog.show()
			mExportDialog.setLoadingVisible(true)
			mExportDialog.setActionButtonText(WwUtil.getString(StringRes8.common_I_know))
			// With a callback, touching outside cancels the dialog and the negative button reports
			// the task id and stops polling.
			if (callback != null) {
				mExportDialog.setCanceledOnTouchOutside(true)
				mExportDialog.setClickListener(ExportCancelClickListener(callback))
			}
			val service = CustomerServiceToolService.getService()
			val req = WwCustomer.ExportCustomerDataReq()
			req.type = type
			if (msgId > 0) {
				req.msgId = msgId
			}
			req.range = range
			req.timefilter = timefilter
			req.groupid = groupid
			// A range naming any party or vid overrides the group: a range with 2 partyids and
			// groupid 55 sends groupid 0, while a null or empty range keeps 55.
			if ((range?.partyids?.size
					?: 0) > 0 || (range?.vids?.size ?: 0) > 0) {
				req.groupid = 0L
			}
			service.ExportGroupMsg(req, exportGroupMsgResultHandler)
			// Cancel is still handled when callback is null, since stopPolling runs either way.
			mExportDialog.setOnCancelListener(ExportCancelListener(callback))
		}

		private val exportGroupMsgResultHandler: CustomerServiceToolService.ExportGroupMsgCallback = object :
			CustomerServiceToolService.ExportGroupMsgCallback {
			override fun onResult(
				fetion: Int,
				protoName:  String?,
				rsp: WwCustomer.ExportCustomerDataRsp?
			) {
				Logger3.log("CustomerGroupSendExportHelper", "ExportGroupMsg", fetion, rsp)
				if (exportStopped) return
				if (fetion == 0 && rsp != null) {
					mExportNotifyInfoRsp = rsp
					// The first query runs at once on this thread; later ones are posted with a
					// delay.
					mExportDataQueryRunnable.run()
				} else {
					reportExportFailure()
				}
			}
		}

		/**
		 * Shows the same loading dialog without sending any request; its negative button only
		 * stops polling.
		 */
		fun showExportNotice(activity: Activity?, timeStrInNoticeDialog: String) {
			if (activity == null) return
			mExportDialog = NoticeExportDialog(
				activity,
				timeStrInNoticeDialog
			)
			mExportDialog.setResultDesc(WwUtil.getString(StringRes8.attribute_exported_title))
			mExportDialog.setLoadingDesc(WwUtil.getString(StringRes8.attribute_exporting_title))
			mExportDialog.show()
			mExportDialog.setCanceledOnTouchOutside(true)
			mExportDialog.setLoadingVisible(true)
			mExportDialog.setActionButtonText(WwUtil.getString(StringRes8.common_great_2))
			mExportDialog.setClickListener(DismissExportClickListener)
		}

		/**
		 * Positive button (-1) closes the dialog and opens the url only when it is non-empty and
		 * recognised by DocTypeManager; negative (-2) just closes.
		 */
		class DocUrlClickListener(private val url: String) : DialogInterface.OnClickListener {
			override fun onClick(
				di: DialogInterface,  which: Int
			) {
				when (which) {
					-1 -> {
						mExportDialog.dismiss()
						if (url.isNotEmpty() &&
								(DocTypeManager.get().isTcnt2DocUrl(url) || DocTypeManager.get().isTencentOfficeUrl(url))) {
							DocTypeManager.get().openDoc(url, 0, activity)
						}
					}
					-2 -> mExportDialog.dismiss()
				}
			}
		}

		/**
		 * Negative button hands the caller the task id, or empty bytes when no export response has
		 * arrived, then stops polling.
		 */
		class ExportCancelClickListener(val callback: ByteDataCallback?)
			: DialogInterface.OnClickListener {
			override fun onClick( di: DialogInterface,  which: Int) {
				when (which) {
					-2 -> {
						callback?.onData(mExportNotifyInfoRsp?.taskid ?: WireFormatNano.EMPTY_BYTES)
						stopPolling()
					}
				}
			}
		}

		/**
		 * Same report as the negative button, run when the dialog is cancelled by back or outside
		 * touch.
		 */
		class ExportCancelListener(private val callback: ByteDataCallback?)
			: DialogInterface.OnCancelListener {
			override fun onCancel( di: DialogInterface) {
				Logger3.log("CustomerGroupSendExportHelper", "doNewExport canceled")
				callback?.onData(mExportNotifyInfoRsp?.taskid ?: WireFormatNano.EMPTY_BYTES)
				stopPolling()
			}
		}

		/**
		 * Negative button stops polling and closes the dialog; other buttons do nothing.
		 */
		object DismissExportClickListener : DialogInterface.OnClickListener {
			override fun onClick( di: DialogInterface,  which: Int) {
				when (which) {
					-2 -> stopPolling()
				}
			}
		}

		object DismissOnPositiveClickListener : DialogInterface.OnClickListener {
			override fun onClick( di: DialogInterface,  which: Int) {
				when (which) {
					-1 -> di.dismiss()
				}
			}
		}
	}
}
