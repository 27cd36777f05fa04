/*
 * A base fragment that shows a `RecyclerView` list and asks for more data when the user scrolls
 * near an edge. `onViewCreated` runs `initView`, `initRecyclerView`, `addListener` and `initData`
 * in that order, because the first two assign the `lateinit` `recyclerView` and `adapter` that the
 * later steps read. Subclasses supply `onDataRefresh` and `onLoadMore`, and may override the view
 * lookup, layout manager and adapter. On each real scroll, `checkLoadMore` refuses while a refresh
 * runs or while the adapter holds a status cell. Otherwise it tests the edges chosen by
 * `loadMoreDirection`, shows loading with the winning direction and passes that direction to
 * `onLoadMore`.
 */
package com.tencent.wework.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import unnamed.ListAdapter2
import unnamed.LoadMoreController
import unnamed.TouchLoadMoreHelper

abstract class BaseListFragment : Fragment(), LoadMoreController {

    /**
     * Assigned in `initView` or through `setRecyclerView`; reading it before `onViewCreated`
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ListAdapter2
    /**
     * Kept so that `onDestroyView` can remove the same listener instance that `addListener`
     * registered.
     */
    private lateinit var onScrollListener: RecyclerView.OnScrollListener
    private var touchLoadMoreHelper: TouchLoadMoreHelper? = null
    /**
     * Only `initRecyclerView` reads this, so it must be set before the view is created; when true,
     * a `PagerSnapHelper` makes flings settle one item at a time.
     */
    var viewpagerMode: Boolean = false

    var enableLoadMore = true
    /**
     * While true, `checkLoadMore` returns false; nothing in this class sets it, so subclasses must
     * raise and clear it around a refresh.
     */
    var isDataRefreshing = false
    /**
     * A new list loads only downward (top false, bottom true) until a caller changes these flags,
     * which gate the two edge checks.
     */
    var hasMoreTopData = false
    var hasMoreBottomData = true

    /**
     * Chooses which edges `checkLoadMore` tests; with `BOTH`, the bottom edge is tried first.
     */
    var loadMoreDirection = LoadMoreDirection.BOTTOM

    /** The same list parts and switches for Kotlin callers that use the accessor names. */
    @JvmName("getAdapterOfList")
    fun getAdapter(): ListAdapter2 = adapter

    @JvmName("getRecyclerViewOfList")
    fun getRecyclerView(): RecyclerView = recyclerView

    /** A page whose own layout holds its list under another id hands it in (InsertionCustomerFragment). */
    @JvmName("setRecyclerViewOfList")
    fun setRecyclerView(view: RecyclerView) {
        recyclerView = view
    }

    @JvmName("setEnableLoadMoreOfList")
    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    @JvmName("setHasMoreTopDataOfList")
    fun setHasMoreTopData(hasMore: Boolean) {
        hasMoreTopData = hasMore
    }

    @JvmName("setHasMoreBottomDataOfList")
    fun setHasMoreBottomData(hasMore: Boolean) {
        hasMoreBottomData = hasMore
    }
    /**
     * Written as a side effect by `checkBottomLoadMore` and `checkTopLoadMore`, then handed to
     * `showLoadingMore` and `onLoadMore`.
     */
    var scrollDirection = LoadMoreDirection.BOTTOM

    // How many items (or rows) before the edge of the list loading more starts
    var PRELOAD_SIZE = 5

    /**
     * Called once from `initData` when the view is created.
     */
    abstract fun onDataRefresh()

    abstract fun onLoadMore(scrollDirection: LoadMoreDirection)

    /**
     * Lets a subclass stop every load-more, whatever the `hasMore` flags say.
     */
    open fun noMoreContent(): Boolean {
        return false
    }

    open fun handleBackKeyClicked(): Boolean {
        return false
    }

    /**
     * The returned type picks the branch in the edge checks; a layout manager that is not linear,
     * grid or staggered never triggers loading.
     */
    open fun initLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    open fun initAdapter(): ListAdapter2 {
        return ListAdapter2()
    }

    open fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    open fun initData() {

        onDataRefresh()
    }

    open fun initRecyclerView() {

        recyclerView.layoutManager = initLayoutManager()

        adapter = initAdapter()

        recyclerView.adapter = adapter

        if (viewpagerMode) {
            val pagerSnapHelper: SnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(recyclerView)
        }

        // `context!!` throws if the fragment is not attached, which does not happen during
        // `onViewCreated`.
        touchLoadMoreHelper = TouchLoadMoreHelper(context!!, recyclerView, this)
    }

