/*
 * Receives the outcome of the permission popup, or the direct -1 used when a recent grant is
 * remembered. On -1 it asks for the runtime permission through PermissionHelper, and
 * PermissionResultCallback later runs requestTask or cancels. The event field holds the JS
 * callback id that notifyCancel answers.
 */
package unnamed;

import android.content.DialogInterface;

public class PermissionClickListener implements DialogInterface.OnClickListener {
    public final JsFuncGetGeoLocation jsFunc;
    public final String event;
    public final Runnable requestTask;

    public PermissionClickListener(JsFuncGetGeoLocation jsFunc2, String event2, Runnable requestTask2) {
        this.jsFunc = jsFunc2;
        this.event = event2;
        this.requestTask = requestTask2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The popup passes -2 for cancel or any other
        // dismissal, which cancels the call.
        if (-1 == which) {
            PermissionHelper.requestPermission(this.jsFunc.api.getUI(), new PermissionResultCallback(this));
        } else {
            this.jsFunc.notifyCancel(this.event);
        }
    }
}
