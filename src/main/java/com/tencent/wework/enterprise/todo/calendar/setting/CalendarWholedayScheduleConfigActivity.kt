/*
 * Lets the user choose whether all-day calendar events get a reminder and, if so, when: on the
 * same day, or one day, two days or one week before, each at nine o'clock. initView gives each of
 * the five rows a click handler that calls saveAlldayRemind with a reminder flag and a time in
 * seconds. It then checks the row that matches the stored flag and time. A click writes both
 * values in one call to CalendarConfig3 with a callback that ignores the result, moves the
 * checkmark with clearRightIcons, and closes the screen.
 */
package com.tencent.wework.enterprise.todo.calendar.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import unnamed.CalendarConfig3
import unnamed.LayoutIds
import unnamed.MainResIds
import unnamed.ResColors
import unnamed.StringResources
import unnamed.TabIconRes
import unnamed.applyWhiteStyleWithColor

class CalendarWholedayScheduleConfigActivity: SuperActivity(), TopBarView.OnButtonClickListener  {
    private val TAG = "CalendarWholedayScheduleConfigActivity"
    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set here because every findViewById in this class looks up the top bar and
        // the five rows by ids from this layout.
        setContentView(LayoutIds.activity_calendar_wholeday_schedule_config)
        return super.initLayout(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    fun initTopBarView() {
        (findViewById<TopBarView>(MainResIds.top_bar_view)).setDefaultStyle(StringResources.calendar_wholeday_schedule_title)
        (findViewById<TopBarView>(MainResIds.top_bar_view)).setOnButtonClickedListener(this)
        applyWhiteStyleWithColor(findViewById<TopBarView>(MainResIds.top_bar_view), this, WwUtil.getColor(this, ResColors.wework_topbar_tint_color))
    }

    override fun initView() {
        (findViewById<CommonItemView>(MainResIds.view_no_remind_wholeday_schedule_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_no_remind_wholeday_schedule))
        (findViewById<CommonItemView>(MainResIds.view_no_remind_wholeday_schedule_config)).setTopDividerType(0)
        (findViewById<CommonItemView>(MainResIds.view_no_remind_wholeday_schedule_config)).setBottomDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_no_remind_wholeday_schedule_config)).setOnClickListener{
            // The no-remind row sends false with a time of 0. That time matches none of the four
            // constants, and initView picks this row from the flag alone, never from the time.
            saveAlldayRemind(it, false, 0)
        }
        (findViewById<CommonItemView>(MainResIds.view_same_day_wholeday_schedule_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_remind_same_day_9_wholeday_schedule))
        (findViewById<CommonItemView>(MainResIds.view_same_day_wholeday_schedule_config)).setTopDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_same_day_wholeday_schedule_config)).setBottomDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_same_day_wholeday_schedule_config)).setOnClickListener{
            saveAlldayRemind(it, true, THE_SAME_DAY9)
        }
        (findViewById<CommonItemView>(MainResIds.view_one_day_before_wholeday_schedule_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_remind_one_day_before_wholeday_schedule))
        (findViewById<CommonItemView>(MainResIds.view_one_day_before_wholeday_schedule_config)).setTopDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_one_day_before_wholeday_schedule_config)).setBottomDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_one_day_before_wholeday_schedule_config)).setOnClickListener{
            saveAlldayRemind(it, true, ONE_DAY9_BEFORE)
        }
        (findViewById<CommonItemView>(MainResIds.view_two_days_before_wholeday_schedule_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_remind_two_days_before_wholeday_schedule))
        (findViewById<CommonItemView>(MainResIds.view_two_days_before_wholeday_schedule_config)).setTopDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_two_days_before_wholeday_schedule_config)).setBottomDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_two_days_before_wholeday_schedule_config)).setOnClickListener{
            saveAlldayRemind(it, true, TWO_DAY9_BEFORE)
        }
        (findViewById<CommonItemView>(MainResIds.view_one_week_before_wholeday_schedule_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_remind_one_week_before_wholeday_schedule))
        (findViewById<CommonItemView>(MainResIds.view_one_week_before_wholeday_schedule_config)).setTopDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_one_week_before_wholeday_schedule_config)).setBottomDividerType(0)
        (findViewById<CommonItemView>(MainResIds.view_one_week_before_wholeday_schedule_config)).setOnClickListener{
            saveAlldayRemind(it, true, ONE_WEEK9_BEFORE)
        }
        // The flag is checked first: when reminders are off, the no-remind row is checked whatever
        // alldayReminderTime holds.
        if (!CalendarConfig3.getCalendarSettings().isAlldayRemind) {
            (findViewById<CommonItemView>(MainResIds.view_no_remind_wholeday_schedule_config)).setRightIconResource(TabIconRes.checksign)
        } else {
            // The stored time must equal one of the four constants exactly. Any other value leaves
            // all five rows unchecked; for example, a time of 0 with the flag on has no matching
            // row.
            when(CalendarConfig3.getCalendarSettings().alldayReminderTime) {
                THE_SAME_DAY9 -> (findViewById<CommonItemView>(MainResIds.view_same_day_wholeday_schedule_config)).setRightIconResource(TabIconRes.checksign)
                ONE_DAY9_BEFORE -> (findViewById<CommonItemView>(MainResIds.view_one_day_before_wholeday_schedule_config)).setRightIconResource(TabIconRes.checksign)
                TWO_DAY9_BEFORE -> (findViewById<CommonItemView>(MainResIds.view_two_days_before_wholeday_schedule_config)).setRightIconResource(TabIconRes.checksign)
                ONE_WEEK9_BEFORE -> (findViewById<CommonItemView>(MainResIds.view_one_week_before_wholeday_schedule_config)).setRightIconResource(TabIconRes.checksign)
            }
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            // Only button id 1 closes the screen; every other id is ignored.
            1 -> finish()
            else -> {}
        }
    }

    /**
     * Result sink for setAlldayRemindSettings: onResult drops the error code and the string, so a
     * failed save is not reported on this screen. One shared instance in the companion is reused
     * by every click.
     */
    class WholedayNoOpCallback: ICommonStringCallback {
        override fun onResult(errorCode: Int, param: String?) {
            // do nothing
        }
        companion object {
            val noOpCallback = WholedayNoOpCallback()
        }
    }
    fun saveAlldayRemind( v: View, isRemind: Boolean, time: Int ) {
        // Clicks from views that are not CommonItemView rows do nothing, so no setting is written.
        if (v is CommonItemView) {
            // The flag and the time always go out together. The no-remind choice therefore still
            // passes a time, namely 0, alongside false.
            CalendarConfig3.setAlldayRemindSettings(isRemind, time, WholedayNoOpCallback.noOpCallback)
            // Clearing all five rows before marking the clicked one leaves at most one checkmark
            // visible.
            clearRightIcons()
            (v as CommonItemView).setRightIconResource(TabIconRes.checksign)
            // The screen closes without waiting for the callback, so a reopened screen derives its
            // checkmark again from CalendarConfig3.
            finish()
        }
    }
    fun clearRightIcons () {
        (findViewById<CommonItemView>(MainResIds.view_no_remind_wholeday_schedule_config)).setRightIconDrawable(null)
        (findViewById<CommonItemView>(MainResIds.view_same_day_wholeday_schedule_config)).setRightIconDrawable(null)
        (findViewById<CommonItemView>(MainResIds.view_one_day_before_wholeday_schedule_config)).setRightIconDrawable(null)
        (findViewById<CommonItemView>(MainResIds.view_two_days_before_wholeday_schedule_config)).setRightIconDrawable(null)
        (findViewById<CommonItemView>(MainResIds.view_one_week_before_wholeday_schedule_config)).setRightIconDrawable(null)
    }
    companion object {
        /**
         * Each constant is a signed offset in seconds from the start of the day, and initView
         * compares the stored time against them by plain equality. Here the offset is 0 + 9 * 3600
         * = 32400.
         */
        val THE_SAME_DAY9 = 0  + 9 * 3600 // 一天中九点的秒数
        /**
         * -24 * 3600 + 9 * 3600 = -86400 + 32400 = -54000, which is nine o'clock on the previous
         * day.
         */
        val ONE_DAY9_BEFORE = -24 * 3600  + 9 * 3600 // 1天前九点的秒数
        /**
         * -48 * 3600 + 9 * 3600 = -172800 + 32400 = -140400.
         */
        val TWO_DAY9_BEFORE = -48 * 3600 + 9 * 3600 // 2天前九点的秒数
        /**
         * -7 * 24 * 3600 + 9 * 3600 = -604800 + 32400 = -572400.
         */
        val ONE_WEEK9_BEFORE = -7 * 24 * 3600 + 9 * 3600 // 1周前九点的秒数
        /**
         * Explicit intent with no extras. The screen reads the current setting from CalendarConfig3
         * itself.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarWholedayScheduleConfigActivity::class.java)
            return intent
        }
    }
}
