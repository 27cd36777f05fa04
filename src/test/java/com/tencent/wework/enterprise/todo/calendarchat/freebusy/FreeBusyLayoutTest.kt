package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.view.MotionEvent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CalendarTimeUtil
import unnamed.DimenRes8
import unnamed.FreeBusyLocationUtil

/** The appointment hand follows a tap on the day grid. */
@RunWith(RobolectricTestRunner::class)
class FreeBusyLayoutTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun slotEndingAtMidnightMovesToTheTappedTime() {
        val layout = FreeBusyLayout(RuntimeEnvironment.getApplication())
        layout.setParams(-1, null, true)
        val dayPos = CalendarTimeUtil.getTodayDayIndex()
        val midnight = CalendarTimeUtil.getDayStartMillis(dayPos + 1) / 1000
        layout.setStartTimeEndTime(dayPos, midnight - 3600, midnight, false)
        layout.addMoveHand()

        val x = WwUtil.getDimensionPixelSize(DimenRes8.timeAxisWidth) + 10f
        val y = WwUtil.getDimensionPixelSize(DimenRes8.contentTopOffset) + FreeBusyLocationUtil.computePixelX(10 * 3600)
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))

        assertTrue(layout.selectedStartTime < midnight - 3600)
    }
}
