/*
 * Edits a calendar detail in place: sets or clears flag bit 0x8000 and replaces publicRange with
 * IDs from the chosen contacts.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.contact.choose.ContactChooseItemData
internal class SwitchCalendarUpdate(private val isPublic:Boolean,private val contactList:List<ContactChooseItemData>) :(CalendarCgi.CalendarDetail)-> Unit{
    override fun invoke(it: CalendarCgi.CalendarDetail) {
        // E.g. flag 0x8001 becomes 0x0001 when made private, and 0x0001 becomes 0x8001 when made
        // public; other bits stay as they are.
        it.flag = if (isPublic) {
            0x00008000L or it.flag
        } else {
            0x00008000L.inv() and it.flag
        }

        val vidList = arrayListOf<Long>()
        val partyidList = arrayListOf<Long>()

        // Entries with dataType 1 go to vids and entries with 2 go to partyids, both taken from
        // vid; other types are dropped, and the new range replaces the old one.
        contactList.forEach {
            when(it.dataType) {
                1 -> vidList.add(it.vid)
                2 -> partyidList.add(it.vid)
            }
        }
        it.publicRange = CalendarCgi.PublicRangeInfo().apply {
            vids=vidList.toLongArray()
            partyids=partyidList.toLongArray()
        }
    }
}
