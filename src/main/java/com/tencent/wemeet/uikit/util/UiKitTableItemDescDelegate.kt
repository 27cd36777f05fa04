/*
 * Holds a table item's description text and has the item refresh it through updateDescText when a
 * later assignment changes it.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.table.WMTableItem
import kotlin.reflect.KProperty

class UiKitTableItemDescDelegate(
  private val lazyView: () -> WMTableItem
) {

  private var text: CharSequence = ""
  /**
   * The first setValue clears this whether or not the text changed, and until then lazyView is
   * never called.
   */
  private var isInit = true

  operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
    return text
  }

  operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
    if (text != s) {
      text = s
      if (!isInit) {
        lazyView().updateDescText()
      }
    }
    if (isInit) {
      isInit = false
    }
  }
}
