/*
 * Draws a fixed-height vertical grid of equal time slots for one room, painting booked ranges,
 * elapsed slots, an outlined time section and a filled selection, and maps taps back to slot
 * indices. Callers push state through updateBookInfo, currentPosition, timeSection and selectInfo.
 * Each of these invalidates, and onDraw then repaints everything from the shared per-slot arrays
 * slotTypes, names, slotInfos and slotRects. slotTypes also decides whether a tap reaches onClick.
 * slotRects is rebuilt in onDraw when the measured size changes, and display names load
 * asynchronously and trigger another redraw.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingInfoSimple
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection
import unnamed.AccountProvider
import unnamed.Dimens
import unnamed.GrabInfo
import unnamed.Logger
import unnamed.MeetingTimeSlots
import unnamed.SkinColors
import unnamed.Strings
import unnamed.TextColors
import unnamed.ToastUtil

class BookInRoomTimeLine : View {

    /**
     * Zero until the first onDraw with a measured size, so slotRects have zero width before then.
     */
    private var viewWidth = 0f

    var selectInfo: SelectInfo? = null
        set(value) {
            field = value
            invalidate()
        }

    var timeSection: TimeSection? = null
        set(value) {
            field = value
            invalidate()
        }

    private var gestureDetector: GestureDetector? = null

    private var clickListener: ((position: Int) -> Unit)? = null
    private val slotCount = MeetingTimeSlots.slotCount
    private var strokeWidth: Float = WwUtil.getDimension(Dimens.timelineLineWidth).toFloat()
    private var rowHeight = WwUtil.getDimension(Dimens.timelineRowHeight)
    /**
     * Every slot takes one row plus one grid line, and one closing line is added. For example
     * rowHeight 48, strokeWidth 1 and 24 slots give 49 × 24 + 1 = 1177 px, the height onMeasure
     * always reports.
     */
    private var totalHeight = (rowHeight + strokeWidth) * slotCount + strokeWidth

    // 0: the slot can be booked, 1: it can't
    private val slotTypes = Array(slotCount + 1) { 0 }
    /**
     * Scratch flags cleared at the start of every onDraw, marking slots already painted by a
     * booking so the elapsed-slot pass skips them.
     */
    private val slotDrawn = Array(slotCount + 1) { false }

    private var bookings: ArrayList<BookMeetingInfoSimple> = ArrayList()

    /**
     * Indexed by each booking's start slot; an entry stays empty until the name lookup returns,
     * and onDraw draws no text for an empty entry.
     */
    private var names: Array<String> = Array(slotCount + 1) { "" }

    var onClick: ((position: Int) -> Unit)?
        set(value) {
            clickListener = value
        }
        get() = clickListener

    /**
     * Returns the live array, not a copy, so callers see later changes made by updateBookInfo and
     * currentPosition.
     */
    val type get() = slotTypes

    private var rectsUpdateListener: ((Array<RectF>) -> Unit)? = null

    var onRectsUpdate: ((Array<RectF>) -> Unit)?
        set(value) {
            rectsUpdateListener = value
        }
        get() = rectsUpdateListener

    /**
     * Sized slotCount + 1 like the other per-slot arrays; the extra rect at index slotCount starts
     * at the bottom grid line, so only its first strokeWidth pixels fall inside totalHeight.
     */
    val slotRects = Array(slotCount + 1) { RectF() }

    constructor(mContext: Context) : super(mContext) {
    }

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {}

    constructor(
        mContext: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(mContext, attrs, defStyleAttr) {
    }

    /**
     * With no primary constructor, this block runs after the super call of whichever secondary
     * constructor is used.
     */
    init {
        initGestureDetector()
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (e == null) return false
                // Truncating division by the row pitch gives the slot index; with pitch 49, y =
                // 120 gives 2. A tap on the bottom grid line gives slotCount, which the slotCount
                // + 1 sized arrays still cover.
                val position = ((e.y) / (strokeWidth + rowHeight)).toInt()
                Logger.log("BookMeetingTimeLine", "onSingleTapUp:${e.x} | {${e.y}} | position:${position}")
                // Only bookable slots (type 0) reach the listener and consume the tap. A blocked
                // slot at or before currentPosition shows the past-slot toast, and a blocked
                // future slot is ignored silently.
                return if (type[position] == 0) {
                    clickListener?.invoke(position)
                    true
                } else {
                    if (position <= currentPosition) {
                        ToastUtil.show(Strings.pastSlotTip, 0)
                    }
                    false
                }
            }

            // Returning true here lets the detector keep receiving the gesture and later report
            // onSingleTapUp.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }
        })
    }

    /**
     * Checks only indexes below slotCount; the trailing entry is never considered.
     */
    fun isFullyBooked(): Boolean {
        for (i in 0 until slotCount) {
            if (slotTypes[i] == 0) return false
        }
        return true
    }

    /**
     * Replaces the booking list and sets slotTypes across each booking's range; slots outside
     * every range keep their previous value.
     */
    fun updateBookInfo(newBookings: List<BookMeetingInfoSimple>, needUpdateName: Boolean) {
        bookings.clear()
        val timeMap = hashMapOf<Int, BookMeetingInfoSimple>()
        newBookings.forEach {
            // A later booking with the same start slot is kept only if the mapped one has a
            // non-zero status. A status 1 booking at slot 4 followed by another keeps both and
            // maps the later one, while a status 0 booking drops later duplicates.
            val simple = timeMap[it.ts.from]
            if (simple == null || simple.status != 0) {
                bookings.add(it)
                timeMap[it.ts.from] = it
            }
        }
        if (needUpdateName){
            BookMeetingRoomInfo.fillGrabInfos(bookings, slotInfos)
        }
        bookings.forEach {
            for (i in it.ts.from..it.ts.to) {
                // The whole range takes the grab flag of its start slot: grabbable bookings stay
                // tappable (0), the rest become blocked (1).
                slotTypes[i] = if (slotInfos[it.ts.from].canGrab) {
                    0
                } else {
                    1
                }
            }

            Logger.log("BookMeetingTimeLine", "update name ${it.userId}")
            // The callback may run later; it then writes the name at the booking's start slot and
            // redraws.
            BookMeetingUtils.loadUserDisplayName(it.userId) { name ->
                names[it.ts.from] = name
                invalidate()
            }
        }
        invalidate()
    }

    /**
     * Index of the last elapsed slot, with −1 meaning none. Setting it re-derives slotTypes for
     * slots 0..value from slotInfos.
     */
    var currentPosition = -1
        set(value) {
            field = value
            if (value >= 0) {
                for (i in 0..value) {
                    slotTypes[i] = if (slotInfos[i].canGrab) {
                        0
                    } else {
                        1
                    }
                }
            }
            invalidate()
        }

    /**
     * Height left unpainted at the foot of each booking block, so the background shows between
     * back-to-back bookings.
     */
    private var rectGap = 2f

    /**
     * Defaults to not grabbable, empty description and zero width. It is read by the tap gate, the
     * booking range marking and the description placement.
     */
    private var slotInfos: Array<GrabInfo> = Array(slotCount + 1) { GrabInfo("", 0, false) }


    /**
     * Lays out each slot as a full-width band starting at pitch × i; with pitch 49, slot 3 spans
     * 147 to 196.
     */
    private fun updateRects() {
        for (i in 0..slotCount) {
            slotRects[i].apply {
                left = 0f
                top = (strokeWidth + rowHeight) * i
                right = viewWidth
                bottom = (strokeWidth + rowHeight) * (i + 1)

                // Called from inside the loop, once per slot, each time with the same shared
                // array.
                rectsUpdateListener?.invoke(slotRects)
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        Logger.log("BookMeetingTimeLine", "onDraw ${measuredWidth},${measuredHeight},$canvas")

        if (canvas == null || measuredWidth == 0 || measuredHeight == 0) {
            return
        }

        // Rects depend only on viewWidth and the fixed pitch, so they are recomputed when the
        // measured size differs from the cached width or totalHeight.
        if (measuredWidth.toFloat() != viewWidth || measuredHeight.toFloat() != totalHeight) {
            Logger.log(
                "BookMeetingTimeLine",
                "update WH,$viewWidth|$totalHeight to ${measuredWidth.toFloat()}|$totalHeight"
            )
            viewWidth = measuredWidth.toFloat()
            updateRects()
        }
        for (i in slotDrawn.indices) {
            slotDrawn[i] = false
        }

        // Layers are drawn in order, each covering the ones before: background, bookings, elapsed
        // slots, grid, section outline, then selection.
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0F
        paint.color = WwUtil.getColor(SkinColors.timelineBackground)

        canvas.drawRect(0f, 0f, viewWidth, totalHeight, paint)

        val tp = TextPaint(Paint.ANTI_ALIAS_FLAG)
        tp.style = Paint.Style.FILL
        tp.strokeWidth = 10F
        tp.textSize = WwUtil.getDimension(Dimens.timelineTextSize).toFloat()
        tp.color = WwUtil.getContextColor(context, TextColors.bookingTextColor)

        val fontMetrices = tp.fontMetrics
        val bottomAndTop = fontMetrices.bottom - fontMetrices.top
        // Adding this to a slot's centerY centres the text vertically. For example, top −40 and
        // bottom 10 give 50 / 2 − 10 = 15, so the baseline sits 15 px below the centre.
        val baseLine = bottomAndTop / 2.toFloat() - fontMetrices.bottom

        bookings.forEach {
            // Reset for each booking because the description step switches tp to the description
            // colour.
            tp.color = WwUtil.getContextColor(context, TextColors.bookingTextColor)
            // Status 2 or 3 bookings ending at or before currentPosition get the plain booked
            // colour and no text. Any other booking uses myBookingColor when it belongs to the
            // current account and bookedColor otherwise.
            val isExpiredAndSelect = (it.status == 2 || it.status == 3) &&
                it.ts.to <= currentPosition
            if (!isExpiredAndSelect) {
                if (it.userId == AccountProvider.get().getCurrentVid()) {
                    paint.color = WwUtil.getColor(SkinColors.myBookingColor)
                } else {
                    paint.color = WwUtil.getColor(SkinColors.bookedColor)
                }
            } else {
                paint.color = WwUtil.getColor(SkinColors.bookedColor)
            }
            // The block runs from the top of the start slot to rectGap above the bottom of the end
            // slot.
            val start = it.ts.from
            val end = it.ts.to
            canvas.drawRect(
                0f,
                slotRects[start].top,
                viewWidth,
                slotRects[end].bottom - rectGap,
                paint
            )

            val baseY = baseLine + slotRects[start].centerY()

            if (!isExpiredAndSelect && names[it.ts.from].isNotEmpty()) {
                val text: String
                var desc = ""
                var descStartX = 0f
                // Text starts at x = 16 and keeps a 16 px margin on the right.
                var maxWidth = viewWidth - 16 * 2
                if (it.status != 2 && it.status != 3) {
                    text = WwUtil.getString(Strings.bookedByFormat, names[it.ts.from])
                    val description = slotInfos[it.ts.from].desc
                    if (!description.isNullOrEmpty()) {
                        desc = description
                        // The description is right-aligned 16 px from the edge using the width
                        // stored in slotInfos, and the main text must end 32 px before it. For
                        // example, viewWidth 600 and width 100 give descStartX 484 and maxWidth
                        // 452.
                        descStartX = viewWidth - 16 - slotInfos[it.ts.from].width
                        maxWidth = descStartX - 16 * 2
                    }
                } else {
                    text = WwUtil.getString(Strings.closedBookingFormat, names[it.ts.from])
                }

                val ellipsizeText = TextUtils.ellipsize(
                    text,
                    tp,
                    maxWidth,
                    TextUtils.TruncateAt.MIDDLE
                ).toString()
                canvas.drawText(
                    ellipsizeText,
                    16f,
                    baseY,
                    tp
                )

                if (!TextUtils.isEmpty(desc)) {
                    tp.color = WwUtil.getContextColor(context, TextColors.bookingDescColor)
                    canvas.drawText(
                        desc,
                        descStartX,
                        baseY,
                        tp
                    )
                }
            }
            // Marked so the elapsed-slot pass below does not paint over this block and its text.
            for (i in start..end) {
                slotDrawn[i] = true
            }
        }

        paint.color = WwUtil.getColor(SkinColors.bookedColor)
        // Elapsed slots without a booking get a full-height fill in the booked colour; with
        // currentPosition −1 this pass is skipped.
        if (currentPosition >= 0) {
            for (i in 0..currentPosition) {
                if (!slotDrawn[i]) {
                    canvas.drawRect(
                        0f,
                        slotRects[i].top,
                        viewWidth,
                        slotRects[i].bottom,
                        paint
                    )
                    slotDrawn[i] = true
                }
            }

        }

        paint.color = WwUtil.getColor(SkinColors.gridLineColor)

        canvas.drawRect(0f, 0f, strokeWidth, totalHeight, paint)  // 左边框
        canvas.drawRect(viewWidth - strokeWidth, 0f, viewWidth, totalHeight, paint)  //右边框
        canvas.drawRect(
            0f,
            totalHeight - strokeWidth,
            viewWidth,
            totalHeight,
            paint
        )//下边框

        val effect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
        val paintBlackDash = Paint()
        paintBlackDash.color = WwUtil.getColor(SkinColors.gridLineColor)
        paintBlackDash.style = Paint.Style.STROKE
        paintBlackDash.strokeWidth = strokeWidth
        val path = Path()
        paintBlackDash.pathEffect = effect

        //均分顶边虚线, 用于间隔
        for (count in 0 until slotCount) {
            // Odd-index slot tops get a dashed line over the stroke just above the top; even-index
            // tops, including index 0, get a solid band one stroke thick. Even boundaries line up
            // with BookInRoomTimeShow's labels, which use the same pitch.
            if (count % 2 == 1) {
                path.moveTo(0f, slotRects[count].top - strokeWidth / 2)
                path.lineTo(viewWidth, slotRects[count].top - strokeWidth / 2)
                canvas.drawPath(path, paintBlackDash)
            } else {
                canvas.drawRect(
                    0f,
                    slotRects[count].top,
                    viewWidth,
                    slotRects[count].top + strokeWidth,
                    paint
                )
            }
        }

        paint.color = WwUtil.getColor(SkinColors.sectionBorderColor)

        // The bottom edge extends one stroke past the last slot so the outline sits on the
        // following grid line; the selection below uses the same rule.
        timeSection?.let {
            val top = slotRects[it.from].top
            val bottom = slotRects[it.to].bottom + strokeWidth
            canvas.drawRect(
                0f,
                top,
                viewWidth,
                top + strokeWidth,
                paint
            )  // 上边框
            canvas.drawRect(
                0f,
                bottom - strokeWidth,
                viewWidth,
                bottom,
                paint
            )  //下边框
            canvas.drawRect(
                0f,
                top,
                strokeWidth,
                bottom,
                paint
            )  // 左边框
            canvas.drawRect(
                viewWidth - strokeWidth,
                top,
                viewWidth,
                bottom,
                paint
            )  //右边框
        }

        // The selection fill covers bookings and grid lines in its range, then gets the same
        // outline as timeSection.
        selectInfo?.let { info ->
            val top = slotRects[info.timeSection.from].top
            val bottom = slotRects[info.timeSection.to].bottom + strokeWidth
            paint.color = WwUtil.getColor(SkinColors.selectionColor)
            canvas.drawRect(
                0f,
                top,
                viewWidth,
                bottom,
                paint
            )

            paint.color = WwUtil.getColor(SkinColors.sectionBorderColor)
            canvas.drawRect(
                0f,
                top,
                viewWidth,
                top + strokeWidth,
                paint
            )  // 上边框
            canvas.drawRect(
                0f,
                bottom - strokeWidth,
                viewWidth,
                bottom,
                paint
            )  //下边框
            canvas.drawRect(
                0f,
                top,
                strokeWidth,
                bottom,
                paint
            )  // 左边框
            canvas.drawRect(
                viewWidth - strokeWidth,
                top,
                viewWidth,
                bottom,
                paint
            )  //右边框
        }

    }

    /**
     * Width follows the parent's spec; height is always totalHeight truncated to an int, whatever
     * the spec asks.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), totalHeight.toInt()
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When the detector exists, every event goes to it and its result decides whether this
        // view keeps the gesture.
        gestureDetector?.let {
            return it.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }
}
