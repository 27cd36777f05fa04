/*
 * Shows a settings list panel with a title, a back button and a close button above a vertical
 * RecyclerView. Subclasses turn each Variant map into an item through onConvertItem and receive
 * the clicked item's param through onItemClick. updateAllItems loads the whole list at once, while
 * updateCheckedItems walks the current items and refreshes only the rows whose checked state
 * flipped. Section headers, option rows and switch rows each get their own view type. Option row
 * backgrounds are rebuilt on every bind from the row's place in its run, so that consecutive
 * options draw as one rounded block.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView
import com.tencent.wemeet.sdk.view.setVisible

import unnamed.ColorIds
import unnamed.CornerButtonDimens
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.SettingViewBinding

/**
 * 设置列表视图基类，带标题、返回按钮和关闭按钮
 */
abstract class BaseSettingView<ID> @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(ctx, attrs, style) {

    /**
     * String resource id for the accessibility pane title; any value of zero or below means no
     * title is set. It is read from the init block during construction, before subclass
     * initializers run.
     */
    open val rootViewAccessibilityPaneTitle: Int
        get() = 0

    /**
     * Receives the param of the bound item when an option row or a switch row is clicked.
     */
    abstract fun onItemClick(param: Variant)

    fun getLeftBackButton(): View {
        return binding.back
    }

    fun getRightCloseButton(): View {
        return binding.close
    }

    fun getTitleTextView(): TextView {
        return binding.settingTitle
    }

    /**
     * 从数据中解析Item
     */
    abstract fun onConvertItem(data: Variant.Map): ItemBase<ID>?


    /**
     * 更新所有选项
     */
    fun updateAllItems(list: Variant.List) {
        val items = ArrayList<ItemBase<ID>>()
        for (i in list) {
            // Each entry is read as a map and a copy is handed to the converter; entries for which
            // it returns null are dropped from the list.
            val item = onConvertItem(i.asMap().copy())
            if (item != null) {
                items.add(item)
            }
        }
        adapter.notifyDataSetChanged(items)
    }

    /**
     * 更新已选中的选项
     */
    fun updateCheckedItems(checkedId: ID?) {
        val settingAdapter = adapter
        val n = settingAdapter.itemCount
        // Only rows whose updateChecked reports a change are redrawn. For example, with options A
        // (checked) and B, calling updateCheckedItems(B's id) flips both, giving two
        // notifyItemChanged calls; section rows always return false.
        for (i in 0 until n) {
            val item = settingAdapter.getItem(i)
            if (item.updateChecked(checkedId)) {
                settingAdapter.notifyItemChanged(i)
            }
        }
    }

    interface ItemBase<ID> {
        val type: Int
        val title: String
        val param: Variant
        val isChecked: Boolean
        /**
         * Sets the checked state to whether this item's identifier equals checkedId, and returns
         * true only when that state changed.
         */
        fun updateChecked(checkedId: ID?): Boolean
    }

    /**
     * 可选的选项
     */
    data class ItemOption<ID>(
        override val title: String,
        override val param: Variant,
        private var checked: Boolean,
        private var identifier: ID? = null
    ) : ItemBase<ID> {

        override val type: Int
            get() = ITEM_TYPE_OPTION

        override val isChecked: Boolean
            get() = checked

        override fun updateChecked(checkedId: ID?): Boolean {
            // When identifier and checkedId are both null, isSame is true, so an item without an
            // identifier becomes checked if null is passed.
            val isSame = identifier == checkedId
            val chkChanged = checked != isSame
            checked = isSame
            return chkChanged
        }
    }

    /**
     * Switch row; it keeps the same checked rule as ItemOption but is shown with a separate view
     * type.
     */
    data class ItemCheckBox<ID>(
        override val title: String,
        override val param: Variant,
        private var checked: Boolean,
        private var identifier: ID? = null
    ) : ItemBase<ID> {

        override val type: Int
            get() = ITEM_TYPE_CHECKBOX

        override val isChecked: Boolean
            get() = checked

        override fun updateChecked(checkedId: ID?): Boolean {
            val isSame = identifier == checkedId
            val chkChanged = checked != isSame
            checked = isSame
            return chkChanged
        }
    }

