/*
 * Holds one NotificationTask in a read-only property, with no extra behavior.
 */
package unnamed

import com.tencent.wework.edutrain.notification.model.NotificationTask

class NotificationTaskHolder2(
    val task: NotificationTask
) {

}
