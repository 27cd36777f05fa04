package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel6 :
    EasyViewModel<GroupManagementConvListReq, GroupManagementSendableConvListRsp>() {
    /**
     * The repository is the shared MySendableGroupListRepository, not constructed here.
     */
    override fun initEaysRepository(): DataRepository<GroupManagementConvListReq, GroupManagementSendableConvListRsp> =
        MySendableGroupListRepository
}
