/*
 * Lists the seven weekdays as CommonItemView rows in a vertical column and tracks which row
 * indexes are selected, showing a checked icon on selected rows. setInitSelected builds the rows
 * and applies the initial selection; each row click toggles its index and reports the whole set
 * through SelectionCallback.onIdsSelected. Removing the last selected day replaces it with today's
 * week index and rebuilds all rows, so a click never leaves the set empty.
 */
package com.tencent.wework.enterprise.todo.repeat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.common.primitives.Ints
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import unnamed.CalendarRepeatHelper2
import unnamed.DimenRes8
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.SelectionCallback
import unnamed.StringRes9

class WeekDaySelectView : LinearLayout {

    companion object {
        /**
         * Row order follows this array, and a row's selection index is its position here, 0
         * through 6.
         */
        val weekDayIds = intArrayOf(
            StringRes9.weekDay0,
            StringRes9.weekDay1,
            StringRes9.weekDay2,
            StringRes9.weekDay3,
            StringRes9.weekDay4,
            StringRes9.weekDay5,
            StringRes9.weekDay6
        )
    }

    private var weekDayListener: SelectionCallback? = null
    private val selectedDays: HashSet<Int> = HashSet()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL;
        onSetup()
        setBackgroundColor(WwUtil.getColor(ResourceIds10.lightColor));
    }

    fun onSetup() {

    }

    /**
     * Indexes in array outside 0..6 never match a row. Rows are added after existing children, so
     * the click handler clears them before calling this again.
     */
    fun setInitSelected(array: IntArray) {
        var i: Int = 0
        for (l in weekDayIds) {
            val f = CommonItemView(context)
            f.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes8.itemHeight))
            f.setContentInfo(WwUtil.getString(l))
            // Every row but the last gets setFullWidthDivider(false); for seven rows that is
            // indexes 0 to 5.
            if (i < weekDayIds.size - 1) f.setFullWidthDivider(false);

            for (ii in array) {
                if (ii == i) {
                    f.setButtonOne(WwUtil.getDrawable(ResourceIds12.checkedIcon))
                    selectedDays.add(i)
                }
            }
            // A fixed copy of the row index for the click listener, since i keeps changing as the
            // loop runs.
            val e = i
            f.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (selectedDays.contains(e)) {
                        selectedDays.remove(e)
                        f.setButtonOne(null)
                        // The selection may not become empty: fall back to today and rebuild.
                        if (selectedDays.isEmpty()) {
                            selectedDays.add(CalendarRepeatHelper2.helper.getTodayWeekIndex())
                            removeAllViews();
                            // Rebuilding marks rows from a set that now holds only today's index.
                            setInitSelected(Ints.toArray(selectedDays));
                            weekDayListener?.onIdsSelected(selectedDays)
                            return
                        }
                    } else {
                        selectedDays.add(e)
                        f.setButtonOne(WwUtil.getDrawable(ResourceIds12.checkedIcon))
                    }
                    weekDayListener?.onIdsSelected(selectedDays)
                }
            })
            addView(f)
            i++
        }
    }

    fun setWeekDaySelectViewListener (listener: SelectionCallback) {
        weekDayListener = listener;
    }

}
