/*
 * Receives the confirmed result of a member picker and hands it back to a suspended coroutine. On
 * confirmation it passes the picked users, the caller's selectedUsers and selectedItemList, and
 * the request's meetingId to MeetingOpenApiService.convertSelectedItems. It then resumes the
 * continuation with those same two containers and the activity.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.util.LongSparseArray

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import unnamed.Logger
import unnamed.MeetingMemberSelector
import unnamed.SelectedUserInfo

import kotlin.coroutines.Continuation

/**
 * 人员选择的回调监听
 * @param selectedUsers LongSparseArray<Any>
 * @param selectedItemList ArrayList<Any>
 * @param continuation Continuation<MeetingOpenApiService.UserSelectedResult>
 * @param id Long
 * @param req SelectUserReq
 * @param userList ArrayList<Any>
 * @param rsp CheckTxhyCanBookOrAddRsp
 * @property selectedUsers LongSparseArray<Any>
 * @property selectedItemList ArrayList<Any>
 * @property continuation Continuation<MeetingOpenApiService.UserSelectedResult>
 * @property req SelectUserReq
 * @constructor
 */
class UserSelectListener constructor(
    private val selectedUsers: LongSparseArray<Any>,
    private val selectedItemList: ArrayList<Any>,
    private val continuation: Continuation<MeetingOpenApiService.UserSelectedResult>,
    id: Long,
    private val req: TencentMeetingProtocol.SelectUserReq,
    userList: ArrayList<Any>,
    rsp: com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp?
) : MeetingMemberSelector.MemberSelectCallback {
    override fun onSelectionConfirmed(
        activity: Activity?,
        userSelected: ArrayList<SelectedUserInfo>
    ): Boolean {
        Logger.logV(
            "MeetingOpenApiService",
            "onUserSelected",
            userSelected.size
        )
        //转换数据
        val selectedItem = ArrayList<Any>()
        userSelected.forEach {
            selectedItem.add(it.user)
        }
        //转换数据
        MeetingOpenApiService.convertSelectedItems(
            userSelected,
            selectedUsers,
            selectedItemList, req.meetingId
        )
        // The result holds the same selectedUsers and selectedItemList instances that were given
        // to convertSelectedItems, plus the picker's activity, which may be null.
        continuation.safeResume(
            MeetingOpenApiService.UserSelectedResult(
                selectedUsers,
                selectedItemList,
                activity
            )
        )
        return true
    }
}
