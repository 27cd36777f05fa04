/*
 * DSL helper that builds a ContentInfo from the block and adds one cell for it: a strike-through
 * title cell when collapse is set, otherwise a title-content cell.
 */
package unnamed

import com.tencent.wework.enterprise.notification.common.cells.ContentInfo
import com.tencent.wework.enterprise.notification.common.cells.NotificationList
import com.tencent.wework.enterprise.notification.common.cells.TitleContentCell

fun NotificationList.addContent(dsl: ContentInfo.() -> Unit) {
    val info = ContentInfo().apply(dsl)
    if (info.collapse) {
        add(StrikeThroughTitleCell(info))
    } else {
        add(TitleContentCell(info))
    }
}
