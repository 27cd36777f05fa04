/*
 * Joins the current user to a meeting shared in a document once its record is fetched, by calling
 * TencentMeetingHelper.modifyTxhyMeetingDirect. The call takes the record's sub-meeting id,
 * Base64-decoded access URL and creator source, plus the request's meeting id, share key and doc
 * id. When the record needs a password, a numeric password dialog is shown first and each accepted
 * confirm sends the typed password. The caller's callback gets the result on both paths.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Dialog
import android.content.Context
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.msg.utils.IDialogDelegate
import unnamed.AddMeetingFromDocRequest
import unnamed.Base64Utils
import unnamed.Logger3
import unnamed.MeetingCallback
import unnamed.MessageManager

/**
 * Implements the record function type so joinMeetingForTencentDoc can hand it to
 * fetchMeetingDetailWithCheck as the step run with the fetched record.
 */
class JoinMeetingForTencentDocHandler(
    private val context: Context,
    private val param: AddMeetingFromDocRequest,
    private val callback: MeetingCallback
) : (TencentMeetingProtocol.TmMeetingRecordItem) -> Unit {

    override fun invoke(tmMeetingItem: TencentMeetingProtocol.TmMeetingRecordItem) {
        if (tmMeetingItem.needPassword) {
            // 需要输入密码。
            MessageManager.getInstance().startMessageListInputDialogHelperActivity(
                context,
                object : IDialogDelegate {
                    override fun onShow(context: Context): Dialog {
                        // Kept per dialog built in onShow; starting at 0 lets the first confirm
                        // through.
                        var lastCall = 0L
                        return TencentMeetingHelper.createMeetingPasswordDialog(
                            context,
                            { passwd, dialog ->
                                val cur = System.currentTimeMillis()
                                // A confirm is dropped unless more than 3000 ms lie between it and
                                // the last accepted one. For example, confirms at 10000 and 11500
                                // differ by 1500, so the second sends nothing.
                                val shouldInvoke2JoinMeeting = (kotlin.math.abs(cur - lastCall) > 3000)
                                Logger3.info("TencentMeetingHelper", "cur: $cur, last: $lastCall, should invoke join meeting: $shouldInvoke2JoinMeeting")
                                if (!shouldInvoke2JoinMeeting) {
                                    return@createMeetingPasswordDialog
                                }
                                // Only accepted confirms move the window, so repeated taps cannot
                                // extend it.
                                lastCall = cur
                                // Both the success and failure hooks close the dialog.
                                TencentMeetingHelper.modifyTxhyMeetingDirect(
                                    param.meetingId,
                                    tmMeetingItem.currentSubMeetingId,
                                    Base64Utils.decode(tmMeetingItem.accessUrl)?.toUtf8String()
                                        ?: "",
                                    param.shareKey,
                                    param.docId,
                                    tmMeetingItem.creatorSource,
                                    passwd,
                                    { dialog?.dismiss() },
                                    { dialog?.dismiss() },
                                    callback
                                )
                            },
                            true
                        )
                    }
                }
            )
        } else {
            // 不需要输入密码。
            TencentMeetingHelper.modifyTxhyMeetingDirect(
                param.meetingId,
                tmMeetingItem.currentSubMeetingId,
                Base64Utils.decode(tmMeetingItem.accessUrl)?.toUtf8String()
                    ?: "",
                param.shareKey,
                param.docId,
                tmMeetingItem.creatorSource,
                callback = callback
            )
        }
    }
}
