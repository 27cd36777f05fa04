/*
 * Binds this list view model to the repository from DiskMemberListRepository.get(), typed for
 * disk-space requests and member-list responses.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class SharedRobotViewModel : EasyViewModel<DiskSpaceRequest, QyDiskMemberListResp>() {
    override fun initEaysRepository(): DataRepository<DiskSpaceRequest, QyDiskMemberListResp> {
        return DiskMemberListRepository.get()
    }
}
