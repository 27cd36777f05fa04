package unnamed;

public class PermissionResultCallback extends PermissionHelper.PermissionCallback {
    public final PermissionClickListener clickListener;

    public PermissionResultCallback(PermissionClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    @Override // unnamed.PermissionHelper.PermissionCallback
    public void call(boolean result) {
        // This is the result of the system permission request. Granted runs the location request;
        // denied reports a cancel.
        if (!result) {
            this.clickListener.jsFunc.notifyCancel(this.clickListener.event);
        } else {
            this.clickListener.requestTask.run();
        }
    }
}
