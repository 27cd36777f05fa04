/*
 * When run, marks timeline notify messages read and opens the notification list with the
 * unsent-task total. Half a second later, ReloadRunnable rebinds the cell's title.
 */
package com.tencent.wework.moments.controller

import android.view.View
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.ThreadUtil

class NotifyClickRunnable(val cell: MomentsMyListFragment.UnsendTaskCell, val view: View) : Runnable {

    override fun run() {
        SS.report(79505857, "todo_moments_click", 1)
        WxTimelineService.getWxTimelineService().MarkTimelineNofityMsgReadMark()
        MomentsEnterpriseNotificationListActivity.start(
            cell.fragment.activity!!,
            (cell.getData() as Wxtimeline.GetMyUnsendTaskRsp).totalCnt
        )
        ThreadUtil.postDelayed(ReloadRunnable(this), 500)
    }
}
