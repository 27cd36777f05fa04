// Stand-in for the OCR scanner library's (moai.ocr) focus helper: the camera previews focus through
// it (focus mode, a focus run with its callback, a tap-to-focus area mapped from view coordinates
// to the camera's -1000..1000 space).
package moai.ocr.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class AutoFocusManager {
    private static final String TAG = "AutoFocusManager";
    /** Side of the focus area, as a share of the view's shorter side. */
    private static final float AREA_SHARE = 0.2f;

    private final Context context;
    private final Camera camera;
    private volatile boolean focusing;

    public AutoFocusManager(Context context, Camera camera) {
        this.context = context;
        this.camera = camera;
    }

    /** Sets the focus mode when the camera supports it. */
    public void setAutoFocusMode(String mode) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "setAutoFocusMode " + mode, e);
        }
    }

    /** The device has an auto-focus camera and this camera offers the auto mode. */
    public boolean isSupportAutoFocus() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            return false;
        }
        try {
            List<String> modes = camera.getParameters().getSupportedFocusModes();
            return modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
        } catch (RuntimeException e) {
            Log.w(TAG, "isSupportAutoFocus", e);
            return false;
        }
    }

    public boolean isFocusing() {
        return focusing;
    }

    /** Starts a focus run; false when one is running or the camera refused. */
    public boolean autoFocus(final Camera.AutoFocusCallback callback) {
        if (focusing) {
            return false;
        }
        focusing = true;
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    focusing = false;
                    if (callback != null) {
                        callback.onAutoFocus(success, cam);
                    }
                }
            });
            return true;
        } catch (RuntimeException e) {
            focusing = false;
            Log.w(TAG, "autoFocus", e);
            return false;
        }
    }

    public void cancelAutoFocus() {
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            Log.w(TAG, "cancelAutoFocus", e);
        }
        focusing = false;
    }

    /**
     * Focuses on the area around point (in a view of viewSize): selecter hears the start and, once the
     * focus run ends, whether it succeeded.
     */
    public void focusArea(final Point point, Point viewSize, final BasicCameraPreview.FocusAreaSelecter selecter) {
        if (point == null || viewSize == null || viewSize.x <= 0 || viewSize.y <= 0) {
            return;
        }
        final int selectSize = Math.round(Math.min(viewSize.x, viewSize.y) * AREA_SHARE);
        try {
            Camera.Parameters parameters = camera.getParameters();
            Rect area = toCameraArea(point, viewSize, selectSize);
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "focusArea", e);
        }
        if (selecter != null) {
            selecter.selectFocusAreaStarted(point, selectSize);
        }
        boolean started = autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera cam) {
                if (selecter != null) {
                    selecter.selectFocusAreaFinished(success, point, selectSize);
                }
            }
        });
        if (!started && selecter != null) {
            selecter.selectFocusAreaFinished(false, point, selectSize);
        }
    }

    private static Rect toCameraArea(Point point, Point viewSize, int size) {
        int half = size / 2;
        int left = clamp((point.x - half) * 2000 / viewSize.x - 1000);
        int top = clamp((point.y - half) * 2000 / viewSize.y - 1000);
        int right = clamp((point.x + half) * 2000 / viewSize.x - 1000);
        int bottom = clamp((point.y + half) * 2000 / viewSize.y - 1000);
        return new Rect(left, top, Math.max(right, left + 1), Math.max(bottom, top + 1));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
