/*
 * ListView adapter for the disk home page, with two modes. Menu mode puts fixed menu items before
 * the given list and ends with an add-quick-view entry; plain mode shows the list as given.
 * getView builds or reuses view holders by view type and binds each item. Click, long-click and
 * select events from holders map the item at that position to a HomeAction for the view model.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.feature.homepage.MenuItem
import com.tencent.wework.qydisk.feature.homepage.QuickItem
import com.tencent.wework.qydisk.feature.homepage.QyDiskHomePageViewModel
import com.tencent.wework.qydisk.model.EmListAdapterMode
import com.tencent.wework.qydisk.view.QyDiskViewHolder

class QyDiskHomeAdapter(
    private val vm: QyDiskHomePageViewModel,
    private val isMenu: Boolean
) : BaseAdapter(), QyDiskViewHolder.ItemClickListener, QyDiskViewHolder.ItemSelectListener {
    /**
     * Assigned in init, so count and lookups work before setData is first called.
     */
    private lateinit var dataList: List<Any>
    private val mViewFactory = QyDiskViewFactory.create(QyDiskViewType.ALL_VIEW_TYPE_SET)

    init {
        buildDataList(null)
    }


    /**
     * 点击
     * @param pos
     * @param action
     */
    override fun onItemClick(pos: Int, action: Int) {
        // A plain click sends the share action for a file; menu and quick items send their own
        // action for every event kind.
        val item = getItemAt(pos)
        when (item) {
            is QyDiskFile -> {
                vm.onItemClick(HomeAction.ShareFileAction(item))
            }
            is MenuItem -> {
                vm.onItemClick(HomeAction.MenuItemAction(item))
            }
            is QuickItem -> {
                vm.onItemClick(HomeAction.QuickItemAction(item))
            }
        }
    }

    override fun onItemLongClick(pos: Int, action: Int) {
        val item = getItemAt(pos)
        when (item) {
            is QyDiskFile -> {
                // A long click on a file sends the open action.
                vm.onItemClick(HomeAction.OpenFileAction(item))
            }
            is MenuItem -> {
                vm.onItemClick(HomeAction.MenuItemAction(item))
            }
            is QuickItem -> {
                vm.onItemClick(HomeAction.QuickItemAction(item))
            }
        }
    }

    fun setData(list: List<Any>?) {
        // Rebuilds the list, including the menu and add entries, then redraws it.
        buildDataList(list)
        notifyDataSetChanged()
    }

    /**
     * Item操作指定按钮
     * @param pos
     * @param action
     */
    override fun onItemSelected(pos: Int, action: Int) {
        val item = getItemAt(pos)
        when (item) {
            is QyDiskFile -> {
                // Selecting a file sends the delete action.
                vm.onItemClick(HomeAction.DeleteFileAction(item))
            }
            is MenuItem -> {
                vm.onItemClick(HomeAction.MenuItemAction(item))
            }
            is QuickItem -> {
                vm.onItemClick(HomeAction.QuickItemAction(item))
            }
        }
    }

    /**
     * Any position outside the list gives null instead of throwing.
     */
    fun getItemAt(pos: Int): Any? = try {
        dataList[pos]
    } catch (e: Exception) {
        null
    }


    override fun getCount(): Int = dataList.size


    override fun getItem(pos: Int): Any? = getItemAt(pos)

    override fun getItemId(pos: Int): Long = pos.toLong()

    /**
     * Directories are 0, files 1, menu items 3, quick items 4, and anything else or an invalid
     * position is -1.
     */
    override fun getItemViewType(pos: Int): Int {
        return try {
            val item = dataList[pos]
            when (item) {
                is QyDiskFile -> {
                    if (item.isDirectory()) 0 else 1
                }
                is MenuItem -> 3
                is QuickItem -> 4
                else -> -1
            }
        } catch (e: Exception) {
            -1
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var vw = convertView
        val viewType = getItemViewType(position)
        if (vw == null) {
            val ret = mViewFactory.build(position, viewType, parent)
            vw = ret
        }
        // The cast requires every view to carry a QyDiskViewHolder as its tag.
        var vh = vw!!.tag as QyDiskViewHolder
        // A recycled view of another type is replaced, and menu-item views (type 3) are always
        // rebuilt.
        if (vh.viewType != viewType || viewType == 3) { // 布局被复用的时候
            vw = mViewFactory.build(position, viewType, parent)!!
            vh = vw.tag as QyDiskViewHolder
        }
        vh.position = position //新的pos

        vh.view = vw
        vh.clickListener = this
        vh.selectListener = this
        vh.reset()

        val item = getItemAt(position)
        if (item is QyDiskFile) {
            vh.spaceId = item.getSpaceId()
            item.let { ChangeNotifier.attach(it, vh) }
        }

        vh.setMode(EmListAdapterMode.NORMAL) // 正常模式
        vh.setChecked(false) // 默认没有选中
        //渲染
        if (isMenu && position == 3 && vm.isMessageDocEnabled()) {
            vh.setBadgeText(WwUtil.getString(QyDiskStringRes.qydisk_im_file_new))
        } else {
            vh.setBadgeText(null)
        }
        if (item is QyDiskFile) {
            vh.bindFile(item, if (isMenu) QyDiskViewHolder.QyDiskItemType.QUICK_VIEW else QyDiskViewHolder.QyDiskItemType.NORMAL)
        } else {
            vh.bindData(null)
        }

        vh.setItemEnabled(true)
        vh.setActionEnabled(true)

        return vw
    }

    private fun buildDataList(list: List<Any>?) {
        val dataList = mutableListOf<Any>()
        if (isMenu) {
            if (vm.isMessageDocEnabled()) {
                // 菜单项
                dataList.addAll(arrayListOf(MenuItem.MY_SPACE, MenuItem.SHARED_SPACE, MenuItem.MY_COLLECTION))
            }
            // 快速访问
            list?.forEach { item -> dataList.add(item) }
            // The add entry appears only for a null list or one with fewer than 50 items; e.g. 49
            // items give 49 plus the add entry, while 50 give none.
            if (list == null || list.size < 50) {
                dataList.add(QuickItem.ADD_QUICK_VIEW) // 最后添加快速访问项
            }
            this.dataList = dataList
        } else {
            list?.forEach { item -> dataList.add(item) }
            this.dataList = dataList
        }
    }
}
