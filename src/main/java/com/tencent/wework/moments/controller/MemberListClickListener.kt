/*
 * Tapping opens the scope member display for a moment, using the fragment's xid list. The second
 * argument is true only when sceneType is 1.
 */
package com.tencent.wework.moments.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.moments.views.MomentContentCardItemView

class MemberListClickListener(private val cardView: MomentContentCardItemView, private val cell: MomentDetailFragment.ContentCell, view: MomentContentCardItemView) : View.OnClickListener {

    override fun onClick(v: View) {
        val xid = cell.fragment.snsInfoL?.sns?.xid
        // snsInfoL, sns and xid must all be non-null here, or the !! throws.
        val memberIds = xid!!.toMutableList() as ArrayList<Long>
        val param = MomentsScopeMemberDisplayActivity.Param(memberIds, cell.fragment.sceneType == 1)
        WwUtil.startActivity(MomentsScopeMemberDisplayActivity.createIntent(param, cardView.context))
    }
}
