/*
 * A list view model that gets ServiceRoomPageReq to ServiceRoomPageResult data from the shared
 * ResignationGroupRepository instance.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class ResignedMembersViewModel : EasyViewModel<ServiceRoomPageReq, ServiceRoomPageResult>() {
    override fun initEaysRepository(): DataRepository<ServiceRoomPageReq, ServiceRoomPageResult> {
        return ResignationGroupRepository.instance.get()
    }

}
