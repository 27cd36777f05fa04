/*
 * Receives the user built from parsed weixin QR info and opens the external contact detail screen
 * with the login callback's context. A null user is dropped, so no screen opens.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

public class ContactDetailCallback implements IGetUserCallback {

    public final ScanContactCallback scanCallback;

    public ContactDetailCallback(ScanContactCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void onResult(int resultCode, User user) {
        if (user == null) {
            return;
        }
        ContactNavigator.get().startActivity_ExternalWechatFromScanContactDetailActivity(this.scanCallback.loginCallback.context, user);
    }
}
