/*
 * Hosts the calendar settings screen. A top bar's button 8 opens CalendarSettingActivity and
 * button 1 closes the screen, and a WeekMonthSwitchView is reloaded whenever the calendar list may
 * have changed. onResume and the subscribe-list result both ask CalendarService to sync the
 * calendar list, then reload the view in the sync callback whatever code it reports. A calendar
 * service observer and an event-center listener are attached in onCreate and detached in
 * onDestroy, so those steps must stay paired. The listener closes the screen with a toast when the
 * close-select-page topic is posted.
 */
package com.tencent.wework.enterprise.todo.calendar.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendar.views.WeekMonthSwitchView
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookCreateFragment
import com.tencent.wework.foundation.observer.ICalendarProtocolServiceObserver
import com.tencent.wework.foundation.observer.ICalendarServiceObserver
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.Colors
import unnamed.Drawables
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.Strings
import unnamed.TPFEventListener
import unnamed.ToastUtil
import unnamed.applyWhiteStyleWithColor

class CalendarBridgeSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    private val TAG = "CalendarBridgeSettingActivity"
    /**
     * The same array is spread into both register and unregister, so any topic added here is both
     * subscribed and released.
     */
    private val topics = arrayOf("topic_close_common_select_page")
    /**
     * Only the topic is checked. The parameters after it are ignored, and the screen finishes
     * before the toast is shown.
     */
    private val ITPFEventObserver = TPFEventListener { topic, wParam, lParam, lEx, wExObj ->
        if (topic == "topic_close_common_select_page") {
            finish()
            ToastUtil.showToast(WwUtil.getString(Strings.close_select_page_tip), Drawables.toast_icon)

        }
    }

    /**
     * Sets the content view from the layout resource, then returns whatever the base class
     * produces for the inflater.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(Layouts.wework_main_calendar_setting_layout)
        return super.initLayout(inflater)
    }


    /**
     * Called from onCreate. It also registers the event listener, which onDestroy unregisters with
     * the same topics.
     */
    fun initTopBarView() {
        WwUtil.getEventCenter().register(ITPFEventObserver, *topics)
        findViewById<TopBarView>(Ids.top_bar_view).setOnButtonClickedListener(this)
        applyWhiteStyleWithColor(
                findViewById<TopBarView>(Ids.top_bar_view), this, WwUtil.getColor(this, Colors.top_bar_color))
        // Puts the setting label on button 8, the same id that onTopBarViewButtonClicked matches
        // to open CalendarSettingActivity.
        findViewById<TopBarView>(Ids.top_bar_view).setButton(
                8, -1, Strings.setting)
    }

    companion object {
        fun createIntent(c: Context) = Intent().apply {
            setClass(c, CalendarBridgeSettingActivity::class.java)
        }
        /**
         * These request codes are matched in onActivityResult, so screens started for a result
         * from here must use them to trigger the resync or highlight.
         */
        const val REQ_SUBSCRIBE_LIST = 100
        const val REQ_NEW_CALENDAR = 101

    }

    private inner class CalendarProtocolObserver : ICalendarProtocolServiceObserver {
        override fun OnProfileChange() {
            Logger.info(TAG, "mail - OnProfileChange")
            findViewById<WeekMonthSwitchView>(Ids.week_month_switch_view).loadCalendarList(false)
        }

        override fun OnCalendarEventChange() {}

        override fun OnRefreshImportMailAccountTipsType() {}
    }

    private inner class CalendarServiceObserver : ICalendarServiceObserver {

        override fun OnCalendarChange() {
            Logger.info(TAG, "iCalendarServiceObserver OnCalendarChange")
        }

        override fun OnAppointmentChange(appointment: ByteArray?) {

        }

        /**
         * Refreshes third-party accounts in the view. The other callbacks in this observer only
         * log or do nothing.
         */
        override fun OnThirdPartyAccountChanged() {
            Logger.info(TAG, "iCalendarServiceObserver OnThirdPartyAccountChanged")
            findViewById<WeekMonthSwitchView>(Ids.week_month_switch_view).refreshThirdPartyAccounts()
        }
    }

    private val iCalendarProtocolServiceObserver = CalendarProtocolObserver()

    private val iCalendarServiceObserver = CalendarServiceObserver()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resyncs whatever the result code is, and returns so the new-calendar check below is
        // skipped.
        if (requestCode == REQ_SUBSCRIBE_LIST) {
            CalendarService.getService().SyncCalendarList(object : ISuccessCallback {
                override fun onResult(code: Int) {
                    findViewById<WeekMonthSwitchView>(Ids.week_month_switch_view).loadCalendarList()
                }
            })
            return
        }
        // Runs only for a successful creation with data. It reads the created calendar id back
        // from the intent and highlights it in the view.
        if (requestCode == REQ_NEW_CALENDAR && resultCode == Activity.RESULT_OK && data != null) {
            val calId = CalendarBookCreateFragment.getDataExtra(data)
            findViewById<WeekMonthSwitchView>(Ids.week_month_switch_view).updateHighLightCalId(calId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
        CalendarService.getService().addObserver(iCalendarServiceObserver)

    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(ITPFEventObserver, *topics)
        CalendarService.getService().removeObserver(iCalendarServiceObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate. Coming back from
        // CalendarSettingActivity therefore also resyncs and reloads the calendar list.
        CalendarService.getService().SyncCalendarList(object : ISuccessCallback {
            override fun onResult(code: Int) {
                findViewById<WeekMonthSwitchView>(Ids.week_month_switch_view).loadCalendarList()

            }
        })
    }

    override fun onTopBarViewButtonClicked(v: View?, button: Int) {
        when (button) {
            1 -> finish()
            8 ->
                startActivity(CalendarSettingActivity.createIntent(this))
        }
    }
}
