/*
 * Maps three string layout keys under the "extension:audio" prefix to integer layout IDs from
 * AudioLayoutIds.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AudioViewMapping : ViewMapping() {
    /**
     * Builds a new map on every call; if a key were repeated, mapOf would keep only its last pair.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:audio") to AudioLayoutIds.AUDIO,

        LayoutId.of("extension:audio.disconnect") to AudioLayoutIds.DISCONNECT,
        LayoutId.of("extension:audio.audio_layout") to AudioLayoutIds.AUDIO_LAYOUT)
}
