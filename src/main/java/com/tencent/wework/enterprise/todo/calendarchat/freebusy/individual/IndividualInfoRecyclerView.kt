/*
 * A horizontal list that turns short taps into item clicks on its adapter. On a down event it
 * records the raw screen coordinates and the item under them. On an up event it reports that item
 * only if the finger moved at most 20 on each axis and is still over the same item; otherwise it
 * reports -1. Every event is still passed to the normal RecyclerView handling, so scrolling keeps
 * working.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.IndividualInfoAdapter
import unnamed.Logger
import unnamed.ViewIds

class IndividualInfoRecyclerView : RecyclerView {

    private val tag = "IndividualInfoRecyclerView"

    val mAdapter = IndividualInfoAdapter()
    private val layoutManager: LinearLayoutManager

    /**
     * Adapter position of the item that was pressed, or -1 when the press landed on no child.
     */
    var positionDown: Int = -1
    var downRawX: Float = 0f;
    var downRawY: Float = 0f

    /**
     * Converts a raw screen point to list coordinates by subtracting the list's on-screen
     * location, then returns the adapter position of the child there or -1; e.g. a tap at screen x
     * 300 on a list starting at x 100 tests list x 200.
     */
    fun getTouchPosition(x: Float, y: Float): Int {
        val location = IntArray(2);
        getLocationOnScreen(location)
        val childView = findChildViewUnder(x - location[0],y - location[1])
        if (childView != null) {
            val position = getChildAdapterPosition(childView);
            Logger.log(tag, "getTouchPosition ${position}")
            return position
        } else {
            Logger.log(tag, "getTouchPosition -1")
            return -1
        }
    }

    /**
     * Both bounds are inclusive, so a move of 20 right and 5 down still counts as a tap, while 21
     * on either axis does not.
     */
    fun isTouchClick(newRawX: Float, newRawY :Float): Boolean {
        return Math.abs(newRawX - downRawX) <= 20f
                && Math.abs(newRawY - downRawY) <= 20f;

    }
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    positionDown = getTouchPosition(it.rawX, it.rawY)
                    downRawX = it.rawX
                    downRawY = it.rawY
                }
                MotionEvent.ACTION_UP -> {
                    if (isTouchClick(it.rawX, it.rawY)) {
                        val position = getTouchPosition(it.rawX, it.rawY)
                        // Releasing over a different item than the one pressed reports -1, as does
                        // a drag past the tap threshold.
                        if (position == positionDown) {
                            mAdapter.onItemClick(positionDown)
                        } else {
                            mAdapter.onItemClick(-1)
                        }
                    } else {
                        mAdapter.onItemClick(-1)
                    }
                }
            }
        }
        return super.onTouchEvent(e)
    }

    constructor(context: Context) : super(context) {
        // Each constructor builds a horizontal linear layout manager and attaches the single
        // adapter instance held in mAdapter.
        this.layoutManager = LinearLayoutManager(context)
        this.layoutManager.orientation = RecyclerView.HORIZONTAL
        val rv: RecyclerView = this
        rv.layoutManager = layoutManager
        this.setAdapter(mAdapter)
        positionDown = -1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.layoutManager = LinearLayoutManager(context)
        this.layoutManager.orientation = RecyclerView.HORIZONTAL
        val rv = findViewById<RecyclerView>(ViewIds.individual_info_rv)
        rv.layoutManager = layoutManager
        this.setAdapter(mAdapter)
        positionDown = -1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        this.layoutManager = LinearLayoutManager(context)
        this.layoutManager.orientation = RecyclerView.HORIZONTAL
        val rv = findViewById<RecyclerView>(ViewIds.individual_info_rv)
        rv.layoutManager = layoutManager
        this.setAdapter(mAdapter)
        positionDown = -1
    }
}
