/*
 * Adds one read-status row to a NotificationList, configured by the DSL; collapse wins over
 * allRead, and the action row is the fallback.
 */
package unnamed

import com.tencent.wework.enterprise.notification.common.cells.NotificationList

fun NotificationList.reminder(dsl: ReadStatusInfo.() -> Unit) {
    val status = ReadStatusInfo().apply(dsl)
    if (status.collapse) add(ExpandToggleItem(status))
    else if (status.allRead) add(TextItemCell2(status))
    else add(ActionItem(status))
}
