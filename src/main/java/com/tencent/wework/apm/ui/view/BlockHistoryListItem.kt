/*
 * Shows a block title and a count of occurrences in a list row. The constructors inflate the row
 * layout into this view, and the setters write their text through findCachedView, which keeps
 * findViewById results by view id.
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

class BlockHistoryListItem : RelativeLayout {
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
        LayoutInflater.from(context).inflate(LayoutIds3.item_view_block_history_list, this)
    }

    fun setBlockTitle(title: String) {
        (findCachedView(ViewIds3.block_title) as TextView).text = title
    }

    /**
     * The count is shown as given with the suffix 次 appended, so "3" becomes "3次".
     */
    fun setBlockTimes(times: String) {
        (findCachedView(ViewIds3.block_times) as TextView).text = "${times}次"
    }

    @JvmField
    var cachedViews: HashMap<Int, View?>? = null

    /**
     * A missing id yields null, which is not reused from the map. The TextView cast in the setters
     * then throws.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap<Int, View?>()
        }
        var cachedView = cachedViews!![id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            cachedViews!![id] = cachedView
        }
        return cachedView
    }
}
