/*
 * Holds an IStatefulView's WMViewState, which starts at STATE_NORMAL, and notifies the view
 * through onStateChanged when a later assignment changes it.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMViewState
import kotlin.reflect.KProperty

class UiKitViewStateDelegate(
  private val lazyView: () -> IStatefulView
) {

  private var currentState = WMViewState.STATE_NORMAL
  /**
   * The first setValue clears this without calling onStateChanged, even if the new state differs
   * from STATE_NORMAL. Later assignments of an equal state are skipped.
   */
  private var isInit = true

  operator fun getValue(any: Any, property: KProperty<*>): WMViewState {
    return currentState
  }

  operator fun setValue(any: Any, property: KProperty<*>, state: WMViewState) {
    if (currentState != state) {
      currentState = state
      if (!isInit) {
        lazyView().onStateChanged(currentState)
      }
    }
    if (isInit) {
      isInit = false
    }
  }
}
