/*
 * Dialog button listener for the not-found alert in the scanned-contact flow: any button press
 * reports result code 0 to the login callback's stored callback, if one is set.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmCallbackListener implements DialogInterface.OnClickListener {

    public final ScanContactCallback scanCallback;

    public ConfirmCallbackListener(ScanContactCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.scanCallback.loginCallback.callback != null) {
            this.scanCallback.loginCallback.callback.call(0, 0L, 0L, null);
        }
    }
}
