/*
 * Handles the "geoLocation" JS API call by getting the user's consent before a location is
 * requested. Consent is skipped when a grant for the same type, account and app or page was
 * recorded within a validity window. run wraps a LocationRequestTask in a PermissionClickListener,
 * and requestLocationPermission then either calls that listener with -1 at once or shows the
 * permission popup. The popup's icon and app name live in one-element arrays shared with
 * PermissionDialogRunnable. Values written into them later, from the cached corp app detail or the
 * asynchronous owner lookup, are seen whenever the dialog reads them.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.HashMap;

public class JsFuncGetGeoLocation extends JsApiBase {
    /**
     * Pending location listeners keyed by JS callback id. An entry is added when updates start and
     * removed when the request is answered, so its presence marks a request that is still
     * unanswered.
     */
    public HashMap<String, TencentLocationListener> locationListeners;

    public JsFuncGetGeoLocation(ActivityHost api) {
        super(api, "geoLocation");
        this.locationListeners = new HashMap<>();
    }

    /**
     * Static accessor through which LocationListener2 and LocationRequestTask reach the shared
     * listener map.
     */
    public static HashMap getLocationListeners(JsFuncGetGeoLocation jsFunc) {
        return jsFunc.locationListeners;
    }

    @Override // unnamed.JsApiBase
    public void run(ActivityHost api, String callbackId, Bundle params) {
        report();
        // The request task runs only after the popup is confirmed (or a recent grant is found) and
        // the runtime permission is granted.
        LocationRequestTask requestTask = new LocationRequestTask(this, callbackId, params);
        requestLocationPermission(api, this.event, "geo", WwUtil.getString(R.string.geo_permission_desc), new PermissionClickListener(this, callbackId, requestTask));
    }

    /**
     * The grant key is the type, then the current vid, then the corp app id if it is positive,
     * otherwise a key derived from the page URL. For example, type "geo" with corp app id 42 gives
     * "geo" + vid + "42".
     */
    public static void requestLocationPermission(final ActivityHost api, final String event, final String type, final String description, final DialogInterface.OnClickListener listener) {
        String key = type + AccountProvider.getInstance().getCurrentVid();
        if (api.getcorpappid() > 0) {
            key = key + api.getcorpappid();
        } else {
            key = key + PermissionRecordUtil.getUrlKey(((JsWebHandler) api).getWebview().getUrl());
        }
        final String key2 = key;
        long lastGrantTime = PermissionRecordUtil.getLastGrantTime(key2);
        // c is 1 only for "clipboard". Only that type reads a configured validity period; every
        // other type keeps 30 days.
        char c = TextUtils.equals(type, "clipboard") ? (char) 1 : 0;
        int AUTHOR_VALID_DAYS_DEFAULT = 30;
        if (c != 0) {
            int AUTHOR_VALID_DAYS = ConfigManager2.getInstance().getConfigOptionIntValue("jsapi_get_clipboard_data_save_days");
            // A negative configured value is ignored, so the 30-day default stays. A value of 0
            // means elapsed time is never below the window, so the dialog is shown each time.
            if (AUTHOR_VALID_DAYS >= 0) {
                AUTHOR_VALID_DAYS_DEFAULT = AUTHOR_VALID_DAYS;
            }
        }
        // a grant is remembered for the given number of days
        if (System.currentTimeMillis() - lastGrantTime < ((long) AUTHOR_VALID_DAYS_DEFAULT) * 86400000) {
            // -1 is DialogInterface.BUTTON_POSITIVE, which PermissionClickListener treats as
            // confirmation. For example, a grant made 10 days ago is within 30 × 86,400,000 =
            // 2,592,000,000 ms, so the popup is skipped.
            listener.onClick(null, -1);
            return;
        }
        // One-element arrays let this method, the owner-lookup callback and the dialog runnable
        // all write and read the same slot.
        final String[] iconUrls = {""};
        final String[] appNames = {""};
        Runnable[] runnables = {new PermissionDialogRunnable(type, api, iconUrls, description, appNames, listener, key2)};
        if (api.getcorpappid() > 0) {
            // For corp apps, the icon and name come from the cached app detail. A parse or
            // transform failure is only logged and leaves the empty strings.
            byte[] cachedDetail = OpenApiService.getService().GetCachedOneCorpAppDetail(api.getcorpappid());
            try {
                WwOpenapi.WSNewCorpAppDetail detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(cachedDetail);
                AppItemData itemData = ConfigManager2.getInstance().transform(detail);
                iconUrls[0] = itemData.iconUrl;
                appNames[0] = itemData.appName;
            } catch (Throwable t) {
                Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "showPermissionDlg", t);
            }
        }
        if (TextUtils.isEmpty(appNames[0])) {
            appNames[0] = ((JsWebHandler) api).getAppName();
        }
        if (TextUtils.isEmpty(appNames[0])) {
            String url = ((JsWebHandler) api).getWebview().getUrl();
            appNames[0] = url;
            try {
                Uri uri = Uri.parse(url);
                appNames[0] = new Uri.Builder().authority(uri.getHost()).scheme(uri.getScheme()).build().toString();
            } catch (Throwable th) {
            }
            // The server is asked who owns this JS API on this URL. A non-empty logo or name in
            // the reply overwrites the shared slots.
            WwOpenapi.GetJsApiOwnerReq req = new WwOpenapi.GetJsApiOwnerReq();
            req.corpappid = api.getcorpappid();
            req.url = StringUtil3.toSafeString(((JsWebHandler) api).getWebview().getUrl());
            req.jsapiName = StringUtil3.safeBytes(event);
            // the owner's logo and name may arrive before the delayed dialog is shown
            OpenApiService.getService().GetJsApiOwner(req, new ICommonResultDataISBsCallback() {
                @Override // com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
                public void onResult(int errCode, String errMsg, byte[] data) {
                    Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "GetJsApiOwner onResult", event, Integer.valueOf(errCode), errMsg, data != null ? Integer.valueOf(data.length) : "data is null");
                    try {
                        WwOpenapi.GetJsApiOwnerResp resp = WwOpenapi.GetJsApiOwnerResp.parseFrom(data);
                        if (!WwUtil.isEmpty(resp.logoUrl)) {
                            iconUrls[0] = StringUtil3.toSafeText(resp.logoUrl);
                        }
                        if (!WwUtil.isEmpty(resp.name)) {
                            appNames[0] = StringUtil3.toSafeText(resp.name);
                        }
                    } catch (Throwable t) {
                        Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "showPermissionDlg", t);
                    }
                }
            });
            // The dialog is delayed 500 ms so the owner reply can fill in the icon and name. A
            // reply that lands after the popup reads the arrays is not reflected.
            ThreadUtil.postDelayed(runnables[0], 500L);
            return;
        }
        // When a name was already known, the dialog is shown at once on the calling thread.
        runnables[0].run();
    }
}
