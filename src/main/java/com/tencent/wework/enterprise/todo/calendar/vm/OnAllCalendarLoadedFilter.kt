/*
 * Filter that passes only while the presenter's calendar list is not yet loaded, returning the
 * negation of isListLoaded.
 */
package com.tencent.wework.enterprise.todo.calendar.vm

import unnamed.BindCalendarPresenter

object OnAllCalendarLoadedFilter : Function1<BindCalendarPresenter, Boolean> {
    override operator fun invoke(presenter: BindCalendarPresenter): Boolean {
        return !presenter.isListLoaded()
    }
}
