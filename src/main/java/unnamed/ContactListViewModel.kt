/*
 * Gives the easy-list view model for group conversation list requests the repository returned by
 * GroupSearchRepository.get() as its data source.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class ContactListViewModel : EasyViewModel<GroupManagementConvListReq, GroupManagementSendableConvListRsp>() {
    override fun initEaysRepository(): DataRepository<GroupManagementConvListReq, GroupManagementSendableConvListRsp> {
        return GroupSearchRepository.get()
    }
}
