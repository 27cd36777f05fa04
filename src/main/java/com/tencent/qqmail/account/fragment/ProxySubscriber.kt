/*
 * Observable source whose subscribe step only hands the emitter to the fragment's bindEmitter and
 * emits nothing itself.
 */
package com.tencent.qqmail.account.fragment

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class  ProxySubscriber<E>(
    private val fragment: AgentProtocolGuideFragment
): ObservableOnSubscribe<E> {
    override fun subscribe(it: ObservableEmitter<E>) {
        fragment.bindEmitter(it)
    }
}
