/*
 * Mutable holder for chain summary info and root group corp departments; either list may be null.
 */
package unnamed

import com.tencent.wework.foundation.model.Department
import com.tencent.wework.foundation.model.pb.B2BCgi

data class UpDownStreamMainRsp(
    var simpleInfoList: List<B2BCgi.SimpleChainInfo>? = null,
    var rootGroupCorps: List<Department>? = null
)
