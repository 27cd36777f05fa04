/*
 * Ignores the pull-down height it is given and closes the screen. If the provided view's context
 * is an Activity, it applies the TransitionAnimRes enter and exit animations and finishes it; any
 * other context does nothing.
 */
package com.tencent.wework.common.controller.overscroll

import android.app.Activity
import unnamed.TransitionAnimRes
import unnamed.ViewProvider

class PullDownScrollPresenterPullDownClose(private val viewProvider: ViewProvider) : Function1<Float, Unit> {
    override fun invoke(height: Float) {
        if (ViewProvider.viewOf(viewProvider).context is Activity) {
            (ViewProvider.viewOf(viewProvider).context as Activity).apply {
                overridePendingTransition(TransitionAnimRes.enterAnim, TransitionAnimRes.exitAnim)
                finish()
            }
        }
    }
}
