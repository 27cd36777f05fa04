/*
 * Immutable page of dispatch items with its seq string and hasMore flag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WxtimelineModel

data class MomentsEnterpriseListRsp(
    val list: List<WxtimelineModel.MyDispatchDataL>,
    val seq: String,
    val hasMore: Boolean
) {

}
