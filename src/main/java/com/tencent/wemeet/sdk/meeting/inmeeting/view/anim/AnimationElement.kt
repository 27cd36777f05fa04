package com.tencent.wemeet.sdk.meeting.inmeeting.view.anim

import android.view.View

/**
 * One view that the manager slides off screen toward directionToHide when hiding.
 */
class AnimationElement(
    val view: View,
    val directionToHide: Int,
    val animateVisibility: Boolean = false,
    private val animationDyProvider: (() -> Int)? = null
) {

    // Falls back to the view height when no provider is given
    val animationDy get() = animationDyProvider?.invoke() ?: view.height
}
