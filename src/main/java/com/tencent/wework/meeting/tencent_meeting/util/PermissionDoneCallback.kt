/*
 * Acts on the boolean from the permission check in the share-doc flow. A granted check with a
 * share-capable permission launches the granted block on the main scope. A granted check without
 * share permission shows a notice and resolves the caller's deferred as failed. A denied or null
 * check logs, resolves failed and closes the activity.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import kotlinx.coroutines.GlobalScope
import org.jdeferred.DoneCallback
import org.jdeferred.impl.DeferredObject
import unnamed.BaseDialogUtil
import unnamed.DocPermission
import unnamed.Logger3
import unnamed.StringRes
import unnamed.launchMain

internal class PermissionDoneCallback(
    val superActivity: SuperActivity,
    val deferred: DeferredObject<TencentMeetingProtocol.MeetingSelectShareDocRsp, CgiError, Void>,
    val fileOperPermission: DocPermission,
    val item: QyDiskProto.FileItem
) : DoneCallback<Boolean> {
    /**
     * Only an exact true counts as granted; null and false both take the failure branch.
     */
    fun handlePermission(permissionDefer: Boolean?) {
        if (permissionDefer == true) {
            // Being allowed to operate on the file is not enough; the separate share permission
            // decides between the notice and the granted block.
            if (!this.fileOperPermission.canShare()) {
                BaseDialogUtil.showConfirmDialog(
                    this.superActivity, null,
                    WwUtil.getString(StringRes.meeting_doc_share_no_permission), StringRes.dialog_confirm.getStringRes(), null,
                    ClickFinishListener(this.superActivity), CancelFinishListener(this.superActivity)
                )
                // The failed response is sent right after the dialog is shown, not when it is
                // dismissed.
                this.deferred.resolve(TencentMeetingProtocol.MeetingSelectShareDocRsp().apply {
                    succ = false
                    errorMsg = "no permission"
                })
            } else {
                // This callback itself is passed in, so the granted block can reach the activity,
                // deferred, permission and item held here.
                GlobalScope.launchMain(block = PermissionGrantedBlock(this))
            }
        } else {
            // Unlike the no-share branch, this one closes the activity straight away.
            Logger3.warn("MeetingOpenApiService", "permissionDefer false")
            this.deferred.resolve(TencentMeetingProtocol.MeetingSelectShareDocRsp().apply {
                succ = false
                errorMsg = "error"
            })
            this.superActivity.finish()
        }
    }

    override fun onDone(result: Boolean?) {
        handlePermission(result)
    }
}
