/*
 * Opens a user's profile screen for a mini-program. invoke rejects a blank userid with errCode
 * -100 before the session-checking base class runs. request reads type and userid and asks the
 * activity stack manager to open the profile, passing a node built from the timestamp. The profile
 * callback's success or error is reported through makeReturnInMainProc. onDone wraps a result
 * bundle as "ok" with errCode 0.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.os.Bundle;

import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityStackManager2;
import unnamed.AppArchNode;
import unnamed.ProfileOpenCallback;
import unnamed.StringUtil;

public class JsApiOpenUserProfile extends JsApiNeedCheckSessionBase {
    public static final String NAME = "qy__openUserProfile";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiOpenUserProfile.class);

    @Override
    public void onActivityResultInMainProc(ActivityTransitionUtil client, Bundle data) {

    }

    @Override
    public void onDone(AppBrandComponent brand, Bundle result, int callbackid) {
        // The base-class helper flattens the result bundle, and errCode 0 is added so success
        // always carries an explicit code.
        Map<String, Object> data = JsApiNeedCheckSessionBase.map(result);
        data.put("errCode", 0);
        brand.callback(callbackid, makeReturnJson("ok", data));
    }

    @Override
    public void request(ActivityTransitionUtil client, String appid, long timeStamp, long rand, long finalCallbackid, JSONObject data) {
        // type falls back to 0 when it is missing or not numeric.
        int type = data.optInt("type", 0);
        String id = data.optString("userid");
        ActivityStackManager2.getInstance().openUserProfile(client, 0, type, id,
                AppArchNode.fromId(timeStamp), new ProfileOpenCallback() {
                    @Override
                    public void onDone() {
                        makeReturnInMainProc(0, null, null);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The profile screen's error code and message are passed through
                        // unchanged.
                        makeReturnInMainProc(errCode, errMsg, null);
                    }
        });
    }

    @Override
    public void invoke(AppBrandService apb, JSONObject data, int callbackid) {
        // A blank or missing userid fails here with "fail: no userid", before the session check in
        // super.invoke.
        if (StringUtil.isBlank(data.optString("userid"))) {
            Map<String, Object> ext = new LinkedHashMap<>(1);
            ext.put("errCode", -100);
            apb.callback(callbackid, makeReturnJson("fail: no userid", ext));
            return;
        }
        super.invoke(apb, data, callbackid);
    }
}
