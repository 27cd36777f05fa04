/*
 * Runs create, modify and delete requests for anti-spam rules and hands each result back as an
 * AntiSpamOperation. The three suspend functions fill in the operation type and admin group id,
 * then wrap the callback-based updateRuleInternal with suspendCoroutine. A success resumes the
 * coroutine with the operation, and a failure message becomes an Exception thrown to the caller.
 * What comes back depends on the operation type: a delete returns no rule, a create returns the
 * parsed response rule, and a modify returns the rule fetched again afterwards.
 */
package com.tencent.wework.customerservice.spam.edit

import androidx.lifecycle.ViewModel
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.wework.customerservice.spam.data.AntiSpamRulesListRepo
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.AntiSpamOperation
import unnamed.CustomerServiceStatus

class RuleEditViewModel : ViewModel() {
    /**
     * The caller's request object is changed in place: its operType and groupid are overwritten
     * before sending.
     */
    suspend fun editRule(req: WwCrmRoom.ModifyCRMAntiSpamRuleReq): AntiSpamOperation = suspendCoroutine { continuation ->
        req.operType = OperationType.MODIFY.id
        req.groupid = CustomerServiceStatus.adminGroupId
        updateRuleInternal(req, { continuation.resume(it) }, { continuation.resumeWithException(Exception(it)) })
    }

    suspend fun createRule(req: WwCrmRoom.ModifyCRMAntiSpamRuleReq): AntiSpamOperation = suspendCoroutine { continuation ->
        req.operType = OperationType.CREATE.id
        req.groupid = CustomerServiceStatus.adminGroupId
        updateRuleInternal(req, { continuation.resume(it) }, { continuation.resumeWithException(Exception(it)) })
    }

    /**
     * A fresh request is built from the rule's id and type, so the caller's rule object is left
     * unchanged.
     */
    suspend fun deleteRule(rule: WwCrmRoom.CRMAntiSpamRule): AntiSpamOperation = suspendCoroutine { continuation ->
        val req = WwCrmRoom.ModifyCRMAntiSpamRuleReq().apply {
            operType = OperationType.DELETE.id
            id = rule.id
            ruleType = rule.type
            groupid = CustomerServiceStatus.adminGroupId
        }
        updateRuleInternal(req, { continuation.resume(it) }, { continuation.resumeWithException(Exception(it)) })
    }

    /**
     * The result is routed by req.operType, and so the request must already carry one of the
     * OperationType ids.
     */
    fun updateRuleInternal(
        req: WwCrmRoom.ModifyCRMAntiSpamRuleReq,
        onSuccess: (AntiSpamOperation) -> Unit,
        onFailure: (String) -> Unit
    ) {
        CrmRoomService.getService().ModifyCRMAntiSpamRule(req, object :
            ICommonPbDataCallback {
            override fun onResult(code: Int, message: String?, data: ByteArray?) {
                when {
                    (code != 0 || data == null) -> onFailure(message ?: "")
                    else -> try {
                        // A delete returns its operation with a null rule and skips parsing the
                        // response.
                        if (req.operType == OperationType.DELETE.id) {
                            onSuccess(AntiSpamOperation(OperationType.fromId(req.operType), null))
                            return
                        }
                        // A create parses the response bytes and returns rsp.rule, the server's
                        // copy of the new rule.
                        if (req.operType == OperationType.CREATE.id) {
                            val rsp =
                                WwCrmRoom.ModifyCRMAntiSpamRuleRsp.parseFrom(data)
                            onSuccess(
                                AntiSpamOperation(
                                    OperationType.fromId(req.operType),
                                    rsp.rule
                                )
                            )
                            return
                        }
                        // A modified rule is queried again to hand back its current data
                        AntiSpamRulesListRepo.queryRuleInfo(
                            AntiSpamRulesListRepo.RuleInfoQueryParams(
                                req.id,
                                req.ruleType
                            ),
                            { cell ->
                                onSuccess(
                                    AntiSpamOperation(
                                        OperationType.fromId(req.operType),
                                        cell.rule
                                    )
                                )
                            },
                            { onFailure("query failed") }
                        )
                    } catch (e: Exception) {
                        // Any exception thrown inside the try, such as a parse error from
                        // parseFrom, ends in failure with an empty message.
                        onFailure("")
                    }
                }
            }
        })
    }
}
