/*
 * Turns the notice-domain reply into a list of NoticeDomain read from body.domain_list, emits it
 * and completes; any failure becomes a generic onError.
 */
package com.tencent.qqmail.account

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.NoticeDomain
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class NoticeDomainSuccessCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.SuccessCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse) {
        try {
            val json = JSON.parseObject(resp.e())
            val body = json.get("body") as JSONObject?
            val domainList = body?.get("domain_list") as JSONArray?
            val type = object : TypeToken<List<NoticeDomain?>?>() {}.type
            // The anonymous TypeToken keeps the generic element type, so Gson builds NoticeDomain
            // objects rather than maps; without domain_list, the empty string makes Gson return
            // null, and that null is emitted.
            emitter.onNext(Gson().fromJson<List<NoticeDomain?>>(domainList?.toJSONString() ?: "", type))
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(Throwable("parse json failed"))
        }
    }
}
