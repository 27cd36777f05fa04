/*
 * A RecyclerView that hides the soft keyboard when a touch gesture starts on it, then dispatches
 * the touch as usual.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil

class CalendarSearchRecyclerview: RecyclerView {

    constructor(context: Context) : super(context) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Only ACTION_DOWN triggers this, so it runs once per gesture, and it runs before super,
        // whether or not a child consumes the event.
        if(ev?.action == MotionEvent.ACTION_DOWN){
            WwUtil.hideSoftInput(this)
        }

        return super.dispatchTouchEvent(ev)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    }

}
