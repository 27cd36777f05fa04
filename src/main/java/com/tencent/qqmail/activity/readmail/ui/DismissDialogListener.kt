/*
 * Stateless singleton dialog action that records a dismiss stat and then dismisses the dialog,
 * whatever button index was clicked.
 */
package com.tencent.qqmail.activity.readmail.ui

import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import unnamed.CalStatsReporter

object DismissDialogListener:QMUIDialogAction.ActionListener{
    override fun onClick(dialog: QMUIDialog, index: Int) {
        CalStatsReporter.statsDismiss()
        dialog.dismiss()
    }


}
