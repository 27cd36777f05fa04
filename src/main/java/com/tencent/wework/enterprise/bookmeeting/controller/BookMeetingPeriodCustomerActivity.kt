/*
 * Shows an editor for a custom repeat rule on a room booking and returns the edited rule to the
 * caller. onCreate reads the start time in seconds and a serialized CalendarCgi.ScheduleRepeat
 * from the intent, or builds a weekly default, and then binds the type, interval and end-date
 * rows. Each pick in a dialog or picker writes straight into mRepeatData and refreshes the row
 * labels and the hint text. The end date is clamped to periodEndTime. finish() trims the day masks
 * the chosen type does not use, marks the rule custom and returns it as bytes with RESULT_OK.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.google.common.primitives.Ints
import com.google.common.primitives.Longs
import com.google.protobuf.nano.MessageNano
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.todo.repeat.views.MonthDaySelectView
import com.tencent.wework.enterprise.todo.repeat.views.WeekDaySelectView
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashSet
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.CalendarRepeatHelper2
import unnamed.CalendarTimeUtil
import unnamed.DatePickerHelper
import unnamed.DialogListItem
import unnamed.Logger3
import unnamed.ResourceIds
import unnamed.SelectionCallback
import unnamed.SelectionListener2
import unnamed.StringRes
import unnamed.ViewIds

/** 重复日程->自定义重复设置 */
class BookMeetingPeriodCustomerActivity : CommonFloatActivity(), TopBarView.OnButtonClickListener {

    companion object {
        /** 重复日程数据 键值 */
        const val EXTRA_KEY_INTENT_REPEAT = "extra_key_intent_repeat"
        /** 日程开始时间 键值 */
        const val EXTRA_KEY_INTENT_START_TIME = "extra_key_intent_start_time"
    }

    private val TAG = "CalendarCustomRepeatSettingActivity"
    /**
     * Minute step passed to the end-date picker: 1 in debug builds, 15 otherwise.
     */
    private val TIME_PICKER_MINUTE_SPAN = if (AppConfig.DEBUG) 1 else 15
    /**
     * Created on the first showEndDatePicker call and reused after that, so the listener below is
     * attached only once.
     */
    private var mEndDatePickHelper: DatePickerHelper? = null

    /** 重复组数据 */
    private var mRepeatData: CalendarCgi.ScheduleRepeat? = null
    /** 周期开始时间 */
    private var mStartTime: Long = 0L
    /** 周期结束时间 */
    private val periodEndTime: Long = System.currentTimeMillis() / 1000L + RoomBookingService.getService()
            .GetRoomInfoOptions().maxBookingdays * 86400
    /** 是否为最后一天 */
    private var isLastDay: Boolean = true


    /**
     * 如果重复结束的时间点超过周期结束时间，按照周期结束时间来
     *
     * 如果选择的日期早于最后一天，就显示具体的日期；如果晚于等于最后一天，就显示最后一天的日期
     */
    private fun updateRepeatUntil() {
        // 0x10：不设置截止时间（永远重复）
        if (mRepeatData!!.repeatflag.and(0x10) == 0) {
            // A clear 0x10 flag and a nonzero end earlier than periodEndTime is the only case that
            // keeps the user's date; for example, an end of 1,701,000,000 against a period end of
            // 1,702,592,000 is kept.
            if (mRepeatData!!.repeatuntil != 0L) {
                if (mRepeatData!!.repeatuntil < periodEndTime) {
                    isLastDay = false
                    return
                }
            }
        }
        //未选择截止时间或者讲结束时间超过周期最后一天或者从结束时间开始永远重复，都统一为周期最后一天
        mRepeatData!!.repeatflag = mRepeatData!!.repeatflag.and(0x10.inv())
        mRepeatData!!.repeatuntil = periodEndTime
        isLastDay = true
    }

    /**获取重复类型的名称*/
    private fun getRepeatTypeLabel(repeatType: Int): String {
        // Codes 0, 1, 2 and 5 match the values offered in the type dialog and handled in finish();
        // any other code gets an empty label.
        when (repeatType) {
            0 -> return WwUtil.getString(StringRes.repeatByDay)
            1 -> return WwUtil.getString(StringRes.repeatByWeek)
            2 -> return WwUtil.getString(StringRes.repeatByMonth)
            5 -> return WwUtil.getString(StringRes.repeatByYear)
        }
        return ""
    }

