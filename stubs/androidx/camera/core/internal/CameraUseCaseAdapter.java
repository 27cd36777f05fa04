// Stand-in for the camera library's (androidx.camera, not served here) binding of use cases to one
// camera: each bound use case gets the resolution the surface manager chooses.
package androidx.camera.core.internal;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.ViewPort;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class CameraUseCaseAdapter {
    private final CameraInternal camera;
    private final CameraId cameraId;
    private final CameraDeviceSurfaceManager surfaceManager;
    private final UseCaseConfigFactory configFactory;
    private final List<UseCase> useCases = new ArrayList<>();
    @Nullable
    private ViewPort viewPort;

    public CameraUseCaseAdapter(LinkedHashSet<CameraInternal> cameras, CameraDeviceSurfaceManager surfaceManager,
            UseCaseConfigFactory configFactory) {
        this.camera = cameras.iterator().next();
        this.cameraId = m(cameras);
        this.surfaceManager = surfaceManager;
        this.configFactory = configFactory;
    }

    /** The id of a set of cameras (generateCameraId). */
    public static CameraId m(LinkedHashSet<CameraInternal> cameras) {
        Set<String> ids = new TreeSet<>();
        for (CameraInternal camera : cameras) {
            ids.add(camera.getId());
        }
        return new CameraId(ids);
    }

    public CameraId getCameraId() {
        return cameraId;
    }

    public CameraInternal getCameraInternal() {
        return camera;
    }

    public void setViewPort(@Nullable ViewPort viewPort) {
        this.viewPort = viewPort;
    }

    @Nullable
    public ViewPort getViewPort() {
        return viewPort;
    }

    /** Binds the use cases not bound yet, each at the resolution chosen for it. */
    public void addUseCases(Collection<UseCase> toAdd) {
        Size defaultResolution = configFactory.a();
        for (UseCase useCase : toAdd) {
            if (useCases.contains(useCase)) {
                continue;
            }
            useCase.attach(camera, surfaceManager.a(camera, useCase.f(), defaultResolution));
            useCases.add(useCase);
        }
    }

    public void removeUseCases(Collection<UseCase> toRemove) {
        for (UseCase useCase : new ArrayList<>(toRemove)) {
            if (useCases.remove(useCase)) {
                useCase.detach();
            }
        }
    }

    public List<UseCase> getUseCases() {
        return Collections.unmodifiableList(new ArrayList<>(useCases));
    }

    /** The ids of the cameras an adapter works with. */
    public static final class CameraId {
        private final Set<String> ids;

        CameraId(Set<String> ids) {
            this.ids = Collections.unmodifiableSet(ids);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CameraId && ids.equals(((CameraId) o).ids);
        }

        @Override
        public int hashCode() {
            return ids.hashCode();
        }

        @Override
        public String toString() {
            return "CameraId" + ids;
        }
    }
}
