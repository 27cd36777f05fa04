/*
 * Keeps a set of calendar events that have already happened and counts email recipients by domain.
 * onCalendarEventChanged runs in a coroutine on the caller's scope: it loads the calendar books
 * and the default book config, then adds CALENDAR_EVENT_CHANGED to the shared set so later calls
 * return early. countRecipients puts the sender's domain in one set and every other recipient's
 * domain in a list, both through getEmailDomain, then counts the list against the set.
 */
package com.tencent.wework.enterprise.todo.util

import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.CalendarConfig3
import unnamed.CalendarEmailHelper
import unnamed.CalendarRepository
import unnamed.WrapCalendarDetail
import unnamed.toUtf8StringAlt

object CalendarStatisticHelper {
  // 记录已发生的一些事件
  private val events: MutableSet<Event> = HashSet()
  fun onCalendarEventChanged(scope: CoroutineScope) {
    scope.launch {
      if (events.contains(Event.CALENDAR_EVENT_CHANGED)) {
        return@launch
      }
      val calendarList = CalendarRepository.loadCalendarBooks()
      val (_, configCount) = CalendarConfig3.getDefaultBook()
      // The flag is added only after both loads return, so if either load throws, the flag stays
      // unset.
      events.add(Event.CALENDAR_EVENT_CHANGED)
    }
  }

  fun onCalendarBookUpdated(calendarBook: WrapCalendarDetail) {
  }

  fun countRecipients(calendarBook: WrapCalendarDetail, users: List<User>?) {
    if (users.isNullOrEmpty()) {
      return
    }
    val params = CalendarEmailHelper.buildEmailParams(calendarBook, users.toTypedArray())
    val interDomains = HashSet<String>()
    val interRecipients = ArrayList<String>()

    val senderEmail = CalendarEmailHelper.getSenderEmail(calendarBook)
    params.forEach {
      // For the sender entry, the domain comes from getSenderEmail, not from the entry's own
      // email.
      if (it.isSender) {
        interDomains.add(getEmailDomain(senderEmail))
      } else {
        val domain = getEmailDomain(it.email.toUtf8StringAlt())
        interRecipients.add(domain)
      }
    }
    // Example: sender domain "a.com" and recipient domains "a.com", "b.com", "": interCount 1,
    // outerCount 2, emptyCount 1. Empty domains also count as outer unless the sender's domain is
    // empty too.
    val interCount = interRecipients.count { interDomains.contains(it) }

    val outerCount = interRecipients.count { !interDomains.contains(it) }

    val emptyCount = interRecipients.count { it.isEmpty() }
  }

  fun getEmailDomain(email: String): String {
    val parts = email.lowercase(Locale.getDefault()).split("@")
    if (parts.size != 2) {
      return ""
    }
    return parts[1]
  }

  enum class Event {
    CALENDAR_EVENT_CHANGED,
    ADD_EVENT_SUCCEED,
  }
}
