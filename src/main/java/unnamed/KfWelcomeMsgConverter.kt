/*
 * Converts between kefu welcome-message lists and text, serializing typed text into the first
 * item's content bytes.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.msg.api.IMsgItem

internal object KfWelcomeMsgConverter {
    fun getFirstWelcomeText(originList: MiniCustomerService.KfWelcomeMsgList?): CharSequence {
        originList?.items?.forEach {
            // Only items of content type 0 are considered, and the first one found decides the
            // result; a null list or no match yields an empty string.
            if (it.contentType == 0)
                return getItemText(MessageManager.get().buildTemp(it.contentType, it.content))
        }
        return ""
    }

    fun toWelcomeMsgList(text: CharSequence) = MiniCustomerService.KfWelcomeMsgList().apply {
        // Empty text leaves items unassigned instead of storing an empty message.
        if (text.isNotEmpty())
            items = arrayOf(
                MiniCustomerService.KfWelcomeMsg().apply {
                    contentType = 0
                    content = MessageNano.toByteArray(MessageManager.get().buildTextualMessage(text))
                }
            )
    }

    fun getItemText(item: IMsgItem): CharSequence {
        return ""
    }
}
