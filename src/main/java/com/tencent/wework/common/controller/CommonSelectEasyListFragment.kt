/*
 * A list fragment for picking items from loaded data, with a search mode, an optional select-all
 * row and a bottom bar that mirrors the current picks. Subclasses turn the response into
 * ListItemBase items through toItemList, and createCells builds header, select-all and item cells
 * from them, marking each item from the shared selectedItems map. Every way of changing the
 * selection goes through that map and then refreshes the same views: the top bar icon, the
 * select-all cell and the bottom bar's visibility. These include a row tap, select-all, and
 * removing an item from the bottom bar. The picks start from the callback read out of the fragment
 * arguments in onViewCreated. Confirming hands the map's values back through that callback, or
 * finishes the activity when nothing handles them.
 */
package com.tencent.wework.common.controller

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.bottombar.BottomMultiSelectListBar
import com.tencent.wework.common.views.bottombar.IMultiSelectData
import unnamed.ActivityCallbackBase
import unnamed.ActivityResultCallback2
import unnamed.BaseCell
import unnamed.CallbackHolder
import unnamed.DrawableRes3
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ListAdapter2
import unnamed.ListItemBase
import unnamed.MultiSelectCallback
import unnamed.StringRes5
import unnamed.StringUtils3
import unnamed.ViewCacheHolder

abstract class CommonSelectEasyListFragment<REQ, RSP : Any> : EasyListFragment<REQ, RSP>(), TextWatcher {
    companion object {

        @JvmStatic
        fun putCallbackExtra(intent: Intent, callback: ActivityCallbackBase?) {
            if (callback != null) {
                val target = intent
                val key = "extra_key_selected_callback"
                val wrapped = CallbackHolder.wrap(callback)
                target.putExtra(key, wrapped)
            }
        }
    }

    /**
     * The current search text, written only by afterTextChanged and cleared when back leaves
     * search mode; filterItems matches against it.
     */
    var searchKeyword = ""
        private set
    /**
     * Comes from the arguments in onViewCreated. It supplies the preselected items, and
     * confirmSelection hands the final picks back through it.
     */
    protected var selectCallback: ActivityCallbackBase? = null
    /**
     * The items the callback reported at startup. They seed the bottom bar, and
     * updateBottomBarVisibility hides the bar only when this list is non-null and empty.
     */
    private var initialItems: List<ListItemBase>? = null

    /**
     * The Message.what value used for the debounced search refresh; afterTextChanged and
     * startSearch both cancel any pending one before posting.
     */
    val searchMessageId = 1

