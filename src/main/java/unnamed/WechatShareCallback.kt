/*
 * Result handler for shareToWechat that only logs the code and message; the user sees nothing.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

object WechatShareCallback : ICommonStringCallback {

    override fun onResult(errorCode: Int, errorMsg: String?) {
        Logger3.info(
            EnterpriseDiskFileOptHelper.TAG, "onWechatShare()",
            errorCode, errorMsg
        )
    }
}
