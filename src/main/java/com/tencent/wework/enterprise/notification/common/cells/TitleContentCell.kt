/*
 * Binds a notification entry's title, content and type label into a cell inflated from one layout.
 * onBindViewHolder fills each TextView it finds and skips any that is missing. When data.noTitle
 * is set, the title view is hidden and the content text is enlarged instead.
 */
package com.tencent.wework.enterprise.notification.common.cells

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.BaseCell
import unnamed.ResourceIds17
import unnamed.ViewCacheHolder
import unnamed.ViewIds10
import unnamed.setCopyEnabled
import unnamed.setEmojiText

open class TitleContentCell(info: ContentInfo) : BaseCell<ContentInfo>(info) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.cellTitleContent, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView
        // Title and content copy the same joined string. For example, title "A" and content "B"
        // copy as "A\nB". With noTitle set, the title is still set and still joined into that
        // string.
        view.findViewById<TextView>(ViewIds10.title)?.let {
            if (data.noTitle) {
                // 无标题类型
                it.visibility = View.GONE
            }
            //region ////////给title、content、type赋值//////////
            // title
            it.setEmojiText(data.title)
            //endregion
            //region /////////设置可复制//////////
            it.setCopyEnabled {
                // 设置长按可复制
                TextUtils.join("\n", arrayOf(data.title, data.content))
            }
            //endregion
        }
        view.findViewById<TextView>(ViewIds10.content)?.let {
            if (data.noTitle) {
                // 无标题类型调整 content 字号等
                it.textSize = 16f
                // Adds 10 pixels between lines with multiplier 1. The 16f above is in sp, the unit
                // TextView.setTextSize(float) uses.
                it.setLineSpacing(10f, 1f)
            }
            // content
            it.setEmojiText(data.content)
            //region /////////设置可复制//////////
            it.setCopyEnabled {
                // 设置长按可复制
                TextUtils.join("\n", arrayOf(data.title, data.content))
            }
            //endregion
        }
        view.findViewById<TextView>(ViewIds10.type)?.let {
            it.setEmojiText(data.typeStr)
        }
    }
}
