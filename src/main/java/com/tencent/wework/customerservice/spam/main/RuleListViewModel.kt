/*
 * Turns a callback-based rule-list query into a suspend call. QueryParams and the current page
 * cursor fill a QueryCRMAntiSpamRuleReq, which is stamped with the admin group id. The result is
 * either the cells plus the next PageInfo, or a thrown RuntimeException.
 */
package com.tencent.wework.customerservice.spam.main

import androidx.lifecycle.ViewModel
import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.CustomerServiceStatus

open class RuleListViewModel : ViewModel() {
    class QueryParams(
            val ruleTypeId: Int = 0,
            val idList: LongArray? = null,
            val roomID: Long = 0L
    )
    class QueryResult(
            val result: List<RuleDataCell>,
            val pageInfo: AntiSpamRulesListRepo.PageInfo
    )

    /**
     * The repo must call at most one callback, and only once, because a continuation can be
     * resumed only once.
     */
    @Throws(RuntimeException::class)
    suspend fun queryRuleList(params: QueryParams, pageInfo: AntiSpamRulesListRepo.PageInfo): QueryResult =
            suspendCoroutine { continuation ->
        val reqInfo = WwCrmRoom.QueryCRMAntiSpamRuleReq()
        reqInfo.ruleType = params.ruleTypeId
        reqInfo.ids = params.idList
        reqInfo.lastTime = pageInfo.lastTime.toInt()
        reqInfo.lastIndexInfo = pageInfo.indexInfo.toByteArray()
        reqInfo.groupid = CustomerServiceStatus.adminGroupId
        reqInfo.roomid = params.roomID
        /**
         * Inside the success callback, `pageInfo` is the repo's next-page info, which shadows the
         * parameter.
         */
        AntiSpamRulesListRepo.queryRuleList(reqInfo, succeed = { list, pageInfo ->
            continuation.resume(QueryResult(list, pageInfo))
        }, failed = {
            continuation.resumeWithException(RuntimeException())
        })
    }
}
