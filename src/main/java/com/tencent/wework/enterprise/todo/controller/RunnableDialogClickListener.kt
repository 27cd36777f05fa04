/*
 * Dialog button listener that runs the given task and then dismisses the dialog, whichever button
 * was pressed.
 */
package com.tencent.wework.enterprise.todo.controller

import android.content.DialogInterface

internal class RunnableDialogClickListener(private val runnable: Runnable) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        runnable.run()
        dialog.dismiss()
    }
}
