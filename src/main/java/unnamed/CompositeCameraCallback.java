/*
 * Passes each of the three ae callbacks on to every callback in children, in list order, with the
 * same argument unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.List;

public final class CompositeCameraCallback extends ae {

    /**
     * Must be set before any callback arrives; if the list is null, a, b and c throw
     * NullPointerException.
     */
    public List<ae> children;

    @NonNull
    public List<ae> getChildren() {
        return this.children;
    }

    @Override
    public void a() {
        for (ae child : this.children) {
            child.a();
        }
    }

    @Override
    public void b(@NonNull de cameraCaptureResult) {
        for (ae child : this.children) {
            child.b(cameraCaptureResult);
        }
    }

    @Override
    public void c(@NonNull CameraCaptureFailure cameraCaptureFailure) {
        for (ae child : this.children) {
            child.c(cameraCaptureFailure);
        }
    }
}
