/*
 * Passes owner service group lists from the foundation callback to this package's
 * CustomerServiceToolService callback unchanged; a null callback drops them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class GetMyOwnerServiceGroupsAsyncAdapter(
        private val callback: CustomerServiceToolService.IServiceGroupDataListCallback?
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IServiceGroupDataListCallback {
    override fun onResult(p0: Int, p1: MutableList<WwCustomer.ServiceGroupData>?) {
        callback?.onResult(p0, p1)
    }
}
