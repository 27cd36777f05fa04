/*
 * Computes calendar and mail red points and pushes them to callbacks kept per type. register
 * stores a callback, attaches CalendarObserver and CalendarProtocolObserver to the calendar
 * services and starts a first refresh. Those observers then call handleCalendarEventChanged, which
 * fetches accounts and runs each strategy to query, save and report its red point. consume clears
 * one type, and unregister detaches the observers once no callbacks remain.
 */
package com.tencent.wework.enterprise.todo.tips

import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import com.tencent.wework.enterprise.todo.tips.impl.CalendarEntranceStrategy
import com.tencent.wework.enterprise.todo.tips.impl.CalendarSettingsStrategy
import com.tencent.wework.enterprise.todo.tips.impl.MailFloatingBarStrategy
import com.tencent.wework.foundation.logic.CalendarProtocolService
import com.tencent.weworklocal.foundation.logic.CalendarService
import java.util.EnumMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.CalendarRepository
import unnamed.Logger3
import unnamed.RedPointCache
import unnamed.RedPointCallback
import unnamed.RedPointDataSource
import unnamed.toUtf8StringAlt

object RedPointManager {

    /**
     * Coroutines launched here run on the main dispatcher, so callbacks are invoked on the main
     * thread.
     */
    private val scope = MainScope() + CoroutineName("RedPointManager")

    /**
     * Strategies run in this list order on every refresh, and each reports the RedPointType used
     * to look up its callback.
     */
    private val strategies = arrayListOf<RedPointDataSource>(
        CalendarEntranceStrategy(),
        MailFloatingBarStrategy(),
        CalendarSettingsStrategy(),
    )

    /**
     * Holds at most one callback per RedPointType, so registering a type again replaces its
     * earlier callback.
     */
    private val callbacks = EnumMap<RedPointType, RedPointCallback>(RedPointType::class.java)

    private var isRegistered = false

    /**
     * Returns at once, and overlapping calls each launch their own independent refresh.
     */
    fun handleCalendarEventChanged() {
        scope.launch {
            handleCalendarEventChangedInternal()
        }
    }

    private suspend fun handleCalendarEventChangedInternal() {
        val accountList = CalendarRepository.fetchAccounts()
        // Accounts with status 0 go to normalMails and those with status 1 go to
        // unauthorizedMails, while any other status appears in neither list.
        val normalMails = accountList.filter {
            it.accountStatus == 0
        }.map {
            it.email.toUtf8StringAlt()
        }
        val unauthorizedMails = accountList.filter {
            it.accountStatus == 1
        }.map {
            it.email.toUtf8StringAlt()
        }
        Logger3.info("RedPointManager", "account list", normalMails, unauthorizedMails)
        // Each strategy saves its result before its callback hears the new visibility and value,
        // and types without a callback are still queried and saved.
        strategies.forEach {
            val data = it.queryRedPoints(normalMails, unauthorizedMails)
            it.saveRedPoints(data)
            callbacks[it.getRedPointType()]?.onTipsChanged(data.visibility, data.value)
        }
    }

    fun consume(type: RedPointType){
        scope.launch {
            // The consume id is read from RedPointCache inside the coroutine and passed on to the
            // matching strategy's clearRedPoints.
            val data = RedPointCache.getConsumeId(type)
            handleConsumeInternal(type, data)
        }
    }

    /**
     * Only strategies whose type matches are cleared; if none matches, nothing is cleared,
     * notified or logged.
     */
    private suspend fun handleConsumeInternal(type: RedPointType, data: Any) {
        strategies.forEach {
            if (it.getRedPointType() == type) {
                it.clearRedPoints(data)
                // status 8 with empty text marks the red point as consumed
                callbacks[it.getRedPointType()]?.onTipsChanged(8, "")
                Logger3.info("RedPointManager", "consumed red point", type)
            }
        }
    }

    fun register(type: RedPointType, needSync: Boolean, callback: RedPointCallback) {
        callbacks[type] = callback
        if (isRegistered) return
        CalendarProtocolService.getService().addObserver(CalendarProtocolObserver)
        CalendarService.getService().addObserver(CalendarObserver)
        // needSync only adds a calendar sync request, and the refresh below runs either way.
        if (needSync) {
            CalendarProtocolService.getService().SyncCalendars()
        }
        // This first refresh gives callbacks current data without waiting for an observer event.
        handleCalendarEventChanged()
    }

    fun unregister(type: RedPointType) {
        callbacks.remove(type)
        // Observers stay attached while any type still has a callback, and the last removal
        // detaches both.
        if (callbacks.isNotEmpty()) return
        CalendarService.getService().removeObserver(CalendarObserver)
        CalendarProtocolService.getService().removeObserver(CalendarProtocolObserver)
        isRegistered = false
    }
}
