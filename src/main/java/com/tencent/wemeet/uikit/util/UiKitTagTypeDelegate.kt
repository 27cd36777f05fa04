/*
 * Holds a WMTag's TagType, which starts as NEW, and calls updateColor on the tag when a later
 * assignment changes the type.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.text.TagType
import com.tencent.wemeet.uikit.widget.text.WMTag
import kotlin.reflect.KProperty

class UiKitTagTypeDelegate(
  private val lazyTag: () -> WMTag
) {

  private var type = TagType.NEW
  private var isInit = true

  operator fun getValue(any: Any, property: KProperty<*>): TagType {
    return type
  }

  operator fun setValue(any: Any, property: KProperty<*>, type: TagType) {
    // The parameter shadows the field, hence this.type. An unchanged type skips the colour update
    // entirely.
    if (this.type != type) {
      this.type = type
      if (!isInit) {
        lazyTag().updateColor()
      }
    }
    if (isInit) {
      isInit = false
    }
  }
}
