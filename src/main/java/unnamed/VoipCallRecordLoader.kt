/*
 * Loads the meeting apply members from the VoIP SDK and returns them through the callback. They
 * are sorted newest first by apply message time, with null entries placed after all others.
 */
package unnamed

object VoipCallRecordLoader:
    DataRepository<MeetingApplyMemberListReq, MeetingApplyMemberListRsp>() {

    object MsgTimeComparator: Comparator<ApplyMember?> {
        override fun compare(p0: ApplyMember?, p1: ApplyMember?): Int {
            if (p0 == null && p1 == null) {
                return 0
            }

            if (p0 == null && p1 != null) {
                return 1
            }

            if (p0 != null && p1 == null) {
                return -1
            }

            // A higher msgTime sorts earlier, so times 300, 100, 200 come out as 300, 200, 100.
            if (p0!!.applyMsg.msgTime > p1!!.applyMsg.msgTime) {
                return -1
            }

            if (p0!!.applyMsg.msgTime < p1!!.applyMsg.msgTime) {
                return 1
            }

            return 0
        }
    }

    override fun requestData(
        param: MeetingApplyMemberListReq,
        callback: (MeetingApplyMemberListRsp) -> Unit,
        errorCallback: (errorCode: Int, data: Any?) -> Unit,
    ) {
        val sdkApi = VoipUI.getVoipSdkApi()
        val applyMemberList = sdkApi.listApplies()
        // Sorts the list returned by listApplies in place before wrapping it, and the callback
        // runs before requestData returns.
        applyMemberList.sortWith(MsgTimeComparator)
        callback(MeetingApplyMemberListRsp(applyMemberList))
    }

    override fun loadMoreData(
        param: MeetingApplyMemberListReq?,
        extra: Any?,
        callback: (MeetingApplyMemberListRsp) -> Unit,
        errorCallback: (errorCode: Int, data: Any?) -> Unit
    ) {
    }
}
