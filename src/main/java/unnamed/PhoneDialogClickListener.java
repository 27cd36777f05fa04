/*
 * Handles the choice made in the copy menu from PhoneLongClickListener, copying the long-pressed
 * text view's current text to the clipboard under the label phone_number.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.wework.common.utils.WwUtil;

public class PhoneDialogClickListener implements DialogInterface.OnClickListener {
    public final PhoneLongClickListener owner;

    public PhoneDialogClickListener(PhoneLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The menu has a single entry, so index 0 is the copy action; any other index does
        // nothing.
        switch (i) {
            case 0:
                WwUtil.copyToClipboard("phone_number", owner.phoneView.getText().toString());
        }
    }
}
