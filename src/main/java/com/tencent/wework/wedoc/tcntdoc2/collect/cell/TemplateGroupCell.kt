/*
 * Binds a GroupData section title above the template tiles, writing its content as the title text;
 * the same content string serves as the diff id.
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

class TemplateGroupCell(data: GroupData) : BaseCell<GroupData>(data), DiffIdProvider
{
    // Groups with equal content text are treated as the same row when diffing.
    override val diffId: String
        get() = data.content

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_collect_template_group_title, parent, false)
        return CollectViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder)
    {
        val titleTv: TextView = viewHolder.getView(R.id.group_title) as TextView
        titleTv.text = data.content
    }
}
