package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.controller.MomentsListFragment
import com.tencent.wework.moments.controller.MomentsMyListFragment

/**
 * Defaults give zero notify data, an empty unsent-task response rather than null, and
 * authorization granted.
 */
data class MomentMyListRsp(
    var list: ArrayList<MomentsListFragment.MomentsItem>,
    val rsp: Wxtimeline.GetSnsCoverInfoRsp,
    val notifyData: MomentsMyListFragment.NotifyData = MomentsMyListFragment.NotifyData(0L, 0),
    val myUnSendTaskRsp: Wxtimeline.GetMyUnsendTaskRsp? = Wxtimeline.GetMyUnsendTaskRsp(),
    val hasAuth: Boolean = true
)
