/*
 * Builds one cell list from several paged request sources. Each enabled source is requested; on
 * success its responses are stored on it, and it joins dataSrcLiveData in dataSrcList order. Every
 * change to dataSrcLiveData goes through switchMap into transferListData. That method converts
 * each source's responses, joins them, adds loading, empty or no-more cells and header cells, then
 * expands foldable cells. onReset fetches and appends a next page for refreshable sources, while
 * refresh replaces the responses with a new first page.
 */
package com.tencent.wework.common.list.datalist

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.celldata.FoldableCellData
import com.tencent.wework.common.list.datalist.celldata.FoldableMoreCellData
import com.tencent.wework.common.list.datalist.celldata.LoadingCellData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ListItem5
import unnamed.Logger
import unnamed.PagedRequestHandler
import unnamed.ToastUtil
import unnamed.update
import unnamed.updateNotNull

abstract class MultiListViewModel : CommonDataListViewModel() {

    companion object {
        private const val TAG = "DataList"
    }

    /**
     * Read by loadData and refresh(); when true, every source's cache is cleared before the
     * requests go out.
     */
    var clearCacheOnRefresh = true

    /**
     * True only until the first build in transferListData; while true, an empty result gets a
     * loading cell (if isHasMore) instead of an empty cell.
     */
    private var firstLoad = true

    // 为true时，每次拼装前重新读取头部数据
    var refreshHeaderCells = false

    // 数据源
    // 由子类初始化 list的顺序为渲染顺序
    val dataSrcList: List<PagedRequestHandler<Any, Any>> by lazy {
        // createDataSrcList runs once, on first access, and its result is copied. This order is
        // what requestDataSingle sorts by and what the log indices refer to.
        createDataSrcList().toMutableList()
    }

    // 完整数据源
    protected val dataSrcLiveData =
        MutableLiveData<MutableList<PagedRequestHandler<Any, Any>>>(mutableListOf())

    // 只有这个对外暴露 可响应
    override val itemsLiveData: LiveData<List<ListItem5>> =
        Transformations.switchMap(dataSrcLiveData) {
            // A fresh LiveData is made for each emission and gets the result from a Main
            // coroutine, so each change to the sources yields one rebuilt cell list.
            val liveData = MutableLiveData<List<ListItem5>>()
            viewModelScope.launch(Dispatchers.Main) {
                liveData.postValue(transferListData(it))
            }
            liveData
        }

    protected abstract fun createDataSrcList(): List<PagedRequestHandler<Any, Any>>

    override fun onReset() {
        // 自动刷新
        dataSrcList.filter { it.isEnable() && it.isRefreshable() }.forEach { dataSrc ->
            dataSrc.getResponses().lastOrNull()?.also {
                // The next page's request is built from the last stored response; null means there
                // is no further page.
                val req = dataSrc.nextRequest(it, extras)
                if (req != null) {
                    Logger.log(TAG, "cgi ${dataSrcList.indexOf(dataSrc)} loadMoreData")
                    dataSrc.sendRequest(
                        req,
                        { response ->
                            // 请求回包，更新dataSrc状态并追加回包
                            if (dataSrc.shouldAcceptResponse(response, true)) return@sendRequest
                            dataSrc.setRefreshing(dataSrc.hasMore(response))
                            // The new page is appended, whereas requestDataSingle replaces all
                            // responses with its single response.
                            dataSrc.setResponses((dataSrc.getResponses() + response).toMutableList())

                            Logger.log(TAG, "cgi ${dataSrcList.indexOf(dataSrc)} loadMoreData callback")
                            // The empty block leaves the sources as they are; the call only pushes
                            // dataSrcLiveData again so the cells are rebuilt.
                            dataSrcLiveData.update { }
                        },
                        { errCode, response ->
                            // 请求失败
                            onRequestError(dataSrc, errCode, response, true)
                        })
                } else {
                    // With no next page, auto refresh is turned off, the source is marked
                    // refreshing and the list is rebuilt once.
                    dataSrc.setAutoRefresh(false)
                    dataSrc.setRefreshing(true)
                    dataSrcLiveData.update { }// 存在没有分页请求的条件，这里tab也不会触底加载了
                    // This return skips only this source; sources later in the list are still
                    // visited.
                    return@forEach
                }
            }
        }
    }

