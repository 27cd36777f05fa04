/*
 * Pairs a required merchant-list response with an optional withdrawal-amount response, plus a
 * toString that prints both.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

data class ExternalCollectionMoneyAccountRsp (
    val rsp: Externalpay.SpPayGetUserMerchantListRsp,
    val withdrawRsp: Externalpay.SpBatchQueryEcomMchAmtRsp?,
) {
    override fun toString(): String {
        return "ExternalCollectionMoneyAccountRsp(rsp=$rsp, withdrawRsp=$withdrawRsp)"
    }
}
