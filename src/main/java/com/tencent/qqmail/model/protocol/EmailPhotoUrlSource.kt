/*
 * Wraps the asynchronous avatar-URL lookup for one email and size as an observable source. Each
 * subscription starts the lookup on a worker thread via ThreadUtil2, and the callback turns the
 * result into one PhotoSyncContentRsp, emitted once and followed by completion.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentRsp
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import unnamed.MailConfigProvider
import unnamed.StringUtil2
import unnamed.ThreadUtil2

class EmailPhotoUrlSource(private val email: String,
                          private val type: PhotoSyncContentReq.EMailPhotoSizeType) : ObservableOnSubscribe<PhotoSyncContentRsp> {
    override fun subscribe(emitter: ObservableEmitter<PhotoSyncContentRsp>) {
        ThreadUtil2.execute {
            // The size enum is passed as its raw value, and the emitter is only touched from
            // inside the callback.
            MailConfigProvider.instance().getAvatarUrl(email, type.value,
                object : ICommonTypedResultCallback<String> {
                    override fun onResult(errCode: Int, errMsg: String?, url: String) {
                        QMLog.log(4, "XMailPrivateProtocolManager",
                            "getAvatarUrl email: $email, errorCode: $errCode, url: $url")
                        val rsp = PhotoSyncContentRsp().apply {
                            // A nonzero error code or an empty URL both give a response with
                            // not_found set and no redirect_url, so lookup failures arrive as a
                            // normal item rather than through onError.
                            if (errCode == 0 && !StringUtil2.isEmpty(url)) {
                                redirect_url = url
                            } else {
                                not_found = true
                            }
                        }
                        emitter.onNext(rsp)
                        emitter.onComplete()
                    }
                })
        }
    }
}
