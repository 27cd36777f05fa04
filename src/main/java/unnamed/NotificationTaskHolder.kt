/*
 * Wraps one NotificationTask fixed at construction and returns it unchanged.
 */
package unnamed

import com.tencent.wework.edutrain.notification.model.NotificationTask

class NotificationTaskHolder(private val task: NotificationTask) {

    fun getTask() = task
}
