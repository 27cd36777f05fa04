/*
 * Stand-in for the camera library's capture result (androidx.camera core's CameraCaptureResult, not
 * served here), under the short name that the app's copy of its capture callback uses
 * (unnamed.CompositeCameraCallback). The app reads nothing from it.
 */
package unnamed;

public interface de {
}
