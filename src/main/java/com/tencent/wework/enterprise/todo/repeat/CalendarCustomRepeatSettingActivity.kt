/*
 * Edits a calendar schedule's repeat rule and hands the edited rule back to the caller. onCreate
 * reads a serialized ScheduleRepeat and a start time from the launching intent, builds the screen,
 * then calls setupItems. setupItems falls back to a weekly, every-1, never-ending rule when the
 * input is missing or has an unknown type. The type, interval and end rows open list dialogs or a
 * date picker, and each choice changes the shared mRepeatData in place and refreshes the summary
 * hint. finish() clears fields that do not apply to the chosen type and returns the rule as
 * protobuf bytes with RESULT_OK.
 */
package com.tencent.wework.enterprise.todo.repeat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.common.primitives.Ints
import com.google.common.primitives.Longs
import com.google.protobuf.nano.MessageNano
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.api.CalendarCustomRepeatSetting_Params
import com.tencent.wework.enterprise.todo.repeat.views.MonthDaySelectView
import com.tencent.wework.enterprise.todo.repeat.views.WeekDaySelectView
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleRepeat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import unnamed.CalendarRepeatHelper2
import unnamed.CalendarTimeUtil
import unnamed.DatePickerHelper
import unnamed.DialogUtil
import unnamed.Logger5
import unnamed.DialogListItem
import unnamed.MainResIds
import unnamed.LayoutIds4
import unnamed.ResColors
import unnamed.StringResources
import unnamed.FeatureFlags3
import unnamed.SelectionListener2
import unnamed.SelectionCallback
import unnamed.applyCalendarWhiteStyle

/**
 * Every method after onCreate dereferences mRepeatData with !!, so setupItems must have run before
 * any of them is called.
 */
class CalendarCustomRepeatSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object{
        /**
         * The launch parameters travel under this key, but finish() returns its result under a
         * different key, "extra_key_intent_repeat_data".
         */
        const val EXTRA_KEY_INTENT_REPEAT_PARAM
                = "extra_key_intent_repeat_param"

