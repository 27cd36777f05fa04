/*
 * Bundles a moments list with its cover info response, notify data, unsent-task response and auth
 * flag; the last three take defaults when they are not given.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.controller.MomentsListFragment
import com.tencent.wework.moments.controller.MomentsMyListFragment

data class MomentMyListRsp(
    var list: ArrayList<MomentsListFragment.MomentsItem>,
    val rsp: Wxtimeline.GetSnsCoverInfoRsp,
    val notifyData: MomentsMyListFragment.MomentsNotifyData = MomentsMyListFragment.MomentsNotifyData(0L, 0),
    val myUnSendTaskRsp: Wxtimeline.GetMyUnsendTaskRsp? = Wxtimeline.GetMyUnsendTaskRsp(),
    val hasAuth: Boolean = true
) {
    /** The same parts under the names the my-moments page reads. */
    val items: ArrayList<MomentsListFragment.MomentsItem>
        get() = list

    /**
     * Like items, these getters read the constructor properties on each call; because list is a
     * var, reassigning it also changes what items returns.
     */
    val coverInfo: Wxtimeline.GetSnsCoverInfoRsp
        get() = rsp

    val unsendTask: Wxtimeline.GetMyUnsendTaskRsp?
        get() = myUnSendTaskRsp
}
