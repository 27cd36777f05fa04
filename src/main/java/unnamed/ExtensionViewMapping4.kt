package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ExtensionViewMapping4 : ViewMapping() {

    /**
     * Built once for the object's lifetime; each layout id maps to one value, and a repeated key
     * keeps only the last entry.
     */
    private val mapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:video") to cb9.u,
        LayoutId.of("extension:pip") to cb9.g,
        LayoutId.of("extension:video.video_layout") to cb9.i,
        LayoutId.of("extension:video.small_video_layout") to cb9.h,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return mapping
    }

}
