/*
 * Keeps the group chats linked to one welcome message in a local id list and sends changes to the
 * server. Callers first set the message and its rooms. Loads and reads then come from the local
 * list. Adds and removals update that list, fetch the server's current room ids, apply the same
 * change to them and send the result. Service callbacks are turned into suspend results through
 * continuations, and nonzero codes are raised as ApiException.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.entity.ApiException
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICommonResult2DataCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.ToastUtil2

private const val TAG = "WelcomeMsgGroupListRepository"

/**
 * 欢迎语关联群聊列表的数据仓库
 */
class WelcomeMsgGroupListRepository :
    BaseCustomerGroupListRepository() {

    /**
     * Null until setWelcomeMsgAndRooms supplies it; its id and type drive the detail fetch, and it
     * is passed to each operate call.
     */
    private var welcomeMsgInfo: WwCustomer.WelcomMsgDataInfo? = null
    private var roomIdList = mutableListOf<Long>()

    class OperateCallback(private val continuation: Continuation<Boolean>) :
        ICommonResult2DataCallback {
        override fun onResult(ret: Int, data1: ByteArray?, data2: ByteArray?) {
            // A nonzero code fails the suspended caller with an ApiException carrying that code.
            if (ret != 0) {
                continuation.resumeWithException(ApiException(ret))
                Logger3.error(TAG, "OperateWelcomeMessage, code: $ret")
                return
            }
            ToastUtil2.show(WwUtil.getString(StringRes8.app_add_succeeded))
            continuation.resume(true)
        }

    }

    class FetchDetailCallback(private val continuation: Continuation<MutableList<Long>>) :
        CrmRoomService.FetchWelcomeMessageDetailCallback {
        override fun onResult(err: Int, rsp: CrmRoomCgi.GetRoomWelcomeMsgByIdRsp?) {
            if (err != 0) {
                continuation.resumeWithException(ApiException(err))
                Logger3.error(TAG, "OperateWelcomeMessage, code: $err")
                return
            }
            // A null reply or room list gives an empty list rather than an error; the ids are
            // copied into a new mutable list so callers can edit them.
            val ids = rsp?.applyRoomIds?.toMutableList() ?: mutableListOf()
            continuation.resume(ids)
        }
    }

    suspend fun fetchWelcomeMsgDetail(id: Long?, type: Int?): MutableList<Long> =
        suspendCoroutine { continuation ->
            if (id == null || type == null) {
                continuation.resumeWithException(ApiException(-1))
            } else {
                CrmRoomService.getService()
                    .FetchWelcomeMessageDetail(id, type, FetchDetailCallback(continuation))
            }
        }


    suspend fun operateWelcomeMessage(type: Int, roomIds: LongArray): Boolean =
        suspendCoroutine { continuation ->
            Logger3.debug(TAG, "OperateWelcomeMessage", type, roomIds.toList())
            // The operation is only sent when welcome message info has been set.
            welcomeMsgInfo?.let {
                CrmRoomService.getService().OperateWelcomeMessage(
                    type, it, false,
                    roomIds, false, true,
                    OperateCallback(continuation)
                )
            }
        }

    /**
     * Ignores ruleId and wraps the current local list.
     */
    override suspend fun loadData(ruleId: Long): CustomerGroupListSerializableData {
        return CustomerGroupListSerializableData(roomIdList)
    }

    override suspend fun submitRoomIdList(
        ruleType: Int,
        ruleId: Long,
        roomIdList: LongArray
    ): Boolean {
        // Removes the ids from the local list, then from the server's list; for example, local
        // [1,2,3] and server [1,2,4] minus [2] give local [1,3] and send [1,4].
        this@WelcomeMsgGroupListRepository.roomIdList.removeAll(roomIdList.toList())
        // 获取服务端数据
        val roomIds = fetchWelcomeMsgDetail(welcomeMsgInfo?.id, welcomeMsgInfo?.type);
        roomIds.removeAll(roomIdList.toList())
        Logger3.info(
            TAG,
            "deleteRoomIDListForRule size ",
            this@WelcomeMsgGroupListRepository.roomIdList.size,
            roomIds.size
        )
        return operateWelcomeMessage(2, roomIds.toLongArray())
    }

    override suspend fun fetchRoomIdList(ruleId: Long): LongArray {
        return roomIdList.toLongArray()
    }

    /**
     * Keywords are not supported here, so this always reports false.
     */
    override suspend fun submitKeywords(ruleType: Int, ruleId: Long, keyword: String): Boolean {
        return false
    }

    override suspend fun updateRoomIdList(
        ruleType: Int,
        ruleId: Long,
        roomIdList: LongArray
    ): Boolean {
        // Adds only ids not already present, keeping the existing order, first to the local list
        // and then to the server's list; for example, server [1,4] plus [4,5] sends [1,4,5].
        for (roomId in roomIdList) {
            if (!this@WelcomeMsgGroupListRepository.roomIdList.contains(roomId)) {
                this@WelcomeMsgGroupListRepository.roomIdList.add(roomId)
            }
        }
        // 获取服务端数据 做排重
        val roomIds = fetchWelcomeMsgDetail(welcomeMsgInfo?.id, welcomeMsgInfo?.type);
        for (roomId in roomIdList) {
            if (!roomIds.contains(roomId)) {
                roomIds.add(roomId)
            }
        }
        Logger3.info(
            TAG,
            "insertRoomIDListForRule size",
            this@WelcomeMsgGroupListRepository.roomIdList.size,
            roomIds.size
        )
        return operateWelcomeMessage(2, roomIds.toLongArray())
    }

    override suspend fun saveData(data: CustomerGroupListSerializableData) {
        // Keeps the saved list itself rather than a copy, so later adds and removals change that
        // same list.
        roomIdList = data.roomIdList
    }

    /**
     * Needs to be called before submits or updates, since without welcome message info the detail
     * fetch fails; the given list is kept by reference.
     */
    fun setWelcomeMsgAndRooms(welcomeMsgInfo: WwCustomer.WelcomMsgDataInfo?, roomIdList: MutableList<Long>) {
        this.welcomeMsgInfo = welcomeMsgInfo
        this.roomIdList = roomIdList
    }


}