    /**
     * Delivers the delayed search message and only reacts to searchMessageId, so other messages on
     * this handler are ignored.
     */
    private val searchHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == searchMessageId)
                refreshSearchState()
        }
    }

    /**
     * Picked items keyed by id. A LinkedHashMap keeps the order items were picked, and
     * confirmSelection passes them back in that order. Because createCells re-reads this map on
     * every build, picks survive reloads and switching into and out of search.
     */
    val selectedItems = LinkedHashMap<Long, ListItemBase>()

    private var searchMode: Boolean = false

    val isSearching: Boolean
        get() = searchMode

    /**
     * Besides the base empty view, clears the search (16) and select-all (64) top bar buttons so
     * neither can be used on an empty list.
     */
    override fun showEmpty(data: RSP) {
        super.showEmpty(data)
        topBarView.setButton(16, 0, 0)
        topBarView.setButton(64, 0, 0)
    }

    /**
     * Every limit check tests max > 0, so the default of -1, or any value up to zero, means no
     * limit.
     */
    open fun getMaxSelectCount(): Int = -1

    open fun getEmptyText(): String = WwUtil.getString(StringRes5.common_no_conversation)

    open fun getEmptySearchText(): String = WwUtil.getString(StringRes5.customer_list_empty2)

    open fun showsExtraButton(): Boolean = false

    abstract fun getTitleText(): String

    open val selectAllText: String
        get() = WwUtil.getString(StringRes5.common_select_all)

    open val selectAllHint: String
        get() = ""

    open fun supportsSelectAll(): Boolean = true

    /**
     * Builds the result callback that confirmSelection passes to dispatchResult, after handing it
     * whether the select-all cell is currently checked.
     */
    open fun createSelectCallback(): ActivityResultCallback2 {
        val callback = NoOpSelectCallback()
        val selectAllChecked = isSelectAllChecked
        callback.onResult(selectAllChecked)
        return callback
    }

    open fun createItemCell(data: ListItemBase): CommonItemCell {
        return CommonItemCell(data)
    }

    abstract fun toItemList(data: RSP): List<ListItemBase>

    /**
     * Adds every selectable item cell that is not already picked, stopping early at the limit.
     * Example: with a limit of 5, three picked and four more selectable cells, two are added and
     * the third calls onMaxSelectExceeded and ends the loop.
     */
    fun selectAllItems() {
        val cells = adapter.cells
        val listIterator = cells.listIterator()
        while (listIterator.hasNext()) {
            val cell = listIterator.next()
            if (cell is CommonSelectEasyListFragment<*, *>.CommonItemCell) {
                val id = cell.data.id
                // Only cells whose data reports isEnabled() as false are picked here; bindItemView
                // shows a mask on the others.
                val enabled = cell.data.isEnabled()
                if (!enabled) {
                    // Ids already in the map are skipped so they are neither counted twice nor
                    // added to the bottom bar again.
                    if (!selectedItems.containsKey(id)) {
                        val max = getMaxSelectCount()
                        // A limit of zero or less means no limit. On reaching the limit the loop
                        // stops at once, so items picked before that stay selected and
                        // notifyDataSetChanged below still runs.
                        if (max > 0 && selectedItems.size >= max) {
                            onMaxSelectExceeded(cell.data)
                            break
                        } else {
                            cell.data.isSelected = true
                            selectedItems[id] = cell.data
                            // 更新底部选中栏
                            setItemSelectedInBar(cell.data, true)
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    open fun onMaxSelectExceeded(data: ListItemBase) {
        // 子类可覆盖
    }

    /**
     * Keeps the bottom bar in line with one pick. The item is wrapped in a fresh MultiSelectItem
     * on each call, and the bar's visibility is rechecked afterwards. requireView throws if the
     * fragment has no view yet.
     */
    fun setItemSelectedInBar(data: ListItemBase, selected: Boolean) {
        val content = this.requireView()
        val bar = content.findViewById<BottomMultiSelectListBar>(IdRes2.bottom_multi_select_view)
        if (selected)
        // 选中：添加到底部栏
            bar.selectItem(MultiSelectItem(data), true)
        else
        // 取消选中：从底部栏移除
            bar.removeItem(MultiSelectItem(data))

        updateBottomBarVisibility()
    }

    /**
     * Clears only the items that have a cell in the current adapter. Picks that are not shown,
     * such as items filtered out by a search, stay in selectedItems and in the bar.
     */
    fun deselectAllItems() {
        val list = adapter.cells

        list.forEach { it ->

            if (it is CommonSelectEasyListFragment<*, *>.CommonItemCell) {
                val id = it.data.id
                it.data.isSelected = false
                // 取消全选：移除底部栏中对应项
                val removed = selectedItems.remove(id)
                // Only ids that were really in the map are removed from the bar, so unpicked cells
                // cause no bar call.
                if (removed != null)
                    setItemSelectedInBar(removed, false)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Hook for extra cells placed before the select-all row outside search mode. The argument
     * tells whether the item list is empty.
     */
    open fun createHeaderCells(isEmpty: Boolean): List<BaseCell<out Any>> {
        return ArrayList<BaseCell<out Any>>()
    }

    /**
     * Does nothing in search mode or when the subclass has no extra button. Otherwise the
     * select-all icon (64) is set to checked exactly when every shown item cell is picked.
     */
    private fun updateTopBarButtons() {
        if (!searchMode) {
            if (showsExtraButton()) {
                if (isAllSelected)
                    topBarView.setButton(64, DrawableRes3.top_bar_select_all_checked, null)
                else
                    topBarView.setButton(64, DrawableRes3.top_bar_select_all_unchecked, null)
            }
        }
    }

    /**
     * Wires the bottom bar to this fragment: confirming runs confirmSelection, and removing an
     * item from the bar unpicks it in the list. The bar is then filled with the startup items.
     */
    fun initBottomBar() {
        val content = this.requireView()
        val bar = content.findViewById<BottomMultiSelectListBar>(IdRes2.bottom_multi_select_view)
        bar.setMaxCountLimit(0)
        bar.setMultiSelectCallback(object : MultiSelectCallback<IMultiSelectData> {
            override fun onSelectCountChanged(count: Int) {
            }

            override fun onConfirm() {
                this@CommonSelectEasyListFragment.confirmSelection()
            }

            // The list side of a removal from the bar. The id leaves the map, and the first cell
            // with that id is cleared and redrawn alone. Then the top bar, select-all cell and bar
            // visibility are refreshed. If the item has no cell in the current list, only the map
            // changes.
            override fun onItemRemoved(data: IMultiSelectData?) {
                // 从底部栏移除后，同步取消列表中的选中状态
                if (data != null) {
                    selectedItems.remove(data.getItemId())
                    for (indexed in adapter.cells.withIndex()) {
                        val cell = indexed.value as? CommonSelectEasyListFragment<*, *>.CommonItemCell
                        if (cell != null && cell.data.id == data.getItemId()) {
                            cell.data.isSelected = false
                            adapter.notifyItemChanged(indexed.index)
                            break
                        }
                    }

                    this@CommonSelectEasyListFragment.updateTopBarButtons()
                    this@CommonSelectEasyListFragment.updateSelectAllCell()
                    this@CommonSelectEasyListFragment.updateBottomBarVisibility()
                }
            }
        })

        val wrappedItems = if (initialItems != null) initialItems!!.map { MultiSelectItem(it) } as List<MultiSelectItem> else null
        bar.addItems(wrappedItems)

        // 始终保持确认按钮可点击
        bar.setConfirmBtnAlwaysEnable(true)
    }

    private lateinit var commonFloatMenuHelper: CommonFloatMenuHelper

    /**
     * Runs when the debounced message arrives. A non-blank keyword reloads the data, which
     * createCells filters in search mode. A blank one only makes the list invisible
     * (View.INVISIBLE) without reloading.
     */
    private fun refreshSearchState() {
        this.topBarView.setSearchMode(this)
        if (!StringUtils3.isBlankString(searchKeyword))
            this.onDataRefresh()
        else
            this.recyclerView.setVisibility(4)
    }

    /**
     * Reports the checked flag of the first select-all cell in the adapter, or false when no such
     * cell exists, for example in search mode.
     */
    val isSelectAllChecked: Boolean
        get() {
            val cells = adapter.cells
            val listIterator = cells.listIterator()
            while (true) {
                if (listIterator.hasNext()) {
                    val cell = listIterator.next()
                    if (cell !is CommonSelectEasyListFragment<*, *>.SelectAllCell)
                        continue
                    val selectAllData = (cell as CommonSelectEasyListFragment<*, *>.SelectAllCell).data
                    val checked = selectAllData.checked
                    return checked
                }
                break
            }
            return false
        }

    /**
     * Shows the bar (View.VISIBLE) whenever something is picked. With no picks it hides the bar
     * (View.GONE) only if the startup list exists and was empty. Otherwise the bar keeps whatever
     * visibility it had.
     */
    private fun updateBottomBarVisibility() {
        if (selectedItems.isEmpty()) {
            if (initialItems != null && initialItems!!.isEmpty()) {
                val content = this.requireView()
                val bar = content.findViewById<RelativeLayout>(IdRes2.bottom_multi_select_view)
                bar.setVisibility(8)
            }
        } else {
            val content = this.requireView()
            val bar = content.findViewById<RelativeLayout>(IdRes2.bottom_multi_select_view)
            bar.setVisibility(0)
        }
    }

    /**
     * Sets the select-all cell's flag from isAllSelected and rebinds it right away if it has a
     * view holder, so the row updates without a full adapter refresh.
     */
    private fun updateSelectAllCell() {
        if (supportsSelectAll()) {
            val isSelected = isAllSelected
            val cells = adapter.cells
            val cellSequence = cells.asSequence()
            val typedSequence = cellSequence as Sequence<BaseCell<out Any>>
            val selectAllCells = typedSequence.filterIsInstance<SelectAllCell>()
            val selectAllCell = selectAllCells.firstOrNull()
            if (selectAllCell != null) {
                selectAllCell.data?.checked = false
                selectAllCell.data.checked = isSelected
                val holder = selectAllCell.viewHolder
                if (holder != null)
                    selectAllCell.onBindViewHolder(holder)
            }
        }
    }

    /**
     * True only when at least one item cell is shown and every shown item's id is picked. An
     * adapter with no item cells reports false, and picks outside the shown cells do not matter.
     */
    val isAllSelected: Boolean
        get() {
            val cells = adapter.cells
            val cellSequence = cells.asSequence()
            val typedSequence = cellSequence as Sequence<BaseCell<out Any>>
            val itemCells = typedSequence.filterIsInstance<CommonItemCell>()
            val itemCellList = itemCells.toList()
            if (itemCellList.isEmpty())
                return false
            val iterator = itemCellList.iterator()
            while (iterator.hasNext()) {
                val cell = iterator.next() as CommonItemCell
                val id = cell.data.id
                if (!selectedItems.containsKey(id))
                    return false
            }
            return true
        }

    /**
     * Same test as isAllSelected but over a given array. createCells uses it to set the select-all
     * row's starting state from the full item list.
     */
    fun isAllItemsSelected(items: Array<ListItemBase>): Boolean {
        if (items.isEmpty())
            return false
        for (item in items) {
            if (!selectedItems.containsKey(item.id))
                return false
        }
        return true
    }

    /**
     * Debounces typing. Each edit cancels the pending message and posts a new one 200 ms later.
     * Example: typing "a" then "b" 50 ms apart leaves only one refresh, about 250 ms after the
     * first key.
     */
    override fun afterTextChanged(s: Editable?) {
        searchKeyword = s?.toString() ?: ""
        searchHandler.removeMessages(searchMessageId)
        searchHandler.sendEmptyMessageDelayed(searchMessageId, 200L)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Builds the normal top bar: back (1), title (2), search (16) and, when the subclass asks for
     * it, the unchecked select-all icon (64). Clicks on those ids go to back handling, search or
     * the select-all toggle. It is also called again to leave search mode.
     */
    fun setupTopBarButtons(topBar: TopBarView) {
        topBar.setNoneSearchMode()
        topBar.setButton(1, DrawableRes3.top_bar_back, 0)
        topBar.setButton(2, 0, getTitleText())
        topBar.setButton(16, DrawableRes3.top_bar_search, 0)

        if (showsExtraButton())
            topBar.setButton(64, DrawableRes3.top_bar_select_all_unchecked, 0)

        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> handleTopBarBack(topBar)
                    16 -> startSearch()
                    64 -> toggleSelectAll()
                }
            }
        })
    }

    /**
     * Back leaves the screen only when neither this fragment nor the top bar is in search mode.
     * Otherwise it rebuilds the normal top bar, clears the keyword, turns off search mode and
     * reloads the full list.
     */
    private fun handleTopBarBack(topBar: TopBarView) {
        if (!searchMode && !topBar.isSearchMode) {
            val hostActivity = this.activity
            if (hostActivity != null)
                hostActivity.onBackPressed()
        } else {
            setupTopBarButtons(topBar)
            searchKeyword = ""
            searchMode = false
            this.onDataRefresh()
        }
    }

    /**
     * Turns on search mode and the search bar, then posts a refresh 100 ms later. The pending
     * refresh is cancelled first so typing and this call never queue two.
     */
    private fun startSearch() {
        searchHandler.removeMessages(searchMessageId)
        searchHandler.sendEmptyMessageDelayed(searchMessageId, 100L)
        topBarView.setSearchMode(this)
        searchMode = true
    }

    /**
     * Chooses the action from the shown item cells rather than from the select-all cell, then
     * updates the top bar icon to match.
     */
    private fun toggleSelectAll() {
        if (isAllSelected)
            deselectAllItems()
        else
            selectAllItems()

        updateTopBarButtons()
    }

    /**
     * Without a callback, or when dispatchResult returns false, the host activity is finished; a
     * true result leaves the screen open. activity!! throws if the fragment has been detached by
     * then.
     */
    private fun confirmSelection() {
        val callback = selectCallback
        val handled: Boolean
        if (callback != null) {
            val host = this@CommonSelectEasyListFragment.activity!!
            val items = selectedItems
            // Copies the map's values in pick order into a list that is handed to the callback.
            val collection = ArrayList<ListItemBase>(items.size)
            val entries = items.entries
            val entryIterator = entries.iterator()
            while (entryIterator.hasNext()) {
                val entry = entryIterator.next()
                collection.add(entry.value)
            }
            val selectedList = collection.toList()
            val resultCallback = createSelectCallback()
            handled = callback.dispatchResult(host, false, selectedList, resultCallback)
        } else
            handled = false

        if (!handled) {
            val hostActivity = this@CommonSelectEasyListFragment.activity
            hostActivity?.finish()
        }
    }

    /**
     * Restores the callback from the arguments under the key putCallbackExtra uses and preloads
     * its items into selectedItems. This runs before super.onViewCreated, so any setup the base
     * class does from there already sees the preselected items. A value that is not an
     * ActivityCallbackBase leaves both null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ref = this
        val args = ref.arguments
        if (args != null) {
            val key = "extra_key_selected_callback"
            val pending = PendingMethod.fromBundle(args, key)
            ref.selectCallback = pending as? ActivityCallbackBase
            val items = ref.selectCallback?.getItems()
            ref.initialItems = items
            if (items != null) {
                for (item in items) {
                    val id = item.id
                    ref.selectedItems[id] = item
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds5.common_select_easy_list_fragment, container, false)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        setupTopBarButtons(topBarView)
    }

    /**
     * Order matters here. initBottomBar needs the view, and updateBottomBarVisibility then applies
     * the preselected state. The float menu helper must exist before any hint icon on the
     * select-all row is tapped, because that field is lateinit.
     */
    override fun initView(view: View) {
        super.initView(view)
        initEmptyCell()
        initBottomBar()
        updateBottomBarVisibility()
        val window = activity?.window
        val decorView = window?.decorView as ViewGroup
        commonFloatMenuHelper = CommonFloatMenuHelper(decorView, 0, 0, false)
    }

    /**
     * Chooses the empty-state text once, from whether search mode is on when this runs.
     */
    fun initEmptyCell() {
        this.emptyCell.configure {
            setDescText(if (this@CommonSelectEasyListFragment.isSearching) this@CommonSelectEasyListFragment.getEmptySearchText() else this@CommonSelectEasyListFragment.getEmptyText())
            setEmptyImage(null)
        }
    }

    /**
     * Makes the list visible again, since refreshSearchState may have hidden it. Search mode
     * yields only the matching items, with no header or select-all cells. Otherwise the order is
     * header cells, then a select-all row if one is supported and the item list is not empty, then
     * one cell per item.
     */
    override fun createCells(data: RSP, isLoadMore: Boolean): List<BaseCell<out Any>> {
        val cells = ArrayList<BaseCell<out Any>>()
        this.recyclerView.setVisibility(0)
        if (searchMode) {
            val matched = filterItems(data)
            val listIterator = matched.listIterator()
            while (listIterator.hasNext()) {
                val item = listIterator.next()
                val selected = selectedItems.containsKey(item.id)
                // Each item's flag is reset from the map on every build, so stale flags on reused
                // item objects do not show.
                item.isSelected = selected
                val cell = createItemCell(item)
                cells.add(cell)
            }
        } else {
            val items = toItemList(data)
            val itemsEmpty = items.isEmpty()
            val headerCells = createHeaderCells(itemsEmpty)
            // 子类扩展的头部cell
            cells.addAll(headerCells)
            // 是否显示SelectAll
            if (supportsSelectAll()) {
                val isEmpty = items.isEmpty()
                var addItem = !isEmpty
                if (addItem) {
                    val allSelected = isAllItemsSelected(items.toTypedArray())
                    val selectAllCell = SelectAllCell(SelectAllData(allSelected))
                    cells.add(selectAllCell)
                }
            }
            val listIterator = items.listIterator()
            while (listIterator.hasNext()) {
                val item = listIterator.next()
                val selected = selectedItems.containsKey(item.id)
                item.isSelected = selected
                val cell = createItemCell(item)
                cells.add(cell)
            }
        }

        return cells
    }

    /**
     * Swaps in the empty view when nothing useful was built. Outside search mode, a list that is
     * not empty gets its select-all icon refreshed and the search button restored, since showEmpty
     * or an earlier empty result may have cleared them.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        if (searchMode) {
            if (adapter.itemCount <= 0)
                adapter.replaceWithEmpty(0)
        } else {
            val itemCount = adapter.itemCount
            // Outside search, one cell or fewer with no item cell counts as empty and the search (16)
            // and select-all (64) buttons are reset; in search mode only zero cells counts as empty.
            if (itemCount <= 1 && adapter.cells.none { it is CommonSelectEasyListFragment<*, *>.CommonItemCell }) {
                adapter.replaceWithEmpty(1)
                topBarView.setButton(64, 0, 0)
                topBarView.setButton(16, 0, 0)
            } else {
                updateTopBarButtons()
                topBarView.setButton(16, DrawableRes3.top_bar_search, 0)
            }
        }
    }

    /**
     * Keeps items whose main content, or the string PinYinMatch.getPinyin returns for it, contains
     * the keyword as a case-sensitive substring. The !! operators throw if either value is null.
     */
    open fun filterItems(data: RSP): List<ListItemBase> {
        val result = ArrayList<ListItemBase>()
        val items = toItemList(data)
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val content = item.getMainContent()
            val contentMatched = content!!.contains(searchKeyword)
            val pinyinSource = item.getMainContent()
            val pinyin = PinYinMatch.getPinyin(pinyinSource)
            val pinyinMatched = pinyin!!.contains(searchKeyword)
            if (!(contentMatched || pinyinMatched))
                continue
            result.add(item)
        }
        return result
    }

    open fun onItemExtraClicked(data: ListItemBase, view: View) {
        // 默认空实现，子类按需覆盖
    }

    /**
     * The select-all row. Both comparisons return false, so it never compares equal to another
     * cell.
     */
    inner class SelectAllCell : BaseCell<SelectAllData> {
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        constructor(userData: SelectAllData) : super(userData) {
        }

        /**
         * Binds the row from its own flag and the fragment's text. A tap goes to
         * onSelectAllClicked. The hint icon appears only when selectAllHint is not blank, and
         * tapping it shows that text in a float menu offset 10 dp.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val view = itemView as? ContactListItemView
            view?.setPhotoImageVisible(false)
            view?.setCheckable(true)
            view?.setSelected(data.checked)
            val title = this@CommonSelectEasyListFragment.selectAllText
            view?.setTitle(title)
            view?.setSubTitle("")
            val margin = WwUtil.dip2px(52.0f)
            view?.setDividerLeftMargin(margin)
            // The listener is set again on each bind so it always uses this cell's current data
            // object.
            view?.setOnClickListener { onSelectAllClicked(data, it) }
            view?.setRightIndicatorIcon(0)
            val hint = this@CommonSelectEasyListFragment.selectAllHint
            val hintBlank = StringUtils3.isBlankString(hint)
            if (hintBlank)
                view?.setStateIcon1(0)
            else {
                view?.setStateIcon1(DrawableRes3.icon_hint)
                view?.getStateIcon1()?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(clicked: View) {
                        val helper = commonFloatMenuHelper
                        val text = this@CommonSelectEasyListFragment.selectAllHint
                        val offset = WwUtil.dip2px(10.0f)
                        helper.showTextMenuAt(clicked, text, -offset)
                    }
                })
            }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val context = parent.context
            val itemView = ContactListItemView(context)
            val holder = ViewCacheHolder(itemView)
            return holder
        }
    }

    /**
     * The row for one ListItemBase. Subclasses can return a subclass from createItemCell and add
     * to the binding through onItemViewBound.
     */
    open inner class CommonItemCell : BaseCell<ListItemBase> {
        /**
         * Two item cells are the same item when their data objects have the same runtime class and
         * the same id. Any other pairing goes to the base comparison.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (other is CommonSelectEasyListFragment<*, *>.CommonItemCell) {
                val otherData = other.data
                val otherClass = otherData?.javaClass
                val ownData = data
                val ownClass = ownData!!.javaClass
                if (otherClass == ownClass) {
                    val ownId = data.id
                    val otherItem = other.data
                    val otherId = otherItem!!.id
                    return ownId == otherId
                }
            }
            return super.areItemsTheSame(other)
        }

        /**
         * Contents never match and the payload is a new object each time, so every comparison
         * counts this row as changed and gives a non-null payload.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Any()
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(parent.context))
        }

        constructor(userData: ListItemBase) : super(userData) {}

        open fun onItemViewBound(view: ContactListItemView?) {
        }

        /**
         * Runs the shared binding first and the subclass hook second, so the hook can override
         * anything bindItemView set.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val view = viewHolder.itemView as? ContactListItemView
            this.bindItemView(view)
            onItemViewBound(view)
        }

        /**
         * Resets the mask and sets every listener on each bind, so a reused view does not keep
         * state from the row it showed before.
         */
        fun bindItemView(view: ContactListItemView?) {
            view?.setCheckable(true)
            view?.setMaskViewVisibility(false)
            view?.setSelected(data.isSelected)
            view?.setTitle(data.getMainContent(), data.getSummary(), data.defaultPosition)
            view?.setSubTitle(data.getContentDesc())
            view?.setRightIndicatorIcon(data.getItemType())
            view?.setDividerLeftMargin(WwUtil.dip2px(52.0f))
            view?.setHeader(data.getSubtitle())
            // Only items with a type above zero get a right icon click that calls
            // onItemExtraClicked.
            if (data.getItemType() > 0) {
                view?.setRightIconClickListener(object : View.OnClickListener {
                    override fun onClick(clicked: View) {
                        onItemExtraClicked(data, clicked)
                    }
                })
            }
            // Items reporting isEnabled() get the mask. Their taps first go to isAvailable, and
            // selection toggles only when that returns false.
            if (data.isEnabled()) {
                view?.setMaskViewVisibility(true)
            }
            // Divider rows get an empty listener, so tapping them never toggles selection.
            if (data.isDivider()) {
                view?.setOnClickListener { }
            } else {
                view?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(clicked: View) {
                        // 带遮罩的条目先交给条目自身处理，未处理时才切换选中
                        if (data.isEnabled()) {
                            val host = this@CommonSelectEasyListFragment.activity!!
                            val available = data.isAvailable(host)
                            if (!available)
                                toggleItemSelection(data, clicked)
                        } else {
                            toggleItemSelection(data, clicked)
                        }
                    }
                })
            }

            val isCallable = data.isClickable()
            if (!isCallable) {
                view?.setPhotoImageVisible(false)
            }
            val photo = data.getTitle()
            view?.setPhotoImage(photo, data.getIconRes(), true)
        }
    }

    /**
     * The default result callback from createSelectCallback; onResult receives the select-all
     * state and does nothing with it.
     */
    class NoOpSelectCallback : ActivityResultCallback2 {
        fun onResult(selectAll: Boolean) {
        }
    }

    /**
     * Flips one item's pick and then refreshes the top bar icon, select-all row and bottom bar in
     * that order. Example: with a limit of 3 and three picked, tapping a fourth calls
     * onMaxSelectExceeded and changes nothing, while unpicking never checks the limit.
     */
    private fun toggleItemSelection(data: ListItemBase, view: View) {
        val id = data.id
        if (data.isSelected) {
            // 取消选中
            selectedItems.remove(id)
            data.isSelected = false
            view.setSelected(false)
            // 从底部已选栏移除
            setItemSelectedInBar(data, false)
        } else {
            // 选中前校验最大选中数
            val max = getMaxSelectCount()
            if (max > 0 && selectedItems.size >= max) {
                onMaxSelectExceeded(data)
            } else {
                // 选中
                selectedItems[id] = data
                data.isSelected = true
                view.setSelected(true)
                // 添加到底部已选栏
                setItemSelectedInBar(data, true)
            }
        }
        updateTopBarButtons()
        updateSelectAllCell()
        updateBottomBarVisibility()
    }

    /**
     * Acts on the row's own flag rather than isAllSelected, then stores the new flag and shows it
     * on the tapped view.
     */
    private fun onSelectAllClicked(data: SelectAllData, view: View) {
        if (data.checked) {
            // 取消全选
            deselectAllItems()
            data.checked = false
        } else {
            // 全选
            selectAllItems()
            data.checked = true
        }
        view.setSelected(data.checked)
        updateBottomBarVisibility()
    }

    /**
     * Mutable holder for the select-all row's checked flag; equality depends only on that flag.
     */
    class SelectAllData(checked: Boolean) {
        var checked: Boolean = false

        init {
            this.checked = checked
        }

        override fun equals(other: Any?): Boolean {
            val self = this
            if (self !== other) {
                if (other is SelectAllData) {
                    val ownChecked = checked
                    val otherChecked = other.checked
                    if (ownChecked == otherChecked)
                        return true
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val value = checked
            val flag = if (value) 1 else 0
            // Gives 1 for checked and 0 for unchecked, so equal objects always share a hash.
            return if (flag != 0) 1 else flag
        }

        override fun toString(): String {
            return "SelectAllData(checked=$checked)"
        }
    }

    /** 适配 IMultiSelectData 的包装类，用于在底部多选栏中展示 ListItemBase */
    class MultiSelectItem(val itemData: ListItemBase) : IMultiSelectData {
        override fun getMainContent(): CharSequence = itemData.getMainContent()
        override fun getItemId(): Long = itemData.id
        /**
         * Search keys are the item's title alone, not its main content.
         */
        override fun searchKeys(): List<String> = mutableListOf(itemData.getTitle())
        /**
         * The bar's data type is the item's layout id.
         */
        override fun getDataType(): Int = itemData.getLayoutId()
    }
}
