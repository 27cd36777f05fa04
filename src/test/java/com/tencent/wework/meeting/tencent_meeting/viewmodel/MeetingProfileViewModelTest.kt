package com.tencent.wework.meeting.tencent_meeting.viewmodel

import android.app.Activity
import com.tencent.wework.common.list.datalist.cgi.DataSrc
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingSettingsRsp
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MeetingSettingsLoader

/** The meeting profile page's settings load. */
@RunWith(RobolectricTestRunner::class)
class MeetingProfileViewModelTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun aLoadWithNoApplyPageOpensNoWebPage() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        WwUtil.setTopActivity(page)
        @Suppress("UNCHECKED_CAST")
        val settings = MeetingProfileViewModel().dataSrcList[0] as DataSrc<*, MeetingSettingsLoader.SettingsResult>
        settings.convertToItems(MeetingSettingsLoader.SettingsResult(GetTmMeetingSettingsRsp(), null))
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
