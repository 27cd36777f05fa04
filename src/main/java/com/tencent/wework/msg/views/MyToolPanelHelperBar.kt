/*
 * Shows a horizontal strip of tool "capsules" in a RecyclerView, with an optional trailing "more"
 * button. refreshHelpBar keeps the items flagged for the capsule and adds a type-1 entry when
 * hasMore is true, then calls setupItemList to configure the list and rebind ToolAdapter.
 * ToolAdapter picks a layout by item type, and ItemViewHolder sets margins, the title and the
 * icon. The PanelConditionParam passed to the most recent refresh is stored in a companion field,
 * so every bar and holder shares it. findCachedView memoizes findViewById lookups.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import kotlin.collections.filter
import unnamed.BaseViewHolder4 as BaseViewHolder
import unnamed.ItemAdapter2 as ItemAdapter
import unnamed.ItemClickListener
import unnamed.LayoutIds
import unnamed.ListItem
import unnamed.ListItemModel
import unnamed.PanelConditionParam
import unnamed.StringUtil3
import unnamed.ViewIds

/**
 * Clicks on capsules reach matchClickListener directly through the adapter. The ItemClickListener
 * overrides here only forward to that same listener.
 */
class MyToolPanelHelperBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ItemClickListener {
    /**
     * Created lazily by findCachedView. It maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Stays null until setMatchClickListener is called; until then both click overrides do
     * nothing, and a long click returns false.
     */
    private var matchClickListener: ItemClickListener? = null
    private val adapter = ToolAdapter()
    private val dataList = ArrayList<ListItem<Any>>()

    companion object {
        // Shared by every instance. It is overwritten on each refreshHelpBar call and read by
        // ItemViewHolder.bindB2BItem.
        private var conditionParam: PanelConditionParam? = null
    }

    constructor(context: Context) : this(context, null)

    init {
        LayoutInflater.from(context).inflate(LayoutIds.topbar_customer_service_capsule_layout, this)
    }

    fun refreshHelpBar(oriList: ArrayList<ListItemModel>?, hasMore: Boolean, conditionParam: PanelConditionParam) {

        // This is stored before binding so the holders see the new panel type when the adapter
        // rebinds below.
        MyToolPanelHelperBar.conditionParam = conditionParam
        dataList.clear()
        // A null oriList leaves the list empty, apart from the optional "more" entry added next.
        oriList?.filter { it.isShowInCapsule }?.also {
            for (item in it) {
                dataList.add(item as ListItem<Any>)
            }
        }
        // The "more" entry always goes last, so the holder's check that the next item's type is
        // not 0 finds the final tool item.
        if (hasMore) {
            // type 1 marks the "more" button
            val moreBtn = ListItemModel("", "", "", "", 0).apply {
                type = 1
            }
            dataList.add(moreBtn as ListItem<Any>)
        }

        // Each refresh reconfigures the RecyclerView and rebinds the whole list; there is no
        // per-item diffing.
        setupItemList()
    }

