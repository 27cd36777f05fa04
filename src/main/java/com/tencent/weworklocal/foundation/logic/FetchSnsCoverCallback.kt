/*
 * Forwards a cover-fetch result from the SaaS callback interface to the local one, passing the
 * error code and media info unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetSnsCoverCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline

class FetchSnsCoverCallback(val callback: com.tencent.weworklocal.foundation.callback.IGetSnsCoverCallback) : IGetSnsCoverCallback {
    override fun onResult(errCode: Int, info: Wxtimeline.SnsMediaInfo?) {
        callback.onResult(errCode, info)
    }
}
