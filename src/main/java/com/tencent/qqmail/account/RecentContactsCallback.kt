/*
 * Second step of the top-vid-list report: it receives the recent contacts that
 * ReportTopVidListSource asked for and turns each into an encrypted id. It then either posts the
 * ids with that source's callbacks or, with nothing to send, finishes the stream itself.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.ReportInfoVidListReq
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.contact.api.IContactItem
import unnamed.ContactListCallback
import unnamed.QMNetworkCallbacks
import io.reactivex.ObservableEmitter

class RecentContactsCallback(
    private val sub: ObservableEmitter<Any>,
    private val callbacks: QMNetworkCallbacks
) : ContactListCallback {
    override fun onRecentContacts(errCode: Int, list: MutableList<IContactItem>?) {
        QMLog.log(4, "VidCgiManager", "reportRecentContact getRecentContacts ${list?.size ?: 0}")
        val req = ReportInfoVidListReq()
        list?.let {
            // Each contact's user.remoteId is turned into a string and encrypted, keeping list
            // order; a null list leaves vidlist untouched.
            req.vidlist = list.map {
                val user = it.user
                RsaEncryption.encryptBeforeSend(user.remoteId.toString())
            }.toMutableList()
        }
        // With no ids, no request is made, and 0 is emitted, the same value the success listener
        // emits for app_code 0.
        if (req.vidlist.isNullOrEmpty()) {
            sub.onNext(0)
            sub.onComplete()
        } else {
            VidCgiManager.sendCgi(
                "report_info",
                "action=report_top_vid_list&t=report_info.json&f=xhtml&error=app",
                req,
                callbacks
            )
        }
    }
}
