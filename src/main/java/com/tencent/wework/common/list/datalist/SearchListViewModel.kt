/*
 * Adds a search mode on top of a multi-source list. The top bar's searching flag is the single
 * state the other methods read. The search source is created lazily and added to the source list
 * on the first load. Entering search mode, back presses and text changes all change that flag or
 * the search text, then refresh the list. While searching, only the search source shows a loading
 * state and errors are handled here. Outside search mode, header cells, empty cells and errors go
 * to the parent.
 */
package com.tencent.wework.common.list.datalist

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import unnamed.ListItem5
import unnamed.Logger
import unnamed.PagedRequestHandler
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.update

abstract class SearchListViewModel : MultiListViewModel(), TopBarView.OnButtonClickListener, TextWatcher {

    /**
     * 搜索模式
     */
    val isSearching: Boolean
        get() {
            return fragmentStyle.topBarData().searching
        }


    protected open fun onSearchModeChanged(isOn: Boolean) {
    }

    //================================================================TopBar================================================================
    abstract fun getTopBarTitle(): String

    open fun createTopBarData(): ListTopBarData {
        return ListTopBarData.createSearchTopBar(
            getTopBarTitle(),
            buttonClickListener = this, searchTextWatcher = this
        )
    }

    //============================================================DataSrc============================================================
    abstract fun createSearchSrc(): SearchSrc<out Any, out Any>

    /**
     * The search source is created once, on first access, and the same instance is then compared
     * against dataSrcList by equality.
     */
    private val searchSrcLazy = lazy { createSearchSrc() }
    open val searchSrc: SearchSrc<out Any, out Any>
        get() = searchSrcLazy.value

    override fun onReset() {
        updateSelectionStates()
        super.onReset()
    }

    override fun load() {
        // The search source is added only once, so repeated loads from typing keep a single entry
        // in the list.
        if (!dataSrcList.contains(searchSrc as PagedRequestHandler<Any, Any>)) {
            (dataSrcList as MutableList<PagedRequestHandler<Any, Any>>).add(searchSrc as PagedRequestHandler<Any, Any>)
        }
        updateSelectionStates()
        super.load()
    }

    protected open fun createEmptyCellData(): ListItem5 =
        EmptyCellData.createEmpty(getStringRes(StringRes.go_search_toast))

    protected open fun updateSelectionStates() {
        // Example: with sources [A, B, S] and S at index 2, searching sets loading on S only, and
        // not searching sets it on A and B. If S is not yet in the list, the index is -1, so no
        // source matches while searching and all sources show loading otherwise.
        val searchSrcPos: Int = dataSrcList.lastIndexOf(searchSrc as PagedRequestHandler<Any, Any>)
        //搜索模式下只显示SearchSrc的进度, 否则只显示其他数据源的进度
        dataSrcList.forEachIndexed { index, handler ->
            handler.setShowLoading(if (isSearching) index == searchSrcPos else index != searchSrcPos)
        }
    }

    //============================================================Header============================================================
    override fun prependHeaderCells(list: MutableList<ListItem5>) {
        // Header cells are left out while searching, so only results appear.
        if (!isSearching) {
            super.prependHeaderCells(list)
        }
    }

    //============================================================Empty============================================================
    override fun createEmptyCell(): ListItem5 {
        return if (isSearching) {
            // An empty query gives a blank empty cell. A query with no results gives the "go
            // search" message from createEmptyCellData.
            if (searchSrc.searchText.isEmpty()) {
                //搜索框没有输入文字
                EmptyCellData()
            } else {
                createEmptyCellData()
            }
        } else {
            super.createEmptyCell()
        }
    }

    //============================================================EventHandler============================================================
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                (view?.context as? Activity?)?.finish()
            }
            // Entering search mode clears old search responses before the flag is set, so no
            // results from an earlier query show up.
            16 -> {
                fragmentStyle.topBarData().update {
                    searchSrc.getResponses().clear()
                    dataSrcLiveData.update {}
                    searching = true
                    onSearchModeChanged(searching)
                }
            }
            else -> {
            }
        }
    }

    override fun onRequestError(
        src: PagedRequestHandler<Any, Any>,
        code: Int,
        result: Any?,
        isRefresh: Boolean
    ) {
        // Errors from other sources while searching, and all errors outside search mode, go to the
        // parent.
        if (isSearching && src == searchSrc) {
            result?.toString()?.apply {
                if (isNotBlank()) {
                    ToastUtil.showMessage(result.toString())
                }
            }
            // When a further page fails, the search results are cleared and the list is refreshed.
            // When a refresh fails, the results already shown are kept.
            if (!isRefresh) {
                searchSrc.getResponses().clear()
                dataSrcLiveData.update {}
            }
        } else {
            super.onRequestError(src, code, result, isRefresh)
        }
    }

    /**
     * Loading flags are recomputed on every rebuild, because the search mode may have changed
     * since the last load.
     */
    override fun transferListData(dataSrcList: List<PagedRequestHandler<Any, Any>>): MutableList<ListItem5> {
        updateSelectionStates()
        return super.transferListData(dataSrcList).toMutableList()
    }

    // ================================================事件拦截==========================================
    override fun handleActivityBack(activity: Activity): Boolean {
        //如果搜索框打开了, 退出搜索模式
        if (isSearching) {
            // A back press while searching is consumed: search mode ends and the list is refreshed
            // with the normal sources. Only when not searching does the back press go to the
            // parent.
            fragmentStyle.topBarData().update {
                searching = false
                onSearchModeChanged(searching)
            }
            dataSrcLiveData.update {}
            return true
        }
        return super.handleActivityBack(activity)
    }

    // ============================================搜索框================================================
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        searchSrc.apply {
            // A null Editable returns here and leaves the previous search text unchanged.
            searchText = s?.toString() ?: return
            Logger.info(
                "DataList",
                "afterTextChanged,searchKey:${this@SearchListViewModel.searchSrc.searchText}"
            )
            // Clearing the text empties the results without a request. Any non-empty text starts a
            // load through this class, which adds the search source if it is missing.
            if (searchText.isEmpty()) {
                getResponses().clear()
                dataSrcLiveData.update {}
            } else {
                this@SearchListViewModel.load()
            }
        }
    }

    //============================================================================================
    override fun onViewReady() {
        // The search top bar made here registers this object as its button and text listener, so
        // the click and text handlers above get its events.
        fragmentStyle.topBarData = createTopBarData()
        super.onViewReady()
    }

}
