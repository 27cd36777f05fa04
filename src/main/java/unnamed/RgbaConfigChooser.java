/*
 * Chooses an EGL config for both GLSurfaceView and GLTextureView. chooseConfig asks EGL for
 * candidates matching a fixed attribute list and hands them to findMatchingConfig, which takes the
 * first candidate whose four colour sizes equal the requested ones and whose depth and stencil
 * sizes are at least the requested ones. Each attribute is read through getConfigAttrib.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import opengl.GLTextureView;

public class RgbaConfigChooser implements GLSurfaceView.EGLConfigChooser, GLTextureView.EGLConfigChooser {
    public static int[] EGL_CONFIG_SPEC = new int[]{12324, 4, 12323, 4, 12322, 4, 12352, 4, 12344};
    public int alphaSize;
    public int blueSize;
    public int depthSize;
    public int greenSize;
    public int redSize;
    public int stencilSize;

    public RgbaConfigChooser(int r, int g, int b, int a, int d, int s) {
        this.redSize = r;
        this.greenSize = g;
        this.blueSize = b;
        this.alphaSize = a;
        this.depthSize = d;
        this.stencilSize = s;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // The first call passes a null array only to learn how many configs match; the second call
        // fills an array of exactly that size.
        int[] config_size = new int[1];
        egl.eglChooseConfig(display, EGL_CONFIG_SPEC, null, 0, config_size);
        int numConfigs = config_size[0];
        if (numConfigs > 0) {
            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, EGL_CONFIG_SPEC, configs, numConfigs, config_size);
            return findMatchingConfig(egl, display, configs);
        }
        // Zero candidates throws, while a non-empty candidate list with no exact colour match
        // makes findMatchingConfig return null.
        throw new IllegalArgumentException("No configs match configSpec");
    }

    public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        int numConfigs = configs.length;
        for (int i = 0; i < numConfigs; i++) {
            EGLConfig config = configs[i];
            // Depth and stencil are minimums and the colour sizes must match exactly. For example,
            // with redSize to alphaSize all 8 and depthSize 16, a config reporting depth 24 passes
            // and one reporting alpha 0 fails.
            if (getConfigAttrib(egl, display, config, 12325, 0) >= this.depthSize && getConfigAttrib(egl, display, config, 12326, 0) >= this.stencilSize) {
                int r = getConfigAttrib(egl, display, config, 12324, 0);
                int g = getConfigAttrib(egl, display, config, 12323, 0);
                int b = getConfigAttrib(egl, display, config, 12322, 0);
                int a = getConfigAttrib(egl, display, config, 12321, 0);
                if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                    return config;
                }
            }
        }
        return null;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        int[] value = new int[1];
        // A failed query yields defaultValue; every caller here passes 0, which still satisfies a
        // zero depth or stencil minimum.
        if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
            return value[0];
        }
        return defaultValue;
    }
}
