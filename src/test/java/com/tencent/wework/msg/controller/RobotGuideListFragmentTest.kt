package com.tencent.wework.msg.controller

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CommonItemViewItem
import unnamed.ItemViewParams
import unnamed.ListAdapter2
import unnamed.RobotData
import unnamed.RobotListItem
import unnamed.RobotResp

/** The robot guide list keeps one copy of each row across a pull-to-refresh. */
@RunWith(RobolectricTestRunner::class)
class RobotGuideListFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun refreshReplacesTheGroupPageAndKeepsTheGlobalSection() {
        val fragment = RobotGuideListFragment()
        fragment.adapter = ListAdapter2()
        val robot = RobotData(WwOpenapi.SharedRobotItem())
        fragment.adapter.setCells(listOf(
                CommonItemViewItem(ItemViewParams(content = "global")).withSectionId(3),
                RobotListItem(robot, true).withSectionId(3),
                CommonItemViewItem(ItemViewParams(content = "group")).withSectionId(1),
                RobotListItem(robot, false).withSectionId(1)), false)

        val cells = fragment.createCells(RobotResp(listOf(robot)), false)

        assertEquals(1, cells.count { it is RobotListItem && !it.addable })
        assertEquals(1, cells.count { it is RobotListItem && it.addable })
        assertEquals(4, cells.size)
    }
}
