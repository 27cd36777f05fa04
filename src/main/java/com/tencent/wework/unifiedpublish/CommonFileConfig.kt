/*
 * Requests and stores unified-publish match configs for the keys in its ConfigKeys enum, and feeds
 * the stored responses to UnifiedPublishFileService. Requests are built per key from the stored
 * response. onMatchConfig saves returned responses to its own store. On attach, the store is
 * flushed first, and then every key's stored response is replayed to the file service.
 */
package com.tencent.wework.unifiedpublish

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish

import unnamed.CommonConfigStorageHelper
import unnamed.ConfigRequestBuilder
import unnamed.DualConfigStore
import unnamed.MatchConfigCallback

internal class CommonFileConfig : MatchConfigCallback {

    private val store = CommonConfigStorageHelper(DualConfigStore("com.tencent.pb.unifiedpublish.common_file_config", true))
    private val keys = ArrayList<String>()

    // 初始化一些配置, 直接内置, 而不通过本地存储器
    init {
        ConfigKeys.values().forEach {
            keys.add(it.key)
        }
    }

    override fun onMatchConfig(
            req: WwUnifiedpublish.UniPub_MatchConfigReq,
            rsp: WwUnifiedpublish.UniPub_MatchConfigRsp,
            matches: Array<out WwUnifiedpublish.UniPub_Match>?
    ) {
        // The spread turns the out-projected array into a plain Array, and a null matches is
        // passed on as null.
        store.saveConfig(rsp, matches?.let { arrayOf(*it) }, req.matches)
    }

    override fun getMatchConfigRequests(): List<WwUnifiedpublish.UniPub_MatchConfigReq> {
        return keys.map {
            val rsp = getResponse(it)
            val builder = ConfigRequestBuilder(it)
            builder.setResponse(rsp)
            return@map builder.build()
        }
    }

    override fun onApiAttach(api: UnifiedPublishApi) {
        super.onApiAttach(api)
        store.flushIfDirty()

        // This runs after flushIfDirty, so each key's response, null when none is stored, is read
        // back from the store and handed on with a null second argument.
        keys.forEach {
            val rsp = getResponse(it)
            UnifiedPublishFileService.handleMatchConfig(rsp, null)
        }
    }

    override fun onApiDetach(api: UnifiedPublishApi) {
        super.onApiDetach(api)
    }

    fun getResponse(key: String): WwUnifiedpublish.UniPub_MatchConfigRsp? {
        return store.getConfig(key)
    }

    internal enum class ConfigKeys(val key: String)
}
