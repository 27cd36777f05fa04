// Stand-in for the camera library's (androidx.camera, not served here) view port: the visible
// rectangle that a use case group shares. The tree builds none.
package androidx.camera.core;

public final class ViewPort {
    private ViewPort() {
    }
}
