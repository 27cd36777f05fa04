package com.tencent.wemeet.sdk.base.widget

import android.view.View
import androidx.annotation.ColorRes
import unnamed.ColorIds2

/**
 * 设置圆角图片的一些基本配置属性
 * @property hasBorder Boolean 是否带有边框
 * @property borderWidth Float 边框宽度
 * @property borderColor Int 边框颜色id
 * @property autoDispose Boolean 是否自动dispose
 * @property viewGroup View? VG的view
 */
data class CircularImageConfig(
    val hasBorder: Boolean,
    val borderWidth: Float = 0f,
    @ColorRes var borderColor: Int = ColorIds2.defaultBorderColor,
    val autoDispose: Boolean = true,
    val viewGroup: View? = null,
)
