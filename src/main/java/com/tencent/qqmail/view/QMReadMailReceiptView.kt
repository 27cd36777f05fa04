/*
 * Inflates the read-receipt layout straight into this vertical LinearLayout and adds no other
 * behaviour.
 */
package com.tencent.qqmail.view

import android.content.Context
import android.widget.LinearLayout
import unnamed.LayoutIds

class QMReadMailReceiptView(context: Context) : LinearLayout(context) {

    init {
        inflate(context, LayoutIds.read_mail_receipt_view, this)
        orientation = VERTICAL
    }
}
