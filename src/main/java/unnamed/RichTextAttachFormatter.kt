/*
 * Turns rich-text message attachments into display names, one per attachment, chosen by attachment
 * type. formatFirstAttach names only the first attachment, and formatAttachments joins all the
 * names with a separator string.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwOpenapi

/**
 * 富文本消息附件信息格式化类
 */
object RichTextAttachFormatter {
    /**
     * A null attachment or any type not listed gives an empty string.
     */
    fun formatAttach(attach: WwOpenapi.RichTextMsgAttach?): String {
        if (attach == null) {
            return ""
        }

        var name = ""
        // Types 2 and 29 read the file name, 7 a link title, 30 a video file name, 35 a title
        // parsed from embedded link-message bytes, and 37 a document name.
        when (attach.type) {
            2 -> {
                if (attach.ftnfile != null) {
                    name = toUtf8StringAlt(attach.ftnfile.fileName)
                }
            }
            7 -> {
                name = toUtf8StringAlt(attach.link.title)
            }
            29 -> {
                name = toUtf8StringAlt(attach.ftnfile.fileName)
            }
            30 -> {
                name = toUtf8StringAlt(attach.ftnvideo.fileName)
            }
            35 -> {
                if (attach.docmsg != null && attach.docmsg.docmsg != null) {
                    try {
                        name = toUtf8StringAlt(LinkMessageProto.LinkMessage.parseFrom(attach.docmsg.docmsg).title)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            37 -> {
                if (attach.docurl != null && attach.docurl.name != null) {
                    name = toUtf8StringAlt(attach.docurl.name)
                }
            }
        }
        return name
    }

    fun formatFirstAttach(attachs: Array<WwOpenapi.RichTextMsgAttach>?): String {
        // A null or empty array gives an empty string.
        return if (WwUtil.isEmpty(attachs)) {
            ""
        } else formatAttach(attachs!![0])
    }

    fun formatAttachments(attachs: Array<WwOpenapi.RichTextMsgAttach>?): String {
        if (WwUtil.isEmpty(attachs)) {
            return ""
        }
        val sb = StringBuilder()
        if (attachs != null) {
            for (attach in attachs) {
                // A separator goes before each name only once something has been appended. For
                // example, ["", "b"] gives "b", while ["a", "", "c"] gives a, separator,
                // separator, c.
                if (sb.isNotEmpty()) {
                    sb.append(WwUtil.getString(StringRes2.attachSeparator))
                }
                sb.append(formatAttach(attach))
            }
        }
        return sb.toString()
    }
}
