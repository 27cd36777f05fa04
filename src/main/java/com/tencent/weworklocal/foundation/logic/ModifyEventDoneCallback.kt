/*
 * Sends a modify-schedule request once a preceding promise supplies the event bytes. The reply is
 * relayed to the caller's local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import org.jdeferred.DoneCallback

class ModifyEventDoneCallback(private val attendeeSourceList: CalendarCgi.AttendeeSourceList, private val span: Int, private val callback: ICommonPbDataCallback?) : DoneCallback<ByteArray?> {
    override fun onDone(arg: ByteArray?) {
        // With no SaaS service nothing is sent and callback is never invoked.
        CalendarServiceDispatcher.saasService?.let {
            // The resolved bytes go out together with the attendee list and span given at
            // construction.
            it.modifyEvent(arg, attendeeSourceList, span, object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
                override fun onResult(retCode: Int, errMsgInfo: String?, data: ByteArray?) {
                    this@ModifyEventDoneCallback.callback?.onResult(retCode, errMsgInfo, data)
                }
            })
        }
    }
}