    // 每个dataSrc请求结果为集合
    // 等数据收集完成整体拼装
    // 请求失败时弹个tips给用户
    override fun load() {
        loadData()
    }

    /** The page's load (the form the pages override): every enabled source, as refresh does. */
    open fun loadData() {
        refresh(clearCacheOnRefresh)
    }

    /** Requests every enabled source again, as the page's load does (MeetingProfileViewModel after a change). */
    fun refresh() {
        refresh(clearCacheOnRefresh)
    }

    /** Requests every enabled source again; clearCache drops their converted cells first. */
    fun refresh(clearCache: Boolean) {
        // 强制刷新
        if (clearCache) clearAllCache()
        // Only enabled sources are requested, while clearAllCache clears every source, enabled or
        // not.
        dataSrcList.filter { it.isEnable() }.forEach {
            requestDataSingle(it)
        }
    }

    // 内存回收
    override fun onRestoreState(savedInstanceState: Bundle?): Boolean {
        // True when at least one source is refreshable; false when none is or the list is empty.
        return dataSrcList.any { it.isRefreshable() }
    }

    override fun onBackPressed(): Boolean {
        // True when every enabled source reports loading; with no enabled source, all returns
        // true.
        return dataSrcList.filter { it.isEnable() }.all { it.isLoading() }
    }

    private fun clearAllCache() {
        dataSrcList.forEach {
            it.getCache().clear()
        }
    }

    // 如果有折叠布局，子界面的cell已经展开
    open fun transferListData(dataSrcList: List<PagedRequestHandler<Any, Any>>): List<ListItem5> {

        // The parameter is the dataSrcLiveData list, which holds only sources that have had a
        // successful first response. this.dataSrcList is used only for log indices.
        val list = dataSrcList.filter { it.isEnable() }

        // A LinkedHashMap keeps source order, so composeData joins the cells in render order.
        val dataSrcMap = LinkedHashMap<PagedRequestHandler<Any, Any>, List<ListItem5>>()
        list.forEach { dataSrc ->
            Logger.log(TAG, "cgi ${this.dataSrcList.indexOf(dataSrc)} transferListData")
            val resultList = dataSrc.convertResponses(dataSrc.getResponses())
            dataSrcMap[dataSrc] = resultList
        }

        // 合并dataSrc
        val result = composeData(dataSrcMap)

        // An empty result on the first build with isHasMore gets one loading cell. On the first
        // build without it, the result stays empty. On any later build it gets an empty cell.
        when {
            result.isEmpty() -> {
                if (firstLoad) {
                    if (isHasMore)
                        result.add(createLoadingCell())
                } else
                    result.add(createEmptyCell())
            }
            else -> {
                // With a sticky header, a no-more cell is appended only when every enabled source
                // reports loading.
                if (list.isNotEmpty() && isStickyHeader) {
                    var allLoading = true
                    list.forEach {
                        if (!it.isLoading()) allLoading = false
                    }
                    if (allLoading) {
                        result.add(createNoMoreCell())
                    }
                }
            }
        }

        // Headers are inserted after the placeholder cell is chosen, so they sit above an empty or
        // loading cell too.
        prependHeaderCells(result)
        firstLoad = false

        // 展开折叠cell
        processCellData(result)
        return result
    }

    open fun prependHeaderCells(list: MutableList<ListItem5>) {
        // When set, headerCellData is read again on every build instead of reusing the stored
        // header cells.
        if (refreshHeaderCells) {
            headerCellDataList.clear()
            headerCellDataList.addAll(headerCellData())
        }
        if (headerCellDataList.isNotEmpty()) {
            list.addAll(0, headerCellDataList)
        }
    }

    open fun composeData(dataSrcMap: Map<PagedRequestHandler<Any, Any>, List<ListItem5>>): MutableList<ListItem5> {
        return mutableListOf<ListItem5>().also { result ->
            dataSrcMap.values.filter {
                it.isNotEmpty()
            }.forEach {
                result.addAll(it)
            }
            Logger.log(TAG, "composeData finish,total size:${result.size}")
        }
    }

    open fun createEmptyCell(): ListItem5 {
        return EmptyCellData.createEmpty(headerCount = headerCellDataList.size)
    }

    open fun createLoadingCell(): ListItem5 {
        return LoadingCellData.create(headerCount = headerCellDataList.size)
    }

