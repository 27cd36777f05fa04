// Stand-in for the OCR scanner library's (moai.ocr) size choice: picture and preview size for a
// screen of the given ratio (long side / short side).
package moai.ocr.camera;

import android.hardware.Camera;

import java.util.List;

public final class ResolutionUtils {
    private static final float RATIO_TOLERANCE = 0.05f;

    private ResolutionUtils() {
    }

    /**
     * Sets the largest picture size and the largest preview size whose ratio is closest to ratio
     * (sizes within the tolerance of the closest count as equal, the larger wins).
     */
    public static void setBestSize(Camera.Parameters parameters, float ratio) {
        Camera.Size picture = closest(parameters.getSupportedPictureSizes(), ratio);
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        Camera.Size preview = closest(parameters.getSupportedPreviewSizes(), ratio);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
    }

    private static Camera.Size closest(List<Camera.Size> sizes, float ratio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            bestDiff = Math.min(bestDiff, Math.abs(ratioOf(size) - ratio));
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (Math.abs(ratioOf(size) - ratio) <= bestDiff + RATIO_TOLERANCE
                    && (best == null || (long) size.width * size.height > (long) best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    private static float ratioOf(Camera.Size size) {
        return (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
    }
}