    fun addListener() {
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // `RecyclerView` also reports `onScrolled` with zero deltas after layout passes;
                // skipping those means only real movement triggers a load.
                if (dy == 0 && dx == 0) {
                    return
                }

                checkLoadMore()
            }
        }
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initRecyclerView()
        addListener()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.baseList, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.removeOnScrollListener(onScrollListener)
        // Lets the adapter release its cells along with the view.
        adapter.detachAll()
    }

    override fun enableLoadMore(): Boolean {
        return this.enableLoadMore
    }

    override fun checkLoadMore(): Boolean {
        if (!enableLoadMore) {
            return false
        }

        // A status cell in the adapter is taken as a sign that the list is busy or finished, so no
        // new request is made on each scroll event.
        if (noMoreContent()
            || adapter.hasEmptyCell()
            || adapter.hasLoadMoreCell()
            || adapter.hasErrorCell()
            || adapter.hasNoMoreCell()
            || adapter.hasLoadingCell()) {
            return false
        }
        if (isDataRefreshing) {
            return false
        }

        val shouldLoadMore = when (loadMoreDirection) {
            LoadMoreDirection.BOTTOM -> {
                checkBottomLoadMore()
            }
            LoadMoreDirection.TOP -> {
                checkTopLoadMore()
            }
            LoadMoreDirection.BOTH -> {
                // When both edges qualify, for example a list shorter than the screen, the bottom
                // load wins.
                if (checkBottomLoadMore()) {
                    scrollDirection = LoadMoreDirection.BOTTOM
                    true
                } else if (checkTopLoadMore())
                {
                    scrollDirection = LoadMoreDirection.TOP
                    true
                }
                else
                    false
            }
        }

        if (shouldLoadMore) {
            // Loading is shown before `onLoadMore` runs, using whichever direction the edge check
            // left in `scrollDirection`.
            adapter.showLoadingMore(scrollDirection)
            onLoadMore(scrollDirection)
            return true
        }

        return false
    }

    private fun checkBottomLoadMore(): Boolean {
        if (!hasMoreBottomData) {
            return false
        }

        val layoutManager = recyclerView.layoutManager

        scrollDirection = LoadMoreDirection.BOTTOM

        // `GridLayoutManager` subclasses `LinearLayoutManager`, so it is excluded here to reach
        // its row-scaled threshold below.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // With 20 items and a `PRELOAD_SIZE` of 5, loading starts once position 14 is visible;
            // with an empty adapter the bound is -6, so even `NO_POSITION` (-1) passes.
            if (lastVisibleItem >= adapter.itemCount - 1 - PRELOAD_SIZE) {
                return true
            }
        } else if (layoutManager is GridLayoutManager) {
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // The threshold counts rows, so it is scaled by span count; with 20 items, 3 spans and
            // a size of 5, loading starts at position 4.
            if (lastVisibleItem >= adapter.itemCount - 1 - PRELOAD_SIZE * layoutManager.spanCount) {
                return true
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // Passing null makes the call allocate an array with one entry per span; any single
            // span reaching the trigger is enough.
            val lastVisibleItemArray = layoutManager.findLastVisibleItemPositions(null)
            val triggerIndex = adapter.itemCount - 1 - PRELOAD_SIZE * layoutManager.spanCount
            lastVisibleItemArray.forEach { lastVisibleItem ->
                if (lastVisibleItem >= triggerIndex) {
                    return true
                }
            }
        }

        return false
    }

    private fun checkTopLoadMore(): Boolean {
        if (!hasMoreTopData) {
            return false
        }

        val layoutManager = recyclerView.layoutManager

        scrollDirection = LoadMoreDirection.TOP

        // This branch also matches `GridLayoutManager`. It triggers when the first visible
        // position is 5 or less, and `NO_POSITION` (-1) passes too.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            return firstVisibleItem <= PRELOAD_SIZE
        } else if (layoutManager is GridLayoutManager) {
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            return lastVisibleItem <= PRELOAD_SIZE * layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // Any span whose first visible position is within `PRELOAD_SIZE` times the span count
            // starts a top load.
            val visibleItemArray = layoutManager.findFirstVisibleItemPositions(null)
            val threshold = PRELOAD_SIZE * layoutManager.spanCount
            visibleItemArray.forEach { visibleItem ->
                if (visibleItem <= threshold) {
                    return true
                }
            }
        }

        return false
    }
}
