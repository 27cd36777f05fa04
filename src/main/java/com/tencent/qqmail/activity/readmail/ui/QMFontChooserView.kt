/*
 * Draws a horizontal six-step slider and lets the user drag the thumb bitmap or tap near a step,
 * reporting the chosen step index through OnChangeListener. onLayout derives the step spacing and
 * one hit rectangle per step from the view width and the bitmap size. onDraw draws the track, six
 * ticks and the thumb at sliderX/sliderY, and onTouchEvent moves sliderX and the indices.
 * permSliderIndex holds the requested or committed step, and onLayout copies it into sliderIndex,
 * so setSliderIndex shows visually only after the next layout. onTouchEvent indexes sliderList
 * directly and so depends on onLayout having run.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import java.lang.ref.SoftReference
import unnamed.Logger3
import unnamed.R

/**
 * 自定义字体大小选择器
 */
open class QMFontChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Held softly so the decoded thumb can be reclaimed; loadBitmap decodes it again whenever
     * get() returns null.
     */
    private var soFoBitmap: SoftReference<Bitmap>? = null
    /**
     * Set to 50dp in onLayout; the first and last ticks sit this far from the view edges.
     */
    private var paddingX: Int = 0
    private var paddingY: Int = 0
    private var midY: Int = 0
    /**
     * One hit rectangle per step, rebuilt on every layout pass, bitmap-sized and centred on its
     * tick.
     */
    private val sliderList: MutableList<SliderRect> = ArrayList(6)
    /**
     * Left of the first step's rectangle, subtracted from the touch x while dragging.
     */
    private var startSlider: Float = 0f
    private val maxSliderNum = 6
    /**
     * Distance between adjacent ticks: with width 1000px and paddingX 150px this is (1000 - 300) /
     * 5 = 140.
     */
    private var sliderWidth: Int = 0
    /**
     * Step the thumb is drawn at; permSliderIndex is the clamped index from setSliderIndex or the
     * last selection and is applied at layout.
     */
    private var sliderIndex = 0
    /**
     * Top-left corner where the thumb bitmap is drawn.
     */
    private var sliderX = 0
    private var sliderY = 0
    private var permSliderIndex = 0
    private var changedListener: OnChangeListener? = null
    /**
     * When true, every touch event is consumed and ignored.
     */
    private var touchCanUse = false
    /**
     * True after a down on the thumb; the following moves drag it and the up snaps it.
     */
    private var actionMove = false
    /**
     * True after a down off the thumb; the following up is handled as a tap on a step.
     */
    private var sliderTouch = false

    interface OnChangeListener {
        fun onChanged(sliderIndex: Int)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true swallows the event, so neither the drag logic nor super sees it.
        if (touchCanUse) {
            return true
        }

        // Throws if no layout pass has filled sliderList yet.
        val step1 = sliderList[0]
        val step6 = sliderList[5]

        startSlider = step1.left.toFloat()
        step6.left.toFloat()

        var canUse = true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down inside the current thumb's rectangle (no tolerance) starts a drag; any
                // other down goes to super and marks a tap.
                if (isTouchOnSlider(event.x, event.y)) {
                    actionMove = true
                    canUse = true
                } else {
                    sliderTouch = true
                    canUse = super.onTouchEvent(event)
                }
                Logger3.log("BasicFontSizeChooserView_Log", "onTouchEvent ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                if (actionMove) {
                    val currentX = event.x
                    val currentY = event.y
                    // For example a touch at x=300 with a first rectangle left of 120 gives
                    // sliderX 180.
                    sliderX = (currentX - startSlider).toInt()
                    correctSliderPosition()
                    invalidate()
                    Logger3.log("BasicFontSizeChooserView_Log", "onTouchEvent ACTION_MOVE currentX=$currentX" + "sliderX=$sliderX")
                } else {
                    canUse = super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                val currentX = event.x
                if (actionMove) {
                    // On release after a drag, snap to a step, commit it and notify.
                    snapToNearestStep()
                    invalidate()
                    actionMove = false
                } else if (sliderTouch) {
                    // A tap outside every step's tolerance band changes nothing but still redraws.
                    selectSliderAt(currentX, event.y)
                    sliderTouch = false
                    invalidate()
                    Logger3.log("BasicFontSizeChooserView_Log", "onTouchEvent ACTION_UP currentX=$currentX")
                } else {
                    canUse = super.onTouchEvent(event)
                }
            }
        }
        return canUse
    }

    fun setOnChangeListener(changedListener: OnChangeListener?) {
        this.changedListener = changedListener
    }

    /**
     * Clamps into 0..5, so -2 becomes 0 and 9 becomes 5; it neither notifies nor redraws, and the
     * thumb moves at the next onLayout.
     */
    fun setSliderIndex(sliderIndex: Int) {
        if (sliderIndex < 0) {
            permSliderIndex = 0
        } else if (sliderIndex > maxSliderNum - 1) {
            permSliderIndex = maxSliderNum - 1
        } else {
            permSliderIndex = sliderIndex
        }
    }

    private fun loadBitmap() {
        // Decodes only when nothing is cached or the soft reference was cleared.
        if (soFoBitmap?.get() == null) {
            val sliderResId = R.drawable.font_size_slider
            soFoBitmap = SoftReference(
                BitmapFactory.decodeResource(resources, sliderResId)
            )
        }
    }

    fun setTouchCanUse(touchCanUse: Boolean) {
        this.touchCanUse = touchCanUse
        invalidate()
    }

    private fun correctSliderPosition() {
        val step1 = sliderList[0]
        val step6 = sliderList[maxSliderNum - 1]

        // Outside the first/last rectangle lefts the position is clamped; in between it snaps to
        // the first rectangle within 5px either side, updating both indices and notifying. A
        // position in a gap between bands is kept as is with the indices unchanged.
        if (sliderX <= step1.left) {
            sliderX = step1.left
        } else if (sliderX >= step6.left) {
            sliderX = step6.left
        } else {
            for (i in 0 until maxSliderNum) {
                val rect = sliderList[i]
                if (sliderX >= rect.left - 5 && sliderX <= rect.right + 5) {
                    sliderIndex = i
                    permSliderIndex = i
                    sliderX = rect.left
                    val listener = changedListener
                    if (listener != null) {
                        listener.onChanged(permSliderIndex)
                        Logger3.log(
                            "BasicFontSizeChooserView_Log",
                            "correctSliderPosition sliderX=$sliderX sliderRectangle=${rect.left}"
                        )
                    }
                    // Stops at the first match, so where two bands overlap the lower step wins.
                    return
                }
            }
        }
    }

    private fun selectSliderAt(currentX: Float, currentY: Float) {
        for (i in 0 until maxSliderNum) {
            val rect = sliderList[i]
            // Same 5px tolerance band as the drag correction; only the x position decides the
            // step.
            if (currentX >= rect.left - 5 && currentX <= rect.right + 5) {
                sliderIndex = i
                permSliderIndex = i
                sliderX = rect.left
                changedListener?.onChanged(sliderIndex)
                return
            }
        }
    }

    private fun isTouchOnSlider(currentX: Float, currentY: Float): Boolean {
        val sliderRect = sliderList[sliderIndex]
        return currentX >= sliderRect.left && currentX <= sliderRect.right &&
                currentY >= sliderRect.top && currentY <= sliderRect.bottom
    }

    /**
     * Each adjacent pair is checked: within half a spacing right of the left step snaps to it,
     * within half a spacing left of the right step snaps to that. With lefts 130 and 270 and
     * spacing 140, sliderX 190 goes to the lower step and 210 to the upper.
     */
    private fun snapToNearestStep() {
        for (i in 0 until maxSliderNum - 1) {
            val start = sliderList[i]
            val end = sliderList[i + 1]

            if (sliderX <= start.left + sliderWidth / 2 && sliderX >= start.left) {
                sliderIndex = i
                sliderX = start.left
                break
            }
            if (sliderX >= end.left - sliderWidth / 2 && sliderX <= end.left) {
                sliderIndex = i + 1
                sliderX = end.left
                break
            }
        }
        // Commits and notifies even when no pair matched and the index is unchanged.
        permSliderIndex = sliderIndex
        changedListener?.onChanged(sliderIndex)
    }

    class SliderRect {
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Any Throwable, e.g. from a missing bitmap, ends drawing early with no error raised.
        try {
            super.onDraw(canvas)
            loadBitmap()
            val paint = Paint()
            paint.setARGB(255, 196, 196, 196)
            paint.strokeWidth = 2f
            val viewWidth = this.width
            // Half-height of each tick mark, 5dp above and below the track.
            val height = WwUtil.dip2px(5f)

            val start = paddingX
            val startX1 = start.toFloat()
            val startY1 = midY.toFloat()
            val stopX1 = (viewWidth - start).toFloat()
            val stopY1 = midY.toFloat()
            canvas.drawLine(startX1, startY1, stopX1, stopY1, paint)

            for (i in 0 until maxSliderNum) {
                // Tick i sits at paddingX + sliderWidth * i; the last tick can fall a few pixels
                // short of width - paddingX because of integer division.
                val startX2 = (paddingX + sliderWidth * i).toFloat()
                val startY2 = (midY - height).toFloat()
                val stopX2 = (paddingX + sliderWidth * i).toFloat()
                val stopY2 = (midY + height).toFloat()
                canvas.drawLine(startX2, startY2, stopX2, stopY2, paint)
            }

            val sliderBitmap = soFoBitmap!!.get()
            // Drawing at the rectangle's left/top centres the thumb on its tick.
            canvas.drawBitmap(sliderBitmap!!, sliderX.toFloat(), sliderY.toFloat(), null)
        } catch (ignored: Throwable) { }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        loadBitmap()
        sliderList.clear()
        // Made clickable so super.onTouchEvent handles downs that miss the thumb.
        isClickable = true
        paddingX = WwUtil.dip2px(50f)
        paddingY = WwUtil.dip2px(0f)
        val viewWidth = width
        val viewHeight = height
        // With paddingY at 0dp, midY is simply half the view height.
        midY = paddingY + viewHeight / 2
        sliderWidth = (viewWidth - paddingX * 2) / (maxSliderNum - 1)
        val sliderBitmap = soFoBitmap!!.get()
        for (i in 0 until maxSliderNum) {
            val sliderRect = SliderRect()
            // With paddingX 150, spacing 140 and a 60px-wide bitmap, step 2 spans 400..460.
            sliderRect.left = paddingX + sliderWidth * i - sliderBitmap!!.width / 2
            sliderRect.top = midY - sliderBitmap.height / 2
            sliderRect.right = paddingX + sliderWidth * i + sliderBitmap.width / 2
            sliderRect.bottom = midY + sliderBitmap.height / 2
            sliderList.add(sliderRect)
        }

        // Restores the committed step, so a half-finished drag position is dropped on relayout.
        sliderIndex = permSliderIndex
        sliderX = sliderList[sliderIndex].left
        sliderY = sliderList[sliderIndex].top
        invalidate()
    }
}
