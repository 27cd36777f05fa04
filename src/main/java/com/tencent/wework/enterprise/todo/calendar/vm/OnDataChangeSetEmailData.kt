/*
 * Action holding one BindThirdCalendarEmail and passing it to the presenter's updateEmailData each
 * time it is invoked.
 */
package com.tencent.wework.enterprise.todo.calendar.vm

import com.tencent.wework.foundation.model.pb.CalendarCgi

import unnamed.BindCalendarPresenter

class OnDataChangeSetEmailData(private val email: CalendarCgi.BindThirdCalendarEmail) : Function1<BindCalendarPresenter, Unit> {
    override operator fun invoke(presenter: BindCalendarPresenter) {
        presenter.updateEmailData(email)
    }
}
