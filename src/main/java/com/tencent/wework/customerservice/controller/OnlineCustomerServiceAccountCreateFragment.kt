/*
 * The form page for creating an online customer-service account. It reuses the logic fragment's
 * form and reports one click count when the view initializes. It then sets the create title and
 * sends the submitted config to createOnlineKFService.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.wework.msg.api.IVirtualCustomerService
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.ResStrings

/**
 * 创建企微客服账号表单页
 */
class OnlineCustomerServiceAccountCreateFragment : OnlineCustomerServiceAccountLogicFragment() {

    override fun ktInitView() {
        super.ktInitView()

        // 上报
        SS.reportCount(SS.EmCountReportItem.KF_ACC_CLICK, 1)

        topBar?.setDefaultStyle(WwUtil.t1(ResStrings.create_kf_account_title))
    }

    /** Creates the account; the callback gets the service's code and message. */
    override fun submitKfConfig(config: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?) {
        // The parsed config returned by the service is dropped. Only the code and message reach
        // the caller, and nothing is reported if callback is null.
        IVirtualCustomerService.getService().createOnlineKFService(config,
            ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig> { errorCode, errorMsg, _ ->
                callback?.onResult(errorCode, errorMsg)
            })
    }
}
