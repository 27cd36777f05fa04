/*
 * Adapts a three-string result callback to an emitter. A zero error code with a non-empty URL
 * emits that URL; anything else emits an error that includes errorMsg. str3 is ignored.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.foundation.callback.ICommonThreeStringCallback

class ShareUrlEmitterCallback(val emitter: Emitter<String>) : ICommonThreeStringCallback {
    override fun onResult(err: Int, errorMsg: String?, pUrl: String?, str3: String?) {
        if (err == 0 && !TextUtils.isEmpty(pUrl)) {
            emitter.onNext(pUrl ?: "")
            emitter.onComplete()
        } else {
            emitter.onError(Exception("getShareFileUrlByFileId url is empty! $errorMsg"))
            emitter.onComplete()
        }
    }
}
