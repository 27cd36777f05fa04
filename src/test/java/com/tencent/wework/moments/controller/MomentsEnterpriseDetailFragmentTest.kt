package com.tencent.wework.moments.controller

import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MomentsCustomerMemberData
import unnamed.MomentsEnterpriseDetail

/** A task with nothing pending lists the confirmed members of every page under its section title. */
@RunWith(RobolectricTestRunner::class)
class MomentsEnterpriseDetailFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    private fun pageOfOneConfirmed() =
        MomentsEnterpriseDetail(0, 0, 2, 2, emptyList(), listOf(MomentsCustomerMemberData(null, emptyList(), 1)), true)

    @Test
    fun laterPagesShowTheirConfirmedRows() {
        val detail = MomentsEnterpriseDetailFragment()
        detail.createCells(pageOfOneConfirmed(), false)
        val later = detail.createCells(pageOfOneConfirmed(), true)
        assertEquals(1, later.count { it is MomentsEnterpriseDetailFragment.CustomerCell })
    }
}
