/*
 * Second step of a customer-server-list request: keeps the forwarder, user ids and department ids
 * so the later id conversion can reach them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.CommonResultCallBack
import com.tencent.weworklocal.foundation.utils.VidConverter

import unnamed.Logger

class DeptFetchCallback(val parent: RequestCustomerServerListForwarder, val userIds: LongArray?, val deptIds: LongArray) : CommonResultCallBack {

    // Once the departments are fetched, converts the user ids to local ones.
    override fun onResult(errcode: Int) {
        // The code is only logged; conversion runs for every result.
        Logger.log("LocalCustomerServiceToolService", "RequestCustomerServerList CheckAndFetchDepts $errcode")
        VidConverter.convertVidsToLocal(userIds, VidMapCallback<Map<Long, Long>>(this))
    }
}
