/*
 * The confirm button reports a success count for "clipboard" or "geo" and records the current time
 * under the dialog's key. That record lets requestLocationPermission skip the popup within the
 * validity window.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.wework.statistics.SS;

public class PopupConfirmListener implements View.OnClickListener {
    public final PermissionPopupWindow popup;
    public final int[] resultCode;

    public PopupConfirmListener(PermissionPopupWindow popup2, int[] resultCode2) {
        this.popup = popup2;
        this.resultCode = resultCode2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (TextUtils.equals(this.popup.dialog.type, "clipboard")) {
            SS.reportCount(79506340, "clipboard_author_success", 1);
        }
        if (TextUtils.equals(this.popup.dialog.type, "geo")) {
            SS.reportCount(79506340, "location_author_success", 1);
        }
        PermissionRecordUtil.saveGrantTime(this.popup.dialog.key, System.currentTimeMillis());
        // This is set before the dismiss starts, so the dismiss listener reads -1.
        this.resultCode[0] = -1;
        this.popup.startDismissAnimation();
    }
}
