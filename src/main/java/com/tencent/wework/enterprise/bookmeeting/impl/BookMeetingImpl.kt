/*
 * Builds the intents that open room booking: the calendar screen on its booking tab, a generic
 * content host showing only the room list fragment, or the booking service screen seeded with a
 * schedule parameter. The two-argument overload chooses between the first two.
 */
package com.tencent.wework.enterprise.bookmeeting.impl

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.bookmeeting.api.BookRoomFromScheduleParam
import com.tencent.wework.enterprise.bookmeeting.api.IBookMeeting
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingRoomListFragmentV1
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingServiceActivity
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity

/**
 * 会议室预定入口实现
 */
class BookMeetingImpl : IBookMeeting {
    /**
     * Both tab selection and screen choice are made here, so callers get the calendar screen
     * opened on its room-booking tab.
     */
    override fun getBookMeetingActivityIntent(context: Context): Intent {
        val todoListParam = TodoListFragment_ToDoListParam(2).apply {
            forceIndex = CalendarActivity.TabIndex.BOOK_MEETING
        }
        return CalendarActivity.createIntent(context, todoListParam)
    }

    override fun getBookRoomFromScheduleForResultIntent(context: Context, param: BookRoomFromScheduleParam): Intent {
        return BookMeetingServiceActivity.createIntent(context, param)
    }

    /**
     * When singleActivity is true, the room list fragment is hosted by class name in a
     * BaseContentActivity without the calendar tabs. Otherwise it falls back to the one-argument
     * overload.
     */
    override fun getBookMeetingActivityIntent(context: Context, singleActivity: Boolean): Intent {
        return if (singleActivity) {
            BaseContentActivity.obtainIntent(context, BookMeetingRoomListFragmentV1::class.java.name)
        } else {
            this.getBookMeetingActivityIntent(context)
        }
    }
}
