/*
 * A list cell for one notification task: it inflates its own layout and fills the title with a
 * summary built from the task's customer count and a title chosen by the notification type.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.edutrain.notification.model.NotificationTask

class NotificationTaskItem2(data: NotificationTask) : BaseCell<NotificationTask>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(
            ResourceIds13.notificationTaskItem, parent
        )
    }

    override fun onBindViewHolder(viewCache: ViewCacheHolder) {
        val tvTitle = viewCache.getView(IdRes6.notificationTitle) as TextView
        tvTitle.text = WwUtil.formatString(
            StringRes8.notificationTaskSummary,
            data.customerTotalCount,
            getNotificationTitle(data.notificationType)
        )
    }
}
