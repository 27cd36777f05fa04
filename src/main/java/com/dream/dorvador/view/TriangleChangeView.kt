/*
 * Draws a white filled triangle, 15 wide and 25 tall, centred in the view. It points left when
 * forward is true and right otherwise. setForward changes the direction and schedules a redraw
 * through postInvalidate, which can be called from any thread. onMeasure takes exact sizes as
 * given; otherwise it uses 25 wide and 25 tall for AT_MOST, or 100 tall when unspecified.
 */
package com.dream.dorvador.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TriangleChangeView : View {

    lateinit var mPaint: Paint
    private val triangleWidth = 15F
    private val triangleHeight = 25F

    /**
     * 箭头向左或向右
     */
    private var forward = true

    /**
     * Read-only access to the fixed triangle size in pixels.
     */
    val xWidth get() = triangleWidth
    val xHeight get() = triangleHeight

    fun initPaint() {
        mPaint = Paint()
    }

    constructor(context: Context): super(context) {
        initPaint()
    }

    /**
     * Both constructors create the paint, so draw can rely on the lateinit mPaint being set.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initPaint()
    }

    fun setForward(isForward: Boolean) {
        forward = isForward
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Colour is set on every draw, so a caller's change to mPaint.color is overridden.
        mPaint.color = Color.WHITE
        val path = Path()
        path.fillType = Path.FillType.WINDING
        if (forward) {
            // Tip on the left, back edge on the right. Example: in a 25 by 100 view, the tip is at
            // (5, 50) and the back edge runs from (20, 37.5) to (20, 62.5).
            path.moveTo(width / 2f - triangleWidth / 2, height / 2f)
            path.lineTo(width / 2f - triangleWidth / 2 + triangleWidth, height / 2f - triangleHeight / 2)
            path.lineTo(width / 2f - triangleWidth / 2 + triangleWidth, height / 2f - triangleHeight / 2 + triangleHeight)
        } else {
            // Mirror image: the tip is at centre plus 7.5 and the back edge is 15 to its left.
            path.moveTo(width / 2f + triangleWidth / 2, height / 2f)
            path.lineTo(width / 2f + triangleWidth / 2 - triangleWidth, height / 2f - triangleHeight / 2)
            path.lineTo(width / 2f + triangleWidth / 2 - triangleWidth, height / 2f - triangleHeight / 2 + triangleHeight)
        }

        canvas.drawPath(path, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // AT_MOST and UNSPECIFIED both give 25, ignoring the size the parent offers.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> 25
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            // AT_MOST gives 25 but UNSPECIFIED gives 100, unlike the width.
            MeasureSpec.AT_MOST -> 25
            else -> 100
        }

        //必须调用该方法,否则视图无法正常显示
        setMeasuredDimension(width, height)
    }
}
