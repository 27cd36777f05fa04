// Stand-in for the camera library's (androidx.camera, not served here) exception for camera
// information that can't be read.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