    /**
     * 分区小标题
     */
    data class ItemSection<ID>(
        override val title: String,
        override val param: Variant
    ) : ItemBase<ID> {

        override val type: Int
            get() = ITEM_TYPE_SECTION

        override val isChecked: Boolean
            get() = false

        /**
         * Sections are never checked and never report a change, so updateCheckedItems skips
         * redrawing them.
         */
        override fun updateChecked(checkedId: ID?): Boolean {
            return false
        }
    }

    private val binding = SettingViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply {
        // Setting the item animator to null turns off RecyclerView item animations, so
        // notifyItemChanged redraws the row in place.
        this.settingList.itemAnimator = null
        this.settingList.adapter = SettingAdapterImpl()
        this.settingList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    init {
        initAccessibilityPaneTitle()
    }

    // 设置无障碍面板标题
    private fun initAccessibilityPaneTitle() {
        // accessibilityPaneTitle exists only from API 28 (P).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        // Only a positive id is resolved to a string and applied.
        rootViewAccessibilityPaneTitle.takeIf { i -> i > 0 }
            ?.let { id -> context.getString(id) }
            ?.also { title -> accessibilityPaneTitle = title }
    }

    inner class SettingAdapterImpl :
        MultiTypeBindableAdapter<ItemBase<ID>>() {
        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<ItemBase<ID>> {
            // Any unknown view type falls back to an option row. The switch row is built in code
            // rather than inflated from a layout.
            return when (viewType) {
                ITEM_TYPE_SECTION -> HolderSection(inflater.inflate(LayoutIds.settingSectionItem))
                ITEM_TYPE_CHECKBOX -> HolderCheckBox(WmSwitchView(context))
                else -> HolderOption(inflater.inflate(LayoutIds.settingOptionItem))
            }
        }

        override fun getItemViewType(position: Int): Int = getItem(position).type

        // 是否是第一个选项
        fun isFirstOption(pos: Int): Boolean {
            // An option starts a group when the row before it is not an option or does not exist.
            // In [Section, Option, Option, Section, Option], position 1 is first, position 2 is
            // last, and position 4 is both. Switch rows are not options, so they also split
            // groups.
            return isOption(getItem(pos)) && !isOption(getItemOrNull(pos - 1))
        }

        // 是否是最后一个选项
        fun isLastOption(pos: Int): Boolean {
            return isOption(getItem(pos)) && !isOption(getItemOrNull(pos + 1))
        }

        // 是否是章首
        fun isFirstSection(pos: Int): Boolean {
            // Only a section at position 0 counts; sections further down get a top margin.
            return pos == 0 && isSection(getItem(pos))
        }

        private fun getItemOrNull(pos: Int): ItemBase<ID>? =
            if (pos in 0 until itemCount) getItem(pos) else null

        private fun isOption(item: ItemBase<ID>?): Boolean =
            item?.type == ITEM_TYPE_OPTION

        private fun isSection(item: ItemBase<ID>?): Boolean =
            item?.type == ITEM_TYPE_SECTION
    }

    /**
     * The cast holds because the binding setup installs a SettingAdapterImpl on the list.
     */
    private val adapter: SettingAdapterImpl
        get() = binding.settingList.adapter as BaseSettingView<ID>.SettingAdapterImpl


    @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
    private fun createOptionDrawable(isFirst: Boolean, isLast: Boolean): Drawable {
        @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
        fun inflateBase(
            res: Resources,
            @ColorRes bgColorId: Int,
            topRoundSize: Float,
            bottomRoundSize: Float
        ): Drawable {
            // mutate() keeps the color and corner changes on this instance, so other rows using
            // the same base drawable are not affected.
            val drawable = res.getDrawable(
                DrawableRes.settingOptionBase,
                null
            ).mutate() as GradientDrawable
            drawable.setColor(
                ResourcesCompat.getColor(
                    res,
                    bgColorId,
                    null
                )
            )

            // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right
            // and bottom-left, so the first four values round the top and the last four round the
            // bottom.
            drawable.cornerRadii = floatArrayOf(
                topRoundSize, topRoundSize, topRoundSize, topRoundSize,
                bottomRoundSize, bottomRoundSize, bottomRoundSize, bottomRoundSize
            )

            return drawable
        }

        val roundSize = resources.getDimension(CornerButtonDimens.cornerRadius)
        val topRoundSize = if (isFirst) roundSize else 0F
        val bottomRoundSize = if (isLast) roundSize else 0F

        val sld = StateListDrawable()
        // The unpressed and pressed states are both built from the same color resource and the
        // same corners.
        sld.addState(
            intArrayOf(-android.R.attr.state_pressed),
            inflateBase(
                resources,
                ColorIds.settingItemBackground,
                topRoundSize,
                bottomRoundSize
            )
        )
        sld.addState(
            intArrayOf(android.R.attr.state_pressed),
            inflateBase(
                resources,
                ColorIds.settingItemBackground,
                topRoundSize,
                bottomRoundSize
            )
        )

        return if (isFirst && isLast) { // 圆角矩形
            sld
        } else { // 圆角矩形向上、下突出
            // The negative inset makes the background extend past the row's bounds on every edge
            // that is not rounded. A middle option gets this on both top and bottom, while a first
            // option gets it only at the bottom.
            val insetSize = -resources.getDimensionPixelSize(CornerButtonDimens.optionInset)
            val topInsetSize = if (isFirst) 0 else insetSize
            val bottomInsetSize = if (isLast) 0 else insetSize

            InsetDrawable(
                sld,
                0,
                topInsetSize,
                0,
                bottomInsetSize
            )
        }
    }

    @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
    inner class HolderOption(itemView: View) : BindableViewHolder<ItemBase<ID>>(itemView),
        View.OnClickListener {

        private var boundItem: ItemBase<ID>? = null

        override fun onBind(pos: Int, item: ItemBase<ID>) {
            val adapter = this@BaseSettingView.adapter
            val isFirst = adapter.isFirstOption(pos)
            val isLast = adapter.isLastOption(pos)
            boundItem = item

            // The background is rebuilt on every bind, because a recycled holder may move to a
            // different place within a group.
            itemView.background = createOptionDrawable(isFirst, isLast)
            itemView.setOnClickListener(this)

            val titleTv = itemView.findViewById<TextView>(ViewIds.itemTitle)
            val selectImg = itemView.findViewById<ImageView>(ViewIds.itemChecked)
            val divideLine = itemView.findViewById<View>(ViewIds.divider)

            titleTv.text = item.title

            selectImg.setVisible(item.isChecked)
            // The divider is hidden under the last option of a group.
            divideLine.setVisible(!isLast)
        }

        /**
         * Clicks that arrive before any bind find no boundItem and are ignored.
         */
        override fun onClick(v: View?) {
            val param = boundItem?.param
            if (param != null) {
                onItemClick(param)
            }
        }
    }

    @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
    inner class HolderCheckBox(itemView: View) : BindableViewHolder<ItemBase<ID>>(itemView),
        View.OnClickListener {

        private var boundItem: ItemBase<ID>? = null

        override fun onBind(pos: Int, item: ItemBase<ID>) {
            boundItem = item

            // Switch rows are always drawn as a standalone block, rounded at top and bottom with
            // no inset.
            itemView.background = createOptionDrawable(true, true)

            (itemView as WmSwitchView).apply {
                this.inVisibleTopDivider()
                this.inVisibleBottomDivider()
                // The holder listens on the switch's checkbox and forwards the bound item's param
                // to onItemClick.
                this.setCheckBoxClickListener(this@HolderCheckBox)
                this.setTitle(item.title)
                this.setCheck(item.isChecked)
            }
        }

        override fun onClick(v: View?) {
            val param = boundItem?.param
            if (param != null) {
                onItemClick(param)
            }
        }
    }

    inner class HolderSection(itemView: View) :
        BindableViewHolder<ItemBase<ID>>(itemView) {

        override fun onBind(pos: Int, item: ItemBase<ID>) {
            // The title's layout params must be MarginLayoutParams, or the cast throws.
            fun setMarginTop(view: View, marginTop: Int) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = marginTop
            }

            val adapter = this@BaseSettingView.adapter
            val isFirst = adapter.isFirstSection(pos)
            // A section at the very top gets no margin; every other section is pushed down by
            // sectionMarginTop.
            val margin =
                if (isFirst) 0 else itemView.resources.getDimensionPixelOffset(CornerButtonDimens.sectionMarginTop)

            val titleTv = itemView.findViewById<TextView>(ViewIds.sectionText)
            titleTv.text = item.title

            setMarginTop(titleTv, margin)
        }
    }

    companion object {
        /**
         * These values serve both as ItemBase.type and as the adapter's view types.
         */
        private const val ITEM_TYPE_SECTION = 0
        private const val ITEM_TYPE_OPTION = 1
        private const val ITEM_TYPE_CHECKBOX = 2
    }
}
