/*
 * Wraps a paged service-room response in a data class, so two wrappers compare equal when their
 * responses do.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class SelectGroupRsp(
    val rsp: WwCrmRoom.GetServiceRoomByPageRsp
) {
}
