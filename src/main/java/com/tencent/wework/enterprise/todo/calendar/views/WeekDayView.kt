/*
 * Renders one day row of a calendar week: a header with the weekday, day number, month label and
 * holiday label, and a horizontal RecyclerView of that day's schedules. setData binds all of it,
 * sorts the schedules, picks a scroll position and attaches scroll and click listeners. The
 * right-side layout works as an overflow hint. initSlideBar decides whether it can show at all,
 * and updateRightLayoutAlpha fades it out as the last item comes fully into view. Scroll state is
 * shared through the single layoutManager and through the caller's DayInfoModel offset, which
 * lives longer than one bind.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.AttrIds
import unnamed.CalendarDataManager
import unnamed.CalendarListener
import unnamed.CalendarScheduleAdapter
import unnamed.CalendarTimeUtil
import unnamed.ColorIds
import unnamed.DayInfoModel
import unnamed.DayItemData
import unnamed.DrawableIds
import unnamed.HolidayLabelBinder
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ThreadUtil
import unnamed.ViewIds
import unnamed.WeekScheduleAdapter
import unnamed.WrapCalOccurrence
import unnamed.findScrollLocation
import unnamed.normalizeId

class WeekDayView : RelativeLayout {

    /**
     * Created once per view and reused by every setData call, which replaces its items.
     */
    private val adapter: WeekScheduleAdapter = WeekScheduleAdapter()

    /**
     * Shared by the RecyclerView, the scroll helpers and the visible-position queries;
     * setupRecyclerView makes it horizontal.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    companion object {

        // 头部高度
        private val headerHeight = WwUtil.dip2px(50f)

        // 底部高度
        private val footerHeight = WwUtil.dip2px(48f)

        // Screen width minus 59dp, computed once when the companion is initialized. initSlideBar
        // uses the same expression inline as its threshold.
        private val visibleWidthLimit = WwUtil.getScreenWidth() - WwUtil.dip2px(59f)

        init {
            WwUtil.getScreenHeight()
        }

        fun getVisibleWidthLimit(): Int {
            return visibleWidthLimit
        }
    }

    private val logTag = "WeekDayView"

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        initView()
    }

    /**
     * Returns the visible window frame height minus header and footer, e.g. 2000 - 150 - 144 =
     * 1706 px. Returns 0 when the context is not an Activity.
     */
    private fun getContentHeight(): Int {
        val frame = Rect()
        val ctx = context
        if (ctx is Activity) {
            ctx.window?.decorView?.getWindowVisibleDisplayFrame(frame)
            return frame.height() - footerHeight - headerHeight
        }
        return 0
    }

    /**
     * Hides the hint when there are no items or when (itemCount - 1) * 70dp fits within the width
     * limit. Example at density 1 on a 360dp screen: the limit is 301; 5 items give 280 and are
     * hidden, 6 items give 350 and fall through to the scroll-based fade.
     */
    private fun initSlideBar(itemCount: Int, dayItemData: DayItemData) {

        if (itemCount == 0 || (itemCount - 1) * WwUtil.dip2px(70f) < WwUtil.getScreenWidth() - WwUtil.dip2px(59f)) {
            // 未超出可视范围时直接隐藏
            findViewById<LinearLayout>(ViewIds.rightLayout).setAlphaValue(0f)

            Logger.info(
                this.logTag,
                "initSlideBar $itemCount    " + (dayItemData.dayDescData.monthName + "" + dayItemData.dayDescData.dayValue)
            )
        } else {
            // 如果超出可视范围, 那么更新alpha值
            val firstVisibleItemPos: Int = this.layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPos: Int = this.layoutManager.findLastVisibleItemPosition()

            // A negative position means nothing is laid out yet, so the alpha is left as is; the
            // bind and scroll callbacks call this again later.
            if (firstVisibleItemPos < 0) {
                return
            }

            updateRightLayoutAlpha(itemCount, lastVisibleItemPos)
        }
    }

    /**
     * Runs on the already sorted list, so the index matches adapter order. It returns 0 when the
     * list is empty or no id matches, which puts the first schedule at the start.
     */
    private fun findScheduleIndex(scheduleList: ArrayList<WrapCalOccurrence>): Int {
        if (scheduleList.isEmpty()) {
            return 0
        }

        for (value in scheduleList.withIndex()) {
            if (CalendarDataManager.getSelectedScheduleId() == scheduleList[value.index].occurrence.event.scheduleId.normalizeId()) {
                return value.index
            }
        }

        return 0
    }

    /**
     * Every constructor ends here. Width is MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
     * inflate must come before setupRecyclerView because that looks up the inflated RecyclerView.
     */
    private fun initView() {
        this.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
        this.setBackground(WwUtil.getDrawable(DrawableIds.weekDayBackground))
        inflate(context, LayoutIds.weekDayView, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        this.findViewById<RecyclerView>(ViewIds.recyclerView).setLayoutManager(this.layoutManager)
        this.findViewById<RecyclerView>(ViewIds.recyclerView).setAdapter(adapter)
    }

    private fun scrollToPosition(position: Int) {
        // An offset of 0 puts the item's leading edge at the start of the list.
        this.layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Any value below 0.1 also sets GONE, so a nearly transparent hint takes no space or clicks;
     * 0.05 gives GONE, 0.5 gives VISIBLE.
     */
    fun View.setAlphaValue(value: Float) {
        this.setAlpha(value)
        this.setVisibility(if (value < 0.1f) View.GONE else View.VISIBLE)
    }

    fun setData(
        showMonthName: Boolean,
        scheduleList: ArrayList<WrapCalOccurrence>,
        dayItemData: DayItemData,
        selectedPos: Int,
        dayInfoModel: DayInfoModel,
        listener: CalendarListener?
    ) {
        Logger.info(logTag, "setData: ", dayItemData.dayDescData, dayInfoModel.offset, showMonthName)

        // 显示节假日标签
        val textView = findViewById<ConfigurableTextView>(ViewIds.vacationTxt)
        HolidayLabelBinder.bindHolidayLabel(textView, CalendarTimeUtil.getDayStartMillis(dayItemData.dayPos))

        // 每月一号显示月份
        if (dayItemData.dayDescData.dayValue == 1) {
            this.findViewById<TextView>(ViewIds.monthTxt)
                .setText(dayItemData.dayDescData.monthName)
            this.findViewById<TextView>(ViewIds.monthTxt).setVisibility(View.VISIBLE)
        } else {
            this.findViewById<TextView>(ViewIds.monthTxt).setVisibility(View.GONE)
        }

        // Only alpha changes here, so the visibility chosen above stays; setMonthTxtAlpha can
        // change this alpha later.
        if (showMonthName) {
            // 外部控制月份显示情况
            this.findViewById<TextView>(ViewIds.monthTxt).alpha = 0f
        } else {
            this.findViewById<TextView>(ViewIds.monthTxt).alpha = 1f
        }

        // 高亮选择的
        if (selectedPos == dayItemData.dayPos) {
            this.findViewById<TextView>(ViewIds.weekdayTxt)
                .setTextColor(WwUtil.getColor(ColorIds.selectedDayText))
            this.findViewById<TextView>(ViewIds.sonarDayTxt)
                .setTextColor(WwUtil.getColor(ColorIds.selectedDayText))
        } else {
            this.findViewById<TextView>(ViewIds.weekdayTxt).setTextColor(
                WwUtil.getAttrColor(context, AttrIds.dayTextColor)
            )
            this.findViewById<TextView>(ViewIds.sonarDayTxt).setTextColor(
                WwUtil.getAttrColor(context, AttrIds.dayTextColor)
            )
        }

        this.findViewById<TextView>(ViewIds.sonarDayTxt).setText(dayItemData.dayDescData.dayValue.toString())
        this.findViewById<TextView>(ViewIds.weekdayTxt)
            .setText(WwUtil.getString(dayItemData.dayDescData.weekDayResId))

        // Sorts the caller's list in place. This must happen before setItems and findScheduleIndex
        // so positions agree.
        scheduleList.sortWith(CalendarScheduleAdapter.scheduleComparator)

        adapter.setItems(scheduleList, dayItemData.dayPos)
        adapter.setClickListener(listener)
        adapter.notifyDataSetChanged()

        // A positive saved pixel offset takes precedence; otherwise findScrollLocation supplies an
        // item position. The scrollToPosition call at the end of setData still runs after either.
        if (dayInfoModel.offset > 0) {
            findViewById<RecyclerView>(ViewIds.recyclerView).scrollTo(dayInfoModel.offset, 0)
        } else {
            val scrollX = scheduleList.findScrollLocation(dayItemData.dayPos)
            if (scrollX > 0) {
                scrollToPosition(scrollX)
            }
        }

        // Visible positions are known only once items are bound, so the hint is evaluated again at
        // that point.
        adapter.setBindDataListener {
            initSlideBar(scheduleList.size, dayItemData)
        }

        initSlideBar(scheduleList.size, dayItemData)

        if (!WwUtil.isEmpty(scheduleList)) {
            this.findViewById<RecyclerView>(ViewIds.recyclerView).setOnClickListener(null)
        }

        // Views are rebound repeatedly. Clearing first keeps earlier listeners, which hold older
        // dayItemData and dayInfoModel, from running as well.
        this.findViewById<RecyclerView>(ViewIds.recyclerView).clearOnScrollListeners()
        this.findViewById<RecyclerView>(ViewIds.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    initSlideBar(recyclerView.adapter?.itemCount ?: 0, dayItemData)

                    // Saves the pixel offset into the model so the next setData for this day can
                    // restore it.
                    dayInfoModel.offset = recyclerView.computeHorizontalScrollOffset()
                }
            })
        this.findViewById<LinearLayout>(ViewIds.rightLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Pages forward by placing the item after the last fully visible one at the start.
                this@WeekDayView.layoutManager.scrollToPositionWithOffset(
                    this@WeekDayView.layoutManager.findLastCompletelyVisibleItemPosition() + 1,
                    0
                )

                // Posted so the hint is evaluated after the scroll has taken effect.
                ThreadUtil.post(Runnable {
                    initSlideBar(
                        this@WeekDayView.findViewById<RecyclerView>(ViewIds.recyclerView)
                            .adapter?.itemCount ?: 0, dayItemData
                    )
                })
            }
        })
        scrollToPosition(findScheduleIndex(scheduleList))
    }

    /**
     * If the final item is not yet visible, the hint is fully opaque. Once it is visible, alpha =
     * (width - visibleWidth) / width. Example: width 200 at x=980 on a 1080 screen leaves 100
     * visible, so alpha is 0.5. When visibleWidth exceeds the width, the item is fully shown and
     * the hint is hidden.
     */
    private fun updateRightLayoutAlpha(itemCount: Int, lastVisibleItemPos: Int) {
        // A negative position means no item is laid out, so the alpha is left unchanged.
        if (lastVisibleItemPos < 0) {
            return
        }

        if (lastVisibleItemPos < itemCount - 1) {
            this.findViewById<LinearLayout>(ViewIds.rightLayout).setAlphaValue(1f)
        } else {
            val itemView = layoutManager.findViewByPosition(lastVisibleItemPos)

            val location = IntArray(2)

            itemView?.getLocationOnScreen(location)
            itemView?.let {
                val visibleWidth: Float = (WwUtil.getScreenWidth() - location[0]).toFloat()

                Logger.info(
                    logTag,
                    "#####: WwUtil.getScreenWidth(): " + WwUtil.getScreenWidth() + " location[0]: " + location[0] + "  width: " + it.width
                )

                if (visibleWidth <= it.width) {
                    val alpha: Float = ((it.width) - visibleWidth) / (it.width)

                    Logger.info(
                        logTag,
                        "right: x: " + location[0] + "  width: " + visibleWidth + "  width: " + it.width + " alpha: " + alpha
                    )
                    ((findViewById<View>(ViewIds.rightLayout)) as LinearLayout).setAlphaValue(alpha)
                } else {
                    ((findViewById<View>(ViewIds.rightLayout)) as LinearLayout).setAlphaValue(0f)
                }
            }
        }
    }

    /**
     * Changes alpha only; visibility stays as setData left it.
     */
    fun setMonthTxtAlpha(alphaValue: Float) {
        this.findViewById<TextView>(ViewIds.monthTxt).setAlpha(alphaValue)
    }
}
