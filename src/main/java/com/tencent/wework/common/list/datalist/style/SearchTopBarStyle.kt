package com.tencent.wework.common.list.datalist.style

import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableRes3

/** Top bar with a back button, a title, an icon button on the right and a search button. */
class SearchTopBarStyle(private val barStyle: Int, private val title: String, private val rightIconRes: Int, private val listener: TopBarView.OnButtonClickListener): (TopBarView) -> Unit {

    override fun invoke(topBar: TopBarView) {
        topBar.setBarStyle(barStyle)
        topBar.setButton(1, DrawableRes3.backArrow, 0)
        topBar.setButton(2,0,title)
        topBar.setButton(8,rightIconRes, null)
        // The search icon goes in slot 16, beside the right icon in slot 8. One listener is set
        // for both.
        topBar.setButton(16,DrawableRes3.searchIcon, null)
        topBar.setOnButtonClickedListener(listener)
    }
}
