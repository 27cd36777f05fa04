/*
 * Finishes member selection by handing memberItems and the host activity to the stored callback,
 * if one is set, then closing that activity.
 */
package com.tencent.wework.enterprise.todo.calendarbook

class CalendarBookCreateAddFragment : CalendarBookMemberAddCheckFragment() {
    override fun saveCalendar() {
        val calendarMembers = memberItems
        val callback = callback
        if (callback != null) {
            callback.onCallback(getActivity(), calendarMembers)
        }
        val activity = getActivity()
        if (activity != null) {
            activity.finish()
        }
    }
}
