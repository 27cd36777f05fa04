/*
 * Holds a SwitchType property and calls applyCurrentTheme on the switch when a later assignment
 * changes it.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.SwitchType
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

class UiKitSwitchTypeDelegate(
  private val lazySwitch: () -> WMSwitch
) {

  private var switchType = SwitchType.NORMAL
  /**
   * Stays true until the first setValue call, so the first assignment never calls lazySwitch, even
   * when it changes the value away from NORMAL.
   */
  private var isInit = true

  operator fun getValue(any: Any, property: KProperty<*>): SwitchType {
    return switchType
  }

  operator fun setValue(any: Any, property: KProperty<*>, type: SwitchType) {
    if (switchType != type) {
      switchType = type
      if (!isInit) {
        lazySwitch().applyCurrentTheme()
      }
    }
    if (isInit) {
      isInit = false
    }
  }
}
