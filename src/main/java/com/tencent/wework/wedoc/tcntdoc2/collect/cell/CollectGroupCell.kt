/*
 * Binds a GroupData title row for the collect list: the content becomes the title text, and
 * showSuffix shows or hides the suffix view on every bind.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.model.GroupData
import unnamed.BaseCell
import unnamed.DiffIdProvider
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class CollectGroupCell(data: GroupData) : BaseCell<GroupData>(data), DiffIdProvider
{
    // The content text is the diff id, so two groups with equal text count as the same row.
    override val diffId: String
        get() = data.content

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_collect_group_title, parent, false)
        return CollectViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder)
    {
        ViewUtil.setVisibleOrGone(viewHolder.getView(R.id.group_title_suffix), data.showSuffix)
        val titleTv: TextView = viewHolder.getView(R.id.group_title)
        titleTv.text = data.content
    }
}
