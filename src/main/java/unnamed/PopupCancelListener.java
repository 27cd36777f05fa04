/*
 * The cancel button only starts the dismiss animation, leaving the shared result code at -2, so
 * the dismiss listener reports a cancel.
 */
package unnamed;

import android.view.View;

public class PopupCancelListener implements View.OnClickListener {
    public final PermissionPopupWindow popup;

    public PopupCancelListener(PermissionPopupWindow popup2) {
        this.popup = popup2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.popup.startDismissAnimation();
    }
}
