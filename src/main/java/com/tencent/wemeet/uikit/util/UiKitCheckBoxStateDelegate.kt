package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.WMCheckBox
import kotlin.reflect.KProperty

/**
 * Property delegate for a check box's checked flag. After the first assignment, each real change
 * reloads the box image and then passes the new value to checkedChangedListener, if one is set.
 */
class UiKitCheckBoxStateDelegate(private val lazyCheckBox: () -> WMCheckBox) {

    private var isInit: Boolean = true

    private var isChecked: Boolean = false

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return isChecked
    }

    operator fun setValue(any: Any, property: KProperty<*>, isChecked: Boolean) {
        // Assigning the current value again does nothing, so the listener only ever sees actual
        // changes.
        if (this.isChecked != isChecked) {
            this.isChecked = isChecked

            if (!isInit) {
                lazyCheckBox().loadCheckBoxImage()
                lazyCheckBox().checkedChangedListener?.onCheckChanged(isChecked)
            }
        }
        // The first assignment counts as the initial value and never reloads the image or notifies
        // the listener.
        if (isInit) isInit = false
    }
}
