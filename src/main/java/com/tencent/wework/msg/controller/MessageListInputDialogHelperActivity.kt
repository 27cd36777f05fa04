/*
 * Hosts a dialog built by a caller-supplied IDialogDelegate inside its own activity, and closes
 * the activity when the dialog is dismissed. show stores the delegate in a companion field before
 * starting the activity, initView asks the delegate for the dialog, and onDestroy clears the
 * field. If no delegate is set, no dialog is shown and the activity stays open.
 */
package com.tencent.wework.msg.controller

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.utils.IDialogDelegate
import java.lang.ref.WeakReference
import unnamed.LayoutIds

class MessageListInputDialogHelperActivity : SuperActivity() {

    private var ref: WeakReference<Dialog>? = null

    private fun showDialog() {
        val delegate = dialogDelegate
        if (delegate != null) {
            // The dialog comes from the delegate, with this activity passed in; dismissing it
            // finishes the activity.
            val dialog = delegate.onShow(this)
            this.ref = WeakReference(dialog)
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    this@MessageListInputDialogHelperActivity.finish()
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        showDialog()
    }

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        setContentView(LayoutIds.message_list_input_dialog_helper)
        val window = this.window
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogDelegate = null
    }

    companion object {
        fun show(context: Context?, delegate: IDialogDelegate) {
            // Set before the activity starts so its initView finds the delegate; a later show
            // replaces it.
            dialogDelegate = delegate
            val intent = Intent(context, MessageListInputDialogHelperActivity::class.java)
            WwUtil.startActivity(context, intent)
        }

        private var dialogDelegate: IDialogDelegate? = null
    }
}
