/*
 * Adapts a SaaS fetch reply to the local callback interface. Schedule bytes are converted from
 * SaaS to local form before delivery.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.utils.VidConverter
import org.jdeferred.DoneCallback

class FetchEventResultCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback?) : ICommonResultDataCallback {
    override fun onResult(errorCode: Int, data: ByteArray?) {
        // Conversion runs even when errorCode reports a failure. If the conversion promise never
        // resolves, the caller is never called.
        VidConverter.convertScheduleDetailBytesFromSaasToLocal(data).done(object : DoneCallback<ByteArray?> {
            override fun onDone(data: ByteArray?) {
                // Forwards the original errorCode with the converted bytes, not the raw ones.
                this@FetchEventResultCallback.callback?.onResult(errorCode, data)
            }
        })
    }
}
