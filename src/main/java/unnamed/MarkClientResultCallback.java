/*
 * Finishes the JS call after ClientMarkManager has tried to mark the external contact. A result of
 * 0 resumes the lookup through fetchAndNotify. Any other result fails the callback. For codes 215,
 * 216 and 219 a dialog carrying msg is shown first.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.friends.api.IFriends;
import com.tencent.weworklocal.foundation.callback.IMarkClientCallback;

public class MarkClientResultCallback implements IMarkClientCallback {
    public final ContactLimitDialogListener limitDialogListener;

    public MarkClientResultCallback(ContactLimitDialogListener limitDialogListener) {
        this.limitDialogListener = limitDialogListener;
    }

    @Override
    public void onResult(int i, String[] strings, String msg) {
        if (i == 0) {
            // The chain of references leads back to the JsGetCurExternalContact instance and
            // callback id of the original call.
            ContactDataCallback callback = limitDialogListener.contactDataCallback;
            JsGetCurExternalContact.fetchAndNotify(callback.jsApi, callback.callbackId);
        } else {
            if (i == 215) {
                CustomerServiceProvider.getCustomerService().showCustomerAtTheLimitToOperateDialog(limitDialogListener.contactDataCallback.apiContext.getContext(), msg, null);
            } else if (i == 216) {
                // The expand-limit dialog needs a SuperActivity; for any other context no dialog
                // appears, but the failure below still happens.
                if (limitDialogListener.contactDataCallback.apiContext.getContext() instanceof SuperActivity) {
                    IFriends friends = FriendsProvider.getFriends();
                    Context context = limitDialogListener.contactDataCallback.apiContext.getContext();
                    WwUtil.checkNotNull(context);
                    friends.showExpandCustomerLimitDialog(
                            (SuperActivity) context,
                            msg
                    );
                }
            } else if (i == 219) {
                BaseDialogUtil.showDialog(limitDialogListener.contactDataCallback.apiContext.getContext(), null, msg, WwUtil.getString(StringRes10.limitDialogButton), null, null, null);
            }

            // Runs for every non-zero result, including codes that show no dialog.
            ContactDataCallback callback = limitDialogListener.contactDataCallback;
            callback.jsApi.notifyFail(callback.callbackId);
        }
    }
}
