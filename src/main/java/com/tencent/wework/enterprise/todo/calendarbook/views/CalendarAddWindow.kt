/*
 * Shows a bottom popup offering three ways to add a calendar: create a new one, subscribe to a
 * shared one, or verify a third-party account. The popup base calls createContentView to inflate
 * the layout, then prepareContentView to attach each panel's click handler. Every handler counts
 * one statistics event, launches its screen from the hosting activity with a request code, and
 * then starts the popup's dismiss animation.
 */
package com.tencent.wework.enterprise.todo.calendarbook.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import com.tencent.wework.enterprise.todo.calendar.CalendarSubscribeSharedFragment
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookCreateFragment
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedRelativeLayout
import unnamed.MailManager
import unnamed.ResourceIds17
import unnamed.ViewIds10

class CalendarAddWindow(activity: Activity) : CommonBottomPopupWindow(activity) {
    override fun createContentView(): View {
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against any container here.
        return LayoutInflater.from(getActivity()).inflate(ResourceIds17.calendarAddWindow, null)
    }

    override fun prepareContentView(contentView: View) {
        // The panels are found as RoundedRelativeLayout but held as RelativeLayout, since only a
        // click listener is set on each.
        val panelCreate: RelativeLayout = contentView.findViewById<RoundedRelativeLayout>(ViewIds10.addNewCalendarLayout)
        panelCreate.setOnClickListener { addNewCalendar(it) }

        val panelSubscribeShared: RelativeLayout = contentView.findViewById<RoundedRelativeLayout>(ViewIds10.subscribeSharedCalendarLayout)
        panelSubscribeShared.setOnClickListener { subscribeSharedCalendar(it) }

        val planAccountVerify: RelativeLayout = contentView.findViewById<RoundedRelativeLayout>(ViewIds10.addThirdAccountLayout)
        planAccountVerify.setOnClickListener { addThirdAccount(it) }
    }

    fun addNewCalendar(view: View) {
        SS.reportCount(SS.EmCountReportItem.CALENDAR_BOOK_ADD_GRTRL, 1)
        // Request code 101 is also used by the third-account flow, while the shared subscription
        // uses 100, so a result handler can only tell those two launches apart from the
        // subscription.
        CalendarBookCreateFragment.launch(getActivity(), 101)
        // Dismissal starts only after the launch call returns.
        startDismissAnimation()
    }

    fun addThirdAccount(view: View) {
        SS.reportCount(SS.EmCountReportItem.CALENDAR_BOOK_ADD_ATRL, 1)
        MailManager.getInstance().startCalendarAccountVerifyActivity(getActivity(), 101)
        startDismissAnimation()
    }

    fun subscribeSharedCalendar(view: View) {
        SS.reportCount(SS.EmCountReportItem.CALENDAR_BOOK_ADD_GGRL, 1)
        CalendarSubscribeSharedFragment.start(getActivity(), 100)
        startDismissAnimation()
    }
}
