/*
 * Immutable query that pairs a dismissed-user data request with a search flag and key; toString
 * labels it DistributionRecordReq.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class DistributionRecordQuery(
    val req: CustomerCgi.GetDismissUserDataReq,
    val isSearch: Boolean,
    val searchKey: String
) {
    override fun toString(): String {
        return "DistributionRecordReq(req=$req, isSearch=$isSearch, searchKey=$searchKey)"
    }
}