        /**
         * Builds an explicit intent for this activity carrying the Parcelable params; the edited
         * rule comes back only through setResult in finish().
         */
        fun createIntent(activity: Activity,data: CalendarCustomRepeatSetting_Params) =
            Intent().apply {
                this.setClass(activity,CalendarCustomRepeatSettingActivity::class.java)
                this.putExtra(EXTRA_KEY_INTENT_REPEAT_PARAM,data)
            }

    }

    private val TAG = "CalendarCustomRepeatSettingActivity"
    /**
     * Starts null and is filled by readIntentParams or by the default in setupItems; the dialogs,
     * selectors and picker callback all write into this one object.
     */
    private var mRepeatData: ScheduleRepeat? = null
    /**
     * Held in seconds, because readIntentParams divides the incoming milliseconds by 1000; it is
     * multiplied by 1000 again wherever milliseconds are needed.
     */
    private var mStartTime: Long = 0
    /**
     * Minute step handed to the end-date picker: 1 when FeatureFlags3.H is set, otherwise 15.
     */
    private val TIME_PICKER_MINUTE_SPAN = if (FeatureFlags3.H) 1 else 15

    /**
     * Built on first use, which happens only when the user chooses to pick an end date.
     */
    private val mEndDatePickHelper: DatePickerHelper by lazy {
        DatePickerHelper(this, object : DatePickerViewGroup.DatePickerViewCallback {
            override fun onPickConfirm(pickedDayAndTime: Calendar) {
                // Both instants are compared as day indices, so an end date on the same day as the
                // start passes even if its time of day is earlier.
                val dayIndex = CalendarTimeUtil.getDayIndexOfMillis(pickedDayAndTime.getTimeInMillis())
                val startDayIndex = CalendarTimeUtil.getDayIndexOfMillis(mStartTime * 1000)
                // An end day before the start day shows a non-cancelable dialog and returns,
                // leaving mRepeatData unchanged.
                if (dayIndex < startDayIndex) {
                    DialogUtil.showNonCancelableDialog(this@CalendarCustomRepeatSettingActivity, WwUtil.t1(StringResources.x4), WwUtil.t1(StringResources.q4), WwUtil.t1(StringResources.W8), null, null)
                    return
                }
                val c1: Long = CalendarRepeatHelper2.calenderToSeconds(pickedDayAndTime)
                Logger5.debugValue(TAG, "onChooseEndDate", c1)
                // Clears the 0x10 never-ends bit so the picked date takes effect, for example flag
                // 0x13 becomes 0x03.
                mRepeatData!!.repeatflag = mRepeatData!!.repeatflag and 0x10.inv()
                mRepeatData!!.repeatuntil = c1
                refreshUntilItem()
            }

            override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar) {}
            override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar) {}
            override fun onPickCancle(originalTime: Calendar) {}
        })
    }

    /**
     * If parsing fails the exception is only printed and mRepeatData stays null, which setupItems
     * then replaces with the default rule; the start time is still read.
     */
    private fun readIntentParams(){
        intent?.let {
            val calendarCustomRepeatSettingParams = it.getParcelableExtra<CalendarCustomRepeatSetting_Params>(
                EXTRA_KEY_INTENT_REPEAT_PARAM
            )
            if (calendarCustomRepeatSettingParams != null){
                try {
                    mRepeatData = ScheduleRepeat.parseFrom(calendarCustomRepeatSettingParams.repeatData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Integer division drops the millisecond remainder, so 1700000000123 becomes
                // 1700000000.
                mStartTime =
                    (calendarCustomRepeatSettingParams.startTime / 1000)
            }
        }
    }

    /**
     * Only type codes 0, 1, 2 and 5 have labels; any other code yields an empty string, which
     * setupItems treats as invalid input.
     */
    private fun getRepeatTypeName(type: Int): String {
        var s = ""
        s = when (type) {
            0 -> WwUtil.t1(StringResources.m4)
            1 -> WwUtil.t1(StringResources.o4)
            2 -> WwUtil.t1(StringResources.n4)
            5 -> WwUtil.t1(StringResources.p4)
            else -> ""
        }
        return s
    }

    private fun updateHintText() {
        val textView: ConfigurableTextView = findViewById(MainResIds.repeat_hint_text) as ConfigurableTextView
        // Puts the full rule description, based on the current data and start time, into the hint
        // template. It runs after every change so the hint always reflects mRepeatData.
        textView.text = WwUtil.u1(StringResources.c4, CalendarRepeatHelper2.describeRepeat(mRepeatData!!, mStartTime))
    }

    private fun refreshUntilItem() {
        // Branches on WwUtil.W1 with 16, the value of the 0x10 bit that the end handlers set and
        // clear. One branch shows the fixed label and the other shows the formatted repeatuntil
        // date.
        if (WwUtil.W1(mRepeatData!!.repeatflag.toLong(), 16)) {
            (findViewById(MainResIds.repeat_until_item) as CommonItemView).setButtonTwo(WwUtil.t1(StringResources.y4))
        } else {
            (findViewById(MainResIds.repeat_until_item) as CommonItemView).setButtonTwo(CalendarRepeatHelper2.formatDateString(mRepeatData!!.repeatuntil))
        }
        updateHintText()
    }

    /**
     * Does not refresh the hint itself; its callers follow it with setRepeatInterval or
     * refreshUntilItem, which do.
     */
    private fun setRepeatType(type: Int) {
        mRepeatData!!.repeattype = type
        (findViewById(MainResIds.repeat_type_item) as CommonItemView).setButtonTwo(getRepeatTypeName(type))
        showIntervalView(type)
    }

    /**
     * The container is hidden first, so types 0 and 5 show no day selector. Types 1 and 2 clear it
     * and add a fresh selector on every call, so switching type never leaves a stale one.
     */
    private fun showIntervalView(type: Int) {
        (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).visibility = View.GONE
        when (type) {
            1 -> {
                (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).visibility = View.VISIBLE
                (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).removeAllViews()
                val weekDaySelectView = WeekDaySelectView(this)
                if (mRepeatData!!.repeatdayofweek == 0) { //未定义过，设置为默认值
                    mRepeatData!!.repeatdayofweek = CalendarRepeatHelper2.indicesToBitmask(CalendarRepeatHelper2.getWeekDayIndices())
                }
                weekDaySelectView.setInitSelected(CalendarRepeatHelper2.bitmaskToIndices(mRepeatData!!.repeatdayofweek))
                weekDaySelectView.setWeekDaySelectViewListener(object : SelectionCallback {
                    // Each change rebuilds the whole weekday bitmask from the selected indices
                    // rather than toggling one bit. An empty selection gives a zero mask, which is
                    // refilled with defaults the next time this view is built.
                    override fun onIdsSelected(result: HashSet<Int>) {
                        Logger5.debug(TAG, Longs.toArray(result).contentToString())
                        val indices: IntArray = Ints.toArray(result)
                        mRepeatData!!.repeatdayofweek = CalendarRepeatHelper2.indicesToBitmask(indices)
                        updateHintText()
                    }
                })
                (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).addView(weekDaySelectView)
            }
            2 -> {
                (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).visibility = View.VISIBLE
                (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).removeAllViews()
                val monthDaySelectView = MonthDaySelectView(this)
                if (mRepeatData!!.repeatdayofmonth == 0) { //未定义过，设置为默认值
                    mRepeatData!!.repeatdayofmonth = CalendarRepeatHelper2.indicesToBitmask(CalendarRepeatHelper2.getMonthDayIndices())
                }
                monthDaySelectView.setInitSelected(CalendarRepeatHelper2.bitmaskToIndices(mRepeatData!!.repeatdayofmonth))
                monthDaySelectView.setMonthDaySelectViewListener(object : SelectionListener2 {
                    // Same scheme as the weekday selector, applied to the month-day bitmask.
                    override fun onSelectionChanged(result: HashSet<Int>) {
                        Logger5.debug(TAG, Longs.toArray(result).contentToString())
                        val indices: IntArray = Ints.toArray(result)
                        mRepeatData!!.repeatdayofmonth = CalendarRepeatHelper2.indicesToBitmask(indices)
                        updateHintText()
                    }
                })
                (findViewById(MainResIds.repeat_days_container) as BaseLinearLayout).addView(monthDaySelectView)
            }
        }
    }

    /**
     * The row label is produced by describeInterval from the whole rule, so it depends on the
     * current repeat type as well as the number.
     */
    private fun setRepeatInterval(interval: Int) {
        mRepeatData!!.repeatinterval = interval
        (findViewById(MainResIds.repeat_interval_item) as CommonItemView).setButtonTwo(CalendarRepeatHelper2.describeInterval(mRepeatData!!, false))
        updateHintText()
    }

    private fun setupItems() {
        // Default rule: weekly, interval 1, never ends.
        if (mRepeatData == null || getRepeatTypeName(mRepeatData!!.repeattype).length == 0) { // 传入无效数据
            mRepeatData = ScheduleRepeat()
            mRepeatData!!.repeattype = 1
            mRepeatData!!.repeatinterval = 1 // 间隔为1
            mRepeatData!!.repeatflag = mRepeatData!!.repeatflag or 0x10 // 默认为永不结束
        }
        (findViewById(MainResIds.repeat_type_item) as CommonItemView).setArrowVisible(true)
        (findViewById(MainResIds.repeat_type_item) as CommonItemView).setContentInfo(WwUtil.t1(StringResources.u4))
        (findViewById(MainResIds.repeat_interval_item) as CommonItemView).setArrowVisible(true)
        (findViewById(MainResIds.repeat_interval_item) as CommonItemView).setContentInfo(WwUtil.t1(StringResources.v4))
        (findViewById(MainResIds.repeat_until_item) as CommonItemView).setArrowVisible(true)
        (findViewById(MainResIds.repeat_until_item) as CommonItemView).setContentInfo(WwUtil.t1(StringResources.r4))
        // Fills the three rows from the data before any click listeners exist; refreshUntilItem
        // last also sets the initial hint.
        setRepeatType(mRepeatData!!.repeattype)
        setRepeatInterval(mRepeatData!!.repeatinterval)
        refreshUntilItem()

        (findViewById(MainResIds.repeat_type_item) as CommonItemView).setOnClickListener {
            val options = ArrayList<DialogListItem>()
            options.add(DialogListItem(WwUtil.t1(StringResources.m4), 0, 0))
            options.add(DialogListItem(WwUtil.t1(StringResources.o4), 1, 0))
            options.add(DialogListItem(WwUtil.t1(StringResources.n4), 2, 0))
            options.add(DialogListItem(WwUtil.t1(StringResources.p4), 5, 0))

            // Each option's id is its type code; a null selection returns without changing
            // anything.
            DialogUtil.showListDialog(this@CalendarCustomRepeatSettingActivity, null, options) { std ->
                val repeatTypeId = std?.id ?: return@showListDialog

                setRepeatType(repeatTypeId)
                // The interval is reset to 1 because each type offers a different range, and the
                // old value could exceed the new one, for example 30 days moved to a 12-month
                // range.
                setRepeatInterval(1)
            }
        }

        (findViewById(MainResIds.repeat_interval_item) as CommonItemView).setOnClickListener {
            val options = ArrayList<DialogListItem>()
            // The option id is the interval value itself. Ranges are 1..365 for type 0, 1..52 for
            // type 1, and 1..12 for types 2 and 5.
            when (mRepeatData!!.repeattype) {
                0 -> {
                    var i = 1
                    while (i <= 365) {
                        options.add(DialogListItem(i.toString() + WwUtil.t1(StringResources.g4), i))
                        i++
                    }
                }
                1 -> {
                    var i = 1
                    while (i <= 52) {
                        options.add(DialogListItem(i.toString() + WwUtil.u1(StringResources.j4, i), i))
                        i++
                    }
                }
                2 -> {
                    var i = 1
                    while (i <= 12) {
                        options.add(DialogListItem(WwUtil.u1(StringResources.f4, i), i))
                        i++
                    }
                }
                5 -> {
                    var i = 1
                    while (i <= 12) {
                        options.add(DialogListItem(i.toString() + WwUtil.t1(StringResources.k4), i))
                        i++
                    }
                }
            }

            DialogUtil.showListDialog(this@CalendarCustomRepeatSettingActivity, null, options) { std -> setRepeatInterval(std?.id ?: return@showListDialog) }
        }

        (findViewById(MainResIds.repeat_until_item) as CommonItemView).setOnClickListener {
            val options: ArrayList<DialogListItem> = ArrayList<DialogListItem>()
            // The string resource ids double as option ids, and the handler below compares against
            // them.
            options.add(DialogListItem(WwUtil.t1(StringResources.w4), StringResources.w4, 0))
            // The option to end on the existing date is offered only when a positive repeatuntil
            // is already stored.
            if (mRepeatData!!.repeatuntil > 0) {
                val end: String = WwUtil.u1(StringResources.t4, CalendarRepeatHelper2.formatDateString(mRepeatData!!.repeatuntil))
                options.add(DialogListItem(end, StringResources.t4, 0))
            }
            options.add(DialogListItem(WwUtil.t1(StringResources.s4), StringResources.s4, 0))
            DialogUtil.showListDialog(this@CalendarCustomRepeatSettingActivity, null, options) { std ->
                val untilId = std?.id ?: return@showListDialog
                if (untilId == StringResources.w4) {
                    mRepeatData!!.repeatflag = mRepeatData!!.repeatflag or 0x10 //设置永不结束标志
                    refreshUntilItem()
                } else if (untilId == StringResources.t4) {
                    // Clearing the bit keeps the stored repeatuntil, so the rule ends on that
                    // earlier date.
                    mRepeatData!!.repeatflag = mRepeatData!!.repeatflag and 0x10.inv() //去除永不结束标志
                    refreshUntilItem()
                } else if (untilId == StringResources.s4) {
                    // Choosing a new date goes through the picker callback, which checks it
                    // against the start day before saving it.
                    showEndDatePicker()
                }
            }
        }
    }

    private fun showEndDatePicker() {
        // The picker opens at the start time, converted back to milliseconds, using the
        // flag-dependent minute step.
        mEndDatePickHelper.showSimple(1, mStartTime * 1000, TIME_PICKER_MINUTE_SPAN, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be read before setupItems validates mRepeatData, and setContentView must
        // run before any findViewById lookup.
        readIntentParams()
        setContentView(LayoutIds4.calendar_custom_repeat_setting)
        (findViewById(MainResIds.top_bar_view) as TopBarView).setDefaultStyle(StringResources.l4)
        (findViewById(MainResIds.top_bar_view) as TopBarView).setOnButtonClickedListener(this)
        (findViewById(MainResIds.top_bar_view) as TopBarView).applyCalendarWhiteStyle(this, WwUtil.getColor(this, ResColors.top_bar_background))
        setupItems()
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        // Button id 1 closes the screen; because finish is overridden, closing also returns the
        // result.
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * Always reports RESULT_OK with the current rule, whether or not anything was changed.
     */
    override fun finish() {
        val intent = Intent()
        // A never-ending rule is stored with repeatuntil 0, whatever date was picked earlier.
        if (WwUtil.W1(mRepeatData!!.repeatflag.toLong(), 16)) {
            mRepeatData!!.repeatuntil = 0L //"never" repeatuntil = 0
        }
        // Keeps only the day mask the chosen type uses. Type 1 keeps the weekday mask, type 2
        // keeps the month-day mask, and types 0 and 5 zero both.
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
            else -> {}
        }
        intent.putExtra("extra_key_intent_repeat_data", MessageNano.toByteArray(mRepeatData))
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
