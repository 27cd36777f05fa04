/*
 * Watches the calendar provider and turns bursts of change notifications into at most one callback
 * per freqLimitMills window, run on the main thread. onChange drops exchange sync-adapter and
 * alert changes, then posts a delayed message unless one is already queued. uiHandler runs the
 * callback when that message is delivered. startObserver registers one observer on six calendar
 * URIs, stopObserver removes it, and observerStarted makes repeated calls of either a no-op.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.CalendarContract
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug

/**
 * 系统日历变更记录
 *
 * observer 减少刷新频率（如X秒内，最多只上报一次完整的系统日历信息）
 */
class SystemCalenderObserver(private val freqLimitMills: Long = 1000L, private val callback: () -> Unit) {

    companion object {
        /**
         * The same id is used to post, to check for a pending message, and to dispatch in
         * handleMessage.
         */
        private const val MSG_OBSERVER_CHANGED = 1
    }

    /**
     * Set only after all six registrations succeed, so a failure leaves it false and a later
     * startObserver tries again.
     */
    private var observerStarted = false

    // 监听 - 监听系统日历的变化
    private val observer = object : ContentObserver(
        Handler(Looper.getMainLooper())
    ) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)

            val msg = "${uri?.toString() ?: ""} | $selfChange"
            logDebug(msg)

            // 系统通告类变化，不回调
            if (!isValidChange(selfChange, uri)) {
                logDebug("SystemCalenderObserver, ContentObserver is not ValidChange")
                return
            }

            // 队列中已有待更新事件
            if (uiHandler.hasMessages(MSG_OBSERVER_CHANGED)) {
                logDebug("SystemCalenderObserver, ContentObserver changed in queue")
                return
            }

            uiHandler.sendEmptyMessageDelayed(
                MSG_OBSERVER_CHANGED,
                freqLimitMills
            )
        }
    }

    /**
     * 是否为有效变更
     * */
    private fun isValidChange(selfChange: Boolean, uri: Uri?): Boolean {
        return when {
            // A self change counts as valid before any URI check.
            selfChange -> {
                true
            }

            // exchange account sync change
            uri != null && "true" == uri.getQueryParameter("caller_is_syncadapter")
                    && "com.android.email.exchange" == uri.getQueryParameter("account_type") -> {
                logDebug("SystemCalenderObserver, exchange account sync change, is not valid")
                false
            }

            // alert fire change
            uri != null && uri.toString().startsWith(CalendarContract.CalendarAlerts.CONTENT_URI.toString()) -> {
                logDebug("SystemCalenderObserver, alert fire change, is not valid")
                false
            }

            else -> {
                // A null URI, or one matching no rule above, counts as a real change.
                true
            }
        }
    }

    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only the debounce message triggers the callback; other message ids are ignored.
            if (msg.what == MSG_OBSERVER_CHANGED) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "SystemCalenderObserver, callback change", null,
                    "unknown_file", "unknown_method", 0
                )
                callback.invoke()
            }
        }
    }

    /**
     * 开始观察系统日历
     * */
    fun startObserver() {
        if (observerStarted) return
        try {
            // notifyForDescendants is true, so changes to rows beneath each URI also reach
            // onChange.
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.CONTENT_URI, true, observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Calendars.CONTENT_URI, true, observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Events.CONTENT_URI, true, observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Reminders.CONTENT_URI, true, observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Attendees.CONTENT_URI, true, observer
            )
            AppGlobals.application.contentResolver.registerContentObserver(
                CalendarContract.Instances.CONTENT_URI, true, observer
            )
            observerStarted = true
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "SystemCalenderObserver, start calendar observer", null,
                "unknown_file", "unknown_method", 0
            )
        } catch (t: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "SystemCalenderObserver, Throwable:$t", null,
                "unknown_file", "unknown_method", 0
            )
        }
    }

    /**
     * 停止监控系统日历
     * */
    fun stopObserver() {
        if (!observerStarted) return
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "SystemCalenderObserver, stop calendar observer", null,
            "unknown_file", "unknown_method", 0
        )
        // Cleared before unregistering, so even if that throws, a later startObserver registers
        // again.
        observerStarted = false
        try {
            // One call removes the observer from all URIs it was registered on.
            AppGlobals.application.contentResolver.unregisterContentObserver(observer)
        } catch (t: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "SystemCalenderObserver, Throwable:$t", null,
                "unknown_file", "unknown_method", 0
            )
        }
    }
}
