/*
 * Immutable key that pairs a lifecycle owner with a camera id for LifecycleCameraRepository. Both
 * parts must be non-null at construction, and equality and hashing combine both, so two keys match
 * only when owner and camera id both match.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

/**
 * Key made of a lifecycle owner and a camera id.
 */
public final class LifecycleCameraKey extends LifecycleCameraRepository.Key {

    public final LifecycleOwner lifecycleOwner;
    public final CameraUseCaseAdapter.CameraId cameraId;

    public LifecycleCameraKey(LifecycleOwner lifecycleOwner, CameraUseCaseAdapter.CameraId cameraId) {
        // requireNonNull throws NullPointerException with the given message, so equals and
        // hashCode can later dereference both fields without checks.
        Objects.requireNonNull(lifecycleOwner, "Null lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        Objects.requireNonNull(cameraId, "Null cameraId");
        this.cameraId = cameraId;
    }

    @Override
    @NonNull
    public CameraUseCaseAdapter.CameraId getCameraId() {
        return cameraId;
    }

    @Override
    @NonNull
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the Key getters, not the fields, so any Key implementation with an
        // equal owner and camera id counts as equal.
        if (o instanceof LifecycleCameraRepository.Key) {
            LifecycleCameraRepository.Key key = (LifecycleCameraRepository.Key) o;
            return lifecycleOwner.equals(key.getLifecycleOwner()) && cameraId.equals(key.getCameraId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR: the owner hash is XORed with the constant and
        // multiplied, then the camera id hash is XORed in.
        return (lifecycleOwner.hashCode() ^ 0xf4243) * 1000003 ^ cameraId.hashCode();
    }

    @Override
    public String toString() {
        return "Key{lifecycleOwner=" + lifecycleOwner + ", cameraId=" + cameraId + "}";
    }
}
