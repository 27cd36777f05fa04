/*
 * Fetches anti-spam rules through CrmRoomService and hands them to caller lambdas as RuleDataCell
 * lists. queryRuleList sends the request with a QueryRuleCallback, which checks the result code,
 * parses the payload and builds a PageInfo for paging. queryRuleInfo reuses that path to fetch one
 * rule by id.
 */
package com.tencent.wework.customerservice.spam.data

import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.CustomerServiceStatus
import unnamed.Logger3
import unnamed.RuleIdentity

object AntiSpamRulesListRepo {

    private const val TAG = "RuleListViewModel"

    class QueryRuleCallback(
        private val failed: () -> Unit,
        private val succeed: (ruleList: List<RuleDataCell>, pageInfo: PageInfo) -> Unit
    ) : ICommonPbDataCallback {

        /**
         * A nonzero code skips parsing and only calls failed.
         */
        override fun onResult(code: Int, msg: String?, payloadBytes: ByteArray?) {
            if (code != 0) {
                Logger3.error(TAG, "queryRuleList failed, code: $code, msg: $msg")
                failed()
                return
            }

            // Parsing errors call failed, and the try also encloses the succeed call, so an
            // exception thrown from succeed ends in failed too.
            try {
                val rspData = WwCrmRoom.QueryCRMAntiSpamRuleRsp.parseFrom(payloadBytes)
                // A missing list or item collection gives an empty rule list rather than a
                // failure.
                val rules = rspData?.list?.items?.map {
                    RuleDataCell(rule = it)
                } ?: listOf()

                // Without parsed data the page counts as the last one, since end falls back to
                // true.
                val pageInfo = PageInfo(
                    lastTime = rspData?.lastTime ?: 0,
                    end = rspData?.isEnd ?: true,
                    indexInfo = rspData?.lastIndexInfoo ?: ""
                )

                succeed(rules, pageInfo)
                Logger3.info(TAG, "rule list size: ${rules.size}")
            } catch (e: Exception) {
                failed()
                Logger3.error(TAG, "fetch rule list failed", e)
            }
        }
    }

    /**
     * Mutable paging cursor; copyFrom and reset change it in place, so every holder of the same
     * instance sees the update.
     */
    data class PageInfo(
        var lastTime: Long = 0L,
        var end: Boolean = false,
        var indexInfo: String = "",
    ) {

        fun copyFrom(pageInfo: PageInfo) {
            lastTime = pageInfo.lastTime
            end = pageInfo.end
            indexInfo = pageInfo.indexInfo
        }

        /**
         * Unlike the fallback in onResult, reset leaves end false, the same as the constructor
         * defaults.
         */
        fun reset() {
            lastTime = 0
            end = false
            indexInfo = ""
        }
    }

    data class RuleInfoQueryParams(
        val ruleID: Long,
        val ruleType: Int
    ) {

        companion object {
            fun from(params: RuleIdentity): RuleInfoQueryParams {
                return RuleInfoQueryParams(params.ruleId, params.ruleType)
            }
        }

    }

    /**
     * Asks for a single id with the admin group id from CustomerServiceStatus and passes one cell
     * to succeed; an empty result counts as failure.
     */
    fun queryRuleInfo(params: RuleInfoQueryParams, succeed: (ruleData: RuleDataCell) -> Unit, failed: () -> Unit) {
        val req = WwCrmRoom.QueryCRMAntiSpamRuleReq()
        req.ids = longArrayOf(params.ruleID)
        req.ruleType = params.ruleType
        req.groupid = CustomerServiceStatus.adminGroupId

        queryRuleList(req, { list, _ ->
            if (list.isEmpty()) {
                failed()
                Logger3.error(TAG, "fetch single rule failed, params:  $params")
                return@queryRuleList
            }

            // Only the first item is used, and any further items are ignored.
            val targetRule = list[0]
            succeed(targetRule)
        }, { failed() })
    }

    /***
     * @param req 请求
     * @param succeed 成功回调
     * @param failed 失败回调
     */
    fun queryRuleList(
        req: WwCrmRoom.QueryCRMAntiSpamRuleReq,
        succeed: (ruleList: List<RuleDataCell>, pageInfo: PageInfo) -> Unit,
        failed: () -> Unit
    ) {
        CrmRoomService.getService().QueryCRMAntiSpamRule(
            req,
            QueryRuleCallback(failed, succeed)
        )
    }
}
