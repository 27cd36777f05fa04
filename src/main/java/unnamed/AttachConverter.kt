/*
 * Converts between app-side attachment items and rich-text message attachment protobufs, in both
 * directions. toAttachment picks a numeric type code from the item's runtime class and fills one
 * sub-message. toItemData reads that code back and rebuilds an item from the matching sub-message.
 * The two list methods map these over collections, but they treat bad elements differently. The
 * mapping is not symmetric: some written types have no reading branch, and some read back with
 * fewer fields than were written.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

class AttachConverter {
    companion object {
        /** The one converter; its flag is shared by the grid and the pickers. */
        @JvmField
        val instance = AttachConverter()
    }

    var isEnabled = false
    /**
     * Returns a new list in input order, or an empty list when WwUtil.isEmptyList reports the
     * input empty. Every element must be non-null: the !! throws NullPointerException on a null
     * element before toAttachment is reached.
     */
    fun toAttachments(attachItems: List<AttachItem?>?): ArrayList<WwOpenapi.RichTextMsgAttach> {
        if (WwUtil.isEmptyList(attachItems)) {
            return ArrayList()
        }
        val attachments: ArrayList<WwOpenapi.RichTextMsgAttach> = ArrayList()
        for (item in attachItems!!) {
            val attachment = toAttachment((item)!!)
            attachments.add(attachment)
        }
        return attachments
    }

    /**
     * Rebuilds an item from its type code. It returns null for null input, for any unhandled type
     * such as 7, which toAttachment writes for links, and for a handled type whose sub-message is
     * null.
     */
    fun toItemData(attach: WwOpenapi.RichTextMsgAttach?): AttachItem? {
        if (attach == null) {
            return null
        }
        var itemData: AttachItem? = null
        when (attach.type) {
            // Type 2 prefers ftnfile over image. An empty fileId selects the six-argument form,
            // which keeps localFileId, aesKey and md5 with an empty fileId. Otherwise only fileId,
            // fileName and size are carried back.
            2 -> if (attach.ftnfile != null) {
                val ftnFileMsg: WwRichmessage.FileMessage = WwRichmessage.FileMessage()
                ftnFileMsg.fileId = attach.ftnfile.fileId
                ftnFileMsg.fileName = attach.ftnfile.fileName
                ftnFileMsg.size = attach.ftnfile.size
                ftnFileMsg.md5 = attach.ftnfile.md5
                ftnFileMsg.aesKey = attach.ftnfile.aesKey
                itemData = if (WwUtil.isEmptyBytes(attach.ftnfile.fileId)) {
                    ByteImageItem(
                        "",
                        ByteStringUtil.toUtf8StringAlt(attach.ftnfile.fileName),
                        attach.ftnfile.size.toLong(),
                        attach.ftnfile.localFileId,
                        attach.ftnfile.aesKey,
                        ByteStringUtil.toUtf8StringAlt(attach.ftnfile.md5)
                    )
                } else {
                    ByteImageItem(
                        ByteStringUtil.toUtf8StringAlt(attach.ftnfile.fileId),
                        ByteStringUtil.toUtf8StringAlt(attach.ftnfile.fileName),
                        attach.ftnfile.size.toLong()
                    )
                }
            } else {
                // Without ftnfile, the item is built from the image bytes alone; toAttachment
                // writes fileId there, so this path still recovers the id.
                if (attach.image != null) {
                    itemData = ByteImageItem(ByteStringUtil.toUtf8StringAlt(attach.image))
                }
            }

            // Type 29 always reads back as CloudFileItemData, even when it was written from
            // a FileItem.
            29 -> if (attach.ftnfile != null) {
                val ftnFileMsg: WwRichmessage.FileMessage = WwRichmessage.FileMessage()
                ftnFileMsg.fileId = attach.ftnfile.fileId
                ftnFileMsg.fileName = attach.ftnfile.fileName
                ftnFileMsg.size = attach.ftnfile.size
                ftnFileMsg.md5 = attach.ftnfile.md5
                ftnFileMsg.aesKey = attach.ftnfile.aesKey
                // The file message is converted to the local model form and then wrapped as a
                // cloud-disk message item inside CloudFileItemData.
                val message: WwRichmessage.FileMessage =
                    ModelConverterUtil.convertToLocalPbFileMessage(ftnFileMsg)
                itemData = CloudFileItemData(
                    MessageManager.get().createCloudDiskMessageItemNew(message, 20)
                )
            }

            30 -> if (attach.ftnvideo != null) {
                // Fields map by position; the first and third constructor arguments are left null,
                // and size is widened back to Long.
                itemData = VideoItemData(
                    null,
                    ByteStringUtil.toUtf8StringAlt(attach.ftnvideo.fileId),
                    null,
                    ByteStringUtil.toUtf8StringAlt(attach.ftnvideo.thumbPicUrl),
                    ByteStringUtil.toUtf8StringAlt(attach.ftnvideo.fileName),
                    attach.ftnvideo.size.toLong(),
                    attach.ftnvideo.playtime,
                    attach.ftnvideo.aesKey
                )
            }

            35 -> if (attach.docmsg != null) {
                // docmsg holds a LinkMessage serialized by MessageNano.toByteArray in
                // toAttachment. Malformed bytes make parseFrom throw, and that exception leaves
                // this method uncaught.
                val linkMessage: LinkMessageProto.LinkMessage =
                    LinkMessageProto.LinkMessage.parseFrom(attach.docmsg.docmsg)
                itemData = DetailItemTypes.LinkMessageItem(0, linkMessage)
            }

            else -> {}
        }
        return itemData
    }

    /**
     * Unlike toAttachments, this skips null elements and any attachment that toItemData turns into
     * null instead of failing. The result keeps input order but may be shorter than the input.
     */
    fun toItemList(attachments: List<WwOpenapi.RichTextMsgAttach?>?): ArrayList<AttachItem> {
        val list: ArrayList<AttachItem> = ArrayList<AttachItem>()
        if (attachments == null) {
            return list
        }
        val iterator = attachments.iterator()
        while (iterator.hasNext()) {
            val item: AttachItem? = toItemData(iterator.next())
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * The first matching branch by runtime class wins. An item of any other class returns an
     * attachment whose type and sub-messages stay at their defaults.
     */
    fun toAttachment(itemData: AttachItem): WwOpenapi.RichTextMsgAttach {
        val attachment: WwOpenapi.RichTextMsgAttach = WwOpenapi.RichTextMsgAttach()
        if (itemData is ByteImageItem) {
            attachment.type = 2
            val ftnfile: WwOpenapi.FtnFileMsg = WwOpenapi.FtnFileMsg()
            ftnfile.fileId = ByteStringUtil.toUtf8BytesAlt(itemData.fileId)
            ftnfile.fileName = ByteStringUtil.toUtf8BytesAlt(itemData.fileName)
            ftnfile.md5 = ByteStringUtil.toUtf8BytesAlt(itemData.md5)
            ftnfile.size = itemData.size
            // A missing localFileId or aesKey becomes an empty array, so these fields are never
            // null on the written message.
            ftnfile.localFileId = itemData.localFileId ?: ByteArray(0)
            ftnfile.aesKey = itemData.aesKey ?: ByteArray(0)
            attachment.ftnfile = ftnfile
            // fileId is written to image as well, which is what the type 2 fallback in toItemData
            // reads when ftnfile is absent.
            attachment.image = ByteStringUtil.toUtf8BytesAlt(itemData.fileId)
        } else if (itemData is VideoItemData) {
            attachment.type = 30
            val ftnvideo: WwOpenapi.FtnVideoMsg = WwOpenapi.FtnVideoMsg()
            ftnvideo.fileId = ByteStringUtil.toUtf8BytesAlt(itemData.fileId)
            ftnvideo.thumbPicUrl = ByteStringUtil.toUtf8BytesAlt(itemData.thumbPicUrl)
            // size is narrowed from Long with toInt, so values above Int.MAX_VALUE wrap;
            // toItemData widens it back with toLong.
            ftnvideo.size = itemData.size.toInt()
            ftnvideo.playtime = itemData.playtime
            ftnvideo.fileName = ByteStringUtil.toUtf8BytesAlt(itemData.fileName)
            ftnvideo.aesKey = itemData.aesKey
            attachment.ftnvideo = ftnvideo
        } else if (itemData is CloudFileItemData) {
            attachment.type = 29
            val msg: WwOpenapi.FtnFileMsg = WwOpenapi.FtnFileMsg()
            val messageItem: IMsgItem = itemData.msgItem
            // fileId, md5 and aesKey come from the wrapped message item, while the name comes from
            // displayName and the size from the item itself.
            msg.fileId = ByteStringUtil.toUtf8BytesAlt(messageItem.fileId)
            msg.fileName = ByteStringUtil.toUtf8BytesAlt(itemData.displayName)
            msg.md5 = messageItem.md5
            msg.aesKey = messageItem.getmAesKey()
            msg.size = itemData.size
            attachment.ftnfile = msg
        } else if (itemData is DetailItemTypes.LinkMessageItem) {
            attachment.type = 35
            val msg: WwOpenapi.FtnDocMsg = WwOpenapi.FtnDocMsg()
            msg.docmsg = MessageNano.toByteArray(itemData.linkMessage)
            attachment.docmsg = msg
        } else if (itemData is DetailItemTypes.FileItem) {
            // This shares type 29 with cloud files but carries only fileId, fileName and size,
            // with no md5 or aesKey.
            attachment.type = 29
            val msg: WwOpenapi.FtnFileMsg = WwOpenapi.FtnFileMsg()
            msg.fileId = ByteStringUtil.toUtf8BytesAlt(itemData.fileId)
            msg.fileName = ByteStringUtil.toUtf8BytesAlt(itemData.fileName)
            msg.size = itemData.size
            attachment.ftnfile = msg
        } else if (itemData is DetailItemTypes.LinkItem) {
            // toItemData has no branch for type 7, so a link written here reads back as null and
            // toItemList drops it.
            attachment.type = 7
            val msg: WwOpenapi.LinkMsg = WwOpenapi.LinkMsg()
            msg.title = ByteStringUtil.toUtf8BytesAlt(itemData.title)
            msg.description = ByteStringUtil.toUtf8BytesAlt(itemData.description)
            msg.url = itemData.url
            msg.picurl = itemData.imageUrl
            attachment.link = msg
        }
        return attachment
    }
}
