/*
 * Draws eventNum filled dots side by side, centred vertically across the view, as a day's event
 * markers. setEventNum stores the count and invalidates the view so that onDraw repaints with the
 * new number of dots.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import unnamed.ResourceIds10

class DayItemFlagView : View {
    private val paint: Paint = Paint()
    /**
     * Defaults to one dot. A count of 0 draws nothing.
     */
    private var eventNum: Int = 1

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    fun initPaint() {
        paint.isAntiAlias = true
        paint.color = WwUtil.getColor(ResourceIds10.eventFlagColor)
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val halfHeight = height.toFloat() / 2
        // The radius is half the height minus 2 px, so a 12 px tall view draws dots of radius 4.
        val center: Float = halfHeight - 2

        // Exactly two dots are drawn as a pair 3 dp apart, centred as a group. For width 40,
        // radius 4 and a 6 px gap, the centres fall at 13 and 27.
        if(eventNum == 2) {
            val offset  = WwUtil.dip2px(3f)
            val centerX = ((width - center * 2 - offset) / 2)
            canvas.drawCircle(centerX, height.toFloat() / 2, center, paint)
            canvas.drawCircle(centerX + center * 2 + offset, height.toFloat() / 2, center, paint)
        }else {
            for(i in 0 until eventNum) {
                // Other counts are spread evenly using integer division. For width 40 and three
                // dots, the centres are 10, 20 and 30.
                canvas.drawCircle((width * (i + 1) / (eventNum + 1)).toFloat(), height.toFloat() / 2, center, paint)
            }
        }
    }

    fun setEventNum(num: Int) {
        eventNum = num
        invalidate()
    }
}
