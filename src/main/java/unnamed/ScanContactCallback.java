/*
 * Handles the result of a weixin-code contact scan after a successful SaaS login, using the
 * context, code and callback kept in WechatUserLoginCallback. Success with a user, or with
 * parseable weixin info, opens a contact detail and reports 1. Success with neither shows a
 * not-found alert that reports 0 when its button is pressed. Code 10506 shows token verification
 * and 10502 an alert. Any other failure goes through host confirmation and reports 0 if the host
 * is allowed.
 */
package unnamed;

import android.net.Uri;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.weworklocal.foundation.callback.IGetUserOrWeixinCallback;
import com.tencent.weworklocal.foundation.model.User;

public class ScanContactCallback implements IGetUserOrWeixinCallback {

    public final WechatUserLoginCallback loginCallback;

    public ScanContactCallback(WechatUserLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResult(int code, User user, byte[] bytes) {
        // Becomes true once a detail screen has been opened or is being built.
        boolean isLogin = false;
        Logger7.d("ScanHelper", "handleWechatUser errorCode", Integer.valueOf(code), "user", user, "weixin size", WwUtil.byteSize(bytes));
        if (code == 0) {
            if (user != null) {
                ContactNavigator.get().startByFriendType_ContactDetailActivity(this.loginCallback.context, user, 103);
                isLogin = true;
            } else if (bytes != null) {
                try {
                    Contact.WeixinInfoByQrcode weixinInfo = Contact.WeixinInfoByQrcode.parseFrom(bytes);
                    ClientMarkManager.get().buildUser(weixinInfo, new ContactDetailCallback(this));
                    isLogin = true;
                } catch (Exception e) {
                    Logger7.v("ScanHelper", "handleWechatUser");
                }
            }
            // Reports 1 right away, even before ContactDetailCallback has built the user.
            if (isLogin) {
                if (this.loginCallback.callback != null) {
                    this.loginCallback.callback.call(1, 0L, 0L, null);
                }
            } else {
                DialogUtil.showAlert(this.loginCallback.context, WwUtil.getString(ResourceIds19.wechatUserNotFound), null, WwUtil.getString(ResourceIds19.btnConfirm), null, new ConfirmCallbackListener(this));
            }
        } else if (code == 10506) {
            // Only shows the token verification dialog; callback is not called.
            AccountProvider.get().showTokenVerifyDialog_TokenVerifyJumper(this.loginCallback.context);
        } else {
            Logger7.e("ScanHelper", "ScanContactByWXCode error ", Integer.valueOf(code));
            // Shows its alert on the top activity and returns without calling back.
            if (code == 10502) {
                DialogUtil.showAlert(ActivityStackManager2.get().getTopActivity(), null, WwUtil.getString(ResourceIds19.contactCodeError10502), WwUtil.getString(ResourceIds19.btnConfirm), null, new DismissDialogListener(this));
                return;
            }
            // If confirmHost allows the code's host, 0 is reported now; pressing the dialog's
            // button reports 1 through CancelCallbackListener.
            boolean hostAllowed = IntentExtrasReader.confirmHost(this.loginCallback.context, Uri.parse(this.loginCallback.qrStr).getHost(), new CancelCallbackListener(this));
            if (hostAllowed && this.loginCallback.callback != null) {
                this.loginCallback.callback.call(0, 0L, 0L, null);
            }
        }
    }
}
