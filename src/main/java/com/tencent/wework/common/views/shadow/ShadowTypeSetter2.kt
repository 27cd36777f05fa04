package com.tencent.wework.common.views.shadow

import android.view.View
import com.tencent.wework.common.utils.WwUtil

/**
 * @param type [ShadowType] 投影配置的类型。
 * @param shadowRadius 阴影圆角，单位为像素。
 */
internal class ShadowTypeSetter2(
        private val type: ShadowType,
        private val shadowRadius: Float
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Converts the type's elevation from dp to pixels, and uses alphaDarkMode in dark mode.
        ShadowWrapper.applyShadow(view, elevation = type.elevation * view.resources.displayMetrics.density, alpha = if (WwUtil.isDarkMode(view.resources)) type.alphaDarkMode else type.alpha, shadowRadius = shadowRadius)
    }
}
