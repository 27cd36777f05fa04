/*
 * Turns the callback-based CrmRoomService anti-spam room rule calls into suspend functions for the
 * customer group list. Reads send GetRoomidInCRMAntiSpamRuleReq, and loadData wraps the room ids
 * that come back. Each write builds an OperRoomidInCRMAntiSpamRuleReq that differs only in
 * operType, paramType and payload, then passes it through submitRoomRuleOperation. Every call
 * suspends inside suspendCoroutine until the matching callback resumes it with a value or an
 * ApiException. Because this is a single object, all callers share it and it holds no per-caller
 * state.
 */
package com.tencent.wework.customerservice.spam.group.repo

import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.entity.ApiException
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.Logger3

object NetworkCustomerGroupListRepository : BaseCustomerGroupListRepository() {

    private const val TAG = "CustomerGroupListRepository"

    /**
     * Each call goes to the server. The returned LongArray is boxed into a new mutable list, so
     * editing the result does not touch the array from the callback.
     */
    override suspend fun loadData(roleid: Long): CustomerGroupListSerializableData {
        return CustomerGroupListSerializableData(fetchRoomIdList(roleid).toMutableList())
    }

    /**
     * Left empty, so changes reach the server only through the submit, update and keyword calls.
     */
    override suspend fun saveData(data: CustomerGroupListSerializableData) {
    }

    /**
     * Same request fields as updateRoomIdList except operType, which is 2 here and 1 there.
     */
    override suspend fun submitRoomIdList(ruleType: Int, roleid: Long, roomids: LongArray): Boolean {
        val req = WwCrmRoom.OperRoomidInCRMAntiSpamRuleReq().apply {
            this.roleid = roleid
            // delete
            operType = 2
            // room ids
            paramType = 1
            this.roomids = roomids
            this.ruleType = ruleType
        }
        return submitRoomRuleOperation(req)
    }

    override suspend fun updateRoomIdList(ruleType: Int, roleid: Long, roomids: LongArray): Boolean {
        val req = WwCrmRoom.OperRoomidInCRMAntiSpamRuleReq().apply {
            this.roleid = roleid
            // add
            operType = 1
            // room ids
            paramType = 1
            this.roomids = roomids
            this.ruleType = ruleType
        }
        return submitRoomRuleOperation(req)
    }

    /**
     * Sets keywords instead of roomids; the string is sent exactly as given.
     */
    override suspend fun submitKeywords(ruleType: Int, roleid: Long, keywords: String): Boolean {
        val req = WwCrmRoom.OperRoomidInCRMAntiSpamRuleReq().apply {
            this.roleid = roleid
            // add
            operType = 1
            // keywords
            paramType = 2
            this.keywords = keywords
            this.ruleType = ruleType
        }
        return submitRoomRuleOperation(req)
    }

    /**
     * Returns true on success and never returns false, because errors surface as a thrown
     * ApiException. The callback must fire exactly once: if it never fires the caller stays
     * suspended, and a second resume throws IllegalStateException.
     */
    suspend fun submitRoomRuleOperation(req: WwCrmRoom.OperRoomidInCRMAntiSpamRuleReq): Boolean {
        return suspendCoroutine<Boolean> {
            Logger3.info(TAG, "request update room id list", req)
            CrmRoomService.getService().OperRoomidInCRMAntiSpamRule(req, OperRoomIdCallback(it, req))
        }
    }

    override suspend fun fetchRoomIdList(roleid: Long): LongArray {
        return suspendCoroutine<LongArray> {
            val req = WwCrmRoom.GetRoomidInCRMAntiSpamRuleReq()
            req.roleid = roleid
            // Sends the fixed value 2 on every fetch.
            req.getType = 2
            CrmRoomService.getService().GetRoomidInCRMAntiSpamRule(req, FetchRoomIdListCallback(it))
        }
    }

    /**
     * Bridges the fetch callback to the suspended fetchRoomIdList caller.
     */
    class FetchRoomIdListCallback(private val continuation: Continuation<LongArray>)
        : CrmRoomService.GetRoomidInCRMAntiSpamRuleCallback {

        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            resp: WwCrmRoom.GetRoomidInCRMAntiSpamRuleRsp?
        ) {
            if (errorCode == 0) {
                // If either resp or roomids is null, the call succeeds with an empty array, so the
                // caller cannot tell it apart from having no rooms.
                val list = (resp?.roomids ?: longArrayOf())
                continuation.resume(list)
            } else {
                Logger3.error(TAG, "fetch room id list failed, code: $errorCode, msg: $errorMsg")
                // A null errorMsg becomes an empty string so that ApiException always gets a
                // non-null message.
                continuation.resumeWithException(ApiException(
                    errorCode = errorCode,
                    errorMsg = errorMsg ?: ""
                ))
            }
        }
    }

    class OperRoomIdCallback(
        private val continuation: Continuation<Boolean>,
        private val req: WwCrmRoom.OperRoomidInCRMAntiSpamRuleReq
    ) : CrmRoomService.OperRoomidInCRMAntiSpamRuleCallback {

        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            resp: WwCrmRoom.OperRoomidInCRMAntiSpamRuleRsp?
        ) {
            if (errorCode == 0) {
                // Logging happens after the resume, so the caller may already have continued
                // before this line prints.
                continuation.resume(true)
                Logger3.info(TAG, "operate room id: $req")
            } else {
                continuation.resumeWithException(ApiException(errorCode, errorMsg ?: ""))
                Logger3.error(TAG, "operate room id failed, code: $errorCode, msg: $errorMsg")
            }
        }
    }
}
