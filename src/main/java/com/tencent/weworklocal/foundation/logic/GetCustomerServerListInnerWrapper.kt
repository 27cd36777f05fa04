/*
 * Middle step of the customer server list chain. It runs once the department check started by
 * GetCustomerServerListWrapper reports a code. It logs that code, then starts converting the
 * stored vids to local ones, and GetCustomerServerListInnerInnerWrapper receives the converted
 * result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.CommonResultCallBack
import com.tencent.weworklocal.foundation.utils.VidConverter

import unnamed.Logger

/**
 * vids and deptIds are kept so the final step can read them through outer.
 */
class GetCustomerServerListInnerWrapper(val outer: GetCustomerServerListWrapper,
                                        val vids: LongArray?,
                                        val deptIds: LongArray) : CommonResultCallBack {
    override
    fun onResult(code: Int) {
        Logger.log("LocalCustomerServiceToolService", "GetCustomerServerList CheckAndFetchDepts " + code)
        // The conversion starts whatever code the check returned; the code is only logged.
        VidConverter.convertVidsToLocal(vids, GetCustomerServerListInnerInnerWrapper(this))
    }
}
