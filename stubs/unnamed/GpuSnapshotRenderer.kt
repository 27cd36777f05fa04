package unnamed

import android.graphics.SurfaceTexture
import android.util.Size

/**
 * Stand-in for the GPU renderer that draws a document snapshot into a surface texture (a renderer
 * is not rebuilt here): it renders nothing, so render gives no texture and the caller falls back
 * to the snapshot file. release frees the surface texture it was given.
 */
class GpuSnapshotRenderer(private val surfaceTexture: SurfaceTexture) : SnapshotHandle<Long> {

    /** No texture is rendered: always null. */
    fun render(documentUrlMeta: DocumentUrlMeta, size: Size, metricParams: MutableMap<String, Any>): SnapshotHandle<Long>? {
        metricParams["error"] = "gpuRendererUnavailable"
        return null
    }

    override fun release() {
        surfaceTexture.release()
    }
}
