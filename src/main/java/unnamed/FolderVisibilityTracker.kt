/*
 * An adapter that holds folder item views waiting to be reported. Once they are judged on screen,
 * it calls onFolderCreated exactly once for each one. addPendingFolder, data changes and the end
 * of a scroll all post the same delayed visibility check. The scroll flag makes any check that
 * runs mid-scroll do nothing, and the next idle state posts it again. Listeners are added on
 * attach and removed on detach, so checks are only triggered while the adapter is attached.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.model.qmdomain.QMFolder

class FolderVisibilityTracker<T : AdapterItem<*>>(list: List<T>) : ItemAdapter<T>(list) {
    /**
     * Keyed by adapter position, so adding the same position again replaces the earlier view and
     * folder.
     */
    private val pendingViews = mutableMapOf<Int, Pair<View, QMFolder>>()
    /**
     * Shared by all pending folders; the most recent addPendingFolder call decides who gets
     * notified.
     */
    var listener: FolderActionListener? = null

    private var firstVisible = 0
    private var lastVisible = 0
    private var scrolling = false


    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    scrolling = false
                    // Waits a short time after scrolling stops so the layout can settle before
                    // visibility is measured.
                    ThreadUtil2.postDelayed(visibilityTask, 300)
                }
                else -> scrolling = true
            }
        }
    }

    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            ThreadUtil2.postDelayed(visibilityTask, 1000L)
        }

        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int
        ) {
            super.onItemRangeInserted(positionStart, itemCount)
            ThreadUtil2.postDelayed(visibilityTask, 1000L)
        }

    }

    val visibilityTask = Runnable {
        checkVisibility()
    }

    fun addPendingFolder(holder: RecyclerView.ViewHolder, childId: Int, folder: QMFolder, listener: FolderActionListener?) {
        pendingViews[childId] = Pair(holder.itemView, folder)
        // Replaces any listener set earlier, even with null.
        this.listener = listener
        ThreadUtil2.postDelayed(visibilityTask, 1000)
    }

    private fun checkVisibility() {
        if (scrolling) {
            return
        }
        // Set to -1 first, so when the manager is not a LinearLayoutManager the position range
        // matches nothing and only the pixel test in isMostlyVisible can report a folder.
        lastVisible = -1
        val rv = recyclerView
        val layoutManager = rv.layoutManager
        if (null != layoutManager && layoutManager is LinearLayoutManager) {
            lastVisible = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        }
        notifyVisibleFolders()
    }

    private fun notifyVisibleFolders() {
        // Uses an explicit iterator so entries can be removed while iterating; a reported folder
        // is dropped and never reported twice.
        val iterator = pendingViews.entries.iterator()
        while (iterator.hasNext()) {
            val (childId, pair) = iterator.next()
            if (firstVisible <= childId && lastVisible >= childId) {
                // 判断流程的第一层筛选，计算当前时机下，可视区域是否包含当前可见的item
                listener?.onFolderCreated(pair.second)
                iterator.remove()
            } else if (isMostlyVisible(pair.first)) {
                // 这里做弱判断，是view可见即处理
                listener?.onFolderCreated(pair.second)
                iterator.remove()
            }
        }
    }

    /**
     * The view passes when at least 80% of both its height and its width is visible. For example,
     * 170 of 200 px gives 0.85 and passes, while 150 gives 0.75 and fails.
     */
    private fun isMostlyVisible(view: View): Boolean {
        val windowRect = Rect()
        val isVisible = view.getLocalVisibleRect(windowRect)
        val h = (windowRect.bottom - windowRect.top) * 1.0 / view.height // 获取最近可见item的可见比例
        val w = (windowRect.right - windowRect.left) * 1.0 / view.width // 获取最近可见item的可见比例
        return isVisible && view.isShown && h >= 0.8 && w >= 0.8 // 两者比例均不小于0.8即为可见
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
        registerAdapterDataObserver(dataObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        unregisterAdapterDataObserver(dataObserver)
    }
}
