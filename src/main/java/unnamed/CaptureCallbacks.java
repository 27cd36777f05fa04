/*
 * Flattens a possibly nested SessionCaptureCallback into the camera2 CaptureCallback form. combine
 * gathers the leaves depth-first through collectCallbacks. It then returns the single result
 * directly, or a ComboCaptureCallbacks built from the list.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

public final class CaptureCallbacks {

    /**
     * Returns null for null input; a combo with no children gives an empty list, which is still
     * passed to ComboCaptureCallbacks.of.
     */
    public static CameraCaptureSession.CaptureCallback combine(SessionCaptureCallback callback) {
        if (callback == null) {
            return null;
        }
        List<CameraCaptureSession.CaptureCallback> arrayList = new ArrayList<>();
        collectCallbacks(callback, arrayList);
        return arrayList.size() == 1 ? arrayList.get(0) : ComboCaptureCallbacks.of(arrayList);
    }

    /**
     * Appends in order: combo children are recursed into, wrapped callbacks are unwrapped to their
     * own CaptureCallback, and any other callback is adapted with SessionCaptureCallbackBridge.
     */
    public static void collectCallbacks(SessionCaptureCallback callback, List<CameraCaptureSession.CaptureCallback> list) {
        if (callback instanceof ComboSessionCaptureCallback) {
            for (SessionCaptureCallback child : ((ComboSessionCaptureCallback) callback).getCallbacks()) {
                collectCallbacks(child, list);
            }
        } else if (callback instanceof WrappedCaptureCallback) {
            list.add(((WrappedCaptureCallback) callback).getCaptureCallback());
        } else {
            list.add(new SessionCaptureCallbackBridge(callback));
        }
    }
}
