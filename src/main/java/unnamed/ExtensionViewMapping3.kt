/*
 * Maps thirteen "extension:chat" layout identifiers, covering the chat root and its sub-views, to
 * integer layout resources from ChatLayoutIds for ViewMapping's lookup.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ExtensionViewMapping3 : ViewMapping() {
    /**
     * This is an expression body, so every call builds a new map. A chat layout id that is not
     * listed here has no resource in this mapping.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:chat") to ChatLayoutIds.chat,
        LayoutId.of("extension:chat.bullet") to ChatLayoutIds.chat_bullet,
        LayoutId.of("extension:chat.chat_in_live") to ChatLayoutIds.chat_in_live,
        LayoutId.of("extension:chat.send_image") to ChatLayoutIds.send_image,
        LayoutId.of("extension:chat.send_camera_photo") to ChatLayoutIds.send_camera_photo,
        LayoutId.of("extension:chat.pane_input") to ChatLayoutIds.pane_input,
        LayoutId.of("extension:chat.panel_history_list") to ChatLayoutIds.panel_history_list,
        LayoutId.of("extension:chat.tip_message") to ChatLayoutIds.tip_message,
        LayoutId.of("extension:chat.text_message") to ChatLayoutIds.text_message,
        LayoutId.of("extension:chat.notice_message") to ChatLayoutIds.notice_message,
        LayoutId.of("extension:chat.openapp_message") to ChatLayoutIds.openapp_message,
        LayoutId.of("extension:chat.file_message") to ChatLayoutIds.file_message,
        LayoutId.of("extension:chat.image_message") to ChatLayoutIds.image_message
    )
}
