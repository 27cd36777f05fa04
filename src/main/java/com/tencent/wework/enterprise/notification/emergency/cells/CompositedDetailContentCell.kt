/*
 * Renders one list cell of composite detail content: a title, a body, a row of attachment photos,
 * and a footer. Factory.create applies a DSL block to a fresh CompositedDetailContent and wraps it
 * in a cell. Binding looks up each view by id and skips any the layout lacks. isDataEquals
 * compares only detailInfo.
 */
package com.tencent.wework.enterprise.notification.emergency.cells

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.enterprise.notification.common.cells.AttachInfo
import com.tencent.wework.enterprise.notification.common.cells.ListPhotoViewHolder

import unnamed.BaseCell
import unnamed.CompositedDetailContent
import unnamed.LayoutIds
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.setCopyEnabled
import unnamed.setEmojiText

class CompositedDetailContentCell(info: CompositedDetailContent) : BaseCell<CompositedDetailContent>(info) {
    companion object Factory {
        /**
         * The content object is built and configured by the block before the cell is constructed
         * around it.
         */
        inline fun create(dsl: CompositedDetailContent.() -> Unit): CompositedDetailContentCell {
            return CompositedDetailContentCell(CompositedDetailContent().apply(dsl))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutIds.compositedDetailContentCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.also { itemView ->
            itemView.findViewById<TextView>(ViewIds.detailTitle)?.also { v ->
                v.setEmojiText(data.detailInfo.title)
                // Copying from either the title or the content yields both, joined by a newline.
                // For example, title "A" and content "B" copy as "A\nB".
                v.setCopyEnabled { TextUtils.join("\n", arrayOf(data.detailInfo.title, data.detailInfo.content)) }
            }
            itemView.findViewById<TextView>(ViewIds.detailContent)?.also { v ->
                v.setEmojiText(data.detailInfo.content)
                v.setCopyEnabled { TextUtils.join("\n", arrayOf(data.detailInfo.title, data.detailInfo.content)) }
            }
            itemView.findViewById<LinearLayout>(ViewIds.attachmentContainer)?.also { imageLayout ->
                imageLayout.removeAllViews()
                val handlers = mutableListOf<Pair<ListPhotoViewHolder, AttachInfo>>()
                for (info in data.attachments) {
                    // Inflated with attachToRoot false and then added explicitly, so the parent's
                    // layout params apply.
                    val imageView = LayoutInflater.from(itemView.context)
                        .inflate(LayoutIds.listPhotoItem, imageLayout, false)
                    imageLayout.addView(imageView)
                    handlers.add(ListPhotoViewHolder(imageView) to info)
                }
                // Each photo holder is bound only after all the attachment views are in the
                // container.
                handlers.forEach {
                    it.first.bind(it.second)
                }
            }
            itemView.findViewById<TextView>(ViewIds.detailFooter)?.also { v ->
                v.setEmojiText(data.detailInfo.footer)
            }
        }
    }

    override fun isDataEquals(b: Any?): Boolean {
        return if (b is CompositedDetailContent) {
            // Only detailInfo is compared, so two contents that differ just in attachments count
            // as equal. Other types fall back to the base check.
            return data.detailInfo == b.detailInfo
        } else {
            super.isDataEquals(b)
        }
    }
}
