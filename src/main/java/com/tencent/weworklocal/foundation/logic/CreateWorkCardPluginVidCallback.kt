/*
 * Takes a single resolved vid, stores it on the member info as a one-element vid array, then
 * requests work card plugin creation, which reports to callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1

internal class CreateWorkCardPluginVidCallback<T>(
        val service: CustomerServiceToolService,
        val memInfo: WwCustomer.KFMemInfo?,
        val type: Int,
        val callback: CustomerServiceToolService.CreatePluginCallback?
) : Callback1<Any?> {
    override fun onResult(res: Any?) {
        // Any Number is accepted and converted with toLong, so Int 7 becomes 7 and Double 7.9
        // becomes 7.
        onResult((res as Number).toLong())
    }

    // Stores the single resolved vid on the member info, then creates the plugin.
    fun onResult(vid: Long) {
        if (memInfo != null) {
            memInfo.vids = longArrayOf(vid)
        }
        this.service.saasService.CreateWorkCardPlugin(type, memInfo, CreateWorkCardPluginResultCallback(this))
    }
}
