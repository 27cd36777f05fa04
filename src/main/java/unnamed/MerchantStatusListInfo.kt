/*
 * Wraps a list of Externalpay.MerchantInfo entries in one value object.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

 data class MerchantStatusListInfo(val list: List<Externalpay.MerchantInfo>)
