/*
 * Ends the share-doc flow on a dialog click, whichever button was pressed: the caller's deferred
 * resolves with a failed response, then the hosting activity closes.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import android.content.DialogInterface
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

internal class DismissErrorListener(
    private val superActivity: SuperActivity,
    private val deferred: DeferredObject<TencentMeetingProtocol.MeetingSelectShareDocRsp, CgiError, Void>
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // The deferred is resolved before the activity finishes, so the waiter gets a failure
        // result and is not left pending once the page goes away.
        this.deferred.resolve(TencentMeetingProtocol.MeetingSelectShareDocRsp().apply {
            succ = false
            errorMsg = "error"
        })
        this.superActivity.finish()
    }

}
