/*
 * Maps attachment records from the attachment sync responses into the app's Attach model. toAttach
 * does the field-by-field mapping, and convertSyncCollect and convertSyncAll call it for each
 * returned record, adding their own markers. fillPreview fills the preview object the Attach
 * already owns. Nullable flags and numbers in the input fall back to false, 0 or -1 instead of
 * staying null.
 */
package unnamed

import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.attachment.model.AttachPreview
import com.tencent.qqmail.attachment.model.AttachType
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.AttachmentData
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncAllRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncCollectRsp

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * AttachmentData转Attach
 */
object AttachConverter2 {

    fun toAttach(accountId: Int, attachmentData: AttachmentData): Attach {
        // A null is_big_attach takes the else branch, so only an explicit true yields a
        // MailBigAttach and the extra fields filled at the end.
        val attach = when (attachmentData.is_big_attach) {
            true -> MailBigAttach()
            else -> Attach()
        }
        attach.accountId = accountId
        attach.fav = attachmentData.is_collect ?: false
        attach.fileid = attachmentData.fileid
        attach.sha = attachmentData.sha
        attach.md5 = attachmentData.md5
        attach.name = attachmentData.name
        attach.displayName = attachmentData.name
        attach.alias = attachmentData.composepath
        // The size is kept twice: here as a formatted display string and below as raw bytes. A
        // missing size becomes 0 in both.
        attach.size = StringUtil2.formatSize(attachmentData.size ?: 0L)
        attach.suffix = attachmentData.type
        attach.isProtocol = false
        // viewMode is the file-type name lowercased independently of the device locale.
        attach.viewMode = AttachUtil.getAttachType(attachmentData.type).lowercase(Locale.ROOT)
        attach.previewUrl = attachmentData.preview_url
        attach.bytes = attachmentData.size ?: 0L
        attach.mailSenderAddr = attachmentData.sender?.addr
        attach.mailSubject = attachmentData.subject
        attach.favTime = attachmentData.mtime ?: 0L
        attach.mailSender = attachmentData.sender?.name
        attach.remoteId = attachmentData.mailid
        attach.urlEncodeName = attachmentData.name
        attach.isEncryptMail = attachmentData.is_encrypt_mail ?: false
        // The folder id is set only when dirid is present; otherwise the Attach keeps its default.
        attachmentData.dirid?.also {
            attach.setFolderId(QMFolder.generateId(accountId, it.toString(), false))
        }
        fillPreview(attach.preview, attachmentData)
        attach.setFav(attachmentData.is_collect ?: false)
        attach.setFromPic(attachmentData.is_from_pic ?: false)
        attach.setBelongMailId(Mail.generateId(accountId, attachmentData.mailid))
        // The hash id is generated after the fields above are assigned, so it is computed from the
        // filled-in Attach.
        attach.setHashId(Attach.generateHashId(attach, false))
        // toInt keeps only the low 32 bits of the Long, so values beyond the Int range wrap.
        attach.ctime = attachmentData.ctime?.toInt() ?: 0
        if (attach is MailBigAttach) {
            attach.md5 = attachmentData.md5
            attach.sha = attachmentData.sha
            attach.key = attachmentData.big_attach_key
            attach.code = attachmentData.big_attach_code
            attach.fid = attachmentData.fid
            val etime = attachmentData.etime ?: -1L
            // -1 means no expiry and is kept as is. Any other value is multiplied by 1000, so
            // etime 3600 gives expire 3600000, and a missing etime gives -1.
            attach.expire = if (etime != -1L) etime * 1000 else etime
        }
        return attach
    }


    fun convertSyncCollect(accountId: Int, rsp: SyncCollectRsp): ArrayList<Attach> {
        val list = ArrayList<Attach>()

        rsp.add_attach_list?.attach?.forEach {
            list.add(toAttach(accountId, it))
        }

        // Each deleted file id becomes a bare Attach carrying only fileid and fav = false. These
        // are appended after the added attachments.
        rsp.deleted_fileid_list?.fileid?.forEach {
            val attach = Attach()
            attach.fileid = it
            attach.fav = false
            list.add(attach)
        }
        return list
    }

    /**
     * JvmStatic lets Java callers invoke this as a static method on AttachConverter2 without going
     * through INSTANCE. Every converted record is flagged isRecent.
     */
    @JvmStatic
    fun convertSyncAll(accountId: Int, rsp: SyncAllRsp): ArrayList<Attach> {
        val list = ArrayList<Attach>()

        rsp.attach_list?.attach?.forEach {
            val attach = toAttach(accountId, it)
            attach.isRecent = true
            list.add(attach)
        }

        return list
    }

    /**
     * Mutates and returns the passed-in preview. AttachType.valueOf throws
     * IllegalArgumentException if the name from getAttachType matches no enum constant. A null
     * viewtype becomes the string "0".
     */
    fun fillPreview(preview: AttachPreview, attachmentData: AttachmentData): AttachPreview {
        preview.setDownloadUrl(attachmentData.download_url)
        preview.setFromPic(attachmentData.is_from_pic ?: false)
        preview.setType(AttachType.valueOf(AttachUtil.getAttachType(attachmentData.type)))
        preview.setIcon(attachmentData.thumbnail_url)
        preview.setViewType((attachmentData.viewtype?.toString() ?: "0"))
        return preview
    }

}
