/*
 * Adapts the SaaS customer-list reply for the local caller: the error code and message pass
 * through unchanged, while the user array is first converted to local user models.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchSendCustomerListCallback
import com.tencent.wework.foundation.model.User
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

class FetchSendCustomerListCallback(val task: FetchSendCustomerListTask) : IFetchSendCustomerListCallback {
    override fun onResult(errCode: Int, newArray: Array<out User>?, errMsg: String?) {
        task.callback.onResult(errCode, ModelConverterUtil.convertToLocalModelUserList(newArray), errMsg)
    }
}
