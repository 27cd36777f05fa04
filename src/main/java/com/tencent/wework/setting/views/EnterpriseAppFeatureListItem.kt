/*
 * Shows up to three titles in one row and reports which one was tapped. setData stores the list,
 * resets the row, then fills and reveals slots by list size. The click handlers wired in initView
 * read the stored list at tap time, so a later setData changes what a tap reports. Taps go to the
 * listener set through setButtoClickListener, with the tapped title and its zero-based index.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes
import unnamed.LayoutIds

/**
 * 列表行
 **/
class EnterpriseAppFeatureListItem : BaseLinearLayout {

    /**
     * The last list passed to setData. The click handlers read it at tap time, so each tap reports
     * an entry of this list.
     */
    private var items: List<String>? = null
    private var clickListener: OnItemClickListener? = null

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    fun setIsGrid(isGrid: Boolean) {

    }

    /**
     * Only empties the texts and leaves slot visibility to hideExtraItems and setData.
     */
    fun clearTitles() {
        findViewById<ConfigurableTextView>(IdRes.list_title_1).text = ""
        findViewById<ConfigurableTextView>(IdRes.list_title_2).text = ""
        findViewById<ConfigurableTextView>(IdRes.list_title_3).text = ""
    }

    /**
     * Resets the row to a single visible slot. Slot one is never hidden here, only slots two and
     * three.
     */
    fun hideExtraItems() {
        clearTitles()
        findViewById<LinearLayout>(IdRes.list_item_2).visibility = View.GONE
        findViewById<LinearLayout>(IdRes.list_item_3).visibility = View.GONE
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(LayoutIds.feature_list_item, this)
    }

    override fun initView() {
        super.initView()
        findViewById<ConfigurableTextView>(IdRes.list_title_1).setOnClickListener {
            if (items?.isEmpty() != true) clickListener?.onItemClick(items?.get(0), 0)
        }
        findViewById<ConfigurableTextView>(IdRes.list_title_2).setOnClickListener {
            // The size checks keep get() inside the list. For example, with two items a tap on
            // slot three is ignored.
            if ((items?.size ?: 0) > 1) clickListener?.onItemClick(items?.get(1), 1)
        }
        findViewById<ConfigurableTextView>(IdRes.list_title_3).setOnClickListener {
            if ((items?.size ?: 0) > 2) clickListener?.onItemClick(items?.get(2), 2)
        }
    }

    fun setData (data: List<String>?) {
        this.items = data
        // 先清空状态
        hideExtraItems()
        // A null list leaves the row cleared, with only the empty first slot visible.
        if (data == null) return
        // Sizes other than 1 to 3 match no branch, so an empty list or one with four entries
        // leaves the cleared row as it is. For example, size 2 fills titles one and two and shows
        // slot two.
        when (data.size) {
            1 -> {
                findViewById<ConfigurableTextView>(IdRes.list_title_1).text = data[0]
            }
            2 -> {
                findViewById<ConfigurableTextView>(IdRes.list_title_1).text = data[0]
                findViewById<ConfigurableTextView>(IdRes.list_title_2).text = data[1]
                findViewById<LinearLayout>(IdRes.list_item_2).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<ConfigurableTextView>(IdRes.list_title_1).text = data[0]
                findViewById<ConfigurableTextView>(IdRes.list_title_2).text = data[1]
                findViewById<ConfigurableTextView>(IdRes.list_title_3).text = data[2]
                findViewById<LinearLayout>(IdRes.list_item_2).visibility = View.VISIBLE
                findViewById<LinearLayout>(IdRes.list_item_3).visibility = View.VISIBLE
            }
        }
    }

    fun setButtoClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(title: String?, index: Int)
    }
}
