/*
 * Serves customer-relation lists from one shared cached response. A non-blank search filters that
 * cache locally, while any other query starts a full fetch whose RelationInfoResultCallback
 * refills the cache on success. Searches therefore only find results after a full fetch has
 * succeeded.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object CustomerRelationSelectRepo: DataRepository<CustomerRelationQuery, CustomerListState>() {
    /**
     * 当前正在使用的完整客户关系信息
     */
    var relationInfoRsp: CustomerCgi.GetCustmerRelationInfoRsp? = null

    override fun requestData(
        param: CustomerRelationQuery,
        callback: (CustomerListState) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A key made only of spaces counts as no search and falls through to a full fetch, but
        // matching below still uses the raw, untrimmed key.
        if(param.isSearch && param.searchKey.trim().isNotEmpty()) {
            val infos = relationInfoRsp?.customerRelationindexList?.filter {
                // Users missing from the cache fail the name check and still reach the pinyin
                // check with a null name.
                val user = ConversationManager2.getInstance().getUserAbstractFromCache(it.customerId)
                val isNicknameMatch = user?.displayName?.contains(param.searchKey) ?: false
                val pinyin = PinYinMatch.getPinyin(user?.displayName)
                val isPinyinMatch = pinyin.contains(param.searchKey)
                isNicknameMatch || isPinyinMatch
            }?.toTypedArray() ?: emptyArray()
            val rsp = CustomerCgi.GetCustmerRelationInfoRsp()
            rsp.customerRelationindexList = infos
            callback(CustomerListState(rsp))
        } else {
            Logger3.log("ResignationInheritanceSelectCustomerRepo", "FullGetCustmerRelationInfo", param.req)
            CustomerServiceToolService.getService()
                .FullGetCustmerRelationInfo(param.req, RelationInfoResultCallback(callback))
        }
    }

    override fun loadMoreData(
        query: CustomerRelationQuery?,
        extra: Any?,
        callback: (CustomerListState) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // 无需加载更多
    }
}
