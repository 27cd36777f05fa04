/*
 * Property delegate that keeps the popup text of an info button and forwards it to the button's
 * popover only when it changes.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import kotlin.reflect.KProperty

/**
 * WMInfoButton弹窗的Text prop转移装饰器
 */
class UiKitInfoButtonDelegate(val lazyView: () -> WMInfoButton) {

    /**
     * Starts empty, so the popover is first updated by the first non-empty value.
     */
    private var text = ""

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        if (text != s) {
            text = s
            lazyView.invoke().popover.setPopupText(text)
        }
    }
}
