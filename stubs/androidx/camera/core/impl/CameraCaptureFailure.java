/*
 * Stand-in for the camera library's capture failure (androidx.camera core, not served here): why a
 * capture failed. The app only hands it on (unnamed.CompositeCameraCallback).
 */
package androidx.camera.core.impl;

public class CameraCaptureFailure {
}
