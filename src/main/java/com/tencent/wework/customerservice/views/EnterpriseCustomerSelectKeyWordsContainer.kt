/*
 * Shows a horizontal strip: a header icon, then one text chip for each keyword returned by
 * CrmRoomService, then an add entry at the end. Construction inflates the layout, sets up the
 * RecyclerView with the shared adapter, and then calls populateItems. populateItems can be called
 * again later to rebuild the strip from fresh keywords. Taps on a chip or on the add entry go to
 * the single OnTextClickListener. That listener is read when the tap happens, so it can be set
 * after the view is built.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.AbstractItemList
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.ListItemAnimator
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewUtil

class EnterpriseCustomerSelectKeyWordsContainer :LinearLayout {
    /**
     * Stays null until setOnTextClickListener is called; because of the safe calls, taps made
     * before then do nothing.
     */
    private var listener: OnTextClickListener? = null
    /**
     * This one adapter instance is attached to the RecyclerView once, and every populateItems call
     * rebinds it.
     */
    private val adapter = AbstractItemList()
    /**
     * Cleared and refilled on each populateItems call, always in the order header, keywords, add
     * entry.
     */
    private val items = mutableListOf<ListItem3<*>>()

    /**
     * Receives the tapped keyword's text, or a plain notification when the add entry is tapped.
     */
    interface OnTextClickListener {
        fun onKeyWordClick(keyWord: String)
        fun onAddClick()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * The inflate must come first, because setupRecyclerView looks up recycler_view inside the
     * inflated layout. The adapter must be attached before populateItems binds data to it.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(
            ResourceIds.enterprise_customer_select_key_words_container, this, true
        )
        setupRecyclerView()
        populateItems()
    }

    /**
     * Each of the three blocks looks up the same recycler_view and sets one property on it.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(IdRes.recycler_view).apply {
            // The list scrolls horizontally and is not reversed, so the header sits at the left
            // end.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        findViewById<RecyclerView>(IdRes.recycler_view).apply {
            itemAnimator = ListItemAnimator()
        }
        findViewById<RecyclerView>(IdRes.recycler_view).apply {
            adapter = this@EnterpriseCustomerSelectKeyWordsContainer.adapter
        }
    }

    /**
     * Example: keywords ["a", "b"] give four items: header, a, b, add. An empty keyword list gives
     * only the header and the add entry. A keyword that appears twice produces two chips.
     */
    fun populateItems() {
        //获取此时获得的关键字
        val keyWords: List<String> = getKeyWordings()
        items.clear()
        // The header carries an empty string as data. It only draws an icon and has no click
        // handler.
        val headerView = object : ListItem3<String>("") {
            override fun bindViewHolder(holder: ItemViewHolder2?, item: ListItem3<*>?, previous: ListItem3<*>?, next: ListItem3<*>?) {
                // This cast relies on createViewHolder below having built a PhotoImageView for
                // this item.
                val image = holder?.itemView as PhotoImageView
                image.setImageResource(DrawableRes.key_words_header_icon)
            }

            override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
                val image = PhotoImageView(context)
                image.layoutParams = RecyclerView.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = WwUtil.x(10f)
                    rightMargin = WwUtil.x(4f)
                    topMargin = WwUtil.x(17f)
                }
                return ItemViewHolder2(image, viewType)
            }
        }
        items.add(headerView)

        for (s in keyWords) {
            // The keyword is passed both as the key shown on the chip and as the item value.
            items.add(KeywordItem(s, s))
        }

        // The add entry also carries an empty string. Its label, size and colour are set on every
        // bind.
        val addView = object : ListItem3<String>("") {
            override fun bindViewHolder(holder: ItemViewHolder2?, item: ListItem3<*>?, previous: ListItem3<*>?, next: ListItem3<*>?) {
                val addText: ConfigurableTextView = holder?.itemView as ConfigurableTextView
                addText.text = WwUtil.t1(StringRes.key_words_add_text)
                addText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                addText.setTextColor(WwUtil.V(ColorRes.key_words_add_text_color))

                addText.setOnClickListener {
                    listener?.onAddClick()
                }
            }

            override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
                val text = ConfigurableTextView(context)
                text.layoutParams = RecyclerView.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = WwUtil.x(15f)
                    rightMargin = WwUtil.x(15f)
                    topMargin = WwUtil.x(15f)
                }
                return ItemViewHolder2(text, viewType)

            }
        }
        items.add(addView)

        // notifyDataSetChanged redraws the whole list, because items was rebuilt rather than
        // edited in place.
        adapter.bindData(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Draws one keyword as a styled text chip. A tap reports the chip's current text.
     */
    inner class KeywordItem<K>(private val key: String, item: K) : ListItem3<String>(key) {
        override fun bindViewHolder(holder: ItemViewHolder2?, item: ListItem3<*>?, previous: ListItem3<*>?, next: ListItem3<*>?) {
            val textView = holder?.itemView as ConfigurableTextView
            textView.text = key
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
            textView.setTextColor(WwUtil.V(ColorRes.key_word_text_color))
            textView.background = WwUtil.j0(DrawableRes.key_word_item_bg)
            ViewUtil.setPaddingIfChanged(
                textView,
                WwUtil.x(10f),
                WwUtil.x(3f),
                WwUtil.x(10f),
                WwUtil.x(3f)
            )

            textView.setOnClickListener {
                // This reports the text shown on the chip, which bind set to key.
                listener?.onKeyWordClick(textView.text.toString())
            }
        }

        override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
            val text = ConfigurableTextView(context)
            text.layoutParams = RecyclerView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = WwUtil.x(6f)
                topMargin = WwUtil.x(13f)
            }
            return ItemViewHolder2(text, viewType)
        }
    }

    /**
     * Replaces any earlier listener, so only the most recent one receives taps.
     */
    fun setOnTextClickListener(l: OnTextClickListener) {
        listener = l
    }

    /**
     * Returns an empty list when the service returns no record or the record has a null
     * keywordList. Otherwise each entry is converted with toUtf8String, in the order the service
     * gives.
     */
    private fun getKeyWordings(): List<String> {
        val keyWords: List<String> =
            CrmRoomService.service.SyncGetSortedFilterKeywordRecord()?.let { filterKeywordList ->
                filterKeywordList.keywordList?.map { it.toUtf8String() }
            } ?: listOf()
        return keyWords
    }

}
