/*
 * Draws a filled circle in the color given to setColor, centred in the view, and when
 * setSelect(true) is in effect, also draws a grey 1.5dp ring at a larger radius around it. Every
 * constructor calls initPaints, so both paints exist before the first draw.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil

class CalendarColorView : View {
    private var selected = false
    private lateinit var paint: Paint
    private lateinit var strokePaint:Paint

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    fun initPaints() {
        paint = Paint()
        paint.isAntiAlias = true
        strokePaint = Paint()
        strokePaint.isAntiAlias = true

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // s: 选中时描边圆的半径，r: 填充圆的半径
        val s = width / 2 - WwUtil.dip2px(7F)
        val r =  s- WwUtil.dip2px(3f)
        paint!!.style = Paint.Style.FILL
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), r.toFloat(), paint!!)
        if (selected) {
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = WwUtil.dip2px(1.5F).toFloat()
            strokePaint.color = Color.parseColor("#979797")
            canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), s.toFloat(), strokePaint!!)
        }
    }

    /**
     * Only the fill paint's color changes here and no invalidate is issued, so the new color
     * appears on the next draw of the view.
     */
    fun setColor(color: Int) {
        paint!!.color = color
    }

    /**
     * invalidate forces onDraw to run again, which adds or drops the ring.
     */
    fun setSelect(isSelect: Boolean) {
        selected = isSelect
        invalidate()
    }

}
