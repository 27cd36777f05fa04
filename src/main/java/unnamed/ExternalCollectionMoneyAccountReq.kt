/*
 * Holds one Externalpay request message as a single immutable data-class value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

data class ExternalCollectionMoneyAccountReq(
    val req: Externalpay.SpPayGetUserMerchantListReq
)
