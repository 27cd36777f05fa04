/*
 * On each call, returns the current measured height of the parent of the provided view; the cast
 * throws if that parent is not a View.
 */
package com.tencent.wework.common.controller.overscroll

import android.view.View
import unnamed.ViewProvider

class PullDownScrollPresenterParentHeight(private val viewProvider: ViewProvider) : Function0<Int> {
    override fun invoke(): Int {
        return (ViewProvider.viewOf(viewProvider).parent as View).measuredHeight
    }
}
