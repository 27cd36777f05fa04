/*
 * Hides the captured item's content view whenever invoked; the passed config is not read.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import unnamed.ListItem5
import unnamed.ViewConfigData

class JoinMeetingHideAction(private val item: ListItem5) : (ViewConfigData<View>) -> Unit {
  override fun invoke(config: ViewConfigData<View>) {
    // 8 == View.GONE
    item.contentView.visible = 8
  }
}
