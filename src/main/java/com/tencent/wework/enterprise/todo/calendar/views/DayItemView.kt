/*
 * Draws one day cell of a calendar grid and switches it between its plain and selected looks.
 * setData stores a DayItemData and the highlighted flag. It then sizes the selection container,
 * fills the solar, lunar or festival text and the holiday label, and resets the cell to
 * unselected. setSelected then applies or removes the selected look. dayData, highlighted and
 * hideLunarAndFestival are shared state read by updateTextColors and updateSonarDay. Set
 * hideLunarAndFestival before setData and call setData before setSelected, because each bind
 * clears the selected look.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

import unnamed.CalendarConfig3
import unnamed.CalendarTimeUtil
import unnamed.AttrIds
import unnamed.ColorIds
import unnamed.DayItemData
import unnamed.DrawableIds
import unnamed.HolidayLabelBinder
import unnamed.ResourceIds
import unnamed.ViewIds

class DayItemView : RelativeLayout {

    var dayData: DayItemData? = null
    var highlighted: Boolean = false
    /**
     * Read only in setData, so a change takes effect at the next bind; setSelected(false) decides
     * lunar visibility from CalendarConfig3 alone.
     */
    var hideLunarAndFestival = false //隐藏农历和节假日
    /**
     * The same margin is reused by every rebuild of the selectContainer layout params, so the gap
     * stays the same whichever path last set them.
     */
    private val topMargin: Int = WwUtil.x(5.0f)

    /**
     * 每天有几个事件需要显示
     */
    var eventNum: Int = 0
        set(value) {
            // Values above 1 are clamped, so 5 becomes 1, while 0 and negatives are kept as given.
            // The flag is shown only when the stored value is positive.
            field = if (value > 1) 1 else value

            if (eventNum > 0) {
                findViewById<ImageView>(ViewIds.eventFlagImg).visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the flag's space, so cells with and without events keep the same
                // layout.
                findViewById<ImageView>(ViewIds.eventFlagImg).visibility = View.INVISIBLE
            }
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        // Height comes from itemHeight as read at construction: WwUtil.x(60.0f) with lunar shown,
        // WwUtil.x(51.0f) without.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        // The layout must be inflated into this view before any findViewById call here or in the
        // other methods.
        inflate(context, ResourceIds.dayItemLayout, this)
        findViewById<LinearLayout>(ViewIds.selectContainer).background = WwUtil.j0(DrawableIds.daySelectBackground)
        // This is only the starting height; setData recomputes it and also takes
        // hideLunarAndFestival into account.
        if (CalendarConfig3.isShowLunar()) {
            findViewById<LinearLayout>(ViewIds.selectContainer).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, WwUtil.x(38.0f)).apply {
                    gravity = Gravity.CENTER
                    topMargin = this@DayItemView.topMargin
                }
        } else {
            findViewById<LinearLayout>(ViewIds.selectContainer).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, WwUtil.x(30.0f)).apply {
                    gravity = Gravity.CENTER
                    topMargin = this@DayItemView.topMargin
                }
        }
    }

    // 选中且 dayValue 为 1 时显示“1”，否则显示日期文本
    fun updateSonarDay(useDayValue: Boolean) {
        // setSelected passes its selected flag here, so the "1" text can only appear while the
        // cell is selected.
        if (useDayValue) {
            if (dayData?.dayDescData?.dayValue == 1) {
                findViewById<TextView>(ViewIds.sonarDayTxt).text = "1"
            } else {
                findViewById<TextView>(ViewIds.sonarDayTxt).text = dayData?.dayDescData?.dayLabel
            }
        } else {
            findViewById<TextView>(ViewIds.sonarDayTxt).text = dayData?.dayDescData?.dayLabel
        }
    }

    /**
     * Highlighted wins over weekend, and weekend wins over the theme attribute colors.
     * setSelected(false) calls this to replace the white selected text.
     */
    fun updateTextColors() {
        if (highlighted) {
            findViewById<TextView>(ViewIds.sonarDayTxt).setTextColor(WwUtil.V(ColorIds.highlightedDayColor))
            findViewById<TextView>(ViewIds.lunarDayTxt).setTextColor(WwUtil.V(ColorIds.highlightedDayColor))
        } else {
            if (dayData?.dayDescData?.isWeekend() == true) {
                findViewById<TextView>(ViewIds.sonarDayTxt).setTextColor(WwUtil.V(ColorIds.weekendDayColor))
                findViewById<TextView>(ViewIds.lunarDayTxt).setTextColor(WwUtil.V(ColorIds.weekendDayColor))
            } else {
                findViewById<TextView>(ViewIds.sonarDayTxt).setTextColor(WwUtil.getAttrColor(context, AttrIds.solarDayTextColor))
                findViewById<TextView>(ViewIds.lunarDayTxt).setTextColor(WwUtil.getAttrColor(context, AttrIds.lunarDayTextColor))
            }
        }
    }

    fun setData(data: DayItemData, highlighted: Boolean) {
        this.dayData = data
        this.highlighted = highlighted

        // For example, lunar shown and not hidden gives the 38 height; lunar shown but hidden
        // gives 30, as does lunar off.
        val newHeight: Int = if (CalendarConfig3.isShowLunar() && hideLunarAndFestival.not()) {
            WwUtil.x(38.0f)
        } else {
            WwUtil.x(30.0f)
        }

        // Before the first layout pass height is 0, so the params are always set on the first
        // bind.
        if (newHeight != findViewById<LinearLayout>(ViewIds.selectContainer).height) {
            findViewById<LinearLayout>(ViewIds.selectContainer).layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, newHeight).apply {
                    gravity = Gravity.CENTER
                    topMargin = this@DayItemView.topMargin
                }
        }

        // The width stays at the 38 size whether or not lunar is shown; only the height follows
        // itemHeight.
        findViewById<LinearLayout>(ViewIds.dayContent).layoutParams = LayoutParams(WwUtil.x(38.0f), itemHeight)
        findViewById<TextView>(ViewIds.sonarDayTxt).also {
            it.text = data.dayDescData?.dayLabel
        }

        if (CalendarConfig3.isShowLunar() && !hideLunarAndFestival) {
            findViewById<TextView>(ViewIds.lunarDayTxt).visibility = View.VISIBLE
            // An empty festival text falls back to the lunar text. A null festival text fails this
            // check, so the label is set to null.
            if (dayData?.dayDescData?.festivalText?.isEmpty() == true) {
                findViewById<TextView>(ViewIds.lunarDayTxt).text = dayData?.dayDescData?.lunarText
            } else {
                findViewById<TextView>(ViewIds.lunarDayTxt).text = dayData?.dayDescData?.festivalText
            }
            (findViewById<ImageView>(ViewIds.eventFlagImg).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                WwUtil.x(2.0f)
        } else {
            (findViewById<ImageView>(ViewIds.eventFlagImg).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                WwUtil.x(2.0f)
            findViewById<TextView>(ViewIds.lunarDayTxt).visibility = View.GONE
        }
        // The holiday label is keyed by the start of the day for dayPos.
        HolidayLabelBinder.bindHolidayLabel(
            findViewById<ConfigurableTextView>(ViewIds.vacationTxt),
            CalendarTimeUtil.getDayStartMillis(data.dayPos)
        )

        updateTextColors()
        // The bind shows the day unselected, so a following setSelected(true) applies the selected
        // look again.
        findViewById<LinearLayout>(ViewIds.dayContent).isSelected = false
        // The accessibility description uses the same day label as the visible text.
        contentDescription = data.dayDescData?.dayLabel
    }

    // 处理选中状态显示
    override fun setSelected(selected: Boolean) {
        // The container is synced before the early return below, so it updates even when
        // dayContent already matches. For example, setSelected(false) right after setData clears
        // the container and then returns, because setData already cleared dayContent.
        if (selected != findViewById<LinearLayout>(ViewIds.selectContainer).isSelected) {
            findViewById<LinearLayout>(ViewIds.selectContainer).isSelected = selected
        }
        // This makes repeated calls with the same state no-ops for the sizing and color steps.
        if (selected == findViewById<LinearLayout>(ViewIds.dayContent).isSelected) {
            return
        }
        findViewById<LinearLayout>(ViewIds.dayContent).isSelected = selected
        if (selected) {
            // When selected, the container becomes a square of the lunar or non-lunar size instead
            // of the wrap-content width set elsewhere.
            if (CalendarConfig3.isShowLunar()) {
                findViewById<LinearLayout>(ViewIds.selectContainer).layoutParams =
                    LinearLayout.LayoutParams(WwUtil.x(38.0f), WwUtil.x(38.0f)).apply {
                        gravity = Gravity.CENTER
                        topMargin = this@DayItemView.topMargin
                    }
            } else {
                findViewById<LinearLayout>(ViewIds.selectContainer).layoutParams =
                    LinearLayout.LayoutParams(WwUtil.x(30.0f), WwUtil.x(30.0f)).apply {
                        gravity = Gravity.CENTER
                        topMargin = this@DayItemView.topMargin
                    }
            }
            // White text sits on the selected background until deselecting calls updateTextColors.
            findViewById<TextView>(ViewIds.sonarDayTxt).setTextColor(Color.WHITE)
            findViewById<TextView>(ViewIds.lunarDayTxt).setTextColor(Color.WHITE)
        } else {
            // 恢复默认显示
            if (CalendarConfig3.isShowLunar()) {
                findViewById<TextView>(ViewIds.lunarDayTxt).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(ViewIds.lunarDayTxt).visibility = View.GONE
            }
            updateTextColors()
        }
        updateSonarDay(selected)
    }

    companion object {

        /**
         * A getter rather than a stored value, so each read reflects the current lunar setting.
         */
        val itemHeight: Int
            get() = if (CalendarConfig3.isShowLunar()) {
                WwUtil.x(60.0f)
            } else {
                WwUtil.x(51.0f)
            }
    }


}
