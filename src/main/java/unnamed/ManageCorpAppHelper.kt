/*
 * Bundles several helpers: it reports RecyclerView items as they scroll into view, scrolls a list
 * to a position, asks for confirmation and then reports app open or close switches, classifies
 * meeting records into time categories, and maps type codes to label resources. The visibility
 * positions and the pending-scroll flag are object-level state, so they are shared by every list
 * using these helpers. addScrollListener resets the visibility state before attaching a listener.
 * That listener forwards scroll events to dealScrollEvent and finishes any two-step scroll that
 * scrollToPosition started.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.text.format.Time
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.meeting.tencent_meeting.util.MeetingTimeType
import com.tencent.wework.statistics.SS
import kotlin.math.abs

object ManageCorpAppHelper {

    private val logTag = "MeetingHomeFragmentUtil"

    interface ScrollCallback {
        fun onItemVisible(position: Int)
        fun onScrollSettled()
    }

    private class ScrollListener(val callback: ScrollCallback?) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // State 0 is RecyclerView's idle state, so the second step of a pending scroll runs
            // only after the first smooth scroll has stopped.
            if (pendingScroll && (newState == 0)) {
                pendingScroll = false
                scrollToPosition(recyclerView, pendingPosition)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                val first = it.findFirstVisibleItemPosition()
                val last = it.findLastVisibleItemPosition()
                val diff = last - first
                Logger3.log(logTag, "onScrolled", first, last, diff)
                // Events are forwarded only when at least two items are visible and last is not 0.
                // For example, first 3 and last 7 give diff 4, so the event is forwarded; last 0
                // is skipped.
                if ((if (last == 0) 0 else diff) != 0) {
                    dealScrollEvent(first, last, callback)
                }
            }
        }
    }

    /**
     * A value of -1 means no scroll event has been handled yet, so the next event reports every
     * visible item.
     */
    private var firstPosition = -1
    private var lastPosition = -1

    fun addScrollListener(recyclerView: RecyclerView, callback: ScrollCallback?) {
        firstPosition = -1
        lastPosition = -1
        recyclerView.addOnScrollListener(ScrollListener(callback))
    }

    /**
     * The first event reports each position from first to last. After that, items are reported
     * only when last grows: with lastPosition 7 and last 9, positions 8 and 9 are reported.
     * onScrollSettled fires whenever last changes in either direction. firstPosition is set once
     * and is only checked against -1.
     */
    private fun dealScrollEvent(first: Int, last: Int, callback: ScrollCallback?) {
        if (last - first > 0) {
            if (firstPosition == -1) {
                firstPosition = first
                lastPosition = last
                for (i in first..last) {
                    Logger3.log(logTag, "dealScrollEvent init", i)
                    callback?.onItemVisible(i)
                }
            } else {
                if (last != lastPosition) {
                    if (last > lastPosition) {
                        for (i in lastPosition until last) {
                            Logger3.log(logTag, "dealScrollEvent first > last", i)
                            callback?.onItemVisible(i + 1)
                        }
                    }
                    lastPosition = last
                    callback?.onScrollSettled()
                }
            }
        }
    }

    private var pendingScroll = false
    private var pendingPosition = 0
    /**
     * The first and last attached children give the visible range. A target above that range is
     * smooth-scrolled into view. A target inside it is aligned to the top by scrolling the child's
     * top offset; for example, firstPos 10 and position 13 use child index 3. A target below the
     * range is first scrolled into view, and the pending flag makes the idle callback call this
     * method again, which then takes the in-range branch.
     */
    fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val firstPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        if (position < firstPos) {
            recyclerView.smoothScrollToPosition(position)
        } else if (position <= lastPos) {
            val rr_index = position - firstPos
            if (rr_index >= 0 && rr_index < recyclerView.childCount) {
                val child = recyclerView.getChildAt(rr_index)
                recyclerView.smoothScrollBy(0, child.getTop())
            }
        } else {
            recyclerView.smoothScrollToPosition(position)
            pendingPosition = position
            pendingScroll = true
        }
    }

    private class AppSwitchClickListener(
        val act: Activity,
        val z: Boolean,
        val detail: WwOpenapi.WSNewCorpAppDetail?,
        val callback: WSNewCorpAppDetailCallback
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Only the positive button continues to reportAppSwitch; any other button just closes
            // the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                reportAppSwitch(act, z, detail, callback)
            }
        }
    }

    fun showAppSwitchDialog(
        act: Activity, z: Boolean, detail: WwOpenapi.WSNewCorpAppDetail?, callback: WSNewCorpAppDetailCallback
    ) {
        // When z is true, a confirmation dialog titled with the app's UTF-8 decoded name is shown
        // first. Otherwise the switch is reported at once.
        if (z) {
            val msgTitle = WwUtil.u1(StringRes12.app_switch_title, detail?.name?.toUtf8String())
            BaseDialogUtil.showMessageDialog(
                act,
                msgTitle,
                WwUtil.t1(StringRes12.app_switch_message),
                WwUtil.t1(StringRes12.positive_button_text),
                WwUtil.t1(StringRes12.negative_button_text),
                AppSwitchClickListener(act, z, detail, callback)
            )
        } else {
            reportAppSwitch(act, z, detail, callback)
        }
    }

    private fun reportAppSwitch(
        act: Activity, z: Boolean, detail: WwOpenapi.WSNewCorpAppDetail?, callback: WSNewCorpAppDetailCallback
    ) {
        BaseDialogUtil.updateProgressMessage(act, WwUtil.t1(StringRes12.progress_message))
        // When z is true the close event is reported; when it is false the open event is reported.
        val reportId = if (z) 4 else 6
        when (reportId) {
            4 -> SS.report(78502730, "ManageCorp_app_close", 1)
            1 -> SS.report(78502730, "ManageCorp_app_delete", 1)
            6 -> SS.report(78502730, "ManageCorp_app_open", 1)
        }
    }

    // 获取日程的时间类型
    fun getMeetingTimeType(item: TencentMeetingProtocol.TmMeetingRecordItem, now: Time): MeetingTimeType {
        // beginTime is treated as seconds and converted to milliseconds.
        val dtTime = item.beginTime.toLong() * 1000L
        val startTime = Time()
        startTime.set(dtTime)
        // The checks run in order and the first match wins. A date within 7 days that falls
        // outside the current week is labelled NEXT_WEEK.
        val diffType = if (DateUtil2.isYesterday(dtTime)) MeetingTimeType.YESTERDAY
        else if (DateUtil2.isTodayMillis(dtTime)) MeetingTimeType.TODAY
        else if (DateUtil2.isNextDay(now, startTime)) MeetingTimeType.TOMORROW
        else if (DateUtil2.isTwoDaysLater(now, startTime)) MeetingTimeType.THE_DAY_AFTER_TOMORROW
        else if (isWithinWeek(dtTime)) {
            if (DateUtil2.isSameWeek(now, startTime)) MeetingTimeType.THIS_WEEK
            else MeetingTimeType.NEXT_WEEK
        }
        else if (DateUtil2.isSameYear(startTime, now)) MeetingTimeType.OTHER_DATE_IN_YEAR
        else  MeetingTimeType.OTHER_DATE_OUT_YEAR
        // A history record that began before now and not today becomes YESTERDAY, or else a
        // history type chosen by year. Any other history record keeps the date-based type.
        if (item.isHistory()) {
            return if (dtTime < System.currentTimeMillis() && !DateUtil2.isTodayMillis(dtTime)) {
                if (DateUtil2.isYesterday(dtTime)) {
                    MeetingTimeType.YESTERDAY
                } else {
                    if (DateUtil2.isSameYear(startTime, now)) MeetingTimeType.HISTORY_IN_YEAR
                    else MeetingTimeType.HISTORY_OUT_YEAR
                }
            } else {
                return diffType
            }
        } else {
            return diffType
        }
    }

    private fun isWithinWeek(dtTime : Long) : Boolean{
        // Integer division truncates to whole days, and abs treats past and future the same. For
        // example, 7.9 days ahead gives 7, which is within the week; 8 days is not.
        val days = abs((dtTime - System.currentTimeMillis())/(24 * 3600 * 1000))
        return days <= 7
    }

    /**
     * Codes 1 to 12 map to label resources, and any other code returns -1, which callers must
     * handle before using the result as a resource.
     */
    fun getTypeStringRes(type: Int): Int {
        return when (type) {
            2 -> StringRes12.type_label_2
            3 -> StringRes12.type_label_3
            4 -> StringRes12.type_label_4
            5 -> StringRes12.type_label_5
            6 -> StringRes12.type_label_6
            7 -> StringRes12.type_label_7
            8 -> StringRes12.type_label_8
            9 -> StringRes12.type_label_9
            10 -> StringRes12.type_label_10
            11 -> StringRes12.type_label_11
            12 -> StringRes12.type_label_12
            1 -> StringRes12.type_label_1
            else -> -1
        }
    }
}
