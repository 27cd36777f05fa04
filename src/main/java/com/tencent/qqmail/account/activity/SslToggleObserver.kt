/*
 * Delegate that copies an SSL flag onto the EAS SSL switch on every assignment, without touching
 * any port field.
 */
package com.tencent.qqmail.account.activity

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SslToggleObserver(observer: Boolean, private val activity: ProtocolEditActivity) : ObservableProperty<Boolean>(observer) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        this.activity.easSSLItem?.setChecked(newValue)
    }

}
