/*
 * Property delegate that stores an image button's resource id and asks the button to reapply its
 * theme when the id changes.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.IImageButton
import kotlin.reflect.KProperty

/**
 * ImageButton的图片资源ID转移装饰器
 */
class UiKitImageResPropDelegate(private val lazyImageButton: () -> IImageButton
) {

    private var imageResId: String = ""
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return imageResId
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        if (imageResId != s) {
            imageResId = s
            // The first assignment only records the id. isInit clears on that first call even if
            // the value was unchanged.
            if (!isInit) {
                lazyImageButton.invoke().applyCurrentTheme()
            }
        }

        if (isInit) {
            isInit = false
        }
    }
}
