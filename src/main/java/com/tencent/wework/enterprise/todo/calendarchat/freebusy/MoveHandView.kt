/*
 * Implements a draggable time block for a free/busy grid. On ACTION_DOWN, the point where the
 * finger lands on the hand image picks a drag mode: stretch the top, stretch the bottom, or move
 * the whole block. Later move and up events turn the vertical finger offset into a new
 * MoveHandLocation. Each new location is aligned by FreeBusyLocationUtil, stored as the current
 * one and reported to the TransferListener. Touches are ignored until setMoveLocation supplies a
 * location. updateTimeLabels formats the start and end labels and records the duration that
 * durationTime exposes.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.content.Context
import android.text.format.DateFormat
import android.text.format.Time
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.Colors
import unnamed.DateUtil
import unnamed.DateUtil3
import unnamed.Dimens
import unnamed.Drawables
import unnamed.FreeBusyConfig
import unnamed.FreeBusyLocationUtil
import unnamed.Layouts
import unnamed.LogUtil
import unnamed.MoveHandLocation
import unnamed.Strings
import unnamed.TransferListener
import unnamed.ViewIds

class MoveHandView : RelativeLayout {
    /**
     * Raw screen Y at ACTION_DOWN; every later offset is the current rawY minus this value.
     */
    var downY: Float = 0F
    /**
     * The margins are snapshotted at ACTION_DOWN, so each move event recomputes from the gesture
     * start instead of adding up per-event deltas.
     */
    var downTopMargin: Int = 0
    var downBottomMargin: Int = 0
    private var moveLocation: MoveHandLocation? = null

    /**
     * Milliseconds, set only by updateTimeLabels; durationTime divides by 1000 using integers, so
     * 5,400,000 ms becomes 5,400.
     */
    private var duration: Long = 0
    private var isAppointment: Boolean = false
    private var isForIndividual: Boolean = false
    private var isCrossDay: Boolean = false
    private var moveTimeListener: TransferListener? = null

    val durationTime: Long
        get() = duration / 1000

    constructor(context: Context) : super(context) { initView() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) { initView() }



    /**
     * Both stretch modes pin the opposite edge and derive the height from the fixed content
     * height. For example, with total 1000, downTop 200, downBottom 600 and offset -50, the top
     * becomes 150 and the height 1000 - 600 - 150 = 250. In this branch only height and
     * bottomMargin are assigned; the new top is used only to derive the height.
     */
    private fun updateLocation(offsetY: Float) {
        if (moveAction == MoveHandLocation.MOVE_ACTION_SCALE_UP) {
            // 缩放上提示：修改 top，底部不变
            val location: MoveHandLocation = MoveHandLocation(moveLocation!!)
            val locationTopMargin: Int = downTopMargin + offsetY.toInt()

            // Individual mode measures against the constant IDVD_CONTENT_TOTAL_HEIGHT and uses
            // snapped alignment; otherwise the total comes from the content-height dimension
            // resource.
            if (isForIndividual) {
                location.height = FreeBusyConfig.IDVD_CONTENT_TOTAL_HEIGHT - downBottomMargin - locationTopMargin
                location.bottomMargin = downBottomMargin
                FreeBusyLocationUtil.alignLocationSnapped(location, moveAction)
                moveLocation = location
            } else {
                location.height = WwUtil.getDimensionPixelSize(Dimens.contentHeight) - downBottomMargin - locationTopMargin
                location.bottomMargin = downBottomMargin
                FreeBusyLocationUtil.alignLocation(location, moveAction)
                moveLocation = location
            }
            LogUtil.log(TAG, "doLocation: downBottomMargin: " + downBottomMargin + "    location.height: " + location.height + "    location.topMargin: "
                           + location.topMargin)


            // The listener's boolean is false for the top handle and true for the bottom handle.
            moveTimeListener?.onActiveChanged(moveLocation!!, false)

        } else if (moveAction == MoveHandLocation.MOVE_ACTION_SCALE_DOWN) {
            // 缩放下提示：修改 bottom
            val location: MoveHandLocation = MoveHandLocation(moveLocation!!)
            // Despite its name, this is the new bottom margin. Dragging down by 40 from downBottom
            // 600 gives 560, and with downTop 200 and total 1000 the height is 1000 - 560 - 200 =
            // 240.
            val locationHeight: Int = downBottomMargin - offsetY.toInt()

            if (isForIndividual) {
                location.height = FreeBusyConfig.IDVD_CONTENT_TOTAL_HEIGHT - locationHeight - downTopMargin
                location.topMargin = downTopMargin
                FreeBusyLocationUtil.alignLocationSnapped(location, moveAction)
                moveLocation = location
            } else {
                location.height = WwUtil.getDimensionPixelSize(Dimens.contentHeight) - locationHeight - downTopMargin
                location.topMargin = downTopMargin
                FreeBusyLocationUtil.alignLocation(location, moveAction)
                moveLocation = location
            }

            moveTimeListener?.onActiveChanged(moveLocation!!, true)

        } else if (moveAction == MoveHandLocation.MOVE_ACTION_MOVE) {
            // 移动：改 top 和高度
            val location: MoveHandLocation = MoveHandLocation(moveLocation!!)
            // Only the top follows the finger. In group mode the height stays at the gesture-start
            // height, for example 1000 - 200 - 600 = 200 whatever the offset.
            location.topMargin = downTopMargin + offsetY.toInt()

            if (isForIndividual) {
                // Individual mode may trim the height when a cross-day block is dragged past
                // either end.
                location.height = computeHeightForIndividual(offsetY, location.topMargin)
                FreeBusyLocationUtil.alignLocationSnapped(location)
                moveLocation = location
            } else {
                location.height = WwUtil.getDimensionPixelSize(Dimens.contentHeight) - downTopMargin - downBottomMargin
                FreeBusyLocationUtil.alignLocation(location)
                moveLocation = location
            }
            LogUtil.log(TAG, "doLocation MOVE_ACTION_MOVE: downBottomMargin: " + downBottomMargin + "    downTopMargin: " + downTopMargin + "    offsetY: " + offsetY
                           + "    location.height: " + location.height + "    location.topMargin: " + location.topMargin)

            // A plain move reports the raw finger offset through onProgressUpdated rather than
            // onActiveChanged.
            moveTimeListener?.onProgressUpdated(moveLocation!!, offsetY)

        } else {
            // MOVE_ACTION_NONE, or any unknown mode, leaves the location unchanged and fires no
            // callback.
            LogUtil.log(TAG, " MoveHandLocation.MOVE_ACTION_NONE ")
        }
    }

    /**
     * Reassigned on every ACTION_DOWN; the initial value matters only if a move arrives before any
     * down.
     */
    private var moveAction: Int = MoveHandLocation.MOVE_ACTION_MOVE
    /**
     * Once a location is set, every event returns true without calling super, so child views
     * receive no touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        if (moveLocation == null) {
            LogUtil.log(TAG, "### moveHandLocation == null")

            return super.dispatchTouchEvent(ev)
        }

        // Raw screen coordinates keep the drag offset independent of where this view currently
        // sits.
        val upY: Float = ev.rawY
        val upX: Float = ev.rawX

        // Touch position relative to the top-left corner of the hand image, used to hit-test the
        // stretch zones.
        val eventX2 = ev.x - findViewById<ImageView>(ViewIds.freeBusyImg).x
        val eventY2 = ev.y - findViewById<ImageView>(ViewIds.freeBusyImg).y

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {

                LogUtil.log(TAG, "ACTION_DOWN X: ", upX, eventX2, findViewById<ImageView>(ViewIds.freeBusyImg).x, width, edgeWidth, findViewById<ImageView>(ViewIds.freeBusyImg).width)
                LogUtil.log(TAG, "ACTION_DOWN Y: ", upY, eventY2, findViewById<ImageView>(ViewIds.freeBusyImg).y, height, edgeHeight, findViewById<ImageView>(ViewIds.freeBusyImg).height)
                LogUtil.log(TAG, "ACTION_DOWN top: " + top + "  bottom: " + bottom + "  height: " + height)


                this.downY = upY
                val lp: FrameLayout.LayoutParams = this.layoutParams as FrameLayout.LayoutParams
                this.downTopMargin = if (this.moveLocation != null) moveLocation!!.topMargin else 0
                this.downBottomMargin = if (this.moveLocation != null) moveLocation!!.bottomMargin else 0
                // 进入快速预约开始滑动，不允许直接调整框框大小
                if (isAppointment) {
                    moveAction = MoveHandLocation.MOVE_ACTION_MOVE

                } else if (eventX2 >= 0 && eventX2 < edgeWidth &&
                           eventY2 < edgeHeight && canMoveViewScaleUp) { // 缩放上提示
                    moveAction = MoveHandLocation.MOVE_ACTION_SCALE_UP
                } else if (eventX2 > (findViewById<ImageView>(ViewIds.freeBusyImg).width - edgeWidth)
                        && (eventX2 < findViewById<ImageView>(ViewIds.freeBusyImg).width)
                        && (eventY2 > findViewById<ImageView>(ViewIds.freeBusyImg).height - edgeHeight)
                        && canMoveViewScaleDown) { // 缩放下提示
                    moveAction = MoveHandLocation.MOVE_ACTION_SCALE_DOWN
                } else if (canMoveViewMove) {
                    moveAction = MoveHandLocation.MOVE_ACTION_MOVE
                } else {
                    moveAction = MoveHandLocation.MOVE_ACTION_NONE
                }

                LogUtil.log(TAG, "moveAction: ", moveAction, isAppointment, canMoveViewMove)
            }
            // MOVE and UP apply the same offset from downY; other actions such as cancel leave the
            // location as it is.
            MotionEvent.ACTION_MOVE -> {
                updateLocation(upY - downY)
            }
            MotionEvent.ACTION_UP -> {
                updateLocation(upY - downY)
            }
        }
        return true
    }

    /**
     * Starts from the height at gesture start and changes it only for cross-day blocks. Dragging
     * down past the end trims the height to the space left: downTop 700, downBottom 100 gives
     * height 200, and an offset of +200 puts the top at 900, so the height becomes 100. Dragging
     * up past the top (topMargin <= 0) subtracts the overshoot: with height 200 and top -50, the
     * height becomes 150. Either result is raised to at least halfRowHeight.
     */
    fun computeHeightForIndividual(offsetY: Float, locationTopMargin: Int): Int {
        var originHeight: Int = FreeBusyConfig.IDVD_CONTENT_TOTAL_HEIGHT - downTopMargin - downBottomMargin
        LogUtil.log(TAG, "getLocationHeightAtMoveActionMoveForIndividual: offsetY: " + offsetY + "   originHeight: " + originHeight + " locationTopMargin: " + locationTopMargin + " IDVD_CONTENT_TOTAL_HEIGHT: " + FreeBusyConfig.IDVD_CONTENT_TOTAL_HEIGHT)
        if (isCrossDay) {
            if (offsetY > 0 && originHeight + locationTopMargin > FreeBusyConfig.IDVD_CONTENT_TOTAL_HEIGHT) {
                originHeight = (FreeBusyConfig.IDVD_CONTENT_TOTAL_HEIGHT) - locationTopMargin
                if (originHeight < FreeBusyConfig.halfRowHeight) {
                    originHeight = FreeBusyConfig.halfRowHeight
                }
            } else if (offsetY < 0 && locationTopMargin <= 0) {
                originHeight += locationTopMargin
                if (originHeight < FreeBusyConfig.halfRowHeight) {
                    originHeight = FreeBusyConfig.halfRowHeight
                }
            }
        }
        return originHeight
    }

    private val TAG: String = "MoveHandView"
    /**
     * These three flags are checked only when ACTION_DOWN picks the mode, and appointment mode
     * bypasses them.
     */
    var canMoveViewScaleUp: Boolean = true
    var canMoveViewScaleDown: Boolean = true
    var canMoveViewMove: Boolean = true
    /**
     * Inflates the layout into this view and turns off clipping so children may draw outside its
     * bounds. It also fills the parent with MATCH_PARENT layout params.
     */
    private fun initView() {
        View.inflate(context, Layouts.viewMoveHand, this)
        clipChildren = false
        clipToPadding = false
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        setLayoutParams(layoutParams)

        // For one specific device model, a negative bottom margin of 8 dp pushes the bottom time
        // label down.
        if (WwUtil.getDeviceModel() == "SHARK MBU-A0") {
            val tv: TextView = findViewById<TextView>(ViewIds.bottomTimeTxt)
            val lp = tv.layoutParams
            if (lp is RelativeLayout.LayoutParams) {
                lp.bottomMargin = -WwUtil.dip2px(8f)
                tv.setLayoutParams(lp)
            }
        }
    }

    /**
     * Switches between the selected and normal looks by swapping the image, background, text,
     * colours and selected state of the child views together.
     */
    fun updateBusyStyle(isAppointment: Boolean) {
        if (isAppointment) {
            findViewById<ImageView>(ViewIds.freeBusyImg).setImageDrawable(WwUtil.getDrawable(Drawables.moveHandSelected))
            findViewById<RelativeLayout>(ViewIds.contentRl).background = WwUtil.getDrawable(Drawables.contentBgSelected)
            findViewById<TextView>(ViewIds.busyTxt).text = WwUtil.getString(Strings.busyTxtSelected)
            findViewById<TextView>(ViewIds.topTimeTxt).setTextColor(WwUtil.getColor(Colors.timeTextSelected))
            findViewById<TextView>(ViewIds.bottomTimeTxt).setTextColor(WwUtil.getColor(Colors.timeTextSelected))
            findViewById<TextView>(ViewIds.busyTxt).setSelected(true)
            findViewById<ImageView>(ViewIds.busyImg).setSelected(true)
            findViewById<TextView>(ViewIds.busyTxt).setBackgroundColor(WwUtil.getColor(Colors.timeTextSelected))
        } else {
            findViewById<ImageView>(ViewIds.freeBusyImg).setImageDrawable(WwUtil.getDrawable(Drawables.moveHandNormal))
            findViewById<RelativeLayout>(ViewIds.contentRl).background = WwUtil.getDrawable(Drawables.contentBgNormal)
            findViewById<TextView>(ViewIds.busyTxt).text = WwUtil.getString(Strings.busyTxtNormal)
            findViewById<TextView>(ViewIds.topTimeTxt).setTextColor(WwUtil.getColor(Colors.timeTextNormal))
            findViewById<TextView>(ViewIds.bottomTimeTxt).setTextColor(WwUtil.getColor(Colors.timeTextNormal))
            findViewById<TextView>(ViewIds.busyTxt).setSelected(false)
            findViewById<ImageView>(ViewIds.busyImg).setSelected(false)
            findViewById<TextView>(ViewIds.busyTxt).setBackgroundColor(WwUtil.getColor(Colors.timeTextNormal))
        }
    }

    /**
     * Read once when the view is created, so a later change to the system 12/24-hour setting does
     * not reach existing instances.
     */
    private var is24Hour: Boolean = DateFormat.is24HourFormat(WwUtil.appContext)

    /**
     * @param timestamp 时间戳(秒)
     * @param durationWithSeconds 时长(秒)
     */
    fun updateTimeLabels(timestamp: Long, durationWithSeconds: Int) {
        // 0 点开始显示为 00:mm，结束于 0 点整显示为 24:00 或 12:00
        val duration: Long
        val millisecond: Long = timestamp * 1000
        val t = Time()
        t.set(millisecond)

        if (t.hour == 0) {
            findViewById<TextView>(ViewIds.topTimeTxt).text = String.format("%1$02d:%2$02d", 0, t.minute)
        } else {
            findViewById<TextView>(ViewIds.topTimeTxt).text = DateUtil3.formatTime(if (is24Hour) "HH:mm" else "hh:mm", millisecond)
        }

        if (durationWithSeconds > 0) {
            // Multiplying by 1000L widens to Long before the multiplication, so large second
            // counts cannot overflow Int.
            duration = durationWithSeconds * 1000L
        } else {
            duration = 60 * 60 * 1000L
        }

        this.duration = duration

        t.set(millisecond + duration)
        if (t.hour == 0 && t.minute == 0) {
            val label: String = String.format("%1$02d:%2$02d", if (is24Hour) 24 else 12, 0)
            findViewById<TextView>(ViewIds.bottomTimeTxt).text = label
        } else {
            val format: String = if (is24Hour) "HH:mm" else "hh:mm"
            findViewById<TextView>(ViewIds.bottomTimeTxt).text = DateUtil3.formatTime(format, millisecond + this.duration)
        }
    }

    /**
     * Touch handling stays inert until this is called with a location.
     */
    fun setMoveLocation(location: MoveHandLocation) {
        this.moveLocation = location
    }

    /**
     * Appointment mode shows the content block and hides the hand image; normal mode does the
     * reverse.
     */
    fun setIsAppointment(isAppointment: Boolean) {
        this.isAppointment = isAppointment

        if (isAppointment) {
            findViewById<ImageView>(ViewIds.freeBusyImg).visibility = GONE
            findViewById<RelativeLayout>(ViewIds.contentRl).visibility = VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.freeBusyImg).visibility = VISIBLE
            findViewById<RelativeLayout>(ViewIds.contentRl).visibility = GONE
        }
    }

    fun setIsForIndividual(isIndividual: Boolean) {
        this.isForIndividual = isIndividual
    }

    fun setIsCrossDay(isCrossDay: Boolean) {
        this.isCrossDay = isCrossDay
    }

    fun setMoveTimeLisener(listener: TransferListener) {
        this.moveTimeListener = listener
    }

    /**
     * The edge-zone sizes are converted from dp to pixels once, when the class is first used.
     */
    companion object {
        private val edgeWidth = WwUtil.dip2px(160f)
        private val edgeHeight = WwUtil.dip2px(24f)
        val screenHeight = WwUtil.getDimensionPixelSize(Dimens.screenHeight)
        val totalHeight = FreeBusyConfig.quarterRowHeight
    }

}
