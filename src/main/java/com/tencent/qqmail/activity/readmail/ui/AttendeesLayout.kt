/*
 * Shows a calendar event's attendees as one line of text. setAttendees calls getDisplayName once
 * for each listed attendee, joins up to nine names and appends a count suffix before setting the
 * result as this view's text.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import com.tencent.qqmail.calendar.data.Attendee
import com.tencent.qqmail.model.contact.QMContactManager
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.AccountManager
import unnamed.CalendarDayUtils
import unnamed.StringResourceIds

class AttendeesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConfigurableTextView(context, attrs, defStyleAttr) {

    /**
     * The name starts as the nickname the contact manager suggests for the attendee under this
     * account. The address is appended in parentheses only when it is non-empty, normalizes to
     * non-null and differs from the account's normalized address, so the user's own entry shows
     * just the name.
     */
    fun getDisplayName(attendee: Attendee, accountId: Int, organizer: String?): String {
        val account = AccountManager.shareInstance().getAccountList().getAccountById(accountId)
        var builder = QMContactManager.sharedInstance()
            .getPossibleNickname(accountId, attendee.name, "", null)
        // Append the address unless it is the account's own address
        if (!attendee.email.isNullOrEmpty() &&
            CalendarDayUtils.normalizeEmail(attendee.email) != null &&
            CalendarDayUtils.normalizeEmail(attendee.email) != CalendarDayUtils.normalizeEmail(account?.email)
        ) {
            builder += "(${attendee.email})"
        }
        if (attendee.status == 3 || attendee.status == 4) {
            builder = "$builder"
        }
        return builder
    }

    /**
     * A null list returns early and leaves the current text in place.
     */
    fun setAttendees(attendeeList: ArrayList<Attendee>?, accountId: Int, organizerEmail: String?) {
        if (attendeeList == null) {
            return
        }
        // End offset of each name in the joined text
        val indexList = ArrayList<Int>()
        // At most nine attendees are listed by name
        val name = attendeeList.subList(0, if (attendeeList.size <= 9) attendeeList.size else 9)
            .withIndex()
            .asSequence()
            .map {
                val displayName = getDisplayName(it.value, accountId, organizerEmail)
                // Each entry is the name's end offset in the joined text, counting the
                // one-character separator: names of length 3 and 4 give 3 and then 3 + 1 + 4 = 8.
                // The sequence is lazy, so entries are added only as joinToString pulls each name.
                val nextIndex = if (it.index == 0) displayName.length else indexList[it.index - 1] + 1 + displayName.length
                indexList.add(nextIndex)
                displayName
            }
            .joinToString("、")
        // Both suffix strings are formatted with the full attendee count, not the nine names
        // shown.
        val suffix = if (attendeeList.size > 9) {
            context.getString(StringResourceIds.event_attendee_make_up, attendeeList.size)
        } else {
            context.getString(StringResourceIds.event_read_participants_display_all, attendeeList.size)
        }
        val spannable = SpannableString(name + suffix)
        text = spannable
    }
}
