/*
 * Camera renderer that latches the newest camera frame into the surface texture on every draw,
 * then either drops this frame or hands drawing to the base renderer.
 */
package unnamed

import android.graphics.SurfaceTexture
import javax.microedition.khronos.opengles.GL10

abstract class CameraSurfaceRenderer(renderOutputType: Int) :
        BaseCameraRenderer(0, 0, 0, 0, renderOutputType, 2) {

    override fun onDrawFrame(gl: GL10?) {
        try {
            val texture: SurfaceTexture? = surfaceTexture
            // A failed latch is only logged, and the frame is still drawn or skipped as usual.
            texture?.updateTexImage()
        } catch (t: Exception) {
            CameraLogger.error("MicroMsg.Media.LuggageCameraSurfaceRenderer", t, "updateTexImage error")
        }
        // The flag is cleared before returning, so each time it is set only one draw is skipped.
        if (frameSkipped) {
            frameSkipped = false
            return
        }
        super.onDrawFrame(gl)
    }
}
