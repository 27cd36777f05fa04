/*
 * Property delegate that sets a TextView's text while capping its width. Text wider than
 * maxWidthPixel pins the layout width to that limit, and narrower text returns it to WRAP_CONTENT.
 * Layout is requested only when the width actually changed.
 */
package com.tencent.wemeet.uikit.util

import android.view.ViewGroup
import android.widget.TextView
import kotlin.reflect.KProperty

/**
 * 带限制宽度的TextView装饰器
 */
class UiKitLimitWidthTextViewDelegate(private val maxWidthPixel: Int,
                                      private val lazyView: () -> TextView) {

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return lazyView.invoke().text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        if (lazyView.invoke().text != s) {
            // For example, with maxWidthPixel 200, text measuring 250 sets the width to 200, and
            // text measuring 150 restores WRAP_CONTENT.
            val hasChangedWidth = if (TextViewUtil.measureTextLength(lazyView.invoke(), s) > maxWidthPixel) {
                if (lazyView.invoke().layoutParams.width != maxWidthPixel) {
                    lazyView.invoke().layoutParams.width = maxWidthPixel
                    true
                } else {
                    false
                }
            } else {
                if (lazyView.invoke().layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    lazyView.invoke().layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    true
                } else {
                    false
                }
            }

            if (hasChangedWidth) {
                lazyView.invoke().requestLayout()
            }

            // The text is set after the layout params are adjusted. Assigning text equal to the
            // current text skips measuring and layout entirely.
            lazyView.invoke().text = s
        }
    }
}
