/*
 * Property delegate that keeps a popup window's dismiss listener and installs it on the window
 * when a different listener is assigned.
 */
package com.tencent.wemeet.uikit.util

import android.widget.PopupWindow
import kotlin.reflect.KProperty

/**
 * 弹窗隐藏委托属性
 */
class UiKitPopupWindowDismissDelegate(val lazyWindow: () -> PopupWindow
) {

    private var onDismissListener: PopupWindow.OnDismissListener? = null

    operator fun getValue(any: Any, property: KProperty<*>): PopupWindow.OnDismissListener? {
        return onDismissListener
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: PopupWindow.OnDismissListener?) {
        // Assigning null after a listener passes null to the window, and repeating the same
        // listener is skipped.
        if (onDismissListener != s) {
            onDismissListener = s
            lazyWindow.invoke().setOnDismissListener(onDismissListener)
        }
    }
}
