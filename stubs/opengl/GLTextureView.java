// Stand-in for the GL texture view library (package opengl) that the video call and camera pages
// use, which no registry serves: a TextureView that runs its Renderer on a GL thread of its own
// (EGL context and window surface on the view's SurfaceTexture), as GLSurfaceView does.
package opengl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    /** The GL callbacks: onDrawFrame answers whether it drew a frame to show. */
    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onSurfaceDestroyed();

        boolean onDrawFrame(GL10 gl);
    }

    /** A renderer handed to the video API to be wrapped by its frame renderer. */
    public interface RenderListener extends Renderer {
    }

    public interface EGLConfigChooser {
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
    }

    public interface EGLContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }

    /** Told when the view's SurfaceTexture is ready, with its size. */
    public interface SurfaceTextureWatcher {
        void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height);
    }

    private Renderer renderer;
    private SurfaceTextureWatcher surfaceTextureWatcher;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private GLThread glThread;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setSurfaceTextureWatcher(SurfaceTextureWatcher watcher) {
        this.surfaceTextureWatcher = watcher;
    }

    public void setRenderMode(int renderMode) {
        synchronized (this) {
            this.renderMode = renderMode;
            notifyAll();
        }
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** Asks the GL thread for one more frame. */
    public void requestRender() {
        GLThread thread = glThread;
        if (thread != null) {
            thread.request();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (renderer != null) {
            glThread = new GLThread(surface, width, height);
            glThread.start();
        }
        if (surfaceTextureWatcher != null) {
            surfaceTextureWatcher.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GLThread thread = glThread;
        if (thread != null) {
            thread.resize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLThread thread = glThread;
        glThread = null;
        if (thread != null) {
            thread.finish();
            // The surface is released on return: the GL thread lets go of it first.
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private final class GLThread extends Thread {
        private final SurfaceTexture surface;
        private int width;
        private int height;
        private boolean sizeChanged = true;
        private boolean renderRequested = true;
        private boolean exit;

        GLThread(SurfaceTexture surface, int width, int height) {
            super("GLTextureView");
            this.surface = surface;
            this.width = width;
            this.height = height;
        }

        synchronized void request() {
            renderRequested = true;
            notifyAll();
        }

        synchronized void resize(int w, int h) {
            width = w;
            height = h;
            sizeChanged = true;
            renderRequested = true;
            notifyAll();
        }

        synchronized void finish() {
            exit = true;
            notifyAll();
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            EGLConfig config = defaultConfig(egl, display);
            if (config == null) {
                // No usable configuration: nothing can be drawn into this view.
                egl.eglTerminate(display);
                return;
            }
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[] {0x3098, 2, EGL10.EGL_NONE});
            EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, null);
            if (context == null || context == EGL10.EGL_NO_CONTEXT || eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE
                    || !egl.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
                if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
                    egl.eglDestroySurface(display, eglSurface);
                }
                if (context != null && context != EGL10.EGL_NO_CONTEXT) {
                    egl.eglDestroyContext(display, context);
                }
                egl.eglTerminate(display);
                return;
            }
            GL10 gl = (GL10) context.getGL();
            Renderer listener = renderer;
            listener.onSurfaceCreated(gl, config);
            try {
                while (true) {
                    int w;
                    int h;
                    boolean changed;
                    synchronized (this) {
                        while (!exit && !renderRequested && renderMode == RENDERMODE_WHEN_DIRTY) {
                            wait();
                        }
                        if (exit) {
                            break;
                        }
                        renderRequested = false;
                        changed = sizeChanged;
                        sizeChanged = false;
                        w = width;
                        h = height;
                    }
                    if (changed) {
                        listener.onSurfaceChanged(gl, w, h);
                    }
                    if (listener.onDrawFrame(gl)) {
                        egl.eglSwapBuffers(display, eglSurface);
                    } else if (renderMode == RENDERMODE_CONTINUOUSLY) {
                        // Nothing drawn: wait about a frame rather than spin.
                        Thread.sleep(16);
                    }
                }
            } catch (InterruptedException e) {
                // the view is going away
            } finally {
                listener.onSurfaceDestroyed();
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, eglSurface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
            }
        }

        private EGLConfig defaultConfig(EGL10 egl, EGLDisplay display) {
            int[] attributes = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            egl.eglChooseConfig(display, attributes, configs, 1, new int[1]);
            return configs[0];
        }
    }
}
