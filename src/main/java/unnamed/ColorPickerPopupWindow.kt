/*
 * Bottom popup offering eight calendar colour swatches. Tapping one marks it selected, stores it
 * as an opaque colour, passes that to colorCallback and starts the dismiss animation. The palette
 * lives in the companion as resource ids, matched by index to colorViewIds. selectedColor starts
 * as a random palette colour, so a swatch is preselected unless setSelectedColor is called before
 * the content view is created. createSelectedIndicator draws a small shape in the current colour.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import com.tencent.wework.enterprise.todo.calendar.views.CalendarColorLayout
import kotlin.random.Random

class ColorPickerPopupWindow(
    activity: Activity,
    val colorCallback: (Int) -> Unit
): CommonBottomPopupWindow(activity) {
    /**
     * Must keep the same length and order as colorValues, because createContentView reads both
     * arrays with one index.
     */
    private val colorViewIds = intArrayOf(
        ViewIds10.colorItem1, ViewIds10.colorItem2, ViewIds10.colorItem3, ViewIds10.colorItem4,
        ViewIds10.colorItem5, ViewIds10.colorItem6, ViewIds10.colorItem7, ViewIds10.colorItem8
    )

    companion object {
        private val colorValues = intArrayOf(
            ResourceIds10.calendarColor1,
            ResourceIds10.calendarColor2,
            ResourceIds10.calendarColor3,
            ResourceIds10.calendarColor4,
            ResourceIds10.calendarColor5,
            ResourceIds10.calendarColor6,
            ResourceIds10.calendarColor7,
            ResourceIds10.calendarColor8
        )

        // Returns the shared array itself, not a copy, holding resource ids rather than colours.
        fun getColors(): IntArray {
            return colorValues
        }

        /** The palette as colour values, in the order of getColors (which holds their resource ids). */
        fun getPresetColors(): IntArray {
            return colorValues.map { getColorRes(it) }.toIntArray()
        }
    }

    // 颜色值
    var selectedColor = getColorRes(colorValues[Random.nextInt(colorValues.size)])
        private set

    override fun createContentView(): View {
        val view = LayoutInflater.from(getActivity()).inflate(ResourceIds17.colorPickerLayout, null)
        for (index in colorValues.indices) {
            val layout = view.findViewById<CalendarColorLayout>(colorViewIds[index])

            // A fresh drawable per swatch is tinted with the resolved palette colour.
            val color = WwUtil.getColor(colorValues[index])
            // mutate: drawables of one resource share their state, so each swatch keeps its own colour.
            val circle = getDrawableRes(ResourceIds12.colorCircleBackground)!!.mutate() as GradientDrawable
            circle.setColor(color)
            (layout.findCachedViewById(ViewIds10.colorCircle) as ImageView).setImageDrawable(circle)

            // A swatch starts selected only when its resolved colour equals selectedColor exactly.
            layout.isSelected = color == selectedColor
            layout.setOnClickListener {
                // Every swatch is deselected before the tapped one is marked, so at most one stays
                // selected.
                clearSelection(view)
                layout.isSelected = true
                setSelectedColor(color)
                // The callback receives the opaque value that setSelectedColor stored, not the raw
                // palette colour.
                colorCallback(selectedColor)
                startDismissAnimation()
            }
        }

        return view
    }
    override fun prepareContentView(contentView: View) {
    }
    /**
     * Hides the soft keyboard before showing the popup.
     */
    override fun show() {
        WwUtil.hideSoftInput(getActivity())
        super.show()
    }
    fun createSelectedIndicator(): Drawable {
        // Bounds are 5 dp wide and 0 high. mutate keeps this colour off other users of the same
        // resource.
        val indicator = WwUtil.getDrawable(ResourceIds12.colorIndicator)!!.mutate() as GradientDrawable
        indicator.setBounds(0, 0, WwUtil.dip2px(5f), 0)
        indicator.setColor(selectedColor)
        return indicator
    }

    private fun clearSelection(view: View) {
        for (id in colorViewIds) {
            val layout = view.findViewById<CalendarColorLayout>(id)
            layout.isSelected = false
        }
    }

    /**
     * For example, 0x00FF8800 is stored as 0xFFFF8800.
     */
    fun setSelectedColor(color: Int) {
        // force a fully opaque alpha channel
        selectedColor = color or 0xFF000000.toInt()
    }
}
