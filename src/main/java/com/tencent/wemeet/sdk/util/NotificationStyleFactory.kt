/*
 * Builds system notifications through a replaceable strategy object. buildNotificationWithStyle on
 * the outer object delegates to whatever factoryDefault holds, so assigning a new
 * INotificationStyleFactory changes the style of every notification built afterwards. The default
 * strategy fills in title, text, timestamp and icons on the caller's builder and then builds it.
 */
package com.tencent.wemeet.sdk.util

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import unnamed.DrawableResources
import unnamed.NotificationStrings

/**
 * Implement [INotificationStyleFactory.buildNotificationWithStyle] to customize the notification style.
 *
 * @see NotificationStyleFactoryDefault
 */
object NotificationStyleFactory {

    interface INotificationStyleFactory {
        fun buildNotificationWithStyle(
                context: Context,
                builder: Notification.Builder,
        ): Notification
    }

    /**
     * A mutable global; assign a custom factory before notifications are built so that all of them
     * use it.
     */
    var factoryDefault: INotificationStyleFactory = NotificationStyleFactoryDefault()

    fun buildNotificationWithStyle(context: Context, builder: Notification.Builder): Notification {
        return factoryDefault.buildNotificationWithStyle(context, builder)
    }

    /**
     * Default factory will set text and icon, includes small and large icon.
     */
    class NotificationStyleFactoryDefault : INotificationStyleFactory {
        override fun buildNotificationWithStyle(
                context: Context,
                builder: Notification.Builder,
        ): Notification {
            // The builder passed in is mutated in place, and auto-cancel is off, so tapping the
            // notification does not dismiss it.
            builder.setContentTitle(context.getString(NotificationStrings.notification_app_name))
                    .setContentText(context.getString(NotificationStrings.notification_content))
                    .setAutoCancel(false)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(
                            BitmapFactory.decodeResource(
                                    context.resources,
                                    DrawableResources.mipmap_app_icon
                            )
                    )
            // N is API 24, so only API 25 and later take the bitmap Icon path; older versions use
            // a plain drawable resource id as the small icon.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                val bitmap = BitmapFactory.decodeResource(
                        context.resources,
                        DrawableResources.mipmap_app_foreground_icon
                )
                // The small icon is built from the decoded foreground bitmap rather than from a
                // resource id.
                builder.setSmallIcon(Icon.createWithBitmap(bitmap))
            } else {
                builder.setSmallIcon(DrawableResources.drawable_tray_icon)
            }
            val notification = builder.build()
            return notification
        }
    }
}
