/*
 * Handles the end of a modify action: it dismisses the activity's progress dialog, then after 200
 * ms updates the view model's binding flag and resets its time filter.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import unnamed.BaseDialogUtil
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ThreadUtil

class ModifyResultCallback(
    private val activity: Activity,
    private val model: CustomerAttributionBoardStatisticMineViewModel
) : ICommonResultCallback {

    /**
     * The result code is not checked, so success and failure take the same path.
     */
    override fun onResult(result: Int) {
        BaseDialogUtil.dismissProgress(activity)
        // Refresh the binding state and time filter after a short delay
        ThreadUtil.runDelayed(Runnable {
                model.hasNoBinding = !EnterpriseCustomerManageEngine.isSelfCustomerServer2()
            CustomerAttributionBoardStatisticMineViewModel.resetTimeFilterStatic(model)
        }, 200)
    }

}
