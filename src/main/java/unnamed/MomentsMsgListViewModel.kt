/*
 * Connects an EasyViewModel for message-list requests to the shared MomentsListMsgRepo instance,
 * which supplies its lists of message items.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.moments.controller.MomentsMsgListFragment
import com.tencent.wework.moments.repo.MomentsListMsgRepo

class MomentsMsgListViewModel : EasyViewModel<
        MomentsListMsgReq,
        java.util.ArrayList<MomentsMsgListFragment.MomentsMsgItem>>() {

    override fun initEaysRepository(): DataRepository<MomentsListMsgReq, ArrayList<MomentsMsgListFragment.MomentsMsgItem>> {
        return MomentsListMsgRepo.get()
    }

}
