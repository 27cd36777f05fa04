// Stand-in for the maker's VoIP video renderer (the native GL renderer of the voip library,
// com.tencent.wxmm): a renderer is not rebuilt here. It takes the calls OpenGlRender makes on its
// "wx renderer" path and draws nothing; OpenGlRender's own renderer is the one that draws.
package com.tencent.wxmm;

import java.lang.ref.WeakReference;

public class v2render {

    /** The OpenGL ES major version the renderer asks for (ES 2, what the app's views create). */
    public static int getGLVersion() {
        return 2;
    }

    public void Init(int glVersion, WeakReference<?> owner, int texName) {
    }

    public void Uninit(int texName) {
    }

    public void setParam(float brightness, float contrast, float saturation, int texName) {
    }

    public void render8(byte[] frame, int width, int height, int flags, int texName) {
    }

    public void render32(int[] frame, int width, int height, int flags, int texName) {
    }

    public void setMode(int width, int height, int mockMode, int texName) {
    }
}
