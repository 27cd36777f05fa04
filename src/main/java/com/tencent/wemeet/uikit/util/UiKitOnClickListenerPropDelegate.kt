/*
 * Property delegate that remembers a click listener and passes it to the supplied view on every
 * assignment, with no equality check. A null value is passed through as well.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import android.view.View.OnClickListener
import kotlin.reflect.KProperty

/**
 * 点击事件Prop装饰器
 */
class UiKitOnClickListenerPropDelegate(private val lazyView: () -> View
) {

    private var listener: OnClickListener? = null

    operator fun getValue(any: Any, property: KProperty<*>): OnClickListener? {
        return listener
    }

    operator fun setValue(any: Any, property: KProperty<*>, value: OnClickListener?) {
        listener = value
        lazyView.invoke().setOnClickListener(listener)
    }
}
