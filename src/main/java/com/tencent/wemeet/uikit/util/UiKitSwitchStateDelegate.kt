/*
 * Property delegate that stores a switch's on state, starting off. Each change reloads the switch
 * drawable and, after the first assignment, notifies the switch's listener when the change came
 * from the user.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

/**
 * 开关组件开关状态属性代理类
 */
class UiKitSwitchStateDelegate(private val lazySwitch: () -> WMSwitch
) {

    private var switchOn = false
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return switchOn
    }

    operator fun setValue(any: Any, property: KProperty<*>, switchOn: Boolean) {
        if (this.switchOn != switchOn) {
            this.switchOn = switchOn
            lazySwitch.invoke().loadCurrentDrawable()
            // The first assignment never notifies. No notification happens when fromUser is false
            // or no listener is set.
            if (!isInit && lazySwitch.invoke().fromUser) {
                lazySwitch.invoke().switchOnChangedListener?.onCheckChanged(switchOn)
            }
        }

        if (isInit) {
            isInit = false
        }
    }
}
