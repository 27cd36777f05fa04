/*
 * Binds the header above the template list: a draft tip and four entry buttons, each sending its
 * tap to a TemplateCellListener. Unlike the other cells here, this header has no diff id, and it
 * always hides the group entry tip.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.listener.TemplateCellListener
import com.tencent.wework.wedoc.tcntdoc2.collect.model.TemplateHeaderData
import unnamed.BaseCell
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class TemplateHeaderCell(data: TemplateHeaderData, private val listener: TemplateCellListener) : BaseCell<TemplateHeaderData>(data)
{
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_collect_template_header, parent, false)
        return CollectViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder)
    {
        val draftTv: TextView = viewHolder.getView(R.id.collect_draft_tip) as TextView
        // The tip shows only for a positive draft count outside a group: draftNum 2 with
        // isFromGroup false shows it, while the same count with isFromGroup true hides it, though
        // its text is still filled in.
        ViewUtil.setVisibleOrGone(draftTv, data.draftNum > 0 && !data.isFromGroup)
        if (data.draftNum > 0)
        {
            draftTv.text = WwUtil.formatString(R.string.wedoc_collect_draft_tip, data.draftNum)
        }
        // The draft listener is set even when the tip is hidden.
        draftTv.setOnClickListener {
            listener.onDraftClick(data)
        }

        viewHolder.getView<View>(R.id.btn_empty_collect).setOnClickListener {
            listener.onEmptyCollectClick()
        }
        viewHolder.getView<View>(R.id.btn_vote).setOnClickListener {
            listener.onVoteClick()
        }
        viewHolder.getView<View>(R.id.btn_word_chain).setOnClickListener {
            listener.onWordChainClick()
        }
        viewHolder.getView<View>(R.id.btn_my_template).setOnClickListener {
            listener.onMyTemplateClick()
        }
        ViewUtil.setVisibleOrGone(viewHolder.getView(R.id.group_entry_tip), false)
    }
}
