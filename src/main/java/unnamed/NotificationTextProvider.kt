/*
 * Picks a notification title from the count: 2 gets its own title, while 1 and every other value,
 * including 0 and negatives, get the Moments comment title.
 */
@file:JvmName("NotificationTextProvider")

package unnamed

import com.tencent.wework.common.utils.WwUtil

// 获取通知标题
fun getNotificationTitle(notificationCount: Int): String {
    return when (notificationCount) {
        1 -> {
            WwUtil.getString(StringRes8.MomentsComment_Notification)
        }
        2 -> {
            WwUtil.getString(StringRes8.NotificationTextProvider_getNotificationTitle_Title)
        }
        else -> WwUtil.getString(StringRes8.MomentsComment_Notification)
    }
}
