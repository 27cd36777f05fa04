/*
 * Passes service group lists from the foundation CustomerServiceToolService callback to this
 * package's callback of that name, unchanged; a null callback drops them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class GetMyAdminServiceRootGroupsAsyncAdapter(
        private val callback: CustomerServiceToolService.IServiceGroupDataListCallback?
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IServiceGroupDataListCallback {
    override fun onResult(p0: Int, p1: MutableList<WwCustomer.ServiceGroupData>?) {
        callback?.onResult(p0, p1)
    }
}
