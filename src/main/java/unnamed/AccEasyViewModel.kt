/*
 * Supplies EasyViewModel with the shared CustomerInfoLoader repository for customer queries and
 * service-room record wrappers.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class AccEasyViewModel : EasyViewModel<CustomerQuery, ServiceRoomRecordWrapper>() {
    override fun initEaysRepository(): DataRepository<CustomerQuery, ServiceRoomRecordWrapper> = CustomerInfoLoader.get()
}
