/*
 * Posted after each location callback; it calls the location engine's postUseGcj02 and ignores any
 * error, and the listener argument is not kept.
 */
package unnamed;

public class LocationStopTask implements Runnable {
    public LocationStopTask(LocationListener2 listener) {
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            LocationEngine.getInstance().postUseGcj02();
        } catch (Throwable th) {
        }
    }
}
