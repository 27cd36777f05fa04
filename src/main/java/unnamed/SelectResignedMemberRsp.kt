/*
 * Wraps one GetDismissUserDataRsp so it can travel as a value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class SelectResignedMemberRsp(
    val rsp: CustomerCgi.GetDismissUserDataRsp
)
