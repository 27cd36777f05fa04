/*
 * After a mail-list cursor refreshes, this callback takes the first mail in the list and loads it
 * through QMMailManager. It then queues downloads for the mail's attachments and for the links
 * that QMMailContentParser finds in its body. Each path ends with one onNext followed by
 * onComplete on the shared emitter. The value is true once the load reports back, on success or on
 * error, and false when the cursor is empty.
 */
package unnamed

import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.model.MailManagerDelegate
import com.tencent.qqmail.model.mail.QMMailListCursor
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback

class LoadMailRefreshCallback(
    private val cursor: QMMailListCursor,
    private val account: AccountFragment,
    private val emitter: Emitter<Boolean>
) : QMRefreshCallback() {
    override fun onRefreshComplete() {
        if (cursor.getCount() > 0) {
            val mail = cursor.getItem(0)
            AppLog.log(4, MailTestHelper.TAG, "loadMail, id: ${mail.getInformation().getRemoteId()}")
            QMMailManager.sharedInstance().loadQQMail(account.getId(), mail.getInformation().getRemoteId(), null, object : MailManagerDelegate() {
                override fun handleError(error: Any?) {
                    AppLog.logWithObject(6, MailTestHelper.TAG, "loadMail error, id: ${mail.getInformation().getRemoteId()}", error)
                    // A load failure still emits true, so false only ever means that the list had
                    // no mail to load.
                    emitter.onNext(true)
                    emitter.onComplete()
                }

                override fun handleSuccess(result: Any?, extra: Any?) {
                    // This runs after the server load has succeeded and before the attachment list
                    // and the body are read below.
                    QMMailManager.sharedInstance().fillMailExtra(mail, false)
                    val attachList = mail.getInformation().getAttachList()
                    if (attachList != null && !attachList.isEmpty()) {
                        for (item in attachList) {
                            // The list's entries are untyped at this point and are each cast to
                            // Attach before use.
                            val attach = item as Attach
                            AppLog.log(4, MailTestHelper.TAG, "start download attach url: ${attach.getPreview()?.getDownloadUrl()}")
                            // Each attachment download starts at once through DownloadManager.
                            // Body links below are queued on DownloadTaskQueue instead, with
                            // auto-retry off.
                            val downloadInfo = AttachUtils.createDownloadInfo(attach, null, true)
                            DownloadManager.getInstance().startDownload(downloadInfo)
                        }
                    }
                    // Also download every link found in the mail body
                    for (url in QMMailContentParser.find(mail.getContent()?.getBody() ?: "")) {
                        // Each body link is tied to the account id and passed through
                        // CgiRequestSender.encodeUrl before queuing. A null body is searched as an
                        // empty string.
                        val info = DownloadInfo()
                        info.setAccountId(account.getId())
                        info.setUrl(CgiRequestSender.encodeUrl(url))
                        info.setAutoRetry(false)
                        DownloadTaskQueue.getInstance().add(info)
                    }
                    AppLog.log(4, MailTestHelper.TAG, "loadMail success, id: ${mail.getInformation().getRemoteId()}")
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            })
        } else {
            emitter.onNext(false)
            emitter.onComplete()
        }
        // The cursor is closed as soon as the refresh completes, before the asynchronous load
        // returns. The callbacks above use only the mail object already taken from it.
        cursor.close()
    }
}
