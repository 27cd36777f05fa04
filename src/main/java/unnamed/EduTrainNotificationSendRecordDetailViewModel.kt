/*
 * List view model whose EasyViewModel base gets its data from the
 * EduTrainNotificationSendRecordDetailRepository that initEaysRepository creates.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.edutrain.notification.repo.EduTrainNotificationSendRecordDetailRepository

class EduTrainNotificationSendRecordDetailViewModel :
    EasyViewModel<NotificationTaskHolder, NotificationTaskHolder2>() {
    override fun initEaysRepository(): DataRepository<NotificationTaskHolder, NotificationTaskHolder2> {
        return EduTrainNotificationSendRecordDetailRepository()
    }
}
