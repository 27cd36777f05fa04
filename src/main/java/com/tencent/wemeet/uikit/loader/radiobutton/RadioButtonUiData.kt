/*
 * Holds the radio button style values, filled from the component map by UiKitParser using each
 * annotation's key. @Keep stops shrinking from removing or renaming these members. Colors are Int
 * values, sizes are Float values in sp or as a line spacing multiplier, and the image fields hold
 * file paths.
 */
package com.tencent.wemeet.uikit.loader.radiobutton

import android.content.res.ColorStateList

import androidx.annotation.Keep

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import com.tencent.wemeet.uikit.loader.ColorLoader

@Keep
data class RadioButtonUiData(
    @UiKitColor(colorKey = "bg-color-normal")
    val bgNormalColor: Int,
    @UiKitColor(colorKey = "bg-color-press")
    val bgPressedColor: Int,

    @UiKitColor(colorKey = "text-color-disable")
    val disabledTextColor: Int,
    @UiKitColor(colorKey = "text-color-normal")
    val normalTextColor: Int,
    @UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,
    @UiKitSize(key = "message-font-size")
    val messageTextSizeSp: Float,
    @UiKitColor(colorKey ="text-color-normal")
    val groupTextColor: Int,
    @UiKitTextStyle(key = "group-title-font-weight")
    val groupTitleTextStyle: Int,
    @UiKitSize(key = "group-title-font-size")
    val groupTitleSizeSp: Float,
    @UiKitTextStyle
    val normalTextStyle: Int,
    @UiKitSize(key = "font-linehight")
    val normalTextLineSpacingMulti: Float,
    @UiKitSize(key = "font-size")
    val normalTextSizeSp: Float,

    @UiKitPath(key = "selection-bg-image-normal")
    val selectedImagePath: String,
    @UiKitPath(key = "selection-bg-image-disable")
    val disabledImagePath: String,
) {
    /**
     * Built once per instance on first use; disabled is listed first, so a view that is not
     * enabled shows disabledTextColor and any other state shows normalTextColor.
     */
    val normalTextColorStateList: ColorStateList by lazy {
        ColorLoader.loadColorStateList(listOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), listOf(disabledTextColor, normalTextColor))
    }
}
