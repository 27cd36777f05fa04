package unnamed

import com.tencent.tdocsdk.offline.BidSourceType

/**
 * Both fields are var and both feed equals/hashCode.
 */
data class OfflineBidDetail(
    var bid: String?,
    var bidSourceType: BidSourceType
)
