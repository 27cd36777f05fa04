/*
 * Dialog button listener for the scanned-contact flow: any button press reports result code 1 to
 * the login callback's stored callback, and does nothing when that callback is null.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelCallbackListener implements DialogInterface.OnClickListener {

    public final ScanContactCallback scanCallback;

    public CancelCallbackListener(ScanContactCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.scanCallback.loginCallback.callback != null) {
            this.scanCallback.loginCallback.callback.call(1, 0L, 0L, null);
        }
    }
}
