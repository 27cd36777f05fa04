package com.tencent.qqmail.account.fragment

import io.reactivex.ObservableEmitter as b7h
import io.reactivex.ObservableOnSubscribe as c7h

class  ProxySubscriber<E>(
    private val fragment: AgentProtocolGuideFragment
): c7h<E> {
    /**
     * Each new subscription hands its emitter to the fragment through bindEmitter.
     */
    override fun subscribe(it: b7h<E>) {
        fragment.bindEmitter(it)
    }
}
