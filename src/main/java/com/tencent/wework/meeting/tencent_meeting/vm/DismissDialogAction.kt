/*
 * A no-argument action that dismisses the held dialog; when the dialog is null, invoking it does
 * nothing.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog?) : Function0<Unit> {
  override fun invoke() {
    dismissDialog()
  }

  private fun dismissDialog() {
    dialog?.dismiss()
  }
}
