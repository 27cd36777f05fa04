/*
 * Base fragment for list screens: it inflates a fixed list layout, hands four state cells to the
 * adapter the parent builds, and adds a divider when the recycler view is set up. Load-more starts
 * switched off. After the view is created, the top bar is resolved lazily and passed to
 * initTopBar, which subclasses override to configure it. Back clicks pop the fragment back stack
 * when it has entries and otherwise finish the host activity.
 */
package com.tencent.wework.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.TopBarView
import unnamed.ConfigurableItem
import unnamed.DividerItemDecoration2
import unnamed.EmptyItemBinder
import unnamed.EmptyStateAdapter
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.LayoutItemCreator
import unnamed.ListAdapter2
import unnamed.ListPageCallback
import unnamed.ListPageHost
import unnamed.findViewByType

abstract class CommonListFragment : BaseListFragment() ,
    ListPageHost,
    ListPageCallback
{

    var enableDivider: Boolean = false

    // These cells are read only in initAdapter, so replacements must be assigned before the parent
    // builds the adapter.
    var emptyCell = EmptyItemBinder {}
    var errorCell = EmptyStateAdapter {}
    var loadingMoreCell = LayoutItemCreator()
    var noMoreCell = ConfigurableItem {}


    // Looks the top bar up by id, then by type, and falls back to a detached instance.
    val topBarView by lazy {
        view?.findViewById<TopBarView?>(IdRes2.topBarView)
            ?: view?.findViewByType(TopBarView::class.java)
                ?: TopBarView(context, null)
    }

    /** The bar, for Kotlin callers that read it as getTopBarView(). */
    @JvmName("getTopBarViewOfList")
    fun getTopBarView(): TopBarView = topBarView

    init {
        // Subclasses that page must set enableLoadMore back to true.
        enableLoadMore = false
    }


    override fun initAdapter(): ListAdapter2 {
        val adapter = super.initAdapter()

        adapter.emptyCell = emptyCell
        adapter.errorCell = errorCell
        adapter.loadMoreCell = loadingMoreCell
        adapter.loadingCell = noMoreCell

        return adapter
    }

    open fun initDivider() {
        recyclerView.addItemDecoration(DividerItemDecoration2())
    }

    override fun initRecyclerView() {
        super.initRecyclerView()

        // Called after the parent's setup; overriding initDivider with an empty body leaves the
        // list without this decoration.
        initDivider()
    }

    override fun onBackClick() {
        performBackClick()
    }

    override fun isSwipeBackSupported(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds5.commonListFragment, container, false)
    }

    open fun performBackClick() {
        try {
            val fragmentManager = fragmentManager
            // A null fragment manager counts as zero entries, so the activity is finished; with
            // two entries, one pop leaves one and shows the fragment beneath.
            if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
                fragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        } catch (ignore: Throwable) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the parent's onViewCreated, and it is the point where the lazy bar
        // lookup usually first happens.
        initTopBar(topBarView)
    }

    open fun initTopBar(topBarView: TopBarView) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
