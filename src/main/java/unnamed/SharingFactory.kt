/*
 * Picks the image sharing implementation that matches a numeric share type and passes the same
 * parameters to it.
 */
package unnamed

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.QQImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeWorkImageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SharingFactory {
    companion object {
        fun createSharing(shareType: Int, params: SharingParams): Sharing? {
            // Type 3 gives WeWork sharing, 2 and 10 both give WeChat sharing, and 1 gives QQ
            // sharing.
            when (shareType) {
                3 -> return WeWorkImageSharing(
                    params)
                2, 10 -> return WeChatImageSharing(params)
                1 -> return QQImageSharing(params)
                else -> {
                    // Any other type is logged at level 1 with placeholder file and method names,
                    // then null is returned, so callers must handle a missing sharing.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal shareType $shareType", null, "unknown_file", "unknown_method", 0)
                    return null
                }
            }
        }
    }
}
