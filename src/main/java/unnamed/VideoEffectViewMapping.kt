/*
 * Maps the two extension layout ids, beauty and virtual background, to their video layouts.
 * getViewMapping returns the same read-only map each call.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * 视频美颜和虚拟背景的视图映射
 */
object VideoEffectViewMapping: ViewMapping() {
    private val viewMapping = mapOf(
        LayoutId.of("extension:video_beauty") to VideoLayouts.video_beauty_dialog_layout,
        LayoutId.of("extension:video_virtual_background") to VideoLayouts.virtual_background_layout,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return viewMapping
    }
}
