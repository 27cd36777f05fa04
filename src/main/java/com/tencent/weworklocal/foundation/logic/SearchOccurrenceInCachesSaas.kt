/*
 * Suspends the caller until the SaaS cache search for occurrences answers. Results come back as a
 * code, message and bytes triple.
 */
package com.tencent.weworklocal.foundation.logic

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun searchOccurrenceInCachesSaas(dispatcher: CalendarServiceDispatcher, searchKey: String): Triple<Int, String, ByteArray?> = suspendCoroutine {
    if (!dispatcher.isMeetingCalBookEnable()) {
        // A disabled meeting calendar book gives Triple(1, "", null) without searching.
        it.resume(Triple(1, "", null))
        return@suspendCoroutine
    }

    // A null saasService also resumes with Triple(1, "", null).
    CalendarServiceDispatcher.saasService?.SearchOccurrenceInCaches(
            searchKey,
            SearchOccurrenceInCachesCallback(it, dispatcher)
    ) ?: run { it.resume(Triple(1, "", null)) }
}
