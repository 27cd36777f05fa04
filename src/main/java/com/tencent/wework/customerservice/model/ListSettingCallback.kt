/*
 * Handles the reply to a chain meta-info request: on success it turns three attribute flags from
 * the reply into arguments and opens the upstream/downstream enterprise list settings screen with
 * the chain id, type and department given at construction.
 */
package com.tencent.wework.customerservice.model

import android.content.Context
import com.tencent.wework.foundation.logic.B2BService
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.weworklocal.foundation.model.Department
import unnamed.ContactNavigator

/**
 * 拉取链元信息成功后打开上下游企业列表设置页
 */
class ListSettingCallback(
    val department: Department,
    req: B2BCgi.GetChainMetaInfoReq,
    private val context: Context,
    private val chainId: Long,
    private val type: Int,
) : B2BService.GetChainMetaInfoCallback {
    override fun onResult(
        result: Int,
        id: String?,
        rsp: B2BCgi.GetChainMetaInfoResp?
    ) {
        // Any nonzero result is ignored, so no screen opens.
        if (result == 0) {
            // Each flag falls back to false when the reply or its attr is null, so a success
            // without data still opens the page.
            val needCode = rsp?.attr?.boolOnlyImport ?: false
            val autoCreateGroup = rsp?.attr?.bAutoCreateCorpLinkRoom ?: false
            val needApply = rsp?.attr?.allowMemberJoin ?: false
            ContactNavigator.getInstance().startUpDownStreamEnterpriseListSettingFragment(
                context,
                chainId,
                needCode,
                autoCreateGroup,
                needApply,
                type,
                department
            )
        }
    }
}
