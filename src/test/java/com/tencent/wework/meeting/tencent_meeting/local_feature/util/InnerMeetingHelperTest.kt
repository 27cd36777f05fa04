package com.tencent.wework.meeting.tencent_meeting.local_feature.util

import android.app.Activity
import android.os.Looper
import com.tencent.wework.launch.ActivityInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The meeting-type choice that a meeting start waits for. */
@RunWith(RobolectricTestRunner::class)
class InnerMeetingHelperTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun closingTheDialogWithoutAChoiceEndsTheWaitingStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val start = CoroutineScope(Dispatchers.Unconfined).launch {
            InnerMeetingHelper.checkInnerMeetingEnable("test", "Start a meeting", activity, false, false)
        }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(start.isCancelled)
    }
}
