/*
 * Backs a settings screen that lists tool items in two modes: a plain mode with tool rows and an
 * "add" tile, and an edit mode where rows can be dragged, switched on or off, or removed.
 * Subclasses supply the texts, the items, and how changes are stored, through the abstract
 * methods. Data flows from loadItems into the shared items list, then into whichever adapter the
 * current mode shows. Click and drag edits change that list in place and set hasChanged.
 * saveChanges then writes openStat into each BannerItem and passes them to onSave. bindView must
 * run before initData, because the views are lateinit, and initData runs initList, then loadData,
 * then setMode.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwCustomer.BannerItem
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.wework.statistics.SS
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BaseViewHolder4
import unnamed.ColorRes3
import unnamed.ConfigFactory
import unnamed.ConfigItem
import unnamed.CorpAppDetailModel
import unnamed.DragItemTouchHelper
import unnamed.DrawableRes2
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.ItemAdapter2
import unnamed.ItemClickListener
import unnamed.ItemClickListener2
import unnamed.ItemViewHolder2
import unnamed.ListItem
import unnamed.ListItem3
import unnamed.ListItemModel
import unnamed.ListResultCallback
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.OffToolIncomeReporter
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.SelectableViewHolder
import unnamed.ThemeAttrs
import unnamed.ToastUtil2
import unnamed.TPFEventListener
import unnamed.ToolPanelDataList
import unnamed.ViewIds4
import unnamed.ViewUtil
import java.util.Collections

/**
 * Subclasses decide the title and description resources, whether the user gets the manager rules
 * (isManageable), and how items are loaded and saved. The fragment also listens to the event bus
 * for the "toolbar_change_done" topic through TPFEventListener.
 */
abstract class HelpBarSettingFragment : BaseFragment(), TopBarView.OnButtonClickListener, TPFEventListener {
    abstract fun getTitleResId(): Int

    abstract fun getDescResId(): Int

    abstract fun isManageable(): Boolean

    abstract fun shouldShowContainer(): Boolean

    abstract fun onSaveClick()

    abstract fun onAddClick()

    /**
     * The returned list is shown at once. If the callback later reports code 0 with a non-null
     * list, loadData replaces items and savedItems with that list and redraws.
     */
    abstract fun loadItems(callback: ListResultCallback?): MutableList<ListItemModel>

    /**
     * Receives only the BannerItems of models that have one, in the current on-screen order, after
     * saveChanges has set their openStat.
     */
    abstract fun onSave(tools: MutableList<BannerItem>)

    /**
     * Called after the model has already been taken out of items. itemKey is null when the row's
     * data is not a ListItemModel.
     */
    open fun onItemRemoved(itemKey: String?) {
        // 默认不执行任何操作，子类可以重写此方法
    }

    /**
     * isClickable is the model's state after the toggle, so false means the item was just switched
     * off.
     */
    open fun onItemToggled(isClickable: Boolean, itemKey: String?) {
        // 默认不执行任何操作，子类可以重写此方法
    }

    /**
     * True when the help bar flag is set for the current vid. It is also true for an
     * education-industry corp whose flag has never been set, so such corps start with the switch
     * checked.
     */
    open fun shouldShowSwitch(): Boolean {
        with(AccountProvider.get()) {
            return ConfigFactory.isToolPanelHelpBarShown(currentVid) || (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry && !ConfigFactory.hasToolPanelHelpBarShown(currentVid))
        }
    }

    /**
     * Gives callers the switch view, which bindView assigns, so it must not be called before
     * bindView.
     */
    fun getSwitch(): CommonItemView = switchShowNew

    /**
     * Set or cleared by the edit-mode click listener when an item of itemType 14 is toggled.
     */
    var saveCallback: Runnable? = null

    /**
     * The single ordered source for both adapters. The adapter positions in edit mode are indices
     * into this list, which is why removal and drag act on it by position.
     */
    private var items = mutableListOf<ListItemModel>()
    private lateinit var listView: RecyclerView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var showContainer: FrameLayout
    private lateinit var switchShowNew: CommonItemView

    /**
     * Holds MODE_ADD or MODE_SORT and is only changed through setMode, which also updates the top
     * bar and the adapter.
     */
    private var mode = 0
    /**
     * Also set by the show-new switch and by subclasses through setChanged. saveChanges checks it
     * before saving anything, and finish and onBackClick check it before returning RESULT_OK.
     */
    private var hasChanged = false //列表数据是否有变化

    fun setChanged(changed: Boolean) {
        hasChanged = changed
    }

