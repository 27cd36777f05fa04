/*
 * Loads the current sharing permissions for the document or file open in the activity and hands
 * them back to that activity. When invoked, it builds a request from the account and the
 * activity's type and ids, then sends it through the disk service. On success the parsed response
 * goes to the activity for display. On failure the activity's views are hidden and a dialog offers
 * to close the screen.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.Logger3

class GetPermissionAction(private val activity: TcntDocPermissionMgrActivity) : () -> Unit {
    override fun invoke() {
        val req = QyDiskProto.ShareAuthMgrReq()
        req.type = 2
        req.corpId = AccountProvider.get().corpId
        req.vid = AccountProvider.get().vid
        // Type 0 is addressed by document id, types 1 and 2 by file id
        if (activity.mType == 0) {
            req.docId = activity.mDocId?.toByteArray()
        } else if (activity.mType == 1 || activity.mType == 2) {
            req.fileId = activity.mFileId?.toByteArray()
        }
        // Everything after this runs in the callback, reading activity fields at that moment
        // rather than the values used to build the request.
        QyDiskService.getService().ShareAuthOp(req, ICommonResultDataISBsCallback { errorCode, msg, data ->
            try {
                Logger3.info(activity.logTag,"ShareAuthOp errorCode", errorCode, activity.mType, "mDocId ", activity.mDocId, "mFildId", activity.mFileId)
                // Success needs both a zero error code and non-null data; a zero code with null
                // data is handled as an error.
                if (errorCode == 0 && data != null) {
                    // A parse failure here falls to the catch below, so the activity receives
                    // nothing and no dialog appears.
                    val rsp = QyDiskProto.ShareAuthMgrRsp.parseFrom(data)
                    Logger3.info(activity.logTag,"GetDocPermission GetDocPermissionRsp", rsp.shareAuthInfo.toString())
                    activity.processDataAndRefreshView(rsp)
                } else {
                    Logger3.error(activity.logTag, "get permission error")
                    activity.allViewGone()
                    // An empty or null server message is replaced by the generic failed string.
                    BaseDialogUtil.showMessageDialog(activity, "", if (msg.isNullOrEmpty()) WwUtil.getString(R.string.common_failed) else msg,
                            WwUtil.getString(R.string.common_ok), "") { dialogInterface, i ->
                        when (i) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialogInterface.dismiss()
                                // Pressing the positive button dismisses the dialog and closes the
                                // activity, so a failed load never leaves the emptied screen open.
                                activity.finish()
                            }
                        }
                    }
                }
            } catch (e:Exception) {
                // Any exception is only logged, which leaves the view in whatever state it had
                // reached.
                Logger3.error(activity.logTag, e)
            }
        })
    }
}
