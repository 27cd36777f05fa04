package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.ButtonType
import com.tencent.wemeet.uikit.widget.button.WMStatefulButton
import kotlin.reflect.KProperty

/**
 * Property delegate that stores a button's ButtonType and, when the type changes, asks the button
 * to reapply its theme; the lambda fetches the button only at that point. The first assignment
 * only stores the value, so setting the initial type does not touch the view.
 */
class UiKitButtonTypeDelegate(private val lazyView: () -> WMStatefulButton) {
    private var type: ButtonType = ButtonType.PRIMARY
    private var isInit: Boolean = true

    operator fun getValue(any: Any, property: KProperty<*>): ButtonType {
        return type
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: ButtonType) {
        if (this.type != type) {
            this.type = type
            if (!isInit)
                lazyView().applyCurrentTheme()
        }
        // The first set clears isInit even when it assigns the PRIMARY default and so changes
        // nothing.
        if (isInit) isInit = false
    }
}