    /**
     * Handles taps on edit-mode rows. The checks run in a fixed order and the first match wins, so
     * moving a branch changes which rule applies to an item.
     */
    private class SortItemClickListener(private val fragment: HelpBarSettingFragment) : ItemClickListener2 {
        /**
         * Runs when the user confirms the first "hide" dialog. The model was already switched off
         * before the dialog opened, so this only shows the toast, notifies the subclass and
         * redraws.
         */
        private class ConfirmHideClick(
            private val item: ListItemModel,
            private val outer: SortItemClickListener,
            position: Int,
            dataItem: ListItem3<*>
        ) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                ToastUtil2.showToast(if (item.isClickable) ResourceIds11.toastOn else ResourceIds11.toastOff)
                outer.fragment.onItemToggled(item.isClickable, item.itemKey)
                outer.fragment.refreshList()
            }
        }

        /**
         * Returning false leaves long presses to the drag helper.
         */
        override fun onItemLongClick(position: Int, viewType: Int, view: View?, childView: View?, holder: ItemViewHolder2?, data: ListItem3<*>?): Boolean {
            return false
        }

        override fun onItemClick(position: Int, viewType: Int, view: View?, childView: View?, holder: ItemViewHolder2?, data: ListItem3<*>?) {
            data?.let { dataItem ->
                dataItem.item?.let { rawItem ->
                    val model = rawItem as? ListItemModel
                    // Example: a manager taps a non-expanded item whose bannerItem has isMemCanMod
                    // true. The first branch toggles it and returns. A non-expanded item without
                    // that flag passes all the checks and is removed in the final else.
                    model?.let { model ->
                        // 处理成员可修改的项目
                        if (!model.isExpanded && fragment.isManageable() && model.bannerItem?.isMemCanMod == true) {
                            // Member-modifiable items are only toggled here and never removed. The
                            // return skips the common tail, so hasChanged and refreshList are set
                            // inside this branch.
                            model.isClickable = !model.isClickable
                            ToastUtil2.showToast(if (model.isClickable) ResourceIds11.toastOn else ResourceIds11.toastOff)
                            fragment.onItemToggled(model.isClickable, model.itemKey)
                            fragment.refreshList()
                            fragment.hasChanged = true
                            return
                        }

                        // 处理固定项目
                        if (model.isExpanded && fragment.isManageable()) {
                            // Only expanded items reach this for a manager, because non-expanded
                            // member-modifiable ones returned above. Managers cannot toggle
                            // expanded items, so they only get an explanation dialog.
                            BaseDialogUtil.showSimpleMessageDialog(fragment.context, "", model.title + WwUtil.getString(ResourceIds11.lockedTitleSuffix), WwUtil.getString(ResourceIds11.knowText), "")
                            return
                        }

                        // 处理不可用项目
                        if (model.isEnabled && model.isClickable) {
                            // Stops any enabled row that is still switched on with a dialog. It is
                            // reached only when neither manager branch above matched.
                            BaseDialogUtil.showSimpleMessageDialog(fragment.context, "", model.title + WwUtil.getString(ResourceIds11.unavailableTitleSuffix), WwUtil.getString(ResourceIds11.knowText), "")
                            return
                        }

                        // 处理非管理权限
                        if (MessageManager.get().isMiniServiceManagableForMember && !fragment.isManageable()) {
                            // When member management is on, a non-manager may only change items
                            // whose operVid is their own vid. Any other item gets a notice, and
                            // nothing changes.
                            if (model.bannerItem?.operVid != AccountProvider.get().vid) {
                                BaseDialogUtil.showSimpleMessageDialog(fragment.context, "", WwUtil.getString(ResourceIds11.notManageableMessage), WwUtil.getString(ResourceIds11.knowText), "")
                                return
                            }
                        }

                        // 处理可展开的项目
                        if (model.isExpanded) {
                            // The toggle happens before the dialog opens. On the first switch-off
                            // ever, the toast and onItemToggled are left to ConfirmHideClick, and
                            // the "forever tips" flag is stored so the dialog is not shown again.
                            model.isClickable = !model.isClickable
                            if (!model.isClickable && !fragment.hasShownForeverTips()) {
                                BaseDialogUtil.showMessageDialog(fragment.context, "", model.title + WwUtil.getString(ResourceIds11.hideTitleSuffix), WwUtil.getString(ResourceIds11.knowText), "", ConfirmHideClick(model, this, position, dataItem))
                                fragment.setForeverTipsShown(true)
                            } else {
                                // Only a switch-off of itemType 12 reports the event. Switching it
                                // back on reports nothing.
                                model.bannerItem?.apply { // 上报关闭工具
                                    if ((itemType == 12) && !model.isClickable) {
                                        SS.reportEvent(79505804, "off_tool_product", 1)
                                    }
                                }
                                // Set to OffToolIncomeReporter only when no callback is set yet
                                // and the item was just switched off. Every other toggle of this
                                // type clears it. For example, off then on leaves it null, and off
                                // then on then off sets it again.
                                if (model.bannerItem?.itemType == 14) {
                                    fragment.saveCallback = if (fragment.saveCallback == null && !model.isClickable) {
                                        OffToolIncomeReporter
                                    } else null
                                }
                                ToastUtil2.showToast(if (model.isClickable) ResourceIds11.toastOn else ResourceIds11.toastOff)
                                fragment.onItemToggled(model.isClickable, model.itemKey)
                            }
                        } else {
                            // 处理可移除的项目
                            fragment.items.removeAt(position)
                            // Position is the sort adapter's position, which matches items because
                            // refreshList binds items in the same order.
                            fragment.onItemRemoved((dataItem.item as? ListItemModel)?.itemKey)
                        }
                        // Shared by the removal path and the expanded-toggle path. Rebinding the
                        // adapter updates the lock and pending labels drawn by BannerItemWrapper.
                        fragment.hasChanged = true
                        fragment.refreshList()
                    }
                }
            }
        }
    }

    /**
     * Stores true in the given config when the user presses the dialog button. saveShowNewSwitch
     * then stops showing its guide dialog, because the config now has a value.
     */
    private class SwitchTipClick(private val config: ConfigItem<Boolean>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            config.setValue(true)
        }
    }

    /**
     * Adapter for the plain mode. View type 0 is a tool row and view type 1 is the add tile, which
     * showAddMode appends at the end.
     */
    private class ToolAdapter : ItemAdapter2() {
        private class ToolViewHolder(view: View?, adapter: ItemAdapter2?, type: Int) : BaseViewHolder4(view, adapter, type) {
            /**
             * Registers the child views each layout needs, so getView can find them in setData.
             */
            init {
                when (type) {
                    0 -> {
                        installView(ViewIds4.itemContainer)
                        installView(ViewIds4.itemIcon)
                        installView(ViewIds4.itemTitle)
                        installView(ViewIds4.itemCheckMark)
                        installView(ViewIds4.itemTextOnlyOneByOne)
                    }
                    1 -> {
                        installView(ViewIds4.addItemRoot)
                    }
                }
            }

            /**
             * Loads the image from url, using defaultResId as the fallback, and makes the icon
             * visible. An empty url leaves only the fallback drawable.
             */
            fun loadIcon(leftIconView: PhotoImageView, url: String, defaultResId: Int) {
                leftIconView.run {
                    setImageResized(url, defaultResId, true, null)
                    visibility = View.VISIBLE
                }
            }

            /**
             * Binds by the item's type, not by the holder's type. Data whose type is neither 0 nor
             * 1 leaves the holder unchanged.
             */
            override fun setData(prev: ListItem<*>?, data: ListItem<*>?, next: ListItem<*>?) {
                when (data?.type) {
                    0 -> {
                        if (data is ListItemModel) {
                            // 初始化标题显示
                            (getView(ViewIds4.itemTitle) as TextView).run {
                                text = WwUtil.formatText(data.title)
                            }
                            // The icon is drawn circular only when the banner type is not an
                            // enabled custom type and the banner has no icon URL of its own.
                            val iconView = getView(ViewIds4.itemIcon) as? PhotoImageView
                            iconView?.let {
                                // 首先设置 iconView 的圆形模式
                                data.bannerItem?.let { bannerItem ->
                                    it.setCircularMode(!CustomerServiceToolsPanelHelper.isTypeEnabled(bannerItem.itemType) &&
                                            !CustomerServiceToolsPanelHelper.hasIconUrl(data.bannerItem))
                                }
                                // 然后加载图片
                                if (data.itemKey == "10115") {
                                    loadIcon(it, "", DrawableRes2.fixedToolIcon)
                                } else {
                                    loadIcon(it, data.imageUrl ?: "", data.defaultImageRes)
                                }
                            }
                            (getView(ViewIds4.itemTextOnlyOneByOne) as TextView).apply {
                                // This text view is always hidden in this adapter.
                                visibility = View.GONE
                            }
                            (getView(ViewIds4.itemContainer) as? ViewGroup)?.apply {
                                findViewById<PhotoImageView>(ViewIds4.itemIcon)?.apply {
                                    // Switched-off items are dimmed to half opacity on both icon
                                    // and title, which matches how the edit-mode rows are drawn.
                                    alpha = if (data.isClickable) 1.0f else 0.5f
                                }
                                findViewById<ConfigurableTextView>(ViewIds4.itemTitle)?.apply {
                                    alpha = if (data.isClickable) 1.0f else 0.5f
                                }
                            }
                            // The check-mark view is shown for switched-off items and hidden for
                            // switched-on ones.
                            ViewUtil.setVisibleOrGone(getView(ViewIds4.itemCheckMark), !data.isClickable)
                        }
                    }
                    1 -> {
                        // Education-industry corps get their own label on the add tile.
                        itemView.findViewById<TextView>(ViewIds4.addTextView).apply {
                            text = WwUtil.getString(if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) ResourceIds11.addTextEdu else ResourceIds11.addText)
                        }
                        (data as? ListItemModel)?.apply {
                            // isSelected comes from hasAddItem() in showAddMode, so subclasses
                            // that keep the default false get a tile with the image and label
                            // hidden.
                            if (isSelected) {
                                itemView.findViewById<PhotoImageView>(ViewIds4.addImageView)?.visibility = View.VISIBLE
                                itemView.findViewById<ConfigurableTextView>(ViewIds4.addTextLabel)?.visibility = View.VISIBLE
                            } else {
                                itemView.findViewById<PhotoImageView>(ViewIds4.addImageView)?.visibility = View.GONE
                                itemView.findViewById<ConfigurableTextView>(ViewIds4.addTextLabel)?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only view types 0 and 1 are inflated. They match the default row type and the type 1
         * that showAddMode sets on the add tile.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): BaseViewHolder4 {
            lateinit var vh: ToolViewHolder
            when (type) {
                0 -> {
                    val view = LayoutInflater.from(viewGroup.context).inflate(ResourceIds6.toolItemLayout, viewGroup, false)
                    vh = ToolViewHolder(view, this, type)
                }
                1 -> {
                    val view = LayoutInflater.from(viewGroup.context).inflate(ResourceIds6.addItemLayout, viewGroup, false)
                    vh = ToolViewHolder(view, this, type)
                }
            }
            return vh
        }
    }

    /**
     * toolAdapter serves MODE_ADD and sortAdapter serves MODE_SORT. setMode swaps them on the same
     * RecyclerView.
     */
    private val toolAdapter = ToolAdapter()
    private val sortAdapter = ToolPanelDataList()

    /**
     * Reads a flag stored in the "HELP_BAR_SETTING" config, defaulting to false, so the hide
     * dialog appears only until setForeverTipsShown(true) is called.
     */
    fun hasShownForeverTips(): Boolean {
        val config = ConfigFactory.getInstance().createConfig("HELP_BAR_SETTING", false)
        return config.getBoolean("HELP_BAR_SETTING_has_show_forever_tips", false)
    }

    /**
     * Writes the flag that hasShownForeverTips reads, under the same config name and key.
     */
    fun setForeverTipsShown(hasShown: Boolean) {
        val config = ConfigFactory.getInstance().createConfig("HELP_BAR_SETTING", false)
        config.putBoolean("HELP_BAR_SETTING_has_show_forever_tips", hasShown)
    }

    /**
     * Attaches the click listener and the drag helper to listView, so bindView must have assigned
     * listView first. Each call attaches another helper, which is why only initList calls it.
     */
    fun setupDragSort() {
        // 创建点击事件监听器
        sortAdapter.setClickListener(SortItemClickListener(this))
        // 创建拖拽排序回调
        DragItemTouchHelper(object : DragItemTouchHelper.Callback() {
            // Remembers the row that is being dragged, so its alpha and scale can be reset when
            // the gesture ends.
            private var draggedView: View? = null
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // State 2 enlarges and fades the held row. State 0 restores it to full size and
                // opacity and forgets it. Other states only log.
                when (actionState) {
                    0 -> {
                        draggedView?.apply {
                            alpha = 1f
                            scaleX = 1f
                            scaleY = 1f
                        }?.also {
                            draggedView = null
                        }
                    }

                    2 -> {
                        draggedView = viewHolder?.itemView?.apply {
                            alpha = 0.8f
                            scaleX = 1.1f
                            scaleY = 1.1f
                        }
                    }
                }
                Logger3.log("MessageListToolPanelView", "onSelectedChanged actionState", actionState)
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A row can only be dropped onto a SelectableViewHolder whose selected flag is
                // true. bindViewHolder sets that flag to true whenever the fragment is not hidden.
                return (target as? SelectableViewHolder)?.selected ?: false // 只允许拖拽可选项
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Uses the same selected flag as canDropOver, so a row that cannot be a target
                // also cannot be picked up.
                val dragFlags = if ((viewHolder as? SelectableViewHolder)?.selected == true) {
                    3 // 只有可选中的项可以上下拖拽
                } else {
                    0 // 非可选中的项禁止拖拽
                }
                return DragItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
            }

            // Keeps three things in step: the adapter's list, the fragment's items and the
            // on-screen order. saveChanges later sends items in this order.
            override fun onMove(recyclerView: RecyclerView, vhDrag: RecyclerView.ViewHolder, vhTarget: RecyclerView.ViewHolder): Boolean {
                val fromPos = vhDrag.adapterPosition
                val toPos = vhTarget.adapterPosition
                Logger3.log("MessageListToolPanelView", "onMove srcPos", fromPos, "data", sortAdapter.getToolPanelData(fromPos)?.key, "targetPos", toPos, "data", sortAdapter.getToolPanelData(toPos)?.key)
                Logger3.log("MessageListToolPanelView", "onMove before", sortAdapter.getItems().map {
                    (it.item as? ListItemModel)?.itemKey
                })
                // Moves the row in the adapter's own list first, so later moves and the "after"
                // log see the new order.
                sortAdapter.moveItem(fromPos, toPos)
                // 更新数据源
                if (fromPos in items.indices && toPos in items.indices) {
                    // The bounds check skips the swap when a position lies outside items, for
                    // example while the adapter is in a transient position state.
                    Collections.swap(items, fromPos, toPos)
                }
                sortAdapter.notifyItemMoved(fromPos, toPos)
                Logger3.log("MessageListToolPanelView", "onMove after", sortAdapter.getItems().map {
                    (it.item as? ListItemModel)?.itemKey
                })
                hasChanged = true // 标记列表数据有变化
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                // With zero or one item, long press does not start a drag.
                return items.size > 1
            }

            // Swipe flags are 0 in getMovementFlags, so no swipe ever reaches here.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(listView)
        // Binds the current items so the edit list is ready before any mode switch.
        refreshList()
    }

    /**
     * Sets up the vertical layout and both adapters' listeners. It must run after bindView and
     * before loadData.
     */
    fun initList() {
        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setupDragSort()
        toolAdapter.setListener(object : ItemClickListener {
            override fun onItemClick(
                position: Int,
                viewType: Int,
                view: View?,
                childView: View?,
                holder: BaseViewHolder4?
            ) {
                when (viewType) {
                    0 -> {
                    }

                    1 -> {
                        onAddClick()
                        return
                    }
                }
            }

            override fun onItemLongClick(
                position: Int,
                viewType: Int,
                view: View?,
                childView: View?,
                holder: BaseViewHolder4?
            ): Boolean {
                // Posting waits until the current touch event is handled before the adapter is
                // swapped. Returning false still lets the long press reach other handlers.
                listView.post { setMode(MODE_SORT) }
                return false
            }
        })
    }

    /**
     * Fills items in two steps: first from loadItems' return value, and later, if the callback
     * brings data, from that data. savedItems holds a ListKeeper snapshot of openStat and itemId
     * for whichever list is current.
     */
    fun loadData() {
        items.clear()
        savedItems.clear()
        items.addAll(loadItems(object : ListResultCallback {
            override fun onResult(code: Int, tools: List<ListItemModel?>?) {
                // Any non-zero code, or a null list, leaves the current items as they are and
                // skips the redraw.
                val data = if (code == 0) tools else null
                var changed = false
                if (data != null) {
                    items.clear()
                    // 更新列表
                    savedItems.clear()
                    items.addAll(data.filterNotNull())
                    // Missing bannerItem fields are stored as -1, so such items still get an entry
                    // in the snapshot.
                    savedItems.addAll(items.map { ListKeeper(it.bannerItem?.openStat ?: -1, it.bannerItem?.itemId ?: -1) })
                    changed = true
                }
                if (changed) {
                    refreshView()
                }
            }
        }))
        // Takes the snapshot of the list returned by loadItems, after it has been added to items.
        savedItems.addAll(items.map { ListKeeper(it.bannerItem?.openStat ?: -1, it.bannerItem?.itemId ?: -1) })
    }

    /**
     * Called when a "toolbar_change_done" event with code 100 arrives, and redraws in the current
     * mode.
     */
    fun reloadAndRefresh() {
        loadData()
        refreshView()
    }

    /**
     * Wraps each model in a new BannerItemWrapper on every call, so the sort adapter always shows
     * the current items and their flags.
     */
    fun refreshList() {
        sortAdapter.bindData(items.wrapItemsForList())
        sortAdapter.notifyDataSetChanged()
    }

    /**
     * A pinned item, per toItem, is one whose itemType CustomerServiceToolsPanelHelper reports as
     * special. A null item is never pinned.
     */
    open fun isDefaultItemType(item: BannerItem?): Boolean {
        return item?.itemType?.let {
            CustomerServiceToolsPanelHelper.isSpecialType(it)
        } ?: false
    }

    /**
     * An expanded item, unless it is also pinned or member-modifiable, is one whose itemType
     * CustomerServiceToolsPanelHelper reports as enabled.
     */
    open fun isCustomItemType(item: BannerItem?): Boolean {
        return item?.itemType?.let {
            CustomerServiceToolsPanelHelper.isTypeEnabled(it)
        } ?: false
    }

    /**
     * Decides whether the add tile shows its image and label in showAddMode.
     */
    open fun hasAddItem(): Boolean {
        return false
    }

    /**
     * Derives the item's flags from its BannerItem. Example: a custom-type banner with openStat 2
     * and isMemCanMod false gives isExpanded true, isPinned false, isClickable false and
     * isShowInCapsule true. Example: a manager with isMemCanMod true and openStat 1 gives
     * isClickable true, isExpanded false and isShowInCapsule true.
     */
    fun toItem(appDetail: CorpAppDetailModel?): ListItemModel {
        return ListItemModel(
            appDetail?.appId?.toString() ?: "",
            appDetail?.title?.toString() ?: "",
            appDetail?.subtitle?.toString() ?: "",
            appDetail?.iconUrl ?: "",
            appDetail?.iconRes ?: 0
        ).apply {
            bannerItem = appDetail?.bannerItem
            isExpanded = isCustomItemType(bannerItem)
            isPinned = isDefaultItemType(bannerItem)
            if (isPinned) {
                isExpanded = false
            }
            // 根据不同类型设置isClickable的默认值
            isClickable = if (isExpanded) {
                // openStat 2 is the only value that makes an item start switched off. saveChanges
                // writes 2 back for switched-off items.
                bannerItem?.openStat != 2  // isExpanded为true时的逻辑
            } else {
                // isExpanded为false时的逻辑
                if (this@HelpBarSettingFragment.isManageable()) {
                    // 管理员: 成员可修改时按openStat判断
                    if (bannerItem?.isMemCanMod == true) {
                        bannerItem?.openStat != 2
                    } else {
                        true
                    }
                } else {
                    // 非管理员: isClickable为true
                    true
                }
            }
            // isEnabled is only set for managers, to whether the banner's type is 0. For other
            // users it keeps the model's default.
            if (this@HelpBarSettingFragment.isManageable()) {
                isEnabled = bannerItem?.type == 0
            }
            // Member-modifiable items are never treated as expanded, even custom ones, so the
            // click listener's first branch handles them. They show in the capsule only while
            // switched on.
            if (bannerItem?.isMemCanMod == true) {
                isExpanded = false
                if (isClickable) {
                    isShowInCapsule = true
                }
            } else {
                isShowInCapsule = true
            }
        }
    }

    /**
     * Only redraws the list for the current mode. Top bar and container changes are made in
     * setMode.
     */
    override fun refreshView() {
        when (mode) {
            MODE_ADD -> showAddMode()
            MODE_SORT -> showSortMode()
        }
    }

    fun setMode(m: Int) {
        mode = m
        // The left button shows the back icon only in MODE_ADD. The right button reads "edit" in
        // MODE_ADD and "done" in MODE_SORT.
        topBar.setButton(1, if (mode == MODE_ADD) DrawableRes2.topbarBackIcon else 0, 0) // 左侧按钮的图标
        topBar.setButton(8, 0, if (mode == MODE_ADD) ResourceIds11.editText else ResourceIds11.doneText) // 右侧按钮的文字
        // The switch container appears only in edit mode, and only if the subclass allows it.
        showContainer.visibility = if (mode == MODE_SORT && shouldShowContainer()) View.VISIBLE else View.GONE
        refreshView()
    }

    /**
     * Does nothing until an edit has set hasChanged, so onSave is never called for an untouched
     * list.
     */
    fun saveChanges() {
        if (!hasChanged) return

        items.filter { it.bannerItem != null }
            .forEach { item ->
                val isDefaultOrEnabled = item.isExpanded || item.isPinned || (item.bannerItem?.isMemCanMod == true)
                if (isDefaultOrEnabled) {
                    // Only expanded, pinned or member-modifiable items get openStat written: 1
                    // when switched on, 2 when off. Other items keep the openStat they were loaded
                    // with.
                    item.bannerItem?.openStat = if (item.isClickable) 1 else 2
                }
            }

        // The filter before the map guarantees that the !! never sees null.
        onSave(items.filter { it.bannerItem != null }.map { it.bannerItem!! }.toMutableList())
    }

    override fun baseContentLayout(): Int {
        return ResourceIds6.helpBarSettingLayout
    }

    /**
     * Assigns every lateinit view. initTopBar runs first because it only uses topBar.
     */
    override fun bindView() {
        super.bindView()
        initTopBar()
        listView = baseContentView.findViewById(ViewIds4.helpBarSettingList)
        titleView = baseContentView.findViewById(ViewIds4.title)
        descView = baseContentView.findViewById(ViewIds4.desc)
        showContainer = baseContentView.findViewById(ViewIds4.showSwitchContainer)
        switchShowNew = baseContentView.findViewById(ViewIds4.switchShouldShowNew)
    }

    /**
     * The order matters: initList sets up the adapters, loadData fills items, and
     * setMode(MODE_ADD) binds the first view.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        titleView.setText(getTitleResId())
        descView.setText(BaseStringUtil.getText(getDescResId()))

        initList()
        loadData()
        setMode(MODE_ADD)
    }

    /**
     * Starts the right button with the "edit" text that setMode(MODE_ADD) also uses.
     */
    fun initTopBar() {
        topBar.setWhiteStyle(false)
        topBar.setButton(8, 0, ResourceIds11.editText)
        topBar.setButtonBackground(8, DrawableRes2.buttonBackground)
        topBar.setTitleColor(WwUtil.getColor(ColorRes3.textPrimary))
    }

    /**
     * The default switch label is replaced for education-industry corps after the common styling
     * is applied. The event bus registration here is undone in onDestroy.
     */
    override fun initView() {
        super.initView()
        // 初始化开关
        switchShowNew.apply {
            setContentInfo(WwUtil.getString(ResourceIds11.switchLabel)) // 设置开关标签
            setContentTextColor(WwUtil.getColor(ColorRes3.textPrimary)) // 设置开关文本颜色
            setContentTextSize(WwUtil.dp(17f)) // 设置开关文本大小为17dp
        }
        // Each tap flips the check state, marks the screen as changed and stores the new state at
        // once. Switching off also sends a count report.
        switchShowNew.setAccessoryChecked(shouldShowSwitch(), View.OnClickListener {
            getSwitch().isChecked = !getSwitch().isChecked
            hasChanged = true
            saveShowNewSwitch(getSwitch().isChecked)
            if (!getSwitch().isChecked) {
                SS.reportCount(SS.EmCountReportItem.CLOSE_SHOW_TOOL_IN_CLASS_GROUP, 1)
            }
        })
        EnterpriseMgrProvider.get().run { // 设置开关标签
            if (isCurrentCorpEducationIndustry) {
                switchShowNew.setContentInfo(WwUtil.getString(ResourceIds11.switchLabelEdu)) // 设置教育行业的开关标签
            }
        }
        adjustSystemStatusBar(false, WwUtil.getThemeColor(context, ThemeAttrs.statusBarColorAttr), true)
        // Registers this fragment for every topic in changeDoneTopics, which onTPFEvent then
        // handles.
        WwUtil.getEventBus().register(this, *changeDoneTopics)
    }

    /**
     * In edit mode, Back only returns to the plain mode without calling saveChanges. From the
     * plain mode it leaves the screen, returning RESULT_OK if anything changed.
     */
    override fun onBackClick() { // 处理返回按钮点击事件
        if (mode == MODE_SORT) {
            setMode(MODE_ADD)
        } else { // 设置结果并退出
            if (hasChanged) {
                activity?.setResult(Activity.RESULT_OK)
            }
            super.onBackClick()
        }
    }

    /**
     * Stores the state per current vid, then shows a guide dialog until the user has pressed its
     * button once.
     */
    open fun saveShowNewSwitch(state: Boolean) {
        ConfigFactory.setToolPanelHelpBarShown(state, AccountProvider.get().currentVid)
        // This MMKV key is set to true whatever the new switch state is.
        MMKV.w().putBoolean("corp_info_b_show_chat_banner" + FeatureSwitch.getKeySuffix(), true)
        val stateCfg = ConfigItem("edu_tool_bar_switch_has_click", false)
        // hasValue stays false until SwitchTipClick stores true, so the guide dialog repeats on
        // every toggle until the user confirms it.
        if (!stateCfg.hasValue()) {
            BaseDialogUtil.showMessageDialog(
                context, null,
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) WwUtil.getString(ResourceIds11.switchGuideInfoEdu) else WwUtil.getString(ResourceIds11.switchGuideInfo),
                WwUtil.getString(ResourceIds11.okText), null, SwitchTipClick(stateCfg)
            )
        }
    }

    /**
     * Rebinding after the adapter swap shows the current items, including any drag or toggle
     * changes.
     */
    fun showSortMode() {
        listView.adapter = sortAdapter
        refreshList()
    }

    /**
     * Builds a new list each time: all items, then one add tile of type 1. The tile is last, so
     * its position is items.size.
     */
    fun showAddMode() {
        listView.adapter = toolAdapter
        val tools = mutableListOf<ListItem<*>>().apply {
            addAll(items)
            add(
                ListItemModel("", "", "", "",
                    DrawableRes2.addItemIcon
                ).apply { type = 1; isSelected = hasAddItem() })
        }
        toolAdapter.bindData(tools)
        toolAdapter.notifyDataSetChanged()
    }

    /**
     * Edit-mode row for one model. Only bindData is stored, cast to ListItemModel. The fragment
     * reference is used to read isManageable, isHidden and the context while binding.
     */
    private class BannerItemWrapper(
        item: ListItemModel,
        bindData: Any,
        private val fragment: HelpBarSettingFragment
    ) : ListItem3<ListItemModel>(bindData as ListItemModel) {
        /**
         * Each row is a 46dp CommonItemView with a 20dp centred icon and a single-line title. A
         * new view id is generated for every row.
         */
        override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
            val view = CommonItemView(fragment.context).apply {
                setBackgroundResource(WwUtil.getThemeResId(context, ThemeAttrs.itemBackgroundAttr))
                id = View.generateViewId()
                ViewUtil.setSize(this, ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dp(46f))
                setBottomDividerType(1)
                ViewUtil.setSize(itemIcon, WwUtil.dp(20f), WwUtil.dp(20f)) // 设置itemIcon的大小为20dp
                itemIcon?.scaleType = ImageView.ScaleType.CENTER_INSIDE // 设置itemIcon的缩放类型为居中
                setTitleSingleLine()
            }
            return SelectableViewHolder(view, viewType).apply {
                // Passes the id of the prefix icon to the holder, or 0 when the view has none.
                setPrefixIconId((itemView as? CommonItemView)?.getPrefixIcon(true)?.id ?: 0)
            }
        }

        /**
         * Also sets the holder's selected flag to true while the fragment is visible, and that
         * flag is what enables dragging and dropping.
         */
        override fun bindViewHolder(holder: ItemViewHolder2?, data: ListItem3<*>?, prev: ListItem3<*>?, next: ListItem3<*>?) {
            (data?.item as? ListItemModel)?.let { model ->
                val commonItemView = holder?.itemView as? CommonItemView
                if (commonItemView != null) {
                    commonItemView.run {
                        setBlackTitleWithItemIcon(model.title, model.imageUrl, true, false, model.defaultImageRes)
                        // The right arrow is hidden while the fragment is hidden. Its tint, size
                        // and margin are set only when a context is available.
                        setRightIconResource(if (fragment.isHidden) 0 else DrawableRes2.rightArrow)
                        // 设置右箭头图标
                        if (fragment.context != null) {
                            rightIcon?.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(ColorRes3.iconTint)))
                            setRightIconMargin(0, WwUtil.dp(18f)) // 调整右箭头图标的间距为18dp
                            ViewUtil.setSize(rightIcon, WwUtil.dp(18f), WwUtil.dp(18f))
                        }
                        // 调整标题宽度以适应约束
                        contentTitleTv?.maxWidth = WwUtil.dp(220f)
                        // The right text is shown only for banners of itemType 3, always at 40%
                        // opacity.
                        rightTextView?.visibility = if (model.bannerItem?.itemType == 3) View.VISIBLE else View.GONE
                        rightTextView?.alpha = 0.4f
                        (holder as? SelectableViewHolder)?.selected = !fragment.isHidden
                        // 设置前缀图标尺寸
                        getPrefixIcon(false)?.apply {
                            maxWidth = WwUtil.dp(22f)
                        }
                        getPrefixIcon(false)?.apply {
                            maxHeight = WwUtil.dp(22f)
                        }
                        itemIcon?.setMaskType(1)
                        // Switched-off rows get a pending label. Switched-on rows hide it again,
                        // because the views are reused.
                        if (!model.isClickable) {
                            // 设置未开启状态的样式
                            contentStatView?.run {
                                visibility = View.VISIBLE
                                text = WwUtil.getString(ResourceIds11.pendingStatusText)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                setTextColor(WwUtil.getColor(ColorRes3.statusTextColor))
                                setBackgroundResource(DrawableRes2.statusBackground)
                                setPadding(
                                    WwUtil.dp(4f),
                                    WwUtil.dp(2f),
                                    WwUtil.dp(4f),
                                    WwUtil.dp(2f)
                                )
                            }
                        } else {
                            // 恢复已开启状态的样式
                            contentStatView?.visibility = View.GONE
                        }
                        // A switched-off row shows a lock when a manager sees an expanded item,
                        // and the default icon otherwise. A non-manager sees a lock whenever
                        // member management is on.
                        if (!model.isClickable) {
                            if (model.isExpanded && fragment.isManageable()) {
                                setPrefixIcon(DrawableRes2.prefixLock) // 固定未开启
                            } else {
                                setPrefixIcon(DrawableRes2.prefixDefault) // 默认未开启
                            }
                            if (!fragment.isManageable() && MessageManager.get().isMiniServiceManagableForMember) {
                                setPrefixIcon(DrawableRes2.prefixLock)
                            }
                            titleView?.alpha = 0.5f
                            itemIcon?.setCustomAlpha(0.5f)
                        } else {
                            // A switched-on row shows a check unless the item is enabled and not
                            // member-modifiable, or is expanded and seen by a manager. Example: a
                            // manager with an enabled item whose isMemCanMod is false sees a lock.
                            if ((!model.isEnabled || model.bannerItem?.isMemCanMod != false) &&
                                (!model.isExpanded || !fragment.isManageable())) {
                                setPrefixIcon(DrawableRes2.prefixCheck)
                            } else {
                                setPrefixIcon(DrawableRes2.prefixLock)
                            }
                            // Overrides the icon with a lock for a non-manager under member
                            // management when someone else is the banner's operVid. This mirrors
                            // the click listener's notice.
                            if (!fragment.isManageable() && (model.bannerItem?.operVid != AccountProvider.get().vid)
                                && MessageManager.get().isMiniServiceManagableForMember) {
                                setPrefixIcon(DrawableRes2.prefixLock)
                            }
                            getPrefixIcon(false)?.alpha = 1.0f
                            titleView?.alpha = 1.0f
                            itemIcon?.setCustomAlpha(1.0f)
                        }
                    }
                } else {
                    (holder?.itemView as? TextView)?.apply { text = model.title }
                }
            }
        }
    }

    /**
     * Wraps each model in a BannerItemWrapper that refers to this fragment, keeping the list
     * order.
     */
    fun List<ListItemModel>.wrapItemsForList(): List<ListItem3<ListItemModel>> { // 包装每个项目为列表项
        return this.mapTo(ArrayList()) { BannerItemWrapper(it, it, this@HelpBarSettingFragment) }
    }

    /**
     * Finishing from any path, the top bar included, reports RESULT_OK when something changed.
     */
    override fun finish() {
        if (hasChanged) {
            activity?.setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    /**
     * Unregisters the topics registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventBus().unregister(changeDoneTopics, this)
    }

    /**
     * Initialised when the fragment is constructed, so it is already set when initView uses it.
     */
    private val changeDoneTopics = arrayOf("toolbar_change_done")

    /**
     * A value snapshot of one item: its openStat and itemId, with -1 when the item has no banner.
     * Two snapshots are equal when both fields match.
     */
    class ListKeeper(
        val lastStat: Int,
        val itemId: Long
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListKeeper) return false
            return lastStat == other.lastStat && itemId == other.itemId
        }

        // Combines the two fields in the usual 31-multiplier way, consistent with equals.
        override fun hashCode(): Int {
            var result = lastStat
            result = 31 * result + itemId.hashCode()
            return result
        }

        override fun toString(): String {
            return "DataListAfterChangeKeeper(lastStat=$lastStat, itemId=$itemId)"
        }
    }

    /**
     * Refilled on every loadData, so it always describes the last loaded list, not later edits.
     */
    val savedItems = ArrayList<ListKeeper>()

    /**
     * Returns 0 when there is no activity, no intent or no such extra.
     */
    fun getConfigFromType(): Int {
        // 获取配置来源类型
        return activity?.intent?.getIntExtra(
            "customer_service_define_tool_panel_config_from_type",
            0
        ) ?: 0
    }

    /**
     * For this topic only msgCode 100 reloads. Any other code is ignored. Other topics go to
     * BaseFragment.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (TextUtils.equals(topic, "toolbar_change_done")) {
            if (msgCode == 100) {
                reloadAndRefresh()
            }
        } else {
            super<BaseFragment>.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        }
    }

    /**
     * Button 1 is the left button and button 8 the right one, matching the ids used in setMode and
     * initTopBar.
     */
    override fun onTopBarViewButtonClicked(view: View?, button: Int) {
        // 按钮处理中的异常被忽略
        when (button) {
            // Only the plain mode finishes here. In edit mode this button has no icon and does
            // nothing.
            1 -> runCatching {
                if (mode == MODE_ADD) {
                    finish()
                }
            }
            // In the plain mode the right button reports a count for education-industry managers,
            // calls onSaveClick and enters edit mode. In edit mode it saves, then returns to the
            // plain mode.
            8 -> runCatching {
                if (mode == MODE_ADD) {
                    if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry && isManageable()) {
                        SS.reportCount(SS.EmCountReportItem.CLICK_MAKE, 1)
                    }
                    onSaveClick()
                    setMode(MODE_SORT)
                } else {
                    saveChanges()
                    setMode(MODE_ADD)
                }
            }
        }
    }

    /**
     * The two values of mode. setMode and refreshView compare against them.
     */
    companion object {
        private const val MODE_ADD = 0
        private const val MODE_SORT = 1
    }
}
