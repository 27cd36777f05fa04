/*
 * Bridges the runtime-permission answer back to the click listener: a grant runs the location
 * request task, and a denial cancels the JS call under its callback id.
 */
package unnamed;

public class PermissionResultCallback extends PermissionHelper.PermissionCallback {
    public final PermissionClickListener clickListener;

    public PermissionResultCallback(PermissionClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    @Override // unnamed.PermissionHelper.PermissionCallback
    public void call(boolean result) {
        if (!result) {
            this.clickListener.jsFunc.notifyCancel(this.clickListener.event);
        } else {
            this.clickListener.requestTask.run();
        }
    }

    /** The system's answer to a request: granted only when every permission asked for is. */
    public void onPermissionResult(PermissionResult[] results) {
        // An empty array counts as denied, as does any null or ungranted entry. For example,
        // [granted, denied] gives false.
        boolean granted = results.length > 0;
        for (PermissionResult result : results) {
            granted &= result != null && result.granted;
        }
        call(granted);
    }
}
