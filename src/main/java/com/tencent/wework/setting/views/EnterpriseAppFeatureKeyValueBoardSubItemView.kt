/*
 * A fixed board of four key-value slots that shows up to four entries and reports which slot was
 * tapped. setData stores the list, resets every slot to the "- -" placeholder, and then fills and
 * shows as many slots as there are entries, capped at four. Each value shows either as text or,
 * when its type is 1, as an image inside a wrapper. initView attaches a click handler to each slot
 * with index 0 to 3. notifyItemClick looks that index up in the stored list, so a click always
 * reports the data from the last setData.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.uitest.RoundedRelativeLayout
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.StringUtil3

class EnterpriseAppFeatureKeyValueBoardSubItemView : BaseLinearLayout {

    /**
     * Stays null until setButtoClickListener is called. Until then, slot clicks have no effect.
     */
    private var listener: ItemClickListener? = null

    /**
     * This is the list from the last setData, possibly longer than four. Clicks read entries from
     * it by slot index.
     */
    private var data: List<KeyValueData>? = null

    /**
     * Shown for empty keys and values. It is also reported for a click on a slot whose index has
     * no entry in the stored list.
     */
    private val emptyPlaceholder = "- -"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun notifyItemClick(index: Int) {
        val tmp = data
        // This covers a null list and any index at or past its size. For example, with a null
        // list, tapping slot 0 reports "- -", "- -", 0.
        if (tmp != null && tmp.size > index) {
            listener?.onItemClick(
                tmp[index].key,
                tmp[index].value,
                index
            )
        } else {
            listener?.onItemClick(
                emptyPlaceholder,
                emptyPlaceholder,
                index
            )
        }
    }

    /**
     * Resets only the texts and the image wrappers. Whether slots 2 to 4 are visible is left as
     * the last non-empty setData set it, and slot 1 is never hidden here.
     */
    private fun resetAllItems() {
        // 第一组
        findViewById<TextView>(IdRes2.item1KeyTv).setText(emptyPlaceholder)
        findViewById<TextView>(IdRes2.item1ValueTv).setText(emptyPlaceholder)
        findViewById<RoundedRelativeLayout>(IdRes2.item1ValueIconWarp).setVisibility(View.GONE)
         // 第二组
        findViewById<TextView>(IdRes2.item2KeyTv).setText(emptyPlaceholder)
        findViewById<TextView>(IdRes2.item2ValueTv).setText(emptyPlaceholder)
        findViewById<RoundedRelativeLayout>(IdRes2.item2ValueIconWarp).setVisibility(View.GONE)
         // 第三组
        findViewById<TextView>(IdRes2.item3KeyTv).setText(emptyPlaceholder)
        findViewById<TextView>(IdRes2.item3ValueTv).setText(emptyPlaceholder)
        findViewById<RoundedRelativeLayout>(IdRes2.item3ValueIconWarp).setVisibility(View.GONE)
         // 第四组
        findViewById<TextView>(IdRes2.item4KeyTv).setText(emptyPlaceholder)
        findViewById<TextView>(IdRes2.item4ValueTv).setText(emptyPlaceholder)
        findViewById<RoundedRelativeLayout>(IdRes2.item4ValueIconWarp).setVisibility(View.GONE)
    }

    private fun bindValueView(
        textView: TextView,
        photoView: PhotoImageView,
        wrapView: View,
        valueType: Int,
        value: String?
    ) {
        // Only type 1 is treated as an image, and every other type, including unknown ones, falls
        // back to text. The text view and the image wrapper are toggled in opposite directions, so
        // exactly one of them is visible afterwards.
        when (valueType) {
            // 1 表示内容为图片
            1 -> {
                textView.setVisibility(View.GONE)
                wrapView.setVisibility(View.VISIBLE)
                // The value is handed to the image view as its image source. Callers pass it
                // through textOrPlaceholder first, so an empty image value arrives here as "- -".
                photoView.setImage(value, null)
            }
            else -> {
                textView.setVisibility(View.VISIBLE)
                wrapView.setVisibility(View.GONE)
                textView.setText(value)
            }
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        // Inflating with this view as the root attaches the layout directly to it, so the
        // findViewById calls below search the inflated slots. A null inflater throws here.
        return inflater!!.inflate(LayoutIds5.key_value_board_sub_item_layout, this)
    }

    private fun textOrPlaceholder(text: String?): String? {
        // Emptiness is judged by StringUtil3.isEmpty, and only empty input is replaced.
        return if (StringUtil3.isEmpty(text)) emptyPlaceholder else text
    }

    fun setData(data: List<KeyValueData>?) {
        // The list is stored before the null and empty checks, so clearing the data also makes
        // later clicks report placeholders.
        this.data = data
        // Every slot is reset before any is filled, so values from a longer previous list cannot
        // remain in the texts or image wrappers.
        resetAllItems()
        val data = data ?: return
        // For a null or empty list, all four slots keep the placeholder text and their icons are
        // hidden.
        if (data.isEmpty()) {
            return
        }
        // The branch fills the first n slots and hides the rest. For example, with two entries,
        // slots 1 and 2 are filled and shown while slots 3 and 4 are hidden.
        when (data.size) {
            // With one entry, only slot 1 remains. Slot 1's container is not hidden in any branch,
            // so it is shown whenever this method returns here.
            1 -> {
                // 第一组
                findViewById<TextView>(IdRes2.item1KeyTv).setText(textOrPlaceholder(data[0].key))
                val tvValue1 = findViewById<TextView>(IdRes2.item1ValueTv)
                val picValue1 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item1ValueIcon)
                val picWarpValue1 = findViewById<RoundedRelativeLayout>(IdRes2.item1ValueIconWarp)
                bindValueView(tvValue1, picValue1, picWarpValue1, data[0].valueType, textOrPlaceholder(data[0].value))
                // 第二组
                findViewById<LinearLayout>(IdRes2.item2).setVisibility(View.GONE)
                 // 第三组
                findViewById<LinearLayout>(IdRes2.item3).setVisibility(View.GONE)
                 // 第四组
                findViewById<LinearLayout>(IdRes2.item4).setVisibility(View.GONE)
            }
            // With two entries, slot 2 is made visible again in case an earlier call with one
            // entry hid it.
            2 -> {
                // 第一组
                findViewById<TextView>(IdRes2.item1KeyTv).setText(textOrPlaceholder(data[0].key))
                val tvValue1 = findViewById<TextView>(IdRes2.item1ValueTv)
                val picValue1 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item1ValueIcon)
                val picWarpValue1 = findViewById<RoundedRelativeLayout>(IdRes2.item1ValueIconWarp)
                bindValueView(tvValue1, picValue1, picWarpValue1, data[0].valueType, textOrPlaceholder(data[0].value))
                // 第二组
                findViewById<LinearLayout>(IdRes2.item2).setVisibility(View.VISIBLE)
                findViewById<TextView>(IdRes2.item2KeyTv).setText(textOrPlaceholder(data[1].key))
                val tvValue2 = findViewById<TextView>(IdRes2.item2ValueTv)
                val picValue2 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item2ValueIcon)
                val picWarpValue2 = findViewById<RoundedRelativeLayout>(IdRes2.item2ValueIconWarp)
                bindValueView(tvValue2, picValue2, picWarpValue2, data[1].valueType, textOrPlaceholder(data[1].value))
                 // 第三组
                findViewById<LinearLayout>(IdRes2.item3).setVisibility(View.GONE)
                 // 第四组
                findViewById<LinearLayout>(IdRes2.item4).setVisibility(View.GONE)
            }
            // With three entries, slots 1 to 3 are filled and shown, and only slot 4 is hidden.
            3 -> {
                 // 第一组
                findViewById<TextView>(IdRes2.item1KeyTv).setText(textOrPlaceholder(data[0].key))
                val tvValue1 = findViewById<TextView>(IdRes2.item1ValueTv)
                val picValue1 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item1ValueIcon)
                val picWarpValue1 = findViewById<RoundedRelativeLayout>(IdRes2.item1ValueIconWarp)
                bindValueView(tvValue1, picValue1, picWarpValue1, data[0].valueType, textOrPlaceholder(data[0].value))
                 // 第二组
                findViewById<LinearLayout>(IdRes2.item2).setVisibility(View.VISIBLE)
                findViewById<TextView>(IdRes2.item2KeyTv).setText(textOrPlaceholder(data[1].key))
                val tvValue2 = findViewById<TextView>(IdRes2.item2ValueTv)
                val picValue2 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item2ValueIcon)
                val picWarpValue2 = findViewById<RoundedRelativeLayout>(IdRes2.item2ValueIconWarp)
                bindValueView(tvValue2, picValue2, picWarpValue2, data[1].valueType, textOrPlaceholder(data[1].value))
                 // 第三组
                findViewById<LinearLayout>(IdRes2.item3).setVisibility(View.VISIBLE)
                findViewById<TextView>(IdRes2.item3KeyTv).setText(textOrPlaceholder(data[2].key))
                val tvValue3 = findViewById<TextView>(IdRes2.item3ValueTv)
                val picValue3 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item3ValueIcon)
                val picWarpValue3 = findViewById<RoundedRelativeLayout>(IdRes2.item3ValueIconWarp)
                bindValueView(tvValue3, picValue3, picWarpValue3, data[2].valueType, textOrPlaceholder(data[2].value))
                 // 第四组
                findViewById<LinearLayout>(IdRes2.item4).setVisibility(View.GONE)
            }
            else -> {
                // 第一组
                findViewById<TextView>(IdRes2.item1KeyTv).setText(textOrPlaceholder(data[0].key))
                // This branch handles four or more entries. Only data[0] to data[3] are shown. For
                // example, with six entries, entries 5 and 6 are stored but never displayed or
                // clickable.
                val tvValue1 = findViewById<TextView>(IdRes2.item1ValueTv)
                val picValue1 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item1ValueIcon)
                val picWarpValue1 = findViewById<RoundedRelativeLayout>(IdRes2.item1ValueIconWarp)
                bindValueView(tvValue1, picValue1, picWarpValue1, data[0].valueType, textOrPlaceholder(data[0].value))
                 // 第二组
                findViewById<LinearLayout>(IdRes2.item2).setVisibility(View.VISIBLE)
                findViewById<TextView>(IdRes2.item2KeyTv).setText(textOrPlaceholder(data[1].key))
                val tvValue2 = findViewById<TextView>(IdRes2.item2ValueTv)
                val picValue2 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item2ValueIcon)
                val picWarpValue2 = findViewById<RoundedRelativeLayout>(IdRes2.item2ValueIconWarp)
                bindValueView(tvValue2, picValue2, picWarpValue2, data[1].valueType, textOrPlaceholder(data[1].value))
                 // 第三组
                findViewById<LinearLayout>(IdRes2.item3).setVisibility(View.VISIBLE)
                findViewById<TextView>(IdRes2.item3KeyTv).setText(textOrPlaceholder(data[2].key))
                val tvValue3 = findViewById<TextView>(IdRes2.item3ValueTv)
                val picValue3 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item3ValueIcon)
                val picWarpValue3 = findViewById<RoundedRelativeLayout>(IdRes2.item3ValueIconWarp)
                bindValueView(tvValue3, picValue3, picWarpValue3, data[2].valueType, textOrPlaceholder(data[2].value))
                 // 第四组
                findViewById<LinearLayout>(IdRes2.item4).setVisibility(View.VISIBLE)
                // Slot 4 is filled only in this branch, since every smaller list hides it.
                findViewById<TextView>(IdRes2.item4KeyTv).setText(textOrPlaceholder(data[3].key))
                val tvValue4 = findViewById<TextView>(IdRes2.item4ValueTv)
                val picValue4 = findViewById<com.tencent.wework.common.views.PhotoImageView>(IdRes2.item4ValueIcon)
                val picWarpValue4 = findViewById<RoundedRelativeLayout>(IdRes2.item4ValueIconWarp)
                bindValueView(tvValue4, picValue4, picWarpValue4, data[3].valueType, textOrPlaceholder(data[3].value))
            }
        }
    }

    /**
     * Each slot passes its own fixed index, 0 to 3, matching the list positions that setData uses
     * to fill it.
     */
    override fun initView() {
        super.initView()
        findViewById<LinearLayout>(IdRes2.item1).setOnClickListener {
            notifyItemClick(0)
        }
        findViewById<LinearLayout>(IdRes2.item2).setOnClickListener {
            notifyItemClick(1)
        }
        findViewById<LinearLayout>(IdRes2.item3).setOnClickListener {
            notifyItemClick(2)
        }
        findViewById<LinearLayout>(IdRes2.item4).setOnClickListener {
            notifyItemClick(3)
        }
    }

    /**
     * This replaces any earlier listener, so only one listener receives clicks at a time.
     */
    fun setButtoClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ItemClickListener {
        /**
         * key and value are either the entry's own strings or the placeholder. index is the tapped
         * slot, from 0 to 3.
         */
        fun onItemClick(key: String?, value: String?, index: Int)

    }

    /**
     * key and value are non-null, but they can be empty, in which case they are displayed as "-
     * -". A valueType of 1 shows value as an image, and any other valueType shows it as text.
     */
    data class KeyValueData(
        // 行标题
        val key: String,
        // 行内容
        val value: String,
        // 内容类型
        val valueType: Int
    )


}
