/*
 * Shows a paged, searchable list of shared blacklist entries, driven by a view model that a
 * subclass supplies along with the top-bar label, the empty-view setup and the add action. Each
 * request carries only the current search text. Each response becomes day-grouped
 * ShareBlackListCell rows, with an optional tips row above them and a count row once the last page
 * arrives. Bits 2 and 4 of the view model's permissionStat record search and edit mode, and they
 * steer the back button, the tips row and the checkboxes. The overridden onDataRefresh first
 * applies the permission placeholder from permissionType and reloads only when that type is GONE.
 */
package com.tencent.wework.contact.blacklist.shared

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EmptyView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.model.PermissionType
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.ActionObserver
import unnamed.BaseCell
import unnamed.BaseCell2
import unnamed.BaseStringUtil
import unnamed.BlackListListener
import unnamed.BlackListState
import unnamed.ConfigurableItem
import unnamed.CrmSearchRequest
import unnamed.DataWrapper2
import unnamed.DateUtil3
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.IdRes
import unnamed.IntegerTextCell
import unnamed.LayoutRes
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.NormalData
import unnamed.BaseResultCallback
import unnamed.ResultCallback
import unnamed.ShareBlackListCell
import unnamed.SimpleTextCell
import unnamed.StringRes
import unnamed.hasBit
import unnamed.setBit

abstract class BaseSharedListFragment : EasyListFragment<CrmSearchRequest, BlackListState>(), TopBarView.OnButtonClickListener, BlackListListener {

    companion object {
        const val TAG = "BaseSharedListFragment"
    }

    /**
     * Set from each NormalData response's isCorpEnabled in preProcessResp, so it reflects the
     * latest response; it is read only to pick the search hint when search mode opens.
     */
    private var isAdminMode: Boolean = false

