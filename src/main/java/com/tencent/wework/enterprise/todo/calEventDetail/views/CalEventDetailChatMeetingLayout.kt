/*
 * A horizontal strip on the event detail page that holds a chat button area and a meeting summary
 * area, with a divider between them. setData decides whether the whole strip shows and whether the
 * chat area shows. It uses the calendar owner type, whether the event is the user's own, the
 * count, the private flag and the hide flag. setData and setChatBtnVisible both recompute the
 * divider after changing visibility, so any other code that toggles either area should call
 * updateDividerVisibility afterwards. Each constructor runs initView first, so the child views
 * exist before any lookup by id.
 */
package com.tencent.wework.enterprise.todo.calEventDetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.statistics.SS
import unnamed.CalEventHelper
import unnamed.CalendarBookManager
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.ViewIds10
import unnamed.WrapCalendarDetail

class CalEventDetailChatMeetingLayout : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * The divider shows only when the summary area and the chat area are both VISIBLE. Every other
     * combination, including an INVISIBLE area, falls through to GONE.
     */
    fun updateDividerVisibility() {
        val summary = findViewById<RelativeLayout>(ViewIds10.meetingSummaryTxtWrap)
        if (summary.visibility == View.VISIBLE) {
            val chatTvWrap = findViewById<RelativeLayout>(ViewIds10.chatTvWrap)
            if (chatTvWrap.visibility == View.VISIBLE) {
                findViewById<View>(ViewIds10.chatMeetingDivider).visibility = View.VISIBLE
                return
            }
        }
        findViewById<View>(ViewIds10.chatMeetingDivider).visibility = View.GONE
    }

    fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which lets the findViewById calls on this view find them.
        View.inflate(context, ResourceIds17.layoutCalEventDetailChatMeeting, this)
        orientation = HORIZONTAL

        setBackgroundColor(WwUtil.getColor(ResourceIds10.calEventDetailBackground))
    }

    fun isChatBtnVisible(): Boolean {
        val wrap = findViewById<RelativeLayout>(ViewIds10.chatTvWrap)
        return wrap.visibility == View.VISIBLE
    }

    fun setChatBtnOnclick(l: View.OnClickListener) {
        val wrap = findViewById<RelativeLayout>(ViewIds10.chatTvWrap)
        wrap.setOnClickListener(l)
    }

    fun setChatBtnTxt(content: String) {
        val chatTv = findViewById<ConfigurableTextView>(ViewIds10.chatTv)
        chatTv.setText(content)
    }

    fun setChatBtnVisible(visible: Boolean) {
        val wrap = findViewById<RelativeLayout>(ViewIds10.chatTvWrap)
        wrap.visibility = if (visible) View.VISIBLE else View.GONE
        updateDividerVisibility()
    }

    /**
     * Visibility rules for the strip. For an owner-type calendar, the strip hides when the event
     * is not the user's own. For any other calendar, it hides when count is 0. For example, a
     * non-owner calendar with count 0 is GONE, while with count 3 it stays VISIBLE.
     */
    fun setData(detail: CalendarCgi.ScheduleDetail?, wrapDetail: WrapCalendarDetail?, count: Int, isPrivate: Boolean, hideChatBtn: Boolean) {
        visibility = View.VISIBLE
        if (CalendarBookManager.isOwnerType(wrapDetail)) {
            if (!CalEventHelper.isMine(detail)) {
                visibility = View.GONE
            }
        } else {
            if (count == 0) {
                visibility = View.GONE
            }
        }
        // The chat area is shown only when the event is not private, the calendar is owner type,
        // hideChatBtn is false and count is above 0. If private, non-owner or hidden, it is set to
        // GONE.
        if (!isPrivate && CalendarBookManager.isOwnerType(wrapDetail) && !hideChatBtn) {
            if (count > 0) {
                findViewById<RelativeLayout>(ViewIds10.chatTvWrap).visibility = View.VISIBLE

            }
        } else {
            findViewById<RelativeLayout>(ViewIds10.chatTvWrap).visibility = View.GONE
        }
        // This method only ever shows the summary area and never hides it.
        if (CalEventHelper.isDeleted(detail)) {
            findViewById<RelativeLayout>(ViewIds10.meetingSummaryTxtWrap).visibility = View.VISIBLE
        }
        // This call has to come after both areas are set, because the divider depends on their
        // final visibility.
        updateDividerVisibility()
        // Each call replaces the earlier listener. The lambda captures this call's detail, so the
        // report happens only when that detail is deleted at click time.
        findViewById<RelativeLayout>(ViewIds10.meetingSummaryTxtWrap).setOnClickListener {
            if (CalEventHelper.isDeleted(detail)) {
                //日程视角-日程详情页进入「会议纪要」的点击数
                SS.report(79503251, "dj_rcxq_hyjy", 1)
            }
        }
    }
}
