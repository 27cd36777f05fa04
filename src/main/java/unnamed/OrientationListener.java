/*
 * Reports the display's rotation in degrees to a subclass and recomputes it when the orientation
 * sensor fires. start stores the display, enables the sensor listener and reports the current
 * rotation at once; sensor callbacks then report only when the rotation changes; stop disables the
 * listener and drops the display so late callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

public abstract class OrientationListener {
    /**
     * SparseIntArray.get returns 0 for any rotation missing from this table.
     */
    public static final SparseIntArray ROTATION_TO_DEGREES = new SparseIntArray();

    static {
        ROTATION_TO_DEGREES.put(Surface.ROTATION_0, 0);
        ROTATION_TO_DEGREES.put(Surface.ROTATION_90, 90);
        ROTATION_TO_DEGREES.put(Surface.ROTATION_180, 180);
        ROTATION_TO_DEGREES.put(Surface.ROTATION_270, 270);
    }

    public final OrientationEventListener orientationEventListener;
    public Display display;
    public int degrees = 0;

    public OrientationListener(Context context) {
        this.orientationEventListener = new OrientationEventListener(context) {
            // Starts at -1, which matches no rotation, so the first known sensor event reports
            // even if start already reported the same value.
            public int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                // The raw sensor angle only triggers a check; the reported degrees come from the
                // display rotation, for example Surface.ROTATION_90 reports 90.
                if (orientation != ORIENTATION_UNKNOWN) {
                    Display display = OrientationListener.this.display;
                    if (display != null) {
                        int rotation = display.getRotation();
                        if (lastRotation != rotation) {
                            lastRotation = rotation;
                            updateDegrees(ROTATION_TO_DEGREES.get(rotation));
                        }
                    }
                }
            }
        };
    }

    public abstract void onDegreesChanged(int degrees);

    public void stop() {
        this.orientationEventListener.disable();
        this.display = null;
    }

    public void start(Display display) {
        this.display = display;
        this.orientationEventListener.enable();
        // Requires a non-null display; reports at once without waiting for the sensor.
        updateDegrees(ROTATION_TO_DEGREES.get(display.getRotation()));
    }

    public void updateDegrees(int degrees) {
        this.degrees = degrees;
        onDegreesChanged(degrees);
    }

    public int getDegrees() {
        return this.degrees;
    }
}
