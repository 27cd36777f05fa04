/*
 * Builds a horizontal LinearLayout in code with an ImageView, a ConfigurableTextView and
 * optionally a secondary text view, then binds them to imageData, textData and subTextData. The
 * clickable flag, read at creation, decides whether the image or the text comes first. Each view
 * keeps its own start margin in either order: 16dp for the image and 10dp for the text. Binding
 * applies the data's gravity to the row and finds each child by tag, so the tag strings in both
 * methods must match. The class is open, so subclasses can override creation or binding.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.ImgTextCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

/**
 * 通用图片和文本控件类型
 * 支持次要文本控件
 */
open class CommonImgTextCell(data: ImgTextCellData)
    : BaseDataCell<ImgTextCellData>(data) {

    /**
     * The structure is fixed at creation from this cell's data. clickable picks image-first or
     * text-first order, and subTextData adds a third view. Binding finds all of them by tag.
     */
    override fun createItemView(parent: ViewGroup): View {
        // A full-width, wrap-height row. Children are laid out left to right in the order they are
        // added.
        val layout = LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }
        // 决定图片与文本的先后顺序
        if (data.clickable) {
            ImageView(parent.context).apply {
                tag = "imageView"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dpToPx(16)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.also {
                layout.addView(it)
            }
            ConfigurableTextView(parent.context).apply {
                tag = "textView"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dpToPx(10)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.also {
                layout.addView(it)
            }
        } else {
            ConfigurableTextView(parent.context).apply {
                tag = "textView"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dpToPx(10)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.also {
                layout.addView(it)
            }
            ImageView(parent.context).apply {
                tag = "imageView"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dpToPx(16)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.also {
                layout.addView(it)
            }
        }
        // 判断是否携带次要Text控件
        if (data.subTextData != null) {
            // The secondary text is always added last and has no start margin, only vertical
            // centering.
            ConfigurableTextView(parent.context).apply {
                tag = "subTextView"
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.also {
                layout.addView(it)
            }
        }

        return layout
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val layout = findItemView(viewHolder) as LinearLayout
        // Gravity is applied on every bind, so a recycled row takes the current data's alignment
        // for its children.
        layout.gravity = data.gravity

        // also hands data.imageData through unchanged while calling asLifecycleOwner(), so the
        // value observed is the field itself, with this cell as owner.
        layout.findViewWithTag<ImageView>("imageView").observeDataDefault(
            data.imageData.also { asLifecycleOwner() }, this
        )
        layout.findViewWithTag<ConfigurableTextView>("textView").observeDataDefault(
            data.textData.also { asLifecycleOwner() }, this
        )
        // The secondary view is looked up only when subTextData is non-null, the same condition
        // under which createItemView adds it.
        if (data.subTextData != null) {
            layout.findViewWithTag<ConfigurableTextView>("subTextView").observeDataDefault(
                data.subTextData.also { asLifecycleOwner() }, this
            )
        }
    }

}
