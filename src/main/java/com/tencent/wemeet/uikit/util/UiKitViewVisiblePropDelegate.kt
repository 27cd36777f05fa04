/*
 * Maps a Boolean onto one view's visibility: true sets VISIBLE and false sets GONE, while reads
 * treat INVISIBLE the same as GONE.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import kotlin.reflect.KProperty

class UiKitViewVisiblePropDelegate(
  private val lazyView: () -> View
) {

  operator fun getValue(any: Any, property: KProperty<*>): Boolean {
    return lazyView().visibility == View.VISIBLE
  }

  operator fun setValue(any: Any, property: KProperty<*>, visible: Boolean) {
    lazyView().visibility = if (visible) View.VISIBLE else View.GONE
  }
}
