/*
 * Turns the answer to the mark-client dialog into the next step of the JS call. The negative
 * button cancels the call, and the positive button asks ClientMarkManager to mark the external
 * contact, passing the outcome to MarkClientResultCallback.
 */
package unnamed;

import android.content.DialogInterface;

public class ContactLimitDialogListener implements DialogInterface.OnClickListener {
    public final ContactDataCallback contactDataCallback;

    public ContactLimitDialogListener(ContactDataCallback contactDataCallback) {
        this.contactDataCallback = contactDataCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any other value does
        // nothing.
        switch (which) {
            case -2:
                contactDataCallback.jsApi.notifyCancel(contactDataCallback.callbackId);
                break;
            case -1:
                ClientMarkManager.getInstance().markClient(
                        JsGetCurExternalContact.getExternalContactId(contactDataCallback.jsApi),
                        new MarkClientResultCallback(this)
                );
                break;
        }
    }
}
