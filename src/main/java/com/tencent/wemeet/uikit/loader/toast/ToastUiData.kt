/*
 * Holds the toast's colours, text metrics, corner radius and loading image paths. UiKitParser
 * fills each field from the component-map key named in that field's annotation.
 */
package com.tencent.wemeet.uikit.loader.toast

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * Kept from R8/ProGuard shrinking and renaming because ToastLoader passes this class to
 * UiKitParser.
 */
@Keep
data class ToastUiData(
    @UiKitColor(colorKey = "bg-color", opacityKey = "bg-color-opacity")
    val bgColor: Int,
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,
    @UiKitSize(key = "font-size")
    val textSize: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
    @UiKitSize(key = "radius")
    val bgRadius: Float,
    @UiKitPath(key = "loading-image-toast-horizontal")
    val horizontalLoadingImage: String,
    @UiKitPath(key = "loading-image-toast-vertical")
    val verticalLoadingImage: String,
)
