/*
 * List view model whose data comes from the MomentsMyListRepo instance, with MomentMyListReq
 * requests and MomentMyListRsp responses.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MomentMyListViewModel : EasyViewModel<MomentMyListReq, MomentMyListRsp>(){
    override fun initEaysRepository(): DataRepository<MomentMyListReq, MomentMyListRsp> {
        return MomentsMyListRepo.get()
    }
}
