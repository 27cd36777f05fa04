/*
 * When run, asks the presenter of the observer's fragment to reload the list, passing
 * SnsTimelineHelper's current permission flag.
 */
package com.tencent.wework.moments.controller

import unnamed.MomentMyListReq
import unnamed.SnsTimelineHelper

class DelayedRefreshRunnable(private val observer: TimelineObserver) : Runnable {

    override fun run() {
        MomentsMyListFragment.getPresenter(observer.fragment)
            .requestData(MomentMyListReq(SnsTimelineHelper.Companion.isSnsPermitted()))
    }
}
