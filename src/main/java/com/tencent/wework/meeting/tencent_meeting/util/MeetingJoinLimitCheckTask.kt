/*
 * Checks whether a meeting may be joined and, when the server reports a limit, shows a limit
 * dialog before handing back a meeting bundle. run maps the SDK reason to a code and calls the
 * join check. It either resolves at once or starts a dialog activity with
 * MeetingJoinDialogCallback, which posts MeetingJoinDialogTask to open the advanced limit dialog.
 * Activity destruction, the dialog result and dismissal each resolve with the same bundle, and
 * only while the deferred is unresolved, so the first of them wins.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.controller.DialogActivityUtil
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import unnamed.Logger
import unnamed.MeetingAdvancedLimitParam
import unnamed.ResultDeferred
import unnamed.ThreadUtil

class MeetingJoinLimitCheckTask(
    private val sdkInaccessReason: String,
    private val meetingId: Long,
    private val meetingCode: String,
    private val type: String,
    private val remainPreservationTime: Int,
    val defer: ResultDeferred
) {

    suspend fun run() {
        try {
            // Only SDK reason "1120" is passed on to the join check, as code 2
            var sdkInaccessReason: Int
            when (this.sdkInaccessReason) {
                "1120" -> sdkInaccessReason = 2
                else -> sdkInaccessReason = 0
            }
            Logger.info("MeetingOpenApiService", "CheckMeetingJoin", meetingId, meetingCode, type, this.sdkInaccessReason, sdkInaccessReason, remainPreservationTime)
            val rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp =
                MeetingOpenApiService.invokeCheckMeetingJoin(meetingId, meetingCode, sdkInaccessReason, remainPreservationTime)
            // With no limitMsg or a reason of 0 there is nothing to show, so the bundle is built
            // at once with the mapped code.
            if (rsp.limitMsg == null || rsp.inaccessibleReason == 0) {
                Logger.info("MeetingOpenApiService", "CheckMeetingJoin invalid limitMsg", rsp.limitMsg?.inaccessibleReason, rsp.inaccessibleReason)
                defer.resolve(MeetingOpenApiService.invokeBuildMeetingBundle(meetingId, sdkInaccessReason))
                return
            }
            // A shared flag lets the dialog be posted at most once, even if onDialogShow fires
            // again.
            val hasShownDialog: Ref.BooleanRef = Ref.BooleanRef()
            hasShownDialog.element = false
            DialogActivityUtil.startWithCallback(MeetingJoinDialogCallback(this, hasShownDialog, rsp, sdkInaccessReason))
        } catch (exp: Exception) {
            Logger.error("MeetingOpenApiService", "CheckMeetingJoin", exp)
            defer.reject(CgiError.makeExcept(-1, exp.message))
        }

    }

    /**
     * i receives the mapped inaccess code from run and is reused by every path that builds the
     * bundle.
     */
    class MeetingJoinDialogCallback(
        val outer: MeetingJoinLimitCheckTask,
        val shown: Ref.BooleanRef,
        val rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp,
        val i: Int
    ) : DialogActivityUtil.DestroyCallback {

        override fun interceptFocus(activity: SuperActivity?): Boolean {
            return true
        }

        /**
         * Fallback: if the activity closes before a result or dismissal has resolved, the bundle
         * is still delivered.
         */
        override fun onActivityDestroy(activity: SuperActivity?) {
            Logger.info("MeetingOpenApiService", "CheckMeetingJoin onActivityDestroy")
            if (!outer.defer.isResolved) {
                Logger.info("MeetingOpenApiService", "CheckMeetingJoin onActivityDestroy resolve")
                outer.defer.resolve(MeetingOpenApiService.invokeBuildMeetingBundle(outer.meetingId, i))
            }
        }

        override fun onDialogShow(activity: SuperActivity?) {
            Logger.info("MeetingOpenApiService", "CheckMeetingJoin onDialogShow")
            if (shown.element) {
                Logger.info("MeetingOpenApiService", "CheckMeetingJoin hasShownDialog")
                return
            }
            // Shows the dialog after a 100 ms delay; the flag checked above is set only when that
            // task runs.
            ThreadUtil.postDelayed(MeetingJoinDialogTask(this, activity), 100L)
        }
    }

    class MeetingJoinDialogTask(val callback: MeetingJoinDialogCallback, val activity: SuperActivity?) : Runnable {
        override fun run() {
            // Set before the dialog opens, so later onDialogShow calls return early.
            callback.shown.element = true
            val param = MeetingAdvancedLimitParam()
            param.activity = activity
            param.limitMsg = callback.rsp.limitMsg
            param.joinCheckRsp = callback.rsp
            param.resultCallback = MeetingJoinResultCallback(this)
            param.dismissListener = MeetingJoinDismissListener(this)
            MeetingAdvancedFuncCheckManager.showAdvancedLimitDialog(param)
        }
    }

    /**
     * The result code passed to onResult is ignored; the bundle always uses the mapped code stored
     * on the dialog callback.
     */
    class MeetingJoinResultCallback(private val task: MeetingJoinDialogTask) : ICommonResultCallback {
        override fun onResult(i: Int) {
            val outer = task.callback.outer
            if (!outer.defer.isResolved) {
                Logger.info("MeetingOpenApiService", "CheckMeetingJoin resolve")
                outer.defer.resolve(MeetingOpenApiService.invokeBuildMeetingBundle(outer.meetingId, task.callback.i))
            }
        }
    }

    class MeetingJoinDismissListener(private val task: MeetingJoinDialogTask) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            val outer = task.callback.outer
            if (!outer.defer.isResolved) {
                Logger.info("MeetingOpenApiService", "CheckMeetingJoin OnDismissListener resolve")
                outer.defer.resolve(MeetingOpenApiService.invokeBuildMeetingBundle(outer.meetingId, task.callback.i))
            }
            // Closes the host activity on every dismissal, whether or not this listener resolved
            // the deferred.
            task.activity?.finish()
        }
    }
}
