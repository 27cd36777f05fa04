/*
 * Stateless property delegate that mirrors a switch's isSwitchOn. Writes go through only when the
 * requested state differs from the switch's current one.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

/**
 * 开关状态转移属性装饰器类
 */
class UiKitParentSwitchStateDelegate(private val lazyView: () -> WMSwitch
) {
    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return lazyView.invoke().isSwitchOn
    }

    operator fun setValue(any: Any, property: KProperty<*>, switchOn: Boolean) {
        if (lazyView.invoke().isSwitchOn != switchOn) {
            lazyView.invoke().isSwitchOn = switchOn
        }
    }
}
