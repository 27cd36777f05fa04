/*
 * Shows one block event in a list row: its date, title and duration. The constructors inflate the
 * row layout into this view, so the setters' TextViews exist. Each setter fetches its view through
 * the per-id findViewById cache in findCachedView.
 */
package com.tencent.wework.apm.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import unnamed.ViewIds3
import unnamed.LayoutIds3

class BlockListItem : RelativeLayout {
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
        LayoutInflater.from(context).inflate(LayoutIds3.item_view_block_list, this)
    }

    @SuppressLint("SimpleDateFormat")
    fun setBlockDate(date: Long) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        (findCachedView(ViewIds3.block_date) as TextView).text =
            dateFormat.format(Date(date))
    }

    fun setBlockTitle(title: String) {
        (findCachedView(ViewIds3.block_title) as TextView).text = title
    }

    /**
     * Appends "ms", so "120" shows as "120ms".
     */
    fun setBlockTime(time: String) {
        (findCachedView(ViewIds3.block_time) as TextView).text = "${time}ms"
    }

    @JvmField
    var cachedViews: HashMap<Int, View?>? = null

    /**
     * Creates the map lazily. Only non-null lookups are effectively reused; a null is looked up
     * again each time.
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
