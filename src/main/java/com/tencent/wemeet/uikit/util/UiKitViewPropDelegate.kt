/*
 * Builds a property delegate from UiKitPropDelegate with a starting value and forwards each
 * afterChange callback to the given lambda.
 */
package com.tencent.wemeet.uikit.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <T> Delegates.observableUiKitProp(
  initialValue: T,
  crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
): ReadWriteProperty<Any, T> =
  object : UiKitPropDelegate<T>(initialValue) {
    // onChange must be crossinline because it is called inside this object rather than directly in
    // the inline function's body.
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
      onChange(property, oldValue, newValue)
    }
  }
