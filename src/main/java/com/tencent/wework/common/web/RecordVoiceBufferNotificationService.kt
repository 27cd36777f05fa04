/*
 * Runs a started, unbound service that shows an ongoing notification while it is in the
 * foreground. The companion's start and stop share the stored Intent. onCreate creates the
 * notification channel and promotes the service to the foreground, and onDestroy removes the
 * notification. onStartCommand does no work of its own and asks the system not to recreate the
 * service after it is killed.
 */
package com.tencent.wework.common.web

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes10
import unnamed.Logger7
import unnamed.StringRes10

class RecordVoiceBufferNotificationService: Service() {

    private val TAG = "RecordVoiceBufferNotifi"
    /**
     * Resolved from a string resource when the instance is created; it also serves as the
     * channel's display name.
     */
    private val CHANNEL_ID = WwUtil.getResString(StringRes10.record_voice_channel_id)

    companion object {

        // Kept so stop can stop the service it started. Calling stop before any start
        // does nothing.
        var intent: Intent? = null

        fun start(context: Context) {
            // Each start replaces the stored Intent. Since the Intent only names this class, stop
            // works with whichever one is stored.
            intent = Intent(context, RecordVoiceBufferNotificationService::class.java)
            context.startService(intent)
        }

        fun stop(context: Context) {
            intent?.let {
                context.stopService(it)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        Logger7.info(TAG, "RecordVoiceBufferNotificationService onCreate")
        super.onCreate()

        // Promotion to the foreground happens once, in onCreate; repeated start calls on a running
        // service reach only onStartCommand.
        startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger7.info(TAG, "RecordVoiceBufferNotificationService onStartCommand")
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until start is called again.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        Logger7.info(TAG, "RecordVoiceBufferNotificationService onDestroy")
        removeForeground()
        super.onDestroy()
    }

    private fun removeForeground() {
        // true also removes the foreground notification.
        stopForeground(true)
    }

    private fun createNotificationChannel2() {
        // Channels exist only from API 26 (O); on older versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = CHANNEL_ID
            val channelDescription = WwUtil.getResString(StringRes10.record_voice_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(CHANNEL_ID, channelName, importance).apply {
                description = channelDescription
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun startForegroundNotification() {

        createNotificationChannel2()

        val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        mBuilder.setContentTitle(WwUtil.getResString(StringRes10.record_voice_notification_title))
        mBuilder.setContentText(WwUtil.getResString(StringRes10.record_voice_notification_text))
        mBuilder.setSmallIcon(DrawableRes10.record_voice_notification_icon)
        // 0 is the default priority, which older versions use in place of the channel importance.
        mBuilder.setPriority(0)
        mBuilder.setOngoing(true)

        val notification = mBuilder.build()
        // The notification id is the current time in milliseconds truncated to an Int.
        startForeground(System.currentTimeMillis().toInt(), notification)
    }

}
