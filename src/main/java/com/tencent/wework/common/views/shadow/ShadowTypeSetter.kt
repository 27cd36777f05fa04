package com.tencent.wework.common.views.shadow

import android.content.res.Configuration
import android.view.View

/**
 * @param type [ShadowType] 投影配置的类型。
 * @param shadowRadius 阴影圆角，单位为像素。
 */
internal class ShadowTypeSetter(
        private val type: ShadowType,
        private val shadowRadius: Float
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Converts the type's elevation from dp to pixels, and uses alphaDarkMode in dark mode.
        val night = (view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ShadowWrapper.applyShadow(view, elevation = type.elevation * view.resources.displayMetrics.density, alpha = if (night) type.alphaDarkMode else type.alpha, shadowRadius = shadowRadius)
    }
}
