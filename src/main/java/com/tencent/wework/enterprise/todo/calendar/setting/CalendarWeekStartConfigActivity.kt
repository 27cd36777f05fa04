/*
 * Lets the user pick the first day of the calendar week from three rows and saves the choice
 * through CalendarConfig3. initView gives each row a click handler that calls saveWeekStart with
 * 0, 1 or 6, and puts a checkmark on the row that matches the stored weekStart. A click writes the
 * value with a callback that ignores the result, moves the checkmark to the clicked row through
 * clearRightIcons, and closes the screen without waiting for the write to report back.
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

class CalendarWeekStartConfigActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private val TAG = "CalendarWeekStartConfigActivity"

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set here because every findViewById in initTopBarView, initView and
        // clearRightIcons looks up views by ids from this layout.
        setContentView(LayoutIds.activity_calendar_week_start_config)
        return super.initLayout(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    fun initTopBarView() {
        (findViewById<TopBarView>(MainResIds.top_bar_view)).setDefaultStyle(StringResources.calendar_start_date_setting)
        (findViewById<TopBarView>(MainResIds.top_bar_view)).setOnButtonClickedListener(this)
        applyWhiteStyleWithColor(findViewById<TopBarView>(MainResIds.top_bar_view), this, WwUtil.getColor(this, ResColors.wework_topbar_tint_color))
    }

    override fun initView() {
        (findViewById<CommonItemView>(MainResIds.view_system_week_start_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_week_system))
        (findViewById<CommonItemView>(MainResIds.view_system_week_start_config)).setTopDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_system_week_start_config)).setBottomDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_system_week_start_config)).setOnClickListener{
            // The system row stores 0, and a stored value that reduces to 0 modulo 7 puts the
            // checkmark back on this row when the screen reopens.
            saveWeekStart(it, 0)
        }
        (findViewById<CommonItemView>(MainResIds.view_monday_week_start_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_week_monday))
        (findViewById<CommonItemView>(MainResIds.view_monday_week_start_config)).setTopDividerType(0)
        (findViewById<CommonItemView>(MainResIds.view_monday_week_start_config)).setBottomDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_monday_week_start_config)).setOnClickListener{
            saveWeekStart(it, 1)
        }
        (findViewById<CommonItemView>(MainResIds.view_saturday_week_start_config)).setContentInfo(WwUtil.t1(StringResources.calendar_setting_week_saturday))
        (findViewById<CommonItemView>(MainResIds.view_saturday_week_start_config)).setTopDividerType(1)
        (findViewById<CommonItemView>(MainResIds.view_saturday_week_start_config)).setBottomDividerType(0)
        (findViewById<CommonItemView>(MainResIds.view_saturday_week_start_config)).setOnClickListener{
            saveWeekStart(it, 6)
        }
        val calendarSettings  = CalendarConfig3.getCalendarSettings()
        // Reducing modulo 7 folds values of 7 and above onto the rows: a stored 8 gives 8 % 7 = 1
        // and checks Monday. Any remainder other than 0, 1 or 6 leaves every row unchecked. This
        // includes a negative remainder, because Kotlin's % keeps the sign of the dividend (-1 % 7
        // = -1).
        when(calendarSettings.weekStart % 7) {
            0 -> (findViewById<CommonItemView>(MainResIds.view_system_week_start_config)).setRightIconResource(TabIconRes.checksign)
            1 -> (findViewById<CommonItemView>(MainResIds.view_monday_week_start_config)).setRightIconResource(TabIconRes.checksign)
            6 -> (findViewById<CommonItemView>(MainResIds.view_saturday_week_start_config)).setRightIconResource(TabIconRes.checksign)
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
     * Result sink for setWeekStart: onResult drops both the error code and the string, so a failed
     * save is not reported on this screen. The companion holds one shared instance, and every
     * click reuses it.
     */
    class WeekStartNoOpCallback: ICommonStringCallback {
        override fun onResult(errorCode: Int, param: String?) {
            // do nothing
        }
        companion object {
            val noOpCallback = WeekStartNoOpCallback()
        }
    }
    fun saveWeekStart( v: View, weekStart: Int ) {
        // Clicks from views that are not CommonItemView rows do nothing, so no value is written.
        if (v is CommonItemView) {
            // The save is handed off with the no-op callback, and the lines below run right away
            // without waiting for its outcome.
            CalendarConfig3.setWeekStart(weekStart, WeekStartNoOpCallback.noOpCallback)
            // Clearing all three rows before marking the clicked one leaves at most one checkmark
            // visible.
            clearRightIcons()
            (v as CommonItemView).setRightIconResource(TabIconRes.checksign)
            // The screen closes right after the checkmark moves, so a reopened screen shows
            // whatever checkmark initView derives again from CalendarConfig3.
            finish()
        }
    }
    fun clearRightIcons () {
        (findViewById<CommonItemView>(MainResIds.view_system_week_start_config)).setRightIconDrawable(null)
        (findViewById<CommonItemView>(MainResIds.view_monday_week_start_config)).setRightIconDrawable(null)
        (findViewById<CommonItemView>(MainResIds.view_saturday_week_start_config)).setRightIconDrawable(null)
    }
    companion object {
        /**
         * Explicit intent with no extras. The screen reads the current value from CalendarConfig3
         * itself.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarWeekStartConfigActivity::class.java)
            return intent
        }
    }
}
