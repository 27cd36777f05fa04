// Stand-in for the camera library's (androidx.camera, not served here) video capture use case,
// with the member names that the tree calls. The stand-in camera runs no capture session or
// encoder, so a recording ends in the callback's error at once.
package androidx.camera.core;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.UseCaseConfig;

import java.io.File;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_ENCODER = 1;
    public static final int ERROR_INVALID_CAMERA = 5;

    private final int bitRate;
    private final int iFrameIntervalSeconds;
    private final int frameRate;

    VideoCapture(UseCaseConfig config, int bitRate, int iFrameIntervalSeconds, int frameRate) {
        super(config);
        this.bitRate = bitRate;
        this.iFrameIntervalSeconds = iFrameIntervalSeconds;
        this.frameRate = frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getIFrameInterval() {
        return iFrameIntervalSeconds;
    }

    public int getVideoFrameRate() {
        return frameRate;
    }

    /** setTargetRotation */
    public void h0(int rotation) {
        f().targetRotation = rotation;
    }

    /** Starts recording into the options' file (startRecording); the callback runs on the executor. */
    public void j0(final f options, Executor executor, final e callback) {
        final int error = getCamera() == null ? ERROR_INVALID_CAMERA : ERROR_ENCODER;
        final String message = getCamera() == null ? "Not bound to a Camera"
                : "The camera " + getCamera().getId() + " has no capture session to record "
                        + options.getFile();
        executor.execute(() -> callback.b(error, message, null));
    }

    /** stopRecording: nothing is recording on the stand-in camera. */
    public void k0() {
    }

    /** Builder of the use case. */
    public static final class b {
        private final UseCaseConfig config = new UseCaseConfig();
        private int bitRate = 8 * 1024 * 1024;
        private int iFrameIntervalSeconds = 1;
        private int frameRate = 30;

        /** setTargetAspectRatio */
        public b q(int aspectRatio) {
            config.targetAspectRatio = aspectRatio;
            return this;
        }

        /** setBitRate */
        public b m(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        /** setIFrameInterval, in seconds */
        public b u(int seconds) {
            this.iFrameIntervalSeconds = seconds;
            return this;
        }

        /** setVideoFrameRate */
        public b v(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /** build */
        public VideoCapture e() {
            return new VideoCapture(config, bitRate, iFrameIntervalSeconds, frameRate);
        }
    }

    /** Metadata of a recording. */
    public static final class d {
    }

    /** Where a recording goes (OutputFileOptions). */
    public static final class f {
        private final File file;
        private final d metadata;

        f(File file, d metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public File getFile() {
            return file;
        }

        public d getMetadata() {
            return metadata;
        }

        /** Builder of the options. */
        public static final class a {
            private final File file;
            private d metadata = new d();

            public a(File file) {
                this.file = file;
            }

            /** setMetadata */
            public a b(d metadata) {
                this.metadata = metadata;
                return this;
            }

            /** build */
            public f a() {
                return new f(file, metadata);
            }
        }
    }

    /** The end of a recording (OnVideoSavedCallback). */
    public interface e {
        /** onVideoSaved */
        void a(g outputFileResults);

        /** onError */
        void b(int videoCaptureError, String message, @Nullable Throwable cause);
    }

    /** A saved recording (OutputFileResults). */
    public static final class g {
        @Nullable
        private final Uri savedUri;

        public g(@Nullable Uri savedUri) {
            this.savedUri = savedUri;
        }

        /** getSavedUri */
        @Nullable
        public Uri a() {
            return savedUri;
        }
    }
}