    open fun onCellDataReady(list: List<ListItem5>) {}

    open fun onRequestError(
            src: PagedRequestHandler<Any, Any>, errCode: Int, response: Any?, nextPage: Boolean) {
        // Only the first source in dataSrcList shows the response text as a toast or has its
        // responses cleared; errors from other sources change nothing here.
        if (src == dataSrcList.firstOrNull()) {
            if (!response?.toString().isNullOrBlank()) {
                ToastUtil.show(response.toString())
            }
            // Paging failures from onReset pass true, so pages already loaded are kept.
            if (!nextPage) {
                // 非分页请求失败时清空已有回包
                src.setResponses(mutableListOf())
                dataSrcLiveData.update { }
            }
        }
    }

    fun requestDataSingle(targetDataSrc: PagedRequestHandler<Any, Any>) {
        // 按是否可刷新设置刷新态
        targetDataSrc.setRefreshing(!targetDataSrc.isRefreshable())
        Logger.log(TAG, "requestDataSingle cgi ${dataSrcList.indexOf(targetDataSrc)} requestData")
        targetDataSrc.sendRequest(
                targetDataSrc.createRequest(extras),
                { response ->
                    // 请求回包，更新dataSrc状态并替换回包
                    if (targetDataSrc.shouldAcceptResponse(response, false)) return@sendRequest
                    targetDataSrc.setRefreshing(targetDataSrc.hasMore(response))
                    targetDataSrc.setResponses(mutableListOf(response))
                    Logger.log(TAG, "requestDataSingle cgi ${dataSrcList.indexOf(targetDataSrc)} request callback")
                    dataSrcLiveData.updateNotNull { sources ->
                        if (!sources.contains(targetDataSrc)) {
                            Logger.log(TAG, "requestDataSingle cgi ${dataSrcList.indexOf(targetDataSrc)} request callback,add to dataList")
                            sources.add(targetDataSrc)

                            val originList = dataSrcList
                            // Sorting restores dataSrcList order whatever order the responses
                            // arrive in. With sources A, B, C answering B, C, A, the list goes
                            // [B], [B, C], then [B, C, A], which is sorted to [A, B, C].
                            if (sources.size > 1) {
                                sources.sortWith(kotlin.Comparator { o1, o2 ->
                                    originList.indexOf(o1).compareTo(originList.indexOf(o2))
                                })
                            }
                        }
                    }
                },
                { errCode, response ->
                    // 请求失败
                    onRequestError(targetDataSrc, errCode, response, false)
                }
        )
    }

    /**
     * Any fold or unfold rebuilds the list from the stored responses without clearing caches; the
     * Boolean is ignored.
     */
    private val foldCallback = { _: Boolean ->
        updateList(false)
    }

    private fun processCellData(list: MutableList<ListItem5>) {
        expandFoldableCells(list)
        onCellDataReady(list)
    }

    private fun expandFoldableCells(list: MutableList<ListItem5>) {
        // Returns early when nothing is foldable, leaving the list as built.
        if (!list.any { it is FoldableCellData || it is FoldableMoreCellData }) return
        val tempList = mutableListOf<ListItem5>()
        // Children follow their parent. An unfolded FoldableCellData with children [a, b] between
        // x and y gives [x, parent, a, b, y], and a folded one adds nothing.
        list.forEach { cellData ->
            tempList.add(cellData)
            if (cellData is FoldableCellData) {
                // The listener is added again on every build that meets this cell.
                cellData.addFoldListener(foldCallback)
                // 子数据录入
                if (!cellData.folded && cellData.foldedDataList.isNotEmpty())
                    tempList.addAll(cellData.foldedDataList as List<ListItem5>)
            } else if (cellData is FoldableMoreCellData) {
                cellData.addFoldListener(foldCallback)
                // A FoldableMoreCellData always adds its visibleDataList, with no folded check.
                if (cellData.visibleDataList.isNotEmpty())
                    tempList.addAll(cellData.visibleDataList as List<ListItem5>)
            }
        }
        list.clear()
        list.addAll(tempList)
    }

    /**
     * The default clears every source's cache before re-emitting; foldCallback passes false to
     * keep it.
     */
    fun updateList(shouldClearCache: Boolean = true) {
        if (shouldClearCache) clearAllCache()
        dataSrcLiveData.update { }
    }
}
