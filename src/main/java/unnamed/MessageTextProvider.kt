/*
 * Declares the text forms a message needs: preview, digest, list display text and tooltip. It also
 * declares a render call that takes a visibility flag, text and an action callback.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.Message

interface MessageTextProvider {
    /**
     * 消息预览
     */
    fun getPreview(message: Message): CharSequence

    /**
     * 消息摘要
     */
    fun getDigest(message: Message): String

    /**
     * 会话列表显示的消息
     */
    fun getDisplayText(message: Message): CharSequence

    /**
     * 消息tooltip
     */
    fun getTooltip(message: Message): CharSequence

    /**
     * Returns nothing, so any outcome reaches the caller only through callback.
     */
    fun renderMessage(
        msg: Message,
        isShow: Boolean,
        text: CharSequence,
        callback: MessageActionCallback
    )

}
