/*
 * Dialog listener that dismisses the dialog only for the positive button (which == -1). The
 * constructor argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(ScanContactCallback scanCallback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            dialog.dismiss();
        }
    }
}
