/*
 * Receives location callbacks for one request; only the first callback while the request's entry
 * is still registered answers the JS caller. Each callback removes the entry and posts a
 * LocationStopTask. The answering path cancels the 15 s timeout, clears the pending request
 * record, and reports either success or failure.
 */
package unnamed;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

public class LocationListener2 implements TencentLocationListener {
    public final LocationRequestTask task;
    public final Runnable timeoutTask;

    public LocationListener2(LocationRequestTask task2, Runnable timeoutTask2) {
        this.task = task2;
        this.timeoutTask = timeoutTask2;
    }

    @Override // com.tencent.map.geolocation.TencentLocationListener
    public void onLocationChanged(TencentLocation location, int state, String desc) {
        // a request that is no longer registered has already been answered
        boolean ignore = !JsFuncGetGeoLocation.getLocationListeners(this.task.jsFunc).containsKey(this.task.callbackId);
        Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "onLocationChanged ret: ", Integer.valueOf(state), desc, Boolean.valueOf(ignore));
        // Removing the entry makes any later callback, and any callback after the timeout has
        // already answered, take the ignore path.
        JsFuncGetGeoLocation.getLocationListeners(this.task.jsFunc).remove(this.task.callbackId);
        try {
            // The stop task is posted whether or not this callback is ignored.
            ThreadUtil.postDelayed(new LocationStopTask(this), 1L);
            if (!ignore) {
                // A non-zero state is a failed fix and is answered as "getLocation fail".
                if (state != 0) {
                    PermissionRecordUtil.clearPendingRequest();
                    ThreadUtil.removeCallbacks(this.timeoutTask);
                    this.task.jsFunc.notifyFail(this.task.callbackId, "getLocation fail");
                    return;
                }
                PermissionRecordUtil.clearPendingRequest();
                // Cancelling the timeout here keeps LocationTimeoutTask from answering the same
                // callback id a second time.
                ThreadUtil.removeCallbacks(this.timeoutTask);
                LocationRequestTask.onLocationReceived(this.task, location);
            }
        } catch (Exception e) {
            PermissionRecordUtil.clearPendingRequest();
            ThreadUtil.removeCallbacks(this.timeoutTask);
            Logger3.logError(".jsapi3rd.JSFuncGetGeoLocation", "onLocationChanged err: ", e);
            this.task.jsFunc.notifyFail(this.task.callbackId, "getLocation response error");
        }
    }

    @Override // com.tencent.map.geolocation.TencentLocationListener
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
