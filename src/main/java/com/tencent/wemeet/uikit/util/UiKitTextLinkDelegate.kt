/*
 * Stores a nullable TextLink and pushes it to the view through setTextAndLinkAction on every
 * assignment.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.text.TextLink
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import kotlin.reflect.KProperty

class UiKitTextLinkDelegate(
  private val lazyView: () -> WMTextLink
) {

  private var textLink: TextLink? = null

  operator fun getValue(any: Any, property: KProperty<*>): TextLink? {
    return textLink
  }

  operator fun setValue(any: Any, property: KProperty<*>, s: TextLink?) {
    // There is no equality check or first-assignment skip, so assigning the same value or null
    // still calls the view each time.
    textLink = s
    lazyView().setTextAndLinkAction(textLink)
  }
}
