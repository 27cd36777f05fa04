/*
 * A confirmation dialog that shows a message and passes its confirm and cancel taps to a
 * caller-supplied listener as BUTTON_POSITIVE or BUTTON_NEGATIVE, then dismisses itself. The
 * content must be set before the dialog is created, because it is copied into the text view only
 * once, in onCreate. The listener is read at tap time, so it can still be replaced after creation.
 */
package com.tencent.wework.setting.controller.personalinfo

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import unnamed.IdRes5
import unnamed.LayoutRes6

class ExportPersonalConfirmDialog(context : Context) : WwDialog(context) {

    private var content: String? = null
    private var listener: DialogInterface.OnClickListener? = null

    fun getListener(): DialogInterface.OnClickListener? {
        return listener
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setListener(listener: DialogInterface.OnClickListener?) {
        this.listener = listener
    }

    fun initViews() {

        val tvContent = findViewById<ConfigurableTextView>(IdRes5.content_text)
        tvContent.text = content

        findViewById<ConfigurableTextView>(IdRes5.confirm_btn).setOnClickListener {
            // The listener runs before dismiss; if no listener is set, the tap only closes the
            // dialog.
            listener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        findViewById<ConfigurableTextView>(IdRes5.cancel_btn).setOnClickListener {
            listener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before initViews, whose findViewById lookups search this layout.
        setContentView(LayoutRes6.export_personal_confirm_dialog)

        initViews()
    }
}
