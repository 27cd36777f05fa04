/*
 * Turns a view model's list items into adapter cells and pushes them into a list fragment's
 * RecyclerView adapter. attachFragment and viewModel must both be set before any callback, since
 * they are read without checks. onCellDataChanged maps each item through the fragment's
 * createDataCell, then either applies a DiffUtil result or replaces all cells, chosen by the view
 * model's update mode. Non-clean updates run inline; clean ones run in a lifecycle-scoped
 * coroutine that a newer call cancels.
 */
package com.tencent.wework.msg.controller.conversation

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.coroutineScope
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.cell.CommonEmptyDataCell
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BaseCell
import unnamed.BaseListViewModel
import unnamed.CellDataObserver
import unnamed.FragmentDataHolder
import unnamed.ListAdapter2
import androidx.recyclerview.widget.DiffUtil
import unnamed.ListItem5
import unnamed.Logger5

open class ViewModelManager<T : BaseListViewModel>(
        val fragmentDelegate: FragmentDataHolder = FragmentDataHolder()) : CellDataObserver<T> {
    private val tag = "ViewModelManager"
    private val cellCache = LinkedHashMap<Any, Any>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before pause, resume or data callbacks.
     */
    lateinit var viewModel: T
    /**
     * Coroutine for the latest clean update; each clean call cancels and replaces it.
     */
    var updateJob: Job? = null

    /**
     * Reads the fragment stored by attachFragment; the cast requires it to be a
     * BaseListFragmentV2.
     */
    val fragment: BaseListFragmentV2<BaseListViewModel>
        get() = fragmentDelegate.fragment as BaseListFragmentV2<BaseListViewModel>
    val context: Context get() = fragment.requireContext()

    /**
     * Computes the diff between the old and new cells, only in diff mode.
     */
    private fun calculateDiffResult(isDiff: Boolean, oldList: ArrayList<BaseCell<*>>,
                                    newList: List<BaseDataCell<*>>, manager : ListAdapter2): DiffUtil.DiffResult? {
        // Returns null in full-update mode; updateAdapter unwraps the result only when isDiff is
        // true, so both calls must get the same flag.
        return if (isDiff) {
            Logger5.log(tag, "calculateDiffResult oldListSize:${oldList.size} newListSize:${newList.size}")
            manager.calculateDiffResult(oldList, newList.toMutableList())
        } else null
    }

    open fun release() {
        fragmentDelegate.clearAll()
    }

    open fun getViewModelChecked(): T {
        return viewModel
    }

    fun pauseViewModel() {
        viewModel.onReset()
    }

    fun resumeViewModel() {
        viewModel.load()
    }

    /**
     * Stores the fragment in the shared holder, where fragment and context read it.
     */
    open fun attachFragment(fragment: SuperFragment) {
        fragmentDelegate.let {
            it.fragment = fragment
        }
    }

    /**
     * Default cell for a data item: an empty cell.
     */
    open fun createCell(data: ListItem5): BaseDataCell<out ListItem5> {
        Logger5.log(tag, "transformCell")
        return CommonEmptyDataCell(EmptyCellData.createEmpty())
    }

    /**
     * Applies the new cells to the adapter, either by diff or by a full reset.
     */
    private fun updateAdapter(isDiff: Boolean, adapterNew: ListAdapter2, newList: List<BaseDataCell<*>>,
                              diffResult: DiffUtil.DiffResult?, oldList: ArrayList<BaseCell<*>>) {
        Logger5.log(tag, "set toAdapter")
        if (isDiff) {
            Logger5.log(tag, "set diff")
            // diffResult is non-null here because calculateDiffResult was given the same isDiff.
            adapterNew.applyDiffResult(newList, diffResult!!)
        } else {
            Logger5.log(tag, "set all update")
            adapterNew.setCells(newList,false)
            adapterNew.notifyDataSetChanged()
        }
        checkCellChange(oldList, newList)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCellDataChanged(dataList: List<ListItem5>, isClean: Boolean) {
       // With no adapter yet the update is dropped and onDataLoaded is not called.
       val adapterNew = this@ViewModelManager.fragment.recyclerViewManager.adapter ?: return
        // The refresh or load that asked for these cells is over.
        this@ViewModelManager.fragment.recyclerViewManager.onDataLoaded()

        // Non-clean updates build, diff and apply cells on the calling thread and leave updateJob
        // untouched.
        if (!isClean) {
            var startTime = System.currentTimeMillis()
            // Copying into a new ArrayList fixes the old cells, so the diff compares against this
            // snapshot rather than the adapter's live list.
            val oldList = ArrayList<BaseCell<*>>(adapterNew.getCells())
            val newList = dataList.map {
                this@ViewModelManager.fragment.createDataCell(it)
            }.toMutableList()

            val isDiff = viewModel.updateMode == AdapterUpdateMode.DIFF
            val diffResult = calculateDiffResult(isDiff, oldList, newList, adapterNew)
            updateAdapter(isDiff, adapterNew, newList, diffResult, oldList)

            val costTime = System.currentTimeMillis() - startTime
            Logger5.log(tag, "cost time =$costTime，size = ${newList.size}")

            return
        }

        // a newer update replaces a pending one
        updateJob?.cancel()

        // cells are built on the default dispatcher when isAutoUpdate is set; the adapter is always updated on the main thread
        updateJob = fragment.lifecycle.coroutineScope.run {
            launch(if (viewModel.autoUpdate) Dispatchers.Default else Dispatchers.Main) {
                try {
                    // The snapshot is taken when the job starts running, not when it was launched.
                    val oldList = ArrayList<BaseCell<*>>(adapterNew.getCells())
                    val newList = dataList.map {
                        this@ViewModelManager.fragment.createDataCell(it)
                    }.toMutableList()

                    // Skips diff and apply if a newer call cancelled this job while cells were
                    // being built.
                    if (isActive) {
                        val isDiff = viewModel.updateMode == AdapterUpdateMode.DIFF
                        val diffResult = calculateDiffResult(isDiff, oldList, newList, adapterNew)

                        // A child of this job, so cancelling updateJob before it runs also drops
                        // the adapter update.
                        launch(Dispatchers.Main) {
                            updateAdapter(isDiff, adapterNew, newList, diffResult, oldList)
                        }
                    } else {
                        Logger5.log(tag, "canceled")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
