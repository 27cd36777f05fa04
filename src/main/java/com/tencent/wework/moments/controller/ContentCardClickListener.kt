/*
 * Tapping the content card toggles its like. The fragment first reports whether the cell's like
 * list already holds a like, and that answer goes to callToggleLike with the card and data.
 */
package com.tencent.wework.moments.controller

import android.view.View
import com.tencent.wework.moments.views.MomentContentCardItemView

class ContentCardClickListener(private val cardView: MomentContentCardItemView, private val cell: MomentDetailFragment.ContentCell, view: MomentContentCardItemView) : View.OnClickListener {

    override fun onClick(v: View) {
        MomentDetailFragment.callToggleLike(cell.fragment, cardView, cell.data, MomentDetailFragment.callHasLiked(cell.fragment, cell.data?.likeList))
    }
}
