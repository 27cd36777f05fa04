/*
 * Works as a function that configures a TopBarView: it sets the bar style, a back-arrow icon, the
 * title and a right-hand text button with a blue background and text colour, then attaches the
 * caller's click listener.
 */
package com.tencent.wework.common.list.datalist.style

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import unnamed.ColorIds
import unnamed.DrawableRes3

/** Top bar with a back button, a title and a blue text button on the right. */
class BackAndBlueRightTopBarStyle(private val barStyle: Int, private val title: String, private val rightText: String, private val listener: TopBarView.OnButtonClickListener): (TopBarView) -> Unit {

    override fun invoke(topBar: TopBarView) {
        topBar.setBarStyle(barStyle)
        topBar.setButton(1, DrawableRes3.backArrow, 0)
        topBar.setButton(2,0,title)
        topBar.setButton(32,0, rightText)
        // The background and colour use slot 32, the same slot that received the right-hand text
        // above.
        topBar.setButtonBackground(32, DrawableRes3.blueButtonBackground)
        topBar.setButtonColor(32, WwUtil.getColor(ColorIds.blueButtonText))
        topBar.setOnButtonClickedListener(listener)
    }
}
