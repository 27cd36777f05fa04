/*
 * Exposes one Boolean that shows or hides every view in a list at once, using GONE when hidden.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import kotlin.reflect.KProperty

class UiKitViewListVisiblePropDelegate(
  private val lazyViewList: () -> List<View>
) {

  operator fun getValue(any: Any, property: KProperty<*>): Boolean {
    // Reads only the first view, so an empty list makes this throw IndexOutOfBoundsException.
    return lazyViewList()[0].visibility == View.VISIBLE
  }

  operator fun setValue(any: Any, property: KProperty<*>, visible: Boolean) {
    lazyViewList().forEach {
      it.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }
}
