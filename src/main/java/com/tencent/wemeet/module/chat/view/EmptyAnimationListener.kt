/*
 * Implements Animation.AnimationListener with empty bodies, so it does nothing at animation start,
 * end or repeat.
 */
package com.tencent.wemeet.module.chat.view

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
