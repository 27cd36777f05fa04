package com.tencent.wework.meeting.tencent_meeting.cell

import android.app.Activity
import android.widget.FrameLayout
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import com.tencent.wework.launch.ActivityInterceptor
import com.tencent.wework.meeting.tencent_meeting.model.MeetingHomeCellDateType
import com.tencent.wework.meeting.tencent_meeting.model.MeetingSelectListCellDataType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MeetingHomeListCellData
import unnamed.MeetingRecordItem
import unnamed.MeetingSelectListCellData

/** A row of the meeting picker that showed a dimmed meeting and is bound to a selectable one shows it at full strength. */
@RunWith(RobolectricTestRunner::class)
class MeetingSelectListCellTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    private fun cell(meetingType: Int) = MeetingSelectListCell(
        MeetingSelectListCellData(
            MeetingSelectListCellDataType.NORMAL_CELL,
            MeetingHomeListCellData(MeetingHomeCellDateType.NONE, null, null, null,
                MeetingRecordItem(TmMeetingRecordItem().also { it.meetingType = meetingType })),
            null
        ),
        null
    )

    @Test
    fun aRecycledRowIsNotDimmedForASelectableMeeting() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(parent)
        val holder = cell(2).createViewHolder(parent)
        cell(2).bindViewHolder(holder)
        cell(0).bindViewHolder(holder)
        assertEquals(1f, holder.itemView.alpha, 0f)
    }
}
