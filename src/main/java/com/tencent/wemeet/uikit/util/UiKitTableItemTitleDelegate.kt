/*
 * Holds a table item's title and writes each changed value to contentTitle. After the first
 * assignment it also calls tryUpdateDescTextState(false).
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.util.TextViewUtil.applyText
import com.tencent.wemeet.uikit.widget.table.WMTableItem
import kotlin.reflect.KProperty

class UiKitTableItemTitleDelegate(
  private val lazyView: () -> WMTableItem
) {

  private var text: CharSequence = ""
  private var isInit = true

  operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
    return text
  }

  operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
    if (text != s) {
      text = s
      // This runs on every change, including the first assignment, so lazyView must already return
      // a usable item then. Only the description update waits for isInit to clear.
      applyText(lazyView().contentTitle, text)
      if (!isInit) {
        lazyView().tryUpdateDescTextState(false)
      }
    }
    if (isInit) {
      isInit = false
    }
  }
}
