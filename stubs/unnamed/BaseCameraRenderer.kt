package unnamed

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Stand-in for the camera preview renderer (the media SDK's GL renderer is not in the tree): it
 * makes the camera's external texture and the SurfaceTexture over it that CameraSurfaceRenderer
 * latches each frame, and clears the surface where the SDK would draw the frame. The constructor's
 * six numbers are the SDK's render settings (CameraSurfaceRenderer passes its render output type
 * fifth); this stand-in draws no frame, so it does not use them.
 */
abstract class BaseCameraRenderer(
    first: Int,
    second: Int,
    third: Int,
    fourth: Int,
    renderOutputType: Int,
    sixth: Int
) : GLSurfaceView.Renderer {

    /** The camera's frames, made with the GL context. */
    var surfaceTexture: SurfaceTexture? = null

    /** Set to drop the next frame: CameraSurfaceRenderer latches it without drawing. */
    var frameSkipped = false

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        surfaceTexture = SurfaceTexture(textures[0])
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
