/*
 * Holds the meeting event names as private constants behind getters and reports events to SS under
 * one fixed page id. Count reports go through SS.g: reportItem sends a count of 1, and report
 * drops its traceId. reportMeetingItem goes through SS.f with the meeting id and a circle flag.
 */
package unnamed

import com.tencent.wework.statistics.SS

class MeetingStatsKeys {
    companion object {
        /**
         * Page id used by every report call here; changing it moves all these events to another
         * page.
         */
        private val meetingPageId = 79505634
        private val entranceClick = "meeting_entrance_click"
        private val appointClick = "meeting_appoint_click"
        private val appointNewClick = "meeting_appoint_new_click"
        private val immNewClick = "meeting_imm_new_click"
        private val inviteCardClick = "meeting_invitevard_click"

        private val receiptDetailClick = "meeting_receiptdetail_click"
        private val receiptAcceptClick = "meeting_receiptdetail_recept_click"
        private val receiptMaybeClick = "meeting_receiptdetail_maybe_click"
        private val receiptRefuseClick = "meeting_receiptdetail_refuse_click"

        private val endedDetailClick = "meeting_endeddetail_click"

        /**
         * The keys from here on use the bmeeting_ prefix, unlike the meeting_ keys above.
         */
        private val startAppointWs = "bmeeting_start_appoint_ws"
        private val startInstantWs = "bmeeting_start_instant_ws"
        private val wsInstantClick = "bmeeting_ws_instant_click"

        private val instantGroupJh = "bmeeting_instant_group_jh"
        private val instantGroupInner = "bmeeting_instant_group_inner"
        private val instantGroupTime = "bmeeting_instant_group_time"

        /**
         * Shorthand for a single occurrence, so the count passed to SS.g is 1.
         */
        fun reportItem(itemName: String) {
            reportItemCount(itemName, 1)
        }

        // traceId 不参与上报
        fun report(itemName: String, count: Int, traceId: Long) {
            // Makes the same call as reportItemCount(itemName, count).
            SS.g(
                meetingPageId, itemName, count
            )
        }

        fun reportItemCount(itemName: String, count: Int) {
            SS.g(
                meetingPageId, itemName, count
            )
        }

        fun reportMeetingItem(name: String, isCircle: Boolean, meetId: String) {
            // A true isCircle is sent as 0 and a false one as 1; for example, a circle meeting
            // reports SS.f(meetingPageId, name, meetId, 0).
            SS.f(
                meetingPageId, name, meetId, if (isCircle) 0 else 1
            )
        }

        /**
         * Each getter only returns its constant, so the keys stay private and are read through
         * these methods.
         */
        fun getEntranceClick(): String {
            return entranceClick
        }

        fun getAppointClick(): String {
            return appointClick
        }

        fun getAppointNewClick(): String {
            return appointNewClick
        }

        fun getImmNewClick(): String {
            return immNewClick
        }

        fun getInviteCardClick(): String {
            return inviteCardClick
        }

        fun getReceiptDetailClick(): String {
            return receiptDetailClick
        }

        fun getReceiptAcceptClick(): String {
            return receiptAcceptClick
        }

        fun getReceiptMaybeClick(): String {
            return receiptMaybeClick
        }

        fun getReceiptRefuseClick(): String {
            return receiptRefuseClick
        }

        fun getEndedDetailClick(): String {
            return endedDetailClick
        }

        fun getStartAppointWs(): String {
            return startAppointWs
        }

        fun getStartInstantWs(): String {
            return startInstantWs
        }

        fun getWsInstantClick(): String {
            return wsInstantClick
        }

        fun getInstantGroupJh(): String {
            return instantGroupJh
        }

        fun getInstantGroupInner(): String {
            return instantGroupInner
        }

        fun getInstantGroupTime(): String {
            return instantGroupTime
        }
    }
}
