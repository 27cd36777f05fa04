/*
 * Receives a vid lookup result, copies its values onto the member info, then asks the service's
 * saas side to create a mini-app plugin that reports back to callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1

internal class CreateMiniAppPluginVidsCallback<T>(
        val service: CustomerServiceToolService,
        val memInfo: WwCustomer.KFMemInfo?,
        val type: Int,
        val callback: CustomerServiceToolService.CreatePluginCallback?
) : Callback1<Any?> {
    override fun onResult(res: Any?) {
        onResult(res as Map<Long, Long>)
    }

    // Stores the resolved vids on the member info, then creates the plugin.
    fun onResult(res: Map<Long, Long>) {
        // Keys are dropped and values keep the map's iteration order, so entries 1=10 then 2=20
        // give vids [10, 20].
        val ls = res.values.toLongArray()
        if (memInfo != null) {
            memInfo.vids = ls
        }
        this.service.saasService.CreateMiniAppPlugin(type, memInfo, CreateMiniAppPluginResultCallback(this))
    }
}
