/*
 * A shared no-argument action that does nothing, for callback slots that need a value.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

object DoNothingAction : Function0<Unit> {
  override fun invoke() {
    doNothing()
  }

  private fun doNothing() {}
}
