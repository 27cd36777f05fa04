/*
 * Renders the collapsible history-meeting row in the meeting home list and switches it between
 * collapsed, loading, expanded and empty looks. onBindViewHolder caches the row's child views in
 * fields and picks a look from the fragment's loaded and loading flags. updateExpanded and
 * showEmptyState reuse those cached views, so they only change anything after a bind. The
 * companion methods make the visibility, title and arrow-rotation changes, and a tap on the tip
 * area asks the fragment to load the history list.
 */
package com.tencent.wework.meeting.tencent_meeting.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingHomeListFragment

import unnamed.BaseCell
import unnamed.ItemViewHolder
import unnamed.LayoutRes
import unnamed.ListCellTypes
import unnamed.StringResources
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 历史会议列表
 */
class MeetingHomeHistoryCell(val fragment: MeetingHomeListFragment) :
    BaseCell<Any>(MeetingHomeListFragment.HISTORY_CELL_DATA) {

    /**
     * Holds fragment.isHistoryLoaded() as read at the last bind; areContentsTheSame compares
     * against it.
     */
    @JvmField
    var expanded = false

    @JvmField
    var titleView: TextView? = null
    @JvmField
    var photoView: PhotoImageView? = null
    @JvmField
    var detailView: View? = null
    @JvmField
    var progressBar: View? = null

    override fun getType(): Int {
        return ListCellTypes.historyCellId
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return inflateLayout(LayoutRes.meeting_home_history_cell, parent)
    }

    override fun getDiffMode(): DiffMode {
        return DiffMode.UNIQUE
    }

    /**
     * The cell's bound flag is compared with the loaded state as read now. Example: bound while
     * not loaded gives expanded false; once history loads, isHistoryLoaded is true, false != true,
     * so the cell is reported changed and gets rebound.
     */
    override fun areContentsTheSame(oldCell: BaseCell<*>?): Boolean {
        if (oldCell is MeetingHomeHistoryCell) {
            return expanded == oldCell.fragment.isHistoryLoaded()
        }
        return super.areContentsTheSame(oldCell)
    }

    override fun onBindViewHolder(holder: ItemViewHolder) {
        val itemView = holder.itemView

        titleView = itemView.findViewById<ConfigurableTextView>(ViewIds.history_meeting_title)
        photoView = itemView.findViewById<PhotoImageView>(ViewIds.history_meeting_arrow)
        detailView = itemView.findViewById<View>(ViewIds.history_meeting_detail)
        progressBar = itemView.findViewById<ProgressBar>(ViewIds.history_meeting_progress)

        // The progress bar is hidden first; only the loading branch shows it again.
        expanded = fragment.isHistoryLoaded()
        ViewUtil.setGone(progressBar)
        // In the collapsed look the title gets a 16dp right margin, and the arrow stays visible.
        // The empty look uses 4dp because the arrow is gone there.
        if (!expanded) {
            detailView?.visibility = View.GONE
            titleView?.text = WwUtil.getString(StringResources.history_meeting_title)
            photoView?.visibility = View.VISIBLE
            ViewUtil.setMarginRight(titleView, WwUtil.dip2px(16f))
        } else {
            // After a bind, a loaded row that is not loading goes straight to the empty look,
            // never to applyState's expanded non-loading branch.
            if (fragment.isHistoryLoading()) {
                applyState(true, true, titleView, photoView, detailView, progressBar)
            } else {
                showEmptyState()
            }
        }
        itemView.findViewById<RelativeLayout>(ViewIds.history_meeeting_tip).setOnThrottleClickListener {
            fragment.loadHistoryMeetingList()
        }
    }

    /**
     * The progress bar is looked up again from the current view holder; the other views come from
     * the fields cached at bind, which are null before the first bind.
     */
    fun updateExpanded(expand: Boolean, loading: Boolean) {
        val progressBar = viewHolder?.itemView?.findViewById<View>(ViewIds.history_meeting_progress)
        applyState(expand, loading, titleView, photoView, detailView, progressBar)
    }

    fun showEmptyState() {
        val progressBar = viewHolder?.itemView?.findViewById<View>(ViewIds.history_meeting_progress)
        applyEmptyState(titleView, photoView, detailView, progressBar)
    }

    companion object {
        /**
         * When expanded and loading, the spinner shows, the detail view becomes invisible and the
         * arrow is gone. When expanded and loaded, the arrow rotates to -90 degrees and the title
         * changes to the expanded text. When collapsed, the arrow rotates back to 0 degrees. Both
         * non-loading cases hide the spinner and the detail view.
         */
        fun applyState(expand: Boolean, loading: Boolean, titleView: TextView?, photoView: ImageView?, detailView: View?, progressBar: View?) {
            if (expand) {
                if (loading) {
                    ViewUtil.setVisible(progressBar)
                    // Invisible rather than gone, so the detail view keeps its layout space while
                    // the spinner shows.
                    ViewUtil.setInvisible(detailView)
                    ViewUtil.setGone(photoView)
                    titleView?.text = getStringRes(StringResources.history_meeting_title)
                } else {
                    ViewUtil.setGone(progressBar)
                    ViewUtil.setGone(detailView)
                    ViewUtil.setVisible(photoView)
                    titleView?.text = WwUtil.getString(StringResources.history_meeting_title_expanded)
                    photoView?.animate()?.rotation(-90f)
                }
            } else {
                ViewUtil.setGone(progressBar)
                ViewUtil.setGone(detailView)
                ViewUtil.setVisible(photoView)
                titleView?.text = WwUtil.getString(StringResources.history_meeting_title)
                photoView?.animate()?.rotation(0f)
            }
        }

        /**
         * JvmStatic lets Java call this as a static method; applyState has no such annotation and
         * must be reached through Companion from Java.
         */
        @JvmStatic
        fun applyEmptyState(titleView: TextView?, photoView: ImageView?, detailView: View?, progressBar: View?) {
            // The empty look shows the detail view, hides the arrow and narrows the title's right
            // margin to 4dp.
            detailView?.visibility = View.VISIBLE
            titleView?.text = WwUtil.getString(StringResources.history_meeting_title_empty)
            photoView?.visibility = View.GONE
            ViewUtil.setGone(progressBar)
            ViewUtil.setMarginRight(titleView, WwUtil.dip2px(4f))
        }
    }
}
