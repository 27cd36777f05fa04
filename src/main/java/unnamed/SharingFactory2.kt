/*
 * Maps an integer share-type code to a Sharing implementation built from the given params. For
 * example, createSharing(10, params) returns a WechatTimelineWebpageSharing.
 */
package unnamed

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.MoreAppsSharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QZoneWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WhatsAppWebpageSharing

class SharingFactory {
    companion object {
        /**
         * Each call builds a new instance. Codes 1, 2, 3 and 7 to 11 are mapped; any other code,
         * such as 0, 4 or 12, throws IllegalArgumentException with the code in its message.
         */
        fun createSharing(shareType: Int, params: SharingParams): Sharing =
                when (shareType) {
                    2 -> WechatWebpageSharing(params)
                    3 -> WeworkWebpageSharing(params)
                    1 -> QQWebpageSharing(params)
                    8 -> WhatsAppWebpageSharing(params)
                    9 -> QZoneWebpageSharing(params)
                    10 -> WechatTimelineWebpageSharing(params)
                    7 -> WechatMiniAppSharing(params)
                    11 -> MoreAppsSharing(params)
                    else -> throw IllegalArgumentException("illegal shareType $shareType")
                }
    }
}
