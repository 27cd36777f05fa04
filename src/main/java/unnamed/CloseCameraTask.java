/*
 * Closes the camera if it is open and logs the result. Any exception from the check or the close
 * is caught and logged with its message, and the call always returns null.
 */
package unnamed;

public class CloseCameraTask extends VoidCallable {
    public CameraController camera;

    public CloseCameraTask(CameraController camera) {
        this.camera = camera;
    }

    @Override
    public Void call() {
        try {
            if (camera.isOpen()) {
                camera.close();
                LogUtil2.info("CameraTask.DefaultCloseTask", "close camera");
            }
        } catch (Exception e) {
            LogUtil2.errorFormat("CameraTask.DefaultCloseTask", "close camera failed! %s", new Object[]{e.getMessage()});
        }
        return null;
    }
}
