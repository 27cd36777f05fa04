package com.tencent.wework.launch

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.PendingIntentUtil
import unnamed.Logger
import unnamed.StringIds
import unnamed.ThreadUtil
import unnamed.MipmapIds

/**
 * Foreground service that keeps the process alive and logs a heartbeat every 10 seconds.
 */
class KeepAliveService : Service() {
    private val TAG = "KeepAliveService"
    private var count = 0
    @Volatile
    private var running = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log(TAG, "onStartCommand")

        val activityIntent = Intent(this, WwMainActivity::class.java)
        // Tapping the notification opens WwMainActivity; request code and flags are both 0.
        val pendingIntent = PendingIntentUtil.getActivity(this, 0, activityIntent, 0)

        val notification = Notification.Builder(this)
                .setContentTitle(getText(StringIds.notification_title))
                .setContentText("正在运行")
                .setSmallIcon(MipmapIds.launcher)
                .setContentIntent(pendingIntent)
                .setTicker("")
                .build()
        // Foreground state needs the notification; 123 is its id, reused on every start.
        startForeground(123, notification)

        // This loop runs until the service is destroyed, and count rises by one every 10 seconds for
        // as long as the thread lives.
        if (!running) {
            running = true
            ThreadUtil.execute(Runnable {
                while (running) {
                    Logger.log(TAG, "print " + count++)
                    Thread.sleep(10_000L)
                }
            })
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
