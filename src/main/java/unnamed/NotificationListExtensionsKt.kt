/*
 * Fills a new UserStatusInfo with the given DSL block and appends it to the list as a
 * ContactListItem2 row.
 */
package unnamed

import com.tencent.wework.enterprise.notification.common.cells.NotificationList

fun NotificationList.addUserStatus(dsl: UserStatusInfo.() -> Unit) {
    val info = UserStatusInfo()
    dsl(info)
    add(ContactListItem2(info))
}
