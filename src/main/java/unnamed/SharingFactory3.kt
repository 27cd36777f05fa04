/*
 * Maps an integer share type to the matching Sharing implementation, building each one from the
 * same SharingParams; callers reach it as SharingFactory.create through the companion.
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
        fun create(type: Int, params: SharingParams): Sharing {
            // Accepted codes are 1, 2, 3, 7, 8, 9, 10 and 11. Any other code, such as 0, 4, 5 or
            // 6, throws IllegalArgumentException. For example, 10 yields
            // WechatTimelineWebpageSharing and 9 yields QZoneWebpageSharing.
            return when (type) {
                1 -> QQWebpageSharing(params)
                2 -> WechatWebpageSharing(params)
                10 -> WechatTimelineWebpageSharing(params)
                3 -> WeworkWebpageSharing(params)
                7 -> WechatMiniAppSharing(params)
                8 -> WhatsAppWebpageSharing(params)
                11 -> MoreAppsSharing(params)
                9 -> QZoneWebpageSharing(params)
                else -> throw  IllegalArgumentException("illegal shareType $type")
            }
        }
    }
}
