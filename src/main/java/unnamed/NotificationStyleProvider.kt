/*
 * A singleton holds the icon settings that buildNotificationWithStyle applies to every
 * notification it builds. Because configure and setLargeIconRes change this shared state, they
 * affect only notifications built after the call.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import com.tencent.wemeet.sdk.util.NotificationStyleFactory

object NotificationStyleProvider : NotificationStyleFactory.INotificationStyleFactory {
    private var smallIconRes: Int = DrawableResources.notification_small_icon
    private var largeIconRes: Int = DrawableResources.mipmap_app_icon
    private var showLargeIcon: Boolean = true

    fun setLargeIconRes(iconRes: Int) {
        largeIconRes = iconRes
        showLargeIcon = true
    }

    /**
     * The final flag is enableLargeIcon, which overwrites the true set by setLargeIconRes. A
     * largeIcon of 0 always turns the large icon off.
     */
    fun configure(smallIcon: Int, largeIcon: Int, enableLargeIcon: Boolean) {
        smallIconRes = smallIcon
        setLargeIconRes(largeIcon)
        showLargeIcon = enableLargeIcon
        if (largeIcon == 0) {
            showLargeIcon = false
        }
    }

    override fun buildNotificationWithStyle(context: Context, builder: Notification.Builder): Notification {
        val notificationBuilder = builder.setContentTitle(context.getString(NotificationStrings.notificationTitle))
            .setContentText(context.getString(NotificationStrings.notificationContent))
            .setAutoCancel(false)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(smallIconRes)
        // The large-icon bitmap is decoded from resources again on every build.
        if (showLargeIcon) {
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    largeIconRes
                )
            )
        }
        return notificationBuilder.build()
    }
}
