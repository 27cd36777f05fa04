/*
 * Copies a cover result into the local callback interface. The result code and media info are
 * passed on unchanged, including a null info.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetSnsCoverCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline

class GetCachedSnsCoverCallback(val callback: com.tencent.weworklocal.foundation.callback.IGetSnsCoverCallback) : IGetSnsCoverCallback {
    override fun onResult(result: Int, info: Wxtimeline.SnsMediaInfo?) {
        callback.onResult(result, info)
    }
}
