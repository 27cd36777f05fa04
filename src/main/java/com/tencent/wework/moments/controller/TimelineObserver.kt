/*
 * Receives timeline service callbacks and turns them into updates on one MomentsMyListFragment.
 * Many callbacks only log. Others refresh the header on cover-like changes and the conversation
 * cell on notify count changes, and they update a single item through OneTimelineRefreshCallback.
 * The whole list is reloaded through the presenter on permission changes, sent tasks and positive
 * notify counts. OneTimelineRefreshCallback and DelayedRefreshRunnable also reach the fragment
 * through this observer's field.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.Logger3
import unnamed.MomentMyListReq
import unnamed.SnsTimelineHelper
import unnamed.ThreadUtil

class TimelineObserver(val fragment: MomentsMyListFragment) : IWxTimelineServiceObserver {

    override fun OnCoverLikeChanged() {
        Logger3.log(MomentsMyListFragment.logTag(), "OnCoverLikeChanged()")
        fragment.refreshHeaderCell()
    }

    /**
     * Only logs; the fail count does not alter the list.
     */
    override fun OnHasFailTimelineChanged(failNum: Int) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnHasFailTimelineChanged()",
            failNum
        )
    }

    override fun OnMyAdminServiceGroupsChanged() {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnMyAdminServiceGroupsChanged()"
        )
    }

    /**
     * Adding a notify message causes no update here.
     */
    override fun OnNotifyMsgAdd() {}
    override fun OnNotifyMsgCountChange(msgCount: Int) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnNotifyMsgCountChange()",
            msgCount
        )
        // Shows the more-menu red point before the fragment refreshes its notify cell.
        MomentsIndexListActivity.setMoreMenuRedPointShown(true)
        fragment.refreshConversationCell()
    }

    override fun OnOneGroupTimelineChanged(opKeyBuf: ByteArray?) {
    }

    override fun OnOneTimelineChanged(opKeyBuf: ByteArray?) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnOneTimelineChanged()"
        )
        try {
            // The decoded key goes to the database lookup and is also handed to the callback for
            // its delete path; a malformed buffer only produces the error log below.
            val opKey = WxtimelineModel.SnsOpKey.parseFrom(opKeyBuf)
            if (opKey != null) {
                WxTimelineService.getWxTimelineService()
                    .GetOneTimelineFromDBWithMsg(opKey, OneTimelineRefreshCallback(opKey, this))
            }
        } catch (e: Exception) {
            Logger3.logError(
                MomentsMyListFragment.logTag(),
                "WxTimelineServiceObserver OnOneTimelineChanged() Exception.",
                e
            )
        }
    }

    override fun OnSelfSnsPermitUpdated(permit: Boolean) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnSelfSnsPermitUpdated()",
            permit
        )
        // Uses the permit value carried by the event, while the other reload paths read
        // SnsTimelineHelper.
        MomentsMyListFragment.getPresenter(fragment).requestData(MomentMyListReq(permit))
    }

    override fun OnServiceGroupListChanged() {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnServiceGroupListChanged()"
        )
    }

    /**
     * Only logs the event.
     */
    override fun OnSnsPermitUpdated(bytes: ByteArray?) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnSnsPermitUpdated()"
        )
    }

    override fun OnTaskSent(id: Long) {
        Logger3.log(MomentsMyListFragment.logTag(), "WxTimelineServiceObserver OnTaskSent()", id)
        // The reload runs through DelayedRefreshRunnable after a 500 ms delay, not immediately.
        ThreadUtil.postDelayed(DelayedRefreshRunnable(this), 500)
    }

    override fun OnTaskStoped(id: Long) {
    }

    /**
     * Only the hosting activity's tab red point is refreshed, and only when that activity is a
     * MomentsIndexListActivity.
     */
    override fun OnTimelineDailySummaryCountChange(summaryCount: Int) {
        (fragment.activity as? MomentsIndexListActivity)?.refreshTabRedPoint()
    }

    override fun OnTimelineNotifyMsgCountChange(msgCount: Int) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver OnTimelineNotifyMsgCountChange()",
            msgCount
        )
        // A count of zero or less skips the reload; for example, msgCount 3 requests the list with
        // the current permission flag.
        if (msgCount > 0) {
            MomentsMyListFragment.getPresenter(fragment).requestData(
                MomentMyListReq(
                    SnsTimelineHelper.Companion.isSnsPermitted()
                )
            )
        }
    }

    override fun OnTotalSentFeedsCntChanged(sentFeedsCount: Int) {
        Logger3.log(MomentsMyListFragment.logTag(), "OnHasFailTimelineChanged()", sentFeedsCount)
    }
}
