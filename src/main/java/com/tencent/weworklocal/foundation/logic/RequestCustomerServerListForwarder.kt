package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ITwoLongArrCallback

/**
 * The callback is public so the later steps of the chain can reach it. When it is null, the fetch
 * and conversion still run.
 */
class RequestCustomerServerListForwarder(val callback: com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback?) : ITwoLongArrCallback {

    // Makes sure the departments are known locally before the ids are handed on.
    override fun onResult(userids: LongArray?, deptids: LongArray) {
        // The chain runs this forwarder, then DeptFetchCallback, then VidMapCallback.
        DepartmentServiceUtil.checkAndFetchDepts(deptids, DeptFetchCallback(this, userids, deptids))
    }
}