    /**
     * Removes entries from the loaded list in place after an item result arrives, without a server
     * reload. Admins drop every item whose contact user has the result's saasVid, whatever the
     * sharer. Other users drop only items whose contact and sharer both match. Example: with (A
     * shared by X) and (A shared by Y), an admin result for A removes both, while a non-admin
     * result for (A, X) keeps (A, Y). If a required vid on the result is null, nothing changes and
     * no cells are rebuilt.
     */
    val itemResultCallback: BaseResultCallback<BlackListContactItem> = object : BaseResultCallback<BlackListContactItem>() {
        override fun onResult(result: BlackListContactItem?) {
            super.onResult(result)
            val item = result ?: return
            // The iterator is taken from blackListItems itself, so remove() deletes from the view
            // model's list while walking it. Admin status is queried here at callback time, not
            // taken from isAdminMode.
            val iterator = currentViewModel.blackListItems.listIterator()
            val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()
            if (isAdmin) {
                val selectUserVid: Long = item.contactItem.user?.saasVid ?: return
                while (iterator.hasNext()) {
                    iterator.next().contactItem.user?.apply {
                        if (selectUserVid == saasVid) {
                            iterator.remove()
                        }
                    }
                }
            } else {
                val selectUserVid: Long = item.contactItem.user?.saasVid ?: return
                val selectSharedVid : Long = item.shared.user?.saasVid ?: return
                while (iterator.hasNext()) {
                    val blackListContactItem = iterator.next()
                    blackListContactItem.contactItem.user?.saasVid?.let { userVid ->
                        blackListContactItem.shared.user?.saasVid?.let { sharedVid ->
                            if (selectUserVid == userVid && selectSharedVid == sharedVid) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            // Rebuilds every cell as a first page (isLoadMore false), so day headers, the tips row
            // and the count are recomputed from what remains. onDataLoaded runs in both branches
            // so the sticky header follows the new content.
            val data = currentViewModel.sharedData.withDataList(currentViewModel.blackListItems)
            val cells = createCells(data, false)
            if (cells.isEmpty()) {
                showEmpty(data)
                onDataLoaded()
            } else {
                adapter.setCells(cells, true)
                onDataLoaded()
            }
        }
    }

    /**
     * Coroutines launched here run on the main thread. onDestroyView cancels only the children, so
     * the scope stays usable if the view is created again.
     */
    private val scope: CoroutineScope = MainScope() + CoroutineName(TAG)

    val currentViewModel: BaseSharedListViewModel
        get() = viewModelLazy.value

    /**
     * The view model is built on the first read of currentViewModel, and createViewModel runs at
     * most once per fragment instance.
     */
    private val viewModelLazy: Lazy<BaseSharedListViewModel> = lazy {
        createViewModel()
    }

    abstract fun createViewModel(): BaseSharedListViewModel

    abstract fun getTopBarButtonText(): String

    /**
     * Paging is enabled, the no-more footer is hidden, and the empty cell's configuration is
     * handed to the subclass through onEmptyViewReady.
     */
    init {
        enableLoadMore = true
        noMoreCell = ConfigurableItem { setVisibility(View.GONE) }
        emptyCell.configure {
            onEmptyViewReady(this)
        }
    }

    abstract fun onEmptyViewReady(emptyView: EmptyView)

    abstract fun onAddClicked(activity: Activity)

    /**
     * Every page is requested with the same search-only request; position information is exposed
     * separately by getOffset from the response's pageBuffer.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): CrmSearchRequest? {
        return refreshParam()
    }

    override fun initViewModel(): EasyViewModel<CrmSearchRequest, BlackListState> {
        return currentViewModel
    }

    /**
     * Routes refreshes through the permission check. refreshData, searchData and the delayed reset
     * reload call the base version directly and skip this check.
     */
    override fun onDataRefresh() {
        updateEmptyView()
    }

    fun refreshData() {
        super.onDataRefresh()
    }

    /**
     * The equality guard matters because every new value reaches the observer set up in initView,
     * which reloads. For example, setFilterState(2, false) while the text is already "" causes no
     * reload.
     */
    public fun setSearchText(searchText: String) {
        if (currentViewModel.searchText.value == searchText) {
            return
        }
        currentViewModel.searchText.value = searchText
    }

    override fun refreshParam(): CrmSearchRequest {
        // A null search text becomes "", so a request is always produced.
        return CrmSearchRequest(currentViewModel.searchText.value ?: "")
    }

    /**
     * Does nothing when rows exist. With a search text and no rows, it clears the list instead of
     * showing the placeholder, so an empty search result is a blank list.
     */
    override fun showEmpty(data: BlackListState) {
        if (data.dataList.isNotEmpty()) return
        if (data.hasSearchText()) {
            adapter.clear()
            return
        }
        super.showEmpty(data)
    }

    /**
     * The stub is always inflated with the shared layout and a transparent background, even for
     * GONE, where it is then hidden and the full top bar is restored. Any other type not listed
     * leaves the inflated stub as it is.
     */
    fun applyPermissionEmptyView(emptyViewStub: EmptyViewStub, permissionType: PermissionType) {
        emptyViewStub.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
        emptyViewStub.inflateNow()
        emptyViewStub.inflateRootView.setBackgroundColor(Color.TRANSPARENT)
        when(permissionType) {
            PermissionType.GONE -> {
                emptyViewStub.hide()
                initTopBar()
            }
            PermissionType.ADMIN_PERMISSION_DENIED,
            PermissionType.NORMAL_PERMISSION_DENIED,
            PermissionType.RULE_GROUP_OWNER_PERMISSION_DENIED -> {
                // Both sub views are made visible up front; the rule-group branch below then
                // blanks the sub text and calls the same method with false for it.
                emptyViewStub.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, true)
                emptyViewStub.setViewInvisibleOrVisible(EmptyViewStub.ACTION_VIEW_ID, true)
                emptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes.empty_permission_denied)
                emptyViewStub.setTextById(EmptyViewStub.TEXT_VIEW_ID, BaseStringUtil.getString(StringRes.permission_denied_title))

                if (permissionType == PermissionType.NORMAL_PERMISSION_DENIED) {
                    emptyViewStub.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, BaseStringUtil.getString(StringRes.normal_permission_denied_tip))
                    emptyViewStub.setTextById(EmptyViewStub.ACTION_VIEW_ID, BaseStringUtil.getString(StringRes.normal_permission_denied_action))
                    // The click opens the admin selection list only when the host activity is a
                    // SuperActivity; otherwise it does nothing.
                    emptyViewStub.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
                        activity?.let {
                            if (it is SuperActivity) {
                                FriendsProvider.get().openSelectAdminList(it, 3, "")
                            }
                        }
                    }
                }

                if (permissionType == PermissionType.RULE_GROUP_OWNER_PERMISSION_DENIED) {
                    emptyViewStub.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, "")
                    emptyViewStub.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
                    emptyViewStub.setTextById(EmptyViewStub.ACTION_VIEW_ID, BaseStringUtil.getString(StringRes.rule_group_owner_permission_denied_action))
                }

                if (permissionType == PermissionType.ADMIN_PERMISSION_DENIED) {
                    emptyViewStub.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, BaseStringUtil.getString(StringRes.admin_permission_denied_tip))
                    emptyViewStub.setTextById(EmptyViewStub.ACTION_VIEW_ID, BaseStringUtil.getString(StringRes.admin_permission_denied_action))
                    emptyViewStub.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
                        // After permission is configured for the current user, the empty view is
                        // checked again, unless the view was destroyed meanwhile. If the type is
                        // now GONE, this hides the stub, restores the top bar and reloads.
                        scope.launch {
                            currentViewModel.configPermissionAllowedForSelf()
                            ensureActive()
                            updateEmptyView()
                        }
                    }
                }
                // resetTopBarStyle swaps in the default top bar, which removes the back, search
                // and add buttons while the placeholder is visible.
                emptyViewStub.show()
                resetTopBarStyle()
            }
            else -> {
            }
        }
    }

    // 2: 搜索状态，4: 编辑状态
    fun setFilterState(value: Int, open: Boolean) {
        // The bit is written before any reload, so the cells built by that reload see the new
        // mode. Value 2 clears the search text both when opening and when closing search, which
        // reloads only if the text was non-empty. Value 4 always reloads, so checkboxes appear or
        // disappear. Other values only flip the bit.
        currentViewModel.permissionStat.setBit(value, open)
        if (value == 2) {
            setSearchText("")
        } else if (value == 4) {
            refreshData()
        }
    }

    public override fun getOffset(data: BlackListState, isLoadMore: Boolean): Any? {
        // First pages and load-more pages alike report the response's pageBuffer as the offset.
        return data.pageBuffer
    }

    fun initTopBar() {
        // Reinstalls the back, label, search and add buttons and registers this fragment as
        // listener again. It is called after leaving search or edit mode and when permission is
        // GONE, because resetTopBarStyle and setSearchMode replace the bar.
        topBarView.setButton(1, DrawableRes.top_bar_back, null)
        topBarView.setButton(2, 0, getTopBarButtonText())
        topBarView.setButton(8, DrawableRes.top_bar_search, null)
        topBarView.setButton(128, DrawableRes.top_bar_add, null)
        topBarView.setOnButtonClickedListener(this)
    }

    @CallSuper
    public override fun initView(rootView: View) {
        super.initView(rootView)
        initTopBar()
        // Each new search text triggers searchData, which reloads without the permission check.
        currentViewModel.searchText.observe(this, object : ActionObserver<String> {
            override fun onNext(t: String) {
                searchData(t)
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateStickyHeader(recyclerView)
            }
        })
    }

    /**
     * A NormalData response flagged isReset is discarded, and a fresh load through the base
     * onDataRefresh is posted one second later on the main looper. Every other response is kept.
     */
    override fun isDiscardResp(easyData: DataWrapper2<BlackListState>): Boolean {
        val data = (easyData as? NormalData<BlackListState>)?.data
        val isReset = easyData is NormalData<*> && data?.isReset == true
        if (isReset) {
            Handler(Looper.getMainLooper()).postDelayed({
                super.onDataRefresh()
            }, 1000)
        }
        return isReset
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.fragment_base_shared_list, container, false)
    }

    override fun onDestroyView() {
        // Pending coroutines, such as the permission configuration launched from the placeholder,
        // are cancelled before the view goes away; ensureActive then stops them before they reach
        // requireView.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * The header is hidden first and shown again only when the first visible cell is a
     * ShareBlackListCell and items are loaded. Its text is that item's createAt formatted as year,
     * month and day. When the tips row or the count row is first, it stays hidden.
     */
    private fun updateStickyHeader(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            val firstCount = it.findFirstVisibleItemPosition()
            val item = adapter.getCell(firstCount)
            val tvTitle: ConfigurableTextView = requireView().findViewById(IdRes.stickHeader)
            tvTitle.setVisibility(View.GONE)
             val hasHeader = item is ShareBlackListCell
                && currentViewModel.blackListItems.isNotEmpty()
            if (hasHeader) {
                val array: IntArray = DateUtil3.getYearMonthDay((item as ShareBlackListCell).data.createAt)
                tvTitle.setText(BaseStringUtil.getString(StringRes.date_header_format, array[0], array[1], array[2]))
                tvTitle.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onDataLoaded() {
        // No scroll event follows a load, so the header is recomputed here.
        super.onDataLoaded()
        updateStickyHeader(recyclerView)
    }

    override fun checkNoMore(data: BlackListState, isLoadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Paging ends solely on the response's isEnd flag.
        return data.isEnd
    }

    private fun updateEmptyView() {
        val type = currentViewModel.permissionType
        // requireView throws when there is no view, so this must only run while the view exists.
        val viewStub: EmptyViewStub = requireView().findViewById(IdRes.viewEmpty)
        applyPermissionEmptyView(viewStub, type)
        if (type != PermissionType.GONE) {
            return
        }
        super.onDataRefresh()
    }

    fun shouldShowTopHeader(currentData: BlackListState, isLoadMore: Boolean): Boolean {
        // Returns false while search mode (bit 2) is set, on any load-more page, or when
        // tips.visible is false. Only a first page outside search with visible tips gets the row.
        val itemsNotEmpty = currentViewModel.permissionStat.hasBit(2)

        if (itemsNotEmpty) {
            return false
        }
        return if (!currentData.tips.visible || isLoadMore) {
            false
        } else {
            true
        }
    }

    fun hasFilterFlag(filterFlag: Int): Boolean {
        return currentViewModel.permissionStat.hasBit(filterFlag)
    }

    override fun noMoreContent(): Boolean {
        // Reports no more content whenever search mode is set, independent of the response.
        return currentViewModel.permissionStat.hasBit(2)
    }

    /**
     * Cell order is the optional tips row, then the item rows, then a count row only on the last
     * page.
     */
    public override fun createCells(data: BlackListState, isLoadMore: Boolean): List<BaseCell<*>> {
        val cells: MutableList<BaseCell<*>> = ArrayList()
        if (shouldShowTopHeader(data, isLoadMore)) {
            cells.add(SimpleTextCell(data.tips.content))
        }
        cells.addAll(buildItemCells(data.dataList, isLoadMore, data.isCorpEnabled))
        if (!data.isEnd) {
            return cells
        }

        // 数据已加载完，统计联系人 cell 数，为 0 就不显示计数
        val count = if (isLoadMore) {
            (adapter.cells + cells).filterIsInstance<ShareBlackListCell>().size
        } else {
            cells.filterIsInstance<ShareBlackListCell>().size
        }
        if (count <= 0) {
            return cells
        }

        cells.add(
                IntegerTextCell(count)
        )
        return cells
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Back leaves search mode first, then edit mode, and finishes the activity only when
        // neither bit is set. When both bits are set, one press clears only search.
        if (buttonID == 1) {
            when {
                hasFilterFlag(2) -> {
                    // 从搜索状态退出
                    setFilterState(2, false)
                    WwUtil.hideSoftInput(activity)
                    topBarView.setNoneSearchMode()
                    initTopBar()
                }
                hasFilterFlag(4) -> {
                    // 从编辑状态退出
                    setFilterState(4, false)
                    initTopBar()
                }
                else -> {
                    activity?.finish()
                }
            }
        } else if (buttonID == 8) {
            // The normal bar is restored before switching it into search mode. The watcher pushes
            // each edit into setSearchText, and the sticky header is hidden while searching.
            initTopBar()
            topBarView.setSearchMode(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    setSearchText(s?.toString() ?: "")
                }

            }, null, if (isAdminMode) StringRes.search_hint_corp else StringRes.search_hint_default)
            setFilterState(2, true)
            val tvTitle: ConfigurableTextView = requireView().findViewById(IdRes.stickHeader)
            tvTitle.setVisibility(View.GONE)
        } else if (buttonID == 256) {
            // Entering edit mode replaces the top bar with the default style before the reload
            // adds checkboxes.
            resetTopBarStyle()
            setFilterState(4, true)
        }
        // The add button is checked separately from the chain above and is ignored when the
        // fragment has no activity.
        if (buttonID == 128) {
            activity?.let {
                onAddClicked(it)
            }
        }
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // Runs after the base post-processing, so no loading row is left in the list.
        adapter.removeLoadingCell()
    }

    override fun preProcessResp(easyData: DataWrapper2<BlackListState>): Boolean {
        (easyData as? NormalData<BlackListState>)?.let {
            // Only records the corp flag; the response is never altered or rejected here.
            isAdminMode = it.data.isCorpEnabled
        }
        return false
    }

    private fun searchData(keyWord: String) {
        Logger3.log(TAG, "search", keyWord)
        // Reloads through the base refresh, skipping the permission placeholder check.
        super.onDataRefresh()
    }

    private fun resetTopBarStyle() {
        topBarView.resetTopBar()
        topBarView.setDefaultStyle("")
        // After the reset, this fragment is registered again as the button listener.
        topBarView.setOnButtonClickedListener(this);
    }

    /**
     * Sorts one page newest first by createAt and sets each item's checkbox, header and corp flags
     * in place before wrapping it in a cell. An item gets a header when its day differs from the
     * previous item. The first item of a load-more page is compared with the last
     * ShareBlackListCell already in the adapter. Example: if the adapter ends on day D and the
     * next page starts on day D, that first item has no header; on a first page, the first item
     * always has one.
     */
    private fun buildItemCells(
        list: List<BlackListContactItem>,
        isLoadMore: Boolean,
        corpBlackOpen: Boolean
    ): List<BaseCell<*>> {
        val listCells: MutableList<BaseCell<*>> = mutableListOf<BaseCell<*>>()
        // Without a context, for example after the fragment detaches, no item cells are built and
        // an empty list is returned.
        context?.let {
            val isOnEditMode = currentViewModel.permissionStat.hasBit(4)

            val sortedList = list.sortedByDescending { contactItem -> contactItem.createAt }

            sortedList.forEachIndexed { index: Int, item: BlackListContactItem ->
                if (index == 0) {
                    val lastCell = adapter.cells.filterIsInstance<ShareBlackListCell>().lastOrNull()
                    val sameDay = if (lastCell == null) {
                        false
                    } else {
                        DateUtil3.isSameDay(lastCell.data.createAt, item.createAt)
                    }
                    val showHeader = !isLoadMore || !sameDay
                    item.showCheckBox = isOnEditMode
                    item.showHeader = showHeader
                    item.isCorpBlackOpen = corpBlackOpen
                    listCells.add(ShareBlackListCell(it, item).apply { listener = this@BaseSharedListFragment })
                } else {
                    val sameDay =  DateUtil3.isSameDay(
                        sortedList[index - 1].createAt, item.createAt)
                    if (!sameDay) {
                        item.showCheckBox = isOnEditMode
                        item.showHeader = true
                        item.isCorpBlackOpen = corpBlackOpen
                        listCells.add(ShareBlackListCell(it, item).apply { listener = this@BaseSharedListFragment })
                    } else {
                        item.showCheckBox = isOnEditMode
                        item.showHeader = false
                        item.isCorpBlackOpen = corpBlackOpen
                        listCells.add(ShareBlackListCell(it, item).apply { listener = this@BaseSharedListFragment })
                    }
                }
            }
        }
        return listCells
    }


}
