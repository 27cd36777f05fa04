/*
 * Config block that makes the given cell's content view visible and ignores the config it
 * receives.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import unnamed.CellWrapper
import unnamed.ViewConfigData

class ShowBottomBarConfig(val cell: CellWrapper) : Function1<ViewConfigData<View>, Unit> {
  override fun invoke(config: ViewConfigData<View>) {
    cell.contentView.setVisibility(View.VISIBLE)
  }
}
