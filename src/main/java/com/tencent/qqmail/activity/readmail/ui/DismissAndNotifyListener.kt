/*
 * Dialog action listener that dismisses the dialog, records a dismiss-notify stat and then
 * forwards the click to an optional wrapped listener.
 */
package com.tencent.qqmail.activity.readmail.ui

import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import unnamed.CalStatsReporter

class DismissAndNotifyListener:QMUIDialogAction.ActionListener{
    private var listener: QMUIDialogAction.ActionListener? = null

    constructor(cb: QMUIDialogAction.ActionListener?) {
        listener = cb

    }

    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        CalStatsReporter.statsDismissNotify()
        // This runs after dismissal, so the wrapped listener gets an already dismissed dialog.
        listener?.onClick(dialog, index)
    }
}
