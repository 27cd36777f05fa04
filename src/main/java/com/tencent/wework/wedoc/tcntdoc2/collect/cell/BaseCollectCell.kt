/*
 * Binds one CollectData item to a list row and sends the row's taps to a CollectCellListener.
 * Binding runs in three passes on a CollectViewHolder: title and subtitle, then an optional
 * statistics block, then the send and copy buttons. The holder's view cache lasts across rebinds
 * of a recycled row, so each pass sets both content and visibility of the views it owns.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.listener.CollectCellListener
import com.tencent.wework.wedoc.tcntdoc2.collect.model.CollectData
import unnamed.BaseCell
import unnamed.DiffIdProvider
import unnamed.ResultCallback13
import unnamed.TimeFormatUtil
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class BaseCollectCell(data: CollectData, private val listener: CollectCellListener) : BaseCell<CollectData>(data), DiffIdProvider
{
    // The form id identifies the item across list updates, so two items with the same formId count
    // as the same row.
    override val diffId: String
        get() = data.formId

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_collect_base_cell, parent, false)
        return CollectViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder)
    {

        // Only holders built by createViewHolder are bound; any other holder leaves the row
        // untouched.
        if (viewHolder !is CollectViewHolder)
        {
            return
        }
        val holder: CollectViewHolder = viewHolder
        bindSummary(holder)

        bindStatistics(holder)

        bindButton(holder)

        // Reassigned on each bind, so a tap reports the item bound now, not an earlier one.
        viewHolder.itemView.setOnClickListener{
            listener.onCellClick(data)
        }
    }

    private fun bindSummary(viewHolder: CollectViewHolder)
    {
        val titleView: TextView = viewHolder.getViewOften(R.id.title)
        titleView.text = data.title
        // A resource id of 0 means no drawable for setCompoundDrawablesWithIntrinsicBounds, so the
        // repeat icon and the question mark (dark variant in dark mode) appear only when their
        // flags are set.
        val leftDrawable = if(data.isRepeat) R.drawable.doc_collect_repeat_icon else 0
        val rightDrawable =
            if (data.isOldData) {
                if(WwUtil.isDarkMode()) R.drawable.doc_collect_icon_questionmark_dark
                else R.drawable.doc_collect_icon_questionmark
            }
            else {
                0
            }
        titleView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, rightDrawable, 0)
        val labelView: TextView = viewHolder.getViewOften(R.id.state_label)
        // Finished wins over unfilled: a finished item shows the disabled finished label even if
        // never filled, and an open, filled item hides the label.
        if (data.isFinished)
        {
            labelView.text = WwUtil.getString(R.string.wedoc_collect_finished)
            labelView.isEnabled = false
            labelView.visibility = View.VISIBLE
        }
        else if(!data.isFilled){
            labelView.text = WwUtil.getString(R.string.wedoc_collect_state_unfilled)
            labelView.isEnabled = true
            labelView.visibility = View.VISIBLE
        }
        else
            labelView.visibility = View.GONE
        val creatorTv: TextView = viewHolder.getViewOften(R.id.sub_title_name)
        creatorTv.text = data.creatorName

        // Multiplying by 1000L makes the product a Long, e.g. 60 becomes 60000, so it cannot
        // overflow Int range.
        val timeStr = TimeFormatUtil.formatTime(data.createdTime * 1000L, false, false, true, true, 0)
        val timeTv: TextView = viewHolder.getViewOften(R.id.sub_title_time)
        timeTv.text = WwUtil.formatString(R.string.wedoc_collect_sub_title,"", timeStr)
        val groupTv: TextView = viewHolder.getViewOften(R.id.sub_title_group)
        ViewUtil.setVisibleOrGone(groupTv, data.showGroupName)
        if (data.showGroupName)
        {
            // Cleared first so a recycled row does not keep showing the previous item's group
            // while the callback is pending.
            groupTv.text = ""
            data.inflateGroupName(object : ResultCallback13<CharSequence>
            {
                override fun call(value: CharSequence?)
                {
                    // True for both null (null != false) and empty values, and either one hides
                    // the group label.
                    if (value?.isEmpty() != false)
                    {
                        groupTv.visibility = View.GONE
                    }
                    else
                    {
                        groupTv.text = WwUtil.formatString(R.string.wedoc_collect_sub_title_group, value)
                    }
                }
            });
        }
    }

    private fun bindStatistics(viewHolder: CollectViewHolder)
    {
        if (data.showStat)
        {
            // hasId checks the holder cache, not the layout: on first use the stub is looked up
            // and inflated, and its id stays cached, so later binds skip inflating a stub that has
            // left the hierarchy.
            if (!viewHolder.hasId(R.id.doc_collect_statistics_stub))
            {
                viewHolder.getViewOften<ViewStub>(R.id.doc_collect_statistics_stub).inflate()
            }
            val container: View = viewHolder.getViewOften(R.id.doc_collect_statistics_container)
            container.visibility = View.VISIBLE

            val filledContainer: View = viewHolder.getViewOften(R.id.collect_item_filled_container)
            //若群已解散，不显示已填数字
            ViewUtil.setVisibleOrGone(filledContainer, !data.groupDisbanded)
            if (!data.groupDisbanded)
            {
                val filledNumber: TextView = viewHolder.getViewOften(R.id.collect_item_filled_number)
                filledNumber.text = data.filledNum.toString()
                filledNumber.isEnabled = !data.isFinished
            }
            val filledLabel: TextView = viewHolder.getViewOften(R.id.collect_item_filled)
            // VOTE and WORD_CHAIN get their own column captions; every other type gets the generic
            // filled and unfilled captions.
            val filledLabelId: Int = when (data.type)
            {
                CollectData.Type.VOTE -> R.string.wedoc_collect_voted
                CollectData.Type.WORD_CHAIN -> R.string.wedoc_collect_involved
                else -> R.string.wedoc_collect_filled
            }
            filledLabel.text = WwUtil.getString(filledLabelId)
            val resultNum: TextView = viewHolder.getViewOften(R.id.collect_item_result_number)
            resultNum.text = data.resultNum.toString()
            resultNum.isEnabled = !data.isFinished
            val unfilledContainer: View = viewHolder.getViewOften(R.id.collect_item_unfilled_container)
            // Any nonzero totalNum shows the unfilled column and 0 hides it; its count is written
            // only when totalNum is positive.
            ViewUtil.setVisibleOrGone(unfilledContainer, data.totalNum != 0)
            if (data.totalNum > 0)
            {
                val unfilledNumber: TextView = viewHolder.getViewOften(R.id.collect_item_unfilled_number)
                unfilledNumber.text = data.unFilledNum.toString()

                unfilledNumber.isEnabled = !data.isFinished
                unfilledNumber.isSelected = true
            }
            val unfilledLabel: TextView = viewHolder.getViewOften(R.id.collect_item_unfilled)
            when (data.type)
            {
                CollectData.Type.VOTE -> unfilledLabel.text = WwUtil.getString(R.string.wedoc_collect_vote_undecided)
                CollectData.Type.WORD_CHAIN -> unfilledLabel.text = WwUtil.getString(R.string.wedoc_collect_not_involved)
                else -> unfilledLabel.text = WwUtil.getString(R.string.wedoc_collect_unfilled)
            }
        }
        else
        {
            // getViewInCache returns null when the stub was never inflated for this row, so the ?.
            // call then does nothing.
            viewHolder.getViewInCache<View>(R.id.doc_collect_statistics_container)?.visibility = View.GONE
        }
    }

    private fun bindButton(viewHolder: CollectViewHolder)
    {
        val sendBtn: ImageView = viewHolder.getViewOften(R.id.btn_send)
        val copyBtn: ImageView = viewHolder.getViewOften(R.id.btn_copy)
        if(WwUtil.isDarkMode()) {
            sendBtn.setImageResource(R.drawable.doc_collect_icon_send_dark_selector)
            copyBtn.setImageResource(R.drawable.doc_collect_icon_copy_dark_selector)
        }
        else
        {
            sendBtn.setImageResource(R.drawable.doc_collect_icon_send_selector)
            copyBtn.setImageResource(R.drawable.doc_collect_icon_copy_selector)
        }
        // Send needs chat display, the current group, an open item and non-old data; copy needs
        // only chat display and non-old data. For example, a finished item in the current group
        // with showChat shows copy but not send.
        val sendVisible = data.showChat && data.isCurrentGroup && !data.isFinished && !data.isOldData
        ViewUtil.setVisibleOrGone(sendBtn, sendVisible)
        val copyVisible = data.showChat && !data.isOldData
        ViewUtil.setVisibleOrGone(copyBtn, copyVisible)

        if(sendVisible){
            sendBtn.setOnClickListener{
                listener.onSendClick(data)
            }
        }
        if(copyVisible){
            copyBtn.setOnClickListener {
                listener.onCopyClick(data)
            }
        }
    }

    companion object
    {
        private const val TAG = "BaseCollectCell"
    }
}
