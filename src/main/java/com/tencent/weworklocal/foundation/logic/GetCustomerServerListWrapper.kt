package com.tencent.weworklocal.foundation.logic

class GetCustomerServerListWrapper(val callback: com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback?) : com.tencent.wework.foundation.callback.ITwoLongArrCallback {
    override
    /**
     * deptIds must be non-null: a null value throws before any department fetch starts.
     */
    fun onResult(vids: LongArray?, deptIds: LongArray?) {
        // Fetch the departments first, then convert the vids to local ones
        DepartmentServiceUtil.checkAndFetchDepts(deptIds!!, GetCustomerServerListInnerWrapper(this,vids,deptIds))
    }
}