    /**仅处理按周和按月的多选视图*/
    private fun updateIntervalView(repeatType: Int) {
        val intervalView = findViewById<BaseLinearLayout>(ViewIds.intervalLl)
        // Hidden unless the type is weekly or monthly, so day and year rules show no day selector.
        intervalView.visibility = View.GONE
        if (repeatType == 1) {//重复类型为按周
            intervalView.visibility = View.VISIBLE
            // The container is emptied before each rebuild, so switching types never stacks two
            // selectors.
            intervalView.removeAllViews()
            val weekView = WeekDaySelectView(this)
            // An empty weekday mask is seeded with today's weekday so the selector starts with one
            // day chosen.
            if (mRepeatData!!.repeatdayofweek == 0) {
                mRepeatData!!.repeatdayofweek = CalendarRepeatHelper2.indicesToBitmask(
                        intArrayOf(CalendarRepeatHelper2.getTodayWeekIndex()))
            }
            weekView.setInitSelected(CalendarRepeatHelper2.bitmaskToIndices(mRepeatData!!.repeatdayofweek))
            weekView.setWeekDaySelectViewListener(object : SelectionCallback {
                override fun onIdsSelected(result: HashSet<Int>) {
                    Logger3.log(TAG, Arrays.toString(Longs.toArray(result)))
                    // The selected indices are packed back into a bitmask and stored, then the
                    // hint is rebuilt to match.
                    mRepeatData!!.repeatdayofweek = CalendarRepeatHelper2.indicesToBitmask(Ints.toArray(result))
                    refreshHintText()
                }
            })
            intervalView.addView(weekView)
        } else if (repeatType == 2) {//重复类型为按月
            intervalView.visibility = View.VISIBLE
            intervalView.removeAllViews()
            val dayView = MonthDaySelectView(this)
            // An empty month-day mask is seeded with today's day of the month, as for weeks above.
            if (mRepeatData!!.repeatdayofmonth == 0) {
                mRepeatData!!.repeatdayofmonth = CalendarRepeatHelper2.indicesToBitmask(
                        intArrayOf(CalendarRepeatHelper2.getTodayDayOfMonthIndex()))
            }
            dayView.setInitSelected(CalendarRepeatHelper2.bitmaskToIndices(mRepeatData!!.repeatdayofmonth))
            dayView.setMonthDaySelectViewListener(object : SelectionListener2 {
                override fun onSelectionChanged(result: HashSet<Int>) {
                    Logger3.log(TAG, Arrays.toString(Longs.toArray(result)))
                    mRepeatData!!.repeatdayofmonth = CalendarRepeatHelper2.indicesToBitmask(Ints.toArray(result))
                    refreshHintText()
                }
            })
            intervalView.addView(dayView)
        }
    }

