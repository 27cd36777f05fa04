/*
 * Receives the SaaS add-event reply and converts its schedule bytes to local form. It then keeps
 * the error code, message and share key for the final step.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.utils.VidConverter

class AddEventResultCallback(val outer: AddEventDoneCallback) : CalendarService.AddEventCallback{
    override fun onResult(errorCode: Int, errorMsg: String?, shareKey: String?, data: ByteArray?) {
        // Conversion runs whatever the error code is, and the caller is reached only when the
        // conversion promise resolves.
        VidConverter.convertScheduleDetailBytesFromSaasToLocal(data).done(AddEventResultDoneCallback(this, errorCode, errorMsg, shareKey))
    }
}
