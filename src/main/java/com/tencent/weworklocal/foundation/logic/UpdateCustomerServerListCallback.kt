/*
 * Handles the first stage of a two-stage update. It receives the party sync result, reports any
 * nonzero code at once and stops. On zero it converts the stored vids to SaaS ids, handing itself
 * to UpdateCustomerServerListVidsCallback so the next stage can read the service, vids, department
 * ids, scene and final callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

class UpdateCustomerServerListCallback(
    val service: CustomerServiceToolService,
    val callback: ICommonResultCallback?,
    val vids: LongArray,
    val deptIds: LongArray,
    val scene: Int
) : ICommonResultCallback {
    override fun onResult(ret: Int) {
        Logger.info("LocalCustomerServiceToolService", "SyncPartiesToSaas ret = $ret")
        if (ret != 0) {
            callback?.onResult(ret)
            return
        }
        // The final callback is not called here; on success, the second stage invokes it once the
        // server list update answers.
        VidConverter.convertVidsToSaas(vids, UpdateCustomerServerListVidsCallback(this))
    }
}
