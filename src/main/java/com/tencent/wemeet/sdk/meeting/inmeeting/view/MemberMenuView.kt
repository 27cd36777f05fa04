/*
 * Shows a two-level member action menu: the outer list holds groups, and each group's row is
 * itself a RecyclerView listing that group's items. setMenu hands the groups to the outer adapter.
 * Binding a group then hands that group's items to its own inner adapter. Each item row sets its
 * text, color, icon, red dot and opacity. Taps on enabled items go to onMenuItemClickListener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import unnamed.ColorIds2
import unnamed.CornerButtonDimens
import unnamed.DividerDecoration
import unnamed.LayoutIds7
import unnamed.ViewIds7

class MemberMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Every item with isThereRedDotLabel gets this same path, whatever its id.
         */
        private const val SET_CO_HOST_RED_DOT_PATH = "meeting://app.meeting.member.set_cohost"
    }

    /**
     * menu 是MenuView的数据
     *
     * Item表示具体的一个列表项
     * Group仅是负责描述Item组成和展示形态
     */
    data class MenuItem(
        val id: Int,
        val text: String,
        val textColor: Int? = null,
        @DrawableRes val iconResId: Int,
        val enabled: Boolean = true,
        val isThereRedDotLabel: Boolean = false
    )

    data class MenuGroup(val items: List<MenuItem>)

    data class Menu(val groups: List<MenuGroup>)

    /**
     * One MenuGroupViewHolder per MenuGroup, inflated from layout_item_menu_group.
     */
    private val mAdapter = BindableAdapter(
        { itemView -> MenuGroupViewHolder(itemView) },
        LayoutIds7.layout_item_menu_group
    )
    /**
     * Only taps on enabled items reach this listener. While it is null, taps still run the base
     * handling in onSingleTap but notify no one.
     */
    var onMenuItemClickListener: OnMenuItemClickListener? = null

    init {
        // Groups are stacked in a single vertical list.
        layoutManager = LinearLayoutManager(context)

        adapter = mAdapter

        val dividerDrawable = DividerDecoration.DividerBuilder(context)
            .p(CornerButtonDimens.menu_group_divider_size)
            .j(Color.TRANSPARENT)
            .build()
        addItemDecoration(dividerDrawable)
    }

    inner class MenuGroupViewHolder(itemView: View) : BindableViewHolder<MenuGroup>(itemView) {

        //  Group的外层是RecyclerView
        private val itemsRecyclerView: RecyclerView = itemView as RecyclerView
        /**
         * Each group holder keeps its own item adapter, which it reuses every time the holder is
         * rebound to another group.
         */
        private val adapter = BindableAdapter({ MenuItemViewHolder(it) }, LayoutIds7.layout_item_menu)

        init {
            itemsRecyclerView.adapter = adapter

            val dividerDrawable = DividerDecoration.DividerBuilder(itemsRecyclerView.context)
                .p(CornerButtonDimens.menu_item_divider_size)
                .j(Color.parseColor("#12FFFFFF"))
                .margin(
                    itemsRecyclerView.resources.getDimensionPixelSize(CornerButtonDimens.menu_item_divider_margin),
                    0
                )
                .build()
            itemsRecyclerView.addItemDecoration(dividerDrawable)
        }

        override fun onBind(pos: Int, item: MenuGroup) {
            // Replaces the whole inner list, so a recycled holder shows only the new group's
            // items.
            adapter.notifyDataSetChanged(item.items)
        }
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem)
    }

    inner class MenuItemViewHolder(itemView: View) : BindableViewHolder<MenuItem>(itemView) {

        override fun onBind(pos: Int, item: MenuItem) {
            val textView = itemView.findViewById<TextView>(ViewIds7.menu_item_text)
            val icon = itemView.findViewById<ImageView>(ViewIds7.menu_item_icon)
            val redDot = itemView.findViewById<CommonRedDotView>(ViewIds7.view_menu_item_red_dot)
            // Rows are recycled, so both branches set visibility and the path; otherwise a dot
            // from an earlier binding could stay on this row.
            if (item.isThereRedDotLabel) {
                redDot.visibility = View.VISIBLE
                redDot.setRedDotPath(SET_CO_HOST_RED_DOT_PATH)
            } else {
                redDot.visibility = View.GONE
                redDot.setRedDotPath("")
            }
            textView.text = item.text
            // A null textColor falls back to the shared menu_item_text_color resource.
            textView.setTextColor(
                item.textColor ?: this@MemberMenuView.context.getColorCompat(ColorIds2.menu_item_text_color)
            )
            // An iconResId of 0 is not a valid resource, so the image is cleared for it.
            if (item.iconResId != 0) {
                icon.setImageResource(item.iconResId)
            } else {
                icon.setImageDrawable(null)
            }
            // Disabled items are still drawn, at 30% opacity.
            itemView.alpha = if (item.enabled) 1.0f else .3f
        }

        override fun onSingleTap(pos: Int, item: MenuItem) {
            // Returning before super skips both the base tap handling and the listener for
            // disabled items.
            if (!item.enabled) {
                return
            }
            super.onSingleTap(pos, item)
            onMenuItemClickListener?.onMenuItemClick(item)
        }
    }

    fun setMenu(menu: Menu) {
        // 使用BindableAdapter更新
        mAdapter.notifyDataSetChanged(menu.groups)
    }
}
