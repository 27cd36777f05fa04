/*
 * Property delegate that holds whether a password box shows its text, starting hidden, and asks
 * the box to update its password type on each change.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.box.WMPasswordBox
import kotlin.reflect.KProperty

/**
 * 是否显示密码属性转移Delegate
 */
class UiKitShowPasswordPropDelegate(private val lazyView: () -> WMPasswordBox
) {

    private var showPasswordText = false

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return showPasswordText
    }

    operator fun setValue(any: Any, property: KProperty<*>, show: Boolean) {
        // Assigning the current value again does not call updatePasswordType.
        if (showPasswordText != show) {
            showPasswordText = show
            lazyView.invoke().updatePasswordType()
        }
    }
}
