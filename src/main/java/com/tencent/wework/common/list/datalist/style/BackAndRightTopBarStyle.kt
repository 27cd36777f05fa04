package com.tencent.wework.common.list.datalist.style

import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableRes3

/** Top bar with a back button, a title and a text button on the right. */
class BackAndRightTopBarStyle(private val barStyle: Int, private val title: String, private val rightText: String, private val listener: TopBarView.OnButtonClickListener): (TopBarView) -> Unit {

    override fun invoke(topBar: TopBarView) {
        topBar.setBarStyle(barStyle)
        topBar.setButton(1, DrawableRes3.backArrow, 0)
        topBar.setButton(2,0,title)
        // Slot 128 keeps default styling, unlike the blue-styled slot 32 in
        // BackAndBlueRightTopBarStyle.
        topBar.setButton(128,0, rightText)
        topBar.setOnButtonClickedListener(listener)
    }
}
