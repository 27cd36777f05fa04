/*
 * Loads more list items when a RecyclerView scrolls within threshold of its bottom, its top, or
 * either end. A scroll listener calls checkLoadMore, which skips work while loading or while the
 * adapter shows a status cell, asks isNearBottom or isNearTop, then shows a loading cell and calls
 * loadMore. loadMore and requestData set the loading and refreshing flags and pause or resume the
 * view model; onDataLoaded clears both, which reopens checkLoadMore. setupRecyclerView wires the
 * layout manager, adapter and listeners and needs bindRecyclerView or setRecyclerView called
 * first.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.msg.controller.conversation.ViewModelManager

class LoadMoreController2 : FeatureToggle, LoadMoreController {

    /**
     * direction picks which ends checkLoadMore watches. scrollDirection records the end that
     * triggered the last load and is passed to the adapter and to loadMore.
     */
    private var direction = LoadMoreDirection.BOTTOM
    private var scrollDirection = LoadMoreDirection.BOTTOM
    /**
     * Counted in rows: single items for a linear list, rows of spanCount items for grids.
     */
    var threshold = 5

    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun addScrollListener() {
        val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checks on every nonzero scroll; a pass reporting (0, 0) triggers nothing.
                if (dy != 0 || dx != 0) {
                    checkLoadMore()
                }
            }
        }
        scrollListener = listener
        mRecyclerView?.addOnScrollListener(listener)
    }

    /**
     * Sets scrollDirection to BOTTOM as a side effect, even when it returns false.
     */
    fun isNearBottom(): Boolean {
        return if (!loadBottomEnabled) {
            false
        } else {
            val layoutManager = mRecyclerView?.layoutManager
            scrollDirection = LoadMoreDirection.BOTTOM
            // GridLayoutManager extends LinearLayoutManager, so the linear case excludes it.
            // Example: 50 items with threshold 5 gives true once the last visible position is 44
            // or more.
            if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
                layoutManager.findLastVisibleItemPosition() >= getItemCount() - 1 - threshold
            } else if (layoutManager is GridLayoutManager) {
                val gridLayoutManager = layoutManager as GridLayoutManager
                // With 3 spans, 50 items and threshold 5, any last visible position of 34 or more
                // counts as near.
                gridLayoutManager.findLastVisibleItemPosition() >= getItemCount() - 1 - threshold * gridLayoutManager.spanCount
            } else {
                if (layoutManager is StaggeredGridLayoutManager) {
                    val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                    // A staggered grid is near as soon as any one span's last visible item is in
                    // range; other layout managers are never near.
                    for (position in staggeredGridLayoutManager.findLastVisibleItemPositions(null)) {
                        if (position >= getItemCount() - 1 - threshold * staggeredGridLayoutManager.spanCount) {
                            return true
                        }
                    }
                }
                false
            }
        }
    }

    /**
     * Mirrors isNearBottom using the first visible position, and sets scrollDirection to TOP.
     */
    fun isNearTop(): Boolean {
        return if (!loadTopEnabled) {
            false
        } else {
            val layoutManager = mRecyclerView?.layoutManager
            scrollDirection = LoadMoreDirection.TOP
            if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
                // With threshold 5, this is true once the first visible position is 5 or less.
                layoutManager.findFirstVisibleItemPosition() <= threshold
            } else if (layoutManager is GridLayoutManager) {
                val gridLayoutManager = layoutManager as GridLayoutManager
                gridLayoutManager.findFirstVisibleItemPosition() <= threshold * gridLayoutManager.spanCount
            } else {
                if (layoutManager is StaggeredGridLayoutManager) {
                    val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                    for (position in staggeredGridLayoutManager.findFirstVisibleItemPositions(null)) {
                        if (position <= threshold * staggeredGridLayoutManager.spanCount) {
                            return true
                        }
                    }
                }
                false
            }
        }
    }

    override fun checkLoadMore(): Boolean {
        // A null adapter counts as showing no status cell, so only the flags gate the check.
        if (loadMoreEnabled && !isLoadingOrEnded()) {
            val isNear: Boolean = when (direction) {
                LoadMoreDirection.BOTTOM -> isNearBottom()
                LoadMoreDirection.TOP -> isNearTop()
                LoadMoreDirection.BOTH -> {
                    // When both ends are near, the bottom wins and the top is not checked.
                    if (isNearBottom()) {
                        scrollDirection = LoadMoreDirection.BOTTOM
                        true
                    } else if (isNearTop()) {
                        scrollDirection = LoadMoreDirection.TOP
                        true
                    } else {
                        false
                    }
                }
            }
            if (isNear) {
                adapter?.showLoadingMore(scrollDirection)
                loadMore(scrollDirection)
                // Returns true only when a load was actually started.
                return true
            }
        }
        return false
    }

    /**
     * Removes the listener added by addScrollListener, then detaches the adapter's contents.
     */
    fun releaseResources() {
        if (scrollListener != null) {
            mRecyclerView?.removeOnScrollListener(scrollListener!!)
        }
        adapter?.detachAll()
    }

    fun bindRecyclerView(view: View) {
        // Stays null when the view has no child with that id.
        mRecyclerView = view.findViewById<View>(ResIds5.recyclerView) as RecyclerView?
    }

    var loadTopEnabled: Boolean = false
    var adapter: ListAdapter2? = null
    var ignoreLoading: Boolean = false
    var loadMoreEnabled: Boolean = true

    override fun enableLoadMore(): Boolean {
        return loadMoreEnabled
    }

    fun getItemCount(): Int {
        return adapter?.getItemCount() ?: 0
    }

    private var mRecyclerView: RecyclerView? = null

    fun getRecyclerView(): RecyclerView? {
        return mRecyclerView
    }

    open fun createAdapter(): ListAdapter2? {
        return mViewModelManager?.fragment?.initAdapter()
    }

    fun reload() {
        requestData()
    }

    /** Redraws the list after its cells were updated in place. */
    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun addItemDecoration() {
        mRecyclerView?.addItemDecoration(DividerItemDecoration2())
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mViewModelManager?.context)
    }

    /**
     * The recycler view must be set first; without one, every step does nothing except creating
     * the adapter.
     */
    fun setupRecyclerView() {
        mRecyclerView?.layoutManager = createLayoutManager()
        adapter = createAdapter()
        mRecyclerView?.adapter = adapter
        if (useDivider) {
            LinearSnapHelper().attachToRecyclerView(mRecyclerView)
        }
        if (mViewModelManager != null && mRecyclerView != null) {
            TouchLoadMoreHelper(mViewModelManager!!.context, mRecyclerView!!, this)
        }
        addScrollListener()
        // A zero change duration makes in-place updates redraw without the cross-fade change
        // animation.
        mRecyclerView?.itemAnimator?.changeDuration = 0L
        addItemDecoration()
    }

    var loadBottomEnabled: Boolean = true

    /**
     * True while loadMore is pending, while ignoreLoading is set, or while the adapter shows an
     * empty, load-more, error, no-more or loading cell.
     */
    fun isLoadingOrEnded(): Boolean {
        return isLoading() || adapter?.hasEmptyCell() ?: false || adapter?.hasLoadMoreCell()
                ?: false || adapter?.hasErrorCell()
                ?: false || adapter?.hasNoMoreCell() ?: false || adapter?.hasLoadingCell() ?: false || ignoreLoading
    }

    fun setRecyclerView(mRecyclerView: RecyclerView?) {
        this.mRecyclerView = mRecyclerView
    }

    fun setViewModelManager(mViewModelManager: ViewModelManager<out BaseListViewModel>?) {
        this.mViewModelManager = mViewModelManager
    }

    var useDivider: Boolean = false
    private var mViewModelManager: ViewModelManager<out BaseListViewModel>? = null

    /**
     * refreshing does not gate checkLoadMore; only loading does.
     */
    override fun requestData() {
        refreshing = true
        mViewModelManager?.resumeViewModel()
    }

    /** Set from requestData (a reload of the list) until the next cells arrive. */
    private var refreshing = false

    /** Set from loadMore until the next cells arrive. */
    private var loading = false

    fun isRefreshing(): Boolean = refreshing

    fun isLoading(): Boolean = loading

    /**
     * The view model's new cells have arrived: the refresh or load that asked for them is over.
     */
    fun onDataLoaded() {
        refreshing = false
        loading = false
    }

    /**
     * Always true, so the end of the data is signalled through the adapter's cells rather than
     * here.
     */
    override fun hasMoreData(): Boolean {
        return true
    }

    /**
     * Marks a load in progress until onDataLoaded and pauses the view model; the direction
     * argument is not used here.
     */
    open fun loadMore(scrollDirection: LoadMoreDirection) {
        loading = true
        mViewModelManager?.pauseViewModel()
    }
}
