/*
 * Dismisses the password dialog if there is one and resets the shared last-submit time to 0, so a
 * new submit can go through at once.
 */
package com.tencent.wework.msg.views

import android.app.Dialog
import kotlin.jvm.internal.Ref

class RefreshMeetingDismissAction constructor(private val lastCall: Ref.LongRef, private val dialog: Dialog?) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
        lastCall.element = 0L
    }
}
