/*
 * Manages a list of text-input rows that starts with one fresh row and, in view mode, collapses
 * into a single read-only summary line built by formatSummary. Rows are made by createItem, which
 * binds the header title, and kept in dataList; the container mirrors dataList row by row only in
 * draft mode. addItem caps the list at 100 rows and remove refuses to drop the last remaining row,
 * each showing a toast instead. Display-mode changes toggle row editability and delete buttons,
 * then either rebuild the row views or redraw the summary.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.utils.resolveWwValue
import com.tencent.wework.customerservice.spam.utils.updateEditable
import unnamed.ValueCallback2

/**
 * 只读时没有分割线，收起成一行
 */
abstract class BaseListHeaderMessageTypeBlock<T>
    : BaseMessageTypeBlock,
        ValueCallback2<BaseListHeaderMessageTypeBlock.HeaderItemHolder<T>> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Holders in display order; the container shows their itemViews in draft mode and a summary of
     * their values in view mode.
     */
    val dataList = arrayListOf<HeaderItemHolder<T>>()

    private val container by lazy {
        BaseMessageTypeBlock.findListContainer(this)
    }

    init {
        // Runs during construction, so a new block holds exactly one row before any caller adds
        // data.
        initItems()
    }

    /**
     * Subclasses add their own binding but must call this so the title is set.
     */
    @CallSuper
    open fun bindItem(holder: HeaderItemHolder<T>, value: T) {
        holder.title.text = getHeaderTitle()
    }

    abstract fun newItemValue(): T

    abstract fun getItemHint(): String

    abstract fun getHeaderTitle(): String

    fun createItem(value: T): HeaderItemHolder<T> {
        val holder = HeaderItemHolder(context, this, value)
        bindItem(holder, value)
        return holder
    }

    fun initItems() {
        resetItems()
        // In modes other than draft and view, only the list is reset and no views are built.
        when (getDisplayMode2()) {
            StateChangeable.DisplayMode.DRAFT_MODE -> {
                refreshItemViews()
            }
            StateChangeable.DisplayMode.VIEW_MODE -> {
                showReadOnlySummary()
            }
            else -> {
            }
        }
    }

    abstract fun formatSummary(items: List<T>): String

    fun refreshItemViews() {
        // hide or show
        val hasHeaderAndDivider = createBodyOptions().visibleFlags != 0 && isRuleEnabled()
        dividerView.visibility = if (hasHeaderAndDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Clearing first keeps each itemView from being added while it still has a parent, which
        // addView rejects with an exception.
        container.removeAllViews()
        for (item in dataList) {
            container.addView(item.itemView)
        }
    }

    fun showReadOnlySummary() {
        // The summary replaces every row view, so the divider is hidden as well.
        dividerView.visibility = View.GONE
        container.removeAllViews()

        val viewStub = LayoutInflater.from(context)
                .inflate(unnamed.ResourceIds13.list_header_read_only, container, false)
        container.addView(viewStub, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = resolveWwValue(12)
        })

        container.findViewById<TextView>(unnamed.IdRes6.content_read_only_title).apply {
            // Summary text is built from the current values in dataList order.
            text = formatSummary(dataList.map { it.value }.toList())
        }
    }

    fun resetItems() {
        dataList.clear()

        // auto add one
        val holder = createItem(newItemValue())
        dataList.add(holder)
    }

    open fun clearItems() {
        container.removeAllViews()
        dataList.clear()
    }

    open fun addItem(data: HeaderItemHolder<T>) {
        // Holds the list to at most 100 rows: the hundred-and-first add only shows a toast and
        // changes nothing.
        if (dataList.size >= 100) {
            unnamed.ToastUtil2.show(WwUtil.getString(unnamed.StringRes8.max_items_tip), 0)
            return
        }

        dataList.add(data)

        // The holder is already in dataList here, so the view-mode summary includes it.
        when (getDisplayMode2()) {
            StateChangeable.DisplayMode.DRAFT_MODE -> {
                container.addView(data.itemView)
            }
            StateChangeable.DisplayMode.VIEW_MODE -> {
                showReadOnlySummary()
            }
            else -> {
            }
        }
    }

    /** A row's delete button hands the row over here. */
    override fun onValue(value: HeaderItemHolder<T>) {
        remove(value)
    }

    open fun remove(data: HeaderItemHolder<T>) {
        // The last row can't be removed; with one row left only a toast is shown.
        if (dataList.size <= 1) {
            unnamed.ToastUtil2.show(WwUtil.getString(unnamed.StringRes8.min_one_item_tip), 0)
            return
        }

        when (getDisplayMode2()) {
            StateChangeable.DisplayMode.DRAFT_MODE -> {
                container.removeView(data.itemView)
            }
            StateChangeable.DisplayMode.VIEW_MODE -> {
                showReadOnlySummary()
            }
            else -> {
            }
        }
        dataList.remove(data)
    }

    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        super.setDisplayMode2(mode)

        for (item in dataList) {
            // Rows are editable and deletable in every mode except view mode.
            item.textInput.updateEditable(mode != StateChangeable.DisplayMode.VIEW_MODE)
            item.deleteView.visibility = if (mode == StateChangeable.DisplayMode.VIEW_MODE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Re-applies the layout for the new mode after the rows themselves are updated.
        when (mode) {
            StateChangeable.DisplayMode.DRAFT_MODE -> {
                refreshItemViews()
            }
            StateChangeable.DisplayMode.VIEW_MODE -> {
                showReadOnlySummary()
            }
            else -> {
            }
        }
    }

    /**
     * Builds a new options object on each call.
     */
    override fun createBodyOptions(): BaseMessageTypeBlock.BodyOptions =
        object : BaseMessageTypeBlock.BodyOptions {

            // FLAG_ADD or FLAG_ADD_ICON: non-zero, so refreshItemViews shows the divider whenever
            // the rule is on.
            override val visibleFlags: Int
                get() = 12

            override fun title(): String {
                return super.title()
            }

            override val addTitle: String
                get() = getItemHint()

            // Each tap creates and binds a fresh row from newItemValue and sends it through
            // addItem, so the 100-row cap applies.
            override val addClickAction: (View) -> Unit
                get() = { _ ->
                    addItem(createItem(newItemValue()))
                }
        }

    class HeaderItemHolder<H>(context: android.content.Context,
                              listContainer: ValueCallback2<HeaderItemHolder<H>>,
                              val value: H) {

        /**
         * attachToRoot is false, so itemView is the inflated row itself and can be added to the
         * container directly.
         */
        val itemView = LayoutInflater.from(context).inflate(
                unnamed.ResourceIds13.list_header_item,
                LinearLayout(context), false)

        val title = itemView.findViewById<TextView>(unnamed.IdRes6.view_title)

        val textInput = itemView.findViewById<EditText>(unnamed.IdRes6.view_text_input)

        /**
         * Deleting goes through onValue on the owning block, which applies the one-row minimum.
         */
        val deleteView = itemView.findViewById<View>(unnamed.IdRes6.view_delete).apply {
            setOnClickListener {
                listContainer.onValue(this@HeaderItemHolder)
            }
        }
    }
}
