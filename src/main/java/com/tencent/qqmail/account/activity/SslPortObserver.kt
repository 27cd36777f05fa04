/*
 * Delegate for the receive-side SSL flag: every assignment ticks the SSL switch and overwrites the
 * receive port field with a default.
 */
package com.tencent.qqmail.account.activity

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SslPortObserver(observer: Boolean, private val activity: ProtocolEditActivity) : ObservableProperty<Boolean>(observer) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        this.activity.receiveSSLItemView?.setChecked(newValue)
        // Default receive port for the current protocol with or without SSL
        if (this.activity.currentProtocol == ProtocolType.POP) {
            this.activity.receivePortEditText?.setText(if (newValue) "995" else "110")
        } else {
            this.activity.receivePortEditText?.setText(if (newValue) "993" else "143")

        }
    }

}
