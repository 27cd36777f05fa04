package unnamed

import android.content.res.ColorStateList

/**
 * 将普通的颜色值转换成颜色板
 */
fun Int.toColorStateList(): ColorStateList =
    ColorStateList.valueOf(this)
