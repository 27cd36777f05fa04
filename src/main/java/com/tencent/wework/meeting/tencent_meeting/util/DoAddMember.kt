/*
 * Suspending entry point for adding meeting members. It asks whether the meeting can take more
 * people and shows a limit dialog if the current list is already full. Otherwise it opens member
 * selection with the derived limit and the check response. Any exception is logged and swallowed,
 * so the caller gets no signal.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.math.max
import unnamed.BaseDialogUtil
import unnamed.Logger
import unnamed.MeetingRecordDetail
import unnamed.StringRes

/** 添加成员操作 */
suspend fun doAddMember(response: MeetingRecordDetail, oldUserIds: HashSet<Long>,
                        context: Activity?, callback: MeetingDetailUtil.MeetingOperationCallback?) {
    try {
        // The result is cast to CheckTxhyCanBookOrAddRsp, and any other type throws and lands in
        // the catch.
        val checkResult = MeetingDetailUtil.checkCanBookOrAdd(response.record.meetingId)
            as TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp
        // One seat is taken off the server limit and the result is clamped at zero. For example, a
        // limit of 100 gives 99, and a limit of 0 gives 0, which blocks every add.
        val memberLimit = max(checkResult.memberLimit - 1, 0)
        Logger.info("MeetingDetailUtil", "doAddMember", memberLimit, oldUserIds.size)
        if (oldUserIds.size >= memberLimit) {
            val header: String = WwUtil.getFormatString(StringRes.wc_tc_enterprise_meeting_detail_over_member_limit, memberLimit)
            // Falls back to the app context when no activity is given, then returns without
            // calling the callback.
            BaseDialogUtil.showSimpleMessageDialog(
                context ?: WwUtil.getContext(), header, null, getStringRes(StringRes.confirm), ""
            )
            return
        }
        MeetingDetailUtil.startMemberSelect(
            context, oldUserIds, memberLimit, response, checkResult, callback
        )
    } catch (e: Exception) {
        Logger.error("MeetingDetailUtil", "doAddMember Exception $e")
    }
}
