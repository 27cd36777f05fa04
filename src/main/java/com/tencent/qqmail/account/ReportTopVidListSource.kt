package com.tencent.qqmail.account

import unnamed.ContactItemFactory
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter as b7h
import io.reactivex.ObservableOnSubscribe as c7h

object ReportTopVidListSource : c7h<Any> {
    override fun subscribe(sub: b7h<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = ReportTopVidListSuccessListener(sub)
            onError = ReportTopVidListErrorListener(sub)
        }
        // Asks for 20 recent contacts; RecentContactsCallback then sends them using these
        // callbacks.
        ContactItemFactory.getInstance().getRecentContacts(20, RecentContactsCallback(sub, req))
    }
}
