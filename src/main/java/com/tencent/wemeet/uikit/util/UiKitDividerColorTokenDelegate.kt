/*
 * Property delegate that stores a divider's border color token and repaints the divider background
 * from the theme whenever a different token is assigned.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.theme.WMTheme
import com.tencent.wemeet.uikit.widget.WMDivider
import kotlin.reflect.KProperty

/**
 * 分割线颜色token值Prop装饰器
 */
class UiKitDividerColorTokenDelegate(private val lazyDivider: () -> WMDivider
) {

    private var token = "color-border-2-1"

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return token
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        if (token != s) {
            token = s
            // The default token is never painted here; repeating the current token skips the theme
            // lookup.
            lazyDivider.invoke().setBackgroundColor(WMTheme.getColor(token))
        }
    }
}
