/*
 * Replaces a BaseQuickAdapter's data with a submitted list and reports the change to it. A null
 * list clears the data, and an empty adapter takes the new list whole. Otherwise DiffUtil compares
 * items through config.diffCallback on config.mainExecutor, and the result is applied on
 * resultExecutor. Every path that changes the data notifies the listeners and then runs the
 * caller's runnable.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncListDiffer(private val adapter: BaseQuickAdapter<Any, *>, private val config: PagingConfig<Any>) {

    private val listUpdateCallback: ListUpdateCallback = QuickAdapterUpdateCallback(adapter)
    private val mainThreadExecutor: Executor = MainThreadExecutor()
    // Diff results are delivered here; falls back to the main thread
    private var resultExecutor: Executor = config.backgroundExecutor ?: mainThreadExecutor
    private val listeners: MutableList<ListChangeListener<Any?>> = CopyOnWriteArrayList()
    /**
     * Bumped by each submitList call, and a diff result applies only if the count still matches.
     * For example, submitting A then B leaves A's result holding 1 against 2, so it is dropped.
     */
    private var generation = 0

    @JvmOverloads
    fun submitList(newList: MutableList<Any?>?, runnable: Runnable? = null) {
        // Bumped before the identity check, so resubmitting the current list still cancels a
        // pending diff.
        val runGeneration = ++generation
        // For the same instance, listeners are not notified and only the runnable runs.
        if (newList === adapter.data) {
            runnable?.run()
            return
        }
        val previousList = adapter.data
        if (newList == null) {
            val countRemoved = adapter.data.size
            adapter.data = mutableListOf()
            listUpdateCallback.onRemoved(0, countRemoved)
            notifyListeners(previousList, runnable)
            return
        }
        // With nothing to compare against, the whole new list counts as one insert starting at 0.
        if (adapter.data.isEmpty()) {
            adapter.data = newList as MutableList<Any>
            listUpdateCallback.onInserted(0, newList.size)
            notifyListeners(previousList, runnable)
            return
        }
        config.mainExecutor.execute {
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = previousList.size

                override fun getNewListSize(): Int = newList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = previousList[oldItemPosition]
                    val newItem = newList[newItemPosition]

                    if (oldItem != null && newItem != null) {
                        return config.diffCallback.areItemsTheSame(oldItem, newItem)
                    }

                    return if (oldItem == null && newItem == null) true else false
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = previousList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    if (oldItem != null && newItem != null) {
                        return config.diffCallback.areContentsTheSame(oldItem, newItem)
                    }
                    // DiffUtil asks about contents only for pairs judged the same item, which the
                    // rule above limits to both null or both non-null. A mixed pair here breaks
                    // that rule.
                    if (oldItem != null || newItem != null) {
                        throw AssertionError()
                    }
                    return true
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem = previousList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    // Payloads are asked for only when items are the same but their contents
                    // differ. Two nulls always count as equal contents, so a null here breaks that
                    // rule.
                    return if (oldItem == null || newItem == null) {
                        throw AssertionError()
                    } else config.diffCallback.getChangePayload(oldItem, newItem)
                }
            })
            resultExecutor.execute {
                if (generation == runGeneration) {
                    applyDiffResult(newList, diffResult, runnable)
                }
            }
        }

    }

    private fun notifyListeners(previousList: List<Any?>, runnable: Runnable?) {
        for (listener in listeners) {
            listener.onListsChanged(previousList, adapter.data)
        }
        runnable?.run()
    }

    private fun applyDiffResult(
        newList: List<Any?>,
        diffResult: DiffUtil.DiffResult,
        runnable: Runnable?
    ) {
        // The previous list is read now, not at submission. The data is swapped before dispatch so
        // that adapter callbacks see the new list.
        val previousList = adapter.data
        adapter.data = newList as MutableList<Any>
        diffResult.dispatchUpdatesTo(listUpdateCallback)
        notifyListeners(previousList, runnable)
    }

    /**
     * Posts each command to the main looper, so it runs later even when called from the main
     * thread.
     */
    private class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
