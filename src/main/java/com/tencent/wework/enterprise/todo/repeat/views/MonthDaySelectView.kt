/*
 * Lays out the 31 days of a month as a seven-column grid of tappable cells and keeps the set of
 * chosen day indexes, reporting it to a SelectionListener2 after each tap. setInitSelected builds
 * the cells and marks the given indexes, while each cell click toggles membership in selectedDays
 * and restyles that cell. Removing the last selected day substitutes today's index and rebuilds
 * the grid, so a click never leaves the set empty. init only configures layout and columns; no
 * cells exist until setInitSelected runs.
 */
package com.tencent.wework.enterprise.todo.repeat.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.common.primitives.Ints
import com.tencent.wework.common.utils.WwUtil
import unnamed.CalendarRepeatHelper2
import unnamed.DimenRes6
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.SelectionListener2

class MonthDaySelectView : GridLayout {
    private var monthDaySelectListener: SelectionListener2? = null
    /**
     * Zero-based day indexes: index 0 is the cell labelled 1, index 30 the cell labelled 31.
     */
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
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, WwUtil.dip2px(10f), 0, WwUtil.dip2px(10f))
        setBackgroundColor(WwUtil.getContextColor(context, DimenRes6.pageBackgroundColor));

        setupColumns()
    }

    fun setupColumns() {
            // With seven columns the 31 cells wrap into five rows, the last holding three cells.
            setColumnCount(7);
    }

    /**
     * Appends 31 cells without removing existing children, which is why the click handler calls
     * removeAllViews before rebuilding. Values in array outside 0..30 match no cell and are
     * ignored; duplicates just mark the same cell again.
     */
    fun setInitSelected(array: IntArray) {
        var i: Int = 0
        while (i < 31) {
            val f = TextView(context)
            f.layoutParams = ViewGroup.LayoutParams(WwUtil.dip2px(30f), WwUtil.dip2px(30f))
            f.gravity = Gravity.CENTER
            f.setTextColor(WwUtil.getContextColor(context, DimenRes6.primaryTextColor))
            f.setText("${i+1}")

            val params = GridLayout.LayoutParams()
            params.height = WwUtil.dip2px(40f)
            // Weight 1 in an undefined column lets each cell stretch to an equal share of the row
            // width.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)

            val layout = LinearLayout(context)
            layout.layoutParams = params
            layout.gravity = Gravity.CENTER
            layout.addView(f)
            for (ii in array) {
                if (ii == i) {
                    f.setTextColor(WwUtil.getColor(ResourceIds10.lightColor))
                    f.setBackground(WwUtil.getDrawable(ResourceIds12.selectedDayBackground))
                    selectedDays.add(i)
                }
            }
            // Captures the current index; the listener runs later, after the loop has moved i on.
            val e = i
            layout.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    if (selectedDays.contains(e)) {
                        selectedDays.remove(e)
                        f.setTextColor(WwUtil.getContextColor(context, DimenRes6.primaryTextColor))
                        f.setBackground(null)
                        // The selection may not become empty: fall back to today and rebuild.
                        if (selectedDays.isEmpty()) {
                            selectedDays.add(CalendarRepeatHelper2.helper.getTodayDayOfMonthIndex())
                            removeAllViews();
                            // The rebuild marks cells from the set's contents, which now hold only
                            // today's index, so only today's cell appears selected.
                            setInitSelected(Ints.toArray(selectedDays));
                            monthDaySelectListener?.onSelectionChanged(selectedDays)
                            return
                        }
                    } else {
                        selectedDays.add(e)
                        f.setTextColor(WwUtil.getColor(ResourceIds10.lightColor))
                        f.background = WwUtil.getDrawable(ResourceIds12.selectedDayBackground)
                    }
                    monthDaySelectListener?.onSelectionChanged(selectedDays)
                }
            })
            addView(layout)
            i++
        }
    }

    fun setMonthDaySelectViewListener (listener: SelectionListener2) {
        monthDaySelectListener = listener;
    }
}
