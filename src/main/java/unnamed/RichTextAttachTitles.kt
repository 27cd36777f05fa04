/*
 * Picks a display title for a rich-text attachment from its numeric type, always returning a
 * string that is empty when no title is found.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwOpenapi

object RichTextAttachTitles {
    fun getFirstAttachTitle(attachs: Array<WwOpenapi.RichTextMsgAttach?>?): String {
        // Only the first element is used, and a null first element yields an empty string.
        return if (WwUtil.isArrayEmpty(attachs)) "" else getAttachTitle(
            attachs!![0]
        )
    }

    fun getAttachTitle(attach: WwOpenapi.RichTextMsgAttach?): String {
        if (attach == null) return ""
        var title = ""
        val type = attach.type
        // Types 2 and 29 read ftnfile's file name, 7 the link title, 30 ftnvideo's file name, and
        // 35 parses docmsg bytes as a LinkMessage. Any other type gives an empty string. Only type
        // 2 null-checks ftnfile.
        if (type != 2) {
            if (type != 7) {
                if (type != 35) {
                    if (type != 29) {
                        if (type == 30) title =
                            StringUtil3.emptyIfNull(attach.ftnvideo.fileName)
                    } else title = StringUtil3.emptyIfNull(attach.ftnfile.fileName)
                } else {
                    val docmsg = attach.docmsg
                    if (docmsg != null) {
                        val docMessage = docmsg.docmsg
                        if (docMessage != null) {
                            // A parse failure is printed and leaves the title empty instead of
                            // failing the call.
                            try {
                                title =
                                    StringUtil3.emptyIfNull(LinkMessageProto.LinkMessage.parseFrom(docMessage).title)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else title = StringUtil3.emptyIfNull(attach.link.title)
        } else {
            val ftnchFile = attach.ftnfile
            if (ftnchFile != null) title = StringUtil3.emptyIfNull(ftnchFile.fileName)
        }
        return title
    }
}
