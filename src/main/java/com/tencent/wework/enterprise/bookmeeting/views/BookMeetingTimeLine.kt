/*
 * Draws a horizontal booking bar for a room, split into sectionCount equal slots. setBookings
 * stores the bookings and marks their slots in type, while the other setters only store a value
 * and invalidate. onDraw rebuilds the slot rectangles through updateRects whenever the measured
 * size changes, then paints in layers: background, booking spans, the fill up to selectedIndex,
 * borders and dividers, the timeSection outline, and the selectInfo highlight last. A listener set
 * with setOnRectsUpdate receives the rects array after each rebuild, so it can map positions to
 * slots.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingInfoSimple
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection
import unnamed.AccountProvider
import unnamed.DimenRes
import unnamed.Logger
import unnamed.MeetingTimeSlots
import unnamed.ResourceIds

class BookMeetingTimeLine : View {
    private val sectionCount: Int = MeetingTimeSlots.slotCount

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    private var bookings: List<BookMeetingInfoSimple> = mutableListOf()
    private var selectedIndex: Int = -1
    private var timeSection: TimeSection? = null
    private var selectInfo: SelectInfo? = null
    private var onRectsUpdate: ((Array<RectF>) -> Unit)? = null

    /**
     * All three arrays have sectionCount + 1 entries, so a slot index equal to sectionCount stays
     * in range.
     */
    private val type = Array<Int>(sectionCount + 1) { 0 }
    /**
     * Scratch marks that onDraw clears on every pass and uses to record which slots a booking
     * already covered.
     */
    private val selectedFlags = Array(sectionCount + 1) { false }
    private val rects = Array(sectionCount + 1) { RectF() }

    constructor(ctx: Context) : super(ctx) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        init()
    }

    fun init() {
    }

    fun setBookings(models: List<BookMeetingInfoSimple>) {
        bookings = models
        // Clears every entry first, so slots of bookings no longer in the list do not stay marked.
        for (index in 0..sectionCount) {
            type[index] = 0
        }
        models.forEach { model ->
            for (index in model.ts.from..model.ts.to) {
                type[index] = 1
            }
        }
        invalidate()
    }

    fun setTimeSection(section: TimeSection?) {
        timeSection = section
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        invalidate()
    }

    /**
     * Returns the backing array itself, so a later setBookings call changes what the caller
     * already holds.
     */
    fun getType(): Array<Int> {
        return type
    }

    fun updateRects() {
        // The border width is taken off so the right border fits. For example, with sectionCount
        // 4, viewWidth 402 and a border of 2, innerWidth is 400 and slot 1 spans 100 to 200.
        val innerWidth = viewWidth - WwUtil.getDimension(DimenRes.timeLineBorderWidth)
        for (index in 0 until sectionCount) {
            val rect = rects[index]
            rect.left = (1f * index / sectionCount) * innerWidth
            rect.top = 0f

            rect.right = (1f * (index + 1) / sectionCount) * innerWidth
            rect.bottom = viewHeight
        }
        // Runs synchronously from onDraw, and only when the size has changed.
        onRectsUpdate?.invoke(rects)
    }

    fun getOnRectsUpdate(): ((Array<RectF>) -> Unit)? {
        return onRectsUpdate
    }

    fun setOnRectsUpdate(listener: ((Array<RectF>) -> Unit)?) {
        onRectsUpdate = listener
    }

    fun setSelectInfo(info: SelectInfo?) {
        selectInfo = info
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas ?: return

        // Before layout the size is zero, so nothing is drawn and the rects stay unset.
        if (measuredWidth == 0 || measuredHeight == 0) {
            return
        }

        // Rects are rebuilt only when the measured size differs from the cached one, not on every
        // frame.
        if (measuredWidth.toFloat() != viewWidth || measuredHeight.toFloat() != viewHeight) {
            Logger.log("BookMeetingTimeLine", "update WH,${viewWidth}|${viewHeight} to ${measuredWidth.toFloat()}|${measuredHeight.toFloat()}")
            viewWidth = measuredWidth.toFloat()
            viewHeight = measuredHeight.toFloat()
            updateRects()
        }

        for (index in selectedFlags.indices) {
            selectedFlags[index] = false
        }

        val paint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 0f
        }

        paint.color = WwUtil.getColor(ResourceIds.timeLineBackground)
        canvas.drawRect(0f, 0f, viewWidth, viewHeight, paint)

        bookings.forEach { model ->
            // finished bookings up to the selected index are drawn as occupied, others by owner
            if ((model.status == 2 || model.status == 3) && model.ts.to <= selectedIndex) {
                paint.color = WwUtil.getColor(ResourceIds.timeLineOccupied)
            } else if (model.userId == AccountProvider.get().getCurrentVid()) {
                paint.color = WwUtil.getColor(ResourceIds.timeLineMine)
            } else {
                paint.color = WwUtil.getColor(ResourceIds.timeLineOccupied)
            }
            // The span runs from the left edge of the first slot to the right edge of the last
            // one, as a single rectangle.
            canvas.drawRect(rects[model.ts.from].left, 0f, rects[model.ts.to].right, viewHeight, paint)
            for (index in model.ts.from..model.ts.to) {
                selectedFlags[index] = true
            }
        }

        paint.color = WwUtil.getColor(ResourceIds.timeLineOccupied)
        if (selectedIndex >= 0) {
            // With selectedIndex 3, slots 0 through 3 are filled, except slots a booking already
            // painted, which keep their booking color.
            for (index in 0..selectedIndex) {
                if (!selectedFlags[index]) {
                    canvas.drawRect(rects[index].left, 0f, rects[index].right, viewHeight, paint)
                    selectedFlags[index] = true
                }
            }
        }

        paint.color = WwUtil.getColor(ResourceIds.timeLineDivider)
        val borderWidth = WwUtil.getDimension(DimenRes.timeLineBorderWidth).toFloat()

        // top & bottom border.
        canvas.drawRect(0f, 0f, viewWidth, borderWidth, paint)
        canvas.drawRect(0f, viewHeight - borderWidth, viewWidth, viewHeight, paint)

        // right border.
        canvas.drawRect(viewWidth - borderWidth, 0f, viewWidth, viewHeight, paint)

        // vertical dividers at every other section.
        for (index in 0 until sectionCount) {
            // Index 0 has a left edge of 0, so its divider also serves as the left border.
            if (index % 2 == 0) {
                canvas.drawRect(rects[index].left, 0f, rects[index].left + borderWidth, viewHeight, paint)
            }
        }

        val resId = ResourceIds.timeLineSelectedBorder
        paint.color = WwUtil.getColor(resId)
        timeSection?.let { timeSection ->
            var left = rects[timeSection.from].left
            // The right stroke sits just past the last slot's right edge. For the final slot that
            // edge is innerWidth, so right equals viewWidth and the stroke lands on the outer
            // right border.
            var right = rects[timeSection.to].right + borderWidth
            canvas.drawRect(left, 0f, right, borderWidth, paint)
            canvas.drawRect(left, viewHeight - borderWidth, right, viewHeight, paint)
            canvas.drawRect(left, 0f, left + borderWidth, viewHeight, paint)
            canvas.drawRect(right - borderWidth, 0f, right, viewHeight, paint)
        }

        // Drawn last, so this highlight covers the bookings, dividers and any timeSection outline
        // underneath.
        selectInfo?.let { selectedTimeSection ->
            var left = rects[selectedTimeSection.timeSection.from].left
            var right = rects[selectedTimeSection.timeSection.to].right + borderWidth

            // The fill is opaque as far as this code sets it, so it hides the booking colors
            // inside the chosen range.
            paint.color = WwUtil.getColor(ResourceIds.timeLineSelectedFill)
            canvas.drawRect(left, 0f, right, viewHeight, paint)

            // The outline reuses the same border color as the timeSection outline.
            paint.color = WwUtil.getColor(resId)
            canvas.drawRect(left, 0f, right, borderWidth, paint)
            canvas.drawRect(left, viewHeight - borderWidth, right, viewHeight, paint)
            canvas.drawRect(left, 0f, left + borderWidth, viewHeight, paint)
            canvas.drawRect(right - borderWidth, 0f, right, viewHeight, paint)
        }
    }
}
