/*
 * Binds a list view model, paged by NotificationListPager and carrying
 * NotificationSendRecordResponse data, to an edu-train notification send-record repository.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.edutrain.notification.model.NotificationSendRecordResponse
import com.tencent.wework.edutrain.notification.repo.EduTrainNotificationSendRecordRepository

class NotificationSendRecordViewModel : EasyViewModel<NotificationListPager, NotificationSendRecordResponse>() {

    /**
     * Each call creates a new repository instance.
     */
    override fun initEaysRepository(): DataRepository<NotificationListPager, NotificationSendRecordResponse> {
        return EduTrainNotificationSendRecordRepository()
    }
}
