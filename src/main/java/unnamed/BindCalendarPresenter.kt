/*
 * Holds one bound email account's calendar state: the account string, optional third-party email
 * data and a list-loaded flag. It pushes that state to a CalendarBookGroupLayout whenever
 * onTargetChanged delivers one. The two update methods only store new values, and nothing in this
 * class pushes them to a view that is already attached.
 */
package unnamed

import com.tencent.wework.enterprise.todo.calendar.views.CalendarBookGroupLayout
import com.tencent.wework.foundation.model.pb.CalendarCgi

class BindCalendarPresenter(var EmailAccount: String,
    var EmailData: CalendarCgi.BindThirdCalendarEmail?,
    var isCalendarListLoaded: Boolean = false
) : ViewConfigData<CalendarBookGroupLayout>() {
    fun isListLoaded(): Boolean {
        return isCalendarListLoaded
    }

    fun hasItems(): Boolean {
        // A presenter that already drives a group view has its calendars shown there.
        return targets.isNotEmpty()
    }

    /**
     * Calls super first, then shows sync status from the current fields; a null EmailData is
     * passed through unchanged.
     */
    override fun onTargetChanged(target: CalendarBookGroupLayout) {
        super.onTargetChanged(target)
        EmailAccount.also {
            target.showSyncStatus(it, EmailData, isCalendarListLoaded)
        }
        return
    }

    fun updateEmailData(emailData: CalendarCgi.BindThirdCalendarEmail?) {
        EmailData = emailData
    }

    fun updateCalendarListLoaded(calendarListLoaded: Boolean) {
        this.isCalendarListLoaded = calendarListLoaded
    }
}
