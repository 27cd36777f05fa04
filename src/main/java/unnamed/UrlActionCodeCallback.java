/*
 * Receives the server's action code for a scanned url and turns it into one decode result for the
 * listener. An error, a missing response or any action other than 3 passes the url on with
 * isFinished false. Action 3 routes it through handleWechatUser, whose result comes back through
 * DecodeResultCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.foundation.model.pb.WwOpenapi;

public class UrlActionCodeCallback implements GetUrlActionCodeCallback {

    public final Context context;

    public final ScanActionCallback.DecodeListener listener;

    public UrlActionCodeCallback(Context context, ScanActionCallback.DecodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onGetUrlActionCode(int errCode, String type, String urlStr, WwOpenapi.GetUrlActionCodeResp resp) {
        Logger7.i("ScanHelper", "LoginScannerActivity.onGetUrlActionCodeCallback", Integer.valueOf(errCode), type, urlStr);
        if (errCode != 0) {
            deliverDecode(urlStr, type, false);
        } else if (resp == null) {
            deliverDecode(urlStr, type, false);
        } else {
            // A non-empty url from the server replaces the scanned one for every later step.
            if (!TextUtils.isEmpty(resp.url)) {
                urlStr = resp.url;
            }
            Logger7.i("ScanHelper", "LoginScannerActivity.onGetUrlActionCodeCallback", "action", Integer.valueOf(resp.action));
            if (resp.action != 3) {
                deliverDecode(urlStr, type, false);
            } else {
                QrScanHandler.handleWechatUser(this.context, urlStr, new DecodeResultCallback(this, urlStr, type));
            }
        }
    }

    /**
     * A null listener drops the result; the timeout is always 0.
     */
    public final void deliverDecode(String qrStr, String codeStr, boolean isFinished) {
        if (this.listener != null) {
            this.listener.handleDecode(qrStr, codeStr, isFinished, 0);
        }
    }
}
