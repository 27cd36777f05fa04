/*
 * Wraps one nullable search response; equality and hashing follow that response.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

data class CustomerMemberSelectListResp(val response: WwCustomer.SearchOnJobCustmerRelationInfoRsp?)
