/*
 * Loads the user's merchant list for collection accounts and pairs it with amount data.
 * requestData first sends a batch amount query and then fetches the list whether or not that query
 * succeeded. loadMoreData skips the amount query and fetches the next page directly. Both paths
 * end in fetchMerchantList, which wraps the list and amounts into one response; errorCallback is
 * never called.
 */
package unnamed

import com.tencent.wework.foundation.logic.ExternalPayService
import com.tencent.wework.foundation.model.pb.Externalpay
import unnamed.ExternalCollectionMoneyAccountReq as GetUserMerchantListReq
import unnamed.ExternalCollectionMoneyAccountRsp as GetUserMerchantListRsp

object ExternalMerchantListRepository :
  DataRepository<GetUserMerchantListReq, GetUserMerchantListRsp>() {


  override fun loadMoreData(
    req: GetUserMerchantListReq?,
    offset: Any?,
    callback: (GetUserMerchantListRsp) -> Unit,
    errorCallback: (Int, Any?) -> Unit
  ) {
    // Only a Long offset is copied into the wrapped request; any other value leaves the earlier
    // offset, and later pages carry null amounts.
    if (offset is Long) {
      req?.req?.offset = offset
    }
    fetchMerchantList(req, null, callback)
  }

  override fun requestData(
    param: GetUserMerchantListReq,
    callback: (GetUserMerchantListRsp) -> Unit,
    errorCallback: (Int, Any?) -> Unit
  ) {
    ExternalPayService.getService().BatchQueryEcomMchAmt(Externalpay.SpBatchQueryEcomMchAmtReq().apply {
      onlyCnt = false
      limit = 1
    }, object : ExternalPayService.BatchQueryEcomMchAmtCallback {
      override fun onResult(result: Int, msg: String?, rsp: Externalpay.SpBatchQueryEcomMchAmtRsp?) {
        // A failed or empty amount query does not stop the list fetch; the list is just paired
        // with null amounts.
        if (result == 0 && rsp != null) {
          fetchMerchantList(param, rsp, callback)
        } else {
          fetchMerchantList(param, null, callback)
        }
      }
    })
  }

  private fun fetchMerchantList(
    req: GetUserMerchantListReq?, amountRsp: Externalpay.SpBatchQueryEcomMchAmtRsp?, callback: (GetUserMerchantListRsp) -> Unit
  ) {
    ExternalPayService.getService().SpPayGetUserMerchantList(req?.req, object : ExternalPayService.SpPayGetUserMerchantListCallback {
      override fun onResult(
        result: Int, s: String?, rsp: Externalpay.SpPayGetUserMerchantListRsp?
      ) {
        if (result == 0) {
          // On success with a null body the callback is not invoked at all.
          rsp?.let { callback.invoke(GetUserMerchantListRsp(it, amountRsp)) }
        } else {
          // Failures still reach the caller, as an empty list response, after which a warning is
          // logged.
          callback.invoke(GetUserMerchantListRsp(Externalpay.SpPayGetUserMerchantListRsp(), amountRsp))
          Logger3.warn("ExternalCollectionMoneyAccountRepository", "fetchOrSearchMerchantList $result - $s")
        }
      }
    })
  }

}
