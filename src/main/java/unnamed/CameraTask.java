package unnamed;

import java.util.concurrent.Callable;

public abstract class CameraTask implements Callable<Void> {

    /** A listener to listen to camera task events. */
    public interface CameraOpenListener {

        /**
         * Called when the camera has been opened.
         */
        void cameraOpened();
    } 
}