    private fun initViews() {
        // A null record means the intent had none or parsing failed; it, like a negative type, is
        // replaced by a weekly, every-1 default with the 0x10 never-ends flag set.
        if (mRepeatData == null || mRepeatData!!.repeattype < 0) {
            mRepeatData = CalendarCgi.ScheduleRepeat()
            mRepeatData!!.repeattype = 1
            mRepeatData!!.repeatinterval = 1
            //默认不选择截止时长
            mRepeatData!!.repeatflag = mRepeatData!!.repeatflag or 0x10
        }
        findViewById<CommonItemView>(ViewIds.repeat_type_item).setArrowVisible(true)
        findViewById<CommonItemView>(ViewIds.repeat_type_item).setContentInfo(WwUtil.getString(StringRes.repeatTypeLabel))
        findViewById<CommonItemView>(ViewIds.interval_item).setArrowVisible(true)
        findViewById<CommonItemView>(ViewIds.interval_item).setContentInfo(WwUtil.getString(StringRes.intervalLabel))
        findViewById<CommonItemView>(ViewIds.endDateItem).setArrowVisible(true)
        findViewById<CommonItemView>(ViewIds.endDateItem).setContentInfo(WwUtil.getString(StringRes.endDateLabel))
        val endDateItem = findViewById<RelativeLayout>(ViewIds.endDateItem)
        endDateItem.visibility = View.VISIBLE
        // The type is set before the interval and end date, and refreshEndDateItem runs last, so
        // the final hint is built after updateRepeatUntil has set isLastDay.
        setRepeatType(mRepeatData!!.repeattype)
        setRepeatInterval(mRepeatData!!.repeatinterval)
        refreshEndDateItem()

        //设置重复类型
        findViewById<CommonItemView>(ViewIds.repeat_type_item).setOnClickListener(View.OnClickListener {
            // Each item's value is the repeat type code that setRepeatType stores.
            val rtItem = ArrayList<DialogListItem>()
            rtItem.add(DialogListItem(WwUtil.getString(StringRes.repeatByDay), 0, 0))
            rtItem.add(DialogListItem(WwUtil.getString(StringRes.repeatByWeek), 1, 0))
            rtItem.add(DialogListItem(WwUtil.getString(StringRes.repeatByMonth), 2, 0))
            rtItem.add(DialogListItem(WwUtil.getString(StringRes.repeatByYear), 5, 0))
            val listener = object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem?) {
                    if (item == null) {
                        return
                    }
                    setRepeatType(item.value)
                    // Resetting to 1 keeps the interval inside the new type's range; for example,
                    // 300 days would be outside the 1..12 offered for months.
                    setRepeatInterval(1)//重复类型变更时将间隔时长设置为默认
                }
            }
            BaseDialogUtil.showListDialog(this@BookMeetingPeriodCustomerActivity, null, rtItem, listener)
        })

        //设置间隔时长
        findViewById<CommonItemView>(ViewIds.interval_item).setOnClickListener(View.OnClickListener {
            val ruItem = ArrayList<DialogListItem>()
            // Options depend on the current type: 1..365 days, 1..52 weeks, 1..12 months or 1..12
            // years; any other type gives an empty list.
            when (mRepeatData!!.repeattype) {
                0 -> {
                    for (i in 1..365) {
                        //1天到1年
                        ruItem.add(DialogListItem(i.toString() + WwUtil.getString(StringRes.daySuffix), i))
                    }
                }
                1 -> {
                    for (i in 1..52) {
                        //1周到1年
                        ruItem.add(DialogListItem(i.toString() + WwUtil.getFormatString(StringRes.weekFormat, i), i))
                    }
                }
                2 -> {
                    for (i in 1..12) {
                        //1月到12月
                        ruItem.add(DialogListItem(WwUtil.getFormatString(StringRes.monthOfYearFormat, i), i))
                    }
                }
                5 -> {
                    for (i in 1..12) {
                        //1年到12年
                        ruItem.add(DialogListItem(i.toString() + WwUtil.getString(StringRes.monthSuffix), i))
                    }
                }
            }
            BaseDialogUtil.showListDialog(this@BookMeetingPeriodCustomerActivity, null, ruItem, object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem?) {
                    if (item == null) {
                        return
                    }
                    setRepeatInterval(item.value)
                }
            })
        })

        //设置截止时间
        findViewById<CommonItemView>(ViewIds.endDateItem).setOnClickListener(View.OnClickListener {
            showEndDatePicker()
        })
    }

    /**显示结束时间选择器*/
    private fun showEndDatePicker() {
        if (mEndDatePickHelper == null) {
            mEndDatePickHelper = DatePickerHelper(this@BookMeetingPeriodCustomerActivity, object : DatePickerViewGroup.OnDatePickListener {
                override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar) {

                }

                override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar) {
                }

                override fun onPickConfirm(pickedDayAndTime: Calendar) {
                    // Day indices are compared, so any time on the start day is accepted; an
                    // earlier day only shows an error and leaves the rule unchanged.
                    if (CalendarTimeUtil.getDayIndexOfMillis(pickedDayAndTime.timeInMillis) < CalendarTimeUtil
                                    .getDayIndexOfMillis(mStartTime * 1000)) {
                        BaseDialogUtil.showNonCancelableDialog(this@BookMeetingPeriodCustomerActivity,
                                WwUtil.getString(StringRes.endDateErrorTitle), WwUtil.getString(StringRes.endDateErrorMessage),
                                WwUtil.getString(StringRes.confirmButtonText), null, null)
                        return
                    }
                    val endDate = CalendarRepeatHelper2.calenderToSeconds(pickedDayAndTime)
                    Logger3.logValue(TAG, "onChooseEndDate", endDate)
                    // A date past periodEndTime only triggers a notice and is still stored;
                    // refreshEndDateItem then replaces it through updateRepeatUntil. For example,
                    // a pick of 1,703,000,000 becomes 1,702,592,000.
                    if (endDate > periodEndTime) {
                        val tips = WwUtil.getFormatString(StringRes.endDateFormat, CalendarRepeatHelper2.formatDateString(periodEndTime))
                        BaseDialogUtil.showNonCancelableDialog(this@BookMeetingPeriodCustomerActivity, "",
                                tips, WwUtil.getString(StringRes.confirmButtonText), null, null)
                    }
                    // Clearing 0x10 records that the rule now has a concrete end date.
                    mRepeatData!!.repeatflag = mRepeatData!!.repeatflag.and(0x10.inv())
                    mRepeatData!!.repeatuntil = endDate
                    refreshEndDateItem()
                }

                override fun onPickCancle(originalTime: Calendar) {

                }
            })
        }

        // The picker opens at the rule's start, converted from seconds to milliseconds.
        mEndDatePickHelper!!.showSimple(1, mStartTime * 1000
                , TIME_PICKER_MINUTE_SPAN, false)
    }

    private fun readIntentExtras() {
        if (intent != null) {
            // The start time arrives as an int extra in seconds and is 0 when absent.
            mStartTime = intent.getIntExtra(EXTRA_KEY_INTENT_START_TIME, 0).toLong()
        }

        if (intent != null) {
            val repeatData = intent.getByteArrayExtra(EXTRA_KEY_INTENT_REPEAT)
            if (repeatData != null) {
                // If parsing throws, the stack trace is printed and mRepeatData keeps its previous
                // value, null on first entry, so initViews builds the default.
                try {
                    mRepeatData = CalendarCgi.ScheduleRepeat.parseFrom(repeatData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**刷新下方提示文字
     *
     * 如果选择的日期早于最后一天，就显示具体的日期；如果晚于等于最后一天，就显示最后一天的日期
     * */
    private fun refreshHintText() {
        // When the end was clamped to the period end, the long summary names periodEndTime.
        // Otherwise the short summary is used, with its end taken from the rule itself.
        if (isLastDay) {
            findViewById<ConfigurableTextView>(ViewIds.hintTxt).text = WwUtil.getFormatString(StringRes
                    .repeatSummaryFormat, BookMeetingUtils.describeRepeat(mRepeatData!!,
                    mStartTime.toInt()), CalendarRepeatHelper2.formatDateString(periodEndTime))
        } else {
            findViewById<ConfigurableTextView>(ViewIds.hintTxt).text = WwUtil.getFormatString(StringRes
                    .repeatSummaryFormatShort, CalendarRepeatHelper2.describeRepeat(mRepeatData!!,
                    mStartTime))
        }
    }

    private fun refreshEndDateItem() {
        // Clamping runs first, so the row label and the hint show the stored end date.
        updateRepeatUntil()
        // When the 0x10 flag is set, the row shows the forever text instead of a date.
        if (WwUtil.hasFlag(mRepeatData!!.repeatflag, 16)) {
            findViewById<CommonItemView>(ViewIds.endDateItem).setButtonTwo(WwUtil.getString(StringRes
                    .repeatForeverText))
        } else {
            findViewById<CommonItemView>(ViewIds.endDateItem).setButtonTwo(CalendarRepeatHelper2
                    .formatDateString(mRepeatData!!.repeatuntil))
        }
        refreshHintText()
    }

    /**设置重复类型*/
    private fun setRepeatType(repeatType: Int) {
        // The hint is not refreshed here; callers follow with setRepeatInterval, which does
        // refresh it.
        mRepeatData!!.repeattype = repeatType
        findViewById<CommonItemView>(ViewIds.repeat_type_item).setButtonTwo(getRepeatTypeLabel(repeatType))
        updateIntervalView(repeatType)
    }

    /**设置间隔时长*/
    private fun setRepeatInterval(interval: Int) {
        mRepeatData!!.repeatinterval = interval
        // The label is built from the whole record after the new interval is stored, so it
        // reflects the current type as well.
        findViewById<CommonItemView>(ViewIds.interval_item).setButtonTwo(CalendarRepeatHelper2
                .describeInterval(mRepeatData!!, false))
        refreshHintText()
    }

    override fun getDecorationLayoutId(): Int {
        return ResourceIds.periodCustomerLayout
    }

    override fun finish() {
        // Runs on every finish() call, including the top bar button, so the result is set with
        // RESULT_OK on each exit through this method.
        val resultIntent = Intent()
        //重复结束时间如果为永远，则设置0
        if (WwUtil.hasFlag(mRepeatData!!.repeatflag, 16)) {
            mRepeatData!!.repeatuntil = 0L
        }
        //去掉多余的标记
        when (mRepeatData!!.repeattype) {
            0 -> {
                mRepeatData!!.repeatdayofmonth = 0
                mRepeatData!!.repeatdayofweek = 0
            }

            1 -> mRepeatData!!.repeatdayofmonth = 0
            2 -> mRepeatData!!.repeatdayofweek = 0

            5 -> {
                mRepeatData!!.repeatdayofmonth = 0
                mRepeatData!!.repeatdayofweek = 0
            }
            else -> {
            }
        }
        //设置为自定义类型
        mRepeatData!!.isCustom = true
        // The result is returned under a different key from the one the input was read from.
        resultIntent.putExtra("extra_key_intent_repeat_result", MessageNano.toByteArray(mRepeatData))
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBarStyle(titleText = WwUtil.getString(StringRes.calendar_repeat_custom))
        // The extras must be read before initViews, which falls back to defaults only when no
        // usable record was loaded.
        readIntentExtras()
        initViews()
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        // Only button ID 1 is handled; it closes the screen and returns the result through
        // finish().
        if (buttonID == 1) {
            finish()
        }
    }
}
