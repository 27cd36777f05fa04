/*
 * Helpers that add an author-and-date section built through a DSL to a notification list, and
 * format a duration for display.
 */
package unnamed

import com.tencent.wework.enterprise.notification.common.cells.NotificationList

object NotificationSectionUtil {
    @JvmStatic
    fun addSection(author: NotificationList, dsl: AuthorInfo.() -> Unit) {
        author.add(AuthorDateItem(AuthorInfo().apply { dsl() }))
    }


    @JvmStatic
    fun formatDuration(duration: Long): String {
        if (duration <= 0) return ""
        // The input is multiplied by 1000 before formatting, so 90 becomes 90000; zero or negative
        // input gives an empty string.
        var millis = duration * 1000
        return WeworkDateUtil.formatDHMS(millis, false, false, false, false, false, false, 0)
    }
}
