// Stand-in for the camera library's (androidx.camera, not served here) still capture use case,
// with the member names that the tree calls. The stand-in camera runs no capture session, so a
// capture ends in the callback's error with ERROR_CAMERA_CLOSED (ERROR_INVALID_CAMERA unbound).
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.UseCaseConfig;

import java.util.concurrent.Executor;

import unnamed.ImageProxy;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private final int captureMode;
    private final int flashMode;

    ImageCapture(UseCaseConfig config, int captureMode, int flashMode) {
        super(config);
        this.captureMode = captureMode;
        this.flashMode = flashMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    /** setTargetRotation */
    public void J0(int rotation) {
        f().targetRotation = rotation;
    }

    /** Takes a picture into memory (takePicture); the callback runs on the executor. */
    public void K0(Executor executor, final m callback) {
        final ImageCaptureException error = getCamera() == null
                ? new ImageCaptureException(ImageCaptureException.ERROR_INVALID_CAMERA,
                        "Not bound to a valid Camera [" + this + "]", null)
                : new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED,
                        "The camera " + getCamera().getId() + " has no capture session", null);
        executor.execute(() -> callback.b(error));
    }

    /** Metadata of a capture. */
    public static final class l {
        private boolean reversedHorizontal;

        /** setReversedHorizontal */
        public l a(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
            return this;
        }

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }
    }

    /** Builder of the use case. */
    public static final class g {
        private final UseCaseConfig config = new UseCaseConfig();
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int flashMode = FLASH_MODE_OFF;

        /** setCaptureMode */
        public g h(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        /** setTargetResolution */
        public g n(Size resolution) {
            config.targetResolution = resolution;
            return this;
        }

        /** setFlashMode */
        public g i(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /** build */
        public ImageCapture e() {
            return new ImageCapture(config, captureMode, flashMode);
        }
    }

    /** The result of an in-memory capture (OnImageCapturedCallback). */
    public abstract static class m {
        /** onCaptureSuccess: the receiver closes the image. */
        public void a(ImageProxy image) {
            image.close();
        }

        /** onError */
        public void b(ImageCaptureException exception) {
        }
    }
}
