/*
 * Stores a link's text as a String. When the text changes, it wraps it with the fixed clickAction
 * in a new TextLink for the view.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import com.tencent.wemeet.uikit.widget.text.TextLink
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import kotlin.reflect.KProperty

class UiKitTextLinkStringDelegate(
  private val lazyView: () -> WMTextLink,
  private val clickAction: ((View) -> Unit)? = null
) {

  private var text: String = ""

  operator fun getValue(any: Any, property: KProperty<*>): String {
    return text
  }

  operator fun setValue(any: Any, property: KProperty<*>, s: String) {
    // Assigning the empty string first does nothing, because text starts empty. A null clickAction
    // is passed through as it is.
    if (text != s) {
      text = s
      lazyView().setTextLink(TextLink(text, clickAction))
    }
  }
}
