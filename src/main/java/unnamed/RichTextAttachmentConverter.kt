/*
 * Converts between attachment items and RichTextMsgAttach protobuf messages in both directions.
 * Writing picks a type code and fills one payload field by item class; reading switches on that
 * code to rebuild an item, and it gives null for unknown codes or missing payloads. List
 * conversion drops those nulls. Strings become UTF-8 bytes through toUtf8BytesAlt and come back
 * through toUtf8StringAlt.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwOpenapi.FtnDocMsg
import com.tencent.wework.foundation.model.pb.WwOpenapi.FtnFileMsg
import com.tencent.wework.foundation.model.pb.WwOpenapi.FtnVideoMsg
import com.tencent.wework.foundation.model.pb.WwOpenapi.LinkMsg
import com.tencent.wework.foundation.model.pb.WwOpenapi.RichTextMsgAttach
import com.tencent.wework.foundation.model.pb.WwRichmessage

/**
 * Type codes must match across both directions. 2 pairs with LocalFileItem, 29 with
 * CloudFileMessageItem, 30 with VideoItem and 35 with DocItem. FileMessageItem2 is written as 29 and
 * read back as CloudFileMessageItem. Type 7 reaches the else branch and reads back as null.
 */
object RichTextAttachmentConverter {
    /**
     * Null or empty input gives a new empty list; otherwise each item maps to exactly one
     * attachment, and an item of a class the when does not list becomes a RichTextMsgAttach with
     * nothing set here.
     */
    fun convertItemsToAttachments(items: ArrayList<AttachItem>?): ArrayList<RichTextMsgAttach> {
        if (WwUtil.isCollectionEmpty(items)) {
            return ArrayList()
        }
        return ArrayList<RichTextMsgAttach>().apply {
            for (item in items!!) {
                add(convertItemToAttachment(item))
            }
        }
    }

    fun convertItemToAttachment(itemData: AttachItem): RichTextMsgAttach {
        val att = RichTextMsgAttach()
        when (itemData) {
            is LocalFileItem -> {
                // Fields cross over: path goes to fileId, mimeType to fileName, extra to md5,
                // thumbnailBytes to localFileId and nameBytes to aesKey, and type 2 reading feeds
                // these back as constructor arguments.
                att.type = 2
                att.ftnfile = FtnFileMsg().apply {
                    fileId = itemData.path.toUtf8BytesAlt()
                    fileName = itemData.mimeType.toUtf8BytesAlt()
                    md5 = itemData.extra.toUtf8BytesAlt()
                    size = itemData.size
                    // Null byte fields are stored as empty arrays, so they read back empty rather
                    // than null.
                    localFileId = itemData.thumbnailBytes ?: byteArrayOf()
                    aesKey = itemData.nameBytes ?: byteArrayOf()
                }
                // The path is stored a second time in image, which reading falls back to when
                // ftnfile is absent.
                att.image = itemData.path.toUtf8BytesAlt()
            }

            is VideoItem -> {
                att.type = 30
                att.ftnvideo = FtnVideoMsg().apply {
                    fileId = itemData.fileId.toUtf8BytesAlt()
                    thumbPicUrl = itemData.thumbPicUrl.toUtf8BytesAlt()
                    // Long to Int conversion keeps the low 32 bits, so 3,000,000,000 bytes is
                    // stored as -1,294,967,296, and reading widens that negative value back to
                    // Long.
                    size = itemData.size.toInt()
                    playtime = itemData.playtime
                    fileName = itemData.fileName.toUtf8BytesAlt()
                }
            }

            is CloudFileMessageItem -> {
                att.type = 29
                att.ftnfile = FtnFileMsg().apply {
                    fileId = itemData.messageItem.fileId.toUtf8BytesAlt()
                    fileName = itemData.fileName.toUtf8BytesAlt()
                    // md5 and the AES key are copied as raw bytes without string conversion.
                    md5 = itemData.md5
                    aesKey = itemData.messageItem.getmAesKey()
                    size = itemData.size
                }
            }

            is DocItem -> {
                att.type = 35
                att.docmsg = FtnDocMsg().apply {
                    // A null link message is written as an empty array, which reading parses into
                    // a LinkMessage with default fields rather than null.
                    docmsg = if (itemData.linkMessage != null) {
                        MessageNano.toByteArray(itemData.linkMessage)
                    } else {
                        ByteArray(0)
                    }
                }
            }

            is FileMessageItem2 -> {
                // Only key, name and size are written, so md5 and aesKey stay unset on this
                // attachment.
                att.type = 29
                att.ftnfile = FtnFileMsg().apply {
                    fileId = itemData.fileKey.toUtf8BytesAlt()
                    fileName = itemData.displayName.toUtf8BytesAlt()
                    size = itemData.fileSize
                }
            }

            is HomeSchoolItem -> {
                att.type = 7
                att.link = LinkMsg().apply {
                    title = itemData.title.toUtf8BytesAlt()
                    description = itemData.description.toUtf8BytesAlt()
                    // url and picUrl are assigned as they are, while title and description go
                    // through toUtf8BytesAlt.
                    url = itemData.url
                    picurl = itemData.picUrl
                }
            }
        }
        return att
    }

