/*
 * Backs a list view that shows, in order, the menu entries (only when isMenu is true), the
 * quick-access entries and the recent files, all held in one flat dataList. bindData trims the
 * quick-access list to three entries unless expanded, records the section counts, rebuilds
 * dataList and refreshes the view. onListExpanded sets expanded, reports the event and rebinds
 * from the view model's current values. getView picks a holder by item type and uses the counts to
 * put section titles on the first quick-access row and the first recent row. Share, open and
 * delete clicks turn the item at the position into a HomeAction for the view model.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.feature.homepage.MenuItem
import com.tencent.wework.qydisk.feature.homepage.QyDiskHomePageViewModel
import com.tencent.wework.qydisk.model.EmListAdapterMode
import com.tencent.wework.qydisk.view.QyDiskViewHolder
import com.tencent.wework.statistics.SS

class QyDiskRecentPreviewAdapter(
    val viewModel: QyDiskHomePageViewModel,
    val isMenu: Boolean
) : BaseAdapter(), QyDiskViewHolder.OnItemClickListener, QyDiskViewHolder.OnItemActionListener,
    QyDiskExpandableHolder.OnExpandListener {
    /**
     * Assigned in init through buildDataList(null), so it is set before any adapter call, and
     * later replaced as a whole instead of being changed in place.
     */
    lateinit var dataList: List<Any>

    /**
     * 当前展示的快速访问条目数量
     */
    var quickViewCount: Int = 0

    /**
     * 最近列表中的条目数量
     */
    var recentCount: Int = 0

    /**
     * 快速访问列表的条目总数
     */
    var menuCount: Int = 0

    /**
     * True when all quick-access entries are shown; onListExpanded sets it and bindData reads it.
     */
    var expanded: Boolean = false
    val viewFactory = QyDiskViewFactory.newQyDiskViewFactory(QyDiskViewType.RECENT_VIEW_TYPE_SET)
    /**
     * Menu rows placed at the top of dataList in menu mode; resetMenuItems narrows this to
     * MY_SPACE alone.
     */
    var menuItems: ArrayList<Any> =
        arrayListOf(MenuItem.MY_SPACE, MenuItem.SHARED_SPACE)
    /**
     * getView uses this to locate the section rows, so it must change whenever menuItems does, as
     * it does in resetMenuItems.
     */
    var menuSize: Int = menuItems.size
    /**
     * Read once at construction and passed to bindFileItem for every plain file row.
     */
    var docAuthorized: Boolean = QyDiskProvider.getInstance().isDocAuthorized

    init {
        buildDataList(null)
    }

    override fun onShareClick(position: Int, viewType: Int) {
        // A menu row fires a MenuItemAction whichever button was hit; a position outside dataList
        // gives null and nothing happens.
        when (val item = getDataItem(position)) {
            is QyDiskFile -> {
                viewModel.onItemClick(HomeAction.ShareFileAction(item))
            }
            is MenuItem -> {
                viewModel.onItemClick(HomeAction.MenuItemAction(item))
            }
        }
    }

    override fun onOpenClick(position: Int, viewType: Int) {
        when (val item = getDataItem(position)) {
            is QyDiskFile -> {
                viewModel.onItemClick(HomeAction.OpenFileAction(item))
            }
            is MenuItem -> {
                viewModel.onItemClick(HomeAction.MenuItemAction(item))
            }
        }
    }

    override fun onListExpanded(isExpand: Boolean) {
        Log.d(TAG, "onListExpanded isExpand = $isExpand")
        if (isExpand) {
            SS.report(
                79505456,
                "timeline_quickaccess_expand", 1
            )
        } else {
            SS.report(
                79505456,
                "timeline_quickaccess_collapse", 1
            )
        }
        // Set before rebinding, because bindData reads expanded to decide how many quick-access
        // entries to keep.
        expanded = isExpand
        bindData(
            viewModel.quickViewFiles.getValue() as List<Any>?,
            viewModel.recentPreviewFiles.getValue() as List<Any>?
        )
    }

    override fun onDeleteClick(position: Int, viewType: Int) {
        when (val item = getDataItem(position)) {
            is QyDiskFile -> {
                viewModel.onItemClick(HomeAction.DeleteFileAction(item))
            }
            is MenuItem -> {
                viewModel.onItemClick(HomeAction.MenuItemAction(item))
            }
        }
    }

    fun bindData(quickViewList: List<Any>?, recentFileList: List<Any>?) {
        val currQuickViewList = ArrayList<Any>()
        recentCount = recentFileList?.size ?: 0
        // menuCount holds the full quick-access size even when fewer entries are shown, so getView
        // can tell whether to offer the expand control.
        menuCount = quickViewList?.size ?: 0
        quickViewList?.let {
            // Example: five quick-access entries while collapsed keep indices 0 to 2, so
            // quickViewCount is 3; when expanded all five are kept; three or fewer are always kept
            // whole.
            if (it.size <= 3) {
                currQuickViewList.addAll(quickViewList)
            } else {
                if (expanded) {
                    currQuickViewList.addAll(quickViewList)
                } else {
                    quickViewList.forEachIndexed { index, item ->
                        if (index < 3) {
                            currQuickViewList.add(item)
                        }
                    }
                }
            }
        }
        // Taken before the recent files are appended, so it counts only quick-access rows.
        quickViewCount = currQuickViewList.size
        Log.d(TAG, "bindData currQuickViewListSize: $quickViewCount")
        recentFileList?.let { currQuickViewList.addAll(recentFileList) }
        // In menu mode buildDataList puts menuItems first, so quick-access rows start at index
        // menuSize.
        buildDataList(currQuickViewList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(i: Int): Any? {
        return getDataItem(i)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Directory files map to 0, other files to 1, menu items to 3, and any other item or an
     * out-of-range position to -1.
     */
    override fun getItemViewType(position: Int): Int {
        var i = -1
        try {
            val item = dataList[position]
            when (item) {
                is QyDiskFile -> {
                    i = if (item.isDirectory) 0 else 1
                }
                is MenuItem -> {
                    i = 3
                }
            }
        } catch (ignored: Exception) {
        }
        return i
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemViewType = getItemViewType(position)
        var v = convertView ?: viewFactory.build(position, itemViewType, parent)
        var holder = v.tag as QyDiskViewHolder
        // A recycled view is rebuilt when its holder was made for another type, and menu rows
        // (type 3) are always built fresh.
        if (holder.viewType != itemViewType || itemViewType == 3) {
            v = viewFactory.build(position, itemViewType, parent)
            holder = v.tag as QyDiskViewHolder
        }
        holder.position = position
        holder.view = v
        holder.itemClickListener = this
        holder.itemActionListener = this
        // Both expandable and toggle holders get this adapter as expand listener, so their toggles
        // reach onListExpanded.
        if (holder is QyDiskExpandableHolder) {
            holder.setOnExpandListener(this)
        } else if (holder is QyDiskToggleHolder) {
            holder.setOnExpandListener(this)
        }
        holder.reset()
        val item = getDataItem(position)
        if (item is QyDiskFile) {
            holder.spaceId = item.spaceId
            // Only file rows get a space id and are attached to ChangeNotifier.
            ChangeNotifier.attach(item, holder)
        }

        holder.setAdapterMode(EmListAdapterMode.NORMAL)
        holder.setChecked(false)
        if (isMenu) {
            when {
                // When quickViewCount is 0 both branches point at index menuSize, and this first
                // branch wins, so that row gets the recent title. Example: with 2 menu items and 3
                // quick-access rows, index 5 carries the recent title and index 2 the quick-access
                // title.
                position == menuSize + quickViewCount -> {
                    if (recentCount > 0) {
                        holder.setSectionTitle(WwUtil.getString(StringRes3.recent_section_title))
                        setHolderExpanded(holder, false)
                    } else {
                        clearHolderState(holder)
                    }
                }
                position == menuSize -> {
                    if (menuCount > 0) {
                        holder.setSectionTitle(WwUtil.getString(StringRes3.quick_access_section_title))
                        // The expand control appears only when there are more than three
                        // quick-access entries, which is the same limit bindData trims to.
                        setHolderExpanded(holder, menuCount > 3)
                    } else {
                        clearHolderState(holder)
                    }
                }
                else -> {
                    clearHolderState(holder)
                }
            }
        } else {
            // Outside menu mode no row carries a section title.
            holder.setSectionTitle(null)
        }

        if (item is QyDiskFile) {
            // Files that need an extension and folders that are not spaces use the special
            // binding; other files use the normal binding with the doc authorization flag.
            if (item.needsExtension() || item.isFolderNotSpace) {
                holder.bindSpecialItem(item, QyDiskViewHolder.QyDiskItemType.NORMAL)
            } else {
                holder.bindFileItem(item, QyDiskViewHolder.QyDiskItemType.NORMAL, docAuthorized)
            }
        } else {
            holder.setFileInfo(null)
        }
        holder.setDividerVisible(true)
        holder.setItemEnabled(true)
        return v
    }

    /**
     * Returns null for any index outside dataList instead of throwing, so getView and the click
     * handlers can pass raw positions.
     */
    fun getDataItem(i: Int): Any? {
        return try {
            dataList[i]
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Both branches add currQuickViewList in order, and only menu mode puts menuItems first. A
     * null list leaves just the menu items, or an empty list.
     */
    fun buildDataList(currQuickViewList: List<Any>?) {
        val _dataList: ArrayList<Any> = arrayListOf()
        if (isMenu) {
            _dataList.addAll(menuItems)
            currQuickViewList?.forEach {
                _dataList.add(it)
            }
        } else {
            currQuickViewList?.forEach {
                _dataList.add(it)
            }
        }
        dataList = _dataList
    }

    /**
     * Removes SHARED_SPACE from both menuItems and the current dataList without rebinding.
     * menuSize drops by one together with the removed row, so the section-title positions in
     * getView still line up.
     */
    fun resetMenuItems() {
        menuItems = arrayListOf(MenuItem.MY_SPACE)
        menuSize = menuItems.size
        val list = ArrayList<Any>()
        dataList.forEach {
            if (it is MenuItem && it == MenuItem.SHARED_SPACE) {
                // return@forEach skips only this element and goes on with the next, like continue.
                return@forEach
            } else {
                list.add(it)
            }
        }
        dataList = list
        this.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "QyDiskHomeRecentPreview"
    }

    // 清空条目状态（标题和展开状态）
    fun clearHolderState(holder: QyDiskViewHolder) {
        holder.setSectionTitle(null)
        setHolderExpanded(holder, false)
    }

    // 设置条目展开状态
    fun setHolderExpanded(holder: QyDiskViewHolder, expanded: Boolean) {
        // Only expandable and toggle holders have an expand control; other holders are left
        // unchanged.
        if (holder is QyDiskExpandableHolder) {
            holder.setExpandVisible(expanded)
        } else if (holder is QyDiskToggleHolder) {
            holder.setExpandVisible(expanded)
        }
    }
}
