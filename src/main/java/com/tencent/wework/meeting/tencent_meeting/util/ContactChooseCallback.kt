/*
 * Receives the contacts picked in a chooser and sends a meeting-modify request that adds the newly
 * picked users and the picked conversations. Picked items are split into conversation remote ids
 * and user remote ids. Users already in selectedUserIds are left out of the add set, and
 * selectedUserIds is changed along the way. On success the optional operation callback gets code 0
 * with the response, and the add count goes to statistics; on failure it gets the server's code
 * and message. Without a meeting plugin service no request is sent and the callback is never
 * called.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.wework.contact.choose.ContactChooseItemData
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.ListReceiver
import unnamed.Logger
import unnamed.MeetingRecordDetail
import unnamed.toUnsignedStringOrFallback

/** 选择联系人后回调处理此处回调，方便对用户进行处理 */
class ContactChooseCallback(
    private val selectedUserIds: HashSet<Long>,
    private val response: MeetingRecordDetail,
    private val callback: MeetingDetailUtil.MeetingOperationCallback?
) : ListReceiver {

    override fun onListReceived(list: List<ContactChooseItemData>) {
        val datas = list.map {
            // Every chosen item's data is cast to IContactItem, so any other data type throws a
            // ClassCastException here.
            it.getData() as IContactItem
        }
        // 群id集合
        val selectedConvIDs = HashSet<Long>()
        for (contactItem in datas) {
            // Items whose extraData is a ConversationID add their remoteId, and these ids are sent
            // later as addVidsFromRoom.
            if (contactItem.extraData is ConversationID) {
                selectedConvIDs.add((contactItem.extraData as ConversationID).remoteId)
            }
        }
        //用户id列表（需要新加的）
        val selectedUsers = ContactNavigator.get().toArray_ContactItem(
            datas,
            ContactItemMapper.ContactItemToUser
        ).map {
            // Null mappings become 0 and are filtered out together with real zero ids, so only
            // non-zero user ids remain.
            it?.remoteId ?: 0L
        }.filter {
            it != 0L
        }

        // The union of picked and previously selected ids is walked once. An id already in
        // selectedUserIds is removed from that set, and any other id goes into addUserIds. For
        // example, selected {1,2} and picked {2,3} give the union {1,2,3}; 1 and 2 are removed and
        // addUserIds becomes {3}. Every previously selected id is in the union, so the caller's
        // set is always left empty.
        val contactsClone = HashSet(selectedUsers)
        contactsClone.addAll(selectedUserIds)
        val addUserIds = HashSet<Long>()
        selectedUserIds.let {
            for (user in contactsClone) {
                if (it.contains(user)) {
                    it.remove(user)
                } else {
                    addUserIds.add(user)
                }
            }
        }

        Logger.info(
            "MeetingDetailUtil", "ModifyMeetingWithCmd", "selectedConvIDs",
            selectedConvIDs.size, "addUserIds", addUserIds.size
        )
        // When getService() returns null the whole request is skipped, and neither the done nor
        // the fail path runs.
        MeetingPluginService.getService()?.let {
            val req = TencentMeetingProtocol.ModifyTxhyMeetingReq().apply {
                cmd = 3
                // The request targets the record's meeting and its current sub-meeting.
                meetingid = response.record.meetingId
                subMeetingId = response.record.currentSubMeetingId
                modVids = TencentMeetingProtocol.ModifyMeetingVids().apply {
                    addVids = addUserIds.toLongArray()
                    addVidsFromRoom = selectedConvIDs.toLongArray()
                }
            }
            it.ModifyMeetingWithCmd(req)?.done(object :
                DoneCallback<TencentMeetingProtocol.ModifyTxhyMeetingRsp> {
                override fun onDone(data: TencentMeetingProtocol.ModifyTxhyMeetingRsp?) {
                    Logger.info(
                        "MeetingDetailUtil",
                        "doStartGroupChatByUsers update success!"
                    )
                    // Success is reported with code 0 and an empty message, and the raw response
                    // is passed through.
                    callback?.onModifyResult(0, "", data)

                    var id: String? = ""
                    // If the conversion throws, the exception is swallowed and the report still
                    // runs with an empty id.
                    try {
                        id = response.record.meetingId.toUnsignedStringOrFallback()
                    } catch (e: Exception) {
                    }
                    // The reported count is the number of newly added users only; conversations
                    // are not counted.
                    SS.report(
                        79506198,
                        "nmeeting_detail_add",
                        id,
                        addUserIds.size
                    )
                }
            }
            )?.fail(object : FailCallback<CgiError> {
                override fun onFail(error: CgiError) {
                    Logger.error(
                        "MeetingDetailUtil",
                        "doStartGroupChatByUsers update fail!", error.errcode,
                        error.errmsg
                    )
                    // On failure the server's errcode and errmsg are passed through, with no
                    // response.
                    callback?.onModifyResult(error.errcode, error.errmsg, null)
                }
            })
        }
    }
}
