package com.tencent.wework.common.list.datalist.cgi

import android.os.Bundle

import unnamed.ListItem5
import unnamed.PagedRequestHandler
import unnamed.RequestCallback2

/**
 * Paged data source that hands each request to requestFunc and keeps responses and section items
 * in memory.
 */
abstract class DataSrc<REQ, RSP : Any>(
    private val requestFunc: (REQ, (RSP) -> Unit, (Int, Any?) -> Unit) -> Unit
) : PagedRequestHandler<REQ, RSP> {
    /**
     * Adapts a RequestCallback2 by binding its sendRequest as the request function.
     */
    constructor(repository: RequestCallback2<REQ, RSP>)
            : this(repository::sendRequest)

    /**
     * 缓存
     */
    private val sectionItems = LinkedHashMap<Any, List<ListItem5>>()

    /**
     * cell信息
     */
    override fun getCache(): MutableMap<Any, List<ListItem5>> = sectionItems

    /**
     * The next page's request, as subclasses give it; the list asks through nextRequest.
     */
    open fun buildNextRequest(lastRsp: RSP, bundle: Bundle?): REQ? = super.nextRequest(lastRsp, bundle)

    override fun nextRequest(lastRsp: RSP, data: Bundle?): REQ? = buildNextRequest(lastRsp, data)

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

    /** Turns the reuse of converted cells on or off; on until this is called. */
    fun setCacheEnabled(enabled: Boolean) {
        headEnabled = enabled
    }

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
    open fun setLoading(loading: Boolean) {
        loadable = loading
    }

    override fun setRefreshing(refreshing: Boolean) = setLoading(refreshing)
    /**
     * Starts as true, so isLoading reports loading until setLoading(false) is called.
     */
    override fun isLoading() = loadable


    override fun getResponses() = items
    /**
     * Stores the given list itself rather than a copy.
     */
    override fun setResponses(responses: MutableList<RSP>) {
        items = responses
    }
    private var items: MutableList<RSP> = mutableListOf()

    /**
     * True drops the response; append tells a next page from a first one.
     */
    open fun shouldAppend(rsp: RSP, append: Boolean): Boolean = super.shouldAcceptResponse(rsp, append)

    override fun shouldAcceptResponse(rsp: RSP, isFromCache: Boolean): Boolean = shouldAppend(rsp, isFromCache)

    open fun requestData(req: REQ, callback: (RSP) -> Unit, errorCallback: (Int, Any?) -> Unit) =
        requestFunc.invoke(req, callback, errorCallback)

    override fun sendRequest(request: REQ, onSuccess: (RSP) -> Unit, onFailure: (Int, Any?) -> Unit) =
        requestData(request, onSuccess, onFailure)

    /**
     * True when the response ends the list (no page follows); the list asks through hasMore.
     */
    open fun isEmptyResponse(rsp: RSP): Boolean = super.hasMore(rsp)

    override fun hasMore(rsp: RSP): Boolean = isEmptyResponse(rsp)
    override fun convertResponses(rspList: List<RSP>): List<ListItem5> = super.convertResponses(rspList)

    /**
     * The cells of one response under the names that the sources give them; the list asks through
     * convertResponse, and a source overrides one of them.
     */
    override fun convertResponse(rsp: RSP): List<ListItem5> = transferData(rsp)
    open fun transferData(data: RSP): List<ListItem5> = convertToItems(data)
    open fun convertToItems(data: RSP): List<ListItem5> = createEmptyRows(data)
    open fun createEmptyRows(data: RSP): List<ListItem5> = emptyList()

    /** Detaches what the source attached to the items it shows; nothing by default. */
    open fun clearObservers() {
    }

}
