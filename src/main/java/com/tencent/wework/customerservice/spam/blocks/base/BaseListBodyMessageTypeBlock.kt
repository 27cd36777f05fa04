/*
 * Builds a list block whose rows enter through addData, which creates a row holder, lets the
 * subclass bind it, then appends it to both the list container and bodyDataList. Each row's delete
 * button calls back into remove, so the row's view and its list entry leave together. After every
 * add, remove or clear, refreshDividers shows the divider under every row but the last.
 * setDisplayMode2 and bindBodyView switch the delete buttons, add row, body container and upper
 * divider between view mode and the other modes.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.utils.enablePressed
import com.tencent.wework.customerservice.spam.utils.resolveWwValue
import unnamed.ItemRemover as ValueCallback2
import unnamed.setGone
import unnamed.setVisible

/**
 * 带有分割线、标题、添加、删除按钮以及区块框体的列表
 */
abstract class BaseListBodyMessageTypeBlock<T>
    : BaseMessageTypeBlock,
        ValueCallback2<BaseListBodyMessageTypeBlock.BodyItemHolder<T>> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Looked up on first use rather than at construction; add, remove and clear all go through it.
     */
    private val container by lazy {
        findListContainer(this)
    }

    /**
     * Kept in the same order as the container's child views, since refreshDividers treats the last
     * entry as the bottom row.
     */
    val bodyDataList = arrayListOf<BodyItemHolder<T>>()

    abstract fun onInfoClick(view: View)

    /**
     * Empties both the views and the holder list so the two stay in step.
     */
    open fun clearItems() {
        container.removeAllViews()
        bodyDataList.clear()
        refreshDividers()
    }

    fun addData(data: T) {
        // Binding happens before addItem, so the row's content is set before it is attached and
        // the dividers are recounted.
        val holder = BodyItemHolder(context, this, data)
        bindItem(holder, data)
        addItem(holder)
    }

    open fun addItem(data: BodyItemHolder<T>) {
        // add item
        bodyDataList.add(data)
        container.addView(data.itemView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            // Size is read after the add, so only a row added to an empty list gets the 12 top
            // margin; for example the second row sees size 2 and gets 0.
            topMargin = if (bodyDataList.size == 1) {
                // 第一条需要增加上边距
                resolveWwValue(12)
            } else {
                0
            }
        })

        refreshDividers()
    }

    abstract fun bindItem(holder: BodyItemHolder<T>, item: T)

    /**
     * Reached from a row's delete button; removes the view, drops the holder and re-evaluates
     * which row is last.
     */
    override fun remove(data: BodyItemHolder<T>) {
        container.removeView(data.itemView)
        bodyDataList.remove(data)
        refreshDividers()
    }

    fun refreshDividers() {
        // Every divider is shown first so a row that used to be last gets its divider back; with
        // three rows, rows one and two show it and row three hides it.
        for (item in bodyDataList) {
            item.divider.setVisible()
        }

        // On an empty list lastOrNull gives null and nothing is hidden.
        bodyDataList.lastOrNull()?.divider?.setGone()
    }

    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        super.setDisplayMode2(mode)

        // Delete buttons are hidden only in view mode.
        for (item in bodyDataList) {
            item.deleteView.visibility =
                    if (mode == StateChangeable.DisplayMode.VIEW_MODE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
        }
        // header and divider
        var hasHeadAndDivider =
                (if (mode == StateChangeable.DisplayMode.VIEW_MODE) {
                    bodyDataList.isNotEmpty()
                } else {
                    true
                }) && isSwitchChecked()
        // body container
        findViewById<View>(unnamed.IdRes6.container_body).visibility =
                if (hasHeadAndDivider) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        // add row
        findViewById<View>(unnamed.IdRes6.view_add_item).visibility =
                if (mode == StateChangeable.DisplayMode.VIEW_MODE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        // divider above
        dividerView.visibility = if (hasHeadAndDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun configureBodyStub(root: View) {
        root.findViewById<ViewStub>(unnamed.IdRes6.body_view_stub).apply {
            setLayoutResource(unnamed.ResourceIds13.list_body_container)
            visibility = View.VISIBLE
        }
    }

    override fun bindBodyView(root: View, displayMode: StateChangeable.DisplayMode) {
        // A zero visibleFlags returns before the divider, title, add row or info view are touched.
        val options = createBodyOptions()
        val flags = options.visibleFlags
        if (flags == 0) {
            return
        }

        root.findViewById<View>(unnamed.IdRes6.divider_view).visibility = View.VISIBLE

        root.findViewById<TextView>(unnamed.IdRes6.block_title).apply {
            text = options.title()
        }

        root.findViewById<View>(unnamed.IdRes6.view_add_item).apply {
            this.enablePressed()
            this.visibility = if (displayMode == StateChangeable.DisplayMode.VIEW_MODE) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val addClickAction = options.addClickAction
            // A null addClickAction clears any earlier listener instead of installing one.
            this.setOnClickListener(addClickAction?.let { View.OnClickListener(it) })

        }

        root.findViewById<View>(unnamed.IdRes6.info_view).apply {
            this.enablePressed()
            setOnClickListener {
                onInfoClick(it)
            }
        }
    }
    /**
     * item holder
     */
    class BodyItemHolder<H>(context: android.content.Context, container: ValueCallback2<BodyItemHolder<H>>, val value: H) {

        /**
         * With attachToRoot true, inflate returns the new LinearLayout wrapping the row, so
         * itemView is that wrapper and not the row layout itself.
         */
        val itemView = LayoutInflater.from(context).inflate(
                unnamed.ResourceIds13.list_body_item,
                LinearLayout(context),
                true)

        val title = itemView.findViewById<TextView>(unnamed.IdRes6.view_title).apply {
            setText("")
        }

        val icon = itemView.findViewById<PhotoImageView>(unnamed.IdRes6.view_icon)

        val deleteView = itemView.findViewById<View>(unnamed.IdRes6.view_delete).apply {
            setOnClickListener {
                container.remove(this@BodyItemHolder)
            }
        }

        /**
         * Visible by default; refreshDividers hides it once this row is last.
         */
        val divider = itemView.findViewById<View>(unnamed.IdRes6.view_item_divider).apply {
            this.setVisible()
        }
    }
}
