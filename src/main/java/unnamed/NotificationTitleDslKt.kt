package unnamed

import com.tencent.wework.enterprise.notification.common.cells.NotificationList

// 通知中心标题DSL
internal fun NotificationList.title(dsl: TitleInfo.() -> Unit) {
    // The DSL fills a new TitleInfo, which is then appended as an ArticleInfoCell.
    add(ArticleInfoCell(TitleInfo().also (dsl)))
}
