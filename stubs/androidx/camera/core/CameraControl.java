// Stand-in for the camera library's (androidx.camera, not served here) camera control, with the
// member names that the tree calls.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.FocusResult;

public interface CameraControl {
    /** Cancels a running focus and metering (cancelFocusAndMetering). */
    ListenableFuture<Void> d();

    /** Turns the torch on or off (enableTorch). */
    ListenableFuture<Void> h(boolean torch);

    /** Sets the zoom ratio, clamped to the camera's range (setZoomRatio). */
    ListenableFuture<Void> b(float ratio);

    /** Starts a focus and metering action (startFocusAndMetering). */
    ListenableFuture<FocusResult> i(FocusMeteringAction action);
}
