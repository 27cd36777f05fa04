/*
 * Immutable query that holds a customer relation info request plus a search flag and key; toString
 * labels it SelectCustomerReq.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class CustomerRelationQuery(
    val req: CustomerCgi.GetCustmerRelationInfoReq,
    val isSearch: Boolean,
    val searchKey: String,
) {
    override fun toString(): String {
        return "SelectCustomerReq(req=$req, isSearch=$isSearch, searchKey=$searchKey)"
    }
}
