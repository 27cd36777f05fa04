/*
 * Stateless property delegate that mirrors a switch's switchOnChangedListener. Reads return the
 * switch's current listener, and writes replace it only when a different listener or null is
 * given.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

/**
 * 开关组件listener转移属性装饰器类
 */
class UiKitParentSwitchListenerDelegate(private val lazyView: () -> WMSwitch
) {
    operator fun getValue(any: Any, property: KProperty<*>): WMSwitch.OnCheckedChangedListener? {
        return lazyView.invoke().switchOnChangedListener
    }

    operator fun setValue(any: Any, property: KProperty<*>, listener: WMSwitch.OnCheckedChangedListener?) {
        if (lazyView.invoke().switchOnChangedListener != listener) {
            lazyView.invoke().switchOnChangedListener = listener
        }
    }
}
