/*
 * Property delegate with no state of its own: each read and write goes straight to the hint of the
 * EditText returned by the supplier.
 */
package com.tencent.wemeet.uikit.util

import android.widget.EditText
import kotlin.reflect.KProperty

/**
 * EditText的文字类型prop属性转移装饰器
 */
class UiKitEditHintTextPropDelegate(private val lazyTextView: () -> EditText) {

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return lazyTextView.invoke().hint
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        lazyTextView.invoke().hint = s
    }
}
