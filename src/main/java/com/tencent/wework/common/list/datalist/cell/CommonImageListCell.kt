/*
 * Renders a row with a left and a right text, two trailing images and a horizontal strip filled
 * with either photo images or email photo views. Binding attaches the four fixed views to their
 * observable data and posts a LayoutBindTask, so the strip is filled later, once widths can be
 * read. The task subtracts the outer widths of the fixed views from the content container's width,
 * then divides by one item's width to decide how many items fit. The items list takes precedence
 * over tags, and with neither the strip is emptied. For tags, existing children are reused by
 * index, rebound only when their stored tag differs, and surplus children are removed.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.CommonImageListCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MeetingFromEmailPhotoView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.AvatarCell
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault
import kotlin.math.min

class CommonImageListCell(
    dataList: CommonImageListCellData
): BaseDataCell<CommonImageListCellData>(dataList) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.cellImageListLayoutId, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        // Posting runs the task later on the view's message queue, so the width reads in run are
        // not taken during binding, before the row has been measured.
        itemView.post(LayoutBindTask(itemView, this, this))
        itemView.findViewById<ConfigurableTextView>(IdRes.tvLeftText)
            .observeDataDefault(data.leftText, this)
        itemView.findViewById<ConfigurableTextView>(IdRes.tvRightText)
            .observeDataDefault(data.rightText, this)
        itemView.findViewById<ImageView>(IdRes.ivRightImage)
            .observeDataDefault(data.rightImage, this)
        itemView.findViewById<ImageView>(IdRes.ivRightImage2)
            .observeDataDefault(data.endImage, this)
    }

    /**
     * Sums horizontal padding, horizontal margin and width, with null parts counted as 0 and a
     * null width defaulting to 30; for example, padding 4+4, margin 2+2 and width null give 42.
     */
    fun calcItemWidth(data: AvatarCell): Int {
        val paddingWidth: Int = (data.padding?.left ?: 0) + (data.padding?.right ?: 0)
        return paddingWidth + (data.margin?.left ?: 0) + (data.margin?.right ?: 0) + (data.width ?: 30)
    }

    /**
     * Unlike outerWidth, this also adds paddingLeft and paddingRight; margins count only when
     * layoutParams are MarginLayoutParams. For example, width 40, padding 2+2 and margins 4+4 give
     * 52.
     */
    fun totalWidthWithMargins(view: View): Int {
        return view.width +
                view.paddingLeft +
                view.paddingRight +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
    }

    /**
     * The url is kept as the view's tag so LayoutBindTask can later compare it and skip rebinding
     * an unchanged child.
     */
    fun createEmailPhotoView(url: String): MeetingFromEmailPhotoView {
        return MeetingFromEmailPhotoView(
            WwUtil.getContext()
        ).also {
            it.tag = url
            bindHeadOrText(it, url)
        }
    }

    fun bindHeadOrText(view: MeetingFromEmailPhotoView?, url: String) {
        if (url.isEmpty()) {
            view?.setHeadUrl("")
        } else if (url.startsWith("https://") || url.startsWith("http://")) {
            view?.setHeadUrl(url)
        } else {
            view?.setText(url)
        }
    }

    /**
     * Gives the width plus horizontal margins, without padding; a null view counts as 0, so a
     * missing view takes no space.
     */
    fun outerWidth(view: View?): Int {
        if (view == null) {
            return 0
        }
        return view.width + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
    }

    /**
     * onBindViewHolder passes the same cell as both cell and bindCell: cell supplies data and the
     * width helpers, and bindCell is the owner handed to observeDataDefault.
     */
    private class LayoutBindTask(
        private val itemView: View,
        private val cell: CommonImageListCell,
        private val bindCell: CommonImageListCell
    ): Runnable {

        override fun run() {
            // Free strip width: for example, content 600 minus left text 200 and right text 100
            // with both images at 0 gives 300. If the result is zero or negative, the count below
            // is at most 0 and no item is added.
            val width = itemView.findViewById<RelativeLayout>(IdRes.cellContent)
                .width -
                    cell.outerWidth(itemView.findViewById<ConfigurableTextView>(IdRes.tvLeftText)) -
                    cell.outerWidth(itemView.findViewById<ConfigurableTextView>(IdRes.tvRightText)) -
                    cell.outerWidth(itemView.findViewById<ImageView>(IdRes.ivRightImage)) -
                    cell.outerWidth(itemView.findViewById<ImageView>(IdRes.ivRightImage2))
            if (!cell.data.items.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                    .removeAllViews()
                // Only the first item's width is used for every item. Integer division floors the
                // result: 300 / 42 = 7, then it is capped at the list size.
                var showCount = width / cell.calcItemWidth(cell.data.items!![0])
                if (showCount > cell.data.items!!.size) {
                    showCount = cell.data.items!!.size
                }
                for (i in 0 until showCount) {
                    val imageViewData = cell.data.items!![i]
                    val photoImageView = PhotoImageView(itemView.context)
                    itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                        .addView(photoImageView, i)
                    photoImageView.observeDataDefault(imageViewData, bindCell)
                }
            } else if (!cell.data.tags.isNullOrEmpty()) {
                // A throwaway view is measured exactly at its own layoutParams size, so one tag
                // view's width is known before any is added. This reads tmp.layoutParams directly,
                // so it needs the view to carry layout params after construction.
                val tmp = MeetingFromEmailPhotoView(WwUtil.getContext())
                tmp.measure(
                    View.MeasureSpec.makeMeasureSpec(tmp.layoutParams.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(tmp.layoutParams.height, View.MeasureSpec.EXACTLY)
                )
                tmp.layout(0, 0, tmp.measuredWidth, tmp.measuredHeight)
                // For example, 300 / 52 = 5 fit, but with 3 tags showCount is 3.
                val showCount = min(
                    width / cell.totalWidthWithMargins(tmp),
                    cell.data.tags!!.size
                )
                for (i in 0 until showCount) {
                    val urlOrText = cell.data.tags!![i]
                    val existViewCount = itemView.findViewById<LinearLayout>(IdRes.contentLayout).childCount
                    // A child of another type (such as a PhotoImageView left by the items branch)
                    // is replaced in place. A matching child whose tag differs is rebound, and one
                    // with an equal tag is left as is.
                    if (i < existViewCount) {
                        val existView = itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                            .getChildAt(i) as? MeetingFromEmailPhotoView
                        if (existView == null) {
                            itemView.findViewById<LinearLayout>(IdRes.contentLayout).removeViewAt(i)
                            itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                                .addView(cell.createEmailPhotoView(urlOrText), i)
                        } else if (existView.tag != urlOrText) {
                            existView.tag = urlOrText
                            cell.bindHeadOrText(existView, urlOrText)
                        }
                    } else {
                        // Appending here lands at index i, because children 0 to i-1 already
                        // exist.
                        itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                            .addView(cell.createEmailPhotoView(urlOrText))
                    }
                }
                // 从末尾移除多余的子控件，避免移除时下标错位
                for (i in itemView.findViewById<LinearLayout>(IdRes.contentLayout).childCount - 1 downTo showCount) {
                    itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                        .removeViewAt(i)
                }
            } else {
                // With neither list, the strip is cleared so a recycled row shows no stale
                // children.
                itemView.findViewById<LinearLayout>(IdRes.contentLayout)
                    .removeAllViews()
            }
        }
    }
}
