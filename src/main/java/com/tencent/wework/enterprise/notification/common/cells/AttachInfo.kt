/*
 * Wraps a message item as one attachment and derives what an attachment row needs from it: a
 * trimmed file name, a file size, fallback display text, a preview icon resource and, for link
 * messages, a URL. The file name and size are lazy, so each is read from the message's file
 * content once, on first access. A message counts as a link when its content type is 7; getUrl and
 * the title fallback both depend on that test. Equality compares the underlying original messages
 * rather than this wrapper's fields.
 */
package com.tencent.wework.enterprise.notification.common.cells

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.model.Message
import unnamed.FavoriteManager
import unnamed.FileDownloadManager
import unnamed.StringRes9
import unnamed.StringUtil
import java.util.Arrays

class AttachInfo {
    /**
     * Must be assigned before any other member is read. The lazy fields keep the message present
     * at their first access and are not recomputed if it is reassigned later.
     */
    lateinit var message: IMsgItem

    var indexType: IndexType = IndexType.UNSPECIFIED

    /**
     * Trimmed name from the message's file content, or an empty string when there is no file
     * content or trimming gives null.
     */
    val fileName: String by lazy(fun(): String {
        val fileContent: WwRichmessage.FileMessage? = this.message.getFileContent()
        if (fileContent != null) {
            val name: String? = StringUtil.trimOrNull(fileContent.fileName)
            if (name != null) {
                return name
            }
        }
        return ""
    })

    private val fileSizeValue: Long by lazy(fun(): Long {
        val fileContent: WwRichmessage.FileMessage? = this.message.getFileContent()
        // Zero when the message has no file content; bind treats zero as "no size to show".
        return if (fileContent != null) fileContent.size else 0L
    })

    /**
     * Picks the first available of: the file name, the message content, then a localized link or
     * file title chosen by isLink.
     */
    fun getDisplayText(): String {
        var text: String
        if (StringUtil.isBlankOrNull(fileName)) {
            if (this.message.getContent().isNullOrEmpty()) {
                if (isLink()) {
                    text = WwUtil.getString(StringRes9.linkAttachmentTitle)
                } else {
                    text = WwUtil.getString(StringRes9.fileAttachmentTitle)
                }
            } else {
                text = this.message.getContent().toString()
            }
        } else {
            text = fileName
        }
        return text
    }

    val previewImageResource: Int
        get() {
            return FileDownloadManager.getInstance().switchToPreviewResource(FavoriteManager.getInstance().getPopFileTypeImageResource(this.message.getDotExtName()))
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AttachInfo) {
            try {
                val originalMessage: Message = this.message.getOriginalMessage()
                val infoA = originalMessage.getInfo()
                val infoB = other.message.getOriginalMessage().getInfo()
                // Two attachments match when their original messages' info objects are equal or
                // their content arrays hold the same bytes. Any exception while reading either
                // side makes them unequal.
                return infoA == infoB || Arrays.equals(infoA.content, infoB.content)
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    val fileSize: Long
        get() = fileSizeValue

    /**
     * Null for every message that is not a link, so callers can filter attachments by whether a
     * URL exists.
     */
    fun getUrl(): String? {
        var url: String? = null
        if (isLink()) {
            if (this.message.getContentType() == 7) {
                url = this.message.getUrl()
            }
        }
        return url
    }

    fun isLink(): Boolean {
        return 7 == this.message.getContentType()
    }
}
