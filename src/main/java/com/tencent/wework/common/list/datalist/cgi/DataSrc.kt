package com.tencent.wework.common.list.datalist.cgi

import android.os.Bundle

import unnamed.ListItem5
import unnamed.PagedRequestHandler
import unnamed.RequestCallback2

/**
 * Paged data source that hands each request to requestFunc and keeps responses and section items
 * in memory.
 */
abstract class DataSrc<REQ, RSP>(
    private val requestFunc: (REQ, (RSP) -> Unit, (Int, Any?) -> Unit) -> Unit
) : PagedRequestHandler<REQ, RSP> {
    /**
     * Adapts a RequestCallback2 by binding its requestData as the request function.
     */
    constructor(repository: RequestCallback2<REQ, RSP>)
            : this(repository::requestData)

    /**
     * 缓存
     */
    private val sectionItems = LinkedHashMap<Any, List<ListItem5>>()

    /**
     * cell信息
     */
    override val cache: Map<Any, List<ListItem5>>
        get() = sectionItems

    override fun buildNextRequest(lastRsp: RSP, bundle: Bundle?): REQ? = super.buildNextRequest(lastRsp, bundle)

    /**
     * 是否启用refresh
     */
    private var tailEnabled = true
    override fun setAutoRefresh(autoRefresh: Boolean) {
        tailEnabled = autoRefresh
    }
    /**
     * Reports the value last passed to setAutoRefresh, and true before any call.
     */
    override fun isRefreshable() = tailEnabled

    /**
     *  是否启用cache
     */
    private var headEnabled = true
    /**
     * headEnabled is private with no setter, so caching stays enabled.
     */
    override fun isCacheEnabled() = headEnabled

    /**
     * 是否启用更新
     */
    private var enabled = true
    override fun setShowLoading(showLoading: Boolean) {
        enabled = showLoading
    }
    override fun isEnable() = enabled
    /**
     * 是否加载中
     */
    private var loadable = true
    override fun setLoading(loading: Boolean) {
        loadable = loading
    }
    /**
     * Starts as true, so isLoading reports loading until setLoading(false) is called.
     */
    override fun isLoading() = loadable


    override fun getResponses() = items
    /**
     * Stores the given list itself rather than a copy.
     */
    override fun setResponses(responses: List<RSP>) {
        items = responses
    }
    private var items: List<RSP> = mutableListOf()

    override fun shouldAppend(rsp: RSP, append: Boolean): Boolean = super.shouldAppend(rsp, append)

    override fun requestData(req: REQ, callback: (RSP) -> Unit, errorCallback: (Int, Any?) -> Unit) =
        requestFunc.invoke(req, callback, errorCallback)

    override fun isEmptyResponse(rsp: RSP): Boolean = super.isEmptyResponse(rsp)
    override fun convertResponses(rspList: List<RSP>): List<ListItem5> = super.convertResponses(rspList)

}
