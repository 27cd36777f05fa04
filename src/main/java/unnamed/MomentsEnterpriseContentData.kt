package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline

data class MomentsEnterpriseContentData(
    val snsInfo: Wxtimeline.SnsInfo,
)
