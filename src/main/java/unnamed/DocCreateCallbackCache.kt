/*
 * Holds, in process-wide static state, the latest document create-and-select callback and the
 * template parameters for creating a document. Callers store values with setCallback or
 * putTemplateCache and read them back later, until a clear method resets them to null. The
 * show-right-button setting is accepted in both method and property form, but neither form keeps
 * it.
 */
package unnamed

import com.tencent.wework.wedoc.api.IOnDocCreateAndSelectCallback

object DocCreateCallbackCache {
    private var callback: IOnDocCreateAndSelectCallback? = null
    private var templateCache: TemplateCacheEntry? = null

    /** setShowRightButton in the property form that TencentOfficeApiImpl uses; nothing is kept. */
    var showRightButton: Boolean
        get() = false
        /**
         * The JvmName keeps this setter's JVM signature from colliding with the setShowRightButton
         * method below.
         */
        @JvmName("showRightButtonProperty") set(value) = setShowRightButton(value)

    fun clearCallback() {
        callback = null
    }

    fun clearTemplateCache() {
        templateCache = null
    }

    fun getCallback(): IOnDocCreateAndSelectCallback? {
        return callback
    }

    fun getTemplateCache(): TemplateCacheEntry? {
        return templateCache
    }

    /**
     * A null argument is ignored, so only clearCallback removes a stored callback.
     */
    fun setCallback(cb: IOnDocCreateAndSelectCallback?) {

        if (cb != null) {
            callback = cb
        }
    }

    data class TemplateCacheEntry(
        val fatherId: String = "",
        val spaceId: String = "",
        val showRightButton: Boolean = false,
        val rightButtonTitle: String = "",
        val conversationId: Long = 0
    ) {
        override fun toString(): String =
            "TencentOfficeTemplateCache(fatherId=$fatherId, spaceId=$spaceId, showRightButton=$showRightButton, rightButtonTitle=$rightButtonTitle, conversationId=$conversationId)"
    }

    /**
     * The arguments arrive as spaceId then fatherId, the reverse of the entry's field order, and
     * are passed to the constructor in that order. Each call replaces the previous entry.
     */
    fun putTemplateCache(
        spaceId: String,
        fatherId: String,
        showRightButton: Boolean,
        rightButtonTitle: String,
        conversationId: Long
    ) {
        templateCache = TemplateCacheEntry(
            fatherId,
            spaceId,
            showRightButton,
            rightButtonTitle,
            conversationId
        )
    }

    fun setShowRightButton(showRightButton: Boolean) {
        // No-op.
    }
}
