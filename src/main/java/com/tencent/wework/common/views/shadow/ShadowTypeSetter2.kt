package com.tencent.wework.common.views.shadow

import android.view.View

/**
 * @param type [ShadowType] 投影配置的类型。
 * @param shadowRadius 阴影圆角，单位为像素。
 */
internal class ShadowTypeSetter2(
        private val type: ShadowType,
        private val shadowRadius: Float
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Passes the type's elevation unconverted as pixels, and never alphaDarkMode.
        ShadowWrapper.applyShadow(view, elevation = type.elevation, alpha = type.alpha, shadowRadius = shadowRadius)
    }
}
