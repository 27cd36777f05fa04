// Stand-in for the camera library's (androidx.camera, not served here) process-wide camera set-up,
// with the member names that the tree calls: the device's cameras as android.hardware.camera2
// reports them, and the choice of resolutions for bound use cases.
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.UseCaseConfigFactory;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {
    private static CameraX instance;

    private final CameraRepository cameraRepository;
    private final CameraDeviceSurfaceManager surfaceManager;
    private final UseCaseConfigFactory configFactory;

    private CameraX(Context context) {
        this.cameraRepository = new CameraRepository(context);
        this.surfaceManager = new CameraDeviceSurfaceManager();
        this.configFactory = new UseCaseConfigFactory(context);
    }

    /** The instance of the process, made on the first call (getOrCreateInstance). */
    public static synchronized ListenableFuture<CameraX> h(Context context) {
        if (instance == null) {
            instance = new CameraX(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return Futures.immediateFuture(instance);
    }

    /** getCameraDeviceSurfaceManager */
    public CameraDeviceSurfaceManager c() {
        return surfaceManager;
    }

    /** getCameraRepository */
    public CameraRepository d() {
        return cameraRepository;
    }

    /** getDefaultConfigFactory */
    public UseCaseConfigFactory f() {
        return configFactory;
    }
}
