/*
 * Builds an AttachInfo, configures it with the caller's block, appends it to the list as an
 * AttachPhotoItem, and returns it.
 */
package unnamed

import com.tencent.wework.enterprise.notification.common.cells.AttachInfo
import com.tencent.wework.enterprise.notification.common.cells.NotificationList

inline fun NotificationList.attach(dsl: AttachInfo.() -> Unit): AttachInfo {
    val info = AttachInfo()
    info.apply(dsl)

    AttachPhotoItem(info).also { add(it) }

    return info
}
