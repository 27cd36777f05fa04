/*
 * A two-button switch that reports taps to an ItemPositionListener. The my-meeting button reports
 * position 2 and the other-meeting button reports position 1. The init block inflates the layout
 * into this view before any constructor body runs. Child views are looked up through a cache keyed
 * by id.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.HashMap
import unnamed.ItemPositionListener
import unnamed.LayoutIds
import unnamed.MainResIds

class CalendarMeetSwitchView : LinearLayout {
    private var itemClickListener: ItemPositionListener? = null

    private var viewCache: HashMap<Int, View?>? = null
    init {
        initViews()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews() {
        inflate(context, LayoutIds.CALENDAR_MEET_SWITCH_ITEM, this)
        findCachedView(MainResIds.my_meet_btn)?.let {
            findCachedView(MainResIds.my_meet_btn)?.setOnClickListener {
                // The listener is read at tap time, so setItemClick can be called after inflation;
                // until then taps do nothing.
                itemClickListener?.onPositionChanged(2)
            }
        }
        findCachedView(MainResIds.other_meet_btn)?.let {
            findCachedView(MainResIds.other_meet_btn)?.setOnClickListener {
                itemClickListener?.onPositionChanged(1)
            }
        }
    }

    fun setItemClick(listener: ItemPositionListener?){
        this.itemClickListener = listener
    }

    /**
     * The first call for an id looks it up and stores it, and later calls return the stored view.
     * An id that is not found is stored as null and looked up again on each call.
     */
    fun findCachedView(i: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![i]
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

}
