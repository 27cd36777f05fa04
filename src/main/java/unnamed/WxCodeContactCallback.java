/*
 * Handles the contact lookup for a weixin profile link started by
 * QrScanHandler.handleQrRecognized. A found user opens the detail screen and finishes the scanning
 * activity when goback is set. No user shows a not-found alert. Code 10506 shows token
 * verification, and other failures go to host confirmation.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.IGetUserOrWeixinCallback;
import com.tencent.weworklocal.foundation.model.User;

public class WxCodeContactCallback implements IGetUserOrWeixinCallback {

    public final QrScanHandler scanHandler;

    public final boolean goback;

    public final String url;

    public WxCodeContactCallback(QrScanHandler qrScanHandler, boolean goback, String url) {
        this.scanHandler = qrScanHandler;
        this.goback = goback;
        this.url = url;
    }

    @Override
    public void onResult(int code, User user, byte[] bytes) {
        if (code != 0) {
            if (code == 10506) {
                AccountProvider.get().showTokenVerifyDialog_TokenVerifyJumper(QrScanHandler.getActivity(this.scanHandler));
                return;
            }
            Logger7.e("ScanHelper", "GetContactByWXCode error ", Integer.valueOf(code));
            // The confirmHost result is ignored; the activity is finished only through
            // WxCodeErrorDialogListener when its dialog is answered.
            IntentExtrasReader.confirmHost(QrScanHandler.getActivity(this.scanHandler), Uri.parse(this.url).getHost(), new WxCodeErrorDialogListener(this));
        } else if (user != null) {
            ContactNavigator.get().startByFriendType_ContactDetailActivity(QrScanHandler.getActivity(this.scanHandler), user, 103);
            if (QrScanHandler.getActivity(this.scanHandler) != null && this.goback) {
                QrScanHandler.getActivity(this.scanHandler).finish();
            }
        } else {
            // The empty listener adds no action, and the activity stays open.
            DialogUtil.showAlert(QrScanHandler.getActivity(this.scanHandler), WwUtil.getString(ResourceIds19.wechatUserNotFound), null, WwUtil.getString(ResourceIds19.btnConfirm), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    }
}
