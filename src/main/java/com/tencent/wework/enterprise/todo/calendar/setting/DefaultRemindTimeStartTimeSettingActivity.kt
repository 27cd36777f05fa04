/*
 * Shows four start times (the morning, noon, afternoon and night groups below) and lets each be
 * changed through one shared time picker. Tapping a row stores a one-shot ConfigSetter in
 * doSetConfig that knows which field to write, then opens the picker with an hour range.
 * onTimeChanged keeps the hour inside that range, and onPickConfirm converts the picked time to
 * seconds, passes it to the pending setter and clears it. The setter reads the current calendar
 * settings, changes one field and saves them through ProfileSettings.
 */
package com.tencent.wework.enterprise.todo.calendar.setting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.ProfileSettings
import java.util.Calendar
import unnamed.CalendarConfig3
import unnamed.DatePickerHelper
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DimenRes
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewIds
import unnamed.applyWhiteStyleWithColor
import unnamed.Logger2

class DefaultRemindTimeStartTimeSettingActivity: CommonActivity() {
    /**
     * Created in initData; until then it is null and the safe calls in the click handlers do
     * nothing.
     */
    private var timePickHelper: DatePickerHelper? = null

    /**
     * Pending writer for the row that was tapped last. Cancelling the picker leaves it set, but
     * the next tap replaces it before the picker opens again.
     */
    private var doSetConfig: ConfigSetter? = null

    /**
     * The view is refreshed right after the save request and again when the callback reports,
     * whatever its error value. If getService() returns null, nothing is saved and only the
     * immediate refresh runs.
     */
    private fun saveCalendarSetting(globalCalendar: Common.GlobalCalendar) {
        ProfileSettings.getService()?.setValue(Common.cMDCALENDARSETTING, globalCalendar, object : ICommonStringCallback {
            override fun onResult(error: Int, data: String?) {
                refreshView()
            }

        })
        refreshView()
    }

    override fun logTag(): String {
        return "DefaultRemindTimeStartTimeSettingActivity"
    }

