/*
 * Runs the doc-share selection once when the dialog page is shown. The shared shown flag blocks
 * repeat runs. A main-scope coroutine fetches the meeting record item, then its attached doc list,
 * then the user's pick; each result feeds the next call. If the meeting is active or a card is
 * sending, the file permission is checked and handed to PermissionDoneCallback. Otherwise an
 * unavailable notice ends the flow. Any exception resolves the deferred as failed and closes the
 * activity.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.common.controller.DialogActivityUtil.FocusInterceptor
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import org.jdeferred.impl.DeferredObject
import unnamed.BaseDialogUtil
import unnamed.Logger3
import unnamed.QyDiskProvider
import unnamed.StringRes
import unnamed.launchMain
import unnamed.toUnsignedStringOrFallback

/**
 * The shown flag is a shared reference, so every interceptor built with the same reference runs
 * the flow at most once between them.
 */
class SelectDocFocusInterceptor(
    val shown: Ref.BooleanRef,
    val req: TencentMeetingProtocol.MeetingSelectShareDocReq,
    val deferred: DeferredObject<TencentMeetingProtocol.MeetingSelectShareDocRsp, CgiError, Void>
) : FocusInterceptor {
    override fun onDialogShow(superActivity: SuperActivity) {
        // The flag is set before the coroutine launches, so a second show returns here and skips
        // the report at the end.
        if (this.shown.element) {
            return
        } else {
            this.shown.element = true
        }

        GlobalScope.launchMain {
            try {
                // The meeting id and code are stored on the service before the fetches, so later
                // code reads this meeting's values.
                MeetingOpenApiService.currentMeetingId = req.tmMeetingid
                MeetingOpenApiService.currentMeetingCode = req.tmSubMeetingId

                // record_item
                val record_item = MeetingOpenApiService.invokeFetchMeetingRecordItem(req)
                Logger3.info(
                    "MeetingOpenApiService",
                    "selectDocForMeetingShare",
                    MeetingOpenApiService.currentMeetingId,
                    MeetingOpenApiService.currentMeetingCode
                )

                //docList
                val list = MeetingOpenApiService.invokeGetMeetingDocAttachList(record_item)
                Logger3.info(
                    "MeetingOpenApiService",
                    "selectDocForMeetingShare MeetingDocAttachListSize",
                    list.size
                )

                // The chosen file's ids feed the permission query below.
                val item: QyDiskProto.FileItem =
                    MeetingOpenApiService.invokeSelectMeetingDocShare(list)

                // When this is false, no permission check is made and the flow can end only
                // through the message dialog.
                if (TencentMeetingPluginApi.isMeetingActiveOrCardSending()) {
                    val permissionDefer = DeferredObject<Boolean, CgiError, Void>()
                    // The query returns its permission object right away, while its listener
                    // resolves permissionDefer with the check's outcome.
                    val fileOperPermission =

                    QyDiskProvider.getService().getFileOperPermission(
                        item.fileId.toUtf8String(),
                        item.docId.toUtf8String(),
                        "",
                        "",
                        FileOperPermissionCallback(superActivity, permissionDefer)
                    )
                    // A jdeferred done callback added after resolution still runs at once, so the
                    // order of these calls does not lose the result.
                    permissionDefer.done(
                        PermissionDoneCallback(
                            superActivity,
                            deferred,
                            fileOperPermission,
                            item
                        )
                    )
                } else {
                    BaseDialogUtil.showMessageDialog(
                        superActivity, null,
                        StringRes.meeting_doc_share_unavailable.getStringRes(), StringRes.dialog_confirm.getStringRes(), null,
                        DismissErrorListener(superActivity, deferred)
                    )
                }
            } catch (e: Exception) {
                // Every failing step above lands here; errorMsg takes the exception message, which
                // may be null.
                Logger3.error("MeetingOpenApiService", "selectDocForMeeting Exception", e)
                deferred.resolve(TencentMeetingProtocol.MeetingSelectShareDocRsp().apply {
                    succ = false
                    errorMsg = e.message
                })
                superActivity.finish()
            }
        }
        // The report is sent once per first show, as soon as the coroutine is launched, whether
        // the flow later succeeds or fails.
        SS.report(
            79506198,
            "nmeeting_open_doclist",
            1,
            this.req.tmMeetingid.toUnsignedStringOrFallback()
        )
    }

    /**
     * Always keeps the dialog page open when focus returns; duplicate runs are blocked by the shown flag instead.
     */
    override fun interceptFocus(activity: SuperActivity?): Boolean {
        return true
    }
}
