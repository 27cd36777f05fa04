/*
 * Adapts a doc collection request's result to an ICommonBooleanCallback3. Code 0 reports success
 * with both flags true; any other code is logged and then reported as -1 with the message and both
 * flags false.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback

class DocCollectionCallback constructor(private val callback: ICommonBooleanCallback3?) : ICommonPbDataCallback {
    override fun onResult(code: Int, msg: String?, data: ByteArray?) {
        if (code == 0) {
            callback?.onResult(0, "", true, true)
        } else {
            Logger3.error("DocCollectionUtil", "addToDocCollectionList code $code msg $msg")
            callback?.onResult(-1, msg, false, false)
        }
    }
}
