/*
 * Derives display state from a MeetingAppoint and its members. Status and meetingType codes become
 * boolean checks, begin and end times become milliseconds, and member lists are filtered by
 * memberFlag bits, creator id and vid. The member checks build on each other: isCoHost and
 * isPresenter each read one flag bit, isPrivileged combines them, and isAttendee and
 * isDisplayableMember add the creator and external exclusions that getAttendingMembers picks by
 * status. Every appoint parameter accepts null and then yields false, 0L, an empty list or the
 * audio label.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.VoipConference.MeetingAppoint
import com.tencent.wework.foundation.model.pb.VoipConference.MeetingMember

object MeetingAppointHelper {

    fun isScheduledType(appoint: MeetingAppoint?): Boolean {
        if (appoint == null) {
            return false
        }

        val status = appoint.status
        // Outside statuses 2 and 3, any meetingType except 1 counts. Status 2 always gives true,
        // and status 3 counts only with meetingType 2, so status 3 with type 1 gives false.
        if (status != 2 && status != 3) {
            return appoint.meetingType != 1
        }
        return appoint.meetingType == 2 || status == 2
    }

    fun getBeginTimeMillis(appoint: MeetingAppoint?): Long {
        if (appoint == null) return 0L
        // Status 2 reads the real times instead of the planned ones, and getEndTimeMillis follows
        // the same rule.
        val beginTime =
            if (appoint.status != 2) appoint.beginTime.toLong() else appoint.realBeginTime.toLong()

        // Values above Int.MAX_VALUE are taken as already in milliseconds and smaller ones as
        // seconds: 1,700,000,000 becomes 1,700,000,000,000, while 1,700,000,000,000 is returned
        // unchanged.
        return if (beginTime > Int.MAX_VALUE) beginTime else beginTime * 1000L
    }

    fun getEndTimeMillis(appoint: MeetingAppoint?): Long {
        if (appoint == null) return 0L
        val endTime =
            if (appoint.status != 2) appoint.endTime.toLong() else appoint.realEndTime.toLong()

        return if (endTime > Int.MAX_VALUE) endTime else endTime * 1000L
    }

    fun isInProgress(appoint: MeetingAppoint?): Boolean {
        return appoint?.status == 2
    }

    fun isWaiting(appoint: MeetingAppoint?): Boolean {
        return appoint?.status == 1
    }

    fun isPendingStatus(appoint: MeetingAppoint?): Boolean {
        val status = appoint?.status
        // A null appoint makes status null, which matches none of the codes, so the result is
        // false; the same holds for the next check.
        return status == 0 || status == 5 || status == 1
    }

    fun isOngoingStatus(appoint: MeetingAppoint?): Boolean {
        val status = appoint?.status
        return status == 4 || status == 2 || status == 3
    }

    fun isStartedStatus(appoint: MeetingAppoint?): Boolean {
        val status = appoint?.status
        return status == 2 || status == 3
    }


    fun isAttendee(member: MeetingMember, creatorId: Long): Boolean {
        // Requires flag bit 2 and excludes co-hosts (bit 4), the creator and external members;
        // unlike isDisplayableMember it does not exclude presenters.
        return WwUtil.hasFlag(
            member.memberFlag,
            2
        ) && !isCoHost(member) && member.memberVid != creatorId && !isExternalMember(member)
    }

    fun isExternalMember(member: MeetingMember): Boolean {
        // Only the bits above bit 47 of the vid decide this; the low 48 bits are ignored.
        return member.memberVid shr 48 == 72L
    }

    fun isDisplayableMember(member: MeetingMember, creatorId: Long): Boolean {
        // Accepts flag bit 1 or bit 2, then excludes presenters (bit 8), the creator and external
        // members.
        return (WwUtil.hasFlag(
            member.memberFlag,
            1
        ) || WwUtil.hasFlag(
            member.memberFlag,
            2
        )) && !isPresenter(member) && member.memberVid != creatorId && !this.isExternalMember(
            member
        )
    }

    fun hasPendingInvitees(appoint: MeetingAppoint?): Boolean {
        if (appoint == null) {
            return false
        }

        // True only when the user from AccountManager.getUserVid is a non-creator member holding
        // neither the co-host nor the presenter flag, so it is always false for the creator.
        return appoint.members
            .filter { it.memberVid != appoint.creator }
            .any { it.memberVid == AccountManager.getUserVid() && !isPrivileged(it) }
    }

    fun isPrivileged(member: MeetingMember?): Boolean {
        return isCoHost(member) || isPresenter(member)
    }

    fun isCoHost(member: MeetingMember?): Boolean {
        return if (member == null) false else WwUtil.hasFlag(member.memberFlag, 4)
    }

    fun isPresenter(member: MeetingMember?): Boolean {
        return if (member == null) false else WwUtil.hasFlag(member.memberFlag, 8)
    }

    fun getInvitedMembers(appoint: MeetingAppoint?): List<MeetingMember> {
        if (appoint == null) {
            return ArrayList()
        }

        return appoint.members.filterNot {
            it.memberVid == appoint.creator || isExternalMember(
                it
            )
        }
    }

    fun getExternalMembers(appoint: MeetingAppoint?): List<MeetingMember> {
        if (appoint == null) {
            return ArrayList()
        }

        return appoint.members.filter { isExternalMember(it) }
    }

    fun getAttendingMembers(appoint: MeetingAppoint?): List<MeetingMember> {
        if (appoint == null) {
            return ArrayList()
        }

        // 会议开始之前
        if (!isStartedStatus(appoint)) {
            // Every status other than 2 or 3 takes this branch, including codes no other check
            // here names.
            val attendingMembers = ArrayList<MeetingMember>()
            for (member in appoint.members) {
                if (isDisplayableMember(
                        member,
                        appoint.creator
                    )
                ) {
                    attendingMembers.add(member)
                }
            }

            // Each wxidList entry becomes a new member whose vid is the xid, with status 0 and
            // flag bit 1 toggled by xor; these members are appended after the filtered real ones.
            for (xid in appoint.wxidList) {
                val meetingMember = MeetingMember()
                meetingMember.memberVid = xid.xid.toLong()
                meetingMember.status = 0
                meetingMember.memberFlag = meetingMember.memberFlag xor 1
                attendingMembers.add(meetingMember)
            }

            return attendingMembers
        }
        // Status 2 uses the stricter isAttendee filter and status 3 the isDisplayableMember one;
        // neither adds wxidList entries.
        if (appoint.status == 2) {
            return appoint.members.filter { isAttendee(it, appoint.creator) }
        }
        return appoint.members.filter { isDisplayableMember(it, appoint.creator) }
    }

    fun formatMediaType(mediaType: Int): String {
        // Only 1 maps to the video label; every other value, 0 included, yields audio.
        return if (mediaType == 1) {
            WwUtil.getString(R.string.voip_meeting_video)
        } else {
            WwUtil.getString(R.string.voip_meeting_audio)
        }
    }

    fun getMediaType(appoint: MeetingAppoint?): String {
        if (appoint != null) {
            return formatMediaType(appoint.bOpenVideo)
        } else {
            return WwUtil.getString(R.string.voip_meeting_audio)
        }
    }

    fun isCurrentUserPrivileged(appoint: MeetingAppoint?): Boolean {
        if (appoint != null) {
            // The first member whose vid equals AccountManager.getCurrentVid decides; later
            // duplicates are ignored, and no match gives false.
            for (member in appoint.members) {
                if (member.memberVid == AccountManager.getCurrentVid()) {
                    return isPrivileged(member)
                }
            }
        }
        return false
    }
}
