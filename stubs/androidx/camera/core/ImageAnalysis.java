// Stand-in for the camera library's (androidx.camera, not served here) image analysis use case,
// with the member names that the tree calls. The stand-in camera runs no capture session, so the
// analyzer is handed no frames.
package androidx.camera.core;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.concurrent.Executor;

import unnamed.ImageProxy;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final int backpressureStrategy;
    @Nullable
    private Executor analyzerExecutor;
    @Nullable
    private a analyzer;

    ImageAnalysis(UseCaseConfig config, int backpressureStrategy) {
        super(config);
        this.backpressureStrategy = backpressureStrategy;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    /** Sets the analyzer that frames go to (setAnalyzer). */
    public void R(Executor executor, a analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    /** setTargetRotation */
    public void S(int rotation) {
        f().targetRotation = rotation;
    }

    /** Hands a frame to the analyzer on its executor; a frame with no analyzer is closed. */
    public void analyze(ImageProxy image) {
        final a target = analyzer;
        if (target == null || analyzerExecutor == null) {
            image.close();
            return;
        }
        analyzerExecutor.execute(() -> target.a(image));
    }

    /** The analyzer (Analyzer.analyze). */
    public interface a {
        void a(ImageProxy image);
    }

    /** Builder of the use case. */
    public static final class b {
        private final UseCaseConfig config = new UseCaseConfig();
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        /** setBackpressureStrategy */
        public b h(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        /** setTargetResolution */
        public b o(Size resolution) {
            config.targetResolution = resolution;
            return this;
        }

        /** build */
        public ImageAnalysis e() {
            return new ImageAnalysis(config, backpressureStrategy);
        }
    }
}
