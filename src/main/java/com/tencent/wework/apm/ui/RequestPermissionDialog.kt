/*
 * Bottom-anchored dialog with a message and a confirm button, built through Builder and shown
 * through the companion show. show fills a Builder, creates the dialog, checks that the context is
 * a live Activity, shows the dialog and schedules DismissTask with it after 3000 ms. Both create
 * and show swallow exceptions, so a failure yields a null dialog or nothing shown.
 */
package com.tencent.wework.apm.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.LayoutIds3
import unnamed.StyleIds
import unnamed.ViewIds3

internal class RequestPermissionDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var listener: OnConfirmListener? = null

        fun setMessage(value: String?): Builder {
            message = value
            return this
        }

        /**
         * Returns Unit, unlike setMessage, so it cannot end a call chain.
         */
        fun setListener(value: OnConfirmListener) {
            listener = value;
        }

        fun create(): RequestPermissionDialog? {
            try {

                val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialog = RequestPermissionDialog(context, StyleIds.a)
                val layout = inflate.inflate(LayoutIds3.j, null)
                dialog.addContentView(layout, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))

                message?.let {
                    val text_message = layout.findViewById<TextView>(ViewIds3.o0)
                    text_message.text = it
                }

                // The click handler reads the listener field at click time; with no listener set,
                // the button gets no handler.
                listener?.let {
                    val text_confirm = layout.findViewById<TextView>(ViewIds3.a)
                    text_confirm.setOnClickListener {
                        listener?.onClick()
                    }
                }

                dialog.setContentView(layout)
                dialog.window?.setGravity(Gravity.BOTTOM)
                var params = dialog.window?.attributes
                // With BOTTOM gravity, y is an offset from the bottom edge, lifting the dialog 100
                // px.
                params?.y = 100
                dialog.window?.attributes = params
                return dialog
            } catch (ignore: Exception) {

            }
            // Any exception while building ends here, and show tolerates the null through
            // dialog?.show().
            return null
        }

    }

    interface OnConfirmListener {
        fun onClick()
    }

    companion object {

        fun show(message: String?, context: Context?, listener: OnConfirmListener) {
            if (context == null) {
                return
            }
            try {
                val builder = Builder(context).apply {
                    setMessage(message)
                    setListener(listener)
                }
                val dialog = builder.create()
                // A context that is not an Activity throws ClassCastException here, which the
                // catch below swallows, so nothing is shown.
                val activity = context as Activity
                // The dialog is already created at this point; a destroyed or finishing activity
                // just drops it.
                if (activity.isDestroyed) return
                if (activity.isFinishing) return
                dialog?.show()
                // Handler() binds to the calling thread's Looper, so show must run on a thread
                // that has one, such as the main thread.
                Handler().postDelayed(DismissTask(dialog), 3000)
            } catch (ignore: Throwable) {
            }
        }
    }
}
