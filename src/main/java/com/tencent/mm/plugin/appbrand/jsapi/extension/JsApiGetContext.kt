/*
 * Answers the getContext JS call by filling a UserOpStatisticTask with the app id, API name and
 * the stored conversation-context state, and marking experience mode when the launch config's
 * share name matches. It then hands the task a runnable that calls back "ok" with the entry and
 * any share ticket.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import android.os.Bundle

import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl
import com.tencent.mm.plugin.appbrand.jsapi.UserOpStatisticTask
import com.tencent.mmkv.MMKV

import org.json.JSONObject

import unnamed.ReturnJsonUtil
import unnamed.ChatToolType
import unnamed.Logger3
import unnamed.StringUtil
import unnamed.StringUtils3

class JsApiGetContext : AppBrandAsyncJsApiCompat() {
    override fun invoke(service: AppBrandService?, data: JSONObject?, callbackId: Int) {
        // The !! throws when no service is passed, so impl is never null after this line.
        val appId = service!!.appId

        //getContext
        var state = MMKV.mmkvWithID("InterProcessKV", 2).s("key_applet_context_state", ChatToolType.normal)

        var impl = service

        val task = UserOpStatisticTask().also {
            it.appid = appId
            it.name = NAME
            it.convContext = state
            it.getST = true
            val initConfig = impl.runtime?.initConfig
            // The runtime can be null, so the config is checked before its share name is compared.
            if (initConfig != null && StringUtils3.isEqual(AppBrandLaunchContext.shareName(initConfig), "isExperienceMode")) {
                it.isExperienceMode = 1
            }
        }

        task.run(object :Runnable{
            override fun run() {
                var obj = Bundle()
                Logger3.info(TAG, "state", task.convContext)
                // The entry is read from task.convContext rather than from state, so any value the
                // task sets there is what gets returned.
                obj.putString("entry", task.convContext)

                // The shareTicket key is left out of the result when the ticket is null or empty.
                if (!StringUtil.isNullOrEmpty(task.shareTicket)) {
                    obj.putString("shareTicket", task.shareTicket)
                }

                impl?.callback(callbackId,makeReturnJson("ok", ReturnJsonUtil.fromBundle(obj)))
            }
        })


    }

    companion object {
        @JvmStatic
        val NAME = "qy__getContext"
        @JvmStatic
        val CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiGetContext::class.java)
        private const val TAG = "JsApiGetContext"
    }
}
