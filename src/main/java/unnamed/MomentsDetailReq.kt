package unnamed

import com.tencent.wework.foundation.model.pb.WxtimelineModel

/**
 * 朋友圈详情请求
 */
data class MomentsDetailReq(var snsOpKey: WxtimelineModel.SnsOpKey, var snsInfoL: WxtimelineModel.SnsInfoL?, var onlyDB: Boolean, val useData: Boolean)
