package com.tencent.wework.moments.controller

import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MomentsStatisticsRsp

/** Pulling to refresh asks for the first page again, not for the one after the last page shown. */
@RunWith(RobolectricTestRunner::class)
class MomentsStatisticsFragementTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aRefreshAfterAPageHasLoadedStartsFromTheFirstPage() {
        val fragment = MomentsStatisticsFragement()
        fragment.createCells(MomentsStatisticsRsp(null, emptyList(), 0, "page-1-end", true), false)
        assertEquals("", fragment.refreshParam().seq)
    }
}
