/*
 * Shared ISuccessCallback that ignores every result code it receives.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.ISuccessCallback

object NoOpSuccessCallback : ISuccessCallback {
    override fun onResult(code: Int) {
        // no-op
    }
}
