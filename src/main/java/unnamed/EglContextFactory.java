/*
 * Creates and destroys EGL contexts for both GLSurfaceView and GLTextureView, so one instance can
 * serve either view. Each context is created without sharing and asks for the version that
 * OpenGlHelper.getGlVersion() returns at the time of the call.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import opengl.GLTextureView;

public class EglContextFactory implements GLSurfaceView.EGLContextFactory, GLTextureView.EGLContextFactory {
    /**
     * Static and not final, so all instances read one value that the static block sets.
     */
    public static int contextClientVersion;

    static {
        EglContextFactory.contextClientVersion = 12440;
    }

    @Override  // android.opengl.GLSurfaceView$EGLContextFactory
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // EGL reads this array as key and value pairs, here pairing the key held in
        // contextClientVersion with the current version.
        int[] attributes = {EglContextFactory.contextClientVersion, OpenGlHelper.getGlVersion(), 0x3038};
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
    }

    @Override  // android.opengl.GLSurfaceView$EGLContextFactory
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
