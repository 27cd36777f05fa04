/*
 * Final lookup step of the batch transfer: receives the SaaS user lookup result and, on code 0
 * with a non-null array, calls the SaaS BatchTransferCustomerToKf with the first user and the
 * customers, wording, type, confirm flag and extra stored on the parent. The parent's callback
 * finishes the chain through a BatchTransferCustomerToKfDeepResultRef. On a nonzero code or null
 * array only the log line runs, and the parent's callback is not called from here.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetUserByIdCallback
import com.tencent.wework.foundation.model.User

import unnamed.Logger

class BatchTransferCustomerToKfUserCallback(private val parent: BatchTransferCustomerToKfVidsCallback) : IGetUserByIdCallback
{
    override fun onResult(errCode: Int, saasUsers: Array<User?>?) {
        Logger.info("LocalCustomerServiceToolService", "GetUserByIdWithScene1 errCode : $errCode saasUsers : ", saasUsers?.size ?: "null")
        // Only the first returned user is used, matching the single vid the parent requested.
        if(errCode == 0 && saasUsers != null) {
            parent.service.saasService.BatchTransferCustomerToKf(parent.customers, saasUsers[0], parent.wording, parent.type, parent.isConfirmOper, parent.extra, BatchTransferCustomerToKfDeepResultRef(parent.callback))
        }
    }
}
