/*
 * Dialog click listener that opens the stored target through ActivityPresenter, but only when the
 * positive button was pressed.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.content.DialogInterface
import unnamed.ActivityPresenter
import unnamed.EnterpriseMgrProvider

class ConfirmClickListener(val target: String) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      // The second argument tells whether the current corp is the Tencent corp, and it is read at
      // click time.
      ActivityPresenter.open(target, EnterpriseMgrProvider.get().isCurrentCorpTencent())
    }
  }
}
