/*
 * Connects a contact-selection page to the coroutine suspended in
 * VideoAccountCorpSettingImpl.chooseMemberToWxFinder. onSelectResult fills the shared response and
 * resumes the Continuation when the user cancels, or when a selection within the limit is
 * confirmed. Over the limit it shows a message dialog and does not resume. If the request asks for
 * confirmation, resuming waits for the dialog's positive button. A Continuation may be resumed
 * only once, so each path resumes at most one time.
 */
package com.tencent.wework.commonFlutter.wxfinder

import android.app.Activity
import android.content.DialogInterface
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.BaseDialogUtil
import unnamed.ContactSelectAdapter
import unnamed.DialogStringIds
import unnamed.NameFormatFlags

class ChooseMemberCallback(
    private val rsq: VideoAccountCorpSettingApi.ChooseMemberToWxFinderRsq,
    private val continuation: Continuation<VideoAccountCorpSettingApi.ChooseMemberToWxFinderRsq>,
    private val impl: VideoAccountCorpSettingImpl,
    private val req: VideoAccountCorpSettingApi.ChooseMemberToWxFinderReq,
) : ContactSelectAdapter() {

    override fun onSelectResult(
        activity: Activity,
        isCanceled: Boolean,
        extra: Boolean,
        items: Array<IContactItem>?
    ): Boolean {
        //点击取消。无需确认
        if (isCanceled) {
            // Cancel resumes at once with canceled set and no user or department lists filled in.
            rsq.canceled = true
            continuation.resume(rsq)
            return false
        }

        // The count check returns -1 once the running total passes 100. For example, one user plus
        // a department of 100 gives 101. The method then returns true without resuming, so the
        // caller stays suspended.
        return if (impl.checkIfCountOfSelectedUserExceeded(items) < 0) {
            BaseDialogUtil.showSimpleMessageDialog(
                activity,
                null,
                WwUtil.formatString(NameFormatFlags.select_count_exceed_limit, 100),
                WwUtil.getString(NameFormatFlags.confirm),
                null
            )
            true
        } else {
            // Kotlin's += on an array copies it into a new array. Items without user info or
            // department info add nothing, so null items leave both lists empty.
            var f1 = emptyArray<ByteArray>()
            var f2 = emptyArray<ByteArray>()

            // One item can add to both lists if it carries both a user and a department.
            items?.forEach {
                it.user?.let { user ->
                    user.info?.let { byteArr ->
                        f1 += MessageNano.toByteArray(byteArr)
                    }
                }
                it.department?.let { department ->
                    department.info?.let { byteArr ->
                        f2 += MessageNano.toByteArray(byteArr)
                    }
                }
            }

            rsq.userList = f1
            rsq.departmentList = f2
            rsq.canceled = false

            //是否又触发确认的弹窗
            if (req.needConfirmDialog) {
                // Resuming is left to the click handler, so this branch returns true without
                // resuming.
                BaseDialogUtil.showSimpleDialogDefault(
                    activity, WwUtil.getString(DialogStringIds.confirm_dialog_title),
                    WwUtil.getString(DialogStringIds.confirm_dialog_message),
                    WwUtil.getString(NameFormatFlags.confirm),
                    WwUtil.getString(NameFormatFlags.cancel),
                    true,
                    false
                ) { dialogInterface, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        // The negative button only dismisses the dialog. The continuation is not
                        // resumed.
                        dialogInterface.dismiss()
                    } else {
                        // needSendProfile is set only when the dialog is a CustomDialog. Otherwise
                        // it keeps its default.
                        if (dialogInterface is CustomDialog) {
                            val checked: Boolean = dialogInterface.isCheckBoxChecked()
                            rsq.needSendProfile = checked
                        }
                        continuation.resume(rsq)
                        activity.finish()
                    }
                }
                return true
            }
            // No confirmation is asked for, so the filled response is delivered at once.
            continuation.resume(rsq)
            return false
        }
    }

}
