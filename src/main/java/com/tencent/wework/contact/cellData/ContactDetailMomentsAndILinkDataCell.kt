/*
 * Builds a row from an inflated layout with a title and a container. Binding observes the header
 * config into the title and posts a RefreshViewsTask, which empties the container and moves each
 * of the data's views into it in order.
 */
package com.tencent.wework.contact.cellData

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes9
import unnamed.ItemViewHolder2
import unnamed.LayoutRes11
import unnamed.observeDataDefault
import unnamed.ViewUtil

class ContactDetailMomentsAndILinkDataCell(data: ContactDetailMomentsAndILinkCellData) :
    BaseDataCell<ContactDetailMomentsAndILinkCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutRes11.contact_detail_moments_and_ilink_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        val itemView = viewHolder.itemView
        val containerView = itemView.findViewById<LinearLayout>(IdRes9.views_container)
        // Posting defers the moving of views until after this bind returns, when the item view's
        // message queue runs the task.
        itemView.post(RefreshViewsTask(containerView, this@ContactDetailMomentsAndILinkDataCell))

        val headerView = itemView.findViewById<ConfigurableTextView>(IdRes9.title_text)

        headerView.observeDataDefault(this@ContactDetailMomentsAndILinkDataCell.data.header, this)
    }

    class RefreshViewsTask(
        val containerView: LinearLayout,
        val cell: ContactDetailMomentsAndILinkDataCell
    ) : Runnable {

        override fun run() {
            // The task reads cell.data only when it runs, so it uses the views list held then, not
            // at posting time.
            val localViews = cell.data.views
            val viewCount = localViews?.size ?: 0

            if (localViews.isNullOrEmpty()) {
                containerView.removeAllViews()
                return
            }

            // Detaches earlier children of this container. A view still held by the container of
            // another row is taken out of that one just before it is added.
            containerView.removeAllViews()

            for (i in 0 until viewCount) {
                val localItemView = cell.data.views!![i]
                val localViewType = cell.data.viewType
                // Only view type 13 gives each view 13 dp padding above and below; a null or other
                // type leaves padding as it is.
                if (localViewType != null && localViewType == 13) {
                    ViewUtil.setPaddingIfChanged(localItemView, 0, WwUtil.dip2px(13.0f), 0, WwUtil.dip2px(13.0f))
                }

                // addView fails for a view that already has a parent, so the view is first
                // detached from wherever it sits.
                ViewUtil.removeFromParent(localItemView)
                containerView.addView(localItemView, i)

                // Each view after the first gets a 4 dp left margin, so three views get 0, 4 and 4
                // dp.
                if (i != 0) {
                    ViewUtil.setMarginLeft(localItemView, WwUtil.dip2px(4.0f))
                }
            }
        }
    }
}