    /**
     * Null gives an empty list; attachments that convert to null are dropped, so inputs typed 35,
     * 7 and 30 give two items.
     */
    fun convertAttachmentsToItems(attachments: ArrayList<RichTextMsgAttach>?): ArrayList<AttachItem> {
        val items = ArrayList<AttachItem>()
        if (attachments == null) {
            return items
        }
        for (attachment in attachments) {
            convertAttachmentToItem(attachment)?.let(items::add)
        }
        return items
    }

    fun convertAttachmentToItem(attach: RichTextMsgAttach?): AttachItem? {
        if (attach == null) {
            return null
        }
        return when (attach.type) {
            35 -> {
                if (attach.docmsg != null) {
                    // parseFrom throws on malformed bytes and nothing here catches it, so the
                    // exception reaches the caller.
                    DocItem(LinkMessageProto.LinkMessage.parseFrom(attach.docmsg.docmsg))
                } else {
                    null
                }
            }

            2 -> {
                if (attach.ftnfile != null) {
                    val message = WwRichmessage.FileMessage()
                    message.fileId = attach.ftnfile.fileId
                    message.fileName = attach.ftnfile.fileName
                    message.size = attach.ftnfile.size
                    message.md5 = attach.ftnfile.md5
                    message.aesKey = attach.ftnfile.aesKey
                    // Only in local-file mode with an empty fileId are localFileId, aesKey and md5
                    // carried back; every other path restores just id, name and size.
                    if (VoipInjector.voipInterface.isLocalFileMode()) {
                        // Without a file id the file is referenced by its local id
                        if (WwUtil.isBytesEmpty(attach.ftnfile.fileId)) {
                            LocalFileItem(
                                "",
                                attach.ftnfile.fileName.toUtf8StringAlt(),
                                attach.ftnfile.size,
                                attach.ftnfile.localFileId,
                                attach.ftnfile.aesKey,
                                attach.ftnfile.md5.toUtf8StringAlt()
                            )
                        } else {
                            LocalFileItem(
                                attach.ftnfile.fileId.toUtf8StringAlt(),
                                attach.ftnfile.fileName.toUtf8StringAlt(),
                                attach.ftnfile.size
                            )
                        }
                    } else {
                        LocalFileItem(
                            attach.ftnfile.fileId.toUtf8StringAlt(),
                            attach.ftnfile.fileName.toUtf8StringAlt(),
                            attach.ftnfile.size
                        )
                    }
                } else if (attach.image != null) {
                    // An attachment with no ftnfile but with an image becomes a LocalFileItem
                    // built from that image alone.
                    LocalFileItem(attach.image.toUtf8StringAlt())
                } else {
                    null
                }
            }

            29 -> {
                // The five copied fields are handed to the message service, and the item it
                // creates is wrapped in a CloudFileMessageItem.
                if (attach.ftnfile != null) {
                    val message = WwRichmessage.FileMessage()
                    message.fileId = attach.ftnfile.fileId
                    message.fileName = attach.ftnfile.fileName
                    message.size = attach.ftnfile.size
                    message.md5 = attach.ftnfile.md5
                    message.aesKey = attach.ftnfile.aesKey
                    CloudFileMessageItem(
                        MessageManager.getMsgService().createCloudDiskMessageItemNew(message, 20)
                    )
                } else {
                    null
                }
            }

            30 -> {
                if (attach.ftnvideo != null) {
                    // Only id, thumbnail URL, name, size and play time come from the attachment;
                    // the other arguments are null.
                    VideoItem(
                        null,
                        attach.ftnvideo.fileId.toUtf8StringAlt(),
                        null,
                        attach.ftnvideo.thumbPicUrl.toUtf8StringAlt(),
                        attach.ftnvideo.fileName.toUtf8StringAlt(),
                        attach.ftnvideo.size.toLong(),
                        attach.ftnvideo.playtime,
                        null
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
