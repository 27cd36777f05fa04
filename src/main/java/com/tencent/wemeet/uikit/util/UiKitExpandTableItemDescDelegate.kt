/*
 * Property delegate that holds an expandable table item's description text, pushes changes into
 * the item's description view and then notifies the item.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.table.WMExpandTableItem
import kotlin.reflect.KProperty

/**
 * 扩展列表项描述prop装饰器
 */
class UiKitExpandTableItemDescDelegate(private val lazyView: () -> WMExpandTableItem
) {

    private var text: CharSequence = ""

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        // Any assignment throws while the item is disabled, even one equal to the current text,
        // and the message includes the item's viewState.
        if (!lazyView.invoke().isEnabled) {
            throw IllegalStateException("should not change desc text when " +
                    "WMExpandTableItem in state ${lazyView.invoke().viewState}")
        }
        if (text != s) {
            text = s
            TextViewUtil.applyText(lazyView.invoke().expandDesc, text)
            // The item is notified only after its view holds the new text.
            lazyView.invoke().onDescTextUpdated()
        }
    }
}
