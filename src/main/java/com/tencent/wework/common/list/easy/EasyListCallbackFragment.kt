/*
 * A list fragment whose cells come from an asynchronous loadData callback rather than from
 * createCells. onObserver drops discarded, failed or pre-handled responses, then hands the data to
 * loadData. Inside the callback it updates the has-more flags, fills the adapter in one batched
 * change, refreshes the offset and posts the scroll handling.
 */
package com.tencent.wework.common.list.easy

import com.tencent.wework.common.list.LoadMoreDirection
import unnamed.BaseCell2
import unnamed.DataWrapper2
import unnamed.NormalData

abstract class EasyListCallbackFragment<REQUEST, DATA : Any> : EasyListFragment<REQUEST, DATA>() {

    override fun onObserver(easyData: DataWrapper2<DATA>) {
        // A detached fragment has no activity, so the response is silently dropped.
        activity?.runOnUiThread {
            if (isDiscardResp(easyData)) return@runOnUiThread
            if (checkError(easyData)) return@runOnUiThread
            if (preProcessResp(easyData)) return@runOnUiThread

            // The cast relies on the three checks above having filtered out every wrapper that is
            // not NormalData.
            val normal = easyData as NormalData<DATA>
            loadData(normal.data, normal.isLoadMore) { list ->

                if (list.isEmpty() && (adapter.isEmpty() || !normal.isLoadMore)) {
                    showEmpty(normal.data)
                    return@loadData
                }

                var needExecTop = false
                // Only the direction just scrolled updates its flag. Any other direction leaves
                // both flags unchanged.
                when (scrollDirection) {

                    LoadMoreDirection.TOP -> hasMoreTopData =
                        !checkNoMore(normal.data, normal.isLoadMore, scrollDirection)
                    LoadMoreDirection.BOTTOM -> hasMoreBottomData =
                        !checkNoMore(normal.data, normal.isLoadMore, scrollDirection)
                    else -> {}
                }

                // For BOTH, loading continues while either side still has data.
                val hasMore = when (loadMoreDirection) {

                    LoadMoreDirection.TOP -> hasMoreTopData
                    LoadMoreDirection.BOTTOM -> hasMoreBottomData
                    LoadMoreDirection.BOTH -> hasMoreTopData || hasMoreBottomData
                }

                // Every adapter edit up to endChange(true) is applied as one change.
                adapter.beginChange()

                if (normal.isLoadMore) {
                    // A load-more appends the cells in the scroll direction and passes !hasMore as
                    // the no-more flag.
                    adapter.showCells(list, !hasMore, scrollDirection, false)
                } else {
                    // A refresh replaces all cells, and only a refresh asks for the
                    // scroll-to-start handling.
                    needExecTop = true
                    adapter.setCells(list, false)
                    if (!hasMore && enableLoadMore) {
                        adapter.showLoading(scrollDirection)
                    }
                }

                postProcessCells(adapter)
                adapter.endChange(true)
                // The offset is recomputed after the cells are committed, for the next request.
                offset = getOffset(normal.data, normal.isLoadMore)
                // Posted so the scroll handling runs after the RecyclerView has processed the
                // adapter change.
                recyclerView.post {
                    scrollToStartProcess(needExecTop, scrollDirection)
                }
                onDataLoaded()
            }
        }
    }


    /**
     * Kept empty because cells are delivered through loadData instead.
     */
    override fun createCells(data: DATA, isLoadMore: Boolean): List<BaseCell2<*>> {
        return listOf()
    }

    /**
     * All adapter updates happen inside callback, so a loadData that never calls it leaves the
     * list unchanged.
     */
    abstract fun loadData(data: DATA, isLoadMore: Boolean, callback: (List<BaseCell2<*>>) -> Unit)
}
