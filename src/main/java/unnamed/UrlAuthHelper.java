package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.callback.ICommonResultCallback;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.LoginService;

import java.util.Locale;

public class UrlAuthHelper {

    
    // Login keys with 300 s or less of validity left are requested again before the CST is computed
    @Export(types = {"mail", "local"})
    public static void requestCst(final ICommonResultCallback callback, @Nullable final Long vidParam) {
        getLoginService().RequestLoginKeys(false, (i, s, commonError, loginKeys, userInfo) -> {
            Logger3.info("UrlAuthHelper", "RequestLoginKeys false onResult", i);
            final long vid = vidParam == null ? 0L : vidParam;
            final String[] cst = {""};
            if (loginKeys != null){
                long left = (loginKeys.loginTimestamp + loginKeys.ttl) - ConversationService.getService().EstimateCurrentServerTime();
                Logger3.debug("UrlAuthHelper", "RequestCST time left ", left);
                if (left <= 300) {
                    getLoginService().RequestLoginKeys(true, (j, s1, commonError1, loginKeys1, userInfo1) -> {
                        Logger3.info("UrlAuthHelper", "RequestLoginKeys true onResult", j);
                        if(loginKeys1 != null) {
                            cst[0] = StringUtil3.asString(getLoginService().CalcCST(loginKeys1, vid));
                        }
                        if(callback != null){
                            callback.onResult(0, cst[0]);
                        }
                    });
                    return;
                } else {
                    cst[0] = StringUtil3.asString(getLoginService().CalcCST(loginKeys, vid));
                }
            }

            if(callback != null){
                callback.onResult(0, cst[0]);
            }
        });
    }

    public static Uri appendAuthParams(Uri uri, String cst, long vid) {
        return addAuthQuery(uri, cst, vid);
    }

    public static LoginService getLoginService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();
    }

    public static void appendCstToUrl(final String str, final ICommonStringCallback callback) {
        requestCst(new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode, String response) {
                Logger3.info("UrlAuthHelper", "processCST onResult", !TextUtils.isEmpty(response));
                Uri targetUri = Uri.parse(str);
                if (!TextUtils.isEmpty(response) && targetUri.isHierarchical()) {
                    UrlAuthHelper.setCookie(str, String.format("wwapp.deviceid=%1$s", WwUtil.x0()));
                    UrlAuthHelper.setCookie(str, String.format("wwapp.cst=%1$s", response));
                    if (isPayAppHost(targetUri.getHost()) && TextUtils.isEmpty(targetUri.getQueryParameter("wwapp_cst"))) {
                        targetUri = targetUri.buildUpon().appendQueryParameter("wwapp_cst",response).build();
                    }
                }
                if (callback != null) {
                    callback.onResult(errorCode, targetUri.toString());
                }
            }
        }, null);
    }

    public static void appendCstAndVidToUrl(final String str, final long vid,final ICommonStringCallback callback) {
        Uri uri = Uri.parse(str);
        requestCst(new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode, String response) {
                Logger3.info("UrlAuthHelper", "processCST onResult", !TextUtils.isEmpty(response));
                Uri uri = Uri.parse(str);
                if (!TextUtils.isEmpty(response) && uri.isHierarchical()) {
                    uri = UrlAuthHelper.appendAuthParams(uri, response, vid);
                }
                if (callback != null) {
                    callback.onResult(errorCode, uri.toString());
                }
            }
        }, getDefaultVid(uri != null ? uri.getHost() : ""));
    }

    
    public static void exchangeStForUrl(final String str, final long vid, final UrlAuthCallback urlAuthCallback) {
        getLoginService().ExchangeSt(new IExchangeStCallback() {
            @Override
            public void onResult(int errorCode, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo userInfo) {
                Logger3.info("UrlAuthHelper", "onResult", errorCode, loginKeys != null, userInfo, str);
                Uri uri = Uri.parse(str);
                if (loginKeys != null && uri.isHierarchical()) {
                    UrlAuthHelper.setCookie(str, String.format("wwapp.vid=%1$s", String.valueOf(vid)));
                    UrlAuthHelper.setCookie(str, String.format("wwapp.st=%1$s", LogTagHelper.bytesToHex(loginKeys.st)));
                    boolean isAnnouncement = str.startsWith("https://open.work.weixin.qq.com/wwopen/announcement?");
                    if (isAnnouncement || isPayAppHost(uri.getHost())) {
                        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_st"))) {
                            uri = uri.buildUpon().appendQueryParameter("wwapp_st", LogTagHelper.bytesToHex(loginKeys.st)).build().buildUpon().appendQueryParameter("st", LogTagHelper.bytesToHex(loginKeys.st)).build();
                        }
                        if (isAnnouncement && TextUtils.isEmpty(uri.getQueryParameter("vid"))) {
                            uri = uri.buildUpon().appendQueryParameter("vid", String.valueOf(vid)).build();
                        }
                    }
                }
                Uri authedUri = uri.buildUpon().appendQueryParameter("notreplace", "true").build();
                if (urlAuthCallback != null) {
                    urlAuthCallback.onUrlAuthed(authedUri.toString(), loginKeys);
                }
            }
        });
    }

    
    public static void authenticateUrl(String str,final long vid,final UrlAuthCallback urlAuthCallback) {
        appendCstToUrl(str,new ICommonStringCallback() {
            @Override
            public void onResult(int errorCode, String str) {
                UrlAuthHelper.exchangeStForUrl(str, vid, urlAuthCallback);
            }
        });
    }

    
    public interface UrlAuthCallback {
        
        void onUrlAuthed(String str, WwLoginKeys.LoginKeys loginKeys);
    }

    public static void setCookie(String str, String cookie) {
        if (str != null) {
            String host = Uri.parse(str).getHost();
            if (host != null) {
                if (host.endsWith("work.weixin.qq.com")) {
                    host = ".work.weixin.qq.com";
                }
                if (host.endsWith("doc.qmail.com")) {
                    CookieHelper.INSTANCE.setCookie2("mail.qq.com", cookie);
                }
                CookieHelper.INSTANCE.setCookie2(host, cookie);
            }
        }
    }

    public static Uri addAuthQuery(@NonNull Uri uri,String cst,long vid) {
        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_cst"))) {
            uri = uri.buildUpon().appendQueryParameter("wwapp_cst", cst).build();
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_vid"))) {
            uri = uri.buildUpon().appendQueryParameter("wwapp_vid", String.valueOf(vid)).build();
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_deviceid"))) {
            uri = uri.buildUpon().appendQueryParameter("wwapp_deviceid", WwUtil.x0()).build();
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("notreplace"))) {
            return uri.buildUpon().appendQueryParameter("notreplace", "true").build();
        }
        return uri;
    }

    
    public static long getDefaultVid(String host) {
        return 6L;
    }

    private static boolean isPayAppHost(@Nullable String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("payapp.weixin.qq.com") || h.endsWith(".payapp.weixin.qq.com");
    }
}
