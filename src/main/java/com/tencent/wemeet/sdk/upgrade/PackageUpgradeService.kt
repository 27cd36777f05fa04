/*
 * Connects a module-runtime service to the system notification for package upgrades. When the
 * object is first accessed, its init block subscribes to two service events. One event installs
 * the APK at package_path. The other shows or refreshes the notification when show is true and
 * cancels it otherwise. Taps on the notification come back as broadcasts through
 * PackageNotificationReceiver and are forwarded to the service with call. The empty init() only
 * forces the object, and with it the subscriptions, to be created.
 */
package com.tencent.wemeet.sdk.upgrade

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import unnamed.AppConfig
import unnamed.DrawableResources
import unnamed.NotificationStrings
import unnamed.PendingIntentUtil

object PackageUpgradeService {
    private const val NOTIFICATION_CHANNEL_ID = "com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.PackageUpgradeVm.channel_id"
    /**
     * This id is fixed, so each notify replaces the one upgrade notification and cancel removes
     * it.
     */
    private const val NOTIFICATION_ID = 2
    /**
     * The two PendingIntents use distinct request codes so the system keeps them apart.
     */
    private const val REQUEST_CODE_CONTENT_CLICK = 0xCC91
    private const val REQUEST_CODE_CANCEL_DOWNLOAD = 0xCC92
    private val service = ModuleRuntime.app.getService(26)
    /**
     * This is read from AppGlobals.application on every access, so the application must already
     * exist when this object is first touched.
     */
    private val context: Context
        get() = AppGlobals.application

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Lazy, so the icon is decoded and rounded once, on the first notification update.
     */
    private val notificationRemoteViews by lazy {
        PackageUpgradeNotificationRemoteViews(context).apply { setIcon(AppConfig.appLogoRes) }
    }

    /**
     * Property initialisers run in declaration order, before the init block. Both PendingIntents
     * therefore exist before any subscription can fire.
     */
    private val cancelDownloadIntent: PendingIntent =
        PackageNotificationReceiver.Action.CANCEL_DOWNLOAD.intent(context).run {
            context.createPendingIntent(
                this,
                REQUEST_CODE_CANCEL_DOWNLOAD
            )
        }

    private val contentIntent: PendingIntent = PackageNotificationReceiver.Action.CLICK.intent(context)
        .run { context.createPendingIntent(this, REQUEST_CODE_CONTENT_CLICK) }

    init {
        service.subscribe(1) { installPackage(it.getString("package_path")) }
        // The map carries show, and when show is true it also carries the keys read by
        // updateNotification.
        service.subscribe(0) { m ->
            if (m.getBoolean("show")) {
                updateNotification(m)
            } else {
                dismissNotification()
            }
        }
    }

    fun init() {
    }

    private fun dismissNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun installPackage(packagePath: String) {
        AppConfig.installApk(packagePath)
    }

    /**
     * Reads title, dismissible, progress and cancel_button from the event map and passes them to
     * the typed overload.
     */
    private fun updateNotification(notification: Variant.Map) = updateNotification(
        notification.getString("title"),
        notification.getBoolean("dismissible"),
        notification.getInt("progress"),
        notification.getString("cancel_button")
    )

    internal fun handleCancelDownloadClick() {
        service.call(1, null)
    }

    internal fun handleNotificationClick() {
        service.call(2, null)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val upgradeString = AppGlobals.application.getString(NotificationStrings.update_notification_name)
        val channelName = upgradeString // 用户可以看到的通知渠道的名字.
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        //    创建通知渠道的代码只在第一次执行的时候才会创建，以后每次执行创建代码检测到该渠道已存在，因此不会重复创建。
        val notificationChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance)
        // The channel has vibration and sound switched off, so repeated progress updates do not
        // alert the user.
        notificationChannel.description = upgradeString
        notificationChannel.enableVibration(false)
        notificationChannel.setSound(null, null)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun updateNotification(
        contentTitle: String,
        dismissible: Boolean,
        progress: Int,
        cancelDownloadButton: String
    ) {
        // Notification channels exist only from Android O, so on older versions no channel is
        // created before building.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        builder.setCustomContentView(notificationRemoteViews.remoteViews)
        // A non-dismissible notification is ongoing and cannot be swiped away. With autoCancel
        // false, the notification stays after its content is tapped.
        builder.setOngoing(!dismissible)
        builder.setAutoCancel(false)
        builder.setSmallIcon(DrawableResources.notification_small_icon)
        // The shared RemoteViews is changed before build(), so the posted notification shows the
        // latest progress, button and title.
        notificationRemoteViews.setProgress(progress)
        notificationRemoteViews.setCancelDownloadButton(cancelDownloadButton, cancelDownloadIntent)
        notificationRemoteViews.setContentIntent(contentIntent)
        builder.setContentTitle(contentTitle)
        notificationRemoteViews.setTitle(contentTitle)
        val notification = builder.build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * 创建 PendingIntent, 用于发送广播
     * @param intent Intent 要发送的广播Intent
     * @param requestCode 每个PendingIntent使用一个不同的requestCode, 用于区分PendingIntent
     */
    private fun Context.createPendingIntent(intent: Intent, requestCode: Int): PendingIntent = PendingIntentUtil.getBroadcast(
        this, requestCode, intent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    )
}
