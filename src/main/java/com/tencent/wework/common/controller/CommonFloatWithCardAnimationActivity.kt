/*
 * Shows the float page with the card layout in full-screen style, then applies the default card
 * colour, with a tinted status bar.
 */
package com.tencent.wework.common.controller

import unnamed.Layouts

abstract class CommonFloatWithCardAnimationActivity : CommonFloatActivity() {

    override fun getLayoutId(): Int {
        return Layouts.commonFloatWithCardActivity
    }


    override fun initView() {
        super.initView()
        setPageFullScreenStyle()
    }

    override fun getStatusBarTint(): Boolean? {
        return true
    }

    /**
     * The default card colour is applied last and covers bgColor.
     */
    override fun setPageFullScreenStyle(bgColor: Int) {
        super.setPageFullScreenStyle(bgColor)
        applyDefaultBackground()
    }
}
