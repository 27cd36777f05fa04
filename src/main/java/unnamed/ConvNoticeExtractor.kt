/*
 * Parses the conversation's stored notice bytes into a rich message, or returns null when there is
 * no notice content.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwRichmessageBase

object ConvNoticeExtractor {

    fun getNoticeContent(extra: WwConversation.Extras): WwRichmessageBase.RichMessage? {
        return extra.notice?.content?.let { WwRichmessageBase.RichMessage.parseFrom(it) }
    }

}
