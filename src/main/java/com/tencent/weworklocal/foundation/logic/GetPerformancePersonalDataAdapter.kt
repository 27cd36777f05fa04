/*
 * Implements a function type whose response argument is non-null, and forwards each call to the
 * personal-data callback in this package unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPerformancePersonalDataAdapter(
        private val callback: CustomerServiceToolService.IGetPerformancePersonalDataRspCallback
) : (Int, String?, CustomerCgi.GetPerformancePersonalDataRsp) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: CustomerCgi.GetPerformancePersonalDataRsp) {
        callback.onResult(p1, p2, p3)
    }
}
