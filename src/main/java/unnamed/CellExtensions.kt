/*
 * Helpers for list cells and text views. ripple gives a cell a touch-feedback background and
 * returns the same cell for chaining. setTextStyle applies a text appearance and keeps the style's
 * size on ConfigurableTextView. toCell looks up a cell for cell data through CommonCellDataMap.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.widget.TextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.CommonCellDataMap
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.ConfigurableTextView

/**
 * 在单元格上绘制涟漪，通常用于点击反馈
 *
 * @param color 涟漪颜色
 * @param drawable 尝试绘制的Drawable
 * @param maskColor RippleDrawable mask
 */
fun <T : BaseCellData> T.ripple(
    color: Int = getColorRes(R.color.bga_000_000_p10),
    drawable: Drawable? = null,
    maskColor: Int = 0xFFFFFFFF.toInt()
): T {
    // drawable is the ripple's content layer and may be null; the ColorDrawable mask bounds where
    // the ripple draws, opaque white by default.
    contentView.backgroundDrawable =
        RippleDrawable(ColorStateList.valueOf(color), drawable, ColorDrawable(maskColor))
    return this
}

/**
 * 为View设置TextAppearance
 */
fun TextView.setTextStyle(styleId: Int) {
    // With a non-zero style, ViewStyleUtils applies it first and this view's resulting textSize is
    // captured; styleId 0 skips this, and size stays null.
    val size = if (styleId != 0) ViewStyleUtils.of(this)
        .apply(styleId).let { textSize } else null
    // The one-argument setTextAppearance exists only from API 23 (M); older versions need the
    // context form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(styleId)
    } else {
        setTextAppearance(context, styleId)
    }
    // Only a ConfigurableTextView gets the captured size back; other TextViews keep the size the
    // appearance set.
    if (size != null) (this as? ConfigurableTextView)?.setTextSizeRaw(0, size)
}

fun <T : BaseCellData> T.toCell(): BaseDataCell<*>? = CommonCellDataMap.createCell(this)
