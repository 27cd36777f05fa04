/*
 * Orders meeting attendees for display, either as User objects or as calendar attendee records.
 * Each sort first records every item's position in the input list. It then sorts with a comparator
 * that puts the current account first and null entries last. Starred contacts come next, for User
 * lists only, then lower weights from mapAttendanceStatus, then the original position.
 * sortAttendeesByStatus refreshes statuses for an occurrence, builds the vid-to-status table that
 * the comparator reads, and hands the sorted array to a callback.
 */
package unnamed

import android.util.LongSparseArray
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.model.User

class AttendeeSorter {
    companion object {
        /**
         * Reads the star flag from the current profile's settings on every call, so one user
         * comparison can query it up to four times.
         */
        private fun isStarredContact(vid: Long): Boolean {
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            return profile.getSettings().isContactStarNew(vid)
        }

        fun sortUsers(attendanceList: List<User>, attendanceStatusArray: LongSparseArray<Int>): List<User> {
            // Maps each remoteId to its index in the input, and a repeated id keeps its last
            // index; the comparator uses this as the final tie-break, so items of equal rank stay
            // in input order.
            val originOrder = HashMap<Long, Int>()
            attendanceList.forEachIndexed { index, attendees ->
                originOrder[attendees.remoteId] = index
            }
            return attendanceList.sortedWith(UserOrderComparator(originOrder, attendanceStatusArray))
        }

        /**
         * Works like sortUsers but is keyed by vid and has no starred-contact step.
         */
        fun sortAttendees(attendees: List<CalendarCgi.Attendees>, attendanceStatusArray: LongSparseArray<Int>): List<CalendarCgi.Attendees> {
            val originOrder = HashMap<Long, Int>()
            attendees.forEachIndexed { index, attendees ->
                originOrder[attendees.vid] = index
            }
            return attendees.sortedWith(AttendeeOrderComparator(originOrder, attendanceStatusArray))
        }

        fun sortAttendeesByStatus(
            occur: WwCalendar.CalOccurrence?,
            attendees: Array<CalendarCgi.Attendees>,
            sortListener: AttendeesCallback
        ) {
            // Runs before any per-attendee status is read below; the occurrence may be null.
            AttendeeStatusHelper.refreshAttendeeStatus(occur)
            val attendanceStatusArray = LongSparseArray<Int>()

            val attendanceVidArray = LongArray(attendees.size)
            for (i in attendees.indices) {
                attendanceVidArray[i] = attendees[i].vid
                val attendeesStatus = AttendeeStatusHelper.getAttendeeStatus(attendees[i])
                // Keyed by vid, the same key that AttendeeOrderComparator looks up.
                attendanceStatusArray.put(attendanceVidArray[i], attendeesStatus)
            }
            val sortedAttendees = sortAttendees(attendees.asList(), attendanceStatusArray).toTypedArray()
            // The callback receives a new sorted array, and the input array keeps its order.
            sortListener.onAttendeesChanged(sortedAttendees)
        }

        /**
         * 将出席状态映射为排序权重，值越小越靠前
         */
        fun mapAttendanceStatus(status: Int): Int {
            // Example: status 2 maps to 1 and status 1 maps to 4, so an attendee with status 2
            // sorts ahead of one with status 1; any code outside 1 to 9 maps to 10 and sorts last.
            return when (status) {
                1 -> 4
                2 -> 1
                3 -> 3
                4 -> 7
                5 -> 2
                6 -> 6
                7 -> 5
                8 -> 9
                9 -> 8
                else -> 10
            }
        }

        private class UserOrderComparator(
            private val originOrder: HashMap<Long, Int>,
            private val attendanceStatusArray: LongSparseArray<Int>
        ) : Comparator<User?> {
            /**
             * The account check runs before the null checks, so a null paired with the current
             * account still sorts after that account.
             */
            override fun compare(o1: User?, o2: User?): Int {
                if (o1 == null && o2 == null) {
                    return 0
                } else if (o1?.remoteId == AccountProvider.get().vid) {
                    return -1
                } else if (o2?.remoteId == AccountProvider.get().vid) {
                    return 1
                } else if (o1 == null && o2 != null) {
                    return 1
                } else if (o2 == null && o1 != null) {
                    return -1
                }
                // An id missing from the map counts as index 0.
                val originIndex1 = (originOrder[o1!!.remoteId] ?: 0)
                val originIndex2 = (originOrder[o2!!.remoteId] ?: 0)
                if (isStarredContact(o1.remoteId) && !isStarredContact(o2.remoteId)) {
                    return -1
                } else if (isStarredContact(o2.remoteId) && !isStarredContact(o1.remoteId)) {
                    return 1
                }
                val status1 = attendanceStatusArray.get(o1.remoteId)
                val status2 = attendanceStatusArray.get(o2.remoteId)
                val order1 = mapAttendanceStatus(status1)
                val order2 = mapAttendanceStatus(status2)
                if (order1 != order2) {
                    // Weights range from 1 to 10, so the subtraction cannot overflow; for example,
                    // weights 4 and 1 give 3, which places o2 first.
                    return order1 - order2
                }
                // Both indexes are non-negative list positions, so this difference keeps input
                // order among equal ranks.
                return originIndex1 - originIndex2
            }
        }

        private class AttendeeOrderComparator(
            private val originOrder: HashMap<Long, Int>,
            private val attendanceStatusArray: LongSparseArray<Int>
        ) : Comparator<CalendarCgi.Attendees?> {
            /**
             * Same ranking as UserOrderComparator, but without the starred-contact step.
             */
            override fun compare(o1: CalendarCgi.Attendees?, o2: CalendarCgi.Attendees?): Int {
                if (o1 == null && o2 == null) {
                    return 0
                } else if (o1?.vid == AccountProvider.get().vid) {
                    return -1
                } else if (o2?.vid == AccountProvider.get().vid) {
                    return 1
                } else if (o1 == null && o2 != null) {
                    return 1
                } else if (o2 == null && o1 != null) {
                    return -1
                }
                val originIndex1 = (originOrder[o1!!.vid] ?: 0)
                val originIndex2 = (originOrder[o2!!.vid] ?: 0)
                val status1 = attendanceStatusArray.get(o1.vid)
                val status2 = attendanceStatusArray.get(o2.vid)
                val order1 = mapAttendanceStatus(status1)
                val order2 = mapAttendanceStatus(status2)
                if (order1 != order2) {
                    return order1 - order2
                }
                return originIndex1 - originIndex2
            }
        }
    }
}
