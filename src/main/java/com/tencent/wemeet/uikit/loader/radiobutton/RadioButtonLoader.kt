/*
 * Parses the "radiobutton_mobile" component into one cached RadioButtonUiData and turns its values
 * into drawables for the background and the radio image. The object registers itself with
 * UiKitManager when it is first used. loadImageDrawable fills the cache on its own if needed, then
 * loads both images in a coroutine and reports the result through the listener.
 */
package com.tencent.wemeet.uikit.loader.radiobutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitCoroutineUtil

object RadioButtonLoader : IResourceLoader {
    init {
        // Kotlin runs this block on first access to the object, so registration happens before any
        // load method.
        UiKitManager.registerLoader(RadioButtonLoader)
    }

    private var radioButtonUiData: RadioButtonUiData? = null

    /**
     * The next load after this parses the component again.
     */
    override fun clearCache() {
        radioButtonUiData = null
    }

    fun loadRadioButtonUiData(): RadioButtonUiData {
        if (radioButtonUiData == null) {
            radioButtonUiData = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("radiobutton_mobile"),
                RadioButtonUiData::class.java
            )
        }
        return radioButtonUiData as RadioButtonUiData
    }

    /**
     * A new drawable is built on each call; pressed is listed first so it wins, and the empty
     * state set covers every other state.
     */
    fun loadBackgroundDrawable(uiData: RadioButtonUiData): Drawable {
        return DrawableLoader.loadColorStateListDrawable(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            listOf(uiData.bgPressedColor, uiData.bgNormalColor)
        )
    }

    fun loadImageDrawable(
        context: Context,
        imageView: ImageView,
        imageWidth: Int,
        imageHeight: Int,
        listener: ISingleDrawableLoadListener
    ) {
        // Callers need not call loadRadioButtonUiData first.
        if (radioButtonUiData == null) {
            radioButtonUiData = loadRadioButtonUiData()
        }
        radioButtonUiData?.apply {
            // Loading runs in a coroutine tied to imageView, so this method returns before the
            // listener is called.
            UiKitCoroutineUtil.launch(imageView) {
                val selected = UiKitManager.imageLoader.loadDrawableFromFile(context, selectedImagePath, imageWidth, imageHeight)
                val disable = UiKitManager.imageLoader.loadDrawableFromFile(context, disabledImagePath, imageWidth, imageHeight)
                // Both images must load; if either is null the listener gets a failure and no
                // partial drawable.
                if (selected != null && disable != null) {
                    // The disabled image is used when the view is not enabled; any other state
                    // shows the image from selectedImagePath.
                    val drawable = DrawableLoader.loadStateListDrawable(
                        listOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf()
                        ),
                        listOf(disable, selected)
                    )
                    listener.onDrawableLoaded(drawable)
                } else {
                    listener.onDrawableLoadFailed()
                }
            }
        }
    }
}
