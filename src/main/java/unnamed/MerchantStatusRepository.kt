/*
 * Fetches merchant status through EnterpriseCustomerManageEngine. Each request gets a new empty
 * list, which the MerchantStatusCallback fills as results arrive.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

object MerchantStatusRepository : EasyRepository<Externalpay.GetMerchantStautsReq, MerchantStatusListInfo>() {
    override fun requestData(
        req: Externalpay.GetMerchantStautsReq,
        onSuccess: (MerchantStatusListInfo) -> Unit,
        onError: (Int, Any?) -> Unit
    ) {
        // A fresh list per requestData call keeps the results of separate requests from mixing.
        val list = mutableListOf<Externalpay.MerchantInfo>()
        EnterpriseCustomerManageEngine.getInstance().getMerchantStatus(req, MerchantStatusCallback(onSuccess, list))
    }

    override fun loadMoreData(
        req: Externalpay.GetMerchantStautsReq?,
        offset: Any?,
        onSuccess: (MerchantStatusListInfo) -> Unit,
        onError: (Int, Any?) -> Unit
    ) {
    }
}
