/*
 * Base class for camera preview implementations that share one container layout and one
 * SnapshotHelper. Subclasses supply the preview view, the current frame bitmap, surface handling,
 * pause and resume, and a termination future. The shared code sizes output to the container:
 * snapshot passes the frame through the helper's bitmap transform, and updatePreview applies the
 * helper's preview transform to the view. That preview transform runs only after start has set the
 * started flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * An abstract class to allow multiple implementations of the camera
 * preview.
 *
 */
public abstract class CameraPreview2 {

    @NonNull
    public final SnapshotHelper snapshotHelper;

    @Nullable
    public Size previewSize;

    @NonNull
    public FrameLayout container;

    public boolean started = false;

    public CameraPreview2(@NonNull FrameLayout container, @NonNull SnapshotHelper snapshotHelper) {
        this.container = container;
        this.snapshotHelper = snapshotHelper;
    }

    /** Snapshot Helpers */

    @Nullable
    public Bitmap snapshot() {

        // A null frame means there is nothing to transform, so snapshot returns null instead of
        // calling the helper.
        Bitmap bitMap = getFrameBitmap();
        if(bitMap == null)return null;

        return snapshotHelper.transformBitmap(bitMap,
                new Size(container.getWidth(), container.getHeight()), container.getLayoutDirection());
    }

    /** generic lifecycle helpers */

    public void start() {
        // The flag is set before updatePreview runs, because updatePreview skips the transform
        // while started is false.
        started = true;
        updatePreview();
    }

    public void updatePreview() {

        View view = getPreviewView();
        // Until a subclass has a view to return, calling this does nothing; it can be called again
        // later.
        if(view == null)return;

        if(started) {

            // The container's current width, height and layout direction are read on every call,
            // so calling again after a layout change reapplies the transform with the new size.
            snapshotHelper.applyPreviewTransform(
                new Size(container.getWidth(), container.getHeight()), container.getLayoutDirection(), view);

        }
    }

    /** interfaces */

    public interface SurfaceCallback {
        void onDone();
    }

    public abstract void onPause();

    public abstract void onResume();

    public abstract void provideSurface(@NonNull SurfaceRequest request, @Nullable SurfaceCallback callback);

    @NonNull
    public abstract ListenableFuture<Void> getTerminationFuture();

    /**
     * Get the view
     */
    @Nullable
    public abstract View getPreviewView();

    /**
     * Get the current frame as a bitmap
     */
    @Nullable
    public abstract Bitmap getFrameBitmap();
}
