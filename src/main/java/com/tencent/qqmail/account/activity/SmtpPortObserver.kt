/*
 * Delegate for the send-side SSL flag: every assignment, even of the same value, syncs the SSL
 * switch and overwrites the sender port with 465 when SSL is on or 25 when it is off.
 */
package com.tencent.qqmail.account.activity

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SmtpPortObserver(observer: Boolean, private val activity: ProtocolEditActivity) : ObservableProperty<Boolean>(observer) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        this.activity.senderSSLItemView?.setChecked(newValue)
        this.activity.senderPortEditText?.setText(if (newValue) "465" else "25")
    }
}
