/*
 * Turns a view model's item list into adapter cells. The view model is created in initView before
 * the base setup runs, and its items are observed with the view lifecycle. Each emission cancels
 * any pending conversion and starts a new one. That conversion runs on a background dispatcher
 * when autoUpdate is set, otherwise on main. The cells are built, optionally diffed, then applied
 * to the adapter on main, followed by onCellListUpdated. Refresh calls load on the view model, and
 * load-more calls onReset.
 */
package com.tencent.wework.common.list.datalist

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.wework.common.list.BaseListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BaseCell
import unnamed.BaseListViewModel
import unnamed.DividerItemDecoration2
import unnamed.ListItem5

/** 列表数据类型的首页，对应常见的后台数据流列表，需要依赖于viewModel来实现数据流列表的获取
 * @see BaseListFragment
 * */
abstract class BaseDataListFragment<T : BaseListViewModel> : BaseListFragment() {

    /**
     * Assigned in initView; any access before that throws.
     */
    lateinit var viewModel: T

    abstract fun createViewModel(): T

    // Called on the main thread after the adapter has received the new cells
    open fun onCellListUpdated(oldList: List<BaseCell<*>>, newList: List<BaseCell<*>>) {

    }

    abstract fun createCell(cellData: ListItem5): BaseDataCell<*>

    override fun initRecyclerView() {
        super.initRecyclerView()
        // 取消默认刷新动画，防止无意义刷新切屏
        (recyclerView.itemAnimator)?.apply {
            // A zero change duration makes change notifications redraw in place instead of
            // crossfading.
            changeDuration = 0L
        }

        initDivider()
    }

    var cellDataJob: Job? = null

    @SuppressLint("NotifyDataSetChanged")
    open fun onCellDataChanged(dataList: List<ListItem5>) {

        // Cancelling first keeps an older list from being applied after a newer one arrives.
        cellDataJob?.cancel()
        cellDataJob = lifecycleScope.launch(
                if (viewModel.autoUpdate) Dispatchers.Default else Dispatchers.Main
        ) {
            // A copy of the current cells, taken before the new ones exist; it is the diff base
            // and the old list given to onCellListUpdated.
            val oldCellList = ArrayList(adapter.cells)
            val newCellList = dataList.map { createCell(it) }.filterIsInstance<BaseCell<*>>().toMutableList()
            // Cancellation is checked only here, after every cell is built, so a cancelled job
            // skips the diff and the adapter update.
            if (!isActive) {
                Log.d("dataList", "canceled")
                return@launch
            }

            val needDiffUtil = viewModel.updateMode == AdapterUpdateMode.DIFF
            val diffResult = if (needDiffUtil) {
                Log.d("dataList", "calculateDiffResult oldListSize:${oldCellList.size} newListSize:${newCellList.size} isActive:${isActive}")
                // The diff runs on the job's dispatcher, which is a background thread when
                // autoUpdate is set.
                adapter.calculateDiffResult(oldCellList, newCellList)
            } else {
                null
            }

            // This is a child of cellDataJob, so cancelling the job before it runs also drops the
            // adapter update.
            launch(Dispatchers.Main) {
                Log.d("dataList", "set toAdapter")
                // 设置列表，对比更新
                if (needDiffUtil) {
                    // diffResult is non-null here because it is computed whenever needDiffUtil is
                    // true.
                    adapter.applyDiffResult(newCellList, diffResult!!)
                } else {
                    // In any mode other than DIFF, the cells are replaced and the whole list is
                    // redrawn.
                    adapter.setCells(newCellList, false)
                    adapter.notifyDataSetChanged()
                }
                onCellListUpdated(oldCellList, newCellList)
            }
        }
    }


    open fun initDivider() {
        recyclerView.addItemDecoration(DividerItemDecoration2())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View) {
        viewModel = createViewModel()

        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            onCellDataChanged(it)
        }

        super.initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope belongs to the fragment, not its view, so the pending conversion is
        // cancelled here to stop it reaching the destroyed view's adapter.
        cellDataJob?.cancel()
    }

    override fun onDataRefresh() {
        viewModel.load()
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
        // Both load-more directions go to onReset; the direction argument is not used.
        viewModel.onReset()
    }
}
