/*
 * When subscribed, builds a test mail from the first account to that same account and sends it,
 * optionally with a text attachment and an inline image. The mail is assembled in a ComposeMailUI
 * from its information, content and attachment lists. It is then handed to QMMailManager.sendMail
 * with a delegate whose success and error callbacks emit true or false and complete. With no
 * account the stream errors immediately and nothing is sent.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import android.util.Log
import com.tencent.qqmail.model.MailManagerDelegate
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.AttachInfo
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.model.qmdomain.MailContent
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.utilities.QQMailPathManager
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wemeet.sdk.util.IOUtil
import java.io.File
import java.io.FileOutputStream

/**
 * createAttach decides whether a text file and an image are written to the compose directory and
 * attached.
 */
class ComposeMailSubscriber(private val createAttach: Boolean) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(e: ObservableEmitter<Boolean>) {
        if (AccountManager.shareInstance().accounts.size() == 0) {
            e.onError(Exception("has no account"))
            e.onComplete()
            return
        }
        val account = AccountManager.shareInstance().accounts.getAccountAt(0) as QQMailAccount

        QMLog.log(Log.INFO, MailTestHelper.TAG, "testComposeMail, create new mail")
        val composeMailUI = ComposeMailUI()
        composeMailUI.type = ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_COMPOSE
        val information = composeMailUI.information
        information.messageId = ComposeMailUI.genMessageId()
        // The same contact is both sender and sole recipient, so the mail goes back to the account
        // itself.
        val mailContact = MailContact(account.name, account.email)
        // The millisecond timestamp makes the attachment name, and the subject that embeds it,
        // differ between runs, as in attach_<millis>.txt.
        val fileName = "attach_${System.currentTimeMillis()}.txt"
        val list = ArrayList<MailContact>().apply {
            add(mailContact)
        }
        information.toList = list
        information.subject = "自动发邮件测试 $fileName"
        // Declared var because the body is rebuilt with an img tag when attachments are created.
        var body = "<div>自动发邮件测试 正文</div>"
        information.sendContact = mailContact

        if (createAttach) {
            // 创建文件
            FileUtil.ensureDirectory(File(QQMailPathManager.instance.composeMailDir))
            // Paths are joined by plain concatenation, so composeMailDir has to end with a
            // separator for these to land inside the directory.
            val attach = QQMailPathManager.instance.composeMailDir + fileName
            val image = QQMailPathManager.instance.composeMailDir + "a.jpg"
            // The attachment's content is simply its own file name encoded as bytes.
            val fileOutputStream = FileOutputStream(attach)
            IOUtil.write(fileOutputStream, fileName.toByteArray())
            fileOutputStream.close()

            // 先来个普通附件
            val attachInfo = AttachInfo()
            attachInfo.attachName = fileName
            attachInfo.attachPath = attach
            attachInfo.uploadDataPath = attach
            attachInfo.absAttachPath = attach
            val list1 = ArrayList<AttachInfo>().apply {
                add(attachInfo)
            }

            // 再来个图片
            if (!File(image).exists()) {
                BitmapSaver.saveBitmap(QMAvatar.createTextAvatar("AAA", 1),
                    QQMailPathManager.instance.composeMailDir, "a")
            }

            val imageAttach = AttachInfo()
            // Flagged as an in-body image, and the HTML body below points at the same path.
            imageAttach.setInBodyImage(true)
            imageAttach.attachName = "a.jpg"
            imageAttach.attachPath = image
            imageAttach.uploadDataPath = image
            imageAttach.absAttachPath = image

            body = ("<div>自动发邮件测试 正文</div>"
                + "<div><img src=\"file://localhost" + image + "\" /></div>")
            list1.add(imageAttach)
            // One list instance serves as both the added and the total attachment lists.
            composeMailUI.addAttachInfoList = list1
            composeMailUI.totalAttachInfoList = list1
        }

        val mailContent = MailContent()
        mailContent.body = body
        composeMailUI.content = mailContent

        composeMailUI.information.accountId = account.id
        val mailManagerDelegate = MailManagerDelegate()
        mailManagerDelegate.onSuccess = ComposeMailSuccessCallback(e)
        mailManagerDelegate.onError = ComposeMailErrorCallback(e)
        // The outcome arrives later through the delegate callbacks, not from this call.
        QMMailManager.sharedInstance()
            .sendMail(account, composeMailUI, false, null, mailManagerDelegate)
    }
}
