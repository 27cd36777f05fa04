package com.tencent.wework.moments.controller

import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MomentMyListRsp

/** My posts are dated against the post listed above them, not against a post listed elsewhere. */
@RunWith(RobolectricTestRunner::class)
class MomentsMyListFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    private fun post(state: Int, time: Int) = MomentsListFragment.MomentsItem(WxtimelineModel.SnsInfoL().also {
        it.state = state
        it.sns = Wxtimeline.SnsInfo().also { sns -> sns.time = time }
    }, false)

    @Test
    fun aPostOnTheSameDayAsThePostAboveItShowsNoDate() {
        val time = 1_700_000_000
        // The pending post (state 2) is listed apart, so the second dated row follows the first.
        val page = MomentMyListRsp(arrayListOf(post(2, time - 3 * 86400), post(1, time), post(1, time - 60)), Wxtimeline.GetSnsCoverInfoRsp())
        val rows = MomentsMyListFragment().createCells(page, true).map { (it as MomentsMyListFragment.MomentCell).data }
        assertFalse(rows[1].showTime)
    }
}
