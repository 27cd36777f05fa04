/*
 * Fires 15 s after a request starts unless LocationListener2 cancels it. It then answers the
 * caller with the engine's last known location and clears the pending request record. Errors are
 * only logged.
 */
package unnamed;

public class LocationTimeoutTask implements Runnable {
    public final LocationRequestTask task;

    public LocationTimeoutTask(LocationRequestTask task2) {
        this.task = task2;
    }

    @Override // java.lang.Runnable
    public void run() {
        // on timeout, answer with the last known location
        try {
            LocationRequestTask.onLocationReceived(this.task, LocationEngine.getInstance().getLastLocation());
            PermissionRecordUtil.clearPendingRequest();
        } catch (Throwable t) {
            Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "run", t);
        }
    }
}