    fun setupItemList() {
        // This installs a fresh horizontal LinearLayoutManager on every call.
        findCachedView<RecyclerView>(ViewIds.itemList)!!.apply {
            layoutManager = LinearLayoutManager(this@MyToolPanelHelperBar.context, RecyclerView.HORIZONTAL, false)
        }
        findCachedView<RecyclerView>(ViewIds.itemList)!!.adapter = adapter

        // Keeps the current left and right padding and sets the top to 10dp and the bottom to 2dp.
        findCachedView<ViewGroup>(ViewIds.itemList)!!.setPadding(
                findCachedView<RecyclerView>(ViewIds.itemList)!!.paddingLeft,
                WwUtil.dp2px(10f),
                findCachedView<RecyclerView>(ViewIds.itemList)!!.paddingRight,
                WwUtil.dp2px(2f))

        // Passes the bar's own backing list, then redraws every row.
        adapter.bindData(dataList as List<ListItem<*>>)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy. It is cleared and refilled on each refreshHelpBar
     * call.
     */
    fun getDataList(): ArrayList<ListItem<Any>> {
        return dataList
    }

    fun getDataSize(): Int {
        return dataList.size
    }

    /**
     * Both overrides forward their arguments unchanged to matchClickListener, if one is set.
     */
    override fun onItemClick(list: Int, itemSubIndex: Int, clickView: View?, view: View?, viewHolder: BaseViewHolder?) {
        matchClickListener?.also { listener ->
            listener.onItemClick(list, itemSubIndex, clickView, view, viewHolder)
        }
    }

    override fun onItemLongClick(list: Int, itemSubIndex: Int, clickView: View?, view: View?, viewHolder: BaseViewHolder?): Boolean {
        return matchClickListener?.run { onItemLongClick(list, itemSubIndex, clickView, view, viewHolder) } ?: false
    }

    /**
     * The adapter receives the given listener itself, not this bar. Item clicks therefore skip the
     * overrides above.
     */
    fun setMatchClickListener(matchClickListener: ItemClickListener) {
        this.matchClickListener = matchClickListener
        adapter.setListener(matchClickListener)
    }

    /**
     * Returns the cached view when the cached entry casts to T. Otherwise it calls findViewById
     * and caches that result. A cached null fails the cast, so the lookup runs again next time.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache?.run {
            this[id]
        } as? T ?: this@MyToolPanelHelperBar.findViewById<T>(id).also {
            viewCache?.apply { this@apply[id] = it }
        }
    }

    class ToolAdapter : ItemAdapter() {

        /**
         * Only view types 0 (tool item) and 1 (more button) are handled. Any other type leaves vh
         * unassigned, and reading it throws UninitializedPropertyAccessException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            lateinit var vh: BaseViewHolder
            when (viewType) {
                0 -> {
                    vh = ItemViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.custom_service_capsule_item_layout, parent, false), this, viewType)
                }
                1 -> {
                    vh = ItemViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.custom_service_capsule_item_more_layout, parent, false), this, viewType)
                }
            }
            return vh
        }

        class ItemViewHolder(itemView: View?, baseItemAdapter: ItemAdapter?, viewType: Int) : BaseViewHolder(itemView, baseItemAdapter, viewType) {

            /**
             * Registers only the ids of the layout inflated for this view type. setData later
             * reads only those ids for the matching item type.
             */
            init {
                when (viewType) {
                    0 -> {
                        installView(ViewIds.item)
                        installView(ViewIds.item_text)
                        installView(ViewIds.item_icon)
                    }
                    1 -> {
                        installView(ViewIds.more)
                        installView(ViewIds.more_content)
                    }
                }
            }

            /**
             * prevItem and nextItem decide the margins. The first item gets a 10dp left margin. An
             * item not followed by a tool item gets 8dp, which overrides the 10dp when both apply.
             * For example, a lone tool item with no "more" button ends up with 8dp. Other items
             * keep whatever margins their layout params already hold.
             */
            override fun setData(prevItem: ListItem<*>?, item: ListItem<*>?, nextItem: ListItem<*>?) {
                // type 0: tool item, type 1: "more" button
                val type = item?.type
                when (type) {
                    0 -> {
                        if (item is ListItemModel) {
                            val capsuleItem = item
                            if (prevItem == null) {
                                getView<LinearLayout>(ViewIds.item).also {
                                    val marginParams = it.layoutParams as ViewGroup.MarginLayoutParams
                                    marginParams.setMargins(WwUtil.dp2px(10f), 0, 0, 0)
                                }
                            }
                            if (nextItem?.type != 0) {
                                getView<LinearLayout>(ViewIds.item).also {
                                    val marginParams = it.layoutParams as ViewGroup.MarginLayoutParams
                                    marginParams.setMargins(WwUtil.dp2px(8f), 0, 0, 0)
                                }
                            }
                            getView<TextView>(ViewIds.item_text).text = StringUtil3.toSafeText(capsuleItem.title)

                            // Circular mode is set only when bannerItem has an itemType. It is on
                            // when that type is not enabled and the banner has no icon URL.
                            getView<PhotoImageView>(ViewIds.item_icon)?.apply {
                                capsuleItem.bannerItem?.itemType?.also {
                                    setCircularMode(!CustomerServiceToolsPanelHelper.isTypeEnabled(it) && !CustomerServiceToolsPanelHelper.hasIconUrl(capsuleItem.bannerItem))
                                }

                                // A positive offset loads with an empty URL and uses the offset as
                                // the size. Otherwise the item's imageUrl is loaded with
                                // defaultImageRes.
                                ToolAdapter.getItemOffset(capsuleItem.bannerItem?.itemType ?: 0).also {
                                    if (it > 0) {
                                        loadIcon(this, "", it, true)
                                    } else {
                                        loadIcon(this, capsuleItem.imageUrl, capsuleItem.defaultImageRes, true)
                                    }
                                }
                            }
                            bindItemData(capsuleItem)
                        }
                    }
                    1 -> {
                        // The "more" button gets an 8dp left margin and a 10dp right margin,
                        // whatever its neighbours are.
                        getView<LinearLayout>(ViewIds.more).also {
                            val marginParams = it.layoutParams as ViewGroup.MarginLayoutParams
                            marginParams.setMargins(WwUtil.dp2px(8f), 0, WwUtil.dp2px(10f), 0)
                        }
                    }
                }
            }

            fun bindItemData(itemData: ListItemModel?) {
                val enterMgr = IEnterpriseMgr.get()
                if (enterMgr.isCurrentCorpEducationIndustry()) {
                    val scene = itemData?.bannerItem?.itemType
                    scene?.also { s ->
                        when (s) {

                        }
                    }
                } else {
                    val scene = itemData?.bannerItem?.itemType
                    scene?.also { s ->
                        when (s) {
                            3 -> {

                            }
                            2 -> {

                            }
                            11 -> {

                            }
                        }
                    }
                }
                // B2B binding is tried for every item, whichever industry branch ran above.
                bindB2BItem(itemData)
            }

            fun bindB2BItem(itemData: ListItemModel?) {
                // Reads the companion param set by the latest refreshHelpBar. It acts only when
                // the stored panel type equals the ordinal of PanelType_B2B.
                var panelConditionParam: PanelConditionParam? = MyToolPanelHelperBar.conditionParam
                if (panelConditionParam != null && panelConditionParam.toolPanelType == ToolPanelType.PanelType_B2B.ordinal) {
                    bindB2BData(itemData, panelConditionParam.roomId, panelConditionParam.isSingleOrGrp)
                }
            }

            fun bindB2BData(itemData: ListItemModel?, roomId: Long, bSingleType: Boolean) {
            }

            /**
             * Passes imageUrl, size and circular on to setImageResized, then makes the icon
             * visible.
             */
            fun loadIcon(mLeftIconView: PhotoImageView, imageUrl: String?, size: Int, circular: Boolean) {
                mLeftIconView.setImageResized(imageUrl, size, circular, null)
                mLeftIconView.visibility = View.VISIBLE
            }
        }

        companion object {
            fun getItemOffset(itemType: Int): Int {
                return 0
            }
        }
    }

    /**
     * bindB2BItem matches these by ordinal against an Int field (Customer 0, B2B 1, Student 2), so
     * reordering the constants changes which panel type matches.
     */
    enum class ToolPanelType {
        PanelType_Customer,
        PanelType_B2B,
        PanelType_Student
    }

}
