/*
 * Dialog listener for the host confirmation after a failed weixin-code lookup: any button finishes
 * the scanning activity, but only when it is non-null and the lookup asked for goback.
 */
package unnamed;

import android.content.DialogInterface;

public class WxCodeErrorDialogListener implements DialogInterface.OnClickListener {

    public final WxCodeContactCallback contactCallback;

    public WxCodeErrorDialogListener(WxCodeContactCallback wxCodeContactCallback) {
        this.contactCallback = wxCodeContactCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (QrScanHandler.getActivity(this.contactCallback.scanHandler) != null && this.contactCallback.goback) {
            QrScanHandler.getActivity(this.contactCallback.scanHandler).finish();
        }
    }
}
