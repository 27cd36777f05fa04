/*
 * Pairs a Variant map of user info with an integer type.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant

data class HalfScreenUserInfo(
    val map: Variant.Map,
    val type: Int,
)
