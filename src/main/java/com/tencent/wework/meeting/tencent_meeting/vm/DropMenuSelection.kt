/*
 * Handles a drop menu choice by marking the parent's view model as expanded. It then opens the
 * meeting modify screen for the parent's item, passing the selected flag and the position.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.meeting.tencent_meeting.util.MeetingOpenApiService
import unnamed.translate

class DropMenuSelection(private val parent: DropMenuLambda) : Function2<Boolean, Int, Unit> {
  override fun invoke(selected: Boolean, position: Int) {
    parent.viewModel.expanded = true
    parent.item.run {
      // accessUrl is read from parent.item through the run receiver and passed on after
      // translate().
      MeetingOpenApiService.startMeetingModifyActivity(parent.item.meetingId, accessUrl.translate(), selected, position)
    }
  }
}
