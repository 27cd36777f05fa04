/*
 * Action that marks the presenter's calendar list as loaded by calling updateCalendarListLoaded
 * with true.
 */
package com.tencent.wework.enterprise.todo.calendar.vm

import unnamed.BindCalendarPresenter

object OnAllCalendarLoadedSetLoaded : Function1<BindCalendarPresenter, Unit> {
    override operator fun invoke(presenter: BindCalendarPresenter) {
        presenter.updateCalendarListLoaded(true)
    }
}
