/*
 * Relays calendar-protocol events to RedPointManager. Event changes and import-mail-tips refreshes
 * both trigger a full red point recomputation, while profile changes are ignored.
 */
package com.tencent.wework.enterprise.todo.tips

import com.tencent.wework.foundation.observer.ICalendarProtocolServiceObserver

object CalendarProtocolObserver : ICalendarProtocolServiceObserver {
    override fun OnCalendarEventChange() {
        RedPointManager.handleCalendarEventChanged()
    }

    override fun OnProfileChange() {}

    override fun OnRefreshImportMailAccountTipsType() {
        RedPointManager.handleCalendarEventChanged()
    }
}
