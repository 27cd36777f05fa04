/*
 * Singleton repository that requests customer transfer details for a Long ID and delivers matched
 * member entries through callback. Both entry points make the same service call but use different
 * callback classes.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object TransferDetailRepository : DataRepository<Long, List<MemberTransferDetail>>() {
    override fun requestData(
        params: Long,
        callback: (data: List<MemberTransferDetail>) -> Unit,
        errorCallback: (errorCode: Int, rsp: Any?) -> Unit
    ) {
        // errorCallback is never invoked; failures arrive through callback as an empty list.
        CustomerServiceToolService.getService().GetCorpCustomerTransferDetailData(
            params, TransferDetailCallback(
                callback
            )
        )
    }

    override fun loadMoreData(
        params: Long?,
        extra: Any?,
        callback: (data: List<MemberTransferDetail>) -> Unit,
        errorCallback: (errorCode: Int, rsp: Any?) -> Unit
    ) {
        // A null params skips the request and invokes no callback; extra is ignored.
        params?.let {
            CustomerServiceToolService.getService().GetCorpCustomerTransferDetailData(
                it,
                TransferDetailDiscardCallback(it, callback)
            )
        }
    }
}
