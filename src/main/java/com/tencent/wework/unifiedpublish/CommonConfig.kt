/*
 * Requests and stores unified-publish match configs for a fixed set of keys taken from the
 * ConfigKeys enum. When asked for requests, it builds one request per key from the response
 * already held in the store. Responses handed back through onMatchConfig are saved to that same
 * store. Attaching to an api first calls flushIfDirty on the store.
 */
package com.tencent.wework.unifiedpublish

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish

import unnamed.CommonConfigStorageHelper
import unnamed.ConfigRequestBuilder
import unnamed.DualConfigStore
import unnamed.MatchConfigCallback

internal class CommonConfig : MatchConfigCallback {

    private val store = CommonConfigStorageHelper(DualConfigStore("com.tencent.pb.unifiedpublish.common", true))
    private val keys = ArrayList<String>()

    // 初始化一些配置, 直接内置, 而不通过本地存储器
    init {
        // keys gets one entry per ConfigKeys constant, in declaration order, and never changes
        // after construction.
        ConfigKeys.values().forEach {
            keys.add(it.key)
        }
    }

    override fun onMatchConfig(
            req: WwUnifiedpublish.UniPub_MatchConfigReq,
            rsp: WwUnifiedpublish.UniPub_MatchConfigRsp,
            matches: Array<out WwUnifiedpublish.UniPub_Match>?
    ) {
        // The spread copies the out-projected array into a new Array of UniPub_Match, and a null
        // matches stays null.
        store.saveConfig(rsp, matches?.let { arrayOf(*it) }, req.matches)
    }

    override fun getMatchConfigRequests(): List<WwUnifiedpublish.UniPub_MatchConfigReq> {
        return keys.map {
            // getResponse returns null for a key with nothing stored, and that null is passed to
            // setResponse as is.
            val rsp = getResponse(it)
            val builder = ConfigRequestBuilder(it)
            builder.setResponse(rsp)
            return@map builder.build()
        }
    }

    override fun onApiAttach(api: UnifiedPublishApi) {
        super.onApiAttach(api)
        store.flushIfDirty()
    }

    override fun onApiDetach(api: UnifiedPublishApi) {
        super.onApiDetach(api)
    }

    fun getResponse(key: String): WwUnifiedpublish.UniPub_MatchConfigRsp? {
        return store.getConfig(key)
    }

    internal enum class ConfigKeys(val key: String) {
        TM_SDK_AB_FEATURE("tm_sdk_ab_feature"), // TM SDK AB-Testing
    }
}
