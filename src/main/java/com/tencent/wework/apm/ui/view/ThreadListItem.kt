/*
 * Describes one thread in a list row: its name, id, priority and whether it is alive. The
 * constructors inflate the row layout into this view before any setter runs. The setters fetch
 * their TextViews through findCachedView, and most values are formatted through string resources.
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

class ThreadListItem : RelativeLayout {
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
        LayoutInflater.from(context).inflate(LayoutIds3.item_view_thread_list, this)
    }

    fun setName(name: String) {
        (findCachedView(ViewIds3.thread_name) as TextView).text = name
    }

    fun setFileName(name: String) {
    }

    /**
     * Takes a String, so it overloads rather than overrides View.setId(Int) and does not change
     * this view's own id.
     */
    fun setId(id: String) {
        (findCachedView(ViewIds3.thread_id) as TextView).text =
            context.getString(StringIds5.thread_id, id)
    }

    fun setPriority(priority: String) {
        (findCachedView(ViewIds3.thread_priority) as TextView).text =
            context.getString(StringIds5.thread_priority, priority)
    }

    /**
     * The Boolean reaches the resource as "true" or "false".
     */
    fun setIsAlive(isAlive: Boolean) {
        (findCachedView(ViewIds3.thread_alive) as TextView).text =
            context.getString(StringIds5.thread_isalive, isAlive.toString())
    }

    @JvmField
    var cachedViews: HashMap<Int, View?>? = null

    /**
     * Keeps findViewById results per id in a lazily created map. A null result is looked up again
     * on the next call, and the setters' TextView cast throws if the id is absent from the layout.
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
