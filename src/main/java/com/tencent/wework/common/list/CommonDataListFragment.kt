/*
 * Shows a list page whose cells, header views, bottom views and back handling come from a
 * CommonDataListViewModel subclass named by class in the fragment's arguments. The companion
 * builds the start intent by writing that class name, running an optional caller function and,
 * when given, parking a Callback in a static map under a random key. createViewModel reads the
 * class back, creates the view model, and takes out and runs the parked callback. Cells are built
 * per data item, from the view model's cellTypeMap or from CommonCellDataMap, and cached by item.
 * Header and bottom cells become plain views placed around the RecyclerView, not rows inside it.
 */
package com.tencent.wework.common.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.BaseDataListFragment
import com.tencent.wework.common.list.datalist.CommonCellDataMap
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.PreLoadSingleListViewModel
import com.tencent.wework.common.list.datalist.cell.CommonFullScreenDataCell
import com.tencent.wework.common.list.datalist.celldata.FoldableCellData
import com.tencent.wework.common.list.datalist.celldata.FoldableMoreCellData
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.views.TopBarView
import unnamed.BackClickHandler
import unnamed.BaseCell
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.LayoutItemCreator
import unnamed.ListAdapter2
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.SwipeBackHandler
import unnamed.ViewCacheHolder
import unnamed.findChildView
import unnamed.observeDataInFragment
import unnamed.refreshCell

open class CommonDataListFragment : BaseDataListFragment<CommonDataListViewModel>(), BackClickHandler, SwipeBackHandler {
    /**
     * Set only through setWhiteTopBar and read once in initTopBar, so it takes effect only when
     * set before initView runs.
     */
    private var whiteBackground = false
    /**
     * Given to the adapter as its loadMoreCell in initAdapter; assigning a new value after the
     * adapter exists does not reach the adapter.
     */
    var itemDecoration = LayoutItemCreator()
    /**
     * Keyed by the data item, so an item equal to an earlier key gets the same cell back across
     * list updates; onCellListUpdated drops the whole map once it holds more than 1000 entries.
     */
    val cellCacheMap = mutableMapOf<ListItem5, BaseDataCell<*>>()
    /**
     * Resolved on first read: the TopBarView with the layout id, else the first TopBarView child
     * found, else a new bar that is not in the layout. The result is kept, so a read made before
     * the view exists keeps the detached bar.
     */
    private val topBarLazy: Lazy<TopBarView> = lazy {
        view?.findViewById<TopBarView>(IdRes2.topBarView) ?: view?.findChildView(TopBarView::class.java)
        ?: TopBarView(context, null)
    }

    val topBarView: TopBarView
        get() = topBarLazy.value

    init {
        // Load-more is switched on for every instance when it is constructed.
        enableLoadMore = true
    }

    /**
     * On each list update, the base update runs first, then visible cells are restyled, the cell
     * cache is trimmed and viewModel.onViewHidden is called.
     */
    override fun onCellListUpdated(oldList: List<BaseCell<*>>, newList: List<BaseCell<*>>) {
        super.onCellListUpdated(oldList, newList)
        refreshItemDecorations(oldList, newList)
        // Past 1000 entries the map is cleared whole rather than trimmed, so every item seen
        // afterwards gets a newly built cell.
        if (cellCacheMap.size > 1000) {
            Logger3.info("CommonDataListFragment", "cellCacheMap.size:${cellCacheMap.size},clear")
            cellCacheMap.clear()
        }
        viewModel.onViewHidden()
    }

    /**
     * Returns the cached cell or builds one: foldable wrappers are unwrapped, a factory in
     * viewModel.cellTypeMap for the exact class wins, otherwise CommonCellDataMap is asked, and a
     * RuntimeException naming the class is thrown if neither yields a cell. The cache key is the
     * wrapper itself, so a FoldableCellData and its inner item get separate cells.
     */
    override fun createCell(data: ListItem5): BaseDataCell<*> {
        return cellCacheMap.getOrPut(data) {
            val realData = unwrapFoldableData(data) ?: data
            // The lookup uses the exact runtime class, so a subclass of a registered type falls
            // through to CommonCellDataMap.
            val customCell = viewModel.cellTypeMap[realData::class.java]?.invoke(realData)
            (customCell ?: CommonCellDataMap.createCell(realData))
                ?: throw RuntimeException("${realData::class.java}未找到对应的Cell")
        }
    }

    override fun initAdapter(): ListAdapter2 {
        val listAdapter = super.initAdapter()
        listAdapter.loadMoreCell = itemDecoration
        return listAdapter
    }

