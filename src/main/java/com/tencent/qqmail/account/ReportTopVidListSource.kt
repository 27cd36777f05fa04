/*
 * Starts the top-vid-list report by building the success and error listeners first, then asking
 * ContactItemFactory for recent contacts with a count of 20; RecentContactsCallback sends the
 * request later.
 */
package com.tencent.qqmail.account

import unnamed.ContactItemFactory
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object ReportTopVidListSource : ObservableOnSubscribe<Any> {
    override fun subscribe(sub: ObservableEmitter<Any>) {
        val req = QMNetworkCallbacks().apply {
            onSuccess = ReportTopVidListSuccessListener(sub)
            onError = ReportTopVidListErrorListener(sub)
        }
        ContactItemFactory.getInstance().getRecentContacts(20, RecentContactsCallback(sub, req))
    }
}
