/*
 * Maps three layout ids, for caption control, the caption container and transcription control, to
 * their Android view ids, and getViewMapping returns that same map.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CaptionViewMapping : ViewMapping() {

    @JvmField
    val viewMap: Map<LayoutId, Int> = mapOf(
        // 字幕控制
        LayoutId.of("extension:appbox.caption_control") to R.id.div_caption_control,

        // 字幕容器
        LayoutId.of("extension.caption.caption_whole") to R.id.fl_caption_container,

        // 字幕转录
        LayoutId.of("extension:appbox.transcription_control") to R.id.transcription_button_container
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return viewMap
    }

}