    override fun initRecyclerView() {
        // markRecyclerView receives the recyclerView value held before it is replaced from the
        // layout just below.
        viewModel.fragmentStyle.markRecyclerView(recyclerView)
        view?.let { recyclerView = it.findViewById(IdRes2.recyclerView) }
        super.initRecyclerView()
        // Item animations stay on only while viewModel.attached is true.
        if (!viewModel.attached) {
            recyclerView.itemAnimator = null
        }

        recyclerView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (oldBottom - oldTop != 0) {//当前RecyclerView高度未改变 则不刷新
                // Example: a height of 1200 that becomes 900 rebinds every
                // CommonFullScreenDataCell in the adapter, so those cells can size themselves to
                // the new height.
                if (oldBottom - oldTop != bottom - top) {
                    adapter.cells.filterIsInstance<CommonFullScreenDataCell<*>>().forEach {
                        it.refreshCell()
                    }
                }
            }
        }
    }

    open fun initTopBar(topBarView: TopBarView) {
        if (whiteBackground) {
            topBarView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        (activity as? SuperActivity)?.setActivityPreFinishCallback(::onActivityFinish)
        observeDataInFragment(this, viewModel.fragmentStyle)
        initTopBar(topBarView)
        // The root must be a ViewGroup: header views are inserted before the RecyclerView and
        // bottom views are appended at the end.
        val containerViewGroup = view as ViewGroup
        initHeaderView(containerViewGroup)
        initBottomView(containerViewGroup)
        view.post {//view.post可以保证Measure后执行，不阻塞measure过程
            viewModel.onViewDisposed()
        }
    }

    /**
     * Gives the inner data of either foldable wrapper and null for any other item, which
     * createCell reads as "use the item itself".
     */
    fun unwrapFoldableData(data: ListItem5): ListItem5? {
        return when (data) {
            is FoldableCellData -> data.cellData
            is FoldableMoreCellData -> data.cellData
            else -> null
        }
    }

    /**
     * With resetOldViews, every child after the RecyclerView is removed and pooled. A new cell
     * whose type equals a pooled view's cellTypeTag rebinds that view through ViewCacheHolder
     * instead of creating one. Each pooled view is reused at most once, and pooled views nobody
     * matches stay removed.
     */
    fun initBottomView(containerViewGroup: ViewGroup, resetOldViews: Boolean = false) {
        val oldViews = mutableListOf<View>()
        if (resetOldViews) {
            // views placed after the RecyclerView are the previous bottom views
            var isAfterRecyclerView = false
            for (i in 0 until containerViewGroup.childCount) {
                val child = containerViewGroup.getChildAt(i)
                if (child is RecyclerView) {
                    isAfterRecyclerView = true
                } else if (isAfterRecyclerView) {
                    oldViews.add(child)
                }
            }
            oldViews.forEach {
                containerViewGroup.removeView(it)
            }
        }
        // With an empty bottom list a reset only removes the old views.
        if (viewModel.bottomViewDataList.isNotEmpty()) {
            val bottomViewCellList = viewModel.bottomViewDataList.map {
                createCell(it)
            }
            bottomViewCellList.forEach { cell ->
                val oldView = oldViews.find { it.getTag(IdRes2.cellTypeTag) == cell.getType() }
                if (oldView != null) {
                    oldViews.remove(oldView)
                }
                val cellHolder = if (oldView == null) {
                    cell.createViewHolder(containerViewGroup)
                } else {
                    ViewCacheHolder(oldView)
                }
                containerViewGroup.addView(cellHolder.itemView)
                cellHolder.itemView.setTag(IdRes2.cellTypeTag, cell.getType())
                cell.bindViewHolder(cellHolder)
            }
        }
    }

    /**
     * With resetOldViews, only the children between the TopBarView and the RecyclerView are pooled
     * and removed; children before the TopBarView are kept, and with no TopBarView child nothing
     * is pooled. Reuse by cellTypeTag then works as for bottom views.
     */
    fun initHeaderView(containerViewGroup: ViewGroup, resetOldViews: Boolean = false) {
        val oldViews = mutableListOf<View>()
        if (resetOldViews) {
            var isAfterTopBar = false
            for (i in 0 until containerViewGroup.childCount) {
                val child = containerViewGroup.getChildAt(i)
                if (child is TopBarView) {
                    isAfterTopBar = true
                    continue
                }
                if (child is RecyclerView) {
                    break
                } else if (isAfterTopBar) {
                    oldViews.add(child)
                }
            }
            oldViews.forEach {
                containerViewGroup.removeView(it)
            }
        }
        if (viewModel.headerViewDataList.isNotEmpty()) {
            val headerViewCellList = viewModel.headerViewDataList.map {
                createCell(it)
            }
            // Stays 0 when there is no RecyclerView child, so the headers then go to the top of
            // the container.
            var index = 0
            for (i in 0 until containerViewGroup.childCount) {
                val it = containerViewGroup.getChildAt(i)
                if (it is RecyclerView) {
                    index = i
                    break
                }
            }
            // Every header is inserted at the same index, pushing the earlier ones down, so going
            // in reverse keeps list order. Example: list [A, B], RecyclerView at index 1: B goes
            // to 1, then A goes to 1, giving A, B, RecyclerView.
            headerViewCellList.reversed().forEach { cell ->
                val oldView = oldViews.find { it.getTag(IdRes2.cellTypeTag) == cell.getType() }
                if (oldView != null) {
                    oldViews.remove(oldView)
                }
                val cellHolder = if (oldView == null) {
                    cell.createViewHolder(containerViewGroup)
                } else {
                    ViewCacheHolder(oldView)
                }
                containerViewGroup.addView(cellHolder.itemView, index)
                cellHolder.itemView.setTag(IdRes2.cellTypeTag, cell.getType())
                cell.bindViewHolder(cellHolder)
            }
        }
    }

    override fun noMoreContent(): Boolean {
        // True when onRestoreState(arguments) returns false or onBackPressed returns true;
        // onRestoreState runs on every call, onBackPressed only when onRestoreState returned true.
        return !viewModel.onRestoreState(arguments) || viewModel.onBackPressed()
    }

    /**
     * Clearing the ViewModelStore first drops any view model it holds, so each call creates a new
     * one of the class in key_vm_name. Subclasses of PreLoadSingleListViewModel are built through
     * its own factory, all others through the default provider. Without that argument the call
     * throws.
     */
    override fun createViewModel(): CommonDataListViewModel {
        viewModelStore.clear()
        arguments?.getString("key_vm_name")?.let {
            @Suppress("UNCHECKED_CAST")
            val vmClz = Class.forName(it) as Class<out CommonDataListViewModel>
            val viewModel: CommonDataListViewModel = when {
                PreLoadSingleListViewModel::class.java.isAssignableFrom(vmClz) -> {
                    val provider = ViewModelProvider(
                        this,
                        PreLoadSingleListViewModel.createFactory()
                    )
                    provider.get(vmClz)
                }

                else -> ViewModelProvider(this).get(vmClz)
            }
            // Reading viewLifecycleOwner throws before the fragment's view exists, so this must
            // run after onCreateView.
            viewModel.viewLifecycleOwner = viewLifecycleOwner
            viewModel.extras = arguments ?: Bundle()
            viewModel.setupView()
            // Removing the callback as it runs means it runs at most once per key; a view model
            // created again later finds nothing under that key.
            arguments?.getString(KEY_VM_CALLBACK)?.let { key ->
                @Suppress("UNCHECKED_CAST")
                (pendingCallbacks.remove(key) as? Callback<CommonDataListViewModel>)
                    ?.setup(viewModel, activity?.intent)
            }
            return viewModel
        }
        throw RuntimeException("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that arrives while the fragment has no activity is not passed on.
        val activity = activity ?: return
        viewModel.onActivityResult(requestCode, resultCode, data, activity)
    }

    /**
     * Swipe-back is reported as enabled and as supported for every page.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun isSwipeBackSupported(): Boolean {
        return true
    }

    override fun onBackClick() {
        performBackClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds5.fragmentCommonDataList, container, false)
    }

    open fun onActivityFinish(): Boolean {
        // Gives false when no activity is attached; otherwise the view model decides through
        // handleActivityBack.
        return viewModel.handleActivityBack(activity ?: return false)
    }

    fun setWhiteTopBar(whiteTopBar: Boolean) {
        whiteBackground = whiteTopBar
    }

    open fun performBackClick() {
        // Pops the parent back stack when it has entries, else finishes the activity; any
        // Throwable raised here is caught and nothing more happens.
        try {
            parentFragmentManager.apply {
                if (backStackEntryCount > 0) {
                    popBackStack()
                } else {
                    activity?.finish()
                }
            }
        } catch (throwable: Throwable) {
        }
    }

    open fun refreshItemDecorations(
        oldList: List<BaseCell<*>>,
        newList: List<BaseCell<*>>
    ) {
        // No attached children means nothing is visible to restyle, and NOTIFY updates return
        // before any cell is checked.
        if (recyclerView.childCount == 0) {
            return
        }
        if (viewModel.updateMode == AdapterUpdateMode.NOTIFY) {
            return
        }
        val childTopPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
        // When the last child has no adapter position (a negative value), the one before it is
        // used; with 8 children, a last child at -1 means the 7th child's position.
        val lastPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1)).let {
            if (it < 0) {
                recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 2))
            } else {
                it
            }
        }
        var isDecorationChanged = false
        // Only cells whose owner's shouldApplyStyle returns true are rebound; decorations are then
        // invalidated once, and only if at least one cell was rebound.
        for (index in childTopPosition..lastPosition) {
            val cell = adapter.getCell(index)
            val cellData = cell?.data as? ListItem5
            if (cellData == null) {
                continue
            }
            val listData = cellData.owner
            if (listData?.shouldApplyStyle(cell) != true) {
                continue
            }
            Logger3.info("CommonDataListFragment", "index:$index cell:${cell::class.java.simpleName} isDecorationChanged")
            cell.refreshCell()
            isDecorationChanged = true
        }
        if (isDecorationChanged) {
            recyclerView.invalidateItemDecorations()
        }
    }

    /**
     * Hands a caller's data to the view model that the started page creates: setup runs once,
     * with that view model and the page's intent, right after the view model is set up.
     */
    abstract class Callback<VM : CommonDataListViewModel> {
        abstract fun setup(viewModel: VM?, intent: Intent?)
    }

    companion object {
        private const val KEY_VM_CALLBACK = "key_vm_callback"

        /** Callbacks of started pages whose view model is not created yet, by the key in the intent. */
        private val pendingCallbacks = java.util.concurrent.ConcurrentHashMap<String, Callback<*>>()

        /**
         * Runs the caller's function on the start intent; a page parameter (AbsIntentParam) that
         * it returns goes into the intent too, where the view model reads it back from its extras.
         */
        private fun applyStartFunction(intent: Intent, function: (Intent.() -> Any?)?) {
            (function?.invoke(intent) as? AbsIntentParam)?.putToIntent(intent)
        }

        private fun keepCallback(intent: Intent, callback: Callback<*>) {
            // A random UUID key keeps callbacks of several pages started close together apart; the
            // map is static, so a callback reaches only a fragment created in the same process.
            val key = java.util.UUID.randomUUID().toString()
            pendingCallbacks[key] = callback
            intent.putExtra(KEY_VM_CALLBACK, key)
        }

        /**
         * The callback is parked when the intent is built, before the page starts.
         */
        fun <VM : CommonDataListViewModel> obtainIntent(
            context: Context,
            viewModelClz: Class<VM>,
            callback: Callback<VM>
        ): Intent = obtainIntent(context, viewModelClz) { keepCallback(this, callback) }

        fun <VM : CommonDataListViewModel> start(
            context: Context,
            viewModelClz: Class<VM>,
            callback: Callback<VM>
        ) = start(context, viewModelClz) { keepCallback(this, callback) }

        /** Opens the list page of the view model class and runs block on its view model once created. */
        fun <VM : CommonDataListViewModel> openPage(
            context: Context,
            viewModelClz: Class<VM>,
            block: (VM) -> Unit
        ) = start(context, viewModelClz, object : Callback<VM>() {
            // block runs only when a view model was passed in.
            override fun setup(viewModel: VM?, intent: Intent?) {
                viewModel?.let(block)
            }
        })

        @JvmStatic
        fun obtainIntent(
            context: Context,
            viewModelClz: Class<out CommonDataListViewModel>,
            function: (Intent.() -> Any?)?
        ): Intent {
            // The caller's function runs after key_vm_name is written, so an extra it writes under
            // that key replaces the view model class.
            return BaseContentActivity.obtainIntent(
                context, CommonDataListFragment::class.java.name,
                {
                    // the view model class is read back in createViewModel
                    putExtra("key_vm_name", viewModelClz.name).also { applyStartFunction(this, function) }
                }
            )
        }

        @JvmStatic
        fun start(
            context: Context,
            viewModelClz: Class<out CommonDataListViewModel>,
            function: (Intent.() -> Any?)? = null
        ) {
            // Builds the same extras as obtainIntent, then starts the page at once.
            BaseContentActivity.startFragment(
                context, CommonDataListFragment::class.java.name,
                {
                    putExtra("key_vm_name", viewModelClz.name).also { applyStartFunction(this, function) }
                }
            )
        }

        /** startFragmentForResult for a view model class that the caller holds as Class<*>. */
        @Suppress("UNCHECKED_CAST")
        fun startForResult(
            activity: Activity,
            viewModelClz: Class<*>,
            requestCode: Int,
            function: (Intent.() -> Any?)? = null
        ) = startFragmentForResult(activity, viewModelClz as Class<out CommonDataListViewModel>, requestCode, function)

        @JvmStatic
        fun startFragmentForResult(
            activity: Activity,
            viewModelClz: Class<out CommonDataListViewModel>,
            requestCode: Int,
            function: (Intent.() -> Any?)? = null
        ) {
            // Same extras as start; the result comes back to the calling activity under
            // requestCode.
            BaseContentActivity.startFragmentForResult(
                activity,
                CommonDataListFragment::class.java.name,
                requestCode,
                {
                    putExtra("key_vm_name", viewModelClz.name).also { applyStartFunction(this, function) }
                }
            )
        }
    }
}
