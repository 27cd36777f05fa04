/*
 * Single-method callback that receives a NotificationTask.
 */
package unnamed

import com.tencent.wework.edutrain.notification.model.NotificationTask

interface NotificationTaskListener {
    fun onNotificationTask(notificationTask: NotificationTask)
}
