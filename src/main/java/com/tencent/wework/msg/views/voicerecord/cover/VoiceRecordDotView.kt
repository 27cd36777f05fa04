/*
 * Draws a row of up to three identical dots whose count steps 1, 2, 3, 1… every 500 ms, timed from
 * when the view last became visible. Each onDraw derives the count from elapsed time and schedules
 * the next frame itself, and onMeasure sizes the view to fit all dots when the parent gives no
 * exact size.
 */
package com.tencent.wework.msg.views.voicerecord.cover

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import unnamed.Drawables

class VoiceRecordDotView : View {

    private val dotSize: Int by lazy {
        WwUtil.x(4f)
    }
    private val dotInterval: Int by lazy {
        WwUtil.x(8f)
    }
    /**
     * The list always holds MAX_COUNT entries; its size, not the active count, drives both the
     * drawing cycle and the measured width.
     */
    private val dotList: List<Drawable> by lazy {
        ArrayList<Drawable>(MAX_COUNT).apply {
            repeat(MAX_COUNT) {
                add(context.resources.getDrawable(Drawables.voice_recording_dot))
            }
        }
    }
    /**
     * Reset by setVisibility on turning visible, so the cycle restarts at one dot.
     */
    private var animStartTime = SystemClock.elapsedRealtime()
    private var activeDotCount = 1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // One more dot every 500 ms, cycling through the list
        val currentTime = SystemClock.elapsedRealtime()
        activeDotCount = if (dotList.isEmpty()) {
            0
        } else {
            ((currentTime - animStartTime) / 500 % dotList.size).toInt() + 1
        }

        for (i in 0 until activeDotCount.coerceAtMost(dotList.size)) {
            val dot = dotList[i]
            val l = paddingLeft + (dotSize + dotInterval) * i
            // Centers dots vertically in the padded area, clamped to 0 when the view is shorter
            // than a dot.
            val t = (paddingTop + (height - paddingTop - paddingBottom - dotSize) / 2).coerceAtLeast(0)
            val r = l + dotSize
            val b = t + dotSize
            dot.setBounds(l, t, r, b)
            dot.draw(canvas)
        }
        // Re-posting from each draw keeps the animation running; the delay matches the step
        // length.
        postInvalidateDelayed(500)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Any non-EXACTLY mode, including AT_MOST, becomes an exact width of dotSize*3 +
        // dotInterval*2 plus horizontal padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMode = MeasureSpec.EXACTLY
            widthSize = dotSize * dotList.size + dotInterval * dotList.size.minus(1).coerceAtLeast(0) + paddingLeft + paddingRight
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMode = MeasureSpec.EXACTLY
            heightSize = dotSize + paddingTop + paddingBottom
        }
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun setVisibility(visibility: Int) {
        // Only a change from non-visible to VISIBLE restarts the timer; repeated VISIBLE calls
        // leave the cycle running.
        if (this.visibility != VISIBLE && visibility == VISIBLE) {
            animStartTime = SystemClock.elapsedRealtime()
        }
        super.setVisibility(visibility)
    }

    companion object {
        private const val MAX_COUNT = 3
    }
}
