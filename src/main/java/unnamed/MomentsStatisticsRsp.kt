/*
 * Bundles one daily statistics response with its dispatch list, total count, a sequence string and
 * a more-available flag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel

data class MomentsStatisticsRsp(
    val statisticsRsp: Wxtimeline.GetSnsDailyStatisticsRsp?,
    val list: List<WxtimelineModel.MyDispatchDataL>,
    val totalCount: Int,
    val seq: String,
    val hasMore: Boolean,
)
