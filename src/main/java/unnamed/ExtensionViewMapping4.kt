/*
 * Maps four extension layout identifiers to video layout ids from VideoLayoutIds, and returns them
 * through the getViewMapping override.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ExtensionViewMapping4 : ViewMapping() {

    /**
     * Built once with the object, so every call returns this same map instance.
     */
    private val mapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:video") to VideoLayoutIds.VIDEO,
        LayoutId.of("extension:pip") to VideoLayoutIds.PIP,
        LayoutId.of("extension:video.video_layout") to VideoLayoutIds.VIDEO_LAYOUT,
        LayoutId.of("extension:video.small_video_layout") to VideoLayoutIds.SMALL_VIDEO_LAYOUT,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return mapping
    }

}
