/*
 * Shows the currently chosen color as a swatch and opens a color picker popup when the row is
 * tapped. colorModel starts from the constructor value and is overwritten whenever a color is
 * picked in the popup, so it holds the latest choice. The popup is built once, on the first bind,
 * seeded with colorModel, and reused on every later bind.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.ColorPickerPopupWindow
import unnamed.CompositeItemDecoration
import unnamed.DecoratedSectionItem
import unnamed.DividerItemDecoration3
import unnamed.ItemDecorationCallback
import unnamed.ResourceIds17
import unnamed.ViewCacheHolder
import unnamed.ViewIds10

/**
 * 日程颜色
 */
class CalendarEditColorCell(val activity: Activity, var colorModel: Int) :
    DecoratedSectionItem<Int>(colorModel) {

    private var colorPicker: ColorPickerPopupWindow? = null
    private var colorView: ImageView? = null
    /**
     * Yields no decoration at all when the base class provides none; otherwise adds a 6 dp start
     * background.
     */
    override fun getDecoration(): ItemDecorationCallback? {
        return CompositeItemDecoration(
            super.getDecoration() ?: return null, DividerItemDecoration3.createStartBackground(
                dpToPx(6)
            )
        )
    }

    override fun createContentView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(ResourceIds17.edit_color_cell, parent, false)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.apply {
            findViewById<ImageView>(ViewIds10.select_color_view).apply {
                // The popup's callback draws through this field, so it is updated on every bind to
                // point at the currently bound view.
                colorView = this
                // The picker is kept across rebinds so its selection state survives recycling.
                if (colorPicker == null) {
                    colorPicker = ColorPickerPopupWindow(
                        activity
                    ) {
                        colorView?.setImageDrawable(colorPicker?.createSelectedIndicator())
                        colorModel = it
                    }
                    colorPicker?.setSelectedColor(colorModel)

                }
                setImageDrawable(colorPicker?.createSelectedIndicator())
                viewHolder.itemView.apply {
                    findViewById<LinearLayout>(ViewIds10.color_layout).setOnClickListener {
                        // The keyboard is hidden before the popup is shown.
                        WwUtil.hideSoftInput(activity)
                        colorPicker?.show()
                    }
                }
            }
        }
    }
}
