/*
 * Keeps no state of its own: reads return the TextView's current text, and writes go through
 * applyText on the same view.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.util.TextViewUtil.applyText
import android.widget.TextView
import kotlin.reflect.KProperty

class UiKitTextPropDelegate(
  private val lazyTextView: () -> TextView
) {

  operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
    return lazyTextView().text
  }

  operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
    applyText(lazyTextView(), s)
  }
}
