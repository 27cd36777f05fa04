/*
 * Handles the wxPay JS API call. It builds a PayReq from the Bundle's partnerId, prepayId,
 * nonceStr, timeStamp and sign, together with the fixed app id and package value. It hands the
 * request to WXSDKEngine and reports the outcome to callbackId through notifySuccess, notifyCancel
 * or notifyFail.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.wework.wxapi.WXSDKEngine;

import java.util.HashMap;
import java.util.Map;

public class WxPayFunction extends JsApiBase {

    public WxPayFunction(ActivityHost activity) {
        super(activity, "wxPay");
    }

    @Override
    public void run(final ActivityHost activity, final String callbackId,
                    Bundle data) {
        final String TAG = "JSFuncWxPay";
        Logger3.debug(TAG, data.toString());

        try {
            String appId = WxConstants.APP_ID;
            // Bundle.getString gives null for a missing key, and such nulls are set on the request
            // unchanged.
            String partnerid = data.getString("partnerId");
            String prepayid = data.getString("prepayId");
            String packageValue = "Sign=WXPay";
            String noncestr = data.getString("nonceStr");
            String timestamp = data.getString("timeStamp");
            String paySign = data.getString("sign");

            Logger3.info(TAG, appId, partnerid, prepayid, packageValue, noncestr, timestamp, paySign);

            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.packageValue = packageValue;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.sign = paySign;

            if (!WXSDKEngine.getInstance().sendPayReq(req, new WXSDKEngine.PayCallback() {
                @Override
                public void onPayResult(String reqContent, int errorCode, String returnKey) {
                    Logger3.info(TAG, "onWxPayResult", errorCode, returnKey, reqContent);

                    Map<String, Object> map = new HashMap<>();
                    // Code 0 succeeds, adding returnKey only when it is non-empty. Code -2
                    // cancels. Any other code fails, with returnKey or an empty string as the
                    // message.
                    switch (errorCode) {
                        case 0:
                            if (!TextUtils.isEmpty(returnKey)) {
                                map.put("returnKey", returnKey);
                            }
                            notifySuccess(callbackId, map);
                            break;
                        case -2:
                            notifyCancel(callbackId);
                            break;
                        default:
                            notifyFail(callbackId, TextUtils.isEmpty(returnKey) ? "" : returnKey);
                            break;
                    }
                }
            })) {
                // When sendPayReq returns false, the failure is reported at once with a fixed
                // message.
                notifyFail(callbackId, "wxsdk send req fail");
            }
        } catch (Exception e) {
            // Any exception while building or sending the request becomes a failure whose message
            // is the exception's text.
            Logger3.error(TAG, "getBrandWCPayRequest", e);
            notifyFail(callbackId, e.toString());
        }
    }
}
