/*
 * On any dismissal, passes the shared result code to the dialog's click listener with a null
 * dialog: -1 after confirm, otherwise -2.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PermissionPopupWindow popup;
    public final int[] resultCode;

    public PopupDismissListener(PermissionPopupWindow popup2, int[] resultCode2) {
        this.popup = popup2;
        this.resultCode = resultCode2;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        this.popup.dialog.listener.onClick(null, this.resultCode[0]);
    }
}
