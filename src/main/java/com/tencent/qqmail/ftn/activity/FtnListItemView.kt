/*
 * List row for a cloud-drive file. Its four child views are found lazily on first access through a
 * per-instance id cache, and position holds the row's index, starting at -1 until set.
 */
package com.tencent.qqmail.ftn.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qqmail.view.QMListItemView

import unnamed.IdRes12

class FtnListItemView(
    context: Context?,
    attrs: AttributeSet?
) : QMListItemView(context, attrs) {

    /**
     * Created on the first lookup, not in the constructor.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 云盘文件名称。
     */
    val fileName: TextView by lazy { findCachedView(IdRes12.ftnFileName) as TextView }

    /**
     * 云盘文件大小。
     */
    val fileSize: TextView by lazy { findCachedView(IdRes12.ftnFileSize) as TextView }

    /**
     * 云盘文件过期时间
     */
    val expiretime: TextView by lazy { findCachedView(IdRes12.ftnExpireTime) as TextView }

    /**
     * 云盘文件缩略图
     */
    val thumbnail: ImageView by lazy { findCachedView(IdRes12.ftnThumbnail) as ImageView }

    /**
     * 云盘文件角标
     */
    var position: Int = -1

    private fun findCachedView(id: Int): View? {
        // On a miss, findViewById is called and its result, even null, is stored. A null entry
        // still counts as a miss, so that id is looked up again next time.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
