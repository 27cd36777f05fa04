/*
 * Property delegate that stores a message's type, starting at INFO, and asks the message to
 * reapply its theme when the type changes after the first assignment.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.message.MessageType
import com.tencent.wemeet.uikit.widget.message.WMMessage
import kotlin.reflect.KProperty

/**
 * WMMessage类型prop装饰器
 */
class UiKitMessageTypeDelegate(private val lazyMessage: () -> WMMessage) {

    private var type = MessageType.INFO
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): MessageType {
        return type
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: MessageType) {
        if (this.type != type) {
            this.type = type
            // The first assignment only records the type. isInit clears on that call whether or
            // not the value changed, so each later change re-themes.
            if (!isInit) {
                lazyMessage.invoke().applyCurrentTheme()
            }
        }

        if (isInit) {
            isInit = false
        }
    }
}
