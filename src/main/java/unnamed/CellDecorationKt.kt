/*
 * Chainable extension helpers for list cells and Rects. Each sets one property on its receiver and
 * returns that same receiver, typed as the caller's own subtype T, so several calls can be strung
 * together while building a cell without casts.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil

fun <T : BaseCellData> T.noneDivider(): T {
    setNoDivider()
    return this@noneDivider
}

fun <T : BaseCellData> T.cellBackground(background: Drawable?): T {
    contentView.backgroundDrawable = background
    return this@cellBackground
}

fun <T : BaseCellData> T.cellBackground(backgroundColor: Int): T {
    contentView.bgColor = backgroundColor
    return this@cellBackground
}

// Chains the new decoration after an existing one instead of replacing it
fun <T : ListItem5> T.addDecoration(decoration: ItemDecorationCallback): T {
    // With no decoration set, the new one is stored alone; otherwise the old and new ones are
    // combined.
    val current = owner.styleOverride
    if (current == null) {
        owner.styleOverride = decoration
    } else {
        // The existing decoration is passed as the first argument and the new one as the second.
        owner.styleOverride = CompositeItemDecoration(current, decoration)
    }
    return this@addDecoration
}

fun <T : BaseCellData> T.onClick(onClickListener: View.OnClickListener): T {
    contentView.onClickListener = onClickListener
    return this@onClick
}

fun Rect.dp(left: Float, top: Float, right: Float, bottom: Float): Rect {
    // Each side is converted from dp to pixels before setting, and the Rect is changed in place,
    // so callers passing a shared Rect see it modified.
    this.set(WwUtil.dip2px(left), WwUtil.dip2px(top), WwUtil.dip2px(right), WwUtil.dip2px(bottom))
    return this@dp
}

fun Rect.dp(left: Int, top: Int, right: Int, bottom: Int): Rect {
    this.set(WwUtil.dip2px(left), WwUtil.dip2px(top), WwUtil.dip2px(right), WwUtil.dip2px(bottom))
    return this@dp
}
