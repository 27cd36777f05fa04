/*
 * Sends the password typed in the dialog to the view model, passing a dismiss action for that
 * dialog and a do-nothing action as the two callbacks.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Dialog

class PasswordSubmitAction(private val parent: PasswordButtonClickListener) : (String, Dialog?) -> Unit {
  override fun invoke(password: String, dialog: Dialog?) {
    parent.viewModel.modifyMeetingPassword(password, DismissDialogAction(dialog), DoNothingAction)
  }
}
