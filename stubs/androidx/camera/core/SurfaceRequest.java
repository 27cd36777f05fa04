// Stand-in for the camera library's (androidx.camera, not served here) request of a preview for a
// surface to draw into, with the member names that the tree calls.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private final Size resolution;
    @Nullable
    private Surface surface;
    @Nullable
    private Executor resultExecutor;
    @Nullable
    private Consumer<Result> resultListener;
    private boolean finished;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /**
     * Hands the camera a surface (provideSurface). The listener is told on the executor once the
     * camera no longer uses it, so the provider may release it then.
     */
    public void o(Surface surface, Executor executor, Consumer<Result> resultListener) {
        if (finished) {
            executor.execute(() -> resultListener.accept(new Result(Result.RESULT_REQUEST_CANCELLED, surface)));
            return;
        }
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    @Nullable
    public Surface getSurface() {
        return surface;
    }

    /** Called when the preview is unbound: a provided surface is given back to its provider. */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        final Consumer<Result> listener = resultListener;
        final Surface provided = surface;
        if (listener != null && resultExecutor != null) {
            resultExecutor.execute(() -> listener.accept(new Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, provided)));
        }
    }

    /** What became of a provided surface. */
    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_REQUEST_CANCELLED = 1;

        private final int resultCode;
        private final Surface surface;

        Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }
    }
}
