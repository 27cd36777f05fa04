package com.tencent.wework.common.list.datalist

import android.os.Bundle
import unnamed.RequestCallback2
import unnamed.ListItem5
import unnamed.PagedRequestHandler

abstract class SingleListViewModel<REQ, RSP : Any> : MultiListViewModel(), PagedRequestHandler<REQ, RSP> {
    /**
     * Built on first access, so createRepository runs once, when the repository is first used.
     */
    protected val repository: RequestCallback2<REQ, RSP> by lazy { createRepository() }
    private var loading: Boolean = false
    private var refreshEnabled: Boolean = true
    private var enabled: Boolean = true
    private var dataList: MutableList<RSP> = mutableListOf()
    private var hasMore2: Boolean = true
    private val cellsByKey = mutableMapOf<Any, List<ListItem5>>()

    override fun createDataSrcList(): MutableList<PagedRequestHandler<Any, Any>> {
        // This view model is its own single data source; the cast is unchecked, so REQ and RSP are
        // not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return mutableListOf(this as PagedRequestHandler<Any, Any>)
    }

    /** Creates the repository that [sendRequest] delegates to. */
    protected abstract fun createRepository(): RequestCallback2<REQ, RSP>

    override fun isLoading(): Boolean = loading

    override fun setRefreshing(value: Boolean) {
        loading = value
    }

    override fun isRefreshable(): Boolean = refreshEnabled

    override fun setAutoRefresh(enabled: Boolean) {
        refreshEnabled = enabled
    }

    override fun isEnable(): Boolean = enabled

    /**
     * The show-loading flag is the value isEnable reports.
     */
    override fun setShowLoading(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getResponses(): MutableList<RSP> = dataList

    /** The responses received so far, as getResponses gives them. */
    val rspList: List<RSP>
        get() = dataList

    override fun setResponses(rspList: MutableList<RSP>) {
        // Keeps the given list itself rather than a copy, so later changes to rspList show through
        // getResponses.
        dataList = rspList
    }

    override fun getCache(): MutableMap<Any, List<ListItem5>> {
        return cellsByKey
    }

    /**
     * hasMore2 starts true and nothing in this class changes it, so the cell cache stays enabled.
     */
    override fun isCacheEnabled(): Boolean = hasMore2

    /** The cells of one response; the list converts each response through it. */
    open fun transferData(data: RSP): List<ListItem5> = buildPageCells(data)

    /** The cells of one response under the name some pages give them (transferData's). */
    open fun buildPageCells(data: RSP): List<ListItem5> = emptyList()

    override fun convertResponse(rsp: RSP): List<ListItem5> = transferData(rsp)

    /** True when the response ends the list (no page follows); the list asks through hasMore. */
    open fun isLastPage(rsp: RSP): Boolean = super<PagedRequestHandler>.hasMore(rsp)

    override fun hasMore(rsp: RSP): Boolean = isLastPage(rsp)

    /** The next page's request, under DataSrc's name for it; the list asks through nextRequest. */
    open fun buildNextRequest(lastRsp: RSP, bundle: Bundle?): REQ? = super<PagedRequestHandler>.nextRequest(lastRsp, bundle)

    /** The other name the pages give buildNextRequest. */
    open fun buildNextPageRequest(lastRsp: RSP, bundle: Bundle?): REQ? = buildNextRequest(lastRsp, bundle)

    override fun nextRequest(lastRsp: RSP, data: Bundle?): REQ? = buildNextPageRequest(lastRsp, data)

    override fun sendRequest(data: REQ, onSuccess: ((RSP) -> Unit), onError: ((Int, Any?) -> Unit)) {
        repository.sendRequest(data, onSuccess, onError)
    }
}
