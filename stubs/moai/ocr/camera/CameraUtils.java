// Stand-in for the OCR scanner library's (moai.ocr) camera helpers: the camera previews call these
// two while they set up the camera's parameters.
package moai.ocr.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public final class CameraUtils {
    private static final String TAG = "CameraUtils";

    private CameraUtils() {
    }

    /** Sets the supported preview frame-rate range with the highest top rate (the widest of those). */
    public static void chooseMaxPreviewFps(Camera.Parameters parameters) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        if (ranges == null || ranges.isEmpty()) {
            return;
        }
        int[] best = null;
        for (int[] range : ranges) {
            int max = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            int min = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            if (best == null || max > best[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
                    || (max == best[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] && min < best[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])) {
                best = range;
            }
        }
        parameters.setPreviewFpsRange(best[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], best[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
    }

    /** Logs the chosen sizes, formats and modes. */
    public static void printCameraParam(Camera.Parameters parameters) {
        Camera.Size preview = parameters.getPreviewSize();
        Camera.Size picture = parameters.getPictureSize();
        Log.i(TAG, "preview " + (preview == null ? "-" : preview.width + "x" + preview.height)
                + " picture " + (picture == null ? "-" : picture.width + "x" + picture.height)
                + " previewFormat " + parameters.getPreviewFormat()
                + " focusMode " + parameters.getFocusMode()
                + " flashMode " + parameters.getFlashMode());
    }
}
