/*
 * Stateless property delegate that forwards an image resource id to the button's imageResId. It
 * writes only when the value differs, so the button's own setter runs just on real changes.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.IImageButton
import kotlin.reflect.KProperty

/**
 * UiKitImageResProp的装饰器
 */
class UiKitParentImageResPropDelegate(private val lazyView: () -> IImageButton) {

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return lazyView.invoke().imageResId
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        if (lazyView.invoke().imageResId != s) {
            lazyView.invoke().imageResId = s
        }
    }
}
