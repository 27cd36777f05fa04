/*
 * Shows one battery-usage record in a list row: whether it ran in the background, a stack trace, a
 * usage type and a time. Every constructor inflates the row layout into this RelativeLayout, so
 * the child TextViews exist before any setter runs. Each setter finds its TextView through
 * findCachedView and writes text into it, in one case through a formatted string resource.
 */
package com.tencent.wework.apm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.HashMap
import unnamed.ViewIds3
import unnamed.LayoutIds3
import unnamed.StringIds5

class BatteryUseListItem : RelativeLayout {
    constructor(context: Context?) : super(context) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflateLayout()
    }

    fun inflateLayout() {
        LayoutInflater.from(context).inflate(LayoutIds3.item_view_use_per_battery, this)
    }

    /**
     * The Boolean is passed as the string "true" or "false" into the formatted resource.
     */
    fun setBackgroundRun(backgroundRun: Boolean) {
        (findCachedView(ViewIds3.app_background) as TextView).text =
            context.getString(StringIds5.is_background_run, backgroundRun.toString())
    }

    fun setStacktrace(stacktrace: String) {
        (findCachedView(ViewIds3.stack_trace) as TextView).text = stacktrace
    }

    fun setType(type: String) {
        (findCachedView(ViewIds3.use_type) as TextView).text = type
    }

    fun setTime(time: String) {
        (findCachedView(ViewIds3.use_time) as TextView).text = time
    }

    @JvmField
    var cachedViews: HashMap<Int, View?>? = null

    /**
     * Creates the map on first use, then returns the cached view for this id or looks it up once.
     * A null lookup is stored but tried again on the next call, and the TextView cast in the
     * setters then throws.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var cachedView = cachedViews!![id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            cachedViews!![id] = cachedView
        }
        return cachedView
    }
}
