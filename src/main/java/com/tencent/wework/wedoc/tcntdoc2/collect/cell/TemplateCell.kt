/*
 * Renders one TemplateData as a fixed-size grid tile with a title and a cover, and reports taps to
 * a TemplateCellListener. The tile size is computed once from the screen width and set when the
 * holder is created. Each bind then sets the title, loads or clears the cover and sets the click
 * handler.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.uitest.RoundedFrameLayout
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.listener.TemplateCellListener
import com.tencent.wework.wedoc.tcntdoc2.collect.model.TemplateData
import unnamed.BaseCell
import unnamed.DiffIdProvider
import unnamed.MessageManager
import unnamed.ViewCacheHolder

class TemplateCell(data: TemplateData, private val listener: TemplateCellListener) : BaseCell<TemplateData>(data),
    DiffIdProvider
{
    override val diffId: String
        get() = data.docId

    companion object
    {
        // Two tiles per row with three gaps: e.g. a 1080 px screen and a 48 px dimen give (1080 -
        // 144) / 2 = 468 px wide and 468 / 1.3 = 360 px high. These values are computed once, when
        // the companion is first initialized.
        private val CELL_WIDTH = (WwUtil.getScreenWidth() - WwUtil.getDimensionPixelSize(R.dimen.dp16) * 3) / 2
        private val CELL_HEIGHT = (CELL_WIDTH / 1.3f).toInt()
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_collect_template_item, parent, false)
        val holder: ViewCacheHolder = CollectViewHolder(view)
        val wrap: FrameLayout = holder.getView(R.id.item_template_wrap) as RoundedFrameLayout
        wrap.layoutParams = FrameLayout.LayoutParams(CELL_WIDTH, CELL_HEIGHT)
        // The new FrameLayout.LayoutParams is a MarginLayoutParams, so this cast succeeds; the
        // params are set again after the margin changes so the view applies them.
        val params: ViewGroup.MarginLayoutParams = wrap.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = dpToPx(16)
        params.leftMargin = dpToPx(8)
        params.rightMargin = dpToPx(8)
        wrap.layoutParams = params
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder)
    {
        val name: TextView = viewHolder.getView(R.id.item_template_name) as TextView
        name.text = data.title
        if (data.coverUrl.isNotEmpty())
        {
            val msg = WwRichmessage.TcntDocumentMessage()
            msg.docThumbUrl = data.coverUrl.toByteArray(Charsets.UTF_8)
            MessageManager.getMsgApi()
                .setDocThumb(
                    viewHolder.getView(R.id.item_template_cover) as PhotoImageView,
                    msg
                )
            val thumb = viewHolder.getView(R.id.item_template_cover) as PhotoImageView
            thumb.alpha = if (WwUtil.isDarkMode()) 0.9f else 1f
        }
        else
        {
            // Clearing the image and resetting alpha stop a recycled tile from showing the
            // previous template's cover.
            val thumb = viewHolder.getView(R.id.item_template_cover) as PhotoImageView
            thumb.setImageDrawable(null)
            thumb.alpha = 1f
        }
        viewHolder.itemView.setOnClickListener {
            listener.onItemClick(data)
        }
    }
}
