/*
 * Shows one traced method in a list row: its name, its cost in milliseconds, how often it
 * repeated, and a main-thread tag. The constructors inflate the row layout into this view, and the
 * setters reach their TextViews through the per-id cache in findCachedView.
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

class MethodTraceListItem : RelativeLayout {
    constructor(context: Context?) : super(context) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout() {
        LayoutInflater.from(context).inflate(LayoutIds3.item_view_method_trace_list, this)
    }

    /**
     * Only makes the tag visible. Nothing in this class hides it again, so a reused row keeps the
     * tag once it is set.
     */
    fun setMainThreadTagVisible() {
        (findCachedView(ViewIds3.main_thread) as TextView).visibility =
            View.VISIBLE
    }

    /**
     * The count string fills the formatted repeat_trace_time resource rather than being shown raw.
     */
    fun setRepeatTime(num: String) {
        (findCachedView(ViewIds3.repeat_time) as TextView).text =
            context.getString(StringIds5.repeat_trace_time, num)
    }

    fun setMethodName(title: String) {
        (findCachedView(ViewIds3.method_name) as TextView).text = title
    }

    /**
     * Appends "ms", so "8" shows as "8ms".
     */
    fun setCostTime(time: String) {
        (findCachedView(ViewIds3.cost_time) as TextView).text = "${time}ms"
    }

    @JvmField
    var cachedViews: HashMap<Int, View?>? = null

    /**
     * Looks up each id once and keeps it. Nulls are stored but looked up again on the next call.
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
