/*
 * Finishes a full customer-relation fetch. A zero code stores the response as the repository's
 * shared cache and passes it on, while any other code passes an empty response and keeps the old
 * cache.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class RelationInfoResultCallback(
    private val callback: (CustomerListState) -> Unit
): CustomerServiceToolService.FullGetCustmerRelationInfoCallback {
    override fun onResult(
        code: Int,
        msg: String?,
        rsp: CustomerCgi.GetCustmerRelationInfoRsp
    ) {
        if (code == 0) {
            CustomerRelationSelectRepo.relationInfoRsp = rsp
            callback.invoke(CustomerListState(rsp))
        } else {
            callback.invoke(CustomerListState(CustomerCgi.GetCustmerRelationInfoRsp()))
        }
    }
}
