/*
 * Delegate for the chosen protocol: it always updates the protocol label, and it rebuilds the form
 * only when the value really changes.
 */
package com.tencent.qqmail.account.activity

import com.tencent.qqmail.utilities.uitableview.UITableItemView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ProtocolTypeObserver(observer: ProtocolType, private val activity: ProtocolEditActivity) : ObservableProperty<ProtocolType>(
        observer) {
    override fun afterChange(property: KProperty<*>, oldValue: ProtocolType, newValue: ProtocolType) {
        this.activity.protocolItem?.setDetail(newValue.displayName, UITableItemView.L)
        // Rebuilds only when the value differs, so assigning the same protocol again leaves the
        // form as it is.
        if (oldValue != newValue) {
            activity.switchEditItem()
            when (newValue) {
                ProtocolType.IMAP, ProtocolType.POP -> activity.buildImapPopView()
                ProtocolType.EAS, ProtocolType.EWS -> activity.buildEasView()
            }
        }
    }
}
