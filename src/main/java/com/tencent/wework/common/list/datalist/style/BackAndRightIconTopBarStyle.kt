package com.tencent.wework.common.list.datalist.style

import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableRes3

/** Top bar with a back button, a title and an icon button on the right. */
class BackAndRightIconTopBarStyle(private val barStyle: Int, private val title: String, private val rightIconRes: Int, private val listener: TopBarView.OnButtonClickListener): (TopBarView) -> Unit {

    override fun invoke(topBar: TopBarView) {
        topBar.setBarStyle(barStyle)
        topBar.setButton(1, DrawableRes3.backArrow, 0)
        topBar.setButton(2,0,title)
        // No text is passed, so this button shows only rightIconRes.
        topBar.setButton(8,rightIconRes, null)
        // Nothing here finishes the activity on back; that is left to this listener.
        topBar.setOnButtonClickedListener(listener)
    }
}
