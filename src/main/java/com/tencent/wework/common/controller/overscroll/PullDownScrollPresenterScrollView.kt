/*
 * Supplies the scrolling view by asking the ScrollViewProvider for it on every invocation.
 */
package com.tencent.wework.common.controller.overscroll

import android.view.View
import unnamed.ScrollViewProvider

class PullDownScrollPresenterScrollView(private val view: ScrollViewProvider) : Function0<View> {
    override fun invoke(): View {
        return view.getView()
    }
}
