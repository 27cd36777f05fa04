/*
 * Shows DialogListItem entries as a grid of icon-and-title cells, inside an inflated layout that
 * also holds a close view. Each constructor first creates an empty PicBtnAdapter, then inflates
 * the layout into this view, then attaches the adapter to the GridView. setDataFromViewList swaps
 * the adapter's list and tells the grid to redraw. The owner wires the clicks, reaching the
 * GridView and the close view through findViewCached.
 */
package com.tencent.wework.common.views.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.DialogListItem
import unnamed.LayoutIds10
import unnamed.ResIds5
import unnamed.ShareCallback

/**
 * 网格分享面板（图标+文字）
 */
class BaseShareGridView : RelativeLayout {
    /**
     * Assigned in initViews, which every constructor calls right after inflating the layout.
     */
    private lateinit var btnGridView: GridView
    private var callBack: ShareCallback? = null
    /**
     * Created lazily on the first findViewCached call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Not lateinit, so each constructor must assign it before initViews attaches it to the grid.
     */
    private var adapter: PicBtnAdapter
    private var itemInfoList: ArrayList<DialogListItem>? = null

    constructor(context: Context) : super(context) {
        adapter = PicBtnAdapter(context, arrayListOf())
        itemInfoList = arrayListOf()

        inflateLayout()
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        adapter = PicBtnAdapter(context, arrayListOf())
        itemInfoList = arrayListOf()

        inflateLayout()
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        adapter = PicBtnAdapter(context, arrayListOf())
        itemInfoList = arrayListOf()

        inflateLayout()
        initViews()
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        // Attaching the layout to this view makes its children reachable through this view's
        // findViewById.
        inflater.inflate(
            LayoutIds10.pic_btn_grid_layout,
            this,
            true
        )
    }

    private  fun initViews() {
        btnGridView = findViewById(ResIds5.pic_btn_container)
        val closeView: ConfigurableTextView = findViewById(ResIds5.share_close)
        btnGridView.adapter = adapter
    }

    private fun refreshData() {
        updateAdapter()
    }

    /**
     * Hands the adapter the list reference itself, so the adapter and this view share one list.
     */
    private fun updateAdapter() {
        if (itemInfoList != null && adapter != null) {
            adapter?.updateData(itemInfoList!!)
        }
    }

    /**
     * Memoises lookups by id: the first call for an id searches the view tree and stores the
     * result, and later calls return the stored view. A null result is stored too, but it reads as
     * a miss, so that id is searched again on the next call.
     */
    public fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var cachedView: View?
        if (viewCache!![viewId] == null) {
            cachedView = this.findViewById(viewId)
            viewCache!![viewId] = cachedView
        } else {
            cachedView = viewCache!![viewId]!!
        }
        return cachedView
    }

    @JvmName("setDataFromViewList")
    fun setDataFromViewList(
        itemInfo: ArrayList<DialogListItem>,
        callBack: ShareCallback
    ) {
        // An empty list returns before anything is stored, so the previous items and callback are
        // kept.
        if (itemInfo.isNullOrEmpty()) {
            return
        }
        itemInfoList = itemInfo
        this.callBack = callBack

        // Both calls end in PicBtnAdapter.updateData, which tells the grid to redraw.
        refreshData()
        updateAdapter()
    }

    private class PicBtnAdapter(
        context: Context,
        btnInfo: ArrayList<DialogListItem>
    ) : BaseAdapter() {

        private var btnInfo: ArrayList<DialogListItem> = btnInfo

        /**
         * Replaces the list, then calls notifyDataSetChanged so the GridView asks getCount and
         * getView again.
         */
        fun updateData(mData: ArrayList<DialogListItem>) {
            this.btnInfo = mData
            notifyDataSetChanged()
        }

        private inner class PicBtnHolder {
            lateinit var cfTextView: ConfigurableTextView
            lateinit var imageView: ImageView
        }

        override fun getCount(): Int {
            return btnInfo.size
        }

        /**
         * Recycles cells. A new cell is inflated once and its holder is kept in the view tag. A
         * recycled convertView reuses that holder, so only the text and icon are rebound for each
         * position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: PicBtnHolder
            val view: View
            if (convertView == null) {
                holder = PicBtnHolder()
                view = LayoutInflater.from(WwUtil.getContext())
                    .inflate(LayoutIds10.pic_btn_item_layout, parent, false)

                holder.cfTextView = view.findViewById(ResIds5.pic_btn_text)
                holder.imageView = view.findViewById(ResIds5.pic_btn)
                view.tag = holder
            } else {
                holder = convertView.tag as PicBtnHolder
                view = convertView
            }

            holder.cfTextView.text = this.btnInfo[position].title
            holder.imageView.setImageDrawable(WwUtil.getDrawable(this.btnInfo[position].icon))
            return view
        }

        override fun getItem(position: Int): Any {
            return btnInfo[position]
        }

        /**
         * The position doubles as the id, so an id names the same item only while the list stays
         * unchanged.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
