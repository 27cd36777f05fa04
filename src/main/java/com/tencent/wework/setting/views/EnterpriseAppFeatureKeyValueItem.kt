/*
 * Shows up to four key/value pairs in four fixed slots and reports a tapped slot's pair and
 * position to one listener. setData stores the list, resets all eight text views to the
 * placeholder, fills as many slots as there are entries (at most four) and hides the rest.
 * initView wires each slot's tap to notifyItemClicked with a fixed index from 0 to 3. Taps read
 * the stored list, so a slot with no matching entry reports placeholders.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.StringUtil

class EnterpriseAppFeatureKeyValueItem : BaseLinearLayout {
    /**
     * This is the only receiver for slot taps. It is null until setButtoClickListener is called,
     * and until then taps are dropped.
     */
    private var buttonClickListener: ItemClickListener? = null;
    /**
     * Holds the list exactly as last passed to setData; assignment does not copy it. Taps read its
     * contents at click time, while the shown text reflects it only as of the last setData.
     */
    private var data: MutableList<Pair<String, String>>? = null
    /**
     * Placeholder shown in unfilled slots, and reported for both key and value when a tapped slot
     * has no entry.
     */
    private val emptyText = "- -"

    /**
     * Any value that StringUtil.isEmpty reports as empty becomes the placeholder, so a slot never
     * shows blank text. Other values pass through unchanged.
     */
    fun formatValue(value: String?): String? {
        return if (StringUtil.isEmpty(value)) {
            emptyText
        } else {
            value
        }
    }

    /**
     * Reports the raw pair at index, not the placeholder-substituted text shown in the slot. For
     * example, with two pairs stored, index 2 fails the check 2 > 2, so the listener gets ("- -",
     * "- -", 2).
     */
    fun notifyItemClicked(index: Int) {
        if (data != null && data!!.size > index) {
            buttonClickListener?.onItemClick(data!![index].first, data!![index].second, index)
        } else {
            buttonClickListener?.onItemClick(emptyText, emptyText, index)
        }
    }

    /**
     * Only text is reset here. The visibility of slots 2–4 is left to setData's size branches.
     */
    fun clearValueViews() {
        findViewById<TextView>(IdRes.item1KeyTv).text = emptyText
        findViewById<TextView>(IdRes.item1ValueTv).text = emptyText

        findViewById<TextView>(IdRes.item2KeyTv).text = emptyText
        findViewById<TextView>(IdRes.item2ValueTv).text = emptyText

        findViewById<TextView>(IdRes.item3KeyTv).text = emptyText
        findViewById<TextView>(IdRes.item3ValueTv).text = emptyText

        findViewById<TextView>(IdRes.item4KeyTv).text = emptyText
        findViewById<TextView>(IdRes.item4ValueTv).text = emptyText
    }

    /**
     * Each slot maps to a fixed index that must match the position setData fills it from: item1 to
     * 0 through item4 to 3.
     */
    override fun initView() {
        super.initView()
        findViewById<LinearLayout>(IdRes.item1).setOnClickListener {
            this@EnterpriseAppFeatureKeyValueItem.notifyItemClicked(0)
        }
        findViewById<LinearLayout>(IdRes.item2).setOnClickListener {
            this@EnterpriseAppFeatureKeyValueItem.notifyItemClicked(1)
        }
        findViewById<LinearLayout>(IdRes.item3).setOnClickListener {
            this@EnterpriseAppFeatureKeyValueItem.notifyItemClicked(2)
        }
        findViewById<LinearLayout>(IdRes.item4).setOnClickListener {
            this@EnterpriseAppFeatureKeyValueItem.notifyItemClicked(3)
        }

    }

    constructor(context: Context?) : super(context)
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(LayoutIds.enterprise_app_feature_keyvalue_item_view, this)
    }

    fun setButtoClickListener(listener: ItemClickListener) {
        buttonClickListener = listener
    }



    /**
     * Clearing first means a slot not filled below shows the placeholder instead of text left from
     * an earlier list.
     */
    fun setData(list: MutableList<Pair<String, String>>?) {
        data = list
        clearValueViews()
        // A null or empty list leaves placeholder text in every slot, and each slot's visibility
        // stays as the previous call set it.
        if (data == null || data!!.isEmpty()) {
            return
        }
        // Slot 1 is never hidden. Each branch fills the first n slots and marks slots 2–4 VISIBLE
        // or GONE to match n.
        if (data!!.size == 1) {
            findViewById<TextView>(IdRes.item1KeyTv).text = formatValue(data!![0].first)
            findViewById<TextView>(IdRes.item1ValueTv).text = formatValue(data!![0].second)

            findViewById<LinearLayout>(IdRes.item2).visibility = LinearLayout.GONE
            findViewById<LinearLayout>(IdRes.item3).visibility = LinearLayout.GONE
            findViewById<LinearLayout>(IdRes.item4).visibility = LinearLayout.GONE
        } else if (data!!.size == 2) {
            findViewById<TextView>(IdRes.item1KeyTv).text = formatValue(data!![0].first)
            findViewById<TextView>(IdRes.item1ValueTv).text = formatValue(data!![0].second)

            findViewById<LinearLayout>(IdRes.item2).visibility = LinearLayout.VISIBLE

            findViewById<TextView>(IdRes.item2KeyTv).text = formatValue(data!![1].first)
            findViewById<TextView>(IdRes.item2ValueTv).text = formatValue(data!![1].second)

            findViewById<LinearLayout>(IdRes.item3).visibility = LinearLayout.GONE
            findViewById<LinearLayout>(IdRes.item4).visibility = LinearLayout.GONE
        } else if (data!!.size == 3) {
            findViewById<TextView>(IdRes.item1KeyTv).text = formatValue(data!![0].first)
            findViewById<TextView>(IdRes.item1ValueTv).text = formatValue(data!![0].second)

            findViewById<LinearLayout>(IdRes.item2).visibility = LinearLayout.VISIBLE

            findViewById<TextView>(IdRes.item2KeyTv).text = formatValue(data!![1].first)
            findViewById<TextView>(IdRes.item2ValueTv).text = formatValue(data!![1].second)

            findViewById<LinearLayout>(IdRes.item3).visibility = LinearLayout.VISIBLE

            findViewById<TextView>(IdRes.item3KeyTv).text = formatValue(data!![2].first)
            findViewById<TextView>(IdRes.item3ValueTv).text = formatValue(data!![2].second)

            findViewById<LinearLayout>(IdRes.item4).visibility = LinearLayout.GONE
        } else {
            findViewById<TextView>(IdRes.item1KeyTv).text = formatValue(data!![0].first)
            findViewById<TextView>(IdRes.item1ValueTv).text = formatValue(data!![0].second)

            findViewById<LinearLayout>(IdRes.item2).visibility = LinearLayout.VISIBLE

            findViewById<TextView>(IdRes.item2KeyTv).text = formatValue(data!![1].first)
            findViewById<TextView>(IdRes.item2ValueTv).text = formatValue(data!![1].second)

            findViewById<LinearLayout>(IdRes.item3).visibility = LinearLayout.VISIBLE

            findViewById<TextView>(IdRes.item3KeyTv).text = formatValue(data!![2].first)
            findViewById<TextView>(IdRes.item3ValueTv).text = formatValue(data!![2].second)

            findViewById<LinearLayout>(IdRes.item4).visibility = LinearLayout.VISIBLE
            findViewById<TextView>(IdRes.item4KeyTv).text = formatValue(data!![3].first)
            findViewById<TextView>(IdRes.item4ValueTv).text = formatValue(data!![3].second)
        }
    }

    /**
     * first and second carry the tapped pair's key and value, and index is the slot position from
     * 0 to 3.
     */
    interface ItemClickListener {
        fun onItemClick(first: String?, second: String?, index: Int)
    }
}
