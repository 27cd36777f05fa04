/*
 * Mutable data holder pairing a chain id with an optional department, chain info and stream cell
 * item, plus a guide-page flag; every field has a default.
 */
package unnamed

import com.tencent.wework.customerservice.views.UpDownStreamMainDataCell
import com.tencent.wework.foundation.model.Department
import com.tencent.wework.foundation.model.pb.B2BCgi

data class UpDownStreamMainData(
        var chainId: Long = 0,
        var department: Department? = null,
        var info: B2BCgi.SimpleChainInfo? = null,
        var item: UpDownStreamMainDataCell.StreamItem? = null,
        var isForGuidePage : Boolean = false
)