    override fun baseContentLayout(): Int {
        return ResourceIds.layoutDefaultRemindTimeStartTime
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        timePickHelper = DatePickerHelper(this, object : DatePickerViewGroup.PickListener{
            override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar) {
                Logger2.verbose(TAG, "onTimeChanged hourOfDay", hourOfDay, "minute", minute)
                // Keep the picked hour inside the allowed range
                timePickHelper?.getLimitHourRange()?.let {
                    Logger2.info(TAG, "onTimeChanged it", it)
                    // The range bounds are inclusive. With range (6, 11), picking hour 12 snaps
                    // back to 11 and picking 5 snaps to 6, keeping the picked minute. Hours of 6
                    // to 11 are left alone.
                    if (hourOfDay > it.second) {
                        Logger2.info(TAG, "onTimeChanged1 hourOfDay", hourOfDay)
                        timePickHelper?.setTime(it.second, minute)
                    } else if (hourOfDay < it.first) {
                        Logger2.info(TAG, "onTimeChanged2 hourOfDay", hourOfDay)
                        timePickHelper?.setTime(it.first, minute)
                    }
                }
            }

            override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar) {
            }

            override fun onPickConfirm(pickedDayAndTime: Calendar) {
                val hour = pickedDayAndTime.get(Calendar.HOUR_OF_DAY)
                val minutes = pickedDayAndTime.get(Calendar.MINUTE)

                // Seconds since the start of the picked day, for example 08:30 gives 3600 * 8 + 60
                // * 30 = 30600. The largest value, 23:59, is 86340, so the later toInt() cannot
                // overflow.
                val timeInsec = 60L * 60 * hour + 60 * minutes
                Logger2.info(TAG, "initData onPickConfirm hour", hour, "minutes", minutes, "timeInsec", timeInsec)
                doSetConfig?.setConfig(timeInsec.toInt())
                // Cleared so that a later confirm without a new row tap writes nothing.
                doSetConfig = null
            }

            override fun onPickCancle(originalTime: Calendar) {
            }

        })
    }

    override fun initView() {
        super.initView()
        topBar.setDefaultStyle(WwUtil.getString(StringRes.titleRes))

        topBar.applyWhiteStyleWithColor(this, WwUtil.getColor(this, DimenRes.barColor))
        refreshView()
    }

    override fun refreshView() {
        super.refreshView()

        // The first zone offset at the current moment is added to every stored start time before
        // it is formatted and before it is handed to the picker.
        val offset = DateUtil3.zoneOffsets(System.currentTimeMillis())[0]
        Logger2.info(TAG, "refreshView offset", offset)

        val calendarConfig = CalendarConfig3.Companion
        // 上午开始时间
        val amStartMillis = calendarConfig.getAmStartMillis() + offset
        findViewById<CommonItemView>(ViewIds.amStartItem).setRightText(DateUtil2.formatTimeOfDay(amStartMillis, true))
        // refreshView runs again after each save, and setOnClickListener replaces the earlier
        // listener, so handlers do not pile up. Each handler captures the start time computed in
        // this pass.
        findViewById<CommonItemView>(ViewIds.amStartItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                doSetConfig = object : ConfigSetter {
                    override fun setConfig(amStartSec: Int) {
                        val globalCalendar = CalendarConfig3.getCalendarSettings()
                        globalCalendar.amStartSec = amStartSec
                        saveCalendarSetting(globalCalendar)
                    }
                }
                // The hour limit is set after the picker is shown. onTimeChanged reads the limit
                // on every change, so this row's picking is held to hours 6 to 11.
                timePickHelper?.showSimple(0, amStartMillis, 15, false)
                timePickHelper?.setLimitHourRange(6, 11)
            }

        })

        // 中午开始时间
        val noonStartMillis = calendarConfig.getNoonStartMillis() + offset
        findViewById<CommonItemView>(ViewIds.noonStartItem).setRightText(DateUtil2.formatTimeOfDay(noonStartMillis, true))
        findViewById<CommonItemView>(ViewIds.noonStartItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                doSetConfig = object : ConfigSetter {
                    override fun setConfig(noonStartSec: Int) {
                        val globalCalendar = CalendarConfig3.getCalendarSettings()
                        globalCalendar.noonStartSec = noonStartSec
                        saveCalendarSetting(globalCalendar)
                    }
                }
                timePickHelper?.showSimple(0, noonStartMillis, 15, false)
                // Noon picking is held to hours 12 to 13 by the same clamp.
                timePickHelper?.setLimitHourRange(12, 13)
            }

        })

        // 下午开始时间
        val pmStartMillis = calendarConfig.getPmStartMillis() + offset
        findViewById<CommonItemView>(ViewIds.pmStartItem).setRightText(DateUtil2.formatTimeOfDay(pmStartMillis, true))
        findViewById<CommonItemView>(ViewIds.pmStartItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                doSetConfig = object : ConfigSetter {
                    override fun setConfig(pmStartSec: Int) {
                        val globalCalendar = CalendarConfig3.getCalendarSettings()
                        globalCalendar.pmStartSec = pmStartSec
                        saveCalendarSetting(globalCalendar)
                    }
                }
                timePickHelper?.showSimple(0, pmStartMillis, 15, false)
                // Afternoon picking is held to hours 14 to 17.
                timePickHelper?.setLimitHourRange(14, 17)
            }

        })

        // 夜晚开始时间
        val nightStartMillis = offset + calendarConfig.getNightStartMillis()
        findViewById<CommonItemView>(ViewIds.nightStartItem).setRightText(DateUtil2.formatTimeOfDay(nightStartMillis, true))
        findViewById<CommonItemView>(ViewIds.nightStartItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                doSetConfig = object : ConfigSetter {
                    override fun setConfig(nightStartSec: Int) {
                        val globalCalendar = CalendarConfig3.getCalendarSettings()
                        globalCalendar.nightStartSec = nightStartSec
                        saveCalendarSetting(globalCalendar)
                    }
                }
                timePickHelper?.showSimple(0, nightStartMillis, 15, false)
                // Night picking is held to hours 18 to 23.
                timePickHelper?.setLimitHourRange(18, 23)
            }

        })

    }

    /**
     * Receives the confirmed time in seconds since the start of the day. Each row's implementation
     * reloads the settings, so it writes its one field onto the latest saved values rather than
     * onto a copy taken when the row was tapped.
     */
    interface ConfigSetter {
        fun setConfig(seconds: Int)
    }
}
