/*
 * A video view reporting item type 2 whose mirroring and user updates only touch LogTag.DEFAULT,
 * so the user data it is given changes nothing on screen.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag

@WemeetModule(name = "video")
class WeworkVideoCustomWebBigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoView(context, attrs) {
    override fun setMirrored(mirrored: Boolean) {
        LogTag.DEFAULT
    }

    /**
     * Type 2 sets it apart from the item view, which reports 1.
     */
    override val viewItemType: Int = 2

    override fun updateUser(item: Variant.Map) {
        LogTag.DEFAULT
    }
}
