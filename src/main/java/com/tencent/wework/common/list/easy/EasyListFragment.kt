/*
 * Drives a paged list screen: refresh and load-more requests go out through viewModel, and every
 * response returns through its observed LiveData into onObserver. onObserver runs on the UI thread
 * as a chain of hooks (discard, error, pre-process, cell creation, empty check), then updates the
 * has-more flags and writes cells to the adapter in one change. The offset taken from each applied
 * response is passed to the next load-more. initData must run first, since only it creates
 * viewModel.
 */
package com.tencent.wework.common.list.easy

import androidx.lifecycle.Observer
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import unnamed.BaseCell
import unnamed.DataWrapper2
import unnamed.ErrorData
import unnamed.ListAdapter2
import unnamed.Logger5
import unnamed.NormalData

abstract class EasyListFragment<REQUEST, DATA : Any> : CommonListFragment() {
    lateinit var viewModel: EasyViewModel<REQUEST, DATA>
    /**
     * Paging cursor from getOffset after each applied response; null until then, or always when
     * getOffset is not overridden.
     */
    var offset: Any? = null

    override fun initData() {
        viewModel = initViewModel()
        // Bound to viewLifecycleOwner, so responses stop arriving once the view is destroyed; null
        // values are skipped.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            if (it != null)
                onObserver(it)
        })
        super.initData()
    }

    open fun onObserver(easyData: DataWrapper2<DATA>) {
        // When the fragment has no activity, the response is dropped with no UI change.
        activity?.runOnUiThread {

            if (isDiscardResp(easyData))
                return@runOnUiThread

            // 拦截错误
            if (checkError(easyData)) {
                return@runOnUiThread
            }

            // 各种拦截条件
            if (preProcessResp(easyData))
                return@runOnUiThread

            // 对数据进行加工，转换成Cell
            val data = easyData as NormalData<DATA>
            val cells = createCells(data.data, data.isLoadMore)
            // A refresh with no cells always shows the empty view; a load-more with no cells does
            // so only while the adapter holds nothing, otherwise it falls through and existing
            // items stay.
            if (cells.isEmpty() && (adapter.isEmpty() || !data.isLoadMore)) {
                showEmpty(data.data)
                return@runOnUiThread
            }
            var scrollToStart = false
            // Only the direction just scrolled updates its flag; with the default checkNoMore
            // returning true, that flag becomes false.
            when (scrollDirection) {
                LoadMoreDirection.TOP -> {
                    hasMoreTopData = !checkNoMore(data.data, data.isLoadMore, scrollDirection)
                }
                LoadMoreDirection.BOTTOM -> {
                    hasMoreBottomData = !checkNoMore(data.data, data.isLoadMore, scrollDirection)
                }
                else -> {
                }
            }

            // 决策底部是否需要显示继续加载按钮
            val noMore = when (loadMoreDirection) {
                LoadMoreDirection.TOP -> hasMoreTopData
                LoadMoreDirection.BOTTOM -> hasMoreBottomData
                LoadMoreDirection.BOTH -> hasMoreTopData || hasMoreBottomData
            }
            // beginChange and endChange bracket all edits, postProcessCells included, so they
            // apply as one update.
            adapter.beginChange()
            if (data.isLoadMore) {
                adapter.showCells(cells, !noMore, scrollDirection, false)
            } else {
                // A refresh replaces every cell and later jumps to the start of the list.
                scrollToStart = true
                adapter.setCells(cells, false)
                if (!noMore && enableLoadMore)
                    adapter.showLoading(scrollDirection)
            }
            postProcessCells(adapter)
            adapter.endChange(true)
            offset = getOffset(data.data, data.isLoadMore)
            // Posted so the scroll runs after the recycler view has laid out the new cells.
            recyclerView.post {
                scrollToStartProcess(scrollToStart, scrollDirection)
            }
            onDataLoaded()
        }
    }

    /**
     * return:
     *   true：拦截此次数据
     */
    open fun isDiscardResp(easyData: DataWrapper2<DATA>) = false

    /**
     * return:
     *   true：拦截数据，不进入下一环节
     */
    open fun preProcessResp(easyData: DataWrapper2<DATA>) = false

    abstract fun createCells(data: DATA, isLoadMore: Boolean): List<BaseCell<*>>

    open fun getOffset(data: DATA, fromLoadMore: Boolean): Any? = null

    open fun checkNoMore(data: DATA, fromLoadMore: Boolean, scrollDirection: LoadMoreDirection) =
        true

    open fun scrollToStartProcess(
        scrollToStart: Boolean,
        loadMoreDirection: LoadMoreDirection
    ) {
        if (scrollToStart) {
            when (loadMoreDirection) {
                LoadMoreDirection.TOP -> {
                    // For upward loading the last item counts as the start, so a refresh lands at
                    // the bottom.
                    recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
                LoadMoreDirection.BOTTOM -> {
                    recyclerView.scrollToPosition(0)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 对特殊页面进行加载
     */
    open fun showEmpty(data: DATA) {
        adapter.showEmptyCell()
    }

    /**
     * 对数据进行一些处理
     */
    open fun postProcessCells(adapter: ListAdapter2) {

    }

    fun checkError(data: DataWrapper2<DATA>): Boolean {
        if (data is ErrorData) {
            onLoadError(data.errorCode, data.errorMsg, data.isLoadMore)
            return true
        }
        return false
    }

    open fun onDataLoaded() {
        // isDataRefreshing is set in onDataRefresh and cleared only here, on the success path.
        isDataRefreshing = false
    }

    open fun onLoadError(errorCode: Int, errorMsg: Any?, fromLoadMore: Boolean) {
        // Refresh errors replace the list with an error cell; load-more errors only remove the
        // loading cell and keep existing items.
        if (!fromLoadMore) {
            adapter.showEmptyErrorCell()
        } else {
            adapter.removeLoadMoreCell()
        }
    }

    override fun onDataRefresh() {
        if (::viewModel.isInitialized) {
            isDataRefreshing = true
            viewModel.requestData(refreshParam())
        } else {
            Logger5.E("EasyListFragment", "onDataRefresh viewModel is not initialized")
        }
    }

    abstract fun refreshParam(): REQUEST

    open fun loadMoreParam(scrollDirection: LoadMoreDirection): REQUEST? = null

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
        if (::viewModel.isInitialized) {
            // Sends the stored offset with the subclass parameter, which is null by default.
            viewModel.loadMoreData(loadMoreParam(scrollDirection), offset)
        } else {
            Logger5.E("EasyListFragment", "onDataRefresh viewModel is not initialized")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun initViewModel(): EasyViewModel<REQUEST, DATA>

    fun viewModelIsInitialized() = ::viewModel.isInitialized
}
