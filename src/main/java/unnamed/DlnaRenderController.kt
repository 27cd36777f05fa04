/*
 * Playback control contract for a DLNA renderer: play, pause, stop and seek, plus state, position
 * and duration queries.
 */
package unnamed

import com.android.cast.dlna.dmr.RenderState

interface DlnaRenderController {
    fun play(speed: Double? = 1.0)
    fun seek(millSeconds: Long)
    val state: RenderState
    val currentPosition: Long
    val duration: Long
    fun stop()
    fun pause()
}
