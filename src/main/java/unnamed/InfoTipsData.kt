/*
 * Holds a cell type, a title and a mutable, nullable GetLivingDetailRsp.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailRsp

data class InfoTipsData(
    val cellType: Int,
    val title: String,
    var data: GetLivingDetailRsp?
)
