/*
 * Feeds one weekday's schedule occurrences into a RecyclerView, with one schedule view per
 * occurrence. A trailing blank view pads the row out to WeekDayView's visible width limit when the
 * occurrences don't fill it. A null or empty list still shows one blank view. Clicks on a schedule
 * view report the occurrence, and clicks on the blank view report the weekday index, both through
 * the CalendarListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendar.views.WeekDayView
import com.tencent.wework.enterprise.todo.calendar.views.WeekViewScheduleView

class WeekScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<WrapCalOccurrence>? = null
    private var clickListener: CalendarListener? = null
    private var bindDataListener: BindDataListener? = null
    private val extraViewType = 0
    private val scheduleViewType = 1
    /**
     * Stays -1 until setItems supplies the weekday index.
     */
    private var weekDayIndex = -1

    fun setBindDataListener(it: BindDataListener) {
        bindDataListener = it
    }

    fun setItems(data: ArrayList<WrapCalOccurrence>, weekDayIndex: Int) {
        this.items = data
        this.weekDayIndex = weekDayIndex
    }

    fun setClickListener(listener: CalendarListener?) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        // 如果items是null或者为空，那么至少要返回 1
        return if (WwUtil.isEmpty(items)){
            1
        }
        else if (getExtraWidth() > 0) {items!!.size + 1 } else { items!!.size }
    }

    override fun getItemViewType(position: Int): Int {
        // Position items.size is the padding slot only when the extra width is positive. An empty
        // list makes every position the blank type.
        return if(!WwUtil.isEmpty(items) && (position != items!!.size || getExtraWidth() <= 0)) scheduleViewType else extraViewType
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, e: Int) {
        if (p0 is WeekScheduleViewHolder) {

            val v = p0.itemView

            if (v is WeekViewScheduleView) {
                getItem(e)?.let {item ->
                    (p0.itemView as? WeekViewScheduleView)?.apply {
                        setData(item, weekDayIndex)
                    }

                    p0.itemView.setOnClickListener {
                        getItem(e)?.let {
                            clickListener?.onOccurrenceChecked(it.isFromSystem, it.occurrence)
                        }
                    }
                }

                // 通知页面数据绑定已经完成
                bindDataListener?.onDataBound()
            }

        } else if (p0 is EmptyViewHolder) {
            val v = p0.itemView
            val lp = v.layoutParams
            // The width is recomputed on each bind because it depends on the current item count.
            lp.width = getExtraWidth()
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return if (p1 == scheduleViewType) {
            WeekScheduleViewHolder(WeekViewScheduleView(p0.context))
        } else {
            val v = View(p0.context)
            // extraView 只作为一个有点击效果的空白占位
            v.layoutParams = ViewGroup.LayoutParams(getExtraWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            v.setOnClickListener {
                // Reports weekDayIndex as it stands at click time.
                clickListener?.onIndexSelected(weekDayIndex)
            }
            EmptyViewHolder(v)
        }
    }

    private fun getItem(pos: Int): WrapCalOccurrence? = if((items != null) && items!!.size > pos)
        items!![pos] else null

    // 获取 WeekDayView 扩展空出来的宽度
    private fun getExtraWidth(): Int {
        // Example: with a limit of 300 and a defaultWidth of 100, 2 items leave 100. 4 items would
        // go negative and are clamped to 0.
        val w = WeekDayView.getVisibleWidthLimit() - (items?.size ?: 0) * WeekViewScheduleView.defaultWidth
        return if (w <= 0) 0 else w
    }

}
